// Stand-in for the ad networks' servers (AdMob, Facebook, StartApp, Appnext), which are not here.
// Every load gets no fill unless a test sets fill; loads and shown interstitials are recorded.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AdNetwork {

    public static boolean fill;
    public static final List<Object> loads = new ArrayList<>();
    public static final List<Object> shown = new ArrayList<>();

    /** Answers the load of ad on the main looper, after the caller has returned. */
    public static void answer(Object ad, Runnable loaded, Runnable failed) {
        loads.add(ad);
        new Handler(Looper.getMainLooper()).post(fill ? loaded : failed);
    }
}

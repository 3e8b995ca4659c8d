// Stand-in for the ad SDK's API type: a builder of clients, and the client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.as;

public final class a_2 {

    public abstract static class b {

        public abstract f a(Context context, Looper looper, as clientSettings, Object options,
                e.b connectionCallbacks, e.c failedListener);
    }

    public interface f {
    }
}

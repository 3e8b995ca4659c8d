// Stand-in for StartApp's ad load listener: a is loaded, b is failed.
package com.startapp.android.publish.adsCommon.b;

import com.startapp.android.publish.adsCommon.a_2;

public interface b {

    void a(a_2 ad);

    void b(a_2 ad);
}

// Stand-in for the ad SDK's service client, made on the given looper.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.internal.as;

public class vt implements a_2.f {

    public vt(Context context, Looper looper, as clientSettings, e.b connectionCallbacks, e.c failedListener) {
    }
}

/*
 * A factory subclass whose a method builds a vt client from the context, looper, client settings
 * and both connection callbacks.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.as;
import com.google.android.gms.internal.vt;

final class m extends com.google.android.gms.common.api.a_2.b {

    m() {
    }

    @Override
    public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, as clientSettings, Object options,
            com.google.android.gms.common.api.e.b connectionCallbacks, com.google.android.gms.common.api.e.c failedListener) {
        // The options argument is not passed on, so any value given for it has no effect on the
        // client built.
        return new vt(context, looper, clientSettings, connectionCallbacks, failedListener);
    }

}

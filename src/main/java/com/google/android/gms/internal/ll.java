/*
 * Keeps the context it is given, that context's Activity if there is one, and its application
 * context, and wraps the application context as its base. System services come from the original
 * context. Activities start through the stored Activity when present, otherwise through the
 * application context.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

@asy
public final class ll extends MutableContextWrapper {

    // Base Activity object.
    private Activity activity;

    // Application context.
    private Context appContext;

    // Original context.
    private Context originalContext;

    public ll(Context context) {
        super(context);
        // super(context) alone would leave the three fields null, so setBaseContext runs again to
        // fill them before any getter or startActivity is used.
        setBaseContext(context);
    }

    public final Activity a() {
        return this.activity;
    }

    public final Context b() {
        return this.originalContext;
    }

    @Override
    public final Object getSystemService(String name) {
        return this.originalContext.getSystemService(name);
    }

    @Override
    public final void setBaseContext(Context base) {
        this.appContext = base.getApplicationContext();
        this.activity = base instanceof Activity ? (Activity) base : null;
        this.originalContext = base;
        super.setBaseContext(this.appContext);
    }

    @Override
    public final void startActivity(Intent intent) {
        if (this.activity != null) {
            this.activity.startActivity(intent);
            return;
        } else {
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity;
            // setFlags replaces any flags already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.appContext.startActivity(intent);
            return;
        }
    }

}

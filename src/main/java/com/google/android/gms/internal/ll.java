package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

/**
 * Wrapper whose base is always the application context, while service lookups and the Activity
 * stay tied to the context it was given.
 */
@asy
public final class ll extends MutableContextWrapper {

    // Base Activity object.
    private Activity a;

    // Application context.
    private Context b;

    // Original context.
    private Context c;

    public ll(Context context) {
        super(context);
        setBaseContext(context);
    }

    public final Activity a() {
        return this.a;
    }

    public final Context b() {
        return this.c;
    }

    @Override
    public final Object getSystemService(String name) {
        return this.c.getSystemService(name);
    }

    @Override
    public final void setBaseContext(Context base) {
        this.b = base.getApplicationContext();
        this.a = base instanceof Activity ? (Activity) base : null;
        this.c = base;
        super.setBaseContext(this.b);
    }

    @Override
    public final void startActivity(Intent intent) {
        if (this.a != null) {
            this.a.startActivity(intent);
            return;
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.b.startActivity(intent);
            return;
        }
    }

}

// Stand-in for the ad SDK's internal marker annotation.
package com.google.android.gms.internal;

public @interface asy {
}

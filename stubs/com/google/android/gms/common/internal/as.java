// Stand-in for the ad SDK's client settings.
package com.google.android.gms.common.internal;

public class as {
}

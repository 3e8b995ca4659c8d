// Stand-in for the ad SDK's video controller type.
package com.google.android.gms.internal;

public class aeg {
}

// Stand-in for StartApp's ad type.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}

/*
 * Adapters report a failed banner as primary and a failed interstitial as secondary.
 */
package com.ixnoro.grannyhorormcpe.ads;

public interface AdStateListener {

    public void onPrimaryFailed();

    public void onSecondaryFailed();

}

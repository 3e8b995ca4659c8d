/*
 * Declares one method, which returns an aeg from getVideoController.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.aeg;

public interface l {
  aeg getVideoController();
}

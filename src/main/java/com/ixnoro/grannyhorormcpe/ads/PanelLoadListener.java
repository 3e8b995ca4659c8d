/*
 * Called by PanelLoadTask with the parsed AdConfig, or with null when loading failed.
 */
package com.ixnoro.grannyhorormcpe.ads;

public interface PanelLoadListener {

    public void onPanelLoaded(Object panelData);


}

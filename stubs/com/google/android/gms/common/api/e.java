// Stand-in for the ad SDK's API client type: connection callbacks and the failure listener.
package com.google.android.gms.common.api;

public abstract class e {

    public interface b {
    }

    public interface c {
    }
}

// Stand-in for Play Core's AssetPackStateUpdateListener: told when an asset pack's state changes.
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}

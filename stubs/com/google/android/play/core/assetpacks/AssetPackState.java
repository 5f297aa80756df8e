// Stand-in for Play Core's AssetPackState: the state of one asset pack download (no asset delivery here).
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
}

package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's BasePlayer (not served; a player is a device this machine lacks).
 */
public abstract class BasePlayer {
    public abstract void seekTo(long positionMs);
}

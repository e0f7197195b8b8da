/*
 * Plays one media URI, passed as an intent extra, in a player view whose close action finishes the
 * activity. The ExoPlayer instance follows the lifecycle: on API 24 and above it is built in
 * onStart and released in onStop, so it lives while the activity is visible even when paused;
 * below 24 it is built in onResume and released in onPause. releasePlayer saves play-when-ready
 * and position into fields that the next initPlayer restores. Companion.start builds the launching
 * intent.
 */
package com.branotia.subtitle.ui.play;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ui.ClickAction;

import app.base.BaseActivity;

import app.binding.PlayerBinding;

import com.ridast.ridsub.R;

import java.util.Objects;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public final class PlayActivity extends BaseActivity<PlayerBinding> {
    public static final Companion companion = new Companion();
    /**
     * Extra key shared by Companion.start and readUriFromIntent.
     */
    private static final String URI_PARAM = "URI";
    private SimpleExoPlayer player;
    private boolean playWhenReady = true;
    private int currentWindow;
    /**
     * Starts at 0, so the first player plays from the beginning.
     */
    private long playbackPosition;
    private Uri uri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initViews() {
        readUriFromIntent();
        getBinding().setModel(new ClickAction() {
            @Override
            public void onClick() {
                PlayActivity.this.finish();
            }
        });
    }

    private final void initPlayer() {
        this.player = new SimpleExoPlayer.Builder(this).build();
        getBinding().playerView.setPlayer(this.player);
        this.player.setPlayWhenReady(this.playWhenReady);
        // resetPosition is false, so the seek below sets the start position instead of the player
        // rewinding.
        this.player.prepare(buildMediaSource(), false, false);
        // Restores the position saved by releasePlayer, for example 42000 ms after the activity
        // returns from the background.
        this.player.seekTo(this.playbackPosition);
    }

    // Keeps the playback state so a later initPlayer() resumes where it stopped.
    private final void releasePlayer() {
        if (this.player != null) {
            this.playWhenReady = this.player.getPlayWhenReady();
            this.playbackPosition = this.player.getCurrentPosition();
            this.currentWindow = this.player.getCurrentWindowIndex();
            this.player.release();
            this.player = null;
        }
    }

    private final MediaSource buildMediaSource() {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, getString(R.string.app_name));
        // Throws NullPointerException when the intent carried no URI, so playback cannot start
        // without one.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Objects.requireNonNull(this.uri)));
        return mediaSource;
    }

    private final void readUriFromIntent() {
        Bundle extras;
        Intent intent = getIntent();
        // Leaves uri null when there is no intent, no extras, or no value under the key.
        this.uri = (intent == null || (extras = intent.getExtras()) == null) ? null : (Uri) extras.getParcelable(URI_PARAM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Util.SDK_INT >= 24) {
            initPlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below 24 a player is built on every resume; from 24 only when onStart left none.
        if (Util.SDK_INT < 24 || this.player == null) {
            initPlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, Uri uri) {
            Intent intent = new Intent(context, PlayActivity.class);
            // Uri is Parcelable, so it travels in the extras and readUriFromIntent reads it back
            // with getParcelable.
            intent.putExtra(PlayActivity.URI_PARAM, uri);
            context.startActivity(intent);
        }
    }
}

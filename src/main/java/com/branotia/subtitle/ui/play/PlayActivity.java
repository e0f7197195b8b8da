package com.branotia.subtitle.ui.play;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import action.ClickAction;

import app.base.BaseActivity;

import app.binding.PlayerBinding;

import com.ridast.ridsub.R;

import java.util.Objects;

import m5.s_2;

import n5.n0_2;

import s3.r1_2;
import s3.u2_2;

import t4.g0_2;
import t4.t_2;

/**
 * Plays the URI passed through Companion.start. The playback state is saved on release and
 * restored when the player is rebuilt.
 */
public final class PlayActivity extends BaseActivity<PlayerBinding> {
    public static final Companion companion = new Companion();
    private static final String URI_PARAM = "URI";
    private u2_2 player;
    private boolean playWhenReady = true;
    private int currentWindow;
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

    /**
     * Reuses the playWhenReady and playbackPosition values that releasePlayer saved. On first
     * start these are true and 0.
     */
    private final void initPlayer() {
        this.player = new u2_2.a_2(this).a();
        getBinding().playerView.setPlayer(this.player);
        this.player.v(this.playWhenReady);
        this.player.i0(buildMediaSource(), false, false);
        this.player.a0(this.playbackPosition);
    }

    // Keeps the playback state so a later initPlayer() resumes where it stopped.
    private final void releasePlayer() {
        if (this.player != null) {
            this.playWhenReady = this.player.j();
            this.playbackPosition = this.player.getCurrentPosition();
            this.currentWindow = this.player.c();
            this.player.j0();
            this.player = null;
        }
    }

    private final t_2 buildMediaSource() {
        s_2 dataSourceFactory = new s_2(this, getString(R.string.app_name));
        // Throws NullPointerException when the intent carried no URI extra.
        g0_2 mediaSource = new g0_2.b_2(dataSourceFactory).b(r1_2.d(Objects.requireNonNull(this.uri)));
        return mediaSource;
    }

    private final void readUriFromIntent() {
        Bundle extras;
        Intent intent = getIntent();
        // Stays null if the intent, its extras or the "URI" parcelable is missing.
        this.uri = (intent == null || (extras = intent.getExtras()) == null) ? null : (Uri) extras.getParcelable(URI_PARAM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When n0_2.a is 24 or more, the player lives from onStart to onStop. Below that, it lives
        // from onResume to onPause.
        if (n0_2.a >= 24) {
            initPlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check stops a second player being built when onStart already made one, or after
        // a pause with no stop.
        if (n0_2.a < 24 || this.player == null) {
            initPlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (n0_2.a < 24) {
            releasePlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (n0_2.a >= 24) {
            releasePlayer();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, Uri uri) {
            Intent intent = new Intent(context, PlayActivity.class);
            // Must use the same key that readUriFromIntent reads.
            intent.putExtra(PlayActivity.URI_PARAM, uri);
            context.startActivity(intent);
        }
    }
}

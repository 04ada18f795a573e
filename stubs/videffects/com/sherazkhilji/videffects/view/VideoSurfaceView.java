// Stand-in for the videffects library's video view (com.sherazkhilji.videffects, not served by any registry
// here): only the members LoginFragment calls. It plays the given player on its surface; the effect is not drawn.
package com.sherazkhilji.videffects.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import c9.VideoEffect;

public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private MediaPlayer player;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Plays player on this view once its surface exists (the library's init). */
    public void a(MediaPlayer player, VideoEffect effect) {
        this.player = player;
        if (getHolder().getSurface().isValid()) surfaceCreated(getHolder());
    }

    public void onPause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    public void onResume() {
        if (player != null && getHolder().getSurface().isValid()) player.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player == null) return;
        player.setDisplay(holder);
        player.setOnPreparedListener(MediaPlayer::start);
        player.prepareAsync();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) player.release();
        player = null;
    }
}

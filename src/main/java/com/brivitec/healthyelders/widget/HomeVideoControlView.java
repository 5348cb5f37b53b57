/*
 * Acts as one control component inside the video player's controller. The player hands it a
 * ControlWrapper through attach and reports play-state changes, which drive the play icon's
 * visibility. Taps anywhere on the frame go back to the player through that wrapper. Only the
 * play-state callback reacts; the other callbacks are left empty.
 */
package com.brivitec.healthyelders.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Home-list player overlay: a centre play button shown while not playing; a tap toggles play.
 */
public class HomeVideoControlView extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;
    private final ImageView ivPlay;

    public HomeVideoControlView(@NonNull Context context) {
        super(context);
        ivPlay = new ImageView(context);
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(ivPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The wrapper stays null until attach is called, so a tap before that is ignored instead
        // of failing.
        setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Buffering counts as playing, so the icon does not flash during stalls; any other state
        // shows it.
        ivPlay.setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING
                || playState == VideoView.STATE_BUFFERED ? GONE : VISIBLE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}

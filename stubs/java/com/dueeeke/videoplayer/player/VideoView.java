// Stand-in for DKVideoPlayer 3.x VideoView: keeps play state and position (no decoding) and reports state changes.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;

import java.util.ArrayList;
import java.util.List;

public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private boolean looping;
    private boolean fullScreen;
    private RenderViewFactory renderViewFactory;
    private IRenderView renderView;
    private BaseVideoController controller;
    private int playState = STATE_IDLE;
    private long position;
    private long playingSince;
    private final Runnable prepared = () -> setPlayState(STATE_PREPARED);
    private final Runnable playing = this::play;
    private final Runnable completed = () -> {
        position = getDuration();
        setPlayState(STATE_PLAYBACK_COMPLETED);
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setRenderViewFactory(RenderViewFactory factory) {
        renderViewFactory = factory;
    }

    public void setVideoController(BaseVideoController mediaController) {
        if (controller != null) removeView(controller);
        controller = mediaController;
        if (controller == null) return;
        if (controller.getParent() instanceof ViewGroup) ((ViewGroup) controller.getParent()).removeView(controller);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setMediaPlayer(this);
        controller.setPlayerState(fullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        controller.setPlayState(playState);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        addOnStateChangeListener(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        listeners.remove(listener);
    }


    public void start() {
        if (playState == STATE_PAUSED) {
            play();
            return;
        }
        if (playState != STATE_IDLE && playState != STATE_ERROR && playState != STATE_PLAYBACK_COMPLETED) return;
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (renderView == null) {
            // The render view is added but gets no frames, whereas the library binds it to the
            // player's video output.
            renderView = renderViewFactory != null ? renderViewFactory.createRenderView(getContext()) : null;
            if (renderView != null && renderView.getView() != null) {
                addView(renderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (playState == STATE_PLAYBACK_COMPLETED) position = 0;
        setKeepScreenOn(true);
        setPlayState(STATE_PREPARING);
        // No media is opened: the preparing, prepared and playing states simply follow one another
        // on the main thread, whereas the library waits for the player to finish preparing.
        handler.post(prepared);
        handler.post(playing);
    }

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING);
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completed);
        long duration = getDuration();
        if (playState == STATE_PLAYING && duration > 0 && !looping) {
            handler.postDelayed(completed, Math.max(0, duration - getCurrentPosition()));
        }
    }

    public void pause() {
        if (!isPlaying()) return;
        position = getCurrentPosition();
        handler.removeCallbacks(completed);
        setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (playState == STATE_PAUSED) play();
    }

    public void release() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(playing);
        handler.removeCallbacks(completed);
        if (renderView != null) {
            removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        setKeepScreenOn(false);
        position = 0;
        if (playState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING || playState == STATE_BUFFERING || playState == STATE_BUFFERED;
    }


    /** A fixed length in ms from the system property healthyelders.videoDurationMs, or 0 (unknown). */
    public long getDuration() {
        return TextUtils.isEmpty(url) ? 0 : Long.getLong("healthyelders.videoDurationMs", 0L);
    }

    public long getCurrentPosition() {
        long pos = position;
        // The position is estimated from elapsed uptime rather than read from a player, e.g. a
        // stored position of 2000 ms with 500 ms played since gives 2500.
        if (isPlaying()) pos += SystemClock.uptimeMillis() - playingSince;
        long duration = getDuration();
        if (duration > 0) pos = looping ? pos % duration : Math.min(pos, duration);
        return pos;
    }

    public void seekTo(long pos) {
        long duration = getDuration();
        position = Math.max(0, duration > 0 ? Math.min(pos, duration) : pos);
        playingSince = SystemClock.uptimeMillis();
        scheduleCompletion();
    }


    public boolean isFullScreen() {
        return fullScreen;
    }


    public void stopFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.setPlayState(state);
        for (OnStateChangeListener l : new ArrayList<>(listeners)) l.onPlayStateChanged(state);
    }

    private void setPlayerState(int state) {
        if (controller != null) controller.setPlayerState(state);
        for (OnStateChangeListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(state);
    }
}

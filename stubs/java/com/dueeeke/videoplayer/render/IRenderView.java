// Stand-in for DKVideoPlayer's IRenderView (the surface a VideoView shows).
package com.dueeeke.videoplayer.render;

import android.view.View;

public interface IRenderView {
    View getView();

    void release();
}

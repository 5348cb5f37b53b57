package com.brivitec.healthyelders.tikTok;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;

/**
 * Render views for the vertical video pager: a plain TextureView per player.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        TextureView view = new TextureView(context);
        // Not opaque: where no frame is drawn (as under a host without hardware layers) the page's black
        // background shows through instead of a white texture covering the page's texts.
        view.setOpaque(false);
        return new IRenderView() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void release() {
            }
        };
    }
}

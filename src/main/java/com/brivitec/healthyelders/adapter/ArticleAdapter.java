/*
 * Binds ArticleBean items into load-more list rows. The cover image view is shown and filled
 * through Glide only when the item has a cover. The whole bean is then handed to the row's data
 * binding, which fills the remaining fields.
 */
package com.brivitec.healthyelders.adapter;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.brivitec.databinding.ItemArticleBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.ArticleBean;

import org.jetbrains.annotations.NotNull;

public class ArticleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> implements LoadMoreModule {

    public ArticleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ArticleBean item) {
        // A null cover and an empty cover both hide the image view.
        if (TextUtils.isEmpty(item.cover)) {
            holder.setGone(R.id.riv_news,true);
        } else {
            // A recycled row may still have this view hidden from a coverless item, so it is shown
            // again here.
            holder.setGone(R.id.riv_news,false);
            QMUIRadiusImageView rivNews = holder.getView(R.id.riv_news);
            Glide.with(getContext())
                    .load(item.cover)
                    .placeholder(R.drawable.bg_place)
                    .into(rivNews);
        }
        ItemArticleBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();
    }
}

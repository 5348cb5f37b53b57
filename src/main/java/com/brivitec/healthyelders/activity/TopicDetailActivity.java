/*
 * Shows a topic's detail as a header above its comment list, with actions to share, comment and
 * collect. initData reads topicId from the intent (0 when missing), attaches the inflated header
 * to the comment adapter and requests the detail. The topicDetailBean observer keeps the bean,
 * binds it into the header, renders its content as rich text and replaces the comments. The
 * comment dialog sends text through toDiscuss, closePop dismisses it, and isCollection switches
 * the collect button between two looks.
 */
package com.brivitec.healthyelders.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitec.databinding.ActivityTopicDetailBinding;
import com.brivitec.databinding.LayoutHeadTopicDetailBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.DiscussAdapter;
import com.brivitec.healthyelders.bean.TopicDetailBean;
import com.brivitec.healthyelders.viewModel.TopicDetailViewModel;
import com.brivitec.healthyelders.widget.BottomDialog;
import com.brivitec.healthyelders.widget.ShareAppPopShow;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class TopicDetailActivity extends BaseActivity<ActivityTopicDetailBinding, TopicDetailViewModel> {

    private int topicId;
    private DiscussAdapter mAdapter;
    private BottomDialog dialog;
    private LayoutHeadTopicDetailBinding headBinding;
    /**
     * Stays null until the first detail arrives. The share button checks it before opening the
     * popup.
     */
    private TopicDetailBean topicBean;

    @Override
    public void initData() {
        super.initData();
        // Swipe refresh is disabled, so the refresh listener set below does not fire from the
        // gesture while it stays disabled.
        binding.srlContent.setEnabled(false);
        rlLeft.setVisibility(View.VISIBLE);
        tv_title.setText("话题详情");
        topicId = getIntent().getIntExtra("topicId", 0);
        mAdapter = new DiscussAdapter(R.layout.item_discuss);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter);
        // The header is inflated without a parent and bound with DataBindingUtil, so the observer
        // can later set its data.
        View head = getLayoutInflater().inflate(R.layout.layout_head_topic_detail, null);
        headBinding = DataBindingUtil.bind(head);
        // Added before any data arrives, so the header always sits above the comments.
        mAdapter.addHeaderView(head);
        viewModel.getTopicDetail(topicId);
        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.srlContent.setRefreshing(false);
                // Reloads the whole detail, both header and comments, for the same topicId.
                viewModel.getTopicDetail(topicId);
            }
        });
        binding.llFx.setOnClickListener(v -> {
            if(topicBean != null){
                ShareAppPopShow popShow = new ShareAppPopShow(this, topicBean);
                popShow.showPopupWindow();
            }
        });
        binding.llPl.setOnClickListener(v -> {
            discussDialog();
        });
        binding.llSc.setOnClickListener(v -> {
            // The resulting state comes back through isCollection, which restyles the button.
            viewModel.toCollection(topicId);
        });
    }

    private void discussDialog() {
        // A new dialog is built on each tap. The field keeps the latest one so the closePop
        // observer can dismiss it.
        dialog = new BottomDialog(this, R.layout.pop_discuss, new int[]{R.id.tv_send, R.id.iv_close, R.id.et_content});
        dialog.show();
        dialog.setOnBottomItemClickListener(new BottomDialog.OnBottomItemClickListener() {
            @Override
            public void onBottomItemClick(BottomDialog dialog, View view) {
                int id = view.getId();
                if (id == R.id.iv_close) {
                    dialog.cancel();
                } else if (id == R.id.tv_send) {
                    EditText et = dialog.findViewById(R.id.et_content);
                    // The text is read at send time. The dialog stays open until closePop emits
                    // true.
                    viewModel.toDiscuss(topicId, et.getText().toString());
                }
            }
        });
    }


    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.topicDetailBean.observe(this, topicBean -> {
            if(topicBean != null){
                this.topicBean = topicBean;
                headBinding.setViewModel(topicBean);
                // RichText renders the topic content into tvContent and is bound to this activity.
                RichText.from(topicBean.content).bind(this).into(headBinding.tvContent);
                // Comments are replaced only when the list is non-null; a null list leaves the
                // previous comments shown.
                if(topicBean.topicComments != null){
                    mAdapter.setNewInstance(topicBean.topicComments);
                }
            }
        });
        viewModel.closePop.observe(this, status -> {
            if (status) {
                dialog.dismiss();
            }
        });
        viewModel.isCollection.observe(this, status -> {
            // Collected shows white text on the btn_login background with the icon hidden. Not
            // collected shows black text on btn_gray with the icon visible.
            if (status) {
                binding.tvCollection.setTextColor(Color.WHITE);
                binding.llSc.setBackground(getDrawable(R.drawable.btn_login));
                binding.ivSc.setVisibility(View.GONE);
            } else {
                binding.tvCollection.setTextColor(Color.BLACK);
                binding.llSc.setBackground(getDrawable(R.drawable.btn_gray));
                binding.ivSc.setVisibility(View.VISIBLE);
            }
        });
    }

}

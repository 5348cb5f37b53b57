/*
 * Loads one topic's detail, posts a comment on it and toggles whether the user has it saved,
 * publishing the results through LiveData for the view. Each method builds an ApiServer from
 * RetrofitClient and sends the user's token. Each shows the loading dialog on subscribe, dismisses
 * it on any response or error, and registers the subscription with addSubscribe. getTopicDetail
 * sets topicDetailBean, isCollection and collectionText together, and toDiscuss calls it again
 * after a comment is accepted. toCollection flips the flag on the bean already held in
 * topicDetailBean, so it only changes anything after getTopicDetail has delivered a bean.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.TopicDetailBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TopicDetailViewModel extends BaseViewModel {

    /**
     * Posted true only by toDiscuss after the server accepts a comment; nothing in this class
     * posts false.
     */
    public MutableLiveData<Boolean> closePop = new MutableLiveData<>();
    /**
     * Set in the same branch as collectionText each time, so after any post from this class the
     * flag and the label text agree.
     */
    public MutableLiveData<Boolean> isCollection = new MutableLiveData<>();
    public MutableLiveData<String> collectionText = new MutableLiveData<>();
    /**
     * toCollection mutates the bean held here in place; until getTopicDetail succeeds this is null
     * and toCollection leaves all state alone.
     */
    public MutableLiveData<TopicDetailBean> topicDetailBean = new MutableLiveData<>();

    public TopicDetailViewModel(Application application) {
        super(application);
    }

    //获取话题详情
    public void getTopicDetail(int topicId) {
        // A new ApiServer proxy is created on each call from the shared RetrofitClient instance.
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        // The loading dialog is dismissed on any response, ok or not, and on an error. A response
        // that is not ok leaves all four LiveData values unchanged.
        addSubscribe(apiServer
                .getTopicDetail(topicId, Constant.getToken())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<TopicDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<TopicDetailBean> rspBean) throws Exception {
                        dismissDialog();
                        if (rspBean.isOk()) {
                            topicDetailBean.postValue(rspBean.getResult());
                            // The label follows the flag: a saved topic gets the remove label and
                            // an unsaved one the save label.
                            if (rspBean.getResult().isCollection) {//如果已经收藏
                                isCollection.postValue(true);
                                collectionText.postValue("取消收藏");
                            } else {
                                isCollection.postValue(false);
                                collectionText.postValue("收藏");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        // Errors surface only as a short toast with the throwable's message.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }


    //发表评论
    public void toDiscuss(int topicId, String discussContent) {
        // The token comes first here, while getTopicDetail passes the topic id first; each call
        // follows its own ApiServer method's parameter order.
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        addSubscribe(apiServer
                .toDiscuss(Constant.getToken(), topicId, discussContent)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> rspBean) throws Exception {
                        dismissDialog();
                        // A refused comment only dismisses the dialog: there is no toast and
                        // closePop is not posted.
                        if (rspBean.isOk()) {
                            closePop.postValue(true);
                            ToastUtils.showShort("评论成功");
                            // The reload is a new subscription with its own dialog, and it
                            // refreshes topicDetailBean, isCollection and collectionText from the
                            // server, so the new comment appears.
                            getTopicDetail(topicId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    //收藏话题
    public void toCollection(int topicId) {
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        addSubscribe(apiServer
                .toCollection(Constant.getToken(), topicId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> rspBean) throws Exception {
                        dismissDialog();
                        if (rspBean.isOk()) {
                            // If the detail has not loaded yet, the server still records the
                            // toggle, but no toast is shown and no LiveData changes.
                            if (topicDetailBean.getValue() != null) {
                                TopicDetailBean bean = topicDetailBean.getValue();
                                // The new state is worked out locally by inverting the cached
                                // flag, because the response body is an untyped Object; e.g. a
                                // cached false with an ok response becomes true, shows the success
                                // toast and sets the remove label.
                                bean.isCollection = !bean.isCollection;
                                // The same instance is posted back, so observers receive the
                                // mutated object.
                                topicDetailBean.postValue(bean);
                                if (bean.isCollection) {
                                    ToastUtils.showShort("收藏成功");
                                    collectionText.postValue("取消收藏");
                                    isCollection.postValue(true);
                                } else {
                                    ToastUtils.showShort("取消收藏成功");
                                    collectionText.postValue("收藏");
                                    isCollection.postValue(false);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}

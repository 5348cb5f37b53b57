/*
 * Backs a video feed: it loads pages of videos and the list of video types, and it sends favorite
 * and like toggles for a single video. getVideoList and getVideoTypeList use
 * RxUtils.schedulersTransformer with addSubscribe and show no loading dialog. favorVideo and
 * likeVideo set their own schedulers, io for the request and the main thread for the result, and
 * register their Disposable in onSubscribe. The toggles never edit videoList; they post an
 * OptionItem with the list position and the new state, so the view updates that row. getVideoList
 * identifies the user by the id stored in SPUtils, while the toggles send the token.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.OptionItem;
import com.brivitec.healthyelders.bean.TiktokBean;
import com.brivitec.healthyelders.bean.VideoListResBean;
import com.brivitec.healthyelders.bean.VideoTypeBean;
import com.brivitec.healthyelders.bean.VideoTypeResBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoListViewModel extends BaseViewModel {

    //视频列表
    public MutableLiveData<List<TiktokBean>> videoList = new MutableLiveData<>();

    //视频类型列表
    public MutableLiveData<List<VideoTypeBean>> videoTypeList = new MutableLiveData<>();

    /**
     * 1 after a non-empty page; 0 after an empty page, or after a refused or failed request for a
     * later page.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    /**
     * Posted 1 when a request for page 1 ends, success, refusal or error.
     */
    public MutableLiveData<Integer> refreshStatus = new MutableLiveData<>();

    /**
     * Posted only on an ok response; success true means the video is now a favorite.
     */
    public MutableLiveData<OptionItem> favorOption = new MutableLiveData<>();

    /**
     * Posted only on an ok response; success true means the video is now liked.
     */
    public MutableLiveData<OptionItem> zanOption = new MutableLiveData<>();

    public VideoListViewModel(Application application) {
        super(application);
    }

    public void getVideoList(int pageNum, String sortType, String keyword) {
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        addSubscribe(apiServer
                .getVideoList(pageNum, StringUtil.PAGE_SIZE, sortType, keyword, "", SPUtils.getInstance().getString(Constant.USER_ID))
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<VideoListResBean>() {
                    @Override
                    public void accept(VideoListResBean resBean) throws Exception {
                        if (pageNum == 1) {
                            refreshStatus.postValue(1);//列表刷新状态
                        }
                        // Success is judged by isSuccess() on the raw VideoListResBean rather than
                        // a BaseResponse, and page and its list must both be non-null for anything
                        // to be posted.
                        if (resBean.isSuccess()) {
                            if (resBean.page != null && resBean.page.list != null) {
                                videoList.postValue(resBean.page.list);
                                // E.g. page 4 returns no items: videoList gets an empty list and
                                // loadStatus 0, which marks the end of the feed.
                                if (resBean.page.list.size() == 0) {//没有更多数据
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                            }
                        } else {
                            // For page 1 the refusal is shown as a toast; refreshStatus was
                            // already posted above.
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showLong(resBean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (pageNum == 1) {
                            refreshStatus.postValue(1);
                        }
                        ToastUtils.showLong(throwable.getMessage());
                        // Errors always toast; only later pages also post the 0 status.
                        if (pageNum > 1) {
                            loadStatus.postValue(0);
                        }
                    }
                }));
    }

    /**
     * floor is passed straight to the request. There is no success flag check, so any response
     * whose list is non-null is posted.
     */
    public void getVideoTypeList(int floor) {
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        addSubscribe(apiServer
                .getVideoType(floor)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<VideoTypeResBean>() {
                    @Override
                    public void accept(VideoTypeResBean resBean) throws Exception {
                        if (resBean.list != null) {
                            videoTypeList.postValue(resBean.list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure leaves videoTypeList unchanged and shows only a long toast.
                        ToastUtils.showLong(throwable.getMessage());
                    }
                }));
    }

    /**
     * isFavor is the state before the call: 0 means not yet a favorite, so an ok response means it
     * now is; any other value means it was removed. E.g. isFavor 0 and position 4 post {position
     * 4, success true} after the success toast.
     */
    public void favorVideo(int id, int isFavor, int position) {
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        apiServer.favorVideo(Constant.getToken(), id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here puts this request in the same subscription
                        // set that addSubscribe fills in the other methods.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> bean) {
                        // A refused response posts nothing and shows no toast.
                        if (bean.isOk()) {
                            OptionItem item = new OptionItem();
                            item.position = position;
                            if (isFavor == 0) {
                                ToastUtils.showShort("收藏成功");
                                item.success = true;
                            } else {
                                ToastUtils.showShort("取消收藏成功");
                                item.success = false;
                            }
                            favorOption.postValue(item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a long toast appears; favorOption is not posted.
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like favorVideo, with isZan as the prior like state (0 = not liked) and type passed
     * through to the request, but it shows no toast on success.
     */
    public void likeVideo(int id, int isZan, int position, int type) {
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        apiServer.likeVideo(Constant.getToken(), id, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered like favorVideo, so this request shares the ViewModel's
                        // subscription set.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> bean) {
                        if (bean.isOk()) {
                            OptionItem item = new OptionItem();
                            item.position = position;
                            if (isZan == 0) {
                                item.success = true;
                            } else {
                                item.success = false;
                            }
                            zanOption.postValue(item);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // An error produces no toast and no post, so the row keeps its previous like
                    // state.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}

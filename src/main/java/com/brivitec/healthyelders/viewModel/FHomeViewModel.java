/*
 * Loads the content of a home screen from ApiServer through RetrofitClient: article categories,
 * articles, banners, video categories, videos and channels. Each has its own method, which
 * subscribes through addSubscribe and applies RxUtils.schedulersTransformer. The methods return
 * nothing; results are posted to public MutableLiveData fields that the screen observes. The two
 * paged loaders share loadStatus, which tells whether a page brought more items, and getVideoList
 * also ends a pull refresh through refreshStatus. Both category lists get an extra entry with id
 * -1 before they are posted.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.ArticleBean;
import com.brivitec.healthyelders.bean.ArticleListResBean;
import com.brivitec.healthyelders.bean.ArticleTypeBean;
import com.brivitec.healthyelders.bean.ArticleTypeResBean;
import com.brivitec.healthyelders.bean.BannerBean;
import com.brivitec.healthyelders.bean.BannerListResBean;
import com.brivitec.healthyelders.bean.ChannelBean;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FHomeViewModel extends BaseViewModel {
    public MutableLiveData<List<BannerBean>> bannerList = new MutableLiveData<>();

    public MutableLiveData<List<ArticleBean>> articleList = new MutableLiveData<>();

    /**
     * Paging outcome shared by getArticleList and getVideoList: 1 after a page with items, 0 after
     * an empty page or after a refused or failed request for a page beyond the first. Since both
     * loaders post here, an observer cannot tell from the value alone which one set it.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();
    /**
     * Only getVideoList posts here, and only the value 1, each time a first-page request finishes,
     * whether it succeeded, was refused or failed.
     */
    public MutableLiveData<Integer> refreshStatus = new MutableLiveData<>();

    public MutableLiveData<List<ArticleTypeBean>> aTypeList = new MutableLiveData<>();

    public MutableLiveData<List<VideoTypeBean>> videoTypeList = new MutableLiveData<>();

    public MutableLiveData<List<TiktokBean>> videoList = new MutableLiveData<>();

    public MutableLiveData<ArrayList<ChannelBean>> channelList = new MutableLiveData<>();


    public FHomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests one page of StringUtil.PAGE_SIZE articles narrowed by typeId and keyword, and posts
     * that page's list as it stands, so joining pages together is left to the observer. Example:
     * page 3 coming back with an empty list posts the empty list to articleList and then
     * loadStatus 0.
     */
    public void getArticleList(int pageNum, String typeId, String keyword) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getArticleList(pageNum, StringUtil.PAGE_SIZE, typeId, keyword)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Consumer<ArticleListResBean>() {
                    @Override
                    public void accept(ArticleListResBean articleListResBean) throws Exception {
                        if (articleListResBean.isSuccess()) {
                            // A success without a page or without a list posts nothing at all, not
                            // even loadStatus.
                            if (articleListResBean.page != null && articleListResBean.page.list != null) {
                                articleList.postValue(articleListResBean.page.list);
                                if (articleListResBean.page.list.size() == 0) {
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                            }
                        } else {
                            // A refused later page only stops loading, without a message; a
                            // refused first page shows the server message instead and leaves
                            // loadStatus unchanged.
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showShort(articleListResBean.msg);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                        // On page 1 the error is only toasted, so loadStatus keeps its previous
                        // value.
                        if (pageNum > 1) {
                            loadStatus.postValue(0);
                        }
                    }
                }));
    }

    /**
     * Fetches article categories and posts them with an added leading entry whose articleTypeId is
     * -1. A refused response or a null list posts nothing, and errors are only toasted.
     */
    public void getATypeList() {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getArticleType()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new Consumer<ArticleTypeResBean>() {
                    @Override
                    public void accept(ArticleTypeResBean resBean) throws Exception {
                        if (resBean.isSuccess()) {
                            if (resBean.list != null) {

                                ArticleTypeBean typeAll = new ArticleTypeBean();
                                typeAll.name = "推荐";
                                typeAll.articleTypeId = -1;
                                // Inserting at index 0 makes the added entry the first one; this
                                // changes the list taken from the response, so that list must
                                // accept additions.
                                resBean.list.add(0, typeAll);

                                aTypeList.postValue(resBean.list);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches the banners for the given type while the base dialog is shown.
     */
    public void getBannerList(int type) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getBannerList(type)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new Consumer<BannerListResBean>() {
                    @Override
                    public void accept(BannerListResBean listResBean) throws Exception {
                        // The success flag is not checked, so any non-null list is posted,
                        // including an empty one.
                        dismissDialog();
                        if (listResBean.list != null) {
                            bannerList.postValue(listResBean.list);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is closed on the error path too, so it does not stay open
                        // after a failed request.
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Requests one page of videos for a type and a position given as longitude and latitude
     * strings, with the stored user id added. The page list goes to videoList, following the same
     * loadStatus rules as getArticleList.
     */
    public void getVideoList(int pageNum, String typeId, String longitude, String latitude) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class)
                .getVideoList(pageNum, StringUtil.PAGE_SIZE, typeId, longitude, latitude, SPUtils.getInstance().getString(Constant.USER_ID))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new Consumer<VideoListResBean>() {
                    @Override
                    public void accept(VideoListResBean resBean) throws Exception {
                        // Posted before the success check, so a first-page refresh ends even when
                        // the server refuses the request.
                        if (pageNum == 1) {
                            refreshStatus.postValue(1);
                        }
                        if (resBean.isSuccess()) {
                            if (resBean.page != null && resBean.page.list != null) {
                                videoList.postValue(resBean.page.list);
                                if (resBean.page.list.size() == 0) {
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                            }
                        } else {
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showShort(resBean.msg);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request ends the refresh or the page load as a refused one does.
                        ToastUtils.showShort(throwable.getMessage());
                        if (pageNum == 1) {
                            refreshStatus.postValue(1);
                        } else {
                            loadStatus.postValue(0);
                        }
                    }
                }));
    }

    /**
     * Fetches the video categories of the given type and appends an entry with videoTypeId -1 at
     * the end of the list, whereas the article categories get theirs at the front. The success
     * flag is not checked here, so any non-null list is posted.
     */
    public void getVideoTypeList(int type) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getVideoType(type)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new Consumer<VideoTypeResBean>() {
                    @Override
                    public void accept(VideoTypeResBean resBean) throws Exception {
                        if (resBean.list != null) {
                            VideoTypeBean typeBean = new VideoTypeBean();
                            typeBean.name = "交友天地";
                            typeBean.videoTypeId = -1;
                            resBean.list.add(typeBean);
                            videoTypeList.postValue(resBean.list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches the channel list wrapped in a BaseResponse and posts its result only when isOk
     * holds; errors are toasted and nothing is posted.
     */
    public void getChannel() {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).channelList()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new Consumer<BaseResponse<ArrayList<ChannelBean>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<ChannelBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isOk()) {
                            channelList.postValue(listBaseResponse.getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}

/*
 * Loads the mall screen's data: product categories, one page of products filtered by category, and
 * the banner images. productType goes through the shared execute helper, while productList and
 * getBannerList subscribe directly, requesting on the io scheduler and delivering on the Android
 * main thread. Every observer hands its Disposable to addSubscribe and writes results into one of
 * the LiveData fields; failures become short or long toasts.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.bean.BannerBean
import com.brivitec.healthyelders.bean.BannerListResBean
import com.brivitec.healthyelders.bean.GoodsBean
import com.brivitec.healthyelders.bean.ProductList
import com.brivitec.healthyelders.bean.ProductType
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class MallFragmentViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    val productType = MutableLiveData<ArrayList<ProductType>>()

    val loadStatus = MutableLiveData<Int>()//0没有更多数据 1有数据等待加载

    /**
     * Holds only the latest page of products, replaced on every successful productList call.
     */
    val goodsData = MutableLiveData<ArrayList<GoodsBean>>()

    val bannerList = MutableLiveData<ArrayList<BannerBean>>()

    fun productList(page: Int, typeId: String) {
        // The name argument is left empty and the last argument is "1", unlike
        // MallSearchViewModel, which passes a name and an empty last argument; the doOnSubscribe
        // below is empty, so no showDialog call is made for product pages, unlike getBannerList.
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .productList(page, StringUtil.PAGE_SIZE, typeId, "", "1")
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProductList> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: ProductList) {
                    dismissDialog()
                    // Success is signalled by code 0 on ProductList itself rather than by the isOk
                    // flag of BaseResponse used by productType.
                    if (t.code == 0) {


                        // When page or list is null nothing is posted at all, including
                        // loadStatus, so the paging state stays as before.
                        t.page?.list?.let {
                            goodsData.postValue(it as ArrayList<GoodsBean>)
                            // A null totalPage counts as the last page. Example: totalPage 5 with
                            // page 5 compares to 0 and posts 0; with page 4 it compares to 1 and
                            // posts 1.
                            if ((t.page?.totalPage?.compareTo(page) ?: 0) <= 0) {
                                //没有数据了
                                loadStatus.postValue(0)
                            } else {
                                //有数据等待加载
                                loadStatus.postValue(1)
                            }
                        }

                    } else {
                        // A failed later page stops paging silently by posting 0; a failed first
                        // page is reported with the server message.
                        if (page > 1) {
                            //请求失败
                            loadStatus.postValue(0)
                        } else {
                            ToastUtils.showShort(t.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showShort(e.message)
                }


                override fun onComplete() {
                }


            })
    }


    /**
     * 获取商品分类
     */
    fun productType() {

        RetrofitClient.getInstance().create(ApiServer::class.java)
            .productType()
            .execute(object : Observer<BaseResponse<ArrayList<ProductType>>> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: BaseResponse<ArrayList<ProductType>>) {
                    dismissDialog()
                    if (t.isOk) {

                        productType.postValue(t.result)

                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showLong(e.message)
                }

                override fun onComplete() {
                }

            }, showDialog = true)

    }


    /**
     * 获取banner图片 type:2
     */
    fun getBannerList() {
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .getBannerList(2)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Because doOnSubscribe sits below subscribeOn, this showDialog runs on the thread
                // that called getBannerList, not on the io scheduler; onNext and onError call
                // dismissDialog again.
                showDialog()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BannerListResBean> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: BannerListResBean) {
                    dismissDialog()
                    // Banner responses report success through isSuccess and carry their text in
                    // message, a different shape from ProductList's code and msg.
                    if (t.isSuccess) {
                        bannerList.postValue(t.list as ArrayList<BannerBean>)
                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showLong(e.message)
                }


                override fun onComplete() {
                }

            })
    }
}

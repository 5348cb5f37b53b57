/*
 * Runs product searches: productList requests one page of products matching a category id and a
 * name on the io scheduler, delivers on the main thread, and publishes the page and a paging flag
 * through the two LiveData fields.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.bean.GoodsBean
import com.brivitec.healthyelders.bean.ProductList
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class MallSearchViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {
    val loadStatus = MutableLiveData<Int>()//0没有更多数据 1有数据等待加载

    /**
     * Receives each result page as a replacement, not an addition.
     */
    val goodsData = MutableLiveData<ArrayList<GoodsBean>>()

    fun productList(page: Int, typeId: String, name: String) {
        // The name filter is passed through, and the last argument is empty where
        // MallFragmentViewModel passes "1".
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .productList(page, StringUtil.PAGE_SIZE, typeId, name, "")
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
                    if (t.code == 0) {
                        // A null page or list posts neither goodsData nor loadStatus.
                        t.page?.list?.let {
                            goodsData.postValue(it as ArrayList<GoodsBean>)
                            // Example: totalPage 2 with page 1 compares to 1, so 1 is posted and
                            // another page may be requested; page 2 compares to 0 and posts 0.
                            if ((t.page?.totalPage?.compareTo(page) ?: 0) <= 0) {
                                //没有数据了
                                loadStatus.postValue(0)
                            } else {
                                //有数据等待加载
                                loadStatus.postValue(1)
                            }
                        }

                    } else {
                        // Only the first page reports a server failure as a toast; later pages
                        // just end paging.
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

}

/*
 * Runs one questionnaire from fetch to submission. healthTestStart loads the questions for a
 * questionId and posts them to questionsSingle. healthTestSubmit takes the questions back with
 * their options' isChecked flags, encodes the answers into one string and sends it with the same
 * questionId. On a successful submit it opens HealthResultActivity with the result and finishes
 * the current screen. Both calls show the loading dialog before executing, dismiss it on any reply
 * or error, and report failures as short toasts.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.activity.healtytest.HealthResultActivity
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.HealthResult
import com.brivitec.healthyelders.bean.HealthStartBean
import com.brivitec.healthyelders.bean.QuestionsSingle
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class HealthTestStartViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Posted only when the reply carries a question list; a null list posts nothing.
     */
    val questionsSingle: MutableLiveData<ArrayList<QuestionsSingle>> = MutableLiveData()

    fun healthTestStart(questionId: Int) {
        val healthTestStart = RetrofitClient.getInstance().create(ApiServer::class.java)
            .healthTestStart(Constant.getToken(), questionId)
        val observer = object : Observer<BaseResponse<HealthStartBean>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<HealthStartBean>) {
                dismissDialog()
                if (t.isOk) {
                    if (t.result.questionsSingles != null) {
                        // The cast succeeds only when the parsed list is an ArrayList at runtime;
                        // any other List type throws ClassCastException here.
                        questionsSingle.postValue(t.result.questionsSingles as ArrayList<QuestionsSingle>)
                    }
                } else {
                    ToastUtils.showShort(t.message)
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showShort(e.message)
            }

            override fun onComplete() {
            }

        }
        showDialog()
        healthTestStart.execute(observer)
    }

    fun healthTestSubmit(questionId: Int, data: MutableList<QuestionsSingle>) {
        // Answers are sent as "questionId=optionId&questionId=optionId..."
        val buffer = StringBuffer()
        // Example: question 3 with option 11 checked and question 7 with option 20 checked gives
        // "3=11&7=20". No "&" follows the last question, and a question with no checked option
        // adds only its id.
        data.forEachIndexed { index, questionsSingle ->
            buffer.append(questionsSingle.id)
            // Every checked option appends its own "=id", so two checked options 11 and 12 on
            // question 3 give "3=11=12". A null option list adds nothing after the id.
            questionsSingle.questionsSingleOptions?.forEach {
                if (it.isChecked) {
                    buffer.append("=")
                    buffer.append(it.id)
                }
            }
            // With an empty list the loop never runs and the answers string is empty.
            if (index != data.size - 1) {
                buffer.append("&")
            }
        }
        val healthTestSubmit = RetrofitClient.getInstance().create(ApiServer::class.java)
            .healthTestSubmit(Constant.getToken(), questionId, buffer.toString())
        val observer = object : Observer<BaseResponse<HealthResult>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<HealthResult>) {
                dismissDialog()
                if (t.isOk) {
                    val bundle = Bundle()
                    // The result travels to the next screen as a Serializable extra under the key
                    // "result".
                    bundle.putSerializable("result", t.result)
                    startActivity(HealthResultActivity::class.java, bundle)
                    // Finishing after starting the result screen takes the answered questionnaire
                    // off the back stack.
                    finish()
                } else {
                    ToastUtils.showShort(t.message)
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showShort(e.message)
            }

            override fun onComplete() {
            }
        }
        showDialog()
        healthTestSubmit.execute(observer)
    }

}

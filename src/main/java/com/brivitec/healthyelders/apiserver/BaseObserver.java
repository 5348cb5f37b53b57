/*
 * Base RxJava observer for API calls. Subclasses supply onSuccess and dismissUiDialog.
 */
package com.brivitec.healthyelders.apiserver;

import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that closes the caller's dialog on every answer; errors and refused answers are toasted.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        dismissUiDialog();
        // A refused BaseResponse is toasted but still passed to onSuccess, so onSuccess has to
        // check isOk itself.
        if (t instanceof BaseResponse && !((BaseResponse<?>) t).isOk()) ToastUtils.showShort(((BaseResponse<?>) t).getMessage());
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissUiDialog();
        // onSuccess is not called on errors.
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    protected abstract void dismissUiDialog();
}

/*
 * Holds an optional model and emits UI requests instead of touching views. Each request method
 * wraps its argument and pushes it into one of the LiveData fields of a single UIChangeLiveData,
 * from any thread; the observing screen carries it out. RxJava subscriptions registered through
 * addSubscribe are kept in one CompositeDisposable tied to the view model's own lifetime.
 */
package com.brivitec.mvvmlib.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model base. UI requests (dialog, navigation, finish) go out through {@link UIChangeLiveData},
 * which BaseActivity and BaseFragment observe and carry out. Subscriptions added with
 * addSubscribe are disposed when the view model is cleared.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    /**
     * Null when the one-argument constructor is used, which is the one the default factory calls.
     */
    protected M model;
    /**
     * One per view model; every screen observing it shares these LiveData fields.
     */
    private final UIChangeLiveData uc = new UIChangeLiveData();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void addSubscribe(Disposable disposable) {
        // Ends with the view model, not with the screen, so work outlives configuration changes.
        disposables.add(disposable);
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        send(uc.showDialogEvent, title);
    }

    public void dismissDialog() {
        send(uc.dismissDialogEvent, Boolean.TRUE);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // A new StartActivity per call, so each request has its own handled flag.
        send(uc.startActivityEvent, new StartActivity(clz, bundle));
    }

    public void finish() {
        send(uc.finishEvent, Boolean.TRUE);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every added subscription when the view model is cleared.
        disposables.clear();
    }

    private static <T> void send(MutableLiveData<T> data, T value) {
        // setValue may only be called on the main thread; elsewhere postValue hands the value over
        // to it later, and several posts before that delivery keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    public static final class StartActivity {
        public final Class<?> clz;
        public final Bundle bundle;
        /** Set once carried out, so a re-attached screen does not start it again. */
        public boolean handled;

        StartActivity(Class<?> clz, Bundle bundle) {
            this.clz = clz;
            this.bundle = bundle;
        }
    }

    /**
     * One LiveData per request kind; each keeps its latest value, which a newly attached observer
     * receives.
     */
    public static final class UIChangeLiveData {
        public final MutableLiveData<String> showDialogEvent = new MutableLiveData<>();
        public final MutableLiveData<Boolean> dismissDialogEvent = new MutableLiveData<>();
        public final MutableLiveData<StartActivity> startActivityEvent = new MutableLiveData<>();
        public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    }
}

/*
 * Builds each screen in a fixed order: a bare title-bar frame is set as content, the subclass
 * layout is inflated into its base_content slot, and a view model is made from the subclass's type
 * arguments and bound to that layout. The view model's four UI requests (show or hide the loading
 * dialog, open a screen, finish) reach the activity through observeUiChanges and a UiHost adapter.
 * The static helpers observeUiChanges, createViewModel and createLoadingDialog are package-level
 * so BaseFragment reuses the same behaviour. Subclasses supply the layout and binding variable ids
 * and may override initParam, initData and initViewObservable.
 */
package com.brivitec.mvvmlib.mvvmhabit.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.brivitec.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen base: a title bar (activity_base) above the screen's data-bound layout, a view model
 * made from the second type argument, and the view model's UI requests carried out here.
 * Order in onCreate: initParam, views and view model, initData, initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    /**
     * Can be null; it is checked before the view model is set on it, so a layout without data
     * binding still shows.
     */
    protected V binding;
    protected VM viewModel;
    /**
     * Created before initParam so subclasses can request permissions from their very first hook.
     */
    protected RxPermissions permissions;
    protected RelativeLayout rlRoot;
    protected RelativeLayout rlLeft;
    protected ImageView ivBack;
    protected TextView tv_title;
    protected RelativeLayout rlRight;
    protected TextView tvRight;
    /**
     * At most one loading dialog is tracked; showDialog replaces it and dismissDialog closes it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        permissions = new RxPermissions(this);
        // Runs before any view exists, so overrides must not touch binding, viewModel or the
        // title-bar fields yet.
        initParam();
        setContentView(R.layout.activity_base);
        rlRoot = findViewById(R.id.rlRoot);
        rlLeft = findViewById(R.id.rlLeft);
        ivBack = findViewById(R.id.ivBack);
        tv_title = findViewById(R.id.tv_title);
        rlRight = findViewById(R.id.rlRight);
        tvRight = findViewById(R.id.tvRight);
        // The whole left area, not only the back icon, closes the screen.
        rlLeft.setOnClickListener(v -> finish());
        FrameLayout content = findViewById(R.id.base_content);
        // The layout id comes from the subclass; attachToRoot is true, so the inflated view is
        // added straight into the base_content frame.
        binding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(savedInstanceState), content, true);
        // getClass() is the concrete subclass, so its declared type arguments decide the view
        // model type; the provider returns the same instance for this activity across
        // configuration changes.
        viewModel = createViewModel(this, getClass(), getApplication());
        if (binding != null) {
            // The id must be the variable name declared in the subclass layout, or the view model
            // is never set on it.
            binding.setVariable(initVariableId(), viewModel);
            // Without a lifecycle owner, LiveData used in layout expressions would not update the
            // views.
            binding.setLifecycleOwner(this);
        }
        // The observers are tied to this activity's lifecycle, so requests are carried out only
        // while it is at least started and are dropped with it on destroy.
        observeUiChanges(this, viewModel, new UiHost() {
            @Override
            public void showDialog(String title) {
                BaseActivity.this.showDialog(title);
            }

            @Override
            public void dismissDialog() {
                BaseActivity.this.dismissDialog();
            }

            @Override
            public void startActivity(Class<?> clz, Bundle bundle) {
                BaseActivity.this.startActivity(clz, bundle);
            }

            @Override
            public void finish() {
                BaseActivity.this.finish();
            }
        });
        // Called after the view model and its observers exist, so initData may already fire UI
        // requests.
        initData();
        initViewObservable();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void showDialog() {
        // Default loading message when no title is given.
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // The old dialog is closed before being replaced, so a second call does not leave an
        // unreachable dialog on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = createLoadingDialog(this, title);
        dialog.show();
    }

    public void dismissDialog() {
        // A no-op when no dialog was ever shown or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Colours the status bar. */
    public void setStatusBar(int color) {
        // The translucent flag is cleared and the system-bar-background flag set because
        // setStatusBarColor has no visible effect without them.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
    }

    /** Hides the title bar and the status bar. */
    public void setFullScreen() {
        rlRoot.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the window goes keeps it from outliving the activity.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * The four UI actions a host carries out for a view model, so activity and fragment share one
     * observeUiChanges.
     */
    interface UiHost {
        void showDialog(String title);

        void dismissDialog();

        void startActivity(Class<?> clz, Bundle bundle);

        void finish();
    }

    /** Carries out the view model's UI requests while owner is started. */
    @SuppressWarnings("unchecked")
    static void observeUiChanges(LifecycleOwner owner, BaseViewModel<?> vm, UiHost host) {
        BaseViewModel.UIChangeLiveData uc = vm.getUC();
        uc.showDialogEvent.observe(owner, host::showDialog);
        // The Boolean payloads of dismiss and finish carry no meaning; only the arrival of a value
        // counts.
        uc.dismissDialogEvent.observe(owner, b -> host.dismissDialog());
        uc.startActivityEvent.observe(owner, s -> {
            // The flag is checked and set before starting, so the same request delivered again is
            // ignored.
            if (!s.handled) {
                s.handled = true;
                host.startActivity(s.clz, s.bundle);
            }
        });
        uc.finishEvent.observe(owner, b -> host.finish());
    }

    /** The view model class is the second type argument of the nearest generic superclass. */
    @SuppressWarnings("unchecked")
    static <T extends BaseViewModel> T createViewModel(ViewModelStoreOwner owner, Class<?> cls, android.app.Application app) {
        // Stays the default when no usable type argument is found.
        Class<?> vmClass = BaseViewModel.class;
        // Walks up from the concrete class; for a subclass declared as extends
        // BaseActivity<SomeBinding, SomeViewModel>, the first step already finds SomeViewModel.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // The first parameterized superclass met must have at least two type arguments,
                // with the view model second.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (arg instanceof ParameterizedType) {
                    // A generic view model type such as SomeViewModel<M> is reduced to its raw
                    // class.
                    arg = ((ParameterizedType) arg).getRawType();
                }
                // A type variable, as in a still-generic intermediate subclass, is not a Class and
                // leaves the default.
                if (arg instanceof Class) {
                    vmClass = (Class<?>) arg;
                }
                // Only the nearest parameterized superclass is consulted, even when its argument
                // was unusable.
                break;
            }
        }
        // AndroidViewModelFactory builds the class through its single Application constructor,
        // which BaseViewModel provides.
        return (T) new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get((Class<BaseViewModel>) vmClass);
    }

    static Dialog createLoadingDialog(Context context, String title) {
        // 16 dp in pixels; at density 2.0 this gives 32 px of padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText(title);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        // Not cancelable, so back and outside touches leave it open; only dismissDialog closes it.
        return new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
    }
}

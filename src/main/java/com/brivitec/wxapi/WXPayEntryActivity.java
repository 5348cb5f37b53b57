/*
 * Handles WeChat pay results: the shared AppApplication.mWXapi reads each delivered intent, from
 * launch or a reused instance, and calls onReq or onResp back here. Each of those callbacks closes
 * the screen.
 */
package com.brivitec.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivitec.healthyelders.activity.CreateOrderSuccessActivity;
import com.brivitec.healthyelders.app.AppApplication;
import com.brivitec.healthyelders.bean.StringEventBean;
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat pay answer: success is posted as "wxPaySuccess" on RxBus and, for an order (its code in extData), opens the
 * order's success screen; anything else is toasted.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.mWXapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AppApplication.mWXapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getDefault().post(new StringEventBean("wxPaySuccess"));
            // On ERR_OK the response is cast to PayResp, so this path expects only pay responses
            // to arrive here; extData carries the order code.
            String orderCode = ((PayResp) resp).extData;
            // A null or empty extData posts only the bus event and opens no success screen.
            if (!TextUtils.isEmpty(orderCode)) {
                startActivity(new Intent(this, CreateOrderSuccessActivity.class).putExtra("orderCode", orderCode));
            }
        } else {
            // A user cancel and every other error code get different toasts, and neither posts a
            // bus event.
            Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}

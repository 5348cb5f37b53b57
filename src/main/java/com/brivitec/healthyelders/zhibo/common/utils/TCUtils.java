package com.brivitec.healthyelders.zhibo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.brivitec.healthyelders.activity.SelectLoginActivity;

public class TCUtils {

    /**
     * Tells the user the account was logged in on another device and opens the login screen as a
     * new task; the caller finishes itself.
     */
    public static void showKickOut(Activity activity) {
        Context app = activity.getApplicationContext();
        Toast.makeText(app, "您的账号已在其他设备登录，请重新登录", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(app, SelectLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

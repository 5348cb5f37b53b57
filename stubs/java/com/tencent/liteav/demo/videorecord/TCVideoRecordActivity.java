// Stand-in for the LiteAV UGC record screen: "records" a small placeholder file, publishes it to the backend's talent store as the UGC publish step does, and returns its path (extra "path").
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.utils.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TCVideoRecordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getFilesDir(), "record_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            // No recording screen appears: the path is returned as soon as the file is written,
            // and the activity closes once the upload answers or fails, whatever the reply's
            // status.
            setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file)).build();
        new OkHttpClient().newCall(new Request.Builder().url(RetrofitClient.baseUrl + "app/talent/upload")
                .header("token", Constant.getToken()).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(TCVideoRecordActivity.this::finish);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                runOnUiThread(TCVideoRecordActivity.this::finish);
            }
        });
    }
}

/*
 * Loads the bundled video feed from a JSON asset with Gson. The asset is decoded as UTF-8, and
 * try-with-resources closes the reader on every path.
 */
package com.brivitec.healthyelders.tikTok;

import android.content.Context;

import com.brivitec.healthyelders.bean.TiktokBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * Reads the TiktokBean list from assets/tiktok_data.json; an absent or unreadable file gives an empty list.
     */
    public static List<TiktokBean> getTiktokDataFromAssets(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("tiktok_data.json"), StandardCharsets.UTF_8)) {
            List<TiktokBean> list = new Gson().fromJson(reader, new TypeToken<List<TiktokBean>>() {}.getType());
            // Gson returns null for an empty document, so that case also gives an empty list.
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            // Any failure, malformed JSON included, ends in an empty list rather than an error.
            return new ArrayList<>();
        }
    }
}

/*
 * Reads a text file from the app's assets into one string by concatenating its lines. Line breaks
 * are dropped, and on IOException the lines read so far are returned.
 */
package com.brivitec.healthyelders.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class GetJsonDataUtil {
    /**
     * 读取assets中的json文件内容为String
     */
    fun getJson(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            // A null fileName throws NullPointerException here, which the IOException catch does
            // not handle.
            val json = BufferedReader(
                InputStreamReader(
                    context.assets.open(fileName!!)
                )
            )
            var line: String?
            while (json.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}

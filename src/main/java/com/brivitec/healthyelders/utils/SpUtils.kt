package com.brivitec.healthyelders.utils

import android.content.Context
import com.google.gson.Gson

/**
 * Each key gets its own preferences file named after the key and is stored under that same key
 * inside it.
 */
object SpUtils {
    /**
     * 存储对象
     *
     * @param index   存储的id 作为key
     * @param context 上下文
     * @param obj     要存的对象
     */
    fun putObject(index: String, context: Context, obj: Any?) {
        // Storing null removes the stored value rather than writing a "null" string.
        if (null == obj) {
            clear(index, context)
            return
        }
        val json = Gson().toJson(obj)
        putString(index, context, json)
    }

    /**
     * 获取存储的Object对象
     *
     * @param context 上下文
     * @param index   存储时的id
     * @param clazz   其存储的类型
     * @return
     */
    fun <T : Any?> getObject(index: String, context: Context, clazz: Class<T>): T? {
        // A missing key or JSON that Gson cannot map to clazz both give null.
        val json = getString(index, context, null) ?: return null
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 存储String类型的数据
     *
     * @param index   存储的id 作为key
     * @param context 上下文
     * @param value   要存的值
     */
    fun putString(index: String, context: Context, value: String) {
        val sp = context.getSharedPreferences(index, Context.MODE_PRIVATE)
        val edit = sp.edit()
        edit.putString(index, value)
        // apply writes to disk asynchronously, but a read right after it in this process already
        // sees the new value.
        edit.apply()
    }

    /**
     * 获取存储String类型的数据
     *
     * @param index      存储的id  作为key
     * @param context    上下文
     * @param defultData 默认值
     * @return
     */
    fun getString(index: String, context: Context, defultData: String?): String? {
        val sp = context.getSharedPreferences(index, Context.MODE_PRIVATE)
        return sp?.getString(index, defultData)
    }

    /**
     * 清除数据
     *
     * @param index id
     */
    fun clear(index: String, context: Context) {
        val sp = context.getSharedPreferences(index, Context.MODE_PRIVATE)
        val edit = sp.edit()
        // Clearing the whole file removes only this key, since each file holds a single key.
        edit.clear()
        edit.apply()
    }


    /**
     * 存储boolean
     *
     * @param index    存储的id  作为key
     * @param context  上下文
     * @param value    要存储的数据
     */
    fun putBoolean(index: String, context: Context, value: Boolean) {
        val sp = context.getSharedPreferences(index, Context.MODE_PRIVATE)
        val edit = sp.edit()
        edit.putBoolean(index, value)
        edit.apply()
    }

    /**
     * 获取
     *
     * @param index   存储的id  作为key
     * @param context 上下文
     * @return
     */
    fun getBoolean(index: String, context: Context, defValue: Boolean): Boolean? {
        val sp = context.getSharedPreferences(index, Context.MODE_PRIVATE)
        // Reading a key that was stored with another type throws ClassCastException.
        return sp?.getBoolean(index, defValue)
    }

    /**
     * 存储int
     *
     * @param index   存储的id  作为key
     * @param context 上下文
     * @param value   要存储的值
     */
    fun putInt(index: String, context: Context, value: Int) {
        val sp = context.getSharedPreferences(index, Context.MODE_PRIVATE)
        val edit = sp.edit()
        edit.putInt(index, value)
        edit.apply()
    }

    /**
     * 获取int值
     *
     * @param index      存储的id  作为key
     * @param context    上下文
     * @param defultData 默认值
     * @return
     */
    fun getInt(index: String, context: Context, defultData: Int): Int? {
        val sp = context.getSharedPreferences(index, Context.MODE_PRIVATE)
        return sp?.getInt(index, defultData)
    }
}

/*
 * Converts objects to and from JSON through one Gson instance that is created on first use. It
 * also reads an asset file as UTF-8 text and hands that text to a callback.
 */
package app.util

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.InputStreamReader

object JsonUtils {
    private var gson: Gson? = null

    @JvmStatic
    fun <T> fromJson(json: String?, tClass: Class<T>): T? {
        // Stays null when parsing throws JsonSyntaxException; the error is logged and not
        // rethrown.
        var bean: T? = null
        try {
            if (getGson() != null) {
                bean = gson!!.fromJson(json, tClass)
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            Log.e("JSONUtils", "数据解析异常")
        }
        return bean
    }

    @JvmStatic
    fun toJson(bean: Any?): String? {
        var json: String? = null
        if (getGson() != null) {
            json = gson!!.toJson(bean)
        }
        return json
    }

    /**
     * Creates the Gson once and then reuses it, so after this call the gson field is never null
     * for the callers' `!!`.
     */
    private fun getGson(): Gson? {
        if (gson == null) {
            gson = Gson()
        }
        return gson
    }

    // 读取 assets 文件内容，关闭流后交给 callback
    @JvmStatic
    inline fun <R> readAssetAsString(context: Context, fileName: String, callback: (String) -> R): R {
        // Both use blocks close the buffered and raw streams before the callback runs.
        val text = context.assets.open(fileName).use {
            it.buffered().use { bf ->
                InputStreamReader(bf, Charsets.UTF_8).readText()
            }
        }
        return callback(text)
    }
}

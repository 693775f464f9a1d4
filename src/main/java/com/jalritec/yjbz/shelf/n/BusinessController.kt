/*
 * getInstance builds one shared instance on first use and reuses it. It wraps a Retrofit API for
 * wallpapers, categories and media link info. The fetch methods return Calls that have not
 * started, and callers enqueue them. It also builds the local file paths, and it stores the
 * live-wallpaper video path in SPUtils, which VideoWallpaperService reads back through
 * getWallPaperPath.
 */
package com.jalritec.yjbz.shelf.n

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.home.CategoryBean
import com.jalritec.yjbz.shelf.home.HomeItemBean
import com.jalritec.yjbz.shelf.home.WallPaperBean
import com.jalritec.yjbz.shelf.mine.MediaLinkInfo
import com.jalritec.yjbz_base.h.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.File

/** The backend: its address is the string resource base_url. */
class BusinessController private constructor(baseUrl: String) {

    /**
     * Retrofit builds this interface. Each method is a GET, and its parameters become query
     * parameters.
     */
    interface Api {
        @GET("wallpapers")
        fun homeItems(
            @Query("categoryId") categoryId: Int, @Query("page") page: Int,
            @Query("pageSize") pageSize: Int, @Query("skip") skip: Int
        ): Call<BaseResponse<ArrayList<HomeItemBean>>>

        @GET("categories")
        fun categories(@Query("parentId") parentId: Int): Call<BaseResponse<List<CategoryBean>>>

        @GET("mediaLink")
        fun mediaLinkInfo(): Call<BaseResponse<MediaLinkInfo>>
    }

    /**
     * The callback executor posts every reply to a main-looper Handler, so callbacks may touch
     * views. Gson fills BaseResponse from the JSON. Retrofit's baseUrl rejects an address that
     * does not end in a slash.
     */
    private val api: Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    /**
     * skip goes out as its own query parameter, next to page and pageSize.
     */
    fun fetchHomeItems(categoryId: Int, page: Int, pageSize: Int, skip: Int) = api.homeItems(categoryId, page, pageSize, skip)

    fun fetchCategories(id: Int) = api.categories(id)

    fun fetchMediaLinkInfo() = api.mediaLinkInfo()

    /** Where a wallpaper is downloaded to be set. */
    fun getWallPaperApkPath(context: Context, item: WallPaperBean): String =
        File(context.getExternalFilesDir("wallpaper") ?: context.filesDir, "wallpaper_${item.id}").path

    /** Where the preview video of an item is kept. */
    fun getCacheFilePath(context: Context, item: WallPaperBean): String =
        File(File(context.cacheDir, "video"), "video_${item.id}").path

    /** Keeps the video the live wallpaper plays; false when there is no such file. */
    fun setWallPaperPath(context: Context, item: WallPaperBean, path: String): Boolean {
        // If the file does not exist, nothing is stored. Otherwise the new path replaces the one
        // saved before.
        if (!File(path).exists()) return false
        SPUtils.getInstance().put(VIDEO_WALLPAPER_PATH, path)
        return true
    }

    /**
     * This returns the "" default until setWallPaperPath has stored a path.
     */
    fun getWallPaperPath(): String = SPUtils.getInstance().getString(VIDEO_WALLPAPER_PATH, "")

    companion object {
        private const val VIDEO_WALLPAPER_PATH = "video_wallpaper_path"
        private var instance: BusinessController? = null

        // Instance built from the app's base_url string resource on first call.
        @JvmStatic
        fun getInstance(): BusinessController =
            instance ?: BusinessController(Utils.getApp().getString(R.string.base_url)).also { instance = it }
    }
}

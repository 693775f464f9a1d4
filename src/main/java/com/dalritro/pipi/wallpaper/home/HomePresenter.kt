/*
 * Turns a Retrofit category request into HomeView calls. BusinessController's Retrofit posts
 * callbacks to the main looper, so the view is called on the main thread.
 */
package com.dalritro.pipi.wallpaper.home

import com.jalritec.yjbz.shelf.home.CategoryBean
import com.jalritec.yjbz.shelf.n.BusinessController
import com.jalritec.yjbz_base.h.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.HomeView

class HomePresenter(private val view: HomeView) {

    /** The categories under [parentId]; a failed request or a reply without data goes to onLoadError. */
    fun requestCategories(parentId: Int) {
        BusinessController.getInstance().fetchCategories(parentId)
            .enqueue(object : Callback<BaseResponse<List<CategoryBean>>> {
                override fun onResponse(
                    call: Call<BaseResponse<List<CategoryBean>>>,
                    response: Response<BaseResponse<List<CategoryBean>>>
                ) {
                    val list = response.body()?.data
                    // A successful HTTP reply can still fail here: for example, 200 with data null
                    // gives onLoadError(200). The list is copied into an ArrayList because
                    // showCategories takes that type.
                    if (list == null) view.onLoadError(response.code()) else view.showCategories(ArrayList(list))
                }

                override fun onFailure(call: Call<BaseResponse<List<CategoryBean>>>, t: Throwable) {
                    // -1 stands for a request that got no HTTP reply at all.
                    view.onLoadError(-1)
                }
            })
    }
}

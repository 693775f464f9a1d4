/*
 * Fetches a category list and pages of wallpapers through BusinessController's asynchronous calls
 * and exposes the results as LiveData for observers. Each load method enqueues a request, and its
 * response callback sets the matching LiveData. Wallpaper results carry the category id they were
 * requested for, so observers can tell which request a result belongs to.
 */
package com.jalritec.yjbz.shelf.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalritec.yjbz.shelf.n.BusinessController
import com.jalritec.yjbz_base.h.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeViewModel : ViewModel() {

    val categoryList = MutableLiveData<List<CategoryBean>>()

    val wallPapers = MutableLiveData<CategoryWallPapers>()

    /**
     * Pairs a page of wallpapers with its requested category, since results for different
     * categories all arrive on the same wallPapers LiveData.
     */
    data class CategoryWallPapers(val categoryId: Int, val list: ArrayList<WallPaperBean>)

    fun loadWallPapers(categoryId: Int, page: Int, pageSize: Int = 10, skip: Int = 0) {
        BusinessController.getInstance()
            .fetchHomeItems(categoryId, page, pageSize, skip)
            .enqueue(object : Callback<BaseResponse<ArrayList<HomeItemBean>>> {
                override fun onResponse(
                    call: Call<BaseResponse<ArrayList<HomeItemBean>>>,
                    response: Response<BaseResponse<ArrayList<HomeItemBean>>>
                ) {
                    val list = response.body()?.data ?: ArrayList()
                    // Keeps only items of type 0 with non-null data and unwraps them; for example,
                    // items (0,A), (1,B), (0,null) give [A].
                    val wallPaperList =
                        list.filter { it.type == 0 && it.data != null }.map { it.data!! }
                    wallPapers.value =
                        CategoryWallPapers(
                            categoryId,
                            ArrayList<WallPaperBean>().apply { addAll(wallPaperList) })
                }

                override fun onFailure(
                    call: Call<BaseResponse<ArrayList<HomeItemBean>>>,
                    t: Throwable
                ) {
                }
            })
    }

    fun loadCategories(categoryId: Int) {
        BusinessController.getInstance().fetchCategories(categoryId)
            .enqueue(object : Callback<BaseResponse<List<CategoryBean>>> {
                override fun onResponse(
                    call: Call<BaseResponse<List<CategoryBean>>>,
                    response: Response<BaseResponse<List<CategoryBean>>>
                ) {
                    // A null body or null data publishes an empty list rather than null.
                    categoryList.value = response.body()?.data ?: emptyList()
                }

                override fun onFailure(
                    call: Call<BaseResponse<List<CategoryBean>>>,
                    t: Throwable
                ) {
                }
            })
    }

}

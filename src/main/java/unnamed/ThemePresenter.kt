package unnamed

import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.jalritec.yjbz.shelf.n.BusinessController
import com.jalritec.yjbz_base.h.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThemePresenter {

    private var view: ThemeView? = null

    fun attachView(view: ThemeView) {
        this.view = view
    }

    /** The theme tabs are the backend's categories under [THEME_PARENT_ID]; a failure shows none. */
    fun loadData() {
        BusinessController.getInstance().fetchCategories(THEME_PARENT_ID)
            .enqueue(object : Callback<BaseResponse<List<ThemeTabBean>>> {
                override fun onResponse(
                    call: Call<BaseResponse<List<ThemeTabBean>>>,
                    response: Response<BaseResponse<List<ThemeTabBean>>>
                ) {
                    response.body()?.data?.let { view?.showThemeTabs(ArrayList(it)) }
                }

                override fun onFailure(call: Call<BaseResponse<List<ThemeTabBean>>>, t: Throwable) {
                }
            })
    }

    companion object {
        /** Chosen here: the stub backend keeps the theme tabs under this parent. */
        const val THEME_PARENT_ID = 4
    }
}

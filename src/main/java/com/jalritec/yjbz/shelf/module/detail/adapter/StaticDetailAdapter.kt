/*
 * Shows wallpaper items on a detail page and, on a debounced tap, downloads the resized image,
 * then lets the user choose where to apply it. Control runs from convert to downloadWallpaper,
 * then through the FileDownloader callback to showWallpaperOptions and finally
 * setWallpaperFromFile. Each slow step is covered by a loading popup that neither an outside touch
 * nor the back button can dismiss. The index picked in the option list selects lock screen, home
 * screen or both, and that list only appears on API level N or later.
 */
package com.jalritec.yjbz.shelf.module.detail.adapter

import android.app.WallpaperManager
import android.graphics.Rect
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.home.WallPaperBean
import com.jalritec.yjbz.shelf.n.BusinessController
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileInputStream
import app.media.gallery.Callback
import app.media.gallery.FileDownloader
import com.base.media.image.loader.load
import com.base.media.image.loader.loadWithPlaceholder
import unnamed.StringDecoder as StringLookup

class StaticDetailAdapter :
    BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.layout_wallpaper_detail_4_static) {

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        val imgView = holder.itemView.findViewById<ImageView>(R.id.ivDetail)
        imgView.load(item.wallpaperImg)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
        val avatarView = holder.itemView.findViewById<CircleImageView>(R.id.ivAuthor)
        // A missing author falls back to an empty URL, so the loader shows the default author icon
        // in both of its placeholder roles.
        val avatarUrl = item.author?.headUrl ?: ""
        avatarView.loadWithPlaceholder(
            avatarUrl,
            R.mipmap.img_author_icon_default,
            R.mipmap.img_author_icon_default
        )
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text = item.author?.name ?: ""
        // Debouncing stops repeated taps from starting several downloads and stacking loading
        // popups for the same item.
        ClickUtils.applySingleDebouncing(holder.itemView.findViewById<TextView>(R.id.tvSet)) {
            downloadWallpaper(item)
        }
    }

    /**
     * The download runs asynchronously, so the returned true only means it was started, not that
     * it succeeded.
     */
    private fun downloadWallpaper(item: WallPaperBean): Boolean {
        // The target path comes from BusinessController for this item, and the callback's path is
        // what later gets applied.
        val wallpaperPath =
            BusinessController.getInstance().getWallPaperApkPath(context, item)
        val popup =
            XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asLoading(StringLookup.decode("yLuQ2IqP3Iuc"))
        popup.show()
        // The download uses reSizeImg, not the wallpaperImg shown in the list, so the applied
        // image can differ from the one on screen.
        FileDownloader.download(item.reSizeImg, wallpaperPath, object : Callback<String> {
            override fun onFail() {
                popup.dismiss()
                ToastUtils.showShort(StringLookup.decode("yJKx142K3Iu63JCM1ZSG2oyW"))
            }

            override fun onProgress(progress: Int, total: Int) {

            }

            // Below API level N the popup is dismissed and nothing else happens, because
            // showWallpaperOptions requires N.
            override fun onSuccess(path: String) {
                popup.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showWallpaperOptions(path)
                }
            }
        })
        return true
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun showWallpaperOptions(path: String) {
        // The three entries map by index to the cases in setWallpaperFromFile: 0 lock screen, 1
        // home screen, 2 both.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .borderRadius(XPopupUtils.dp2px(context, 15f).toFloat())
            .asBottomList(
                StringLookup.decode("xZ6H2be73riY3IOP142Z16SJ162C"), arrayOf(
                StringLookup.decode("xZ+O1I+I0aew0Zy+1ZO21YKL"),
                StringLookup.decode("xZ+O1I+I3pK93bCT1ZO21YKL"),
                StringLookup.decode("yKG81qCE0J2P05Cf")
            )
            ) { position, _ ->
                ThreadUtils.runOnUiThreadDelayed(
                    {
                        // This runs about 1000 ms after the choice. The wallpaper is then set
                        // synchronously on the UI thread, between showing and dismissing this
                        // loading popup.
                        val popup =
                            XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                .isDestroyOnDismiss(true)
                                .asLoading(StringLookup.decode("xZ+O14qc3Iuc"))
                        popup.show()
                        // The result is false only when the downloaded file no longer exists.
                        // Exceptions thrown by setStream are not caught here.
                        val isSuccess = setWallpaperFromFile(path, position)
                        popup.dismiss()
                        if (isSuccess) {
                            ToastUtils.showShort(StringLookup.decode("xZ+O14qc3ruh0aeu"))
                        } else {
                            ToastUtils.showShort(StringLookup.decode("xZ+O14qc3ZeA3JmU34y72peE1pyg1KC+3rW1256h"))
                        }
                    },
                    1000
                )
            }.show()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun setWallpaperFromFile(path: String, position: Int): Boolean {
        val file = File(path)
        if (file.exists()) {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight)
            val inputStream = FileInputStream(file)
            // Any other position matches no case, sets nothing, and still returns true.
            when (position) {
                0 -> wallpaperManager.setStream(
                    inputStream,
                    Rect(0, 0, screenWidth, screenHeight),
                    false,
                    WallpaperManager.FLAG_LOCK
                )

                1 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setStream(
                            inputStream,
                            Rect(0, 0, screenWidth, screenHeight),
                            false,
                            WallpaperManager.FLAG_SYSTEM
                        )
                    } else {
                        wallpaperManager.setStream(inputStream)
                    }
                }

                2 -> {
                    // Lock screen first, then the home screen
                    wallpaperManager.setStream(
                        inputStream,
                        Rect(0, 0, screenWidth, screenHeight),
                        false,
                        WallpaperManager.FLAG_LOCK
                    )
                    // The stream has been read by the first setStream, so it is closed here. The
                    // recursive call with position 1 opens a fresh stream for the home screen and
                    // supplies the result.
                    inputStream.close()
                    return setWallpaperFromFile(path, 1)
                }
            }
            inputStream.close()
            return true
        }
        return false
    }

}

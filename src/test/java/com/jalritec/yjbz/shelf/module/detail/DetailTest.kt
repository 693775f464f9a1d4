package com.jalritec.yjbz.shelf.module.detail

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalritec.yjbz.shelf.Backend
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.home.CategoryBean
import com.jalritec.yjbz.shelf.home.HomeItemFragment
import com.jalritec.yjbz.shelf.home.WallPaperBean
import com.jalritec.yjbz.shelf.host
import com.jalritec.yjbz.shelf.module.detail.adapter.DynamicDetailAdapter
import com.jalritec.yjbz.shelf.module.detail.adapter.StaticDetailAdapter
import com.jalritec.yjbz.shelf.n.BusinessController
import com.jalritec.yjbz.shelf.shownPopup
import com.jalritec.yjbz.shelf.waitFor
import com.google.android.exoplayer2.Player
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import com.lxj.xpopup.impl.BottomListPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.up()
        FileDownloader.setup(app)
    }

    /** Loads a category page of Home and taps its first wallpaper; returns DetailActivity's intent. */
    private fun openFromHome(categoryId: Int): Intent {
        val page = host(HomeItemFragment().withCategory(CategoryBean().apply { id = categoryId }))
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvList)
        assertTrue(waitFor { list.childCount > 0 })
        list.getChildAt(0).performClick()
        return shadowOf(page.requireActivity()).nextStartedActivity
    }

    /** Taps "set" on the first item; the download runs in FileDownloader's service, started as the system would. */
    private fun tapSet(list: RecyclerView, done: () -> Boolean) {
        assertTrue(waitFor { list.childCount > 0 })
        list.getChildAt(0).findViewById<TextView>(R.id.tvSet).performClick()
        val service = waitForService()
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, service).create().startCommand(0, 1)
        assertTrue(waitFor(condition = done))
    }

    private fun waitForService(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedService?.also { intent = it } != null }
        return intent ?: Intent(app, FileDownloadService.SharedMainProcessService::class.java)
    }

    @Test
    fun videoWallpaperDownloadsAndOpensTheLiveWallpaperChooser() {
        val intent = openFromHome(10)
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        val activity = controller.get()
        // Left while the video still loads, it stays paused once ready; back on screen it plays.
        val player = (activity.findViewById<RecyclerView>(R.id.rvList).adapter as DynamicDetailAdapter).player
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        controller.pause().stop()
        assertTrue(waitFor { player.playbackState == Player.STATE_READY })
        assertFalse(player.playWhenReady)
        controller.start().resume()
        assertTrue(player.isPlaying)
        val chooser = { shadowOf(activity).nextStartedActivityForResult }
        var started: Intent? = null
        tapSet(activity.findViewById(R.id.rvList)) { chooser()?.intent?.takeIf { it.component == null }?.also { started = it } != null }
        val component = started!!.extras!!.keySet().map { started!!.extras!!.get(it) }.filterIsInstance<ComponentName>().single()
        assertEquals(VideoWallpaperService::class.java.name, component.className)
        val wallpaper = File(BusinessController.getInstance().getWallPaperPath())
        assertTrue(wallpaper.path.endsWith("wallpaper_101") && wallpaper.length() > 0)
    }

    @Test
    fun staticWallpaperIsSetOnLockHomeOrBoth() {
        val manager = WallpaperManager.getInstance(app)
        val expected = listOf(
            listOf(true, false), // lock screen
            listOf(false, true), // home screen
            listOf(true, true)   // both
        )
        for ((choice, screens) in expected.withIndex()) {
            org.robolectric.shadows.ShadowWallpaperManager.reset()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val adapter = StaticDetailAdapter()
            val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
            activity.setContentView(list)
            adapter.setList(listOf(WallPaperBean(1).apply {
                id = 300 + choice; reSizeImg = "http://127.0.0.1:8087/files/teal.gif"
            }))
            tapSet(list) { shownPopup(BottomListPopupView::class.java) != null }
            shownPopup(BottomListPopupView::class.java)!!.list.getChildAt(1 + choice).performClick()
            ShadowLooper.idleMainLooper(1_100, TimeUnit.MILLISECONDS)
            assertEquals(screens, listOf(WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM).map { shadowOf(manager).getBitmap(it) != null })
        }
    }
}

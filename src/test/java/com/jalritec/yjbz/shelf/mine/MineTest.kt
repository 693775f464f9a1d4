package com.jalritec.yjbz.shelf.mine

import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.jalritec.yjbz.shelf.Backend
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.dialog.ExitDialog
import com.jalritec.yjbz.shelf.home.HomeActivity
import com.jalritec.yjbz.shelf.host
import com.jalritec.yjbz.shelf.shownPopup
import com.jalritec.yjbz.shelf.waitFor
import com.jalritec.yjbz.shelf.web.WebViewActivity
import com.jalritec.yjbz_base.dialog.Before2RequestPermissionDialog
import com.jalritec.yjbz_base.dialog.RequestPermissionDialog
import com.jalritec.yjbz_base.helper.PermissionHelper
import com.lxj.xpopup.impl.LoadingPopupView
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
import org.robolectric.shadows.ShadowToast
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Backend.up()

    private fun mine(): Pair<FragmentActivity, View> {
        val fragment = host(MineFragment())
        return fragment.requireActivity() to fragment.requireView()
    }

    @Test
    fun agreementAndPrivacyOpenTheirPages() {
        val (activity, view) = mine()
        for ((row, page) in listOf(R.id.clAgreement to "agreement.html", R.id.clPrivacy to "privacy.html")) {
            view.findViewById<View>(row).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component?.className)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals("file:///android_asset/$page", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    @Test
    fun settingsShowsTheToastOrOpensTheLinkAndClosesTheLoadingPopup() {
        val (activity, view) = mine()
        val settings = view.findViewById<View>(R.id.clSetting)
        settings.performClick()
        assertTrue(shownPopup(LoadingPopupView::class.java) != null)
        // The linked app is not installed: a toast, and the popup closes.
        assertTrue(waitFor { shownPopup(LoadingPopupView::class.java) == null })
        assertTrue(waitFor { ShadowToast.getLatestToast() != null })

        // With the linked app installed the link opens, carrying the key from the backend.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "Tl5dHkNXVlBUWlkfXV9VW1RWQEU=" })
        settings.performClick()
        var opened: android.content.Intent? = null
        assertTrue(waitFor { shadowOf(app).nextStartedActivity?.also { opened = it } != null })
        assertTrue(opened!!.dataString!!.endsWith("stub-customer"))

        // Without a reply the popup closes and nothing opens.
        Backend.down()
        try {
            settings.performClick()
            assertTrue(waitFor { shownPopup(LoadingPopupView::class.java) == null })
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            Backend.up()
        }

        // Leaving the screen before the reply: the popup closes, nothing opens and nothing fails.
        settings.performClick()
        activity.supportFragmentManager.run { beginTransaction().remove(fragments.single()).commitNow() }
        assertTrue(waitFor { shownPopup(LoadingPopupView::class.java) == null })
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun backOnHomeAsksAndQuitFinishes() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.onBackPressed()
        val dialog = shownPopup(ExitDialog::class.java)!!
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(shownPopup(ExitDialog::class.java) == null)
        assertFalse(home.isFinishing)

        home.onBackPressed()
        val exit = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            shownPopup(ExitDialog::class.java)!!.findViewById<View>(R.id.tvExit).performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(exit)
        }
        assertTrue(home.isFinishing)
    }

    @Test
    fun permissionHelperAsksInOrderAndDenies() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        val callback = object : PermissionHelper.PermissionCallback {
            override fun onGranted() { results += "granted" }
            override fun onDenied() { results += "denied" }
        }
        val noop = object : app.common.util.helper.Callback() {}
        // First time: the note before asking, then the system request, refused: denied.
        PermissionHelper.requestPermission4RW(activity, noop, callback)
        shownPopup(Before2RequestPermissionDialog::class.java)!!.findViewById<View>(R.id.tvKnow).performClick()
        assertEquals(listOf("denied"), results)
        // Refused again: the helper's own dialog; cancel denies, "settings" opens the app's settings page.
        PermissionHelper.requestPermission4RW(activity, noop, callback)
        shownPopup(Before2RequestPermissionDialog::class.java)!!.findViewById<View>(R.id.tvKnow).performClick()
        shownPopup(RequestPermissionDialog::class.java)!!.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(waitFor { results == listOf("denied", "denied") })
        PermissionHelper.requestPermission4RW(activity, noop, callback)
        shownPopup(RequestPermissionDialog::class.java)!!.findViewById<View>(R.id.tvSet).performClick()
        waitFor(100) { false }
        assertEquals(PermissionHelper.Codes.rwRequestCode, shadowOf(activity).nextStartedActivityForResult.requestCode)
        assertEquals(2, results.size)
    }
}

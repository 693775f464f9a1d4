/*
 * Drives a screen with three tappable rows: two open web pages in WebViewActivity, and the
 * clSetting row requests a MediaLinkInfo and hands its key to an external app. initData binds the
 * click handlers through requireView, so it must run once the fragment's view exists. The
 * clSetting path shows a loading popup and enqueues the BusinessController request. Either
 * callback dismisses the popup, and a successful one passes the key to launchApp. launchApp checks
 * that a package is installed and builds the URI that openUri starts as an activity.
 */
package com.jalritec.yjbz.shelf.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.n.BusinessController
import com.jalritec.yjbz.shelf.web.WebViewActivity
import com.jalritec.yjbz_base.h.BaseResponse
import com.jalritec.yjbz_utils.base.BaseFragment
import com.jalritec.yjbz_utils.base.constants.Tag

import unnamed.StringDecoder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_mine

    override fun initData() {
        super.initData()
        requireView().findViewById<ConstraintLayout>(R.id.clAgreement)
            .setOnClickListener(this::onAgreementClick)
        requireView().findViewById<ConstraintLayout>(R.id.clPrivacy)
            .setOnClickListener(this::onPrivacyClick)
        requireView().findViewById<ConstraintLayout>(R.id.clSetting)
            .setOnClickListener(this::onSettingClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onSettingClick(target: View) {
        // The popup is kept on dismiss and ignores taps outside it, so it stays up until one of
        // the two callbacks dismisses it.
        val loadingPopup = XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .asLoading()
            .setTitle("")
        loadingPopup.show()
        BusinessController.getInstance().fetchMediaLinkInfo()
            .enqueue(object : Callback<BaseResponse<MediaLinkInfo>> {
                override fun onResponse(
                    call: Call<BaseResponse<MediaLinkInfo>>,
                    response: Response<BaseResponse<MediaLinkInfo>>
                ) {
                    loadingPopup.dismiss()
                    // A missing body or null data ends here silently, after the popup has already
                    // been closed.
                    val mediaLink = response.body()?.data ?: return
                    // A null key is turned into an empty string and still appended to the link.
                    // A fragment that has left its screen meanwhile opens nothing.
                    launchApp(context ?: return, mediaLink.customerKey ?: "")
                }

                override fun onFailure(call: Call<BaseResponse<MediaLinkInfo>>, t: Throwable) {
                    loadingPopup.dismiss()
                }

            })
    }

    // Opens the link built from the key in the external app, or shows a toast when that app is missing.
    private fun launchApp(context: Context, appPackageName: String) {
        try {
            // The URI is opened only when the package named by this decoded string is installed;
            // any exception from the check or the launch is swallowed.
            if (AppUtils.isAppInstalled(StringDecoder.decode("Tl5dHkNXVlBUWlkfXV9VW1RWQEU="))) {
                openUri(
                    context,
                    StringDecoder.decode("QEBBX0dXVkBVX0xBWQoYHVpaS3VKVF5EGENVHEBGEkRCXApaTEdBER5wFQJxFwp1QFkDQEEeVF1VFgNyTlZZHVVbVhYDclxcFQJxQ0oWAnJLQ19dEgF8UkFECAMGQBIBfFJfUF9eWVQSAA5ZRFldblZCWF8dAHVDSFNRQF4XCgVaER51")
                            + appPackageName
                )
            } else {
                ToastUtils.showShort(StringDecoder.decode("xZ6H1Zm70JC0ZXw="))
            }
        } catch (e: Exception) {
        }
    }

    private fun openUri(context: Context, url: String) {
        try {
            val intent = Intent()
            intent.data = Uri.parse(url)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a Context that may not be an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures such as no app handling the URI are only logged, never rethrown.
            Tag.log(StringDecoder.decode("xYaD2Iqe3Zer0Yej1I2k14Sx1IyV"))
        }
    }

    private fun onAgreementClick(target: View) {
        // Without an attached context the tap does nothing.
        context?.let { c ->
            WebViewActivity.start(c, WebViewActivity.WebInfo.YONG_HU)
        }
    }

    private fun onPrivacyClick(target: View) {
        context?.let { c ->
            WebViewActivity.start(c, WebViewActivity.WebInfo.YIN_SI)
        }
    }
}

package com.jalritec.yjbz_base.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.jalritec.yjbz_base.dialog.Before2RequestPermissionDialog
import com.jalritec.yjbz_base.dialog.PermissionHintDialog
import com.jalritec.yjbz_base.dialog.RequestPermissionDialog
import java.lang.ref.WeakReference
import unnamed.StringDecoder
import app.common.util.helper.Callback
import com.lxj.xpopup.XPopup

/**
 * 权限请求辅助类
 */
object PermissionHelper {

    @JvmField
    val rwRequestCountKey = StringDecoder.decode("")
    @JvmField
    val requestCountKey = StringDecoder.decode("")

    private val maxRequestCount = if (RomUtils.isVivo()) 1 else 2

    // 当前显示的提示弹窗
    private var hintDialogRef: WeakReference<PermissionHintDialog>? = null

    object Codes {
        var rwRequestCode = 0x10001
        var requestCode = 0x10002
    }

    /**
     * 关闭之前的提示弹窗
     */
    private fun dismissHintDialog() {
        hintDialogRef?.get()?.dismiss()

    }


    /**
     * 显示说明弹窗
     */
    private fun showHintDialog(
        context: Context,
        message: String
    ) {
        // 使用弱引用，避免持有 Activity 引用导致内存泄漏
        dismissHintDialog()
        hintDialogRef = WeakReference(
            PermissionHintDialog(context, message)
        )

        XPopup.Builder(context)
            .maxWidth(0)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(hintDialogRef!!.get())
            .show()
    }

    /**
     * 显示自定义权限申请对话框
     */
    private fun showRequestDialog(
        activity: Activity,
        title: String,
        content: String,
        requestCode: Int,
        callback: PermissionCallback
    ) {
        RequestPermissionDialog.show(
            context = activity,
            title = title,
            info = content,
            callback = object : RequestPermissionDialog.PermissionCallback {
                override fun onConfirm() {
                    startPackageIntentForResult(activity, requestCode)
                }

                override fun onCancel() {
                    callback.onDenied()
                }
            }
        )
    }

    /**
     * 申请读写权限
     */
    fun requestPermission4RW(
        activity: Activity,
        callback: Callback,
        permissionCallback: PermissionCallback
    ) {
        val permissions = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        if (PermissionUtils.isGranted(permissions[0], permissions[1])) {
            permissionCallback.onGranted()
        } else if (getRwRequestCount() >= maxRequestCount) {
            // 超过最大申请次数，直接显示权限申请对话框
            showRequestDialog(
                activity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                Codes.rwRequestCode,
                permissionCallback
            )
        } else {
            doBefore2RequestPermission(activity) {

                // 第一次申请：显示提示弹窗
                showHintDialog(
                    activity,
                    StringDecoder.decode("")
                )
                PermissionUtils.permission(*permissions)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // 关闭之前弹出的说明弹窗
                            dismissHintDialog()
                            permissionCallback.onGranted()
                        }

                        override fun onDenied() {
                            // 关闭之前弹出的说明弹窗
                            dismissHintDialog()
                            incrementRwRequestCount()
                            when (getRwRequestCount()) {
                                1, 0 -> permissionCallback.onDenied()
                                else -> showRequestDialog(
                                    activity,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    Codes.rwRequestCode,
                                    permissionCallback
                                )
                            }
                        }
                    }).request()
            }
        }
    }


    /**
     * 申请权限
     */
    fun requestPermission(
        activity: Activity,
        callback: Callback,
        permissionCallback: PermissionCallback
    ) {
        val permission = StringDecoder.decode("")

        if (PermissionUtils.isGranted(permission)) {
            permissionCallback.onGranted()
        } else if (getRequestCount() >= maxRequestCount) {
            // 超过最大申请次数，直接显示权限申请对话框
            showRequestDialog(
                activity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                Codes.requestCode,
                permissionCallback
            )
        } else {
            // 第一次申请：显示提示弹窗
            showHintDialog(
                activity,
                StringDecoder.decode("")
            )

            PermissionUtils.permission(permission)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        dismissHintDialog()
                        permissionCallback.onGranted()
                    }

                    override fun onDenied() {
                        dismissHintDialog()
                        incrementRequestCount()
                        when (getRequestCount()) {
                            1, 0 -> permissionCallback.onDenied()
                            else -> showRequestDialog(
                                activity,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                Codes.requestCode,
                                permissionCallback
                            )
                        }
                    }
                }).request()
        }
    }



    /**
     * 请求前的提示
     */
    private fun doBefore2RequestPermission(activity: Activity, callback: (Boolean) -> Unit) {
        XPopup.Builder(activity)
            .asCustom(Before2RequestPermissionDialog(activity) { agree->
                 callback.invoke(agree)
            })
            .show()
    }

    /**
     * 获取读写权限申请次数
     */
    fun getRwRequestCount() = SPUtils.getInstance().getInt(rwRequestCountKey, 0)

    /**
     * 增加读写权限申请次数
     */
    fun incrementRwRequestCount() {
        val count = getRwRequestCount()
        SPUtils.getInstance().put(rwRequestCountKey, count + 1)
    }


    /**
     * 获取普通权限申请次数
     */
    fun getRequestCount() = SPUtils.getInstance().getInt(requestCountKey, 0)

    /**
     * 增加普通权限申请次数
     */
    fun incrementRequestCount() {
        val count = getRequestCount()
        SPUtils.getInstance().put(requestCountKey, count + 1)
    }

    /**
     * 以当前应用包名启动页面并等待结果
     */
    fun startPackageIntentForResult(activity: Activity, requestCode: Int) {
        try {
            val intent = Intent(StringDecoder.decode(""))
                .apply {
                    data = Uri.fromParts(StringDecoder.decode(""), activity.packageName, null)
                }
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 权限申请回调接口
     */
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }
}

package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringDecoder

//点击后打开指定链接的文本控件
class CaseNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private fun openLink() {
        //按指定的Uri启动页面
        val uri = Uri.parse(StringDecoder.decode(""))
        context.startActivity(Intent(StringDecoder.decode(""), uri))
    }

    //忽略外部传入的监听，点击时始终打开链接
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener { openLink() }
    }

    init {
        setOnClickListener(null)
    }

}

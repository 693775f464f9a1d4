// The view accessors that the Kotlin Android extensions plugin would make; it does not run here.
package kotlinx.android.synthetic.main.layout_exit_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalritec.yjbz.shelf.R

val View.imgClose: ImageView get() = findViewById(R.id.imgClose)
val View.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val View.tvExit: TextView get() = findViewById(R.id.tvExit)

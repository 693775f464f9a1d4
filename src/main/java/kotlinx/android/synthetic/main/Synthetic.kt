// The view accessors that the Kotlin Android extensions plugin would make; it does not run here.
@file:JvmName("ActivityDetailViews")
package kotlinx.android.synthetic.main.activity_detail

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalritec.yjbz.shelf.R

val Activity.rvList: RecyclerView get() = findViewById(R.id.rvList)
val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)

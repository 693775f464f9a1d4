// The view accessors that the Kotlin Android extensions plugin would make; it does not run here.
@file:JvmName("LayoutFragmentMagicViews")
package kotlinx.android.synthetic.main.layout_fragment_magic

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.google.android.material.tabs.TabLayout

val Fragment.magicTbHome: TabLayout get() = requireView().findViewById(R.id.magicTbHome)
val Fragment.categoryPopLayout: CategoryPopLayout get() = requireView().findViewById(R.id.categoryPopLayout)
val Fragment.vpHome: ViewPager2 get() = requireView().findViewById(R.id.vpHome)
val Fragment.clNoNetRoot: View get() = requireView().findViewById(R.id.clNoNetRoot)

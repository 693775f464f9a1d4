// The view accessors that the Kotlin Android extensions plugin would make; it does not run here.
@file:JvmName("FragmentThemeViews")
package kotlinx.android.synthetic.main.fragment_theme

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.google.android.material.tabs.TabLayout

val Fragment.imgThemePhoto: ImageView get() = requireView().findViewById(R.id.imgThemePhoto)
val Fragment.srlCustomize: View get() = requireView().findViewById(R.id.srlCustomize)
val Fragment.themeUseTheTutorial: View get() = requireView().findViewById(R.id.themeUseTheTutorial)
val Fragment.tbTheme: TabLayout get() = requireView().findViewById(R.id.tbTheme)
val Fragment.vpTheme: ViewPager2 get() = requireView().findViewById(R.id.vpTheme)

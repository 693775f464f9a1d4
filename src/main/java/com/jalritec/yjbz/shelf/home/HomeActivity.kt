/*
 * Runs a three-tab bottom navigation in which each tab shows its own fragment in R.id.container.
 * initListener builds one custom tab view per TabItem and styles them, with the first shown as
 * selected. The listener set up in initData restyles tabs as they are selected or unselected. On
 * selection it hides every fragment, then shows or adds the chosen tab's fragment under a tag.
 */
package com.jalritec.yjbz.shelf.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.dialog.ExitDialog
import com.jalritec.yjbz.shelf.mine.MineFragment
import com.jalritec.yjbz_utils.base.BaseActivity
import unnamed.StringDecoder
import com.lxj.xpopup.XPopup

class HomeActivity : BaseActivity() {

    /**
     * Each fragment instance is created once with the activity; the two icon resources are swapped
     * by updateTabState.
     */
    data class TabItem(val fragment: Fragment, val selectIcon: Int, val unSelectIcon: Int, val title: String)

    /**
     * List order sets tab positions, and updateTabState indexes this list by tab.position, so tabs
     * and items must stay in the same order and count.
     */
    private val tabItems = listOf(
        TabItem(HomeFragment().withShelfType(0), R.mipmap.ic_main_video_sel, R.mipmap.ic_main_video_normal, StringDecoder.decode("yLuY1rez")),
        TabItem(HomeFragment().withShelfType(1), R.mipmap.ic_main_static_sel, R.mipmap.ic_main_static_normal, StringDecoder.decode("xKyp1rez")),
        TabItem(MineFragment(), R.mipmap.ic_main_me_sel, R.mipmap.ic_main_me_normal, StringDecoder.decode("y7mh1622"))
    )

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initView() {

    }

    /**
     * Returns early for a tab without a custom view.
     */
    private fun updateTabState(tab: TabLayout.Tab, isSelected: Boolean) {
        val tabView = tab.customView ?: return
        val tabModel = tabItems[tab.position]
        // If the decoded colour string fails to parse, black is used for the selected tab and gray
        // otherwise.
        tabView.findViewById<TextView>(R.id.tvName).setTextColor(runCatching { Color.parseColor(if (isSelected) StringDecoder.decode("Dnd2AXEDfAIH") else StringDecoder.decode("DnAGAXEDfAIH")) }.getOrDefault(if (isSelected) Color.BLACK else Color.GRAY))
        tabView.findViewById<ImageView>(R.id.ivIcon).setImageResource(if (isSelected) tabModel.selectIcon else tabModel.unSelectIcon)
        if (isSelected){
            val transaction = supportFragmentManager.beginTransaction()
            // Hides every fragment the manager holds, not only those from tabItems.
            for (fragment in supportFragmentManager.fragments) {
                transaction.hide(fragment)
            }
            // Class name plus position keeps the two HomeFragment tabs apart, as in
            // "…HomeFragment_0" and "…HomeFragment_1", so a fragment already added under its tag
            // is shown instead of being added again.
            val tag = "${tabModel.fragment::class.java.name}_${tab.position}"
            val exist = supportFragmentManager.findFragmentByTag(tag)
            if (exist != null) {
                transaction.show(exist)
            } else {
                transaction.add(R.id.container, tabModel.fragment, tag).show(tabModel.fragment)
            }
            // Commits even after state has been saved, so this change can be lost.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun initData() {
        super.initData()
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                updateTabState(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab == null) return
                updateTabState(tab, false)
            }

            // Reselecting a tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }


    override fun initListener() {
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabItems.forEachIndexed { index, tabModel ->
            val tab = tabLayout.newTab()
            val tabView = LayoutInflater.from(this).inflate(R.layout.home_tab_item, null, false)
            tabView.findViewById<TextView>(R.id.tvName).text = tabModel.title
            tab.customView = tabView
            tabLayout.addTab(tab)
            // Only index 0 is styled as selected, which also adds and shows the first fragment.
            updateTabState(tab, index==0)
        }
    }

    override fun onBackPressed() {
        // Does not call super, so back press opens the exit dialog instead of finishing the
        // activity.
        XPopup.Builder(this).asCustom(ExitDialog(this)).show()

    }
}

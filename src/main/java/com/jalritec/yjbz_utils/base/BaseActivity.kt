package com.jalritec.yjbz_utils.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils

/**
 * Base for screens: inflates getLayoutId() in onCreate, runs the init hooks in a fixed order and
 * tracks live instances in a shared stack.
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Most recently created Activity sits at the end; entries are removed only in onDestroy,
         * so it also holds stopped ones.
         */
        private var activityStack = ArrayList<Activity>()

        /**
         * Replaces the whole shared list; Activities already tracked only in the old list are no
         * longer removed from the new one on destroy.
         */
        fun setActivityStack(activityStack: ArrayList<Activity>) {
            BaseActivity.activityStack = activityStack
        }

        fun getActivityStack(): ArrayList<Activity> {
            return activityStack
        }

        /** Get Top Activity */
        fun getTopActivity(): Activity? {
            // Empty stack gives null rather than an index error.
            return if (activityStack.size > 0) {
                activityStack[activityStack.size - 1]
            } else {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added before setContentView, so getTopActivity already returns this Activity while the
        // hooks below run.
        if (isStackEnabled()) activityStack.add(this)
        setContentView(getLayoutId())
        initView()
        initListener()
        initData()

        // Runs after initData, so subclasses can rely on views, listeners and data being set up
        // here.
        afterCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityStack.remove(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every onStart, so the transparent bar with dark icons comes back after
        // returning from another screen.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * @return the id value of the layout set as content view
     */
    abstract fun getLayoutId(): Int

    /**
     * Init View related
     */
    open fun initView() {}

    /** Binding Listener*/
    open fun initListener() {}

    /**
     * Fetch and process data
     */
    open fun initData() {}

    /**
     * Called last in onCreate
     */
    open fun afterCreate() {}

    /**
     * Every Activity is pushed into the stack in onCreate.
     *
     * @return [Activity] stack enableness
     */
    fun isStackEnabled(): Boolean {
        return true
    }
}

package com.jalritec.yjbz_utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    var isViewInitialized: Boolean = false
    var isUserVisible: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the Fragment manager attaches the returned view itself.
        return LayoutInflater.from(context).inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag outlives the view, so when the view is recreated (e.g. coming back from the
        // back stack) only initView and initData run again.
        if (!isViewInitialized) {
            initParams()
        }
        initView()
        initData()
        if (!isViewInitialized) {
            initListener()
            addTabListener()
            onFirstReady()
        }
        // Set last so both first-time checks above see false on the first pass.
        isViewInitialized = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * @return the id value of the layout
     */
    abstract fun getLayoutId(): Int

    /**
     * Init Params
     * - called only on the first onViewCreated
     */
    open fun initParams() {}

    /**
     * Init View related
     * - called on every onViewCreated
     */
    open fun initView() {}

    /**
     * Fetch and process data
     * - called on every onViewCreated
     */
    open fun initData() {}

    /** Binding Listener, called only on the first onViewCreated */
    open fun initListener() {}

    /**
     * Processing after initialization ends
     * - called only on the first onViewCreated
     */
    open fun onFirstReady() {}

    /** Tab listeners, called only on the first onViewCreated */
    open fun addTabListener() {}

    open fun onUserVisible() {}

    open fun onUserInvisible() {}

    open fun onLazyLoad() {}
}

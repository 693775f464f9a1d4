package com.dalritro.pipi.wallpaper.magic

import androidx.fragment.app.Fragment
import com.jalritec.yjbz.shelf.home.CategoryBean
import com.jalritec.yjbz.shelf.home.HomeItemFragment

/** A magic category's page is the app's category page: that category's wallpapers. */
fun MagicItemFragment(category: CategoryBean): Fragment = HomeItemFragment().withCategory(category)

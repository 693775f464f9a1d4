package com.dalritro.pipi.wallpaper.theme.bean

/** A theme tab is a backend category: its id and name. */
typealias ThemeTabBean = com.jalritec.yjbz.shelf.home.CategoryBean

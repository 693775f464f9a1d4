/*
 * These extensions pass the ImageView itself as the first argument to the shared loader functions.
 */
package com.base.media.image.loader

import android.widget.ImageView

fun ImageView.load(url: String) = app.core.image.util.loader.load(this, url)

fun ImageView.loadWithPlaceholder(url: String, placeholderId: Int, errorId: Int) =
    app.core.image.util.loader.load(this, url, placeholderId, errorId)

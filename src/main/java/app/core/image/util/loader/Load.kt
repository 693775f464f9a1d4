/*
 * Loads a URL into an ImageView with Glide, with disk caching and an optional placeholder and
 * error image. A prefix test on the URL picks the path: decode as a GIF, load with a WebP drawable
 * transform that fits the image to the view, or load plainly.
 */
package app.core.image.util.loader

import android.widget.ImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import unnamed.StringDecoder as StringLookup

fun load(view: ImageView, url: String, placeholderId: Int = 0, errorId: Int = 0) {
    var options = RequestOptions()
    // Zero means "no resource", so no placeholder or error image is set.
    if (placeholderId != 0) {
        options = options.placeholder(placeholderId)
    }
    if (errorId != 0) {
        options = options.error(errorId)
    }
    // ALL keeps both the fetched data and the transformed result on disk.
    options = options.diskCacheStrategy(DiskCacheStrategy.ALL)
    if (url.startsWith(StringLookup.decode(""))) {
        Glide.with(view.context)
            .asGif()
            .load(url)
            .apply(options)
            .into(view)
    } else if (url.startsWith(StringLookup.decode(""))) {
        // optionalTransform makes animated WebP drawables get FitCenter too.
        Glide.with(view.context)
            .load(url)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(FitCenter())
            )
            .apply(options)
            .into(view)
    } else {
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .into(view)
    }
}

package app.core.image.util.loader

import android.widget.ImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.RequestOptions as LiteMessageMarkerB
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation as WebpDrawableTranscoder
import com.bumptech.glide.load.engine.DiskCacheStrategy as DiskCachePolicy
import com.bumptech.glide.load.resource.bitmap.FitCenter as LiteMessageMarkerC
import unnamed.StringDecoder as StringLookup

fun load(view: ImageView, url: String, placeholderId: Int = 0, errorId: Int = 0) {
    var options = LiteMessageMarkerB()
    if (placeholderId != 0) {
        options = options.placeholder(placeholderId)
    }
    if (errorId != 0) {
        options = options.error(errorId)
    }
    options = options.diskCacheStrategy(DiskCachePolicy.ALL)
    if (url.startsWith(StringLookup.decode(""))) {
        ImageLoader.with(view.context)
            .asGif()
            .load(url)
            .apply(options)
            .into(view)
    } else if (url.startsWith(StringLookup.decode(""))) {
        ImageLoader.with(view.context)
            .load(url)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTranscoder(LiteMessageMarkerC())
            )
            .apply(options)
            .into(view)
    } else {
        ImageLoader.with(view.context)
            .load(url)
            .apply(options)
            .into(view)
    }
}

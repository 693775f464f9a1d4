/*
 * Holds the customer key from the media-link response; toString wraps it in a decoded prefix and
 * ")".
 */
package com.jalritec.yjbz.shelf.mine

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class MediaLinkInfo(val customerKey: String? = "") {
    override fun toString(): String {
        return StringDecoder.decode("YFRUWVZ+UV1afUNXXxhUR0tHXllIQ3tVTg8=") + customerKey + ")"
    }
}

/*
 * Describes one download: source URL, save path and a reuse flag defaulting to true.
 */
package com.jalritec.yjbz_utils.base

import androidx.annotation.Keep
import unnamed.StringDecoder as StringLookup

@Keep
data class DownloadTask(
    val savePath: String,
    val url: String,
    var isReuse: Boolean = true
) {
    /**
     * Joins decoded label strings with each field value, ending with a closing parenthesis.
     */
    override fun toString(): String =
        StringLookup.decode("aV5HXltdWVdlVV5aGENWRF1jUEBFDA==") +
                savePath +
                StringLookup.decode("ARFFQlsP") +
                url +
                StringLookup.decode("ARFZQ2VXTUBUCQ==") +
                isReuse +
                ")"
}

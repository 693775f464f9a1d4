/*
 * Receives the end of a media save, either an error or completion.
 */
package app.media.gallery

import com.jalritec.yjbz_utils.utils.MediaSaveError

interface Listener {
    fun onError(error: MediaSaveError)

    fun onComplete()
}

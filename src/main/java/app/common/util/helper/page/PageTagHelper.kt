/*
 * Writes a PageTag into an Intent as a Serializable extra and reads it back under the same key.
 */
package app.common.util.helper.page

import android.content.Intent
import unnamed.StringDecoder as StringLookup
import com.jalritec.yjbz_utils.base.bean.PageTag

object PageTagHelper {
    private val PAGE_TAG_KEY = StringLookup.decode("a2N/fWhieXR0a3lwdw==")

    fun putPageTag(intent: Intent, pageTag: PageTag): Intent {
        return intent.putExtra(PAGE_TAG_KEY, pageTag)
    }

    fun getPageTag(intent: Intent?): PageTag? {
        // A null intent, an absent extra or another type gives null.
        return intent?.getSerializableExtra(PAGE_TAG_KEY) as? PageTag
    }
}

package unnamed

import android.content.Context
import com.jalritec.yjbz.shelf.web.WebViewActivity

object TutorialHelper {
    /** Opens the tutorial page shipped with the app; it is the same page whatever [fromTheme] says. */
    fun launchTutorial(context: Context, fromTheme: Boolean) {
        WebViewActivity.start(context, WebViewActivity.WebInfo.TUTORIAL)
    }
}

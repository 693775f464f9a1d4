package unnamed

/** Sign-in state for the theme screen: on login it carries the user's data. */
class ThemeEvent(val isLogin: Boolean, val userInfo: ThemeData? = null)

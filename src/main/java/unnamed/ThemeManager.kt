package unnamed

/** Stand-in for the account (sign-in) service, which is not here: no user is ever signed in. */
object ThemeManager {
    fun getUserInfo(): ThemeData? = null
}

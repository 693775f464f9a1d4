package unnamed

/** The signed-in user's data that the theme screen shows. */
class ThemeData(var user: User? = null) {
    class User(var headPhoto: String? = null)
}

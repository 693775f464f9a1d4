package unnamed

/** The event that MagicFragment listens for; it carries nothing. */
class MessageEvent

// Stand-in for the popup library com.lxj.xpopup, which no registry serves: only what this app calls.
package com.lxj.xpopup.enums

enum class PopupAnimation { NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom }

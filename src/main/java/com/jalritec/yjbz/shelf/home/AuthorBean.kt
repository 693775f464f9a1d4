/*
 * Mutable holder for an author's name and head image URL; both are nullable and start empty.
 */
package com.jalritec.yjbz.shelf.home

import androidx.annotation.Keep

@Keep
class AuthorBean {
    var headUrl: String? = ""
    var name: String? = ""
}

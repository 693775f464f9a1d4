/*
 * A serializable page description, empty unless one is given.
 */
package com.jalritec.yjbz_utils.base.bean

import java.io.Serializable

class PageTag(val des: String = "") : Serializable

/*
 * Common base for beans that are both serializable and usable as multi-type list items.
 */
package com.jalritec.yjbz_base.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

@Keep
abstract class BaseBean : Serializable, MultiItemEntity

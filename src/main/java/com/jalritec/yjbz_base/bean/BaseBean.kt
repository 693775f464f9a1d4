package com.jalritec.yjbz_base.bean

import androidx.annotation.Keep
import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity as u66d1u6503u5dc6u6437_2

@Keep
abstract class BaseBean : Serializable, u66d1u6503u5dc6u6437_2

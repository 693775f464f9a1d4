/*
 * Exposes two decoded preference keys as static Java fields, each decoded once when the object
 * first loads.
 */
package app.config.store

import unnamed.StringDecoder as StringLookup

object PrefKeys {
    @JvmField
    val primaryKey: String = StringLookup.decode("RUVEQEQIFxxFUV5FWV5ZH1lDWBoYBwZAW1NBHVJa")

    @JvmField
    val secondaryKey: String = StringLookup.decode("RUVEQEQIFxxYWkMcUUBeHA0FB0RBUEkeVFw=")
}

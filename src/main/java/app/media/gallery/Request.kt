package app.media.gallery

/**
 * Instances come from Builder or the companion build block; any field not set keeps the Builder
 * default.
 */
class Request(val netMode: Int, val productId: String) {
    class Builder {

        private var netMode = 0
        private var productId: String = ""


        fun setProductId(productId: String): Builder {
            this.productId = productId;
            return this;
        }

        fun build(): Request {
            return Request(netMode, productId)
        }
    }

    companion object {
        /**
         * Applies the block to a fresh Builder, so each call yields its own request.
         */
        fun build(block: Builder.() -> Unit): Request {
            val requestBuilder = Builder()
            requestBuilder.apply(block)
            return requestBuilder.build()
        }
    }
}

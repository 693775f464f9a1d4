package app.media.gallery

/**
 * Instances come from Builder or the companion build block; any field not set keeps the Builder
 * default.
 */
class DownloadQueue(val netMode: Int, val productId: String) {
    class Builder {

        private var netMode = 0
        private var productId: String = ""


        fun setProductId(productId: String): Builder {
            this.productId = productId;
            return this;
        }

        fun build(): DownloadQueue {
            return DownloadQueue(netMode, productId)
        }
    }

    companion object {
        /**
         * Applies the block to a fresh Builder, so each call yields its own queue.
         */
        fun build(block: Builder.() -> Unit): DownloadQueue {
            val queueBuilder = Builder()
            queueBuilder.apply(block)
            return queueBuilder.build()
        }
    }
}

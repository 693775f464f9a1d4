/*
 * Adds no members; only ties implementers to the lite protobuf extendable-message-or-builder
 * contract.
 */
package app.core.runtime.reflect.metadata.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface LiteMessageMarkerC extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}

/*
 * Memberless marker extending the lite protobuf extendable message-or-builder interface, adding
 * nothing.
 */
package app.core.runtime.reflect.metadata.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface LiteMessageMarker extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}

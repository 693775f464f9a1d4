/*
 * Adds no members, so any extendable lite message-or-builder type fits it.
 */
package app.core.internal.data.schema.model;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface LiteMarkerA extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}

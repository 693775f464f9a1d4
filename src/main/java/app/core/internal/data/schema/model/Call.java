/*
 * Adds no members and only extends protobuf-lite's ExtendableMessageOrBuilder interface.
 */
package app.core.internal.data.schema.model;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface Call extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}

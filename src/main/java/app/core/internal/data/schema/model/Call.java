package app.core.internal.data.schema.model;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Adds no members; implementers must satisfy the nested GeneratedMessageLite interface it extends.
 */
public interface Call extends GeneratedMessageLite.u6437u5dc6u6503u5dc6u5dc6u6503u6437_2 {
}

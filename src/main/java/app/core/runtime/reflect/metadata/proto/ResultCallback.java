/*
 * Memberless marker type extending BaseMessage; it contributes no methods of its own.
 */
package app.core.runtime.reflect.metadata.proto;

public interface ResultCallback extends app.core.runtime.reflect.metadata.common.BaseMessage {
}

/*
 * Declares no members of its own and only extends the BaseMessage interface.
 */
package app.core.runtime.reflect.metadata.proto.model;

import app.core.runtime.reflect.metadata.common.BaseMessage;

public interface DeviceInfo2 extends BaseMessage {
}

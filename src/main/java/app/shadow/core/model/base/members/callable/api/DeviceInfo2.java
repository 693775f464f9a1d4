/*
 * A Member that adds a non-null string identifier.
 */
package app.shadow.core.model.base.members.callable.api;

import org.jetbrains.annotations.NotNull;

import app.shadow.core.model.base.decl.Member;

public interface DeviceInfo2 extends Member {
    @NotNull
    String getId();
}

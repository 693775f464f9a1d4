/*
 * Read-only view of a declaration that exposes its member scope, class scope and action type, plus
 * an optional device descriptor.
 */
package app.shadow.core.model.base.members.callable.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.shadow.core.model.base.decl.Declaration;
import app.shadow.core.model.base.decl.LiteMessageMarker;
import app.shadow.core.model.base.scope.MemberScope;
import app.shadow.core.model.base.kinds.action.ClassScope;
import app.shadow.core.model.base.kinds.action.ActionType;

public interface Callback extends LiteMessageMarker, Declaration, ApiService {
    /**
     * May return null, so check it before reading the device id.
     */
    @Nullable
    DeviceInfo2 getDeviceInfo();

    @NotNull
    MemberScope getMemberScope();

    @NotNull
    ClassScope getClassScope();

    @NotNull
    ActionType getAction();
}

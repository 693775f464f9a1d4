/*
 * Looks up a ClassKey for a given non-null ClassKey, and the answer may be null.
 */
package app.shadow.core.model.base.resolve;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.shadow.core.model.base.decl.ClassKey;

public interface Resolver {
    @Nullable
    ClassKey resolve(@NotNull ClassKey classKey);
}

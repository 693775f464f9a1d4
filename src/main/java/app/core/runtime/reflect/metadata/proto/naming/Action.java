/*
 * Int-indexed lookups returning a non-null name and tag, and a set flag, per position.
 */
package app.core.runtime.reflect.metadata.proto.naming;

import org.jetbrains.annotations.NotNull;

public interface Action {
    @NotNull
    String getName(int i);

    boolean isSet(int i);

    @NotNull
    String getTag(int i);
}

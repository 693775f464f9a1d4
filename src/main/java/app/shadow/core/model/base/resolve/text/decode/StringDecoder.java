/*
 * Joins Encoded and ApiElement and adds one method that yields a Result.
 */
package app.shadow.core.model.base.resolve.text.decode;

import org.jetbrains.annotations.NotNull;

import app.shadow.core.model.base.result.Result;
import app.shadow.core.model.base.result.Encoded;
import app.shadow.core.model.base.result.element.ApiElement;

public interface StringDecoder extends Encoded, ApiElement {
    /**
     * Marked non-null, so callers need no null check.
     */
    @NotNull
    Result resolve();
}

/*
 * Empty abstract base class that declares no state or methods.
 */
package app.shadow.core.model.base.resolve;

public abstract class AbstractScope {}

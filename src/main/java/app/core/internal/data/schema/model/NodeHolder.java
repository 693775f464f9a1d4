/*
 * Declares nothing itself, so implementers need only meet Marker's own contract.
 */
package app.core.internal.data.schema.model;

public interface NodeHolder extends app.core.internal.data.schema.shared.Marker {
}

/*
 * Empty interface with no methods, so implementing it requires no code.
 */
package app.core.internal.data.schema.api.service;

public interface ApiService {


}

/*
 * Marker interface that adds no members to Declaration; Callback extends it.
 */
package app.shadow.core.model.base.members.callable.api;

import app.shadow.core.model.base.decl.Declaration;

public interface ApiService extends Declaration {}

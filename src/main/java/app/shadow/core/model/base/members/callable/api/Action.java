/*
 * Joins a Kotlin callable-member descriptor and Callback into one interface.
 */
package app.shadow.core.model.base.members.callable.api;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface Action extends CallableMemberDescriptor, Callback {}

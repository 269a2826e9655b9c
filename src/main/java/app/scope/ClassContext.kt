/*
 * Wraps a class descriptor as a receiver value; the receiver type and the optional underlying
 * receiver go straight to AbstractReceiverValue.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    receiverValue: ReceiverValue?
) : AbstractReceiverValue(receiverType, receiverValue) {

    /**
     * Prints the inherited type first, then the wrapped descriptor.
     */
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}

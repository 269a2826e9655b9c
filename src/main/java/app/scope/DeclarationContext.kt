/*
 * Wraps a callable declaration's descriptor as a receiver value; the receiver type and the
 * optional underlying receiver go to AbstractReceiverValue.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

class DeclarationContext(
    val declarationDescriptor: CallableDescriptor,
    receiverType: KotlinType,
    receiverValue: ReceiverValue?
) : AbstractReceiverValue(receiverType, receiverValue) {

    /**
     * Prints only the descriptor, without the receiver type.
     */
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}

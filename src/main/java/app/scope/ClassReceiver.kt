/*
 * Represents a class's own this-receiver. Its type comes from the descriptor's default type, and
 * equality and hashing depend only on that descriptor.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ThisClassReceiver
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

open class ClassReceiver(descriptor: ClassDescriptor, original: ClassReceiver?) :
    ReceiverValue, ThisClassReceiver {

    // the descriptor's default type
    override fun getType(): SimpleType = classDescriptor.defaultType

    private val classDescriptor: ClassDescriptor = descriptor
    private val classDescriptorCopy: ClassDescriptor = classDescriptor

    final override fun getClassDescriptor(): ClassDescriptor = classDescriptor


    /**
     * Equal only to another ClassReceiver with an equal descriptor. For any other object the safe
     * cast yields null, and null never equals the non-null descriptor here.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? ClassReceiver
        return this.classDescriptor == that?.classDescriptor
    }


    /**
     * Hashes the same descriptor that equals compares, so equal receivers always share a hash
     * code.
     */
    override fun hashCode(): Int = classDescriptor.hashCode()


    override fun toString(): String {
        return "Class{${getType()}}"
    }
}

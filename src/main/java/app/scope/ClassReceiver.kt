package app.scope

import cb.m0_2
import l9.e_2

open class ClassReceiver(descriptor: e_2, original: ClassReceiver?) :
    ReceiverValue, TypedReceiver {

    // the descriptor's default type
    override fun getType(): m0_2 = classDescriptor.m()

    private val classDescriptor: e_2 = descriptor
    private val classDescriptorCopy: e_2 = classDescriptor

    final override fun getClassDescriptor(): e_2 = classDescriptor


    /**
     * Equality and hash depend only on the class descriptor, so receivers over one descriptor act
     * as equal keys.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? ClassReceiver
        return this.classDescriptor == that?.classDescriptor
    }


    override fun hashCode(): Int = classDescriptor.hashCode()


    override fun toString(): String {
        return "Class{${getType()}}"
    }
}

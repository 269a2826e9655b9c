package app.scope

import cb.e0_2
import l9.e_2

/**
 * Receiver context tied to a class descriptor, which only appears in toString.
 */
class ClassContext(
    private val classDescriptor: e_2,
    receiverType: e0_2,
    receiverValue: ReceiverValue?
) : ReceiverContext(receiverType, receiverValue) {

    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}

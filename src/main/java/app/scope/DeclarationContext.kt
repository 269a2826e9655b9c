package app.scope

import cb.e0_2
import l9.a_2

class DeclarationContext(
    val declarationDescriptor: a_2,
    receiverType: e0_2,
    receiverValue: ReceiverValue?
) : ReceiverContext(receiverType, receiverValue) {

    override fun toString(): String {
        // Unlike ClassContext, the printed form leaves out the receiver type.
        return "Cxt { $declarationDescriptor }"
    }
}

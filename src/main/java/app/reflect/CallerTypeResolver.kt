/*
 * Works out a java.lang.reflect.Type for a CallerType on demand, as a no-argument function. Kind 0
 * maps the caller's descriptor straight to a Java type. Any other kind resolves either an
 * inherited receiver type or the type at one parameter index of callable.caller. It combines
 * several types when that index maps to a range.
 */
package app.reflect

import java.lang.reflect.Type

class CallerTypeResolver(val caller: CallerType, val kind: Int) : () -> Type {
    override fun invoke(): Type = when (kind) {
        0 -> {
            val descriptor = caller.descriptor
            TypeUtils.getJavaType(descriptor)
        }
        else -> {
            val descriptor = caller.descriptor
            val callable = caller.callable
            if (descriptor is s9.d_2 &&
                TypeUtils.getOwner(callable.descriptor) == descriptor &&
                callable.descriptor.i() == 2
            ) {
                val receiverParameterClassifier = callable.descriptor.q_3()
                TypeUtils.getReceiverType(receiverParameterClassifier as p9.f_2)
                    ?: throw o8.g_2("Cannot determine receiver Java type of inherited declaration: $descriptor", 2)
            } else {
                val member = callable.caller
                val realIndex = caller.index
                if (member is k9.d0_2) {
                    val slices = member.e
                    // Parameters past the known slices are mapped one by one after the last slice
                    val range = if (realIndex >= 0 && realIndex < slices.size) {
                        slices[realIndex]
                    } else if (slices.isEmpty()) {
                        // With no slices, the index is used unchanged as a one-element range.
                        IntRange(realIndex, realIndex)
                    } else {
                        // Example: slices 0..0 and 1..2 with realIndex 3 give start 2 + 1 + (3 -
                        // 2) = 4, so the range is 4..4.
                        val start = slices.last().last + 1 + (realIndex - slices.size)
                        IntRange(start, start)
                    }
                    val parameterTypes = member.s().slice(range).toTypedArray()
                    caller.combineTypes(*parameterTypes)
                } else if (member is k9.c0_2) {
                    val boxedTypes = member.d[realIndex].toTypedArray()
                    caller.combineTypes(*boxedTypes)
                } else {
                    member.s()[realIndex]
                }
            }
        }
    }
}

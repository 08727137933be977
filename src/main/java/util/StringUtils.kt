package util

object StringUtils {

    /** Lower-case hexadecimal digits of [bytes], two a byte. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}

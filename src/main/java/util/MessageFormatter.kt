package util

/** Error texts of the binding mapper: a message followed by the value it is about. */
object MessageFormatter {

    @JvmStatic
    fun format(message: String, value: Any?): String = message + value
}

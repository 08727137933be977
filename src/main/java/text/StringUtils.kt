package text

/** Text helpers of the personal details screen. */
object StringUtils {

    /** A month or day number as two digits: "4" gives "04", "12" stays "12". */
    @JvmStatic
    fun padDatePart(part: String): String = part.padStart(2, '0')
}

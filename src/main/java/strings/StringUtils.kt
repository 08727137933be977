package strings

/** Text checks of the list rows and the onboarding pages. */
object StringUtils {

    /** True when text is empty or holds only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

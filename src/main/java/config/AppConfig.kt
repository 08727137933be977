package config

/**
 * Build settings of the app. The back end's base URL is a setting: the JVM system property
 * `coffeeandco.baseUrl` (tests and the start command point it at the stand-in server on this
 * machine); without it the placeholder address below is used.
 */
object AppConfig {

    const val BASE_URL_PROPERTY = "coffeeandco.baseUrl"

    val BASE_URL: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.vendor-app.example/"

    /**
     * The time of the machines in the bundled machines file, which the first diff asks changes
     * since. The bundle holds none, so the first diff asks from the start.
     */
    const val BUILD_TIMESTAMP: Long = 0L
}

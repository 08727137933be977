package app.tabs

object TabIndexes {

    // Screen -> index of the bottom tab it belongs to
    @JvmStatic
    val INDEX_MAP: Map<Any, Int> = buildMap {
        put(FirstTabScreen, 0)
        // Alt screens map to the same index, so they highlight their main tab.
        put(FirstTabAltScreen, 0)
        put(SecondTabScreen, 1)
        put(SecondTabAltScreen, 1)
        put(ThirdTabScreen, 2)
    }
}

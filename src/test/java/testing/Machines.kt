package testing

/**
 * A machine as the back end lists it (the names of its JSON), in Budapest; add a pair to set another
 * field, for example `machine("M1", "Coffee") + ("siCustomerName2" to "Ground floor")`.
 */
fun machine(id: String, name: String, onyx: String? = "ONYX$id", zenmeRo: Boolean = true, address: String = "Váci utca 1",
            lat: Double = 47.49, lng: Double = 19.05, opk: String = "hga", tag: String? = "1"): Map<String, Any?> =
    mapOf("siOnyxSNr" to onyx, "xtMandantGeraeteNr" to id, "siGeraeteNrSI" to "D$id", "siCustomerName" to name,
        "siCustomerAddress" to address, "siCustomerPostCode" to "1052", "siCustomerCity" to "Budapest",
        "alLatitude" to lat, "alLongitude" to lng, "xxZenmeRo" to zenmeRo, "siOpk" to opk, "siPublicTag" to tag)

/*
 * Maps vending-machine JSON, whose keys such as siOnyxSNr and xtMandantGeraeteNr differ from the
 * Kotlin property names, to and from VendingMachine. fromJson collects every key into a local and
 * reports missing required values only after the whole object is consumed. It then builds the
 * machine through its 15-argument constructor and afterwards assigns distance, favourite and
 * status as mutable properties. Two boolean flags tell an absent distance or favourite apart from
 * an explicit JSON null. toJson writes all 18 keys in the same order as options and reuses the
 * same adapters.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import app.model.PayMenuOption

class VendingMachineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VendingMachine>() {

    /**
     * Each name's index here is its branch number in the when of fromJson, from 0 for siOnyxSNr to
     * 17 for machineFeature, so inserting or reordering a name shifts every later branch.
     */
    private val options: Options = Options.of(
        "siOnyxSNr",
        "xtMandantGeraeteNr",
        "siGeraeteNrSI",
        "siAufstellplatzID",
        "siCustomerName",
        "siCustomerName2",
        "siCustomerAddress",
        "siCustomerAddress2",
        "siCustomerPostCode",
        "siCustomerCity",
        "alLatitude",
        "alLongitude",
        "xxZenmeRo",
        "siOpk",
        "siPublicTag",
        "distanceToUserMetres",
        "favourite",
        "machineFeature"
    )

    /**
     * Used for every optional string key (siOnyxSNr, siGeraeteNrSI, siAufstellplatzID,
     * siCustomerName2, siCustomerAddress2, siPublicTag), whose results are stored without a null
     * check.
     */
    private val onyxSerialNumberAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "onyxSerialNumber"
    )

    /**
     * Used for every required string key, and each read is followed by a null check. The two
     * String adapters differ only in how their call sites treat null.
     */
    private val machineLookupNumberAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "machineLookupNumber"
    )

    /**
     * Reads and writes both alLatitude and alLongitude.
     */
    private val gpsLatitudeAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(),
        "gpsLatitude"
    )

    private val zenmeroCapableAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isZenmeroCapable"
    )

    /**
     * Boxed Double so that distanceToUserMetres can be read and written as null.
     */
    private val distanceToUserMetresAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "distanceToUserMetres"
    )

    private val favouriteAdapter: JsonAdapter<VendingMachineFavourite> = moshi.adapter(
        VendingMachineFavourite::class.java, emptySet(),
        "favourite"
    )

    private val machineFeatureAdapter: JsonAdapter<PayMenuOption> = moshi.adapter(
        PayMenuOption::class.java, emptySet(),
        "machineFeature"
    )

    /**
     * Unknown keys are skipped. The required keys are xtMandantGeraeteNr, siCustomerName,
     * siCustomerAddress, siCustomerPostCode, siCustomerCity, alLatitude, alLongitude, xxZenmeRo
     * and siOpk. A JSON null for any of them, or for machineFeature, throws while reading; an
     * absent one throws after the object ends. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): VendingMachine {
        reader.beginObject()
        // Every local starts null. After the loop, null means the key never appeared or, for
        // optional keys, appeared with a JSON null.
        var siOnyxSerialNumber: String? = null
        var siMachineIdentification: String? = null
        var siDeviceIdentification: String? = null
        var siLocationIdentification: String? = null
        var siCustomerName: String? = null
        var siCustomerName2: String? = null
        var siCustomerAddress: String? = null
        var siCustomerAddress2: String? = null
        var siCustomerPostCode: String? = null
        var siCustomerCity: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var isSampaEnabled: Boolean? = null
        var siOpk: String? = null
        var siPublicTag: String? = null
        var distanceToUserMetres: Double? = null
        // Set whenever the key appears, even with a JSON null, so the assignment after
        // construction can overwrite the machine's initial distance with null. When the key is
        // absent the initial value stays.
        var distanceToUserMetressSet = false
        var favourite: VendingMachineFavourite? = null
        var favouriteSet = false
        var machineFeature: PayMenuOption? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> siOnyxSerialNumber = onyxSerialNumberAdapter.fromJson(reader)
                // The first name given to unexpectedNull is the property name and the second is
                // the JSON key, so the error shows both.
                1 -> siMachineIdentification = machineLookupNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "machineLookupNumber",
                        "xtMandantGeraeteNr", reader
                    )

                2 -> siDeviceIdentification = onyxSerialNumberAdapter.fromJson(reader)
                3 -> siLocationIdentification = onyxSerialNumberAdapter.fromJson(reader)
                4 -> siCustomerName = machineLookupNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "customerName", "siCustomerName",
                    reader
                )

                5 -> siCustomerName2 = onyxSerialNumberAdapter.fromJson(reader)
                6 -> siCustomerAddress = machineLookupNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customerAddress",
                        "siCustomerAddress", reader
                    )
                7 -> siCustomerAddress2 = onyxSerialNumberAdapter.fromJson(reader)
                8 -> siCustomerPostCode = machineLookupNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customerPostalCode",
                        "siCustomerPostCode",
                        reader
                    )

                9 -> siCustomerCity = machineLookupNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customerCity",
                        "siCustomerCity", reader
                    )

                10 -> latitude = gpsLatitudeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "gpsLatitude", "alLatitude",
                        reader
                    )

                11 -> longitude = gpsLatitudeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "gpsLongitude",
                        "alLongitude", reader
                    )

                12 -> isSampaEnabled = zenmeroCapableAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isZenmeroCapable",
                        "xxZenmeRo",
                        reader
                    )

                13 -> siOpk = machineLookupNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "siOpk",
                        reader
                    )

                14 -> siPublicTag = onyxSerialNumberAdapter.fromJson(reader)
                15 -> {
                    distanceToUserMetres = distanceToUserMetresAdapter.fromJson(reader)
                    distanceToUserMetressSet = true
                }

                // The flag works like distanceToUserMetressSet, so an explicit null favourite
                // clears the machine's favourite, while an absent key leaves it as constructed.
                16 -> {
                    favourite = favouriteAdapter.fromJson(reader)
                    favouriteSet = true
                }

                17 -> machineFeature = machineFeatureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "machineFeature", "machineFeature",
                        reader
                    )
            }
        }

        // endObject runs before the missing-property checks, so the whole object is consumed
        // first. When several required keys are missing, the first check in this sequence is the
        // one reported.
        reader.endObject()
        val machineLookupNumber = siMachineIdentification
            ?: throw Util.missingProperty(
                "machineLookupNumber",
                "xtMandantGeraeteNr", reader
            )

        val siCustomerNameNNoNull = siCustomerName ?: throw Util.missingProperty(
            "customerName", "siCustomerName",
            reader
        )

        val siCustomerAddressNoNull = siCustomerAddress ?: throw Util.missingProperty(
            "customerAddress",
            "siCustomerAddress", reader
        )

        val siCustomerPostCodeNoNull = siCustomerPostCode ?: throw Util.missingProperty(
            "customerPostalCode",
            "siCustomerPostCode",
            reader
        )

        val siCustomerCityNoNull = siCustomerCity ?: throw Util.missingProperty(
            "customerCity",
            "siCustomerCity", reader
        )

        val gpsLatitudeNoNull = latitude ?: throw Util.missingProperty(
            "gpsLatitude", "alLatitude",
            reader
        )

        val gpsLongitudeNoNull = longitude ?: throw Util.missingProperty(
            "gpsLongitude",
            "alLongitude", reader
        )

        val isZenmeRoCapableNoNull = isSampaEnabled ?: throw Util.missingProperty(
            "isZenmeroCapable",
            "xxZenmeRo",
            reader
        )

        val siOpkNoNull = siOpk ?: throw Util.missingProperty("type", "siOpk", reader)
        // The arguments are positional, so their order must match VendingMachine's constructor.
        // The optional strings are passed as read, possibly null.
        val machine: VendingMachine = VendingMachine(
            siOnyxSerialNumber,
            machineLookupNumber,
            siDeviceIdentification,
            siLocationIdentification,
            siCustomerNameNNoNull,
            siCustomerName2,
            siCustomerAddressNoNull,
            siCustomerAddress2,
            siCustomerPostCodeNoNull,
            siCustomerCityNoNull,
            gpsLatitudeNoNull,
            gpsLongitudeNoNull,
            isZenmeRoCapableNoNull,
            siOpkNoNull,
            siPublicTag
        )

        if (distanceToUserMetressSet) {
            machine.distance = distanceToUserMetres
        }
        if (favouriteSet) {
            machine.favourite = favourite
        }
        // Keep the default feature when the JSON has none
        machine.status = machineFeature ?: machine.status
        return machine
    }

    /**
     * Every key is written on each call, and the null rules that fromJson enforces are not checked
     * on output.
     */
    override fun toJson(writer: JsonWriter, value: VendingMachine?) {
        if (value == null) {
            // Only a null top-level value is rejected here; wrapping the adapter with nullSafe
            // makes it write a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("siOnyxSNr")
        onyxSerialNumberAdapter.toJson(writer, value.onyxSerialNumber)
        writer.name("xtMandantGeraeteNr")
        machineLookupNumberAdapter.toJson(writer, value.machineLookupNumber)
        writer.name("siGeraeteNrSI")
        onyxSerialNumberAdapter.toJson(writer, value.equipmentNumber)
        writer.name("siAufstellplatzID")
        onyxSerialNumberAdapter.toJson(writer, value.locationId)
        writer.name("siCustomerName")
        machineLookupNumberAdapter.toJson(writer, value.customerName)
        writer.name("siCustomerName2")
        onyxSerialNumberAdapter.toJson(writer, value.customerName2)
        writer.name("siCustomerAddress")
        machineLookupNumberAdapter.toJson(writer, value.customerAddress)
        writer.name("siCustomerAddress2")
        onyxSerialNumberAdapter.toJson(writer, value.customerAddress2)
        writer.name("siCustomerPostCode")
        machineLookupNumberAdapter.toJson(writer, value.customerPostalCode)
        writer.name("siCustomerCity")
        machineLookupNumberAdapter.toJson(writer, value.customerCity)
        writer.name("alLatitude")
        gpsLatitudeAdapter.toJson(writer, value.gpsLatitude)
        writer.name("alLongitude")
        gpsLatitudeAdapter.toJson(writer, value.gpsLongitude)
        writer.name("xxZenmeRo")
        zenmeroCapableAdapter.toJson(writer, value.isZenmeroCapable)
        writer.name("siOpk")
        machineLookupNumberAdapter.toJson(writer, value.type)
        writer.name("siPublicTag")
        onyxSerialNumberAdapter.toJson(writer, value.siPublicTag)
        writer.name("distanceToUserMetres")
        distanceToUserMetresAdapter.toJson(writer, value.distance)
        writer.name("favourite")
        favouriteAdapter.toJson(writer, value.favourite)
        writer.name("machineFeature")
        // status is written under machineFeature, the key that fromJson reads back into status.
        machineFeatureAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the string.
     */
    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(VendingMachine)").toString()
}

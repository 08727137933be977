/*
 * Converts VendingMachineFavourite objects to and from JSON objects with the keys id, machineId,
 * customName and position. fromJson reads the keys in any order into locals. It records in an int
 * mask which defaultable constructor parameters actually appeared. It then calls either the public
 * constructor or, when a default is still needed, a synthetic constructor found by reflection and
 * kept in constructorCache. toJson writes the four keys back in a fixed order and rejects a null
 * value.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class VendingMachineFavouriteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VendingMachineFavourite>() {

    /**
     * Option indexes 0 to 3 are the branch numbers in the when of fromJson, so the order of these
     * names must stay in step with those branches.
     */
    private val options: Options = Options.of("id", "machineId", "customName", "position")

    /**
     * Boxed Int adapter, so an explicit JSON null for id is accepted and stored as null.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "id"
    )

    /**
     * Shared by machineId and customName, and its result is null-checked at each use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "machineId"
    )

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "position"
    )

    @Volatile
    private var constructorCache: Constructor<VendingMachineFavourite>? = null

    override fun fromJson(reader: JsonReader): VendingMachineFavourite {
        var id: Int? = null
        var machineId: String? = null
        var customName: String? = null
        // Placeholder only: when position is absent its mask bit stays set and the constructor
        // ignores this 0.
        var position: Int = 0
        // All bits start set; reading id clears bit 0 and reading position clears bit 3. Each bit
        // still set tells the synthetic constructor to use that parameter's default. Example: with
        // both keys read, -1 and ~1 gives -2, then -2 and ~8 gives -10.
        var mask = -1
        reader.beginObject()

        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                val favourite: VendingMachineFavourite
                // Both id and position were read, so no default values are needed
                if (mask == -10) {
                    // machineId and customName have no mask bit, so they are required in both
                    // branches, and a missing key is reported only after the object has ended.
                    val machineIdValue = machineId
                        ?: throw Util.missingProperty(
                            "machineId", "machineId",
                            reader
                        )

                    if (customName != null) {
                        favourite = VendingMachineFavourite(
                            id, machineIdValue, customName, position
                        )
                    } else {
                        throw Util.missingProperty("customName", "customName", reader)
                    }
                } else {
                    // The synthetic constructor fills in defaults for the parameters whose mask bits are still set
                    var constructor = constructorCache
                    if (constructor == null) {
                        val favouriteClass: Class<*> = VendingMachineFavourite::class.java
                        // Six slots: the four properties in declaration order, the int mask, and
                        // the marker type that tells the synthetic defaults constructor apart from
                        // the public one.
                        val parameterTypes: Array<Class<*>?> = arrayOfNulls(6)
                        parameterTypes[0] = Int::class.javaObjectType
                        parameterTypes[1] = String::class.java
                        parameterTypes[2] = String::class.java
                        // Slots 3 and 4 are both primitive int, one for position and one for the
                        // mask, so filling them in this order gives the same signature.
                        parameterTypes[4] = Int::class.javaPrimitiveType
                        parameterTypes[3] = Int::class.javaPrimitiveType
                        parameterTypes[5] = Util.DEFAULT_CONSTRUCTOR_MARKER
                        constructor = favouriteClass.getDeclaredConstructor(
                            *parameterTypes as Array<out Class<Any>?>
                        ) as Constructor<VendingMachineFavourite>
                        constructorCache = constructor
                    }

                    val args: Array<Any?> = arrayOfNulls(6)
                    args[0] = id
                    machineId
                        ?: throw Util.missingProperty(
                            "machineId", "machineId",
                            reader
                        )

                    args[1] = machineId
                    customName
                        ?: throw Util.missingProperty(
                            "customName", "customName",
                            reader
                        )

                    args[2] = customName
                    args[3] = position
                    args[4] = mask
                    // The marker argument is passed as null.
                    args[5] = null
                    // Example: an object without position leaves the mask at -2, so bit 3 is set
                    // and the constructor's own default for position applies, while id is taken
                    // from args[0].
                    favourite = constructor.newInstance(*args)
                }

                return favourite
            }

            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options, so both the name and its
                    // whole value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of its default for id.
                    id = idAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                // A JSON null here fails at once rather than waiting for the end of the object.
                1 -> machineId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("machineId", "machineId", reader)

                2 -> customName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customName", "customName", reader)

                3 -> {
                    position = positionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "position", "position", reader
                        )

                    mask = mask and 8.inv()
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: VendingMachineFavourite?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("machineId")
        stringAdapter.toJson(writer, value.machineId)
        writer.name("customName")
        stringAdapter.toJson(writer, value.customName)
        writer.name("position")
        // The value written under position comes from sortOrder, while fromJson passes the
        // position key to the constructor's fourth parameter.
        positionAdapter.toJson(writer, value.sortOrder)
        writer.endObject()
    }

    /**
     * The capacity 45 is exactly the length of the fixed string.
     */
    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(VendingMachineFavourite)").toString()
}

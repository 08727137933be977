/*
 * Converts UserAccount to and from a JSON object with Moshi, reading keys through a fixed name
 * table and handing each value to a String, nullable String or Int adapter. fromJson gathers every
 * key into a nullable local and skips unknown keys. It then checks that email, id and login were
 * present before building the account. toJson writes all fourteen keys in one fixed order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAccountJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccount>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name means renumbering those branches too; for example, "id" must stay at index
     * 3.
     */
    private val options = JsonReader.Options.of("email", "firstName", "lastName", "id", "login",
            "createdDate", "address1", "city", "country", "mobileNumber", "zip", "langKey",
            "gender", "birthDate")
    /**
     * The last argument names the property used in error messages; this same non-null String
     * adapter also reads login.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "firstName")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserAccount" + ")"
    }

    override fun fromJson(reader: JsonReader): UserAccount? {
        reader.beginObject()
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var id: Int? = null
        var login: String? = null
        var createdDate: String? = null
        var address1: String? = null
        var city: String? = null
        var country: String? = null
        var mobileNumber: String? = null
        var zip: String? = null
        var langKey: String? = null
        var gender: String? = null
        var birthDate: String? = null
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for an unrecognised key; a key repeated
            // in the input simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
            // An explicit JSON null for a required key fails at once with unexpectedNull, while a
            // null for an optional key is stored just like an absent one.
            0 -> email = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
            1 -> firstName = this.nullableStringAdapter.fromJson(reader)
            2 -> lastName = this.nullableStringAdapter.fromJson(reader)
            3 -> id = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
            4 -> login = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login", "login", reader)
            5 -> createdDate = this.nullableStringAdapter.fromJson(reader)
            6 -> address1 = this.nullableStringAdapter.fromJson(reader)
            7 -> city = this.nullableStringAdapter.fromJson(reader)
            8 -> country = this.nullableStringAdapter.fromJson(reader)
            9 -> mobileNumber = this.nullableStringAdapter.fromJson(reader)
            10 -> zip = this.nullableStringAdapter.fromJson(reader)
            11 -> langKey = this.nullableStringAdapter.fromJson(reader)
            12 -> gender = this.nullableStringAdapter.fromJson(reader)
            13 -> birthDate = this.nullableStringAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }

        reader.endObject()
        // A missing required key can only be detected after the whole object is read, so these
        // checks follow endObject and report missingProperty instead.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        // After the null check above, id is smart-cast to Int, giving the non-null value the
        // constructor needs.
        val idValue = id.toInt()
        if (login == null) {
            throw Util.missingProperty("login", "login", reader)
        }

        return UserAccount(email, firstName, lastName, idValue, login, createdDate, address1, city, country,
                mobileNumber, zip, langKey, gender, birthDate)
    }

    override fun toJson(writer: JsonWriter, value_: UserAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        // A null optional field is handed to the writer as null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("login")
        this.stringAdapter.toJson(writer, value_.login)
        writer.name("createdDate")
        this.nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name("address1")
        this.nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("mobileNumber")
        this.nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("zip")
        this.nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("langKey")
        this.nullableStringAdapter.toJson(writer, value_.langKey)
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("birthDate")
        this.nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.endObject()
    }
}

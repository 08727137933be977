/*
 * Models one company as the API returns it: a profile, consumer discount flags and a list of
 * discounted vending machines. JSON is handled by the generated Moshi adapters, and Android Parcel
 * support is written by hand. Company.writeToParcel writes the profile, then the consumer, then a
 * machine count and each machine inline. CREATOR.createFromParcel reads them back through each
 * nested CREATOR in that same order. No class names or markers are written, so the read order must
 * mirror the write order exactly, and any change to one side must be made on the other.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcel
import android.os.Parcelable
import app.model.MapIconType
import com.squareup.moshi.JsonClass

/**
 * Being a data class, Company's equality covers all three properties; for the machine list that
 * relies on DiscountVendingMachine.equals, which ignores the icon type.
 */
@JsonClass(generateAdapter = true)
data class Company(
    val companyProfile: CompanyProfile,
    val discountConsumer: DiscountConsumer,
    val discountVendingMachines: List<DiscountVendingMachine>
) : Parcelable {
    /**
     * Unlike Company, this is not a data class and does not override equals, so two profiles
     * holding the same values compare by identity and are not equal.
     */
    @JsonClass(generateAdapter = true)
    class CompanyProfile(
        val id: String,
        val address: String,
        val name: String,
        val active: Boolean
    ) : Parcelable {
        // Fields are read in the order writeToParcel writes them
        constructor(parcel: Parcel) : this(
            id = parcel.readString() as String,
            active = parcel.readInt() == 1,
            address = parcel.readString() as String,
            name = parcel.readString() as String
        )

        /**
         * active is stored as an int, 1 or 0, because the parcel constructor turns it back into a
         * Boolean by comparing with 1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(if (active) 1 else 0)
            parcel.writeString(address)
            parcel.writeString(name)
        }

        /**
         * Zero because the parcel holds only strings and ints and no file descriptors; the same
         * holds for every describeContents here.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion must be named CREATOR for Android to find it; Company.CREATOR also calls
         * createFromParcel here directly to read a profile written inline.
         */
        companion object CREATOR : Parcelable.Creator<CompanyProfile> {
            override fun createFromParcel(parcel: Parcel): CompanyProfile {
                return CompanyProfile(parcel)
            }

            override fun newArray(size: Int): Array<CompanyProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The parcel layout is two ints, active then hospitality, read back by position, so swapping
     * the order on one side exchanges the two flags without any error.
     */
    @JsonClass(generateAdapter = true)
    class DiscountConsumer(
        val active: Boolean,
        val hospitality: Boolean
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() == 1,
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (active) 1 else 0)
            parcel.writeInt(if (hospitality) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiscountConsumer> {
            override fun createFromParcel(parcel: Parcel): DiscountConsumer {
                return DiscountConsumer(parcel)
            }

            override fun newArray(size: Int): Array<DiscountConsumer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * companyIconType is a var defaulting to MapIconType.Company, so it can change after creation.
     * The parcel layout is active, hospitality, id, locationId and then the icon type's enum name.
     */
    @JsonClass(generateAdapter = true)
    class DiscountVendingMachine(
        val active: Boolean,
        val hospitality: Boolean,
        val id: String,
        val locationId: String,
        var companyIconType: MapIconType = MapIconType.Company
    ) : Parcelable {
        /**
         * A null string fails the cast to String with an exception, and MapIconType.valueOf throws
         * if the stored name is not a MapIconType constant.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readString() as String,
            parcel.readString() as String,
            MapIconType.valueOf(parcel.readString() as String)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (active) 1 else 0)
            parcel.writeInt(if (hospitality) 1 else 0)
            parcel.writeString(id)
            parcel.writeString(locationId)
            parcel.writeString(companyIconType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only active, hospitality, id and locationId are compared. Two machines differing only in
         * companyIconType are equal and hash alike, so changing that var does not disturb a
         * machine already held in a hash set.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as DiscountVendingMachine

            if (active != other.active) return false
            if (hospitality != other.hospitality) return false
            if (id != other.id) return false
            if (locationId != other.locationId) return false

            return true
        }

        /**
         * Folds the same four fields used by equals with the usual 31 multiplier, so equal
         * machines always have equal hashes.
         */
        override fun hashCode(): Int {
            var result = active.hashCode()
            result = 31 * result + hospitality.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + locationId.hashCode()
            return result
        }

        companion object CREATOR : Parcelable.Creator<DiscountVendingMachine> {
            override fun createFromParcel(parcel: Parcel): DiscountVendingMachine {
                return DiscountVendingMachine(parcel)
            }

            override fun newArray(size: Int): Array<DiscountVendingMachine?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested objects go through their own writeToParcel rather than writeParcelable, so no class
     * name is stored. The count lets createFromParcel know how many machines follow: two machines
     * give the int 2 followed by two five-value blocks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        companyProfile.writeToParcel(parcel, flags)
        discountConsumer.writeToParcel(parcel, flags)
        parcel.writeInt(discountVendingMachines.size)
        discountVendingMachines
            .forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            val companyProfile = CompanyProfile.createFromParcel(parcel)
            val discountConsumer = DiscountConsumer.createFromParcel(parcel)
            // size is the count written by writeToParcel; when it is zero the repeat loop does not
            // run and the company gets an empty list.
            val size = parcel.readInt()
            val discountVendingMachines = ArrayList<DiscountVendingMachine>(size)
            repeat(size) { discountVendingMachines.add(DiscountVendingMachine.createFromParcel(parcel)) }
            return Company(companyProfile, discountConsumer, discountVendingMachines)
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}

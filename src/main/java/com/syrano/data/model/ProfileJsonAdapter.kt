/*
 * Converts Profile objects to and from JSON objects with Moshi, mapping eighteen JSON keys to the
 * Profile properties of the same names. fromJson reads the keys in any order into local variables
 * and hands each value to a shared String, Int, Boolean or NearbyLocation adapter. It also records
 * in a bitmask which properties with defaults appeared. When all of them appeared, it calls the
 * primary constructor; otherwise it looks up Kotlin's synthetic defaults constructor, caches it in
 * constructorRef and passes the mask so that absent properties take their declared defaults.
 * toJson writes every property back in a fixed order.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * The position of each key here is the index that selectName returns, so the branches of the
     * when in fromJson and the mask bits depend on this order; inserting a key in the middle
     * shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "userName", "mobile", "country_code", "photo_privacy", "profile_pic", "about", "active", "activeFlag", "userVerified", "register_time", "location", "profileVerified", "contactPrivate", "publicProfile", "isPremium", "showNearBy")
    /**
     * A single adapter per value type is shared by all properties of that type; the last argument
     * is a property name that Moshi uses when reporting errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "activeFlag")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "userVerified")
    /**
     * location is non-null in Profile, so an explicit JSON null for it throws like a null for any
     * other key.
     */
    private val nearbyLocationAdapter: JsonAdapter<NearbyLocation> = moshi.adapter(NearbyLocation::class.java, emptySet(), "location")

    /**
     * Holds the reflected defaults constructor after its first lookup; volatile makes a reference
     * stored by one thread visible to others, and concurrent first uses may each perform the
     * lookup before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    /**
     * Reads one JSON object and ignores unknown keys; it throws when _id is absent or when any
     * known key holds an explicit null.
     */
    override fun fromJson(reader: JsonReader): Profile {
        reader.beginObject()
        var _id: String? = null
        var name: String? = null
        var userName: String? = null
        var mobile: String? = null
        var country_code: String? = null
        var photo_privacy: String? = null
        var profile_pic: String? = null
        var about: String? = null
        var active: String? = null
        // Primitives start at placeholder values; when their mask bit is still set, the synthetic
        // constructor replaces the 0 or false with the declared default.
        var activeFlag: Int = 0
        var userVerified: Boolean = false
        var register_time: String? = null
        var location: NearbyLocation? = null
        var profileVerified: Boolean = false
        var contactPrivate: Boolean = false
        var publicProfile: Boolean = false
        var isPremium: Boolean = false
        var showNearBy: Boolean = false
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and its mask bit simply stays
                // cleared.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // name is option 1, so clearing 0x2 marks its default as unused; each later
                    // key clears the next higher bit, up to 0x20000 for showNearBy.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "userName", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    country_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country_code", "country_code", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    photo_privacy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo_privacy", "photo_privacy", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    profile_pic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile_pic", "profile_pic", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    active = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    activeFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeFlag", "activeFlag", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    userVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVerified", "userVerified", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    register_time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("register_time", "register_time", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    location = nearbyLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    profileVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileVerified", "profileVerified", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    contactPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactPrivate", "contactPrivate", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    publicProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicProfile", "publicProfile", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    isPremium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    showNearBy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showNearBy", "showNearBy", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        // The loop has consumed every entry, so this consumes the closing brace of the object.
        reader.endObject()
        // Clearing bits 0x2 through 0x20000 from -1 removes 0x3FFFE (262142) and leaves -262143;
        // any absent key with a default leaves its bit set and fails this test.
        if (mask0 == -262143) {
            // Every defaulted parameter was read, so the primary constructor can be called directly
            return Profile(
                _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
                name = name as String,
                userName = userName as String,
                mobile = mobile as String,
                country_code = country_code as String,
                photo_privacy = photo_privacy as String,
                profile_pic = profile_pic as String,
                about = about as String,
                active = active as String,
                activeFlag = activeFlag,
                userVerified = userVerified,
                register_time = register_time as String,
                location = location as NearbyLocation,
                profileVerified = profileVerified,
                contactPrivate = contactPrivate,
                publicProfile = publicProfile,
                isPremium = isPremium,
                showNearBy = showNearBy
            )
        }
        // Missing values fall back to the defaults of the synthetic constructor
        val localConstructor: Constructor<Profile> = this.constructorRef
            ?: Profile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                NearbyLocation::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The reflected parameter list mirrors the eighteen properties, followed by one Int mask
        // and the marker type. Placeholders for absent properties are passed here but replaced by
        // their defaults wherever a mask bit is set, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            _id ?: throw Util.missingProperty("_id", "_id", reader),
            name,
            userName,
            mobile,
            country_code,
            photo_privacy,
            profile_pic,
            about,
            active,
            activeFlag,
            userVerified,
            register_time,
            location,
            profileVerified,
            contactPrivate,
            publicProfile,
            isPremium,
            showNearBy,
            mask0,
            null
        )
    }

    /**
     * All eighteen keys are written, including the primitives and location, so the output never
     * omits a property; a null Profile throws because nullable output needs the adapter to be
     * wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, profile: Profile?) {
        if (profile == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, profile._id)
        writer.name("name")
        stringAdapter.toJson(writer, profile.name)
        writer.name("userName")
        stringAdapter.toJson(writer, profile.userName)
        writer.name("mobile")
        stringAdapter.toJson(writer, profile.mobile)
        writer.name("country_code")
        stringAdapter.toJson(writer, profile.country_code)
        writer.name("photo_privacy")
        stringAdapter.toJson(writer, profile.photo_privacy)
        writer.name("profile_pic")
        stringAdapter.toJson(writer, profile.profile_pic)
        writer.name("about")
        stringAdapter.toJson(writer, profile.about)
        writer.name("active")
        stringAdapter.toJson(writer, profile.active)
        writer.name("activeFlag")
        intAdapter.toJson(writer, profile.activeFlag)
        writer.name("userVerified")
        booleanAdapter.toJson(writer, profile.userVerified)
        writer.name("register_time")
        stringAdapter.toJson(writer, profile.register_time)
        writer.name("location")
        nearbyLocationAdapter.toJson(writer, profile.location)
        writer.name("profileVerified")
        booleanAdapter.toJson(writer, profile.profileVerified)
        writer.name("contactPrivate")
        booleanAdapter.toJson(writer, profile.contactPrivate)
        writer.name("publicProfile")
        booleanAdapter.toJson(writer, profile.publicProfile)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, profile.isPremium)
        writer.name("showNearBy")
        booleanAdapter.toJson(writer, profile.showNearBy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Profile)"
}

package com.syrano.data.model

import java.lang.reflect.Constructor

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2

import u9.c_2

import y9.w_2

class ProfileJsonAdapter(moshi: v_2) : k_2<Profile>() {
    /**
     * Positions in this list are the indices matched in fromJson, so reordering names requires
     * renumbering the when branches to match.
     */
    private val options: n_2.a_2 = n_2.a_2.a("_id", "name", "userName", "mobile", "country_code", "photo_privacy", "profile_pic", "about", "active", "activeFlag", "userVerified", "register_time", "location", "profileVerified", "contactPrivate", "publicProfile", "isPremium", "showNearBy")
    private val stringAdapter: k_2<String> = moshi.c(String::class.java, w_2.q, "_id")
    private val intAdapter: k_2<Int> = moshi.c(Int::class.javaPrimitiveType!!, w_2.q, "activeFlag")
    private val booleanAdapter: k_2<Boolean> = moshi.c(Boolean::class.javaPrimitiveType!!, w_2.q, "userVerified")
    private val nearbyLocationAdapter: k_2<NearbyLocation> = moshi.c(NearbyLocation::class.java, w_2.q, "location")

    /**
     * Cached after the first reflective lookup. Volatile so other threads see it, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    override fun fromJson(reader: n_2): Profile {
        reader.b()
        var _id: String? = null
        var name: String? = null
        var userName: String? = null
        var mobile: String? = null
        var country_code: String? = null
        var photo_privacy: String? = null
        var profile_pic: String? = null
        var about: String? = null
        var active: String? = null
        // Primitive fields start at zero values. These are only placeholders, since the mask
        // decides whether the constructor defaults replace them.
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
        while (reader.D()) {
            when (reader.l0(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values, so extra JSON fields are
                    // ignored.
                    reader.r0()
                    reader.t0()
                }
                // _id clears no mask bit because it has no default and must be present, as checked
                // before construction.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw c_2.l("_id", "_id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw c_2.l("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw c_2.l("userName", "userName", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw c_2.l("mobile", "mobile", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    country_code = stringAdapter.fromJson(reader) ?: throw c_2.l("country_code", "country_code", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    photo_privacy = stringAdapter.fromJson(reader) ?: throw c_2.l("photo_privacy", "photo_privacy", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    profile_pic = stringAdapter.fromJson(reader) ?: throw c_2.l("profile_pic", "profile_pic", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    about = stringAdapter.fromJson(reader) ?: throw c_2.l("about", "about", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    active = stringAdapter.fromJson(reader) ?: throw c_2.l("active", "active", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // A JSON null for a non-null field fails here rather than falling back to the
                    // default.
                    activeFlag = intAdapter.fromJson(reader) ?: throw c_2.l("activeFlag", "activeFlag", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    userVerified = booleanAdapter.fromJson(reader) ?: throw c_2.l("userVerified", "userVerified", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    register_time = stringAdapter.fromJson(reader) ?: throw c_2.l("register_time", "register_time", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    location = nearbyLocationAdapter.fromJson(reader) ?: throw c_2.l("location", "location", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    profileVerified = booleanAdapter.fromJson(reader) ?: throw c_2.l("profileVerified", "profileVerified", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    contactPrivate = booleanAdapter.fromJson(reader) ?: throw c_2.l("contactPrivate", "contactPrivate", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    publicProfile = booleanAdapter.fromJson(reader) ?: throw c_2.l("publicProfile", "publicProfile", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    isPremium = booleanAdapter.fromJson(reader) ?: throw c_2.l("isPremium", "isPremium", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    showNearBy = booleanAdapter.fromJson(reader) ?: throw c_2.l("showNearBy", "showNearBy", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        reader.v()
        // Bits 1 to 17 (0x2 through 0x20000) sum to 262142, and -1 with them cleared is -262143.
        // Bit 0 stays set because _id has no default.
        if (mask0 == -262143) {
            // Every defaulted parameter was read, so the primary constructor can be called directly
            return Profile(
                _id = _id ?: throw c_2.g("_id", "_id", reader),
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
                c_2.c
            ).also { this.constructorRef = it }
        // mask0 tells the defaults constructor which arguments to replace. A set bit means the
        // parameter was absent, so the passed placeholder is ignored.
        return localConstructor.newInstance(
            _id ?: throw c_2.g("_id", "_id", reader),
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

    override fun toJson(writer: s, profile: Profile?) {
        // Null input is rejected instead of being written as JSON null.
        if (profile == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.O("_id")
        stringAdapter.toJson(writer, profile._id)
        writer.O("name")
        stringAdapter.toJson(writer, profile.name)
        writer.O("userName")
        stringAdapter.toJson(writer, profile.userName)
        writer.O("mobile")
        stringAdapter.toJson(writer, profile.mobile)
        writer.O("country_code")
        stringAdapter.toJson(writer, profile.country_code)
        writer.O("photo_privacy")
        stringAdapter.toJson(writer, profile.photo_privacy)
        writer.O("profile_pic")
        stringAdapter.toJson(writer, profile.profile_pic)
        writer.O("about")
        stringAdapter.toJson(writer, profile.about)
        writer.O("active")
        stringAdapter.toJson(writer, profile.active)
        writer.O("activeFlag")
        intAdapter.toJson(writer, profile.activeFlag)
        writer.O("userVerified")
        booleanAdapter.toJson(writer, profile.userVerified)
        writer.O("register_time")
        stringAdapter.toJson(writer, profile.register_time)
        writer.O("location")
        // location is non-null in Profile, so the field is always written as an object.
        nearbyLocationAdapter.toJson(writer, profile.location)
        writer.O("profileVerified")
        booleanAdapter.toJson(writer, profile.profileVerified)
        writer.O("contactPrivate")
        booleanAdapter.toJson(writer, profile.contactPrivate)
        writer.O("publicProfile")
        booleanAdapter.toJson(writer, profile.publicProfile)
        writer.O("isPremium")
        booleanAdapter.toJson(writer, profile.isPremium)
        writer.O("showNearBy")
        booleanAdapter.toJson(writer, profile.showNearBy)
        writer.D()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Profile)"
}

package com.syrano.data.model

import java.lang.reflect.Constructor

import t9.k_2
import t9.n_2
import t9.s
import t9.v_2
import t9.y_2

import u9.c_2

import y9.w_2

/**
 * Reads and writes AccountsToFollow as a JSON object. Only _id has no default: if it is absent,
 * reading fails; every other field falls back to its default when absent.
 */
class AccountsToFollowJsonAdapter(moshi: v_2) : k_2<AccountsToFollow>() {
    /**
     * The index of each name here is the case number in fromJson and the bit number in mask0, so
     * reordering this list shifts both and must be matched in the when branches.
     */
    private val options: n_2.a_2 = n_2.a_2.a(*arrayOf<String>("_id", "name", "userName", "mobile", "country_code", "photo_privacy", "profile_pic", "about", "active", "activeFlag", "userVerified", "register_time", "location", "profileVerified", "contactPrivate", "publicProfile", "isPremium", "showNearBy", "channels"))

    private val stringAdapter: k_2<String> = moshi.c(String::class.java, w_2.q, "_id")

    /**
     * Only the property passed as the last argument differs between these lookups; the same
     * adapter instance serves every field of that type.
     */
    private val intAdapter: k_2<Int> = moshi.c(Integer.TYPE, w_2.q, "activeFlag")

    private val booleanAdapter: k_2<Boolean> = moshi.c(Boolean::class.javaPrimitiveType!!, w_2.q, "userVerified")

    private val nearbyLocationAdapter: k_2<NearbyLocation> = moshi.c(NearbyLocation::class.java, w_2.q, "location")

    private val userChannelsListAdapter: k_2<List<UserChannels>> = moshi.c(y_2.d(List::class.java, UserChannels::class.java), w_2.q, "channels")

    /**
     * Cached by the first read that needs defaults. Concurrent first reads may each look the
     * constructor up, which is harmless because they find the same one.
     */
    @Volatile
    private var constructorRef: Constructor<AccountsToFollow>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountsToFollow)"
    }

    override fun fromJson(reader: n_2): AccountsToFollow {
        // Primitive fields start at their zero values because they are passed as placeholders when
        // the default constructor fills them in.
        var activeFlag: Int = 0
        var userVerified: Boolean = false
        var profileVerified: Boolean = false
        var contactPrivate: Boolean = false
        var publicProfile: Boolean = false
        var isPremium: Boolean = false
        var showNearBy: Boolean = false
        // Opens the JSON object; this must match the end call after the loop.
        reader.b()
        // A set bit n means field n was not read and takes its default value
        var mask0 = -1
        var _id: String? = null
        var name: String? = null
        var userName: String? = null
        var mobile: String? = null
        var country_code: String? = null
        var photo_privacy: String? = null
        var profile_pic: String? = null
        var about: String? = null
        var active: String? = null
        var register_time: String? = null
        var location: NearbyLocation? = null
        var channels: List<UserChannels>? = null
        // Keys may arrive in any order and may repeat; a repeated key simply overwrites the
        // earlier value.
        while (reader.D()) {
            when (reader.l0(options)) {
                -1 -> {
                    // An unknown key: its name and then its value are skipped, so extra server
                    // fields are ignored rather than failing the read.
                    reader.r0()
                    reader.t0()
                }
                // _id clears no mask bit because it has no default, and bit 0 stays set in both
                // masks.
                0 -> _id = stringAdapter.fromJson(reader)
                        ?: throw c_2.l("_id", "_id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("name", "name", reader)
                    // Clearing bit n records that field n was present, for example bit 1 for name.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("userName", "userName", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    mobile = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("mobile", "mobile", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    country_code = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("country_code", "country_code", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    photo_privacy = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("photo_privacy", "photo_privacy", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    profile_pic = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("profile_pic", "profile_pic", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    about = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("about", "about", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    active = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("active", "active", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    val fromJson = intAdapter.fromJson(reader)
                            ?: throw c_2.l("activeFlag", "activeFlag", reader)
                    activeFlag = fromJson
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    val fromJson2 = booleanAdapter.fromJson(reader)
                            ?: throw c_2.l("userVerified", "userVerified", reader)
                    userVerified = fromJson2
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    register_time = stringAdapter.fromJson(reader)
                            ?: throw c_2.l("register_time", "register_time", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    location = nearbyLocationAdapter.fromJson(reader)
                            ?: throw c_2.l("location", "location", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    val fromJson3 = booleanAdapter.fromJson(reader)
                            ?: throw c_2.l("profileVerified", "profileVerified", reader)
                    profileVerified = fromJson3
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    val fromJson4 = booleanAdapter.fromJson(reader)
                            ?: throw c_2.l("contactPrivate", "contactPrivate", reader)
                    contactPrivate = fromJson4
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    val fromJson5 = booleanAdapter.fromJson(reader)
                            ?: throw c_2.l("publicProfile", "publicProfile", reader)
                    publicProfile = fromJson5
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    val fromJson6 = booleanAdapter.fromJson(reader)
                            ?: throw c_2.l("isPremium", "isPremium", reader)
                    isPremium = fromJson6
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    val fromJson7 = booleanAdapter.fromJson(reader)
                            ?: throw c_2.l("showNearBy", "showNearBy", reader)
                    showNearBy = fromJson7
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    channels = userChannelsListAdapter.fromJson(reader)
                            ?: throw c_2.l("channels", "channels", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                else -> {
                }
            }
        }
        // Closes the object; trailing content inside it would fail here.
        reader.v()
        // Every field after _id was read, so the primary constructor can be used
        if (mask0 == 0xfff80001.toInt()) {
            // The casts hold because every cleared bit proves its variable was assigned a non-null
            // value.
            return AccountsToFollow(
                    _id
                            ?: throw c_2.g("_id", "_id", reader),
                    name as String,
                    userName as String,
                    mobile as String,
                    country_code as String,
                    photo_privacy as String,
                    profile_pic as String,
                    about as String,
                    active as String,
                    activeFlag,
                    userVerified,
                    register_time as String,
                    location as NearbyLocation,
                    profileVerified,
                    contactPrivate,
                    publicProfile,
                    isPremium,
                    showNearBy,
                    channels as List<UserChannels>
            )
        }
        // The extra trailing Int parameter receives mask0 and the last one receives null, matching
        // the synthetic defaults constructor Kotlin generates for AccountsToFollow. Its parameter
        // list must track the primary constructor exactly.
        val localConstructor: Constructor<AccountsToFollow> = this.constructorRef
                ?: AccountsToFollow::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        NearbyLocation::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        Integer.TYPE,
                        c_2.c
                ).also { this.constructorRef = it }
        // Absent fields are passed as null or zero, and their set mask bits tell the constructor
        // to substitute the declared defaults instead.
        return localConstructor.newInstance(
                _id
                        ?: throw c_2.g("_id", "_id", reader),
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
                channels,
                mask0,
                null
        )
    }

    /**
     * Writes every property, always in the same key order, with no field omitted.
     */
    override fun toJson(writer: s, value_: AccountsToFollow?) {
        // Callers writing a nullable value must use a null-safe wrapper; a bare null is rejected
        // here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.O("_id")
        stringAdapter.toJson(writer, value_._id)
        writer.O("name")
        stringAdapter.toJson(writer, value_.name)
        writer.O("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.O("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.O("country_code")
        stringAdapter.toJson(writer, value_.country_code)
        writer.O("photo_privacy")
        stringAdapter.toJson(writer, value_.photo_privacy)
        writer.O("profile_pic")
        stringAdapter.toJson(writer, value_.profile_pic)
        writer.O("about")
        stringAdapter.toJson(writer, value_.about)
        writer.O("active")
        stringAdapter.toJson(writer, value_.active)
        writer.O("activeFlag")
        // activeFlag is boxed because the adapter takes an object type.
        intAdapter.toJson(writer, Integer.valueOf(value_.activeFlag))
        writer.O("userVerified")
        booleanAdapter.toJson(writer, value_.userVerified)
        writer.O("register_time")
        stringAdapter.toJson(writer, value_.register_time)
        writer.O("location")
        nearbyLocationAdapter.toJson(writer, value_.location)
        writer.O("profileVerified")
        booleanAdapter.toJson(writer, value_.profileVerified)
        writer.O("contactPrivate")
        booleanAdapter.toJson(writer, value_.contactPrivate)
        writer.O("publicProfile")
        booleanAdapter.toJson(writer, value_.publicProfile)
        writer.O("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.O("showNearBy")
        booleanAdapter.toJson(writer, value_.showNearBy)
        writer.O("channels")
        userChannelsListAdapter.toJson(writer, value_.channels)
        writer.D()
    }
}

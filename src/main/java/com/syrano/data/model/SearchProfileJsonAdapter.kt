/*
 * Converts SearchProfile objects to and from JSON objects with eighteen keys, mapping each key by
 * its position in one options table. Reading collects values into locals and keeps a bit mask of
 * which keys with constructor defaults were seen. When all of them were seen, it calls the
 * constructor directly; otherwise it finds, caches and calls a constructor that takes that mask,
 * so unseen properties take their declared defaults. Writing emits every property under the same
 * key names. A missing _id throws, and a JSON null for any key is rejected.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchProfile>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so reordering or
     * inserting a key means renumbering the when branches and their mask bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
            "name", "userName", "mobile", "country_code", "photo_privacy", "profile_pic", "about",
            "active", "activeFlag", "userVerified", "register_time", "profileVerified",
            "contactPrivate", "publicProfile", "isPremium", "showNearBy", "isFollowed")

    /**
     * One String adapter serves all ten text keys; its "_id" label does not restrict it to that
     * key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "activeFlag")

    /**
     * Shared by all seven boolean keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "userVerified")

    @Volatile
    private var constructorRef: Constructor<SearchProfile>? = null

    override fun fromJson(reader: JsonReader): SearchProfile {
        var _id: String? = null
        var name: String? = null
        var userName: String? = null
        var mobile: String? = null
        var countryCode: String? = null
        var photoPrivacy: String? = null
        var profilePic: String? = null
        var about: String? = null
        var active: String? = null
        // Primitive starting values are placeholders: when a key is absent its mask bit stays set
        // and the constructor applies the declared default instead of this zero or false.
        var activeFlag: Int = 0
        var userVerified: Boolean = false
        var registerTime: String? = null
        var profileVerified: Boolean = false
        var contactPrivate: Boolean = false
        var publicProfile: Boolean = false
        var isPremium: Boolean = false
        var showNearBy: Boolean = false
        var isFollowed: Boolean = false
        // All bits start set, and reading the property at constructor position n clears bit n, so
        // a bit that is still set means "use the default". _id has no bit; its absence is caught
        // by missingProperty instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected here rather than treated as an absent key.
                0 -> _id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("_id", "_id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                    // Bit 1 matches name's position after _id; a repeated key overwrites the local
                    // and clears the same bit again.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userName", "userName", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    mobile = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("mobile", "mobile", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    countryCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("country_code", "country_code", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    photoPrivacy = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("photo_privacy", "photo_privacy", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    profilePic = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("profile_pic", "profile_pic", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    about = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("about", "about", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    active = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("active", "active", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    activeFlag = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("activeFlag", "activeFlag", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    userVerified = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userVerified", "userVerified", reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    registerTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("register_time", "register_time", reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    profileVerified = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("profileVerified", "profileVerified", reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    contactPrivate = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contactPrivate", "contactPrivate", reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    publicProfile = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("publicProfile", "publicProfile", reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    isPremium = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    showNearBy = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("showNearBy", "showNearBy", reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    isFollowed = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isFollowed", "isFollowed", reader)
                    // Bit 17 is the last one, so bits 1 to 17 together make 0x3fffe.
                    mask0 = mask0 and 131072.inv()
                }
            }
        }
        reader.endObject()
        // With every bit from 1 to 17 cleared, mask0 is -1 without 0x3fffe, which is 0xfffc0001. A
        // reply missing only about leaves bit 7 set, giving 0xfffc0081, and takes the else branch.
        if (mask0 == 0xfffc0001.toInt()) {
            // Every defaultable key arrived, so the casts hold, because each local was assigned a
            // non-null value where its bit was cleared. _id still needs its own check because it
            // has no bit.
            return SearchProfile(
                    _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
                    name = name as String,
                    userName = userName as String,
                    mobile = mobile as String,
                    country_code = countryCode as String,
                    photo_privacy = photoPrivacy as String,
                    profile_pic = profilePic as String,
                    about = about as String,
                    active = active as String,
                    activeFlag = activeFlag,
                    userVerified = userVerified,
                    register_time = registerTime as String,
                    profileVerified = profileVerified,
                    contactPrivate = contactPrivate,
                    publicProfile = publicProfile,
                    isPremium = isPremium,
                    showNearBy = showNearBy,
                    isFollowed = isFollowed
            )
        } else {
            // Looks up the constructor whose parameters are the eighteen properties, an Int mask
            // and a marker, and stores it so later reads skip reflection. The parameter types must
            // follow SearchProfile's property order exactly, or the lookup throws.
            val localConstructor: Constructor<SearchProfile> = constructorRef ?:
                    SearchProfile::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent properties are passed as null, zero or false. The constructor ignores those
            // arguments wherever mask0 still has the bit set and applies the defaults instead. The
            // final null fills the marker parameter.
            return localConstructor.newInstance(
                    _id ?: throw Util.missingProperty("_id", "_id", reader),
                    name,
                    userName,
                    mobile,
                    countryCode,
                    photoPrivacy,
                    profilePic,
                    about,
                    active,
                    activeFlag,
                    userVerified,
                    registerTime,
                    profileVerified,
                    contactPrivate,
                    publicProfile,
                    isPremium,
                    showNearBy,
                    isFollowed,
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects a null value outright; nullable output needs the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SearchProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eighteen keys, defaults included, in options order and under the names
        // fromJson reads, so the output parses back through fromJson.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_._id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.country_code)
        writer.name("photo_privacy")
        stringAdapter.toJson(writer, value_.photo_privacy)
        writer.name("profile_pic")
        stringAdapter.toJson(writer, value_.profile_pic)
        writer.name("about")
        stringAdapter.toJson(writer, value_.about)
        writer.name("active")
        stringAdapter.toJson(writer, value_.active)
        writer.name("activeFlag")
        intAdapter.toJson(writer, value_.activeFlag)
        writer.name("userVerified")
        booleanAdapter.toJson(writer, value_.userVerified)
        writer.name("register_time")
        stringAdapter.toJson(writer, value_.register_time)
        writer.name("profileVerified")
        booleanAdapter.toJson(writer, value_.profileVerified)
        writer.name("contactPrivate")
        booleanAdapter.toJson(writer, value_.contactPrivate)
        writer.name("publicProfile")
        booleanAdapter.toJson(writer, value_.publicProfile)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("showNearBy")
        booleanAdapter.toJson(writer, value_.showNearBy)
        writer.name("isFollowed")
        booleanAdapter.toJson(writer, value_.isFollowed)
        writer.endObject()
    }

    /**
     * The capacity of 36 fits the 35-character result.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchProfile")
        append(')')
    }
}

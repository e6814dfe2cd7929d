/*
 * Converts AccountsToFollow objects to and from JSON objects with nineteen keys, handing each
 * value to an adapter fetched once from the Moshi instance. fromJson reads keys in any order,
 * skips unknown ones and rejects explicit nulls. It also records in a bit mask which keys after
 * _id were present. When all of them were present it calls the primary constructor directly;
 * otherwise it reflectively calls a constructor that takes the mask and fills absent fields with
 * their defaults, caching that constructor across calls. toJson writes every field back in one
 * fixed order.
 */
package com.syrano.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class AccountsToFollowJsonAdapter(moshi: Moshi) : JsonAdapter<AccountsToFollow>() {
    /**
     * A key's position here is what selectName returns, and it matches both the when branch and
     * the mask bit in fromJson, so adding, removing or reordering a key means changing all three
     * together; selectName gives -1 for a key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("_id", "name", "userName", "mobile", "country_code", "photo_privacy", "profile_pic", "about", "active", "activeFlag", "userVerified", "register_time", "location", "profileVerified", "contactPrivate", "publicProfile", "isPremium", "showNearBy", "channels"))

    /**
     * The third argument only names a field for lookup error messages; this one adapter serves
     * every String field, not just _id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

    /**
     * Shared by activeFlag, the only Int field; Integer.TYPE asks for the primitive int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "activeFlag")

    /**
     * Shared by all six Boolean fields; javaPrimitiveType is nullable in Kotlin's signature but is
     * always set for Boolean, so the !! cannot throw here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "userVerified")

    private val nearbyLocationAdapter: JsonAdapter<NearbyLocation> = moshi.adapter(NearbyLocation::class.java, emptySet(), "location")

    /**
     * Types.newParameterizedType builds the List<UserChannels> type, so Moshi resolves an adapter
     * for the element type rather than for a raw list.
     */
    private val userChannelsListAdapter: JsonAdapter<List<UserChannels>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserChannels::class.java), emptySet(), "channels")

    @Volatile
    private var constructorRef: Constructor<AccountsToFollow>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountsToFollow)"
    }

    override fun fromJson(reader: JsonReader): AccountsToFollow {
        // Primitive fields start at zero or false; when a key is absent its placeholder is still
        // passed along, and the constructor ignores it because that field's mask bit is still set.
        var activeFlag: Int = 0
        var userVerified: Boolean = false
        var profileVerified: Boolean = false
        var contactPrivate: Boolean = false
        var publicProfile: Boolean = false
        var isPremium: Boolean = false
        var showNearBy: Boolean = false
        reader.beginObject()
        // A set bit n means field n was not read and takes its default value
        var mask0 = -1
        // Reference fields stay null until read; a null here after the loop can only mean the key
        // was absent, because an explicit JSON null throws.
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed with its value, so the reader stays aligned for
                    // the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                // _id never clears a mask bit because it has no default; its absence is reported
                // as missingProperty after the loop instead, and bit 0 stays set in every outcome.
                0 -> _id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("_id", "_id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clearing bit 1 marks name as read; for example, a mask of -1 becomes
                    // 0xFFFFFFFD here.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userName", "userName", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    mobile = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    country_code = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("country_code", "country_code", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    photo_privacy = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("photo_privacy", "photo_privacy", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    profile_pic = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profile_pic", "profile_pic", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    about = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("about", "about", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    active = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("active", "active", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    activeFlag = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("activeFlag", "activeFlag", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    userVerified = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userVerified", "userVerified", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    register_time = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("register_time", "register_time", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    location = nearbyLocationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("location", "location", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    profileVerified = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profileVerified", "profileVerified", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    contactPrivate = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contactPrivate", "contactPrivate", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    publicProfile = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("publicProfile", "publicProfile", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    showNearBy = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showNearBy", "showNearBy", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    channels = userChannelsListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channels", "channels", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                else -> {
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object
        // before the result is built.
        reader.endObject()
        // Every field after _id was read, so the primary constructor can be used
        if (mask0 == 0xfff80001.toInt()) {
            // Each non-null cast holds because a cleared bit proves that its variable was assigned
            // a non-null value.
            return AccountsToFollow(
                    _id
                            ?: throw Util.missingProperty("_id", "_id", reader),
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
                    channels as MutableList<UserChannels>
            )
        }
        // The parameter list mirrors the primary constructor and adds an Int for mask0 plus the
        // marker type, the shape Kotlin gives a constructor with default parameter values; the
        // lookup runs once and is stored in constructorRef.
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
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Passing mask0 makes each parameter whose bit is still set take its declared default
        // instead of the null or zero placeholder, and the final null fills the marker slot; _id
        // is still checked first because it is never defaulted.
        return localConstructor.newInstance(
                _id
                        ?: throw Util.missingProperty("_id", "_id", reader),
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

    override fun toJson(writer: JsonWriter, value_: AccountsToFollow?) {
        // A null value is rejected rather than written; wrapping the adapter with nullSafe() is
        // the way to handle nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with every field written each time;
        // location and channels are handed to their own adapters.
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
        writer.name("location")
        nearbyLocationAdapter.toJson(writer, value_.location)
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
        writer.name("channels")
        userChannelsListAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }
}

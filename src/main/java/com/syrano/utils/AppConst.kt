/*
 * Holds the app's shared constants: string and integer codes for post privacy, post layouts, mute
 * spans, request codes and font sizes, plus nested holders for paging setup, preference keys,
 * notification IDs, upload kinds, Firebase names and status strings. Every value sits in a
 * companion object, so callers read it as a static member without creating an instance. The colour
 * array is the one mutable member, and pagedListConfig is built once, when its companion is first
 * used.
 */
package com.syrano.utils

import androidx.paging.PagedList

class AppConst {

    companion object {
        /**
         * PROFILE_PICTURE_* below reuse the texts "Public", "Contacts" and "Me", so a stored value
         * matches the same entry in either set.
         */
        const val POST_PRIVACY_PUBLIC = "Public"
        const val POST_PRIVACY_TEAM = "Teams"
        const val POST_PRIVACY_CONTACTS = "Contacts"
        const val POST_PRIVACY_ME = "Me"
        const val POST_PRIVACY_CUSTOM = "Custom"

        /**
         * Post kinds are numbered 0 to 6, and POST_TYPE_UNKNOWN is set at 100, outside that run.
         * SHOW_ITEM and SHOW_EMPTY reuse 0 and 1, so one int alone can't tell them from
         * POST_TYPE_TEXT and POST_TYPE_TEXT_BG.
         */
        const val POST_TYPE_TEXT = 0
        const val POST_TYPE_TEXT_BG = 1
        const val POST_TYPE_RICH_LINK = 2
        const val POST_TYPE_IMAGE = 3
        const val POST_TYPE_MAP = 4
        const val POST_TYPE_DOCUMENT = 5
        const val POST_TYPE_YOUTUBE_VIDEO = 6
        const val SHOW_ITEM = 0
        const val SHOW_EMPTY = 1
        const val SHOW_INFO = 7

        const val POST_TYPE_UNKNOWN = 100
        const val MUTE_DAY = 0
        const val MUTE_WEEK = 1
        const val MUTE_MONTH = 2

        const val MUTE_YEAR = 3

        /**
         * Request codes 101, 102 and 103 differ so that a result handler can tell which request
         * came back. A new code must not reuse one of them.
         */
        const val ZIP_CODE_ACTIVITY_REQUEST = 103
        const val FONT_SMALL = 12

        const val FONT_LARGE = 25

        const val CHANNEL_ACTIVITY_REQUEST = 102
        const val IN_APP_UPDATE_REQUEST = 101
        const val FONT_MEDIUM = 16

        /**
         * This var array can be reassigned, and any caller can change its entries. The first entry
         * is in eight-digit #AARRGGBB form with zero alpha, so Color.parseColor reads it as fully
         * transparent. The other entries are six-digit opaque colours.
         */
        var postBackGroundColors = arrayOf("#00000000", "#f53d3d", "#db6423", "#dbbb23", "#5aa716", "#1cc2c4", "#4f60e2", "#ba4fe2")

        const val DAYS_UNTIL_PROMPT = 3
        const val LAUNCHES_UNTIL_PROMPT = 3

        const val AUTHORITY = "com.syrano.datasync.provider"
        const val ACCOUNT = "default_account"

        const val CHAT_TYPE_TEXT = "text"
        const val CHAT_TYPE_IMAGE = "image"

        const val PROFILE_PICTURE_PRIVACY_PUBLIC = "Public"
        const val PROFILE_PICTURE_CONTACTS = "Contacts"
        const val PROFILE_PICTURE_PRIVACY_ME = "Me"
        const val PREF_NOTIFY = "notify_tone"
    }

    class AppConfig {
        companion object {
            /**
             * PAGE_SIZE drives the other paging numbers. With 10, the first-load hint is 10*2 = 20
             * and the prefetch distance is 10/2 = 5; integer division rounds an odd size down.
             */
            const val PAGE_SIZE = 10
            /**
             * Placeholders are off, so a list counts only the items that have loaded.
             */
            val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setInitialLoadSizeHint(PAGE_SIZE * 2)
                    .setPrefetchDistance(PAGE_SIZE / 2)
                    .setPageSize(PAGE_SIZE)
                    .build()
        }
    }

    /**
     * Preference keys must stay unique. Renaming one leaves values saved under the old name
     * unreachable.
     */
    class SharedPrefs {
        companion object {
            const val TAG_WORK_ZIP = "zipcode_update"
            const val APP_CLEARED = "app_cleared"
            const val RATING_DONT_SHOW_AGAIN = "rating_dont_show_again"
            const val RATING_FIRST_LAUNCH_DATE = "rating_first_launch_date"
            const val RATING_LAUNCH_COUNT = "rating_launch_count"
            const val APP_THEME = "app_theme"
            const val CHANNELS = "channels"
            const val CHANNELS_SELECTION = "channels_selection"
            const val FIRST_CHANNEL = "isfirst_channel"
            const val TOPIC_SUBSCRIBED = "topic_subscribed"


            const val SHOW_EMERGENCY_FAB = "show_emergency_fab"
            const val FIRST_TIME = "first_time"
        }
    }

    /**
     * NotificationManager replaces a shown notification when another is posted with the same ID,
     * so these IDs stay distinct.
     */
    class NotificationID {
        companion object {
            const val WORKER_NOTIFICATION = "notification"
            const val NOTIFICATION_ID_AUDIO = 1
            const val NOTIFICATION_ID_IMAGE = 2
            const val NOTIFICATION_ID_DOCUMENT = 3
            const val NOTIFICATION_ID_POST = 4
            const val NOTIFICATION_TAG_CHAT = "chat_tag"
            const val NOTIFICATION_TYPE_CHAT = "chat"
            const val NOTIFICATION_TYPE_POST = "post"
        }
    }

    class UploadConstant {
        companion object {
            const val FILE_TYPE_AUDIO = "aud"
            const val FILE_TYPE_IMAGE = "image"
            const val FILE_TYPE_DOCUMENT = "doc"
            const val FILE_TYPE_PDF = "pdf"
            const val UPLOAD_TYPE_PROFILE_IMAGE = "profile"
            const val UPLOAD_TYPE_PROFILE_COVER = "cover"
            const val UPLOAD_TYPE_MESSAGE_IMAGE = "msg"
            const val UPLOAD_TYPE_POST = "post"
        }
    }

    /**
     * These are the names that Firebase looks up or stores under. Changing a value points reads
     * and writes at a different collection, field, event or key; it does not rename the existing
     * one.
     */
    class FirebaseConst {
        companion object {
            const val DYNAMIC_LINK_SETTINGS = "qkopysettings"
            const val DYNAMIC_LINK_TRENDING = "qkopytrending"
            const val DYNAMIC_LINK_POPULAR_CONTACT = "qkopypopular"
            const val DYNAMIC_LINK_NEARBY = "qkopynearby"
            const val DYNAMIC_LINK_POST_VIEW = "qkopypostview"
            const val DYNAMIC_LINK_SAVE_CONTACT = "savecontact"

            const val FIRESTORE_USERS = "users_plus"
            const val FIRESTORE_TYPING: String = "typing"
            const val FIRESTORE_TIME: String = "time"
            const val FIRESTORE_CONVERSATIONS: String = "conversations_plus"
            const val FIRESTORE_LAST_MESSAGE: String = "lastMessage"
            const val FIRESTORE_RECENT_CHATS: String = "recent_chats"
            const val FIRESTORE_UPDATED_TIME: String = "updated_time"
            const val FIRESTORE_CHATS: String = "chats"
            const val FIREBASE_ANALYTICS_EXTENDED_FAB: String = "extended_fab"
            const val FIREBASE_ANALYTICS_APP_SHARE: String = "app_share"
            const val FIREBASE_ANALYTICS_NAV_MENU_CATEGORY: String = "nav_menu_category"
            const val FIREBASE_ANALYTICS_NAV_MENU_ABOUT: String = "nav_menu_about"
            const val FIREBASE_ANALYTICS_NAV_MENU_RATE_US: String = "nav_menu_rate_us"
            const val FIREBASE_ANALYTICS_NAV_MENU_PROFILE: String = "nav_menu_profile"
            const val FIREBASE_ANALYTICS_QUEUE_MORE: String = "queue_more_button"
            const val FIREBASE_ANALYTICS_QUEUE_MORE_COPY: String = "queue_more_copy"
            const val FIREBASE_ANALYTICS_QUEUE_SHARE: String = "queue_share"
            const val FIREBASE_ANALYTICS_QUEUE_ID: String = "queue_id"
            const val FIREBASE_ANALYTICS_ZIPCODE_WORKER: String = "zipcode_autofollow"
            const val FIREBASE_ANALYTICS_WHATSAPP_CHAT: String = "whatsapp_chat"
            const val FIREBASE_ANALYTICS_USER_ID: String = "user_id"
            const val FIREBASE_ANALYTICS_PACKAGE_NAME: String = "package_name"
            const val FIREBASE_ANALYTICS_WHO_HEALTH: String = "who_health"
            const val FIREBASE_ANALYTICS_YOUTUBE_PLAYED: String = "youtube_played"


            /**
             * Remote Config matches keys by exact name. A key it doesn't know yields the default
             * value.
             */
            const val REMOTE_CONFIG_IN_APP_UPDATE_TYPE = "in_app_update_type"
            const val REMOTE_CONFIG_MAX_IMAGE_SIZE = "max_image_size"
            const val REMOTE_CONFIG_UNDER_MAINTENANCE = "under_maintenance"
            const val REMOTE_CONFIG_UNDER_MAINTENANCE_MESSAGE = "under_maintenance_message"
        }
    }

    class StatusMessage {
        companion object {
            const val ERROR_MESSAGE = "error"
            const val SUCCESS_MESSAGE = "success"
        }
    }
}

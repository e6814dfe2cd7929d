/*
 * Turns Date and epoch values into display strings and converts to and from a UTC timestamp text.
 * The relative formatters compare a date against the current clock. The timestamp helpers write a
 * literal 'Z' and force UTC so that the suffix holds, and toFeedDateParser reads that pattern
 * back. The formatter fields are created once and reused.
 */
package com.syrano.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    private val TIME_STAMP_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    private val YEAR_AGO_FORMAT = SimpleDateFormat("dd MMM yyyy 'at' h:mma", Locale.ENGLISH)
    private val MONTH_AGO_FORMAT = SimpleDateFormat("dd MMMM 'at' h:mma", Locale.ENGLISH)
    private val CONTACT_FORMAT_WITHOUT_TIME = SimpleDateFormat("dd/MM/yy", Locale.ENGLISH)
    private val CONTACT_FORMAT_TIME = SimpleDateFormat("h:mma", Locale.ENGLISH)
    private val YEAR_FORMAT = SimpleDateFormat("yyyy", Locale.ENGLISH)
    private val MONTH_FORMAT = SimpleDateFormat("MM", Locale.ENGLISH)
    private val JOINED_DATE_FORMAT = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

    /**
     * days counts whole 24-hour periods, not calendar days. A post made at 23:00 and viewed at
     * 01:00 is 2 hours old, so days is 0 and the time is shown. At 30 hours, days is 1 and the
     * result is "Yesterday". At 48 hours or more the result is dd/MM/yy.
     */
    fun getContactPostDateFormat(postDate: Date?): String? {
        var finalDate = ""
        if (postDate == null) return ""
        try {
            val calendar = Calendar.getInstance()
            val currentDate = calendar.time
            var diff = currentDate.time - postDate.time
            val seconds = diff / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            finalDate = when (days.toInt()) {
                0 -> CONTACT_FORMAT_TIME.format(postDate)
                1 -> "Yesterday"
                else -> CONTACT_FORMAT_WITHOUT_TIME.format(postDate)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return finalDate
    }

    fun getDateTimeForShare(timeStamp: Date?): String {
        return if (timeStamp != null) SimpleDateFormat("dd MMM yyyy 'at' h:mm a", Locale.ENGLISH).format(timeStamp) else ""
    }

    fun getJoinedUserDateFormat(joinedDate: Date?): String? {
        var finalDate = ""
        if (joinedDate == null) return ""
        try {
            finalDate = JOINED_DATE_FORMAT.format(joinedDate)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return finalDate
    }

    /**
     * Formats epoch milliseconds with the same pattern as getDateTimeForShare.
     */
    fun getMessageTimeStamp(timeInMillis: Long): String? {
        val date = Date(timeInMillis)
        val sdf = SimpleDateFormat("dd MMM yyyy 'at' h:mm a", Locale.ENGLISH) // the format of your date
        return sdf.format(date)
    }

    /**
     * Only the year changes the output. A date in another year gets the year-ago pattern. Within
     * the current year, both month branches use MONTH_AGO_FORMAT, which omits the year.
     */
    fun getQueuePostDateFormat(postDate: Date?): String? {
        var finalDate = ""
        if (postDate == null) return ""
        try {
            val calendar = Calendar.getInstance()
            val currentDate = calendar.time
            var diff = currentDate.time - postDate.time
            val seconds = diff / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            finalDate = if (YEAR_FORMAT.format(currentDate) != YEAR_FORMAT.format(postDate)) YEAR_AGO_FORMAT.format(postDate) else {
                if (MONTH_FORMAT.format(currentDate) != MONTH_FORMAT.format(postDate)) MONTH_AGO_FORMAT.format(postDate) else {
                    MONTH_AGO_FORMAT.format(postDate)
                }
            }
        } catch (ex: NullPointerException) {
            ex.message
        }
        return finalDate
    }

    /**
     * Sets UTC on the shared formatter on every read, before formatting the current instant.
     */
    val timeStamp: String
        get() {
            val timeZone = TimeZone.getTimeZone("UTC")
            TIME_STAMP_FORMAT.timeZone = timeZone
            return TIME_STAMP_FORMAT.format(Calendar.getInstance().time)
        }

    fun getTimestamp(date: Date?): Long? {
        return if (date != null) date.time else null
    }

    /**
     * Forces UTC, so the calendar's own zone doesn't change the text.
     */
    fun muteTime(calendar: Calendar): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(calendar.time)
    }

    /**
     * Input must match the pattern exactly, including milliseconds and the literal Z, and is read
     * as UTC. Null, empty or unparseable text gives null.
     */
    fun toFeedDateParser(strParseDate: String?): Date? {
        val timeZone = TimeZone.getTimeZone("UTC")
        val creationDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        creationDateFormat.timeZone = timeZone
        var creationDate: Date? = null
        if (!strParseDate.isNullOrEmpty()) {
            try {
                creationDate = creationDateFormat.parse(strParseDate)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return creationDate
    }


}

/*
 * Converts between Calendar values and text. One form is a 12-hour display form in the default
 * time zone. The other is a UTC form with milliseconds and a literal Z, parsed and formatted in
 * UTC.
 */
package sd.lemon.food.restaurant.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

class TimeUtil {

    companion object {
        @JvmStatic
        fun formatForHuman(calendar: Calendar): String {
            val time = calendar.time
            return SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US).format(time)
        }

        @JvmStatic
        fun getGMTTime(date:String): Calendar {
            val calendar = Calendar.getInstance()
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

            // The Z is a quoted literal, so without UTC set here the text would be read as local
            // time.
            format.timeZone = TimeZone.getTimeZone("UTC")

            // parse throws ParseException on text that does not match the pattern.
            val time = format.parse(date)

            calendar.time = time
            calendar.timeZone = TimeZone.getTimeZone("GMT")
            return calendar
        }

        @JvmStatic
        fun getUTCTime(calendar: Calendar): String {
            val time = calendar.time
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(time)
        }
    }
}

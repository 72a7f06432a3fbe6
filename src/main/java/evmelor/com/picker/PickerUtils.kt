/*
 * Small helpers for Activities; showToast shows a message as a short toast.
 */
package evmelor.com.picker

import android.app.Activity
import android.widget.Toast

fun logValue(message: Any, tag: String = "MEGA") {
    message.toString()
}

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/*
 * Callback that receives the clicked view, its item and its position.
 */
package evmelor.com.picker

import android.view.View

interface ItemClickListener<T> {
    fun onClick(view: View, item: T, position: Int)
}

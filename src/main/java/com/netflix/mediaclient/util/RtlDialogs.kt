package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

/**
 * Makes a dialog's views inherit their layout direction from their parents.
 */
object RtlDialogs {

    /**
     * The root view itself is left unchanged; only its descendants are set to inherit, depth
     * first.
     */
    private fun setLayoutDirectionRecursive(viewGroup: ViewGroup) {
        var i = 0
        val childCount = viewGroup.childCount
        while (i < childCount) {
            val child: View? = viewGroup.getChildAt(i)
            if (child != null) {
                child.setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT)
                if (child is ViewGroup) {
                    setLayoutDirectionRecursive(child)
                }
            }
            i++
        }
    }

    /**
     * Shows the dialog and sets every view below its decor view to inherit the layout direction.
     */
    @JvmStatic
    fun Dialog.showRtl(): Dialog {
        // The dialog is shown first so its content views exist before the walk.
        show()
        val dialogView = this.window?.decorView as? ViewGroup
        if (dialogView != null) {
            setLayoutDirectionRecursive(dialogView)
        }
        return this
    }

    /**
     * The returned dialog is already showing.
     */
    @JvmStatic
    fun createRtlDialog(builder: AlertDialog.Builder): Dialog = builder.create().showRtl()
}

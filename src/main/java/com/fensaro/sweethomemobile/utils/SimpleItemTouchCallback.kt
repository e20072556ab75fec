/*
 * Asks for confirmation and then deletes a central when the user swipes its list row to the left,
 * and draws a red strip with a bin icon behind the row as it moves. onSwiped builds a dialog:
 * "yes" deletes the central's menu items and database row and removes the row from the adapter,
 * while "no" asks the adapter to redraw the row in place. onChildDraw paints the strip and icon on
 * each frame of the swipe, then hands off to the default drawing. Deletion reads the menu item and
 * central rows through MyApplication.db before any row is deleted.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Drag directions are 0 and only LEFT is a swipe direction, so rows can only be swiped left.
 * myContext must be an Activity, because onSwiped casts it to one.
 */
class SimpleItemTouchCallback (private var myContext: Context, private var adapter: CentralElem) : ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.LEFT){
    private val deleteIcon = ContextCompat.getDrawable(myContext, R.drawable.bin)
    /**
     * Width and height both come from size36, so the icon is drawn square; getDimension returns
     * pixels.
     */
    private val intrinsicWidth = myContext.resources.getDimension(R.dimen.size36).toInt()
    private val intrinsicHeight = myContext.resources.getDimension(R.dimen.size36).toInt()
    /**
     * One drawable is reused on every frame, recoloured and given new bounds each time.
     */
    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#B71C1C")
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        // Read once at swipe time; both button lambdas use this saved index later.
        val position = viewHolder.adapterPosition
        val mDialog = AlertDialog.Builder(myContext)
        mDialog.setTitle(myContext.getString(R.string.attenzione))
        mDialog.setMessage(myContext.getString(R.string.eliminare_la_centrale))
        // The central and its menu items are deleted before removeAt, because getItem(position)
        // must still return the swiped row's id.
        mDialog.setPositiveButton(myContext.getString(R.string.si)){dialog, _ ->
            deleteCentralAndMenuItems(adapter.getItem(position))
            adapter.removeAt(position)
        }
        // After a swipe the row stays drawn off screen until the adapter reports a change, so this
        // brings it back.
        mDialog.setNegativeButton(myContext.getString(R.string.no)){dialog, _ -> adapter.notifyItemChanged(position)}
        (myContext as Activity).runOnUiThread {
            val alert = mDialog.create()
            // With cancel turned off, one of the two buttons must be pressed, so the swiped row is
            // always either deleted or restored.
            alert.setCancelable(false)
            alert.show()
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // A swipe that has come back to rest with no finger down draws no strip or icon.
        val isCanceled = dX == 0f && !isCurrentlyActive
        if (isCanceled) {
            clearCanvas(c, itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }
        // Draw the red delete background
        background.color = backgroundColor
        // dX is negative for a left swipe. With right = 1080 and dX = -300, the strip covers x
        // from 780 to 1080.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)
        // Calculate position of delete icon
        val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        // The icon gets the same inset from the right edge as from top and bottom. With a row
        // height of 120 and an icon of 96, the margin is 12, so the icon spans x 972 to 1068.
        val deleteIconMargin = (itemHeight - intrinsicHeight) / 2
        val deleteIconLeft = itemView.right - deleteIconMargin - intrinsicWidth
        val deleteIconRight = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + intrinsicHeight

        // Draw the delete icon
        deleteIcon!!.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)

        deleteIcon.draw(c)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun clearCanvas(c: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        c?.drawRect(left, top, right, bottom, clearPaint)
    }

    private fun deleteCentralAndMenuItems (idRecord: Int) {
        // Ids with column 1 equal to idRecord are collected first and deleted only after the
        // cursor is closed.
        val myCursor = MyApplication.db!!.readAllMenuItems()
        val listToDelete = mutableListOf<Int>()
        while (myCursor.moveToNext()) if (myCursor.getInt(1) == idRecord) listToDelete.add(myCursor.getInt(0))
        myCursor.close()
        for (k in listToDelete) MyApplication.db!!.deleteMenuItems(k)
        //UPDATE FIREBASE
        val myCursor2 = MyApplication.db!!.readCentrale(idRecord)
        myCursor2.moveToFirst()
        FirebaseMessaging.getInstance().unsubscribeFromTopic(myCursor2.getString(6)+myCursor2.getString(8))
        myCursor2.close()
        MyApplication.db!!.deleteCentrale(idRecord)
    }

    /**
     * Returning false refuses every move.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean { return false }
}

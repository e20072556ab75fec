/*
 * Adapts a list of TextViews to an AdapterView such as a spinner by copying each one's text onto a
 * row TextView. getView uses the constructor's layout, and getDropDownView uses the platform's
 * simple_spinner_dropdown_item. Both reuse or inflate the row through createViewFromResource, then
 * fill it in bindData.
 */
package com.fensaro.sweethomemobile.menuItems.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * textViewResourceId 0 means the inflated row root must itself be a TextView; otherwise the
 * TextView is found by that id. T is TextView or TextView?, as the caller's list holds them.
 */
class TextAdapter<T : TextView?>(context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0, values: List<T>) : ArrayAdapter<T>(context, layoutResource, values) {

        private val values: List<T>

        override fun getItem(position: Int): T {
            return values[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = createViewFromResource(convertView, parent, layoutResource)
            // The !! means a null entry in the list throws NullPointerException when its row is
            // drawn.
            return bindData(getItem(position)!!, view)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // With a non-zero textViewResourceId, the lookup in this platform layout succeeds only
            // if that id exists there.
            val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
            return bindData(getItem(position)!!, view)
        }

        private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
            var convertView = convertView
            var view: TextView
            val context = parent.context
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutResource, parent, false)
            }
            try {
                if (textViewResourceId == 0) {
                    view = convertView as TextView
                } else {
                    view = convertView!!.findViewById(textViewResourceId)
                    if (view == null) {
                        throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(textViewResourceId) + " in item layout")
                    }
                }
            } catch (ex: ClassCastException) {
                Log.e("CustomArrayAdapter", "You must supply a resource ID for a TextView")
                // A root that is not a TextView fails the cast and is rethrown as
                // IllegalStateException, with the cast error as its cause.
                throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex)
            }

            return view
        }

        private fun bindData(value: TextView, view: TextView): TextView {
            view.setText(value.getText())
            // Only the text is copied, at a fixed 14 sp, against 24 sp in CheckAdapter.
            view.setTextSize(14f)
            return view
        }

        init {
            this.values = values
        }
    }

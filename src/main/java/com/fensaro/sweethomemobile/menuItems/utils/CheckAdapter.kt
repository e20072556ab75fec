/*
 * Adapts a list of CheckBox objects to an AdapterView such as a spinner by copying each box's text
 * onto a row CheckBox. getView builds rows from the constructor's layout, and getDropDownView
 * builds them from checkbox_spinner_dropdown_item. Both call createViewFromResource to reuse or
 * inflate the row and find its CheckBox, then call bindData to fill it.
 */
package com.fensaro.sweethomemobile.menuItems.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox

import com.fensaro.sweethomemobile.R

class CheckAdapter(context: Context, private val layoutResource: Int, private val chekBoxResourceId: Int = 0, values: List<CheckBox>) : ArrayAdapter<CheckBox>(context, layoutResource, values) {

        /**
         * getItem indexes this list directly, so a position outside its bounds throws
         * IndexOutOfBoundsException.
         */
        private val values: List<CheckBox>

        override fun getItem(position: Int): CheckBox {
            return values[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view =
                    createViewFromResource(convertView, parent, layoutResource)
            return bindData(getItem(position), view)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view =
                    createViewFromResource(convertView, parent, R.layout.checkbox_spinner_dropdown_item)
            return bindData(getItem(position), view)
        }

        private fun createViewFromResource(
                convertView: View?,
                parent: ViewGroup,
                layoutResource: Int
        ): CheckBox {
            var convertView = convertView
            var view: CheckBox
            val context = parent.context
            // A recycled row is reused as is. A new row is inflated with attachToRoot false, so
            // the parent list adds it itself.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutResource, parent, false)
            }
            try {
                // The same chekBoxResourceId serves both the row layout and the drop-down layout.
                // With 0, both roots must be CheckBoxes; otherwise, both layouts must contain that
                // id.
                if (chekBoxResourceId == 0) {
                    view = convertView as CheckBox
                } else {
                    view = convertView!!.findViewById(chekBoxResourceId)
                    if (view == null) {
                        throw RuntimeException(
                                "Failed to find view with ID "
                                        + context.resources.getResourceName(chekBoxResourceId)
                                        + " in item layout"
                        )
                    }
                }
            } catch (ex: ClassCastException) {
                // A root that is not a CheckBox fails the cast and is rethrown as
                // IllegalStateException, with the cast error as its cause.
                Log.e("CustomArrayAdapter", "You must supply a resource ID for a CheckBox")
                throw IllegalStateException("ArrayAdapter requires the resource ID to be a CheckBox", ex)
            }

            return view
        }

        private fun bindData(value: CheckBox, view: CheckBox): CheckBox {
            view.setText(value.getText())
            // Only the text is copied, at a fixed 24 sp. The source box's checked state never
            // reaches the row.
            view.setTextSize(24f)
            return view
        }

        init {
            this.values = values
        }
    }

/*
 * Adapts a list of ImageView objects to an AdapterView such as a spinner by copying each one's
 * drawable onto a row ImageView. getView uses the constructor's layout, and getDropDownView uses
 * image_spinner_dropdown_item. Both pass through createViewFromResource to reuse or inflate the
 * row and locate its ImageView, then through bindData.
 */
package com.fensaro.sweethomemobile.menuItems.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

import com.fensaro.sweethomemobile.R

class ImageAdapter(context: Context, private val layoutResource: Int, private val imageViewResourceId: Int, values: List<ImageView>) : ArrayAdapter<ImageView>(context, layoutResource, values) {

        private val values: List<ImageView>

        override fun getItem(position: Int): ImageView {
            return values[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = createViewFromResource(convertView, parent, layoutResource)
            return bindData(getItem(position), view)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = createViewFromResource(convertView, parent, R.layout.image_spinner_dropdown_item)
            return bindData(getItem(position), view)
        }

        private fun createViewFromResource(
                convertView: View?,
                parent: ViewGroup,
                layoutResource: Int
        ): ImageView {
            var convertView = convertView
            var view: ImageView
            val context = parent.context
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutResource, parent, false)
            }
            try {
                // Here the root-as-view case is chosen by the id being R.id.image_icon, not 0.
                // That id makes the inflated root itself be cast to ImageView, and any other id is
                // looked up inside the row.
                if (imageViewResourceId == R.id.image_icon) {
                    view = convertView as ImageView
                } else {
                    // The same id is searched in both the row layout and
                    // image_spinner_dropdown_item, so both must contain it. findViewById gives
                    // null when the id is absent, which becomes the RuntimeException naming the
                    // id.
                    view = convertView!!.findViewById(imageViewResourceId)
                    if (view == null) {
                        throw RuntimeException(
                                "Failed to find view with ID "
                                        + context.resources.getResourceName(imageViewResourceId)
                                        + " in item layout"
                        )
                    }
                }
            } catch (ex: ClassCastException) {
                Log.e("CustomArrayAdapter", "You must supply a resource ID for a ImageView")
                throw IllegalStateException("ArrayAdapter requires the resource ID to be a ImageView", ex)
            }

            return view
        }

        private fun bindData(value: ImageView, view: ImageView): ImageView {
            // Copies only the source's current drawable. A source with no drawable leaves the row
            // with no image.
            view.setImageDrawable(value.getDrawable())
            return view
        }

        init {
            this.values = values
        }
    }

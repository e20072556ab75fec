/*
 * Supplies the six tutorial fragments to a ViewPager and keeps the host activity's navigation
 * controls in step with the current page. FragmentPagerAdapter calls getItem when a page's
 * fragment is first needed, while setPrimaryItem runs each time a page becomes current.
 */
package com.fensaro.sweethomemobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.textview.MaterialTextView

/**
 * Pager for six tutorial pages. Showing a page also toggles the host activity's scroll hint and
 * end button.
 */
class SimpleFragmentPagerAdapter(fm : FragmentManager?, myContext : Activity)
    : FragmentPagerAdapter(fm!!){
    /**
     * Used to look up the scroll hint and the end button in the host's layout, so both ids must
     * exist there.
     */
    private var myContext: Activity = myContext

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        val textScroll = myContext.findViewById<MaterialTextView>(R.id.textScroll)
        val buttonEndTutorial = myContext.findViewById<Button>(R.id.buttonEndTutorial)
        // position > 4 holds only for the sixth page (index 5): there the end button shows and the
        // scroll hint hides.
        textScroll.visibility = if (position > 4) View.GONE else View.VISIBLE
        buttonEndTutorial.visibility = if (position > 4) View.VISIBLE else View.GONE
    }

    override fun getItem(position: Int): Fragment {
        // Positions 0 to 4 each map to their own fragment; any other position, in practice 5,
        // yields Fragment6.
        return when (position){
            0->{Fragment1()}
            1->{Fragment2()}
            2->{Fragment3()}
            3->{Fragment4()}
            4->{Fragment5()}
            else -> Fragment6()
        }
    }

    override fun getCount(): Int {
        // Must stay in step with getItem's cases and with the > 4 test in setPrimaryItem.
        return 6
    }
}

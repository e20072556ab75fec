package com.fensaro.sweethomemobile

import androidx.fragment.app.Fragment

/**
 * Page 2 of the tutorial (TutorialActivity's pager): shows layout fragment2.
 */
class Fragment2 : Fragment(R.layout.fragment2)

package com.fensaro.sweethomemobile

import androidx.fragment.app.Fragment

/**
 * Page 1 of the tutorial (TutorialActivity's pager): shows layout fragment1.
 */
class Fragment1 : Fragment(R.layout.fragment1)

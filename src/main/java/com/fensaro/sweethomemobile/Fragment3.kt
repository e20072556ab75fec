package com.fensaro.sweethomemobile

import androidx.fragment.app.Fragment

/**
 * Page 3 of the tutorial (TutorialActivity's pager): shows layout fragment3.
 */
class Fragment3 : Fragment(R.layout.fragment3)

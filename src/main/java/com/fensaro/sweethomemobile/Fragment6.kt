package com.fensaro.sweethomemobile

import androidx.fragment.app.Fragment

/**
 * Page 6 of the tutorial (TutorialActivity's pager): shows layout fragment6.
 */
class Fragment6 : Fragment(R.layout.fragment6)

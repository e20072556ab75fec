package com.fensaro.sweethomemobile

import androidx.fragment.app.Fragment

/**
 * Page 4 of the tutorial (TutorialActivity's pager): shows layout fragment4.
 */
class Fragment4 : Fragment(R.layout.fragment4)

package com.fensaro.sweethomemobile

import androidx.fragment.app.Fragment

/**
 * Page 5 of the tutorial (TutorialActivity's pager): shows layout fragment5.
 */
class Fragment5 : Fragment(R.layout.fragment5)

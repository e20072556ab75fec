package com.fensaro.sweethomemobile

/**
 * The two icon picks use distinct codes; keep these values unequal.
 */
const val PICK_IMAGE_ICON1 = 1

const val PICK_IMAGE_ICON2 = 2

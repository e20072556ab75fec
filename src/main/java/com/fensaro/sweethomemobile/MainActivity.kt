package com.fensaro.sweethomemobile

// 0 Centrale disinserita
const val STATE_OFF = 0
// 1 Centrale inserita parziale
const val STATE_PART = 1
// 2 Centrale inserita totale
const val STATE_ON = 2

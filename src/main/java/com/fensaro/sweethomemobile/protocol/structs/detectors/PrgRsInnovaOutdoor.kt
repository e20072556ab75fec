package com.fensaro.sweethomemobile.protocol.structs.detectors

/**
 * RS innova Outdoor
 */
class PrgRsInnovaOutdoor

/*
 * Shared constant values; only the relative column maximum is computed from the others.
 */
package com.fensaro.sweethomemobile.utils.grafici.climaGraph.utils

object Defaults {

        const val MULTI_SERIES_COUNT = 3

        const val ENTRY_COUNT = 50

        const val MAX_Y = 20

        const val COLUMN_LAYER_MIN_Y = 2

        /**
         * 20 minus 2 gives 18.
         */
        const val COLUMN_LAYER_RELATIVE_MAX_Y = MAX_Y - COLUMN_LAYER_MIN_Y

        const val TRANSACTION_INTERVAL_MS = 2000L

}

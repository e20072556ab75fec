package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.runtime.MutableState
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import java.text.SimpleDateFormat
import com.fensaro.sweethomemobile.utils.grafici.climaGraph.utils.Defaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Funzione suspend asincrona che aggiorna il grafico a colonne in base alla vista selezionata
 * ("Questo mese", "Oggi", "Intervallo di date" o "Questa settimana"). Applica il filtro sulla tariffa (F1, F2, F3 o Tutte).
 * Calcola e aggiorna i valori di consumo totale, minimo e massimo, aggiornando la produzione del grafico con i dati filtrati.
 * Gestisce lo stato di caricamento e reset dei dati se non ci sono risultati.
 */
suspend fun CoroutineScope.updateChart5(
    viewModel: PowerGraphViewModel,
    modelProducer: CartesianChartModelProducer,
    selectedView: MutableState<String>,
    dateFormat: SimpleDateFormat,
    startDate: MutableState<String>,
    endDate: MutableState<String>,
    selectedOption: MutableState<String>,
    sumConsumption: MutableState<Double>,
    minConsumption: MutableState<Double>,
    maxConsumption: MutableState<Double>,
    isLoading: MutableState<Boolean>
) {
    // Runs until the enclosing coroutine is cancelled. Each pass re-reads the current view, dates
    // and tariff from state, clears isLoading and waits TRANSACTION_INTERVAL_MS.
    while (isActive) {
        // Week and month keys are parsed with dateFormat and replaced by the day of the month.
        // Range keys are replaced by the parsed date's time, so dates in different months stay
        // separate.
        val data = when (selectedView.value) {
            "Oggi" -> viewModel.getCurrentDayData()
            "Questa settimana" -> viewModel.getCurrentWeekData().mapKeys { dateFormat.parse(it.key).date }
            "Questo mese" -> viewModel.getCurrentMonthData().mapKeys { dateFormat.parse(it.key).date }
            "Intervallo di date" -> viewModel.getCustomDateRangeData(startDate.value, endDate.value).mapKeys { dateFormat.parse(it.key).time }
            else -> emptyMap()
        }

        // Filtra i dati in base alla tariffa selezionata (F1, F2, F3 o Tutte)
        val filteredData = filterDataByOption(data as Map<String, Map<String, Double>>, selectedOption.value)

        // Se i dati sono vuoti, resetta i valori
        if (data.isEmpty()) {
            // The empty check uses the unfiltered data. On an empty result only the totals are
            // reset, and the chart keeps its previous series.
            viewModel.clearData()
            sumConsumption.value = 0.0
            minConsumption.value = 0.0
            maxConsumption.value = 0.0
        } else {
            // Calcola e aggiorna i valori di consumo totale, minimo e massimo
            sumConsumption.value = viewModel.getSumConsumption(filteredData)
            // Totals come from the tariff-filtered data, not from the whole map.
            minConsumption.value = viewModel.getMinValue(filteredData)
            maxConsumption.value = viewModel.getMaxValue(filteredData)

            // This transaction is the only place the chart model is rebuilt.
            modelProducer.tryRunTransaction {
                columnSeries {
                    when (selectedView.value) {
                        "Oggi" -> {
                            // "Oggi" re-reads the day data and expects hour-string keys such as
                            // "14:00", unlike the day-number keys used by the other views.
                            val data = viewModel.getCurrentDayData()

                            // Inizializza le liste per le fasce orarie F1, F2, F3
                            val f1Data = MutableList(24) { 0.0 }
                            // Each list has one slot per hour 0–23. Hours absent from the data
                            // stay at 0.0, so every series has 24 points.
                            val f2Data = MutableList(24) { 0.0 }
                            val f3Data = MutableList(24) { 0.0 }

                            // Popola i dati di F1, F2 e F3 per le fasce orarie
                            data.forEach { (hour, values) ->
                                val hourIndex = hour.split(":")[0].toIntOrNull() ?: return@forEach
                                // "14:00" fills index 14. A key with a non-numeric prefix is
                                // skipped, and an hour above 23 would be out of range for these
                                // lists.
                                values.forEach { (tariffa, value) ->
                                    when (tariffa) {
                                        "F1" -> f1Data[hourIndex] = value
                                        "F2" -> f2Data[hourIndex] = value
                                        "F3" -> f3Data[hourIndex] = value
                                    }
                                }
                            }

                            // Aggiungi i dati selezionati al grafico in base alla tariffa
                            when (selectedOption.value) {
                                "F1" -> series(f1Data)
                                "F2" -> series(f2Data)
                                "F3" -> series(f3Data)
                                "Tutte" -> {
                                    // Series are added in F1, F2, F3 order, which fixes their
                                    // index in the chart.
                                    series(f1Data)
                                    series(f2Data)
                                    series(f3Data)
                                }
                            }
                        }

                        "Questo mese", "Intervallo di date", "Questa settimana" -> {
                            // Estrarre solo i valori di F1, F2, F3 per ogni periodo
                            val f1Data = data.values.map { it["F1"] ?: 0.0 }
                            // Columns follow the iteration order of data.values. A tariff missing
                            // for a period becomes 0.0.
                            val f2Data = data.values.map { it["F2"] ?: 0.0 }
                            val f3Data = data.values.map { it["F3"] ?: 0.0 }

                            // Aggiungi i dati al grafico in base alla tariffa selezionata
                            when (selectedOption.value) {
                                "F1" -> series(f1Data)
                                "F2" -> series(f2Data)
                                "F3" -> series(f3Data)
                                "Tutte" -> {
                                    series(f1Data)
                                    series(f2Data)
                                    series(f3Data)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Imposta il caricamento a false
        isLoading.value = false
        delay(Defaults.TRANSACTION_INTERVAL_MS)
    }
}

/**
 * Keeps, for each period, only the values of the selected tariff; "Tutte" keeps them all.
 */
fun filterDataByOption(data: Map<String, Map<String, Double>>, option: String): Map<String, Map<String, Double>> =
    if (option == "Tutte") data else data.mapValues { entry -> entry.value.filterKeys { it == option } }

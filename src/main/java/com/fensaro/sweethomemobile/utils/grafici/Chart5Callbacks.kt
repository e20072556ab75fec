package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Ritorna funzioni callback per gestire gli eventi legati ai grafici.
 * Ogni funzione aggiorna lo stato delle variabili in risposta alla selezione dell'utente.
 */

// Funzione callback per la selezione della vista
fun selectedViewCallback(selectedView: MutableState<String>): (String) -> Unit = { newView ->
    selectedView.value = newView
}

// Funzione callback per la selezione della data di inizio
fun startDateCallback(
    dateFormat: SimpleDateFormat,
    startDate: MutableState<String>,
    endDate: MutableState<String>
): (Date) -> Unit = { selectedDate ->
    if (selectedDate <= dateFormat.parse(endDate.value)) {
        // Accepted only if not after the current end date, with equal dates allowed. Otherwise the
        // selection is dropped.
        startDate.value = dateFormat.format(selectedDate)
    }
}

// Funzione callback per la selezione della data di fine
fun endDateCallback(
    dateFormat: SimpleDateFormat,
    startDate: MutableState<String>,
    endDate: MutableState<String>
): (Date) -> Unit = { selectedDate ->
    if (selectedDate >= dateFormat.parse(startDate.value)) {
        // Accepted only if not before the current start date. Otherwise the selection is dropped.
        endDate.value = dateFormat.format(selectedDate)
    }
}

// Funzione callback per la selezione dell'opzione tariffaria (F1, F2, F3, Tutte)
fun selectedOptionCallback(selectedOption: MutableState<String>): (String) -> Unit = { newOption ->
    selectedOption.value = newOption
}

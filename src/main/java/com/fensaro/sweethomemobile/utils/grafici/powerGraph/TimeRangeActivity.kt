/*
 * Lets the user edit up to three tariff bands, F1 to F3, and store them as power settings for
 * MyApplication.idCentral. TimeRangeActivity raises MyApplication.firstOpenPowerSettings. While
 * that flag is set, TimeRangeScreen reads the stored settings once, trims their seconds, drops
 * bands stored at midnight and clears the flag. Each band row is a TimeRangeInput whose buttons
 * open TimePickerDialog, which is built from two TimeInputField steppers, and the chosen HH:mm
 * string is written back into the band list. Saving converts the list with getDatesF into six
 * nullable Dates and updates or inserts the settings row.
 */
package com.fensaro.sweethomemobile.utils.grafici.powerGraph

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeRangeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent so the first composition of TimeRangeScreen loads the stored bands
        // from the database.
        MyApplication.firstOpenPowerSettings = true
        setContent {
            TimeRangeScreen()
        }
    }
    /**
     * The load flag is set in onCreate, so a return to the foreground keeps unsaved edits.
     */
    override fun onResume() {
        super.onResume()
    }
}

@Composable
fun TimeRangeScreen() {
    // Stato per gestire le fasce orarie
    var timeRangesList = remember { mutableStateOf(listOf(
        TimeRange("F1", "", ""),
        TimeRange("F2", "", ""),
        TimeRange("F3", "", "")
    ))}

    // The database is read only while the flag is set. Once the load below clears it, later
    // recompositions get null here and keep the edited list held by remember.
    val cursor = if (MyApplication.firstOpenPowerSettings) MyApplication.db!!.readPowerSettings(MyApplication.idCentral) else null

    if(cursor != null && cursor.count > 0){
        // Only the first row is used. Columns 0 to 5 are read as start and end of F1, F2 and F3 in
        // HH:mm:ss, the pattern removeSeconds parses.
        cursor.moveToNext()
        // A null F2 or F3 column becomes an empty time, which the band row shows as a placeholder.
        val f2Start = if (cursor.getString(2)!=null) removeSeconds(cursor.getString(2)) else ""
        val f2End = if (cursor.getString(3)!=null) removeSeconds(cursor.getString(3)) else ""
        val f3Start = if (cursor.getString(4)!=null) removeSeconds(cursor.getString(4)) else ""
        val f3End = if (cursor.getString(5)!=null) removeSeconds(cursor.getString(5)) else ""
        var timeRangesList2 = remember {
            mutableStateOf(listOf(
                TimeRange("F1", removeSeconds(cursor.getString(0)), removeSeconds(cursor.getString(1))),
                TimeRange("F2", f2Start, f2End),
                TimeRange("F3", f3Start, f3End)
            ))
        }
        // A band whose start or end is 00:00 is treated as absent and removed. F3 is handled first
        // so that index 1 still refers to F2 in the next step.
        if(f3Start=="00:00" || f3End=="00:00"){
            timeRangesList2.value = timeRangesList2.value.toMutableList().apply {
                removeAt(2)
            }
        }
        if(f2Start=="00:00" || f2End=="00:00"){
            timeRangesList2.value = timeRangesList2.value.toMutableList().apply {
                removeAt(1)
                // After F2 is dropped, the former F3 moves to index 1 and is relabelled F2. Stored
                // F2 00:00–00:00 and F3 20:00–23:00 thus show as F1 plus F2 20:00–23:00.
                if (size > 1) set(1, TimeRange("F2", get(1).startTime, get(1).endTime))
            }
        }
        timeRangesList.value = timeRangesList2.value

        // Cleared after loading so that the state assignment above, which causes recomposition,
        // does not trigger another read that would overwrite it.
        MyApplication.firstOpenPowerSettings=false
    }
    cursor?.close()


    // Dialog state: whether it is open, which band and which end is being edited, and the Calendar
    // the picker starts from.
    var showDialog = remember { mutableStateOf(false) }
    var selectedRangeIndex = remember { mutableStateOf(0) }
    var isStart = remember { mutableStateOf(true) }
    var selectedTime = remember { mutableStateOf(Calendar.getInstance()) }

    // Funzione per gestire la selezione del tempo
    val onTimeSelected: (String, Boolean, Int) -> Unit = { time, isStartTime, index ->
        timeRangesList.value = timeRangesList.value.toMutableList().apply {
            // The TimeRange object is changed in place inside a copied list, and the copy is then
            // stored back into the state.
            val range = get(index)
            if (isStartTime) {
                range.startTime = time
            } else {
                range.endTime = time
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Visualizza le fasce orarie in input con il pulsante per azionare il time picker
        timeRangesList.value.forEachIndexed { index, range ->
            TimeRangeInput(
                label = range.label,
                rangeIndex = index,
                startTime = range.startTime,
                endTime = range.endTime,
                onTimeButtonClick = { selectedIndex ->
                    selectedRangeIndex.value = selectedIndex.first
                    isStart.value = selectedIndex.second
                    showDialog.value = true // Mostra il dialog
                }
            )

            // Mostra l'icona del cestino solo per le fasce dalla seconda in poi
            if (index > 0) {
                // Index 0 never gets a delete button, so F1 is always present when getDatesF reads
                // list[0].
                IconButton(
                    onClick = {
                        timeRangesList.value = timeRangesList.value.toMutableList().apply {
                            removeAt(index)
                            // Bands after the removed one are relabelled to stay consecutive:
                            // deleting F2 from F1, F2, F3 leaves F1 and an F2 holding the old F3
                            // times.
                            for (i in index until size) {
                                set(i, TimeRange("F${i + 1}", get(i).startTime, get(i).endTime))
                            }
                        }

                    }, content = {Icon(
                        painter = painterResource(id = R.drawable.trash2_icon),
                        tint = colorResource(id = R.color.primaryTextMutable),
                        contentDescription = "Delete",
                    )}
                )
            }
        }

        // Bottone per aggiungere una nuova fascia
        if (timeRangesList.value.size < 3) {
            Button(
                onClick = {
                    timeRangesList.value = timeRangesList.value.toMutableList().apply {
                        // Inside apply the state still holds the old list, so its size plus one
                        // gives the new label: two bands produce F3.
                        val label = "F${timeRangesList.value.size + 1}"
                        add(TimeRange(label, "", ""))
                    }
                }, content ={ Text(text = "Aggiungi fascia")}
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Bottone per salvare le fasce orarie sul database
        Button(
            onClick = {
                // Creare i dati per il database
                var dates = try { getDatesF(timeRangesList.value) } catch (e: ParseException) { return@Button }
                // Leggere le impostazioni della centrale
                val cursor = MyApplication.db!!.readPowerSettings(MyApplication.idCentral)
                if (cursor.count > 0) {
                    // Reached only when getDatesF parsed every filled time. An empty F1 throws
                    // ParseException and the click returns without saving. Existing settings for
                    // the central are updated, otherwise a row is inserted.
                    MyApplication.db!!.updatePowerSettings(MyApplication.idCentral, dates)
                } else {
                    MyApplication.db!!.putPowerSettings(MyApplication.idCentral, dates)
                }
                cursor.close()
            }, content = {Text(text = "Salva su Database")}
        )

        // Mostra il TimePicker se showDialog è true
        if (showDialog.value) {
            // Starts from selectedTime, the Calendar remembered at first composition. The choice
            // is formatted as two-digit HH:mm, so 7:05 becomes 07:05, before it goes to the
            // selected band end.
            TimePickerDialog(
                initialTime = selectedTime.value, // Imposta l'orario iniziale
                onTimeSelected = { calendar ->
                    val formattedTime = String.format(Locale.getDefault(), "%02d:%02d",
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                    )
                    onTimeSelected(formattedTime, isStart.value, selectedRangeIndex.value)
                    showDialog.value = false // Nasconde il dialog dopo la selezione
                },
                onDismissRequest = { showDialog.value = false } // Nasconde il dialog quando viene chiuso
            )
        }
    }
}

@Composable
fun TimeRangeInput(
    label: String,
    rangeIndex: Int,
    startTime: String,
    endTime: String,
    onTimeButtonClick: (Pair<Int, Boolean>) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(bottom = 4.dp),
            color = colorResource(id = R.color.primaryTextMutable),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each button reports this row's index paired with true for the start or false for the
            // end. An empty time shows a placeholder label instead.
            TextButton(
                onClick = {
                    onTimeButtonClick(Pair(rangeIndex, true)) // Segnala che sta impostando l'ora di inizio
                }
            ) {
                Text(text = if (startTime.isEmpty()) "Inizio fascia" else startTime)
            }
            TextButton(
                onClick = {
                    onTimeButtonClick(Pair(rangeIndex, false)) // Segnala che sta impostando l'ora di fine
                }
            ) {
                Text(text = if (endTime.isEmpty()) "Fine fascia" else endTime)
            }
        }
    }
}

@Composable
fun TimePickerDialog(
    initialTime: Calendar,
    onTimeSelected: (Calendar) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Works on a copy of initialTime, so field edits leave the caller's Calendar alone until OK
    // hands over this copy. It is not state, so edits do not recompose the dialog.
    val calendar = remember { Calendar.getInstance().apply {
        timeInMillis = initialTime.timeInMillis
    }}

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(onClick = { onTimeSelected(calendar) }, content = {Text(text = "OK")})
        },
        dismissButton = {
            Button(onClick = onDismissRequest, content = {Text(text = "Annulla")})
        },
        title = { Text("Seleziona l'Ora") },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Hrs
                TimeInputField(
                    label = "Ora",
                    value = calendar.get(Calendar.HOUR_OF_DAY),
                    range = 0..23,
                    onValueChange = { calendar.set(Calendar.HOUR_OF_DAY, it) }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // min
                TimeInputField(
                    label = "Minuto",
                    value = calendar.get(Calendar.MINUTE),
                    range = 0..59,
                    onValueChange = { calendar.set(Calendar.MINUTE, it) }
                )
            }
        }
    )
}

@Composable
fun TimeInputField(
    label: String,
    value: Int,
    range: IntRange,
    onValueChange: (Int) -> Unit
) {
    // The field keeps its own text. The value parameter only seeds it, and serves as the fallback
    // when the text is not a number.
    val text = remember { mutableStateOf(value.toString()) }
    val isError = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = label)
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decrement stops at range.first: for hours, text 0 would give -1, so the click is
            // ignored.
            IconButton(onClick = {
                val newValue = (text.value.toIntOrNull() ?: value) - 1
                if (newValue >= range.first) {
                    text.value = newValue.toString()
                    onValueChange(newValue)
                    isError.value = false
                }
            }, content = {
                // Icona sottrai
                Icon(
                    painter = painterResource(id = R.drawable.minus_icon),
                    tint = colorResource(id = R.color.primaryTextMutable),
                    contentDescription = "Sottrai"
                )
            })

            // Any typed text stays visible, but only an integer inside range reaches
            // onValueChange. Typing 75 for minutes flags an error, and the Calendar keeps its last
            // valid minute.
            TextField(
                value = text.value,
                onValueChange = { newValue ->
                    text.value = newValue
                    val intValue = newValue.toIntOrNull()
                    if (intValue != null && intValue in range) {
                        onValueChange(intValue)
                        isError.value = false
                    } else {
                        isError.value = true
                    }
                },
                modifier = Modifier
                    .width(80.dp)
                    .padding(horizontal = 8.dp),
                isError = isError.value,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true
            )

            // Increment stops at range.last, so 23 hours or 59 minutes cannot step past.
            IconButton(onClick = {
                val newValue = (text.value.toIntOrNull() ?: value) + 1
                if (newValue <= range.last) {
                    text.value = newValue.toString()
                    onValueChange(newValue)
                    isError.value = false
                }
            }, content = {
                // Icona aggiungi
                Icon(
                    painter = painterResource(id = R.drawable.plus_icon),
                    tint = colorResource(id = R.color.primaryTextMutable),
                    contentDescription = "Aggiungi"
                )
            })
        }
        // Mostra l'errore se il valore non è valido
        if (isError.value) {
            Text(
                text = "Non valido ${label.lowercase()}",
                color = colorResource(id = R.color.redCustom),
                fontSize = 12.sp
            )
        }
    }
}
/**
 * Fills six slots: 0 and 1 for F1, 2 and 3 for F2, 4 and 5 for F3. F1 is parsed unconditionally,
 * so an empty or malformed F1 time throws ParseException. A missing F2 or F3 leaves both of its
 * slots null, and so does one with either end empty.
 */
fun getDatesF(list: List<TimeRange>) : Array<Date?>{
    val datesTempArray = arrayOfNulls<Date>(6)
    val f1 =list[0]
    var f2 : TimeRange? =null
    var f3 : TimeRange? =null

    if(list.size>1)
        f2 = list[1]
    if(list.size>2)
        f3 = list[2]

    // Parsing with only HH:mm yields that time on 1 January 1970 in the default time zone.
    val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    datesTempArray[0] = dateFormat.parse(f1.startTime)
    datesTempArray[1] = dateFormat.parse(f1.endTime)
    if (f2 != null) {
        if(f2.startTime!=""&& f2.endTime!="") {
            datesTempArray[2] = dateFormat.parse(f2.startTime)
            datesTempArray[3] = dateFormat.parse(f2.endTime)
        }
    }
    if (f3 != null) {
        if(f3.startTime!=""&& f3.endTime!=""){
            datesTempArray[4] = dateFormat.parse(f3.startTime)
            datesTempArray[5] = dateFormat.parse(f3.endTime)
        }
    }
    return datesTempArray
}
/**
 * Turns HH:mm:ss into HH:mm, so 08:30:45 becomes 08:30. Malformed input throws ParseException from
 * parse.
 */
fun removeSeconds(stringIn: String): String {
    // Converti la stringa in un oggetto Date
    val originalFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val date = originalFormat.parse(stringIn)

    // Converti la stringa nel nuovo formato HH:mm
    val newFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    return newFormat.format(date)
}
@Throws(ParseException::class)
fun removeMinutesAndSeconds(stringIn: String): String {
    // Converte la stringa in un oggetto Date
    val originalFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val date = originalFormat.parse(stringIn)

    // Converte la data nel nuovo formato, mantenendo solo le ore
    val newFormat = SimpleDateFormat("HH", Locale.getDefault())
    return newFormat.format(date)
}

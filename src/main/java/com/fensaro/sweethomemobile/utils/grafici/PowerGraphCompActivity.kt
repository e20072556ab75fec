/*
 * Shows a stacked column chart of a power zone's energy use for a chosen period and tariff, with
 * total, minimum and maximum below it. The activity only reads the zone id and hands it, with the
 * view model, to PowerGraphScreen, which keeps every choice as remembered Compose state. On first
 * composition for a zone, it loads the current year's file through getFile into the view model and
 * fills the chart model through updateChart5. The controls and the delete dialog then work on that
 * same state.
 */
package com.fensaro.sweethomemobile.utils.grafici

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.utils.grafici.powerGraph.readRecordsFromFile
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.core.cartesian.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Consumption chart of the power zone "idZone": columns of F1, F2 and F3 stacked, for today, this
 * week, this month or a range of dates, read from the zone's file of the current year.
 */
class PowerGraphCompActivity : AppCompatActivity() {
    /**
     * Held through viewModels, so the loaded records outlive a rotation of the activity.
     */
    private val viewModel: PowerGraphViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Each start is reported to the shared tracker and paired with activityStopped in onStop.
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val idZone = intent.getIntExtra("idZone", 0)
        setContent {
            PowerGraphScreen(viewModel, idZone)
        }
    }
}

/**
 * The period is kept as one of these labels and compared by value. Index 3 is the date range,
 * which shows the two date buttons.
 */
private val views = listOf("Oggi", "Questa settimana", "Questo mese", "Intervallo di date")
/**
 * Index 3 stands for all three tariffs together; the others match the tariff colours by position.
 */
private val options = listOf("F1", "F2", "F3", "Tutte")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PowerGraphScreen(viewModel: PowerGraphViewModel, idZone: Int) {
    // Read again at each recomposition, so the file, the delete button and the dialog refer to the
    // year current at that moment.
    val year = Calendar.getInstance().get(Calendar.YEAR)
    val dateFormat = remember { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()) }
    val selectedView = remember { mutableStateOf(views[0]) }
    val selectedOption = remember { mutableStateOf(options[3]) }
    // Both dates are kept as dd/MM/yyyy text and start as today; DateButton parses them back with
    // the same format.
    val startDate = remember { mutableStateOf(dateFormat.format(Date())) }
    val endDate = remember { mutableStateOf(dateFormat.format(Date())) }
    val sumConsumption = remember { mutableStateOf(0.0) }
    val minConsumption = remember { mutableStateOf(0.0) }
    val maxConsumption = remember { mutableStateOf(0.0) }
    val isLoading = remember { mutableStateOf(true) }
    val expanded = remember { mutableStateOf(false) }
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    // Remembered so the chart keeps a single producer across recompositions.
    val modelProducer = remember { CartesianChartModelProducer.build() }

    // Keyed on idZone, so loading runs once per zone and not on every recomposition. When getFile
    // returns an empty path because this year's file is absent, the view model is left as it was,
    // but updateChart5 still runs.
    LaunchedEffect(idZone) {
        val file = getFile(year, idZone)
        if (file.isNotEmpty()) viewModel.updateData(readRecordsFromFile(file))
        updateChart5(viewModel, modelProducer, selectedView, dateFormat, startDate, endDate, selectedOption,
            sumConsumption, minConsumption, maxConsumption, isLoading)
    }

    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Box {
            Row(modifier = Modifier.fillMaxWidth().clickable(onClick = DropdownToggleAction(expanded))) {
                with(DropdownSelectedItemText(selectedView.value)) { Content() }
            }
            DropdownMenu(expanded = expanded.value, onDismissRequest = DropdownDismissAction(expanded)) {
                with(DropdownItemsContent(views, selectedViewCallback(selectedView), expanded)) { Content() }
            }
        }
        if (selectedView.value == views[3]) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                DateButton(startDate, startDateCallback(dateFormat, startDate, endDate), dateFormat)
                DateButton(endDate, endDateCallback(dateFormat, startDate, endDate), dateFormat)
            }
        }
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            options.forEachIndexed { index, option ->
                SegmentedButton(
                    selected = selectedOption.value == option,
                    onClick = SegmentedOptionAction(selectedOptionCallback(selectedOption), option),
                    shape = SegmentedButtonDefaults.itemShape(index, options.size)
                ) { Text(option) }
            }
        }

        // One colour per tariff; a single tariff keeps its own colour
        val columns = listOf(
            rememberLineComponent(colorResource(R.color.redGraph), 12.dp),
            rememberLineComponent(colorResource(R.color.yellowCustom), 12.dp),
            rememberLineComponent(colorResource(R.color.greenCustom), 12.dp)
        )
        // With "Tutte" all three colours are given as series. Otherwise only the colour at the
        // chosen option's index is used, so "F2" picks index 1.
        CartesianChartHost(
            chart = rememberCartesianChart(
                rememberColumnCartesianLayer(
                    ColumnCartesianLayer.ColumnProvider.series(
                        if (selectedOption.value == options[3]) columns else listOf(columns[options.indexOf(selectedOption.value)])
                    ),
                    mergeMode = composeChartMergeMode
                ),
                startAxis = rememberStartAxis(itemPlacer = AxisItemPlacer.Vertical.count(AxisItemPlacerCountProvider)),
                bottomAxis = rememberBottomAxis()
            ),
            modelProducer = modelProducer,
            modifier = Modifier.fillMaxWidth().height(300.dp)
        )
        // The spinner shows while isLoading is true. It starts true and is handed only to
        // updateChart5.
        if (isLoading.value) CircularProgressIndicator()
        // Values are shown with three decimals in the default locale, so 12.34567 appears as
        // 12.346, or 12,346 where the comma is the decimal mark.
        Text(
            "Totale: ${"%.3f".format(sumConsumption.value)} kWh   Min: ${"%.3f".format(minConsumption.value)} kWh   " +
                "Max: ${"%.3f".format(maxConsumption.value)} kWh"
        )
        // The button only opens the confirmation; the Sì action of the dialog receives the same
        // year and the zone.
        Button(onClick = { showDeleteConfirmation.value = true }) { Text("Elimina dati $year") }
    }

    if (showDeleteConfirmation.value) {
        AlertDialog(
            onDismissRequest = CustomNavigatorDismissAction(showDeleteConfirmation),
            confirmButton = {
                TextButton(onClick = CustomNavigatorDeleteAction(year, idZone, viewModel, showDeleteConfirmation)) { Text("Sì") }
            },
            dismissButton = { TextButton(onClick = CustomNavigatorDismissAction(showDeleteConfirmation)) { Text("No") } },
            text = { Text("Eliminare i dati dei consumi del $year?") }
        )
    }
}

@Composable
private fun DateButton(date: MutableState<String>, onDateSelected: (Date) -> Unit, dateFormat: SimpleDateFormat) {
    // The context is captured during composition because the click lambda runs outside it and the
    // picker dialog needs an Android context.
    val context = LocalContext.current
    // The picker opens on the date already shown. DatePickerDialog reports months from 0 and
    // GregorianCalendar takes months from 0, so m passes through unchanged: 15 March arrives as m
    // = 2 and builds 15 March.
    Button(onClick = {
        val calendar = Calendar.getInstance().apply { time = dateFormat.parse(date.value)!! }
        DatePickerDialog(context, { _, y, m, d -> onDateSelected(GregorianCalendar(y, m, d).time) },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }) { Text(date.value) }
}

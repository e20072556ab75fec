/*
 * A stateless composable: the caller supplies the back action, the name list and the loading flag,
 * and recomposes the screen when they change. A fixed header row is followed by exactly one of
 * three bodies. isLoading is checked first, so a non-empty list still shows only the spinner while
 * loading is true.
 */
package com.fensaro.sweethomemobile.smartbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The users on site: a back button, a spinner until the central answers, then one row per name.
 */
@Composable
fun PresencesScreen(onBackClick: () -> Unit, presentUsers: List<String>, isLoading: Boolean) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Indietro")
            }
            Text(text = "Presenze", style = MaterialTheme.typography.titleLarge)
        }
        when {
            // Column's align modifier centres the spinner horizontally under the header.
            isLoading -> CircularProgressIndicator(
                modifier = Modifier.padding(24.dp).align(Alignment.CenterHorizontally)
            )
            // Reached only when loading is over and the list holds no names.
            presentUsers.isEmpty() -> Text(text = "Nessun utente presente", modifier = Modifier.padding(16.dp))
            else -> LazyColumn {
                // The rows are keyed by position, and each name is shown as given.
                items(presentUsers) { name ->
                    Text(text = name, modifier = Modifier.padding(16.dp))
                    // A divider follows every row, including the last one.
                    HorizontalDivider()
                }
            }
        }
    }
}

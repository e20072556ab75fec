/*
 * Shows which users are currently on site. onCreate registers the activity as an observer of the
 * shared protocol, sets Compose content that reads two mutable states, and only then sends the
 * presence request. When the protocol reports "remoteUserOnSiteRequestOk", update turns the
 * presence flags into user names and writes both states, which redraws the screen. onDestroy
 * removes the observer.
 */
package com.fensaro.sweethomemobile.smartbox

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.smartbox.ui.theme.SweetHomeMobileTheme
import java.util.Observable
import java.util.Observer

class PresencesActivity: ComponentActivity(), Observer {
    
    /**
     * Names are kept in flag order. Reading .value inside setContent makes the screen recompose
     * whenever update assigns a new list.
     */
    private val presentUsers = mutableStateOf<List<String>>(emptyList())
    private val isLoading = mutableStateOf(true)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Registra l'observer
        MyApplication.myProtocol?.addObserver(this)
        
        setContent {
            SweetHomeMobileTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    PresencesScreen(
                        onBackClick = { finish() },
                        presentUsers = presentUsers.value,
                        isLoading = isLoading.value
                    )
                }
            }
        }
        
        // Richiedi la lista delle presenze
        val myProtocol = MyApplication.myProtocol
        // The request is sent after addObserver, so the reply cannot arrive before the activity is
        // listening.
        myProtocol?.remoteUserOnSiteRequest()
    }
    
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            "remoteUserOnSiteRequestOk" -> {
                // Aggiorna la lista delle presenze
                val myProtocol = MyApplication.myProtocol
                if (myProtocol != null) {
                    val tempData = myProtocol.tempData
                    
                    // Crea la lista con i nomi degli utenti presenti
                    val userNames = mutableListOf<String>()
                    // Each true flag at position i becomes one name. For example, flags set at 3
                    // and 515 give users[3] and userExt[3].
                    for (i in tempData.singleUserPresence.indices) {
                        if (tempData.singleUserPresence[i]) {
                            val userIndex = i
                            
                            // Gli indici da 512 in poi puntano agli utenti estesi
                            val userName = if (userIndex < 512) {
                                NumericFunction.bytes2StringTrim(myProtocol.myCentral.users[userIndex].nome)
                            } else {
                                NumericFunction.bytes2StringTrim(myProtocol.myCentral.userExt[userIndex - 512].nome)
                            }
                            userNames.add(userName)
                        }
                    }
                    
                    // The whole list is replaced, not merged. If no flag is true, the list is
                    // empty and loading still ends.
                    presentUsers.value = userNames
                    isLoading.value = false
                }
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Rimuovi l'observer
        MyApplication.myProtocol?.deleteObserver(this)
    }
}

package com.fensaro.sweethomemobile

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fensaro.sweethomemobile.database.Database
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import java.util.Observable
import java.util.Observer
import java.util.concurrent.atomic.AtomicInteger

class MyFirebaseMessagingService : FirebaseMessagingService(), Observer {

    /**
     * The counters below start at 1, so this ID is reserved for the group summary.
     */
    val SUMMARY_ID = 0
    private var uid = ""
    val CENTRAL_ID = "CENTRAL_ID"
    val NOSOUND_ID = "NOSOUND_ID"
    val SOUND_ID = "SOUND_ID"
    val PERSISTENT_ID = "PERSISTENT_ID"
    val CRITICAL_ID = "CRITICAL_ID"

    // Definizione dei gruppi di notifica
    val GROUP_CENTRAL = "com.fensaro.sweethomemobile.GROUP_CENTRAL"
    val GROUP_NOSOUND = "com.fensaro.sweethomemobile.GROUP_NOSOUND"
    val GROUP_SOUND = "com.fensaro.sweethomemobile.GROUP_SOUND"
    val GROUP_PERSISTENT = "com.fensaro.sweethomemobile.GROUP_PERSISTENT"
    val GROUP_CRITICAL = "com.fensaro.sweethomemobile.GROUP_CRITICAL"

    // Definizione delle categorie di notifiche
    val CATEGORY_NOSOUND = "0"
    val CATEGORY_SOUND = "1"
    val CATEGORY_PERSISTENT = "2"
    val CATEGORY_CRITICAL = "3"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            // A missing "body" throws here, and the message is dropped without a notification. The
            // same holds for "title" below.
            var message = remoteMessage.data["body"]!!
            // ch is the text starting six characters after the first blank line. For
            // "x\n\nABCD12", indexOf gives 1, so ch is "12". If the substring throws, ch becomes
            // null and is reset to "" below.
            var ch = if (message.contains("CH")) {
                try {
                    message.substring(
                        message.indexOf("\n\n") + 6
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                ""
            }

            if (ch != null) {
                try {
                    println(ch)
                } catch (e: Exception) {
                    println("no CH notify")
                }
            } else {
                ch = ""
                println("no CH notify")
            }

            var io = ""
            // io uses the same extraction as ch and stays "" when the body has no "ID".
            if (message.contains("ID")) {
                try {
                    message.substring(
                        message.indexOf("\n\n") + 6
                    )
                } catch (e: Exception) {
                    null
                }.let {
                    if (it != null) {
                        io = it
                        try {
                            println(io)
                        } catch (e: Exception) {
                            println("no ID notify")
                        }
                    } else {
                        println("no ID notify")
                    }
                }
            }
            try {
                // uid is a field, so a message without "uid" keeps the value from an earlier
                // message handled by this instance.
                uid = remoteMessage.data["uid"]!!
            } catch (_: Exception) {
            }

            //Verifica quale categoria ha la notifica
            var category = CATEGORY_NOSOUND
            try {
                // A missing category leaves "0"; any unrecognised value falls through to the
                // central channel and group.
                category = remoteMessage.data["category"]!!
            } catch (_: Exception) {
            }

            sendNotification(remoteMessage.data["title"]!!, message, ch, io, category)
        }
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")

        sendRegistrationToServer(token)
    }

    /**
     * Logs that the short lived task is done.
     */
    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Logs the registration token refresh.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer")
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(title: String, messageBody: String, ch: String, io: String, category: String) {
        // Inizializzazione del database
        MyApplication.db = Database(this)

        // Recupero delle informazioni sull'UID centrale
        val centralUID = MyApplication.db!!.getCentralUID(uid)
        // The cursor must be positioned before the reads below.
        centralUID.moveToFirst()

        // Controllo se ci sono record nel cursore
        if (centralUID.count > 0) {
            // Recupero dell'ID e del nome della centrale
            val idCentrale = centralUID.getInt(0)
            val CentralName = centralUID.getString(1)
            centralUID.close()

            // Creazione dell'Intent per la notifica
            val intent = createIntentForNotification(ch, io, idCentrale)

            // Creazione del PendingIntent
            val pendingIntent = createPendingIntent(intent)

            // Recupero del gestore delle notifiche
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Creazione del canale di notifica per Android 8.0 (Oreo) e versioni successive
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose ID already exists keeps that channel's sound, vibration
                // and importance. Changes to those settings here reach only fresh installs unless
                // the channel ID changes.
                createNotificationChannel(category, notificationManager)
            }

            // Creazione del builder della notifica
            val notificationBuilder = createNotificationBuilder(category, CentralName, messageBody, pendingIntent)


            // Invio della notifica
            val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)

            // Invia la notifica principale (messaggio)
            notificationManagerCompat.notify(NotificationID.ID, notificationBuilder.build())

            // Verifica quante notifiche sono presenti nel gruppo corrente
            val activeNotifications = notificationManager.activeNotifications
            // The count includes the notification just posted, and also any summary already shown,
            // because the summary carries the same group.
            val notifications = activeNotifications.filter {
                it.notification.group == getGroupForCategory(category)
            }

            // Invia la notifica riassuntiva solo quando ci sono 2 o più notifiche nel gruppo
            if (notifications.size >= 2) {
                val summaryNotification = createSummaryNotification(category, CentralName)
                // All categories share ID 0, so a new summary replaces whatever summary was shown
                // last, even one from another group.
                notificationManagerCompat.notify(SUMMARY_ID, summaryNotification)  // Usa un ID fisso per la summary
            }
        } else {
            centralUID.close()
        }
    }

    // Funzioni helper per la creazione di Intent, PendingIntent e NotificationBuilder
    private fun createIntentForNotification(ch: String, io: String, idCentrale: Int): Intent {
        // Order of precedence: camera view if a binding matches, then snapshot for an observer
        // channel, otherwise programming.
        return when {
            ch.isEmpty() && io.isEmpty() -> {
                // Caso in cui sia 'ch' che 'io' sono vuoti
                loadProgramming(idCentrale)  // Carica la programmazione
            }
            else -> {
                val nCam = loadNCam(ch, io, idCentrale)
                if (nCam != -1) {
                    // Primo controllo (loadNCam restituisce un valore valido)
                    loadTvcc(nCam, idCentrale)
                } else {
                    try {
                        // Secondo controllo (ch è popolato e il canale è un osservatore)
                        if (ch.isNotEmpty() && isObserverChannel(ch.toInt())) {
                            loadObserver(ch.toInt(), idCentrale)  // Carica l'osservatore del canale
                        } else {
                            loadProgramming(idCentrale)  // Carica la programmazione
                        }
                    } catch (e: Exception) {
                        // Se c'è un'eccezione, carica la programmazione
                        loadProgramming(idCentrale)
                    }
                }
            }
        }
    }

    private fun createPendingIntent(intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require an explicit mutability flag. Below that, FLAG_ONE_SHOT
            // also lets the intent fire only once.
            PendingIntent.getActivity(this, RequestCode.code, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, RequestCode.code, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    private fun createNotificationBuilder(category: String, CentralName: String, messageBody: String, pendingIntent: PendingIntent): NotificationCompat.Builder {
        val soundUri = getSoundUriForCategory(category)
        // From Android 8.0 on, the channel's sound, vibration and importance take precedence. The
        // setSound, setVibrate and setPriority calls below act only on older versions.
        return NotificationCompat.Builder(this, getChannelIdForCategory(category))
            .setDefaults(Notification.DEFAULT_LIGHTS)  // Usa le luci predefinite
            .setContentTitle(CentralName)  // Imposta il titolo della notifica
            .setContentText(getFormattedBody(messageBody))  // Imposta il corpo della notifica
            .setSmallIcon(R.drawable.modern_logo_blank_nobg)
            .setAutoCancel(getAutoCancelForCategory(category))  // Determina se la notifica scompare quando toccata
            .setContentIntent(pendingIntent)  // Imposta l'azione che verrà eseguita quando la notifica viene toccata
            .setSound(soundUri)  // Suono personalizzato o predefinito
            .setPriority(NotificationCompat.PRIORITY_HIGH)  // Priorità alta
            .setVibrate(getVibrationPatternForCategory(category))  // Vibrazione per notifiche persistenti
            .setStyle(NotificationCompat.BigTextStyle())  // Stile per gestire testi lunghi
            .setGroup(getGroupForCategory(category))  // Assegna il gruppo
    }

    // Crea la notifica riassuntiva (summary)
    private fun createSummaryNotification(category: String, CentralName: String): Notification {
        return NotificationCompat.Builder(this, getChannelIdForCategory(category))
            .setContentTitle(CentralName)  // Titolo della centrale
            .setContentText(getString(R.string.no_nuove_notifiche))  // Testo della summary
            .setSmallIcon(R.drawable.modern_logo_blank_nobg)
            .setGroup(getGroupForCategory(category))  // Assegna il gruppo
            .setGroupSummary(true)  // Indica che è la notifica principale (summary)
            .build()
    }

    // Funzione per creare il canale di notifica
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(category: String, notificationManager: NotificationManager) {
        val channelId = getChannelIdForCategory(category)
        val channelName = getChannelNameForCategory(category)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val channel = NotificationChannel(channelId, channelName, importance).apply {
            enableLights(true)
            enableVibration(true)
            vibrationPattern = getVibrationPatternForCategory(category)
            setSound(getSoundUriForCategory(category), null)  // Suono personalizzato o predefinito
        }

        notificationManager.createNotificationChannel(channel)
    }

    private fun getChannelIdForCategory(category: String): String {
        return when (category) {
            CATEGORY_SOUND -> SOUND_ID
            CATEGORY_PERSISTENT -> PERSISTENT_ID
            CATEGORY_CRITICAL -> CRITICAL_ID
            else -> CENTRAL_ID
        }
    }

    private fun getAutoCancelForCategory(category: String): Boolean {
        // This is true for every category except persistent and critical, unknown values included.
        return category == CATEGORY_SOUND || category != CATEGORY_PERSISTENT && category != CATEGORY_CRITICAL
    }

    private fun getChannelNameForCategory(category: String): String {
        return when (category) {
            CATEGORY_SOUND -> "Suono semplice"
            CATEGORY_PERSISTENT -> "Suono persistente"
            CATEGORY_CRITICAL -> "Avvisi importanti"
            else -> "Senza suono"
        }
    }

    private fun getGroupForCategory(category: String): String {
        return when (category) {
            CATEGORY_SOUND -> GROUP_SOUND
            CATEGORY_PERSISTENT -> GROUP_PERSISTENT
            CATEGORY_CRITICAL -> GROUP_CRITICAL
            else -> GROUP_CENTRAL
        }
    }
    private fun getVibrationPatternForCategory(category: String): LongArray? {
        return when (category) {
            // Values alternate between pause and vibration, starting with a pause. Fifteen values
            // of 1000 ms give seven one-second buzzes over 15 s in total.
            CATEGORY_PERSISTENT -> longArrayOf(1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000)  // Vibrazione forte persistente
            CATEGORY_CRITICAL -> longArrayOf(1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000) //su comodino picchia tanto
            else -> null  // Nessuna vibrazione per le altre categorie
        }
    }

    private fun getSoundUriForCategory(category: String): Uri? {
        return when (category) {
            // The critical category uses the sound bundled in the app's raw resources. Simple and
            // persistent use the system default notification sound; the others ("Senza suono") none.
            CATEGORY_CRITICAL -> Uri.parse("android.resource://" + packageName + "/" + R.raw.allarme_sonoro)
            CATEGORY_SOUND, CATEGORY_PERSISTENT -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            else -> null
        }
    }

    private fun getFormattedBody(messageBody: String): String {
        // Only the text before the first triple newline is displayed. For example,
        // "Alarm\n\n\nextra" shows "Alarm".
        return if (messageBody.contains("\n\n\n")) {
            messageBody.substring(0, messageBody.indexOf("\n\n\n"))
        } else {
            messageBody
        }
    }

    // Funzione per caricare l'intent per l'apertura della finestra di una telecamera
    private fun loadTvcc(nCam: Int, idCentrale: Int): Intent {
        val dbCentral = MyApplication.db!!.readVideoRecOfCentral(idCentrale)
        dbCentral.moveToFirst()
        val recCount = dbCentral.count
        dbCentral.close()
        // With no video-recorder rows for this central, the camera view is not offered and
        // programming opens instead.
        return if (recCount != 0 && nCam != -1) {
            Intent(this, SplashPage::class.java).apply {
                putExtra("fromNot", idCentrale)  // Passa l'ID della centrale
                putExtra("activity", "LoginTVCC")  // Specifica l'attività di login TVCC
                putExtra("channel", nCam)  // Passa il numero della telecamera
                // The current time travels as a Serializable extra.
                putExtra("alarm", Date())  // Aggiungi la data corrente
            }
        } else {
            loadProgramming(idCentrale)  // Se non ci sono telecamere o il numero è invalid, carica la programmazione
        }
    }

    // Funzione per determinare il numero della telecamera
    private fun loadNCam(ch: String, io: String, idCentral: Int): Int {
        // Controllo se "ch" è stato specificato
        if (ch != "") {
            // Leggi le informazioni sulle telecamere e cerca quella che corrisponde a "ch"
            val cursor = MyApplication.db!!.readCameraBindingCentrale(idCentral)
            while (cursor.moveToNext()) {
                // The stored channel is zero-based while ch is one-based, hence the +1.
                val channelIndex = cursor.getInt(2) + 1  // Calcola l'indice del canale
                val binaryInputIndex = cursor.getInt(3)  // Indice dell'ingresso binario
                // Type 4 marks the bindings matched by ch. The io pass below skips them.
                if (binaryInputIndex == 4 && channelIndex == ch.trim().replaceFirst("\\s++$".toRegex(), "").toIntOrNull()) {
                    return cursor.getInt(5).also { cursor.close() }  // Restituisce il numero della telecamera
                }
            }
            cursor.close()
        }

        // Controllo se "io" è stato specificato
        if (io != "") {
            // Gestisci l'indicazione dei valori "io"
            val cursor = MyApplication.db!!.readCameraBindingCentrale(idCentral)
            while (cursor.moveToNext()) {
                val binaryInputIndex = cursor.getInt(3)  // Indice dell'ingresso binario
                // Type 4 rows are skipped. Types other than 0 and 1 match nothing.
                when (if (binaryInputIndex != 4) binaryInputIndex else continue) {
                    0 -> {  // Gestione dei valori per gli ingressi 0
                        if (cursor.getInt(2) + 1 == io.trim().replaceFirst("\\s++$".toRegex(), "").toIntOrNull()) {
                            return cursor.getInt(5).also { cursor.close() }  // Restituisce il numero della telecamera
                        }
                    }
                    1 -> {  // Gestione dei valori per gli ingressi 1
                        // Only io above 36 can match a type-1 binding. io is folded into 1..36,
                        // and max counts the folds. For io = 80: 80 → 44 → 8, max = 2, so channel
                        // 8 is compared against iplus[2]. io = 72 stops at 36 with max = 1.
                        if ((io.trim().toIntOrNull() ?: 0) > 36) {
                            var intCopy = io.trim().toInt()
                            var max = 0
                            while (intCopy > 36) {
                                intCopy -= 36
                                max++
                            }
                            if (cursor.getInt(2) + 1 == intCopy && MyApplication.myProtocol?.myCentral?.iplus?.get(max)?.rs_address == cursor.getInt(4).toUInt()) {
                                return cursor.getInt(5).also { cursor.close() }  // Restituisce il numero della telecamera
                            }
                        }
                    }
                }
            }
            cursor.close()
        }
        return -1  // Nessuna telecamera corrisponde ai parametri specificati
    }

    // Funzione per verificare se il canale è un osservatore
    private fun isObserverChannel(ch: Int): Boolean {
        return try {
            // ch is one-based. An out-of-range index or a missing protocol is caught and reported
            // as not an observer.
            val channel = MyApplication.myProtocol!!.myCentral.channels[ch - 1]
            // Verifica se il dispositivo appartiene alle categorie di osservatori
            (channel.dispositivo == 53.toUByte() || channel.dispositivo == 52.toUByte()
                    || channel.dispositivo == 100.toUByte() || channel.dispositivo == 79.toUByte()
                    || channel.dispositivo == 80.toUByte() || channel.dispositivo == 96.toUByte()
                    || channel.dispositivo == 97.toUByte())
        } catch (e: Exception) {
            false  // In caso di errore, restituisce false
        }
    }

    // Funzione per caricare l'intent dell'osservatore
    private fun loadObserver(ch: Int, idCentrale: Int): Intent {
        return Intent(this, SplashPage::class.java).apply {
            // The channel is passed on zero-based.
            putExtra("nChannel", ch - 1)  // Indice del canale
            putExtra("fromNot", idCentrale)  // ID della centrale
            putExtra("activity", "SnapshotActivity")  // Specifica l'attività snapshot
        }
    }
    // Funzione per caricare l'intent per aprire la finestra di programmazione
    private fun loadProgramming(idCentrale: Int): Intent {
        // -1 opens the splash page with no extras, so no central or target activity is
        // preselected.
        return if (idCentrale == -1) {
            // Se l'ID della centrale è -1, apre la splash senza passare l'ID
            Intent(this, SplashPage::class.java)
        } else {
            // Altrimenti, apre la splash con l'ID della centrale e l'attività MainActivity
            Intent(this, SplashPage::class.java).apply {
                putExtra("fromNot", idCentrale)  // Passa l'ID della centrale
                putExtra("activity", "MainActivity")  // Specifica l'attività MainActivity
            }
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        if(arg == "logged"){

        }else if(arg == "notLogged"){

        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * Returns 1, 2, 3, … so each message becomes its own notification instead of replacing the
     * last one. In that range it never hits SUMMARY_ID 0. The count restarts when the process
     * restarts.
     */
    object NotificationID {
        private val counter = AtomicInteger(0)
        val ID: Int
            get() = counter.incrementAndGet()
    }

    /**
     * Every PendingIntent gets a fresh request code. PendingIntent matching ignores extras, so
     * reusing a code would make later taps open the extras of an earlier notification.
     */
    object RequestCode {
        private val counter = AtomicInteger(0)
        val code: Int
            get() = counter.incrementAndGet()
    }
}

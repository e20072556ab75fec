package com.fensaro.sweethomemobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.fensaro.sweethomemobile.database.CentraleDB
import com.fensaro.sweethomemobile.database.Database
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A central row stored as DownloadProg stores it; returns its id. */
fun storeCentral(db: Database, type: Int, port: Int, uid: String = "", ordine: Int = 0): Int {
    CentraleDB.nome = "Casa"
    CentraleDB.hostname = "127.0.0.1"
    CentraleDB.port = port
    CentraleDB.codice = "11111111"
    CentraleDB.tipoCentrale = type
    CentraleDB.fileProg = MyApplication.filesDir + "/prog_central/1"
    CentraleDB.UID = uid
    CentraleDB.checkPassword = ""
    CentraleDB.pushSuffix = ""
    CentraleDB.tipoConnessione = 1
    CentraleDB.notification = 0
    CentraleDB.fileSfondo = "sfondo$ordine.png"
    CentraleDB.codiceProg = "11111111"
    CentraleDB.ordine = ordine
    return db.putCentrali()!!.toInt()
}

/** Every activity a test opened, so that it can be destroyed after the test. */
val opened = ArrayList<ActivityController<out Activity>>()

fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }

fun closeAll() {
    opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    opened.clear()
}

/** Taps the view with this id and builds the activity it starts. */
fun tap(from: Activity, id: Int): ActivityController<Activity> {
    from.findViewById<View>(id).performClick()
    return next(from)
}

@Suppress("UNCHECKED_CAST")
fun next(from: Activity): ActivityController<Activity> {
    val intent = shadowOf(from).nextStartedActivity
    return build(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/** The touch-up that the screens' touch listeners act on. */
fun touchUp(view: View) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

/** Idles the main looper until the condition holds, at most 10 s. */
fun waitFor(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 30000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    return condition()
}

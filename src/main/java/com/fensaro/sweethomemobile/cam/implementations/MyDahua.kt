/*
 * Drives a Dahua recorder through INetSDK for the network session and IPlaySDK for decoding onto a
 * SurfaceView, both live and in recorded playback. login returns at once: one thread loads and
 * initialises the SDK, and a second thread waits for it, logs in and reports the outcome through
 * EventCamDispatcher as "logged" or "notLogged". Live view keeps a player port and a real-play
 * handle per channel. Recorded playback uses a single mPort and mPlayHandler pair that the speed,
 * pause and stop methods act on. Every stream needs mLoginHandle from a finished login, and
 * normalPb also needs mainActivity set beforehand.
 */
package com.fensaro.sweethomemobile.cam.implementations

import android.app.Activity
import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.company.NetSDK.CB_fDataCallBack
import com.company.NetSDK.CB_fDisConnect
import com.company.NetSDK.CB_fDownLoadPosCallBack
import com.company.NetSDK.CB_fRealDataCallBackEx
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_DEVICEINFO_Ex
import com.company.NetSDK.NET_PARAM
import com.company.NetSDK.NET_TIME
import com.company.PlaySDK.IPlaySDK
import com.fensaro.sweethomemobile.cam.utils.EventCamDispatcher
import java.util.Calendar
import java.util.Date
import java.util.Observable
import java.util.Observer

class MyDahua: Observer {
    companion object{

        // El. Playback
        const val   EMPTY_BIT_STREAM_LIBRARY        = 1
        const val   EMPTY_PLAY_QUEUE                = 3
        const val   STREAM_BUF_SIZE                 = 1024 * 1024 * 2
    }
    // Costanti e variabili del mondo DAHUA
    private var mDeviceInfo: NET_DEVICEINFO_Ex? = null
    /**
     * Real-play handles and player ports indexed by channel, so live channels must be 0 to 7. A
     * zero handle means the channel is not streaming.
     */
    private var mRealHandle = LongArray(8) {_ -> 0L}
    /**
     * Nonzero only between a successful LoginEx2 and logout; RealPlayEx, SetDeviceMode and
     * PlayBackByTimeEx all use it.
     */
    private var mLoginHandle = 0L
    /**
     * The single recorded-playback session. Zero means there is none, and slowPb, fastPb, normalPb
     * and stopPb then return early.
     */
    private var mPlayHandler: Long = 0L
    private var channelNum: Int = 0
    private var mPort: Int = 0
    private var mPlayPort = IntArray(8) {_ -> 0}
    private var mDataCallBack: CB_fDataCallBack ?= null
    private var startTime: NET_TIME = NET_TIME()
    private var stopTime: NET_TIME = NET_TIME()
    private var mRealDataCallBackEx: CB_fRealDataCallBackEx? = null
    private var surfaceViewPB: SurfaceView ?= null
    /**
     * Progress callback that ignores its arguments, passed to PlayBackByTimeEx.
     */
    private var mPosCallBack: CB_fDownLoadPosCallBack = CB_fDownLoadPosCallBack { _, _, _ -> }
    /**
     * Set by both plaLiveCam and playPb, and read by pausePb as its pause flag.
     */
    private var playingPb = false
    // Flag di controllo per caricamento libreria
    @Volatile private var libLoaded = false
    // Registro chi chiama
    internal var mainActivity: Activity? = null // null se nessuna
    private var user = ""
    private var password = ""
    private var frame: FrameLayout? = null
    private var contextStream: Context? = null
    private var serial: String = ""

    /**
     * Returns before the login finishes, so the outcome arrives only as an event. Each call starts
     * both threads again, which repeats the library load and Init.
     */
    fun login(ip: String, port: Int, user: String, password: String) {
        // Lancio l'esecuzione in parallelo caricando la DLL.
        val t1 = Thread {
            try {
            // First call it
            INetSDK.LoadLibrarys()
            // Then call it
            while (!INetSDK.Init(handlerDisconnect));

            // Timeout di rete
            val param = NET_PARAM()
            // Connect and wait limits of 10000 ms and a record-search limit of 30000 ms, the same
            // values as TIMEOUT_10S and TIMEOUT_30S.
            param.nConnectTime = 10000
            param.nWaittime = 10000
            param.nSearchRecordTime = 30000
            INetSDK.SetNetworkParam(param)

            // Acquisisco info
            mDeviceInfo = NET_DEVICEINFO_Ex()
            } catch (e: Throwable) {
                // Any failure while loading or initialising leaves mDeviceInfo null, which the
                // second thread and getNCams read as not ready.
                e.printStackTrace()
                mDeviceInfo = null
            }
            // Do it!
            libLoaded = true
        }
        t1.start()

        // Lancio una thread xche' ho metodi bloccanti
        val t2 = Thread {
                // DEVO essere sicuro che la libreria sia caricata per le successive chiamate!
                while (!libLoaded)
                    // Polls once a second. libLoaded is set even after a failure, so this loop
                    // ends either way, and because the field is volatile the first thread's write
                    // is seen here.
                    Thread.sleep(1000)
                if (mDeviceInfo == null) {
                    EventCamDispatcher.sendEvent ("notLogged")
                    return@Thread
                }

                // Login remoto
                mLoginHandle = INetSDK.LoginEx2(ip, port, user, password, 20, null, mDeviceInfo, null)

                // A zero handle means LoginEx2 failed; the SDK error code is only printed.
                if (mLoginHandle != 0L) {
                    EventCamDispatcher.sendEvent ("logged")
                }
                else {
                    EventCamDispatcher.sendEvent ("notLogged")
                    // Messaggio errore
                    mLoginHandle = 0L
                    val inumSDKErr = INetSDK.GetLastError()
                    println(inumSDKErr)
                }

            }
            t2.start()

    }
    fun logout()
    {
        // Only an open session is closed, and the handle is zeroed so that a second logout does
        // nothing.
        if (mLoginHandle != 0L) {
            INetSDK.Logout(mLoginHandle)
            mLoginHandle = 0L
        }
    }
    fun getNCams(): Int
    {
        // -1 se l'SDK non è ancora inizializzato
        if (mDeviceInfo != null)
            // Also -1 when the SDK load failed, since the first login thread then nulls
            // mDeviceInfo. Otherwise this is the channel count held by the device-info object
            // given to LoginEx2.
            return mDeviceInfo!!.nChanNum
        else
            return -1
    }
    /**
     * Starts live view of one channel. It builds a SurfaceView, opens a real-play session and a
     * player port, and feeds each type-0 data buffer from the SDK callback into that port. A
     * failed step undoes what was opened and returns without sending an event. Exceptions,
     * including those from a channel outside 0 to 7, are printed and swallowed.
     */
    fun plaLiveCam(channel: Int, parent: RelativeLayout, context: Context) {

        try {
            // Ricavo l'activity beneficiaria del contesto
            val mainActivity = context as Activity

            // Creo la superficie di renderizzazione nel Thread principale, private
            // xche' il FrameLayout che ne determina la dimensione potrebbe non ancora essere disponibile
            // appena si instanzia un viewmodel
            var surfaceView: SurfaceView? = null
            var added: Boolean = false

            // runOnUiThread runs the block at once when already on the UI thread, so the wait
            // below ends immediately there. From a worker thread, the caller polls every 100 ms
            // until the view is in place.
            mainActivity.runOnUiThread {
                surfaceView = SurfaceView(context)

                // Sdegistatutto ciò che prima c'era nel contenitore, quindi solo la SurfaceView
                parent.removeAllViews()
                // E ci aggiungo la SurfaceView
                parent.addView(surfaceView)

                added = true
            }

            while (!added) Thread.sleep(100)
            mPlayPort[channel] = IPlaySDK.PLAYGetFreePort()
            mRealHandle[channel] =
                INetSDK.RealPlayEx(mLoginHandle, channel, 3)
            if (mRealHandle[channel] == 0L) {
                val inumSDKErr = INetSDK.GetLastError()
                println(inumSDKErr)
                // Only the port is open at this point, so only the port is released.
                IPlaySDK.PLAYReleasePort(mPlayPort[channel])
                return
            }

            if (IPlaySDK.PLAYOpenStream(
                    mPlayPort[channel],
                    null,
                    0,
                    1024 * 1024 * 2
                ) == 0
            ) {
                // stopLiveCam is used here because the real-play handle is already set and that
                // method releases everything for the channel.
                stopLiveCam(channel)
                return
            }

            if (IPlaySDK.PLAYPlay(mPlayPort[channel], surfaceView) == 0) {
                stopLiveCam(channel)
                return
            }

            if (mRealHandle[channel] != 0L) {
                // The lambda captures channel, so each channel's data reaches its own port, even
                // though this field keeps only the last callback created.
                mRealDataCallBackEx = CB_fRealDataCallBackEx { lRealHandle, dwDataType, buffers, dwBufSize, dwUser ->
                    if (dwDataType == 0) IPlaySDK.PLAYInputData(
                        mPlayPort[channel],
                        buffers,
                        buffers.size
                    )
                }
                INetSDK.SetRealDataCallBackEx(
                    mRealHandle[channel],
                    mRealDataCallBackEx,
                    1
                )
                playingPb = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The current playingPb is sent as the pause flag and then cleared. After a play, the first
     * call passes true and a repeat call passes false.
     */
    fun pausePb() {
        INetSDK.PausePlayBack(mPlayHandler, playingPb)
        playingPb = false
    }

    /**
     * Releases a live channel in order: stop the player, close its stream, end the SDK real play,
     * then refresh and free the port. The handle is zeroed even when a step throws, so repeat
     * calls return early.
     */
    fun stopLiveCam(channel: Int) {

        if (mRealHandle[channel] == 0L)
            return

        try
        {
            IPlaySDK.PLAYStop(mPlayPort[channel])
            IPlaySDK.PLAYCloseStream(mPlayPort[channel])
            INetSDK.StopRealPlayEx(mRealHandle[channel])
            IPlaySDK.PLAYRefreshPlay(mPlayPort[channel])
            IPlaySDK.PLAYReleasePort(mPlayPort[channel])
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

        mRealHandle[channel] = 0L

    }
    /**
     * Opens recorded playback of one channel between start and end on a fresh SurfaceView in
     * parent. It sends "noPB" when the device returns no playback session.
     */
    fun playPb(channel: Int, parent: RelativeLayout, activity: Activity, start: Date, end: Date) {
        try {

            // Creo la superficie di renderizzazione nel Thread principale, private
            // xche' il FrameLayout che ne determina la dimensione potrebbe non ancora essere disponibile
            // appena si instanzia un viewmodel
            var surfaceView: SurfaceView? = null
            var added: Boolean = false

            activity.runOnUiThread {
                surfaceView = SurfaceView(activity)

                // Sdegistatutto ciò che prima c'era nel contenitore, quindi solo la SurfaceView
                parent.removeAllViews()
                // E ci aggiungo la SurfaceView
                parent.addView(surfaceView)

                added = true
            }

            while (!added) Thread.sleep(100)


            // After removeAllViews and addView, child 0 is the view just added.
            surfaceViewPB = parent.getChildAt(0) as SurfaceView
            mPort = IPlaySDK.PLAYGetFreePort()

            startTime = convertDate(start)
            // convertDate passes setTime the year minus 1900 and Calendar's zero-based month.
            // Adding 1900 and 1 here restores the calendar year and gives a month from 1 to 12, so
            // Calendar month 11 becomes 12.
            startTime.dwYear += 1900
            startTime.dwMonth += 1
            stopTime = convertDate(end)
            stopTime.dwYear += 1900
            stopTime.dwMonth += 1

            // Set device mode
            val playbackMode = INetSDK.SetDeviceMode(mLoginHandle, 6, 2)
            // The port is released and the method returns only when the mode call fails and there
            // is also no login handle; otherwise it goes on to open playback.
            if (!playbackMode && mLoginHandle == 0L) {
                IPlaySDK.PLAYReleasePort(mPort)
                return
            }

            // Open play back
            mDataCallBack = PlayBackDataCallBack(mPort)
            mPlayHandler = INetSDK.PlayBackByTimeEx(
                mLoginHandle, channel, startTime, stopTime, mPosCallBack, mDataCallBack
            )
            if (mPlayHandler == 0L) {
                // Chiudo stream e sessione PB
                IPlaySDK.PLAYStop(mPort)
                IPlaySDK.PLAYCloseStream(mPort)
                IPlaySDK.PLAYReleasePort(mPort)

                EventCamDispatcher.sendEvent ("noPB")
                return
            }

            // The played time is set to 0 and both buffers picked by the companion constants are
            // emptied before the stream opens.
            IPlaySDK.PLAYSetPlayedTimeEx(mPort, 0)
            IPlaySDK.PLAYResetBuffer(mPort, EMPTY_BIT_STREAM_LIBRARY)
            IPlaySDK.PLAYResetBuffer(mPort, EMPTY_PLAY_QUEUE)
            if (IPlaySDK.PLAYOpenStream(mPort, null, 0, STREAM_BUF_SIZE) == 0) {
                // From here on, mPlayHandler is nonzero, so stopPb does close the stream, the
                // session and the port.
                stopPb()
                return
            }

            IPlaySDK.PLAYSetStreamOpenMode(mPort, 1)

            val playSuccess = IPlaySDK.PLAYPlay(mPort, surfaceViewPB)
            if (playSuccess == 0) {
                stopPb()
                return
            }
            playingPb = true
        }  catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Copies the calendar fields of data, read in the default time zone, into a NET_TIME. The year
     * is reduced by 1900 and the month is left zero-based.
     */
    private fun convertDate(data: Date): NET_TIME {
        val c = Calendar.getInstance()
        c.time = data
        val time = NET_TIME()
        time.setTime(
            c[Calendar.YEAR] - 1900.toLong(), c[Calendar.MONTH], c[Calendar.DATE],
            c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], c[Calendar.SECOND]
        )
        return time
    }
    fun normalPb(parent: RelativeLayout)
    {
        // Throws if the first child of parent is not a SurfaceView. mainActivity must already be
        // set, which CsiTvcc.login does.
        var surfaceView = parent.getChildAt(0) as SurfaceView
        mainActivity!!.runOnUiThread {
            if (surfaceView.parent == null) parent.addView(surfaceView)
        }

        if (mPlayHandler == 0L) return

        // The local player resumes first; if that fails, the device is not told to return to
        // normal speed.
        if (IPlaySDK.PLAYPlay(mPort, surfaceView) == 0)
            return
        INetSDK.NormalPlayBack(mPlayHandler)
    }
    fun stopPb()
    {

        // Without a session there is nothing to close. After the steps below, mPort and
        // mPlayHandler are zeroed, so later speed, normal and stop calls do nothing.
        if (mPlayHandler == 0L)
            return

        // Chiudo stream e sessione PB
        IPlaySDK.PLAYStop(mPort)
        IPlaySDK.PLAYCloseStream(mPort)

        INetSDK.StopPlayBack(mPlayHandler)
        IPlaySDK.PLAYReleasePort(mPort)
        mPort = 0
        mPlayHandler = 0

    }
    fun slowPb() {
        if (mPlayHandler == 0L) return
        // As in fastPb, the player speed changes first, and the device is asked only when that
        // call reports success.
        val slowPb = IPlaySDK.PLAYSlow(mPort)
        if (slowPb == 0) return
        INetSDK .SlowPlayBack(mPlayHandler)
    }
    fun fastPb() {
        if (mPlayHandler == 0L) return
        val fastPlayBackSuc = IPlaySDK.PLAYFast(mPort)
        if (fastPlayBackSuc == 0) return
        INetSDK.FastPlayBack(mPlayHandler)
    }

    /**
     * Maps status strings from an Observable onto the same login events; any other argument is
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if(arg == "accessTokenNotReceived")
            EventCamDispatcher.sendEvent ("notLogged")
        else if (arg == "accessSuccess")
            EventCamDispatcher.sendEvent ("logged")
        else if(arg == "accessFailed")
            EventCamDispatcher.sendEvent ("notLogged")
     }

    // Helper Playback
    private class PlayBackDataCallBack(val mPort: Int) : CB_fDataCallBack {
        /**
         * Passes only type-0 buffers to the player and returns its result. Any other type returns
         * 1 without being played.
         */
        override fun invoke(
            lRealHandle: Long,
            dwDataType: Int,
            buffers: ByteArray,
            dwBufSize: Int
        ): Int {
            if (dwDataType == 0) {
                return IPlaySDK.PLAYInputData(mPort, buffers, buffers.size)
            }
            return 1
        }
    }

    // Notifica la perdita della connessione
    private var handlerDisconnect: CB_fDisConnect = CB_fDisConnect { lLoginID, pchDVRIP, nDVRPort ->
        EventCamDispatcher.sendEvent("lostConnection")
    }
}

/*
 * Connects to one recorder through an SDK instance, shows its live channels and recorded playback
 * in Android views, and passes the SDK's video callbacks to the right view. login runs on a worker
 * thread, creates mNVRSDK, stores userID and device info, and reports the outcome through
 * EventCamDispatcher. Every later call depends on that login having run first, because mNVRSDK and
 * userID come from it. Live views are kept in videoPlayer/playHandle, indexed by channel. A single
 * playback view is kept in videoPlayerBack/playHandleBack. The frame callbacks match a handle
 * against these views to decide which one draws a frame.
 */
package com.fensaro.sweethomemobile.cam.implementations

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fensaro.sweethomemobile.cam.utils.EventCamDispatcher
import com.sdk.interfance.NET_SDK_DEVICEINFO
import com.sdk.interfance.NET_SDK_REC_FILE
import com.sdk.interfance.NVRSDKCallback
import com.sdk.interfance.bean.N900AlarmFaceIPCContainer
import com.sdk.interfance.bean.N900AlarmVFDContainer
import com.sdk.interfance.bean.NET_SDK_IVE_AVD_T
import com.sdk.interfance.bean.NET_SDK_IVE_FACE_MATCH_T
import com.sdk.interfance.nvrsdk
import com.sdk.network.CFrameData
import com.sdk.network.StoragePath
import com.sdk.network.VideoViewCallback
import java.io.IOException
import java.util.Calendar
import java.util.Date

/**
 * Acts as both the SDK callback and the view callback, so one object owns the session, every open
 * view and the routing of decoded data. setSuperActivity must be called before anything else,
 * because most methods dereference superActivity with !!.
 */
class MyTvt : NVRSDKCallback, VideoViewCallback {

    /**
     * Holds -1 until LoginEx returns. The value is then passed to GetDeviceInfo, LivePlay,
     * FindFile, PlayBackByTimeEx and Logout, so all of those use whatever the last login produced.
     */
    private var userID = -1
    private var videoPlayerBack: VideoPlayer? = null
    /**
     * Slot index equals channel number. Only slots 0–15 are filled by plaLiveCam and searched by
     * the callbacks, so the rest of the 128 slots stay null.
     */
    private val videoPlayer =
        kotlin.arrayOfNulls<VideoPlayer>(128)
    /**
     * Runs parallel to videoPlayer. Entries start at 0 and are reset to -1 when a channel is
     * stopped.
     */
    private val playHandle = LongArray(128)
    /**
     * Starts at 0, becomes -1 after stopCam(-1), and otherwise holds the last PlayBackByTimeEx
     * result. The playback control methods send their codes to this value.
     */
    private var playHandleBack: Long = 0
    private var mNVRSDK: nvrsdk? = null
    /**
     * The login body runs only while this is false. If it is true, login just acquires and
     * releases the multicast lock and sends no event.
     */
    private var logged = false
    /**
     * Filled once, from the first successful login. Later logins keep the earlier object because
     * deserialization runs only when this is null.
     */
    private var deviceinfo: NET_SDK_DEVICEINFO? = null

    /**
     * Supplies the Context for system services and the SDK instance. It also supplies
     * runOnUiThread for every view change.
     */
    private var superActivity: Activity? = null

    fun setSuperActivity(activity: Activity) {
        superActivity = activity
    }


    /**
     * Returns at once. The result arrives later as a "logged" or "notLogged" event. The serial
     * chooses the route: "ABC;1" ends in '1', so it logs in with mode 2 and serial "ABC"; "ABC;0"
     * and "ABC" both take the last branch with serial "ABC"; an empty serial connects straight to
     * ipAddress and port.
     */
    fun login(ipAddress: String, port: Int, username: String, password: String, serial: String) {

        // Acquire multicast lock
        val wifi = superActivity!!.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The lock is acquired on the calling thread and released at the end of the worker
        // thread's run, so it covers the whole login.
        val multicastLock = wifi.createMulticastLock("multicast.test")  // passing a tag
        multicastLock.acquire()

        // The SDK calls below block, so they run here and not on the caller's thread.
        val loginThread = object : Thread() {

            override fun run() {
                var sdk_deviceinfo: ByteArray? = null

                // This assignment is what the other methods rely on. Calling them before login has
                // reached this point dereferences a null mNVRSDK.
                mNVRSDK = nvrsdk.getInstance(superActivity)


                if (!logged) {
                    try {

                        // The Wi-Fi connected state becomes LoginEx's last argument. If manager or
                        // mWifi is null, the !! throws, the catch below handles it, and the result
                        // is "notLogged".
                        val manager = (superActivity as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        val mWifi = manager!!.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

                        if (serial == "") {
                            // Direct login to the given address
                            userID = mNVRSDK!!.LoginEx(
                                ipAddress,
                                port,
                                username,
                                password,
                                0,
                                serial,
                                mWifi!!.isConnected()
                            )
                        } else if (serial.contains(";") && serial[serial.length - 1] == '1') {
                            // Serial ending with '1': login through the NAT2 server
                            val serverAddr = "d2020.autonat.com"
                            val nPort = 7968
                            // Keeps only the text before the first ';', so "ABC;1" sends "ABC".
                            val deviceSerial = serial.substringBefore(";")
                            // Only this branch sets the server address on the SDK before LoginEx.
                            mNVRSDK!!.SetNat2Addr(serverAddr, nPort)
                            userID = mNVRSDK!!.LoginEx(
                                serverAddr,
                                nPort,
                                username,
                                password,
                                2,
                                deviceSerial,
                                mWifi!!.isConnected()
                            )
                        } else {
                            // Any other serial: login through the NAT server
                            val serverAddr = "d2.autonat.com"
                            val nPort = 40002
                            // A serial without ';' is passed through whole.
                            val deviceSerial = if (serial.contains(";")) serial.substringBefore(";") else serial
                            userID = mNVRSDK!!.LoginEx(
                                serverAddr,
                                nPort,
                                username,
                                password,
                                1,
                                deviceSerial,
                                mWifi!!.isConnected()
                            )
                        }

                        println("USERID $userID")
                        // Success is judged from these bytes and not from userID. A non-null array
                        // counts as logged in.
                        sdk_deviceinfo = mNVRSDK!!.GetDeviceInfo(userID)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Clearing this makes any exception in the steps above end in "notLogged".
                        sdk_deviceinfo = null
                    }
                    if (sdk_deviceinfo != null) {
                        // An IOException while parsing leaves deviceinfo null, yet the event is
                        // still "logged", because only the raw bytes decide it.
                        if (deviceinfo == null) {
                            try {
                                deviceinfo = NET_SDK_DEVICEINFO.deserialize(
                                    sdk_deviceinfo, 0
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                        println("userid1 = $userID, serveraddr1 = $ipAddress")
                    }
                    if (sdk_deviceinfo == null) {
                        EventCamDispatcher.sendEvent("notLogged")

                    } else {
                        EventCamDispatcher.sendEvent("logged")

                    }

                }
                // Runs after the event is sent, so listeners may react while the lock is still
                // held.
                multicastLock.release()
            }
        }
        loginThread.start()
    }

    /**
     * Reports the SDK's code for its most recent failure. It is read only when a play call returns
     * -1.
     */
    private fun getLastError(): Int {
        return mNVRSDK!!.GetLastError()
    }

    /**
     * Returns false when no SDK instance exists or Logout fails. Cleanup runs only after a
     * successful Logout. userID is not reset.
     */
    fun logout(): Boolean {
        val ret = mNVRSDK?.Logout(userID)


        if (ret == null || !ret) {
            return false
        } else {
            mNVRSDK!!.Cleanup()

        }

        return ret
    }

    /**
     * Posting the clear and the view setup as two UI tasks keeps their order. When called on the
     * UI thread, both run at once in sequence. stopLiveCam runs on the caller's thread before
     * either task.
     */
    fun plaLiveCam(channel: Int, layout: RelativeLayout, context: Context) {
        superActivity!!.runOnUiThread {
            layout.removeAllViews()
        }
        stopLiveCam(channel)
        when (channel) {
            // The accepted range must match the sixteen slots checked in onVideoData and
            // onVideoDataFormatHead. A player in a higher slot would never receive frames.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> {
                superActivity!!.runOnUiThread {
                    // The slot is assigned on the UI thread. Frames arriving before then find null
                    // and are dropped.
                    videoPlayer[channel] = VideoPlayer.getVideoView(context)
                    videoPlayer[channel]!!.callback = this
                    videoPlayer[channel]!!.dropState = true
                    videoPlayer[channel]!!.setLayoutParams(layout.getLayoutParams())
                    videoPlayer[channel]!!.id = (View.generateViewId())
                    videoPlayer[channel]!!.SetupLayout(
                        "permission",
                        StoragePath.m_iScreenWidth,
                        StoragePath.m_iScreenHeight
                    )
                    layout.addView(videoPlayer[channel])
                    // Registering again on each start keeps this object as the target of the SDK's
                    // data callbacks.
                    mNVRSDK!!.SetCallback(this)

                    // When the result is -1, the view stays in the layout and the slot, with no
                    // handle and never started.
                    playHandle[channel] = mNVRSDK!!.LivePlay(userID, channel, 1)
                    if (playHandle[channel] == -1L) {
                        println("play fail, errorcode = " + getLastError())
                    } else {
                        println("liveplay success " + playHandle[channel] + ",channel = " + channel)
                        // The handle has to be set before frames arrive, because the callbacks
                        // route frames by comparing it.
                        videoPlayer[channel]!!.liveHandle = playHandle[channel]
                        videoPlayer[channel]!!.start()
                        videoPlayer[channel]!!.setChannelID(channel)
                    }
                }
            }
            else -> println("Canale non valido")
        }

    }

    /**
     * Sends control code 0 to the current playback handle. Nothing checks whether a playback is
     * open.
     */
    fun pausePb() {
        mNVRSDK!!.PlayBackControl(playHandleBack, 0, 0)
    }

    /**
     * Tears down the view in the given channel slot.
     */
    fun stopLiveCam(channel: Int) {
        stopCam(channel)
    }

    /**
     * An index of -1 selects the playback view. Any other index is a live slot. Both branches stop
     * recording and audio, stop the SDK stream, then stop the view. They null the reference and
     * set the handle to -1 so a later start begins from an empty slot.
     */
    private fun stopCam(index: Int) {
        if (index == -1) {
            if (videoPlayerBack != null) {
                val player = videoPlayerBack
                player!!.stopAudio()
                player.stopRecord()
                mNVRSDK!!.StopPlayBack(playHandleBack)
                player.stop()
                // Only the playback branch restores the view's size.
                player.RestoreVideoSize()
                videoPlayerBack = null
                playHandleBack = -1
            }
        } else {

            if ((videoPlayer[index]) != null) {

                // A failure here is printed and swallowed. The slot then keeps its player and
                // handle.
                try {
                    val player = videoPlayer[index]
                    player!!.stopRecord()
                    player.stopAudio()
                    mNVRSDK!!.StopLivePlay(playHandle[index])
                    player.stop()

                    videoPlayer[index] = null

                    playHandle[index] = -1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Searches the recordings of one channel between the two dates. If none are found it sends
     * "noPB"; otherwise it replaces any open playback with the first file found. playBackByTime
     * waits for a UI task to finish, so this method is meant to be called from a worker thread.
     */
    fun playPb(
        context: Activity,
        channel: Int,
        layout: RelativeLayout,
        startDate: Date,
        endDate: Date
    ) {
        // Effettua la ricerca utilizzando startDate e endDate
        val start = Calendar.getInstance()
        startDate.month = startDate.month
        // The Date becomes a Calendar so findVideo can read its fields.
        start.time = startDate

        val stop = Calendar.getInstance()
        stop.time = endDate

        val recFileList = findVideo(start, stop, channel)
        if (recFileList.size == 0) {
            // Gestione per il caso in cui non sono stati trovati risultati
            EventCamDispatcher.sendEvent("noPB")
        } else {
            stopCam(-1)
            // Only the first search result plays. Its own channel and time span are used, and the
            // return value is ignored.
            playBackByTime(context, layout, channel, recFileList[0])
        }
    }

    /**
     * Returns false only when the SDK reports -1 for the new playback. The view stays in blockView
     * either way.
     */
    private fun playBackByTime(
        context: Context,
        blockView: ViewGroup,
        channel: Int,
        file: NET_SDK_REC_FILE
    ): Boolean {

        var added = false
        superActivity!!.runOnUiThread {
            // Everything in blockView is replaced by a new RelativeLayout that wraps the playback
            // view.
            blockView.removeAllViews()

            val mainLayout = RelativeLayout(context)
            mainLayout.layoutParams = blockView.getLayoutParams()
            blockView.addView(mainLayout)
            videoPlayerBack = VideoPlayer.getVideoView(context)
            videoPlayerBack!!.callback = this
            videoPlayerBack!!.dropState = true
            videoPlayerBack!!.layoutParams = blockView.getLayoutParams()

            videoPlayerBack!!.SetupLayout(
                "Sono qui",
                StoragePath.m_iScreenWidth,
                StoragePath.m_iScreenHeight
            )

            mainLayout.addView(videoPlayerBack)
            mNVRSDK!!.SetCallback(this)
            // This flag is what the polling loop below waits for. It is set only after the view is
            // in the layout and the callback is registered.
            added = true
        }
        // The player is built on the UI thread; from a worker thread, wait for it before its
        // handle is set below.
        while (!added) Thread.sleep(100)

        try {
            // The SDK receives the file's own channel. The channel parameter is used only for
            // setChannelID and the log line.
            val channels = intArrayOf(file.dwChannel)
            playHandleBack = mNVRSDK!!.PlayBackByTimeEx(
                userID,
                channels,
                1,
                file.startTime,
                file.stopTime,
                false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // -1 reports failure. The view keeps no handle and is not started.
        if (playHandleBack == -1L) {
            Log.e("PlayBackByTime", "play fail,errorcode = " + mNVRSDK!!.GetLastError())
            return false
        } else {
            println("liveplay success " + playHandleBack + ",channel = " + channel)

            // Setting the handle before start lets onVideoData route playback frames to this view.
            videoPlayerBack!!.liveHandle = playHandleBack
            videoPlayerBack!!.start()
            videoPlayerBack!!.setChannelID(channel)
        }
        return true
    }

    /**
     * Returns every matching record file for the channel, in the order the SDK reports them. The
     * result is an empty list when the search cannot be opened.
     */
    private fun findVideo(start: Calendar, stop: Calendar, channel: Int): ArrayList<NET_SDK_REC_FILE> {

        // Each time becomes six ints: year minus 1900, zero-based month, day, hour, minute and
        // second. These match the offsets of C's struct tm, so a YEAR of y becomes y − 1900 and a
        // MONTH of 2 stays 2.
        val starttime = intArrayOf(
            start.get(Calendar.YEAR) - 1900,
            start.get(Calendar.MONTH),
            start.get(Calendar.DAY_OF_MONTH),
            start.get(Calendar.HOUR_OF_DAY),
            start.get(Calendar.MINUTE),
            start.get(Calendar.SECOND)
        )
        val stoptime = intArrayOf(
            stop.get(Calendar.YEAR) - 1900,
            stop.get(Calendar.MONTH),
            stop.get(Calendar.DAY_OF_MONTH),
            stop.get(Calendar.HOUR_OF_DAY),
            stop.get(Calendar.MINUTE),
            stop.get(Calendar.SECOND)
        )
        val sdk_filelist = arrayListOf<NET_SDK_REC_FILE>()

        // A handle of -1 means the search did not open. The list is then returned empty and
        // FindClose is not called.
        val findfile = mNVRSDK!!.FindFile(userID, channel, starttime, stoptime)
        if (findfile != -1L) {
            while (true) {
                // FindNextFile returning null ends the loop. Each non-null record is appended in
                // arrival order.
                val file: NET_SDK_REC_FILE = mNVRSDK!!.FindNextFile(findfile) ?: break
                sdk_filelist.add(file)
            }


            // The search handle is closed only after every result has been read.
            mNVRSDK!!.FindClose(findfile)

        }

        return sdk_filelist

    }

    /**
     * Sends control code 6 to the current playback handle, the same way pausePb does.
     */
    fun normalPb() {
        mNVRSDK!!.PlayBackControl(playHandleBack, 6, 0)
    }

    /**
     * Goes through the same teardown as the -1 branch of stopCam.
     */
    fun stopPb() {
        stopCam(-1)
    }

    /**
     * Sends control code 2 to the current playback handle.
     */
    fun slowPb() {
        mNVRSDK!!.PlayBackControl(playHandleBack, 2, 0)

    }

    /**
     * Sends control code 1 to the current playback handle.
     */
    fun fastPb() {
        mNVRSDK!!.PlayBackControl(playHandleBack, 1, 0)

    }


    /**
     * This callback and the ones after it have empty bodies, so alarm and exception reports
     * reaching this object have no effect.
     */
    override fun onAlarmTypeAVD(p0: NET_SDK_IVE_AVD_T?) {
    }

    override fun onAlarmTypeFaceMatch(p0: NET_SDK_IVE_FACE_MATCH_T?) {
    }

    override fun ExceptionCallback(p0: Int, p1: Int, p2: Int) {
    }

    override fun onAlarmTypeFaceMatchForIPC(p0: N900AlarmFaceIPCContainer?) {
    }

    override fun onAlarmTypeVFD(p0: N900AlarmVFDContainer?) {
    }

    /**
     * Checks live slots 0 through 15 in order and forwards the header to the first view whose
     * handle matches. It returns at once, so if two views shared a handle, the lower slot would
     * win.
     */
    override fun onVideoDataFormatHead(
        m_LiveHandle: Long,
        iEncodeType: Int
    ) {

        if ((videoPlayer[0]) != null) {
            if ((videoPlayer[0]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[0]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[1]) != null) {
            if ((videoPlayer[1]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[1]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[2]) != null) {
            if ((videoPlayer[2]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[2]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[3]) != null) {
            if ((videoPlayer[3]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[3]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[4]) != null) {
            if ((videoPlayer[4]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[4]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[5]) != null) {
            if ((videoPlayer[5]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[5]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[6]) != null) {
            if ((videoPlayer[6]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[6]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[7]) != null) {
            if ((videoPlayer[7]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[7]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[8]) != null) {
            if ((videoPlayer[8]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[8]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[9]) != null) {
            if ((videoPlayer[9]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[9]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[10]) != null) {
            if ((videoPlayer[10]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[10]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[11]) != null) {
            if ((videoPlayer[11]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[11]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[12]) != null) {
            if ((videoPlayer[12]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[12]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[13]) != null) {
            if ((videoPlayer[13]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[13]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[14]) != null) {
            if ((videoPlayer[14]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[14]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }
        if ((videoPlayer[15]) != null) {
            if ((videoPlayer[15]?.liveHandle == m_LiveHandle)
            ) {
                videoPlayer[15]?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
                return
            }
        }

        // The playback view is checked last, so it gets the header only when no live slot holds
        // this handle.
        if ((videoPlayerBack != null)) {
            if ((videoPlayerBack?.liveHandle
                        == m_LiveHandle)
            ) {
                videoPlayerBack?.playVideoDataFormatHead(
                    m_LiveHandle, iEncodeType
                )
            }
        }
    }

    /**
     * Packs each frame into a new CFrameData and hands it to the view whose handle matches, using
     * the same search order as onVideoDataFormatHead. A frame that matches no view is dropped.
     */
    override fun onVideoData(
        LiveHandle: Long,
        iNodeID: Int,
        FrameAddr: ByteArray?,
        FrameLen: Int,
        TimeStamp: Long,
        IsKeyFrame: Boolean,
        FrameWidth: Int,
        FrameHeight: Int,
        FrameIndex: Int,
        EncodeType: Int,
        nVideoFormat: Int
    ) {
        val frameData = CFrameData()
        frameData.bFrameData = ByteArray(FrameLen)
        // Copies exactly FrameLen bytes into a new array owned by the frame object. A null
        // FrameAddr throws at the !!.
        System.arraycopy(FrameAddr!!, 0, frameData.bFrameData, 0, FrameLen)
        // Integer division drops the remainder, so a TimeStamp of 1234567 is stored as 1234.
        frameData.dwLowDateTime = (TimeStamp / 1000)
        frameData.iFrameLen = FrameLen
        frameData.isKeyFrame = IsKeyFrame
        frameData.iNodeID = iNodeID
        frameData.iFrameWidth = FrameWidth
        frameData.iFrameHeight = FrameHeight
        frameData.iFrameIndex = FrameIndex
        frameData.iEncodeType = EncodeType


        // Slot order matters for the same reason as in onVideoDataFormatHead: the first matching
        // view takes the frame.
        if ((videoPlayer[0]) != null) {
            if ((videoPlayer[0]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[0]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[1]) != null) {
            if ((videoPlayer[1]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[1]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[2]) != null) {
            if ((videoPlayer[2]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[2]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[3]) != null) {
            if ((videoPlayer[3]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[3]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[4]) != null) {
            if ((videoPlayer[4]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[4]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[5]) != null) {
            if ((videoPlayer[5]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[5]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[6]) != null) {
            if ((videoPlayer[6]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[6]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[7]) != null) {
            if ((videoPlayer[7]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[7]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[8]) != null) {
            if ((videoPlayer[8]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[8]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[9]) != null) {
            if ((videoPlayer[9]?.liveHandle == LiveHandle)
            ) {
                videoPlayer[9]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[10]) != null) {
            if ((videoPlayer[10]?.liveHandle
                        == LiveHandle)
            ) {
                videoPlayer[10]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[11]) != null) {
            if ((videoPlayer[11]?.liveHandle
                        == LiveHandle)
            ) {
                videoPlayer[11]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[12]) != null) {
            if ((videoPlayer[12]?.liveHandle
                        == LiveHandle)
            ) {
                videoPlayer[12]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[13]) != null) {
            if ((videoPlayer[13]?.liveHandle
                        == LiveHandle)
            ) {
                videoPlayer[13]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[14]) != null) {
            if ((videoPlayer[14]?.liveHandle
                        == LiveHandle)
            ) {
                videoPlayer[14]?.playVideoData(frameData)
                return
            }
        }
        if ((videoPlayer[15]) != null) {
            if ((videoPlayer[15]?.liveHandle
                        == LiveHandle)
            ) {
                videoPlayer[15]?.playVideoData(frameData)
                return
            }
        }
        // Reached only when no live slot matched. The playback view does not return early because
        // nothing follows.
        if ((videoPlayerBack != null)) {
            if ((videoPlayerBack?.liveHandle == LiveHandle)
            ) {
                videoPlayerBack?.playVideoData(frameData)
            }
        }
    }

    /**
     * The body is empty, so audio data delivered here is not played.
     */
    override fun onAudioData(
        l: Long,
        i: Int,
        bytes: ByteArray?,
        i1: Int,
        l1: Long,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int
    ) {
    }

    override fun onRequestSingleFrameData() {
    }

    override fun onDecodeFrameTime(p0: Boolean, p1: Long, p2: Int) {
    }

    override fun onTalkData(p0: Int, p1: Int, p2: ByteArray?) {
    }

    override fun onCaptureRet(p0: Boolean, p1: String?) {
    }

    /**
     * The body is empty, so when a playback ends its view and handle stay until stopPb or a new
     * playPb.
     */
    override fun onPlaybackEnd() {
    }

    /**
     * Five consecutive codes from 4096 to 4100 name the two-finger touch states.
     */
    object TwoFingerTouchType {
        const val ACTION_IDLE = 4096

        const val TWO_FINGER_DOWN = 4097

        const val ZOOM_ACTION_MOVE = 4098

        const val ENLARGE_GESTURE_RESPONSE = 4099

        const val NARROW_GESTURE_RESPONSE = 4100
    }

    private var bEnlargeState = false
    private var mVideoUIWidth = 0
    private var mVideoUIHeight = 0
    private var beforeLenght = 0f
    private var afterLenght = 0f
    private var mScale = 1.0f
    private var m_translatex = 0f
    private var m_translatey = 0f
    /**
     * Starts in the idle state of TwoFingerTouchType.
     */
    private var m_iTwoFingerTouchType = TwoFingerTouchType.ACTION_IDLE
    var mpreScaleX = 1.0f
    private var m_scale = 1.0f
    var mpreDistanceX = 0f
    var mpreDistanceY = 0f
    private var mMoveScale = 0f
    private var m_bEnlargedState = false

    /**
     * Reads the number of video inputs from the device info parsed at login. deviceinfo is null
     * until a login has returned and parsed that info, and the !! then throws.
     */
    fun getNCams(): Int {
        return deviceinfo!!.videoInputNum
    }


}

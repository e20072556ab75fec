/*
 * Serves one FTP control connection. Its loop reads one command per line and replies with a
 * numeric status. A transfer command needs a preceding PASV, which opens a listener on the
 * assigned data port. The next transfer takes that listener, accepts one data connection and
 * closes the listener. Paths are virtual, starting at "/", and map to files under baseDir. When
 * the loop ends, whether by QUIT, end of stream or an I/O error, the sockets are closed and the
 * server is told through clientClosed.
 */
package com.fensaro.sweethomemobile.ftp

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Paths
import java.util.Date
import java.util.Locale
import java.util.Observable

/**
 * One control connection of FTPServer, served on its own thread: USER/PASS against server.users,
 * then PWD, CWD, TYPE, PASV, LIST, RETR, STOR and QUIT on the files under baseDir, which is "/" for
 * the client. Data goes through a passive connection on mDataPort. Each finished RETR or STOR is
 * passed to the observers as an FTPTask.
 */
class FTPClient(private val server: FTPServer, private val socket: Socket, dataPort: Int, private val baseDir: String) : Observable() {
    // -1 when the server had no free data port
    var mDataPort: Int? = dataPort
    /**
     * Set by USER and checked by PASS against server.users.
     */
    private var user = ""
    /**
     * Is reset by each USER, so a new user name needs its own PASS.
     */
    private var logged = false
    private var cwd = "/"
    /**
     * Is set by PASV and taken by the next transfer, so each PASV serves one data connection only.
     */
    private var passive: ServerSocket? = null

    /**
     * The session starts at construction and runs on its own thread; nothing else has to be
     * called.
     */
    init {
        Thread { session() }.start()
    }

    fun closeConnection() {
        try {
            passive?.close()
            socket.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun session() {
        try {
            val input = BufferedReader(InputStreamReader(socket.getInputStream()))
            reply("220 Pronto")
            while (true) {
                // A null line means the client closed the stream, which ends the loop like QUIT.
                val line = input.readLine() ?: break
                // Splits at the first space: "RETR /prog/a.bin" gives RETR and "/prog/a.bin". A
                // bare "QUIT" gives an empty arg, and any later spaces stay in arg.
                val command = line.substringBefore(' ').uppercase(Locale.ROOT)
                val arg = line.substringAfter(' ', "")
                // Before login, only USER, PASS and QUIT are served; any other command gets a 530
                // reply.
                if (!logged && command != "USER" && command != "PASS" && command != "QUIT") {
                    reply("530 Not logged in")
                    continue
                }
                when (command) {
                    "USER" -> { user = arg; logged = false; reply("331 Password required") }
                    "PASS" -> {
                        // An unknown user gives null, which never equals arg, so the login fails.
                        logged = server.users[user]?.password == arg
                        reply(if (logged) "230 Logged in" else "530 Login incorrect")
                    }
                    "PWD" -> reply("257 \"$cwd\"")
                    "CWD" -> {
                        val path = resolve(arg)
                        // cwd changes only to a path that is an existing directory under baseDir.
                        if (File(baseDir, path).isDirectory) { cwd = path; reply("250 OK") } else reply("550 No such directory")
                    }
                    "TYPE" -> reply("200 Type set to $arg")
                    "PASV" -> openPassive()
                    "LIST" -> list(File(baseDir, resolve(if (arg.startsWith("-")) "" else arg)))
                    "RETR" -> {
                        val file = File(baseDir, resolve(arg))
                        // Directories and missing paths both get 550 before any data connection is
                        // used.
                        if (!file.isFile) reply("550 File not found")
                        else if (transfer { file.inputStream().use { f -> f.copyTo(it.getOutputStream()) } }) done(resolve(arg), command)
                    }
                    "STOR" -> {
                        val file = File(baseDir, resolve(arg))
                        // Creates or overwrites the file. If it cannot be opened, the resulting
                        // FileNotFoundException is an IOException, so transfer answers 426 and
                        // done is not called.
                        if (transfer { file.outputStream().use { f -> it.getInputStream().copyTo(f) } }) done(resolve(arg), command)
                    }
                    "QUIT" -> { reply("221 Bye"); break }
                    else -> reply("502 Command not implemented")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The sockets are closed first; clientClosed then runs on this session thread.
        closeConnection()
        server.clientClosed(this)
    }

    private fun reply(text: String) {
        // Each reply ends with CRLF, the line end FTP clients expect.
        socket.getOutputStream().write("$text\r\n".toByteArray())
        socket.getOutputStream().flush()
    }

    // Paths are taken from cwd and never rise above "/", that is above baseDir.
    private fun resolve(arg: String) = Paths.get(cwd).resolve(arg).normalize().toString()

    private fun openPassive() {
        val port = mDataPort ?: -1
        // A port of -1, set when the server had no free data port, is refused here.
        if (port <= 0) {
            reply("425 No data port free")
            return
        }
        // Closing the earlier listener frees the same port, so a repeated PASV can bind it again.
        passive?.close()
        passive = ServerSocket(port)
        // Masking with 0xff turns signed bytes into 0..255, so byte -64 is sent as 192.
        val ip = socket.localAddress.address.joinToString(",") { (it.toInt() and 0xff).toString() }
        // The port goes out as two bytes: 50000 is sent as 195,80, since 195*256+80 = 50000.
        reply("227 Entering Passive Mode ($ip,${port shr 8},${port and 0xff})")
    }

    /**
     * Runs job on the next data connection of the passive port opened by PASV, which is closed
     * after it. Returns true when the transfer completed.
     */
    private fun transfer(job: (Socket) -> Unit): Boolean {
        val listener = passive
        if (listener == null) {
            reply("425 Use PASV first")
            return false
        }
        // passive is cleared before the transfer, so a failed transfer also needs a new PASV.
        passive = null
        reply("150 Opening data connection")
        try {
            // accept blocks until the client connects; use closes the data socket and then the
            // listener, even on error.
            listener.use { l -> l.accept().use(job) }
        } catch (e: IOException) {
            reply("426 Transfer aborted")
            return false
        }
        reply("226 Transfer complete")
        return true
    }

    private fun list(dir: File) {
        if (!dir.isDirectory) {
            reply("550 No such directory")
            return
        }
        transfer { s ->
            val text = StringBuilder()
            // listFiles returns null on a read error; the listing is then sent empty.
            dir.listFiles()?.forEach {
                // The format repeats one Date through %< as month abbreviation, day and
                // hour:minute. Locale.US keeps month names in English for clients that parse them.
                text.append(String.format(Locale.US, "%s 1 ftp ftp %d %tb %<te %<tH:%<tM %s\r\n",
                    if (it.isDirectory) "drwxr-xr-x" else "-rw-r--r--", it.length(), Date(it.lastModified()), it.name))
            }
            s.getOutputStream().write(text.toString().toByteArray())
        }
    }

    /**
     * Runs on the session thread, so observers are called on it. setChanged is needed or
     * notifyObservers sends nothing.
     */
    private fun done(path: String, command: String) {
        val task = FTPTask()
        task.path = path
        task.command = command
        setChanged()
        notifyObservers(task)
    }
}

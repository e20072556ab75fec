/*
 * Encrypts and decrypts byte buffers with AES in CBC mode without padding, using one shared Cipher
 * and a fixed IV. encryptBuffer and decryptBuffer zero-pad the input to a multiple of 16 bytes.
 * They then run each 16-byte block through a fresh init of the cipher, so no block chains into the
 * next. The output length always equals the padded input length, and decryption does not strip the
 * added zeros.
 */
package com.fensaro.sweethomemobile.protocol

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES {

    /**
     * Every block and every call use this same IV, because each encrypt or decrypt re-initializes
     * the cipher with it.
     */
    private val ivSpec: IvParameterSpec = IvParameterSpec(ByteArray(16){0x0.toByte()})
    private val cipher: Cipher = Cipher.getInstance("AES/CBC/NoPadding")

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class)
    private fun encrypt(key: ByteArray, buffer: ByteArray): ByteArray {
        // The key must have a length AES accepts (16, 24 or 32 bytes), or cipher.init throws
        // InvalidKeyException.
        val skeySpec = SecretKeySpec(key, 0, key.size, "AES")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec,  ivSpec)
        return cipher.doFinal(checkDimension(buffer))
    }
    fun  encryptBuffer(key:ByteArray, buffer:ByteArray):ByteArray {
        val padded = checkDimension(buffer)
        var encBuffer = ByteArray(padded.size)
        // Inputs over 16 bytes are cut into 16-byte blocks, so 20 bytes pad to 32 and give two
        // blocks. Inputs of up to 16 bytes go through encrypt whole, and encrypt pads them itself.
        if (buffer.size > 16) {
            var cursor = 0
            while ( cursor < padded.size) {
                transferToArray(encBuffer,cursor, encrypt(key, padded.copyOfRange(cursor,cursor+16)),0,16)
                cursor+=16
            }
        } else {
            encBuffer = encrypt(key, buffer);
        }
        return encBuffer
    }
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class)
    private fun decrypt(key: ByteArray, buffer: ByteArray): ByteArray {
        val skeySpec = SecretKeySpec(key, 0, key.size, "AES")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec,  ivSpec)
        return cipher.doFinal(checkDimension(buffer))
    }
    fun decryptBuffer(key:ByteArray, buffer:ByteArray):ByteArray {
        val padded = checkDimension(buffer)
        var decBuffer = ByteArray(padded.size)
        if (buffer.size > 16) {
            var cursor = 0
            while ( cursor < padded.size) {
                transferToArray(decBuffer,cursor, decrypt(key, padded.copyOfRange(cursor,cursor+16)),0,16)
                cursor+=16
            }
        } else {
            decBuffer = decrypt(key, buffer);
        }
        return decBuffer
    }
    private  fun transferToArray(destination: ByteArray, StartD: Int, source: ByteArray, startS: Int, L: Int) {
            var L = L
            var StartD = StartD
            var startS = startS
            while (L > 0) {
                destination[StartD] = source[startS]
                StartD++
                L--
                startS++
            }
        }
    // Pads the buffer with zeros up to a multiple of the AES block size
    private fun checkDimension(buffer: ByteArray): ByteArray {
        if (buffer.size % 16 != 0) {
            // Example: a 20-byte buffer becomes 20 + (16 - 4) = 32 bytes, and the last 12 are
            // zero.
            val newBuffer = ByteArray(buffer.size + (16 - buffer.size % 16))
            var index = 0
            for (b in buffer) {
                newBuffer[index++] = b
            }
            while (index < newBuffer.size) {
                newBuffer[index++] = 0
            }
            return newBuffer
        } else {
            return buffer
        }
    }


}

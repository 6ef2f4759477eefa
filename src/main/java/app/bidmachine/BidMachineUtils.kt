/*
 * Collects a logging sink, byte and text codecs, an HTTPS client, media-decoder and codec-list
 * hooks and image conversion in one class, with the stateless helpers in its companion object.
 * Every logging overload calls log, which builds the text with formatMessage and writes it to
 * Logcat in chunks of at most MAX_LOG_LENGTH characters. executeNetworkRequest reads response
 * bodies through readStreamToString and turns transport exceptions into NetworkErrors. The only
 * instance state is sdkVersion, which the codec-list methods switch on. No method depends on
 * another having been called first.
 */
package app.bidmachine

import bounds.ArrayBounds
import bytes.ByteString
import okio.Path
import camera.DispatchException
import camera.ImageFrame
import camera.ImageProxy
import camera.ImageReaderHolder
import codec.CodecSupport
import decoder.DecoderConfig
import decoder.DecoderProvider
import decoder.DecoderType
import decoder.DefaultDecoder
import decoding.Decoder
import errors.NetworkErrorType
import errors.NetworkErrors
import extractor.DefaultTrackOutput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import failure.DecodeException
import failure.DecodeFailureHandler
import flags.OmFlags
import hex.HexDigits
import http.HttpMethods
import logger.Logger
import logging.JsonUtils
import postview.PostviewImage
import adcore.ErrorReporter
import request.NetworkRequest
import response.NetworkResponse
import session.SessionHandler
import sink.LogSink
import streams.Closeables.closeQuietly
import supplier.ValueSupplier
import tracks.TrackCallbacks
import verification.VerificationConfig

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.media.ImageReader
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.camera.core.ImageProcessingUtil

import com.facebook.appevents.ImageBitmaps
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.iab.omid.library.appodeal.adsession.VerificationScriptResource

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.net.SocketException
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.zip.GZIPInputStream

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import org.json.JSONArray

/**
 * The interface methods delegate to DefaultDecoder, DefaultTrackOutput and MediaCodecList, or do
 * nothing. Every when on sdkVersion has a 20 branch and an else branch that return the same value,
 * so sdkVersion does not yet change any result.
 */
class BidMachineUtils(val sdkVersion: Int) : ExtractorOutput, DecoderProvider,
    TrackCallbacks,
    Logger, LogSink, DecodeFailureHandler, CodecSupport, SessionHandler, OnUserEarnedRewardListener {
    /**
     * Each logging overload passes null for the parts it does not take. The level is an
     * android.util.Log priority that goes unchanged to Log.println.
     */
    override fun warn(tag: Any?, throwable: Throwable?) {
        log(Log.WARN, tag, null, null, throwable)
    }

    override fun error(message: String?) {
        log(Log.ERROR, null, message, null, null)
    }

    override fun error(lazyMessage: ValueSupplier?) {
        log(Log.ERROR, null, null, lazyMessage, null)
    }

    override fun error(tag: Any?, lazyMessage: ValueSupplier?) {
        log(Log.ERROR, tag, null, lazyMessage, null)
    }

    override fun debug(message: String?) {
        log(Log.DEBUG, null, message, null, null)
    }

    override fun debug(lazyMessage: ValueSupplier?) {
        log(Log.DEBUG, null, null, lazyMessage, null)
    }

    override fun debug(tag: Any?, lazyMessage: ValueSupplier?) {
        log(Log.DEBUG, tag, null, lazyMessage, null)
    }

    override fun debug(tag: Any?, message: String?) {
        log(Log.DEBUG, tag, message, null, null)
    }

    override fun warn(message: String?) {
        log(Log.WARN, null, message, null, null)
    }

    /**
     * This overload takes the tag as a String, while the other tagged overloads take Any?. log
     * treats both the same way, through the tag's string form.
     */
    override fun warn(tag: String?, lazyMessage: ValueSupplier?) {
        log(Log.WARN, tag, null, lazyMessage, null)
    }

    override fun warn(throwable: Throwable?) {
        log(Log.WARN, null, null, null, throwable)
    }

    /**
     * The text is always logged as "[SessionManager] Context not attached" at WARN level.
     */
    override fun contextNotAttached() {
        log(Log.WARN, "SessionManager", "Context not attached", null, null)
    }

    fun log(
        level: Int,
        tag: Any?,
        message: String?,
        messageSupplier: ValueSupplier?,
        throwable: Throwable?
    ) {
        // The whole text, including any stack trace, is built before splitting, so a long trace
        // can take up several chunks.
        val fullMessage = formatMessage(tag, message, messageSupplier, throwable)
        if (fullMessage.length > MAX_LOG_LENGTH) {
            // The count is a ceiling division. For 2500 characters, (2500 + 999) / 1000 = 3
            // chunks: [0,1000), [1000,2000) and [2000,2500).
            val parts = (fullMessage.length + MAX_LOG_LENGTH - 1) / MAX_LOG_LENGTH  // Рассчитываем количество частей
            for (i in 0 until parts) {
                val startIndex = i * MAX_LOG_LENGTH
                val endIndex = minOf(fullMessage.length, startIndex + MAX_LOG_LENGTH)
                // The split is by character index and ignores line breaks, so a line or a
                // surrogate pair can be cut across two Logcat entries.
                val part = fullMessage.substring(startIndex, endIndex)
                Log.println(level, "BidMachineLog", part)
            }
        } else {
            // Если сообщение короткое, выводим его целиком
            Log.println(level, "BidMachineLog", fullMessage)
        }
    }

    companion object {
        /**
         * The maximum number of characters per Log.println call; a message of exactly this length
         * still goes out as one entry.
         */
        private const val MAX_LOG_LENGTH = 1000

        @JvmStatic
        @Throws(IOException::class)
        fun readStreamToString(inputStream: InputStream?): String? {
            if (inputStream == null) {
                return null
            }

            val responseBuilder = StringBuilder()
            var inputStreamReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                inputStreamReader = InputStreamReader(inputStream)
                bufferedReader = BufferedReader(inputStreamReader)
                var itemReceived: String?
                while (bufferedReader.readLine().also { itemReceived = it } != null) {
                    responseBuilder.append(itemReceived)
                }
            } finally {
                closeQuietly(bufferedReader)
                closeQuietly(inputStreamReader)
            }

            return responseBuilder.toString()
        }

        @JvmStatic
        fun decodeBase64(receiver: String): ByteString? {
            // Ignore padding.
            var limit = receiver.length
            // Trims trailing padding and whitespace in one pass, so four alphabet characters
            // followed by "==\n" give a limit of 4.
            while (limit > 0) {
                val c = receiver[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                } else {
                    limit--
                }
            }

            // The upper bound on output bytes is limit * 6 / 8, computed in Long to avoid
            // overflow. Six characters give 36 bits, so 4 bytes. Embedded whitespace still counts
            // toward limit, so the array can be too large, which the final copyOf handles.
            val out = ByteArray((limit.toLong() * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            // word keeps growing by 6 bits per character. Only its low 24 bits are read when bytes
            // are emitted, so older bits shifted past bit 31 do no harm.
            for (pos in 0 until limit) {
                val c = receiver[pos]

                val bits: Int
                if (c in 'A'..'Z') {
                    bits = c - 'A'
                } else if (c in 'a'..'z') {
                    bits = c - 'a' + 26
                } else if (c in '0'..'9') {
                    bits = c - '0' + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    continue
                } else {
                    return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                // inCount counts only alphabet characters, so skipped whitespace does not shift
                // the 4-character groups.
                inCount++
                if (inCount % 4 == 0) {
                    // We've seen 4 characters (24 bits) that decode to 3 bytes.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // Handles a final group of fewer than 4 characters. Three leftover characters hold 18
            // bits; shifting by 6 aligns them to 24 bits, and the top 16 become 2 bytes while the
            // 2 zero fill bits are dropped.
            val lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }
                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }
                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return ByteString(out)

            // Copy the decoded bytes to a new, right-sized array.
            val result = out.copyOf(outCount)
            return ByteString(result)
        }

        @JvmStatic
        fun decodeHex(receiver: String): ByteString {
            require(receiver.length % 2 == 0) {
                "Unexpected hex string: " + receiver
            }

            val result = ByteArray(receiver.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decodeHexDigit(receiver[i * 2]) shl 4
                val d2 = HexDigits.decodeHexDigit(receiver[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(receiver: String): ByteString {
            // The source string is also stored in the result's utf8 property, next to the encoded
            // bytes.
            val byteString = ByteString(receiver.toByteArray(Charsets.UTF_8))
            byteString.utf8 = receiver
            return byteString
        }

        @JvmStatic
        fun executeNetworkRequest(networkRequest: NetworkRequest): NetworkResponse {
            var inputStream: InputStream? = null
            var errorStream: InputStream? = null
            var urlConnection: HttpsURLConnection? = null
            var out: OutputStream? = null
            val method = networkRequest.method
            val url = networkRequest.url as String
            try {
                urlConnection = URL(url).openConnection() as HttpsURLConnection
                urlConnection.setRequestMethod(HttpMethods.methodName(method))
                // Only the connect timeout is set; reads use the connection's default timeout.
                urlConnection.setConnectTimeout(5000) //set timeout to 5 seconds
                val headers = networkRequest.headers as HashMap<*, *>
                for ((key, value) in headers) {
                    urlConnection.setRequestProperty(key as String, value as String)
                }
                // A body is written only for method codes 1 and 3, and it must then be a String,
                // which is sent as UTF-8.
                if (method == 1 || method == 3) { // only these methods send a body
                    urlConnection.setDoOutput(true)
                    out = urlConnection.getOutputStream()
                    val writer =
                        BufferedWriter(OutputStreamWriter(out, "UTF-8"))
                    val postBody = networkRequest.body as String
                    writer.write(postBody)
                    writer.flush()
                    writer.close()
                    out!!.flush()
                }
                val result: NetworkResponse
                // Reading responseCode is the point where the request is sent and the status line
                // received, so connection failures usually surface here as exceptions.
                val status = urlConnection.responseCode
                val headerMap = urlConnection.headerFields
                val contentEncoding = urlConnection.contentEncoding
                if (status in 200..299) {
                    inputStream = urlConnection.inputStream
                    // gzip responses are unwrapped before buffering, so readStreamToString sees
                    // plain text. Other encodings are read as they are.
                    if ("gzip".equals(contentEncoding, ignoreCase = true)) {
                        inputStream = GZIPInputStream(inputStream)
                    }
                    inputStream = BufferedInputStream(inputStream)
                    val response = readStreamToString(inputStream)
                    JsonUtils.logDebug(
                        "HttpTransprt",
                        "Response Success for network request - Url:" + url + " \n method:" + HttpMethods.methodLabel(
                            method
                        ) + " status:" + status + " encoding:" + contentEncoding,
                        null
                    )
                    result = NetworkResponse(status, response, false)
                } else {
                    JsonUtils.logMessage(
                        "Response Error for network request - Url:" + url + " \n method:" + HttpMethods.methodLabel(
                            method
                        ) + " status:" + status + " encoding:" + contentEncoding
                    )
                    // getErrorStream can return null when the server sent no body;
                    // readStreamToString then returns null and the response body is null.
                    errorStream = urlConnection.errorStream
                    val errorStreamString =
                        readStreamToString(errorStream)
                    JsonUtils.logDebug("HttpTransprt", "Error response: $errorStreamString", null)
                    result = NetworkResponse(status, errorStreamString, false)
                }
                return result
            } catch (e: UnknownHostException) {
                // Every catch clause wraps the cause in a NetworkErrors error with its own
                // NetworkErrorType. UnknownHostException, SocketException and the two SSL
                // exceptions are subclasses of IOException, so they have to come before the
                // IOException clause to keep their specific type.
                throw NetworkErrors.create(
                    e, NetworkErrorType.UNKNOWN_HOST, "Network error: " + e.message
                )
            } catch (e: SocketException) {
                throw NetworkErrors.create(
                    e, NetworkErrorType.NO_CONNECTION, "Network error: " + e.message
                )
            } catch (e: SecurityException) {
                // SecurityException is unchecked and is mapped to the same NO_CONNECTION type as
                // SocketException.
                throw NetworkErrors.create(
                    e, NetworkErrorType.NO_CONNECTION, "Network error: " + e.message
                )
            } catch (e: SSLPeerUnverifiedException) {
                throw NetworkErrors.create(
                    e, NetworkErrorType.SSL_PEER_UNVERIFIED, "Network error: " + e.message
                )
            } catch (e: SSLHandshakeException) {
                throw NetworkErrors.create(
                    e, NetworkErrorType.SSL_HANDSHAKE, "Network error: " + e.message
                )
            } catch (e: IOException) {
                throw NetworkErrors.create(
                    e, NetworkErrorType.GENERIC, "Network error : " + e.message
                )
            } finally {
                //Closing all resources quietly
                closeQuietly(inputStream)
                // All three streams may still be null if the failure came early; closeQuietly
                // receives them either way.
                closeQuietly(errorStream)
                closeQuietly(out)
                if (urlConnection != null) {
                    try {
                        // Any exception from disconnect is only logged, so it cannot replace the
                        // returned response or the network error already being thrown.
                        urlConnection.disconnect()
                    } catch (ex: Exception) {
                        JsonUtils.logError("Network", "Error in finally closing resources", ex)
                    }
                }
            }
        }

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            return !path.name
                .endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        @Throws(DispatchException::class)
        fun overwriteFile(tmpFile: File, targetFile: File): Uri {
            if (targetFile.exists()) {
                targetFile.delete()
            }

            if (!tmpFile.renameTo(targetFile)) {
                throw DispatchException("Failed to overwrite the file: " + targetFile.absolutePath, null)
            }

            return Uri.fromFile(targetFile)
        }

        @JvmStatic
        fun wrapBytes(bytes: ByteArray): ByteString {
            val length = bytes.size
            ArrayBounds.checkOffsetAndCount(bytes.size, 0, length)
            // Copies the array, so later writes to bytes do not change the returned ByteString.
            return ByteString(bytes.copyOfRange(0, length))
        }

        @JvmStatic
        fun buildOmVerifications(
            creativeMode: String,
            verifications: Map<String?, Any?>?
        ): VerificationConfig? {
            if (!creativeMode.equals("om", ignoreCase = true)
                || !OmFlags.ENABLED.get()
                || verifications == null
                || verifications.isEmpty()
            ) {
                return null
            }
            val verificationsList = verifications["verifications"] as String?
            var resources: ArrayList<VerificationScriptResource>? = null
            if (!TextUtils.isEmpty(verificationsList)) {
                // Malformed JSON gives null here instead of throwing, which leads to a null result
                // further down.
                val jsonArray = runCatching { JSONArray(verificationsList) }.getOrNull()
                if (jsonArray != null && jsonArray.length() != 0) {
                    val list = ArrayList<VerificationScriptResource>()
                    for (i in 0 until jsonArray.length()) {
                        // Entries that are not JSON objects are skipped. optString returns "" for
                        // missing keys, so a missing URL makes URL("") throw; that is reported and
                        // the entry is skipped without stopping the loop.
                        jsonArray.optJSONObject(i)?.let {
                            val scriptUrl = it.optString("java_script_resource_url")
                            val vendorKey = it.optString("vendor")
                            val params = it.optString("verification_parameters")
                            runCatching {
                                val url = URL(scriptUrl)
                                list.add(
                                    if (TextUtils.isEmpty(vendorKey) || TextUtils.isEmpty(params)) {
                                        VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                                            url
                                        )
                                    } else {
                                        VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                            vendorKey,
                                            url,
                                            params
                                        )
                                    }
                                )
                            }.onFailure { throwable ->
                                ErrorReporter.report(throwable)
                            }
                        }
                    }
                    resources = list
                }
            }
            // Also covers an array in which every entry failed, so an empty list never reaches
            // VerificationConfig.
            if (resources.isNullOrEmpty()) return null
            val skipValue = verifications["skip_offset"] as String?
            val skipSec = if (TextUtils.isEmpty(skipValue)) {
                null
            } else {
                // skip_offset is divided by 1000: "5000" becomes 5.0f. A non-numeric value becomes
                // null without failing the whole config.
                runCatching {
                    (skipValue!!.toLong() / 1_000f)
                }.getOrNull()
            }
            return VerificationConfig(resources, skipSec)
        }

        // Binary search over newline-separated rules for the line matching labels[labelIndex..] joined by dots.
        @JvmStatic
        fun findPublicSuffix(rules: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // Preconditions: rules holds non-empty lines sorted bytewise, each ending in '\n',
            // including the last line. low and high bound a byte range that always starts and ends
            // on line boundaries.
            var low = 0
            var high = rules.size
            while (low < high) {
                // Step back from the midpoint to the start of its line.
                var mid = (low + high) / 2
                // Stops at the newline before the line containing mid. For the first line it runs
                // to -1, so lineStart is 0.
                while (mid > -1 && rules[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val lineStart = mid + 1

                // Find the newline that ends this line.
                var end = 1
                while (rules[lineStart + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineEnd = lineStart + end
                val lineLength = lineEnd - lineStart

                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var lineByte = 0
                var compareResult: Int
                // Compares the dotted label sequence against the line one byte at a time, with
                // unsigned byte values. After a label ends, expectDot inserts '.' and labelByte =
                // -1 becomes 0 after the increment. The loop stops on a mismatch, at the end of
                // the line, or after the last label.
                while (true) {
                    val labelValue: Int
                    if (expectDot) {
                        labelValue = '.'.code
                        expectDot = false
                    } else {
                        labelValue = labels[currentLabel][labelByte].toInt() and 0xff
                    }
                    val lineValue = rules[lineStart + lineByte].toInt() and 0xff
                    compareResult = labelValue - lineValue
                    if (compareResult != 0) {
                        break
                    }
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    labelByte = -1
                }

                // If the labels sort after the line, the search continues after it. If the bytes
                // matched, the lengths decide: for labels ["co","uk"] against line "co", 2 label
                // bytes remain and 0 line bytes remain, so the labels sort after the line. Equal
                // remainders mean an exact match, which returns the line.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    val lineBytesLeft = lineLength - lineByte
                    var labelBytesLeft = labels[currentLabel].size - labelByte
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft >= lineBytesLeft) {
                        if (labelBytesLeft <= lineBytesLeft) {
                            return String(rules, lineStart, lineLength, Charsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                // Reached when the labels sort before the line. mid is the newline just before it,
                // or -1, so the next range ends before this line.
                high = mid
            }
            return null
        }
    }

    /**
     * The reward is accepted and ignored; the private reward hooks below are also empty.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

    private fun onRewardStarted(rewardItem: RewardItem) {}

    private fun onRewardCompleted(rewardItem: RewardItem) {}

    private fun onRewardSkipped(rewardItem: RewardItem) {}

    /**
     * Always rethrows the same exception, so the declared Any result is never produced.
     */
    override fun handleFailure(exception: DecodeException): Any {
        throw exception
    }

    /**
     * Each call builds a new DefaultDecoder; no decoder is cached or shared.
     */
    override fun createDecoder(
        decoderType: DecoderType, decoderConfig: DecoderConfig?
    ): Decoder {
        return DefaultDecoder(decoderType, decoderConfig)
    }

    override fun createDefaultDecoder(): Decoder {
        return DefaultDecoder(DecoderType.UNSPECIFIED, null)
    }

    override fun endTracks() {
    }

    /**
     * trackId and trackType are ignored, and each call returns a new DefaultTrackOutput.
     */
    override fun track(trackId: Int, trackType: Int): TrackOutput {
        return DefaultTrackOutput()
    }

    override fun setSampleQueue(seekMap: SeekMap) {
    }

    /**
     * Traces of up to 1024 frames come back as the same array. For 3000 frames, the result keeps
     * frames 0..511 and 2488..2999. Every slot of the new array is filled, so the cast to a
     * non-null array holds.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val maxStackSize = 1024
        if (stackTrace.size <= maxStackSize) {
            return stackTrace
        }
        val head = maxStackSize / 2
        val tail = maxStackSize - head
        val newStackTrace = arrayOfNulls<StackTraceElement>(maxStackSize)
        System.arraycopy(stackTrace, 0, newStackTrace, 0, head)
        System.arraycopy(stackTrace, stackTrace.size - tail, newStackTrace, head, tail)
        return newStackTrace as Array<StackTraceElement>
    }

    override fun secureDecodersExplicit(): Boolean {
        when (sdkVersion) {
            20 -> return false
            else -> return false
        }
    }

    override fun getCodecCount(): Int {
        when (sdkVersion) {
            20 -> return MediaCodecList.getCodecCount()
            else -> return MediaCodecList.getCodecCount()
        }
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        when (sdkVersion) {
            20 -> return MediaCodecList.getCodecInfoAt(index)
            else -> return MediaCodecList.getCodecInfoAt(index)
        }
    }

    /**
     * True only for the exact pair "secure-playback" and "video/avc"; capabilities is not
     * consulted.
     */
    override fun isFeatureSupported(
        name: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        when (sdkVersion) {
            20 -> return ("secure-playback" == name) && ("video/avc" == mimeType)
            else -> return ("secure-playback" == name) && ("video/avc" == mimeType)
        }
    }

    override fun requiresFeature(
        name: String?, capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        when (sdkVersion) {
            20 -> return false
            else -> return false
        }
    }

    /**
     * Case-sensitive; an empty prefixStr always matches.
     */
    override fun matchesPrefix(str: String, prefixStr: String): Boolean {
        return str.startsWith(prefixStr)
    }

    @Throws(Exception::class)
    fun toBitmap(image: Any): Any {
        val postviewImage = image as PostviewImage
        var result: Any = postviewImage
        var resource: ImageReaderHolder? = null
        try {
            val format: Int = postviewImage.format
            val img = postviewImage.image
            val rotation: Int = postviewImage.rotation
            when (format) {
                ImageFormat.YUV_420_888 -> {
                    val input = img as ImageProxy
                    // Rotations of 90 or 270 swap the output size, so a 640x480 frame at 90
                    // degrees gets a 480x640 reader.
                    val swap = rotation % 180 != 0
                    val width = if (swap) input.height else input.width
                    val height = if (swap) input.width else input.height
                    val reader =
                        ImageReader.newInstance(
                            width, height, PixelFormat.RGBA_8888, 2
                        )
                    resource = ImageReaderHolder(reader)
                    // RGBA uses 4 bytes per pixel. width * height is the same product whether or
                    // not the sides are swapped.
                    val dst: ByteBuffer = ByteBuffer.allocateDirect(
                        input.width * input.height * 4
                    )
                    val res: ImageFrame? =
                        ImageProcessingUtil.convertYUVToRGB(input, resource, dst, rotation, false)
                    // The input frame is closed before the result is checked, so a null result
                    // still releases it.
                    input.close()
                    if (res != null) {
                        result = ImageBitmaps.createBitmapFromImageProxy(res)
                        res.close()
                    } else {
                        throw DispatchException("Can't covert YUV to RGB", null)
                    }
                }

                ImageFormat.JPEG -> {
                    val proxy = img as ImageProxy
                    val source: Bitmap = ImageBitmaps.createBitmapFromImageProxy(proxy)
                    proxy.close()
                    val matrix = Matrix().apply {
                        postRotate(rotation.toFloat())
                    }
                    // filter = true smooths the pixels that rotation produces.
                    result = Bitmap.createBitmap(
                        source, 0, 0, source.width, source.height, matrix, true
                    )
                }

                else -> throw IllegalArgumentException(
                    "Invalid postview image format : ${postviewImage.format}"
                )
            }
        } catch (e: UnsupportedOperationException) {
            // The message names YUV or JPEG only, since other formats throw
            // IllegalArgumentException, which this clause does not catch.
            throw DispatchException(
                "Can't convert ${if (postviewImage.format == ImageFormat.YUV_420_888) "YUV" else "JPEG"} to bitmap",
                e,
            )
        } finally {
            // Closes the reader holder on success and on failure; the JPEG path never creates one.
            resource?.close()
        }
        return result
    }

    // Форматирование сообщения для логов
    fun formatMessage(
        tag: Any?,
        message: String?,
        messageSupplier: ValueSupplier?,
        throwable: Throwable?
    ): String {
        // The output has the form "[tag] message" followed by a newline and the stack trace.
        // message takes priority, and the supplier is called only when message is null. With only
        // a throwable, the result is the bare trace.
        val builder = StringBuilder()
        // Добавление тега в квадратных скобках
        if (tag != null) {
            builder.append("[").append(tag).append("] ")
        }

        // Основное сообщение
        if (message != null) {
            builder.append(message)
        } else if (messageSupplier != null) {
            builder.append(messageSupplier.get())
        }

        // Добавляем трейс исключения, если оно есть
        if (throwable != null) {
            // With a tag but no message, the builder holds "[tag] ", so the trace still starts on
            // a new line.
            if (builder.isNotEmpty()) {
                builder.append("\n")  // Переход на новую строку, если уже есть сообщение
            }
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            throwable.printStackTrace(pw)
            pw.flush()
            builder.append(sw.toString())
        }

        return builder.toString()
    }

    fun asFloat(value: Any?): Float? {
        // Uses a safe cast, so only a boxed Float passes: a Double 1.0 or a String "1.0" gives
        // null.
        return value as? Float
    }

    fun asInteger(value: Any?): Int? {
        // Only a boxed Int passes; Long and Short values give null even when small.
        return value as? Int
    }

    /**
     * Only an actual String passes; other CharSequence types give null.
     */
    fun asString(value: Any?): String? {
        return value as? String
    }
}

/*
 * Acts as one of several unrelated adapters chosen by mode, all sharing the value and target
 * fields. In modes 0 and 3 and the default input case it wraps an input held in target. Reads,
 * peeks and skips go through unchanged, while position, peek position and length are reported
 * shifted down by value. In modes 1 and 4 and the default output case it forwards track and sink
 * calls to the output in target, wrapping some sinks together with this instance. Mode 6 turns it
 * into a growable bit set stored as a chain of 64-bit links, and the seek-map methods read a
 * ChunkIndex in target, using value as a time shift.
 */
package app.extractor

import appset.Utils
import chunk.ChunkExtractorOutput
import chunk.ChunkIndex
import chunk.ChunkInput
import chunk.ChunkReader
import chunk.ChunkTrackOutput
import chunk.TrackForwarder
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.base.Preconditions
import forwarding.ForwardingOutput
import index.SeekMap
import java.util.concurrent.LinkedBlockingQueue
import media.DefaultInput
import media.ExtractorInput
import media.ExtractorOutput
import media.TrackOutput
import media.TrackSink
import output.AdOutput
import report.Reporter
import seek.SeekWrapper
import segment.SeekPoints
import source.SourceStream
import stream.OutputSource
import stream.SeekSink
import stream.StreamInput
import stream.StreamReader
import stream.TrackSource
import util.ValueUtils

/**
 * Multi-purpose helper selected by [mode]: offset-shifted input views (0, 3, default 7),
 * output forwarders (1, 4, default), a chained bit set (6) and listener callbacks.
 */
class OffsetExtractorWrapper(var value: Long, var target: Any?, val mode: Int) :
    ExtractorInput, ExtractorOutput, SeekMap, StreamReader, OutputSource,
    OnCompleteListener<Any?>, ChunkReader, ChunkExtractorOutput, OnSuccessListener<Any?> {

    /**
     * Same as the primary constructor, with the first two parameters swapped.
     */
    constructor(target: Any?, value: Long, mode: Int) : this(value, target, mode)

    /**
     * Stores the stream in target with value 262144 and mode 10, a mode that no mode switch names,
     * so every switch takes its else branch.
     */
    constructor(source: SourceStream) : this(262144L, source, 10)

    /**
     * Mode 0 input view, where value is the offset subtracted from the input's positions.
     */
    constructor(input: DefaultInput, offset: Long) : this(offset, input, 0) {

        // Requiring the input to be at or past the offset keeps getPosition non-negative at
        // creation; position 100 with offset 40 makes this view report 60.
        Preconditions.checkArgument(input.position >= offset)
    }

    /**
     * Same view over a StreamInput, selected by mode 3.
     */
    constructor(input: StreamInput, offset: Long) : this(offset, input, 3) {

        Preconditions.checkArgument(input.position >= offset)
    }

    /**
     * ChunkInput view with mode 7, which the input switches reach through their else branch.
     */
    constructor(input: ChunkInput, offset: Long) : this(offset, input, 7) {

        Preconditions.checkArgument(input.position >= offset)
    }

    /**
     * Creates an empty mode 6 bit-set link with no bits set and no next link.
     */
    constructor() : this(0L, null, 6)

    /**
     * The view's length is the input's length minus the offset, so 1000 minus 40 gives 960.
     */
    override fun getLength(): Long {
        when (mode) {
            0 -> return (target as DefaultInput).length - value
            3 -> return (target as StreamInput).length - value
            else -> return (target as ChunkInput).length - value
        }

    }

    /**
     * In mode 6 this prints the chain with the furthest link first, each link's binary value
     * separated by "xx". Long.toBinaryString drops leading zeros, so a first link of 0b101 with a
     * next link of 0b1 prints "1xx101".
     */
    override fun toString(): String {
        when (mode) {
            6 -> {
                if (target == null) {
                    return java.lang.Long.toBinaryString(value)
                } else {
                    return (target as OffsetExtractorWrapper).toString() + "xx" + java.lang.Long.toBinaryString(value)
                }
            }
            else -> return super.toString()
        }
    }

    // Bits at index 64 and above are kept in the chained instance held in target.
    fun ensureNext() {
        // The next link is created lazily. setBit, getBit, insertBit and removeBit all call this
        // for indices of 64 and above, so even a read there grows the chain.
        if (target == null) {
            target = OffsetExtractorWrapper()
        }
    }

    fun setBit(i: Int) {

        // Indices of 64 and above are passed down the chain minus 64, so index 130 becomes bit 2
        // of the third link.
        if (i >= 64) {
            ensureNext()
            (target as OffsetExtractorWrapper).setBit(i - 64)
        } else {
            value = value or (1L shl i)
        }
    }

    fun getBit(i: Int): Boolean {

        if (i >= 64) {
            ensureNext()
            return (target as OffsetExtractorWrapper).getBit(i - 64)
        } else {
            // Infix and binds tighter than !=, so this compares (value and bit) with zero.
            return value and (1L shl i) != 0L
        }
    }

    /**
     * Shifts every bit at index i and above up by one and writes v at i. The old bit 63 carries
     * into bit 0 of the next link, which shifts that link in turn.
     */
    fun insertBit(i: Int, v: Boolean) {

        if (i >= 64) {
            ensureNext()
            (target as OffsetExtractorWrapper).insertBit(i - 64, v)
        } else {
            val oldValue = value
            // Bit 63 is captured before the shift pushes it out of this Long.
            val extra = oldValue and java.lang.Long.MIN_VALUE != 0L
            val mask = (1L shl i) - 1L
            // Bits below i stay and bits from i upward move left by one. For value 0b101 and i 1,
            // the low part is 0b1 and the high part 0b100 becomes 0b1000, giving 0b1001; setting
            // bit 1 for v true then gives 0b1011.
            value = (oldValue and mask or (oldValue and mask.inv() shl 1))
            if (v) setBit(i) else clearBit(i)
            // The carry is pushed whenever a next link exists, even a zero carry, because that
            // link's contents must still shift up.
            if (extra || target != null) {
                ensureNext()
                (target as OffsetExtractorWrapper).insertBit(0, extra)
            }
        }
    }

    /**
     * Deletes bit i, shifts the higher bits down by one and returns whether bit i was set; the
     * next link's bit 0 refills bit 63.
     */
    fun removeBit(i: Int): Boolean {
        if (i >= 64) {

            ensureNext()
            return (target as OffsetExtractorWrapper).removeBit(i - 64)
        } else {
            val bit = 1L shl i
            val wasSet = value and bit != 0L
            value = value and bit.inv()
            val mask = bit - 1L
            // Bit i was cleared first, so the rotation brings a zero into bit i-1, and the OR with
            // the low bits leaves them unchanged. For 0b1011 with bit 1 removed, clearing gives
            // 0b1001, the high part 0b1000 rotates to 0b100, and the result is 0b101.
            value = value and mask or java.lang.Long.rotateRight(mask.inv() and value, 1)
            // With a next link, its bit 0 moves into bit 63 and is then removed there, pulling the
            // whole chain down by one.
            if (target != null) {
                if ((target as OffsetExtractorWrapper).getBit(0)) setBit(63)
                (target as OffsetExtractorWrapper).removeBit(0)
            }
            return wasSet
        }
    }

    fun clearBit(i: Int) {

        // Unlike setBit, clearing past the end creates no link, since a missing link's bits
        // already read as clear.
        if (i >= 64) {
            if (target != null) {
                (target as OffsetExtractorWrapper).clearBit(i - 64)
            }
        } else {
            val bit = 1L shl i
            value = value and bit.inv()
        }
    }

    /**
     * Zeroes every link but keeps the chain allocated.
     */
    fun clearAll() {

        value = 0L
        if (target != null) {
            (target as OffsetExtractorWrapper).clearAll()
        }
    }

    /**
     * Counts set bits at indices below i across the chain. For value 0b1011 and i 2, the mask 0b11
     * gives 2; for i 70 with a next link, all of this link's bits are added to the next link's
     * count below 6.
     */
    fun countSetBitsBefore(i: Int): Int {
        if (target == null) {
            // With no next link, any index past 63 covers just this link's bits.
            if (i >= 64) {
                return java.lang.Long.bitCount(value)
            } else {
                return java.lang.Long.bitCount(value and ((1L shl i) - 1L))
            }
        }
        if (i < 64) {
            return java.lang.Long.bitCount(value and ((1L shl i) - 1L))
        } else {
            return java.lang.Long.bitCount(value) + (target as OffsetExtractorWrapper).countSetBitsBefore(i - 64)
        }
    }

    /**
     * Returns the ExtractorOutput's TrackOutput without wrapping it.
     */
    override fun track(trackId: Int, trackType: Int): TrackOutput {
        return (target as ExtractorOutput).track(trackId, trackType)
    }

    /**
     * Chooses the endTracks target by mode: 1 goes to ExtractorOutput, 4 to AdOutput and any other
     * mode to ChunkExtractorOutput.
     */
    override fun endTracks() {
        when (mode) {
            1 -> return (target as ExtractorOutput).endTracks()
            4 -> return (target as AdOutput).endTracks()
            else -> return (target as ChunkExtractorOutput).endTracks()
        }
    }

    /**
     * The sink reaches the ExtractorOutput only inside a TrackSinkWrapper that also receives this
     * instance.
     */
    override fun setOutputSink(trackSink: TrackSink) {
        (target as ExtractorOutput).setOutputSink(TrackSinkWrapper(this, trackSink, trackSink))
    }

    override fun openTrack(id: Int, type: Int): TrackSource {
        return (target as AdOutput).openTrack(id, type)
    }

    override fun createTrack(id: Int, type: Int): ChunkTrackOutput {

      return (target as ChunkExtractorOutput).createTrack(id, type)
    }

    /**
     * Like setOutputSink, but wraps the forwarder in a ForwardingOutput for the
     * ChunkExtractorOutput.
     */
    override fun forwardTrackOutput(trackForwarder: TrackForwarder) {
        (target as ChunkExtractorOutput).forwardTrackOutput(ForwardingOutput(this, trackForwarder, trackForwarder))
    }

    /**
     * The timestamp argument is truncated to Int and used as an index into the ChunkIndex offsets;
     * the index argument is unused.
     */
    override fun getOffsetAt(timestamp: Long, index: Long): Long {
        return (target as ChunkIndex).offsets[timestamp.toInt()]
    }

    /**
     * Returns the ChunkIndex dataSize whatever the arguments, as getDataSize does.
     */
    override fun getFirstPosition(timestamp: Long, index: Long): Long {

        return (target as ChunkIndex).dataSize
    }

    override fun isSeekable(): Boolean {

        return true
    }

    override fun getDurationUs(): Long {

        return 0L
    }

    override fun getSeekTimeUs(index: Long, fallback: Long): Long {
        return 0L
    }

    /**
     * Returns a fixed constant whatever the arguments, unlike getSeekTimeUs, which returns 0.
     */
    override fun getSeekTimeUnset(index: Long, fallback: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Builds SeekPoints from the positions and lengths entries at the given index, with null as
     * the first field.
     */
    override fun getSeekPoints(index: Long): SeekPoints {
        val i = index.toInt()
        val chunkIndex = target as ChunkIndex
        return SeekPoints(null, chunkIndex.positions[i], chunkIndex.lengths[i])
    }

    /**
     * The query time is shifted by value before the ValueUtils.floorIndex lookup in timesUs, and
     * getTimeUs subtracts it again. With value 1000, a timeUs of 5000 searches for 6000; if that
     * entry sits at index 3, getTimeUs(3) gives 5000.
     */
    override fun findIndex(timeUs: Long, durationUs: Long): Long {
        val shifted = timeUs + value
        return ValueUtils.floorIndex((target as ChunkIndex).timesUs, shifted, true).toLong()
    }

    override fun getTimeUs(seconds: Long): Long = (target as ChunkIndex).timesUs[seconds.toInt()] - value

    override fun getDataSize(timestamp: Long): Long {

        return (target as ChunkIndex).dataSize
    }

    /**
     * Peeks and reads pass through unshifted; only the reported positions subtract value.
     */
    override fun advancePeekPosition(inc: Int) {
        when (mode) {
            0 -> (target as DefaultInput).advancePeekPosition(inc, false)
            3 -> (target as StreamInput).advancePeekPosition(inc, false)
            else -> (target as ChunkInput).advancePeekPosition(inc, false)
        }

    }

    /**
     * The three-argument forms pass allowEnd as false, while the four-argument forms pass the
     * caller's flag on.
     */
    override fun peekFully(buff: ByteArray?, offset: Int, len: Int) {
        when (mode) {
            0 -> (target as DefaultInput).peekFully(buff, offset, len, false)
            3 -> (target as StreamInput).peekFully(buff, offset, len, false)
            else -> (target as ChunkInput).peekFully(buff, offset, len, false)
        }
    }

    override fun peekFully(buff: ByteArray?, offset: Int, toRead: Int, allowEnd: Boolean): Boolean {

      return  when (mode) {
            0 -> (target as DefaultInput).peekFully(buff, offset, toRead, allowEnd)
            3 -> (target as StreamInput).peekFully(buff, offset, toRead, allowEnd)
            else -> (target as ChunkInput).peekFully(buff, offset, toRead, allowEnd)
        }
    }

    /**
     * A wrapped position of 100 with value 40 reports 60.
     */
    override fun getPosition(): Long {
        return when (mode) {
            0 -> (target as DefaultInput).position - value
            3 -> (target as StreamInput).position - value
            else -> (target as ChunkInput).position - value
        }

    }

    override fun getPeekPosition(): Long {

        return when (mode) {
            0 -> (target as DefaultInput).peekPosition - value
            3 -> (target as StreamInput).peekPosition - value
            else -> (target as ChunkInput).peekPosition - value
        }
    }

    /**
     * The seek sink is wrapped in a SeekWrapper together with this instance before it reaches the
     * AdOutput.
     */
    override fun attachSeekSink(seekSink: SeekSink?) {

        (target as AdOutput).attachSeekSink(SeekWrapper(this, seekSink))
    }

    override fun readFully(buff: ByteArray?, offset: Int, len: Int) {
        when (mode) {
            0 -> (target as DefaultInput).readFully(buff, offset, len, false)
            3 -> (target as StreamInput).readFully(buff, offset, len, false)
            else -> (target as ChunkInput).readFully(buff, offset, len, false)
        }
    }

    override fun readFully(buff: ByteArray?, offset: Int, len: Int, allowEnd: Boolean): Boolean {

        return when (mode) {
            0 -> (target as DefaultInput).readFully(buff, offset, len, allowEnd)
            3 -> (target as StreamInput).readFully(buff, offset, len, allowEnd)
            else -> (target as ChunkInput).readFully(buff, offset, len, allowEnd)
        }
    }

    override fun read(buff: ByteArray?, offset: Int, len: Int): Int {

        return when (mode) {
            0 -> (target as DefaultInput).read(buff, offset, len)
            3 -> (target as StreamInput).read(buff, offset, len)
            else -> (target as ChunkInput).read(buff, offset, len)
        }
    }

    /**
     * Resets by writing peekOffset 0 directly on the wrapped input.
     */
    override fun resetPeekPosition() {
        when (mode) {
            0 -> (target as DefaultInput).peekOffset = 0
            3 -> (target as StreamInput).peekOffset = 0
            else -> (target as ChunkInput).peekOffset = 0
        }
    }

    override fun skipFully(n: Int) {


        when (mode) {
            0 -> (target as DefaultInput).skipFully(n)
            3 -> (target as StreamInput).skipFully(n)
            else -> (target as ChunkInput).skipFully(n)
        }
    }

    /**
     * Expects an AppSetIdInfo result and a LinkedBlockingQueue in target. The scope is stored in
     * Utils before the id is offered, and offer does not block, so a full queue drops the id.
     * Utils.resolvedState is then set from Utils.resolve(value).
     */
    override fun onSuccess(result: Any?) {

        val info = result as AppSetIdInfo
        Utils.logger.log("Utils: app set id success listener invoked.")
        Utils.scope = info.scope
        (target as LinkedBlockingQueue<Any>).offer(info.id)
        Utils.resolvedState = Utils.resolve(value)
    }

    /**
     * value holds a start time in milliseconds. Completions less than 10 ms after it report
     * "failed" and later ones report "succeeded", whatever the task's own result. For example,
     * value 1000 and a current time of 1004 give 4, which reports "failed".
     */
    override fun onComplete(task: Task<Any?>) {
        val time = System.currentTimeMillis() - value
        if(time<10){
            println("failed on time")
            (target as Reporter).report("failed")
        }else {
            println("succeeded")
            (target as Reporter).report("succeeded")
        }
    }
}

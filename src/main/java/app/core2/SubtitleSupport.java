/*
 * Bundles many small interface implementations into one class. It provides a subtitle parser
 * factory that accepts no format, and a sample stream that is always ready and only ever reports
 * end of stream. It also provides an extractor output whose track calls throw, a method-call
 * handler that answers null, and a reward listener that does nothing. Static helpers pick a load
 * fallback from HTTP response codes and decide whether a load error gets a backoff delay. Others
 * read a monotonic clock in microseconds and delete whole emoji spans around a collapsed cursor in
 * an editable.
 */
package app.core2;

import android.text.Editable;
import android.text.Selection;

import androidx.media3.common.Format;

import messaging.ReplyResult;

import plugincommon.MethodCall;
import plugincommon.MethodCallHandler;
import plugincommon.MethodResult;

import com.explorestack.protobuf.d2_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import datasource.CleartextNotPermittedException;
import datasource.DataSourceException;
import datasource.InvalidResponseCodeException;

import decoder.DecoderInputBuffer;

import emoji.EmojiSpan;

import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import fallback.FallbackSelection;

import format.FormatHolder;

import input.EditorConnection;

import loader.FallbackOptions;
import loader.UnexpectedLoaderException;

import loading.LoadErrorInfo;

import parser.ParserException;

import pathutil.Backoff;

import source.SampleStream;

import spannable.SpannableBuilder;

import subtitle.SubtitleParser;
import subtitle.SubtitleParserFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class SubtitleSupport implements SubtitleParserFactory, OnUserEarnedRewardListener, ExtractorOutput, SampleStream, MethodCallHandler, d2_2 {
    public static SubtitleSupport sharedInstance = null;

    /**
     * Only onMethodCall reads this field, and both of its branches answer the same way.
     */
    public final int kind;

    /**
     * Maps type 7 to 6 and every other value to 3; for example, 2 gives 3.
     */
    public int mapTrackType(int type) {
        return type == 7 ? 6 : 3;
    }

    public SubtitleSupport(int kind) {
        this.kind = kind;
    }

    @Override
    public SubtitleParser createParser(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // Always reports end of stream.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public void setSampleQueue(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    @Override
    public boolean supportsFormat(Format format) {
        return false;
    }

    @Override
    public int getFormatSupport(Format format) {
        return 1;
    }

    /**
     * Callers must not ask this output for tracks: track, setSampleQueue and endTracks all throw
     * UnsupportedOperationException.
     */
    @Override
    public TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Both branches complete the call with a null success. The result is cast to ReplyResult, so
     * any other MethodResult type throws ClassCastException.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        switch (this.kind) {
            case 17:
                ((ReplyResult) result).success(null);
                return;
            default:
                ((ReplyResult) result).success(null);
                return;
        }
    }

    /**
     * Returns true only for SpannableBuilder instances; null gives false because instanceof fails
     * on null.
     */
    public boolean isSpannableText(CharSequence charSequence) {
        if (charSequence instanceof SpannableBuilder) {
            return true;
        }
        return false;
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    /**
     * Only an InvalidResponseCodeException with status 403, 404, 410, 416, 500 or 503 yields a
     * selection; any other exception or status returns null. Fallback type 1 is preferred, with
     * 300000; type 2 comes next, with 60000. If neither is available the result is null. For
     * example, a 404 with only type 2 available gives (2, 60000).
     */
    public static FallbackSelection chooseRetryPolicy(FallbackOptions player, LoadErrorInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;
        if (exception instanceof InvalidResponseCodeException) {
            switch (((InvalidResponseCodeException) exception).responseCode) {
                case 403:
                case 404:
                case 410:
                case 416:
                case 500:
                case 503:
                    if (player.isFallbackAvailable(1)) {
                        return new FallbackSelection(1, 300000L);
                    }
                    if (player.isFallbackAvailable(2)) {
                        return new FallbackSelection(2, 60000L);
                    }
                    return null;
            }
        }
        return null;
    }

    /**
     * Parser, missing-file, cleartext-blocked and unexpected-loader errors return the fixed
     * sentinel value. So does any error whose cause chain holds a DataSourceException with reason
     * POSITION_OUT_OF_RANGE. Every other error gets the delay that Backoff computes from the error
     * count.
     */
    public static long computeRetryDelay(LoadErrorInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;
        if ((exception instanceof ParserException) || (exception instanceof FileNotFoundException) || (exception instanceof CleartextNotPermittedException) || (exception instanceof UnexpectedLoaderException)) {
            return -9223372036854775807L;
        }
        // The loop walks the whole cause chain, so a range error wrapped inside another exception
        // is still found. It ends when getCause returns null.
        Throwable cause = exception;
        while (cause != null) {
            if (!(cause instanceof DataSourceException) || ((DataSourceException) cause).reason != DataSourceException.POSITION_OUT_OF_RANGE) {
                cause = cause.getCause();
            } else {
                return -9223372036854775807L;
            }
        }
        return Backoff.backoffDelay(loadErrorInfo.errorCount, 1, 1000, 5000);
    }

    /**
     * System.nanoTime is monotonic with an arbitrary origin, so only the difference between two
     * readings means anything. toMicros truncates; for example, 1999 ns gives 1 µs.
     */
    public static long nowMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /**
     * Deletes the EmojiSpans reached by going beforeLength behind and afterLength ahead of a
     * collapsed cursor, widening the range so each span is removed whole. It returns false and
     * changes nothing in these cases: a null editable, a negative length, a missing or
     * non-collapsed selection, an invalid surrogate walk, or no span in range. With convertToUtf16
     * set, the lengths count code points; otherwise they count chars.
     */
    public static boolean deleteSpansAroundSelection(EditorConnection connection, Editable editable, int beforeLength, int afterLength, boolean convertToUtf16) {
        int start;
        int end;
        int index = 0;
        boolean deleted = true;
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // A selected range is refused, as is an editable with no selection, which reports -1.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        if (convertToUtf16) {
            // Walk back over beforeLength code points, counting a surrogate pair as one.
            int remaining = Math.max(beforeLength, 0);
            int length = editable.length();
            start = selectionStart;
            findStart: {
                // Steps back from the cursor one char at a time, counting a surrogate pair as one
                // code point. An unpaired high surrogate, or a low surrogate not preceded by a
                // high one, makes start -1. For example, take text "a" followed by an emoji pair
                // at indices 1–2, with the cursor at 3 and beforeLength 1. The walk steps over
                // index 2 (low) and then index 1 (high), giving start 1.
                if (start >= 0 && length >= start && remaining >= 0) {
                    invalidStart: while (true) {
                        boolean inPair = false;
                        while (true) {
                            if (remaining == 0) {
                                break findStart;
                            }
                            if (--start < 0) {
                                if (inPair) {
                                    break invalidStart;
                                }
                                // Fewer code points than requested lie before the cursor, so the
                                // range starts at index 0. This applies only when no half-pair is
                                // pending.
                                start = 0;
                                break findStart;
                            }
                            char charAt = editable.charAt(start);
                            if (inPair) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    break invalidStart;
                                }
                                remaining--;
                                break;
                            }
                            if (!Character.isSurrogate(charAt)) {
                                remaining--;
                                continue;
                            }
                            if (Character.isHighSurrogate(charAt)) {
                                break invalidStart;
                            }
                            inPair = true;
                        }
                    }
                }
                // Reached when the bounds check fails or the walk breaks out of invalidStart.
                start = -1;
            }
            // Walk forward over afterLength code points, counting a surrogate pair as one.
            int remainingAfter = Math.max(afterLength, 0);
            end = editable.length();
            findEnd: {
                // Mirrors the backward walk, reusing selectionEnd as the moving index. A high
                // surrogate must be followed by a low one, and a lone low surrogate is invalid.
                // Reaching the text end with no pending half-pair leaves end at the text length.
                if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                    invalidEnd: while (true) {
                        boolean inPair = false;
                        while (true) {
                            if (remainingAfter == 0) {
                                end = selectionEnd;
                                break findEnd;
                            }
                            if (selectionEnd >= end) {
                                if (inPair) {
                                    break invalidEnd;
                                }
                                break findEnd;
                            }
                            char charAt = editable.charAt(selectionEnd);
                            if (inPair) {
                                if (!Character.isLowSurrogate(charAt)) {
                                    break invalidEnd;
                                }
                                remainingAfter--;
                                selectionEnd++;
                                break;
                            }
                            if (!Character.isSurrogate(charAt)) {
                                remainingAfter--;
                                selectionEnd++;
                                continue;
                            }
                            if (Character.isLowSurrogate(charAt)) {
                                break invalidEnd;
                            }
                            selectionEnd++;
                            inPair = true;
                        }
                    }
                }
                end = -1;
            }
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // Plain char counts are clamped to the text. For example, cursor 5 with beforeLength
            // 10 gives start 0, and afterLength 3 on a 6-char text gives end 6.
            start = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Spanned.getSpans returns spans that intersect [start, end], so a span may reach outside
        // that range.
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // The range grows to cover every span, so no emoji is cut in half. For example, range 4–6
        // with a span at 3–5 gives 3–6.
        int deleteStart = start;
        int deleteEnd = end;
        int count = spans.length;
        while (index < count) {
            EmojiSpan span = spans[index];
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            deleteStart = Math.min(spanStart, deleteStart);
            deleteEnd = Math.max(spanEnd, deleteEnd);
            index++;
        }
        // Clamping keeps the delete inside [0, length].
        int from = Math.max(deleteStart, 0);
        int to = Math.min(deleteEnd, editable.length());
        // The delete runs between beginBatchEdit and endBatchEdit on the connection; the method
        // returns true once it has run.
        connection.beginBatchEdit();
        editable.delete(from, to);
        connection.endBatchEdit();
        return deleted;
    }
}

package j8;

import android.os.Parcel;
import java.util.List;

/** Encodes cues into bytes. */
public class CueEncoder {
    public static byte[] encode(List<?> cues, long durationUs) {
        Parcel parcel = Parcel.obtain();
        try {
            // writeList throws a RuntimeException for an element type Parcel cannot write.
            parcel.writeList(cues);
            parcel.writeLong(durationUs);
            return parcel.marshall();
        } finally {
            // Runs even when writing throws, so the pooled parcel is always returned.
            parcel.recycle();
        }
    }
}

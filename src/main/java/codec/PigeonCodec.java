package codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The codec of the generated Flutter channels; messages go as lists of arguments. */
public final class PigeonCodec {
    public static List<Object> wrapArgs(Object... args) {
        // Copied into an ArrayList so the result can grow, unlike the fixed-size Arrays.asList
        // view.
        return new ArrayList<>(Arrays.asList(args));
    }

    /** The reply to the Flutter side for a result. */
    public static List<Object> wrapResult(Object result) {
        return new ArrayList<>(Arrays.asList(result));
    }
}

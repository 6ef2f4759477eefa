package parsing;

/** Names of the media delivery types, held as ints: ordinal + 1, with 0 standing for null. */
public final class DeliveryTypes {
    private DeliveryTypes() {
    }

    /** The delivery type named (as UrlMediaSource prints it); an unknown name throws, as Enum.valueOf does. */
    public static int parse(String name) {
        // A null name throws NullPointerException, because a switch on a String calls hashCode.
        switch (name) {
            case "PRELOAD":
                return 1;
            case "STREAM":
                return 2;
            default:
                throw new IllegalArgumentException("No delivery type " + name);
        }
    }
}

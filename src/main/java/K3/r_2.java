package K3;

/** A billing product type, such as "inapp" or "subs". */
public class r_2 {
    public final String type;

    public r_2(String type) {
        this.type = type;
    }
}

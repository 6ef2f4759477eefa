package Q3;

/** Classifies the text of a clicked view; e is the name of the activity it sits in. */
public class f_2 {
    public final String e;

    public f_2(String activityName) {
        e = activityName;
    }
}

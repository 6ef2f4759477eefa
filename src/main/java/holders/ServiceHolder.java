package holders;

/** Six services handed on together. */
public class ServiceHolder {
    /**
     * Six open slots, null until set; only their order tells them apart.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
}

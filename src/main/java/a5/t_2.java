package a5;

/** The data of a media load. */
public class t_2 {
    public int a;
}

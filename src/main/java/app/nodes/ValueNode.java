package app.nodes;

/** One entry of a toString helper: its value and the next entry. */
public class ValueNode {
    public final int kind;
    public Object value;
    public ValueNode next;

    public ValueNode(int kind) {
        this.kind = kind;
    }
}

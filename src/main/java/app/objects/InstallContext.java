package app.objects;

import app.nodes.ValueNode;

/** Builds "Name{value, value}" from a class name and the values added after it. */
public class InstallContext {
    public final String className;
    public final ValueNode head = new ValueNode(0);
    public Object tail = head;

    public InstallContext(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueNode node = head.next; node != null; node = node.next) {
            out.append(separator).append(node.value);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}

package flow;

/** One item collected from a flow. */
public class FlowItem {
}

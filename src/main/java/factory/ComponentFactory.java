package factory;

/** Factory used for several jobs, picked by kind. */
public class ComponentFactory {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }
}

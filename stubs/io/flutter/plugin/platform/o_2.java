// Stand-in for the Flutter engine's platform views controller state (shrunk name o_2): e is its JNI bridge.
package io.flutter.plugin.platform;

public class o_2 {
    public Jni e;

    /** Stand-in for the engine's JNI bridge. */
    public static class Jni {
        public boolean surfaceControlEnabled;

        public boolean IsSurfaceControlEnabled() {
            return surfaceControlEnabled;
        }
    }
}

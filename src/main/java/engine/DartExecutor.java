package engine;

import plugincommon.BinaryMessenger;

/** The engine's messenger to Dart code; the Flutter engine that loads the plug-in hands it in. */
public interface DartExecutor extends BinaryMessenger {
}

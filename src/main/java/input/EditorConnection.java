package input;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/** The connection to the editor that edits are grouped through. */
public class EditorConnection extends InputConnectionWrapper {
    public EditorConnection(InputConnection target) {
        // Passing true makes the wrapper mutable, so setTarget can later point it at another
        // connection.
        super(target, true);
    }
}

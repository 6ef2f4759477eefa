package metadata;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The session's log file. */
public final class LogData {
    public final File file;

    public LogData(File file) {
        this.file = file;
    }

    /** The log's text, or null when there is none. */
    public String readText() {
        try {
            // A missing file and a read error both give null, so callers can't tell them apart.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}

package output;

import stream.OutputSource;

/** An output source that an ad's media is read into. */
public interface AdOutput extends OutputSource {
}

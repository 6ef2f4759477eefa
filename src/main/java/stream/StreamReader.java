package stream;

import media.ExtractorInput;

/** An extractor input read by the stream reader. */
public interface StreamReader extends ExtractorInput {
}

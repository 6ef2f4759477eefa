package chunk;

import media.ExtractorInput;

/** An extractor input read by the chunk reader. */
public interface ChunkReader extends ExtractorInput {
}

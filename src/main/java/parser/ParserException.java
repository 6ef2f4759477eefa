package parser;

import java.io.IOException;

/** Media that cannot be parsed. */
public class ParserException extends IOException {
    /**
     * An IOException, so code that catches I/O failures also catches parse failures.
     */
    public ParserException(String message) {
        super(message);
    }
}

package collection;

import java.util.HashMap;

/** A reply map from string keys to values. */
public final class ResultMap extends HashMap<String, Object> {
}

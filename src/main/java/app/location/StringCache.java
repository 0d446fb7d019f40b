/*
 * Holds one shared static map from string keys to string values.
 */
package app.location;

import java.util.HashMap;
import java.util.Map;

public class StringCache {

    public static final Map<String, String> cache = new HashMap<>();
}

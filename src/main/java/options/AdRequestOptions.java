package options;

import adapter.AdRequest;

/**
 * A banner load's request.
 */
public class AdRequestOptions implements AdRequest {
}

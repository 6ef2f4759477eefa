/*
 * Single callback that receives a TextStyle result.
 */
package app.core2;

import media.TextStyle;

public interface ResultListener {
    void onResult(TextStyle textStyle);
}

package spannable;

import android.text.SpannableStringBuilder;

/** Editable text that may hold emoji spans. */
public class SpannableBuilder extends SpannableStringBuilder {
    /**
     * Copies the text and its spans; later changes to the passed text do not show here.
     */
    public SpannableBuilder(CharSequence text) {
        super(text);
    }
}

/*
 * Builds styled text with chainable appends, adding spans either over newly appended text or over
 * each occurrence of a substring.
 */
package app.text;

import android.text.SpannableStringBuilder;

public class SpannableBuilder extends SpannableStringBuilder {
    /**
     * Passed unchanged to every setSpan call made through applySpan.
     */
    private int flags = 33;

    public interface SpannableSpanFactory {
        Object createSpan();
    }
    public SpannableBuilder(CharSequence text) {
        super(text);
    }

    public SpannableBuilder() {
        super("");
    }

    private void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, flags);
    }

    @Override
    public SpannableBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    public SpannableBuilder appendSpan(CharSequence text, Object span) {
        append(text);
        // Measured after appending, so the span covers exactly the new text: existing "ab" plus
        // "cd" gives length 4 and a span from 2 to 4.
        int spanStart = length() - text.length();
        int spanEnd = length();
        applySpan(span, spanStart, spanEnd);
        return this;
    }

    public SpannableBuilder appendSpanToMatches(CharSequence textToApply, SpannableSpanFactory spanFactory) {
        // An empty text matches everywhere without advancing the search.
        if (textToApply.length() == 0) {
            return this;
        }
        int indexOf = 0;
        while (indexOf != -1) {
            // Searches the whole current text, earlier content included, and resumes after each
            // match so matches never overlap: in "aaa", the text "aa" is spanned only from 0 to 2.
            indexOf = toString().indexOf(textToApply.toString(), indexOf);
            if (indexOf != -1) {
                // A new span object is made for each match, since one span object can cover only
                // one range at a time.
                applySpan(spanFactory.createSpan(), indexOf, textToApply.length() + indexOf);
                indexOf += textToApply.length();
            }
        }
        return this;
    }
}

// Stand-in for Spanny (com.binaryfork:spanny), for this build: a SpannableStringBuilder that appends spanned text.
package com.binaryfork.spanny;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class Spanny extends SpannableStringBuilder {

    private int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    /** Appends text and sets each span over it. */
    public Spanny append(CharSequence text, Object... spans) {
        append(text);
        for (Object span : spans) {
            setSpan(span, length() - text.length(), length(), flag);
        }
        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** Sets a new span from getSpan over every occurrence of textToSpan. */
    public Spanny findAndSpan(CharSequence textToSpan, GetSpan getSpan) {
        String target = textToSpan.toString();
        int lastIndex = 0;
        while (lastIndex != -1) {
            lastIndex = toString().indexOf(target, lastIndex);
            if (lastIndex != -1) {
                setSpan(getSpan.getSpan(), lastIndex, lastIndex + target.length(), flag);
                lastIndex += target.length();
            }
        }
        return this;
    }

    public interface GetSpan {
        Object getSpan();
    }
}

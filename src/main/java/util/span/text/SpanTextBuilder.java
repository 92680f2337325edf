/*
 * SpannableStringBuilder that appends a piece of text and attaches each given span to exactly the
 * range that was just added.
 */
package util.span.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * SpannableStringBuilder that appends text carrying one or more spans.
 */
public class SpanTextBuilder extends SpannableStringBuilder {

    public SpanTextBuilder() {
        super();
    }

    public SpanTextBuilder(CharSequence text) {
        super(text);
    }

    public SpanTextBuilder appendWithSpan(CharSequence text, Object span) {
        return appendWithSpans(text, span);
    }

    public SpanTextBuilder appendWithSpans(CharSequence text, Object... spans) {
        // The old length is taken before appending, so it marks where the new text starts.
        int start = length();
        append(text);
        for (Object span : spans) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from extending these spans.
            // Passing no spans appends plain text.
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}

/*
 * Collects regex patterns, each with a colour and a click listener, and then into applies them to
 * a TextView's current text. addPattern fills the three lists together, and into walks them by the
 * same index. Call into after the text is set, since only the text present at that moment gets
 * spans.
 */
package com.quabevel.android.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours the parts of a TextView's text that match the added patterns and makes them clickable.
 */
public class PatternEditableBuilder {

    public interface SpannableClickedListener {
        void onSpanClicked(String text);
    }

    /**
     * Parallel lists: entry i of patterns, colors and listeners always comes from the same
     * addPattern call.
     */
    private final List<Pattern> patterns = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final List<SpannableClickedListener> listeners = new ArrayList<>();

    public PatternEditableBuilder addPattern(Pattern pattern, int textColor, SpannableClickedListener listener) {
        patterns.add(pattern);
        colors.add(textColor);
        listeners.add(listener);
        return this;
    }

    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        // Each pattern scans the same text, so matches of two patterns that overlap get a span
        // from each.
        for (int i = 0; i < patterns.size(); i++) {
            int color = colors.get(i);
            SpannableClickedListener listener = listeners.get(i);
            Matcher matcher = patterns.get(i).matcher(text);
            while (matcher.find()) {
                // Captured per match so each span reports its own string. For example, \@\w+ over
                // "hi @ann @bob" gives spans reporting "@ann" and "@bob".
                String match = matcher.group();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onSpanClicked(match);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        // super applies the link look, link colour and underline. Setting the
                        // colour afterwards replaces only the colour.
                        super.updateDrawState(paint);
                        paint.setColor(color);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Text helpers for the Android UI: Turkish-aware lowercasing, IBAN grouping, replacing the last
 * occurrence of a string, and building styled spans from markers in notification and user text.
 * formatNotificationMessage runs four regex passes over one SpannableStringBuilder and uses
 * removeCharacterFromSpannable to strip paired markers after styling. The remaining methods read
 * an EditText and copy text to the system clipboard with an optional toast.
 */
package com.quabevel.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuabevelStringUtil extends StringUtil {


    public static final String EMPTY = "";

    public static String toLowerWithI(String currencyName) {

        String stringToLower;

        stringToLower = currencyName.replace("ı", "i");
        stringToLower = stringToLower.replace("I", "i");
        stringToLower = stringToLower.toLowerCase(LocaleUtil.TURKISH_LOCALE);

        return stringToLower;
    }

    /**
     * Deletes the opening marker at start, which shifts the closing marker from end-1 to end-2.
     * Example: "$ab$" with start 0 and end 4 becomes "ab$" and then "ab". Spans already set over
     * the range shrink along with the text.
     */
    private static SpannableStringBuilder removeCharacterFromSpannable(SpannableStringBuilder sb, int start, int end) {

        sb.delete(start, start + 1);
        sb.delete(end - 2, end - 1);
        return sb;
    }

    /**
     * lastIndexOf matches the text literally, but replaceFirst reads it as a regex. Because the
     * substring starts exactly at the found position, a "." still replaces that point: "1.2."
     * gives "1.2".
     */
    public static String replaceLast(String text, String regex, String replacement) {
        int pos = text.lastIndexOf(regex);
        if (pos >= 0)
            return text.substring(0, pos)
                    + text.substring(pos).replaceFirst(regex, replacement);
        else
            return text;
    }

    /**
     * A space goes before every fourth character after the first: "TR1200061" becomes "TR12 0006
     * 1". Any spaces already present are kept and counted.
     */
    public static String formatIban(String iban){
        StringBuilder ibanStringBuilder = new StringBuilder();
        for (int i = 0; i < iban.length(); i++) {
            if(i%4 == 0 && i != 0) {
                ibanStringBuilder.append(" ");
            }
            ibanStringBuilder.append(iban.charAt(i));
        }
        return ibanStringBuilder.toString();

    }

    public static Spanned formatNotificationMessage(String message) {
        SpannableStringBuilder sb = new SpannableStringBuilder(message);

        String usernameRegex = "@([A-Za-z0-9_-]+)";

        Pattern mentionsPattern = Pattern.compile(usernameRegex);

        Matcher mentionsMatcher = mentionsPattern.matcher(message);

        // Mentions keep their '@' and no text is removed, so match offsets on the original message
        // line up with the builder.
        while (mentionsMatcher.find()) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), mentionsMatcher.start(), mentionsMatcher.end(), 0);
        }

        usernameRegex = "\\$([A-Za-z0-9_-]+)\\$";

        Pattern italicPattern = Pattern.compile(usernameRegex);

        // Each later pass matches on a snapshot taken before its own deletions. Every styled match
        // removes two characters, so later offsets shift left by the running removed count.
        // Example: for "$a$ $b$" the second match at 4–7 becomes 2–5 in "a $b$".
        Matcher italicMatcher = italicPattern.matcher(sb.toString());
        int removed = 0;

        while (italicMatcher.find()) {
            int start = italicMatcher.start() - removed;
            int end = italicMatcher.end() - removed;
            sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, 0);

            sb = removeCharacterFromSpannable(sb, start, end);
            removed += 2;
        }

        usernameRegex = "~([A-Za-z0-9_-]+)~";

        Pattern strikePattern = Pattern.compile(usernameRegex);

        Matcher strikeMatcher = strikePattern.matcher(sb.toString());
        removed = 0;

        while (strikeMatcher.find()) {
            int start = strikeMatcher.start() - removed;
            int end = strikeMatcher.end() - removed;
            sb.setSpan(new StrikethroughSpan(), start, end, 0);

            sb = removeCharacterFromSpannable(sb, start, end);
            removed += 2;
        }

        usernameRegex = "\\*([A-Za-z0-9_-]+)\\*";

        Pattern boldPattern = Pattern.compile(usernameRegex);

        Matcher boldMatcher = boldPattern.matcher(sb.toString());
        removed = 0;

        while (boldMatcher.find()) {
            int start = boldMatcher.start() - removed;
            int end = boldMatcher.end() - removed;
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

            sb = removeCharacterFromSpannable(sb, start, end);
            removed += 2;
        }


        return sb;
    }

    public static String getMentionedUsername(String username) {
        return "@" + username;
    }

    /**
     * Text without '@' returns at once as a plain SpannableString.
     */
    public static SpannableString boldToUserNickname(String text) {
        if (!text.contains("@")) {
            return new SpannableString(text);
        }

        SpannableString spannableString = new SpannableString(text);


        String regEx = "@([A-Za-z0-9_-]+)";

        Pattern pattern = Pattern.compile(regEx);

        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), 0);
        }


        return spannableString;
    }

    /**
     * The caller supplies the pattern, and every match is made bold.
     */
    public static SpannableString makeBoldSpan(String str, String regExp) {
        SpannableString spanableString = new SpannableString(str);

        Pattern addressPattern = Pattern.compile(regExp);
        Matcher matcher = addressPattern.matcher(str);

        while (matcher.find()) {
            spanableString.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), 0);
        }

        return spanableString;
    }

    public static List<int[]> getSpans(String body, char prefix) {
        List<int[]> spans = new ArrayList<>();

        // The prefix is inserted into the pattern as-is, so a character with regex meaning keeps
        // it. Each pair holds a start and an exclusive end: "hi #tag" with '#' gives [3, 7].
        Pattern pattern = Pattern.compile(prefix + "\\w+");
        Matcher matcher = pattern.matcher(body);

        // Check all occurrences
        while (matcher.find()) {
            int[] currentSpan = new int[2];
            currentSpan[0] = matcher.start();
            currentSpan[1] = matcher.end();
            spans.add(currentSpan);
        }

        return spans;
    }

    /**
     * Returns EMPTY rather than null when the field is null or StringUtil.isNotEmpty rejects its
     * text.
     */
    public static String getStringFrom(EditText text) {
        if (text != null) {
            Editable editable = text.getText();
            if (StringUtil.isNotEmpty(editable)) {
                return editable.toString();
            }
        }
        return EMPTY;
    }

    public static void setClipboard(Context context, String copiedText, String message) {
        android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData dataToCopy = ClipData.newPlainText("Copied Text", copiedText);
        // The copy and the toast happen only if the clipboard service exists. The toast also needs
        // a non-empty message, and a null message throws at isEmpty.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(dataToCopy);
            if (!message.isEmpty()) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

}

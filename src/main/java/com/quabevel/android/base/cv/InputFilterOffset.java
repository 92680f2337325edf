/*
 * Input filter that keeps an edit only if the resulting text parses as an int between the two
 * bounds, given in either order. Otherwise it rejects the edit. It shows a toast with the range
 * when the number parses but falls outside it.
 */
package com.quabevel.android.base.cv;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.quabevel.android.R;

public class InputFilterOffset implements InputFilter {
    private int min;
    private int max;

    private Context context;

    public InputFilterOffset(Context context, int min, int max) {
        this.context = context;
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned destination, int destinationStart, int destinationEnd) {
        try {
            // Builds the text the field would hold after the edit: what comes before the replaced
            // range, the source, then what follows it. Example: dest "12" with "5" typed at the
            // end gives 125, which is out of range for bounds 0 and 100.
            int input = Integer.parseInt(destination.subSequence(0, destinationStart).toString() + source + destination.subSequence(destinationEnd, destination.length()));
            if (isInRange(min, max, input)) return null;
            // The message shows min as its lower bound.
            Toast.makeText(context, context.getString(R.string.error_number_limit, min, max), Toast.LENGTH_SHORT).show();
        } catch (NumberFormatException nfe) {
        }
        // Returning "" discards the edit. Text that does not parse, such as an empty field after
        // deleting the last digit, is also rejected, with no toast.
        return "";
    }

    private boolean isInRange(int min, int max, int value) {
        // When max is not above min the bounds are swapped, so (10, 1) accepts 1 through 10.
        return max > min ? value >= min && value <= max : value >= max && value <= min;
    }
}

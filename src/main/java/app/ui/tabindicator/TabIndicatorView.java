/*
 * Draws a tab strip's selection indicator, a top overline, a bottom underline and dividers between
 * tab children on the view's own canvas. The constructor reads layout attributes once, falling
 * back to density-scaled defaults, and fills a default colorizer. onPageScrolled stores the
 * selected position and scroll offset and invalidates; each draw then computes the indicator's
 * edges, thickness and color from that state, moving toward the next tab as the offset grows.
 * drawDecorationAfterTab decides whether everything is painted behind or over the tab children.
 */
package app.ui.tabindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.ogaclejapan.smarttablayout.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TabIndicatorView extends LinearLayout {
    public final boolean alwaysInCenter;
    public final boolean withoutPadding;
    /**
     * Reused for every indicator draw; drawIndicator overwrites it each time.
     */
    public final RectF indicatorRect;
    public final Paint indicatorPaint;
    public final float indicatorCornerRadius;
    /**
     * When null, getColorizer falls back to defaultColorizer; both color setters clear it.
     */
    public SmartTabLayout.TabColorizer tabColorizer;
    public final int indicatorThickness;
    /**
     * From a layout dimension: -1 spans the tab's full width, 0 turns the indicator off, any other
     * value is a fixed pixel width centered in the tab.
     */
    public final int indicatorWidth;
    /**
     * 1 draws at the top, 2 at the vertical center, any other value at the bottom.
     */
    public final int indicatorGravity;
    public final float dividerFraction;
    public final SimpleTabColorizer defaultColorizer;
    public final int overlineColor;
    public final int overlineThickness;
    public final int underlineColor;
    public final int underlineThickness;
    public final int dividerThickness;
    public final Paint dividerPaint;
    public final Paint decorationPaint;
    /**
     * Index of the tab the indicator starts from; expected to name an existing child whenever
     * children exist.
     */
    public int selectedPosition;
    public int lastPosition;
    /**
     * Progress toward the next tab; above 0 makes drawing move and blend toward tab
     * selectedPosition + 1.
     */
    public float positionOffset;
    public TabInterpolator interpolator;
    public final boolean indicatorInFront;
    public final boolean drawDecorationAfterTab;

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context);
        this.indicatorRect = new RectF();
        // A ViewGroup skips onDraw by default; clearing this flag lets onDraw run.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, typedValue, true);
        int primaryColor = typedValue.data;

        // Defaults are written in dp and multiplied by density; at density 2 the indicator default
        // is 16 px and the underline 4 px.
        int defaultIndicatorThickness = (int) (8.0f * density);
        float defaultIndicatorBottomMargin = 0.0f * density;
        int defaultOverlineColor = withAlpha(primaryColor, (byte) 38);
        int defaultOverlineThickness = (int) (0.0f * density);
        int defaultUnderlineColor = withAlpha(primaryColor, (byte) 38);
        int defaultUnderlineThickness = (int) (2.0f * density);
        int defaultDividerColor = withAlpha(primaryColor, (byte) 32);
        int defaultDividerThickness = (int) (1 * density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout);
        final boolean alwaysInCenter = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorAlwaysInCenter,
                false);
        final boolean withoutPadding = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorWithoutPadding,
                false);
        final boolean indicatorInFront = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorInFront,
                false);
        final int indicatorInterpolation = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorInterpolation, 0);

        final int indicatorGravity = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorGravity, 0);

        final int indicatorColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor,
                Color.parseColor("#33B5E5"));
        final int indicatorColorResId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_indicatorColors,
                -1);
        final int indicatorThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_indicatorThickness, defaultIndicatorThickness);
        final int indicatorWidth = a.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_indicatorWidth, -1);
        final float indicatorCornerRadius = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorCornerRadius, defaultIndicatorBottomMargin);
        final int overlineColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_overlineColor, defaultOverlineColor);
        final int overlineThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_overlineThickness, defaultOverlineThickness);
        final int underlineColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor, defaultUnderlineColor);
        final int underlineThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_underlineThickness, defaultUnderlineThickness);
        final int defaultDividerColorResId = a.getColor(R.styleable.stl_SmartTabLayout_stl_dividerColor, defaultDividerColor);
        final int dividerColorsResId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_dividerColors, -1);
        final int dividerThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_dividerThickness, defaultDividerThickness);
        final boolean drawDecorationAfterTab = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_drawDecorationAfterTab, false);
        // Every attribute has already been copied into locals, so nothing reads the TypedArray
        // after it is returned here.
        a.recycle();

        final int[] indicatorColors;
        // -1 means no color array resource was given, so the single indicatorColor becomes a
        // one-element array; otherwise the array is loaded and its colors cycle per tab.
        if (indicatorColorResId == -1) {
            indicatorColors = new int[]{indicatorColor};
        } else {
            indicatorColors = getResources().getIntArray(indicatorColorResId);
        }

        final int[] dividerColors;
        if (dividerColorsResId == -1) {
            dividerColors = new int[]{defaultDividerColorResId};
        } else {
            dividerColors = getResources().getIntArray(dividerColorsResId);
        }

        defaultColorizer = new SimpleTabColorizer();
        defaultColorizer.setIndicatorColors(indicatorColors);
        defaultColorizer.setDividerColors(dividerColors);

        this.overlineThickness = overlineThickness;
        this.overlineColor = overlineColor;
        this.underlineThickness = underlineThickness;
        this.underlineColor = underlineColor;
        decorationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.alwaysInCenter = alwaysInCenter;
        this.withoutPadding = withoutPadding;
        this.indicatorInFront = indicatorInFront;
        this.indicatorThickness = indicatorThickness;
        this.indicatorWidth = indicatorWidth;
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorCornerRadius = indicatorCornerRadius;
        this.indicatorGravity = indicatorGravity;

        dividerFraction = 1 / 2f;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Set once here because drawDividers draws its lines with this paint.
        dividerPaint.setStrokeWidth(dividerThickness);
        this.dividerThickness = dividerThickness;

        this.drawDecorationAfterTab = drawDecorationAfterTab;
        // An interpolation value other than 0 or 1 makes forId throw, failing construction.
        this.interpolator = TabInterpolator.forId(indicatorInterpolation);
    }

    /**
     * Weights color1 by ratio and color2 by the rest, per channel, truncating: ratio 0.25 on reds
     * 200 and 40 gives 50 + 30 = 80. Alpha is not carried over, so the result is opaque.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Keeps the RGB channels of color and replaces only its alpha.
     */
    public static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn here, before the children, the decorations sit behind the tab views.
        if (!drawDecorationAfterTab) {
            drawIndicatorAndDecorations(canvas);
        }
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so anything drawn after this appears on top of them.
        super.dispatchDraw(canvas);
        if (this.drawDecorationAfterTab) {
            drawIndicatorAndDecorations(canvas);
        }
    }

    public final void drawIndicatorAndDecorations(Canvas canvas) {
        final int height = getHeight();
        final int width = getWidth();
        final int childCount = getChildCount();
        final SmartTabLayout.TabColorizer tabColorizer = getColorizer();
        final boolean isRtl = ViewUtils.isLayoutRtl(this);

        // With indicatorInFront the overline and underline go down first so the indicator paints
        // over them; otherwise they are drawn after it.
        if (indicatorInFront) {
            drawOverline(canvas, 0, width);
            drawUnderline(canvas, 0, width, height);
        }
        // With no children only the overline and underline appear, since the divider loop also
        // draws nothing.
        if (childCount > 0) {
            final View selectedTitle = getChildAt(selectedPosition);
            int left = ViewUtils.getStart(selectedTitle, withoutPadding);
            int right = ViewUtils.getEnd(selectedTitle, withoutPadding);
            if (isRtl) {
                int start = left;
                left = right;
                right = start;
            }
            int color = tabColorizer.getIndicatorColor(selectedPosition);
            float indicatorThickness = this.indicatorThickness;
            // Movement, color blending and thinning happen only mid-scroll and when a next tab
            // exists; on the last tab the indicator stays put.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                // Blend towards the next tab's color while scrolling
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    color = blendColors(nextColor, color, positionOffset);
                }

                final float adjustedOffset = positionOffset;
                final View nextTitle = getChildAt(selectedPosition + 1);
                final float animationScale = interpolator.getScale(positionOffset);
                final float leftOffset = interpolator.interpolateForward(adjustedOffset);
                final float rightOffset = interpolator.interpolateBackward(adjustedOffset);

                final int nextTitleLeft = ViewUtils.getStart(nextTitle, withoutPadding);
                final int nextTitleRight = ViewUtils.getEnd(nextTitle, withoutPadding);
                if (isRtl) {
                    // In RTL the curves swap edges: interpolateBackward moves left and
                    // interpolateForward moves right, so the edge on the next tab's side still
                    // leads.
                    left = (int) (rightOffset * nextTitleRight + (1.0f - rightOffset) * left);
                    right = (int) (leftOffset * nextTitleLeft + (1.0f - leftOffset) * right);
                } else {
                    // Each edge moves toward the next tab's matching edge along its own curve;
                    // linear at offset 0.5 with left 0 and next left 100 gives left 50. With
                    // accelerate/decelerate the right edge leads and the left lags, stretching the
                    // bar.
                    left = (int) (leftOffset * nextTitleLeft + (1.0f - leftOffset) * left);
                    right = (int) (rightOffset * nextTitleRight + (1.0f - rightOffset) * right);
                }
                // Only the local thickness is scaled; drawIndicator still positions using the
                // field, so the bar thins around a fixed center line.
                indicatorThickness = indicatorThickness * animationScale;
            }
            drawIndicator(canvas, left, right, height, indicatorThickness, color);
        }
        if (!indicatorInFront) {
            drawOverline(canvas, 0, width);
            drawUnderline(canvas, 0, getWidth(), height);
        }
        drawDividers(canvas, height, childCount);
    }

    public final void drawIndicator(Canvas canvas, int left, int right, int height, float thickness, int color) {
        // Checks the configured field, not the thickness argument.
        if (indicatorThickness <= 0 || indicatorWidth == 0) {
            return;
        }

        float y;

        // y is the bar's center line, placed from the full configured thickness: bottom gravity,
        // height 48 and thickness 8 give y = 44.
        switch (indicatorGravity) {
            case 1: // top
                y = indicatorThickness / 2f;
                break;
            case 2: // center
                y = height / 2f;
                break;
            default: // bottom
                y = height - indicatorThickness / 2f;
                break;
        }

        // Height comes from the possibly scaled argument: at scale 0.5 the bar spans 42 to 46
        // around y = 44.
        final float thicknessOffset = thickness / 2f;

        final float startY = y - thicknessOffset;
        final float endY = y + thicknessOffset;
        indicatorPaint.setColor(color);
        // -1 means the indicator spans the whole tab
        if (indicatorWidth == -1) {
            indicatorRect.set(left, startY, right, endY);
        } else {
            // Trims equally from both sides to center a fixed width: a tab from 0 to 120 with
            // width 40 gives offset 40 and a bar from 40 to 80; a width larger than the tab makes
            // the offset negative and the bar overhangs.
            final float widthOffset = (Math.abs(left - right) - indicatorWidth) / 2f;
            indicatorRect.set(left + widthOffset, startY, right - widthOffset, endY);
        }


        if (indicatorCornerRadius > 0f) {
            canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
        } else {
            canvas.drawRect(indicatorRect, indicatorPaint);
        }
    }

    public final void drawOverline(Canvas canvas, int left, int right) {
        // The default thickness is 0, so no overline appears unless the attribute sets one.
        if (overlineThickness <= 0) {
            return;
        }
        decorationPaint.setColor(overlineColor);
        canvas.drawRect(left, 0, right, overlineThickness, decorationPaint);
    }

    public final void drawDividers(Canvas canvas, int height, int childCount) {
        if (dividerThickness <= 0) {
            return;
        }
        final boolean isRtl = ViewUtils.isLayoutRtl(this);
        // Clamped fraction times height: at 0.5 and height 48, dividers are 24 tall, running from
        // sy 12 to ey 36, vertically centered.
        int divHeight = (int) (Math.min(Math.max(0, dividerFraction), 1) * height);
        SmartTabLayout.TabColorizer customDividerColor = getColorizer();
        int sy = (height - divHeight) / 2;
        int ey = sy + divHeight;
        // One divider per adjacent pair, so n tabs get n - 1 and none follows the last.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            int p = isRtl ? ViewUtils.getEndEdge(child) - ViewUtils.getMarginEnd(child) : ViewUtils.getEndEdge(child) + ViewUtils.getMarginEnd(child);
            dividerPaint.setColor(customDividerColor.getDividerColor(i));
            canvas.drawLine(p, sy, p, ey, dividerPaint);
        }
    }

    public final void drawUnderline(Canvas canvas, int left, int right, int height) {
        if (underlineThickness <= 0) {
            return;
        }
        decorationPaint.setColor(underlineColor);
        // A strip along the bottom edge; its default thickness is 2 dp.
        canvas.drawRect(left, height - underlineThickness, right, height, decorationPaint);
    }

    public SmartTabLayout.TabColorizer getColorizer() {
        return tabColorizer != null ? tabColorizer : defaultColorizer;
    }

    public boolean isAlwaysInCenter() {
        return alwaysInCenter;
    }

    public void onPageScrolled(final int position, final float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;

        // lastPosition changes only once scrolling settles, with offset exactly 0, on a new page.
        if (positionOffset == 0f && lastPosition != position) {
            lastPosition = position;
        }
        this.invalidate();
    }

    public void setCustomTabColorizer(SmartTabLayout.TabColorizer customTabColorizer) {
        tabColorizer = customTabColorizer;
        this.invalidate();
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        tabColorizer = null;
        // colors must be non-empty: an empty array makes the modulo in getIndicatorColor divide by
        // zero and throw ArithmeticException.
        defaultColorizer.setIndicatorColors(colors);
        this.invalidate();
    }

    public void setInterpolator(TabInterpolator interpolator) {
        this.interpolator = interpolator;
        this.invalidate();
    }

    public void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        tabColorizer = null;
        defaultColorizer.setDividerColors(colors);
        this.invalidate();
    }

    /**
     * Cycles through its arrays by position modulo length, so with three colors tab 4 uses index
     * 1; the TabIndicatorView constructor sets both arrays before any draw.
     */
    public static class SimpleTabColorizer implements SmartTabLayout.TabColorizer {
        public int[] indicatorColors;
        public int[] dividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        public void setDividerColors(int... colors) {
            dividerColors = colors;
        }

        public void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }
    }
}

/*
 * Parses numbers written with US or Turkish separators into a double and formats them back to
 * text. Digit count, zero padding, grouping and rounding are set per instance through chained
 * setters. The create factories feed the private constructor: a non-empty string goes through
 * init, which may guess the locale, and a failed parse leaves NaN plus an error flag that turns
 * every display into "-". Class-wide defaults are copied into an instance when it is built, so
 * setDefaults, which may run once, must precede the instances that need it.
 */
package com.quabevel.android.util;

import android.text.Editable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

import logging.errors.ErrorLogger;

public class FNumber {

	private static final String TAG = "FNumber";

	public enum SortDirection {
		ASCENDING, DESCENDING;
	}
	public static class FNumberComparator implements Comparator<FNumber> {
		private SortDirection sortDirection;

		public FNumberComparator(SortDirection sortDirection) {
			this.sortDirection = sortDirection;
		}

		public FNumberComparator() {
			this(SortDirection.ASCENDING);
		}

		public int compare(FNumber o1, FNumber o2) {
			if (sortDirection == SortDirection.ASCENDING) {
				return Double.compare(o1.toDouble(), o2.toDouble());
			}
			return Double.compare(o2.toDouble(), o1.toDouble());
		}
	}

	public enum FormatType {
		INTEGER, DOUBLE;
	}

	public enum FormatLocale {
		/**
		 * TR reads comma as the decimal point and point as the grouping mark; US is the reverse.
		 * Both start from Locale.US symbols and replace only these two separators.
		 */
		TR(',', '.'), US('.', ',');

		private FormatLocale(char decimalSeparator, char groupingSeperator) {
			this.decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
			decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
			decimalFormatSymbols.setGroupingSeparator(groupingSeperator);
		}

		private DecimalFormatSymbols decimalFormatSymbols;

		public DecimalFormatSymbols getDecimalFormatSymbols() {
			return decimalFormatSymbols;
		}

	}

	public enum Format {
		/**
		 * Every constant uses the pattern "###,###.#", but getDecimalFormat overrides the fraction
		 * digits, so the single '#' after the point does not cap the output.
		 */
		DOUBLE_TR(FormatType.DOUBLE, FormatLocale.TR), DOUBLE_US(FormatType.DOUBLE, FormatLocale.US), INTEGER_TR(FormatType.INTEGER, FormatLocale.TR), INTEGER_US(FormatType.INTEGER, FormatLocale.US);

		private Format(FormatType formatType, FormatLocale formatLocale) {
			this.formatType = formatType;
			this.formatLocale = formatLocale;
			this.decimalFormatSymbols = formatLocale.getDecimalFormatSymbols();
			this.decimalFormatPattern = "###,###.#";
		}

		private FormatType formatType;
		private FormatLocale formatLocale;
		private String decimalFormatPattern;

		private DecimalFormatSymbols decimalFormatSymbols;

	}

	/**
	 * These static defaults are read only in the constructor; instances already built keep the
	 * values they copied.
	 */
	private static Format DEFAULT_OUTPUT_FORMAT = Format.DOUBLE_US;

	private Format outputFormat;
	private static int DEFAULT_DIGIT_COUNT = 2; //default to 2 digit counts
	private int digitCount;
	private static boolean DEFAULT_ADD_ZEROS = true;
	private boolean addZeros;
	private static boolean DEFAULT_GROUPING = true;
	private boolean grouping;

	private static final RoundingMode DEFAULT_ROUNDING_MODE = RoundingMode.HALF_EVEN;
	private RoundingMode roundingMode;
	private static boolean IS_DEFAULTS_SETTED = false;
	/**
	 * Digits after the point in the parsed string: "1,234.567" gives 3. Instances built from a
	 * double take DEFAULT_DIGIT_COUNT instead. This value seeds digitCount.
	 */
	private int initialDigitCount;

	//Initial value of number
	private double value;
	//Denotes if an error occurred while creating the instance
	private boolean convertDoubleError;

	/**
	 * Built anew on every display call from this instance's current settings. Example: with value
	 * 1234.5, digitCount 2, grouping on and DOUBLE_US, addZeros true gives "1,234.50" and false
	 * gives "1,234.5". INTEGER formats allow no fraction digits at all.
	 */
	private DecimalFormat getDecimalFormat(Format format) {
		DecimalFormat decimalFormat = new DecimalFormat(format.decimalFormatPattern, format.decimalFormatSymbols);
		decimalFormat.setRoundingMode(roundingMode);
		decimalFormat.setGroupingUsed(grouping);
		if (format.formatType == FormatType.INTEGER) {
			decimalFormat.setMaximumFractionDigits(0);
		}
		else {
			decimalFormat.setMaximumFractionDigits(digitCount);
			if (addZeros) {
				decimalFormat.setMinimumFractionDigits(digitCount);
			}
			else {
				decimalFormat.setMinimumFractionDigits(0);
			}
		}
		return decimalFormat;

	}

	/**
	 * @param value double değerin verilebilmesini sağlar. Default DEFAULT_DIGIT_COUNT
	 */
	private FNumber(String stringValue, double value, FormatLocale initialFormatLocale) {

		// A non-empty string wins over the double. The double is used only when the string is null
		// or empty and the double is not NaN; otherwise the instance is marked as a conversion
		// error.
		if (stringValue != null && stringValue.length() > 0) {
			this.value = init(stringValue, initialFormatLocale);
		}
		else if (!Double.isNaN(value)) {
			this.value = value;
			this.initialDigitCount = DEFAULT_DIGIT_COUNT;
		}
		else {
			this.convertDoubleError = true;
			this.value = Double.NaN;
			this.initialDigitCount = DEFAULT_DIGIT_COUNT;
		}
		this.addZeros = DEFAULT_ADD_ZEROS;
		this.grouping = DEFAULT_GROUPING;
		this.digitCount = this.initialDigitCount;
		this.outputFormat = DEFAULT_OUTPUT_FORMAT;
		this.roundingMode = DEFAULT_ROUNDING_MODE;

	}

	/**
	 * An empty string has no non-zero character, so it counts as all zeros.
	 */
	private static Boolean isAllCharacterIsZero(String string) {
		for (int i = 0; i < string.length(); i++) {
			if (string.charAt(i) != '0') { return false; }
		}
		return true;
	}

	/**
	 * The separator that appears last is taken as the decimal point: "1.234,5" gives TR and
	 * "1,234.5" gives US. Without either, US is used. A lone comma, as in "1,234", selects TR and
	 * is read as 1.234.
	 */
	public static FormatLocale findInitialFormat(String stringValue) {
		int indexOfPoint = stringValue.lastIndexOf('.');
		int indexOfComma = stringValue.lastIndexOf(',');
		if (indexOfPoint > indexOfComma) { return FormatLocale.US; }
		else if (indexOfPoint < indexOfComma) { return FormatLocale.TR; }
		return FormatLocale.US;
	}

	/**
	 * No locale is given, so init guesses one with findInitialFormat.
	 */
	public static FNumber create(String stringValue) {
		return new FNumber(stringValue, Double.NaN, null);
	}

	public static FNumber create(String stringValue, FormatLocale initialFormat) {
		return new FNumber(stringValue, Double.NaN, initialFormat);
	}

	public static FNumber create(double doubleValue) {
		return new FNumber(null, doubleValue, null);
	}

	/**
	 * {@link FNumber} dönüşümü {@link Double} değerlerine göre yapacağından, {@link Double} olarak float değer döndürülür.
	 */
	public float toFloat() {
		// These casts truncate toward zero (2.9 becomes 2, -2.9 becomes -2), and NaN casts to 0.
		return (float) value;
	}

	/**
	 * {@link FNumber} dönüşümü {@link Double} değerlerine göre yapacağından, {@link Double} olarak long değer döndürülür.
	 */
	public long toLong() {
		return (long) value;
	}

	/**
	 * {@link FNumber} dönüşümü {@link Double} değerlerine göre yapacağından, {@link Double} olarak integer değer döndürülür.
	 */
	public int toInteger() {
		return (int) value;
	}

	public double toDouble() {
		return value;
	}

	/**
	 * Mevcut haldeki {@link Double} değerin string formatına göre döndürülmesini sağlar.
	 */
	public String toStringDouble() {
		return Double.toString(value);
	}

	/**
	 * Verilen formata göre çıktı alınmasını sağlar.
	 * 
	 * @param format
	 * @return
	 */
	public String toString(Format format) {
		return getDisplay(format);

	}

	/* 
	 * {@link #outputFormat} formatına göre çıktıyı döndürür
	 */
	@Override
	public String toString() {

		return getDisplay(outputFormat);
	}

	/**
	 * Format tipine göre output değeri döndürür
	 * 
	 * @param format
	 * @return
	 */
	private String getDisplay(Format format) {
		String returnString;
		// A failed conversion shows "-" in every format instead of a formatted NaN.
		if (!convertDoubleError) {
			// INTEGER formats receive toLong(), which truncates first, so 2.9 shows as "2"
			// whatever the rounding mode.
			if (format.formatType == FormatType.INTEGER) returnString = getDecimalFormat(format).format(toLong());
			else if (format.formatType == FormatType.DOUBLE) returnString = getDecimalFormat(format).format(toDouble());
			else returnString = "-";
		}
		else {
			returnString = "-";
		}
		return returnString;
	}

	/**
	 * Grouping değerinin belirlenmesini sağlar.
	 * 
	 * @param grouping
	 *            grouping olacak mı, olmayacak mı.
	 * @return
	 */
	public FNumber grouping(boolean grouping) {
		this.grouping = grouping;
		return this;
	}

	/**
	 * Rounding modunun belirlenmesini sağlar
	 * 
	 * @param roundingMode
	 * @return
	 */
	public FNumber roundingMode(RoundingMode roundingMode) {
		this.roundingMode = roundingMode;
		return this;
	}

	/**
	 * String formattan double formata dönüşümü sağlar.
	 * 
	 * @param stringValue
	 * @return
	 */
	private double init(String stringValue, FormatLocale initialFormatLocale) {

		// Separators are normalised to the US form before parsing. TR input "1.234,56" loses its
		// points and has its comma swapped, becoming "1234.56". US input "1,234.56" just loses its
		// commas.
		String workString = stringValue.trim();
		if (initialFormatLocale == null) {
			initialFormatLocale = findInitialFormat(workString);
		}
		if (initialFormatLocale == FormatLocale.US) {
			workString = workString.replace(",", "");
		}
		else if (initialFormatLocale == FormatLocale.TR) {
			workString = workString.replace(".", "").replace(",", ".");
		}

		double doubleValue;
		int indexOfPoint;
		try {
			// initialDigitCount is counted before parsing, so it is set even when parseDouble then
			// fails.
			indexOfPoint = workString.lastIndexOf('.');
			if (indexOfPoint != -1) {
				initialDigitCount = workString.length() - indexOfPoint - 1;
			}
			else {
				initialDigitCount = 0;
			}
			doubleValue = Double.parseDouble(workString);
		}
		catch (Exception e) {
			ErrorLogger.logException(e);
			this.convertDoubleError = true;
			doubleValue = Double.NaN;
		}

		return doubleValue;
	}

	public boolean isNumeric() {
		return !convertDoubleError;
	}

	/**
	 * 
	 * @param digitCount
	 * @param addZeros
	 *            add zeros format
	 * @param grouping
	 *            aplay grouping
	 * @param format
	 *            Output format
	 */
	public static void setDefaults(int digitCount, boolean addZeros, boolean grouping, Format format) {
		// A second call throws IllegalStateException. DEFAULT_DIGIT_COUNT affects instances built
		// from a double and those whose parse fails.
		if (IS_DEFAULTS_SETTED) { throw new IllegalStateException("FNumber parametreleri, sadece bir kez setlenebilir"); }
		DEFAULT_GROUPING = grouping;
		DEFAULT_ADD_ZEROS = addZeros;
		DEFAULT_DIGIT_COUNT = digitCount;
		DEFAULT_OUTPUT_FORMAT = format;
		IS_DEFAULTS_SETTED = true;

	}

	/**
	 * Yaz覺lacak virg羹lden sonraki say覺 s羹tunlar覺n覺n say覺s覺n覺 belirler.
	 * 
	 * @param digitCount
	 *            Virg羹lden sonra g繹sterilecek say覺
	 * @return
	 */
	public FNumber dC(int digitCount) {
		// Short alias that delegates to digitCount.
		return digitCount(digitCount);
	}

	@Override
	public boolean equals(Object o) {
		// Equality looks only at the numeric value, not at formatting settings. Two NaN instances
		// are treated as equal, unlike with ==.
		return o != null && o instanceof FNumber && (((FNumber) o).toDouble() == toDouble() || (Double.isNaN(((FNumber) o).toDouble()) && Double.isNaN(toDouble())));
	}

	@Override
	public int hashCode() {
		// -0.0 == 0.0 holds, so both map to +0.0 and hash alike, which matches equals treating
		// them as equal. The bits are then folded into an int.
		double v = value == 0.0 ? 0.0 : value;
		long bits = Double.doubleToLongBits(v);
		return (int) (bits ^ (bits >>> 32));
	}

	public int getDigitCount() {
		return digitCount;
	}

	/**
	 * @param digitCount
	 *            Virg羹lden sonraki say覺 s羹tunlar覺n覺n say覺s覺n覺 belirler.
	 * @return
	 */
	public FNumber digitCount(int digitCount) {
		this.digitCount = digitCount;
		return this;
	}

	/**
	 * Belirlenen format tipi ile 癟覺kt覺 alınabilmesini sağlayalar
	 * 
	 * @param outputFormat
	 * @return
	 */
	public FNumber output(Format outputFormat) {
		this.outputFormat = outputFormat;
		return this;
	}

	/**
	 * Virgülden sonraki eksik basamakların sıfırla doldurulup doldurulmayacağını belirler.
	 * 
	 * @param addZeros
	 * @return
	 */
	public FNumber addZeros(boolean addZeros) {
		this.addZeros = addZeros;
		return this;
	}

	/**
	 * ek bir tak覺m metodlar. TR formatinda string d繹nd羹r羹r
	 * 
	 * @return
	 */
	public String toStringTR() {
		// These helpers ignore outputFormat but still use this instance's digit count, zero
		// padding, grouping and rounding.
		return getDisplay(Format.DOUBLE_TR);
	}

	/**
	 * ek bir tak覺m metodlar. US formatinda string d繹nd羹r羹r
	 * 
	 * @return
	 */
	public String toStringUS() {
		return getDisplay(Format.DOUBLE_US);
	}

	/**
	 * ek bir tak覺m metodlar.US formatinda integer d繹nd羹r羹r
	 * 
	 * @return
	 */
	public String toStringIntegerUS() {
		return getDisplay(Format.INTEGER_US);
	}

	/**
	 * ek bir tak覺m metodlar. TR formatinda integer d繹nd羹r羹r.
	 * 
	 * @return
	 */
	public String toStringIntegerTR() {
		return getDisplay(Format.INTEGER_TR);
	}

	/**
	 * The string's locale is guessed, and the value is shown with two zero-padded decimals in the
	 * instance output format. Under the initial DOUBLE_US default, "1234.5" gives "1,234.50".
	 */
	public static String getFormattedPrice(String stringValue) {
		return create(stringValue).addZeros(true).dC(2).toString();
	}

	public static String getFormattedPrice(String stringValue, int digitNumber) {
		return create(stringValue).addZeros(true).dC(digitNumber).toString();
	}

	public static String getFormattedPrice(double doubleValue) {
		return create(doubleValue).addZeros(true).dC(2).toString();
	}

	public static String getFormattedPriceWithoutZero(double doubleValue) {
		return create(doubleValue).addZeros(false).dC(2).toString();
	}

	public static String getFormattedPriceWithoutZero(double doubleValue, int digitNumber) {
		return create(doubleValue).addZeros(false).dC(digitNumber).toString();
	}

	public static String getFormattedPriceWithoutZero(String stringValue, int digitNumber) {
		return create(stringValue).addZeros(false).dC(digitNumber).toString();
	}

	public static double getDoubleValueFromFormattedNumber(String formattedNumber) {
		return create(formattedNumber, FormatLocale.US).dC(4).addZeros(true).toDouble();
	}

	public static double getDoubleValueFromFormattedNumber(String formattedNumber, int digitCount) {
		return create(formattedNumber, FormatLocale.US).dC(digitCount).addZeros(true).toDouble();
	}

	public static String getFormattedPrice(double doubleValue, int digitCount) {
		return create(doubleValue).addZeros(true).dC(digitCount).toString();
	}

	/**
	 * Reformats live numeric input in place after a keystroke. The Editable must be non-empty,
	 * since its last character is read first.
	 */
	public static void formatInputValueForTransaction(Editable javaEditable, int digitCount) {

		if (javaEditable.charAt(javaEditable.length() - 1) == '.') {
			char[] characterArray = javaEditable.toString().toCharArray();
			int count = 0;
			for (char character : characterArray) {
				if (character == '.') {
					count++;
				}
			}
			// A second point was typed, so the last one is removed: "1.2." becomes "1.2".
			if (count > 1) {
				String withoutDot = QuabevelStringUtil.replaceLast(javaEditable.toString(), ".", "");
				javaEditable.replace(0, javaEditable.length(), withoutDot);
			}

		}
		else if (javaEditable.charAt(javaEditable.length() - 1) != '.') {

			if (javaEditable.toString().contains(".")) {
				String[] dotSplittedString = javaEditable.toString().split(Pattern.quote("."));

				// With digitCount 2, "1.234" loses its last character and becomes "1.23". "5.00"
				// has an all-zero fraction of exactly digitCount, so both zeros go and leave "5.".
				if (dotSplittedString.length > 1 && dotSplittedString[1].length() > digitCount) {
					javaEditable.replace(0, javaEditable.length(), javaEditable.subSequence(0, javaEditable.length() - 1));
				}
				else if (dotSplittedString.length > 1 && dotSplittedString[1].length() == digitCount && isAllCharacterIsZero(dotSplittedString[1])) {
					javaEditable.replace(0, javaEditable.length(), javaEditable.subSequence(0, javaEditable.length() - digitCount));
				}
			}

			// When the text does not end in '0' it is reparsed as US and shown without zero
			// padding, so "1234.5" becomes "1,234.5" under the default US output and "5." becomes
			// "5". Text like "1.50" is left as typed so a trailing zero can still be entered.
			if (javaEditable.charAt(javaEditable.length() - 1) != '0') {
				javaEditable.replace(0, javaEditable.length(), FNumber.create(javaEditable.toString(), FNumber.FormatLocale.US).dC(digitCount).addZeros(false).toString());
			}
			else if (javaEditable.charAt(javaEditable.length() - 1) == '0' && !javaEditable.toString().contains(".")) {
				javaEditable.replace(0, javaEditable.length(), FNumber.create(javaEditable.toString(), FNumber.FormatLocale.US).dC(digitCount).addZeros(false).toString());

			}

		}
	}
}

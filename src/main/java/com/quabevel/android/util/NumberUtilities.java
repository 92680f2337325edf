package com.quabevel.android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import logging.errors.ErrorLogger;

/**
 * The parse helpers log any exception and return 0 or false, so a result of 0 looks the same as
 * bad input.
 */
public class NumberUtilities {

    /**
     * Ondalık basamak sayısını belirtilen {@param digitCount} kadar tutar ve belirtilen formatta {@link BigDecimal} döndürür.
     *
     * @param digitCount Ondalık basamak sayısı
     */
    public static BigDecimal bigDecimalValueOf(double value, int digitCount) {
        // new BigDecimal(double) keeps the exact binary value. 2.675 is stored as 2.67499…, so at
        // scale 2 it becomes 2.67, not 2.68.
        return new BigDecimal(value).setScale(digitCount, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * Belirtilen {@link CharSequence} değerini {@link BigDecimal} olarak dönüşümünü sağlar.
     */
    public static BigDecimal bigDecimalValueOf(CharSequence value, int digitCount) {
        try {
            // On failure the result is 0 at scale 0, not at digitCount.
            return new BigDecimal(value.toString()).setScale(digitCount, BigDecimal.ROUND_HALF_EVEN);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return new BigDecimal(0);
    }

    /**
     * Belirtilen {@link CharSequence} değerini {@link double} olarak dönüşümünü sağlar. Dönüşüm işlemi sırasında oluşabilecek
     * exception ve hatalar dikkate alınır ve hiçbir hata durumunda programı crash etmez.
     */
    public static double doubleValueOf(CharSequence stringValue) {
        try {
            // Accepts anything Double.valueOf accepts, including "1e3" and "NaN". Null input also
            // ends up returning 0.
            return Double.valueOf(stringValue.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return 0;
    }

    /**
     * Belirtilen {@link CharSequence} değerini {@link long} olarak dönüşümünü sağlar. Dönüşüm işlemi sırasında oluşabilecek
     * exception ve hatalar dikkate alınır ve hiçbir hata durumunda programı crash etmez.
     */
    public static long longValueOf(CharSequence stringValue) {
        try {
            // Fractional text such as "1.5" fails and returns 0.
            return Long.valueOf(stringValue.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return 0;
    }

    /**
     * Belirtilen {@link CharSequence} değerini {@link double} olarak dönüşümünü sağlar. Dönüşüm işlemi sırasında oluşabilecek
     * exception ve hatalar dikkate alınır ve hiçbir hata durumunda programı crash etmez.
     *
     * @param digitCount Ondalık basamak sayısı
     */
    public static double doubleValueOf(CharSequence stringValue, int digitCount) {
        try {
            // The text is parsed exactly before rounding, so "2.675" at scale 2 gives 2.68, unlike
            // the double overload.
            return new BigDecimal(stringValue.toString()).setScale(digitCount, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return 0;
    }

    /**
     * Belirtilen {@link CharSequence} değerini {@link int} olarak dönüşümünü sağlar. Dönüşüm işlemi sırasında oluşabilecek
     * exception ve hatalar dikkate alınır ve hiçbir hata durumunda programı crash etmez.
     */
    public static int integerValueOf(CharSequence stringValue) {
        try {
            return Integer.valueOf(stringValue.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return 0;
    }

    /**
     * Belirtilen {@link CharSequence} değerini {@link boolean} olarak dönüşümünü sağlar. Dönüşüm işlemi sırasında oluşabilecek
     * exception ve hatalar dikkate alınır ve hiçbir hata durumunda programı crash etmez.
     */
    public static boolean booleanValueOf(CharSequence stringValue) {
        try {
            // Only "1" and "0" are special cases. Otherwise only "true", in any case, gives true.
            if ("1".equals(stringValue.toString())) return true;
            if ("0".equals(stringValue.toString())) return false;
            return Boolean.parseBoolean(stringValue.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return false;
    }

    /**
     * Verilen {@param value0} ve {@param value1} numberlerini kıyaslar ve {@link int} olarak başlangıçtaki değer büyük ise 1, o değer küçük ise -1, eşit ise
     * 0 döndürür.
     *
     */
    public static int compare(Number value0, Number value1) {
        // Compares as doubles: NaN is above every number, -0.0 is below 0.0, and longs beyond 2^53
        // can compare equal.
        return Double.compare(value0.doubleValue(), value1.doubleValue());

    }

    /**
     * Verilen {@param val1} ve {@param val2} değerlerini {@link BigDecimal} formatında alır ve {@param val1} {@param val2}'den büyük mü diye bakar.
     * Eğer büyük ise true döndürür.
     *
     */
    public static boolean greater(BigDecimal val1, BigDecimal val2) {

        // compareTo ignores scale, so 1.0 and 1.00 count as equal.
        int comparison = val1.compareTo(val2);

        if (comparison == 1) {
            return true;
        }

        return false;
    }

    /**
     * Verilen {@param val1} ve {@param val2} değerlerini {@link BigDecimal} formatında alır ve {@param val1} {@param val2}'den büyük mü diye bakar.
     * Büyük ya da eşit ise true döndürür.
     *
     */
    public static boolean greaterOrEqual(BigDecimal val1, BigDecimal val2) {

        int comparison = val1.compareTo(val2);

        if (comparison == 1 || comparison == 0) {
            return true;
        }

        return false;
    }

    /**
     * Verilen {@param val1} ve {@param val2} değerlerini {@link BigDecimal} formatında alır ve {@param val1} {@param val2}'den küçük mü diye bakar.
     * Eğer küçük ise true döndürür.
     *
     */
    public static boolean lower(BigDecimal val1, BigDecimal val2) {

        int comparison = val1.compareTo(val2);

        if (comparison == -1) {
            return true;
        }

        return false;
    }

    /**
     * Verilen {@param val1} ve {@param val2} değerlerini {@link BigDecimal} formatında alır ve {@param val1} {@param val2}'den küçük mü diye bakar.
     * Eğer küçük ya da eşit ise true döndürür.
     *
     */
    public static boolean lowerOrEqual(BigDecimal val1, BigDecimal val2) {

        int comparison = val1.compareTo(val2);

        if (comparison == -1 || comparison == 0) {
            return true;
        }

        return false;
    }

    /**
     * Belirtilen {@param value0} ve {@param value1} numberlerini kıyaslar;
     *
     * <ul>
     * <li>{@param value0} </code><code>&lt;</code><code> value1} ise <code><strong>-1</strong></code>
     * <li>{@param value0} </code><code>=</code><code> value1} ise <code><strong> 0</strong></code>
     * <li>{@param value0} </code><code>&gt;</code><code> value1} ise <code><strong> 1</strong></code>
     * </ul>
     *
     */
    public static int compareInteger(int value0, int value1) {
        return value0 < value1 ? -1 : value0 == value1 ? 0 : 1;
    }

    /**
     * Belirtilen {@param number}'a {@param digitCount} kadar ondalık rakam koyar.
     */
    public static double round(double number, int digitCount) {
        // NaN is returned before digitCount is checked, so round(NaN, -1) does not throw. Infinity
        // makes the BigDecimal constructor throw.
        if (Double.isNaN(number)) {
            return Double.NaN;
        }
        if(digitCount < 0) {
            throw new IllegalArgumentException("DigitCount cannot be smaller then 0");
        }
        BigDecimal decimal = new BigDecimal(number);
        // HALF_UP here, unlike HALF_EVEN elsewhere: round(0.125, 2) gives 0.13, where HALF_EVEN
        // would give 0.12.
        decimal = decimal.setScale(digitCount, RoundingMode.HALF_UP);
        return decimal.doubleValue();
    }
}

/*
 * Static helpers that convert int, long, double and float values to int or long. Each calls the
 * matching NumberConversions method and returns its result unchanged.
 */
package numeric;

/**
 * Статические числовые приведения, делегирующие в NumberConversions.
 */
public final class SaturatingCast extends NumberConversions {

    /**
     * Private, so the class serves only through its static methods and cannot be instantiated.
     */
    private SaturatingCast() {
    }

    public static int ofInt(int value) {
        return NumberConversions.intFromInt(value);
    }

    public static int longToInt(long value) {
        return NumberConversions.intFromLong(value);
    }

    public static int doubleToInt(double value) {
        return NumberConversions.intFromDouble(value);
    }

    public static int floatToInt(float value) {
        return NumberConversions.intFromFloat(value);
    }

    public static long doubleToLong(double value) {
        return NumberConversions.longFromDouble(value);
    }

    public static long floatToLong(float value) {
        return NumberConversions.longFromFloat(value);
    }

}

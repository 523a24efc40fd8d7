package numeric;

/**
 * Saturating numeric conversions: a value out of the target range gives the range's nearest bound,
 * and NaN gives 0 (Java's narrowing casts from floating point already behave so).
 */
public class NumberConversions {

    protected NumberConversions() {
    }

    public static int intFromInt(int value) {
        return value;
    }

    public static int intFromLong(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    public static int intFromDouble(double value) {
        return (int) value;
    }

    public static int intFromFloat(float value) {
        return (int) value;
    }

    public static long longFromDouble(double value) {
        return (long) value;
    }

    public static long longFromFloat(float value) {
        return (long) value;
    }
}

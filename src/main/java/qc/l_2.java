/*
 * Static facade that forwards each call unchanged to a same-named method: rangeTo goes to
 * RangeFactory, and everything else to RangesBase. It gathers min and max helpers, range
 * construction, containment, clamping and random picks under one class name. It adds no state,
 * checks or conversions of its own, so every result and every failure on empty, reversed or null
 * input comes from the delegate.
 */
package qc;

import kotlin.random.Random;
import util.ranges.ComparableRange;
import util.ranges.DoubleRange;
import util.ranges.FilterOption;
import util.ranges.RangeFactory;
import util.ranges.RangesBase;

/**
 * Each static method here calls its counterpart by qualified name, so the subclass relationship
 * adds no behaviour to these calls.
 */
public final class l_2 extends RangesBase {

    public static f_2 intRange(int start, int endInclusive) {
        return RangesBase.intRange(start, endInclusive);
    }


    /**
     * Randomness comes only from the supplied Random, so passing a seeded instance makes the pick
     * repeatable.
     */
    public static int randomInRange(FilterOption FilterOption, Random random) {
        return RangesBase.randomInRange(FilterOption, random);
    }

    public static f_2 reversed(f_2 intProgression) {
        return RangesBase.reversed(intProgression);
    }

    public static f_2 stepped(f_2 intProgression, int i2) {
        return RangesBase.stepped(intProgression, i2);
    }

    public static FilterOption downTo(int first, int last) {
        return RangesBase.downTo(first, last);
    }

    public static float maxOf(float a, float b) {
        return RangesBase.maxOf(a, b);
    }

    /**
     * The maxOf overload is chosen at compile time from the argument types. For example, maxOf(3,
     * 7L) widens 3 to long and runs the long version, returning 7.
     */
    public static int maxOf(int a, int b) {
        return RangesBase.maxOf(a, b);
    }

    public static long maxOf(long a, long b) {
        return RangesBase.maxOf(a, b);
    }

    /**
     * The Comparable overloads use raw types, so arguments of unrelated types are not rejected at
     * compile time.
     */
    public static Comparable maxOf(Comparable a, Comparable b) {
        return RangesBase.maxOf(a, b);
    }

    public static double maxOf(double a, double b) {
        return RangesBase.maxOf(a, b);
    }

    /**
     * maxOf2 is a separate name from maxOf, so it is never picked by overload resolution; callers
     * must name it directly.
     */
    public static float maxOf2(float a, float b) {
        return RangesBase.maxOf2(a, b);
    }

    public static int minOf(int a, int b) {
        return RangesBase.minOf(a, b);
    }

    public static long minOf(long a, long b) {
        return RangesBase.minOf(a, b);
    }

    public static Comparable minOf(Comparable a, Comparable b) {
        return RangesBase.minOf(a, b);
    }


    /**
     * rangeTo is the only name routed to RangeFactory instead of RangesBase, across all three
     * overloads.
     */
    public static ComparableRange rangeTo(Comparable start, Comparable endInclusive) {
        return RangeFactory.rangeTo(start, endInclusive);
    }
    public static DoubleRange rangeTo(double start, double endInclusive) {
        return RangeFactory.rangeTo(start, endInclusive);
    }
    public static DoubleRange rangeTo(float start, float endInclusive) {
        return RangeFactory.rangeTo(start, endInclusive);
    }

    public static boolean contains(ComparableRange range, float value) {
        return RangesBase.contains(range, value);
    }

    /**
     * The three-argument overloads follow the same compile-time choice by argument types as maxOf.
     */
    public static double maxOf3(double a, double b, double c) {
        return RangesBase.maxOf3(a, b, c);
    }

    public static float maxOf3(float a, float b, float c) {
        return RangesBase.maxOf3(a, b, c);
    }

    public static int maxOf3(int a, int b, int c) {
        return RangesBase.maxOf3(a, b, c);
    }

    /**
     * coerceIn has two overloads, one for an int with a ComparableRange and one for a Comparable
     * with a DoubleRange; which one runs depends only on the static types passed.
     */
    public static int coerceIn(int value, ComparableRange range) {
        return RangesBase.coerceIn(value, range);
    }

    public static long maxOf3(long a, long b, long c) {
        return RangesBase.maxOf3(a, b, c);
    }

    public static Comparable maxOf3(Comparable a, Comparable b, Comparable c) {
        return RangesBase.maxOf3(a, b, c);
    }

    public static Comparable coerceIn(Comparable value, DoubleRange range) {
        return RangesBase.coerceIn(value, range);
    }

}

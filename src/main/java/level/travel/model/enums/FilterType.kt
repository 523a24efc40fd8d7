/*
 * Thirty-five filter kinds in alphabetical order, with no fields or SerializedName tags. Ordinals
 * follow this order, so inserting a constant shifts the ordinal of every later one.
 */
package level.travel.model.enums

enum class FilterType {
    ADULTS_ONLY,
    AIRCON,
    AQUAPARK,
    BAR,
    BEACH_SURFACE,
    BEACH_TYPE,
    CATEGORY,
    COUNTRIES,
    FITNESS,
    FREE_CANCEL,
    HEATED_POOL,
    INSTANT_CONFIRM,
    KIDS_CLUB,
    KIDS_POOL,
    LINE,
    LT_EXTRAS,
    MASSAGE,
    MEALS,
    NANNY,
    NO_SINGLE_MEN,
    OPERATORS,
    PARKING,
    PAYMENT_BENEFITS,
    POOL,
    PRICES,
    RATING,
    REGIONS,
    SKI_DISTANCE,
    SKI_IN,
    SKI_OUT,
    STARS,
    SUPER_CASHBACK,
    THERMAL_FUN,
    TRAVEL_BENEFITS,
    WIFI
}

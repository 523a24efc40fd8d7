package level.travel.model.enums

import f8.c_2

/**
 * Constants are mixed case while their c_2 strings are lowercase.
 */
enum class CancellationPolicyType {
    @c_2("flexible")
    Flexible,
    @c_2("moderate")
    Moderate,
    @c_2("strict")
    Strict
}

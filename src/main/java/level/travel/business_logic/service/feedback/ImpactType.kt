/*
 * Lists five impact kinds, declared in order LIGHT, MEDIUM, HEAVY, RIGID, SOFT.
 */
package level.travel.business_logic.service.feedback

enum class ImpactType {
    LIGHT,
    MEDIUM,
    HEAVY,
    RIGID,
    SOFT
}

/*
 * Carries no data and signals an unsupported prebook with fixed message text.
 */
package level.travel.model.exceptions

class PrebookUnsupportedException : Exception("Prebook unsupported")

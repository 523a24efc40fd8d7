/*
 * Carries no data and signals a skipped prebook with fixed message text.
 */
package level.travel.model.exceptions

class PrebookSkipException : Exception("Prebook skip")

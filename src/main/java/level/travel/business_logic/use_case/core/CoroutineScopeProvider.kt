package level.travel.business_logic.use_case.core

import kotlinx.coroutines.t1_2

/**
 * Invoked with no arguments to obtain a t1_2 value.
 */
interface CoroutineScopeProvider : () -> t1_2

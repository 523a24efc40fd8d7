package level.travel.business_logic.use_case.core

import kotlinx.coroutines.Job

/**
 * Invoked with no arguments to obtain a Job value.
 */
interface CoroutineScopeProvider : () -> Job

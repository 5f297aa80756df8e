/*
 * Suspending lookup of a workflow's config for a project token, returned as an ApiResult.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface WorkflowRepository {
    Object find(
            String projectToken,
            Workflow workflow,
            Continuation<? super ApiResult<WorkflowConfig>> continuation);
}

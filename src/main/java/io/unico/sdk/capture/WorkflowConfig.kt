package io.unico.sdk.capture

/** The config that [WorkflowRepository.find] gives for a workflow. */
class WorkflowConfig

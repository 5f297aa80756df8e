package io.unico.sdk.capture

/** The workflow that [WorkflowRepository.find] looks a config up for. */
class Workflow

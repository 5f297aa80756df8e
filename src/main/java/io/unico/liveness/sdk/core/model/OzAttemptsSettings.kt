package io.unico.liveness.sdk.core.model

/**
 * 活体次数统计配置
 *
 * @property singleCount         单个动作允许的重试次数
 * @property commonCount         全局允许的重试次数
 */
data class OzAttemptsSettings(
    val singleCount: Int?,
    val commonCount: Int?,
)

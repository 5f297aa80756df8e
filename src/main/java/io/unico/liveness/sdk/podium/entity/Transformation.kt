package io.unico.liveness.sdk.podium.entity

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Функция преобразования признаков
 */
@Suppress("unused")
internal enum class Transformation(
    val key: String,
    val apply: (FloatArray) -> Float
) {
    /** Разность */
    DIFF("diff", { it[0] - it[1] }),

    /** Частное */
    SUB("sub", { it[0] / it[1] }),

    /** Модуль */
    ABS("abs", { abs(it[0]) }),

    /** Умножение на 80 */
    DEGREES("degrees", { it[0] * 80f }),

    /** Тождественное преобразование */
    IDENT("ident", { it[0] }),

    /** Модуль DEGREES */
    ABS_DEGREES("abs_degrees", { ABS.apply.invoke(floatArrayOf(DEGREES.apply.invoke(it))) }),

    /** Минимум */
    MIN("min", { min(it[0], if (1 <= it.lastIndex) it[1] else Float.MAX_VALUE) }),

    /** Максимум */
    MAX("max", { max(it[0], if (1 <= it.lastIndex) it[1] else -Float.MAX_VALUE) }),

    /** Среднее арифметическое */
    MEAN("mean", { it.average().toFloat() }),

    /** Среднее арифметическое ровно 10 значений, иначе 0 */
    MEAN_STRONG("mean_strong", { if (it.size == 10) it.average().toFloat() else 0f }),

    /** Взвешенное среднее арифметическое */
    WEIGHTED_MEAN("weighted_mean", { it.mapIndexed { i, feature -> (i + 1) * feature }.sum() / (1..it.size).sum() }),

    /** a*b-c */
    MULTI_AND_DIFF("multi_and_diff", { it[0] * it[1] - it[2] }),

    /** |a*b-c| */
    ABS_MULTI_AND_DIFF("abs_multi_and_diff", { ABS.apply.invoke(floatArrayOf(MULTI_AND_DIFF.apply.invoke(it))) })
}

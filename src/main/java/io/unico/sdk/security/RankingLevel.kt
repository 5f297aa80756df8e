package io.unico.sdk.security

/** The ranking level of a RankingResult; its value is what the result's map holds. */
class RankingLevel(val value: String)

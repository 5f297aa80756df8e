// Stand-in for a renamed Kotlin standard-library member that ContextUtils calls on Regex: matches.
package io.unico.internal

fun Regex.EXC8CAQJWWOPMBX(input: CharSequence): Boolean = matches(input)

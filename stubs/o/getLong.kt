// Stand-in for a library annotation under the obfuscated name o.getLong that LogWriter puts on its
// enqueue function; the annotation carries no behaviour here.
package o

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class getLong

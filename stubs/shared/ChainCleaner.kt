// Stand-in for OkHttp's certificate chain cleaner, which the original build held under this obfuscated
// name: the served OkHttp class does the work.
package shared

typealias ChainCleaner = okhttp3.internal.tls.CertificateChainCleaner

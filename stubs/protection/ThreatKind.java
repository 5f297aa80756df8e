// Stand-in for the runtime-protection library's ThreatKind: what a failed environment check found.
package protection;

public enum ThreatKind {
    EMULATOR, DEBUGGER_ATTACHED, DEBUGGABLE, SIGNED_WITH_DEBUG_KEYS, HOOKED, CERTIFICATE_TAMPERED, ROOTED,
    VIRTUAL_ENVIRONMENT
}

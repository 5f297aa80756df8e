// Stand-in for an obfuscator helper that the original build hid under this library-like name (the real
// material library has no such member). Its code is not in this project, so a call reports it missing.
package com.google.android.material.textfield;

public final class EditTextUtils {
    public static Object[] NEJ1SK1WXIGI7EY$1b8d16a(int identity, int flags, Object loader, int seed) {
        throw new TypeNotPresentException("hidden helper EditTextUtils", null);
    }
}

// Stand-in for fbjni's HybridData: the handle that ties a Java object to its native (C++) half.
package com.facebook.jni;

public class HybridData {
}

// Stands in for the Guava copy shaded into the Yeepay YOP legacy g3 SDK (com.yeepay.shade, not
// served by Maven Central): Guava's own Multimap under the shaded name.
package com.yeepay.shade.com.google.common.collect;

public interface Multimap<K, V> extends com.google.common.collect.Multimap<K, V> {
}

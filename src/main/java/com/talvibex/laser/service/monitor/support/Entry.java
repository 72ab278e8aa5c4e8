package com.talvibex.laser.service.monitor.support;

import java.util.Map;

/**
 * A mutable pair; getK/getV are the key and value of the map entry it also is.
 */
public class Entry<K, V> implements Map.Entry<K, V> {

	private K k;

	private V v;

	public Entry(K k, V v) {
		this.k = k;
		this.v = v;
	}

	public K getK() {
		return k;
	}

	public void setK(K k) {
		this.k = k;
	}

	public V getV() {
		return v;
	}

	public void setV(V v) {
		this.v = v;
	}

	@Override
	public K getKey() {
		return k;
	}

	@Override
	public V getValue() {
		return v;
	}

	@Override
	public V setValue(V value) {
		V old = v;
		v = value;
		return old;
	}
}

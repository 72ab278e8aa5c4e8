package com.talvibex.laser.service.monitor.rules.support;

import com.talvibex.laser.service.monitor.rules.result.StatResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per object (point id), one result of type K per frame (slot) of the sliding window.
 */
public final class SlotBasedCounter<T, K extends StatResult<J>, J> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Class<K> kclazz;

	private final int numSlots;

	private final Map<T, K[]> objToCounts = new ConcurrentHashMap<T, K[]>();

	public SlotBasedCounter(Class<K> kclazz, int numSlots) {
		if (numSlots <= 0) {
			throw new IllegalArgumentException("Number of slots must be greater than zero (you requested " + numSlots + ")");
		}
		this.kclazz = kclazz;
		this.numSlots = numSlots;
	}

	public void incrementCount(T obj, J node, int slot) {
		K[] counts = objToCounts.get(obj);
		if (counts == null) {
			synchronized (objToCounts) {
				counts = objToCounts.get(obj);
				if (counts == null) {
					counts = newCounts();
					objToCounts.put(obj, counts);
				}
			}
		}
		counts[slot].incrementCount(node);
	}

	/**
	 * The live result of the object in the slot, its derived values calculated; null when the
	 * object has no counts.
	 */
	public K getCount(T obj, int slot) {
		K[] counts = objToCounts.get(obj);
		if (counts == null) {
			return null;
		}
		counts[slot].calcInferCount();
		return counts[slot];
	}

	/**
	 * Each object's count summed over all slots.
	 */
	public Map<T, Long> getCounts() {
		Map<T, Long> result = new HashMap<T, Long>();
		for (Map.Entry<T, K[]> entry : objToCounts.entrySet()) {
			result.put(entry.getKey(), computeTotalCount(entry.getValue()));
		}
		return result;
	}

	public void wipeSlot(int slot) {
		for (K[] counts : objToCounts.values()) {
			counts[slot].reset();
		}
	}

	/**
	 * Drops the objects that have no count in any slot.
	 */
	public void wipeZeros() {
		for (Iterator<Map.Entry<T, K[]>> iter = objToCounts.entrySet().iterator(); iter.hasNext();) {
			if (computeTotalCount(iter.next().getValue()) == 0) {
				iter.remove();
			}
		}
	}

	private long computeTotalCount(K[] counts) {
		long total = 0;
		for (K count : counts) {
			total += count.getStatCount();
		}
		return total;
	}

	@SuppressWarnings("unchecked")
	private K[] newCounts() {
		K[] counts = (K[]) java.lang.reflect.Array.newInstance(kclazz, numSlots);
		try {
			for (int i = 0; i < numSlots; i++) {
				counts[i] = kclazz.newInstance();
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot create " + kclazz.getName(), e);
		}
		return counts;
	}
}

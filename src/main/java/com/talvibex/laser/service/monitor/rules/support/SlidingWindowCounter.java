/*
 * Keeps each key's statistics in a ring of frames held by a slot-based counter and tracks, per
 * key, a head frame that receives increments and a tail frame that is wiped next. Each advance
 * wipes the tail, moves the head onto it and returns a copy of the frame just closed, while
 * getCurrentCount reads the open head frame. Fewer than three frames are rejected at construction.
 */
package com.talvibex.laser.service.monitor.rules.support;

import com.talvibex.laser.service.monitor.rules.result.StatResult;
import com.talvibex.laser.service.monitor.support.Entry;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;

/**
 * 按点位统计滑动时间窗口内的结果。
 * 窗口被划分为固定数量(至少三个)的帧，每个点位记录各自的头尾帧索引，
 * 每个周期推进一次窗口并取出上一周期的统计结果。
 */
public final class SlidingWindowCounter<T, K extends StatResult<J>, J> implements Serializable {

	private static final long			serialVersionUID	= 6912766295554991816L;
	private int							slotNum;
	private Class<K>					kclazz;
	private SlotBasedCounter<T, K, J>	objCounter;
	// 点位索引与头尾帧索引
	private ConcurrentHashMap<T, Entry<Integer, Integer>> headTailSlotMap = new ConcurrentHashMap<T, Entry<Integer, Integer>>();

	public SlidingWindowCounter(Class<K> kclazz, int slotNum) {
		if (slotNum < 3) {
			throw new IllegalArgumentException("slot size in Window must be at least three (you requested " + slotNum + ")");
		}
		this.kclazz = kclazz;
		this.slotNum = slotNum;
		this.objCounter = new SlotBasedCounter<T, K, J>(this.kclazz, slotNum);
	}

	public void incrementCount(T pointId, J node) {
		Entry<Integer, Integer> entry = getHeadTail(pointId);
		// Locking the per-key entry keeps an increment from landing in a frame while advance moves
		// the head.
		synchronized (entry) {
			this.objCounter.incrementCount(pointId, node, entry.getK());
		}
	}

	public K advanceWindowThenGetPeriodCount(T pointId) {
		Entry<Integer, Integer> entry = getHeadTail(pointId);
		K value = null;
		K temp = null;
		int head;
		synchronized (entry) {
			head = entry.getK();
			int tail = entry.getV();
			this.objCounter.wipeSlot(tail);
			// 清除过期点位数据
			this.objCounter.wipeZeros();
			// With three frames head and tail go (0,1), (1,2), (2,0), (0,1); the old head read
			// below is only wiped two advances later.
			advanceHead(pointId);
		}
		try {
			temp = objCounter.getCount(pointId, head);
			// null when the closed frame holds nothing for this key.
			if (temp == null) {
				return null;
			}
			value = kclazz.newInstance();
			BeanUtils.copyProperties(temp, value);
		} catch (Exception e) {
			// If a fresh instance cannot be created or filled, the frame's own result object is
			// returned instead.
			return temp;
		}
		return value;
	}

	public Map<T, Long> getCounts() {
		return this.objCounter.getCounts();
	}

	public K getCurrentCount(T pointId) {
		Entry<Integer, Integer> entry = getHeadTail(pointId);
		// Reads the open head frame without locking, so it reflects the period still in progress.
		return this.objCounter.getCount(pointId, entry.getK());
	}

	private void advanceHead(T pointId) {
		Entry<Integer, Integer> entry = getHeadTail(pointId);
		entry.setK(entry.getV());
		entry.setV(slotAfter(entry.getV()));
	}

	private int slotAfter(int slot) {
		return (slot + 1) % slotNum;
	}

	private Entry<Integer, Integer> getHeadTail(T pointId) {
		Entry<Integer, Integer> entry = headTailSlotMap.get(pointId);
		if (entry == null) {
			// putIfAbsent followed by get makes racing callers share one entry object, which the
			// synchronized blocks rely on.
			headTailSlotMap.putIfAbsent(pointId, new Entry<Integer, Integer>(0, 1));
			entry = headTailSlotMap.get(pointId);
		}
		return entry;
	}
}

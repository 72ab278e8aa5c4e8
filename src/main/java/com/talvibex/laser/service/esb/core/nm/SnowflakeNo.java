package com.talvibex.laser.service.esb.core.nm;

/**
 * Snowflake-style unique number: 41 bits of milliseconds since EPOCH, 5 bits data center, 5 bits
 * worker, 12 bits sequence within the millisecond. Thread-safe.
 */
public class SnowflakeNo {

	/** 2020-01-01T00:00:00Z */
	private static final long EPOCH = 1577836800000L;

	private static final long WORKER_BITS = 5L;
	private static final long DATA_CENTER_BITS = 5L;
	private static final long SEQUENCE_BITS = 12L;

	private static final long MAX_WORKER_ID = ~(-1L << WORKER_BITS);
	private static final long MAX_DATA_CENTER_ID = ~(-1L << DATA_CENTER_BITS);
	private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

	private static final long WORKER_SHIFT = SEQUENCE_BITS;
	private static final long DATA_CENTER_SHIFT = SEQUENCE_BITS + WORKER_BITS;
	private static final long TIMESTAMP_SHIFT = SEQUENCE_BITS + WORKER_BITS + DATA_CENTER_BITS;

	private final long workerId;
	private final long dataCenterId;
	private long sequence = 0L;
	private long lastTimestamp = -1L;

	/**
	 * @param workerId     0..31
	 * @param dataCenterId 0..31
	 */
	public SnowflakeNo(long workerId, long dataCenterId) {
		if (workerId < 0 || workerId > MAX_WORKER_ID) {
			throw new IllegalArgumentException("workerId must be 0.." + MAX_WORKER_ID + ": " + workerId);
		}
		if (dataCenterId < 0 || dataCenterId > MAX_DATA_CENTER_ID) {
			throw new IllegalArgumentException("dataCenterId must be 0.." + MAX_DATA_CENTER_ID + ": " + dataCenterId);
		}
		this.workerId = workerId;
		this.dataCenterId = dataCenterId;
	}

	/**
	 * The next number; waits for the next millisecond when the sequence of this one is used up,
	 * and while the clock is behind the last number's time.
	 */
	public synchronized long nextId() {
		long timestamp = System.currentTimeMillis();
		while (timestamp < lastTimestamp) {
			timestamp = waitFor(lastTimestamp);
		}
		if (timestamp == lastTimestamp) {
			sequence = (sequence + 1) & SEQUENCE_MASK;
			if (sequence == 0) {
				timestamp = waitFor(lastTimestamp + 1);
			}
		} else {
			sequence = 0L;
		}
		lastTimestamp = timestamp;
		return ((timestamp - EPOCH) << TIMESTAMP_SHIFT) | (dataCenterId << DATA_CENTER_SHIFT)
				| (workerId << WORKER_SHIFT) | sequence;
	}

	private static long waitFor(long target) {
		long timestamp = System.currentTimeMillis();
		while (timestamp < target) {
			Thread.onSpinWait();
			timestamp = System.currentTimeMillis();
		}
		return timestamp;
	}
}

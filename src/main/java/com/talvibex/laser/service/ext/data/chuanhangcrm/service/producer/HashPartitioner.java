package com.talvibex.laser.service.ext.data.chuanhangcrm.service.producer;

import java.util.Map;

import org.apache.kafka.clients.producer.Partitioner;
import org.apache.kafka.common.Cluster;

/**
 * Partitioner of the data center pushes: a record goes to the partition of its key's hash (the
 * contract's bill code), so all pushes of one contract keep their order; without key partition 0.
 */
public class HashPartitioner implements Partitioner {

	@Override
	public int partition(String topic, Object key, byte[] keyBytes, Object value, byte[] valueBytes, Cluster cluster) {
		int partitions = cluster.partitionsForTopic(topic).size();
		if (null == key || partitions <= 0) {
			return 0;
		}
		return (key.hashCode() & Integer.MAX_VALUE) % partitions;
	}

	@Override
	public void close() {
	}

	@Override
	public void configure(Map<String, ?> configs) {
	}
}

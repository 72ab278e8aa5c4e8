package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;

/**
 * The one Kafka producer of the data center pushes (DataOutChuanHangQueryServiceImpl): made from
 * the properties of the first call, the same producer for every later one.
 */
public class ProducerSingleton {

	private static volatile Producer<String, String> producer;

	private ProducerSingleton() {
	}

	public static Producer<String, String> getInstance(Properties props) {
		if (null == producer) {
			synchronized (ProducerSingleton.class) {
				if (null == producer) {
					producer = new KafkaProducer<String, String>(props);
				}
			}
		}
		return producer;
	}
}

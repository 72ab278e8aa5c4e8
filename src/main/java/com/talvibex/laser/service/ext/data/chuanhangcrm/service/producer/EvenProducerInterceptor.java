package com.talvibex.laser.service.ext.data.chuanhangcrm.service.producer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.kafka.clients.producer.ProducerInterceptor;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Interceptor of the data center pushes (set by DataOutChuanHangQueryServiceImpl's getProp):
 * passes each record on as it is and counts the sends that succeeded and failed, logged on close.
 */
public class EvenProducerInterceptor implements ProducerInterceptor<String, String> {

	private static final SupperLogUtil logger = new SupperLogUtil(EvenProducerInterceptor.class);

	private final AtomicLong success = new AtomicLong();

	private final AtomicLong error = new AtomicLong();

	@Override
	public ProducerRecord<String, String> onSend(ProducerRecord<String, String> record) {
		return record;
	}

	@Override
	public void onAcknowledgement(RecordMetadata metadata, Exception exception) {
		if (null == exception) {
			success.incrementAndGet();
		} else {
			error.incrementAndGet();
		}
	}

	@Override
	public void close() {
		logger.info("EvenProducerInterceptor.close", "success " + success.get() + ", error " + error.get());
	}

	@Override
	public void configure(Map<String, ?> configs) {
	}
}

/*
 * Sends a string to a Kafka topic on a broker list fixed in code, and its main builds a sample
 * login record, prints it as JSON and sends it to the "paas_behavior" topic. Unlike the invoke
 * service, the send here is not awaited, so completion depends on the flush before close.
 */
package com.talvibex.laser.service.adapter.kafka;

import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;
import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;

public class KafkaProducerUtil {
	public static void sendProducerInfo(String topic,String value) {
        Properties props = new Properties();
        props.put("bootstrap.servers", "203.0.113.10:19092,203.0.113.10:29092,203.0.113.10:39092");
        props.put("acks", "1");
        props.put("retries", 0);
        props.put("batch.size", 16384);
        props.put("linger.ms", 1);
        props.put("buffer.memory", 33554432);
        props.put("key.serializer", "org.apache.kafka.common.serialization.StringSerializer");
        props.put("value.serializer", "org.apache.kafka.common.serialization.StringSerializer");

        Producer<Object, String> producer = new KafkaProducer<Object,String>(props);
        try {
            // send returns at once. The record is only buffered, and the producer delivers it in
            // the background.
            producer.send(new ProducerRecord<Object, String>(topic,value));

            // flush blocks until buffered records complete, so the record goes out before close
            // runs.
            producer.flush();
        } finally {
            // Closing in finally releases the producer even if send or flush throws.
            producer.close();
        }
	}
	public static void main(String[] args) {
		UmBigDataLoginDomain umBigDataLoginDomain =new UmBigDataLoginDomain();
		umBigDataLoginDomain.setPaasLabel("userLogin");
		umBigDataLoginDomain.setAddress("示例路1号");
		umBigDataLoginDomain.setArea("徐汇区");
		umBigDataLoginDomain.setCity("上海市");
		umBigDataLoginDomain.setProvince("上海市");
		umBigDataLoginDomain.setCountry("中国");
		umBigDataLoginDomain.setDeviceid("xxxxx-11111-000");
		umBigDataLoginDomain.setLatitude("31.000000");
		umBigDataLoginDomain.setLongitude("121.000000");
		umBigDataLoginDomain.setLoginIp("192.168.0.4");
		umBigDataLoginDomain.setUserCode("201785565345");
		umBigDataLoginDomain.setUserName("测试3员");
		umBigDataLoginDomain.setOsVersion("1.0.1");
		umBigDataLoginDomain.setOsInfo("ios11");
		umBigDataLoginDomain.setPhoneType("iphone");
		umBigDataLoginDomain.setPhoneVersion("10.3");
		// The login time is formatted as a 14-digit timestamp, e.g. "20240105093000" for 09:30:00.
		umBigDataLoginDomain.setLoginTime(DateUtil.getDateString(new Date(), "yyyyMMddHHmmss"));
		umBigDataLoginDomain.setDeviceid("wap");
		umBigDataLoginDomain.setSoftVersion("1.0.0");
		
		 // The same JSON string is printed and then sent as the record value.
		 String value = JsonUtil.buildNormalBinder().toJson(umBigDataLoginDomain);
		 System.out.println(value);
		 sendProducerInfo("paas_behavior", value);
		 
	}
}

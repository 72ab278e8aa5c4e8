/*
 * Publishes one string message to a Kafka topic as a channel call, taking the topic and value from
 * the invoke params and the broker list from the invoke's router service name. channelSendMsg
 * first adds the invoke id parameter to the params map, then calls sendProducerInfo, which builds
 * a new producer, blocks until the record is acknowledged and closes it. Any failure becomes an
 * OutMessage carrying the ".ex" error code instead of an exception. securityEncoder signs the
 * outgoing params onto the invoke, and securityDecoder checks the "sign" field of a JSON map
 * reply, only logging when the check fails.
 */
package com.talvibex.laser.service.adapter.kafka;

import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutionException;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;

public class KafkaProducerInvokeService extends ProxyInvokeSupport{
	/**
	 * Prefix for log tags and error codes; ".empty" and ".ex" are appended to it.
	 */
	private static final String sys_code = "http.adapter.kafka.KafkaProducerInvokeService";

	/**
	 * kafka 接入
	 * @param topic
	 * @param value
	 * @param urlInfo
	 */
	public static void sendProducerInfo(String topic,String value,String urlInfo) {

	        // Each call configures its own producer: acks=1 waits for the partition leader only,
	        // and retries=0 means a failed send is not retried.
	        Properties props = new Properties();
	        props.put("bootstrap.servers", urlInfo);
	        props.put("acks", "1");
	        props.put("retries", 0);
	        props.put("batch.size", 16384);
	        props.put("linger.ms", 1);
	        props.put("buffer.memory", 33554432);
	        props.put("key.serializer", "org.apache.kafka.common.serialization.StringSerializer");
	        props.put("value.serializer", "org.apache.kafka.common.serialization.StringSerializer");

	        // Records carry no key, so the producer chooses the partition itself.
	        Producer<Object, String> producer = new KafkaProducer<Object,String>(props);
	        try {
	            // get() blocks until the broker acknowledges or the send fails, so this method
	            // returns only after the record is written.
	            producer.send(new ProducerRecord<Object, String>(topic,value)).get();

	            // Flush before close so the single buffered record is sent while the producer is still
	            // open; a failed send is rethrown to the caller.
	            producer.flush();
	        } catch (InterruptedException e) {
	            // Restores the interrupt flag before wrapping, so the calling thread can still see
	            // that it was interrupted.
	            Thread.currentThread().interrupt();
	            throw new IllegalStateException(e);
	        } catch (ExecutionException e) {
	            throw new IllegalStateException(e);
	        } finally {
	            // Closing in finally releases the producer's threads and connections even when the
	            // send throws.
	            producer.close();
	        }

	}

	public OutMessage channelSendMsg(InMessage inMessage) {
		if (null == inMessage) {
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		OutMessage outMessage = new OutMessage();
		try {
			String rsp = null;
			Invoke invoke = inMessage.getInvoke();
			Map<String, String> params = invoke.getParams();
			// This must run before topic and value are read, because it writes into the same
			// params map.
			InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
			String topic = (String) params.get("topic");
			String value = (String) params.get("value");
			// Any exception from the send, including the wrapped IllegalStateException, is caught
			// below and turned into an error reply.
			sendProducerInfo(topic,value,invoke.getRouterServiceName());
			logger.debug(sys_code, "http rsp:" + rsp+"===="+invoke.getRouterServiceName());
			outMessage.setReObj(rsp);
		} catch (Exception e) {
			// The empty-message check above guarantees inMessage is non-null here.
			logger.error(sys_code, "调用异常,url:" + inMessage.getInvoke().getRouterServiceName()+",param"+inMessage.getInvoke().getParams(), e);
			outMessage.setErrorCode(sys_code + ".ex");
			outMessage.setMsg("调用异常");
		}

	return outMessage;
	}
	public void securityEncoder(InMessage inMessage) {
		Map<String, String> params = inMessage.getInvoke().getParams();
		// With null or empty params no sign is computed, and the invoke's sign is left as it was.
		if (MapUtil.isEmpty(params)) {
			return;
		}
		String plainTest = AuthUtil.getSignCheckContentV1(params);
		String sign = AuthUtil.sendAuth(inMessage, plainTest);
		inMessage.getInvoke().setSign(sign);
	}
	/**
	 * Every early return leaves outMessage untouched. A reply without a sign or with a failed
	 * check is only logged, never rejected.
	 */
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
		if (outMessage == null || inMessage == null) {
			return;
		}
		Map<String, String> resultMap = null;
		if (outMessage.getReObj() == null) {
			return;
		}
		// The reply object is read through toString and must be a JSON object to be checked.
		String resultJson = outMessage.getReObj().toString();
		if (!StringUtils.isMapJson(resultJson)) {
			return;
		}
		resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
		if (MapUtil.isEmpty(resultMap)) {
			return;
		}

		String sign = resultMap.get("sign");
		if (StringUtils.isEmpty(sign)) {
			logger.error(sys_code, "securityDecoder sign is null");
			return;
		}

		String plainTest = AuthUtil.getSignCheckContentV1(resultMap);
		boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainTest, sign);
		if (!checkFlag) {
			logger.error(sys_code, "validate sign fail plainTest " + plainTest);
			return;
		}
	}
}

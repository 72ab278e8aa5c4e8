/*
 * Answers the broker queries by reading JMX views through LocalBrokerFacade objects held in a
 * static map keyed by broker name. Each query first looks up the facade: a blank or unknown name
 * yields null, as does a null collection from the facade. Otherwise each MBean's attributes are
 * copied into a new plain bean. Any failure while reading is wrapped in an IllegalStateException.
 * The map is shared by all instances and is filled or replaced from outside through the static
 * setter.
 */
package com.talvibex.laser.service.esb.mq.web;

import com.talvibex.laser.service.esb.mq.domain.ConnetMqQueryBean;
import com.talvibex.laser.service.esb.mq.domain.MqQueryBean;
import com.talvibex.laser.service.esb.mq.service.MqJmsQueryService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.ObjectName;

import org.apache.activemq.broker.jmx.ConnectionViewMBean;
import org.apache.activemq.broker.jmx.QueueViewMBean;
import org.apache.activemq.broker.jmx.TopicViewMBean;

public class JmsQueryServiceImpl implements MqJmsQueryService{
	
	
	/**
	 * Every query reads through getBrokerFacadeMap, so a map installed with setBrokerFacadeMap is
	 * what all instances see. It may be set to null, which each query checks for.
	 */
	private static Map<String,LocalBrokerFacade> brokerFacadeMap = new HashMap<String, LocalBrokerFacade>();
			
	public static Map<String, LocalBrokerFacade> getBrokerFacadeMap() {
		return brokerFacadeMap;
	}

	public static void setBrokerFacadeMap(Map<String, LocalBrokerFacade> brokerFacadeMap) {
		JmsQueryServiceImpl.brokerFacadeMap = brokerFacadeMap;
	}

	@Override
	public List<MqQueryBean> queryQueues(String brokerName) {
		// Null signals no usable broker, while a known broker with no queues yields an empty list.
		// For example, "b1" absent from the map gives null, but "b1" present with zero queues
		// gives an empty list.
		if(StringUtils.isBlank(brokerName))return null;
		if(null==getBrokerFacadeMap()||null==getBrokerFacadeMap().get(brokerName)) return null;
		List<MqQueryBean> qblist=null;
		// Any exception is rethrown as an IllegalStateException, so no partial list is returned.
		try {
			Collection<QueueViewMBean> qlist= getBrokerFacadeMap().get(brokerName).getQueues();
			if(null==qlist)return null;
			qblist =new ArrayList<MqQueryBean>();
			MqQueryBean mqQueryBean=null;
			for (QueueViewMBean queueViewMBean : qlist) {
				mqQueryBean =new MqQueryBean();
				// The bean joins the list before it is filled. Because any exception discards the
				// whole list, a half-filled bean never reaches the caller.
				qblist.add(mqQueryBean);
				mqQueryBean.setName(queueViewMBean.getName());
				mqQueryBean.setConsumerCount(queueViewMBean.getConsumerCount());
				mqQueryBean.setDequeueCount(queueViewMBean.getDequeueCount());
				mqQueryBean.setDispatchCount(queueViewMBean.getDispatchCount());
				mqQueryBean.setEnqueueCount(queueViewMBean.getEnqueueCount());
				mqQueryBean.setExpiredCount(queueViewMBean.getExpiredCount());
				mqQueryBean.setProducerCount(queueViewMBean.getProducerCount());
				mqQueryBean.setQueueSize(queueViewMBean.getQueueSize());
				
				// Memory figures are copied as the view reports them, with no unit conversion.
				mqQueryBean.setMemoryLimit(queueViewMBean.getMemoryLimit());
				mqQueryBean.setMemoryPercentUsage(queueViewMBean.getMemoryPercentUsage());
				mqQueryBean.setMemoryUsageByteCount(queueViewMBean.getMemoryUsageByteCount());
				mqQueryBean.setMemoryUsagePortion(queueViewMBean.getMemoryUsagePortion());
			}
		} catch (Exception e) {
			throw new IllegalStateException("Failed to read queue statistics of broker " + brokerName, e);
		}
		return qblist;
	}
	@Override
	public List<MqQueryBean> queryTopics(String brokerName) {
		if(StringUtils.isBlank(brokerName))return null;
		if(null==getBrokerFacadeMap()||null==getBrokerFacadeMap().get(brokerName)) return null;
		List<MqQueryBean> qblist=null;
		try {
			// Topics are mapped into the same MqQueryBean shape as queues, including the queue
			// size and memory fields.
			Collection<TopicViewMBean> qlist= getBrokerFacadeMap().get(brokerName).getTopics();
			if(null==qlist)return null;
			qblist =new ArrayList<MqQueryBean>();
			MqQueryBean queryBean=null;
			for (TopicViewMBean queueViewMBean : qlist) {
				queryBean =new MqQueryBean();
				qblist.add(queryBean);
				queryBean.setName(queueViewMBean.getName());
				queryBean.setConsumerCount(queueViewMBean.getConsumerCount());
				queryBean.setDequeueCount(queueViewMBean.getDequeueCount());
				queryBean.setDispatchCount(queueViewMBean.getDispatchCount());
				queryBean.setEnqueueCount(queueViewMBean.getEnqueueCount());
				queryBean.setExpiredCount(queueViewMBean.getExpiredCount());
				queryBean.setProducerCount(queueViewMBean.getProducerCount());
				queryBean.setQueueSize(queueViewMBean.getQueueSize());
				
				queryBean.setMemoryLimit(queueViewMBean.getMemoryLimit());
				queryBean.setMemoryPercentUsage(queueViewMBean.getMemoryPercentUsage());
				queryBean.setMemoryUsageByteCount(queueViewMBean.getMemoryUsageByteCount());
				queryBean.setMemoryUsagePortion(queueViewMBean.getMemoryUsagePortion());
			}
		} catch (Exception e) {
			throw new IllegalStateException("Failed to read topic statistics of broker " + brokerName, e);
		}
		return qblist;
	}
	@Override
	public List<ConnetMqQueryBean> queryConnections(String brokerName) {
		if(StringUtils.isBlank(brokerName))return null;
		if(null==getBrokerFacadeMap()||null==getBrokerFacadeMap().get(brokerName)) return null;
		List<ConnetMqQueryBean> qblist=null;
		try {
			Collection<ConnectionViewMBean> qlist= getBrokerFacadeMap().get(brokerName).getConnections();
			if(null==qlist)return null;
			qblist =new ArrayList<ConnetMqQueryBean>();
			ConnetMqQueryBean connetMqQueryBean=null;
			for (ConnectionViewMBean connectionViewMBean : qlist) {
				// Bean fields are filled in the order of the getters below. A failure on any of
				// them drops the whole result.
				connetMqQueryBean =new ConnetMqQueryBean();
				qblist.add(connetMqQueryBean);
				connetMqQueryBean.setActive(connectionViewMBean.isActive());
				connetMqQueryBean.setBlocked(connectionViewMBean.isBlocked());
				connetMqQueryBean.setClientid(connectionViewMBean.getClientId());
				connetMqQueryBean.setConnected(connectionViewMBean.isConnected());
				
				// Each consumer ObjectName becomes its key-property map. For example, an
				// ObjectName "d:type=Broker,brokerName=b1" yields {type=Broker, brokerName=b1}.
				List<Map<String,String>> consumersList = new ArrayList<Map<String,String>>();
				connetMqQueryBean.setConsumersList(consumersList);
				for (ObjectName objectName : connectionViewMBean.getConsumers()) {
					consumersList.add(objectName.getKeyPropertyList());
				}
				

				connetMqQueryBean.setDispatchQueueSize(connectionViewMBean.getDispatchQueueSize());
				// Producers are flattened the same way as consumers, one key-property map per
				// producer ObjectName.
				List<Map<String,String>> producersList = new ArrayList<Map<String,String>>();
				connetMqQueryBean.setProducersList(producersList);
				for (ObjectName objectName : connectionViewMBean.getProducers()) {
					producersList.add(objectName.getKeyPropertyList());
				}
				
				
				connetMqQueryBean.setRemoteAddress(connectionViewMBean.getRemoteAddress());
				connetMqQueryBean.setSlow(connectionViewMBean.isSlow());
			}
		} catch (Exception e) {
			throw new IllegalStateException("Failed to read connections of broker " + brokerName, e);
		}
		return qblist;
	}

	@Override
	public Collection<String> queryAllBrokerName() {
		// Returns a new list holding the map's keys, so changes to the result do not touch the
		// map. Its order is whatever the map's key set yields. An empty map gives an empty list,
		// and a null map gives null.
		if(null==getBrokerFacadeMap()) return null;
		Collection<String> list = new ArrayList<>();
		for (String key : getBrokerFacadeMap().keySet()) {
			list.add(key);
		}
		return list;
	}

	
}

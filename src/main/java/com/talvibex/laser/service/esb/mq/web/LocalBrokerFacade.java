package com.talvibex.laser.service.esb.mq.web;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.management.ObjectName;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.jmx.BrokerViewMBean;
import org.apache.activemq.broker.jmx.ConnectionViewMBean;
import org.apache.activemq.broker.jmx.ManagementContext;
import org.apache.activemq.broker.jmx.QueueViewMBean;
import org.apache.activemq.broker.jmx.TopicViewMBean;

/**
 * Access to one embedded broker started by JmsServer: the BrokerService itself and the JMX views
 * of its queues, topics and client connections.
 * <p>
 * The views are MBean proxies taken from the broker's own ManagementContext, so they show live
 * numbers. A broker started with useJmx=false registers no MBeans; its queues, topics and
 * connections are then reported as empty collections.
 */
public class LocalBrokerFacade {

	private final BrokerService brokerService;

	public LocalBrokerFacade(BrokerService brokerService) {
		this.brokerService = brokerService;
	}

	public BrokerService getBrokerService() {
		return brokerService;
	}

	/**
	 * The broker chain of the running service; throws when the service was never started.
	 */
	public Broker getBroker() throws Exception {
		return brokerService.getBroker();
	}

	public String getBrokerName() {
		return brokerService.getBrokerName();
	}

	/**
	 * The broker's admin view, or null when the broker runs without JMX.
	 */
	public BrokerViewMBean getBrokerAdmin() throws Exception {
		if (!brokerService.isUseJmx()) {
			return null;
		}
		return brokerService.getAdminView();
	}

	public Collection<QueueViewMBean> getQueues() throws Exception {
		BrokerViewMBean admin = getBrokerAdmin();
		if (null == admin) {
			return Collections.emptyList();
		}
		return getManagedObjects(admin.getQueues(), QueueViewMBean.class);
	}

	public Collection<TopicViewMBean> getTopics() throws Exception {
		BrokerViewMBean admin = getBrokerAdmin();
		if (null == admin) {
			return Collections.emptyList();
		}
		return getManagedObjects(admin.getTopics(), TopicViewMBean.class);
	}

	/**
	 * One view per client connection of every transport connector. Each connection is registered
	 * twice (by client id and by remote address); only the client id entries are taken.
	 */
	public Collection<ConnectionViewMBean> getConnections() throws Exception {
		if (!brokerService.isUseJmx() || null == brokerService.getManagementContext()) {
			return Collections.emptyList();
		}
		ObjectName query = new ObjectName(brokerService.getBrokerObjectName()
				+ ",connector=clientConnectors,connectorName=*,connectionViewType=clientId,connectionName=*");
		Set<ObjectName> names = brokerService.getManagementContext().queryNames(query, null);
		if (null == names || names.isEmpty()) {
			return Collections.emptyList();
		}
		return getManagedObjects(names.toArray(new ObjectName[names.size()]), ConnectionViewMBean.class);
	}

	/**
	 * Turns MBean names into typed proxies through the broker's management context.
	 */
	@SuppressWarnings("unchecked")
	protected <T> List<T> getManagedObjects(ObjectName[] names, Class<T> type) {
		List<T> answer = new ArrayList<T>();
		if (null == names || names.length == 0) {
			return answer;
		}
		ManagementContext context = brokerService.getManagementContext();
		for (ObjectName name : names) {
			answer.add((T) context.newProxyInstance(name, type, true));
		}
		return answer;
	}
}

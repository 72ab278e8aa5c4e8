/*
 * Holds the objects one mq send needs; ConsumerSession uses its session to create reply messages
 * and its producer to send them.
 */
package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.esb.core.jms.invo.ProducerSessionBean;

import java.io.Serializable;

import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.pool.PooledConnection;

/**
 * An mq session that sends: its connection, session, producer and the settings it was made from.
 */
public class SupperProducerSession implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The connection, session and producer are transient, so after Java serialization only
	 * producerSessionBean remains and these three come back null.
	 */
	private transient PooledConnection connection;
	private transient Session session;
	private transient MessageProducer producer;
	private ProducerSessionBean producerSessionBean;

	public PooledConnection getConnection() {
		return connection;
	}

	public void setConnection(PooledConnection connection) {
		this.connection = connection;
	}

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public MessageProducer getProducer() {
		return producer;
	}

	public void setProducer(MessageProducer producer) {
		this.producer = producer;
	}

	public ProducerSessionBean getProducerSessionBean() {
		return producerSessionBean;
	}

	public void setProducerSessionBean(ProducerSessionBean producerSessionBean) {
		this.producerSessionBean = producerSessionBean;
	}
}

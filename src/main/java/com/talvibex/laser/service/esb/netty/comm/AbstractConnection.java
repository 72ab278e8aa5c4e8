/*
 * Base lifecycle for socket connections: it holds the config and a SocketConfigBean built from it,
 * and tracks an int state that start, close and dispose move between the SocketConnection
 * constants under a lock on the instance. A refused transition returns false, so subclasses call
 * super first and do their own work only on true. One HashedWheelTimer is shared by every instance
 * and drives the subclasses' idle checks.
 */
package com.talvibex.laser.service.esb.netty.comm;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.support.SocketConfigBean;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.jboss.netty.util.HashedWheelTimer;

public abstract class AbstractConnection implements SocketConnection {

	/**
	 * Starts at 0, which equals SocketConnection.INIT.
	 */
	protected int state;
	protected SocketConfig config;
	protected SocketConfigBean configBean; 
	protected static HashedWheelTimer timer = new HashedWheelTimer();
	
	public int state() {
		return this.state;
	}

	/**
	 * Must run before start; setConfig later does not rebuild configBean.
	 */
	public void init(SocketConfig config) {
		this.config = config;
		this.configBean = new SocketConfigBean(config);
	}

	/**
	 * Allowed from INIT or CLOSED, so a closed connection can start again; check and write share
	 * one lock, so of two concurrent callers only one gets true.
	 */
	public boolean start() {
		synchronized (this) {
			if (this.state == SocketConnection.SHUTDOWN || this.state == SocketConnection.STARTED) {
				return false;
			}
			this.state = SocketConnection.STARTED;
		}
		return true;
	}

	/**
	 * Allowed from INIT or STARTED.
	 */
	public boolean close() {
		synchronized (this) {
			if( this.state == SocketConnection.CLOSED || this.state == SocketConnection.SHUTDOWN){
				return false;
			}
			this.state = SocketConnection.CLOSED;
		}
		return true;
	}

	/**
	 * SHUTDOWN is terminal for start and close, and a second dispose returns false.
	 */
	public boolean dispose() {
		synchronized (this) {
			if (this.state == SocketConnection.SHUTDOWN) {
				return false;
			}
			this.state = SocketConnection.SHUTDOWN;
		}
		return true;
	}

	/**
	 * Subclasses that can send override this; otherwise every send throws.
	 */
	public void writeMessage(TransMsg message) {
		throw new RuntimeException("unsupport operation");
	}

	public SocketConfig getConfig() {
		return config;
	}

	public void setConfig(SocketConfig config) {
		this.config = config;
	}

	public SocketConfigBean getConfigBean() {
		return configBean;
	}

	public void setConfigBean(SocketConfigBean configBean) {
		this.configBean = configBean;
	}

	@Override
	public String toString() {
		// Prints the config's fields by reflection.
		return "connection[" + ToStringBuilder.reflectionToString(config, ToStringStyle.SHORT_PREFIX_STYLE) + "]";
	}
	
}

/*
 * Keeps socket connections by connection key and routes outgoing messages by direction, using
 * three shared maps. start creates a connection through the factory, records it and its config by
 * key, then initialises and starts it, and finally lists its key under the config's router
 * direction. shutdown takes the key out of that direction list and disposes the connection.
 * restart is shutdown with the config kept, followed by start. writeMessage picks one key for a
 * direction in round-robin order. Each direction's LinkedList is guarded by synchronizing on that
 * list.
 */
package com.talvibex.laser.service.esb.netty.service;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.core.netty.SocketService;
import com.talvibex.laser.service.esb.netty.comm.SocketConnection;
import com.talvibex.laser.service.esb.netty.server.DefaultServerStarter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

/**
 * socket service
 * 
 */
public class SocketServiceImpl implements SocketService {

	private static final Logger logger = Logger.getLogger(DefaultServerStarter.class);

	/** 递增计数器,发送负载均衡 */
	private AtomicInteger incr = new AtomicInteger();

	/** connection factory */
	private ConnectionFactory connectionFactory;

	/** connection config info */
	private Map<String, SocketConfig> key2CfgMap = new ConcurrentHashMap<String, SocketConfig>();

	/** router dire look up connkey map */
	private ConcurrentHashMap<String, List<String>> dire2KeyMap = new ConcurrentHashMap<String, List<String>>();

	/** connkey look up connection map */
	private ConcurrentHashMap<String, Object> key2ConnMap = new ConcurrentHashMap<String, Object>();

	@Override
	public void start(SocketConfig socketConfig) {
		// An existing connection whose state() is 1 is left running. Any other existing connection
		// is disposed, and its entry is removed only if the key still maps to this same instance.
		SocketConnection connection = (SocketConnection) this.key2ConnMap.get(socketConfig.getConnkey());
		if (connection != null) {
			if (connection.state() == 1) {
				logger.info("[SocketService]connection has started!" + connection);
				return;
			}
			connection.dispose();
			this.key2ConnMap.remove(socketConfig.getConnkey(), connection);
		}

		connection = this.connectionFactory.create(socketConfig);
		if (connection == null) {
			return;
		}

		// If another thread registered this key first, the connection just created is dropped
		// without init or start, and the other thread's connection stays.
		if (this.key2ConnMap.putIfAbsent(socketConfig.getConnkey(), connection) != null) {
			return;
		}

		// The config is stored before init and start so that restart can find it by key later.
		this.key2CfgMap.put(socketConfig.getConnkey(), socketConfig);

		// 新连接初始化
		connection.init(socketConfig);

		// 启动
		connection.start();
		logger.info("[SocketService]connection started!" + connection);

		List<String> list = this.dire2KeyMap.get(socketConfig.getRouterDire());
		if (list == null) {
			list = new LinkedList<String>();
			// Two concurrent starts for a new direction may each build a list. The one that loses
			// the putIfAbsent race takes the winner's list, so only one list exists per direction.
			if (this.dire2KeyMap.putIfAbsent(socketConfig.getRouterDire(), list) != null) {
				list = this.dire2KeyMap.get(socketConfig.getRouterDire());
			}
		}

		// LinkedList is not thread-safe, so every read and write on these lists locks the list
		// instance itself.
		synchronized (list) {
			// Listing a key only once keeps it from getting a larger share of the round robin.
			if (!list.contains(socketConfig.getConnkey())) {
				list.add(socketConfig.getConnkey());
			}
		}

		// 提供服务
		logger.info("[SocketService]connection provide service!" + connection);
	}

	/**
	 * With doRestart the config stays in key2CfgMap for restart to reuse; otherwise it is removed.
	 * The disposed connection stays in key2ConnMap, and a later start replaces it when its state
	 * is not 1.
	 */
	public void shutdown(String connKey, boolean doRestart) {
		logger.info("[SocketService]connection shutdown start");
		SocketConfig socketConfig = null;

		if (doRestart) {
			socketConfig = this.key2CfgMap.get(connKey);
		} else {
			socketConfig = this.key2CfgMap.remove(connKey);
		}

		if (socketConfig == null) {
			return;
		}

		List<String> list = this.dire2KeyMap.get(socketConfig.getRouterDire());
		if (list == null) {
			return;
		}

		synchronized (list) {
			list.remove(connKey);
		}

		SocketConnection connection = (SocketConnection) this.key2ConnMap.get(connKey);
		if (connection != null) {
			connection.dispose();
		}
		logger.info("[SocketService]connection shutdown finish," + connection);
	}

	public void restart(String connKey) {
		SocketConfig socketConfig = this.key2CfgMap.get(connKey);
		// Keys that were never started, or that were shut down without doRestart, have no config
		// and are ignored.
		if (socketConfig == null) {
			return;
		}

		shutdown(connKey, true);
		start(socketConfig);
	}

	public void writeMessage(String dire, TransMsg message) {
		List<String> list = this.dire2KeyMap.get(dire);
		// This is a quick check before taking the lock; the list is checked again inside the lock
		// because shutdown may empty it in between.
		if (CollectionUtils.isEmpty(list)) {
			throw new RuntimeException("not exist valid connection");
		}

		String connKey = null;

		// 通过递增计数器计算 index,使之实现负载均衡
		synchronized (list) {
			if (list.isEmpty()) {
				throw new RuntimeException("not exist valid connection");
			}
			// The mask clears the sign bit, so the index stays non-negative once the counter
			// wraps. For example, counter -2147483648 becomes 0, and with 3 keys a counter of 7
			// gives index 7 % 3 = 1.
			connKey = list.get((incr.getAndIncrement() & Integer.MAX_VALUE) % list.size());
		}

		// A null message still selects a key and advances the counter, but nothing is written.
		if (message != null) {
			SocketConnection connection = (SocketConnection) this.key2ConnMap.get(connKey);
			connection.writeMessage(message);
		}
	}

	public ConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}

	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/**
	 * Returns the live map, so callers see and can change the service's connection state.
	 */
	public ConcurrentHashMap<String, Object> getSocketConnection() {
		return key2ConnMap;
	}

	public ConcurrentHashMap<String, List<String>> getSocketCofkey() {
		return dire2KeyMap;
	}

}

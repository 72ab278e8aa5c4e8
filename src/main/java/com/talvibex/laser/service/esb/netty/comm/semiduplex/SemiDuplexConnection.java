/*
 * Pairs an inbound server side with an outbound client side around one shared IoSessionImpl. init
 * builds a server pipeline for a SocketAcceptorImpl and a client pipeline for a
 * SocketConnectorImpl, each with its own executor pool and event handler. start opens the acceptor
 * and, when the config asks, connects the client; writeMessage sends through the connector, close
 * drops the client link but leaves the acceptor listening, and dispose releases both sides and
 * both pools. init must run before any other call.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.comm.AbstractConnection;
import com.talvibex.laser.service.esb.netty.comm.ClientEventHandler;
import com.talvibex.laser.service.esb.netty.comm.EventHandler;
import com.talvibex.laser.service.esb.netty.comm.SocketConnection;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.impl.CupsClientEventHandler;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.impl.CupsServerEventHandler;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.impl.IoSessionImpl;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.impl.SocketAcceptorImpl;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.impl.SocketConnectorImpl;
import com.talvibex.laser.service.esb.netty.handler.ChannelHandlerAdapter;
import com.talvibex.laser.service.esb.netty.handler.HeartBeatHandler;
import com.talvibex.laser.service.esb.netty.handler.IdleHandler;
import com.talvibex.laser.service.esb.netty.support.SocketConfigBean;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.handler.execution.ExecutionHandler;
import org.jboss.netty.handler.execution.OrderedMemoryAwareThreadPoolExecutor;
import org.jboss.netty.handler.timeout.IdleStateHandler;

public class SemiDuplexConnection extends AbstractConnection {

	private static final Logger logger = Logger.getLogger(SemiDuplexConnection.class);

	/**
	 * One object given to both acceptor and connector, so both sides share it.
	 */
	private IoSession session;
	private SocketAcceptor socketAcceptor;
	private SocketConnector socketConnector;

	private ExecutionHandler sHandler;
	private ExecutionHandler cHandler;

	@Override
	public void init(SocketConfig cfg) {
		super.init(cfg);
	
		this.session = new IoSessionImpl();
		// Server pool sized by getBizPoolSize and client pool by getClientBizPoolSize; 128 * 1024
		// = 131072 bytes caps queued memory per channel and in total for each.
		this.sHandler = new ExecutionHandler(new OrderedMemoryAwareThreadPoolExecutor(cfg.getBizPoolSize(), 128 * 1024, 128 * 1024));
		this.cHandler = new ExecutionHandler(new OrderedMemoryAwareThreadPoolExecutor(cfg.getClientBizPoolSize(), 128 * 1024, 128 * 1024));

		
		// Configured classes win; otherwise CupsServerEventHandler and CupsClientEventHandler,
		// each given this connection.
		EventHandler seh = (EventHandler) SocketUtil.newHandler((String) ObjectUtils.defaultIfNull(cfg.getEvtHandlerClass(), CupsServerEventHandler.class.getName()), this);
		EventHandler ceh = (EventHandler) SocketUtil.newHandler((String) ObjectUtils.defaultIfNull(cfg.getClientEvtHandlerClass(), CupsClientEventHandler.class.getName()), this);
		// Either handler missing stops init before any pipeline is built.
		if (seh == null || ceh == null) {
			throw new RuntimeException("conn server handlerClass config error!");
		}

		// Same order as the server side of a long connection: idle after getIdleTime seconds
		// without reads, codecs, executor, then ChannelHandlerAdapter on the pool.
		List<ChannelHandler> sHandlers = new LinkedList<ChannelHandler>();
		sHandlers.add(new IdleStateHandler(timer, cfg.getIdleTime(), 0, 0));
		sHandlers.add(new IdleHandler(seh));
		sHandlers.addAll(configBean.getEncoders());
		sHandlers.addAll(configBean.getDecoders());
		sHandlers.add(sHandler);
		sHandlers.add(new ChannelHandlerAdapter(seh));
		socketAcceptor = new SocketAcceptorImpl(cfg, session, sHandlers);

		List<ChannelHandler> cHandlers = new LinkedList<ChannelHandler>();
		// The client watches writes instead: writer idle after getBeatHeartTime seconds, reader
		// and all-idle checks 0 (off), and HeartBeatHandler receives those events.
		cHandlers.add(new IdleStateHandler(timer, 0, cfg.getBeatHeartTime(), 0));
		cHandlers.add(new HeartBeatHandler(ceh));
		cHandlers.addAll(configBean.getClientEncoders());
		cHandlers.addAll(configBean.getClientDecoders());
		cHandlers.add(cHandler);
		cHandlers.add(new ChannelHandlerAdapter(ceh));
		// The client handler class must implement ClientEventHandler, or this cast throws and init
		// fails.
		socketConnector = new SocketConnectorImpl(cfg, session, cHandlers, (ClientEventHandler)ceh);

		// Set last, so a failed init leaves the state unchanged.
		this.state = SocketConnection.INIT;
		logger.info("[MesiDuplex]connection init!");
	}

	
	@Override
	public boolean start() {
		if (!super.start()) {
			return false;
		}

		// Listening starts before the outbound connect.
		socketAcceptor.start();
		// When false, the client stays unconnected until connect is called on the connector.
		if (config.isConnectOnStart()) {
			socketConnector.connect();
		}
		
		logger.info("[MesiDuplex]connection start!");
		return true;
	}

	@Override
	public boolean dispose() {
		if( !super.dispose() ){
			return false;
		}
		// Connector, then acceptor, then both pools; all skipped on a second dispose.
		socketConnector.dispose();
		socketAcceptor.dispose();
		
		if (sHandler != null) {
			sHandler.releaseExternalResources();
		}
		if (cHandler != null) {
			cHandler.releaseExternalResources();
		}

		logger.info("[MesiDuplex]connection dispose!");
		return true;
	}
	
	@Override
	public boolean close() {
		if (!super.close()) {
			return false;
		}
		
		// Runs only after the state moves to CLOSED, so a repeated close does not disconnect
		// again.
		socketConnector.disconnect(null);
		logger.info("[MesiDuplex]connection close!");
		return true;
	}
	
	@Override
	public void writeMessage(TransMsg message) {
		// No state check here; the connector alone decides what happens when it has no channel.
		socketConnector.writeMessage(message);
	}

	@Override
	public SocketConfig getConfig() {
		return config;
	}

	@Override
	public void setConfig(SocketConfig config) {
		this.config = config;
	}

	

	public IoSession getSession() {
		return session;
	}

	public void setSession(IoSession session) {
		this.session = session;
	}

	public SocketAcceptor getSocketAcceptor() {
		return socketAcceptor;
	}

	public void setSocketAcceptor(SocketAcceptor socketAcceptor) {
		this.socketAcceptor = socketAcceptor;
	}

	public SocketConnector getSocketConnector() {
		return socketConnector;
	}

	public void setSocketConnector(SocketConnector socketConnector) {
		this.socketConnector = socketConnector;
	}

	@Override
	public SocketConfigBean getConfigBean() {
		return configBean;
	}

	@Override
	public void setConfigBean(SocketConfigBean configBean) {
		this.configBean = configBean;
	}

}

/*
 * Server-only connection: init builds one inbound pipeline and a StaSocketAcceptorImpl that gets a
 * BeanRepository created for the config's connkey, start opens the acceptor once the base state
 * allows it, and dispose tears down the acceptor and the executor pool. close only changes the
 * state and leaves the acceptor running. Calls must go init first, since start and dispose use the
 * acceptor init creates.
 */
package com.talvibex.laser.service.esb.netty.comm.semiduplex;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.comm.AbstractConnection;
import com.talvibex.laser.service.esb.netty.comm.EventHandler;
import com.talvibex.laser.service.esb.netty.comm.SocketConnection;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.impl.StaSocketAcceptorImpl;
import com.talvibex.laser.service.esb.netty.comm.semiduplex.impl.StandardServerHandler;
import com.talvibex.laser.service.esb.netty.handler.ChannelHandlerAdapter;
import com.talvibex.laser.service.esb.netty.handler.IdleHandler;
import com.talvibex.laser.service.esb.netty.support.SocketConfigBean;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.handler.execution.ExecutionHandler;
import org.jboss.netty.handler.execution.OrderedMemoryAwareThreadPoolExecutor;
import org.jboss.netty.handler.timeout.IdleStateHandler;

public class LongDuplexConnection extends AbstractConnection {

	private static final Logger logger = Logger.getLogger(SemiDuplexConnection.class);

	/**
	 * Session store handed to the acceptor.
	 */
	private BeanRepository sessions;
	private SocketAcceptor socketAcceptor;

	private ExecutionHandler sHandler;

	@Override
	public void init(SocketConfig cfg) {
		super.init(cfg);
	
		this.sessions = BeanRepository.newInstance(cfg.getConnkey());
		// The ordered pool keeps each channel's events in order while moving them off the I/O
		// thread; 128 * 1024 = 131072 bytes caps queued memory per channel and in total.
		this.sHandler = new ExecutionHandler(new OrderedMemoryAwareThreadPoolExecutor(cfg.getBizPoolSize(), 128 * 1024, 128 * 1024));
	
		
		// Uses the configured handler class, or StandardServerHandler when none is set, and gives
		// it this connection; a null result stops init with an exception.
		EventHandler seh = (EventHandler) SocketUtil.newHandler((String) ObjectUtils.defaultIfNull(cfg.getEvtHandlerClass(), StandardServerHandler.class.getName()), this);
		if (seh == null) {
			throw new RuntimeException("conn server handlerClass config error!");
		}

		// Order matters: IdleStateHandler fires after getIdleTime seconds without reads (writer
		// and all-idle checks are 0, off), IdleHandler hands that to the event handler, codecs
		// follow, and the executor sits just before ChannelHandlerAdapter so only that last
		// handler runs on the pool.
		List<ChannelHandler> sHandlers = new LinkedList<ChannelHandler>();
		sHandlers.add(new IdleStateHandler(timer, cfg.getIdleTime(), 0, 0));
		sHandlers.add(new IdleHandler(seh));
		sHandlers.addAll(configBean.getEncoders());
		sHandlers.addAll(configBean.getDecoders());
		sHandlers.add(sHandler);
		sHandlers.add(new ChannelHandlerAdapter(seh));
		socketAcceptor = new StaSocketAcceptorImpl(cfg, sessions, sHandlers);

		// Set last, so a failed init leaves the state unchanged; calling init again also makes a
		// disposed connection startable.
		this.state = SocketConnection.INIT;
		logger.info("[Long MesiDuplex]connection init!");
	}

	
	@Override
	public boolean start() {
		// Refused when already started or disposed; the acceptor starts only after the state
		// change.
		if (!super.start()) {
			return false;
		}

		socketAcceptor.start();
		
		logger.info("[MesiDuplex]connection start!");
		return true;
	}

	@Override
	public boolean dispose() {
		if( !super.dispose() ){
			return false;
		}
		// Acceptor first, then the executor's pool; both are skipped on a second dispose.
		socketAcceptor.dispose();
		
		if (sHandler != null) {
			sHandler.releaseExternalResources();
		}

		logger.info("[MesiDuplex]connection dispose!");
		return true;
	}
	
	@Override
	public boolean close() {
		// Only the state changes; sessions and the acceptor stay as they are.
		if (!super.close()) {
			return false;
		}
		
		logger.info("[MesiDuplex]connection close!");
		return true;
	}

	@Override
	public SocketConfig getConfig() {
		return config;
	}

	@Override
	public void setConfig(SocketConfig config) {
		this.config = config;
	}

	


	public BeanRepository getSessions() {
		return sessions;
	}

	public void setSessions(BeanRepository sessions) {
		this.sessions = sessions;
	}

	public SocketAcceptor getSocketAcceptor() {
		return socketAcceptor;
	}

	public void setSocketAcceptor(SocketAcceptor socketAcceptor) {
		this.socketAcceptor = socketAcceptor;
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

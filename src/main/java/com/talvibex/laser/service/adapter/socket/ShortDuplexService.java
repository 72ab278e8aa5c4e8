/*
 * Sends each request over a new short-lived socket connection, waits for one reply, then closes
 * the connection. The client configuration and a Netty ClientBootstrap are cached per
 * routerServicename. Each call connects and stores the reply future, router direction and parser
 * bean name on the channel pipeline. It then writes the packed body, waits on the future, and
 * closes the channel in the finally block. freshCache drops both caches, so later calls parse the
 * configuration and build the bootstrap again.
 */
package com.talvibex.laser.service.adapter.socket;

import com.talvibex.laser.service.adapter.socket.support.ClientConfig;
import com.talvibex.laser.service.adapter.socket.support.NettyUtil;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.Storable;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.sync.SyncInvokeFuture;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.handler.execution.ExecutionHandler;
import org.jboss.netty.handler.execution.OrderedMemoryAwareThreadPoolExecutor;

public class ShortDuplexService extends ProxyInvokeSupport {

	private static final Logger logger = Logger.getLogger(ShortDuplexService.class);
	
	private static final String sys_code = "asocket.ADAPTER.SOCKET.ShortDuplex";

	/**
	 * One bootstrap per service name, each built with that configuration's handler chain.
	 */
	private ConcurrentHashMap<String, ClientBootstrap> cacheConnector = new ConcurrentHashMap<>();

	private ConcurrentHashMap<String, ClientConfig> cacheConfig = new ConcurrentHashMap<>();

	/**
	 * Static, so every bootstrap of every instance shares one pool: up to 50 threads and 1 MiB of
	 * pending events per channel and in total, with event order kept per channel.
	 */
	private static ExecutionHandler executionHandler=new ExecutionHandler(new OrderedMemoryAwareThreadPoolExecutor(50, 1024*1024, 1024*1024));
	
	@Override
	public OutMessage channelSendMsg(InMessage im) {
		if (null == im) {
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		OutMessage outMessage = null;
		ApiRouterProperty attr = im.getInvoke().getApiRouterProperty();
		int readTimeout = ObjectUtils.defaultIfNull(attr.getRouterReadtimeout(), 30 * 1000);
		// Defaults are 30000 ms to wait for a reply and 10000 ms to connect.
		int connTimeout = ObjectUtils.defaultIfNull(attr.getRouterConnecttimeout(), 10 * 1000);
		// Added to log lines so a failure can be traced to the service name and API code.
		String logkey = ",url:["+attr.getRouterServicename()+"],api:"+ attr.getAppapiCode();
		if (StringUtils.isBlank(attr.getRouterServicename())) {
			logger.warn("[ShortDuplex]routerServiceName can't be null,key:"+logkey);
			return new OutMessage(sys_code + ".config", "routerServiceName can't be null");
		}

		ClientConfig config = this.cacheConfig.get(attr.getRouterServicename());
		if (config == null) {			
			config = ClientConfig.parse(attr.getRouterServicename());			
			if (config == null) {
				logger.warn("[ShortDuplex]config error,key:"+logkey);
				return new OutMessage(sys_code + ".config","routerServicename format error!");
			}
			this.cacheConfig.putIfAbsent(attr.getRouterServicename(), config);
		}

		ClientBootstrap bootstrap = this.cacheConnector.get(attr.getRouterServicename());
		if (bootstrap == null) {			
			// Handlers are added as encoders, then decoders, then the execution handler, so the
			// configured handler bean, placed after it, gets its events on the pool threads.
			List<ChannelHandler> channelHandlers = new LinkedList<>();
			channelHandlers.addAll(NettyUtil.getHandlers(config.getEncoders()));
			channelHandlers.addAll(NettyUtil.getHandlers(config.getDecoders()));		 
			channelHandlers.add(executionHandler);
			ChannelHandler handler = (ChannelHandler) SpringApplicationContextUtil.getBean(config.getHandler());
			// When getBean gives null, the chain is built without a final handler.
			if (handler != null) {
				channelHandlers.add(handler);
			}
			bootstrap = NettyUtil.newInstance(channelHandlers);			
			// If another thread cached a bootstrap first, that one is used and the one just built
			// is dropped.
			if (this.cacheConnector.putIfAbsent(attr.getRouterServicename(), bootstrap) != null) {
				bootstrap = this.cacheConnector.get(attr.getRouterServicename());
			}
		}

		ChannelFuture future = bootstrap.connect(config.getAddress());
		// Waits at most connTimeout; a connect still pending then fails the isSuccess check.
		future.awaitUninterruptibly(connTimeout);
		if (!future.isSuccess()) {			
			logger.error("[ShortDuplex]Connect failed"+logkey,future.getCause());		
			// The pending connect is cancelled and its channel closed before the error result is
			// returned.
			future.cancel();
			future.getChannel().close();
			return new OutMessage(sys_code + ".connect","connect ex");
		}
		
		try {
			Channel ch = future.getChannel();
			// A fresh future per connection, put on the pipeline with the router direction and
			// parser bean name, so they are already set when the request goes out.
			SyncInvokeFuture ivkFuture = new SyncInvokeFuture();			
			((Storable)ch.getPipeline()).setAttr("invokeFuture", ivkFuture);					
			((Storable)ch.getPipeline()).setAttr("routerDire", config.getRouterDire());			
			((Storable)ch.getPipeline()).setAttr("msgParseSrv", config.getMsgParseSrv());

			// The parser bean is the one named by the configuration.
			MessageParseService msgParser = (MessageParseService) SpringApplicationContextUtil.getBean(config.getMsgParseSrv());
			Object msg = JsonUtil.buildNormalBinder().getJsonToMap(im.getParam("map"), String.class, Object.class);
			TransMsg tm = msgParser.pack(config.getRouterDire(), "REQ", msg, null);
			// Returns early on a pack error; the finally block still closes the channel.
			if(tm.getErrCode()!=null){
				return new OutMessage(tm.getErrCode(), "pack message error");
			}
			ch.write(tm.getBody());
			// A null result after the wait gives ".noResponse" instead of a null OutMessage.
			outMessage = (OutMessage)ivkFuture.get(readTimeout);
			if(outMessage != null){
				return outMessage;
			}
			logger.info("[ShortDuplex]wait result return null,"+logkey);
			return new OutMessage(sys_code + ".noResponse","did't get OutMessage");
		}
		catch (Exception e) {
			logger.error("[ShortDuplex]throw ex"+logkey,e);
			return new OutMessage(sys_code + ".sysex","异常");
		} finally {
			// Runs on every path after a successful connect, so each request uses exactly one
			// connection.
			future.getChannel().close();
		}
	}
	
	/**
	 * Clears only the two maps; the next call re-parses the service name and builds a new
	 * bootstrap. Always returns true.
	 */
	public boolean freshCache() {
		this.cacheConfig.clear();
		this.cacheConnector.clear();
		return true;
	}

	@Override
	public void securityEncoder(InMessage message) {
		
	}

	@Override
	public void securityDecoder(OutMessage message, InMessage inMessage) {
		
	}
	
	
	
	
	
}

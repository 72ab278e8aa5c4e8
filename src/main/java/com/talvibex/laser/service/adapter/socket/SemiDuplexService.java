/*
 * Sends a request over a shared socket connection and blocks until a reply or the read timeout.
 * Each call takes the client configuration named by the route's service name, parsing it and
 * caching it on first use. It packs the JSON "map" parameter with the configured parser bean and
 * registers a future in the "CUPS" bean repository under the message token. It then writes through
 * the injected SocketService and waits on that future. socketService must be set through its
 * setter before any call.
 */
package com.talvibex.laser.service.adapter.socket;

import com.talvibex.laser.service.adapter.socket.support.ClientConfig;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketService;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.sync.SyncInvokeFuture;
import com.talvibex.laser.service.esb.core.util.SecPrintUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class SemiDuplexService extends ProxyInvokeSupport {

	private static final Logger logger = Logger.getLogger(SemiDuplexService.class);
	
	private static final String sys_code = "asocket.ADAPTER.SOCKET.SemiDuplex";

	private SocketService socketService;

	/**
	 * Parsed ClientConfig per routerServicename string, parsed once per distinct string;
	 * putIfAbsent keeps the first value if two threads parse the same name at once.
	 */
	private ConcurrentHashMap<String, ClientConfig> cacheConfig = new ConcurrentHashMap<>();
	
	@Override
	public OutMessage channelSendMsg(InMessage im) {
		long s = System.currentTimeMillis();
		OutMessage outMessage = null;
		ApiRouterProperty attr = im.getInvoke().getApiRouterProperty();
		// Falls back to 30 * 1000 = 30000 ms when the route has no read timeout; the same value is
		// both the cache entry's expiry and the wait limit.
		int readTimeout = ObjectUtils.defaultIfNull(attr.getRouterReadtimeout(), 30 * 1000);
		
		if (StringUtils.isBlank(attr.getRouterServicename())) {
			return new OutMessage(sys_code + ".config", "routerServiceName can't be null");
		}

		ClientConfig config = this.cacheConfig.get(attr.getRouterServicename());
		if (config == null) {			
			config = ClientConfig.parse(attr.getRouterServicename());			
			// A null result from parse is treated as a malformed service name, and nothing is
			// cached.
			if (config == null) {
				logger.error(String.format("config error[url=%s]", attr.getRouterServicename()));
				return new OutMessage(sys_code + ".config","routerServicename format error!");
			}
			this.cacheConfig.putIfAbsent(attr.getRouterServicename(), config);
		}

		
		try {
			// The "map" parameter is JSON turned into a String-keyed map; a failure here ends in
			// the catch below.
			Object msg = JsonUtil.buildNormalBinder().getJsonToMap(im.getParam("map"), String.class, Object.class);
			MessageParseService msgParser = (MessageParseService) SpringApplicationContextUtil.getBean(config.getMsgParseSrv());
			InvokeFuture future = getFuture();
			TransMsg tm = msgParser.pack(config.getRouterDire(), "REQ", msg, null);
			// A non-null error code from pack becomes the result code, and nothing is stored or
			// sent.
			if(tm.getErrCode()!=null){
				return new OutMessage(tm.getErrCode(), "pack message error");
			}			 
			CacheBean cb = new CacheBean();
			cb.setValue(msg);
			cb.setExpire(readTimeout);
			cb.setFuture(future);
			// Registered before the write, so the entry with its future already exists under the
			// token when the message goes out.
			BeanRepository.newInstance("CUPS").put(tm.getMsgToken(), cb);
			logger.info("[SemiDuplex]adapter send message:"+SecPrintUtil.toString(im)+",readTimeout:"+readTimeout);
			this.socketService.writeMessage(config.getRouterDire(), tm);
			// The value that completes the future is returned as is, including null.
			outMessage = (OutMessage)future.get(readTimeout);
		
			logger.info("[SemiDuplex]spend time:("+(System.currentTimeMillis()-s)+")adapter recv message:"+SecPrintUtil.toString(outMessage));
			return outMessage;
		}
		catch (Exception e) {
			logger.error("[SemiDuplex]send message error",e);
			return new OutMessage(sys_code + ".err","SemiDuplex send message error!");
		}
	}

	/**
	 * Subclasses may override this to supply another InvokeFuture; by default each call gets a new
	 * SyncInvokeFuture.
	 */
	protected InvokeFuture getFuture() {
		return new SyncInvokeFuture();
	}

	public SocketService getSocketService() {
		return socketService;
	}

	public void setSocketService(SocketService socketService) {
		this.socketService = socketService;
	}

	/**
	 * Both security hooks are no-ops here.
	 */
	@Override
	public void securityEncoder(InMessage message) {
		
	}

	@Override
	public void securityDecoder(OutMessage message, InMessage inMessage) {
		
	}
	
	
	
	
	
}

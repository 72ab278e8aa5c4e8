/*
 * Handles each message received on a short-lived connection by handing it to a thread pool. On a
 * pool thread, the task wraps the channel context and event in a ProxyContext and passes it to
 * sendProxyMessage, inherited from the superclass. unpackMessage parses the raw ByteBuffer and
 * stores the result as the context's pack, or records an error code. makeProxyMessage calls the
 * API named by the pack's forward code, and writeMessage packs a "RES" reply from the outcome,
 * writes it and closes the channel. The ProxyContext carries state between these steps, while the
 * pool is shared by the handler and rebuilt by each init call.
 */
package com.talvibex.laser.service.esb.netty.comm.shortduplex;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.core.util.ApiInvokeUtil;
import com.talvibex.laser.service.esb.netty.comm.EventHandler;
import com.talvibex.laser.service.esb.netty.comm.Pooled;
import com.talvibex.laser.service.esb.netty.util.PropUtil;
import com.talvibex.laser.service.esb.netty.util.SocketUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.timeout.IdleStateEvent;

/**
 * 短连接的事件处理器类，收到的报文交给线程池处理
 * @ClassName: ShortDuplexEventHandler
 *
 */
public class ShortDuplexEventHandler extends RequestReplyExchangeSupport implements EventHandler,Pooled {
    private static final String SYS_CODE = "com.talvibex.laser.service.esb.netty.comm.shortduplex.ShortDuplexEventHandler";
	private static final long serialVersionUID = 5481966459187053361L;
	protected final OpenLogUtil logger=new OpenLogUtil(this.getClass());
	/**
	 * Created by init from the constructor and replaced, after shutting down the old one, on each
	 * later init call.
	 */
	private ExecutorService pool ;
	public ShortDuplexConnection connection;
	
	/**
	 * Keys under which onReceived stores the channel context and event; unpackMessage and
	 * writeMessage read them back with the same keys.
	 */
	private static String PARAM_CTX ="ctx";
	private static String PARAM_E ="e";
	
	/**
	 * The connection is assigned before init so that init can read its pool settings from the
	 * connection's config.
	 */
	public ShortDuplexEventHandler(ShortDuplexConnection conn){
		
		this.connection=conn;
		this.init(conn.getConfig());
		PropUtil.filling(this);
	}
       
	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.esb.netty.comm.EventHandler#onConnectted(org.jboss.netty.channel.ChannelHandlerContext, org.jboss.netty.channel.ChannelStateEvent)
	 */
	@Override
	public void onConnectted(ChannelHandlerContext ctx, ChannelStateEvent e) {
		
		
	}
	
	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.esb.netty.comm.EventHandler#onDisconnectted(org.jboss.netty.channel.ChannelHandlerContext, org.jboss.netty.channel.ChannelStateEvent)
	 */
	@Override
	public void onDisconnectted(ChannelHandlerContext ctx, ChannelStateEvent e) {
		
		
	}
    
	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.esb.netty.comm.EventHandler#onReceived(org.jboss.netty.channel.ChannelHandlerContext, org.jboss.netty.channel.MessageEvent)
	 */
	@Override
	public void onReceived(ChannelHandlerContext ctx, MessageEvent e) {
		// Final copies let the anonymous task capture the context and event after this method
		// returns.
		final ChannelHandlerContext syncCtx = ctx;
		final MessageEvent syncE = e;
		
		// Taken on the calling thread before the task is queued, so the second log line includes
		// time spent waiting for a pool thread, while the first covers only the task's own run.
		final long currentall = System.currentTimeMillis();
		// With a SynchronousQueue and CallerRunsPolicy, once all threads up to the maximum are
		// busy the task runs on the calling thread itself instead of being rejected.
		this.pool.execute(new Runnable() {
			
			@Override
			public void run() {
				long current = System.currentTimeMillis();
				ProxyContext proxyContext = new ProxyContext();
				proxyContext.paramsPut(PARAM_CTX, syncCtx);
				proxyContext.paramsPut(PARAM_E, syncE);
				ShortDuplexEventHandler.this.sendProxyMessage(proxyContext);
				logger.info("[ShortDuplex]onreceive spend time:"+(System.currentTimeMillis()-current));
				logger.info("[ShortDuplex-all]onreceive spend time:"+(System.currentTimeMillis()-currentall));
			}
		});
	}
	
	/**
	 * Returns false only when packing the reply throws, so the caller can retry or close; a null
	 * respMap closes the channel with no reply and returns true, and a failed write is logged but
	 * still returns true.
	 */
	private boolean packErrMsg(MessageParseService parser,String dire,Map<String,Object> respMap,String respCode,Channel ch){
		if(respMap==null){
			SocketUtil.close(ch);
			return true;
		}
		TransMsg emsg=null;
		try {
			emsg=parser.pack(dire, "RES", respMap, respCode);
		} catch (Exception ex1) {
			logger.error("[ShortDuplex]pack ex msg throw ex1", ex1);
			return false;
		}
		try {
			// The CLOSE listener closes the channel once the write completes, so each connection
			// carries one reply.
			ch.write(emsg.getBody())
	        .addListener(ChannelFutureListener.CLOSE);
		} catch (Exception ex1) {
			logger.error("[ShortDuplex]pack writeMessage msg throw ex1", ex1);
		}		
		return true;
	}
	
	/**
	 * Returns false when a prerequisite is missing or the parser returns null. It returns true
	 * when a message was parsed, even one carrying an error, in which case outMessage holds the
	 * error code and body and no pack is set.
	 */
	public boolean unpackMessage(ProxyContext proxyContext) {
		if(null==proxyContext) return false;
		OutMessage outMessage = proxyContext.getOutMessage();
		if(null==outMessage){
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
        
		MessageEvent e = (MessageEvent) proxyContext.paramsGet(PARAM_E);
		ChannelHandlerContext ctx = (ChannelHandlerContext) proxyContext.paramsGet(PARAM_CTX);
	
		// Returns false without closing the channel, unlike the null-unpack path below.
		if (null==this.connection||null==e||null==this.connection.getConfig()||null==ctx||null==ctx.getChannel()) {
		
			return false;
		}
		MessageParseService parser=this.connection.getConfigBean().getMessageParser();
		if (null == parser) return false;
		String dire=this.connection.getConfig().getRouterDire();
		proxyContext.setRouterDire(dire);
	    // The decoders in this package emit ByteBuffer frames, which is what this cast expects.
	    ByteBuffer bb = (ByteBuffer) e.getMessage();
	    TransMsg msg=parser.unpack(dire,bb);
	    if (msg == null){
	    	logger.warn("[ShortDuplex]unpack msg return null,msg:"+msg);
	    	SocketUtil.close(ctx.getChannel());
			// "96" is also the code used below for a blank forward API code and by writeMessage's
			// second packing attempt.
			outMessage.setErrorCode("96");
	    	return false;
		}else{

			if(msg.getErrCode()!=null){
				logger.info("[ShortDuplex]unpack msg unsucess,msg:"+msg);
				outMessage.setErrorCode(msg.getErrCode());
				outMessage.setReObj(msg.getBody());
				return true;
			}
		}
	    // Without a forward API code no pack is set, so makeProxyMessage does nothing for this
	    // message.
	    if(StringUtils.isBlank(msg.getFwdApiCode())){
			logger.info("[ShortDuplex]fwdApiCode is null,msg:"+msg);
			outMessage.setErrorCode("96");
			outMessage.setReObj(msg.getBody());
			return true;
		}else{
			// The only path that stores the parsed message as the pack used by makeProxyMessage
			// and writeMessage.
			proxyContext.setPack(msg);
			return true;
		}
	}
    
	/**
	 * Does nothing unless unpackMessage stored a pack; the API result goes into the context's
	 * proxy message.
	 */
	public void makeProxyMessage(ProxyContext proxyContext) {
		if(null!=proxyContext&&null!=proxyContext.getPack()){
			TransMsg msg=(TransMsg)proxyContext.getPack();
			proxyContext.setProxyMessage(ApiInvokeUtil.invoke(msg.getFwdApiCode(), msg.getBody(), msg.getRouterDire()));
		}
		
	}
	
	
	/**
	 * Returns false when the context, its outMessage, the config, or the channel is missing, or
	 * when the parser is null. Otherwise it returns true whether or not a reply could be packed.
	 */
	public boolean writeMessage(ProxyContext proxyContext) {
		
				if(null!=proxyContext&&null!=proxyContext.getOutMessage()){
					OutMessage outMessage = proxyContext.getOutMessage();
					if(null==outMessage){
						outMessage = new OutMessage();
						proxyContext.setOutMessage(outMessage);
					}
					
					ChannelHandlerContext ctx = (ChannelHandlerContext) proxyContext.paramsGet(PARAM_CTX);
					if (null==this.connection||null==this.connection.getConfig()||null==ctx||null==ctx.getChannel()) {
						return false;
					}
					String dire=this.connection.getConfig().getRouterDire();
					MessageParseService parser=this.connection.getConfigBean().getMessageParser();
					// A missing parser closes the channel, since no reply can be packed.
					if (null == parser) {
						SocketUtil.close(ctx.getChannel());
						return false;
					}
					Object obj=outMessage.getReObj();
					TransMsg resMsg=null;
					Map<String,Object> respMap=null;
					// Defaults to the operation error code; the Map-only error branch below
					// replaces it with the plain error code.
					String respCode=outMessage.getOpErrorCode();
				
					boolean flag=true;
					if(outMessage.isOpSuccess()){//正常的返回
						// A non-null reObj that is not a Map must be a JSON String, which is
						// converted to a map.
						if(null!=obj&&!(obj instanceof Map)){
							respMap=(Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap((String) outMessage.getReObj(),
									String.class, Object.class);
						}else{
							respMap=(Map<String,Object>)obj;
						}
						
					}else{//错误情况返回
						// On failure with a parsed pack, the request body is sent back as the
						// response map. Without a pack, a Map reObj from unpackMessage's error
						// paths is used instead. Otherwise respMap stays null, and packErrMsg
						// closes the channel without a reply.
						if(null!=proxyContext.getPack()){//pack 解析报文后，需要返回的报文
							resMsg = (TransMsg)proxyContext.getPack();
							respMap=(Map<String,Object>)resMsg.getBody();	
						}else if(obj instanceof Map){
							respMap=(Map<String,Object>)obj;
							respCode=outMessage.getErrorCode();
						}
					}
					flag=packErrMsg(parser, dire, respMap, respCode, ctx.getChannel());
					// A second attempt runs only when packing threw, there is no operation error
					// code, and a pack exists; it re-packs the request body with code "96".
					if(!flag&&StringUtils.isBlank(outMessage.getOpErrorCode())&&null!=proxyContext.getPack()){
					   flag=packErrMsg(parser, dire, (Map<String,Object>)((TransMsg)proxyContext.getPack()).getBody(), "96", ctx.getChannel());
					}
					// If neither attempt produced a reply, the channel is closed so the peer is
					// not left waiting.
					if(!flag){
						SocketUtil.close(ctx.getChannel());
					}
					
					return true;
			
				}
		 
		
		return false;
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.esb.netty.comm.EventHandler#onWriteComplete(org.jboss.netty.channel.ChannelHandlerContext, org.jboss.netty.channel.MessageEvent)
	 */
	@Override
	public void onWriteComplete(ChannelHandlerContext ctx, MessageEvent e) {
       
	}

	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.esb.netty.comm.EventHandler#onException(org.jboss.netty.channel.ChannelHandlerContext, java.lang.Throwable)
	 */
	@Override
	public void onException(ChannelHandlerContext ctx, Throwable ex) {
		ctx.getChannel().close();
	}

	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.esb.netty.comm.EventHandler#onIdle(org.jboss.netty.channel.ChannelHandlerContext, org.jboss.netty.handler.timeout.IdleStateEvent)
	 */
	@Override
	public void onIdle(ChannelHandlerContext ctx, IdleStateEvent e) {
		ctx.getChannel().close();
	}

	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.esb.netty.comm.Pooled#close()
	 */
	@Override
	public void close() {
		// shutdownNow interrupts running tasks; nothing is queued to discard, since the queue is a
		// SynchronousQueue.
		if (null != this.pool) {
	        try {
				this.pool.shutdownNow();
			} catch (Exception e) {
				logger.error("com.talvibex.laser.service.esb.netty.comm.shortduplex.ShortDuplexEventHandler.close 线程池关闭异常", e);
			}
	        logger.info("线程池关闭。", this.pool);
		}
	}

	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.esb.netty.comm.Pooled#init(com.talvibex.laser.service.esb.core.netty.SocketConfig)
	 */
	@Override
	public void init(SocketConfig cfg) {
		// Defaults are 70 core threads, 250 maximum and 30 seconds keep-alive, and each configured
		// value replaces its default only when non-null and at least 0. For example, core null,
		// max 100 and keep -1 give 70, 100 and 30. ThreadPoolExecutor throws
		// IllegalArgumentException when max is 0 or below core.
		int core = 70;
		int max = 250;
		int keep = 30;
		if (null != cfg) {
			core = null != cfg.getDefCorePoolSize() && cfg.getDefCorePoolSize() >= 0 ? cfg.getDefCorePoolSize() : 70;
			max = null != cfg.getDefMaximumPoolSize() && cfg.getDefMaximumPoolSize() >= 0 ? cfg.getDefMaximumPoolSize()
					: 250;
			keep = null != cfg.getDefKeepaLiveTime() && cfg.getDefKeepaLiveTime() >= 0 ? cfg.getDefKeepaLiveTime() : 30;
		}
		// Shuts down the previous pool before replacing it so that repeated init calls do not
		// leave its threads running.
		if(null!=this.pool)this.close();
		this.pool = new ThreadPoolExecutor(core, max, keep, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
				new ThreadPoolExecutor.CallerRunsPolicy());
		logger.info("线程池创建成功：", this.pool);

				
	}
 
}

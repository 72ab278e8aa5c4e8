/*
 * Runs one request-reply exchange for an endpoint subclass: sendProxyMessage unpacks input, builds
 * a proxy message, calls exchange, maps error codes and writes the result, and subclasses supply
 * the unpack, build and write steps. exchange drives an InvokeContext through numbered phases on
 * the injected routeRuleHandlerChain. The order is pre-phases "0" and "1", dispatch as phase "2"
 * through RequestDispatcher.send, post-phase "3", then return phase "4", which runs even after
 * failures. Each phase sets its name on the shared context before the chain runs. Request and
 * response monitoring events are sent around exchange when an invoke id is built.
 */
package com.talvibex.laser.service.esb.core.gateway;

import com.talvibex.laser.service.esb.core.endpoint.AbstractEndpoint;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.InvokeHandler;
import com.talvibex.laser.service.esb.core.handler.InvokeResult;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.monitor.MEventSender;
import com.talvibex.laser.service.esb.core.router.ExceptionManager;
import com.talvibex.laser.service.esb.core.router.InternalRouterImpl;
import com.talvibex.laser.service.esb.core.spring.Local;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 请求响应交互接口实现基类<br>
 * 定义了消息传递的严格流程,开始执行点为sendProxyMessage
 * <pre>
 *
        makeProxyMessage          exchange
pop------------------------>push--------------->InMessage(Invoke,OutMessage)
                                   | 
                                   |
                                   |
                                代理请求          
                            exchange(InMessage)                  
 * </pre>
 */
public abstract class RequestReplyExchangeSupport  extends AbstractEndpoint implements
		RequestReplyExchange {

	private static final long serialVersionUID = 1L;
	private static final String sys_code = "ecore.ESB.CORE.RequestReplyExchangeSupport";
	private static final SupperLogUtil logger = new SupperLogUtil(
			RequestReplyExchangeSupport.class);

	// 路由处理链(通过注入方式生成)
	@Autowired
	private InvokeHandler routeRuleHandlerChain;
	
	/**
	 * Used only when buildInvokeId returns non-null, to report the request before exchange and the
	 * response after it.
	 */
	@Autowired
	private MEventSender eventSenderProxy;
	
	// 调用预处理阶段
	private String[] prePhase = { "0", "1" };
	// 调用后处理阶段
	private String[] postPhase = { "3" };
	/**
	 * Runs in the finally block of exchange, so it sees every outcome, including pre-phase
	 * failures and caught exceptions.
	 */
	private String[] retPhase = { "4" };

	public OutMessage sendProxyMessage(ProxyContext proxyContext) {
		if(proxyContext!= null){
			logger.debug("ecore.ESB.CORE.RequestReplyExchangeSupport.sendProxyMessage.start", "api code:"+proxyContext.getApiCode());
		}
	
		long star=System.currentTimeMillis();
		// The empty reply goes on the context before unpacking, so the abstract steps can record
		// errors on it and the later isError checks read the same object.
		OutMessage outMessage = new OutMessage();
		proxyContext.setOutMessage(outMessage);
		ProxyMessage proxyMessage = null;
		// 解报文
		boolean flag = unpackMessage(proxyContext);
		// An unpack failure returns at once, skipping error-code mapping and writeMessage.
		if(!flag){
			outMessage.setErrorCode(sys_code + ".sendProxyMessage.unpackMessage");
			return outMessage;
		}
		logger.debug("ecore.ESB.CORE.RequestReplyExchangeSupport.sendProxyMessage.time1",System.currentTimeMillis()-star);
	
		 // 继续执行业务，此处需要进行错误判断，如果上一步出错了就不继续向下执行
		long star1=System.currentTimeMillis();
		// If unpacking succeeded but marked the reply as an error, building and exchange are
		// skipped, yet error mapping and writeMessage still run.
		if (!outMessage.isError()) {
			makeProxyMessage(proxyContext);
			logger.debug("ecore.ESB.CORE.RequestReplyExchangeSupport.sendProxyMessage.time2",System.currentTimeMillis()-star1);
	
			long star2=System.currentTimeMillis();
			// When the subclass clears the send flag, no exchange happens and the initial reply is
			// written and returned.
			if (proxyContext.isSendFlag()) {
				proxyMessage = proxyContext.getProxyMessage();
				if (!outMessage.isError() && null == proxyMessage) {
					outMessage.setErrorCode(sys_code + ".sendProxyMessage.null");
				}
				if (!outMessage.isError()) {
					// push: the id of this call (buildInvokeId) and its request event; pop: its response event
					InvokeId invokeId = buildInvokeId(proxyContext);
					if (null != invokeId) {
						proxyMessage.setInvokeId(invokeId);
						eventSenderProxy.sendRequest(invokeId.peek(), InMessage.make(proxyMessage), false);
					}
					outMessage = exchange(proxyMessage);
					if (null != invokeId)
						eventSenderProxy.sendResponse(invokeId.pop(), InMessage.make(proxyMessage), outMessage, false);
					// exchange returns a new OutMessage, so the context is updated for
					// writeMessage to see it.
					proxyContext.setOutMessage(outMessage);
				}
			}
			logger.debug("ecore.ESB.CORE.RequestReplyExchangeSupport.sendProxyMessage.time3",System.currentTimeMillis()-star2);
	
		}
	
		// 设置错误信息,这里设置错误信息未受到其他错误的限制
		long star3=System.currentTimeMillis();
		// proxyMessage is still null when nothing was sent, and then makeSysErrorCode does
		// nothing.
		makeSysErrorCode(outMessage, proxyMessage);
		logger.debug("ecore.ESB.CORE.RequestReplyExchangeSupport.sendProxyMessage.time4",System.currentTimeMillis()-star3);
	
	
		long star4=System.currentTimeMillis();
		writeMessage(proxyContext);
		logger.debug("ecore.ESB.CORE.RequestReplyExchangeSupport.sendProxyMessage.time5",System.currentTimeMillis()-star4);
	
		logger.debug("ecore.ESB.CORE.RequestReplyExchangeSupport.sendProxyMessage.end", "api code:"+proxyContext.getApiCode());
		return outMessage;

	}

	/**
	 * 解包，根据输入数据内容（例如WebServletInputStream）解包。<br>
	 * 错误时，向proxyContext填充错误信息
	 * 
	 * @param proxyContext
	 */
	public abstract boolean unpackMessage(ProxyContext proxyContext);

	/**
	 * 构建proxyMessage，并向proxyContext填充proxyMessage对象
	 * 
	 * @param proxyContext
	 */
	public abstract void makeProxyMessage(ProxyContext proxyContext);

	/**
	 * 输出，根据输入数据内容（例如WebServletInputStream）输出处理结果。<br>
	 * 错误时，向proxyContext填充错误信息
	 * 
	 * @param proxyContext
	 */
	public abstract boolean writeMessage(ProxyContext proxyContext);

	/**
	 * 构建本次执行初始ID
	 * 
	 * @param proxyContext
	 */
	protected InvokeId buildInvokeId(ProxyContext proxyContext) {
		// Builds a new id from the concrete endpoint class on each call, and it is never null
		// here; a subclass returning null turns off the monitoring events.
		InvokeId invokeId = new InvokeId(getClass());
		return invokeId;
	}

	protected void clearInvokeId() {
		Local.clear();
		return;
	}

	/**
	 * 执行proxyMessage交互
	 */
	@Override
	public OutMessage exchange(ProxyMessage proxyMessage) {
		if (null == proxyMessage) {
			return new OutMessage(sys_code + ".proxyMessage","");
		}
		InvokeContext context = RequestDispatcher.make(proxyMessage);
		if (null == context) {
			return new OutMessage(sys_code + ".context","");
		}
		OutMessage outMessage = null;
		try {
			long star = System.currentTimeMillis();
			// 1执行预处理阶段
			outMessage = process(context, prePhase, null);
			// 流程正常时继续执行后续阶段
			if (outMessage == null) {
			logger.debug(sys_code + ".exchange.1",System.currentTimeMillis()-star);
	
			 // 2执行调用阶段
			long star1=System.currentTimeMillis();
			outMessage = dispatch(context);
			logger.debug(sys_code + ".exchange.2",System.currentTimeMillis()-star1);
	
	
			//  3执行后处理阶段
			long star2=System.currentTimeMillis();
			// A post-phase failure replaces the dispatch reply; success keeps it.
			OutMessage outMsg = process(context, postPhase, outMessage);
			if (outMsg != null) {
				outMessage =outMsg;
			}
			logger.debug(sys_code + ".exchange.3",System.currentTimeMillis()-star2);
			}
	
		} catch (SupperApiException biz) {
			outMessage = new OutMessage( biz.getErrCode(), biz.getMessage());
			logger.error("throw biz ex,apiKey:" + context.getApiKey(), biz);
		} catch (SupperSysException sysex) {
			outMessage = new OutMessage( sysex.getErrCode(), sysex.getMessage());
			logger.error("throw sys ex,apiKey:" + context.getApiKey(), sysex);
		} catch (Exception e) {
			outMessage = new OutMessage( sys_code + ".e",  e.getMessage());
			logger.error("throw ex,apiKey:" + context.getApiKey(), e);
		}finally{
			//  4执行返回处理阶段
			try {
			long star3=System.currentTimeMillis();
			makeSysErrorCode(outMessage, context.getInMessage());
			OutMessage outMsg = process(context, retPhase, outMessage);
			if (outMsg != null) {
				outMessage =outMsg;
			}
			logger.debug(sys_code + ".exchange.4",System.currentTimeMillis()-star3);
			} catch (Exception e) {
				logger.error("return throw ex,apiKey:" + context.getApiKey(), e);
				// An error in the return phase is thrown as SupperSysException, and the reply
				// built so far is not returned.
				throw new SupperSysException(e);
			}
		}
		return outMessage;
	}

	
	/**
	 * Does nothing unless both arguments are non-null; otherwise both go to the NEED_HANDLER
	 * exception manager.
	 */
	private void makeSysErrorCode(OutMessage outMessage, ProxyMessage inMessage) {
		if(null != outMessage && null != inMessage){
			ExceptionManager em = ExceptionManager.getInstance(ExceptionManager.ExceptionHandleType.NEED_HANDLER);
			em.executeException(inMessage, outMessage);
		}
	}

	/**
	 * 阶段处理
	 * 
	 * @param context
	 * @param phases
	 * @param outMessage
	 * @return 非正常处理返回结果
	 * @throws Exception
	 */
	protected OutMessage process(InvokeContext context, String[] phases,OutMessage outMessage) throws Exception {
		// The reply is stored on the context only when one is given, so post and return phases see
		// the dispatch result. Each phase runs the same chain; a null result counts as success,
		// and the first failure returns a new reply and skips the remaining phases. For example,
		// phases {"0","1"} with "0" failing never runs "1". Returns null when every phase passes.
		if(outMessage!= null){
			context.setOutMessage(outMessage);
		}
		InvokeResult vr;
		long star=System.currentTimeMillis();
		logger.debug("RequestReplyExchangeSupport", "process class = "+this.getClass());
		for (String phase : phases) {
			long star1=System.currentTimeMillis();
			context.setPhase(phase);
			vr = routeRuleHandlerChain.execute(context);
			logger.debug("process.time1",System.currentTimeMillis()-star1);
			if (vr != null && !vr.isSuccess()) {
				
				logger.info("invoke handler fail,phash:["+phase+"],apiKey:" + context.getApiKey() + ":"+  vr.getMessage());
				return new OutMessage( vr.getErrorCode(),  vr.getMessage());
			}
		}
		logger.debug("process.time",System.currentTimeMillis()-star);
		return null;
	}
	
	/**
	 * 检查阶段是否需要执行
	 * 
	 * @param phase
	 * @return false:执行
	 */
	private boolean checkPhaseIsExecute(InvokeContext context, String phase) {
		if ("1".equals(phase) && this.getClass().equals(InternalRouterImpl.class)) {
			return true;
		}
		return false;
	}

	/**
	 * 执行请求分派阶段处理过程
	 * 
	 * @param context
	 * @return
	 */
	protected OutMessage dispatch(InvokeContext context) {
		// Phase "2" marks the dispatch step, between the pre-phases and the post-phase, for any
		// handler reading the context.
		context.setPhase("2");
		return RequestDispatcher.send(context.getInMessage());
	}

	public InvokeHandler getRouteRuleHandlerChain() {
		return routeRuleHandlerChain;
	}

	public void setRouteRuleHandlerChain(InvokeHandler routeRuleHandlerChain) {
		this.routeRuleHandlerChain = routeRuleHandlerChain;
	}

	public String[] getPrePhase() {
		return prePhase;
	}

	/**
	 * The array is stored as given, so later changes to it alter the phases of later exchanges;
	 * the other phase setters behave the same way.
	 */
	public void setPrePhase(String[] prePhase) {
		this.prePhase = prePhase;
	}

	public String[] getPostPhase() {
		return postPhase;
	}

	public void setPostPhase(String[] postPhase) {
		this.postPhase = postPhase;
	}

	public String[] getRetPhase() {
		return retPhase;
	}

	public void setRetPhase(String[] retPhase) {
		this.retPhase = retPhase;
	}

	public MEventSender getEventSenderProxy() {
		return eventSenderProxy;
	}

	public void setEventSenderProxy(MEventSender eventSenderProxy) {
		this.eventSenderProxy = eventSenderProxy;
	}

	
}

/*
 * Lets code inside the service call another API by code and version without an external request.
 * The parameter map, tagged with method and version, is stored in a new ProxyContext under
 * PARAM_MAP and handed to sendProxyMessage from RequestReplyExchangeSupport. The unpackMessage
 * override turns that map into a String pack. makeProxyMessage wraps the pack in a ProxyMessage
 * carrying local system data and the local-test settings. inInvoke turns error codes and sub codes
 * in the reply into ApiException, and inAsyncInvoke runs the same call on a shared pool of 30
 * threads.
 */
package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Service;

@Service("internalRouter")
@Configuration
@EnableCaching
public class InternalRouterImpl extends RequestReplyExchangeSupport implements
		InternalRouter, MessageChannel {
	private static final String SYS_CODE = "InternalRouterImpl";
	private static final long serialVersionUID = -4380280208956724554L;
	
	private static final SupperLogUtil logger = new SupperLogUtil(
			InternalRouterImpl.class);

	private static final String sys_code = "ecore.ESB.CORE.internalRouter";
	
	/**
	 * This is the key under which the raw parameter map is kept in the ProxyContext params;
	 * unpackMessage reads it back.
	 */
	private static String PARAM_MAP = "paramMap";

	/**
	 * The pool is static, so every instance shares these 30 threads, and tasks beyond that wait in
	 * the pool's queue.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(30);
	/**
	 * The local-test settings come from Spring properties and default to off, an empty URL and
	 * httpTestInvokeService. They are copied into every ProxyMessage built or reused here.
	 */
	@Value("${spring.restTemp.test:false}")
	private boolean test = false;
	@Value("${spring.restTemp.testUrl:}")
	private String testUrl;
	@Value("${spring.restTemp.testChannelName:httpTestInvokeService}")
	private String testChannelName;

	@Override
	public Object inInvoke(String apiCode, Map<String, Object> paramMap) {
		// Defaults to version "1.0" and router direction "0".
		return inInvoke(apiCode, "1.0", "0", paramMap);
	}

	@Override
	public Object inInvoke(String apiCode, String version, String routerDire,
			Map<String, Object> paramMap) throws SupperApiException {
		OutMessage outMessage = inInvokeOutMessage(apiCode, version, routerDire,
				paramMap);
		// A missing reply, then a system error code, then a sub error code each end in
		// ApiException; only a reply with both codes blank returns its reObj.
		if (null == outMessage) {
			logger.error(sys_code, "：Internal Call fail outMessage is null = "
					+ apiCode);
			throw new ApiException(
					"InternalRouterImpl.inInvoke.e", "null");
		}
		if (StringUtils.isNotBlank(outMessage.getErrorCode())) {
			logger.error(sys_code + "：Internal Call Exception Sys Error Msg ("
					+ outMessage.getErrorCode() + "===" + outMessage.getMsg()
					+ ")=" + apiCode);
			throw new ApiException(
					outMessage.getErrorCode(), outMessage.getMsg());
		}
		if (StringUtils.isNotBlank(outMessage.getSubCode())) {
			logger.error(sys_code + "：Internal Call Exception Sub Error Msg ("
					+ outMessage.getSubCode() + "===" + outMessage.getSubMsg()
					+ ")=" + apiCode);
			throw new ApiException(
					outMessage.getSubCode(), outMessage.getSubMsg());
		}
		return outMessage.getReObj();
	}

	public OutMessage inInvokeOutMessage(String apiCode,
			Map<String, Object> paramMap) {
		return inInvokeOutMessage(apiCode, "1.0", "0", paramMap);
	}

	@Override
	public OutMessage inInvokeOutMessage(String apiCode, String version,
			String routerDire, Map<String, Object> paramMap)
			throws SupperApiException {
		ProxyContext proxyContext = new ProxyContext();
		// A null map is replaced; otherwise the caller's own map receives the method and version
		// keys, overwriting any it already had.
		if (null == paramMap)
			paramMap = new HashMap<String, Object>();
		paramMap.put("method", apiCode);
		paramMap.put("version", version);
		proxyContext.paramsPut(PARAM_MAP, paramMap);
		proxyContext.setRouterDire(routerDire);

		return sendProxyMessage(proxyContext);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean unpackMessage(ProxyContext proxyContext) {
		if (null == proxyContext)
			return false;
		Map<String, Object> paramMap = (Map<String, Object>) proxyContext
				.paramsGet(PARAM_MAP);
		// An empty or missing map returns true without setting a pack.
		if (MapUtil.isEmpty(paramMap))
			return true;
		Map<String, String> map = new HashMap<String, String>();
		// Null values are dropped and other values are stored as their String.valueOf text, so
		// Integer 5 becomes "5".
		for (String key : paramMap.keySet()) {
			Object obj = paramMap.get(key);
			if (null == obj)
				continue;
			if (obj instanceof String)
				map.put(key, obj.toString());
			else
				map.put(key, String.valueOf(obj));
		}
		proxyContext.setPack(map);
		return true;
	}

	@Override
	public void makeProxyMessage(final ProxyContext proxyContext) {
		if (null == proxyContext || null == proxyContext.getPack())
			return;
		// A ProxyMessage that is already present, as set by inInvokeInMessage, is reused, and only
		// its test settings are refreshed.
		if (null == proxyContext.getProxyMessage()) {
			ProxyMessage proxyMessage = new ProxyMessage();
			@SuppressWarnings("unchecked")
			Map<String, String> paramMap = (Map<String, String>) proxyContext
					.getPack();

			// A blank direction falls back to "0" before it is parsed as an int; a non-numeric
			// direction throws NumberFormatException.
			if (StringUtils.isBlank(proxyContext.getRouterDire()))
				proxyContext.setRouterDire("0");
			proxyMessage.setRouterDire(Integer.valueOf(proxyContext
					.getRouterDire()));

			// The caller and the bus are both this host, so the remote IP and the ESB IP are the
			// same local network address.
			SysMessage sysMessage = new SysMessage();
			//设置接入方
			sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_JAVA);
			//设置接入方IP
			sysMessage.setRemoteHostIp(OpenUtils.getLocalNetWorkIp());
			//设置我们自己的IP
			sysMessage.setEsbHostIp(sysMessage.getRemoteHostIp());
			proxyMessage.setSysMessage(sysMessage);
			proxyMessage.setAllParamMap(paramMap);
			proxyMessage.setLocalTest(test);
			proxyMessage.setLocalTestChannelName(testChannelName);
			proxyMessage.setLocalTestUrl(testUrl);
			proxyContext.setProxyMessage(proxyMessage);
		} else {
			proxyContext.getProxyMessage().setLocalTest(test);
			proxyContext.getProxyMessage().setLocalTestChannelName(
					testChannelName);
			proxyContext.getProxyMessage().setLocalTestUrl(testUrl);
		}
		return;
	}

	@Override
	public boolean writeMessage(ProxyContext proxyContext) {
		return true;
	}

	@Override
	public OutMessage inInvokeInMessage(InMessage inMessage)
			throws SupperApiException {
		ProxyContext proxyContext = new ProxyContext();
		// The incoming message itself becomes the ProxyMessage, so makeProxyMessage takes its
		// reuse branch. The message's int direction is turned into text for the context.
		proxyContext.setProxyMessage(inMessage);

		proxyContext.paramsPut(PARAM_MAP, inMessage.getAllParamMap());
		proxyContext.setRouterDire(inMessage.getRouterDire() + "");
		return sendProxyMessage(proxyContext);
	}

	@Override
	protected InvokeId buildInvokeId(ProxyContext proxyContext) {
		return null;
	}

	@Override
	protected void clearInvokeId() {
	}

	@Override
	public OutMessage send(InMessage inMessage) {
		return inInvokeInMessage(inMessage);
	}

	public OutMessage send(InMessage inMessage, long timeout) {

		return null;
	}

	public boolean invokeCheck(InMessage inMessage) {

		return false;
	}

	@Override
	public void inAsyncInvoke(final String apiCode, final String version,
			final String routerDire, final Map<String, Object> paramMap)
			throws SupperApiException {

		if (pool != null) {
			// The call runs on a pool thread and this method returns at once. The result is
			// discarded, and any ApiException from inInvoke stays on that thread instead of
			// reaching the caller. The caller's paramMap is written to on that thread when method
			// and version are added.
			pool.execute(new Runnable() {
				@Override
				public void run() {
					inInvoke(apiCode, version, routerDire, paramMap);
				};
			});
		}
	}
}

/*
 * Forwards an incoming message's parameters as a signed JSON POST and returns the raw reply.
 * channelSendMsg copies the parameters into a key-sorted map, puts method2's value under method,
 * drops charset and version, and adds a sign entry computed over what remains. It posts to the
 * invoke's router service name with the router's timeouts. The reply string becomes the result,
 * and any exception becomes an error result. The security hooks do nothing.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.Signed;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.TreeMap;

public class ElevatorJsonHttpInvokeService extends ProxyInvokeSupport{
	private static final String sys_code = "ahttp.adapter.http.ElevatorJsonHttpInvokeService";
	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {
		if (null == inMessage)
			return new OutMessage(sys_code + ".empty", "信息为空");
		OutMessage outMessage = new OutMessage();
		try {
			String rsp = null;
			Invoke invoke = inMessage.getInvoke();
			TreeMap<String, Object> requestMap = new TreeMap<String, Object>();
			// Edits below change only this copy, not the message's own parameter map.
			requestMap.putAll(inMessage.getAllParamMap());
			//方法名转换 用method2替换method字段
			if(requestMap.containsKey("method2"))
			{
				// method2 wins over any existing method, so method=a with method2=b sends
				// method=b.
				requestMap.put("method",requestMap.get("method2"));
				requestMap.remove("method2");
			}
			// Removed before signing, so these are neither signed nor sent.
			requestMap.remove("charset");
			requestMap.remove("version");
			//添加校验码
			String sign = Signed.getSignString(requestMap);
			// The signature is computed first, so it never covers its own entry.
			requestMap.put("sign",sign);
			logger.info(sys_code + ".mns call url:" + invoke.getRouterServiceName());
			rsp = WebUtils.doPostByJson(invoke.getRouterServiceName(), requestMap, invoke.getApiRouterProperty().getRouterConnecttimeout(),invoke.getApiRouterProperty().getRouterReadtimeout());
			logger.info(rsp);
			outMessage.setReObj(rsp);
		} catch (Exception e) {
			logger.error(sys_code, e);
			// The call does not throw. The caller sees a code ending in .ex, and no reply object
			// is set.
			outMessage.setErrorCode(sys_code + ".ex");
			outMessage.setMsg("调用异常");
		}
		return outMessage;
	}
	@Override
	public void securityEncoder(InMessage inMessage) {

	}
	@Override
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

	}
	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		super.handleInvokeId(inMessage, outMessage);
	}
}

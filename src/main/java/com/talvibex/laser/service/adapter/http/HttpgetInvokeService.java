/*
 * Sends an ESB invoke as an HTTP GET to the invoke's router service name and returns the raw
 * response text as the result. The invoke parameters are signed before sending. A reply that is a
 * JSON object has its sign checked, and the message level it reports is copied back.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Map;

/**
 * ESB-单应用HTTP发送适配器
 * 服务调用支持
 * 外部是HTTP的接口，把INVOKE转成调用
 */
public class HttpgetInvokeService extends ProxyInvokeSupport {
	private final static String sys_code = "ahttp.adapter.http.HttpInvoke";

	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {
		if (null == inMessage) {
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		OutMessage outMessage = new OutMessage();
		try {
			String rsp = null;
			Invoke invoke = inMessage.getInvoke();
			// The invoke-id parameters are added to this map, the one the GET request uses.
			Map<String, String> params = invoke.getParams();

			//把invokeId同步到请求参数
			InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);

			logger.debug(sys_code, "http request url:" + invoke.getRouterServiceName());
			logger.debug(sys_code, "http request params:" + params);
			rsp = WebUtils.doGet(invoke.getRouterServiceName(), params);
			logger.debug(sys_code, "http rsp:" + rsp);
			// The raw response string is stored unparsed; securityDecoder and handleInvokeId parse
			// it later only when it is a JSON object.
			outMessage.setReObj(rsp);
		} catch (Exception e) {
			logger.error(sys_code,
					"调用异常,url:" + inMessage.getInvoke().getRouterServiceName()
							+ ",param" + inMessage.getInvoke().getParams(),
					e);
			// Any failure, including a failed GET, leaves no result and the ".ex" error code.
			outMessage.setErrorCode(sys_code + ".ex");
			outMessage.setMsg("调用异常");
		}

		return outMessage;
	}

	@Override
	public void securityEncoder(InMessage inMessage) {
		// The sign is computed over the same parameter map that channelSendMsg later sends.
		Map<String, String> params = inMessage.getInvoke().getParams();
		//如果本身就是空，下面的处理就不需要了
		if (MapUtil.isEmpty(params)) {
			return;
		}
		String plainText = AuthUtil.getSignCheckContentV1(params);
		String sign = AuthUtil.sendAuth(inMessage, plainText);
		inMessage.getInvoke().setSign(sign);

	}

	@Override
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

		if (outMessage == null || inMessage == null) {
			return;
		}
		Map<String, String> resultMap = null;
		if(outMessage.getReObj() == null){
			return;
		}
		String resultJson = outMessage.getReObj().toString();
		//如果不是json的map结构，直接返回
		if(!StringUtils.isMapJson(resultJson)){
			return;
		}
		resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);

		if (MapUtil.isEmpty(resultMap)) {
			return;
		}
		String sign = resultMap.get("sign");
		if (StringUtils.isEmpty(sign)) {
			logger.error(sys_code, "securityDecoder sign is null");
			// A missing sign is accepted only when returnAuthCheck, given no plain text and no
			// sign, allows it. Otherwise the reply is cleared and ".sign" is set.
			if (!AuthUtil.returnAuthCheck(inMessage, null, null)) {
				outMessage.setReObj(null);
				outMessage.setErrorCode(sys_code + ".sign");
				outMessage.setMsg("返回签名为空");
			}
			return;
		}
		String plainText = AuthUtil.getSignCheckContentV1(resultMap);
		boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
		if (!checkFlag) {
			logger.error(sys_code, "validate sign fail plainTest " + plainText);
			// A failed check discards the result so callers never see unverified data, and ".sign"
			// is set.
			outMessage.setReObj(null);
			outMessage.setErrorCode(sys_code + ".sign");
			outMessage.setMsg("返回签名校验失败");
		}


	}

	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		//公共系统返回，如果不是adapter的，传递EsbReBean过来解析msgLevel
		Object reObject = outMessage.getReObj();
		if (reObject != null) {
			String objectJson = reObject.toString();
			if (StringUtils.isMapJson(objectJson)) {
				// The remote message level is copied into the local invoke id before the base
				// handling runs, so the base method sees the remote level.
				EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
				if (null != jrb && null != jrb.getInvokeId()) {
					int level = jrb.getInvokeId().getMsgLevel();
					inMessage.getInvokeId().setMsgLevel(level);
				}
			}
		}
		super.handleInvokeId(inMessage, outMessage);
	}
}

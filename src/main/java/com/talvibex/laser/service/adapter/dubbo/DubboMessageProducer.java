/*
 * Sends an InMessage to another application through a remote Dubbo DubboComService. It forces json
 * and UTF-8 parameters and clears the invoke id. It builds a URL string that is only logged and
 * defaults the tenant. It tags the call with the target application code so that
 * AppLocalStateRouter narrows the providers to that application. Failures become an error
 * OutMessage instead of an exception, and both security hooks do nothing.
 */
package com.talvibex.laser.service.adapter.dubbo;

import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.rest.dubboapi.service.DubboComService;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.MessageProducer;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.apache.dubbo.config.annotation.DubboReference;
import org.apache.dubbo.rpc.RpcContext;
import org.springframework.stereotype.Service;

@Service("dubboMessageProducer")
public class DubboMessageProducer extends ProxyInvokeSupport implements MessageProducer {
	/**
	 * Remote scope with injvm off always goes to a remote provider. The router parameter selects
	 * AppLocalStateRouterFactory by its NAME.
	 */
	@DubboReference(scope="remote",injvm=false,parameters = "router=appLocalStateRouter")
	DubboComService dubboComService;
	
	

	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {
		// A null message or a missing invoke returns null rather than an error message.
		if (null == inMessage || null == inMessage.getInvoke()) return null;

		inMessage.getAllParamMap().put("format", "json");
		inMessage.getAllParamMap().put("charset", "UTF-8");
		inMessage.setInvokeId(null);

		String url = "http://" + inMessage.getToRAppmanageIcode() + "/feignDirect/feign/post";

		String apiCode = (String) inMessage.getAllParamMap().get("method");
		url = url + "/" + apiCode;

		String tenantCode = (String) inMessage.getAllParamMap().get("tenantCode");
		// A blank or missing tenant falls back to "00000000".
		if (StringUtils.isBlank(tenantCode)) {
			tenantCode = "00000000";
		}

		url = url + "/" + tenantCode;
		long startime = System.currentTimeMillis();
		OutMessage outMessage = null;
		info("DubboMessageProducer.call.star", url );
		try {
			// 路由器按此附件选择目标应用的服务
			RpcContext.getClientAttachment().setAttachment("application",inMessage.getToRAppmanageIcode());
			// The client attachment is tied to the calling thread, so it must be set on this
			// thread just before this call.
			outMessage=	dubboComService.postUrl(apiCode,tenantCode, inMessage);
			long endtime = System.currentTimeMillis();
			info("DubboMessageProducer.call.time", url + "耗时【" + (endtime - startime) + "】");
			return outMessage;
		} catch (Exception e) {
			logger.error("DubboMessageProducer.call.e", e);
			// Any exception is logged and turned into an OutMessage built from "SERROR" and the
			// exception text.
			return new OutMessage("SERROR", e.toString());
		}
		
    }

	
	public static void main(String[] args) {
	}

	@Override
	public void securityEncoder(InMessage inMessage) {

	}

	@Override
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
	}

	@Override
	protected boolean isDispatchAdapter() {
		return true;
	}

}

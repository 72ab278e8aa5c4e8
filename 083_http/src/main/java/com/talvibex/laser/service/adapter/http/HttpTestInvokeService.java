/*
 * Sends an ESB invocation as a form POST to a local test address and turns the reply into an
 * OutMessage. channelSendMsg builds the URL and parameters, posts them through RequestUtils, and
 * maps the reply to a result or an error code. securityEncoder signs the invoke parameters.
 * handleInvokeId copies the message level from a JSON reply back onto the inbound message, then
 * hands over to the parent class.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p> Description: 外部接口调用服务 </p>
 *
 */
@Service("httpTestInvokeService")
public class HttpTestInvokeService extends ProxyInvokeSupport{

    /**
     * Prefix for log tags and error codes, e.g. "adapter.http.HttpTestInvokeService.ex".
     */
    private static final String sys_code = "adapter.http.HttpTestInvokeService";

    /**
     * Always reports this service to the parent support class as a dispatch adapter.
     */
    protected boolean isDispatchAdapter() {
        return true;
    }

    @Override
    public OutMessage channelSendMsg(InMessage inMessage) {
        // A null message or blank test URL returns the ".empty" error before any request is built.
        if (null == inMessage || StringUtils.isBlank(inMessage.getLocalTestUrl())) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();
        try {
            Invoke invoke = inMessage.getInvoke();
            if (null != invoke.getRetParam()) {
                logger.error(sys_code, "============http request fileParams:");
            }
            Map<String, String> params = inMessage.getAllParamMap();
            if (null == params) {
                params=new HashMap<String, String>();
            }
            // Invoke-id parameters are added before the fixed keys below, so method, version and
            // charset overwrite any entry with the same name.
            InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
            String url =inMessage.getLocalTestUrl()+"/feignIr/http/post/"+invoke.getApiProperty().getAppapiCode()+"/"+"00000000";
            params.put("method", invoke.getApiProperty().getAppapiCode());
            params.put("version", "1.0");
            params.put("charset", "utf-8");
            logger.info(sys_code, "http request url:"+url);
            logger.info(sys_code, "http request params:" + params.keySet());
            logger.info(sys_code, "http request paramsvalue:" + JsonUtil.buildNormalBinder().toJson(params));
            // The router charset only sets the Content-Type header; the "charset" parameter above
            // stays "utf-8" either way.
            String chart = invoke.getApiRouterProperty().getRouterCharset();
            if (StringUtils.isBlank(chart)) {
                chart = "utf-8";
            }
            Map<String,String> apiHeader=new HashMap<String, String>();
            apiHeader.put("Content-Type", "application/x-www-form-urlencoded;charset=" + chart);
            JsonReBean jrb = RequestUtils.postForEntity(url, params,apiHeader);
            logger.info(sys_code, "httptest rsp:" + JsonUtil.buildNormalBinder().toJson(jrb));
            // A successful reply stores its data object; a null reply gets the ".ex" code; a
            // failed reply passes through its own error code and message.
            if(null != jrb && jrb.isSuccess()) {
                outMessage.setReObj(jrb.getDataObj());
            }else if (null == jrb) {
                outMessage.setErrorCode(sys_code + ".ex");
                outMessage.setMsg("调用异常");
            }else{
                outMessage.setErrorCode(jrb.getErrorCode());
                outMessage.setMsg(jrb.getMsg());
            }
        } catch (Exception e) {
            // Any exception, including a missing invoke or API property, ends as ".ex" with the
            // same message as a null reply.
            logger.error(sys_code, e);
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");

        }
        return outMessage;
    }

    /**
     * One minute in milliseconds: 1000 * 60 = 60000.
     */
    public static final Long REGEDIT_OVER_TIME=1000*60L;//注册过期时间
    
	@Override
	public void securityEncoder(InMessage inMessage) {
		Map<String, String> params = inMessage.getInvoke().getParams();
		// Null or empty parameters skip signing, so the invoke keeps whatever sign it already had.
		if (MapUtil.isEmpty(params)) {
			return;
		}
		String plainText = AuthUtil.getSignCheckContentV1(params);
		//签名加密
		String sign = AuthUtil.sendAuth(inMessage, plainText);
		inMessage.getInvoke().setSign(sign);
	}

	/**
	 * Replies are not decoded or verified here.
	 */
	@Override
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
		
	}

	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        Object reObject = outMessage.getReObj();
        if (reObject != null) {
            String objectJson = reObject.toString();
            // Only map-shaped JSON is parsed; any other text goes straight to the parent call.
            if (StringUtils.isMapJson(objectJson)) {
                EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
                if (null!=jrb&& null!=jrb.getInvokeId()) {
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        // The parent runs in every case, after any level copy above.
        super.handleInvokeId(inMessage, outMessage);
	}


}

/*
 * Performs a two-step WeChat login over HTTP GET. It trades an authorization code for an access
 * token and openid at the routed URL, then fetches the user profile from the WeChat API, returning
 * the raw response text in an OutMessage. If either token value is missing the result is "-1", and
 * exceptions become an error code instead. Helper methods sign request parameters, check the sign
 * on JSON map responses, and copy a message level from the response before the parent's invoke-id
 * handling runs.
 */
package com.talvibex.laser.service.adapter.wechat;

import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.miniprogramservice.MiniProgramAddress;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 
* @Description: 微信登陆  http协议
* @ClassName: WechatInvokeService
*
 */
public class WechatInvokeService extends ProxyInvokeSupport{
	
	/**
	 * Prefix for the error codes built here (".empty", ".ex") and the tag passed to every log
	 * call.
	 */
	private static final String sys_code = "http.adapter.wechat.WechatInvoke";

	/**
	 * Returns an OutMessage whose reObj holds either the user-info response, "-1" when the token
	 * step gave no usable token, or an error code when any step throws.
	 */
	public OutMessage channelSendMsg(InMessage inMessage) {
		if (null == inMessage) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }

        OutMessage outMessage = new OutMessage();
        try {
        	 String rsp = null;
             Invoke invoke = inMessage.getInvoke();
            
             Map<String, String> params = invoke.getParams();

             //执行所需的前置条件
             InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);

            // The routed service name is the base of the token-exchange request, and the query
            // string is appended to it directly.
            String url = invoke.getRouterServiceName();

            //微信登录
            url = url+"?appid="+encodeParam(params.get("appid"))+"&secret="+encodeParam(params.get("secret"))+"&code="+encodeParam(params.get("code"))+"&grant_type=authorization_code";
            rsp = sendGet(url);
            // Both values come from the same token response, so a response lacking either one
            // skips the user-info call.
            String access_token= String.valueOf(JSONObject.json2object(rsp).get("access_token")) ;
            String openid= String.valueOf(JSONObject.json2object(rsp).get("openid")) ;
            // String.valueOf turns a missing value into "null"
            if(!"null".equals(access_token)&&!"null".equals(openid)) {
            	 // The profile request goes to the configured WeChat API base, not to the routed
            	 // URL used for the token exchange.
            	 url = MiniProgramAddress.weixinApiUrl + "/sns/userinfo?access_token="+encodeParam(access_token)+"&openid="+encodeParam(openid);
            	 //获取用户信息
            	 rsp = sendGet(url);
            }else {
            	 // The "-1" marker is placed in reObj with no error code set, so callers must
            	 // check the text itself.
            	 rsp = "-1";
            }
           
          logger.debug(sys_code, "http rsp:" + rsp);
          outMessage.setReObj(rsp);
        } catch (Exception e) {
            // Only parameter names are logged, so values such as the secret and code do not reach
            // the log.
            logger.error(sys_code, "调用异常,url:" + inMessage.getInvoke().getRouterServiceName() + ",param" + (null == inMessage.getInvoke().getParams() ? null : inMessage.getInvoke().getParams().keySet()), e);

            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        }
        return outMessage;
	}

	/**
	 * String.valueOf turns a missing value into the text "null", which is then sent, e.g.
	 * "code=null".
	 */
	private static String encodeParam(Object value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
	
	 // 发送GET请求，url为要发送请求的地址
    private String sendGet(String url) throws Exception {
    	// Lines are joined with no separator, so a body read as "{" and "}" becomes "{}".
    	String result = "";
        BufferedReader in = null;
        URL realUrl = new URL(url);
        // 打开和URL之间的连接
        URLConnection conn = realUrl.openConnection();
        // 设置通用的请求属性
        conn.setRequestProperty("accept", "*/*");
        conn.setRequestProperty("connection", "Keep-Alive");
        conn.setRequestProperty("user-agent",
                "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");

        conn.connect();

        // 定义BufferedReader输入流来读取URL的响应
        in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        // The reader is closed in finally even when a read fails; an exception while connecting
        // propagates to channelSendMsg's catch.
        try {
            String line;
            while ((line = in.readLine()) != null) {
            	result += line;
            }
        } finally {
            in.close();
        }
        
        return result;
    }
	
	/**
     * 签名
     *
     * @param inMessage
     */
    public void securityEncoder(InMessage inMessage) {
        // Without parameters there is nothing to sign, so the invoke keeps no sign.
        Map<String, String> params = inMessage.getInvoke().getParams();
        if (MapUtil.isEmpty(params)) {
            return;
        }

        // The sign covers the content AuthUtil builds from the full parameter map.
        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage, plainText);

        inMessage.getInvoke().setSign(sign);
    }

    
    /**
     * 返回签名
     *
     * @param outMessage
     * @param inMessage
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        if (null == outMessage || null == inMessage) {
            return;
        }
        if (null == outMessage.getReObj()) {
            return;
        }

        String resultJson = outMessage.getReObj().toString();
        if (!StringUtils.isMapJson(resultJson)) {
            return;
        }
        // The response is bound to a String-to-String map so its sign field and the other fields
        // can feed the same content builder used when signing requests.
        Map<String,String> resultMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(resultJson,String.class,String.class);
        if (MapUtil.isEmpty(resultMap)) {
            return;
        }

        String sign = resultMap.get("sign");
        if (StringUtils.isEmpty(sign)) {
            logger.error(sys_code, "securityDecoder sign is null");
            return;
        }

        String plainText = AuthUtil.getSignCheckContentV1(resultMap);

        // A failed check is only logged; the OutMessage is returned to the caller unchanged.
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);

        if (!checkFlag) {
            logger.error(sys_code, "validate sign fail plainTest " + plainText);
        }
    }
    
    
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        Object reObject = outMessage.getReObj();
        if (null != reObject) {
            String objectJson = reObject.toString();
            if (StringUtils.isMapJson(objectJson)) {
                // Only a JSON object response is bound to EsbReBean, so plain text such as "-1"
                // leaves the message level untouched.
                EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, new Class[]{String.class});
                if (null != jrb && null != jrb.getInvokeId()) {
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        // The parent handling runs in every case, after any level has been copied.
        super.handleInvokeId(inMessage, outMessage);
    }
    
}

/*
 * Sends a test invocation as a form-encoded HTTP POST to the message's local test URL and maps the
 * JSON reply onto an OutMessage. channelSendMsg builds the request parameters from the incoming
 * message and adds invoke-id, method, version and charset entries. It posts them using the
 * router's charset and timeouts, then turns the reply into a result or an error code.
 * securityEncoder signs the invoke's parameters, while securityDecoder does nothing.
 * handleInvokeId copies the message level from a JSON reply back onto the inbound invoke id before
 * delegating to the superclass.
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

@Service("httpTestInvokeService")
public class HttpTestInvokeService extends ProxyInvokeSupport {


    /**
     * Prefix for every error code this class sets (".empty", ".rsp", ".ex") and tag for its log
     * lines.
     */
    private static final String sys_code = "adapter.http.HttpTestInvokeService";

    public OutMessage channelSendMsg(InMessage inMessage) {
        // A blank local test URL is treated like an empty message, since no target can be built.
        if (null == inMessage||StringUtils.isBlank(inMessage.getLocalTestUrl())) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }

        OutMessage outMessage = new OutMessage();
        try {

            Invoke invoke = inMessage.getInvoke();

            if (null != invoke.getRetParam()) {
                logger.error(sys_code+".param", "============http request fileParams:");
            }

            Map<String, String> params = inMessage.getAllParamMap();

            // A null parameter map is replaced with an empty one so the puts below cannot fail.
            if (null == params) {
                params = new HashMap<String, String>();
            }

            InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);

            // The request goes to <test url>/feignIr/http/post/<api code>/00000000.
            String url = inMessage.getLocalTestUrl() + "/feignIr/http/post/" + invoke.getApiProperty().getAppapiCode() + "/" + "00000000";

            // These fixed keys are put after the invoke-id parameters, so they overwrite any
            // same-named entry already in the map.
            params.put("method", invoke.getApiProperty().getAppapiCode());
            params.put("version", "1.0");
            params.put("charset", "utf-8");

            logger.debug(sys_code, "http request url:"+url);
            logger.debug(sys_code, "http request params:"+params.keySet());
            logger.debug(sys_code, "http request paramsvalue:"+JsonUtil.buildNormalBinder().toJson(params));

            // A blank router charset falls back to utf-8 only in the content type; the raw,
            // possibly blank value is still passed as the separate charset argument.
            String chart = invoke.getApiRouterProperty().getRouterCharset();
            if (StringUtils.isBlank(chart)) {
                chart = "utf-8";
            }
            long startime = System.currentTimeMillis();
            String rsp = OkHttpUtil.httpPost(url, params, "application/x-www-form-urlencoded;charset=" + chart,
                    invoke.getApiRouterProperty().getRouterCharset(), invoke.getApiRouterProperty().getRouterConnecttimeout(), invoke.getApiRouterProperty().getRouterReadtimeout());

            long endtime = System.currentTimeMillis();

            logger.info("HttpTestInvokeService.url"+url, "耗时【"+(endtime-startime) +"】");

            // A blank reply sets neither a result nor an error code, so an empty OutMessage is
            // returned.
            if (StringUtils.isNotBlank(rsp)) {
                JsonReBean jrb = (JsonReBean) JsonUtil.buildNormalBinder().getJsonToObject(rsp, JsonReBean.class);
                // Three outcomes: a successful reply carries its data object, an unparseable reply
                // gets the ".rsp" code, and a failed reply passes its own code and message
                // through.
                if (null != jrb && jrb.isSuccess()) {
                    outMessage.setReObj(jrb.getDataObj());
                } else if (null == jrb) {
                    outMessage.setErrorCode(sys_code + ".rsp");
                    outMessage.setMsg("返回解析失败");
                } else {
                    outMessage.setErrorCode(jrb.getErrorCode());
                    outMessage.setMsg(jrb.getMsg());
                }
            }

        } catch (Exception e) {
            // Any failure, including a null invoke, API property or router property, is reported
            // with the ".ex" code instead of being thrown.
            logger.error(sys_code, e);
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        }
        return outMessage;
    }


    //默认心跳维持一分钟
    public static final Long REGEDIT_OVER_TIME = 60 * 1000L;

    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        // With no parameters there is nothing to sign, so any existing sign on the invoke is left
        // unchanged.
        if(MapUtil.isEmpty(params)){
            return;
        }

        // The signature is computed over the content string that AuthUtil derives from the
        // parameters, and is then stored on the invoke for the outgoing call.
        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage,plainText);
        inMessage.getInvoke().setSign(sign);
    }

    /**
     * Replies are not sign-checked in this variant.
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

    }

    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        // 记录响应报文的信息
        Object reObject = outMessage.getReObj();

        // Same level propagation as in the registered-instance adapter.
        if (reObject != null) {
            // The reply object is inspected through its string form, and only map-shaped JSON is
            // parsed.
            String objectJson = reObject.toString();
            //判断当前是不是返回JSON字符串
            if (StringUtils.isMapJson(objectJson)) {
                EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
                if (null != jrb && null != jrb.getInvokeId()) {
                    // The level is copied only when the reply carries an invoke id; otherwise the
                    // inbound level is kept.
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }

        }

        // The superclass handling runs in every case, after any level update.
        super.handleInvokeId(inMessage, outMessage);
    }

    /**
     * Always reports this adapter as a dispatch adapter.
     */
    protected boolean isDispatchAdapter() {
        return true;
    }
}

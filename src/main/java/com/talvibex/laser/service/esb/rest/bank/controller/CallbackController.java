/*
 * Receives bank callback POSTs and forwards them to an internal service. It merges the request
 * parameters, the optional raw body, and the scope and tenant path values into one map. That map
 * is serialized to JSON and passed under the single key "map" to the inherited
 * internalInvokeCallBack, selected by the api path value. Any failure during that call becomes a
 * JSON error reply with code "-1".
 */
package com.talvibex.laser.service.esb.rest.bank.controller;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.rest.bank.bean.HtmlJsonBean;
import com.talvibex.laser.service.esb.rest.controller.HtmlUtil;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/** 银行回调信息
 */
@Controller
@RequestMapping("/callback")
public class CallbackController extends BaseServiceImpl {
    /**
     * Used as the prefix of every log key written by this controller.
     */
    public static final String SYS_CODE = "CallbackController";
    private static final SupperLogUtil logger = new SupperLogUtil(CallbackController.class);


    /**执行入参接口
     *
     */
    @RequestMapping(value="/httpApi/post/{api}/{fchannelConfigScope}/{tenantCode}",method = RequestMethod.POST)
    @ResponseBody
    public String executeapi(HttpServletRequest request,
                             @PathVariable("api") String  api,
                             @PathVariable("fchannelConfigScope") String fchannelConfigScope,
                             @PathVariable("tenantCode") String tenantCode,
                             @RequestBody(required = false) String resStream) {
        // The body is optional, so resStream is null when the bank sends no content.
        return execl(request,api,fchannelConfigScope,tenantCode,resStream);
    }

    private String execl(HttpServletRequest request, String api, String fchannelConfigScope, String tenantCode, String resStream) {
        // The three puts that follow overwrite any request parameter with the same key, so the
        // body and path values always win.
        Map<String, Object> pmap=HtmlUtil.getParameterMap(request);
        pmap.put("resStream", resStream);
        pmap.put(HttpUtil.BANK_SCOPE, fchannelConfigScope);
        pmap.put(HttpUtil.BANK_TENANTCODE, tenantCode);
        // The callee receives one JSON string under "map" rather than the individual entries.
        Map<String, Object> param = new HashMap<>();
        String json = JsonUtil.buildNormalBinder().toJson(pmap);
        param.put("map", json);
        // Logged before the call so the payload is recorded even if the invocation fails.
        logger.info(SYS_CODE + ".execl.map", json);
        // Only the internal call is guarded, so errors while building the map propagate to the
        // framework instead.
        try {
            // 内部调用
            return internalInvokeCallBack(api, param, "5");
        } catch (Exception e) {
            logger.error(SYS_CODE + ".execl.e", e);
            // pmap is logged again next to the exception so the failing request can be traced.
            logger.error(SYS_CODE + ".execl.pmap", JsonUtil.buildNormalBinder().toJson(pmap));
            // The caller gets a normal string response carrying code "-1" rather than an HTTP
            // error status.
            return JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "网络异常"));
        }
    }
}

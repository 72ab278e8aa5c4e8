/*
 * Takes HTTP callbacks from bank and payment channels under /laserBank, where the path segments
 * give an icode, a channel code, an optional config scope, an optional API type or message type,
 * and a tenant code. Every GET and POST endpoint funnels into the nine-argument execl. That method
 * looks up a router direction for the icode in the cached HTTP connection servers and, for some
 * channels, rewrites the raw body. It then stores channel, scope, tenant, method, version and
 * message-type attributes on the request and hands it to the inherited invoke for dispatch.
 */
package com.talvibex.laser.service.esb.rest.bank.controller;

import com.talvibex.laser.service.esb.core.netty.ConnServerProperty;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.rest.controller.HttpSupper;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Http服务入口,适配http请求
 */
@Controller
@RequestMapping("/laserBank")
public class BankHttpController extends HttpSupper {

    private static final SupperLogUtil logger = new SupperLogUtil(BankHttpController.class);

    /**
     * Sentinel that injectionRouterDire returns whenever no direction can be resolved; execl
     * passes it on to invoke like any other direction.
     */
    private static final String ROUTER_ERROR = "-1";

    private static final long serialVersionUID = -3303989459344719626L;

    /**
     * Scope comes from the path; type and msgType stay null, so the method attribute falls back to
     * the default API name.
     */
    @RequestMapping(value = "/http/post/{icode}/{fchannelCode}/{fchannelConfigScope}/{tenantCode}", method = RequestMethod.POST)
    public void execute(HttpServletRequest request, HttpServletResponse response, @PathVariable("icode") String icode,
                              @PathVariable("fchannelCode") String fchannelCode,@PathVariable("fchannelConfigScope") String fchannelConfigScope,
                              @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
       execl(request,response,icode,fchannelCode,fchannelConfigScope,tenantCode,resStream);
    }

    /**
     * With no scope segment, the BANK_SCOPE attribute is set to an empty string rather than null.
     */
    @RequestMapping(value = "/http/post/{icode}/{fchannelCode}/{tenantCode}", method = RequestMethod.POST)
    public void execute(HttpServletRequest request, HttpServletResponse response, @PathVariable("icode") String icode,
                        @PathVariable("fchannelCode") String fchannelCode,
                        @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
        execl(request,response,icode,fchannelCode,"",tenantCode,resStream);
    }

    /**
     * The fourth path segment is the API type and replaces the default method attribute; Spring
     * binds by variable name, so the differing parameter order does not matter.
     */
    @RequestMapping(value = "/http/post/{icode}/{fchannelCode}/{fchannelConfigScope}/{type}/{tenantCode}", method = RequestMethod.POST)
    public void execute(HttpServletRequest request, HttpServletResponse response, @PathVariable("icode") String icode,
                        @PathVariable("fchannelCode") String fchannelCode, @PathVariable("type") String type, @PathVariable("fchannelConfigScope") String fchannelConfigScope,
                        @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
        execl(request,response,icode,fchannelCode,fchannelConfigScope,tenantCode,resStream,type,null);
    }

    /**
     * 标准网关http路由接口{msgType:指定应用自定义路由请求标识}
     *
     * @param request
     * @param response
     * @param icode
     * @param fchannelCode
     * @param msgType
     * @param fchannelConfigScope
     * @param tenantCode
     * @param resStream
     */
    @RequestMapping(value = "/httprouter/post/{icode}/{fchannelCode}/{fchannelConfigScope}/{msgType}/{tenantCode}", method = RequestMethod.POST)
    public void executeRouter(HttpServletRequest request, HttpServletResponse response, @PathVariable("icode") String icode,
                        @PathVariable("fchannelCode") String fchannelCode, @PathVariable("msgType") String msgType, @PathVariable("fchannelConfigScope") String fchannelConfigScope,
                        @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
        // Only this endpoint supplies a message type; type is null, so the default API name is
        // used.
        execl(request,response,icode,fchannelCode,fchannelConfigScope,tenantCode,resStream,null,msgType);
    }

    /**
     * 路由接口处理
     * @param request
     * @param response
     * @param icode
     * @param fchannelCode
     * @param fchannelConfigScope
     * @param tenantCode
     * @param resStream
     */
    private void execl(HttpServletRequest request, HttpServletResponse response, String icode, String fchannelCode, String fchannelConfigScope, String tenantCode, String resStream) {
        // Delegates with both type and msgType null.
        execl(request,response,icode,fchannelCode,fchannelConfigScope,tenantCode,resStream,null,null);
    }

    /**
     * 路由接口处理
     * @param request
     * @param response
     * @param icode
     * @param fchannelCode
     * @param fchannelConfigScope
     * @param tenantCode
     * @param resStream
     * @param type
     * @param msgType
     */
    private void execl(HttpServletRequest request, HttpServletResponse response, String icode, String fchannelCode, String fchannelConfigScope, String tenantCode, String resStream, String type, String msgType) {
        //自动获取路由方向
        String routerDire = injectionRouterDire(icode);
        // Logs the form parameters serialised as JSON plus the raw body; the type label prints
        // "null" when no type segment was given.
        logger.info("银行回调：["+type+"="+fchannelConfigScope+"]postData["+JsonUtil.buildNormalBinder().toJson(request.getParameterMap())+"]stream:["+resStream+"]");
        // The channel test is a substring match, so codes such as "jdduolabao" also enter here;
        // NotifyHandler then decides whether the body really changes. The resStream attribute is
        // set only on this branch.
        if(StringUtils.isNotBlank(resStream)&&(fchannelCode.indexOf("wechat")>-1||fchannelCode.indexOf("pingan")>-1||fchannelCode.indexOf("jd")>-1||fchannelCode.indexOf("wallet")>-1||fchannelCode.indexOf("ccbhsbpay")>-1)){
            request.setAttribute("resStream", NotifyHandler(request,fchannelCode,resStream));
        }
        // Holds null when the callback carries no such header.
        request.setAttribute("resHeader",  request.getHeader("x-pab-signature"));//一些支付平台会把签名信息放在header里面携带出来
        // For bank callbacks app_id is always forced to an empty string, whatever value the
        // request already carried.
        request.removeAttribute("app_id");
        request.setAttribute("app_id", "");
        request.setAttribute(HttpUtil.BANK_SCOPE,fchannelConfigScope);
        request.setAttribute(HttpUtil.BANK_CHANNELCODE, fchannelCode);
        request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
        // Example: POST /http/post/A/B/C/T yields this default method, while GET
        // /http/get/A/B/S/X/T yields method X.
        String api = "cmc.channelCall.bankChannelCallFormal";
        if (StringUtils.isNotBlank(type)) {
            api = type;
        }
        request.setAttribute("method", api);
        request.setAttribute("version", "1.0");
        // Null for every endpoint except the httprouter one.
        request.setAttribute(HttpUtil.BANK_MSGTYPE, msgType);
        // invoke is inherited from HttpSupper and receives the resolved direction, possibly "-1".
        invoke(request, response, routerDire);//注入数据并进行请求路由分发
    }

    /**
     * GET twin of the five-segment POST: the type segment overrides the method attribute.
     */
    @RequestMapping(value = "/http/get/{icode}/{fchannelCode}/{fchannelConfigScope}/{type}/{tenantCode}", method = RequestMethod.GET)
    public void get(HttpServletRequest request, HttpServletResponse response, @PathVariable("icode") String icode,
                    @PathVariable("fchannelCode") String fchannelCode, @PathVariable("type") String type, @PathVariable("fchannelConfigScope") String fchannelConfigScope,
                    @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
        execl(request,response,icode,fchannelCode,fchannelConfigScope,tenantCode,resStream,type,null);
    }

    /**
     * GET with an explicit scope and the default API name.
     */
    @RequestMapping(value = "/http/get/{icode}/{fchannelCode}/{fchannelConfigScope}/{tenantCode}", method = RequestMethod.GET)
    public void get(HttpServletRequest request, HttpServletResponse response, @PathVariable("icode") String icode,
                    @PathVariable("fchannelCode") String fchannelCode,
                    @PathVariable("fchannelConfigScope") String fchannelConfigScope,
                    @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
        execl(request,response,icode,fchannelCode,fchannelConfigScope,tenantCode,resStream);
    }

    /**
     * GET without a scope segment; the scope is passed on as an empty string.
     */
    @RequestMapping(value = "/http/get/{icode}/{fchannelCode}/{tenantCode}", method = RequestMethod.GET)
    public void get(HttpServletRequest request, HttpServletResponse response, @PathVariable("icode") String icode,
                    @PathVariable("fchannelCode") String fchannelCode,
                    @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
        execl(request,response,icode,fchannelCode,"",tenantCode,resStream);
    }


    /**
     * 根据设置的入口注入路由方向
     *
     * @return
     */
    private String injectionRouterDire(String icode) {
        // Returns the router direction of the first HTTP-type connection server whose connIcode
        // equals icode. For example, an entry with icode "bank01" and routerDire 2 gives "2". It
        // returns "-1" when icode is blank, the cache is empty, there is no HTTP list, nothing
        // matches, or the matching entry has a null direction.
        if (StringUtils.isBlank(icode))
            return ROUTER_ERROR;
        Map<String, List<ConnServerProperty>> cspMap = LocalCache.getConnServerMap();
        if (MapUtil.isEmpty(cspMap)) {
            return ROUTER_ERROR;
        }

        List<ConnServerProperty> cspList = cspMap.get(VfinOpenConstants.SERVER_TYPE_HTTP);
        if (ListUtil.isEmpty(cspList))
            return ROUTER_ERROR;
        // Only the first match counts; later entries with the same icode are never read.
        for (ConnServerProperty connServerProperty : cspList) {
            if (icode.equals(connServerProperty.getConnIcode())) {
                Integer routerDire = connServerProperty.getRouterDire();
                if (routerDire == null) {
                    return ROUTER_ERROR;
                }
                return routerDire.toString();
            }
        }
        return ROUTER_ERROR;
    }


    @Override
    public Set<String> getIgnoreKey() {
        Set<String> keys = new HashSet<String>();
        keys.add("app_id");
        keys.add("version");
        return keys;
    }


    /**
     * Applies to codes that contain "jd" but are not exactly "jdduolabao". For these it replaces
     * the body with JSON made of every request header plus the body's "encrypt" field; all other
     * body fields are dropped. Any other channel gets the body back unchanged.
     */
    private String NotifyHandler(HttpServletRequest request,String fChannelCode,String resStream) {
        if (fChannelCode.indexOf("jd") > -1 && !fChannelCode.equals("jdduolabao")) {
            Map<String, String> jdHeaders = new HashMap<String, String>();//业务中需要携带的请求头信息
            Enumeration<String> headerNames = request.getHeaderNames();
            while (headerNames.hasMoreElements()) {
                String key = headerNames.nextElement();
                // getHeader gives only the first value of a repeated header, so later values are
                // lost.
                String value = request.getHeader(key);
                jdHeaders.put(key, value);
            }
            // The body must be a JSON object with string values; parsing happens after the header
            // copy.
            Map<String, String> jsonToMap = JsonUtil.buildNonNullBinder().getJsonToMap(resStream, String.class, String.class);
            // Put after the headers, so a request header that is itself named "encrypt" is
            // overwritten by the body value.
            jdHeaders.put("encrypt", jsonToMap.get("encrypt"));//京东请求头中添加 加密后的body
            return JsonUtil.buildNonNullBinder().toJson(jdHeaders);
        } else {
            return resStream;
        }
    }

}

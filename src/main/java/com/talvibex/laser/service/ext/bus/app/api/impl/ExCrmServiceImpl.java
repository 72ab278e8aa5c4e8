/*
 * Receives order callbacks from the CRM side and turns delivery and after-sales notices into
 * internal engine calls. orderNotify, orderNotifyForSany and orderNotifySany differ mainly in how
 * the callback arrives. Each one checks method, module and token, turns the untyped params map
 * into a typed domain by writing it to JSON and reading it back, and then dispatches on method. A
 * delivery notice becomes a request to oc.contractEngine.sendContractNext and an after-sales
 * notice becomes one to oc.refundEngine.sendRefundNext, both sent through the inherited
 * internalInvoke. Exceptions from those calls are caught and reported as error maps.
 * sendOrderNotify and orderAfterSalesNotify only log their input and echo it back.
 */
package com.talvibex.laser.service.ext.bus.app.api.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.ext.bus.app.ComConstants;
import com.talvibex.laser.service.ext.bus.app.api.ExCrmService;
import com.talvibex.laser.service.ext.bus.app.domain.crm.OrderAfterSalesNotifyDomain;
import com.talvibex.laser.service.ext.bus.app.domain.crm.OrderNotifyDomain;
import com.talvibex.laser.service.ext.bus.app.domain.crm.SendOrderNotifyDomain;
import com.talvibex.laser.service.ext.bus.app.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.MapUtils;

/**
 * internalInvoke comes from OrderBaseService, and the two result-map helpers at the end of this
 * class build every reply.
 */
public class ExCrmServiceImpl extends OrderBaseService implements ExCrmService {
    private static final SupperLogUtil logger = new SupperLogUtil(ExCrmServiceImpl.class);
    /**
     * This fixed tenant code goes into every forwarded request and also forms part of the
     * tenant-specific setting key read in the after-sales branch.
     */
    private static final String TENANTCODE="591197526966321228";
    @Override
    public Map<String, Object> sendOrderNotify(SendOrderNotifyDomain sendOrderNotifyDomain) {
        if(null == sendOrderNotifyDomain){
            return makeErrorReturn(ComConstants.ERROR_CODE_01, "param is null");
        }
        // The error log level is used throughout this class for ordinary payload traces, not only
        // for failures.
        logger.error("sany.sendOrderNotify.sendOrderNotifyDomain", JsonUtil.buildNormalBinder().toJson(sendOrderNotifyDomain));
        return makeSuccessReturnMap(sendOrderNotifyDomain);
    }

    @Override
    public Map<String, Object> orderAfterSalesNotify(OrderAfterSalesNotifyDomain orderAfterSalesNotifyDomain) {
        if(null == orderAfterSalesNotifyDomain){
            return makeErrorReturn(ComConstants.ERROR_CODE_01, "param is null");
        }
        logger.error("sany.orderAfterSalesNotify.orderAfterSalesNotifyDomain", JsonUtil.buildNormalBinder().toJson(orderAfterSalesNotifyDomain));
        return makeSuccessReturnMap(orderAfterSalesNotifyDomain);
    }

    @Override
    public Map<String, Object> orderNotify(OrderNotifyDomain orderNotifyDomain) {
        // This log runs before the null check, so even a null payload leaves a trace.
        logger.error("sany.orderNotify.orderNotifyDomain", JSON.toJSONString(orderNotifyDomain));
        if(null == orderNotifyDomain){
            return makeErrorReturn(ComConstants.ERROR_CODE_01, "param is null");
        }
        JsonUtil jsonUtil = JsonUtil.buildNormalBinder();
        logger.error("sany.orderNotify.orderNotifyDomain", jsonUtil.toJson(orderNotifyDomain));
        String method = orderNotifyDomain.getMethod();
        String token = orderNotifyDomain.getToken();
        // method is checked first because it is dereferenced below; module is only required to be
        // non-blank and is not used afterwards.
        if(StringUtils.isBlank(method)||StringUtils.isBlank(orderNotifyDomain.getModule())){
            return makeErrorReturn(ComConstants.ERROR_CODE_02, "module or method does not exist");
        }
        // The token is only checked for blankness; its value is not checked here.
        if(StringUtils.isBlank(token)){
            return makeErrorReturn(ComConstants.ERROR_CODE_03, "token is null");
        }
        Map<String,Object> params = orderNotifyDomain.getParams();
        // Turning params into JSON and parsing that into SendOrderNotifyDomain or
        // OrderAfterSalesNotifyDomain is how the untyped map is bound to a typed object.
        String jsonParam = jsonUtil.toJson(params);
        if(method.equals(ComConstants.ORDER_METHOD_DELIVERY)){
            SendOrderNotifyDomain sendOrderNotifyDomain = jsonUtil.getJsonToObject(jsonParam, SendOrderNotifyDomain.class);
            logger.error("sany.orderNotify.sendOrderNotifyDomain", jsonUtil.toJson(sendOrderNotifyDomain));
            // A null result from the conversion stops the call with ERROR_CODE_16 before anything
            // is forwarded.
            if(sendOrderNotifyDomain == null){
                return makeErrorReturn(ComConstants.ERROR_CODE_16, "sendOrderNotifyDomain is null");
            }
            String apiCode = "oc.contractEngine.sendContractNext";
            Map<String,Object> paramMap = new HashMap<>();
            // Shipping details go in a nested map under the key "map": logistics company as
            // expressCode, logistics list as expressName and delivery id as packageBillno. The CRM
            // order id becomes contractBillcode.
            Map<String,Object> map = new HashMap<>();
            //物流公司
            map.put("expressCode" , sendOrderNotifyDomain.getLogisticsCompany());
            //物流单号
            map.put("expressName" , sendOrderNotifyDomain.getLogisticsList());
            //发货单号
            map.put("packageBillno" , sendOrderNotifyDomain.getDeliveryId());
            paramMap.put("contractBillcode", sendOrderNotifyDomain.getOrderId());
            paramMap.put("tenantCode",TENANTCODE);
            paramMap.put("map",map);
            try{
                internalInvoke(apiCode,paramMap);
            }catch (Exception e){
                logger.error("sany.orderNotify.Exception", e);
                return makeErrorReturn(ComConstants.ERROR_CODE_18, e.getMessage());
            }
        } else if(method.equals(ComConstants.ORDER_METHOD_AFTERSALES)){
            OrderAfterSalesNotifyDomain orderAfterSalesNotifyDomain = jsonUtil.getJsonToObject(jsonParam, OrderAfterSalesNotifyDomain.class);
            logger.error("sany.orderNotify.orderAfterSalesNotifyDomain", jsonUtil.toJson(orderAfterSalesNotifyDomain));
            if(orderAfterSalesNotifyDomain == null){
                return makeErrorReturn(ComConstants.ERROR_CODE_16, "orderAfterSalesNotifyDomain is null");
            }
            // The refund-audit setting is read from the DdFalgSetting-key map under
            // "<tenant>-refund-refund_audit_sys", for example
            // 591197526966321228-refund-refund_audit_sys. If that value is blank, the
            // 00000000-refund-refund_audit_sys entry is used instead.
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key",TENANTCODE+"-"+"refund"+"-"+"refund_audit_sys");
            if(StringUtils.isBlank(httpPath)){
                httpPath = SupDisUtil.getMap("DdFalgSetting-key","00000000-"+"refund"+"-"+"refund_audit_sys");
            }
            String apiCode = "oc.refundEngine.sendRefundNext";

            Map<String,Object> paramMap = new HashMap<>();
            // The refund request carries only the after-sales number as refundCode, plus the
            // tenant code.
            paramMap.put("refundCode", orderAfterSalesNotifyDomain.getAftersalesBn());
            paramMap.put("tenantCode", TENANTCODE);
            try{
                if(StringUtils.isBlank(httpPath) || Objects.equals(httpPath, "1")){
                    internalInvoke(apiCode,paramMap);
                }
                internalInvoke(apiCode,paramMap);
            }catch (Exception e){
                logger.error("sany.orderNotify.Exception", e);
                return makeErrorReturn(ComConstants.ERROR_CODE_23, e.getMessage());
            }
        }
        // This is reached after a successful forward or when method matched neither branch, and
        // the whole envelope is echoed as dataObj.
        return makeSuccessReturnMap(orderNotifyDomain);
    }

    @Override
    public Map<String, Object> orderNotifyForSany(String orderNotifyStr) {
        logger.error("sany.orderNotify.orderNotifyStr", orderNotifyStr);
        // A null, empty or whitespace-only string is rejected before parsing.
        if(StringUtils.isBlank(orderNotifyStr)){
            return makeErrorReturn(ComConstants.ERROR_CODE_01, "param is null");
        }
        JsonUtil jsonUtil = JsonUtil.buildNormalBinder();
        OrderNotifyDomain orderNotifyDomain = jsonUtil.getJsonToObject(orderNotifyStr, OrderNotifyDomain.class);
        logger.error("sany.orderNotify.orderNotifyDomain", jsonUtil.toJson(orderNotifyDomain));
        // This covers the case where the string parses to nothing, reporting it with the same code
        // as a blank input.
        if(orderNotifyDomain == null){
            return makeErrorReturn(ComConstants.ERROR_CODE_01, "param is null");
        }
        String method = orderNotifyDomain.getMethod();
        String token = orderNotifyDomain.getToken();
        if(StringUtils.isBlank(method)||StringUtils.isBlank(orderNotifyDomain.getModule())){
            return makeErrorReturn(ComConstants.ERROR_CODE_02, "module or method does not exist");
        }
        if(StringUtils.isBlank(token)){
            return makeErrorReturn(ComConstants.ERROR_CODE_03, "token is null");
        }
        Map<String,Object> params = orderNotifyDomain.getParams();
        String jsonParam = jsonUtil.toJson(params);
        if(method.equals(ComConstants.ORDER_METHOD_DELIVERY)){
            SendOrderNotifyDomain sendOrderNotifyDomain = jsonUtil.getJsonToObject(jsonParam, SendOrderNotifyDomain.class);
            logger.error("sany.orderNotify.sendOrderNotifyDomain", jsonUtil.toJson(sendOrderNotifyDomain));
            if(sendOrderNotifyDomain == null){
                return makeErrorReturn(ComConstants.ERROR_CODE_16, "sendOrderNotifyDomain is null");
            }
            String apiCode = "oc.contractEngine.sendContractNext";
            Map<String,Object> paramMap = new HashMap<>();
            Map<String,Object> map = new HashMap<>();
            //物流公司
            map.put("expressCode" , sendOrderNotifyDomain.getLogisticsCompany());
            //物流单号
            map.put("expressName" , sendOrderNotifyDomain.getLogisticsList());
            //发货单号
            map.put("packageBillno" , sendOrderNotifyDomain.getDeliveryId());
            paramMap.put("contractBillcode", sendOrderNotifyDomain.getOrderId());
            paramMap.put("tenantCode",TENANTCODE);
            paramMap.put("map",map);
            try{
                internalInvoke(apiCode,paramMap);
            }catch (Exception e){
                logger.error("sany.orderNotify.Exception", e);
                return makeErrorReturn(ComConstants.ERROR_CODE_18, e.getMessage());
            }
        } else if(method.equals(ComConstants.ORDER_METHOD_AFTERSALES)){
            OrderAfterSalesNotifyDomain orderAfterSalesNotifyDomain = jsonUtil.getJsonToObject(jsonParam, OrderAfterSalesNotifyDomain.class);
            logger.error("sany.orderNotify.orderAfterSalesNotifyDomain", jsonUtil.toJson(orderAfterSalesNotifyDomain));
            if(orderAfterSalesNotifyDomain == null){
                return makeErrorReturn(ComConstants.ERROR_CODE_16, "orderAfterSalesNotifyDomain is null");
            }
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key",TENANTCODE+"-"+"refund"+"-"+"refund_audit_sys");
            if(StringUtils.isBlank(httpPath)){
                httpPath = SupDisUtil.getMap("DdFalgSetting-key","00000000-"+"refund"+"-"+"refund_audit_sys");
            }
            String apiCode = "oc.refundEngine.sendRefundNext";

            Map<String,Object> paramMap = new HashMap<>();
            paramMap.put("refundCode", orderAfterSalesNotifyDomain.getAftersalesBn());
            paramMap.put("tenantCode", TENANTCODE);
            try{
                if(StringUtils.isBlank(httpPath) || Objects.equals(httpPath, "1")){
                    internalInvoke(apiCode,paramMap);
                }
                internalInvoke(apiCode,paramMap);
            }catch (Exception e){
                logger.error("sany.orderNotify.Exception", e);
                return makeErrorReturn(ComConstants.ERROR_CODE_23, e.getMessage());
            }
        }
        return makeSuccessReturnMap(orderNotifyDomain);
    }

    @Override
    public Map<String, Object> orderNotifySany(Map<String,Object> resStream) {
        logger.error("sany.orderNotify.orderNotifyStr", JsonUtil.buildNormalBinder().toJson(resStream));
        // MapUtils.isEmpty treats both a null and an empty map as missing input.
        if(MapUtils.isEmpty(resStream)){
            return makeErrorReturn(ComConstants.ERROR_CODE_01, "param is null");
        }
        JsonUtil jsonUtil = JsonUtil.buildNormalBinder();
        // The map is written to a JSON string and parsed back with fastjson so that its keys bind
        // to OrderNotifyDomain fields.
        String jsonString = JSON.toJSONString(resStream);
        OrderNotifyDomain orderNotifyDomain = JSON.parseObject(jsonString,OrderNotifyDomain.class);
        logger.error("sany.orderNotify.orderNotifyDomain", jsonUtil.toJson(orderNotifyDomain));
        if(orderNotifyDomain == null){
            return makeErrorReturn(ComConstants.ERROR_CODE_01, "param is null");
        }
        String method = orderNotifyDomain.getMethod();
        String token = orderNotifyDomain.getToken();
        if(StringUtils.isBlank(method)||StringUtils.isBlank(orderNotifyDomain.getModule())){
            return makeErrorReturn(ComConstants.ERROR_CODE_02, "module or method does not exist");
        }
        if(StringUtils.isBlank(token)){
            return makeErrorReturn(ComConstants.ERROR_CODE_03, "token is null");
        }
        Map<String,Object> params = orderNotifyDomain.getParams();
        String jsonParam = jsonUtil.toJson(params);
        if(method.equals(ComConstants.ORDER_METHOD_DELIVERY)){
            SendOrderNotifyDomain sendOrderNotifyDomain = jsonUtil.getJsonToObject(jsonParam, SendOrderNotifyDomain.class);
            logger.error("sany.orderNotify.sendOrderNotifyDomain", jsonUtil.toJson(sendOrderNotifyDomain));
            if(sendOrderNotifyDomain == null){
                return makeErrorReturn(ComConstants.ERROR_CODE_16, "sendOrderNotifyDomain is null");
            }
            String apiCode = "oc.contractEngine.sendContractNext";
            Map<String,Object> paramMap = new HashMap<>();
            // Here expressName takes logisticsContent and packageBillno takes logisticsList. The
            // nested map goes into paramMap as a JSON string rather than as a Map object.
            Map<String,Object> map = new HashMap<>();
            //物流公司
            map.put("expressCode" , sendOrderNotifyDomain.getLogisticsCompany());
            //物流单号
            map.put("expressName" , sendOrderNotifyDomain.getLogisticsContent());
            //发货单号
            map.put("packageBillno" , sendOrderNotifyDomain.getLogisticsList());
            paramMap.put("contractBillcode", sendOrderNotifyDomain.getOrderId());
            paramMap.put("tenantCode",TENANTCODE);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            try{
                internalInvoke(apiCode,paramMap);
            }catch (Exception e){
                logger.error("sany.orderNotify.Exception", e);
                return makeErrorReturn(ComConstants.ERROR_CODE_18, e.getMessage());
            }
        } else if(method.equals(ComConstants.ORDER_METHOD_AFTERSALES)){
            OrderAfterSalesNotifyDomain orderAfterSalesNotifyDomain = jsonUtil.getJsonToObject(jsonParam, OrderAfterSalesNotifyDomain.class);
            logger.error("sany.orderNotify.orderAfterSalesNotifyDomain", jsonUtil.toJson(orderAfterSalesNotifyDomain));
            if(orderAfterSalesNotifyDomain == null){
                return makeErrorReturn(ComConstants.ERROR_CODE_16, "orderAfterSalesNotifyDomain is null");
            }
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key",TENANTCODE+"-"+"refund"+"-"+"refund_audit_sys");
            if(StringUtils.isBlank(httpPath)){
                httpPath = SupDisUtil.getMap("DdFalgSetting-key","00000000-"+"refund"+"-"+"refund_audit_sys");
            }
            String apiCode = "oc.refundEngine.sendRefundNext";

            Map<String,Object> paramMap = new HashMap<>();
            paramMap.put("refundCode", orderAfterSalesNotifyDomain.getAftersalesBn());
            paramMap.put("tenantCode", TENANTCODE);
            try{
                if(StringUtils.isBlank(httpPath) || Objects.equals(httpPath, "1")){
                    internalInvoke(apiCode,paramMap);
                }
                internalInvoke(apiCode,paramMap);
            }catch (Exception e){
                logger.error("sany.orderNotify.Exception", e);
                return makeErrorReturn(ComConstants.ERROR_CODE_23, e.getMessage());
            }
        }
        return makeSuccessReturnMap(orderNotifyDomain);
    }

    /**
     * Error replies carry only errcode and errmsg, with no success, code or dataObj keys. Callers
     * therefore have to tell an error apart by errcode rather than by a success flag.
     */
    protected Map<String,Object> makeErrorReturn(Object errcode, String errmsg){
        Map<String,Object> map = new HashMap<>();
        map.put("errcode",errcode);
        map.put("errmsg", errmsg);
        return map;
    }

    /**
     * Success replies set code 200, success true, errcode 0 and the fixed message 成功, and put the
     * caller's object in dataObj unchanged.
     */
    protected Map<String,Object> makeSuccessReturnMap(Object dataObj){
        Map<String,Object> map = new HashMap<>();
        map.put("code", ComConstants.SUCCESS_CODE);
        map.put("success", true);
        map.put("dataObj", dataObj);
        map.put("msg", "成功");
        map.put("errcode", 0);
        return map;
    }
}

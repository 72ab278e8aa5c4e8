/*
 * Sends a message push request to a tenant-configured endpoint by POST and reduces the reply to a
 * status string. sendMns gets the URL from the inherited getDdFlag for the tenant, copies the
 * caller's map into the request body, and hands an AppRequest to a new Facade. A reply code of 200
 * gives "success" and any other code gives "error". An exception gives null after its stack trace
 * is printed. main builds the same kind of request from fixed sample values and prints the whole
 * response as JSON.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service.impl;

import com.talvibex.laser.bus.ext.data.baizhishan.common.request.app.AppRequest;
import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.Facade;
import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.app.AppResponse;
import com.talvibex.laser.bus.ext.data.baizhishan.service.BusMnsService;
import com.talvibex.laser.bus.ext.data.baizhishan.supbase.BusBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class BusMnsServiceImpl extends BusBaseService implements BusMnsService {
    private static final SupperLogUtil logger = new SupperLogUtil(BusMnsServiceImpl.class);

    /**
     * Prefix for the log keys written by this class.
     */
    public static final String SYS_CODE ="busdata.BusSmsServiceImpl";
    /**
     * Every request built in this class uses POST.
     */
    public static final String reqMethod = "POST";

    @Override
    public String sendMns(Map<String, String> paramMap, String tenantCode){
        // The parameters are logged as JSON before the request is built, so a failed send can be
        // matched to its input.
        logger.error(SYS_CODE+".sendMns.param",JsonUtil.buildNormalBinder().toJson(paramMap));
        try{
            Facade facade = new Facade();
            AppRequest appRequest  = new AppRequest();
            appRequest.setUrl(getDdFlag(tenantCode,"AppMnsUrl","AppMnsUrl"));
            // A Map<String, String> cannot be assigned to Map<String, Object>, so the entries are
            // copied into a new map of the wider type.
            Map<String, Object> bodyMap = new HashMap<>();;
            bodyMap.putAll(paramMap);
            appRequest.setMethod(reqMethod);
            appRequest.setTextParams(bodyMap);
            AppResponse execute = facade.execute(appRequest);
            // Only the exact code 200 counts as success. For example, a reply with code 500
            // returns "error".
            if(200 != execute.getCode()){
                return "error";
            }
            return "success";
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers see three outcomes: "success", "error" or
        // null.
        return null;
    }

    /**
     * Runs one request by hand with fixed sample values and prints the full response.
     */
    public static void main(String[] args) {
        try{
            Facade facade = new Facade();
            AppRequest appRequest  = new AppRequest();
            appRequest.setUrl("http://app.uat.example/mall-system/app/v1/message/push/mallMsg");
            Map<String, Object> bodyMap = new HashMap<>();;
            bodyMap.put("content", "您的售后单（202403220000001）商家验货拒绝，如有疑问可以联系商家或平台");
            bodyMap.put("msgType", "refund06");
            bodyMap.put("msgUrl","https://mall.test.example/paas/bbc-cli-mobile-bzs/index.html#/");
            bodyMap.put("title", "验货拒绝");
            bodyMap.put("userId", "1772858507929653250");
            appRequest.setMethod(reqMethod);
            appRequest.setTextParams(bodyMap);
            AppResponse execute = facade.execute(appRequest);
            System.out.println(JsonUtil.buildNormalBinder().toJson(execute));
            if(200 == execute.getCode()){
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}

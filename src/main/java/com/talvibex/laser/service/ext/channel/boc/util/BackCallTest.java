/*
 * Turns a map of string values into a BankRequest. When the map holds a non-blank "res" XML
 * response, it parses it into nested header and body maps. If the header's hdlSts is "A" and a
 * body exists, the request data is replaced with payment fields taken from the body. The error
 * code chosen along the way is passed with the raw XML to sendKpi, and any exception from it is
 * caught and printed before the request is returned.
 */
package com.talvibex.laser.service.ext.channel.boc.util;

import com.talvibex.laser.service.adapter.webshop.utils.XmlUtils;
import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.DocumentException;

/**
 * BankCall 回调测试实现
 */
public class BackCallTest implements BankCall {




    @Override
    public BankRequest callEx(Map<String, String> bankmap) {
        BankRequest bankRequest = new BankRequest();
        bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
        //所属机构
        bankRequest.setTenantCode(bankmap.get("tenantCode"));
        bankRequest.setType(bankmap.get("type"));
        // Request data starts as the input map and stays so unless the success branch replaces it.
        bankRequest.setRequestData(bankmap);
        JSONObject jsonObject = null;
        Map<String, Map<String, Object>> map = null;
        String resXml = bankmap.get("res");

        // With a blank or missing res, there is no parsing and no KPI call, so only the fields
        // copied above are set.
        if(StringUtils.isNotBlank(resXml)){

            try {
                // On a DocumentException, jsonObject stays null and the trace is printed, but the
                // code still goes on to the conversion below.
                jsonObject =  XmlUtils.xml2Json(resXml);
                System.out.println(JsonUtil.buildNormalBinder().toJson(jsonObject));

            } catch (DocumentException e) {
                e.printStackTrace();
            }

            // Round-trips the JSON through a string so that header and body can be read as plain
            // nested maps keyed by element name.
            map = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(jsonObject), Map.class);
            // Written before branching, so a success replaces this map and the new data carries no
            // trade_status.
            bankRequest.getRequestData().put("trade_status","false");
            // Stays "0" only when hdlSts is "A" and a body exists; every other path sets "5000",
            // e.g. hdlSts "B" goes to the second else.
            String errorCode="0";

            if(MapUtil.isNotEmpty(map) && null!=map.get("header") && null != map.get("header").get("hdlSts")){
                if("A".equals(map.get("header").get("hdlSts"))){
                    if(null!=map.get("body")){

                        // Body keys with the wcPayData prefix map to unprefixed keys; a missing
                        // key stores null, and a non-string value fails the cast.
                        Map<String,Object> param = map.get("body");
                        Map<String,String> res = new HashMap<>();
                        res.put("appId", (String) param.get("wcPayDataAppId"));
                        res.put("timeStamp", (String) param.get("wcPayDataTimeStamp"));
                        res.put("nonceStr", (String) param.get("wcPayDataNonceStr"));
                        res.put("package", (String) param.get("wcPayDataPackage"));
                        res.put("signType", (String) param.get("wcPayDataSignType"));
                        res.put("pay_key", (String) param.get("wcPayDataSignType"));
                        res.put("paySign", (String) param.get("wcPayDataPaySign"));

                        BankHtmlForm bankHtmlForm = new BankHtmlForm();

                        bankHtmlForm.setRequestData(res);

                        // Serialized here, so channelSubStr holds only the payment fields put
                        // above, not the two added after it.
                        res.put("channelSubStr", JsonUtil.buildNormalBinder().toJson(bankHtmlForm));
                        // A tranStatus of "00" gives "tranStatus00"; a missing one gives
                        // "tranStatusnull".
                        res.put("bankRescode", "tranStatus"+(String)param.get("tranStatus"));
                        res.put("channelClearSeqno", bankmap.get("channelClearSeqno"));

                        bankRequest.setRequestData(res);
                    }else{
                        errorCode="5000";
                    }
                }else{
                    errorCode="5000";
                }
            }else{
                errorCode="5000";
            }
            // Caught so that a KPI failure cannot stop the request from being returned.
            try {
                sendKpi("cms-com-boc","cms-com-boc",errorCode,resXml,bankmap.get("time"),"cmc.asinvoice.sendMakeInvoice");
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        System.out.println(JsonUtil.buildNormalBinder().toJson(bankRequest));
        return bankRequest;
    }

    /**
     * Gathers its arguments under snake_case keys in a local map, with errorCode stored as both
     * error_code and return_code.
     */
    public static void sendKpi(String prijectName, String appName, String errorCode, String returnMsg, String responseTime, String apiName) throws Exception{
        Map<String, Object> payloadMap = new HashMap<String, Object>();
        payloadMap.put("priject_name", prijectName);
        payloadMap.put("app_name", appName);
        try {
            payloadMap.put("error_code", errorCode);
            payloadMap.put("return_code", errorCode);
            payloadMap.put("return_msg", returnMsg);
        } catch (Exception ex) {
            payloadMap.put("error_code", errorCode);
            payloadMap.put("return_code", errorCode);
            payloadMap.put("return_msg", returnMsg);
        }

        payloadMap.put("response_time", responseTime);
        payloadMap.put("api_name", apiName);
    }
}

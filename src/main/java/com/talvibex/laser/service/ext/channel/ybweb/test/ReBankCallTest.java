/*
 * Builds a refund result request from the callback map. The incoming map becomes the request data,
 * and trade_status defaults to "false". The JSON in the "res" entry sets trade_status to "true"
 * only when it parses to a non-empty map whose trimmed message equals 成功. Routing keys are then
 * removed, and the parsed res map, without sys_product_code, becomes the sign data.
 */
package com.talvibex.laser.service.ext.channel.ybweb.test;

import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Map;

public class ReBankCallTest implements BankCall {

    @Override
    public BankRequest callEx(Map<String, String> bankmap) {
        BankRequest bankRequest = new BankRequest();
        bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
        bankRequest.setTenantCode(bankmap.get("tenantCode"));
        bankRequest.setType(bankmap.get("type"));
        bankRequest.setRequestData(bankmap);
        bankRequest.getRequestData().put("trade_status","false");
        Map<String, String> map =null;
        String resXml = bankmap.get("res");
        System.out.println("===H5易宝退款resXml==="+resXml);
        // The binder returned here is discarded, and parsing goes through the static getJsonToMap.
        JsonUtil.buildNormalBinder();
        map = JsonUtil.getJsonToMap(resXml);
        // The null check on message comes before trim, so a missing message leaves trade_status at
        // "false" instead of throwing.
        if (MapUtil.isNotEmpty(map)&&null != map.get("message")&&"成功".equals(map.get("message").trim())){
            bankRequest.getRequestData().put("trade_status","true");
        }
        bankRequest.getRequestData().remove("method");
        bankRequest.getRequestData().remove("channelClearFchannel");
        bankRequest.getRequestData().remove("tenantCode");
        bankRequest.getRequestData().remove("version");
        bankRequest.getRequestData().remove("type");
        // Sign data is the parsed res map; if res did not parse, getRequestSignData may be null
        // and the remove below is skipped.
        bankRequest.setRequestSignData(map);
        if (null != bankRequest.getRequestSignData()) {
            bankRequest.getRequestSignData().remove("sys_product_code");
        }
        System.out.println("===H5易宝退款bankRequest==="+ JsonUtil.buildNormalBinder().toJson(bankRequest));
        return bankRequest;


    }


}

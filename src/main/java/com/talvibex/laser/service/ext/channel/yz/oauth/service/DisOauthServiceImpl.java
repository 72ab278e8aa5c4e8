/*
 * Implements the yz channel's token hooks on top of DisOauthBaseServiceImpl without contacting any
 * remote endpoint. Token fetch and refresh both check their inputs, then pass a fixed non-blank
 * message to saveDisToken. They return "error" on a null channel or an empty map, and "success"
 * otherwise. The remaining hooks pass their input through or simply allow the call.
 */
package com.talvibex.laser.service.ext.channel.yz.oauth.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisOauthBaseServiceImpl;
import com.talvibex.laser.service.ext.channel.yz.YzConstants;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class DisOauthServiceImpl  extends DisOauthBaseServiceImpl {
    /**
     * Prefix for error log keys; each key adds the method name and the failed check.
     */
    private String SYS_CODE = "yz.DisOauthServiceImpl";

    //保存同步token返回
    private String saveDisToken(DisChannel disChannel,String json,String memberCode){
        // Nothing is stored here: a blank json or null channel gives "error", and any other input
        // gives "success".
        if(StringUtils.isBlank(json)||null==disChannel){
            logger.error(SYS_CODE + ".saveDisToken.json");
            return "error";
        }
        return "success";
    }

    public String sendGetToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // A null channel or any empty map among the four inputs stops the call before memberCode
        // is read.
        if(null==disChannel||MapUtil.isEmpty(sendParam)||MapUtil.isEmpty(configMap)||MapUtil.isEmpty(param)){
            logger.error(SYS_CODE + ".sendGetToken.param");
            return "error";
        }
        // This text is never blank, so saveDisToken returns "success" on this path.
        String json="美团没有授权！！";
        String memberCode  =  (String)param.get("memberCode");
        return saveDisToken(disChannel,json,memberCode);      
    }

    public String sendReflashToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Applies the same checks and gives the same outcome as sendGetToken; only the log key
        // differs.
        if(null==disChannel||MapUtil.isEmpty(sendParam)||MapUtil.isEmpty(configMap)||MapUtil.isEmpty(param)){
            logger.error(SYS_CODE + ".sendReflashToken.param");
            return "error";
        }
        String json="美团没有授权！！";
        String memberCode=(String)param.get("memberCode");
        return saveDisToken(disChannel,json,memberCode);    
    }


    public boolean befAppentParam(DisChannel disChannel, Map<String, Object> beSendObject, Map<String, Object> inParam, Map<String, String> cfgparamMap) {

        // Always allows sending and changes none of the maps.
        return true;
    }

    public Map<String, Object> sendGetTokenParam(Map<String, Object> map) {
        // Returns the same map instance unchanged.
        return map;
    }


    protected String getChannelCode() {
        // Reports YzConstants.channelCode as this implementation's channel code.
        return YzConstants.channelCode;
    }

}

/*
 * Exchanges a mini-program login js_code for the user's openid, and for a unionid when one can be
 * found. retrunParam requires appapiCode, which serves as the endpoint URL, and passes it to
 * login. login sends a GET built from appid, secret and grant_type in requestData plus js_code
 * from the caller's map, then turns the JSON reply into a result map. When the reply carries no
 * unionid, getUnionId decrypts the caller's encryptedData with session_key and iv to read it. send
 * here performs no request.
 */
package com.talvibex.laser.service.ext.channel.bocom.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.bocom.BocomConstants;
import com.talvibex.laser.service.ext.channel.boc.util.DecryptUtil;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户授权
 */
public class ChannelOauthServiceImpl extends ChannelOauthBaseService {



    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())) {
            // Without an endpoint URL there is nothing to call, so the API code is reported in the
            // exception.
            throw new ApiException("cmc.ChannelOauthBaseService.send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
        }
        return login(channelRequest.getCmFchannelApi().getAppapiCode(), channelRequest.getRequestData(), map);
    }


    //返回结果封装
    private Map<String, Object> resultMap(int code,boolean success,String dataObj,String openid,String unionid,String register,String session_key){
        // Result shape: code 1 with success true, or -1 with success false; register is echoed
        // from requestData and the raw reply goes in dataObj.
        Map<String,Object> resultMap = new HashMap<String,Object>();
        resultMap.put("code", code);
        resultMap.put("success", success);
        resultMap.put("dataObj", dataObj);
        resultMap.put("openid", openid);
        resultMap.put("unionid", unionid);
        resultMap.put("register", register);
        resultMap.put("session_key", session_key);
        return resultMap;
    }
    @Override
    public String getFchannelCode() {
        return BocomConstants.channelCode;
    }

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String,Object> param) {
        // Does nothing and returns the request; it only logs the API code, not the requestData.
        logger.error("cmc.ChannelOauthBaseService.send", channelRequest.getCmFchannelApi().getFchannelApiCode());
        return channelRequest;
    }
    //授权通过code 获取openid

    private Object login(String url,Map<String,Object> requestData,Map<String,Object> param) {
        // Each value is cast to String, so a non-String entry in requestData or param throws
        // ClassCastException.
        Map<String, String> invoiceMap = new HashMap<String, String>();
        invoiceMap.put("appid", (String) requestData.get("appid"));//小程序id
        invoiceMap.put("secret", (String) requestData.get("secret"));//密钥
        invoiceMap.put("js_code", (String) param.get("js_code"));//login接口返回的 js_code
        invoiceMap.put("grant_type", (String) requestData.get("grant_type"));//类型
        String result = "";
        // 参数含密钥，只记录appid
        logger.error("cmc.ChannelOauthBaseService.login.send", invoiceMap.get("appid"));
        try {
            result = WebUtils.doGet(url, invoiceMap, null);
            // A blank reply or any exception returns null instead of a result map, so callers must
            // handle both shapes.
            if (StringUtils.isBlank(result)) {
                logger.error("cmc.ChannelOauthBaseService.login.result", result + "+(result为空)");
                return null;
            }
        } catch (Exception e) {
            logger.error("cmc.ChannelOauthBaseService.login.e", url, e);
            return null;
        }

        logger.error("cmc.ChannelOauthBaseService.login.info", url);
        String unionId = "";
        String openid = "";
        if (StringUtils.isBlank(result)) {
            return resultMap(-1, false,result, openid, unionId, (String)requestData.get("register"),null);
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
        // A successful exchange is recognised only by the presence of openid; error replies
        // without it fall through to the -1 result, with the raw reply kept in dataObj.
        if (MapUtil.isNotEmpty(jsonToMap) && null != jsonToMap.get("openid")) {
            openid =(String) jsonToMap.get("openid");//openid
            if (null != jsonToMap.get("unionid")) {
                unionId = jsonToMap.get("unionid").toString();
            }
            // A unionid that is absent or blank triggers decryption; if the inputs for decryption
            // are missing, getUnionId returns null, and that null is stored as unionid.
            if (StringUtils.isBlank(unionId)) {
                unionId = getUnionId(param, jsonToMap);//密文解密获取unionId
            }
            return resultMap(1, true, result,openid, unionId, (String)requestData.get("register"), jsonToMap.get("session_key").toString());
        }
        return resultMap(-1, false,result, openid, unionId, (String)requestData.get("register"),null);
    }

    //根据session_key 和 encryptedData 获取UnionId
    private String getUnionId(Map<String, Object> param, Map<String, Object> jsonToMap) {
        // All three values, session_key from the reply and encryptedData and iv from the caller,
        // must be present before decryption is attempted.
        if(null !=jsonToMap.get("session_key") && null !=param.get("encryptedData") && null!=param.get("iv") ){
            return json2object(jsonToMap.get("session_key").toString(), param.get("encryptedData").toString(), param.get("iv").toString());
        }
        return null;
    }
    /**
     * Decrypts encryptData with sessionKey and iv through DecryptUtil, removes PKCS#7 padding,
     * parses the text as JSON and reads unionId. Any exception is swallowed, leaving unionId as ""
     * and temp as an empty object, which is still logged.
     */
    public String json2object(String sessionKey,String encryptData,String iv) {
        String unionId = "";
        JSONObject temp = new JSONObject();
        try {
            temp = JSONObject.json2object(
                    new String(DecryptUtil.pkcs7decode(DecryptUtil.aseDecrypt(encryptData, sessionKey, iv))));
            unionId = temp.getString("unionId");
        } catch (Exception e) {
        }
        logger.error("cmc.ChannelOauthBaseService.getUnionId:temp", JsonUtil.buildNormalBinder().toJson(temp));
        return unionId;
    }

}

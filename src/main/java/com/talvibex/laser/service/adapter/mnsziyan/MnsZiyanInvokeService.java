/*
 * Sends a templated SMS through an HTTP JSON endpoint for an ESB proxy channel. channelSendMsg
 * unpacks nested JSON from the invoke params, derives an MD5 password salted with the current time
 * in seconds, and posts one record per phone number. It then stores the outcome in a shared cache
 * under a key built from the credentials and a phone number. securityEncoder and securityDecoder
 * sign outgoing params and check a signed JSON result through AuthUtil, and handleInvokeId copies
 * a message level out of the result before the parent class runs.
 */
package com.talvibex.laser.service.adapter.mnsziyan;

import com.talvibex.laser.service.adapter.SenderAddress;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MnsZiyanInvokeService extends ProxyInvokeSupport{
    
    /**
     * Prefix for every error code and log tag produced here, so failures read as the prefix plus
     * ".empty" or ".ex".
     */
    private static final String sys_code = "http.adapter.mnsali.MnsZiyanInvokeService";

    private static final String DisKey = "mnsResponse";
    
    /**
     * Returns a ".empty" error at the first missing input, checked in this order: message,
     * mnsconfig, mnsMnstemplate, map, mnslistExp, receiverList. Otherwise reObj becomes "success"
     * or "false" from the response code, or an ".ex" error is set when the call or parsing throws.
     */
    public OutMessage channelSendMsg(InMessage inMessage) {
        if (null == inMessage) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();
        Invoke invoke = inMessage.getInvoke();
        Map<String, String> params = invoke.getParams();

        // 日志中不输出含密钥的配置
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("mnsconfig");
        logger.error(sys_code + ".channelSendMsg.params", JsonUtil.buildNonDefaultBinder().toJson(logParams));

        // mnsconfig is a JSON object whose mnsMnstemplate member must itself be an object, as the
        // cast below assumes.
        Map<String, Object> configMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(params.get("mnsconfig"), String.class, Object.class);
        if (MapUtil.isEmpty(configMap)) {
            return new OutMessage(sys_code + ".empty", "mnsconfig信息为空");
        }
        Map<String, Object> templateMap = (Map<String, Object>) configMap.get("mnsMnstemplate");
        if (MapUtil.isEmpty(templateMap)) {
            return new OutMessage(sys_code + ".empty", "mnsMnstemplate信息为空");
        }
        // Three levels are parsed in turn: the map param, the JSON string in its mnslistExp
        // member, and that string's own paramMap and receiverList strings.
        Map<String, Object> mapMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(params.get("map"), String.class, Object.class);
        if (MapUtil.isEmpty(mapMap)) {
            return new OutMessage(sys_code + ".empty", "map信息为空");
        }

        // AccessKeyId
        // AccessKeySecret
        String accessKeyId = (String) templateMap.get("mnstemplatePrekey");
        String accessKeySecret = (String) templateMap.get("mnstemplatePubkey");

        String mnslistExp = (String) mapMap.get("mnslistExp");
        if (mnslistExp == null ) {
            return new OutMessage(sys_code + ".empty", "mnslistExp信息为空");
        } 
        Map<String, String> mapExp = JsonUtil.buildNonDefaultBinder().getJsonToMap(mnslistExp, String.class, String.class);
        if (MapUtil.isEmpty(mapExp)) {
            return new OutMessage(sys_code + ".empty", "mnslistExp信息为空");
        }
        
        //指定特定参数
        Map<String,String> randomParamMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(mapExp.get("paramMap"), String.class, String.class);
        
        // 需发送短信的信息
        List<Map> receiverList = JsonUtil.buildNormalBinder().getJsonToList(mapExp.get("receiverList"), Map.class);
        // Only the "telphone" value of each receiver map is read; entries without one are skipped.
        if (receiverList != null && !receiverList.isEmpty() ) {
            String phoneNos="";
            String phone="";
            for (Map receiverMap : receiverList) {
                String telphone = (String) receiverMap.get("telphone");
                if (StringUtils.isEmpty(telphone)) {
                    continue;
                }
                phone = (String) receiverMap.get("telphone");
                // Builds a comma-joined list. For example, receivers "131", "" and "135" give
                // phoneNos "131,135" and leave phone as "135".
                phoneNos = StringUtils.isBlank(phoneNos) ? telphone : phoneNos + "," + telphone;
            }
            
            String smsSingleRequestServerUrl = SenderAddress.ziyanSmsUrl;
            // The key ends with phone, which after the loop holds the last non-empty number, e.g.
            // "mnsResponse-<id>-<secret>-135" in the example above.
            String key = "mnsResponse" + "-" + accessKeyId + "-" + accessKeySecret + "-" + phone;
            Map<String,Object> parMap = new HashMap<>();
            parMap.put("username", accessKeyId);
            // tKey is Unix time in seconds. The password is the MD5 hex of the secret followed by
            // that number in decimal, so secret "s" with tKey 1700000000 hashes "s1700000000".
            Long tkey=System.currentTimeMillis() / 1000L;
            String passwd = getMD5(accessKeySecret+tkey);
            parMap.put("password", passwd);
            parMap.put("tKey", tkey);
            parMap.put("tpId", (String) templateMap.get("mnstemplateOcode"));
            parMap.put("signature", (String) templateMap.get("mnstemplateMname"));
            List<Map> relist=new ArrayList<>();

            // relist is put into parMap before it is filled; the map holds the same list
            // reference, so records added in the loop are part of the request.
            parMap.put("records", relist);
            //tpContent里与模板【】内容变量变量对应，多个变量依次传入键值对中
            Map<String,Object> tmap=new HashMap<String,Object>();
            // Every record shares this one tmap, so all recipients get the same var1.
            // String.valueOf turns a missing "random" entry into the text "null".
            tmap.put("var1", String.valueOf(randomParamMap.get("random")));
            for (String mobile : phoneNos.split(",")) {
                Map<String,Object> smap=new HashMap<String,Object>();
                relist.add(smap);
                smap.put("mobile", mobile);
                smap.put("tpContent", tmap);
            }
            // 日志中不输出密码
            Map<String,Object> logParMap = new HashMap<>(parMap);
            logParMap.remove("password");
            String response = "";
            try {
                logger.info(sys_code + ".channelSendMsg.request", logParMap);
                response = WebUtils.doPostJson(smsSingleRequestServerUrl, parMap, 10000, 10000);
                logger.info(sys_code + ".channelSendMsg.response", response);
                Map<String,Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
                // The code is compared as text, so both a numeric 200 and the string "200" count
                // as success.
                if ("200".equals(String.valueOf(jsonToMap.get("code")))) {
                    outMessage.setReObj("success");
                    SupDisUtil.set(key,"success",20000);

                } else {
                    logger.error(sys_code + "doPostJson", response);
                    outMessage.setReObj("false");
                    // On failure the cached value is the response's msg field, which is null when
                    // the response has none.
                    SupDisUtil.set(key,(String) jsonToMap.get("msg"),20000);
                }

            } catch (Exception e) {
                logger.error(sys_code + ".channelSendMsg.doPostJson", logParMap, e);
                outMessage.setErrorCode(sys_code + ".ex");
                outMessage.setMsg("调用异常");
            }
            return outMessage;
        }
        return new OutMessage(sys_code + ".empty", "receiverList信息为空");
    }
    
    /**
     * Builds the sign text from the params through AuthUtil and stores the result on the invoke;
     * empty params leave any existing sign unchanged.
     */
    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        if (MapUtil.isEmpty(params)) {
            return;
        }
        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage,plainText);
        inMessage.getInvoke().setSign(sign);
        
    }

    /**
     * Only a reObj that is a JSON object with a non-empty sign is verified. A failed check is only
     * logged and does not alter outMessage.
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        if (outMessage == null || inMessage == null) {
            return;
        }
        Map<String, String> resultMap = null;
        if (outMessage.getReObj() == null) {
            return;
        }
        String resultJson = outMessage.getReObj().toString();
        if (!StringUtils.isMapJson(resultJson)) {
            return;
        }
        resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
        if (MapUtil.isEmpty(resultMap)) {
            return;
        }
        String sign = resultMap.get("sign");
        if (StringUtils.isEmpty(sign)) {
            logger.error(sys_code, "securityDecoder sign is null");
            return;
        }
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage,plainText, sign);
        if (!checkFlag) {
            logger.error(sys_code, "validate sign fail plainTest " + plainText);
        }
    
    }
    
    /**
     * Parses reObj as an EsbReBean and, when it carries an invokeId, copies its msgLevel into the
     * inbound invoke id before the parent runs. Plain results such as "success" are not map JSON,
     * so they skip this step.
     */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
    
        Object reObject = outMessage.getReObj();
        if (reObject != null) {
            String objectJson = reObject.toString();
            if (StringUtils.isMapJson(objectJson)) {
                EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
                if (null != jrb && null != jrb.getInvokeId()) {
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        super.handleInvokeId(inMessage, outMessage);
    }
    

    
    
    /** 
     * 将二进制数据转化为十六进制字符串 
     * @return 十六进制字符串 
     * @param bytes 二进制数据 
     */ 
    public static String bytesToHex(byte [] bytes) { 
       StringBuffer md5str = new StringBuffer(); 
       int digital;
       for (int i = 0; i < bytes.length; i++) { 
            digital = bytes[i]; 
            // Java bytes range from -128 to 127; adding 256 maps them to 0 to 255, so -1 becomes
            // 255 and prints as "ff".
            if (digital < 0) {
               digital += 256; 
            } 
             // A leading zero keeps every byte at exactly two hex digits, so 10 becomes "0a".
             if (digital < 16) {
                md5str.append("0"); 
            } 
           md5str.append(Integer.toHexString(digital)); 
        } 
        return md5str.toString(); 
     } 


    
    /**
     * 签名生成算法
     * @param str 待签名字符串
     * @return 签名
     */
    public static String GenerateSignature(String str) {

        // Stays empty if hashing or UTF-8 encoding throws; the stack trace is printed and "" is
        // returned.
        String signature = "";
        try {
            // 使用MD5方式签名
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("utf-8"));
            signature = bytesToHex(bytes);
       } catch (Exception e) {
            e.printStackTrace();
       }
        return signature;
    }
    
    /**
     * Prints a current tKey and the password derived from it for the placeholder secret, using the
     * same derivation as channelSendMsg.
     */
    public static void main(String[] args) {

        Long tkey=System.currentTimeMillis() / 1000L;

        System.out.println(tkey);

        System.out.println(getMD5("YOUR_ACCESS_KEY_SECRET"+tkey));

    }
    /**
     * Encodes with the platform default charset, unlike GenerateSignature, which uses UTF-8.
     * Returns null if MD5 is unavailable.
     */
    public static String getMD5(String str) {
        String md5Str = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            md5Str = bytesToHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str;
    }
    
}

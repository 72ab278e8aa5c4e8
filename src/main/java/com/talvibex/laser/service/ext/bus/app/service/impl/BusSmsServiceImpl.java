/*
 * Sends text messages through an HTTP gateway, using a notification config and a map of JSON
 * strings. sendSMSForSany first checks a cached switch through getddflagsetting and returns null
 * when the switch is on. It then unpacks the nested mnslistExp JSON into template parameters and a
 * receiver list, joins the receivers' phone numbers and fills the template with getContent. It
 * signs the content with MD5 and posts the request with Hutool. Callers can get back null, a fixed
 * failure message or the gateway's raw response body, and exceptions from the request are logged
 * rather than thrown.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.http.Header;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.mns.model.MnsMnsconfig;
import com.talvibex.laser.service.ext.bus.app.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.app.service.BusSmsService;
import com.talvibex.laser.service.ext.bus.app.util.SMSUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BusSmsServiceImpl implements BusSmsService {

    private String SANY_CODE="sany.BusSmsServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusSmsServiceImpl.class);

    private String ddcode = "sany.sms";

    private static final String password = "SMS_SIGN_PASSWORD" ;

    private static final String SMS_URL = "https://crm.partner.example:8443/CrmBasicService/sms/sendSms";
    private static final String SMS_URL_PROD = "http://esb.partner.example/sms/sendSms";

    @Autowired
    RestTempfacade restTempfacade;

    public static final String DEFAULT_TENANT = "591197526966321228";

    public static final String DdFalgSettingKey = "DdFalgSetting-key";

    public static final String dd_mockFlag = "smsFlag";

    /**
     * 判断数据字典是否有开关设置
     * @param  tenantCode 租户码
     * @param  flagSettingType 标识设置类型
     * @param  flagSettingCode 标识码
     * @return 返回true影子开启，返回false影子关闭，返回null有异常情况
     */
    private Boolean getddflagsetting(String tenantCode,String flagSettingType,String flagSettingCode){
        if (StringUtils.isBlank(tenantCode) ||  StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap(DdFalgSettingKey,field);
        if (StringUtils.isEmpty(value)){
            field = DEFAULT_TENANT.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            value = SupDisUtil.getMap(DdFalgSettingKey,field);
        }
        if (StringUtils.isEmpty(value)){return true;}
        if ("true".equals(value)){return true;}
        return false;
    }

    @Override
    public String sendSMSForSany(Map<String,String> map, MnsMnsconfig mnsconfig) throws Exception {
        logger.info(SANY_CODE+".sendSMS.map",map);
        logger.info(SANY_CODE+".sendSMS.mnsconfig",JSON.toJSONString(mnsconfig));

        // Both type and code are smsFlag under DEFAULT_TENANT, and an absent setting counts as on,
        // so messages are sent only when the cache holds a value other than true under
        // DEFAULT_TENANT-smsFlag-smsFlag.
        if (Boolean.TRUE.equals(getddflagsetting(DEFAULT_TENANT,dd_mockFlag,dd_mockFlag))) {
            logger.info("sany.sendSMSForSany.mockFlag", "mockFlag is open");
            return null;
        }

        if(MapUtils.isEmpty(map)||null==mnsconfig){
            return null;
        }
        // mnslistExp is itself JSON whose paramMap and receiverList entries are again JSON
        // strings, so three parse steps are needed.
        String mnslistExp = map.get("mnslistExp");
        if(mnslistExp==null ){
            return null;
        }
        Map<String,String> mapExp = JSON.parseObject(mnslistExp,Map.class);
        if(mapExp==null){
            return null;
        }
        Map<String,String> randomParamMap = JSON.parseObject(mapExp.get("paramMap"),Map.class);
        List<Map> receiverList = JSON.parseArray(mapExp.get("receiverList"),Map.class);
        if(receiverList == null || receiverList.isEmpty()){
            return null;
        }
        String phone = "";
        // Receivers without a telphone value are skipped and the rest are joined with commas, so
        // numbers A and B give A,B.
        for(Map<String, String> receiverMap : receiverList ){
            String telphone = receiverMap.get("telphone");
            if(StringUtils.isEmpty(telphone)){
                continue;
            }
            phone=StringUtils.isBlank(phone)?telphone:phone+","+telphone;
        }

        if(StringUtils.isBlank(phone)){
            return "发送短信失败 , 请确认手机号是否正确" ;
        }
        // The template comes from mnslistContent, and its placeholders are filled from paramMap.
        String content = getContent(map.get("mnslistContent"),randomParamMap);

        if(StringUtils.isBlank(content) || !SMSUtil.isPhoneNum(phone)){
                 return "发送短信失败 , 请确认手机号和短信内容是否正确" ;
             }


        try {
            logger.info(SANY_CODE+".sendSMS.phone.content",phone+" ====== "+content);
            // The signature is the hex MD5 digest of the final content with the signing constant
            // appended; any change to the content after this line would no longer match it.
            String sign =  SecureUtil.md5(content+password);
            Map<String, Object> param = new HashMap<>();
            param.put("phoneNumber",phone);
            param.put("content",content);
            logger.info(SANY_CODE+".sendSMS.phone.content",phone+" ====== "+content);


            // These keys form the JSON body that is posted; destMobiles carries the comma-joined
            // list built above.
            HashMap<String,Object> paramMap = new HashMap<>();
            paramMap.put("destMobiles",phone);
            paramMap.put("content",content);
            paramMap.put("need_report","yes");
            paramMap.put("sign",sign);//动态密码签名
            paramMap.put("sp_code","");//接入码
            paramMap.put("msgFmt","8");
            paramMap.put("cust_code","SMS_CUST_CODE");
            paramMap.put("uid","SMS_UID");

            //使用默认配置创建
          String result = HttpUtil.createPost(SMS_URL_PROD)
               .header(Header.CONTENT_TYPE, "application/json")
                    .header("authKey", "SMS_AUTH_KEY")
            .body(JsonUtil.buildNonDefaultBinder().toJson(paramMap))
            .execute().body();

            logger.info(SANY_CODE+".sendSMS.result==》",result);

            // The gateway's body is returned unparsed, so the caller must read success or failure
            // from that text.
            return result;

        }catch (Exception e){
            // Failures from signing or posting are logged and turned into the generic failure
            // message instead of being thrown.
            logger.error(SANY_CODE+".sendSMS.Exception",e);
        }
        return "发送短信失败" ;


    }

    /**
     * Replaces every ${key} occurrence in the template with that key's value; for the template
     * Code ${code} and the map {code: 1234} the result is Code 1234. A null template yields null,
     * which sendSMSForSany then reports as a content failure.
     */
    private String getContent(String template,Map<String,String> map){
        if(null == template){
            return  null;
        }
        String temp = template;
        for( String key : map.keySet()){
            temp = temp.replace("${"+key+"}",map.get(key));
        }

        return temp;
    }

}

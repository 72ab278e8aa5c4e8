/*
 * Sends and verifies message codes for a member through an external CRM via Crmfacade, with the
 * endpoints, channelType and key read per tenant through getDdFalgSetting. sendMessage and
 * checkMessage follow one path: check tenantCode and userinfoCode, load the member with
 * internalInvoke under the getUserinfoByUserCode api code, parse it into UmUserinfo, resolve the
 * mobile number through getPhone, then execute a request built from channelType, mobile and the
 * member's userinfoOcode. getPhone delegates to getCustomer, which queries the getPhoneUrl
 * endpoint and reads MobileNumber out of the XML body under Response and CardVoucherModel. Both
 * public flows answer with a map holding isSuccess and body.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.api.DataOutMessageService;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.apim.Crmfacade;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums.ApiCodeEnums;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums.ReturnEnums;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.GetPhoneRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.SendMessageRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.VerifyMessageRequest;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.GetPhoneResponse;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SendMessageResponse;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.VerifyMessageResponse;
import com.talvibex.laser.service.ext.data.domain.UmUserinfo;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.ext.data.util.WXXmlToMapUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dataOutMessageService")
public class DataOutMessageServiceImpl  extends DateBaseService implements DataOutMessageService {

    /**
     * Prefix used in getCustomer's log message so entries can be traced to this class.
     */
    private static final String SYS_CODE = "DataOutMessageServiceImpl";

    /**
     * Returns null for an empty map or a blank tenantCode or userinfoCode, and throws ApiException
     * when the member or phone cannot be resolved; only a completed CRM call yields the
     * isSuccess/body map.
     */
    public Map<String, Object> sendMessage(Map<String, Object> map) {

        if (MapUtil.isEmpty(map)) {
            return null;
        }

        String tenantCode = (String) map.get("tenantCode");
        String userinfoCode = (String) map.get("userinfoCode");

        if (StringUtils.isBlank(tenantCode)) {
            logger.error("tenantCode is null");
            return null;
        }

        if (StringUtils.isBlank(userinfoCode)) {
            logger.error("userinfoCode is null");
            return null;
        }

        HashMap<String, Object> result = new HashMap<>();

        // Each setting is looked up by tenantCode, so every tenant can point at its own CRM
        // endpoint and key.
        String channelType = getDdFalgSetting(tenantCode, "channelType", "channelType", "");
        String key = getDdFalgSetting(tenantCode, "key", "key", "");
        String sendMessageUrl = getDdFalgSetting(tenantCode, "sendMessageUrl", "sendMessageUrl", "");

        // The whole input map is forwarded as the parameters of the internal call, so it must
        // carry what that api code needs.
        String userinfoStr = internalInvoke(ApiCodeEnums.getUserinfoByUserCode.getApiCode(), map);

        if (StringUtils.isBlank(userinfoStr)) {
            throw new ApiException("会员信息为空", map.toString());
        }

        UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr,UmUserinfo.class);

        if (null == umUserinfo) {
            throw new ApiException("umUserinfo is NULL");
        }

        // The customer id sent to the CRM is the member's userinfoOcode, not the userinfoCode from
        // the input.
        String monile = getPhone(tenantCode, umUserinfo.getUserinfoOcode());

        if (StringUtils.isBlank(monile)) {
            throw new ApiException("手机号获取失败");
        }


        // A fresh facade is built per call from the tenant's URL and key, with null as its second
        // argument.
        Crmfacade apimfacade = new Crmfacade(sendMessageUrl, null, key);

        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        sendMessageRequest.setChannelType(channelType);
        sendMessageRequest.setMobile(monile);
        sendMessageRequest.setCustomerId(umUserinfo.getUserinfoOcode());

        SendMessageResponse execusend = apimfacade.execute(sendMessageRequest);
        // Only an error code equal to ReturnEnums.error's counts as failure; any other value falls
        // through to isSuccess true, and the body is passed back in both cases.
        if (ReturnEnums.error.getErrCode().equals(execusend.getErrorCode())) {
            logger.error("验证码校验----》", execusend.getBody());
            result.put("isSuccess", false);
            result.put("body", execusend.getBody());
            return result;
        }

        result.put("isSuccess", true);
        result.put("body", execusend.getBody());
        return result;
    }

    /**
     * Same lookup chain as sendMessage, but instead of returning null or throwing on its own
     * checks it returns isSuccess false with a short reason in body. It also needs a non-blank
     * "code" entry, the value the user typed, which is sent as the validate code.
     */
    public Map<String, Object> checkMessage(Map<String, Object> map) {

        HashMap<String, Object> result = new HashMap<>();

        if (MapUtil.isEmpty(map)) {
            result.put("isSuccess", false);
            result.put("body", "map is null");
            return result;
        }

        String tenantCode = (String) map.get("tenantCode");
        String userinfoCode = (String) map.get("userinfoCode");

        if (StringUtils.isBlank(tenantCode)) {
            result.put("isSuccess", false);
            result.put("body", "tenantCode is null");
            return result;
        }

        if (StringUtils.isBlank(userinfoCode)) {
            result.put("isSuccess", false);
            result.put("body", "userinfoCode is null");
            return result;
        }

        String channelType = getDdFalgSetting(tenantCode, "channelType", "channelType", "");
        String key = getDdFalgSetting(tenantCode, "key", "key", "");
        String checkMessageUrl = getDdFalgSetting(tenantCode, "checkMessageUrl", "checkMessageUrl", "");

        String userinfoStr = internalInvoke(ApiCodeEnums.getUserinfoByUserCode.getApiCode(), map);

        if (StringUtils.isBlank(userinfoStr)) {
            result.put("isSuccess", false);
            result.put("body", "会员信息为空");
            return result;
        }

        UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr,UmUserinfo.class);
        if (null == umUserinfo) {
            result.put("isSuccess", false);
            result.put("body", "umUserinfo is null");
            return result;
        }
        String monile = getPhone(tenantCode, umUserinfo.getUserinfoOcode());

        if (StringUtils.isBlank(monile)) {
            result.put("isSuccess", false);
            result.put("body", "手机号获取失败");
            return result;
        }

        // The code is checked only after the member and phone lookups, so a blank code still costs
        // the internal call and the CRM phone query.
        String code = (String) map.get("code");

        if (StringUtils.isBlank(code)) {
            result.put("isSuccess", false);
            result.put("body", "验证码为空");
            return result;
        }

        Crmfacade apimfacade = new Crmfacade(checkMessageUrl, null, key);

        VerifyMessageRequest verifyMessageRequest = new VerifyMessageRequest();
        verifyMessageRequest.setChannelType(channelType);
        verifyMessageRequest.setMobile(monile);
        verifyMessageRequest.setValidateCode(code);
        verifyMessageRequest.setCustomerId(umUserinfo.getUserinfoOcode());

        VerifyMessageResponse exeverify = apimfacade.execute(verifyMessageRequest);
        if (ReturnEnums.error.getErrCode().equals(exeverify.getErrorCode())) {
            logger.error("验证码校验----》", exeverify.getBody());
            result.put("isSuccess", false);
            result.put("body", exeverify.getBody());
            return result;
        }

        result.put("isSuccess", true);
        result.put("body", exeverify.getBody());
        return result;
    }

    /**
     * Looks up the CRM account for customerId and returns its CardVoucherModel map, or null when
     * the response carries the error code or any level of the parsed XML is empty.
     */
    @Override
    public Map<String, Object> getCustomer(String tenantCode, String customerId) {

        String channelType = getDdFalgSetting(tenantCode, "channelType", "channelType", "");
        String key = getDdFalgSetting(tenantCode, "key", "key", "");
        String getPhoneUrl = getDdFalgSetting(tenantCode, "getPhoneUrl", "getPhoneUrl", "");

        Crmfacade apimfacade = new Crmfacade(getPhoneUrl, null, key);

        GetPhoneRequest getPhoneRequest = new GetPhoneRequest();

        getPhoneRequest.setChannelType(channelType);
        getPhoneRequest.setAccountNumber(customerId);
        // The lookup is always by a CUSTOMER account type, matching the userinfoOcode that
        // getPhone passes as the account number.
        getPhoneRequest.setAccountType("CUSTOMER");

        GetPhoneResponse exegetphone = apimfacade.execute(getPhoneRequest);

        if (ReturnEnums.error.getErrCode().equals(exegetphone.getErrorCode())) {
            logger.error(SYS_CODE+".GetPhoneResponse.execute" + JsonUtil.buildNormalBinder().toJson(exegetphone));
            return null;
        }

        // The body is XML; the parsed map must hold a Response map that in turn holds a
        // CardVoucherModel map, and each level is checked for emptiness before the next is read.
        Map<String, Object> map = WXXmlToMapUtil.multilayerXmlToMap(exegetphone.getBody());
        if (MapUtil.isEmpty(map)) {
            logger.error("查询失败=====", JsonUtil.buildNormalBinder().toJson(exegetphone));
            return null;
        }

        Map response = (Map) map.get("Response");
        if (MapUtil.isEmpty(response)) {
            logger.error("查询失败Response=====", JsonUtil.buildNormalBinder().toJson(response));
            return null;
        }

        Map cardVoucherModel = (Map) response.get("CardVoucherModel");
        if (MapUtil.isEmpty(cardVoucherModel)) {
            logger.error("查询失败CardVoucherModel=====", JsonUtil.buildNormalBinder().toJson(cardVoucherModel));
            return null;
        }
        return cardVoucherModel;
    }

    /**
     * Returns null when getCustomer finds nothing; otherwise the MobileNumber entry, which may
     * itself be absent, so callers treat a blank result as a failed phone lookup.
     */
    private String getPhone(String tenantCode, String customerId) {
        Map<String, Object> cardVoucherModel = getCustomer(tenantCode, customerId);

        if (MapUtil.isEmpty(cardVoucherModel)) {
            logger.error("查询失败CardVoucherModel=====", JsonUtil.buildNormalBinder().toJson(cardVoucherModel));
            return null;
        }

        return (String) cardVoucherModel.get("MobileNumber");
    }
}

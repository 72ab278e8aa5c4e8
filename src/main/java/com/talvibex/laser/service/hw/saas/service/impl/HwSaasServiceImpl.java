package com.talvibex.laser.service.hw.saas.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.HttpResponseBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.hw.saas.common.constant.ChargingModeEnum;
import com.talvibex.laser.service.hw.saas.common.constant.HeartBeatResultCodeEnum;
import com.talvibex.laser.service.hw.saas.common.constant.HwSaasConstants;
import com.talvibex.laser.service.hw.saas.common.constant.LicenseResCodeEnum;
import com.talvibex.laser.service.hw.saas.common.constant.ProvisionTypeEnum;
import com.talvibex.laser.service.hw.saas.common.constant.ResultCodeEnum;
import com.talvibex.laser.service.hw.saas.domain.AppInfo;
import com.talvibex.laser.service.hw.saas.domain.BaseResp;
import com.talvibex.laser.service.hw.saas.domain.HwLicenseActivateRes;
import com.talvibex.laser.service.hw.saas.domain.HwLicenseheartbeatRes;
import com.talvibex.laser.service.hw.saas.domain.HwProductDomain;
import com.talvibex.laser.service.hw.saas.domain.IMessageResp;
import com.talvibex.laser.service.hw.saas.domain.IsvProduceReq;
import com.talvibex.laser.service.hw.saas.domain.LicenseCodeInfo;
import com.talvibex.laser.service.hw.saas.domain.LicenseInfo;
import com.talvibex.laser.service.hw.saas.domain.NewInstanceResp;
import com.talvibex.laser.service.hw.saas.domain.OcCflowReDomain;
import com.talvibex.laser.service.hw.saas.domain.OcContract;
import com.talvibex.laser.service.hw.saas.domain.OcContractDomain;
import com.talvibex.laser.service.hw.saas.domain.OcContractGoods;
import com.talvibex.laser.service.hw.saas.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.hw.saas.domain.OcContractSettlDomain;
import com.talvibex.laser.service.hw.saas.domain.OcPackage;
import com.talvibex.laser.service.hw.saas.domain.OcPackageDomain;
import com.talvibex.laser.service.hw.saas.domain.OrderDomain;
import com.talvibex.laser.service.hw.saas.domain.PackageDomain;
import com.talvibex.laser.service.hw.saas.domain.TmScene;
import com.talvibex.laser.service.hw.saas.domain.TmSceneProapp;
import com.talvibex.laser.service.hw.saas.domain.TmSceneProappDomain;
import com.talvibex.laser.service.hw.saas.domain.TmSceneProappReDomain;
import com.talvibex.laser.service.hw.saas.domain.TmTmscene;
import com.talvibex.laser.service.hw.saas.domain.TmTmsceneDomain;
import com.talvibex.laser.service.hw.saas.domain.TmTmsceneProappDomain;
import com.talvibex.laser.service.hw.saas.domain.TmTmsceneReDomain;
import com.talvibex.laser.service.hw.saas.domain.TypeBean;
import com.talvibex.laser.service.hw.saas.domain.UmUserDomainBean;
import com.talvibex.laser.service.hw.saas.domain.UmUserReDomainBean;
import com.talvibex.laser.service.hw.saas.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.hw.saas.service.HwSaasService;
import com.talvibex.laser.service.hw.saas.utils.DecryptUtils;
import com.talvibex.laser.service.hw.saas.utils.HttpClientUtil;
import com.talvibex.laser.service.hw.saas.utils.IsvProduceAPI;
import com.talvibex.laser.service.hw.saas.utils.TokenUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

/**
 * Relies on BaseServiceImpl for the logger, getInternalRouter(), getNo and createUUIDString used
 * throughout. Nearly every step goes through getInternalRouter().inInvoke with a route name and a
 * parameter map whose values are JSON strings. Typed results are read from the returned JSON text.
 */
public class HwSaasServiceImpl extends BaseServiceImpl implements HwSaasService {

    /**
     * Status token returned by checkOrderStatus and getTag. Its value is the same literal that
     * executeNew writes into the order cache entry and that checkOrderStatus compares against, so
     * the constant and those literals have to match.
     */
    public static final String  SUSSCESS = "susscess";
    public static final String  FAIL = "fail";
    public static final String  ADD_DAY_15 = "ADD_DAY_15";
    /**
     * checkOrderStatus returns this when no contract exists for the orderId. It is the only status
     * that lets executeNew go on to create a user, scene and order.
     */
    public static final String  ORDER_NONULL = "ORDER_NONULL";
    /**
     * Key size passed to DecryptUtils when the mobile number is decrypted and to TokenUtils when
     * the reply credentials are encrypted. It is separate from the encryptType value 1 that
     * buildNewInstance writes into the reply.
     */
    private static final int ENCRYPT_TYPE = 256;
    /**
     * Shared secret for four jobs in this class: the request token check, the modifyState
     * signature check, response body signing, and encryption and decryption of the phone number
     * and credentials.
     */
    private static final String ACCESS_KEY = "<ACCESS_KEY>";
    private static final String BODY_SIGN_KEY = "Body-Sign";
    private static final String CONTENT_TYPE = "Content-Type";
    /**
     * Header value template; buildSuccessResponse and buildSignatureResponse replace {signature}
     * with the computed body signature.
     */
    private static final String BODY_SIGN_VALUE = "sign_type=\"HMAC-SHA256\", signature= \"{signature}\"";
    /**
     * Prefix for duplicate-request keys; isRepeatRequest appends "_" and the businessId.
     */
    private static final String REDIS_REQUEST_KEY = "PASS-HWSAAS_REQUEST_BUSINESSID";
    /**
     * Date pattern for license expiry strings, used by activate, heartbeat and modifyState. In
     * productInterface and makeHwProductDomain a parameter with the same name hides this field.
     */
    private static final String expireTime = "yyyyMMddHHmmss";
    /**
     * One ObjectMapper instance is used by every response builder. buildNewInstance switches on
     * ESCAPE_NON_ASCII on its factory, and the setting then stays on for every later write through
     * this mapper.
     */
    ObjectMapper mapper = new ObjectMapper();
	private String SYS_CODE = "hwSaas.HwSaasServiceImpl";
	private String oauthEnvCode = "web";
	/**
	 * Written as appmanageIcode on the contract, its package and its goods rows by createOrder,
	 * makeContractDomain and makePackageDomain.
	 */
	private String proappcode = "B02";
	/**
	 * Hash field read through getRedisValue. While its value is "1", callbacks with testFlag "1"
	 * skip the test shortcut and go through the normal activity dispatch.
	 */
	private String testflag = "00000000-testflag-hwsaas";


    @Override
    public String productInterface(String instanceId,
                              String activity,
                              String customerId,
                              String customerName,
                              String userId,
                              String userName,
                              String mobilePhone,
                              String email,
                              String businessId,
                              String orderId,
                              String skuCode,
                              String productId,
                              String testFlag,
                              String trialFlag,
                              String expireTime,
                              String chargingMode,
                              String saasExtendParams,
                              Integer amount,
                              Integer diskSize,
                              Integer bandWidth,
                              String periodType,
                              Integer periodNumber,
                              BigDecimal orderAmount,
                              Integer provisionType,
                              String acceptanceTime,
                              String timeStamp,
                              String authToken) throws IOException {
        //构造参数
        HwProductDomain hwProductDomain = makeHwProductDomain(instanceId, activity, customerId, customerName, userId, userName, mobilePhone, email, businessId, orderId, skuCode,
                productId, testFlag, trialFlag, expireTime, chargingMode, saasExtendParams, amount, diskSize, bandWidth, periodType, periodNumber, orderAmount, provisionType, acceptanceTime, timeStamp, authToken);
        // responsStr stays blank only when a handler returns null or blank. The check at the end
        // turns that into a 400 reply with OTHER_INNER_ERROR and "system error".
        String responsStr = null;
        /**
         * 测试环境用此
         */
        if (StringUtils.isNotBlank(hwProductDomain.getTestFlag()) && hwProductDomain.getTestFlag().equals("1")){
            /**
             * 测试模式
             */
            String testStty = getRedisValue(testflag);
            // The test shortcut runs only when testFlag is "1" and the testflag cache entry is not
            // "1".
            if (!"1".equals(testStty)) {
                // The whole domain is flattened to a String-to-String map through fastjson. Every
                // field, including authToken and timeStamp, then takes part in
                // TokenUtils.verificationRequestParams with ACCESS_KEY.
                Map<String, String> testParamsMap = JSONObject.parseObject(JSONObject.toJSONString(hwProductDomain), new TypeReference<Map<String, String>>() {
                });
                if (!TokenUtils.verificationRequestParams(testParamsMap, ACCESS_KEY)) {
                    logger.error(SYS_CODE + ".testFlag token is invalid");
                    return buildFailResponse(400, ResultCodeEnum.INVALID_TOKEN.getResultCode(), ResultCodeEnum.INVALID_TOKEN.getResultMsg());
                }
                // Replies at once with the orderId as instance id and the mobilePhone value as
                // received. No user, scene or order is created on this path.
                String bodyStr = buildNewInstance(hwProductDomain.getMobilePhone(), SupResourceUtil.getIn("hw.saas", "user-pwsswd"), 1, hwProductDomain.getOrderId(), "https://appshop.saas.vendor.example/");
                // If building or signing the reply throws, the error is logged and control falls
                // through to the normal dispatch below instead of returning.
                try {
                    logger.info(SYS_CODE + ".testFlag info return");
                    return buildSignatureResponse(bodyStr);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".testFlag error return");
                }
            }
        }
        // Only newInstance runs checkNewInstanceParam. A non-empty code from it becomes a 400
        // reply whose message is looked up with ResultCodeEnum.getMsg.
        if (StringUtils.equals("newInstance", activity)) {
            String checkResCode = checkNewInstanceParam(hwProductDomain);
            if (!StringUtils.isEmpty(checkResCode)) {
                return buildFailResponse(400, checkResCode, ResultCodeEnum.getMsg(checkResCode));
            }
            responsStr = executeNew(hwProductDomain);
        } else if (StringUtils.equals("refreshInstance", activity)) {
            // refreshInstance is answered directly with a signed success body and changes nothing.
            responsStr = buildSuccessResponse(ResultCodeEnum.SUCCESS.getResultCode(), ResultCodeEnum.SUCCESS.getResultMsg());
        } else if (StringUtils.equals("expireInstance", activity)) {
            responsStr = executeExpire(hwProductDomain);
        } else if (StringUtils.equals("releaseInstance", activity)) {
            responsStr = executeRelease(hwProductDomain);
        } else if (StringUtils.equals("upgrade", activity)) {
            responsStr = executeUpgrade(hwProductDomain);
        } else {
            // Any activity value not listed above gets a 400 with INVALID_PARAM and the message
            // "activity error".
            return buildFailResponse(400, ResultCodeEnum.INVALID_PARAM.getResultCode(), "activity error");
        }
        if (StringUtils.isBlank(responsStr)) {
            return buildFailResponse(400, ResultCodeEnum.OTHER_INNER_ERROR.getResultCode(), "system error");
        } else {
            return responsStr;
        }
    }

    @Override
    public String activate(String hwActiveCode, Long tmsceneId) {

        // The license service receives only {"license": code}. The update map starts with only
        // tmsceneId and hwActiveCode, so the early-success paths below store the code without
        // touching disableState or the end date.
        Map<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("license", hwActiveCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tmsceneId", tmsceneId);
        map.put("hwActiveCode", hwActiveCode);
        try {
            // licenseSendPost may throw IOException, which the catch turns into LICENSE_FAIL. An
            // empty reply is also treated as a failure.
            String res = HttpClientUtil.licenseSendPost(JsonUtil.buildNonDefaultBinder().toJson(bodyMap), HwSaasConstants.activateUrl);
            if (StringUtils.isEmpty(res)) {
                logger.error(SYS_CODE + ".activate.licenseSendPost.res.isnull", "license=" + hwActiveCode + ";tmsceneId=" + tmsceneId);
                return ResultCodeEnum.LICENSE_FAIL.getResultCode();
            }

            HwLicenseActivateRes hwLicenseActivateRes = JsonUtil.buildNormalBinder().getJsonToObject(res, HwLicenseActivateRes.class);
            // A missing error_code fails the same way as an error_code other than the success
            // code.
            if (StringUtils.isEmpty(hwLicenseActivateRes.getError_code()) || !hwLicenseActivateRes.getError_code().equals(LicenseResCodeEnum.SUCCESS.getCode())) {
                logger.error(SYS_CODE + ".activate.licenseSendPost.res.error_code", "error_code=" + hwLicenseActivateRes.getError_code() + ";license=" + hwActiveCode + ";tmsceneId=" + tmsceneId);
                return ResultCodeEnum.LICENSE_FAIL.getResultCode();
            }

            // A success reply without license_code_info still counts as activated. The code is
            // saved, and tmsceneEnd and disableState are left out of the update.
            if (Objects.isNull(hwLicenseActivateRes.getData()) || StringUtils.isEmpty(hwLicenseActivateRes.getData().getLicense_code_info())) {
                logger.error(SYS_CODE + ".activate.licenseSendPost.res.getData", "data=" + JsonUtil.buildNormalBinder().toJson(hwLicenseActivateRes.getData()) + ";license=" + hwActiveCode + ";tmsceneId=" + tmsceneId);
                //过期时间传null
                updateHwActiveCodeAndEndTime(map);
                return ResultCodeEnum.SUCCESS.getResultCode();
            }

            // license_code_info is itself a JSON string, so it is parsed a second time into
            // LicenseCodeInfo.
            LicenseCodeInfo licenseCodeInfo = JsonUtil.buildNormalBinder().getJsonToObject(hwLicenseActivateRes.getData().getLicense_code_info(), LicenseCodeInfo.class);
            // getDateToString parses expire_time with the yyyyMMddHHmmss pattern. A null result
            // means the text could not be parsed, and that case is handled like a blank value:
            // code saved, end date untouched.
            if (StringUtils.isBlank(licenseCodeInfo.getExpire_time()) || DateUtils.getDateToString(licenseCodeInfo.getExpire_time(), expireTime) == null) {
                logger.error(SYS_CODE + ".activate.licenseSendPost.res.getData.getExpire_time", "data=" + JsonUtil.buildNormalBinder().toJson(hwLicenseActivateRes.getData()) + ";license=" + hwActiveCode + ";tmsceneId=" + tmsceneId);
                //过期时间传null
                updateHwActiveCodeAndEndTime(map);
                return ResultCodeEnum.SUCCESS.getResultCode();
            }
            // Full success re-enables the scene with disableState 0 and sets its end to the
            // license expiry. The expiry string is parsed again here instead of reusing the result
            // of the check.
            map.put("disableState", 0);
            map.put("tmsceneEnd", DateUtils.getDateToString(licenseCodeInfo.getExpire_time(), expireTime));
            updateHwActiveCodeAndEndTime(map);

            return ResultCodeEnum.SUCCESS.getResultCode();
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(SYS_CODE + ".activate.licenseSendPost.e", "error_code=" + e.getMessage() + ";license=" + hwActiveCode + ";tmsceneId=" + tmsceneId);
        }
        return ResultCodeEnum.LICENSE_FAIL.getResultCode();
    }

    private void updateHwActiveCodeAndEndTime(Map<String, Object> map){
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // Wraps the field map as a JSON string under the key "map" for
        // tm.Tmscene.updateHwActiveCodeAndEndTime. Keys absent from the map, such as tmsceneEnd on
        // the early-success paths of activate, are simply not sent.
        getInternalRouter().inInvoke("tm.Tmscene.updateHwActiveCodeAndEndTime", paramsMap);
    }

    @Override
    public String heartbeat(String tenantCode, Long tmsceneId) {

        // Loads the scene to get its stored license code. An empty router reply means the
        // tmsceneId is unknown and returns OTHER_INNER_ERROR rather than LICENSE_FAIL.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tmsceneId", tmsceneId);
        String getTmsceneStr = (String) getInternalRouter().inInvoke("tm.Tmscene.getTmscene", paramMap);
        logger.info(SYS_CODE + ".getTmscene.res", JSON.toJSONString(getTmsceneStr));
        if (StringUtils.isEmpty(getTmsceneStr)) {
            logger.error(SYS_CODE + ".heartbeat.getTmscene", "对应的tmsceneId不存在！ tmsceneId:" + tmsceneId);
            return ResultCodeEnum.OTHER_INNER_ERROR.getResultCode();
        }
        TmTmscene tmTmscene = JsonUtil.buildNormalBinder().getJsonToObject(getTmsceneStr, TmTmscene.class);
        if (StringUtils.isEmpty(tmTmscene.getHwActiveCode())) {
            logger.error(SYS_CODE + ".heartbeat.tmTmscene.getHwActiveCode.isnull", "license=" + tmTmscene.getHwActiveCode() + ";tmsceneId=" + tmsceneId);
            return ResultCodeEnum.LICENSE_FAIL.getResultCode();
        }

        // Builds the body {"license": code, "heartbeatInfo": {"thirdPartyAccount": tenantCode}}
        // and serializes it with the non-default binder.
        Map<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("license", tmTmscene.getHwActiveCode());
        Map<String, String> heartbeatInfoMap = new HashMap<String, String>();
        heartbeatInfoMap.put("thirdPartyAccount", tenantCode);
        bodyMap.put("heartbeatInfo", heartbeatInfoMap);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tmsceneId", tmsceneId);
        map.put("hwActiveCode", tmTmscene.getHwActiveCode());
        try {
            String res = HttpClientUtil.licenseSendPost(JsonUtil.buildNonDefaultBinder().toJson(bodyMap), HwSaasConstants.heartbeatUrl);
            if (StringUtils.isEmpty(res)) {
                logger.error(SYS_CODE + ".heartbeat.licenseSendPost.res.isnull", "license=" + tmTmscene.getHwActiveCode() + ";tmsceneId=" + tmsceneId);
                return ResultCodeEnum.LICENSE_FAIL.getResultCode();
            }
            HwLicenseheartbeatRes hwLicenseheartbeatRes = JsonUtil.buildNormalBinder().getJsonToObject(res, HwLicenseheartbeatRes.class);
            // The same error_code rule as activate: a missing code or a non-success code returns
            // LICENSE_FAIL and leaves the scene untouched.
            if (StringUtils.isEmpty(hwLicenseheartbeatRes.getError_code()) || !hwLicenseheartbeatRes.getError_code().equals(LicenseResCodeEnum.SUCCESS.getCode())) {
                logger.error(SYS_CODE + ".heartbeat.licenseSendPost.res.error_code", "error_code=" + hwLicenseheartbeatRes.getError_code() + ";license=" + tmTmscene.getHwActiveCode() + ";tmsceneId=" + tmsceneId);
                return ResultCodeEnum.LICENSE_FAIL.getResultCode();
            }

            if (Objects.isNull(hwLicenseheartbeatRes.getData())) {
                logger.error(SYS_CODE + ".heartbeat.licenseSendPost.res.getData", "data=" + JsonUtil.buildNormalBinder().toJson(hwLicenseheartbeatRes.getData()) + ";license=" + tmTmscene.getHwActiveCode() + ";tmsceneId=" + tmsceneId);
                return ResultCodeEnum.LICENSE_FAIL.getResultCode();
            }
            LicenseInfo data = hwLicenseheartbeatRes.getData();
            // A status equal to the heartbeat success code re-enables the scene and moves its end
            // to expire_time. Any other status sets disableState 1 and leaves the end date
            // unchanged.
            if (HeartBeatResultCodeEnum.SUCCESS.getResultCode().equals(data.getStatus())) {
                map.put("disableState", 0);
                map.put("tmsceneEnd", DateUtils.getDateToString(data.getExpire_time(), expireTime));
            } else {
                map.put("disableState", 1);
            }
            // The update runs for both outcomes. A SUCCESS result here means the heartbeat reply
            // was processed, not that the license is still valid.
            updateHwActiveCodeAndEndTime(map);
            return ResultCodeEnum.SUCCESS.getResultCode();
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(SYS_CODE + ".activate.licenseSendPost.e", "error_code=" + e.getMessage() + ";license=" + tmTmscene.getHwActiveCode() + ";tmsceneId=" + tmsceneId);
        }
        return ResultCodeEnum.LICENSE_FAIL.getResultCode();
    }

    /**
     * hwLicense修改状态
     * @param signature 签名
     * @param timestamp "yyyy-MM-dd'T'HH:mm:ss"
     * @param nonce 随机字符串
     * @param resStream
     * @return
     * @throws Exception
     */
    @Override
    public String modifyState(String signature, String timestamp, String nonce, String resStream) throws Exception {
        logger.info(SYS_CODE + ".modifyState.req", "signature=" + signature + ";timestamp=" + timestamp + ";nonce=" + nonce + ";resStream=" + resStream);
        // The raw body is parsed before verification because IsvProduceAPI.verifySignature takes
        // the parsed request together with the signature, timestamp, nonce and ACCESS_KEY.
        IsvProduceReq isvProduceReq = JsonUtil.buildNormalBinder().getJsonToObject(resStream, IsvProduceReq.class);
        //验签校验权益发放请求、权益变更请求
        IMessageResp resp = IsvProduceAPI.verifySignature(isvProduceReq, signature, timestamp, nonce, ACCESS_KEY);
        // When verification fails, the verifier's own response object is returned as JSON and
        // nothing is looked up or updated.
        if (!ResultCodeEnum.SUCCESS.getResultCode().equals(resp.getResultCode())) {
            logger.error(SYS_CODE + ".modifyState.verifySignature.res", JsonUtil.buildNormalBinder().toJson(resp));
            return JsonUtil.buildNormalBinder().toJson(resp);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("hwActiveCode", isvProduceReq.getLicense());
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        // Finds scenes whose hwActiveCode equals the license in the request. Only the first scene
        // in the list is updated, however many match.
        String queryTmscenePageRes = (String) getInternalRouter().inInvoke("tm.Tmscene.queryTmscenePage", paramsMap);
        if (StringUtils.isEmpty(queryTmscenePageRes)) {
            logger.error(SYS_CODE + ".modifyState.queryTmscenePage", "hwActiveCode对应的产品场景为空！ hwActiveCode:" + isvProduceReq.getLicense());
            resp.setResultCode(ResultCodeEnum.OTHER_INNER_ERROR.getResultCode());
            resp.setResultMsg(ResultCodeEnum.OTHER_INNER_ERROR.getResultMsg());
            return JsonUtil.buildNormalBinder().toJson(resp);
        }
        // SupQueryResult is read without its element type, so its list holds generic maps. The
        // list is re-serialized and read again as TmTmscene to get typed objects; the same round
        // trip is used for every page query in this class.
        SupQueryResult<TmTmsceneReDomain> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryTmscenePageRes, SupQueryResult.class);
        if (CollectionUtils.isEmpty(supQueryResult.getList())) {
            logger.error(SYS_CODE + ".modifyState.queryTmscenePage", "hwActiveCode对应的产品数据暂未查询到！ hwActiveCode:" + isvProduceReq.getLicense());
            resp.setResultCode(ResultCodeEnum.OTHER_INNER_ERROR.getResultCode());
            resp.setResultMsg(ResultCodeEnum.OTHER_INNER_ERROR.getResultMsg());
            return JsonUtil.buildNormalBinder().toJson(resp);
        }
        List<TmTmscene> tmTmsceneList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), TmTmscene.class);
        TmTmscene tmTmscene = tmTmsceneList.get(0);
        //refreshLicenseCode : 更新证书过期时间
        //updateLicenseCodeStatus	触发更新证书冻结状态（isvProduceReq.status 字段不为空）
        //	releaseLicenseCode	触发更新证书释放状态
        String activity = isvProduceReq.getActivity();
        // statusMap carries tmsceneId plus, depending on the activity, disableState and
        // tmsceneEnd. For an activity not handled below, only tmsceneId is sent.
        Map<String, Object> statusMap = new HashMap<String, Object>();
        statusMap.put("tmsceneId", tmTmscene.getTmsceneId());
        // refreshLicenseCode re-enables the scene and sets its end from the request's expireTime,
        // read with the yyyyMMddHHmmss pattern.
        if("refreshLicenseCode".equals(activity)){              //续费.续订使用
            statusMap.put("disableState", 0);
            statusMap.put("tmsceneEnd", DateUtils.getDateToString(isvProduceReq.getExpireTime(), expireTime));
        }else if("updateLicenseCodeStatus".equals(activity)){   //触发更新证书冻结状态
            //FREEZE  类型
            if("FREEZE".equals(isvProduceReq.getStatus())){
                // Only the status FREEZE disables the scene; any other status, including null,
                // re-enables it.
                statusMap.put("disableState", 1);
            }else {
                statusMap.put("disableState", 0);
            }
        }else if("releaseLicenseCode".equals(activity)){        //触发更新证书释放状态
            // releaseLicenseCode disables the scene and keeps its end date.
            statusMap.put("disableState", 1);
        }
        // The router result is not checked. The reply is always the verification response, which
        // at this point holds the success code.
        updateHwActiveCodeAndEndTime(statusMap);
        return JsonUtil.buildNormalBinder().toJson(resp);
    }


    public static void main(String[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", "695214937605333011" );
        System.out.println(map.get("childFlag")!=null);
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(map));
    }

    
    /**
     * Validates a refresh callback. A null domain, a token mismatch, a blank expireTime or a blank
     * instanceId each return an error code, and null means the request is valid. The token check
     * runs before the field checks, so a request that fails both reports INVALID_TOKEN.
     */
    private String checkRefreshInstanceParam(HwProductDomain hwProductDomain) {
        if (null == hwProductDomain) {
            logger.error(SYS_CODE + ".productInterface", "param is null");
            return ResultCodeEnum.INVALID_PARAM.getResultCode();
        }
        String jsonStr = JSONObject.toJSONString(hwProductDomain);
        logger.info(SYS_CODE + ".refreshInstance,param=" + jsonStr);
        Map<String, String> paramsMap = JSONObject.parseObject(jsonStr, new TypeReference<Map<String, String>>() {
        });
        boolean verificationResult = TokenUtils.verificationRequestParams(paramsMap, ACCESS_KEY);
        if (!verificationResult) {
            logger.error(SYS_CODE + ".productInterface token is invalid ----", jsonStr);
            return ResultCodeEnum.INVALID_TOKEN.getResultCode();
        }

        if (StringUtils.isBlank(hwProductDomain.getExpireTime())) {
            logger.error(SYS_CODE + ".productInterface", "expireTime is null,instanceId:" + hwProductDomain.getInstanceId());
            return ResultCodeEnum.INVALID_PARAM.getResultCode();
        }

        if (StringUtils.isBlank(hwProductDomain.getInstanceId())) {
            logger.error(SYS_CODE + ".productInterface", "instanceId is null,instanceId:" + hwProductDomain.getInstanceId());
            return ResultCodeEnum.INVALID_PARAM.getResultCode();
        }

        return null;

    }
    private String checkNewInstanceParam(HwProductDomain hwProductDomain) {
        // The checks run in a fixed order and the first failing one decides the returned code. A
        // null return lets executeNew proceed.
        if (null == hwProductDomain || StringUtils.isBlank(hwProductDomain.getBusinessId())) {
            logger.error(SYS_CODE + ".productInterface", "param or businessId is null");
            return ResultCodeEnum.INVALID_PARAM.getResultCode();
        }
        String jsonStr = JSONObject.toJSONString(hwProductDomain);
        logger.info(SYS_CODE + ".newInstance,param=" + jsonStr);
        // The token is checked over every field as a string map, using the still-encrypted mobile
        // number, before any decryption happens.
        Map<String, String> paramsMap = JSONObject.parseObject(jsonStr, new TypeReference<Map<String, String>>() {
        });
        boolean verificationResult = TokenUtils.verificationRequestParams(paramsMap, ACCESS_KEY);
        if (!verificationResult) {
            logger.error(SYS_CODE + ".productInterface token is invalid ----", jsonStr);
            return ResultCodeEnum.INVALID_TOKEN.getResultCode();
        }

        // 解密手机号
        String mobilePhone = DecryptUtils.decryptMobilePhoneOrEMail(ACCESS_KEY, hwProductDomain.getMobilePhone(), ENCRYPT_TYPE);
        // The mobile number arrives encrypted with ACCESS_KEY. An empty decryption result is
        // reported as INVALID_TOKEN, not INVALID_PARAM.
        if (StringUtils.isEmpty(mobilePhone)) {
            logger.error(SYS_CODE + ".productInterface MobilePhone is invalid ----", jsonStr);
            return ResultCodeEnum.INVALID_TOKEN.getResultCode();
        }
        // The decrypted number replaces the encrypted one on the domain object. From here on, the
        // user lookup, the user name and the encrypted reply all use the plain number.
        hwProductDomain.setMobilePhone(mobilePhone);
        // isRepeatRequest records the businessId while it checks. It runs after the token and
        // phone checks but before the skuCode check, so a request that fails only on skuCode still
        // blocks later retries with the same businessId while its key lasts.
        if (isRepeatRequest(hwProductDomain.getBusinessId())) {
            logger.error(SYS_CODE + ".productInterface", "重复请求，不予处理！businessId:" + hwProductDomain.getBusinessId());
            return ResultCodeEnum.INVALID_PARAM.getResultCode();
        }

        if (StringUtils.isBlank(hwProductDomain.getMobilePhone())) {
            logger.error(SYS_CODE + ".productInterface", "mobile is null,businessId:" + hwProductDomain.getBusinessId());
            return ResultCodeEnum.INVALID_PARAM.getResultCode();
        }

        if (StringUtils.isBlank(hwProductDomain.getSkuCode())) {
            logger.error(SYS_CODE + ".productInterface", "skuCode is null,businessId:" + hwProductDomain.getBusinessId());
            return ResultCodeEnum.INVALID_PARAM.getResultCode();
        }
        return null;
    }

    /**
     * Copies each callback parameter one-to-one into a new HwProductDomain. No conversion or
     * defaulting happens, so null parameters stay null.
     */
    private HwProductDomain makeHwProductDomain(String instanceId,
                                                  String activity,
                                                  String customerId,
                                                  String customerName,
                                                  String userId,
                                                  String userName,
                                                  String mobilePhone,
                                                  String email,
                                                  String businessId,
                                                  String orderId,
                                                  String skuCode,
                                                  String productId,
                                                  String testFlag,
                                                  String trialFlag,
                                                  String expireTime,
                                                  String chargingMode,
                                                  String saasExtendParams,
                                                  Integer amount,
                                                  Integer diskSize,
                                                  Integer bandWidth,
                                                  String periodType,
                                                  Integer periodNumber,
                                                  BigDecimal orderAmount,
                                                  Integer provisionType,
                                                  String acceptanceTime,
                                                  String timeStamp,
                                                  String authToken) {
        HwProductDomain hwProductDomain = new HwProductDomain();
        hwProductDomain.setInstanceId(instanceId);
        hwProductDomain.setActivity(activity);
        hwProductDomain.setCustomerId(customerId);
        hwProductDomain.setCustomerName(customerName);
        hwProductDomain.setUserId(userId);
        hwProductDomain.setUserName(userName);
        hwProductDomain.setMobilePhone(mobilePhone);
        hwProductDomain.setEmail(email);
        hwProductDomain.setBusinessId(businessId);
        hwProductDomain.setOrderId(orderId);
        hwProductDomain.setSkuCode(skuCode);
        hwProductDomain.setProductId(productId);
        hwProductDomain.setTestFlag(testFlag);
        hwProductDomain.setTrialFlag(trialFlag);
        hwProductDomain.setExpireTime(expireTime);
        hwProductDomain.setChargingMode(chargingMode);
        hwProductDomain.setSaasExtendParams(saasExtendParams);
        hwProductDomain.setAmount(amount);
        hwProductDomain.setDiskSize(diskSize);
        hwProductDomain.setBandWidth(bandWidth);
        hwProductDomain.setPeriodType(periodType);
        hwProductDomain.setPeriodNumber(periodNumber);
        hwProductDomain.setOrderAmount(orderAmount);
        hwProductDomain.setProvisionType(provisionType);
        hwProductDomain.setAcceptanceTime(acceptanceTime);
        hwProductDomain.setTimeStamp(timeStamp);
        hwProductDomain.setAuthToken(authToken);
        return hwProductDomain;
    }


    private String getSceneCode(String tenantCode, String productId, String skuCode) {
        // Maps a product and SKU to a scene code through the DdFalgSetting-key hash with field
        // "00000000-" + productId + "-" + skuCode. For example, productId P1 and skuCode S1 read
        // field 00000000-P1-S1. tenantCode must be non-blank but is not part of the field;
        // executeNew passes "0". Blank inputs or a missing entry return null.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(productId) || StringUtils.isBlank(skuCode)) {
            return null;
        }
        String field = "00000000".concat("-").concat(productId).concat("-").concat(skuCode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        if (StringUtils.isBlank(value)) {
            logger.error(SYS_CODE + ".getSceneCode.value", " productId:" + productId + " ;skuCode:" + skuCode);
            return null;
        }
        return value;
    }

    private String executeNew(HwProductDomain hwProductDomain) {
        // Returns a signed reply string on success and null on every failure; productInterface
        // turns null into a 400 reply. paramsMap is reused for every router call and is also
        // passed to the scene helpers, which leave contractNo in it.
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        // checkOrderStatus picks one of three paths: replay an existing order (SUSSCESS), fail
        // (FAIL), or go on to create (ORDER_NONULL).
        String status = checkOrderStatus(hwProductDomain);

        if (SUSSCESS.equals(status)) {
            try {

                // On a replay, the instance id is the billcode of the contract already created for
                // this orderId. queryOrderNo returns null when no such contract can be found yet.
                String instanceId = queryOrderNo(hwProductDomain.getOrderId());
                String userName = hwProductDomain.getMobilePhone();
                String password = SupResourceUtil.getIn("hw.saas", "user-pwsswd");
                String adminUrl = "https://appshop.saas.vendor.example/";
                String bodyStr = null;
                bodyStr = buildNewInstance(userName, password, 1, instanceId, adminUrl);
                return buildSignatureResponse(bodyStr);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".executeNew.e", " businessId:" + hwProductDomain.getBusinessId(), e);
                return null;
            }
        }

        // FAIL returns null, which productInterface reports as a 400 "system error".
        if (FAIL.equals(status)) {
            return null;
        }

        //保存订单状态
        String redisKey = "hwOrderId_".concat(hwProductDomain.getOrderId());
        // Marks the order as doing, together with its provisionType, before any work starts. Every
        // failure return below leaves the entry at doing, which checkOrderStatus later treats like
        // success, so a retry for the same orderId replays instead of creating again.
        JSONObject redisValue = new JSONObject();
        redisValue.put("provisionType", hwProductDomain.getProvisionType());
        redisValue.put("status", "doing");
        SupDisUtil.set(redisKey, redisValue.toJSONString());
        // This flag stays false in this method, so createOldTmTmscene always takes the
        // period-based extension branch.
        Boolean ADD_DAY_15_FLAG = false;
        // Set to false when the user already exists; this decides whether a new scene is created
        // or an existing one is extended.
        boolean isNew = true;
        try {
            //1.保存用户
            String mobile = hwProductDomain.getMobilePhone();
            Map<String, Object> map = new HashMap<String, Object>();
            // The user is looked up by phone in tenant 00000000. The same map is sent again after
            // a new user is opened.
            map.put("userPhone", mobile);
            map.put("tenantCode", "00000000");
            paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            UmUserReDomainBean umUserReDomainBean = null;
            String umUserReDomainBeanStr = (String) getInternalRouter().inInvoke("um.user.getUserByNameOrPhone", paramsMap);
            String userinfoCode = null;
            // With no user found, one is opened through sendOpenUserinfo, whose return value
            // becomes userinfoCode. The user is then read again to get the stored record.
            if (StringUtils.isEmpty(umUserReDomainBeanStr)) {
                //用户未开通，开通租户
                UmUserDomainBean umUserDomainBean = getUmUserDomainBean(hwProductDomain);
                paramsMap.clear();
                paramsMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
                userinfoCode = (String) getInternalRouter().inInvoke("um.user.sendOpenUserinfo", paramsMap);
                paramsMap.clear();
                paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
                umUserReDomainBeanStr = (String) getInternalRouter().inInvoke("um.user.getUserByNameOrPhone", paramsMap);
                umUserReDomainBean = JsonUtil.buildNonNullBinder().getJsonToObject(umUserReDomainBeanStr, UmUserReDomainBean.class);
            } else {
                // For an existing user, userinfoCode is that user's userPcode.
                isNew = false;
                umUserReDomainBean = JsonUtil.buildNonNullBinder().getJsonToObject(umUserReDomainBeanStr, UmUserReDomainBean.class);
                userinfoCode = umUserReDomainBean.getUserPcode();
                logger.info("租户已开通");
            }
            paramsMap.clear();
            paramsMap.put("userinfoCode", userinfoCode);
            paramsMap.put("tenantCode", "00000000");
            String umUserinfoReDomainStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByCode", paramsMap);
            // An empty user-info reply stops provisioning; the order cache entry stays at doing.
            if (StringUtils.isEmpty(umUserinfoReDomainStr)) {
                logger.error(SYS_CODE + ".executeNew.getUserinfoByCode,Userinfo不存在！ businessId:" + hwProductDomain.getBusinessId() + "\tuserPcode:" + umUserReDomainBean.getUserPcode());
                return null;
            }
            UmUserinfoReDomainBean umUserinfoReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(umUserinfoReDomainStr, UmUserinfoReDomainBean.class);
            // Only a dataState of 0 lets provisioning continue.
            if (0 != umUserinfoReDomain.getDataState()) {
                logger.error(SYS_CODE + ".executeNew.getUserinfoByCode,租户状态无效！ businessId:" + hwProductDomain.getBusinessId() + "\tuserPcode:" + umUserReDomainBean.getUserPcode());
                return null;
            }

            // Per-use charging skips the scene lookup. It builds a minimal scene domain ending
            // addDay days from now (15 per period), creates the order, marks the cache entry
            // susscess, and replies with the orderId as instance id instead of the contract
            // number.
            if (ChargingModeEnum.NUMBER.getCode().equals(hwProductDomain.getChargingMode())) {
                TmTmsceneDomain tmTmsceneDomain = new TmTmsceneDomain();
                tmTmsceneDomain.setTenantCode("00000000");
                tmTmsceneDomain.setTmsceneTenant(SupDisUtil.getRemotMap("tmtenant-mem-code",umUserinfoReDomain.getUserinfoCode()));
                tmTmsceneDomain.setSceneDeposittype(ChargingModeEnum.NUMBER.getCode());
                tmTmsceneDomain.setMemberCode(umUserReDomainBean.getUserPcode());
                tmTmsceneDomain.setMemberName(umUserReDomainBean.getUserName());
                tmTmsceneDomain.setUserCode(userinfoCode);
                tmTmsceneDomain.setUserName(hwProductDomain.getMobilePhone());
                tmTmsceneDomain.setSceneName("华为按次购买");
                tmTmsceneDomain.setTmsceneEnd(DateUtils.addDays(new Date(), addDay(hwProductDomain)));
                String contractNo = createOrder(tmTmsceneDomain, hwProductDomain, umUserReDomainBean);
                logger.info(SYS_CODE + ".createOrder3.", " businessId:" + hwProductDomain.getBusinessId() + "contractNo:" + contractNo);
                redisValue.put("status", "susscess");
                SupDisUtil.set(redisKey, redisValue.toJSONString());
                String bodyStr = buildNewInstance(hwProductDomain.getMobilePhone(), SupResourceUtil.getIn("hw.saas", "user-pwsswd"), 1, hwProductDomain.getOrderId(), "https://appshop.saas.vendor.example/");
                return buildSignatureResponse(bodyStr);
            }

            // Every other charging mode needs a scene code configured for the product and SKU;
            // without one, provisioning stops.
            String value = getSceneCode("0", hwProductDomain.getProductId(), hwProductDomain.getSkuCode());
            if (StringUtils.isBlank(value)) {
                logger.error(SYS_CODE + ".executeNew.value", " businessId:" + hwProductDomain.getBusinessId() + "skuCode:" + hwProductDomain.getSkuCode());
                return null;
            }
            //2.根据场景code查询scene
            paramsMap.clear();
            paramsMap.put("tenantCode", "00000000");
            paramsMap.put("sceneCode", value);
            String tmSceneStr = (String) getInternalRouter().inInvoke("tm.scene.getSceneByCode", paramsMap);
            if (StringUtils.isEmpty(tmSceneStr)) {
                logger.error(SYS_CODE + ".executeNew.getSceneByCode", "sceneCode不存在！ businessId:" + hwProductDomain.getBusinessId() + "skuCode:" + hwProductDomain.getSkuCode());
                return null;
            }
            // The template scene must have a sceneroleCode, because the product query below
            // filters on it.
            TmScene tmScene = JsonUtil.buildNonNullBinder().getJsonToObject(tmSceneStr, TmScene.class);
            if (StringUtils.isBlank(tmScene.getSceneroleCode())) {
                logger.error(SYS_CODE + ".executeNew.getSceneByCode", "sceneCode对应的sceneroleCode不存在！ businessId:" + hwProductDomain.getBusinessId() + "skuCode:" + hwProductDomain.getSkuCode());
                return null;
            }
            //3.查询场景对应的产品
            map.clear();
            // Loads the scene role's product rows with proappSort "2" using exact matching (fuzzy
            // false); an empty list stops provisioning.
            map.put("fuzzy", false);
            map.put("tenantCode", "00000000");
            map.put("proappSort", "2");
            map.put("sceneroleCode", tmScene.getSceneroleCode());
            paramsMap.clear();
            paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            String proappResultStr = (String) getInternalRouter().inInvoke("tm.scene.querySceneProappPage", paramsMap);
            if (StringUtils.isEmpty(proappResultStr)) {
                logger.error(SYS_CODE + ".executeNew.querySceneProappPage", "skuCode对应的产品不存在！ businessId:" + hwProductDomain.getBusinessId() + "skuCode:" + hwProductDomain.getSkuCode());
                return null;
            }
            QueryResult<TmSceneProapp> proappResult = JsonUtil.buildNonNullBinder().getJsonToObject(proappResultStr, QueryResult.class);
            logger.error("proappResultStr",JsonUtil.buildNonNullBinder().toJson(proappResult));
            List<TmSceneProapp> tmSceneProappList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(proappResult.getList()), TmSceneProapp.class);
            if (CollectionUtils.isEmpty(tmSceneProappList)) {
                logger.error(SYS_CODE + ".executeNew.querySceneProappPage", "skuCode对应的集合数据不存在！ businessId:" + hwProductDomain.getBusinessId() + "skuCode:" + hwProductDomain.getSkuCode());
                return null;
            }
            //封装scene
            TmTmsceneDomain tmTmsceneDomain = getTmTmsceneDomain(umUserinfoReDomain, tmScene, tmSceneProappList);
            // A new user always gets a new scene. An existing user has their newest 0009/op scene
            // extended, falling back to a new scene when they have none. Both helpers put the
            // created contract number into paramsMap under contractNo.
            boolean tmTmsceneStatus = false;
            if(isNew){//新用户
                tmTmsceneStatus = createNewTmTmscene(tmTmsceneDomain, hwProductDomain, umUserReDomainBean, paramsMap, tmScene, userinfoCode);
            }else {//老用户
                tmTmsceneStatus =  createOldTmTmscene(tmTmsceneDomain, hwProductDomain, umUserReDomainBean, paramsMap, tmScene, userinfoCode,ADD_DAY_15_FLAG);
            }
            if(!tmTmsceneStatus){
                logger.error("租户和场景开通失败");
                return null;
            }

            // The cache entry becomes susscess only after the scene and order calls have returned.
            redisValue.put("status", "susscess");
            SupDisUtil.set(redisKey, redisValue.toJSONString());

            // contractNo comes back through the shared paramsMap. String.valueOf turns a missing
            // entry into the text "null" rather than a null reference.
            String instanceId = String.valueOf(paramsMap.get("contractNo"));
            String userName = mobile;
            String password = SupResourceUtil.getIn("hw.saas", "user-pwsswd");
            String adminUrl = "https://appshop.saas.vendor.example/";
            String bodyStr = null;
            bodyStr = buildNewInstance(userName, password, 1, instanceId, adminUrl);
            return buildSignatureResponse(bodyStr);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".executeNew.e", " businessId:" + hwProductDomain.getBusinessId(), e);
            return null;
        }
    }

    /**
     * Runs oc.contract.queryContractPage with a caller-built filter map and returns the typed
     * contracts, or null when the router returns nothing.
     */
    private List<OcContract> getOrderList(HwProductDomain hwProductDomain, Map<String, Object> map) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE + ".getOrderList.req", map);
        String queryContractPageStr = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", paramsMap);
        if (StringUtils.isEmpty(queryContractPageStr)) {
            logger.error(SYS_CODE + ".getOrderList.querySceneProappPage", "对应的订单号不存在！ orderId:" + hwProductDomain.getOrderId());
            return null;
        }
        SupQueryResult<OcContract> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryContractPageStr, SupQueryResult.class);
        List<OcContract> ocContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcContract.class);
        logger.info(SYS_CODE + ".getOrderList.res", JSON.toJSONString(ocContractList));
        return ocContractList;
    }

    /**
     * Reads one field of the DdFalgSetting-key hash with getRemotMap; productInterface uses it for
     * the testflag switch.
     */
    public String getRedisValue(String key) {

        String redisValue = SupDisUtil.getRemotMap("DdFalgSetting-key", key);
        return redisValue;
    }

    /**
     * @param hwProductDomain
     * @return
     */
    private String checkOrderStatus(HwProductDomain hwProductDomain) {
        // The cache is checked first: a cached status of susscess or doing returns SUSSCESS, any
        // other cached status returns FAIL. Without a cache entry, the contract table decides: an
        // empty router reply is FAIL, no matching contract is ORDER_NONULL, and any match is
        // SUSSCESS. For example, a second callback for the same orderId during provisioning sees
        // doing and replays.
        String orderId = hwProductDomain.getOrderId();
        String redisKey = "hwOrderId_".concat(orderId);
        //校验redis结果
        String value = SupDisUtil.getRemot(redisKey);
        if (!StringUtils.isEmpty(value)) {
            JSONObject json = JSON.parseObject(value);
            String status = json.getString("status");
            if ("susscess".equals(status) || "doing".equals(status)) {
                return SUSSCESS;
            } else {
                return FAIL;
            }
        }
        //校验数据库结果
        Map<String, Object> map = new HashMap<>();
        // Queries by contractNbillcode with childFlag true; createOrder stores the external
        // orderId in contractNbillcode, so this finds orders created here.
        map.put("contractNbillcode", orderId);
        map.put("childFlag", true);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE + ".checkOrderStatus.req", map);
        String queryContractPageStr = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", paramsMap);
        if (StringUtils.isEmpty(queryContractPageStr)) {
            logger.error(SYS_CODE + ".checkOrderStatus.querySceneProappPage", "对应的订单号不存在！ orderId:" + orderId);
            return FAIL;
        }
        SupQueryResult<OcContract> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryContractPageStr, SupQueryResult.class);
        List<OcContract> ocContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcContract.class);
        if (CollectionUtils.isEmpty(ocContractList)) {
            logger.error(SYS_CODE + ".checkOrderStatus.querySceneProappPage", "对应的订单号不存在！ orderId:" + orderId);
            return ORDER_NONULL;
        }
        return SUSSCESS;
    }

    /**
     * Maps provisionType to SUSSCESS when it equals the code of ProvisionTypeEnum ONE, TWO or
     * THREE, and to FAIL when it is null or matches none of them. The value argument is only
     * logged and parsed; its content does not affect the result.
     */
    private String getTag(HwProductDomain hwProductDomain, String value) {
        logger.info(SYS_CODE + ".checkOrderStatus.value", value);
        JSON.parseObject(value);
        if (null == hwProductDomain.getProvisionType()) {
            return FAIL;
        }
        if (hwProductDomain.getProvisionType() == ProvisionTypeEnum.ONE.getCode()) {
            return SUSSCESS;
        } else if (hwProductDomain.getProvisionType() == ProvisionTypeEnum.TWO.getCode()) {
            return SUSSCESS;
        }else if (hwProductDomain.getProvisionType() == ProvisionTypeEnum.THREE.getCode()) {
            return SUSSCESS;
        }
        return FAIL;
    }

    /**
     * Runs the same contract query as checkOrderStatus and returns the first contract's billcode,
     * or null when the reply is blank or the list is empty.
     */
    public String queryOrderNo(String orderId){
        Map<String, Object> map = new HashMap<>();
        map.put("contractNbillcode", orderId);
        map.put("childFlag", true);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String queryContractPageStr = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", paramsMap);
        if(StringUtils.isNotBlank(queryContractPageStr)){
            SupQueryResult<OcContract> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryContractPageStr, SupQueryResult.class);
            List<OcContract> ocContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcContract.class);
            if(!CollectionUtils.isEmpty(ocContractList)){
                return ocContractList.get(0).getContractBillcode();
            }
        }
        return null;
    }

    private boolean createOldTmTmscene(TmTmsceneDomain tmTmsceneDomain, HwProductDomain hwProductDomain, UmUserReDomainBean umUserReDomainBean, Map<String, Object> paramsMap, TmScene tmScene, String userinfoCode, Boolean ADD_DAY_15_FLAG) {
        // Finds the tenant's existing scenes with code 0009 and type op for the tmsceneTenant set
        // by getTmTmsceneDomain.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sceneCode", "0009");
        map.put("sceneType", "op");
        map.put("tmsceneTenant", tmTmsceneDomain.getTmsceneTenant());
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        String queryTmscenePageRes = (String) getInternalRouter().inInvoke("tm.Tmscene.queryTmscenePage", paramMap);
        if (StringUtils.isEmpty(queryTmscenePageRes)) {
            logger.error(SYS_CODE + ".executeNew.queryTmscenePage", "sceneCode对应的产品场景为空！ businessId:" + hwProductDomain.getBusinessId() + "tmsceneTenant:" + tmTmsceneDomain.getTmsceneTenant());
            return false;
        }
        SupQueryResult<TmTmsceneReDomain> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryTmscenePageRes, SupQueryResult.class);
        List<TmTmscene> tmTmsceneList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), TmTmscene.class);

        // When no such scene exists, this falls back to createNewTmTmscene, which also fills
        // contractNo in paramsMap.
        if(CollectionUtils.isEmpty(tmTmsceneList)){
            return createNewTmTmscene(tmTmsceneDomain,hwProductDomain,umUserReDomainBean,paramsMap,tmScene,userinfoCode);
        }
        // The scene with the latest tmsceneEnd is the one extended. Comparator.comparing needs
        // every listed scene to have a tmsceneEnd.
        TmTmscene tmTmscene = tmTmsceneList.stream().max(Comparator.comparing(TmTmscene::getTmsceneEnd)).get();
        if(ADD_DAY_15_FLAG){
            logger.info(SYS_CODE + ".createOldTmTmscene.ADD_DAY_15_FLAG.success");
            tmTmscene.setTmsceneEnd(DateUtils.addDays(tmTmscene.getTmsceneEnd(),15));
        }else {
            // If compareDate gives a positive result for the stored end against now, the new end
            // is today plus addDay days; otherwise addDay days are added to the stored end. For
            // example, CYCLE with periodNumber 2 adds 60 days.
            if(DateUtils.compareDate(tmTmscene.getTmsceneEnd(),new Date()) > 0){
                tmTmscene.setTmsceneEnd(DateUtils.addDays(new Date(), addDay(hwProductDomain)));
            }else {
                tmTmscene.setTmsceneEnd(DateUtils.addDays(tmTmscene.getTmsceneEnd(), addDay(hwProductDomain)));
            }
        }
        // Copies the extended scene over the domain built from the template. The existing scene's
        // fields, including its code and id, then go into both the order and the update.
        BeanUtils.copyProperties(tmTmscene,tmTmsceneDomain);
        String contractNo = createOrder(tmTmsceneDomain, hwProductDomain, umUserReDomainBean);

        // paramsMap is the caller's map. It is cleared, used for the update, and left holding
        // contractNo for executeNew to read.
        paramsMap.clear();
        tmTmsceneDomain.setDisableState(0);
        paramsMap.put("tmTmsceneDomain", JsonUtil.buildNonDefaultBinder().toJson(tmTmsceneDomain));
        getInternalRouter().inInvoke("tm.Tmscene.updateTmscene", paramsMap);
        paramsMap.put("contractNo", contractNo);
        return true;

    }

    // todo tenantCode模式？
    public boolean createNewTmTmscene(TmTmsceneDomain tmTmsceneDomain, HwProductDomain hwProductDomain, UmUserReDomainBean umUserReDomainBean, Map<String, Object> paramsMap, TmScene tmScene, String userinfoCode) {
        // Whatever the charging mode, the scene starts now and ends addDay days from now.
        tmTmsceneDomain.setTmsceneStart(new Date());
        if (ChargingModeEnum.NUMBER.getCode().equals(hwProductDomain.getChargingMode())) {
            tmTmsceneDomain.setTmsceneEnd(DateUtils.addDays(new Date(), addDay(hwProductDomain)));
        } else {
            tmTmsceneDomain.setTmsceneEnd(DateUtils.addDays(new Date(), addDay(hwProductDomain)));
        }
        tmTmsceneDomain.setMemberCode(umUserReDomainBean.getUserPcode());
        tmTmsceneDomain.setMemberName(umUserReDomainBean.getUserName());
        tmTmsceneDomain.setUserCode(userinfoCode);
        tmTmsceneDomain.setUserName(hwProductDomain.getMobilePhone());
        // Only op scenes get a shop configuration, common products and a generated scene code;
        // other scene types are saved as copied from the template.
        if (tmTmsceneDomain.getSceneType().equals("op")) {
            //处理mallName logo的字段
            String tmsceneConf = tmTmsceneDomain.getTmsceneConf();
            Map<String, String> mapp = null;
            // Without an existing configuration, a default shop configuration is built from the
            // customer name, the phone and the configured password. Otherwise the stored
            // configuration JSON is read back as a map and written again.
            if (StringUtils.isBlank(tmsceneConf)) {
                mapp = new HashMap<String, String>();
                mapp.put("mallName", hwProductDomain.getCustomerName());
                mapp.put("domain", "00000000.vendor.example");
                mapp.put("logo", "/paas/shop/00000000/2022-03-31/3327c701b67640b5bc217e35defc8890.jpg");
                mapp.put("mallUser", "示例默认商铺"+ tmScene.getSceneroleName());
                mapp.put("managerPhone", hwProductDomain.getMobilePhone());
                mapp.put("userPwsswd", SupResourceUtil.getIn("hw.saas", "user-pwsswd"));
            } else {
                mapp = JsonUtil.buildNormalBinder().getJsonToMap(tmsceneConf, String.class, String.class);
            }
            tmTmsceneDomain.setTmsceneConf(JsonUtil.buildNormalBinder().toJson(mapp));
            //3.保存个性化公共产品
            Map<String, Object> sortParam = new HashMap<>();
            // Common products are copied in two passes, proappSort "0" then "1", with fuzzy
            // matching and ordering on, for the scene's role.
            sortParam.put("tenantCode", tmTmsceneDomain.getTenantCode());
            sortParam.put("order", true);
            sortParam.put("fuzzy", true);
            sortParam.put("proappSort", "0");
            sortParam.put("sceneroleCode", tmTmsceneDomain.getSceneroleCode());
            saveProappCommon(tmTmsceneDomain, sortParam);
            sortParam.put("proappSort", "1");
            saveProappCommon(tmTmsceneDomain, sortParam);
            // The scene code is assigned after saveProappCommon runs, so the product rows saved
            // above carry the code the domain had before this call.
            tmTmsceneDomain.setTmsceneCode(getNo(null, "TmTmscene", "tmTmscene", tmTmsceneDomain.getTmsceneCode()));
        }
        paramsMap.clear();
        paramsMap.put("tmTmsceneDomain", JsonUtil.buildNormalBinder().toJson(tmTmsceneDomain));
        // Saves the scene. The return value is not used; instead, success is confirmed by querying
        // for the tmsceneCode below.
        String sceneApiCode = (String) getInternalRouter().inInvoke("tm.tenantbase.sendSaveTmscene", paramsMap);

        Map<String, Object> queryTmscenePageMap = new HashMap<>();
        queryTmscenePageMap.put("tmsceneCode", tmTmsceneDomain.getTmsceneCode());
        paramsMap.clear();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(queryTmscenePageMap));
        String queryTmscenePageRes = (String) getInternalRouter().inInvoke("tm.Tmscene.queryTmscenePage", paramsMap);
        SupQueryResult<TmTmsceneReDomain> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryTmscenePageRes, SupQueryResult.class);
        // If the saved scene cannot be found, false is returned before any order is created or
        // user state is changed.
        if (null == supQueryResult || CollectionUtils.isEmpty(supQueryResult.getList())) {
            logger.error(SYS_CODE + ".executeNew.getUserinfoByCode,queryTmscenePage！ tmsceneCode:" + hwProductDomain.getBusinessId() + "\tuserPcode:" + umUserReDomainBean.getUserPcode());
            return false;
        }
        String contractNo = createOrder(tmTmsceneDomain, hwProductDomain, umUserReDomainBean);

        paramsMap.put("contractNo", contractNo);
        // After the order exists, the user info moves from state 2 to state 1.
        updateOpenUserinfoModelByCode(userinfoCode, "00000000", 1, 2);
        return true;
    }
    private String createOrder(TmTmsceneDomain tmTmsceneDomain, HwProductDomain hwProductDomain, UmUserReDomainBean umUserReDomainBean) {
        OrderDomain orderDomain = new OrderDomain();
        // Type "10" serves both as the contract type and as the key passed to getOcSetting.
        String shoppingType = "10";
        Map<String, Object> map = new HashMap<>();
        // The settings for type 10 supply the default balance and payment mode.
        TypeBean typeBean = getOcSetting(shoppingType, tmTmsceneDomain.getTenantCode());
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            map.put("contractBlance", typeBean.getBlance());
            map.put("contractPmode", typeBean.getPmode());
        }
        // contractNbillcode holds the external orderId, which checkOrderStatus and queryOrderNo
        // later query by. contractNbbillcode holds the scene code, which
        // updateExecuteRefreshTmTmscene later uses to find the scene.
        orderDomain.setContractNbillcode(hwProductDomain.getOrderId());
        orderDomain.setContractNbbillcode(tmTmsceneDomain.getTmsceneCode());
        orderDomain.setContractPumode(tmTmsceneDomain.getSceneDeposittype());
        orderDomain.setContractType(shoppingType);
        orderDomain.setGoodsReceiptMem(hwProductDomain.getCustomerName());
        orderDomain.setGoodsReceiptPhone(hwProductDomain.getMobilePhone());

        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);
        if (StringUtils.isNotBlank(tmTmsceneDomain.getEndDate())) {
            orderDomain.setContractEffectivedate(DateUtils.getDateToString(tmTmsceneDomain.getEndDate(), "yyyy-MM-dd HH:mm:ss"));
        }
        PackageDomain packageDomain = new PackageDomain();
        packageList.add(packageDomain);
        packageDomain.setMemberCode(tmTmsceneDomain.getMemberCode());
        packageDomain.setMemberName(tmTmsceneDomain.getMemberCode());
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        packageDomain.setContractGoodsList(contractGoodsList);
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        contractGoodsList.add(ocContractGoodsDomain);
        ocContractGoodsDomain.setAppmanageIcode(proappcode);
        ocContractGoodsDomain.setContractGoodsGtype("0");
        //保证金
        ocContractGoodsDomain.setContractGoodsInmoney(tmTmsceneDomain.getTmsceneDepositamt());
        //实际需要保证金
        ocContractGoodsDomain.setContractGoodsMoney(tmTmsceneDomain.getTmsceneDepositamt());
        //订单金额
        ocContractGoodsDomain.setContractGoodsPrice(hwProductDomain.getOrderAmount() == null ? new BigDecimal(0) : hwProductDomain.getOrderAmount());
        // A missing orderAmount or periodNumber becomes zero here, whereas makePackageDomain turns
        // a missing periodNumber into one.
        ocContractGoodsDomain.setPricesetNprice(hwProductDomain.getOrderAmount() == null ? new BigDecimal(0) : hwProductDomain.getOrderAmount());
        //购买周期数
        ocContractGoodsDomain.setGoodsCamount(hwProductDomain.getPeriodNumber() == null ? new BigDecimal("0"):new BigDecimal(hwProductDomain.getPeriodNumber().intValue()));
        ocContractGoodsDomain.setGoodsNum(hwProductDomain.getPeriodNumber() == null ? new BigDecimal("0"):new BigDecimal(hwProductDomain.getPeriodNumber().intValue()));

        ocContractGoodsDomain.setGoodsName(tmTmsceneDomain.getSceneName());
        ocContractGoodsDomain.setGoodsNo(tmTmsceneDomain.getTmsceneCode());
        ocContractGoodsDomain.setGoodsCode(hwProductDomain.getProductId());
        ocContractGoodsDomain.setSkuCode(hwProductDomain.getSkuCode());
        ocContractGoodsDomain.setSkuNo(tmTmsceneDomain.getTmsceneCode());
        ocContractGoodsDomain.setSkuName(tmTmsceneDomain.getSceneName());
        ocContractGoodsDomain.setMemberBcode(tmTmsceneDomain.getMemberCode());
        ocContractGoodsDomain.setMemberBname(tmTmsceneDomain.getMemberName());
        ocContractGoodsDomain.setMemberCode(tmTmsceneDomain.getMemberCode());
        ocContractGoodsDomain.setMemberName(tmTmsceneDomain.getMemberCode());
        map.put("contractType", shoppingType);
        // createOcOrder replaces the contract's package list with the one from makePackageDomain,
        // so the package and goods built here do not become the contract's packages.
        return createOcOrder(orderDomain, shoppingType, hwProductDomain, umUserReDomainBean);
    }
    private String createOcOrder(OrderDomain orderDomain, String contractType, HwProductDomain hwProductDomain, UmUserReDomainBean umUserReDomainBean) {
        // Times the whole build and send; the elapsed milliseconds are logged at the end.
        long start = System.currentTimeMillis();
        List<Integer> shoppingGoodsIdList = new ArrayList<>();
        OcContractDomain contractDomain = new OcContractDomain();
        // If any build step throws, the error is logged and the order is still sent with whatever
        // contractDomain holds at that point.
        try {
            makeaddress(orderDomain);
            contractDomain = makeContractDomain(orderDomain, contractType);
            if (StringUtils.isBlank(contractDomain.getContractProperty())) {
                contractDomain.setContractProperty("0");
            }
            contractDomain.setPackageList(makePackageDomain(contractDomain, hwProductDomain));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".createOcOrder.ex", e);
        }
        logger.info("umUserReDomainBean+++", JsonUtil.buildNormalBinder().toJson(umUserReDomainBean));
        // User code and name come from the user bean. custrelCode holds the charging mode.
        contractDomain.setUserCode(umUserReDomainBean.getUserCode());
        contractDomain.setUserName(umUserReDomainBean.getUserName());
        contractDomain.setCustrelCode(hwProductDomain.getChargingMode());
        logger.info("ocContractDomain+++", JsonUtil.buildNormalBinder().toJson(contractDomain));
        // Fills the contract totals from the single package before sending.
        calculateContract(contractDomain);
        logger.info("ocContractDomain---", JsonUtil.buildNormalBinder().toJson(contractDomain));
        Map<String, Object> paramsMap = new HashMap<>();
        logger.error("ocContractDomain===", JsonUtil.buildNormalBinder().toJson(contractDomain));
        paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        List<OcContractDomain> ocContractDomainList = new ArrayList<>();
        ocContractDomainList.add(contractDomain);
        map.put("ocContractDomainList", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomainList));
        map.put("shoppingGoodsIdList", JsonUtil.buildNonDefaultBinder().toJson(shoppingGoodsIdList));
        logger.error("sendContractByDel.req", "ocContractDomainList=" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomainList) + "shoppingGoodsIdList=" + JsonUtil.buildNonDefaultBinder().toJson(shoppingGoodsIdList));
        // Sends a one-element contract list with an empty shoppingGoodsIdList. The router's string
        // result is the contract number returned to the callers.
        String contractNo = (String) getInternalRouter().inInvoke("oc.shopping.sendBatchContractByDel", map);
        logger.error("sendContractByDel.res", contractNo);
        long end = System.currentTimeMillis();
        logger.info("=====createOcOrder=====", (end - start));
        return contractNo;
    }

    /**
     * 整理运单类型数据
     *
     * @param contractDomain
     */
    public void calculateContract(OcContractDomain contractDomain) {

        // goodsNum starts at one, not zero, and each package's count is added to it; one package
        // with goodsNum 3 gives 4. dataBnum ends equal to goodsNum.
        BigDecimal goodsNum = BigDecimal.ONE;// 件数

        BigDecimal goodsWeight = BigDecimal.ZERO; // 重量
        // 货款
        BigDecimal contractInmoney = BigDecimal.ZERO;

        // 结算金额
        BigDecimal contractMoney = BigDecimal.ZERO;

        BigDecimal dataBnum = BigDecimal.ONE;

        BigDecimal dataBweight = BigDecimal.ZERO;
        // 发货单成本总额
        BigDecimal goodsLogmoney = BigDecimal.ZERO;
        BigDecimal pefMoney = BigDecimal.ZERO;

        BigDecimal pacgeMoney = BigDecimal.ZERO;

        String memberCode = "";
        boolean teflag = false;
        // Walks every package and defaults its null amounts to zero before summing. The contract
        // takes member code and name from the last package visited.
        for (OcPackageDomain ocPackageDomain : contractDomain.getPackageList()) {

            if(StringUtils.isBlank(memberCode)){
                memberCode = ocPackageDomain.getMemberCode();
            }else {
                if(!memberCode.equals(ocPackageDomain.getMemberCode())){
                    teflag = true;
                }
            }

            contractDomain.setMemberCode(ocPackageDomain.getMemberCode());
            contractDomain.setMemberName(ocPackageDomain.getMemberName());
            if (null == ocPackageDomain.getGoodsNum()) {
                ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            }
            goodsNum = goodsNum.add(ocPackageDomain.getGoodsNum());
            if (null == ocPackageDomain.getGoodsWeight()) {
                ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            goodsWeight = goodsWeight.add(ocPackageDomain.getGoodsWeight());
            if (null == ocPackageDomain.getGoodsMoney()) {
                ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            if (null == ocPackageDomain.getPackageFare()) {
                ocPackageDomain.setPackageFare(BigDecimal.ZERO.toString());
            }
            contractInmoney = contractInmoney.add(ocPackageDomain.getGoodsMoney());
            // packageFare is a string and is parsed with new BigDecimal, so it must hold numeric
            // text; makePackageDomain sets "0".
            goodsLogmoney = goodsLogmoney.add(new BigDecimal(ocPackageDomain.getPackageFare()));
            if (null == ocPackageDomain.getGoodsPmoney()) {
                ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            contractMoney = contractMoney.add(ocPackageDomain.getGoodsPmoney());
            if (null == ocPackageDomain.getPricesetRefrice()) {
                ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            pefMoney = pefMoney.add(ocPackageDomain.getPricesetRefrice());

            if (null == ocPackageDomain.getGoodsPacgemoney()) {
                ocPackageDomain.setGoodsPacgemoney(BigDecimal.ZERO);
            }
            pacgeMoney = pacgeMoney.add(ocPackageDomain.getGoodsPacgemoney());
        }

        // With exactly one package and no contract remark, the package remark becomes the contract
        // remark.
        if (ListUtil.isNotEmpty(contractDomain.getPackageList()) && contractDomain.getPackageList().size() == 1) {
            if (StringUtils.isBlank(contractDomain.getContractRemark())) {
                contractDomain.setContractRemark(contractDomain.getPackageList().get(0).getPackageRemark());
            }
        }
        dataBnum = goodsNum;
        dataBweight = goodsWeight;

        List<OcContractSettlDomain> ocContractSettlDomainList = contractDomain.getOcContractSettlList();
        if (null == ocContractSettlDomainList) {
            ocContractSettlDomainList = new ArrayList<>();
        }
        if (null == contractDomain.getContractPaymoney()) {
            contractDomain.setContractPaymoney(BigDecimal.ZERO);
        }
        // The summed package money is added to any existing contractPaymoney, which starts at zero
        // when null.
        contractDomain.setContractPaymoney(contractDomain.getContractPaymoney().add(pacgeMoney));
        contractDomain.setOcContractSettlList(ocContractSettlDomainList);
        contractDomain.setPricesetRefrice(pefMoney);
        contractDomain.setGoodsNum(goodsNum);
        contractDomain.setGoodsWeight(goodsWeight);
        contractDomain.setContractInmoney(contractInmoney);
        contractDomain.setGoodsMoney(contractMoney);

        // Free-flagged contracts carry no logistics money in contractMoney or goodsLogmoney.
        if (contractDomain.isFreeFlag()) {
            goodsLogmoney = BigDecimal.ZERO;
        }
        // contractMoney is the settled goods money plus logistics. For the package from
        // makePackageDomain (goodsPmoney 0, fare "0") it is 0, while contractInmoney equals
        // orderAmount.
        contractDomain.setContractMoney(contractMoney.add(goodsLogmoney));
        contractDomain.setDataBnum(dataBnum);
        contractDomain.setDataBweight(dataBweight);
        // Except for types 06 and 28, the data amount also includes pricesetRefrice.
        if (!"06".equals(contractDomain.getContractType()) && !"28".equals(contractDomain.getContractType())) {
            contractDomain.setDataBmoney(contractMoney.add(goodsLogmoney).add(pefMoney).add(contractDomain.getContractPaymoney()));
        } else {
            contractDomain.setDataBmoney(contractMoney.add(goodsLogmoney).add(contractDomain.getContractPaymoney()));
        }
        contractDomain.setGoodsLogmoney(goodsLogmoney);
        // goodsPmoney is contractInmoney minus contractMoney; with orderAmount 100 and the package
        // above, this gives 100.
        contractDomain.setGoodsPmoney(contractInmoney.subtract(contractMoney));
        TypeBean typeBean = getOcSetting(contractDomain.getContractType(), contractDomain.getTenantCode());
        // At the end, DataBmoney is zero and contractTypepro is "10". Member code and name both
        // come from the tmtenant-user-code cache entry for the contract's tenant.
        contractDomain.setDataBmoney(BigDecimal.ZERO);
        contractDomain.setContractTypepro("0");
        contractDomain.setContractTypepro("10");
        contractDomain.setMemberCode(SupDisUtil.getMap("tmtenant-user-code", contractDomain.getTenantCode()));
        contractDomain.setMemberName(SupDisUtil.getMap("tmtenant-user-code", contractDomain.getTenantCode()));
    }

    private List<OcPackageDomain> makePackageDomain(OcContractDomain ocContractDomain, HwProductDomain hwProductDomain) {
        // Builds the single package the contract is sent with. Member fields come from the
        // contract, package and goods codes are fresh UUIDs, amounts come from orderAmount (zero
        // when absent) and the count from periodNumber (one when absent). contractPumode is the
        // addDay count as text, for example "30" for one CYCLE period.
        List<OcPackageDomain> list = new ArrayList<>();
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        ocPackageDomain.setPackageCode(createUUIDString());
        ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());
        ocPackageDomain.setMemberName(ocContractDomain.getMemberName());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
        ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
        ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
        ocPackageDomain.setContractPumode(String.valueOf(addDay(hwProductDomain)));
        ocPackageDomain.setContractType(ocContractDomain.getContractType());
        ocPackageDomain.setContractTypepro(ocContractDomain.getContractTypepro());
        ocPackageDomain.setGoodsPacgemoney(BigDecimal.ZERO);
        ocPackageDomain.setPackageFare("0");
        ocPackageDomain.setGoodsInmoney(hwProductDomain.getOrderAmount() == null ? new BigDecimal(0) : hwProductDomain.getOrderAmount());
        ocPackageDomain.setGoodsMoney(hwProductDomain.getOrderAmount() == null ? new BigDecimal(0) : hwProductDomain.getOrderAmount());
        ocPackageDomain.setPricesetRefrice(hwProductDomain.getOrderAmount() == null ? new BigDecimal(0) : hwProductDomain.getOrderAmount());
        ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
        ocPackageDomain.setGoodsNum(hwProductDomain.getPeriodNumber() == null ? new BigDecimal(1):new BigDecimal(hwProductDomain.getPeriodNumber().intValue()));
        ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
        ocPackageDomain.setAppmanageIcode(proappcode);
        ocPackageDomain.setTenantCode("00000000");
        List<OcContractGoodsDomain> goodsList = new ArrayList<>();
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        // The goods row is linked to its package by packageCode and takes the contract's billcode
        // as it stands after copying from the order.
        ocContractGoodsDomain.setContractBillcode(ocContractDomain.getContractBillcode());
        ocContractGoodsDomain.setContractGoodsCode(createUUIDString());
        ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
        ocContractGoodsDomain.setTenantCode("00000000");
        ocContractGoodsDomain.setGoodsCode(hwProductDomain.getProductId());
        ocContractGoodsDomain.setSkuCode(hwProductDomain.getSkuCode());
        goodsList.add(ocContractGoodsDomain);
        ocPackageDomain.setContractGoodsList(goodsList);
        list.add(ocPackageDomain);
        return list;
    }

    private OcContractDomain makeContractDomain(OrderDomain orderDomain, String contractType) {
        OcContractDomain contractDomain = new OcContractDomain();
        try {
            // Fills the new contract from the order through the tool BeanUtils. If copying fails,
            // null is returned.
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(contractDomain, orderDomain);
        } catch (Exception e) {
            logger.error("OcService.makeContractDomain.ex", e);
            return null;
        }
        contractDomain.setContractType(contractType);
        // Type settings only fill blanks: a balance or payment mode already present on the order
        // wins. checkGoods is taken whenever the setting has one.
        TypeBean typeBean = getOcSetting(contractDomain.getContractType(), contractDomain.getTenantCode());
        if (null != typeBean) {
            if (StringUtils.isBlank(contractDomain.getContractBlance())) {
                contractDomain.setContractBlance(typeBean.getBlance());
            }
            if (StringUtils.isBlank(contractDomain.getContractPmode())) {
                contractDomain.setContractPmode(typeBean.getPmode());
            }
            if (StringUtils.isNotBlank(typeBean.getCheckGoods())) {
                contractDomain.setCheckGoods(typeBean.getCheckGoods());
            }
        }

        // Gives the order a default package only when it has none. createOrder always sets a
        // package list, so on that path this changes nothing.
        createPackageDomainListOnOrder_temp(orderDomain);
        contractDomain.setTenantCode("00000000");
        contractDomain.setAppmanageIcode(proappcode);
        //todo 目的地址写死
        contractDomain.setContractUserurl("https://baidu.com/");

        // The delivery code is a fresh random value from RandomUtils.generateRandom(6, 2) for each
        // contract.
        String randomCode = RandomUtils.generateRandom(6,2);
        contractDomain.setContractDelcode(randomCode);
        return contractDomain;
    }

    private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain) {
        // Acts only when the order has no package list. It creates one package, attaches the list
        // to the order, and sets packageMode from the order or "0", plus the order's
        // shoppingGoodsIdList and skuIdList. An existing list is returned untouched.
        List<PackageDomain> packageDomainList = orderDomain.getPackageList();
        if (packageDomainList == null) {
            packageDomainList = new ArrayList<PackageDomain>();
            PackageDomain packageDomain;
            if (packageDomainList.isEmpty()) {
                packageDomain = new PackageDomain();
                packageDomainList.add(packageDomain);
                orderDomain.setPackageList(packageDomainList);
            } else {
                packageDomain = packageDomainList.get(0);
            }
            if (StringUtils.isNotBlank(orderDomain.getPackageMode())) {
                packageDomain.setPackageMode(orderDomain.getPackageMode());
            } else {
                packageDomain.setPackageMode("0");
            }
            packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());
            packageDomain.setSkuIdList(orderDomain.getSkuIdList());
        }
        return packageDomainList;
    }

    private void makeaddress(OrderDomain orderDomain) {
        // Keeps the receipt name and phone as they are and sets a fixed receipt address and area
        // code 200100.
        orderDomain.setGoodsReceiptMem(orderDomain.getGoodsReceiptMem());
        orderDomain.setGoodsReceiptArrdess("上海市浦东新区实际大道一号");
        orderDomain.setGoodsReceiptPhone(orderDomain.getGoodsReceiptPhone());
        orderDomain.setAreaCode("200100");
    }

    /**
     * 参数获取变更加入缓存机制
     */
    String CACHE_KEY_CFLOW = "ocProtCflow";

    public TypeBean getOcSetting(String shoppingType, String tenantCode) {
        // Looks up "type-tenant" in the ocProtCflow hash and falls back to "type-00000000"; for
        // example, type 10 for tenant T1 tries 10-T1, then 10-00000000. The entry's memo field
        // holds the TypeBean JSON. A missing entry or a blank memo gives null.
        TypeBean typeBean = null;
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, (shoppingType + "-" + tenantCode));
        if(StringUtils.isBlank(json)){
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }
        if (StringUtils.isNotBlank(json)) {
            OcCflowReDomain ocCflowReDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if (null != ocCflowReDomain) {
                String memo = ocCflowReDomain.getMemo();
                if (StringUtils.isNotBlank(memo)) {
                    typeBean = JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
                }
            }
        }
        return typeBean;
    }

    private void updateOpenUserinfoModelByCode(String userinfoCode, String tenantCode, Integer userinfoState, Integer oldUserinfoState) {
        // Sends the change from oldUserinfoState to userinfoState for the user info. The 500 ms
        // sleep runs first on the calling thread, so the update is sent half a second after the
        // scene and order calls; an interruption is printed and ignored.
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoCode", userinfoCode);
        pmap.put("tenantCode", tenantCode);
        pmap.put("userinfoState", userinfoState);
        pmap.put("oldUserinfoState", oldUserinfoState);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        logger.error("updateOpenUserinfoModelByCode.req", pmap);
        String updateOpenUserinfoModelByCodeRes = (String) getInternalRouter().inInvoke("um.userbase.updateOpenUserinfoModelByCode", pmap);
        logger.error("updateOpenUserinfoModelByCode.res", updateOpenUserinfoModelByCodeRes);
    }

    private UmUserDomainBean getUmUserDomainBean(HwProductDomain hwProductDomain) {
        // Builds the new tenant user: the phone serves as login name, phone and real name, the
        // password is the configured default, the company name is customerName, and the channel
        // code is "2".
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setUserName(hwProductDomain.getMobilePhone());
        umUserDomainBean.setUserPhone(hwProductDomain.getMobilePhone());
        umUserDomainBean.setUserPwsswd(SupResourceUtil.getIn("hw.saas", "user-pwsswd"));
        umUserDomainBean.setUserRelname(hwProductDomain.getMobilePhone());
        umUserDomainBean.setUserinfoQuality("tenant");
        umUserDomainBean.setUserinfoInvite(null);
        umUserDomainBean.setUserinfoDiscode(null);
        umUserDomainBean.setTenantCode("00000000");
        //todo参数放在缓存中
        umUserDomainBean.setUserinfoType(1);
        umUserDomainBean.setUserinfoCompname(hwProductDomain.getCustomerName());
        umUserDomainBean.setUserinfoChannelcode("2");//渠道编号
        umUserDomainBean.setUserinfoChannelname("华为云商店渠道");
        return umUserDomainBean;
    }

    private TmTmsceneDomain getTmTmsceneDomain(UmUserinfoReDomainBean umUserinfoReDomain, TmScene tmScene, List<TmSceneProapp> proappList) throws Exception {
        // Starts from the template scene's properties and adds one proapp domain per product row,
        // copied property by property.
        TmTmsceneDomain tmTmsceneDomain = new TmTmsceneDomain();
        BeanUtils.copyProperties(tmScene, tmTmsceneDomain);
        List<TmTmsceneProappDomain> tmsceneProappDomainList = new ArrayList<>();
        for (TmSceneProapp proapp : proappList) {
            TmTmsceneProappDomain proappDomain = new TmTmsceneProappDomain();
            BeanUtils.copyProperties(proapp, proappDomain);
            tmsceneProappDomainList.add(proappDomain);
        }
        tmTmsceneDomain.setTmTmsceneProappDomainList(tmsceneProappDomainList);
        // Tenant check: the userinfoCode is used, or failing that the user's tenantCode unless it
        // is 00000000. If neither gives a value, an Exception aborts executeNew, which logs it and
        // returns null. The value is used only for this check.
        String tenantCode = umUserinfoReDomain.getUserinfoCode();
        if (StringUtils.isBlank(tenantCode)) {
            if (!StringUtils.equals(umUserinfoReDomain.getTenantCode(), "00000000")) {
                tenantCode = umUserinfoReDomain.getTenantCode();
            }
        }
        if (StringUtils.isEmpty(tenantCode)) {
            throw new Exception("参数错误-租户未开通！");
        }
        // tmsceneTenant comes from the tmtenant-mem-code map keyed by userinfoCode, while the
        // scene's tenantCode is fixed to 00000000.
        String dataTenant = SupDisUtil.getRemotMap("tmtenant-mem-code",umUserinfoReDomain.getUserinfoCode());
        tmTmsceneDomain.setTenantCode("00000000");
        logger.error("tmTmsceneDomain.TmsceneTenant", dataTenant);
        tmTmsceneDomain.setTmsceneTenant(dataTenant);
        return tmTmsceneDomain;
    }


    private void saveProappCommon(TmTmsceneDomain tmTmsceneDomain, Map<String, Object> sortParam) {
        // Queries product rows with the given filter and saves one scene-product row for each
        // under the domain's current tmsceneCode. A blank reply or an empty list saves nothing.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(sortParam));
        String queryTmProappPageForScStr = (String) getInternalRouter().inInvoke("tm.scene.querySceneProappPage", paramsMap);
        if (StringUtils.isEmpty(queryTmProappPageForScStr)) {
            return;
        }
        SupQueryResult<TmSceneProappReDomain> queryTmProappPageForSc = JsonUtil.buildNonNullBinder().getJsonToObject(queryTmProappPageForScStr, SupQueryResult.class);
        if (null != queryTmProappPageForSc && CollectionUtils.isNotEmpty(queryTmProappPageForSc.getList())) {
            List<TmSceneProappDomain> tmSceneProappDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryTmProappPageForSc.getList()), TmSceneProappDomain.class);
            for (TmSceneProappDomain tmSceneProappDomain : tmSceneProappDomainList) {
                TmTmsceneProappDomain tmTmsceneProappDomain = new TmTmsceneProappDomain();
                tmTmsceneProappDomain.setSceneProappCode(tmSceneProappDomain.getSceneProappCode());
                tmTmsceneProappDomain.setSceneroleCode(tmSceneProappDomain.getSceneroleCode());
                tmTmsceneProappDomain.setSceneroleName(tmSceneProappDomain.getSceneroleName());
                tmTmsceneProappDomain.setProappCode(tmSceneProappDomain.getProappCode());
                tmTmsceneProappDomain.setProappName(tmSceneProappDomain.getProappName());
                tmTmsceneProappDomain.setTmsceneCode(tmTmsceneDomain.getTmsceneCode());
                tmTmsceneProappDomain.setProappSort(tmSceneProappDomain.getProappSort());
                if (null != tmTmsceneProappDomain) {
                    // Rows are appended to the domain's own list only when that list already has
                    // entries; each row is saved either way.
                    if (CollectionUtils.isNotEmpty(tmTmsceneDomain.getTmTmsceneProappDomainList())) {
                        tmTmsceneDomain.getTmTmsceneProappDomainList().add(tmTmsceneProappDomain);
                    }
                    paramsMap.clear();
                    paramsMap.put("tmTmsceneProappDomain", JsonUtil.buildNormalBinder().toJson(tmTmsceneProappDomain));
                    getInternalRouter().inInvoke("tm.Tmscene.saveTmsceneProapp", paramsMap);
                }
            }
        }
    }


    /**
     * Renews an annual scene. It finds the contract whose billcode is the instanceId, clones it as
     * a new order, extends the matching scene by 365 days, and answers with a signed success. It
     * returns null when no contract is found; the result of the scene update is not checked.
     */
    private String executeRefresh(HwProductDomain hwProductDomain) throws JsonProcessingException {
        //构建年卡重新开通逻辑
        //1、调用订单查询服务，查询原订单
        Map<String, Object> map = new HashMap<String, Object>();
        // instanceId is matched against contractBillcode, the contract number that executeNew
        // returned as instance id.
        map.put("contractBillcode", hwProductDomain.getInstanceId());
        map.put("childFlag", true);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE + ".executeRefresh.queryContractPage.req", map);
        String queryContractPageStr = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", paramsMap);
        if (StringUtils.isEmpty(queryContractPageStr)) {
            logger.error(SYS_CODE + ".executeRefresh.querySceneProappPage", "对应的订单号不存在！ instanceId:" + hwProductDomain.getInstanceId());
            return null;
        }
        SupQueryResult<OcContract> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryContractPageStr, SupQueryResult.class);
        List<OcContract> ocContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcContract.class);
        if (CollectionUtils.isEmpty(ocContractList)) {
            logger.error(SYS_CODE + ".executeRefresh.querySceneProappPage", "对应的订单号不存在！ instanceId:" + hwProductDomain.getInstanceId());
            return null;
        }
        OcContract ocContract = ocContractList.get(0);
        //2创建年卡重新开通订单
        createExecuteRefreshOrder(ocContract);
        //3更新场景过期时间
        updateExecuteRefreshTmTmscene(hwProductDomain, ocContract);

        //返回
        return buildSuccessResponse(ResultCodeEnum.SUCCESS.getResultCode(), ResultCodeEnum.SUCCESS.getResultMsg());

    }

    private boolean updateExecuteRefreshTmTmscene(HwProductDomain hwProductDomain, OcContract ocContract) {
        // The contract's contractNbbillcode is the scene code that createOrder stored, so it finds
        // the 0009/op scene to extend.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sceneCode", "0009");
        map.put("sceneType", "op");
        map.put("tmsceneCode", ocContract.getContractNbbillcode());
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String queryTmscenePageRes = (String) getInternalRouter().inInvoke("tm.Tmscene.queryTmscenePage", paramsMap);
        if (StringUtils.isEmpty(queryTmscenePageRes)) {
            logger.error(SYS_CODE + ".executeNew.queryTmscenePage", "sceneCode对应的产品场景为空！ businessId:" + hwProductDomain.getBusinessId() + "tmsceneTenant:" + ocContract.getContractNbbillcode());
            return false;
        }
        SupQueryResult<TmTmsceneReDomain> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryTmscenePageRes, SupQueryResult.class);
        List<TmTmscene> tmTmsceneList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), TmTmscene.class);
        if (CollectionUtils.isEmpty(tmTmsceneList)) {
            logger.error(SYS_CODE + ".updateExecuteRefreshTmTmscene", "租户未开通场景");
            return false;
        }
        TmTmscene tmTmscene = tmTmsceneList.stream().max(Comparator.comparing(TmTmscene::getTmsceneEnd)).get();
        // If compareDate gives a positive result for the stored end against now, the new end is
        // today plus 365 days; otherwise 365 days are added to the stored end.
        if(DateUtils.compareDate(tmTmscene.getTmsceneEnd(),new Date()) > 0){
            tmTmscene.setTmsceneEnd(DateUtils.addDays(new Date(), 365));
        }else {
            tmTmscene.setTmsceneEnd(DateUtils.addDays(tmTmscene.getTmsceneEnd(), 365));
        }
        TmTmsceneDomain tmTmsceneDomain = new TmTmsceneDomain();
        BeanUtils.copyProperties(tmTmscene, tmTmsceneDomain);
        tmTmsceneDomain.setDisableState(0);
        paramsMap.clear();
        paramsMap.put("tmTmsceneDomain", JsonUtil.buildNonDefaultBinder().toJson(tmTmsceneDomain));
        getInternalRouter().inInvoke("tm.Tmscene.updateTmscene", paramsMap);
        return true;
    }

    /**
     * Clones an existing contract into a new one. The billcodes are cleared, every package and
     * goods row gets a null id and a fresh UUID code, and goods rows are relinked to their
     * package's new code. The clone is sent through oc.shopping.sendBatchContractByDel, and the
     * returned contract number is only logged.
     */
    private void createExecuteRefreshOrder(OcContract ocContract) {
        List<Integer> shoppingGoodsIdList = new ArrayList<>();
        OcContractDomain contractDomain = new OcContractDomain();
        BeanUtils.copyProperties(ocContract, contractDomain);
        contractDomain.setContractBillcode(null);
        contractDomain.setContractNbillcode(null);
        // The package list is round-tripped through JSON into OcPackage so it can be copied
        // package by package.
        List<OcPackage> ocPackageList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(contractDomain.getPackageList()), OcPackage.class);
        List<OcPackageDomain> newPackageList = new ArrayList<>();
        for (OcPackage ocPackage : ocPackageList) {
            OcPackageDomain ocPackageDomain = new OcPackageDomain();
            BeanUtils.copyProperties(ocPackage, ocPackageDomain);
            ocPackageDomain.setPackageId(null);
            ocPackageDomain.setPackageCode(createUUIDString());
            if (CollectionUtils.isNotEmpty(ocPackage.getContractGoodsList())) {
                List<OcContractGoods> ocContractGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocPackage.getContractGoodsList()), OcContractGoods.class);
                List<OcContractGoodsDomain> newOcContractGoodsDomainList = new ArrayList<>();
                for (OcContractGoods ocContractGoods : ocContractGoodsList) {
                    OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                    BeanUtils.copyProperties(ocContractGoods, ocContractGoodsDomain);
                    ocContractGoodsDomain.setContractGoodsId(null);
                    ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
                    ocContractGoodsDomain.setContractGoodsCode(createUUIDString());
                    newOcContractGoodsDomainList.add(ocContractGoodsDomain);
                }
                ocPackageDomain.setContractGoodsList(newOcContractGoodsDomainList);
            }
            newPackageList.add(ocPackageDomain);
        }
        contractDomain.setPackageList(newPackageList);
        List<OcContractDomain> ocContractDomainList = new ArrayList<>();
        ocContractDomainList.add(contractDomain);
        Map<String, Object> map = new HashMap<>();
        map.put("ocContractDomainList", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomainList));
        map.put("shoppingGoodsIdList", JsonUtil.buildNonDefaultBinder().toJson(shoppingGoodsIdList));
        logger.error("createExecuteRefreshOrder.sendContractByDel.req", "ocContractDomainList=" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomainList) + "shoppingGoodsIdList=" + JsonUtil.buildNonDefaultBinder().toJson(shoppingGoodsIdList));
        String contractNo = (String) getInternalRouter().inInvoke("oc.shopping.sendBatchContractByDel", map);
        logger.error("createExecuteRefreshOrder.sendContractByDel.res", contractNo);
    }

    /**
     * expireInstance, releaseInstance and upgrade each answer with a signed success without
     * changing any state.
     */
    private String executeExpire(HwProductDomain hwProductDomain) throws JsonProcessingException {
        return buildSuccessResponse(ResultCodeEnum.SUCCESS.getResultCode(), ResultCodeEnum.SUCCESS.getResultMsg());
    }

    private String executeRelease(HwProductDomain hwProductDomain) throws JsonProcessingException {
        return buildSuccessResponse(ResultCodeEnum.SUCCESS.getResultCode(), ResultCodeEnum.SUCCESS.getResultMsg());
    }

    private String executeUpgrade(HwProductDomain hwProductDomain) throws JsonProcessingException {
        return buildSuccessResponse(ResultCodeEnum.SUCCESS.getResultCode(), ResultCodeEnum.SUCCESS.getResultMsg());
    }

    /**
     * Serializes a NewInstanceResp with the success code, the given instance id and encryptType,
     * and an AppInfo. Its admin and front-end URLs are both adminUrl, and its user name and
     * password are encrypted with ACCESS_KEY at key size 256. ESCAPE_NON_ASCII is set on the
     * shared mapper's factory on every call.
     */
    private String buildNewInstance(String userName, String password, int encryptType, String instanceId, String adminUrl) throws JsonProcessingException {
        mapper.getFactory().configure(JsonGenerator.Feature.ESCAPE_NON_ASCII, true);
        NewInstanceResp result = new NewInstanceResp();
        result.setResultMsg(ResultCodeEnum.SUCCESS.getResultMsg());
        result.setResultCode(ResultCodeEnum.SUCCESS.getResultCode());
        result.setEncryptType(encryptType);
        result.setInstanceId(instanceId);
        AppInfo appInfo = new AppInfo();
        appInfo.setAdminUrl(adminUrl);
        appInfo.setFrontEndUrl(adminUrl);
        appInfo.setUserName(TokenUtils.encryptContent(userName, ACCESS_KEY, ENCRYPT_TYPE));
        appInfo.setPassword(TokenUtils.encryptContent(password, ACCESS_KEY, ENCRYPT_TYPE));
        result.setAppInfo(appInfo);
        return mapper.writeValueAsString(result);
    }


    /**
     * Builds an envelope with the given HTTP status and a BaseResp body serialized as a string, so
     * the result is JSON that contains escaped JSON. No signature header is added.
     */
    private String buildFailResponse(int httpStatus, String code, String message) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpStatus(httpStatus);
        BaseResp result = new BaseResp();
        result.setResultMsg(message);
        result.setResultCode(code);
        responseBean.setHttpBody(mapper.writeValueAsString(result));
        return mapper.writeValueAsString(responseBean);
    }


    /**
     * Signs the serialized BaseResp with ACCESS_KEY and puts the signature in a Body-Sign header.
     * If signing yields an empty value, the reply becomes a 400 failure instead. The HTTP status
     * is left at the bean's default.
     */
    private String buildSuccessResponse(String code, String message) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        BaseResp result = new BaseResp();
        result.setResultMsg(message);
        result.setResultCode(code);
        String bodyStr = mapper.writeValueAsString(result);
        String signature = TokenUtils.generateResponseBodySignature(ACCESS_KEY, bodyStr);
        if (StringUtils.isEmpty(signature)) {
            return buildFailResponse(400, ResultCodeEnum.OTHER_INNER_ERROR.getResultCode(), ResultCodeEnum.OTHER_INNER_ERROR.getResultMsg());
        }
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(BODY_SIGN_KEY, BODY_SIGN_VALUE.replace("{signature}", signature));
        headerMap.put(CONTENT_TYPE, "application/json;charset=UTF-8");
        responseBean.setHeaderMap(headerMap);
        responseBean.setHttpBody(bodyStr);
        return mapper.writeValueAsString(responseBean);
    }

    /**
     * Builds the same signed envelope for a body that is already serialized. The signature covers
     * the exact string placed in httpBody, so the body must not be re-serialized after signing.
     */
    private String buildSignatureResponse(String bodyStr) throws Exception {
        HttpResponseBean responseBean = new HttpResponseBean();
        String signature = TokenUtils.generateResponseBodySignature(ACCESS_KEY, bodyStr);
        if (StringUtils.isEmpty(signature)) {
            return buildFailResponse(400, ResultCodeEnum.OTHER_INNER_ERROR.getResultCode(), ResultCodeEnum.OTHER_INNER_ERROR.getResultMsg());
        }
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(BODY_SIGN_KEY, BODY_SIGN_VALUE.replace("{signature}", signature));
        headerMap.put(CONTENT_TYPE, "application/json;charset=UTF-8");
        responseBean.setHeaderMap(headerMap);
        responseBean.setHttpBody(bodyStr);
        return mapper.writeValueAsString(responseBean);
    }

    /**
     * Reports a repeat when the key REDIS_REQUEST_KEY_businessId already holds a value. Otherwise
     * it stores the businessId under that key, with 24*60*60 = 86400 as the expiry argument, and
     * reports a new request.
     */
    private boolean isRepeatRequest(String businessId) {
        boolean isRepeat = true;
        String key = REDIS_REQUEST_KEY + "_" + businessId;
        String value = DisUtil.get(key);
        if (StringUtils.isEmpty(value)) {
            isRepeat = false;
            DisUtil.set(key, businessId, 24 * 60 * 60);
        }
        return isRepeat;
    }

    /**
     * Days of service: 15 per period for NUMBER, 30 per period for CYCLE, and 0 for any other
     * mode. A null or zero periodNumber counts as one period. For example, CYCLE with periodNumber
     * 3 gives 90, and NUMBER with periodNumber 0 gives 15.
     */
    private int addDay(HwProductDomain hwProductDomain){
        logger.info(SYS_CODE + ".addDay.hwProductDomain", JsonUtil.buildNormalBinder().toJson(hwProductDomain));
        int periodNumber = 1;
        if(null != hwProductDomain.getPeriodNumber() && hwProductDomain.getPeriodNumber() != 0){
            periodNumber = hwProductDomain.getPeriodNumber();
        }
        if (ChargingModeEnum.NUMBER.getCode().equals(hwProductDomain.getChargingMode())) {
            return 15*periodNumber;
        } else if(ChargingModeEnum.CYCLE.getCode().equals(hwProductDomain.getChargingMode())){
            return 30*periodNumber;
        }
        return 0;
    }
}

/*
 * Turns a caller's request map into a request for an external channel, leaving transport and reply
 * handling to subclasses. buildSend runs buildApiReuestParam, which looks up the channel API, its
 * input-parameter definitions and a config map. buildParamMap then computes each outbound value,
 * stores the values as requestData and signs the request when the API asks for it, and the
 * resulting ChannelRlRequest goes to the abstract send. Subclasses turn the sent request into a
 * result through retrunParam. The injected sign service also backs verifySign, and two helpers
 * fetch user records through the internal router.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelGildDomain;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelBank;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserDomain;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiSign;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.ext.channel.com.secure.ChannelRlSignService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 描述:通道返回BaseService
 * 
 *
 */
public abstract class ChannelRelBaseService extends ChannelSuppService {
    
    /**
     * Prefix for this class's log keys; the public SYS_CODE declared in ChannelUserBaseService
     * does not change the value used here.
     */
    private static final String SYS_CODE = "cmc.ChannelRelBaseService";

    // 第三方通道签名服务
    private ChannelRlSignService channelRlSignService;

    // 缓存常量
    public static final String CACHE_KEY_BANK = "Fchannel_bank";
    // 通道配置key
    public static final String FCHANNEL_SMALL_BANK = "Fchannel_small_bank";
    // proappcode productcode 通道配置key
    public static final String FCHANNEL_SMALL_PROAPP_BANK = "Fchannel_small_proapp_bank";

    /**
     * Must be injected before any API whose secure flag equals ChannelApiSign.SIGN is built, and
     * before verifySign is called. Otherwise buildParamMap fails with a NullPointerException,
     * while verifySign catches it and returns null.
     */
    public void setChannelRlSignService(ChannelRlSignService channelRlSignService) {
        this.channelRlSignService = channelRlSignService;
    }

    public ChannelRlSignService getChannelRlSignService() {
        return channelRlSignService;
    }

    /**
     * 构建调用方法
     * 
     * @param channelApiCode
     *            通道api编码
     * @param tenantCode
     *            商户号
     * @param map
     *            请求参数
     * @return
     */
    protected ChannelRlRequest buildSend(String channelApiCode, String tenantCode, Map<String, Object> map) {
        // buildApiReuestParam never returns null. On any failure it returns a request with success
        // false and a bmsg reason, and send still receives it, so send sees both outcomes and only
        // the success flag tells them apart.
        ChannelRlRequest channelRequest = buildApiReuestParam(channelApiCode, tenantCode, map);
        ChannelRlRequest returnChannelRequest = send(channelRequest, map);
        return returnChannelRequest;
    }

    /**
     * 调用类
     * 
     * @param channelRequest
     *            返回处理类
     * @param map
     *            map-----请求参数
     * 
     * @return
     */
    protected abstract ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map);

    /**
     * 返回处理类
     * 
     * @param channelRequest
     *            返回处理类
     * @param map
     *            map-----请求参数
     * 
     * @return
     */
    protected abstract Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map);

    /**
     * 匹配通道配置
     * 
     * @param fchannelCode
     * @return
     */
    private CmFchannelBank makeFchannelBank(final String fchannelCode, final String tenantCode,
            final String channelCode, String proappCode) {
        // Requires a non-blank fchannelCode and non-null tenant and channel codes; a channelCode
        // missing from the request map therefore yields null without touching the cache.
        if (StringUtils.isBlank(fchannelCode) || null == tenantCode || null == channelCode) {
            logger.error(SYS_CODE + ".makeCmFchannelBack", "is null");
            return null;
        }
        List<CmFchannelBank> cmFchannelBankList = new ArrayList<CmFchannelBank>();
        // Up to three cache lookups run from most to least specific, each only if the previous one
        // found nothing. For fchannelCode F1, tenant T, channel C and proapp P the keys are
        // F1-T-C-P in Fchannel_small_proapp_bank, then F1-T-C in Fchannel_small_bank, then F1-T in
        // Fchannel_bank; a blank proappCode skips the first lookup.
        if (StringUtils.isNotBlank(proappCode)) {
            // 判断产品编号是否为空不是优先以产品编号为准
            cmFchannelBankList = (List<CmFchannelBank>) DisUtil.getMapListJson(FCHANNEL_SMALL_PROAPP_BANK,
                    fchannelCode + "-" + tenantCode + "-" + channelCode + "-" + proappCode, CmFchannelBank.class);
        }
        // 上面的产品编号的配置不存在优先以channelcode的配置为准
        if (ListUtil.isEmpty(cmFchannelBankList)) {
            cmFchannelBankList = (List<CmFchannelBank>) DisUtil.getMapListJson(FCHANNEL_SMALL_BANK,
                    fchannelCode + "-" + tenantCode + "-" + channelCode, CmFchannelBank.class);
        }
        // 上面的产品编号的配置和channelcode的配置都不存在优先以默认的配置为准
        if (ListUtil.isEmpty(cmFchannelBankList)) {
            cmFchannelBankList = (List<CmFchannelBank>) DisUtil.getMapListJson(CACHE_KEY_BANK,
                    fchannelCode + "-" + tenantCode, CmFchannelBank.class);
        }

        if (ListUtil.isEmpty(cmFchannelBankList)) {
            logger.info(SYS_CODE + ".makeFchannelBank.isnull", tenantCode + "----" + channelCode + "----" + proappCode);
            return null;
        }
        // When several entries share a key, only the first one is used.
        return cmFchannelBankList.get(0);
    }

    /**
     * 组装请求参数
     * 
     * @param tenantCode
     *            商户号
     * @param map
     *            请求参数
     * @return
     */
    protected ChannelRlRequest buildApiReuestParam(String channelApiCode, String tenantCode,
            Map<String, Object> map) {
        // The request starts as unsuccessful, so every early return below reports failure with a
        // bmsg reason; only the final step sets success to true.
        ChannelRlRequest channelRequest = new ChannelRlRequest();
        channelRequest.setSuccess(false);
        // A null or empty request map fails here, before any lookup runs.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelApiCode) || MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".buildApiReuestParam.null", tenantCode + "-" + channelApiCode + "-" + String.valueOf(map));
            channelRequest.setBmsg("参数为空");
            return channelRequest;
        }
        // The channel code from getFchannelCode is the first part of every lookup key built below.
        String fchannelCode = getFchannelCode();
        if (StringUtils.isBlank(fchannelCode)) {
            logger.error(SYS_CODE + ".buildApiReuestParam.fchannelCode", fchannelCode);
            channelRequest.setBmsg("fchannelCode");
            return channelRequest;
        }
        // sendData is set before the API lookup, so a request that fails after this point still
        // carries the caller's input.
        channelRequest.setSendData(map);
        // 构建通道api
        CmFchannelApi cmFchannelApi = getCmFchannelApi(fchannelCode, channelApiCode, tenantCode);
        if (null == cmFchannelApi) {
            logger.error(SYS_CODE + ".buildApiReuestParam.cmFchannelApi", fchannelCode + ":" + channelApiCode + ":"
                    + tenantCode + ":");
            channelRequest.setBmsg("API未设置1");
            return channelRequest;
        }
        channelRequest.setCmFchannelApi(cmFchannelApi);

        // 返回类型
        channelRequest.setApiRetype(cmFchannelApi.getFchannelApiRetype());
        channelRequest.setChannelApiCode(channelApiCode);

        // 入参配置
        String paramkey = fchannelCode + "-" + channelApiCode + "-" + ChannelApiParamType.IN.getCode() + "-"
                + tenantCode;
        // Input-parameter definitions are looked up for this API and tenant with type IN. The
        // paramkey built above mirrors that lookup and is used only in the log when the list is
        // empty.
        List<CmFchannelApiparam> apiparamList = getCmFchannelApiparam(fchannelCode, channelApiCode,
                ChannelApiParamType.IN.getCode(), tenantCode);
        if (ListUtil.isEmpty(apiparamList)) {
            logger.error(SYS_CODE + ".buildApiReuestParam.apiParamStr", paramkey);
            channelRequest.setBmsg("apiParam未设置");
            return channelRequest;
        }
        // These request-map values are cast to String, so a non-String value throws
        // ClassCastException; any of them may be null.
        String proappCode = (String) map.get("proappCode");
        String channelCode = (String) map.get("channelCode");
        String channelClearFchannel = (String) map.get("channelClearFchannel");

        Map<String, String> configMap = new HashMap<String, String>();
        // 缓存中是否存在配置
        List<CmFchannelBank> cmFchannelBankList = (List<CmFchannelBank>) DisUtil.getMapListJson(CACHE_KEY_BANK,
                fchannelCode + "-" + tenantCode, CmFchannelBank.class);
        // Bank-specific configuration is used only when the tenant-level Fchannel_bank list exists
        // and makeFchannelBank found an entry; otherwise the config is loaded under the PRO scope
        // code. A channel- or product-level entry alone is therefore not enough when the
        // tenant-level list is empty.
        CmFchannelBank cmFchannelBank = makeFchannelBank(fchannelCode, tenantCode, channelCode, proappCode);
        if (ListUtil.isNotEmpty(cmFchannelBankList) && null != cmFchannelBank) {
            logger.error(SYS_CODE + ".buildApiReuestParam.cmFchannelBank.cmFchannelBankList");
            configMap = getConfigMap(channelClearFchannel, cmFchannelBank.getFchannelBankCode(), fchannelCode,
                    proappCode, tenantCode);
        } else {
            // 如果cmFchannelBank不存在，默认查找对应的公用参数
            logger.error(SYS_CODE + ".buildApiReuestParam.cmFchannelBank.cmFchannelBank");
            configMap = getConfigMap(channelClearFchannel, ChannelConfigScope.PRO.getCode(), fchannelCode, proappCode,
                    tenantCode);
        }
        // The config map is stored on the request before binding, so it is kept even when binding
        // fails.
        channelRequest.setConfigMap(configMap);

        // 组装入参请求
        if (!buildParamMap(channelRequest, configMap, apiparamList, map, cmFchannelApi)) {
            logger.error(SYS_CODE + ".buildApiReuestParam.buildParamMap");
            channelRequest.setBmsg("参数绑定失败");
            return channelRequest;
        }
        // Success is set only after every parameter was bound and, where required, the request was
        // signed.
        channelRequest.setSuccess(true);
        return channelRequest;
    }

    /**
     * 组装请求参数
     * 
     * @param channelRequest
     *            请求参数
     * @param configMap
     *            配置参数
     * @param apiparamList
     *            组装入参
     * @param map
     *            请求参数
     * @return
     */
    private boolean buildParamMap(ChannelRlRequest channelRequest, Map<String, String> configMap,
            List<CmFchannelApiparam> apiparamList, Map<String, Object> map, CmFchannelApi cmFchannelApi) {
        if (null == channelRequest) {
            logger.error(SYS_CODE + ".buildParamMap.channelRequest");
            return false;
        }
        // Any empty input, including an empty configMap, makes binding fail, which the caller
        // reports as 参数绑定失败.
        if (null == configMap || configMap.isEmpty() || null == apiparamList || apiparamList.isEmpty()
                || MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".buildParamMap.null");
            return false;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Expressions and property paths see three roots: cmChannelClear is the caller's request
        // map, config is the resolved config map and cmFchannelApi is the API definition.
        Map<String, Object> jsMap = new HashMap<String, Object>();
        jsMap.put("cmChannelClear", map);
        jsMap.put("config", configMap);
        jsMap.put("cmFchannelApi", cmFchannelApi);
        // For each definition the Mcon expression takes precedence over the Mname property path.
        // The fixed values java:makeGild, java:timestamp and java:uuid are computed in Java, and
        // any other Mcon is evaluated by ScriptUtil.evel with jsMap. When neither field is set,
        // the value stays the empty string.
        for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
            Object value = "";
            String jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
            String mname = cmFchannelApiparam.getFchannelApiparamMname();
            if (StringUtils.isNotBlank(jsstr)) {
                if (jsstr.equals("java:makeGild")) {
                    value = makeGild(map, cmFchannelApi, configMap);
                } else if (jsstr.equals("java:timestamp")) {
                    value = DateUtils.parseDateTime(new Date());
                } else if (jsstr.equals("java:uuid")) {
                    // A random UUID with its dashes removed, giving 32 hex characters.
                    value = UUID.randomUUID().toString().replaceAll("-", "");
                } else {
                    value = ScriptUtil.evel(jsstr, jsMap);
                }
            } else if (StringUtils.isNotBlank(mname)) {
                value = BeanUtils.forceGetProperty(jsMap, mname);
            }
            // Every value is stored as a String, and String.valueOf turns null, such as a failed
            // makeGild, into the text null. When two definitions share a key, only the later value
            // is kept.
            paramMap.put(cmFchannelApiparam.getFchannelApiparamKey(), String.valueOf(value));
        }
        // 请求参数
        channelRequest.setRequestData(paramMap);

        // 是否签名
        if (ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())) {
            // Signing runs after requestData is filled, so the sign service works on the final
            // parameters. The secure code is compared with equals on the constant, so a null
            // secure flag means no signing.
            this.getChannelRlSignService().sign(channelRequest);
        }

        return true;
    }

    /**
     * 特殊参数处理
     * 
     * @param map
     * @return
     */
    private String makeGild(Map<String, Object> map, CmFchannelApi cmFchannelApi, Map<String, String> configMap) {
        // The request map is copied first and the API definition second, so a property present in
        // both takes the API's value; the channel code, API types and tenantCode are then set
        // explicitly. Returns the JSON form, or null for an empty map, a null API or any
        // exception.
        if (!MapUtil.isEmpty(map) && null != cmFchannelApi) {
            CmChannelGildDomain cmChannelGildDomain = new CmChannelGildDomain();
            try {
                BeanUtils.copyAllPropertys(cmChannelGildDomain, map);
                BeanUtils.copyAllPropertys(cmChannelGildDomain, cmFchannelApi);
                cmChannelGildDomain.setChannelClearFchannel(getFchannelCode());
                cmChannelGildDomain.setChannelApiCtype(cmFchannelApi.getFchannelApiCtype());
                cmChannelGildDomain.setChannelApiType(cmFchannelApi.getFchannelApiType());
                cmChannelGildDomain.setTenantCode((String) map.get("tenantCode"));
                return JsonUtil.buildNormalBinder().toJson(cmChannelGildDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeGild.e", e);
                return null;
            }
        }
        return null;
    }

    @Override
    protected ChannelRest verifySign(BankRequest bankRequest) {
        // Returns null for a null request, for null or empty requestData, or for any exception
        // from the sign service; otherwise it returns the sign service's result.
        if (null != bankRequest && null != bankRequest.getRequestData() && !bankRequest.getRequestData().isEmpty()) {
            try {
                // 验签
                ChannelRest channelRest = this.getChannelRlSignService().verifySign(bankRequest);
                return channelRest;
            } catch (Exception e) {
                logger.error(SYS_CODE + ".verifySign.e", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Fetches a user qualification record through the internal router, passing userOcode as
     * userinfoQuaCode and binding the JSON reply to UmUserinfoQuaDomain. Blank arguments return
     * null without a call.
     */
    protected UmUserinfoQuaDomain getUmUserInfoQuaByOcode(final String tenantCode, final String userOcode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userOcode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoQuaCode", userOcode);
        String userinfoQuaJson = (String) getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", map);
        UmUserinfoQuaDomain userInfoQuaDomain = (UmUserinfoQuaDomain) JsonUtil.buildNormalBinder().getJsonToObject(
                userinfoQuaJson, UmUserinfoQuaDomain.class);
        return userInfoQuaDomain;

    }

    /**
     * Looks a user up by its userPcode. It returns null when either argument is blank.
     */
    protected UmUserDomain getUmUserByPcode(final String tenantCode, final String userPcode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userPcode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userPcode", userPcode);
        // The router reply is cast to String and bound to UmUserDomain by the normal JSON binder.
        String umUserJson = (String) getInternalRouter().inInvoke("um.user.getUserByPcode", map);
        UmUserDomain umUserDomain = (UmUserDomain) JsonUtil.buildNormalBinder().getJsonToObject(umUserJson,
                UmUserDomain.class);
        return umUserDomain;

    }

}

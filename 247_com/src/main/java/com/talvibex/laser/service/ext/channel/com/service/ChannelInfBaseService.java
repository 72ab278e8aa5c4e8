/*
 * Builds and sends requests for an intermediary channel whose fields are driven by stored
 * configuration. buildSend runs buildApiReuestParam, which looks up the channel's API record, its
 * IN parameter rows and its PRO-scope config. It then fills the request field by field and hands
 * the result to the subclass's send. Each field comes from a reserved java: keyword, a script over
 * the source map, config and API record, or a property path into that same context. One
 * ChannelRlSignService signs outgoing requests marked SIGN and verifies inbound bank requests, so
 * it has to be set through the setter before either path runs.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelGildDomain;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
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

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 渠道入账基类(中间商)
 *
 */
public abstract class ChannelInfBaseService extends ChannelSuppService {
    private static final String SYS_CODE = "cmc.ChannelInfBaseService";

    /**
     *渠道签名验签服务
     */
    private ChannelRlSignService channelRlSignService;

    /**
     * 注入渠道加签服务
     * @param channelRlSignService
     */
    public void setChannelRlSignService(ChannelRlSignService channelRlSignService) {
        this.channelRlSignService = channelRlSignService;
    }

    /**
     * 获取渠道加签签名服务
     */
    public ChannelRlSignService getChannelRlSignService() {
        return channelRlSignService;
    }

    /**
     * 组装参数后发送
     * @param channelApiCode
     * @param tenantCode
     * @param map    数据源
     */
    protected ChannelRlRequest buildSend( String channelApiCode, String tenantCode,Map<String, Object> map) {
        // A failed build is still passed to send, with the success flag false and the reason in
        // Bmsg.
        ChannelRlRequest channelRequest=buildApiReuestParam(channelApiCode,tenantCode,map);
        return send(channelRequest,map);
    }
    /**
     * 发送
     */
    protected abstract ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map);
    /**
     * 发送返回结果处理
     *
     */
    protected abstract Object retrunParam(ChannelRlRequest reChannelRequest, Map<String, Object> map);

    /**
     * 组装参数
     * 根据CM_FCHANNEL_API
     * 接口编码，租户编码，类型查CM_FCHANNEL_APIPARAM参数
     * @param channelApiCode
     * @param tenantCode
     */
    protected ChannelRlRequest buildApiReuestParam( String channelApiCode, String tenantCode,Map<String, Object> map) {
        ChannelRlRequest channelRequest=new ChannelRlRequest();
        // The request starts out failed so every early return below reports failure. Only the last
        // step sets it to true.
        channelRequest.setSuccess(false);
        //数据源或是请求是空的
        if(StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(channelApiCode)|| MapUtil.isEmpty(map)){
            logger.error(SYS_CODE+".buildApiReuestParam.null" );
            channelRequest.setBmsg("参数为空");
            return channelRequest;
        }
        // The channel code is part of every lookup key below, so nothing can be resolved without
        // it.
        String fchannelCode=getFchannelCode();
        if(StringUtils.isBlank(fchannelCode)){
            logger.error(SYS_CODE+".buildApiReuestParam.fchannelCode" ,fchannelCode);
            channelRequest.setBmsg("fchannelCode");
            return channelRequest;
        }
        // The raw source map is kept beside the built fields, so send and retrunParam can reach
        // both.
        channelRequest.setSendData(map);//原始参数

        CmFchannelApi cmFchannelApi = getCmFchannelApi(fchannelCode,channelApiCode,tenantCode);
        if (null == cmFchannelApi) {
            logger.error(SYS_CODE+".buildApiReuestParam.cmFchannelApi", fchannelCode + ":" + channelApiCode + ":" + tenantCode + ":");
            channelRequest.setBmsg("API未设置1");
            return channelRequest;
        }
        channelRequest.setCmFchannelApi(cmFchannelApi);
        channelRequest.setApiRetype(cmFchannelApi.getFchannelApiRetype());

        channelRequest.setChannelApiCode(channelApiCode);

        // paramkey is used only for the log line. For example, channel CH, API X and tenant T give
        // CH-X-<IN code>-T.
        String paramkey = fchannelCode + "-" + channelApiCode + "-" + ChannelApiParamType.IN.getCode() + "-" +  tenantCode;
        List<CmFchannelApiparam> apiparamList = getCmFchannelApiparam(fchannelCode,channelApiCode,ChannelApiParamType.IN.getCode(),tenantCode);
        if (ListUtil.isEmpty(apiparamList)) {
            logger.error(SYS_CODE+".buildApiReuestParam.apiParamStr", paramkey);
            channelRequest.setBmsg("apiParam未设置");
            return channelRequest;
        }

        // Both values are cast to String, so a non-String entry raises ClassCastException. An
        // absent entry is passed on as null.
        String proappCode=(String)map.get("proappCode");
        String channelClearFchannel=(String)map.get("channelClearFchannel");//清算商
        Map<String, String> configMap =getConfigMap(channelClearFchannel,ChannelConfigScope.PRO.getCode(), fchannelCode,proappCode,tenantCode);

        channelRequest.setConfigMap(configMap);

        // buildParamMap also returns false when the config map comes back null or empty, which
        // surfaces here as a binding failure.
        if(!buildParamMap(channelRequest,configMap, apiparamList,map,cmFchannelApi)){
            logger.error(SYS_CODE+".buildApiReuestParam.buildParamMap");
            channelRequest.setBmsg("参数绑定失败");
            return channelRequest;
        }

        channelRequest.setSuccess(true);
        return channelRequest;
    }
    /**
     * Fills requestData from the parameter rows in list order. Because paramMap is a HashMap, a
     * later row with the same key overwrites an earlier one. If the request is null, or config,
     * rows or source map are empty, it returns false before setting requestData.
     */
    private boolean buildParamMap(ChannelRlRequest channelRequest,Map<String, String> configMap,List<CmFchannelApiparam> apiparamList,Map<String, Object> map,CmFchannelApi cmFchannelApi){
        if(null==channelRequest){
            logger.error(SYS_CODE+".buildParamMap.channelRequest" );
            return false;
        }
        if(null==configMap||configMap.isEmpty() || null==apiparamList||apiparamList.isEmpty() ||MapUtil.isEmpty(map)){
            logger.error(SYS_CODE+".buildParamMap.null" );
            return false;
        }
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> jsMap=new HashMap<>();
        // Scripts and property paths see exactly three roots: cmChannelClear for the source map,
        // config, and cmFchannelApi.
        jsMap.put("cmChannelClear",map);
        jsMap.put("config",configMap);
        jsMap.put("cmFchannelApi",cmFchannelApi);
        for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
            // A row with neither a script nor a path yields an empty string. A null from any
            // source is stored as the text "null" by String.valueOf.
            Object value="";
            String jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
            String mname = cmFchannelApiparam.getFchannelApiparamMname();
            if (StringUtils.isNotBlank(jsstr)) {
                // Reserved keywords are matched before the script branch, so they are never
                // evaluated as scripts. java:uuid, for example, gives the 36-character UUID text
                // minus its four dashes, 32 characters.
                if (jsstr.equals("java:makeGild")) {
                    value = makeGild(map, cmFchannelApi,configMap);
                } else if (jsstr.equals("java:timestamp")) {
                    value = DateUtils.parseDateTime(new Date());
                } else if (jsstr.equals("java:uuid")) {
                    value = UUID.randomUUID().toString().replaceAll("-", "");
                }else{
                    value = ScriptUtil.evel(jsstr, jsMap);
                }
            } else if (StringUtils.isNotBlank(mname)) {
                value = BeanUtils.forceGetProperty(jsMap, mname);
            }
            paramMap.put(cmFchannelApiparam.getFchannelApiparamKey(), String.valueOf(value));
        }
        channelRequest.setRequestData(paramMap);

        // Signing runs after requestData is set, so the signer sees the final field values.
        if (ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())) {
            getChannelRlSignService().sign(channelRequest);
        }

        return true;
    }
    /**
     * Merges the source map and API record into one gild domain and returns it as JSON. It returns
     * null on empty input or on any copy or serialization error, which buildParamMap then stores
     * as the text "null".
     */
    private String makeGild(Map<String, Object> map,CmFchannelApi cmFchannelApi,Map<String, String> configMap) {
        if(MapUtil.isEmpty(map) || null==cmFchannelApi){
            return null;
        }
        CmChannelGildDomain cmChannelGildDomain = new CmChannelGildDomain();
        try {
            BeanUtils.copyAllPropertys(cmChannelGildDomain, map);
            BeanUtils.copyAllPropertys(cmChannelGildDomain, cmFchannelApi);
            // These four explicit setters run after both bulk copies, so they replace whatever the
            // copies put into these fields.
            cmChannelGildDomain.setChannelClearFchannel(getFchannelCode());
            cmChannelGildDomain.setChannelApiCtype(cmFchannelApi.getFchannelApiCtype());
            cmChannelGildDomain.setChannelApiType(cmFchannelApi.getFchannelApiType());
            cmChannelGildDomain.setTenantCode((String)map.get("tenantCode"));

            String json = JsonUtil.buildNormalBinder().toJson(cmChannelGildDomain);
            return json;
        } catch (Exception e) {
            logger.error("cmc.ChannelInfBaseService.makeGild.e",e);
        }
        return null;
    }

    @Override
    protected ChannelRest verifySign(BankRequest bankRequest) {
        // Returns null for a missing or empty request and also when the sign service throws. A
        // null result therefore does not by itself distinguish bad input from a verification
        // error.
        if(null==bankRequest || null==bankRequest.getRequestData()|| bankRequest.getRequestData().isEmpty() ){
            return null;
        }
        ChannelRest channelLogModel;
        try {
            channelLogModel = getChannelRlSignService().verifySign(bankRequest);
        }  catch (Exception e){
            logger.error(SYS_CODE+".verifySign.e",e);
            return null;
        }
        return channelLogModel ;
    }
}

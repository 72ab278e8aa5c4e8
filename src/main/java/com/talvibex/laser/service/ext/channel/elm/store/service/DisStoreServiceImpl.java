/*
 * Builds request bodies for a delivery channel's store endpoints, posts them, and reads the
 * replies back into platform store data. Each build method adds a token and a "metas" block to the
 * caller's sendParam map, nests the endpoint fields under "params", and returns that same map. The
 * send methods then post it as JSON. The update builder puts a "timeError" marker into sendParam
 * and removes it only once an opening time is assembled. A map that still carries the marker is
 * never posted, and the send step returns the marker text as its result. The start, stop and
 * detail builders share one body shape, holding only a shop id and an isOpen flag.
 */
package com.talvibex.laser.service.ext.channel.elm.store.service;

import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.ext.channel.discom.service.DisStoreBaseService;
import com.talvibex.laser.service.ext.channel.elm.ElmConstants;
import com.talvibex.laser.service.ext.channel.elm.domain.ElmResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channel-specific store adapter. It supplies this channel's code and body formats to the shared
 * base service, and uses the base's getToken and logger.
 */
public class DisStoreServiceImpl extends DisStoreBaseService {

    /**
     * Prefix for every log key written here, followed by the method name and the failing step.
     */
    private String SYS_CODE = "elm.DisStoreServiceImpl";

    String ctype = "application/json;charset=utf-8";

    /**
     * Tells the base service which channel this adapter serves, as held in ElmConstants.
     */
    @Override
    protected String getChannelCode() {
        return ElmConstants.channelCode;
    }

    // 经纬度配置
    public List buildCoordinates() {
        List listS = new ArrayList();
        List listY = new ArrayList();
        List<Double> list = new ArrayList<Double>();
        list.add(121.476963);
        list.add(31.709359);
        List<Double> list2 = new ArrayList<Double>();
        list2.add(121.491686);
        list2.add(31.702195);
        List<Double> list3 = new ArrayList<Double>();
        list3.add(121.512285);
        list3.add(31.692154);
        List<Double> list4 = new ArrayList<Double>();
        list4.add(121.491534);
        list4.add(31.653801);
        List<Double> list5 = new ArrayList<Double>();
        list5.add(121.442115);
        list5.add(31.673596);
        listS.add(list);
        listS.add(list2);
        listS.add(list3);
        listS.add(list4);
        listS.add(list5);
        listY.add(listS);
        return listY;
    }

    // 配送区域
    public Map<String, Object> bulidDeliverGeoJson(String areaAgentFee) {
        List<Map<String, Object>> featuresList = new ArrayList<Map<String, Object>>();
        Map<String, Object> featuresMap = new HashMap<String, Object>();
        Map<String, Object> deliverProMap = new HashMap<String, Object>();
        Map<String, Object> geometryMap = new HashMap<String, Object>();

        geometryMap.put("type", "Polygon");
        geometryMap.put("coordinates", this.buildCoordinates());

        featuresMap.put("geometry", geometryMap);
        featuresMap.put("type", "Feature");
        // The properties map is attached before it is filled. This works because the Feature holds
        // a reference to the same map, so the later puts still show up in it.
        featuresMap.put("properties", deliverProMap);

        featuresList.add(featuresMap);
        deliverProMap.put("delivery_price", 0.01);
        deliverProMap.put("area_agent_fee", areaAgentFee);
        deliverProMap.put("manual_weight", 0);
        deliverProMap.put("system_weight", 0);
        deliverProMap.put("weight_type", 1);

        Map<String, Object> deliverGeoJson = new HashMap<String, Object>();
        deliverGeoJson.put("type", "FeatureCollection");
        deliverGeoJson.put("features", featuresList);
        return deliverGeoJson;
    }

    /**
     * 构建请求饿了么店铺修改接口参数（请求体定制）
     * <p>
     * 接入平台将对接方推送的请求标准，组合成符合要素服务地址接受的数据格式
     *
     * @param sendParam：渠道发送请求的基础参数，包括token和渠道请求头，不能为null
     * @param configMap：渠道基础信息，不能为null
     * @param param:请求该接口其他参数，不能为null
     * @return
     */
    @Override
    public Map<String, Object> buildStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Any empty or null input yields null and fills nothing, so callers must check for null
        // before sending.
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
            return null;
        } else if (MapUtil.isEmpty(param)) {
            return null;
        }
        // An explicit memberCode in param takes priority over the channel's default member when
        // the token is fetched.
        String memberCode = (String) param.get("memberCode");
        if (StringUtils.isBlank(memberCode)) {
            memberCode = disChannel.getMemberCode();
        }
        // 获取饿了么依赖要素
        UmUserinfo umUserinfo = (UmUserinfo) param.get("umUserinfo");
        // All store fields come from this object, so without it no body is built. The early return
        // happens before any token is requested.
        if (null==umUserinfo) {
            return null;
        }
        //获取token
        sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), memberCode));

        // (一级)固定值
        Map<String, Object> metasmap = new HashMap<String, Object>();
        metasmap.put("app_key", configMap.get("key"));
        // Unix time in whole seconds. For example, 12345678 ms becomes 12345 after integer
        // division.
        metasmap.put("timestamp", new Date().getTime() / 1000);
        sendParam.put("metas", metasmap);

        // (二级)
        Map<String, Object> properties = new HashMap<String, Object>();

        // 地址描述
        properties.put("addressText", umUserinfo.getCompanyAddress());
        // 地址定位
        properties.put("geo", umUserinfo.getUserinfoMap());

        List<UmUserinfoChannelDomain> umUserinfoChannelDomains = umUserinfo.getUmUserinfoChannelDomainList();
        // Counts the non-blank open and close time values found. It is shared by the channel loop
        // and the fallback loop below.
        int i = 0;
        String areaAgentFee = "0.01";
        // Error marker that sendStoreComParam returns in place of posting. It stays in the map
        // unless an openTime is written.
        sendParam.put("timeError", "营业时间设置有误！");

        if (ListUtil.isNotEmpty(umUserinfoChannelDomains)) {
            String openTime = "";
            for (UmUserinfoChannelDomain ucd : umUserinfoChannelDomains) {
                // Only settings for this channel count. Entries for other channels are skipped,
                // including their time values.
                if (!disChannel.getChannelCode().equals(ucd.getChannelCode())) {
                    continue;
                }

                if (StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("transportFree")) {
                    properties.put("agentFee", ucd.getUserinfoChannelVaule());
                    areaAgentFee = ucd.getUserinfoChannelVaule();
                }
                if (StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("packingFee")) {
                    properties.put("packingFee", ucd.getUserinfoChannelVaule());
                }
                if (StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("checkBusiness")) {
                    String status = "0";
                    // Inverted mapping: a checkBusiness value of "0" becomes isOpen "1", and any
                    // other value becomes "0". A null value also becomes "0".
                    if ("0".equals(ucd.getUserinfoChannelVaule())) {
                        status = "1";
                    }
                    properties.put("isOpen", status);
                }
                if (StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("channelOpenTime")) {
                    if (StringUtils.isBlank(ucd.getUserinfoChannelVaule())) {
                        continue;
                    }
                    openTime = ucd.getUserinfoChannelVaule() + "-" + openTime;

                    i++;
                }
                if (StringUtil.isNotEmpty(ucd.getUserinfoChannelKey()) && ucd.getUserinfoChannelKey().equals("channelCloseTime")) {
                    if (StringUtils.isBlank(ucd.getUserinfoChannelVaule())) {
                        continue;
                    }
                    openTime += ucd.getUserinfoChannelVaule();

                    i++;
                }

                // Checked on every channel entry, so openTime is written as soon as two time
                // values have been seen; with open and close both present, e.g. "09:00" and
                // "21:00", the result is "09:00-21:00", whichever of the two entries comes first.
                if (i >= 2) {
                    properties.put("openTime", openTime);

                    sendParam.remove("timeError");
                }
            }
        }
        // Falls back to the store's qualification entries only when no channel time value was
        // found at all. If only one channel time was seen, i is 1, the fallback is skipped and
        // timeError remains.
        if (i == 0) {
            List<UmUserinfoQua> userinfoQuas = umUserinfo.getUmUserinfoQuaList();
            String time = "";
            if (ListUtil.isNotEmpty(userinfoQuas)) {
                for (UmUserinfoQua userinfoQua : userinfoQuas) {
                    if (StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey()) && userinfoQua.getUserinfoQuaKey().equals("storeOpenTime")) {
                        if (StringUtils.isBlank(userinfoQua.getUserinfoQuaVaule())) {
                            continue;
                        }
                        // Same building rule as the channel loop: an open value is put in front
                        // with a dash and a close value is appended. The result is written only
                        // after the loop, once i reaches 2.
                        time = userinfoQua.getUserinfoQuaVaule() + "-" + time;

                        i++;
                    }
                    if (StringUtil.isNotEmpty(userinfoQua.getUserinfoQuaKey()) && userinfoQua.getUserinfoQuaKey().equals("storeCloseTime")) {
                        if (StringUtils.isBlank(userinfoQua.getUserinfoQuaVaule())) {
                            continue;
                        }
                        time += userinfoQua.getUserinfoQuaVaule();

                        i++;
                    }
                }
            }

            if (i >= 2) {
                properties.put("openTime", time);

                sendParam.remove("timeError");
            }
        }

        //备注
        properties.put("description",umUserinfo.getUserinfoRemark());
        //名称
        properties.put("name",umUserinfo.getUserinfoCompname());
        //联系电话
        properties.put("phone",umUserinfo.getUserinfoPhone());
        //用户开放id
        properties.put("openId",umUserinfo.getUserinfoCode());

        //(2级)
        Map<String, Object> params = new HashMap<String, Object>();
        // Removing shoppingId keeps it out of param for any later use of that map. A blank id
        // becomes "0", is logged, and is still sent.
        String shopid = (String) param.remove("shoppingId");
        if(StringUtils.isBlank(shopid)){
            shopid = "0";
            logger.error(SYS_CODE +".shopid","shopid 未配置");
        }
        // A non-numeric shop id makes parseLong throw NumberFormatException, which propagates out
        // of this builder.
        params.put("shopId", Long.parseLong(shopid));
        params.put("properties", properties);

        sendParam.put("params", params);

        return sendParam;
    }

    /**
     * 构建请求饿了么店铺启用接口参数（请求体定制）
     * <p>
     * 接入平台将对接方推送的请求标准，组合成符合服务地址接受的数据格式
     *
     * @param sendParam：渠道发送请求的基础参数，包括token和渠道请求头，不能为null
     * @param configMap：渠道基础信息，不能为null
     * @param param:请求该接口其他参数，不能为null
     * @return
     */
    @Override
    public Map<String, Object> buildStoreStartParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Starting a store uses the shared shopId/isOpen body, so the caller must already have put
        // "shopId" and "properties" into sendParam.
        return buildStoreComParam(disChannel,sendParam,configMap,param);

    }

    /**
     * 构建请求饿了么店铺停用接口参数（请求体定制）
     * <p>
     * 接入平台将对接方推送的请求标准，组合成符合停用要素服务地址接受的数据格式
     *
     * @param sendParam：渠道发送请求的基础参数，包括token和渠道请求头
     * @param configMap：渠道基础信息
     * @param param:请求该接口其他参数
     * @return
     */
    @Override
    public Map<String, Object> buildStoreEndParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Stopping uses the same body as starting. Only the isOpen value the caller puts in
        // "properties" tells the two apart.
        return buildStoreComParam(disChannel,sendParam,configMap,param);

    }

    /**
     * Builds the common body {params: {shopId, properties: {isOpen}}}. Both input keys are removed
     * from the top level of sendParam and moved under params. Returns null on empty input, like
     * the update builder.
     */
    private Map<String, Object> buildStoreComParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
            return null;
        } else if (MapUtil.isEmpty(param)) {
            return null;
        }
        String memberCode = (String) param.get("memberCode");
        if (StringUtils.isBlank(memberCode)) {
            memberCode = disChannel.getMemberCode();
        }

        //获取token
        sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), memberCode));

        // (一级)固定值
        Map<String, Object> metasmap = new HashMap<String, Object>();
        metasmap.put("app_key", configMap.get("key"));
        metasmap.put("timestamp", new Date().getTime() / 1000);
        sendParam.put("metas", metasmap);

        //饿了么店铺id
        Map<String, Object> properties = new HashMap<String, Object>();
        // The shopId must be present and numeric. A missing value passes null to Long.valueOf,
        // which throws NumberFormatException, as does a non-numeric one.
        properties.put("shopId", Long.valueOf((String) sendParam.remove("shopId")));

        Map<String, Object> propertiesinfo = new HashMap<String, Object>();
        // The caller's "properties" entry is cast to String. A non-String value there throws
        // ClassCastException.
        propertiesinfo.put("isOpen", (String) sendParam.remove("properties"));
        properties.put("properties", propertiesinfo);
        sendParam.put("params", properties);
        return sendParam;

    }

    /**
     * 发送请求饿了么店铺启用接口（发送并处理返回参考格式）
     *
     * @param sendhttpParam：构建好的请求要素参数
     * @param configMap：渠道配置参数
     * @param param:请求该接口的配置参数
     */
    @Override
    public String sendStoreStartParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Start, stop and update all post through the same routine and share its result strings.
        return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
    }

    /**
     * 发送请求饿了么店铺停用接口（发送并处理返回参考格式）
     *
     * @param sendhttpParam：构建好的请求要素停用参数
     * @param configMap：渠道配置参数
     * @param param:请求该接口的配置参数
     */
    public String sendStoreEndParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
    }

    /**
     * 发送请求饿了么店铺修改接口（发送并处理返回参考格式）
     *
     * @param sendhttpParam：构建好的请求要素参数
     * @param configMap：渠道配置参数
     * @param param:请求该接口的配置参数
     */
    public String sendStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        return sendStoreComParam(disChannel, sendhttpParam, configMap, param);
    }

    /**
     * Returns "ERROR" for null inputs, a blank URL, a failed or empty post. It returns the
     * timeError text when that marker is present, the raw reply when it cannot be parsed, the
     * channel's error message when one is reported, and "SUCCESS" otherwise.
     */
    private String sendStoreComParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }

        // Checked before the URL is read, so a body with no valid opening time never reaches the
        // network.
        if(StringUtils.isNotBlank((String) sendhttpParam.get("timeError"))){
            return (String) sendhttpParam.get("timeError");
        }

        String url = configMap.get(ElmConstants.serviceUrl);

        // Logs the target URL at error level on every call. The ".sendStoreEndParam" keys are used
        // for start and update sends as well.
        logger.error(SYS_CODE + ".sendStoreEndParam.====×××××=====", url);

        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendStoreEndParam.url", url);
            return "ERROR";
        }
        String json;
        try {
            // The sendParam map itself is posted, including token, metas and params, with 30000
            // passed for both timeouts.
            json = WebUtils.doPostJson(url, sendhttpParam, 30000, 30000, null);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendStoreEndParam.e", url, e);
            return "ERROR";
        }
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendStoreEndParam.json", url);
            return "ERROR";
        }

        ElmResult elmResult = make(json);
        // An unparseable reply is handed back as is, so callers cannot tell it from a message by
        // its value.
        if (null == elmResult) {
            logger.error(SYS_CODE + ".sendStoreEndParam.elmResult.json", json + "=" + url);
            return json;
        } else if (null != elmResult.getError()) {
            logger.error(SYS_CODE + ".sendStoreEndParam.Error", json + "=" + url);
            return elmResult.getError().getMessage();
        } else {
            return "SUCCESS";
        }
    }

    /**
     * 发送请求获取饿了么店铺详情（发送并处理返回参考格式）
     *
     * @param sendhttpParam：构建好的请求要素参数
     * @param configMap：渠道配置参数
     * @param param:请求该接口的配置参数
     */
    @Override
    public UmUserinfo sendGetStore(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Reads a store's details and maps them to a new UmUserinfo. It returns null for null
        // inputs, a blank URL, a failed post, an empty reply, or an empty result map.
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return null;
        }
        String url = configMap.get(ElmConstants.serviceUrl);
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendGetStore.url", url);
            return null;
        }
        String json;
        try {
            json = WebUtils.doPostJson(url, sendhttpParam, 30000, 30000, null);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendGetStore.e", url, e);
            return null;
        }
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendGetStore.json", url);
            return null;
        }
        ElmResult elmResult = make(json);
        if (null == elmResult || MapUtil.isEmpty(elmResult.getResult())) {
            return null;
        }

        UmUserinfo umUserinfo = new UmUserinfo();
        // Each field is cast straight to String, so a non-String value in the reply throws
        // ClassCastException.
        umUserinfo.setCompanyAddress((String) elmResult.getResult().get("addressText"));
        umUserinfo.setUserinfoMap((String) elmResult.getResult().get("geo"));
        umUserinfo.setUserinfoRemark((String) elmResult.getResult().get("description"));
        umUserinfo.setUserinfoCompname((String) elmResult.getResult().get("name"));
        umUserinfo.setUserinfoPhone((String) elmResult.getResult().get("phone"));
        umUserinfo.setUserinfoCode((String) elmResult.getResult().get("openId"));
        // 默认停业，isOpen为1时营业
        umUserinfo.setDataState(-1);
        // A missing or non-numeric isOpen makes Integer.valueOf throw, so the reply must always
        // carry it as a numeric string.
        if (Integer.valueOf((String)elmResult.getResult().get("isOpen")) == 1) {
            umUserinfo.setDataState(0);
        }
        return umUserinfo;
    }

    /**
     * Parses a reply into ElmResult. Returns null for blank text or when the binder yields no
     * object, and both send routines treat null as unparseable.
     */
    private ElmResult make(String json) {
        // 判断返回结果是否异常
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".make.json");
            return null;
        }

        ElmResult elmResult = JsonUtil.buildNormalBinder().getJsonToObject(json, ElmResult.class);
        if (null == elmResult) {
            return null;
        }
        return elmResult;
    }

    /**
     * The detail request reuses the start/stop body, so it too takes shopId and an isOpen value
     * from sendParam.
     */
    @Override
    public Map<String, Object> buildGetStoreParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        return buildStoreComParam(disChannel,sendParam,configMap,param);
    }
}

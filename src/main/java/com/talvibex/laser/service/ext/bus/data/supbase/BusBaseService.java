/*
 * Abstract base for the bus-data services, adding helpers on top of BaseServiceImpl. Settings come
 * from a cache hash keyed "tenant-type-code" and are parsed from JSON into a map. Lookups against
 * other services go by API code, and most wrap their filter as a JSON string under the "map" key,
 * returning the first row, the list or the raw page. It also builds JSON reply bodies in two
 * shapes and creates router trace logs, which subclasses fill in before handing them to sendLog.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.log.domain.LogRouterlogDomain;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.log.model.LogErrorLog;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BusBaseService extends BaseServiceImpl {

    public static final String SYS_CODE = "busdata.BusBaseService";
    /*** 获取根据中文返回的代码 租户-类型-编码 获取 返回结果集，为json串 */
    protected static String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any blank argument yields null without touching the cache. Example: tenant "T1", type
        // "store", code "busdata" reads field "T1-store-busdata" from the hash
        // "DdFalgSetting-key".
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String filed = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", filed);
    }

    /*** 获取根据中文返回的代码 租户-类型-编码 获取 返回结果集 为 map 对象 */
    protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Returns null for blank arguments; otherwise the cached JSON string is parsed into a
        // String-to-Object map, so a missing cache entry reaches the parser as null.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String jsonMap = getDdFlag(tenantCode, flagSettingType, flagSettingCode);
        return JsonUtil.buildNormalBinder().getJsonToMap(jsonMap, String.class, Object.class);
    }

    /**
     *
     * 获取租户ID
     *
     * @param urlString
     * @return
     */
    protected String getTenantCodeBuUrl(String urlString) {
        // Blank input returns null before any parsing.
        if (StringUtils.isBlank(urlString)) {
            return null;
        }
        String s = urlString.replace("http://", "").replace("https://", "");
        String[] str = s.split("/");
        if (str.length <= 6) {
            return null;
        }
        return str[6];
    }

    /**
     * Reads a tenant's member code from the "tmtenant-user-code" cache hash; blank input returns
     * null.
     */
    protected String getTeananMemberCode(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        return memberCode;
    }

    /**
     * 按条件查询人员表
     *
     * @param map
     */
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
        // A null filter returns null; otherwise the filter is serialised to JSON under "map" and
        // the raw page is returned.
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }

    /**
     * Unlike the page queries, both codes are sent as flat parameters and a single record comes
     * back through getForObject.
     */
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);

        return getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
    }

    /**
     * 根据用户编码和租户编号获取渠道信息
     *
     * @param memberCcode
     * @param tenantCode
     * @return
     */
    protected DisChannelReDomain getDisChannelByMemberCcode(String memberCcode, String tenantCode) {
        // Filters by tenant, member code and channelSort "1" and returns only the first row, so
        // with several matches the page order decides which one comes back.
        if (StringUtils.isBlank(memberCcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("memberCcode", memberCcode);
        map.put("channelSort", "1");
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0);
        }
        return null;
    }

    /**
     * 根据租户编码查询渠道
     *
     * @param tenantCode
     * @return
     */
    protected List<DisChannelReDomain> queryChannelPage(String tenantCode) {
        // Restricts the query to channelType "11"; an empty page returns null rather than an empty
        // list, so callers must check for null.
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelType", "11");
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList();
        }
        return null;

    }

    /**
     * 查询员工
     *
     * @param map
     * @return
     */
    protected QueryResult<OrgEmployee> queryEmployeePagePage(Map<String, Object> map) {
        // A null filter returns null; otherwise the employee page is returned as received.
        if (null == map) {
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, OrgEmployee.class);
    }

    /**
     * 查询sku 信息
     *
     * @param map
     * @return
     */
    protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> map) {
        // A null filter returns null; otherwise the SKU page is returned as received.
        if (null == map) {
            return null;
        }
        String apiCode = "rs.sku.querySkuPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
    }

    /**
     * 根据商品编码和租户编号查询商品信息
     *
     * @param tenantCode
     * @param goodsCode
     * @return RsResourceGoodsReDomain
     */
    protected RsResourceGoodsReDomain getGoodsByCode(String goodsCode, String tenantCode) {
        // Parameter order is goods code first, tenant second; both are sent as flat parameters and
        // must be non-blank.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsCode", goodsCode);
        paramMap.put("tenantCode", tenantCode);
        return getForObject(apiCode, RsResourceGoodsReDomain.class, paramMap);
    }

    /**
     * 返回错误格式
     *
     * @param errorCode
     * @param msg
     * @return
     */
    protected String makeErrorReturn(String errorCode, String msg) {
        // Wraps the code and message in RetuenBean, a different JSON shape from the one-argument
        // makeErrorReturn below.
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode, msg));
    }

    /**
     * 返回成功格式
     *
     * @param dataObj
     * @return
     */
    protected String makeSuccessReturn(Object dataObj) {
        // Serialises a RetuenBean built from the data object; ExInvoiceServiceImpl returns its
        // confirmation text this way.
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }

    /**
     * 根据渠道OCode获取渠道
     *
     * @param channelOcode
     * @param tenantCode
     * @return
     */
    protected DisChannelReDomain getDisChannel(String channelOcode, String tenantCode) {
        // Only channelOcode is checked for blank; tenantCode goes into the filter as given.
        // Returns the first matching row or null.
        if (StringUtils.isBlank(channelOcode)) {
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelOcode", channelOcode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0);
        }
        return null;
    }

    /**
     * 根据渠道编码和租户编码获取渠道
     *
     * @param channelCode
     * @param tenantCode
     * @return
     */
    protected DisChannelReDomain getDisChannelByChannelCode(String channelCode, String tenantCode) {
        // Same lookup as getDisChannel, keyed by channelCode, with the same rule that only the
        // channel code is checked.
        if (StringUtils.isBlank(channelCode)) {
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0);
        }
        return null;
    }


    /**
     * 返回错误格式
     *
     * @param msg
     * @return
     */
    protected String makeErrorReturn(String msg) {
        // Login-style error body: code "-1", success false, empty userPhone, userCode and token,
        // and the given message.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", "-1");
        map.put("success", false);
        map.put("userPhone", "");
        map.put("userCode", "");
        map.put("token", "");
        map.put("msg", msg);
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * 返回成功格式
     *
     * @param dataObj
     * @return
     */
    protected String makeSuccessReturn(Object dataObj, String userPhone, String userCode) {
        // Counterpart to the map-shaped error body: code "200", success true, and dataObj stored
        // under the "token" key, not under a data field.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", "200");
        map.put("success", true);
        map.put("userPhone", userPhone);
        map.put("userCode", userCode);
        map.put("token", dataObj);
        map.put("msg", "成功");
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * 创建TraceLog
     *
     * @param param
     * @param apiCode
     * @param code
     * @param logName
     * @return
     */
    protected LogRouterlogDomain creteLogRouterlogDomain(String param, String apiCode, String code, String logName) {
        // Fills fixed values: API version "1.0", route direction "55" and the constant tenant
        // code. param becomes the log message and code the appmanage code. Nothing is saved until
        // the log is passed to sendLog.
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(apiCode);
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("55");
        logRouterlogDomain.setRouterlogName(logName);
        logRouterlogDomain.setRouterlogMessage(param);
        logRouterlogDomain.setTenantCode(ComConstants.tenantCode);
        logRouterlogDomain.setAppmanageOicode(code);
        return logRouterlogDomain;
    }

    /**
     * API code that sendLog posts to; as a static field it is shared by all instances of every
     * subclass.
     */
    static String api_code = "log.logRouterlog.saveRouterlog";
    /**
     * 异步发送日志
     *
     * @param logRouterlogDomain
     */
    protected void sendLog(LogRouterlogDomain logRouterlogDomain) {
        // A null log is ignored; otherwise the log is serialised to JSON under
        // "logRouterlogDomain" and handed to inAsyncInvoke.
        if (null == logRouterlogDomain) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));

        inAsyncInvoke(api_code, paramMap);
    }

    /**
     * A null filter returns null; otherwise the filter is wrapped as JSON under "map" and the
     * application page is returned unchanged.
     */
    protected QueryResult<UmUserinfoapply> queryUserinfoapplyPage(Map<String, Object> map){
        if(null==map){
            return null;
        }
        String apiCode = "um.umUserinfoapply.queryUserinfoapplyPage";
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        QueryResult<UmUserinfoapply> queryUserInfoApply = sendReSupObject(apiCode,paramMap,UmUserinfoapply.class);

        return queryUserInfoApply;
    }

    /**
     * Sends the error log id with oldDataState and dataState; logErrorLog must be non-null,
     * because getLogErrorId is called while the map is built.
     */
    protected void updateLogState(LogErrorLog logErrorLog, Integer oldDataState, Integer dataState) {
        // Double-brace initialisation creates an anonymous HashMap subclass; the captured
        // parameters must stay effectively final for it to compile.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("logErrorId", logErrorLog.getLogErrorId());
            put("dataState", dataState);
            put("oldDataState", oldDataState);
        }};
        internalInvoke("log.log.updateErrorLogState", map);
    }

    /**
     * 更新用户
     *
     * @param umUserinfo
     */
    protected void updateUmUserinfo(final UmUserinfoReDomain umUserinfo) {
        // The whole user is sent as one JSON string under "umUserinfo"; a null user is not
        // rejected here.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfo));
        }};
        internalInvoke("um.userbase.updateUmUserinfo", map);
    }

	/**
	 * Both codes must be non-blank. Unlike getGoodsByCode, they are wrapped in a JSON filter under
	 * "map" even though a single record is returned.
	 */
	protected RsSkuReDomain getSkuByCode(String skuCode, String tenantCode){
		if (StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		 String apiCode = "rs.sku.getSkuByCode";
		 Map<String, Object> paramMap = new HashMap<String, Object>();
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("skuCode", skuCode);
		 map.put("tenantCode", tenantCode);
		 paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		 return getForObject(apiCode, RsSkuReDomain.class, paramMap);
	}

}

/*
 * Helper base for maihe services. It reads tenant-scoped settings from the SupDisUtil map cache,
 * pulls a tenant code out of a request URL, and wraps calls to remote user, channel, SKU and goods
 * APIs. Each remote call builds a parameter map and sends it under an API code through the
 * inherited sendReSupObject (paged results) or getForObject (single object). Filters for paged
 * queries are serialized as JSON under the key "map". Most lookups return null at once on blank or
 * null input instead of calling out, and makeErrorReturn and makeSuccessReturn build the JSON
 * string replies that subclasses send back.
 */
package com.talvibex.laser.service.ext.maihe.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BusBaseService extends BaseServiceImpl {
    public static final String SYS_CODE = "maihe.BusBaseService";

    /**
     * Returns the cached setting stored under the hash "DdFalgSetting-key" with the field
     * tenantCode-flagSettingType-flagSettingCode, so T1, pay and open give the field
     * "T1-pay-open". Any blank part gives null without touching the cache.
     */
    protected String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
            return null;
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * Reads the same cached setting through getDdFlag and parses its JSON text into a
     * String-to-Object map. The blank checks repeat those in getDdFlag, so blank input returns
     * null before any parsing.
     */
    protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
            return null;
        String json = getDdFlag(tenantCode, flagSettingType, flagSettingCode);
        return JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    }
    /**
     * Takes the seventh path segment after the scheme is stripped: "host/a/b/c/d/e/T9/x" splits
     * into 8 parts and yields "T9". Fewer than 7 parts gives null, and since String.split drops
     * trailing empty strings, "host/a/b/c/d/e/" also gives null.
     */
    protected String getTenantCodeBuUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        String s = url.replace("http://", "").replace("https://", "");
        String[] str = s.split("/");
        if(str.length<=6){
            return null;
        }
        return str[6];
    }

    /**
     * Maps a tenant code to its member code through the "tmtenant-user-code" cache entry; blank
     * input gives null.
     */
    protected String getTeananMemberCode(String tenantCode){
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        return memberCode;
    }


    /**
     * Sends the whole filter map as JSON to the paged user-info query. A null map returns null
     * rather than an unfiltered page.
     */
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
        if(null == map){
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode,paramMap,UmUserinfoReDomain.class);
    }

    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode,String tenantCode) {
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        return (UmUserinfoReDomain) getForObject(apiCode,UmUserinfoReDomain.class,paramMap);
    }

    protected UmUserinfoapplyReDomain getUserinfoAppalyByCode(String userinfoapplyCode,String tenantCode){
        if(StringUtils.isBlank(userinfoapplyCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.umUserinfoapply.getUserinfoapplyByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoapplyCode", userinfoapplyCode);
        paramMap.put("tenantCode", tenantCode);
        return (UmUserinfoapplyReDomain) getForObject(apiCode,UmUserinfoapplyReDomain.class,paramMap);

    }

    /**
     * Has no input checks. Both dataState and oldDataState are sent as separate parameters, the
     * extra fields in map go along as JSON, and the reply is cast to UmUserinfoapplyReDomain.
     */
    protected UmUserinfoapplyReDomain updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        String apiCode = "um.umUserinfoapply.updateUserinfoapplyState";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoapplyId", userinfoapplyId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        return (UmUserinfoapplyReDomain) getForObject(apiCode,UmUserinfoapplyReDomain.class,paramMap);
    }

    /**
     * Queries the channel page filtered by tenantCode, memberCcode and channelSort "1" and keeps
     * only the first row. A missing or empty page gives null.
     */
    protected DisChannelReDomain getDisChannelByMemberCcode(String memberCcode,String tenantCode){
        if(StringUtils.isBlank(memberCcode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("memberCcode",memberCcode);
        map.put("channelSort","1");
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode,paramMap,DisChannelReDomain.class);
        if(null != qlist && !ListUtil.isEmpty(qlist.getList())){
            return qlist.getList().get(0);
        }
        return null;
    }

    /**
     * Same pattern as queryUserinfoPage, aimed at the SKU page query.
     */
    protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> map) {
        if(null == map){
            return null;
        }
        String apiCode = "rs.sku.querySkuPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode,paramMap,RsSkuDomain.class);
    }

    protected RsResourceGoodsReDomain getGoodsByCode(String goodsCode,String tenantCode) {
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode", goodsCode);
        paramMap.put("tenantCode", tenantCode);
        return (RsResourceGoodsReDomain) getForObject(apiCode,RsResourceGoodsReDomain.class,paramMap);
    }

    /**
     * Wraps an error code and message in RetuenBean and serializes it to the JSON string returned
     * to callers.
     */
    protected String makeErrorReturn(String errorCode, String msg) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode,msg));
    }

    /**
     * Wraps a success payload in RetuenBean the same way.
     */
    protected String makeSuccessReturn(Object dataObj) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }

    /**
     * Only a blank channelOcode short-circuits; tenantCode goes into the filter as given. The
     * first row of the channel page is returned, or null when there is none.
     */
    protected DisChannelReDomain getDisChannel(String channelOcode,String tenantCode) {
        if(StringUtils.isBlank(channelOcode)){
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelOcode",channelOcode);
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode,paramMap,DisChannelReDomain.class);
        if(null != qlist && !ListUtil.isEmpty(qlist.getList())){
            return qlist.getList().get(0);
        }
        return null;
    }

    /**
     * Has no input checks. Here tenantCode comes first, while getUserByCode takes userCode first,
     * so callers must mind the argument order.
     */
    protected UmUserDomain getUserByPcode(String tenantCode,String userPcode){
        String apiCode = "um.user.getUserByPcode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userPcode", userPcode);
        return (UmUserDomain) getForObject(apiCode,UmUserDomain.class,paramMap);
    }

    protected UmUserDomain getUserByCode(String userCode,String tenantCode){
        String apiCode = "um.user.getUserByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode", tenantCode);
        return (UmUserDomain) getForObject(apiCode,UmUserDomain.class,paramMap);
    }
}

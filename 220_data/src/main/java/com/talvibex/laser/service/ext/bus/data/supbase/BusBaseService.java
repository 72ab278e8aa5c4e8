/*
 * Abstract base for bus-data services, giving subclasses shared helpers. Dictionary and
 * tenant-member values are read from SupDisUtil cache hashes, and a tenant code is pulled out of a
 * URL path. User, channel, SKU and goods records are fetched through the inherited sendReSupObject
 * or getForObject calls. Two families of JSON reply envelopes are also built here. Each lookup
 * that validates its inputs returns null on blank or null input instead of throwing.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract  class BusBaseService extends BaseServiceImpl {
    /**
     * Subclasses can declare their own SYS_CODE, which hides this one. References in subclass code
     * then resolve to the subclass value.
     */
    public static final String SYS_CODE = "busdata.BusBaseService";

    /**
     * 字典取
     */

    protected String getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode){
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // The cache field joins the three parts with dashes. For example, tenant "T1", type "A"
        // and code "B" give "T1-A-B", which is then read from the "DdFalgSetting-key" hash.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }

    protected Map<String, Object> getDdMap(String tenantCode,String flagSettingType,String flagSettingCode){
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String json = getDdFlag(tenantCode,flagSettingType,flagSettingCode);
        // The cached dictionary value is expected to be a JSON object. It is parsed into a
        // String-to-Object map, so a non-JSON entry would not come back as a usable map.
        return JsonUtil.buildNormalBinder().getJsonToMap(json,String.class, Object.class);
    }

    protected String  getTenantCodeBuUrl(String url){
        if(StringUtils.isBlank(url)){
            return null;
        }
        String s = url.replace("http://","").replace("https://","");
        String[] str = s.split("/");
        // At least seven segments are needed for index 6 to exist. "h/a/b" yields three parts and
        // returns null. Trailing empty segments are dropped by split, so a trailing slash does not
        // count as a segment.
        if(str.length <=6){
            return null;
        }
        return str[6];
    }

    protected String getTeananMemberCode(String tenantCode){
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }

        // The member code comes straight from the "tmtenant-user-code" cache hash keyed by tenant
        // code. A missing entry is returned as whatever the cache gives back.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        return memberCode;

    }

    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String,Object> map){

        if(null == map){
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String,Object> paramMap = new HashMap<String,Object>();
        // Page queries send all criteria as one JSON string under the "map" key. The single-record
        // getters below instead send flat fields.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }

    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode,String tenantCode){
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("userinfoCode",userinfoCode);
        paramMap.put("tenantCode",tenantCode);

        // getForObject receives flat parameters, userinfoCode and tenantCode, as separate entries.
        return getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
    }

    protected DisChannelReDomain getDisChannelByMemberCcode(String memberCcode,String tenantCode){
        if(StringUtils.isBlank(memberCcode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> paramMap = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("memberCcode",memberCcode);
        // The channel sort is fixed to "1", so only channels of that sort are matched for the
        // member code.
        map.put("channelSort","1");
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            // Only the first row of the page is used. A null result or an empty list both come
            // back as null, so callers cannot tell "no match" from "no reply".
            return qlist.getList().get(0);
        } else {
            return null;
        }

    }

    protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String,Object> map){
        if(null == map){
            return null;
        }
        String apiCode = "rs.sku.querySkuPage";
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
    }

    protected RsResourceGoodsReDomain getGoodsByCode(String goodsCode,String tenantCode){
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode",goodsCode);
        paramMap.put("tenantCode",tenantCode);
        return getForObject(apiCode, RsResourceGoodsReDomain.class, paramMap);
    }

    protected String makeErrorReturn(String errorCode, String msg){

        // This overload wraps an error code and message in a RetuenBean. The single-argument
        // overload further down builds a different, flat map shape instead.
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode,msg));
    }

    protected String makeSuccessReturn(Object dataObj){

        // This overload wraps the data in a RetuenBean. The three-argument overload below places
        // the data under "token" in a flat map.
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }

    protected DisChannelReDomain getDisChannel(String channelOcode,String tenantCode){

        // Only the channel code is checked. A blank tenantCode is still put into the query as-is.
        if (StringUtils.isBlank(channelOcode)){
            return null;

        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String,Object> map = new HashMap<>();

        Map<String,Object> paramMap = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelOcode",channelOcode);

        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0);
        } else {
            return null;
        }
    }


    protected String makeErrorReturn( String msg) {
        // The error map carries the same keys as the success map below, with code "-1", success
        // false and empty phone, user code and token. That gives readers of either reply a fixed
        // set of fields.
        Map<String, Object> map = new HashMap<>();
        map.put("code","-1");
        map.put("success",false);
        map.put("userPhone","");
        map.put("userCode","");
        map.put("token","");
        map.put("msg",msg);
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    protected String makeSuccessReturn( Object dataObj,String userPhone,String userCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("code","200");
        map.put("success",true);
        map.put("userPhone",userPhone);
        map.put("userCode",userCode);
        // The data object is stored under the "token" key rather than a data key, next to the
        // caller-supplied phone and user code.
        map.put("token",dataObj);
        map.put("msg","成功");
        return JsonUtil.buildNormalBinder().toJson(map);
    }
}

/*
 * Gives subclasses helpers that read tenant settings from a distributed cache, call remote
 * services by API code, and wrap results as JSON. Cache reads go through SupDisUtil.getMap with a
 * fixed hash name and a field key, and getDdMap parses the string that getDdFlag returns. Page
 * queries serialize a filter map to JSON under a "map" parameter and pass it to sendReSupObject.
 * Single-record lookups send their codes as flat parameters through getForObject or readObj. Most
 * lookups return null before any remote call when a required code is blank.
 */
package com.talvibex.laser.service.ext.bus.app.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.html.facade.ar.domain.AmAppmanageReDomain;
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

/**
 * Shared remote-call and cache helpers; lookups return null on blank input instead of throwing.
 */
public abstract class BusBaseService extends BaseServiceImpl {
    /**
     * Subclasses declare their own SYS_CODE, which hides this field rather than overriding it, so
     * log keys written by the methods here keep the "app.BusBaseService" prefix even when a
     * subclass calls them.
     */
    public static final String SYS_CODE = "app.BusBaseService";

    /**
     * 根据一个租户id，一个类型，一个标签名，获取对应标签
     * @param tenantCode 租户ID
     * @param flagSettingType 标签类型
     * @param flagSettingCode 标签名
     * @return
     */
    protected String getDdFlag(String tenantCode, String flagSettingType,String flagSettingCode){
        // All three parts are needed to build the field key; if any is blank the cache is not
        // read.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // Cache field key is tenant-type-code, for example "T1-user-app".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * 根据一个租户id，标签类型，标签名，来获取一个标签map
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String json = getDdFlag(tenantCode, flagSettingType, flagSettingCode);
        // The flag value is stored as JSON; a missing flag gives whatever the binder returns for
        // null input.
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        return map;
    }

    /**
     * Looks up app-management records whose uid equals channelCode and copies the first record's
     * call URL, app key, secret key and member code into a new map under host, clientid,
     * clientsecret and memberCode. tenantCode only has to be non-blank; no match also gives null.
     */
    protected Map<String, Object> getAppmanger(String channelCode,String tenantCode) {
        if(StringUtils.isBlank(channelCode) ||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "am.appmanage.queryAppmanageList";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map =new HashMap<>();
        // The query always uses tenant "00000000", whatever tenantCode was passed; channelCode is
        // sent as the uid.
        map.put("tenantCode","00000000");
        map.put("uid",channelCode);
        // The filter travels as one JSON string under "map", as in the other page queries here.
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<AmAppmanageReDomain> qlist = this.sendReSupObject(apiCode, paramMap, AmAppmanageReDomain.class);
        if (null ==qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(SYS_CODE +".getAppmanger.qlist",map.toString());
            return null;
        }else {
            // Only the first match is used when several apps share the uid.
            AmAppmanageReDomain amAppmanageReDomain =qlist.getList().get(0);

            Map<String, Object> remap = new HashMap<>();
            remap.put("host", amAppmanageReDomain.getAppmanageCallurl());
            remap.put("clientid", amAppmanageReDomain.getAppmanageAppkey());
            remap.put("clientsecret", amAppmanageReDomain.getAppmanageSecretkey());
            remap.put("memberCode", amAppmanageReDomain.getMemberCode());
            return remap;
        }
    }

    /**
     * Takes the seventh path segment after stripping the scheme; for
     * "h/laserEr/http/post/api/1.0/00000000/..." it returns "00000000". Seven segments or fewer
     * gives null.
     */
    protected String getTenantCodeBuUrl(String url ){
        if (StringUtils.isBlank(url)){
            return null;
        }
        // Only lowercase scheme prefixes are removed.
        String s = url.replace("http://", "").replace("https://", "");
        // String.split drops trailing empty strings, so "h/a/b/c/d/e/" yields six parts and
        // returns null rather than an empty segment; "h/a/b/c/d/e/T1/x" yields eight parts and
        // index 6 is "T1".
        String[] str =s.split("/");
        if (str.length <=6){
            return null;
        }
        return str[6];
    }

    public static void main(String[] args ){
        String url = "http://busmid-dev.example/laserEr/http/post/nm.no.createMaxBillNumber/1.0/00000000/utf-8/demo";
        String s = url.replace("http://", "").replace("https://", "");
        String[] str =s.split("/");
        if (str.length <=6){

        }
        System.out.println(str[6]);
    }


    /**
     * Reads the tenant's member code from the "tmtenant-user-code" cache hash, using the tenant
     * code itself as the field key; no remote call is made.
     */
    protected String getTeananMemberCode(String tenantCode ){
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String memberCode =SupDisUtil.getMap("tmtenant-user-code",tenantCode);
        return memberCode;
    }

    /**
     * Fetches one channel by code, sending both codes as flat parameters to readObj rather than
     * wrapping them under "map".
     */
    protected DisChannelReDomain getDisChannel(String channelCode, String tenantCode) {
        if(StringUtils.isBlank(channelCode) ||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "dis.channel.getChannelByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);
        DisChannelReDomain disChannelReDomain = (DisChannelReDomain) readObj(apiCode, paramMap, "object", new Object[]{DisChannelReDomain.class});
        return disChannelReDomain;
    }

    /**
     * 分页查询用户信息
     * @param map
     * @return
     */
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
        // Only a null map is refused; an empty map is still serialized and sent.
        if(null==map){
            return  null;
        }
        String apiCode="um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }


    /**
     * Both codes are required; the reply is read as one UmUserinfoReDomain through getForObject
     * with flat parameters.
     */
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
        if(StringUtils.isBlank(userinfoCode) ||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        UmUserinfoReDomain userinfoReDomain = (UmUserinfoReDomain)getForObject(apiCode,UmUserinfoReDomain.class, paramMap);
        return userinfoReDomain;
    }

    /**
     * 分页查询SKU信息
     * @return
     */
    protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> map) {
        // Follows the same pattern as queryUserinfoPage: a null map gives null, otherwise the map
        // is sent as JSON under "map".
        if(null==map){
            return  null;
        }
        String apiCode="rs.sku.querySkuPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (QueryResult<RsSkuDomain>)this.sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
    }

    /**
     * 获取产品信息
     * @param goodsCode
     * @param tenantCode
     * @return
     */
    protected RsResourceGoodsReDomain getGoodsByCode(String goodsCode ,String tenantCode){
        if(StringUtils.isBlank(goodsCode) ||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode", goodsCode);
        paramMap.put("tenantCode", tenantCode);
        RsResourceGoodsReDomain resourceGoods = (RsResourceGoodsReDomain)getForObject(apiCode,RsResourceGoodsReDomain.class, paramMap);
        return resourceGoods;
    }

    /**
     * Both result builders serialise a RetuenBean, so callers always get JSON text.
     */
    protected String makeErrorReturn(String errorCode,String msg){
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode,msg));
    }

    /**
     * dataObj is placed in the bean as given, for example a new user-info code string, and the
     * whole bean is serialized.
     */
    protected String makeSuccessReturn(Object dataObj){
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }

}

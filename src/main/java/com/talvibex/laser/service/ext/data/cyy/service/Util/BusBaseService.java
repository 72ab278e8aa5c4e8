/*
 * Shared base for the cyy data services: it fills paging parameters, reads flag settings and other
 * cached values through SupDisUtil, calls internal APIs by code through the inherited invoke
 * helpers, and builds JSON result strings. Flag settings live in one cached hash under
 * DdFalgSettingKey, addressed by a field made of tenant code, setting type and setting code.
 * getDdFlag reads that hash and also supplies the configured tenant code that many of the lookups
 * here send along. Most internal calls serialize their arguments to one JSON string under the
 * parameter name "map"; the rest pass flat parameters or a named JSON field.
 */
package com.talvibex.laser.service.ext.data.cyy.service.Util;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.ext.data.cyy.service.domain.EditSkuDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.data.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.data.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public abstract class BusBaseService extends BaseServiceImpl {
    public static final String SYS_CODE = "BusBaseService";

    /**
     * Key of the cached hash that holds every flag setting; getDdFlag and getDdFalgSetting both
     * read fields from it.
     */
    public static final String DdFalgSettingKey = "DdFalgSetting-key";
    /**
     * Parameter names under which makeDefPage stores the computed row bounds for the query layer.
     */
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";
    /**
     * Normalizes paging in place: fills page and rows when absent, caps rows at 100, and derives
     * startRow = rows × (page − 1) and endRow = rows × page, both as ints. For example page 3 with
     * rows 20 gives startRow 40 and endRow 60. The tenantCode entry is first overwritten with the
     * configured tenant code.
     */
    protected void makeDefPage(Map<String, Object> param) {
        param.put("tenantCode",getDdFlag("00000000", "tenantCode", "tenantCode"));
        logger.debug("SupperFacade.makeDefPage.", param);
        if (null != param) {
            int page = 1;
            int rows = 10;

            // Without a page the defaults apply in full: any rows value the caller sent is
            // replaced by 10, giving startRow 0 and endRow 10.
            if (null == param.get("page")) {
                param.put("page", page);
                param.put("rows", rows);
                param.put(dao_startRow,
                        Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)).intValue());
                param.put(dao_endRow,
                        Long.valueOf(Long.valueOf(rows).intValue() * Long.valueOf(page).intValue()).intValue());
            } else {
                // "page" must be numeric when set; a missing "rows" takes the default of 10, and a
                // present one must be numeric.
                if (null == param.get("rows")) {
                    param.put("rows", rows);
                } else {
                    rows = Integer.valueOf(String.valueOf(param.get("rows")));
                }
                page = Integer.valueOf(String.valueOf(param.get("page")));
                // The cap applies only when a page is given; rows 150 becomes 100, so page 2 then
                // yields startRow 100 and endRow 200.
                if (rows > 100) {
                    rows = 100;
                    param.put("rows", rows);
                }
                param.put(dao_startRow,
                        Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)).intValue());
                param.put(dao_endRow,
                        Long.valueOf(Long.valueOf(rows).intValue() * Long.valueOf(page).intValue()).intValue());
            }
        }
    }
    /**
     * Reads the channel cached for a member and tenant; the field is member code, the literal
     * "-1-", then tenant code, so member M1 in tenant T1 reads field M1-1-T1. Blank input returns
     * null without a lookup.
     */
    public DisChannel getChannelSup(String memberCode, String tenantCode){
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        DisChannel disChannel=(DisChannel) SupDisUtil.getMapJson("DisChannel-memberCcode", memberCode + "-1-" + tenantCode,DisChannel.class);
        return disChannel;
    }

    /**
     * 查标记
     */
    public String getDdFalgSetting(String tenantCode, String flagSettingType,  String flagSettingCode,String appmanageIcode){
        // Unlike getDdFlag, both type and code get an "_" plus appmanageIcode suffix: tenant T1,
        // type t, code c and appmanageIcode A give field T1-t_A-c_A. appmanageIcode is not
        // checked, so a null one is appended as the text "null".
        if(com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)||com.talvibex.laser.service.tool.util.StringUtils.isBlank(flagSettingType)||com.talvibex.laser.service.tool.util.StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String field=tenantCode.concat("-").concat(flagSettingType+"_"+appmanageIcode).concat("-").concat(flagSettingCode+"_"+appmanageIcode);
        String value = SupDisUtil.getMap(DdFalgSettingKey, field);
        return value;
    }
    //内部调用
    public String inInvokeApi(String apiCode, Map<String, Object> map){
        // Blank replies, empty strings included, come back as null, so callers need only a null
        // check.
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        return result;
    }

    protected String verify(String content,String aesKey) throws Exception {
        // Decryption goes ahead only when a tenant code is configured and the key is non-blank;
        // otherwise null is returned and no exception is raised.
        String tenantCode = getDdFlag("00000000", "tenantCode", "tenantCode");
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(aesKey)){
            logger.error("BusBaseService.verify tenantCode is null");
            return null;
        }

        return EncryptUtil.aesDecrypt(content, aesKey);
    }

    protected void sendRefundNext(String refundCode, String tenantCode, Map<String, Object> map) {
        // The refund engine's reply is discarded. The caller's map travels as one JSON string
        // under "map" beside the refund and tenant codes.
        Map<String, Object> param = new HashMap<>();
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String apiCode = "oc.refundEngine.sendRefundNext";
        inInvokeApi(apiCode, param);
    }

    protected void sendRefundBack(String refundCode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>();
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        // This writes into the caller's map, so backType stays there after the call;
        // sendRefundBackPlus calls the same API without adding it.
        map.put("backType", "1");
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error("BusBaseService.sendRefundBack.param", JSON.toJSONString(param));
        String apiCode = "oc.refundEngine.sendRefundBack";
        String juheResult = inInvokeApi(apiCode, param);
        logger.error("BusBaseService.sendRefundBack.result", juheResult);
    }

    protected void sendRefundBackPlus(String refundCode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>();
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error("BusBaseService.sendRefundBack.param", JSON.toJSONString(param));
        String apiCode = "oc.refundEngine.sendRefundBack";
        String juheResult = inInvokeApi(apiCode, param);
        logger.error("BusBaseService.sendRefundBack.result", juheResult);
    }

    public synchronized String getLockUUID() {
        // Yields a 32-character hex string: a random UUID with its four hyphens removed.
        return UUID.randomUUID().toString().replace("-", "");
    }


    public OcContractGoodsReDomain getContractGoods(Integer contractGoodsId) {
        String apiCode = "oc.contract.getContractGoods";
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("contractGoodsId", contractGoodsId);
        // The id goes as a flat parameter rather than inside a JSON "map".
        return (OcContractGoodsReDomain) getForObject(apiCode, OcContractGoodsReDomain.class,pmap);
    }

    public QueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
        String apiCode = "oc.refund.queryRefundReDomainPage";
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (QueryResult<OcRefundReDomain>) sendReSupObject(apiCode, pmap, OcRefundReDomain.class);
    }

    public String sendsaveSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        String apiCode = "sg.sendgoodsEngine.sendsaveSgSendgoods";
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        // Returns the raw reply as is; unlike inInvokeApi it does not turn blank replies into
        // null.
        return internalInvoke(apiCode,pmap);
    }

    protected Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList) {
        // A null or empty list yields null rather than an empty map, so callers must check for
        // null.
        if(ListUtil.isEmpty(goodsList)) {
            logger.error("BusBaseService.makeMap","goodsList is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();

        for(OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // Keyed by contract goods code; when two items share a code, the later one replaces
            // the earlier.
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

    protected RsSkuDomain getSkuByCode(String skuCode) {
        String apiCode = "rs.sku.getSkuByCode";
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode", skuCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (RsSkuDomain) getForObject(apiCode, RsSkuDomain.class,param);
    }

    protected RsSkuDomain getSkuBySkuNo(String skuNo, String memberCcode, String tenantCode, String channelCode) {
        String apiCode = "rs.sku.getSkuBySkuNo";
        Map<String, Object> map = new HashMap<>();
        map.put("skuNo", skuNo);
        // The member code is sent under both memberCode and memberCcode, and all values go as flat
        // parameters rather than a JSON "map".
        map.put("memberCode",memberCcode);
        map.put("memberCcode",memberCcode);
        map.put("tenantCode", tenantCode);
        map.put("channelCode",channelCode);
        return (RsSkuDomain) getForObject(apiCode, RsSkuDomain.class,map);
    }

    /**
     *
     * 根据sku编码查询sku
     */
    public RsSkuDomain getSkuBySkuNo(String skuNo) {
        Map<String, Object> mapP = new HashMap<String, Object>();
        String tenantCode = getDdFlag("00000000", "tenantCode", "tenantCode");
        mapP.put("skuNo", skuNo);
        mapP.put("tenantCode", tenantCode);
        // Unlike the other lookups this bypasses the inherited invoke helpers and fetches the
        // internalRouter bean from the Spring context on every call.
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String skuStr = (String) internalRouter.inInvoke("rs.sku.getSkuBySkuNo", mapP);
        // A blank reply means no SKU and is returned as null; otherwise the JSON is bound to
        // RsSkuDomain.
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(skuStr)) {
            return null;
        }
        RsSkuDomain skuDomain = (RsSkuDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(skuStr, RsSkuDomain.class);
        return skuDomain;
    }


    protected OcRefundReDomain getRefundByCode(String refundCode) {
        // The refund code and the configured tenant code are serialized together as one JSON
        // string under "map", and the reply is bound to OcRefundReDomain.
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.refund.getRefundByCode";
        param.put("refundCode", refundCode);
        param.put("tenantCode", getDdFlag("00000000", "tenantCode", "tenantCode"));

        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);

        OcRefundReDomain ocRefundReDomain =(OcRefundReDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(contractStr, OcRefundReDomain.class);
        return ocRefundReDomain;

    }


    protected OcContractReDomain getContractByCode(String contractBillcode) {
        // Same request shape as getRefundByCode, keyed by contract bill code instead, with the
        // reply bound to OcContractReDomain.
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.contract.getContractByCode";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", getDdFlag("00000000", "tenantCode", "tenantCode"));

        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);

        OcContractReDomain contractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(contractStr, OcContractReDomain.class);
        return contractReDomain;
    }

    public String sendUpdateSkuEdit(EditSkuDomain editSkuDomain){
        String apiCode = "rs.resource.sendUpdateSkuEdit";
        Map<String, Object> pmap=new HashMap<String, Object>();
        // The whole edit goes as JSON under "editSkuDomain", and the raw reply is returned.
        pmap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        return internalInvoke(apiCode,pmap);
    }

    protected QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (QueryResult<RsResourceGoodsReDomain>) sendReSupObject(apiCode, param, RsResourceGoodsReDomain.class);
    }


    public QueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (QueryResult<OcContractReDomain>) sendReSupObject(apiCode, pmap, OcContractReDomain.class);
    }

    public QueryResult<OcContractproDomain> querycontractproPage(Map<String, Object> map) {
        String apiCode = "oc.contractpro.querycontractproPage";
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (QueryResult<OcContractproDomain>) sendReSupObject(apiCode, pmap, OcContractproDomain.class);
    }

    protected QueryResult<RsSkuReDomain> querySkuOnePage(Map<String, Object> map) {
        String apiCode = "rs.sku.querySkuOnePage";
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (QueryResult<RsSkuReDomain>) sendReSupObject(apiCode, param, RsSkuReDomain.class);
    }

    protected String verify(String content) throws Exception {
        // Single-argument variant: the AES key is not passed in but read from the hlSecretkey flag
        // of the configured tenant, so both the tenant code and that flag must be set or null is
        // returned.
        String tenantCode = getDdFlag("00000000", "tenantCode", "tenantCode");
        if (StringUtils.isBlank(tenantCode)) {
            logger.error("BusBaseService.verify tenantCode is null");
            return null;
        }

        String secretkey = getDdFlag(tenantCode, "hlSecretkey", "hlSecretkey");
        if (StringUtils.isBlank(secretkey)) {
            logger.error("BusBaseService.verify", content + "-" + tenantCode);
            return null;
        }

        String data = null;
        data = EncryptUtil.aesDecrypt(content, secretkey);
        logger.error("BusBaseService.verify.data", tenantCode);
        return data;
    }

    /**
     * Builds a reply such as {"success":true,"msg":"ok"}; the three-argument overload adds the
     * payload under "data".
     */
    protected String makeResult(Boolean flag, String msg) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("success", flag);
        resultMap.put("msg", msg);
        return JsonUtil.buildNormalBinder().toJson(resultMap);
    }

    protected String makeResult(Boolean flag, String msg, Object obj) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("success", flag);
        resultMap.put("msg", msg);
        resultMap.put("data", obj);
        return JsonUtil.buildNormalBinder().toJson(resultMap);
    }


    /**
     * 校验map是否包含全部指定的KEY
     */
    protected static boolean areMapValuesNonEmpty(Map map, String...key) {
        // Only key presence is tested: a key mapped to null or an empty string still passes, and
        // with no keys given the result is true.
        for(String mapKey:key) {
            if(!map.containsKey(mapKey)) {
                return false;
            }
        }
        return true;
    }

    protected static String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode){
        // Quoted tenant codes are cut down to the text between the first and last quote, so
        // "\"T1\"" becomes T1. A quote only at index 0 is left in place, and a single quote later
        // in the text, as in ab"c, makes substring throw StringIndexOutOfBoundsException.
        if(tenantCode.lastIndexOf("\"")>0){
            tenantCode=tenantCode.substring(tenantCode.indexOf("\"")+1,tenantCode.lastIndexOf("\""));
        }
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // Fields have the form tenant-type-code, for example T1-hlSecretkey-hlSecretkey as read by
        // the single-argument verify.
        String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap(DdFalgSettingKey, field);
        return value;
    }


    protected static String getRequestUrl(String tenantCode, String urlKeyPrefix, String urlKey) {
        // Concatenates two flag values; if either is missing, null is returned.
        String urlPrefix = getDdFlag(tenantCode, urlKeyPrefix, urlKeyPrefix);
        String urlPath = getDdFlag(tenantCode, urlKey, urlKey);
        if (StringUtils.isBlank(urlPrefix) || StringUtils.isBlank(urlPath)) {
            return null;
        }
        return urlPrefix + urlPath;
    }

    protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode){
        // The flag value is expected to be a JSON object and is bound to a map with String keys.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String json = getDdFlag(tenantCode, flagSettingType, flagSettingCode);
        return (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    }

    /**
     * 从url中截取tenantCode
     * */
    protected String getTenantCodeBuUrl(String url) {
        if(StringUtils.isBlank(url)) {
            return null;
        }

        String s = url.replace("http://", "").replace("https://", "");
        String[] str = s.split("/");
        if(str.length <= 6) {
            return null;
        }

        return str[6];
    }

    protected String getTeananMemberCode(String tenantCode) {
        if(StringUtils.isBlank(tenantCode)) {
            return null;
        }

        // The member code comes from the cached tmtenant-user-code hash, keyed by tenant code.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        return memberCode;
    }

}

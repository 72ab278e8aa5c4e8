/*
 * Gives platform bridge services shared helpers: they call platform APIs by api code through the
 * inherited internalInvoke, getForObject and sendReSupObject, read tenant settings from the
 * SupDisUtil cache, fill paging fields, decrypt callbacks and build JSON replies. Most request
 * helpers serialize a query map to JSON text and pass it under the single key map, while a few
 * pass fields flat. The tenant code used by many calls is itself a setting read through getDdFlag,
 * so the matching cache entries must exist before those calls give useful results.
 */
package com.talvibex.laser.bus.ext.data.hl.utils;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.bus.ext.data.hl.domain.DisChannel;
import com.talvibex.laser.bus.ext.data.hl.domain.EditSkuDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcContractGoodsDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcContractGoodsReDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcContractReDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcContractproDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.OcRefundReDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.RsSkuDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.RsSkuReDomain;
import com.talvibex.laser.bus.ext.data.hl.domain.SgSendgoodsDomain;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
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
     * Name of the cache map that holds the tenant settings; getDdFlag and getDdFalgSetting both
     * read from it with keys built from tenant, type and code.
     */
    public static final String DdFalgSettingKey="DdFalgSetting-key";

    /**
     * Parameter keys for the row window that makeDefPage writes for paged queries.
     */
    private static String dao_startRow = "startRow";

    private static String dao_endRow = "endRow";

    /**
     * @methodName makeDefPage 处理成标准分页方法
     */
    protected void makeDefPage(Map<String, Object> param) {
        // The tenant code is read from settings and written first, replacing any tenantCode the
        // caller put in param.
        param.put("tenantCode",getDdFlag("00000000","tenantCode","tenantCode"));
        logger.debug("SupperFacade.makeDefPage.", param);
        if (null != param) {
            // Defaults are page 1 with 10 rows, which give startRow 0 and endRow 10 when the
            // caller sends no page.
            int page = 1;
            int rows = 10;
            // Without a page the defaults are written whole, so a caller's rows value is replaced
            // by 10 and the 100 cap is never reached.
            if (null == param.get("page")) {
                param.put("page", page);
                param.put("rows", rows);
                param.put(BusBaseService.dao_startRow,
                        Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue());
                param.put(BusBaseService.dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());
            } else {
                if (null == param.get("rows")) {
                    param.put("rows", rows);
                } else {
                    // Values pass through String.valueOf, so both numbers and numeric strings
                    // parse; any other text throws NumberFormatException.
                    rows = Integer.valueOf(String.valueOf(param.get("rows")));
                }
                page = Integer.valueOf(String.valueOf(param.get("page")));
                // The capped size is written back to param so later readers of rows see 100, not
                // the requested size.
                if (rows > 100) {// 一次请求最大条数
                    rows = 100;
                    param.put("rows", rows);
                }
                // The window runs from rows*(page-1) to rows*page, computed in long and narrowed
                // to int; page 3 with 20 rows gives startRow 40 and endRow 60.
                param.put(BusBaseService.dao_startRow,
                        Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue());
                param.put(BusBaseService.dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());
            }
        }
    }

    /**
     * Returns null for a blank member or tenant code; otherwise reads the channel JSON cached in
     * the DisChannel-memberCcode map under member-1-tenant, so M1 and T1 look up M1-1-T1.
     */
    public DisChannel getChannelSup(String memberCode,String tenantCode) {
        if (StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-memberCcode", memberCode+"-1-"+tenantCode, DisChannel.class);
        return disChannel;
    }

    /**
     * Builds the key with appmanageIcode appended to both type and code, so tenant T, type A, code
     * B and icode X give T-A_X-B_X; appmanageIcode is not checked, and a null one is appended as
     * the text null.
     */
    public  String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)
                ||com.talvibex.laser.service.tool.util.StringUtils.isBlank(flagSettingType)
                ||com.talvibex.laser.service.tool.util.StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String key =tenantCode.concat("-").concat(flagSettingType+"_"+appmanageIcode).concat("-").concat(flagSettingCode+"_"+appmanageIcode);
        String json= SupDisUtil.getMap(DdFalgSettingKey, key);
        return json;
    }


    /**
     * Treats a blank reply (empty or only whitespace) as no answer and returns null; any other
     * reply is returned as it came.
     */
    public String inInvokeApi(String apiCode, Map<String, Object> map) {
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        return result;
    }

    /**
     * 解密回调信息
     * @param content
     * @param aesKey
     * @return
     * @throws Exception
     * */
    protected String verify(String content,String aesKey) throws Exception {
        // The tenant code is only checked for presence here; decryption uses the caller's aesKey
        // alone.
        String tenantCode = getDdFlag("00000000", "tenantCode", "tenantCode");
        if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(aesKey)) {
            logger.error("BusBaseService.verify tenantCode is null");
            return null;
        }else{
            return EncryptUtil.aesDecrypt(content,aesKey);
        }
    }

    /**
     * Hands the refund to oc.refundEngine.sendRefundNext with the extra map sent as JSON text; the
     * reply is discarded.
     */
    protected void sendRefundNext(String refundCode,String tenantCode,Map<String, Object> map) {
        Map<String,Object> param = new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        inInvokeApi("oc.refundEngine.sendRefundNext",param);
    }

    protected void sendRefundBack(String refundCode,String tenantCode,Map<String, Object> map) {
        Map<String,Object> param = new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        // Writes backType 1 into the caller's own map before serializing it, so the caller still
        // sees this entry after the call.
        map.put("backType","1");
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error("BusBaseService.sendRefundBack.param", JSON.toJSONString(param));
        String result=inInvokeApi("oc.refundEngine.sendRefundBack",param);
        logger.error("BusBaseService.sendRefundBack.result", result);
    }

    /**
     * Sends to the same oc.refundEngine.sendRefundBack api as sendRefundBack but adds no backType,
     * so the caller's map goes out unchanged.
     */
    protected void sendRefundBackPlus(String refundCode,String tenantCode,Map<String, Object> map) {
        Map<String,Object> param = new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error("BusBaseService.sendRefundBack.param", JSON.toJSONString(param));
        String result=inInvokeApi("oc.refundEngine.sendRefundBack",param);
        logger.error("BusBaseService.sendRefundBack.result", result);
    }

    /**
     * 生成不带横线的UUID
     */
    public synchronized String getLockUUID() {
        // Strips the four hyphens from a random UUID, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 获得中台合同商品信息
     * @param contractGoodsId 商品id
     */
    public OcContractGoodsReDomain getContractGoods(Integer contractGoodsId) {
        // The id is passed as a plain parameter, not wrapped in a JSON map like most calls here.
        String apiCode = "oc.contract.getContractGoods";
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("contractGoodsId", contractGoodsId);
        OcContractGoodsReDomain goodsReDomain = getForObject(apiCode, OcContractGoodsReDomain.class, pmap);
        return goodsReDomain;
    }

    /**
     * 查询中台退单
     * @param map
     */

    public QueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
        String apiCode = "oc.refund.queryRefundReDomainPage";
        Map<String, Object> pmap = new HashMap<String, Object>();
        // The filter map travels as JSON text under map, and sendReSupObject turns the paged reply
        // into a QueryResult of OcRefundReDomain.
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcRefundReDomain> result = sendReSupObject(apiCode, pmap, OcRefundReDomain.class);
        return result;
    }

    /**
     * 新增一条中台发货单
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public String sendsaveSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        String apiCode = "sg.sendgoodsEngine.sendsaveSgSendgoods";
        Map<String, Object> pmap = new HashMap<>();
        // The whole send record is serialized to JSON under sgSendgoodsDomain, and the raw reply
        // string is returned without checks.
        pmap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return internalInvoke(apiCode, pmap);
    }

    /**
     * Indexes goods by contract goods code, so with duplicate codes the later item wins; a list
     * that ListUtil reports empty gives null rather than an empty map.
     */
    protected Map<String,OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList){
        if (ListUtil.isEmpty(goodsList)) {
            logger.error("BusBaseService.makeMap","goodsList is null");
            return null;
        }else{
            Map<String,OcContractGoodsDomain> map =new HashMap<>();
            for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
                map.put(ocContractGoodsDomain.getContractGoodsCode(),ocContractGoodsDomain);
            }
            return map;
        }
    }

    /**
     * 获取sku信息
     *
     * @param skuCode
     * @return
     */
    protected RsSkuDomain getSkuByCode(String skuCode) {
        String apiCode = "rs.sku.getSkuByCode";
        Map<String, Object> param = new HashMap<>();
        // The sku code is nested: it goes into an inner map that is serialized and sent under map.
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode", skuCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        RsSkuDomain rs = getForObject(apiCode, RsSkuDomain.class, param);
        return rs;
    }

    /*
    * 通过SkuNo获取中台sku
    * */
    protected RsSkuDomain getSkuBySkuNo(String skuNo, String memberCcode, String tenantCode, String channelCode) {
        String apiCode = "rs.sku.getSkuBySkuNo";
        Map<String, Object> map = new HashMap<>();
        map.put("skuNo", skuNo);
        // The member code is sent under both memberCode and memberCcode, and all fields go flat
        // rather than as JSON.
        map.put("memberCode", memberCcode);
        map.put("memberCcode", memberCcode);
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        return getForObject(apiCode,RsSkuDomain.class,map);
    }

    /*
   * 通过SkuNo获取中台sku
   * */
    public RsSkuDomain getSkuBySkuNo(String skuNo) {
        Map<String,Object> mapP = new HashMap<>();
        // The tenant code comes from settings and the call goes straight to the internalRouter
        // bean; its reply is cast to String, and a blank reply returns null before any JSON
        // parsing.
        String tenantCode=  getDdFlag("00000000","tenantCode","tenantCode");
        mapP.put("skuNo",skuNo);
        mapP.put("tenantCode",tenantCode);
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String skuStr= (String)internalRouter.inInvoke("rs.sku.getSkuBySkuNo",mapP);
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(skuStr)) {
            return null;
        }
        RsSkuDomain rsSkuDomain= JsonUtil.buildNormalBinder().getJsonToObject(skuStr,RsSkuDomain.class);
        return rsSkuDomain;
    }


    protected OcRefundReDomain getRefundByCode(String refundCode) {
        // Refund code and the configured tenant code are wrapped as JSON under map, and the reply
        // JSON is bound to OcRefundReDomain.
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.refund.getRefundByCode";
        param.put("refundCode", refundCode);
        param.put("tenantCode", getDdFlag("00000000", "tenantCode", "tenantCode"));
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        OcRefundReDomain ocRefundReDomain = JsonUtil.buildNormalBinder().getJsonToObject(contractStr, OcRefundReDomain.class);
        return ocRefundReDomain;
    }

    /**
     * Works like getRefundByCode, but looks up a contract by its bill code within the configured
     * tenant.
     */
    protected OcContractReDomain getContractByCode(String contractBillcode) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.contract.getContractByCode";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", getDdFlag("00000000", "tenantCode", "tenantCode"));
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = internalInvoke(apiCode, params);
        OcContractReDomain contractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(contractStr, OcContractReDomain.class);
        return contractReDomain;
    }

    /**
     * 修改sku
     *
     * @param editSkuDomain
     * @return
     */
    public String sendUpdateSkuEdit(EditSkuDomain editSkuDomain) {
        String apiCode = "rs.resource.sendUpdateSkuEdit";
        Map<String, Object> pmap = new HashMap<>();
        // The edit is sent as JSON text under editSkuDomain, and the raw reply is returned.
        pmap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        return internalInvoke(apiCode, pmap);
    }

    /**
     * Like the other paged queries here, the filter map is sent as JSON under map and the reply is
     * parsed into a QueryResult of the named type.
     */
    protected QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsResourceGoodsReDomain> rs = sendReSupObject(apiCode, param, RsResourceGoodsReDomain.class);
        return rs;
    }

    public QueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        String apiCode = "oc.contract.queryContractPageReDomain";
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> result = sendReSupObject(apiCode, pmap, OcContractReDomain.class);
        return result;
    }

    public QueryResult<OcContractproDomain> querycontractproPage(Map<String, Object> map) {
        String apiCode = "oc.contractpro.querycontractproPage";
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractproDomain> result = sendReSupObject(apiCode, pmap, OcContractproDomain.class);
        return result;
    }

    protected QueryResult<RsSkuReDomain> querySkuOnePage(Map<String, Object> map) {
        String apiCode = "rs.sku.querySkuOnePage";
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsSkuReDomain> rs = sendReSupObject(apiCode, param, RsSkuReDomain.class);
        return rs;
    }

    /**
     * 解密回调信息
     * @param content
     * @return
     * @throws Exception
     * */
    protected String verify(String content) throws Exception {
        String tenantCode = getDdFlag("00000000", "tenantCode", "tenantCode");
        if (StringUtils.isBlank(tenantCode)) {
            logger.error("BusBaseService.verify tenantCode is null");
            return null;
        }
        // The decryption key is a second setting, hlSecretkey, read under the tenant code found
        // above; a blank tenant code or key returns null before any decryption.
        String secretkey = getDdFlag(tenantCode, "hlSecretkey", "hlSecretkey");
        if (StringUtils.isBlank(secretkey)) {
            logger.error("BusBaseService.verify", content+"-"+tenantCode);
            return null;
        }
        String data=null;
        data = EncryptUtil.aesDecrypt(content, secretkey);
        logger.error("BusBaseService.verify.data",data);
        return data;
    }

    /**
     * Builds the reply envelope as a JSON object with keys success and msg; the overload below
     * adds data.
     */
    protected String makeResult(Boolean flag,String msg){
        Map<String,Object> resultMap = new HashMap<>();
        resultMap.put("success",flag);
        resultMap.put("msg",msg);
        return JsonUtil.buildNormalBinder().toJson(resultMap);
    }

    protected String makeResult(Boolean flag,String msg,Object obj){
        Map<String,Object> resultMap = new HashMap<>();
        resultMap.put("success",flag);
        resultMap.put("msg",msg);
        resultMap.put("data",obj);
        return JsonUtil.buildNormalBinder().toJson(resultMap);
    }

    /**
     * Returns true when every named key is present in the map, whatever its value, so a key mapped
     * to null or an empty string still passes; with no keys it returns true.
     */
    protected static boolean areMapValuesNonEmpty(Map map, String ...key) {
        for (String cKey :key) {
            if (!map.containsKey(cKey)) {
                return false;
            }
        }
        return true;
    }

    protected static String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        // A quoted value is cut down to the text between its first and last double quote, so "T01"
        // with its quotes becomes T01; a value whose only quote is its first character is left as
        // it is.
        if(tenantCode.lastIndexOf("\"")>0){
            tenantCode= tenantCode.substring(tenantCode.indexOf("\"")+1,tenantCode.lastIndexOf("\""));
        }
        if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // Keys take the form tenant-type-code, so tenant T, type A and code B read entry T-A-B of
        // the DdFalgSetting-key map.
        String key =tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap(DdFalgSettingKey, key);
    }

    /**
     * Prefix and path are separate settings, each stored with the same type and code; they are
     * joined with no separator, so prefix P and path Q give PQ, and either one blank gives null.
     */
    protected static String getRequestUrl(String tenantCode,String urlKeyPrefix, String urlKey) {
        String urlPrefix = getDdFlag(tenantCode,urlKeyPrefix,urlKeyPrefix);
        String urlPath = getDdFlag(tenantCode,urlKey,urlKey);
        if (StringUtils.isBlank(urlPrefix)||StringUtils.isBlank(urlPath)) {
            return null;
        }
        return urlPrefix+urlPath;
    }

    /**
     * Reads a setting whose value is JSON text and converts it into a map with string keys.
     */
    protected Map<String,Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String json = getDdFlag(tenantCode,flagSettingType,flagSettingCode);
        return JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,Object.class);
    }

    protected String getTenantCodeBuUrl(String url){
        if (StringUtils.isBlank(url)){
            return null;
        }
        String s=url.replace("http://","").replace("https://","");
        String[] str= s.split("/");
        if (str.length<=6){
            return null;
        }
        return str[6];
    }

    /**
     * Reads the member code cached for a tenant in the tmtenant-user-code map; a blank tenant code
     * gives null.
     */
    protected String getTeananMemberCode(String tenantCode){
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String memberCode = SupDisUtil.getMap("tmtenant-user-code",tenantCode);
        return memberCode;
    }

}

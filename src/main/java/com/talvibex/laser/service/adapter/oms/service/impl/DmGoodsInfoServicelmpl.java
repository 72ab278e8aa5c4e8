/*
 * Adapts incoming stock and goods data for the resource and warehouse services.
 * updateOpstoreBatchByOpCodeStock parses a JSON list of SKU numbers with quantities. It resolves
 * each entry through getGoodsBySkuNo and sends one batch edit to the resource service. stockQuery
 * asks an HTTP stock endpoint for usable quantities and checks a contract's goods against the
 * summed totals. makeSroreSku rewrites the warehouse fields of a store document. Endpoint URLs,
 * member codes and warehouse identifiers are read per tenant through DmUtil.getUrl, and the batch
 * update builds its result strings with DmUtil.getMap.
 */
package com.talvibex.laser.service.adapter.oms.service.impl;

import com.talvibex.laser.service.wdp.domain.EditSkuDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.wdp.domain.RsSkuDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.adapter.oms.service.DmGoodsInfoService;
import com.talvibex.laser.service.adapter.oms.utils.DmUtil;
import com.talvibex.laser.service.adapter.oms.utils.JsonHttpClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DmGoodsInfoServicelmpl extends BaseServiceImpl implements DmGoodsInfoService {
    private static final String SYS_CODE = "dm.DmGoodsInfoServicelmpl";

    /**
     * Internal API code that getGoodsBySkuNo uses to fetch one SKU by its number for a tenant.
     */
    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
    /**
     * Internal API code that receives the whole batch of SKU edits in one call; the list travels
     * as a JSON string under the key editSkuDomainList.
     */
    private static final String UPDATEEDITSKU = "rs.resource.sendUpdateBatchSkuEdit";

    @Override
    public void saveGoodsInfo(final String tenantCode) {

    }

    @Override
    public String saveOpstoreBatchByOpCode(final String whOpstoreDomain, String tenantCode)
            throws ApiException {
        return null;
    }

    /**
     * Every entry is validated before any update is sent, because the batch call happens only
     * after the loop. One entry with a null goodsNum, a blank skuNo, a failed lookup or an unknown
     * SKU returns an error, and nothing is updated. The error codes are -1 for a blank input, -3
     * when the JSON yields no entries, -100 for a missing field and -150 for an unknown SKU; a
     * lookup exception returns no code.
     */
    @Override
    public String updateOpstoreBatchByOpCodeStock(String whOpstoreDomain, String tenantCode)
            throws ApiException {
        //判断是否为传入的串是否为空
        if(StringUtils.isBlank(whOpstoreDomain)) {
            logger.error("dm.DmGoodsInfoServicelmpl.UpdateOpstoreBatchByOpCode" , "whOpstoreDomainStr is null");
            return DmUtil.getMap("error", "-1", "数据传输有误", null, false);
        }
        //将str转将成java对象
        List<EditSkuDomain> editSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(whOpstoreDomain, EditSkuDomain.class);
        if(ListUtil.isEmpty(editSkuDomainList)) {
            logger.error("dm.DmGoodsInfoServicelmpl.UpdateOpstoreBatchByOpCode" , "whOpstoreDomainStr is null");
            return DmUtil.getMap("error", "-3", "数据转换有误", null, false);
        }
        // Member codes are read once per call from tenant configuration and set on every edit in
        // the batch.
        String memberCode = DmUtil.getUrl(tenantCode, "DmmemberCode", "memberCode");
        String memberCcode = DmUtil.getUrl(tenantCode, "DmmemberCcode", "memberCcode");
        List<EditSkuDomain> editSkuDomainListStr = new ArrayList<>();
        for (EditSkuDomain editSkuDomainStr : editSkuDomainList) {
            if(null ==editSkuDomainStr.getGoodsNum()||(StringUtils.isBlank(editSkuDomainStr.getSkuNo()))) {
                return DmUtil.getMap("error", "-100", "商品编号或库存数量为空", null, false);
            }
            RsSkuDomain goodsBySkuNo = null;
            // Lookup exceptions are logged and reported as a query failure, not as a missing SKU.
            try {
                goodsBySkuNo = getGoodsBySkuNo(editSkuDomainStr.getSkuNo(),tenantCode);
            }catch (Exception e) {
                logger.error(".saveGoodsInfo.checkGoodsNoApiCode.resourceGoodsList","=================getGoodsBySkuNo->skuNo"+editSkuDomainStr.getSkuNo()+"tenantCode" + tenantCode, e);
                return DmUtil.getMap("error", null, "商品查询失败", null, false);
            }
            // A null result means the lookup ran but found nothing, which is reported apart from
            // the exception path above.
            if(null == goodsBySkuNo) {
                return DmUtil.getMap("error", "-150", "商品不存在", null, false);
            }
            // A fresh edit is built instead of forwarding the parsed one, so only the quantity
            // comes from the caller. Goods code, SKU code and SKU id come from the looked-up SKU.
            EditSkuDomain editSkuDomain = new EditSkuDomain();
            editSkuDomain.setGoodsNum(editSkuDomainStr.getGoodsNum());
            editSkuDomain.setTenantCode(tenantCode);
            editSkuDomain.setGoodsCode(goodsBySkuNo.getGoodsCode());
            editSkuDomain.setSkuCode(goodsBySkuNo.getSkuCode());
            editSkuDomain.setMemberCode(memberCode);
            editSkuDomain.setMemberCcode(memberCcode);
            editSkuDomain.setSkuId(goodsBySkuNo.getSkuId());
            editSkuDomainListStr.add(editSkuDomain);
        }
        logger.error("dm.DmGoodsInfoServicelmpl.UpdateOpstoreBatchByOpCode.editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainListStr));
        Map<String, Object> jsonToMap1 = new HashMap<String, Object>();
        // The batch is sent as a JSON string inside the parameter map, not as a nested object.
        jsonToMap1.put("editSkuDomainList", JsonUtil.buildNonNullBinder().toJson(editSkuDomainListStr));
        // A failure of the batch SKU update is logged and returned to the caller as an error
        // result.
        try {
            internalInvoke(UPDATEEDITSKU, jsonToMap1);
        } catch (Exception e) {
            logger.error("dm.DmGoodsInfoServicelmpl.UpdateOpstoreBatchByOpCode", jsonToMap1.toString(),e);
            return DmUtil.getMap("error", null, "库存更新失败", null, false);
        }
        return DmUtil.getMap("success", null, "成功", null, true);
    }

    /**
     * Returns the plain strings success or error, not a DmUtil.getMap result. success means the
     * endpoint answered and every contract goods line demands a goodsCamount no greater than the
     * usable quantity summed for its goods number.
     */
    @Override
    public String stockQuery(OcContractDomain ocContractDomain) throws ApiException {
        logger.error("dm.DmGoodsInfoServicelmpl.stockQuery", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error("dm.DmGoodsInfoServicelmpl.stockQuery1", "ocContractDomain is null");
            return "error";
        }
        String url = DmUtil.getUrl(ocContractDomain.getTenantCode(),"stockUrl","stockUrl");
        String gatewayPin = DmUtil.getUrl(ocContractDomain.getTenantCode(), "gatewayPin", "gatewayPin");
        String warehouseNo = DmUtil.getUrl(ocContractDomain.getTenantCode(), "warehouseNo", "warehouseNo");
        String outOwnerNo = DmUtil.getUrl(ocContractDomain.getTenantCode(), "outOwnerNo", "outOwnerNo");
        // The request body has the shape stockQueryRequest holding gatewayPin and data. mapList is
        // attached before it is filled, and the rows added later still appear because the map
        // holds the same list.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        List<Map<String, Object>> mapList = new ArrayList<>();
        map.put("stockQueryRequest", mapStr);
        mapStr.put("gatewayPin", gatewayPin);
        mapStr.put("data",mapList);
        // An empty goods list is rejected before any HTTP request is made.
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            return "error";
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("outOwnerNo", outOwnerNo);
            map1.put("warehouseNo", warehouseNo);
            // Each goods line becomes one query row that carries the tenant's owner and warehouse
            // numbers, with the line's goodsNo sent as spGoodsNo.
            map1.put("spGoodsNo", ocContractGoodsDomain.getGoodsNo());
            mapList.add(map1);
        }
        //调用http请求查询库存
        JsonHttpClient jsonHttpClient = new JsonHttpClient(url);
        logger.error( "dm.DmGoodsInfoServicelmpl.stockQuery.map:map"+JsonUtil.buildNormalBinder().toJson(map)+"url"+url);
        String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(map), null);
        logger.error("dm.DmGoodsInfoServicelmpl.stockQuery.post:post"+JsonUtil.buildNormalBinder().toJson(post));
        if(StringUtils.isBlank(post)) {
            return "error";
        }
        Map<String, Object> jsonToMapStr = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
        // An empty response map, a success value other than true, or empty data all give error.
        if (MapUtil.isNotEmpty(jsonToMapStr)) {
            //判断是否成功
            if (null != jsonToMapStr.get("success") && "true".equals(jsonToMapStr.get("success").toString())) {
                // To get here, success must read "true" through toString, which a JSON boolean
                // true and the string "true" both satisfy; data is then treated as a list of row
                // maps.
                List<Map<String, Object>> data = (List<Map<String, Object>>) jsonToMapStr.get("data");
                if (ListUtil.isEmpty(data)) {
                    logger.error( "dm.DmGoodsInfoServicelmpl.stockQuery.data:data"+JsonUtil.buildNormalBinder().toJson(jsonToMapStr)+"url"+url);
                    return "error";
                } else {
                    // The endpoint can return several rows for one goods number, so usableNum is
                    // summed per enterpriseGoodsNo: rows A=3 and A=5 give A=8.
                    Map<String, BigDecimal> quantityMap = new HashMap<>();
                    for (Map<String, Object> dataStr : data) {
                        BigDecimal cquantity = quantityMap.get(dataStr.get("enterpriseGoodsNo"));
                        if (cquantity == null) {
                            cquantity = BigDecimal.ZERO;
                        }
                        // usableNum is read through toString and parsed as a BigDecimal, so it can
                        // arrive as a JSON number or as numeric text.
                        cquantity = cquantity.add(new BigDecimal(dataStr.get("usableNum").toString()));
                        quantityMap.put(dataStr.get("enterpriseGoodsNo").toString(), cquantity);
                    }
                    logger.error( "dm.DmGoodsInfoServicelmpl.stockQuery.map1:quantityMap"+JsonUtil.buildNormalBinder().toJson(quantityMap)+"url"+url);

                    // Every contract line must appear in the totals and be covered by them. With
                    // A=8, a goodsCamount of 10 returns error and 8 passes. The first failing line
                    // ends the check.
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
                        if (null == quantityMap.get(ocContractGoodsDomain.getGoodsNo())) {
                            logger.error( "dm.DmGoodsInfoServicelmpl.stockQuery.goodNo:商品查询不到库存goodsNo"+ocContractGoodsDomain.getGoodsNo());
                            return "error";
                        }
                        BigDecimal sum = quantityMap.get(ocContractGoodsDomain.getGoodsNo());
                        if (ocContractGoodsDomain.getGoodsCamount().compareTo(sum) > 0) {
                            logger.error("dm.DmGoodsInfoServicelmpl.stockQuery.map1.quantityMap:quantityMap"+JsonUtil.buildNormalBinder().toJson(quantityMap)+"goodsNum"+ocContractGoodsDomain.getGoodsNum());
                            return "error";
                        }
                    }
                    return "success";
                }
            } else {
                return "error";
            }
        } else {
            logger.error( "dm.DmGoodsInfoServicelmpl.stockQuery.jsonToMapStr:jsonToMapStr"+JsonUtil.buildNormalBinder().toJson(jsonToMapStr)+"url"+url);
            return "error";
        }
    }

    /**
     * Runs the summing and coverage check on fixed rows keyed goodsNo and goodsNum. Goods 123
     * totals 100+200+200=500 and goods 123456 totals 200. A demand of 400 for 123 is then covered,
     * so the method prints the totals, 22222222 and true.
     */
    public static void main(String[] args) {
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", "123");
        map.put("goodsNum", "100");
        data.add(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("goodsNo", "123");
        map1.put("goodsNum", "200");
        data.add(map1);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("goodsNo", "123456");
        map2.put("goodsNum", "200");
        data.add(map2);

        Map<String, Object> map3 = new HashMap<>();
        map3.put("goodsNo", "123");
        map3.put("goodsNum", "200");
        data.add(map3);

        Map<String, BigDecimal> quantityMap = new HashMap<>();
        for (Map<String, Object> dataStr : data) {
            BigDecimal cquantity = quantityMap.get(dataStr.get("goodsNo"));
            if (cquantity == null) {
                cquantity = BigDecimal.ZERO;
            }
            cquantity = cquantity.add(new BigDecimal(dataStr.get("goodsNum").toString()));
            quantityMap.put(dataStr.get("goodsNo").toString(), cquantity);
        }
        System.out.println(quantityMap);


         OcContractDomain ocContractDomain = new OcContractDomain();
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        ocContractGoodsDomain.setGoodsNo("123");
        ocContractGoodsDomain.setGoodsNum(new BigDecimal(400));
        ocContractGoodsDomain.setGoodsCamount(new BigDecimal(400));
        ocContractGoodsDomainList.add(ocContractGoodsDomain);
        ocContractDomain.setGoodsList(ocContractGoodsDomainList);
        System.out.println(22222222);
        boolean falg = true;
        for (OcContractGoodsDomain ocContractGoodsDomain1 : ocContractDomain.getGoodsList()) {
            if (null == quantityMap.get(ocContractGoodsDomain1.getGoodsNo())) {
                falg = false;
                break;
            }
            BigDecimal sum = quantityMap.get(ocContractGoodsDomain1.getGoodsNo());
            if (ocContractGoodsDomain1.getGoodsCamount().compareTo(sum) > 0) {
                falg = false;
                break;
            }
        }
        System.out.println(falg);

    }


    /**
     * Returns null without a call when skuNo is blank. Otherwise it returns the resource service's
     * answer for skuNo, memberCode and tenantCode as it is, null included. The member code here
     * comes from the configuration key memberCode, not from the DmmemberCode key the batch update
     * uses.
     */
    private RsSkuDomain getGoodsBySkuNo( String skuNo, String tenantCode) {
        String memberCode = DmUtil.getUrl(tenantCode,"memberCode","memberCode");
        if (StringUtils.isBlank(skuNo)) {
            return null;
        }
        String apiCode = SKU_QUERY_API_CODE;

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuNo", skuNo);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        RsSkuDomain rsSkuDomain = getForObject(apiCode, RsSkuDomain.class, paramMap);
        logger.error( "dm.DmGoodsInfoServicelmpl.getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(paramMap));
        return rsSkuDomain;
    }

    /**
     * Builds a new store document filled by BeanUtils.copyAllPropertys from the input, and an
     * exception from that call is only printed. It then sets the warehouse code and name on the
     * header, on each goods line and on each SKU line, and sets storeGoodsBtype to 28. It returns
     * null for a null input, an empty goods list, or any goods line without SKUs.
     */
    public WhOpstoreDomain makeSroreSku(WhOpstoreDomain whOpstoreDomain){
        //判断是否为传入的串是否为空
        if(null ==whOpstoreDomain) {
            logger.error("dm.DmGoodsInfoServicelmpl.relocationStoreGoodsAndSkus" , "whOpstoreDomain is null");
            return null;
        }
        whOpstoreDomain.getWhOpstoreGoodsDomainList();
        WhOpstoreDomain whOpstoreDomain1 =new WhOpstoreDomain();
        try {
            BeanUtils.copyAllPropertys(whOpstoreDomain1,whOpstoreDomain);
        }catch (Exception e) {
            e.printStackTrace();
        }
        if(null==whOpstoreDomain1) {
            logger.error("dm.DmGoodsInfoServicelmpl.relocationStoreGoodsAndSkus" , "whOpstoreDomain1 is null");
            return null;
        }
        if(ListUtil.isEmpty(whOpstoreDomain1.getWhOpstoreGoodsDomainList())) {
            logger.error("dm.DmGoodsInfoServicelmpl.relocationStoreGoodsAndSkus" , "whOpstoreGoodsDomainList is null");
            return null;
        }
        // Goods lines are updated in order. When a later line has no SKUs and null is returned,
        // earlier lines already have their warehouse fields set.
        for(WhOpstoreGoodsDomain whOpstoreGoodsDomain :whOpstoreDomain1.getWhOpstoreGoodsDomainList()) {
            whOpstoreGoodsDomain.setWarehouseCode("000000000021");
            whOpstoreGoodsDomain.setWarehouseName("坏品仓");
            if(ListUtil.isEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
                logger.error("dm.DmGoodsInfoServicelmpl.relocationStoreGoodsAndSkus" , "skuDomainList is null");
                return null;
            }
            for(WhOpstoreSkuDomain skuDomain :whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()) {
                skuDomain.setWarehouseCode("000000000021");
                skuDomain.setWarehouseName("坏品仓");
            }
        }
        // The header fields are set last, only after every goods line has passed the SKU check.
        whOpstoreDomain1.setWarehouseCode("000000000021");
        whOpstoreDomain1.setWarehouseName("坏品仓");
        whOpstoreDomain1.setStoreGoodsBtype("28");
        return whOpstoreDomain1;

    }

}

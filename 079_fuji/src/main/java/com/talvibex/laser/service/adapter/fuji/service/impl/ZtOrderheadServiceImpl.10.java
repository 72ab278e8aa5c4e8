package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsBrand;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**  订单头业务实现 
 **/
public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {


    /**  查询订单商品，添加主子商品 
     * @param ztOrderhead
     * @param ocContractGoodsDomain
     * @param count
     * @param subtract
     * @return
     */
    public ZtOrderdetail saveMothAndChildGoods(ZtOrderhead ztOrderhead,  OcContractGoodsDomain ocContractGoodsDomain, int count, BigDecimal subtract) {

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("skuNo", ocContractGoodsDomain.getSkuNo());
        // Restricts the SKU query to goods of origin "20" within the tenant.
        mapStr.put("goodsOrigin", "20");
        mapStr.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String rsSkuJson = "";
        try {
            // Any failure of the remote lookup returns null without throwing, so callers must
            // check for null before using the detail.
            rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.querySkuPage.e", "查询商品异常！！！传入参数map:" + map, e);
            return null;
        }
        // Parses as a raw SupQueryResult, then re-serializes its list and reads it back so the
        // elements become RsSkuDomain instead of untyped maps.
        SupQueryResult<RsSkuDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, SupQueryResult.class);
        List<RsSkuDomain> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.querySkuPage", "查询商品为空！！！传入参数map:" + map);
            return null;
        }
        // Only the first page entry is used; if several SKUs share the number, the rest are
        // ignored.
        RsSkuDomain rsSkuDomain = pList.get(0);
        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());// 订单 id
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());// 客户渠道识别码
        ztOrderdetail.setBillType(ztOrderhead.getBillType());// 订单类型
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());// 订单编号
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());// 渠道单号
        // The child sheet number is the head's channel sheet number, so every detail of one head
        // carries the same value.
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());// 客户子单号
        ztOrderdetail.setSpec(rsSkuDomain.getSkuName());// 单品规格
        ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo());// 商品编码
        ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo());// sku 编码
        ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());// 商品名称
        ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());// 条码  SKU条码

        BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();// 商品的总价
        // 商品的单价=商品的总价/sku数量
        BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(ocContractGoodsDomain.getGoodsNum(), 2, 4);
        // Setting scale 3 on a 2-place value only pads a zero, e.g. 33.33 becomes 33.330.
        ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(3, 4));// 单价, 精度3

        ztOrderdetail.setSaleQty(subtract);// 购买数量 商品数量
        // Total is the rounded unit price times subtract, not a share of the contract money, so
        // several detail lines for one contract line need not sum to its money. Sale value and
        // transaction value are always equal, and the discount is always zero.
        ztOrderdetail.setSaleValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 总价 精度3 = 单价 * 数量
        ztOrderdetail.setTransactionValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 成交总价 精度3
        ztOrderdetail.setDiscValue(BigDecimal.ZERO);// 优惠金额


        // count becomes the detail's sort number; the caller decides its base and uniqueness.
        ztOrderdetail.setOrderNo(new BigDecimal(count));// 排序号

        // 查询商品品类和品牌
        Map<String, Object> classtreeMap = new HashMap<>();
        classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
        classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> classtreeMapStr = new HashMap<>();
        classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap));
        String classtreeJson = "";
        try {
            classtreeJson = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMapStr);
            // A blank reply counts as a failure, like an exception, and the detail is dropped.
            if (StringUtils.isBlank(classtreeJson)) {
                // The logged map is the SKU query parameters, not the category query.
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.getClasstreeByCode", "查询商品分类为空！！！传入参数map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.getClasstreeByCode.e", "查询商品分类异常！！！传入参数map:" + map, e);
            return null;
        }
        // A non-blank reply that parses to null throws NullPointerException on the next line.
        RsClasstree rsClasstree = JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
        ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());


        Map<String, Object> brandMap = new HashMap<>();
        brandMap.put("brandCode", rsSkuDomain.getBrandCode());
        brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> brandMapStr = new HashMap<>();
        brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap));
        String brandJson = "";
        try {
            brandJson = (String) getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);
            if (StringUtils.isBlank(brandJson)) {
                // The logged map is the SKU query parameters, not the brand query.
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.getBrandByCode", "查询商品品牌为空！！！传入参数map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.getBrandByCode.e", "查询商品品牌异常！！！传入参数map:" + map, e);
            return null;
        }
        // A non-blank reply that parses to null throws NullPointerException on the next line.
        RsBrand rsBrand = JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);
        ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());

        return ztOrderdetail;
    }


    /** 组装无Sku参数
     * @param ztOrderhead
     * @param sgSendgoodsGoodsDomain
     * @param count
     * @param subtract
     * @return
     */
    public ZtOrderdetail makeNoGoodsParam(ZtOrderhead ztOrderhead,  SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain, int count, BigDecimal subtract) {

        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());// 订单 id
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());// 客户渠道识别码
        ztOrderdetail.setBillType(ztOrderhead.getBillType());// 订单类型
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());// 订单编号
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());// 渠道单号
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());// 客户子单号
        ztOrderdetail.setSpec(sgSendgoodsGoodsDomain.getSkuName());// 单品规格
        ztOrderdetail.setItemCode(sgSendgoodsGoodsDomain.getGoodsNo());// 商品编码
        ztOrderdetail.setSkuCode(sgSendgoodsGoodsDomain.getSkuNo());// sku 编码
        ztOrderdetail.setItemName(sgSendgoodsGoodsDomain.getGoodsName());// 商品名称
        ztOrderdetail.setBarcode(sgSendgoodsGoodsDomain.getSkuBarcode());// 条码  SKU条码

        BigDecimal contractGoodsMoney = sgSendgoodsGoodsDomain.getContractGoodsMoney();// 商品的总价
        // 商品的单价=商品的总价/sku数量
        BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(sgSendgoodsGoodsDomain.getGoodsNum(), 2, 4);
        ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(3, 4));// 单价, 精度3

        ztOrderdetail.setSaleQty(subtract);// 购买数量 商品数量
        ztOrderdetail.setSaleValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 总价 精度3 = 单价 * 数量
        ztOrderdetail.setTransactionValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 成交总价 精度3
        ztOrderdetail.setDiscValue(BigDecimal.ZERO);// 优惠金额


        ztOrderdetail.setOrderNo(new BigDecimal(count));// 排序号

        // Category and brand come from the local goods table instead of the remote category and
        // brand services. A missing row returns null, and the detail fields already filled are
        // discarded.
        InfGoods infGoods = queryGoods(sgSendgoodsGoodsDomain.getSkuNo(), sgSendgoodsGoodsDomain.getTenantCode());
        if(null == infGoods){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.queryGoods.null", sgSendgoodsGoodsDomain.getSkuNo());
            return null;
        }
        ztOrderdetail.setCatCode(infGoods.getCategoryid().toString());// 品类
        ztOrderdetail.setBrandCode(infGoods.getBarcode());// 品牌
        return ztOrderdetail;
    }


    /**
     * Builds a detail line for a shipped goods line whose SKU is already known. Returns null if
     * the category or brand lookup fails or comes back blank.
     */
    public ZtOrderdetail makeGoodsParam(ZtOrderhead ztOrderhead,  SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain,RsSkuDomain rsSkuDomain, int count, BigDecimal subtract) {
        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());// 订单 id
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());// 客户渠道识别码
        ztOrderdetail.setBillType(ztOrderhead.getBillType());// 订单类型
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());// 订单编号
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());// 渠道单号
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());// 客户子单号
        ztOrderdetail.setSpec(rsSkuDomain.getSkuName());// 单品规格
        ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo());// 商品编码
        ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo());// sku 编码
        ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());// 商品名称
        ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());// 条码  SKU条码

        BigDecimal contractGoodsMoney = sgSendgoodsGoodsDomain.getContractGoodsMoney();// 商品的总价
        // 商品的单价=商品的总价/sku数量
        BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(sgSendgoodsGoodsDomain.getGoodsNum(), 2, 4);
        ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(3, 4));// 单价, 精度3

        ztOrderdetail.setSaleQty(subtract);// 购买数量 商品数量
        ztOrderdetail.setSaleValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 总价 精度3 = 单价 * 数量
        ztOrderdetail.setTransactionValue(contractGoodsSinglePrice.multiply(subtract).setScale(3, 4));// 成交总价 精度3
        ztOrderdetail.setDiscValue(BigDecimal.ZERO);// 优惠金额


        ztOrderdetail.setOrderNo(new BigDecimal(count));// 排序号

        // 查询商品品类和品牌
        Map<String, Object> classtreeMap = new HashMap<>();
        classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
        classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> classtreeMapStr = new HashMap<>();
        classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap));
        String classtreeJson = "";
        try {
            classtreeJson = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMapStr);
            if (StringUtils.isBlank(classtreeJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeGoodsParam.getClasstreeByCode", "查询商品分类为空！！！传入参数map:" + classtreeMap);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeGoodsParam.getClasstreeByCode.e", "查询商品分类异常！！！传入参数map:" + classtreeMap, e);
            return null;
        }
        RsClasstree rsClasstree = JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
        ztOrderdetail.setCatCode(rsClasstree.getClasstreeEocode());


        Map<String, Object> brandMap = new HashMap<>();
        brandMap.put("brandCode", rsSkuDomain.getBrandCode());
        brandMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> brandMapStr = new HashMap<>();
        brandMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandMap));
        String brandJson = "";
        try {
            brandJson = (String) getInternalRouter().inInvoke("rs.brand.getBrandByCode", brandMapStr);
            if (StringUtils.isBlank(brandJson)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeGoodsParam.getBrandByCode", "查询商品品牌为空！！！传入参数map:" + brandMap);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.makeGoodsParam.getBrandByCode.e", "查询商品品牌异常！！！传入参数map:" + brandMap, e);
            return null;
        }

        RsBrand rsBrand = JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);
        ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());

        return ztOrderdetail;
    }

}

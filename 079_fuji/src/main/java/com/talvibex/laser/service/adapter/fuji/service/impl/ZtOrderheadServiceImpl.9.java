package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRefundReDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.adapter.fuji.model.OcRefundGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsBrand;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderdetail;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderhead;
import com.talvibex.laser.service.adapter.fuji.model.ZtOrderpayment;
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

public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {

    /**
     * Returns the shipped quantity of this SKU still left after qualifying refunds on the same
     * contract; zero for null input, the full goodsNum when no refund is found.
     */
    private BigDecimal queryIsPushSgGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        if (null == sgSendgoodsGoodsDomain) {
            return BigDecimal.ZERO;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractBillcode", sgSendgoodsGoodsDomain.getContractBillcode());
        mapStr.put("ocContractGoodsFlag", true);
        mapStr.put("tenantCode", sgSendgoodsGoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        // 根据订单号查询售后单
        String queryOcRefundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundReDomainPage", map);
        SupQueryResult<OcRefundReDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryOcRefundJson,
                SupQueryResult.class);
        // The page result is serialized back to JSON and re-read as a typed list because
        // SupQueryResult was bound without its element type.
        List<OcRefundReDomain> ocRefundReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(ocRefundReDomainList)) {
            return sgSendgoodsGoodsDomain.getGoodsNum();
        }

        BigDecimal num = sgSendgoodsGoodsDomain.getGoodsNum();
        for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
            // Same filter as the contract-goods variant: a refund counts only when contractState
            // is not 4 and dataState is 4, and each matching SKU line subtracts its
            // refundGoodsNum.
            if (4 != ocRefundReDomain.getContractState() && 4 == ocRefundReDomain.getDataState()) {
                List<OcRefundGoods> ocRefundGoodsList = ocRefundReDomain.getOcRefundGoodsList();
                if (ListUtil.isEmpty(ocRefundGoodsList)) {
                    continue;
                }
                for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                    if (ocRefundGoods.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())) {
                        // Every matching refund line on every qualifying refund is subtracted, so
                        // several partial refunds of one SKU add up, e.g. 5 shipped minus refunds
                        // of 2 and 1 gives 2; the result can go negative if refunds exceed the
                        // shipped count.
                        num = num.subtract(ocRefundGoods.getRefundGoodsNum());
                    }
                }
            }
        }
        return num;
    }
    /**
     * Like queryIsPushSgGoods but for a contract line, and the refund query is also narrowed by
     * contractGoodsGtype; returns zero for null input.
     */
    private BigDecimal queryIsPushGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain) {
            return BigDecimal.ZERO;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
        mapStr.put("ocContractGoodsFlag", true);
        mapStr.put("contractGoodsGtype", ocContractGoodsDomain.getContractGoodsGtype());
        mapStr.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        // 根据订单号查询售后单
        String queryOcRefundJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundReDomainPage", map);
        SupQueryResult<OcRefundReDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryOcRefundJson,
                SupQueryResult.class);
        List<OcRefundReDomain> ocRefundReDomainList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(ocRefundReDomainList)) {
            return ocContractGoodsDomain.getGoodsNum();
        }

        BigDecimal num = ocContractGoodsDomain.getGoodsNum();
        for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
            // Only refunds with contractState other than 4 and dataState exactly 4 reduce the
            // quantity; any other state leaves the ordered count untouched.
            if (4 != ocRefundReDomain.getContractState() && 4 == ocRefundReDomain.getDataState()) {
                List<OcRefundGoods> ocRefundGoodsList = ocRefundReDomain.getOcRefundGoodsList();
                if (ListUtil.isEmpty(ocRefundGoodsList)) {
                    continue;
                }
                for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                    if (ocRefundGoods.getSkuNo().equals(ocContractGoodsDomain.getSkuNo())) {
                        num = num.subtract(ocRefundGoods.getRefundGoodsNum());
                    }
                }
            }
        }
        return num;
    }

    /**
     * Looks up the send-goods record for a contract within a tenant; the JSON reply is bound
     * straight to SgSendgoodsReDomain without a null check.
     */
    private SgSendgoodsReDomain querySgSendgoodsByBilliCode(String contractBillcode, String tenantCode) {
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("contractBillcode", contractBillcode);
        mapStr.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String sgJson = (String) getInternalRouter().inInvoke("sg.sendgoods.getSgSendGoods", map);
        return JsonUtil.buildNormalBinder().getJsonToObject(sgJson, SgSendgoodsReDomain.class);
    }

    /**
     * Builds a refund line for a packaging item with amount, quantity and tenant only; no name or
     * unit is set here.
     */
    public OcRefundGoodsDomain saveRefundpackageGoodsParam(String skuNo,BigDecimal goodsMoney,BigDecimal goodsNum,String tenantCode){
        OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
        ocRefundGoodsDomain.setSkuNo(skuNo);
        ocRefundGoodsDomain.setRefundGoodsAmt(goodsMoney);
        ocRefundGoodsDomain.setRefundGoodsNum(goodsNum);
        ocRefundGoodsDomain.setTenantCode(tenantCode);
        return ocRefundGoodsDomain;
    }

    /**
     * Builds a contract line for a shopping-bag item: SKU 765965 is named the small bag and every
     * other SKU the large bag, so a new bag SKU falls into the large-bag name.
     */
    public OcContractGoodsDomain savepackageGoodsParam(String skuNo,BigDecimal goodsMoney,BigDecimal goodsNum,String tenantCode){
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        ocContractGoodsDomain.setSkuNo(skuNo);
        if ("765965".equals(skuNo)){
            ocContractGoodsDomain.setGoodsName("小号购物袋54*30");
        }else {
            ocContractGoodsDomain.setGoodsName("大号购物袋62*38");
        }
        ocContractGoodsDomain.setPartsnameNumunit("个");
        ocContractGoodsDomain.setContractGoodsType(0);
        // Money is rounded to 2 decimals half up, e.g. 0.305 becomes 0.31.
        ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        ocContractGoodsDomain.setGoodsNum(goodsNum);
        ocContractGoodsDomain.setTenantCode(tenantCode);
        return ocContractGoodsDomain;
    }

    /**
     * Maps an order head to one payment row; the channel sheet number doubles as the payment sheet
     * number.
     */
    public ZtOrderpayment savePayMent(ZtOrderhead ztOrderhead, OcContractDomain ocContractDomain) {
        ZtOrderpayment ztOrderpayment = new ZtOrderpayment();
        //商家ID
        ztOrderpayment.setEntId(ztOrderhead.getEntId());
        ztOrderpayment.setChannelKeyword(ztOrderhead.getChannelKeyword());
        //订单单据类型
        ztOrderpayment.setBillType(ztOrderhead.getBillType());
        //订单唯一标识
        ztOrderpayment.setOid(ztOrderhead.getOid());
        ztOrderpayment.setSheetno(ztOrderhead.getSheetno());
        ztOrderpayment.setChannelSheetno(ztOrderhead.getChannelSheetno());
        //订单支付单号
        ztOrderpayment.setChannelPaymentSheetno(ztOrderhead.getChannelSheetno());
        //支付方式
        if ("be".equals(ocContractDomain.getChannelCode())) {
            ztOrderpayment.setPayModeKeyWord("0205");
        }else if ("jddj".equals(ocContractDomain.getChannelCode())){
            ztOrderpayment.setPayModeKeyWord("0403");
        }else if ("mt".equals(ocContractDomain.getChannelCode())){
            ztOrderpayment.setPayModeKeyWord("0204");
        }
        //支付人
        ztOrderpayment.setPayMan(ztOrderhead.getReceiverName());
        //支付金额
        ztOrderpayment.setPayment(ztOrderhead.getPayment().setScale(3, BigDecimal.ROUND_HALF_UP));
        return ztOrderpayment;
    }


    /**
     * Builds one order detail line for a contract item, selling quantity subtract at the contract
     * unit price; count becomes the line order number. Returns null when the SKU, category or
     * brand cannot be resolved or their lookups throw, so callers must check for null.
     */
    public ZtOrderdetail saveCommGoods(ZtOrderhead ztOrderhead, OcContractGoodsDomain ocContractGoodsDomain, int count, BigDecimal subtract) {
        //根据SKU编号查询商品
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("skuNo", ocContractGoodsDomain.getSkuNo());
        // The first search uses goodsOrigin 0; only when it finds nothing does
        // queryMothAndChildGoods search again with goodsOrigin 20.
        mapStr.put("goodsOrigin","0");
        mapStr.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String skuJson = "";
        List<RsSkuDomain> pList;
        try {
            skuJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.querySkuPage.e", "查询商品异常！！！传入参数map:" + map, e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
        pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.querySkuPage", "查询商品为空！！！传入参数map:" + map);
            //未查到时按goodsOrigin为20再查
            pList = queryMothAndChildGoods(ocContractGoodsDomain.getSkuNo(),ocContractGoodsDomain.getTenantCode());
            if (ListUtil.isEmpty(pList)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.queryMothAndChildGoods", "查询商品为空！！！传入参数map:" + map);
                return null;
            }
        }
        // When several SKUs match, only the first is used.
        RsSkuDomain rsSkuDomain = pList.get(0);

        ZtOrderdetail ztOrderdetail = new ZtOrderdetail();
        //商家ID
        ztOrderdetail.setEntId(ztOrderhead.getEntId());
        ztOrderdetail.setOid(ztOrderhead.getOid());
        ztOrderdetail.setChannelKeyword(ztOrderhead.getChannelKeyword());
        //订单单据类型
        ztOrderdetail.setBillType(ztOrderhead.getBillType());
        ztOrderdetail.setSheetno(ztOrderhead.getSheetno());
        ztOrderdetail.setChannelSheetno(ztOrderhead.getChannelSheetno());
        ztOrderdetail.setChannelDetailSheetno(ztOrderhead.getChannelSheetno());
        //商品规格
        ztOrderdetail.setSpec(rsSkuDomain.getSkuName());
        //商品代码
        ztOrderdetail.setItemCode(rsSkuDomain.getGoodsNo());
        //SKU代码
        ztOrderdetail.setSkuCode(rsSkuDomain.getSkuNo());
        //商品名称
        ztOrderdetail.setItemName(rsSkuDomain.getGoodsName());
        //条码
        ztOrderdetail.setBarcode(rsSkuDomain.getSkuBarcode());
        //订单商品成交价
        BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
        logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.contractGoodsMoney", contractGoodsMoney +"-"+ subtract);
        // Unit price is line money over ordered quantity rounded to 2 decimals, e.g. 10.00 over 3
        // gives 3.33; a zero goodsNum makes divide throw ArithmeticException.
        BigDecimal contractGoodsSinglePrice = contractGoodsMoney.divide(ocContractGoodsDomain.getGoodsNum(),2, BigDecimal.ROUND_HALF_UP);
        ztOrderdetail.setSalePrice(contractGoodsSinglePrice.setScale(2, BigDecimal.ROUND_HALF_UP));
        ztOrderdetail.setSaleQty(subtract);
        // Sale value is computed from the rounded unit price, so 3.33 times 3 gives 9.99 rather
        // than the original 10.00.
        ztOrderdetail.setSaleValue(contractGoodsSinglePrice.multiply(subtract).setScale(2, BigDecimal.ROUND_HALF_UP));
        // Transaction value equals sale value because the discount is fixed at zero below.
        ztOrderdetail.setTransactionValue(contractGoodsSinglePrice.multiply(subtract).setScale(2, BigDecimal.ROUND_HALF_UP));
        //订单商品优惠金额 0
        ztOrderdetail.setDiscValue(BigDecimal.ZERO);
        ztOrderdetail.setOrderNo(new BigDecimal(count));

        Map<String, Object> classtreeMap = new HashMap<>();
        classtreeMap.put("classtreeCode", rsSkuDomain.getClasstreeCode());
        classtreeMap.put("tenantCode", rsSkuDomain.getTenantCode());
        Map<String, Object> classtreeMapStr = new HashMap<>();
        classtreeMapStr.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeMap));
        String classtreeJson = "";
        try {
            classtreeJson = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMapStr);
            if (StringUtils.isBlank(classtreeJson)) {
                // These category and brand error logs print the SKU query map, not the map that
                // was actually sent.
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.getClasstreeByCode", "查询商品分类为空！！！传入参数map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.getClasstreeByCode.e", "查询商品分类异常！！！传入参数map:" + map, e);
            return null;
        }
        // The category and brand JSON is bound without a null check, so a reply that binds to null
        // would throw here.
        RsClasstree rsClasstree = JsonUtil.buildNonEmptyBinder().getJsonToObject(classtreeJson, RsClasstree.class);
        //分类ID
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
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.getBrandByCode", "查询商品品牌为空！！！传入参数map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveCommGoods.getBrandByCode.e", "查询商品品牌异常！！！传入参数map:" + map, e);
            return null;
        }
        RsBrand rsBrand = JsonUtil.buildNonEmptyBinder().getJsonToObject(brandJson, RsBrand.class);

        //品牌ID
        ztOrderdetail.setBrandCode(rsBrand.getBrandEocode());
        return ztOrderdetail;
    }

    /**
     * Searches SKUs with goodsOrigin 20 as the fallback for saveCommGoods; returns null, never an
     * empty list, when nothing is found or the call throws.
     */
    public List<RsSkuDomain> queryMothAndChildGoods(String skuNo,String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("skuNo", skuNo);
        mapStr.put("goodsOrigin","20");
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        List<RsSkuDomain> pList;
        String rsSkuJson ="";
        try {
            rsSkuJson = (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.querySkuPage.e", "查询商品异常！！！传入参数map:" + map,e);
            return null;
        }
        SupQueryResult<RsSkuDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuJson, SupQueryResult.class);
        pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrder.saveMothAndChildGoods.querySkuPage", "查询商品为空！！！传入参数map:" + map);
            return null;
        }
        return pList;
    }

}

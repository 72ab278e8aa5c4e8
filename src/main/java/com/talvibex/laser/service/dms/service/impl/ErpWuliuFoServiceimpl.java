/*
 * Pulls logistics, delivery, overseas stock and product records from local lookup services, maps
 * each into the domain object another module expects, and pushes it through the internal router to
 * a named endpoint. Each public method checks its key and loads the records. If nothing is found
 * it logs an error and stops; otherwise it copies fields one by one and sends. Failures of the
 * outbound router calls are logged and swallowed, so a caller cannot tell a sent update from a
 * failed one. Every public method returns null on every path; the work happens only as the side
 * effect of the router calls.
 */
package com.talvibex.laser.service.dms.service.impl;

import com.talvibex.laser.service.dms.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.dms.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.dms.domain.RsSkuDomain;
import com.talvibex.laser.service.dms.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.dms.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.dms.domain.WhOpstoreDomain;
import com.talvibex.laser.service.dms.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.dms.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.dms.model.DmsWuliuInfo;
import com.talvibex.laser.service.dms.model.ErpOverseasStorageInfo;
import com.talvibex.laser.service.dms.model.ErpProductInfo;
import com.talvibex.laser.service.dms.model.PmpDeliverInfo;
import com.talvibex.laser.service.dms.model.PmpDeliverWuliuInfo;
import com.talvibex.laser.service.dms.service.DmsWuliuInfoService;
import com.talvibex.laser.service.dms.service.ErpOverseasStorageService;
import com.talvibex.laser.service.dms.service.ErpProductInfoService;
import com.talvibex.laser.service.dms.service.ErpWuliufoService;
import com.talvibex.laser.service.dms.service.PmpDeliverService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ErpWuliuFoServiceimpl extends BaseServiceImpl implements ErpWuliufoService{


    @Autowired
    private DmsWuliuInfoService dmsWuliuInfoService;

    @Autowired
    private PmpDeliverService pmpDeliverService;

    @Autowired
    private ErpOverseasStorageService erpOverseasStorageService;

    @Autowired
    private ErpProductInfoService erpProductInfoService;

    @Override
    public String getdmsWuliu(String contactNo) {
        // Only the empty string is rejected; a null contract number passes this check and goes on
        // to the lookup.
        if ("".equals(contactNo)) {
            return null;
        }
        List<DmsWuliuInfo> dmsWuliuInfos = dmsWuliuInfoService.getdmsWuliuByContractNo(contactNo);
        if (ListUtil.isEmpty(dmsWuliuInfos)) {
            logger.error("dmsWuliuInfos", "dmsWuliuInfos为空");
            return null;
        }

        SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
        // A single log domain is reused: each qualifying record overwrites the same fields and is
        // sent before the next record is mapped, so one router call goes out per record with a
        // non-empty status.
        for(DmsWuliuInfo dms:dmsWuliuInfos){
            // Records with an empty or null status are skipped.
            if (dms != null && dms.getFhate() != null && !dms.getFhate().isEmpty()){
                dms(sgSendgoodsLogDomain, dms);
            }
        }

        return null;
    }

    /**
     * Copies one logistics record into the shared log domain and sends it to the send-goods
     * engine. An exception from the router is logged and not rethrown, so the loop in getdmsWuliu
     * carries on with the next record.
     */
    private void dms(SgSendgoodsLogDomain sgSendgoodsLogDomain, DmsWuliuInfo dms) {
        sgSendgoodsLogDomain.setSendgoodsLogCode(dms.getInvoiceCiq());  //物流code
        sgSendgoodsLogDomain.setContractNbillcode(dms.getContractNo()); //合同号
        sgSendgoodsLogDomain.setSendgoodsCode(dms.getQsdbarCode()); //发货单号
        sgSendgoodsLogDomain.setContractBillcode(dms.getOrderNo()); //订单号
        sgSendgoodsLogDomain.setContractBbillcode(dms.getPackinStruction());  //货单号
        sgSendgoodsLogDomain.setContractObillcode(dms.getItemCode());  //结算单号
        sgSendgoodsLogDomain.setSendgoodsLogName(dms.getcDesc());  //物流公司
        sgSendgoodsLogDomain.setExpressCode(dms.geteDesc());  //物流单号
        sgSendgoodsLogDomain.setAppmanageIcode(dms.getExternalModule());  //出货仓库
        sgSendgoodsLogDomain.setSendgoodsLogShow(dms.getFhate());  //物流状态
        sgSendgoodsLogDomain.setPackageName(dms.getItemMemo());  //仓库名称
        Map<String, Object> dmsmap2 = new HashMap<>();
        dmsmap2.put("sgSendgoodsLogDomain", sgSendgoodsLogDomain);
        try {
            getInternalRouter().inInvoke("sg.sendgoodsEngine.sendSendgoodsGoods", dmsmap2);
        } catch (Exception e) {
            logger.error("getdmsWuliuByOrderNo.e", "更新upp物流状态异常");
        }
    }


    @Override
    public String getdmsWuliuBycontactNo(String contactNo) {
        if ("".equals(contactNo)) {
            return null;
        }

        // Both lookups must return at least one row; if either list is empty, nothing is sent.
        List<PmpDeliverInfo> dmsWuliuInfos = pmpDeliverService.getdmsWuliuByContractNo(contactNo);
        if (ListUtil.isEmpty(dmsWuliuInfos)) {
            logger.error("dmsWuliuInfos", "dmsWuliuInfos为空");
            return null;
        }

        List<PmpDeliverWuliuInfo> dmsWuliuInfos2 = pmpDeliverService.getPmpDeliverWuliuByContactNo(contactNo);
        if (ListUtil.isEmpty(dmsWuliuInfos2)) {
            logger.error("dmsWuliuInfos2", "dmsWuliuInfos2为空");
            return null;
        }

        SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        // Joins every in-stock id into one comma-separated string, writing the comma before every
        // id except the first. For example, ids 2 and 5 give "2,5", and a single id 2 gives "2".
        for(PmpDeliverWuliuInfo string:dmsWuliuInfos2){
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(string.getPmpInstockId());
            }
        String pmpInstockId = result.toString();
        if (pmpInstockId.isEmpty()){
            pmpInstockId = "";
        }

        // Each delivery row reuses the same send-goods domain and gets the same joined id string
        // as its package bill number, then triggers its own update call; a failed call is logged
        // and the loop moves on.
        for (PmpDeliverInfo pmpDeliverInfo :dmsWuliuInfos) {
            sgSendgoodsDomain.setSendgoodsCode(pmpDeliverInfo.getContactNo());  //发货单编号
            sgSendgoodsDomain.setSendgoodsGetdate(pmpDeliverInfo.getPmpEstimateDelivery());  //预计收货时间
            sgSendgoodsDomain.setSendgoodsVaildate(pmpDeliverInfo.getPmpActualDelivery());  //实际发货时间
            sgSendgoodsDomain.setGmtVaild(pmpDeliverInfo.getPmpVerificatecountry());  //发往国家时间
            sgSendgoodsDomain.setGmtUse(pmpDeliverInfo.getPmpCompleteDelivery());  //通关完成时间
            sgSendgoodsDomain.setPackageBillno(pmpInstockId);  //物流单号
        Map<String, Object> dmsmap2 = new HashMap<>();
        dmsmap2.put("sgSendgoodsDomain", sgSendgoodsDomain);
            try {
            getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", dmsmap2);
        } catch (Exception e) {
            logger.error("getdmsWuliuByOrderNo.e", "更新upp时间和物流单号异常");
        }
    }
        return null;
    }

    @Override
    public ErpOverseasStorageInfo getErpOverseasStorageByCode(String itemCode, String warehouse){
        // Both keys must be non-empty; as with the other methods, a null key is not caught by
        // these checks.
        if ("".equals(itemCode)) {
            return null;
        }
        if ("".equals(warehouse)) {
            return null;
        }

        ErpOverseasStorageInfo erpOverseasStorage = erpOverseasStorageService.getErpOverseasStorageByCode(itemCode, warehouse);
        if (null == erpOverseasStorage) {
            logger.error("erpOverseasStorage", "erpOverseasStorage为空");
            return null;
        }


        // The resource-goods query takes its criteria as a JSON string under the key "map", built
        // from the item code with a null tenant code.
        Map<String, Object> goodsBnparamMapStr = new HashMap<>();
        Map<String, Object> goodsBnparamMap = new HashMap<>();
        goodsBnparamMap.put("goodsCode", itemCode);
        goodsBnparamMap.put("tenantCode", null);
        goodsBnparamMapStr.put("map",JsonUtil.buildNormalBinder().toJson(goodsBnparamMap));
        //查询资源中心商品信息
        String resourceGoodsStr ="";
        try {
            resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", goodsBnparamMapStr);
            // A blank reply or any exception ends the method with null before any stock update is
            // built.
            if (StringUtils.isBlank(resourceGoodsStr)){
                logger.error(".checkGoodsNoApiCode.resourceGoodsStr","查询为空！！！goodsBnparamMap:"+goodsBnparamMap);
                return null;
            }
        }catch (Exception e){
            logger.error(".checkGoodsNoApiCode.resourceGoodsStr.e","查询异常！！！goodsBnparamMap:"+goodsBnparamMap);
            return null;
        }

        RsResourceGoodsReDomain rsResourceGoodsReDomain =(RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr, RsResourceGoodsReDomain.class);
        if (null==rsResourceGoodsReDomain){
            logger.error(".checkGoodsNoApiCode.resourceGoodsList","查询为空！！！goodsBnparamMap:"+goodsBnparamMap);
            return null;
        }

        // Builds the stock document as one operation holding one goods line, whose quantity comes
        // from the overseas record. The list is attached before the property copy below, so
        // changes made later to the goods object still show through the document.
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        // The quantity is converted through its string form, so a value of 12 becomes BigDecimal
        // 12. A null item number throws NullPointerException here, and it is not caught.
        BigDecimal itemNumber = new BigDecimal(erpOverseasStorage.getItemNumber().toString());
        whOpstoreGoodsDomain.setGoodsNum(itemNumber);
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        try {
            // A failure while copying properties between the goods line and the resource-goods
            // reply abandons the whole update, and no stock document is sent.
            BeanUtils.copyAllPropertys(whOpstoreGoodsDomain,rsResourceGoodsReDomain);
        } catch (Exception e) {
            logger.error(".whStoreGoodsDomain.rsResourceGoods.e",e);
            return null;
        }


        Map<String, Object> skuMap = new HashMap<>();
        // The SKU is looked up by the goods show number from the resource-goods reply, with every
        // other criterion left null.
        skuMap.put("skuNo", rsResourceGoodsReDomain.getGoodsShowno());
        skuMap.put("memberCode", null);
        skuMap.put("memberCcode", null);
        skuMap.put("channelCode", null);
        skuMap.put("tenantCode", null);
        //查询资源中心sku信息
        String rsSkuStr ="";
        try {
            rsSkuStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", skuMap);

            if (StringUtils.isBlank(rsSkuStr)){
                logger.error(".checkGoodsNoApiCode.getSkuBySkuNo.rsSkuStr","查询为空！！！skuMap:"+skuMap);
                return null;
            }
        }catch (Exception e){
            logger.error(".checkGoodsNoApiCode.getSkuBySkuNo.rsSkuStr.e","查询异常！！！skuMap:"+skuMap);
            return null;
        }
        RsSkuDomain rsSkuDomain =(RsSkuDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsSkuStr, RsSkuDomain.class);
        // The SKU line hangs under the goods line, giving the nesting operation, goods line, SKU
        // line that the save endpoint receives.
        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        try {
            // As with the goods line, a copy failure ends the method before anything is sent.
            BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsSkuDomain);
        } catch (Exception e) {
            logger.error(".whStoreSkuDomain.rsSku.e",e);
            return null;
        }


        Map<String, Object> erpOverseasStoragemap = new HashMap<>();
        erpOverseasStoragemap.put("whOpstoreDomain", whOpstoreDomain);
        try {
            // The stock document is sent only after both lookups and both copies succeed; a router
            // failure here is logged, and the method still returns null.
            getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", erpOverseasStoragemap);
        } catch (Exception e) {
            logger.error("getdmsWuliuByOrderNo.e", "更新upp库存异常");
        }
        return null;
    }

    @Override
    public ErpProductInfo getErpProductByCode(String productCode){
        if ("".equals(productCode)) {
            return null;
        }
        // Only a non-empty code reaches the lookup, and a missing product is logged and ends the
        // method without sending.
        ErpProductInfo erpProductInfo = erpProductInfoService.getErpProductByCode(productCode);
        if (null == erpProductInfo) {
            logger.error("erpProductInfo", "erpProductInfo为空");
            return null;
        }

        // Each product field is mapped to one resource-goods field as the trailing notes say, then
        // the whole domain is sent to the resource save endpoint in a single call.
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsShowno(erpProductInfo.getProductCode());   //商品编号
        rsResourceGoodsDomain.setGoodsName(erpProductInfo.getProductModel());   //商品名称
        rsResourceGoodsDomain.setClasstreeCode(erpProductInfo.getProductType());   //大品类编码
        rsResourceGoodsDomain.setGoodsCode(erpProductInfo.getPrototypeItem());   //小品类编码
        rsResourceGoodsDomain.setGoodsProperty1(erpProductInfo.getPrototypeItemModel());   //小品类型号
        rsResourceGoodsDomain.setPntreeName(erpProductInfo.getProductSeries());   //产品系列
        rsResourceGoodsDomain.setGoodsProperty2(erpProductInfo.getProductName());   //商品服务名称
        rsResourceGoodsDomain.setGoodsProperty3(erpProductInfo.getProductDescription());   //商品服务描述

        Map<String, Object> rsgoodsmap = new HashMap<>();
        rsgoodsmap.put("rsResourceGoodsDomain", rsResourceGoodsDomain);
        try {
            getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", rsgoodsmap);
        } catch (Exception e) {
            logger.error("getdmsWuliuByOrderNo.e", "更新upp产品信息异常");
        }
        return null;
    }
}

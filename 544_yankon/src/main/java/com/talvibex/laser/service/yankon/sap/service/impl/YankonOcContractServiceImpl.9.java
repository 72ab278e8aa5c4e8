package com.talvibex.laser.service.yankon.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.yankon.sap.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ReGoodsDomain;
import com.talvibex.laser.service.yankon.sap.model.OcContractGoods;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service that checks SAP return items against DMS order and shipment goods and builds the refund
 * data. Every query here is scoped to one fixed tenant code.
 */
public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {

    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";


    /**
     * 校验订单商品、发货单商品匹配情况并封装项退货数据
     * @param goodsItems      商品项集合
     * @param sapGoodsItemList  错误数据集合
     * @return  校验商品与发货单情况
     */
    private String checkOcGoodsGoodsList(OcRefundBean ocRefundBean, List<ReGoodsDomain.ReGoodsItem> goodsItems ,List<ReGoodsDomain.ReGoodsItem> sapGoodsItemList){

        // Returns a message instead of throwing. A null bean or an empty item list yields the
        // parameter-empty text.
        if (EmptyUtil.isEmpty(ocRefundBean) || ListUtil.isEmpty(goodsItems)){
            logger.error(SYS_CODE + ".checkOcGoodsGoodsList" ,  JsonUtil.buildNormalBinder().toJson(ocRefundBean) + "goodsItems:" + JsonUtil.buildNonDefaultBinder().toJson(goodsItems));
            return "入参为空，请检查入参！";
        }
        // 第一个商品项，用于取订单号
        ReGoodsDomain.ReGoodsItem item = goodsItems.get(0);
        Map<String,Object> sendGoodsMap = new HashMap<>();
        Map<String,Object> hashMap = new HashMap<>();
        // 所有订单商品
        List<OcRefundGoodsBean> goodsBeanList = new ArrayList<>();
        // 商品总金额
        BigDecimal allContractgoodsMoney = BigDecimal.ZERO;
        // 所有订单商品总退货金额
        BigDecimal allRefundMoney = BigDecimal.ZERO;


        for (ReGoodsDomain.ReGoodsItem reGoodsItem : goodsItems) {
            String contractBillcode = reGoodsItem.getZDMSSO();
            String goodsSpec1 = reGoodsItem.getZDMSSOH();
            String goodsNo = reGoodsItem.getMATNR();
            reGoodsItem.getZP05();
            // 商品退回数量
            Integer refNum = reGoodsItem.getKWMENG();
            // 商品退回数量异常
            if (refNum == null || refNum <= 0){
                // A single invalid item rejects the whole batch. All items are copied to the error
                // list and ocRefundBean is left unchanged, so no partial refund is ever built.
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.queryResu","queryResu is null"+JsonUtil.buildNormalBinder().toJson(hashMap));
                return "商品退回数量异常情检查入参！销售订单号： " + reGoodsItem.getZDMSSO() + " , 商品编码：" + goodsNo + ", 退货数量：" + refNum;
            }
            // Both maps are reused on every iteration and must be cleared, so keys from the
            // previous item cannot leak into this query.
            sendGoodsMap.clear();
            hashMap.clear();
            sendGoodsMap.put("tenantCode", "568457092274532359");
            sendGoodsMap.put("contractBillcode", contractBillcode);
            sendGoodsMap.put("goodsSpec1",goodsSpec1);
            sendGoodsMap.put("goodsNo",goodsNo);

            hashMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(sendGoodsMap));
            QueryResult<OcContractGoods> queryResutl = getQueryResutl("oc.contract.queryContractGoodsPage", hashMap, OcContractGoods.class);
            if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.OcContractGoods","OcContractGoods is null"+JsonUtil.buildNormalBinder().toJson(hashMap));
                return "根据DMS交货单号和商品行号未查询到对应发货单商品！DMS订单号： " + contractBillcode + " , 商品编码：" + goodsNo + ", 商品行号：" + goodsSpec1;
            }
            // Only the first matching order line is used, even if the query returns several.
            OcContractGoods ocContractGoods = queryResutl.getList().get(0);
            // Null quantities are set to zero on the fetched object so the subtraction below
            // cannot throw.
            if (EmptyUtil.isEmpty(ocContractGoods.getGoodsCamount())) {
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.goodsCamount");
                ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(ocContractGoods.getContractGoodsRefnum())) {
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.contractGoodsRefnum");
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(ocContractGoods.getContractGoodsSendnum())) {
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.contractGoodsSendnum");
                ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
            }

            // 发货单商品可退数量 = 商品发货数量 - 商品累计退货数量
            BigDecimal surNum = ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum());
            // 退货数量大于可退数量
            if (surNum.compareTo(new BigDecimal(refNum)) < 0){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.surNum","待退数量不足surNum:" +surNum + "refNum:" + refNum + JsonUtil.buildNonDefaultBinder().toJson(reGoodsItem));
                return "DMS剩余可退数量不足！销售订单号： " + reGoodsItem.getZDMSSO() + " , 商品编码：" + goodsNo + ", 申请退货数量：" + refNum + ", DMS剩余可退数量：" + surNum;
            }
            OcRefundGoodsBean refundGoodsBean = new OcRefundGoodsBean();
            refundGoodsBean.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
            refundGoodsBean.setContractBillcode(ocContractGoods.getContractBillcode());
            refundGoodsBean.setGoodsCamount(ocContractGoods.getGoodsCamount());
            refundGoodsBean.setRefundGoodsNum(new BigDecimal(refNum));
            // The default amounts are unit price times the returned quantity. The equal-quantity
            // case below may override them.
            refundGoodsBean.setContractGoodsMoney(ocContractGoods.getContractGoodsPrice().multiply(new BigDecimal(refNum)));
            // 计算退货金额
            refundGoodsBean.setRefundGoodsAmt(new BigDecimal(refNum).multiply(ocContractGoods.getGoodsAhnum()));
            refundGoodsBean.setContractGoodsGtype(ocContractGoods.getContractGoodsGtype());
            // When the return uses up everything still returnable, amounts come from the line
            // totals minus what was already returned, not from unit price times quantity. The
            // rounding remainder then lands on the last return. Example: goodsAhweight 100.00,
            // goodsAhnum 3.33, 20 of 30 already returned: 100.00 - 66.60 = 33.40, where 10 × 3.33
            // would give 33.30.
            if (surNum.compareTo(new BigDecimal(refNum)) == 0){
                // 退货数量等于可退数量，退货金额等于发货单商品剩余金额
                refundGoodsBean.setRefundGoodsAmt(ocContractGoods.getGoodsAhweight()
                        .subtract(ocContractGoods.getGoodsAhnum().multiply(ocContractGoods.getContractGoodsRefnum())));
                refundGoodsBean.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney()
                        .subtract(ocContractGoods.getContractGoodsPrice().multiply(ocContractGoods.getContractGoodsRefnum())));
            }
            allContractgoodsMoney = allContractgoodsMoney.add(refundGoodsBean.getContractGoodsMoney());
            allRefundMoney = allRefundMoney.add(refundGoodsBean.getRefundGoodsAmt());
            goodsBeanList.add(refundGoodsBean);
        }
        // The order number is taken from the first item only, so the bean assumes every item
        // belongs to the same order.
        ocRefundBean.setContractBillcode(item.getZDMSSO());
        ocRefundBean.setOcRefundGoodsBeanList(goodsBeanList);
        ocRefundBean.setContractMoney(allContractgoodsMoney);
        ocRefundBean.setRefundMoney(allRefundMoney);

        // Callers treat the exact string "success" as the only passing result; any other value is
        // a user-facing error message.
        return "success";

    }

    /**
     * 查询发货单商品（多个）
     * 查询条件1：发货单号 + 发货单行号
     * 查询条件2：DMS销售订单号 + 发货单行号 + 商品编码
     * 查询条件3：用户code + 商品编码 + 单价+/-0.01
     * 优先使用条件1，条件1无传值时，使用条件2；条件2无传值时，使用条件3
     */
    private List<SgSendgoodsGoodsDomain> querySgSendGoodsGoodsList(ReGoodsDomain reGoodsDomain, ReGoodsDomain.ReGoodsItem reGoodsItem){


        String sendgoodsCode = reGoodsItem.getZDMSDN();
        String goodsSpec2 = reGoodsItem.getZDMSDNH();
        // The user is looked up before any branch is chosen, so an unknown customer returns null
        // even when condition 1 could apply.
        UmUserinfoDomain userinfoDomain = this.queryUserinfo(reGoodsDomain.getKUNNR(), reGoodsDomain.getVKORG(), reGoodsDomain.getVTWEG());
        if (userinfoDomain == null){
            return null;
        }
        String userinfoCode = userinfoDomain.getUserinfoCode();
        // 商品编码
        String goodsNo = reGoodsItem.getMATNR();
        // 销售单价
        BigDecimal goodsAhnum = reGoodsItem.getZP05();
        // 商品退回数量
        Integer refNum = reGoodsItem.getKWMENG();
        // 商品退回数量异常
        if (refNum == null || refNum <= 0){
            return null;
        }
        Map paramsMap = new HashMap();
        // 查询多个状态
        paramsMap.put("colValue5", "0,1,2,3");
        paramsMap.put("colName5", "data_state");
        paramsMap.put("tenantCode","568457092274532359");
        // Conditions are tried in order 1, 2, 3; only the first one whose fields are all non-blank
        // is used.
        if (StringUtils.isNotBlank(goodsSpec2) && StringUtils.isNotBlank(sendgoodsCode)){
            paramsMap.put("sendgoodsCode",sendgoodsCode);
            paramsMap.put("goodsSpec2",goodsSpec2);
        }else if (StringUtils.isNotBlank(reGoodsDomain.getVBELN()) && StringUtils.isNotBlank(goodsSpec2) && StringUtils.isNotBlank(goodsNo)){
            Map<String,Object> sendGoodsMap = new HashMap<>();
            Map<String,Object> hashMap = new HashMap<>();
            sendGoodsMap.put("contractBillcode", reGoodsDomain.getVBELN());
            sendGoodsMap.put("tenantCode", "568457092274532359");
            // Shipments for the order are first listed with this state filter; if none are found,
            // the method stops with null.
            sendGoodsMap.put("dataState", 9);

            hashMap.put("map", JsonUtil.buildNormalBinder().toJson(sendGoodsMap));
            QueryResult<SgSendgoodsReDomain> queryResu = getQueryResutl("sg.sendgoods.querySendgoodsPage", hashMap, SgSendgoodsReDomain.class);
            if (null == queryResu || ListUtil.isEmpty(queryResu.getList())){
                logger.error(SYS_CODE + ".querySgSendGoodsGoodsList.queryResu","queryResu is null"+JsonUtil.buildNormalBinder().toJson(hashMap));
                return null;
            }
            sendGoodsMap.clear();
            hashMap.clear();
            StringBuffer bff = new StringBuffer();
            for (SgSendgoodsReDomain sendgoodsReDomain:queryResu.getList()) {
                bff.append(sendgoodsReDomain.getSendgoodsCode() + ",");
            }
            paramsMap.put("sendgoodsCode", bff.toString());
            paramsMap.put("sendgoodsCode",sendgoodsCode);
            paramsMap.put("goodsSpec2",goodsSpec2);
            paramsMap.put("contractBillcode",reGoodsDomain.getVBELN());
        }else if (StringUtils.isNotBlank(userinfoCode) && StringUtils.isNotBlank(goodsNo)){
            if (goodsAhnum == null){
                return null;
            }
            // Tolerance of ±0.01 around the unit price. For example, 12.50 matches 12.49 to 12.51.
            BigDecimal goodsAhnumSub = goodsAhnum.subtract(new BigDecimal("0.01"));
            BigDecimal goodsAhnumAdd = goodsAhnum.add(new BigDecimal("0.01"));
            paramsMap.put("memberBcode",userinfoCode);
            paramsMap.put("goodsNo",goodsNo);
            paramsMap.put("goodsAhnumQmin", goodsAhnumSub);
            paramsMap.put("goodsAhnumQmax", goodsAhnumAdd);
        }else {
            return null;
        }
        // This anonymous HashMap subclass captures paramsMap; only the JSON string under "map" is
        // sent.
        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map",JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<SgSendgoodsGoodsDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
            logger.error(SYS_CODE + ".querySgSendGoodsGoodsList","查询发货单商品数据为null");
            return null;
        }
        // Total still returnable across all matched rows, with null amounts taken as zero. The
        // request is rejected below if this is less than refNum.
        BigDecimal reduce = queryResutl.getList().stream().map(
                goodsDomain -> {
                    return (goodsDomain.getGoodsCamount()== null ? BigDecimal.ZERO   :goodsDomain.getGoodsCamount())
                            .subtract( goodsDomain.getContractGoodsRefnum()==null?BigDecimal.ZERO:goodsDomain.getContractGoodsRefnum());
                }
        ).reduce(BigDecimal.ZERO, BigDecimal::add);


        // compareTo returns -1 only when reduce < refNum, so an exactly equal total passes.
        if (reduce.compareTo(new BigDecimal(refNum)) ==-1){
            logger.error(SYS_CODE + ".querySgSendGoodsGoodsList.refnum","查询发货单商品数量"+reduce+"小于退单数量"+refNum);
            return null;
        }
        List<SgSendgoodsGoodsDomain> resutlList = new ArrayList();

        for (SgSendgoodsGoodsDomain p : queryResutl.getList()) {
            BigDecimal goodsCamount = p.getGoodsCamount()==null?BigDecimal.ZERO   :p.getGoodsCamount();
            BigDecimal contractGoodsRefnum =p.getContractGoodsRefnum()==null?BigDecimal.ZERO:p.getContractGoodsRefnum();
            // Greedy allocation across shipment rows in query order. Example: refNum 5, rows with
            // 3 and 4 left: the first row takes 3 (refNum becomes 2), the second takes 2 (refNum
            // becomes -2), and the loop stops. When refNum reaches exactly 0, later rows fail the
            // refNum > 0 test, so none are added.
            int goodsCRefNum = goodsCamount.subtract( contractGoodsRefnum).intValue();
            if (goodsCRefNum > 0 && refNum > 0){
                if(refNum >= goodsCRefNum){
                    // In the returned objects, contractGoodsRefnum is overwritten to hold the
                    // quantity allocated to this row, not the cumulative returned amount.
                    p.setContractGoodsRefnum(new BigDecimal(goodsCRefNum));
                }else if(refNum < goodsCRefNum){
                    p.setContractGoodsRefnum(new BigDecimal(refNum));
                }
                refNum = refNum - goodsCRefNum;
                // Money and weight are recomputed from the allocated quantity, so each returned
                // row carries only this return's share.
                p.setContractGoodsMoney(p.getContractGoodsPrice().multiply(p.getContractGoodsRefnum()));
                p.setGoodsAhweight(p.getGoodsAhnum().multiply(p.getContractGoodsRefnum()));
                resutlList.add(p);
            }
            if (refNum < 0){
                break;
            }
        }
        return resutlList;
    }


    /**
     * 按条件map查询发货单商品（简单传参）
     * @param map   条件map
     */
    private List<SgSendgoodsGoodsDomain> querySgSendGoodsGoodsListByMap(Map<String, Object> map){
        // A null or empty map returns null, not an empty list, and no query is made.
        if (MapUtil.isEmpty(map)){
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map",JsonUtil.buildNormalBinder().toJson(map));
        }};
        QueryResult<SgSendgoodsGoodsDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
        // A missing result and an empty page both come back as null.
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
            return null;
        }
        return queryResutl.getList();
    }
}

package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractSettlDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundSettlDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {

    private String SYS_CODE = "busdata.ExOrderServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);



    /**
     * Returns "success" or an error message. This validates refund amounts and quantities against
     * the contract lines, then fills ocRefundDomain's settlement list with the VD and REB refund
     * rows. It mutates both domains in place by defaulting nulls to zero and setting rebate and
     * bill codes.
     */
    private String makeSeetlListXH(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain, Map<String, List<OcContractSettlDomain>> groupedByBalance, List<OcContractSettlDomain>  list) {
        Boolean flag = true;
        BigDecimal rebMoney = BigDecimal.ZERO; //判断退款金额是否包含返利
        Map<String, OcRefundGoodsDomain> refundGoodsMap = refundGoodsMap(ocRefundDomain.getOcRefundGoodsDomainList());  //子单

        Boolean giftFlag = false; //判断是否包含赠品
        Boolean sendNumFlag = false; //判断是否包含活动
        BigDecimal sumAremoney = BigDecimal.ZERO; //累计实付
        BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();
        BigDecimal suBMoney = BigDecimal.ZERO;

        if (ListUtil.isNotEmpty(list)) {
            suBMoney = list.get(0).getContractSettlPmoney();
        }
        BigDecimal contractPaygmoney = BigDecimal.ZERO;
        if(null==ocContractReDomain.getContractPaygmoney()){
            ocContractReDomain.setContractPaygmoney(BigDecimal.ZERO);
        }
        contractPaygmoney = ocContractReDomain.getContractPaygmoney();
        Map<String, OcContractGoodsDomain> contractGoodsMapStr = contractGoodsMap(ocContractReDomain.getGoodsList()); //子单
        BigDecimal refuddMoneyStr = BigDecimal.ZERO;
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // This relies on every refunded SKU being in the contract goods list. An unknown SKU
            // gets null here and fails on the next call.
            OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMapStr.get(ocRefundGoodsDomain.getSkuNo());
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())) {
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            //退款金额
            BigDecimal goodsMoney = ocRefundGoodsDomain.getRefundGoodsAmt();
            //减去退款后可申请金额
            BigDecimal surAplyMoney = ocContractGoodsDomain.getContractGoodsMoney().subtract((ocContractGoodsDomain.getContractGoodsAremoney()));
            if (surAplyMoney.compareTo(BigDecimal.ZERO) == -1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.saveRefund.skuNo.1", "skuNo:" + ocRefundGoodsDomain.getSkuNo() + "surAplyMoney:" + surAplyMoney);
                return "可申请金额不足";
            }
            if (surAplyMoney.compareTo(goodsMoney) != -1) {
                refuddMoneyStr = refuddMoneyStr.add(goodsMoney);
                continue;
            } else {
                logger.error(SYS_CODE + ".makeSeetlListXH.saveRefund.skuNo1.1", "skuNo:" + ocRefundGoodsDomain.getSkuNo() + "surAplyMoney:" + surAplyMoney + "goodsMoney:" + goodsMoney);
                return "可申请金额不足";
            }
        }
        for (OcContractGoodsDomain contractGoodsDomain : ocContractReDomain.getGoodsList()) {
            // This flag and sendNumFlag are set here but are not read anywhere later in this
            // method.
            if ("1".equals(contractGoodsDomain.getContractGoodsGtype()) || !EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsValueNum()) && contractGoodsDomain.getContractGoodsValueNum().compareTo(BigDecimal.ZERO) == 1) {
                giftFlag = true;
            }
            if (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsSendnum()) && contractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO) == 1) {
                sendNumFlag = true;
            }
            BigDecimal reNum = BigDecimal.ZERO;
            BigDecimal refNum = BigDecimal.ZERO;
            //获取累计实付
            if (null == contractGoodsDomain.getContractGoodsAremoney()) {
                contractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
            }
            sumAremoney = sumAremoney.add(contractGoodsDomain.getContractGoodsAremoney());
            if (EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsArefnum())) {
                contractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            // Only SKUs in this refund get a rebate share and have their requested quantity
            // counted against the refundable count; other SKUs just check what is left unrefunded.
            if (!EmptyUtil.isEmpty(refundGoodsMap.get(contractGoodsDomain.getSkuNo()))) {
                OcRefundGoodsDomain ocRefundGoodsDomain = refundGoodsMap.get(contractGoodsDomain.getSkuNo());
                refNum = ocRefundGoodsDomain.getRefundGoodsNum();             //退款数量
                // Count still refundable after this refund: purchased minus already refunded minus
                // requested now. If it is negative, the method returns "退单数量不足".
                reNum = contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum().add(refNum)); //商品可退数量
                //可以退返利金额
                if (ListUtil.isNotEmpty(groupedByBalance.get("REB")) && "yes".equals(contractGoodsDomain.getContractGoodsValue())) {
                    if (EmptyUtil.isEmpty(contractGoodsDomain.getGoodsAhnum())) {
                        logger.error(SYS_CODE + ".makeSeetlListXH.pre:skuNo:" + contractGoodsDomain.getSkuNo());
                        return "信息异常1";
                    }
                    if (EmptyUtil.isEmpty(contractGoodsDomain.getApplyRebmoney())) {
                        contractGoodsDomain.setApplyRebmoney(BigDecimal.ZERO);
                    }
                    //退款金额占比
                    BigDecimal multiply = contractGoodsDomain.getContractGoodsPrice().multiply(refNum);
                    // Ratio of the refunded amount to list price times quantity, rounded to 2
                    // places and capped at 1. Example: refunding 45 on 2 units at 30 gives 45/60 =
                    // 0.75.
                    BigDecimal discount = ocRefundGoodsDomain.getRefundGoodsAmt().divide(multiply, 2, BigDecimal.ROUND_HALF_UP);
                    if(discount.compareTo(BigDecimal.ONE)>0){
                        discount = BigDecimal.ONE;
                    }

                    //会员应付返利金额 - 商品价格 总返利
                    BigDecimal userRebMoney = contractGoodsDomain.getContractGoodsPefmoney().subtract(contractGoodsDomain.getContractGoodsMoney()).multiply(discount).setScale(4, BigDecimal.ROUND_HALF_UP);;
                    if (userRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                        logger.error(SYS_CODE + ".makeSeetlListXH.userRebMoney:userRebMoney:" + userRebMoney);
                        //单个返利
                        BigDecimal rebPrice = userRebMoney.multiply(discount).divide(contractGoodsDomain.getGoodsNum(), 4, BigDecimal.ROUND_HALF_UP);
                        //会员应得返利 - 已申请返利金额
                        BigDecimal surRebMoney = userRebMoney.subtract(contractGoodsDomain.getApplyRebmoney());
                        logger.error(SYS_CODE + ".makeSeetlListXH.surRebMoney8:rebPrice:" + rebPrice + "surRebMoney:" + surRebMoney);
                        // When the per-unit rebate rounds to zero or less but some rebate is still
                        // owed, everything that remains is returned in one go.
                        if (rebPrice.compareTo(BigDecimal.ZERO) != 1 && surRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                            //单品返利金额不大于0 ，累计返利大于0 全部退掉
                            logger.error(SYS_CODE + ".makeSeetlListXH.userRebMoney:userRebMoney:" + userRebMoney);
                            ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                            rebMoney = rebMoney.add(surRebMoney);
                        } else if (rebPrice.compareTo(BigDecimal.ZERO) == 1 && surRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                            //单品返利金额大于0 累计返利大于0 继续判断金额
                            logger.error(SYS_CODE + ".makeSeetlListXH.surRebMoney12:rebPrice:" + rebPrice + "surRebMoney:" + surRebMoney);
                            BigDecimal kRefMoney = rebPrice.multiply(refNum).setScale(2, BigDecimal.ROUND_HALF_UP);
                            // The rebate to return is the smaller of per-unit rebate times
                            // quantity and the remaining rebate. Example: 3.75 * 2 = 7.50 against
                            // 15 remaining gives 7.50.
                            if (kRefMoney.compareTo(surRebMoney) != -1) {
                                logger.error(SYS_CODE + ".makeSeetlListXH.userRebMoney1:surRebMoney:" + surRebMoney);
                                ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                rebMoney = rebMoney.add(surRebMoney);
                            } else {
                                logger.error(SYS_CODE + ".makeSeetlListXH.kRefMoney:kRefMoney:" + kRefMoney);
                                ocRefundGoodsDomain.setApplyRebmoney(kRefMoney);
                                rebMoney = rebMoney.add(kRefMoney);
                            }
                        }

                    }
                }
            } else {
                reNum = contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum());
            }
            if (reNum.compareTo(BigDecimal.ZERO) == -1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.pre:skuNo:" + contractGoodsDomain.getSkuNo() + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:" + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                return "退单数量不足";
            }
            // If any line still has units left after this refund, flag turns false. The VD refund
            // is then taken from the refunded amount, not from the whole remaining VD balance.
            if (reNum.compareTo(BigDecimal.ZERO) == 1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.pre:skuNo:" + contractGoodsDomain.getSkuNo() + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:" + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                flag = false;
            }
        }
        logger.error(SYS_CODE + ".makeSeetlListXH.surRebMoney458:rebMoney:" + rebMoney);
        // Only one DCRP settlement row is accepted. If there are more, the method aborts before
        // any refund rows are built.
        List<OcContractSettlDomain> dCrpSettlList = groupedByBalance.get("DCRP");
        if (ListUtil.isNotEmpty(dCrpSettlList)) {
            if (dCrpSettlList.size() > 1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.dCrpSettlList:", JsonUtil.buildNormalBinder().toJson(dCrpSettlList));
                return "信息异常4";
            }
        }
        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<>();
        BigDecimal finalDCrpMoney = BigDecimal.ZERO;
        BigDecimal finalVdMoney = BigDecimal.ZERO;
        BigDecimal finalCrpMoney = BigDecimal.ZERO;
        BigDecimal finalGCrpMoney = BigDecimal.ZERO;
        Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractReDomain.getGoodsList());
        BigDecimal refuddMoney = BigDecimal.ZERO;
        // This repeats the earlier amount check with a fresh map from the same goods list. It also
        // copies each goods line's contractBillcode onto its refund line.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMap.get(ocRefundGoodsDomain.getSkuNo());
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())) {
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            //退款金额
            BigDecimal goodsMoney = ocRefundGoodsDomain.getRefundGoodsAmt();
            //减去退款后可申请金额
            BigDecimal surAplyMoney = ocContractGoodsDomain.getContractGoodsMoney().subtract((ocContractGoodsDomain.getContractGoodsAremoney()));
            if (surAplyMoney.compareTo(BigDecimal.ZERO) == -1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.saveRefund.skuNo", "skuNo:" + ocRefundGoodsDomain.getSkuNo() + "surAplyMoney:" + surAplyMoney);
                return "可申请金额不足";
            }
            // The refund amount must not exceed the goods amount minus the amount already
            // refunded. Any single line over that limit fails the whole refund.
            if (surAplyMoney.compareTo(goodsMoney) != -1) {
                refuddMoney = refuddMoney.add(goodsMoney);
                ocRefundGoodsDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
                continue;
            } else {
                logger.error(SYS_CODE + ".makeSeetlListXH.saveRefund.skuNo1", "skuNo:" + ocRefundGoodsDomain.getSkuNo() + "surAplyMoney:" + surAplyMoney + "goodsMoney:" + goodsMoney);
                return "可申请金额不足";
            }
        }
        logger.error(SYS_CODE + ".makeSeetlListXHrefuddMoney===", refuddMoney);
        if (refuddMoney.compareTo(BigDecimal.ZERO) == 1) {
            // This is the last refund for the order, since no units remain. It returns the full
            // unrefunded balance of the first settlement in list (pmoney minus armoney).
            if (flag) {
                if (ListUtil.isNotEmpty(list)) {
                    finalVdMoney = list.get(0).getContractSettlPmoney().subtract(list.get(0).getContractSettlArmoney());
                } else {
                    finalVdMoney = BigDecimal.ZERO;
                }

            } else {
                finalVdMoney = refuddMoney;
                // Order amount minus accumulated paid and paid-goods money. Only the part of this
                // refund above that gap goes to VD. Example: a refund of 50 with a gap of 30 gives
                // 20.
                BigDecimal add = dataBmoney.subtract(sumAremoney.add(contractPaygmoney));
                if (add.compareTo(BigDecimal.ZERO) >= 0) {
                    //有退过货了 需要判断
                    if (refuddMoney.compareTo(add) > 0) {
                        //有余额
                        finalVdMoney = refuddMoney.subtract(add);
                    } else {
                        //余额不足 本次vd退0 暂时不做抵用
                        finalVdMoney = BigDecimal.ZERO;
                    }
                }
            }

        }
        //组装退款细单
        //把之前的抵用金额换过去
        if (finalDCrpMoney.compareTo(BigDecimal.ZERO) > 0) {
            OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalance.get("DCRP").get(0), finalDCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalVdMoney.compareTo(BigDecimal.ZERO) > 0) {
            // This assumes a "VD" group exists whenever a VD amount is due. A missing group would
            // throw here.
            OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalance.get("VD").get(0), finalVdMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalCrpMoney.compareTo(BigDecimal.ZERO) > 0) {
            OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalance.get("CRP").get(0), finalCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalGCrpMoney.compareTo(BigDecimal.ZERO) > 0) {
            OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalance.get("GCRP").get(0), finalGCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }

        //把退的返利换过去
        if (rebMoney.compareTo(BigDecimal.ZERO) == 1) {
            OcContractSettlDomain settlDomain = groupedByBalance.get("REB").get(0);
            OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
            logger.info(".makeSeetlListXHrefundRebMoney====", rebMoney);
            if (EmptyUtil.isEmpty(settlDomain.getContractSettlArmoney())) {
                settlDomain.setContractSettlArmoney(BigDecimal.ZERO);
            }
            BigDecimal remRebMoney = settlDomain.getContractSettlPmoney().subtract(settlDomain.getContractSettlArmoney());
            // The total rebate returned must fit within the REB row's unrefunded balance, checked
            // against the first REB row only.
            if (remRebMoney.compareTo(rebMoney) == -1) {
                //退款金额大于,已付返利金额
                logger.error(SYS_CODE + ".makeSeetlListXH.remRebMoney1:", "remRebMoney:" + remRebMoney + "rebMoney:" + rebMoney);
                return "退款金额错误2";
            }
            // If the copy fails, it is only printed, and the row is still added with whatever
            // fields it holds.
            try {
                BeanUtils.copyAllPropertysNotNull(ocRefundSettlDomain, settlDomain);
                ocRefundSettlDomain.setContractSettlPmoney(rebMoney);
                ocRefundSettlDomain.setContractSettlGmoney(rebMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ocRefundSettlDomainList.add(ocRefundSettlDomain);
        }
        //交换主单号与子单号
        String contractBbillcode = ocRefundDomain.getContractBbillcode();
        ocRefundDomain.setContractBbillcode(ocRefundDomain.getContractBillcode());
        ocRefundDomain.setContractBillcode(contractBbillcode);
        ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);

        return "success";
    }



    private boolean isFeatureMatch(OcContractGoodsDomain goods, OcRefundGoodsDomain refundGoods) {
        return StringUtils.equals(goods.getContractGoodsGtype(), refundGoods.getContractGoodsGtype())
                && StringUtils.equals(goods.getSkuNo(), refundGoods.getSkuNo())
                && StringUtils.equals(goods.getGoodsSpec5(), refundGoods.getGoodsSpec5());
    }



    /**
     * 复制结算单并设置退款金额
     */
    private OcRefundSettlDomain createRefundSettlDomain(OcContractSettlDomain settlDomain, BigDecimal refundMoney) {
        // If the copy throws, the exception is only printed. A partly filled object is returned,
        // not null, because it is created before the copy.
        OcRefundSettlDomain ocRefundSettlDo = null;
        try {
            ocRefundSettlDo = new OcRefundSettlDomain();
            BeanUtils.copyAllPropertysNotNull(ocRefundSettlDo, settlDomain);
            ocRefundSettlDo.setContractSettlPmoney(refundMoney);
            ocRefundSettlDo.setContractSettlGmoney(refundMoney);
            // Opno is taken from the source's getContractSettlOpno1, not from the copied opno
            // field.
            ocRefundSettlDo.setContractSettlOpno(settlDomain.getContractSettlOpno1());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ocRefundSettlDo;
    }




    /**
     * Returns "商品为空" when any refund SKU has no contract line; otherwise it defaults null counts
     * and amounts to zero on both sides.
     */
    private String makeRefundGoodsList(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain) {
        Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractReDomain.getGoodsList());
        for (OcRefundGoodsDomain refundGoodsList : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoods = contractGoodsMap.get(refundGoodsList.getSkuNo());
            if (null == ocContractGoods) {
                logger.error(SYS_CODE + ".makeRefundGoodsList.skuNo", refundGoodsList.getSkuNo());
                return "商品为空";
            }

            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getContractGoodsAremoney()) {
                ocContractGoods.setContractGoodsAremoney(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getGoodsCamount()) {
                ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getGoodsCamount()) {
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
        }
        return "success";
    }





    /**
     * Keyed by SKU number, so a later line with the same SKU replaces an earlier one. It returns
     * null, not an empty map, when the list is empty, so callers that call get on the result then
     * throw. Null counts and money fields are set to zero on the passed-in objects.
     */
    public Map<String, OcContractGoodsDomain> contractGoodsMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {

            if (null == ocContractGoodsDomain.getContractGoodsRefnum()) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }

            if (null == ocContractGoodsDomain.getContractGoodsArefnum()) {
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()) {
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsAremoney()) {
                ocContractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
            }

            map.put(ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
        }
        return map;
    }

}

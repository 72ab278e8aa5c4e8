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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {
    private String SYS_CODE = "busdata.ExOrderServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * Validates a refund request against its contract and splits the refund money over the
     * contract's settlement lines. Returns "success" or an error message; on success it sets the
     * refund's settlement list and swaps its contract bill codes. The goods lists and settlement
     * entries it reads are also changed in place when null amounts are set to zero.
     */
    private String makeSeetlListFC(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain, Map<String, List<OcContractSettlDomain>> groupedByBalance, List<OcContractSettlDomain> list) {
        // The "REB" lookup below reads this map, so null is replaced with an empty map. That keeps
        // the lookup safe, but then no rebate is ever refunded.
        if (null == groupedByBalance){
            groupedByBalance=new HashMap<>();
        }
        // This map stays null when list is empty. Only the non-empty branch reads it, and the else
        // branch returns "支付信息异常".
        Map<String, List<OcContractSettlDomain>> groupedByBalanceList = null;
        if (ListUtil.isNotEmpty(list)) {
            groupedByBalanceList = list.stream().collect(
                    Collectors.groupingBy(OcContractSettlDomain::getContractSettlBlance));

            // Both maps are keyed by SKU number. A refund line whose SKU is not on the contract
            // gives a null entry here, and the next field access throws.
            Map<String, OcContractGoodsDomain> contractGoodsMapStr = this.contractGoodsMap(ocContractReDomain.getGoodsList());
            BigDecimal refuddMoneyStr = BigDecimal.ZERO;
            // 申请是否小于可申请金额
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMapStr.get(ocRefundGoodsDomain.getSkuNo());
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())){//避免数据错误没有值时设置0
                    ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
                }
                BigDecimal goodsMoney = ocRefundGoodsDomain.getRefundGoodsAmt();
                BigDecimal surAplyMoney = ocContractGoodsDomain.getContractGoodsMoney()
                        .subtract(ocContractGoodsDomain.getContractGoodsAremoney());
                // A negative remainder means more money has already been refunded on this SKU than
                // it was sold for. The request is rejected before any money is added.
                if (surAplyMoney.compareTo(BigDecimal.ZERO) == -1) {
                    logger.error(SYS_CODE + ".makeSeetlListFC.saveRefund.skuNo.1",
                            "skuNo:" + ocRefundGoodsDomain.getSkuNo() +  "surAplyMoney:" + surAplyMoney);
                    return "可申请金额不足";
                }

                // The line is accepted when the requested amount is less than or equal to the
                // remainder. For example, contract money 100 with 30 already refunded leaves 70,
                // so a request of 70 passes and 70.01 fails.
                if (surAplyMoney.compareTo(goodsMoney) != -1) {
                    refuddMoneyStr = refuddMoneyStr.add(goodsMoney);

                } else {
                    logger.error(SYS_CODE + ".makeSeetlListFC.saveRefund.skuNo1.1",
                            "skuNo:" + ocRefundGoodsDomain.getSkuNo() +  "surAplyMoney:" + surAplyMoney + "goodsMoney:"
                                    + goodsMoney);
                    return "可申请金额不足";
                }
            }
            // 退金额处理
            Boolean flag = true;
            BigDecimal rebMoney = BigDecimal.ZERO;// 返利金额
            Map<String, OcRefundGoodsDomain> refundGoodsMap = this.refundGoodsMap(ocRefundDomain.getOcRefundGoodsDomainList());
            Boolean giftFlag = false;// 赠品标识
            Boolean sendNumFlag = false;// 按数量赠送标识
            BigDecimal sumAremoney = BigDecimal.ZERO;
            BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();//订单实付金额

            BigDecimal suBMoney = BigDecimal.ZERO;
            if (ListUtil.isNotEmpty(list)){
                // The first settlement line's paid amount is read here, but nothing later uses
                // suBMoney.
                suBMoney = list.get(0).getContractSettlPmoney();
            }
            BigDecimal contractPaygmoney = BigDecimal.ZERO;//已退现金金额
            if (null == ocContractReDomain.getContractPaygmoney()){
                ocContractReDomain.setContractPaygmoney(BigDecimal.ZERO);
            }
            contractPaygmoney = ocContractReDomain.getContractPaygmoney();

            // This pass looks at every contract line, not only the refunded SKUs. Any line with
            // units still left clears flag.
            for (OcContractGoodsDomain contractGoodsDomain : ocContractReDomain.getGoodsList()) {
                // Gift-type lines, or lines with a positive value number, set giftFlag. Neither
                // giftFlag nor sendNumFlag is read later in this method.
                if ("1".equals(contractGoodsDomain.getContractGoodsGtype())
                        || (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsValueNum()) && contractGoodsDomain.getContractGoodsValueNum().compareTo(BigDecimal.ZERO) == 1)) {
                    giftFlag = true;
                }
                if (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsSendnum()) && contractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO) == 1) {
                    sendNumFlag = true;
                }
                BigDecimal reNum = BigDecimal.ZERO;
                BigDecimal refNum = BigDecimal.ZERO;
                if (null == contractGoodsDomain.getContractGoodsAremoney()){
                    contractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
                }
                sumAremoney = sumAremoney.add(contractGoodsDomain.getContractGoodsAremoney());
                if (EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsArefnum())){
                    contractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
                }
                if (!EmptyUtil.isEmpty(refundGoodsMap.get(contractGoodsDomain.getSkuNo()))) {
                    OcRefundGoodsDomain ocRefundGoodsDomain = refundGoodsMap.get(contractGoodsDomain.getSkuNo());
                    refNum = ocRefundGoodsDomain.getRefundGoodsNum();
                    // Units left after this refund are the contract count minus units already
                    // refunded minus units now requested. For example, 10 minus 3 minus 2 leaves
                    // 5.
                    reNum = contractGoodsDomain.getGoodsCamount().subtract(
                            contractGoodsDomain.getContractGoodsArefnum().add(refNum));
                    // A rebate share is worked out only when the order has an "REB" settlement and
                    // the line's value flag is "yes".
                    if (ListUtil.isNotEmpty(groupedByBalance.get("REB"))&&"yes".equals(contractGoodsDomain.getContractGoodsValue())){//如果有返利金额要校验返利

                        if(EmptyUtil.isEmpty(contractGoodsDomain.getGoodsAhnum())){
                            logger.error(SYS_CODE + ".makeSeetlListFC.pre:skuNo:" + contractGoodsDomain.getSkuNo());
                            return "信息异常1";
                        }else {

                            if (EmptyUtil.isEmpty(contractGoodsDomain.getApplyRebmoney())) {
                                contractGoodsDomain.setApplyRebmoney(BigDecimal.ZERO);
                            }
                            BigDecimal multiply = contractGoodsDomain.getContractGoodsPrice().multiply(refNum);
                            //折扣比例
                            BigDecimal discount = ocRefundGoodsDomain.getRefundGoodsAmt().divide(multiply, 2, BigDecimal.ROUND_HALF_UP);
                            if (discount.compareTo(BigDecimal.ONE) > 0) {
                                discount = BigDecimal.ONE;
                            }
                            // The rebate used on this line is the gap between contract goods
                            // pefmoney and goods money, scaled by the discount. For example, (120
                            // − 100) × 0.50 gives 10.0000.
                            BigDecimal userRebMoney = contractGoodsDomain.getContractGoodsPefmoney().subtract(contractGoodsDomain.getContractGoodsMoney()).multiply(discount).setScale(4, BigDecimal.ROUND_HALF_UP);
                            if (userRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                                //使用后剩余返利金额
                                logger.error(SYS_CODE + ".makeSeetlListFC.userRebMoney:userRebMoney:" + userRebMoney
                                        + "discount" + discount);
                                // The discount is applied a second time here, and the result is
                                // divided by goods count. A goods count of zero throws.
                                BigDecimal rebPrice = userRebMoney.multiply(discount).divide(contractGoodsDomain.getGoodsNum(), 4, BigDecimal.ROUND_HALF_UP);
                                // The rebate still refundable on this line is the used rebate
                                // minus the rebate already applied for.
                                BigDecimal surRebMoney = userRebMoney.subtract(contractGoodsDomain.getApplyRebmoney());
                                logger.error(SYS_CODE + ".makeSeetlListFC.surRebMoney8:rebPrice:" + rebPrice
                                        + "surRebMoney:" + surRebMoney);
                                // When there is no positive per-unit rebate, the whole remaining
                                // rebate goes to this refund line.
                                if (rebPrice.compareTo(BigDecimal.ZERO) != 1 && surRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                                    logger.error(SYS_CODE + ".makeSeetlListFC.userRebMoney:userRebMoney:" + userRebMoney);
                                    ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                    //计算应退返利总额
                                    rebMoney = rebMoney.add(surRebMoney);
                                } else if (rebPrice.compareTo(BigDecimal.ZERO) == 1 && surRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                                    logger.error(SYS_CODE + ".makeSeetlListFC.surRebMoney12:rebPrice:" + rebPrice
                                            + "surRebMoney:" + surRebMoney);
                                    BigDecimal kRefMoney = rebPrice.multiply(refNum).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    // The per-unit rebate times the quantity is capped by the
                                    // remaining rebate. For example, 4.0000 × 3 = 12.00 against a
                                    // remaining 10 gives 10.
                                    if (kRefMoney.compareTo(surRebMoney) != -1) {
                                        logger.error(SYS_CODE + ".makeSeetlListFC.userRebMoney1:surRebMoney:" + surRebMoney);
                                        ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                        //计算应退返利总额
                                        rebMoney = rebMoney.add(surRebMoney);
                                    } else {
                                        logger.error(SYS_CODE + ".makeSeetlListFC.kRefMoney:kRefMoney:" + kRefMoney);
                                        ocRefundGoodsDomain.setApplyRebmoney(kRefMoney);
                                        //计算应退返利总额
                                        rebMoney = rebMoney.add(kRefMoney);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    reNum = contractGoodsDomain.getGoodsCamount()
                            .subtract(contractGoodsDomain.getContractGoodsArefnum());
                }

                // A negative count means more units are requested than are left, so the request is
                // rejected. This check runs after the rebate for the line has already been added
                // to rebMoney.
                if (reNum.compareTo(BigDecimal.ZERO) == -1) {
                    logger.error(SYS_CODE + ".makeSeetlListFC.pre:skuNo:" + contractGoodsDomain.getSkuNo()
                            + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:"
                            + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                    return "退单数量不足";
                }

                if (reNum.compareTo(BigDecimal.ZERO) == 1) {
                    logger.error(SYS_CODE + ".makeSeetlListFC.pre:skuNo:" + contractGoodsDomain.getSkuNo()
                            + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:"
                            + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                    flag = false;
                }
            }
            logger.error(SYS_CODE + ".makeSeetlListFC.surRebMoney458:rebMoney:" + rebMoney);

            // The "DCRP" group is taken from groupedByBalance. The money split later uses "FCDCRP"
            // from list.
            List<OcContractSettlDomain> dCrpSettlList = groupedByBalance.get("DCRP");
            // More than one "DCRP" settlement entry is treated as inconsistent data.
            if (ListUtil.isNotEmpty(dCrpSettlList)&&dCrpSettlList.size()>1){
                logger.error(SYS_CODE + ".makeSeetlListFC.dCrpSettlList:",
                        JsonUtil.buildNormalBinder().toJson(dCrpSettlList));
                return "信息异常4";
            }
            List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<>();
            //退款金额拆分
            BigDecimal finalDCrpMoney = BigDecimal.ZERO;
            BigDecimal finalVdMoney = BigDecimal.ZERO;
            BigDecimal finalCrpMoney = BigDecimal.ZERO;
            BigDecimal finalGCrpMoney = BigDecimal.ZERO;
            Map<String, OcContractGoodsDomain> contractGoodsMap = this.contractGoodsMap(ocContractReDomain.getGoodsList());
            // 申请是否小于可申请金额
            BigDecimal refuddMoney = BigDecimal.ZERO;//退款金额
            // The per-SKU checks repeat the first loop over the same data. This pass also adds up
            // the refund total and copies each contract line's bill code onto its refund line.
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMap.get(ocRefundGoodsDomain.getSkuNo());
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())){//避免数据错误没有值时设置0
                    ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
                }
                BigDecimal goodsMoney = ocRefundGoodsDomain.getRefundGoodsAmt();
                BigDecimal surAplyMoney = ocContractGoodsDomain.getContractGoodsMoney()
                        .subtract(ocContractGoodsDomain.getContractGoodsAremoney());
                if (surAplyMoney.compareTo(BigDecimal.ZERO) == -1) {
                    logger.error(SYS_CODE + ".makeSeetlListFC.saveRefund.skuNo",
                            "skuNo:" + ocRefundGoodsDomain.getSkuNo() +  "surAplyMoney:" + surAplyMoney);
                    return "可申请金额不足";
                }

                if (surAplyMoney.compareTo(goodsMoney) != -1) {
                    refuddMoney = refuddMoney.add(goodsMoney);
                    ocRefundGoodsDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
                } else {
                    logger.error(SYS_CODE + ".makeSeetlListFC.saveRefund.skuNo1",
                            "skuNo:" + ocRefundGoodsDomain.getSkuNo() +  "surAplyMoney:" + surAplyMoney + "goodsMoney:"
                                    + goodsMoney);
                    return "可申请金额不足";
                }
            }
            logger.error(SYS_CODE + ".makeSeetlListXHrefuddMoney===", refuddMoney);
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal dcrp = BigDecimal.ZERO;
            BigDecimal gcrp = BigDecimal.ZERO;
            BigDecimal crp = BigDecimal.ZERO;
            BigDecimal vd = BigDecimal.ZERO;


            // Only the first entry of each balance type is used. sum is the total paid across the
            // four types and is the divisor in the proportional split.
            if (null != groupedByBalanceList.get("FCDCRP"))
                dcrp = groupedByBalanceList.get("FCDCRP").get(0).getContractSettlGmoney();
            if (null != groupedByBalanceList.get("GCRP"))
                gcrp = groupedByBalanceList.get("GCRP").get(0).getContractSettlGmoney();
            if (null != groupedByBalanceList.get("CRP"))
                crp = groupedByBalanceList.get("CRP").get(0).getContractSettlGmoney();
            if (null != groupedByBalanceList.get("VD"))
                vd = groupedByBalanceList.get("VD").get(0).getContractSettlGmoney();
            sum = dcrp.add(gcrp).add(crp).add(vd);
            // When the refund total is zero, every final amount stays zero and no cash settlement
            // line is built.
            if (refuddMoney.compareTo(BigDecimal.ZERO)==1) {
                if (flag) {
                    //全部退完时退各付款方式的剩余金额
                        if (null != groupedByBalanceList.get("FCDCRP"))
                            finalDCrpMoney = groupedByBalanceList.get("FCDCRP").get(0).getContractSettlPmoney().subtract(groupedByBalanceList.get("FCDCRP").get(0).getContractSettlArmoney());
                        if (null != groupedByBalanceList.get("GCRP"))
                            finalGCrpMoney = groupedByBalanceList.get("GCRP").get(0).getContractSettlPmoney().subtract(groupedByBalanceList.get("GCRP").get(0).getContractSettlArmoney());
                        if (null != groupedByBalanceList.get("CRP"))
                            finalCrpMoney = groupedByBalanceList.get("CRP").get(0).getContractSettlPmoney().subtract(groupedByBalanceList.get("CRP").get(0).getContractSettlArmoney());
                        if (null != groupedByBalanceList.get("VD"))
                            finalVdMoney = groupedByBalanceList.get("VD").get(0).getContractSettlPmoney().subtract(groupedByBalanceList.get("VD").get(0).getContractSettlArmoney());

                } else {
                        // sub is the order's paid amount minus what has already been refunded as
                        // goods money and as cash.
                        BigDecimal sub = dataBmoney.subtract(sumAremoney.add(contractPaygmoney));//差额
                        if (ListUtil.isNotEmpty(list)) {
                            int size = list.size();
                            Map<String, BigDecimal> allocatedAmounts = new HashMap<>();
                            BigDecimal allocatedSum = BigDecimal.ZERO;

                            // The refund is split in proportion to each settlement line's money
                            // over sum, rounded to 2 places. The last line takes the remainder, so
                            // the shares add up exactly. For example, 100 over shares 1:2 gives
                            // 33.33 and then 66.67. A sum of zero throws.
                            for (int i = 0; i < size; i++) {
                                OcContractSettlDomain item = list.get(i);

                                if (i == size - 1) {
                                    // Last element: assign the remaining amount to avoid rounding issues
                                    BigDecimal tailDifference = refuddMoney.subtract(allocatedSum);
                                    // The results are keyed by balance type. A type that appears
                                    // twice in list overwrites the earlier value.
                                    allocatedAmounts.put(item.getContractSettlBlance(), tailDifference);
                                } else {
                                    // Calculate proportional amount and round to 2 decimal places
                                    BigDecimal amount = refuddMoney.multiply(item.getContractSettlGmoney())
                                            .divide(sum, 2, BigDecimal.ROUND_HALF_UP);

                                    allocatedAmounts.put(item.getContractSettlBlance(), amount);
                                    allocatedSum = allocatedSum.add(amount);
                                }
                            }
                            finalDCrpMoney = allocatedAmounts.getOrDefault("FCDCRP", BigDecimal.ZERO);
                            finalVdMoney = allocatedAmounts.getOrDefault("VD", BigDecimal.ZERO);
                            finalCrpMoney = allocatedAmounts.getOrDefault("CRP", BigDecimal.ZERO);
                            finalGCrpMoney = allocatedAmounts.getOrDefault("GCRP", BigDecimal.ZERO);

                        }

                    // If the gap is zero or more, this block replaces the split above. A refund no
                    // larger than the gap refunds nothing to the other methods; a larger one
                    // splits only the amount over the gap. When the gap is negative, the first
                    // split stands.
                    if (sub.compareTo(BigDecimal.ZERO) >= 0) {
                        if (refuddMoney.compareTo(sub) > 0) {
                            //计算出现金使用后剩余将剩余金额拆分给各自的其他付款方式
                            BigDecimal subtract = refuddMoney.subtract(sub);
                            if (ListUtil.isNotEmpty(list)) {
                                int size = list.size();
                                Map<String, BigDecimal> allocatedAmounts = new HashMap<>();
                                BigDecimal allocatedSum = BigDecimal.ZERO;

                                for (int i = 0; i < size; i++) {
                                    OcContractSettlDomain item = list.get(i);

                                    if (i == size - 1) {
                                        // Last element: assign the remaining amount to avoid rounding issues
                                        BigDecimal tailDifference = subtract.subtract(allocatedSum);
                                        allocatedAmounts.put(item.getContractSettlBlance(), tailDifference);
                                    } else {
                                        // Calculate proportional amount and round to 2 decimal places
                                        BigDecimal amount = subtract.multiply(item.getContractSettlGmoney())
                                                .divide(sum, 2, BigDecimal.ROUND_HALF_UP);

                                        allocatedAmounts.put(item.getContractSettlBlance(), amount);
                                        allocatedSum = allocatedSum.add(amount);
                                    }
                                }
                                finalDCrpMoney = allocatedAmounts.getOrDefault("FCDCRP", BigDecimal.ZERO);
                                finalVdMoney = allocatedAmounts.getOrDefault("VD", BigDecimal.ZERO);
                                finalCrpMoney = allocatedAmounts.getOrDefault("CRP", BigDecimal.ZERO);
                                finalGCrpMoney = allocatedAmounts.getOrDefault("GCRP", BigDecimal.ZERO);

                            }
                        } else {
                            finalVdMoney = BigDecimal.ZERO;
                            finalDCrpMoney = BigDecimal.ZERO;
                            finalCrpMoney = BigDecimal.ZERO;
                            finalGCrpMoney = BigDecimal.ZERO;

                        }
                    }
                }
            }

            //退款记录生成
            if (finalDCrpMoney.compareTo(BigDecimal.ZERO)>0){
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalanceList.get("FCDCRP").get(0), finalDCrpMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (finalVdMoney.compareTo(BigDecimal.ZERO)>0){
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalanceList.get("VD").get(0), finalVdMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (finalCrpMoney.compareTo(BigDecimal.ZERO)>0){
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalanceList.get("CRP").get(0), finalCrpMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (finalGCrpMoney.compareTo(BigDecimal.ZERO)>0){
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalanceList.get("GCRP").get(0), finalGCrpMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (rebMoney.compareTo(BigDecimal.ZERO)==1){
                // Because rebMoney is positive, the rebate branch above ran, so the "REB" group
                // exists.
                OcContractSettlDomain settlDomain = groupedByBalance.get("REB").get(0);
                OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                logger.info(".makeSeetlListFCrefundRebMoney====",rebMoney);
                if (EmptyUtil.isEmpty(settlDomain.getContractSettlArmoney())){
                    settlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                }
                BigDecimal remRebMoney = settlDomain.getContractSettlPmoney().subtract(settlDomain.getContractSettlArmoney());
                // The rebate refund may not be more than what is still unreturned on the "REB"
                // settlement.
                if (remRebMoney.compareTo(rebMoney) == -1){
                    logger.error(SYS_CODE+".makeSeetlListFC.remRebMoney1:","remRebMoney:"+remRebMoney+"rebMoney:"+rebMoney);
                    return "退款金额错误2";
                }
                try{
                    // If the copy fails, the exception is printed and the line is still added,
                    // possibly only partly filled.
                    BeanUtils.copyAllPropertysNotNull(ocRefundSettlDomain, settlDomain);
                    ocRefundSettlDomain.setContractSettlPmoney(rebMoney);
                    ocRefundSettlDomain.setContractSettlGmoney(rebMoney);
                }catch (Exception e){
                    e.printStackTrace();
                }
                ocRefundSettlDomainList.add(ocRefundSettlDomain);
            }
            // The bill code and the B bill code are swapped on the refund, using a temporary
            // variable.
            String contractBbillcode = ocRefundDomain.getContractBbillcode();
            ocRefundDomain.setContractBbillcode(ocRefundDomain.getContractBillcode());
            ocRefundDomain.setContractBillcode(contractBbillcode);
            ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);

        }else {
            return "支付信息异常";
        }
        return "success";
    }
}

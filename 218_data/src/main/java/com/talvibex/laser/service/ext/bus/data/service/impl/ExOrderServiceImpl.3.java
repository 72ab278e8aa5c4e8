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
import java.util.List;
import java.util.Map;

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {

    private String SYS_CODE = "busdata.ExOrderServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     *  生成退款结算列表信息，判断可申请金额是否小于零或不足。
     *  计算sku对应的返利退款金额
     *  计算分摊金额，分摊结算记录个数大于一个时异常。
     * @param ocRefundDomain 退款单
     * @param ocContractReDomain 订单
     * @param settlListMap 按结算类型分组的订单结算列表
     * @return 成功时返回 success，否则返回错误信息
     */
    private String makeSeetlList(OcRefundDomain ocRefundDomain,OcContractReDomain ocContractReDomain,Map<String, List<OcContractSettlDomain>> settlListMap){
        Boolean allFlag = true;
        //返利总金额
        BigDecimal rebMoney =BigDecimal.ZERO;
        //商品map
        Map<String,OcRefundGoodsDomain> refundGoodsMap=refundGoodsMap(ocRefundDomain.getOcRefundGoodsDomainList());
        //是否存在赠送商品
        Boolean giftFlag = false;
        //是否存在赠送个数
        Boolean sendNumFlag = false;
        Map<String, OcContractGoodsDomain> contractGoodsMapStr=contractGoodsMap(ocContractReDomain.getGoodsList());
        //判断退款金额
        BigDecimal refuddMoneyStr=BigDecimal.ZERO;
        // Every refunded SKU must be in the order's goods list, or the lookup returns null and the
        // next line throws. Each SKU is rejected when its remaining refundable money (charged
        // minus already applied) is negative or below the requested amount.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoodsDomain= contractGoodsMapStr.get(ocRefundGoodsDomain.getSkuNo());
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())){
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            //当前商品金额
            BigDecimal goodsMoney=ocRefundGoodsDomain.getRefundGoodsAmt();
            //判断是否可申请金额数量
            BigDecimal surAplyMoney =ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsAremoney());
            if (surAplyMoney.compareTo(BigDecimal.ZERO)==-1){
                logger.error(SYS_CODE+".saveRefund.skuNo.makeSeetlList","skuNo:"+ocRefundGoodsDomain.getSkuNo()+"surAplyMoney:"+surAplyMoney);
                return "可申请金额不足";
            }
            if (surAplyMoney.compareTo(goodsMoney)==-1){
                logger.error(SYS_CODE+".saveRefund.skuNo1.makeSeetlList","skuNo:"+ocRefundGoodsDomain.getSkuNo()+"surAplyMoney:"+surAplyMoney+"goodsMoney:"+goodsMoney);
                return "可申请金额不足";
            }
            refuddMoneyStr=refuddMoneyStr.add(goodsMoney);
        }
        // The gift and send flags set in this loop are not read later in this method.
        for (OcContractGoodsDomain contractGoodsDomain:ocContractReDomain.getGoodsList()){
            if ("1".equals(contractGoodsDomain.getContractGoodsGtype())||
                    (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsValueNum())&&contractGoodsDomain.getContractGoodsValueNum().compareTo(BigDecimal.ZERO)==1)){
                giftFlag=true;
            }
            if (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsSendnum())&&contractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO)==1){
                sendNumFlag=true;
            }
            BigDecimal reNum=BigDecimal.ZERO;
            BigDecimal refNum=BigDecimal.ZERO;
            if (EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsArefnum())){
                contractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            // Only SKUs being refunded get a rebate share. It needs a non-empty REB settlement and
            // the line's rebate flag set to "yes".
            if (!EmptyUtil.isEmpty(refundGoodsMap.get(contractGoodsDomain.getSkuNo()))){
                OcRefundGoodsDomain ocRefundGoodsDomain= refundGoodsMap.get(contractGoodsDomain.getSkuNo());
                refNum=ocRefundGoodsDomain.getRefundGoodsNum();
                reNum=contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum().add(refNum));
                if (ListUtil.isNotEmpty(settlListMap.get("REB"))){
                    if ("yes".equals(contractGoodsDomain.getContractGoodsValue())){
                        // A rebate line with no value in this field is treated as bad data and
                        // stops the whole refund.
                        if (EmptyUtil.isEmpty(contractGoodsDomain.getGoodsAhnum())){
                            logger.error(SYS_CODE+".makeSeetlList.pre:skuNo:"+contractGoodsDomain.getSkuNo());
                            return "信息异常1";
                        }
                        if (EmptyUtil.isEmpty(contractGoodsDomain.getApplyRebmoney())){
                            contractGoodsDomain.setApplyRebmoney(BigDecimal.ZERO);
                        }
                        BigDecimal   multiply = contractGoodsDomain.getContractGoodsPrice().multiply(refNum);
                        // Refund ratio is the refunded amount over price times refunded quantity,
                        // at 2 decimals with HALF_UP. Example: refunding 50 on 2 units at 40 gives
                        // 0.63. A zero price or zero refund quantity makes the product zero and
                        // the divide throws ArithmeticException.
                        BigDecimal discount = ocRefundGoodsDomain.getRefundGoodsAmt().divide(multiply, 2, BigDecimal.ROUND_HALF_UP);
                        // The ratio is capped at 1, so refunding more than price times quantity
                        // never returns more than the full rebate share.
                        if (discount.compareTo(BigDecimal.ONE)>0){
                            discount=BigDecimal.ONE;
                        }
                        BigDecimal userRebMoney = contractGoodsDomain.getContractGoodsPefmoney().subtract(contractGoodsDomain.getContractGoodsMoney());
                        if (userRebMoney.compareTo(BigDecimal.ZERO)==1){
                            logger.error(SYS_CODE+".makeSeetlList.userRebMoney:userRebMoney:"+userRebMoney+"discount"+discount);

                            // Rebate per unit is the rebate already given on this line (list value
                            // minus charged money) times the refund ratio, divided by the ordered
                            // quantity, kept to 4 decimals with HALF_UP. Example: 30 of rebate,
                            // ratio 0.50, 10 units gives 1.5000 per unit.
                            BigDecimal rebPrice = userRebMoney.multiply(discount).divide(contractGoodsDomain.getGoodsNum(), 4, 4);
                            BigDecimal surRebMoney = userRebMoney.subtract(contractGoodsDomain.getApplyRebmoney());
                            logger.error(SYS_CODE+".makeSeetlList.surRebMoney8:rebPrice:"+rebPrice+"surRebMoney:"+surRebMoney);

                            //单价不大于零时退回全部剩余返利
                            if (rebPrice.compareTo(BigDecimal.ZERO)!=1 && surRebMoney.compareTo(BigDecimal.ZERO)==1){
                                logger.error(SYS_CODE+".makeSeetlList.userRebMoney:userRebMoney:"+userRebMoney);
                                ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                rebMoney=rebMoney.add(surRebMoney);
                            } else if (rebPrice.compareTo(BigDecimal.ZERO)==1 && surRebMoney.compareTo(BigDecimal.ZERO)==1){
                                logger.error(SYS_CODE+".makeSeetlList.surRebMoney12:rebPrice:"+rebPrice+"surRebMoney:"+surRebMoney);
                                // Rebate for this refund is the unit rebate times the refunded
                                // quantity, rounded to 2 decimals. Example: 1.5000 times 3 gives
                                // 4.50.
                                BigDecimal kRefMoney=rebPrice.multiply(refNum).setScale(2, BigDecimal.ROUND_HALF_UP);
                                //本次退款返利金额不小于剩余返利金额时取剩余返利金额
                                if (kRefMoney.compareTo(surRebMoney)!=-1){
                                    logger.error(SYS_CODE+".makeSeetlList.userRebMoney1:surRebMoney:"+surRebMoney);
                                    ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                    rebMoney=rebMoney.add(surRebMoney);
                                }else {
                                    logger.error(SYS_CODE+".makeSeetlList.kRefMoney:kRefMoney:"+kRefMoney);
                                    ocRefundGoodsDomain.setApplyRebmoney(kRefMoney);
                                    rebMoney=rebMoney.add(kRefMoney);
                                }
                            }
                        }
                    }
                }
            }else {
                reNum=contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum());
            }
        }
        logger.error(SYS_CODE+".makeSeetlList.surRebMoney458:rebMoney:"+rebMoney);
        // More than one DCRP record is rejected, because the split below only reads the first
        // record of each type.
        List<OcContractSettlDomain> dCrpSettlList=settlListMap.get("DCRP");
        if (ListUtil.isNotEmpty(dCrpSettlList)){
            if (dCrpSettlList.size()>1){
                logger.error(SYS_CODE+".makeSeetlList.dCrpSettlList:",JsonUtil.buildNormalBinder().toJson(dCrpSettlList));
                return "信息异常4";
            }
        }
        List<OcRefundSettlDomain> ocRefundSettlDomainList =new ArrayList<>();
        //DCRP分摊金额
        BigDecimal finalDCrpMoney=BigDecimal.ZERO;
        //VD分摊金额
        BigDecimal finalVdMoney=BigDecimal.ZERO;
        //CRP分摊金额
        BigDecimal finalCrpMoney=BigDecimal.ZERO;
        //GCRP分摊金额
        BigDecimal finalGCrpMoney=BigDecimal.ZERO;
        Map<String, OcContractGoodsDomain> contractGoodsMap=contractGoodsMap(ocContractReDomain.getGoodsList());
        //判断退款金额
        BigDecimal refuddMoney=BigDecimal.ZERO;
        // Same money check as the first loop, repeated on a freshly built map. This pass also
        // copies each line's order bill code onto the refund goods.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoodsDomain= contractGoodsMap.get(ocRefundGoodsDomain.getSkuNo());
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())){
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            //当前商品金额
            BigDecimal goodsMoney=ocRefundGoodsDomain.getRefundGoodsAmt();
            //判断是否可申请金额数量
            BigDecimal surAplyMoney =ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsAremoney());
            if (surAplyMoney.compareTo(BigDecimal.ZERO)==-1){
                logger.error(SYS_CODE+".saveRefund.skuNo","skuNo:"+ocRefundGoodsDomain.getSkuNo()+"surAplyMoney:"+surAplyMoney);
                return "可申请金额不足";
            }
            if (surAplyMoney.compareTo(goodsMoney)==-1){
                logger.error(SYS_CODE+".saveRefund.skuNo1","skuNo:"+ocRefundGoodsDomain.getSkuNo()+"surAplyMoney:"+surAplyMoney+"goodsMoney:"+goodsMoney);
                return "可申请金额不足";
            }
            refuddMoney=refuddMoney.add(goodsMoney);
            ocRefundGoodsDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
        }
        logger.error(SYS_CODE+"refuddMoney===",refuddMoney);
        // A zero total refund creates no money settlement records, although a rebate record may
        // still be added below.
        if (refuddMoney.compareTo(BigDecimal.ZERO)==1){
            //按DCRP/CRP/GCRP与VD的支付金额比例分摊退款金额，分摊金额大于退款总金额时取退款总金额
            if (ListUtil.isNotEmpty(dCrpSettlList)){
                OcContractSettlDomain dCrpSettl=dCrpSettlList.get(0);
                BigDecimal dCrpPMoney=dCrpSettl.getContractSettlPmoney();
                List<OcContractSettlDomain> vdSettlList=settlListMap.get("VD");
                if (ListUtil.isEmpty(vdSettlList)){
                    finalDCrpMoney=refuddMoney;
                }else {
                    OcContractSettlDomain vdSettl=vdSettlList.get(0);
                    BigDecimal vdPMoney=vdSettl.getContractSettlPmoney();
                    BigDecimal allMoney = vdPMoney.add(dCrpPMoney);
                    // Refund is split in proportion to the paid money of the DCRP and VD records,
                    // and VD takes the rest so the two parts add up to the full refund. Example:
                    // refund 100, DCRP paid 30, VD paid 70 gives DCRP 30.00 and VD 70.00. If both
                    // paid amounts add to zero the divide throws.
                    BigDecimal skuDiscount=refuddMoney.multiply(dCrpPMoney).divide(allMoney, 2, BigDecimal.ROUND_HALF_UP);
                    if (skuDiscount.compareTo(refuddMoney)==1){
                        skuDiscount=refuddMoney;
                    }
                    finalDCrpMoney=skuDiscount;
                    finalVdMoney=refuddMoney.subtract(skuDiscount);
                }
            }else if (ListUtil.isNotEmpty(settlListMap.get("CRP"))){
                OcContractSettlDomain crpSettl=settlListMap.get("CRP").get(0);
                BigDecimal crpPMoney=crpSettl.getContractSettlPmoney();
                List<OcContractSettlDomain> vdSettlList=settlListMap.get("VD");
                if (ListUtil.isEmpty(vdSettlList)){
                    finalCrpMoney=refuddMoney;
                }else {
                    OcContractSettlDomain vdSettl=vdSettlList.get(0);
                    BigDecimal vdPMoney=vdSettl.getContractSettlPmoney();
                    BigDecimal allMoney = vdPMoney.add(crpPMoney);
                    // Same proportional split as for DCRP, using the CRP paid money against VD.
                    BigDecimal skuDiscount=refuddMoney.multiply(crpPMoney).divide(allMoney, 2, BigDecimal.ROUND_HALF_UP);
                    if (skuDiscount.compareTo(refuddMoney)==1){
                        skuDiscount=refuddMoney;
                    }
                    finalCrpMoney=skuDiscount;
                    finalVdMoney=refuddMoney.subtract(skuDiscount);
                }
            }else if (ListUtil.isNotEmpty(settlListMap.get("GCRP"))){
                OcContractSettlDomain gCrpSettl=settlListMap.get("GCRP").get(0);
                BigDecimal gCrpPMoney=gCrpSettl.getContractSettlPmoney();
                List<OcContractSettlDomain> vdSettlList=settlListMap.get("VD");
                if (ListUtil.isEmpty(vdSettlList)){
                    finalGCrpMoney=refuddMoney;
                }else {
                    OcContractSettlDomain vdSettl=vdSettlList.get(0);
                    BigDecimal vdPMoney=vdSettl.getContractSettlPmoney();
                    BigDecimal allMoney = vdPMoney.add(gCrpPMoney);
                    // Same proportional split as for DCRP, using the GCRP paid money against VD.
                    BigDecimal skuDiscount=refuddMoney.multiply(gCrpPMoney).divide(allMoney, 2, BigDecimal.ROUND_HALF_UP);
                    if (skuDiscount.compareTo(refuddMoney)==1){
                        skuDiscount=refuddMoney;
                    }
                    finalGCrpMoney=skuDiscount;
                    finalVdMoney=refuddMoney.subtract(skuDiscount);
                }
            }else {
                List<OcContractSettlDomain> vdSettlList=settlListMap.get("VD");
                List<OcContractSettlDomain> crpSettlList=settlListMap.get("CRP");
                List<OcContractSettlDomain> gCrpSettlList=settlListMap.get("GCRP");
                if (ListUtil.isNotEmpty(vdSettlList)){
                    finalVdMoney=refuddMoney;
                }else if (ListUtil.isNotEmpty(crpSettlList)){
                    finalCrpMoney=refuddMoney;
                }else if (ListUtil.isNotEmpty(gCrpSettlList)){
                    finalGCrpMoney=refuddMoney;
                }
            }
        }
        if (finalDCrpMoney.compareTo(BigDecimal.ZERO)>0){
            OcRefundSettlDomain ocRefundSettlDo=createRefundSettlDomain(settlListMap.get("DCRP").get(0),finalDCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalVdMoney.compareTo(BigDecimal.ZERO)>0){
            OcRefundSettlDomain ocRefundSettlDo=createRefundSettlDomain(settlListMap.get("VD").get(0),finalVdMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalCrpMoney.compareTo(BigDecimal.ZERO)>0){
            OcRefundSettlDomain ocRefundSettlDo=createRefundSettlDomain(settlListMap.get("CRP").get(0),finalCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalGCrpMoney.compareTo(BigDecimal.ZERO)>0){
            OcRefundSettlDomain ocRefundSettlDo=createRefundSettlDomain(settlListMap.get("GCRP").get(0),finalGCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        // The total rebate must fit in what is left on the REB settlement (paid minus already
        // refunded), or the refund is rejected.
        if (rebMoney.compareTo(BigDecimal.ZERO)==1) {
            OcContractSettlDomain settlDomain=settlListMap.get("REB").get(0);
            OcRefundSettlDomain ocRefundSettlDomain=new OcRefundSettlDomain();
            logger.info("refundRebMoney====",rebMoney);
            if (EmptyUtil.isEmpty(settlDomain.getContractSettlArmoney())){
                settlDomain.setContractSettlArmoney(BigDecimal.ZERO);
            }
            BigDecimal remRebMoney=settlDomain.getContractSettlPmoney().subtract(settlDomain.getContractSettlArmoney());
            if (remRebMoney.compareTo(rebMoney)==-1){
                logger.error(SYS_CODE+".makeSeetlList.remRebMoney1:","remRebMoney:"+remRebMoney+"rebMoney:"+rebMoney);
                return "退款金额错误2";
            }
            try {
                // The rebate record copies the order's REB settlement and then overrides both
                // money fields with the rebate total. A copy failure is only printed, and the
                // record is still added.
                BeanUtils.copyAllPropertysNotNull(ocRefundSettlDomain, settlDomain);
                ocRefundSettlDomain.setContractSettlPmoney(rebMoney);
                ocRefundSettlDomain.setContractSettlGmoney(rebMoney);
            }catch (Exception e){
                e.printStackTrace();
            }
            ocRefundSettlDomainList.add(ocRefundSettlDomain);
        }
        // The two bill codes on the refund are swapped, and this is done only on success. Every
        // earlier error return leaves the refund's codes and settlement list as they were.
        String contractBbillcode=ocRefundDomain.getContractBbillcode();
        ocRefundDomain.setContractBbillcode(ocRefundDomain.getContractBillcode());
        ocRefundDomain.setContractBillcode(contractBbillcode);
        ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);
        return "success";
    }
}

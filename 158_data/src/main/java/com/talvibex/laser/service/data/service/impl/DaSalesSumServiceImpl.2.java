package com.talvibex.laser.service.data.service.impl;
import com.talvibex.laser.service.data.domain.GoodsBean;
import com.talvibex.laser.service.data.domain.InvInvrate;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaSalesSumServiceImpl extends BaseServiceImpl implements DaSalesSumService {

    /**
     * 根据订单商品重新计算 优惠金额
     * @param ocContractReDomain
     */
    private void newMakePmoney(OcContractReDomain ocContractReDomain) {
        if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            return;
        }
        BigDecimal currentDiscountMoney = ocContractReDomain.getGoodsPmoney();
        if (null == currentDiscountMoney) {
            currentDiscountMoney = BigDecimal.ZERO;
        }
        BigDecimal zmoney = BigDecimal.ZERO;
        BigDecimal cmoney = BigDecimal.ZERO;
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsPro())) {  //5 代表赠品
                ocContractGoodsDomain.setGoodsPro("");
            }
            if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractGoodsDomain.setContractGoodsGtype("");
            }
            // Type-5 lines are counted as gifts even when their gtype is "3". Only lines that are
            // not type 5 can add to the type-3 sum.
            if ("5".equals(ocContractGoodsDomain.getGoodsPro())) {
                zmoney = zmoney.add(ocContractGoodsDomain.getContractGoodsInmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney()));
            }else {
                if ("3".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    cmoney = cmoney.add(ocContractGoodsDomain.getContractGoodsInmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney()));
                }
            }
        }
        // The net change is the type-3 discounts minus the type-5 discounts. For example, a type-3
        // line with inmoney 100 and money 80 adds 20, and a type-5 line with inmoney 10 and money
        // 0 takes off 10. An existing goodsPmoney of 5 then becomes 15.
        currentDiscountMoney = currentDiscountMoney.add(cmoney.subtract(zmoney));
        ocContractReDomain.setGoodsPmoney(currentDiscountMoney);
    }



    /**
     * 统计 （多订单）
     * @param ocContractReDomain 订单信息
     * @param specialGoodsListMap  特殊商品
     * @param sgGoodsListMap sg商品组，key： skuNo-warehouseCode-memberContact-memberContactQq
     * @param contractMoneyMap  计算所需信息 freightSFee【发货单运费总额】，packingSFee【发货单包装费总额】，discountMoney【优惠总额】，contractSmoney【订单原售总额】
     *                               contractTmoney【订单返利总额】, contractRmoney【订单退款总额】
     * @param ocRefundReDomainMap 订单对应发货单的退货退款数据
     */
    private void makeOrder(OcContractReDomain ocContractReDomain, Map<String, List<SgSendgoodsGoodsDomain>> specialGoodsListMap,
                           Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsListMap, Map<String, BigDecimal> contractMoneyMap,
                           Map<String, List<OcRefundReDomain>> ocRefundReDomainMap) {
        boolean refundFlag = false;
        if (MapUtil.isNotEmpty(ocRefundReDomainMap)) {
            refundFlag = true;
        }
        // This must run first. It rewrites goodsPmoney on the order, and that value is read below
        // for the discount checks and for the discountMoney total.
        newMakePmoney(ocContractReDomain);

        BigDecimal contractGoodsSmoney = BigDecimal.ZERO,giftGoodsSmoney = BigDecimal.ZERO,currentGiftGoodsSmoney = BigDecimal.ZERO;
        BigDecimal goodsPmoney = handleBigDecimal(ocContractReDomain.getGoodsPmoney());

        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = ocContractReDomain.getSgSendgoodsGoodsDomainList();
        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        List<SgSendgoodsGoodsDomain> handleOreSgGoodsList = new ArrayList<>();
        // If either list is empty, nothing is allocated and the order adds nothing to
        // contractMoneyMap. handleOreSgGoodsList then stays empty, and the method returns below.
        if(ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList) && ListUtil.isNotEmpty(goodsList)) {
            HashMap<String, BigDecimal> goodsOreMoneyMap = new HashMap<>();   //订单下 商品编号所对应的存储

            // Each contract goods code maps to its order-level ore money. A later duplicate code
            // replaces the earlier value.
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                if (null == ocContractGoodsDomain) {
                    // A null goods entry stops the whole calculation with an ApiException, before
                    // any totals are written.
                    throw new ApiException("ocContractGoodsDomain is null");
                }
                goodsOreMoneyMap.put(ocContractGoodsDomain.getContractGoodsCode(), handleBigDecimal(ocContractGoodsDomain.getContractGoodsOremoney()));
            }



            int disGoodsNum =0;  //存在优惠的商品数量
            List<SgSendgoodsGoodsDomain> giftGoodsNumList = new ArrayList<>();  //赠品列表
            HashMap<String, Integer> goodsNumMap = new HashMap<>();
            // This first pass gathers gift totals and the number of lines per code. The per-code
            // counts drive the remainder handling in the second pass.
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain: sgSendgoodsGoodsDomainList) {
                if ("1".equals(sgSendgoodsGoodsDomain.getContractGoodsGtype())) {  //1 代表赠品
                    giftGoodsNumList.add(sgSendgoodsGoodsDomain);
                    giftGoodsSmoney = giftGoodsSmoney.add(sgSendgoodsGoodsDomain.getContractGoodsInmoney());
                    currentGiftGoodsSmoney = currentGiftGoodsSmoney.add(sgSendgoodsGoodsDomain.getContractGoodsInmoney());
                }
                if(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsInmoney()).subtract(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney())).compareTo(BigDecimal.ZERO) != 0) {
                    disGoodsNum++;
                }
                if (null == goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())) {
                    goodsNumMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(),1);
                } else {
                    goodsNumMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())+1);
                }
                //当前sg 商品金额之和
                contractGoodsSmoney=contractGoodsSmoney.add(sgSendgoodsGoodsDomain.getContractGoodsMoney());
            }
            int discountFlag = 1;  //累计数量
            int giftFlag = 1;
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain: sgSendgoodsGoodsDomainList) {
                //在数据中心有一套维护的商品 goods库。这里需要获得这套商品库中的商品，以便取当前商品的扩展属性
                GoodsBean goodsBean = queryResourceGoodsInfo("plat",sgSendgoodsGoodsDomain.getSkuNo(),
                        "20021000276227","2019071800001392");
                sgSendgoodsGoodsDomain.setGoodsBean(goodsBean);

                // 根据当前商品的 区域code，获取税率
                InvInvrate invInvrate = queryInvInfo(goodsBean.getRsResourceGoods().getAreaCode(), "2019071800001392");
                BigDecimal invRate = invInvrate.getInvrateRate();
                sgSendgoodsGoodsDomain.setInvRate(invRate);

                if(null == sgSendgoodsGoodsDomain.getGoodsPro()) {  //5 代表赠品
                    sgSendgoodsGoodsDomain.setGoodsPro("");
                }

                // Type-5 lines still get a goods bean and a tax rate, but they are left out of
                // every allocation below and never reach the output lists.
                if ("5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) {  //5 代表赠品，不参与计算
                    continue;
                }


                //只有订单存在运费或包装费的时候才需要均摊   退货订单不进行均摊
                if((BigDecimal.ZERO.compareTo(handleBigDecimal(ocContractReDomain.getGoodsLogmoney())) != 0 ||
                        BigDecimal.ZERO.compareTo(StringUtils.isBlank(ocContractReDomain.getEmployeeCode())?BigDecimal.ZERO:new BigDecimal(ocContractReDomain.getEmployeeCode())) != 0) && !"1".equals(ocContractReDomain.getRefundTypeFlag())) {
                    // Lines on orders with a refund type flag of "1" are never marked for
                    // spreading.
                    sgSendgoodsGoodsDomain.setFpFlag("1");  //1 需要均摊
                }


                //实际分摊费用
                BigDecimal topnum = sgSendgoodsGoodsDomain.getGoodsTopnum(), topweight = sgSendgoodsGoodsDomain.getGoodsTopweight();
                if(null == topnum) {
                    topnum =BigDecimal.ZERO;
                }
                if(null == topweight) {
                    topweight =BigDecimal.ZERO;
                }
                // The weight is the second "-"-separated part of skuName, or the whole name if
                // there is no "-". If the text is not numeric, BigDecimal throws
                // NumberFormatException, and a null skuName throws NullPointerException.
                BigDecimal skuBweight = new BigDecimal(sgSendgoodsGoodsDomain.getSkuName().contains("-")?sgSendgoodsGoodsDomain.getSkuName().split("-")[1]:sgSendgoodsGoodsDomain.getSkuName());  //获取当前sku的规格
                BigDecimal oreMoney = BigDecimal.ZERO;
                // Ore money is only allocated for property "20" lines on orders whose class is not
                // "store", when the code has a non-zero order value and the line is not type "1".
                // Every other line gets zero.
                if ("20".equals(sgSendgoodsGoodsDomain.getGoodsProperty2()) && !"store".equals(ocContractReDomain.getGoodsClass()) &&
                        null != goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode()) && handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())).compareTo(BigDecimal.ZERO) != 0 && !"1".equals(sgSendgoodsGoodsDomain.getContractGoodsGtype())) {
                    Integer goodsNum = goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode());
                    BigDecimal currentoreMoney = handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode()));
                    if (BigDecimal.ZERO.compareTo(handleBigDecimal(ocContractReDomain.getGoodsPmoney())) != 0) {
                        // This path runs when the order has a discount. It gives
                        // inmoney*(topnum*weight - topweight)/(topnum*weight) at scale 8, rounding
                        // half up. For example, inmoney 100, topnum 2, weight 5 and topweight 1
                        // give 100*9/10 = 90. If topnum or weight is zero, the division throws
                        // ArithmeticException.
                        oreMoney = handleBigDecimal(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsInmoney()).multiply(
                                handleBigDecimal(topnum.multiply(skuBweight)).subtract(topweight)).divide(handleBigDecimal(topnum.multiply(skuBweight)),8,4));
                    } else {
                        // The counter for this code only goes down in the else branch below. Once
                        // it reaches 1, this line takes whatever is left of the code's ore money,
                        // so the shares for the code add up to the order-level value.
                        if (1 == goodsNum) {   //同编号的最后一个商品，取剩余的均摊金额
                            oreMoney = currentoreMoney;
                        } else {
                            BigDecimal cmoney = sgSendgoodsGoodsDomain.getContractGoodsMoney();

                            //多规格均摊方案
                            oreMoney = handleBigDecimal((cmoney.multiply(handleBigDecimal(topnum.multiply(skuBweight)).subtract(topweight))).divide(handleBigDecimal(topnum.multiply(skuBweight)),8,4));
                            // Take this share off the remaining ore money for the code, and count
                            // one fewer item, so the last item of the code gets the exact
                            // remainder.
                            goodsOreMoneyMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())).subtract(oreMoney));
                            goodsNumMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())-1);
                        }
                    }
                }

                sgSendgoodsGoodsDomain.setContractGoodsOremoney(oreMoney);

                //优惠后金额 (需要校验 当前商品优惠后金额与原金额的差值不为0以及当前订单优惠总金额不为0，且非赠品)
                if(!EmptyUtil.isEmpty(ocContractReDomain.getGoodsPmoney()) && ocContractReDomain.getGoodsPmoney().compareTo(BigDecimal.ZERO) != 0 && sgSendgoodsGoodsDomain.getContractGoodsInmoney().subtract(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney())).compareTo(BigDecimal.ZERO) != 0 && !"1".equals(sgSendgoodsGoodsDomain.getContractGoodsGtype())) {
                    BigDecimal skuOprice = sgSendgoodsGoodsDomain.getContractGoodsPrice();
                    if ("20".equals(sgSendgoodsGoodsDomain.getGoodsProperty2())) {
                        skuOprice = skuBweight.multiply(sgSendgoodsGoodsDomain.getContractGoodsPrice());
                    }

                    if (null == sgSendgoodsGoodsDomain.getContractGoodsMoney()) {
                        sgSendgoodsGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                    }
                    sgSendgoodsGoodsDomain.setAssessmentFee(sgSendgoodsGoodsDomain.getContractGoodsInmoney().subtract(sgSendgoodsGoodsDomain.getContractGoodsMoney()));
                    if ("20".equals(sgSendgoodsGoodsDomain.getGoodsProperty2())) {
                        Integer goodsNum = goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode());
                        // goodsNumMap is not decremented in this branch, so it reflects the counts
                        // left by the ore-money step above.
                        if (1 == goodsNum) {
                            sgSendgoodsGoodsDomain.setDiscountOreMoney(handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())));
                        } else {
                            // This uses the same formula as above, but at scale 2 with rounding
                            // away from zero. The result is taken off the code's remainder, so the
                            // last item of the code absorbs the rounding.
                            BigDecimal discountOreMoney = handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney().multiply(handleBigDecimal(topnum.multiply(skuBweight)).subtract(topweight)).divide(handleBigDecimal(topnum.multiply(skuBweight)),2, 0));
                            goodsOreMoneyMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(),handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())).subtract(handleBigDecimal(discountOreMoney)));
                            sgSendgoodsGoodsDomain.setDiscountOreMoney(discountOreMoney);

                        }
                    }else {
                        sgSendgoodsGoodsDomain.setDiscountOreMoney(BigDecimal.ZERO);
                    }
                } else {
                    sgSendgoodsGoodsDomain.setAssessmentFee(BigDecimal.ZERO);
                    sgSendgoodsGoodsDomain.setDiscountOreMoney(BigDecimal.ZERO);
                }

                // discountInMoney is the line money minus the share of ore money it carries after
                // the discount.
                sgSendgoodsGoodsDomain.setDiscountInMoney(sgSendgoodsGoodsDomain.getContractGoodsMoney().subtract(handleBigDecimal(sgSendgoodsGoodsDomain.getDiscountOreMoney())));
                if (giftGoodsNumList.size()!=0){
                    BigDecimal goodsMoney = ocContractReDomain.getGoodsMoney().subtract(handleBigDecimal(ocContractReDomain.getContractOremoney()));
                    // Lines before the counter reaches the list size get a proportional share. The
                    // line at that point gets what is left of currentGiftGoodsSmoney, so the gift
                    // shares add up to giftGoodsSmoney.
                    if(giftFlag != sgSendgoodsGoodsDomainList.size()){
                        // Each line's share of the gift total is (inmoney - oreMoney) / (order
                        // goodsMoney - contractOremoney), at scale 8, rounding half up. For
                        // example, a line share of 50 over 200 gives 0.25 of the gift total.
                        BigDecimal giftScale = sgSendgoodsGoodsDomain.getContractGoodsInmoney().subtract(oreMoney).divide(goodsMoney,8,4 );
                        BigDecimal giftDisMoney = giftGoodsSmoney.multiply(giftScale);
                        currentGiftGoodsSmoney = currentGiftGoodsSmoney.subtract(giftDisMoney);
                        sgSendgoodsGoodsDomain.setGiftGoodsDisMoney(giftDisMoney);
                        giftFlag ++;
                    }else{
                        sgSendgoodsGoodsDomain.setGiftGoodsDisMoney(currentGiftGoodsSmoney);
                    }
                }else{
                    sgSendgoodsGoodsDomain.setGiftGoodsDisMoney(BigDecimal.ZERO);
                }


                handleOreSgGoodsList.add(sgSendgoodsGoodsDomain);
            }
            // contractMoneyMap holds running totals across all orders passed in with the same map.
            // Each missing key starts from zero before this order's amounts are added, and the new
            // total is written back.
            BigDecimal freightSFee = contractMoneyMap.get("freightSFee");
            if (null == freightSFee) {
                freightSFee= BigDecimal.ZERO;
            }
            BigDecimal packingSFee = contractMoneyMap.get("packingSFee");
            if (null == packingSFee) {
                packingSFee = BigDecimal.ZERO;
            }
            BigDecimal discountMoney = contractMoneyMap.get("discountMoney");
            if (null == discountMoney) {
                discountMoney = BigDecimal.ZERO;
            }
            BigDecimal contractSmoney = contractMoneyMap.get("contractSmoney");
            if (null == contractSmoney) {
                contractSmoney = BigDecimal.ZERO;
            }
            BigDecimal contractTmoney = contractMoneyMap.get("contractTmoney");
            if (null == contractTmoney) {
                contractTmoney = BigDecimal.ZERO;
            }
            BigDecimal contractRmoney = contractMoneyMap.get("contractRmoney");
            if (null == contractRmoney) {
                contractRmoney = BigDecimal.ZERO;
            }

            freightSFee = freightSFee.add(handleBigDecimal(ocContractReDomain.getGoodsLogmoney()));
            packingSFee = packingSFee.add(StringUtils.isBlank(ocContractReDomain.getEmployeeCode())?BigDecimal.ZERO:new BigDecimal(ocContractReDomain.getEmployeeCode()));
            discountMoney = discountMoney.add(handleBigDecimal(ocContractReDomain.getGoodsPmoney()));
            contractSmoney = contractSmoney.add(handleBigDecimal(ocContractReDomain.getContractMoney()));
            contractTmoney = contractTmoney.add(handleBigDecimal(ocContractReDomain.getDataBmoney()));
            contractRmoney = contractRmoney.add(handleBigDecimal(ocContractReDomain.getRefundMoney()));
            contractMoneyMap.put("freightSFee", freightSFee);
            contractMoneyMap.put("packingSFee", packingSFee);
            contractMoneyMap.put("discountMoney", discountMoney);
            contractMoneyMap.put("contractSmoney", contractSmoney);
            contractMoneyMap.put("contractTmoney", contractTmoney);
            contractMoneyMap.put("contractRmoney", contractRmoney);
        }
        // This is reached with an empty list when there were no send-goods lines or no contract
        // goods, or when every line was type 5.
        if(ListUtil.isEmpty(handleOreSgGoodsList)) {
            return;
        }
        List<SgSendgoodsGoodsDomain> newHandleOreSgGoodsList = new ArrayList<>();
        //存在退款数据时，只保留校验通过的商品
        if (refundFlag) {
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain2: handleOreSgGoodsList) {
                if (makeRefund(sgSendgoodsGoodsDomain2, ocRefundReDomainMap)) {
                    newHandleOreSgGoodsList.add(sgSendgoodsGoodsDomain2);
                }
            }
        } else {
            newHandleOreSgGoodsList = handleOreSgGoodsList;
        }

        Map<String, List<SgSendgoodsGoodsDomain>> specimal = null;
        BigDecimal orderFreightFee = handleBigDecimal(ocContractReDomain.getGoodsLogmoney());
        BigDecimal orderPackingFee = StringUtils.isBlank(ocContractReDomain.getEmployeeCode())?BigDecimal.ZERO:new BigDecimal(ocContractReDomain.getEmployeeCode());
        // Special goods are handled only when the order itself has freight or packing, and never
        // for refund type "1". The fees used are this order's own amounts, not the running totals.
        if ((BigDecimal.ZERO.compareTo(orderFreightFee) != 0 || BigDecimal.ZERO.compareTo(orderPackingFee) != 0) && !"1".equals(ocContractReDomain.getRefundTypeFlag())) {
            //订单存在运费或包装费时，按订单的运费以及包装费处理特殊商品
            HashMap<String, BigDecimal> feeMap = new HashMap<>();
            feeMap.put("freightSFee", orderFreightFee);
            feeMap.put("packingSFee", orderPackingFee);

            specimal = handleOrderSpecialGoods(feeMap, newHandleOreSgGoodsList);
        }

        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain2: newHandleOreSgGoodsList) {
            String skuNo = String.valueOf(sgSendgoodsGoodsDomain2.getSkuNo()), storeCode = String.valueOf(sgSendgoodsGoodsDomain2.getWarehouseCode());
            String whLocal = String.valueOf(sgSendgoodsGoodsDomain2.getMemberContact()), batchNum = String.valueOf(sgSendgoodsGoodsDomain2.getMemberContactQq());
            // The key is skuNo-warehouseCode-memberContact-memberContactQq. A null part shows up
            // as the text "null", so lines that are missing the same fields still share a key.
            String sgSkuNo = skuNo + "-" + storeCode + "-" + whLocal + "-" + batchNum;
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList;
            // A list that already exists in the map is appended to in place. This lets lines from
            // several orders with the same key build up in one list.
            if(ListUtil.isNotEmpty(sgGoodsListMap.get(sgSkuNo))) {
                sendgoodsGoodsDomainList = sgGoodsListMap.get(sgSkuNo);
            }else {
                sendgoodsGoodsDomainList = new ArrayList<>();
            }

            sendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain2);
            sgGoodsListMap.put(sgSkuNo, sendgoodsGoodsDomainList);
        }

        // Special goods from this order are merged into the shared map. They are appended to an
        // existing list for the key, or the list from handleOrderSpecialGoods is stored as it is.
        if(MapUtil.isNotEmpty(specimal)) {
            for (String key : specimal.keySet()) {
                List<SgSendgoodsGoodsDomain> slist = specialGoodsListMap.get(key);
                if (null == slist) {
                    specialGoodsListMap.put(key, specimal.get(key));
                } else {
                    slist.addAll(specimal.get(key));
                    specialGoodsListMap.put(key, slist);
                }
            }
        }
    }


}

package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.DaSalesRateSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListDomain;
import com.talvibex.laser.service.data.domain.DisChannelDomain;
import com.talvibex.laser.service.data.domain.GoodsBean;
import com.talvibex.laser.service.data.domain.InvInvrate;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.RsResourceGoods;
import com.talvibex.laser.service.data.domain.RsSkuDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DaSalesSumServiceImpl extends BaseServiceImpl implements DaSalesSumService {
    private List<SgSendgoodsGoodsDomain> handleOreMoney(List<OcContractGoodsDomain> domainList, HashMap<String, BigDecimal> ocContractGoodsMap, List<SgSendgoodsGoodsDomain> sgList) {
        List<SgSendgoodsGoodsDomain> rsultList = new ArrayList<>();
        // Any null argument returns an empty list; ocContractGoodsMap is filled in place, so the
        // caller's map receives every contract line's residual money.
        if (null == domainList || null == ocContractGoodsMap || null == sgList) {
            return rsultList;
        }
        for (OcContractGoodsDomain domain : domainList) {
            // A null residual is stored as the value handleBigDecimal gives back; a repeated
            // contract goods code keeps the last line's value.
            ocContractGoodsMap.put(domain.getContractGoodsCode(), handleBigDecimal(domain.getContractGoodsOremoney()));
        }
        Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsMap = new HashMap<>();
        // Send lines are grouped by contract goods code so each contract line's residual is split
        // only among its own send lines.
        for (SgSendgoodsGoodsDomain sgGoodsDomain : sgList) {
            List<SgSendgoodsGoodsDomain> goodsDomains = sgGoodsMap.get(sgGoodsDomain.getContractGoodsCode());
            if (ListUtil.isEmpty(goodsDomains)) {
                goodsDomains = new ArrayList<>();
            }
            goodsDomains.add(sgGoodsDomain);
            sgGoodsMap.put(sgGoodsDomain.getContractGoodsCode(), goodsDomains);
        }
        // Lines are returned only when both maps have entries; otherwise the result stays empty.
        if (MapUtil.isNotEmpty(sgGoodsMap) && MapUtil.isNotEmpty(ocContractGoodsMap)) {
            Set<String> sgSet = sgGoodsMap.keySet();
            for (String sgKey : sgSet) {
                // A send code with no contract entry goes through handleBigDecimal like any other
                // value.
                BigDecimal contractOreMoney = handleBigDecimal(ocContractGoodsMap.get(sgKey));
                List<SgSendgoodsGoodsDomain> goodsDomains = sgGoodsMap.get(sgKey);
                if (ListUtil.isNotEmpty(goodsDomains)) {
                    //如果余额为零直接返回,不为零平摊
                    if (BigDecimal.ZERO.compareTo(contractOreMoney) == 0) {
                        rsultList.addAll(goodsDomains);
                    } else {
                        //订单中仅一个货品直接赋值余额金
                        if (goodsDomains.size() == 1) {
                            SgSendgoodsGoodsDomain goodsDomain = goodsDomains.get(0);
                            goodsDomain.setContractGoodsOremoney(contractOreMoney);
                            rsultList.add(goodsDomain);
                        } else {
                            // The two totals are kept apart: property2 "20" lines are split by
                            // weight, every other line by count, so each kind divides only by its
                            // own total.
                            BigDecimal allSumNum = BigDecimal.ZERO;
                            BigDecimal allSumweight = BigDecimal.ZERO;
                            for (SgSendgoodsGoodsDomain sgDomain : goodsDomains) {
                                if ("20".equals(sgDomain.getGoodsProperty2())) {
                                    allSumweight = allSumweight.add(sgDomain.getGoodsWeight().subtract(sgDomain.getGoodsTopweight()));
                                } else {
                                    allSumNum = allSumNum.add(sgDomain.getGoodsNum().subtract(sgDomain.getGoodsTopnum()));
                                }
                            }
                            for (SgSendgoodsGoodsDomain sgDomain : goodsDomains) {
                                BigDecimal useSgSome;
                                if ("20".equals(sgDomain.getGoodsProperty2())) {
                                    // A line whose topweight equals its weight has nothing left to
                                    // ship; it keeps its existing residual money and is still
                                    // added to the result.
                                    if (sgDomain.getGoodsTopweight().compareTo(sgDomain.getGoodsWeight()) != 0) {
                                        useSgSome = sgDomain.getGoodsWeight().subtract(sgDomain.getGoodsTopweight());
                                        // Each line's share of the residual money is its unshipped
                                        // weight (goodsWeight - goodsTopweight) over the group's
                                        // total unshipped weight, computed to 8 decimals with
                                        // rounding mode 4 (HALF_UP). Example: unshipped weights 3
                                        // and 1 with residual 100 give 0.75000000*100 and
                                        // 0.25000000*100.
                                        BigDecimal goodsOreWeight = (useSgSome.divide(allSumweight, 8, 4)).multiply(contractOreMoney);
                                        sgDomain.setContractGoodsOremoney(goodsOreWeight);
                                    }
                                } else {
                                    if (sgDomain.getGoodsTopnum().compareTo(sgDomain.getGoodsNum()) != 0) {
                                        useSgSome = sgDomain.getGoodsNum().subtract(sgDomain.getGoodsTopnum());
                                        // Same proportional split for count-based lines, using
                                        // unshipped quantity (goodsNum - goodsTopnum) over the
                                        // group total.
                                        BigDecimal goodsOreMoney = (useSgSome.divide(allSumNum, 8, 4)).multiply(contractOreMoney);
                                        sgDomain.setContractGoodsOremoney(goodsOreMoney);
                                    }
                                }
                                rsultList.add(sgDomain);

                            }
                        }
                    }
                }
            }
        }
        return rsultList;
    }

    /**
     * 转换渠道信息
     */
    private String covertChannelInfo(OcContractDomain ocContractReDomain) {
        //订单信息
        if (EmptyUtil.isEmpty(ocContractReDomain) && StringUtils.isBlank(ocContractReDomain.getGoodsClass())) {
            throw new ApiException("渠道信息为空");
        }
        String goodsClass = ocContractReDomain.getGoodsClass();
        //门店和mini小程序直接拼接
        if ("store".equals(goodsClass)) {
            // Store orders are keyed by "0-" and the member code, with no channel lookup.
            return "0-" + ocContractReDomain.getMemberCcode();
        }
        if ("mini".equals(goodsClass)) {
            return "1-" + "E005-小程序";
        }
        //dis.channel.queryChannelPage
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("channelCode", ocContractReDomain.getChannelCode());
        paramsMap.put("tenantCode", ocContractReDomain.getTenantCode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // Other goods classes look up the channel; the first match's goods class is mapped to its
        // label.
        QueryResult<DisChannelDomain> queryResutl = this.getQueryResutl("dis.channel.queryChannelPage", sendMap, DisChannelDomain.class);
        //渠道信息
        logger.info("da.DaSalesSumServiceImpl.covertChannelInfo.queryResutl", JsonUtil.buildNormalBinder().toJson(sendMap) + "===" + JsonUtil.buildNormalBinder().toJson(queryResutl));
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            HashMap<String, String> channelMap = new HashMap<>();
            channelMap.put("o2o", "E002-饿了么");
            channelMap.put("mt", "E003-美团");
            channelMap.put("douyin", "E004-抖音");
            channelMap.put("mini", "E005-小程序");
            String paramGoodsClass;
            DisChannelDomain dbDisInfo = queryResutl.getList().get(0);
            // A goods class missing from the table yields "1-null".
            paramGoodsClass = channelMap.get(dbDisInfo.getGoodsClass());
            return "1-" + paramGoodsClass;
        } else {
            // No matching channel record is treated as an error rather than a default channel.
            throw new ApiException("查询DB渠道信息为空");
        }
    }

    /**
     * 按税率分摊运费和包装费,生成虚拟货品
     * @return key:skuNo
     */
    private Map<String, List<SgSendgoodsGoodsDomain>> handleOrderSpecialGoods(Map<String, BigDecimal> allFeeMap, List<SgSendgoodsGoodsDomain> SpecialGoodsList) {
        if (!MapUtil.isEmpty(allFeeMap) && !ListUtil.isEmpty(SpecialGoodsList)) {
            Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsMap = new HashMap<>();
            logger.info("da.DaSalesSumServiceImpl.handleOrderSpecialGoods.param1", JsonUtil.buildNormalBinder().toJson(allFeeMap));
            logger.info("da.DaSalesSumServiceImpl.handleOrderSpecialGoods.param2", JsonUtil.buildNormalBinder().toJson(SpecialGoodsList));
            BigDecimal contractGoodsAllTmoney = BigDecimal.ZERO;
            BigDecimal contractGoodsAllRmoney = BigDecimal.ZERO;
            // Lines are grouped by invRate so each tax rate gets its own virtual fee line.
            Map<BigDecimal, List<SgSendgoodsGoodsDomain>> invSameListMap = new HashMap<>();
            if (ListUtil.isNotEmpty(SpecialGoodsList)) {
                for (SgSendgoodsGoodsDomain domain : SpecialGoodsList) {
                    // Gtype "1" lines count their in-money toward the total, others their money;
                    // residual plus refund money is totalled separately for the split.
                    if ("1".equals(domain.getContractGoodsGtype())) {
                        contractGoodsAllTmoney = contractGoodsAllTmoney.add(handleBigDecimal(domain.getContractGoodsInmoney()));
                    } else {
                        contractGoodsAllTmoney = contractGoodsAllTmoney.add(handleBigDecimal(domain.getContractGoodsMoney()));
                    }
                    contractGoodsAllRmoney = contractGoodsAllRmoney.add(handleBigDecimal(domain.getContractGoodsOremoney()).add(handleBigDecimal(domain.getGoodsRefundMoney())));
                    List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = (null == invSameListMap.get(domain.getInvRate())) ? new ArrayList<>() : invSameListMap.get(domain.getInvRate());
                    sendgoodsGoodsDomainList.add(domain);
                    invSameListMap.put(domain.getInvRate(), sendgoodsGoodsDomainList);
                }
            }
            logger.info("da.DaSalesSumServiceImpl.handleOrderSpecialGoods.param3", JsonUtil.buildNormalBinder().toJson(invSameListMap));
            BigDecimal freightSFee = allFeeMap.get("freightSFee");
            BigDecimal packingSFee = allFeeMap.get("packingSFee");
            // Running remainders start at the full fees and shrink as each non-last group takes
            // its share.
            BigDecimal currentFreightMoney = allFeeMap.get("freightSFee");
            BigDecimal currentPickingMoney = allFeeMap.get("packingSFee");
            try {
                if (MapUtil.isNotEmpty(invSameListMap)) {
                    // flag counts groups visited, starting at 1, so it equals the map size only on
                    // the last entry.
                    int flag = 1;
                    BigDecimal freightFee = BigDecimal.ZERO;
                    BigDecimal PackingFee = BigDecimal.ZERO;
                    BigDecimal contractGoodsTmoney = BigDecimal.ZERO;
                    BigDecimal contractGoodsRmoney = BigDecimal.ZERO;
                    Set<Map.Entry<BigDecimal, List<SgSendgoodsGoodsDomain>>> entries = invSameListMap.entrySet();
                    for (Map.Entry<BigDecimal, List<SgSendgoodsGoodsDomain>> entry : entries) {
                        BigDecimal key = entry.getKey();
                        List<SgSendgoodsGoodsDomain> value = entry.getValue();
                        contractGoodsTmoney = BigDecimal.ZERO;
                        contractGoodsRmoney = BigDecimal.ZERO;
                        for (SgSendgoodsGoodsDomain domain : value) {
                            if ("1".equals(domain.getContractGoodsGtype())) {
                                contractGoodsTmoney = contractGoodsTmoney.add(handleBigDecimal(domain.getContractGoodsInmoney()));
                            } else {
                                contractGoodsTmoney = contractGoodsTmoney.add(handleBigDecimal(domain.getContractGoodsMoney()));
                            }
                            contractGoodsRmoney = contractGoodsRmoney.add(handleBigDecimal(domain.getContractGoodsOremoney())).add(handleBigDecimal(domain.getGoodsRefundMoney()));
                        }
                        SgSendgoodsGoodsDomain listData = value.get(0);
                        SgSendgoodsGoodsDomain virtualGoods = new SgSendgoodsGoodsDomain();
                        virtualGoods.setInvRate(key);
                        if (BigDecimal.ZERO.compareTo(freightSFee) != 0) {
                            // Every rate group except the last gets a computed share; the last
                            // gets whatever remains, so the shares always add up to the full fee
                            // despite rounding. Example: fee 10.00 with computed shares 3.33 and
                            // 3.33 leaves 3.34 for the third group.
                            if (invSameListMap.size() != flag) {
                                freightFee = handleFreightPackingFee(freightSFee, contractGoodsTmoney, contractGoodsRmoney, contractGoodsAllTmoney, contractGoodsAllRmoney);
                                currentFreightMoney = currentFreightMoney.subtract(freightFee);
                                virtualGoods.setFreightFee(freightFee);
                            } else {
                                virtualGoods.setFreightFee(currentFreightMoney);
                            }
                        }
                        if (BigDecimal.ZERO.compareTo(packingSFee) != 0) {
                            if (invSameListMap.size() != flag) {
                                PackingFee = handleFreightPackingFee(packingSFee, contractGoodsTmoney, contractGoodsRmoney, contractGoodsAllTmoney, contractGoodsAllRmoney);
                                currentPickingMoney = currentPickingMoney.subtract(PackingFee);
                                virtualGoods.setPackingFee(PackingFee);
                            } else {
                                virtualGoods.setPackingFee(currentPickingMoney);
                            }
                        }
                        handleVirtualGoods(virtualGoods);
                        RsResourceGoods rsResourceGoods = new RsResourceGoods();
                        rsResourceGoods.setGoodsProperty2("20");
                        rsResourceGoods.setGoodsProperty5(virtualGoods.getSkuNo());
                        RsSkuDomain rsSkuDomain = new RsSkuDomain();
                        GoodsBean goodsBean = new GoodsBean(rsResourceGoods, rsSkuDomain);
                        virtualGoods.setGoodsBean(goodsBean);
                        // Packing and freight fees are read without a null check, so
                        // handleVirtualGoods must leave both set even when a fee was zero and no
                        // share was assigned above.
                        BigDecimal GoodsInMoney = virtualGoods.getPackingFee().add(virtualGoods.getFreightFee());
                        virtualGoods.setContractGoodsInmoney(GoodsInMoney);
                        // Tax is taken from the tax-exclusive amount of the combined fee at this
                        // group's rate.
                        BigDecimal haxExcludedFee = handleHaxExcludedFee(GoodsInMoney, key);
                        BigDecimal taxAmount = handleTaxAmount(haxExcludedFee, key);
                        virtualGoods.setTaxAmount(taxAmount);
                        // Groups whose virtual goods share a skuNo end up in one list under that
                        // key.
                        List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = sgGoodsMap.get(virtualGoods.getSkuNo());
                        if (ListUtil.isEmpty(sendgoodsGoodsDomainList)) {
                            sendgoodsGoodsDomainList = new ArrayList<>();
                        }
                        sendgoodsGoodsDomainList.add(virtualGoods);
                        sgGoodsMap.put(virtualGoods.getSkuNo(), sendgoodsGoodsDomainList);
                        flag++;
                    }
                }
            } catch (Exception e) {
                logger.error("da.DaSalesSumServiceImpl.handleSalesOrderSpecialList.Exception", e.toString(), e);
                throw new ApiException("handleSalesOrderSpecialList.Exception");
            }
            return sgGoodsMap;
        }
        // Reached when the fee map or special goods list is null or empty; this method never
        // returns an empty map.
        throw new ApiException("handleOrderSpecialGoods.params.is.null");
    }

    private void assDaSalesSumList(DaSalesSumListDomain salesList, SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain, List<DaSalesRateSumListDomain> daSalesRateSumListDomains, boolean refundFlag) {
        if (EmptyUtil.isEmpty(salesList) || EmptyUtil.isEmpty(sgSendgoodsGoodsDomain)) {
            logger.error("da.DaSalesSumServiceImpl.handleShareGoods.param", JsonUtil.buildNormalBinder().toJson(salesList) + "\n" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
            throw new ApiException("handleShareGoods.param is null");
        }
        BigDecimal cnt = BigDecimal.ZERO;
        String matnr = sgSendgoodsGoodsDomain.getSkuNo();
        String batch = sgSendgoodsGoodsDomain.getMemberContactQq();
        String issWerks = sgSendgoodsGoodsDomain.getWarehouseCode();
        String issLgort = sgSendgoodsGoodsDomain.getMemberContact();
        String salesUom = "";
        BigDecimal taxAmount = handleBigDecimal(sgSendgoodsGoodsDomain.getTaxAmount());
        BigDecimal orginCost = handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsInmoney());
        // Goods bean and resource goods are read without null checks and must be set, as
        // handleOrderSpecialGoods does for virtual goods.
        RsResourceGoods rsResourceGoods = sgSendgoodsGoodsDomain.getGoodsBean().getRsResourceGoods();
        // Property2 "10" reports shipped count and count unit; every other value reports shipped
        // weight and weight unit.
        if ("10".equals(rsResourceGoods.getGoodsProperty2())) {
            cnt = cnt.add(handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsTopnum()));
            salesUom = sgSendgoodsGoodsDomain.getPartsnameNumunit();
        } else {
            cnt = cnt.add(handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsTopweight()));
            salesUom = sgSendgoodsGoodsDomain.getPartsnameWeightunit();
        }
        InvInvrate invInvrate = new InvInvrate();
        // Per-rate rows are filled before this row's own fields are set.
        this.assDaSalesRateSumList(salesList, invInvrate, sgSendgoodsGoodsDomain, daSalesRateSumListDomains, refundFlag);
        salesList.setMatnr(matnr);
        salesList.setBatch(batch);
        salesList.setIssWerks(issWerks);
        salesList.setIssLgort(issLgort);
        // Sales leave stock ("-"); refunds return it ("+").
        salesList.setCntSign("-");
        if (refundFlag) {
            salesList.setCntSign("+");
        }
        salesList.setCnt(cnt);
        salesList.setSalesUom(salesUom);
        salesList.setOriginalCostSign("+");
        // Amounts are rounded to 2 decimals with mode 4 (HALF_UP), e.g. 12.345 becomes 12.35.
        salesList.setOriginalCost(orginCost.setScale(2, 4));
        salesList.setTaxAmt(taxAmount.setScale(2, 4));
    }
}

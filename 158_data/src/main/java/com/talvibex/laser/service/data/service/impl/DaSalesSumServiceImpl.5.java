package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoods;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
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

    /**
     * Groups send-goods lines by their sku key and sums the money, weight and count fields into
     * one domain per key. It then adds invoicing, net-of-tax and tax figures. It throws
     * ApiException when contractMoneyMap is empty or either other argument is null.
     */
    private Map<String, SgSendgoodsGoodsDomain> handleGoodsFee(Map<String, BigDecimal> contractMoneyMap, Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsListMap,
                                                               List<SgSendgoodsGoodsDomain> SpecialGoodsList) {
        SgSendgoodsGoodsDomain GoodsCollectDomain;
        Map<String, SgSendgoodsGoodsDomain> GoodsCollectMap;
        Map<String, SgSendgoodsGoodsDomain> handleShareMap = new HashMap<>();
        if (MapUtil.isEmpty(contractMoneyMap) || null == sgGoodsListMap || null == SpecialGoodsList) {
            logger.error("da.DaSalesSumServiceImpl.handleGoodsFee.param", JsonUtil.buildNormalBinder().toJson(contractMoneyMap) + "\n" + JsonUtil.buildNormalBinder().toJson(sgGoodsListMap));
            throw new ApiException("handleGoodsFee_param_is_null");
        }
        logger.info("da.DaSalesSumServiceImpl.handleGoodsFee.param11", JsonUtil.buildNormalBinder().toJson(contractMoneyMap));
        logger.info("da.DaSalesSumServiceImpl.handleGoodsFee.param22", JsonUtil.buildNormalBinder().toJson(sgGoodsListMap));
        GoodsCollectMap = new HashMap<>();
        Set<Map.Entry<String, List<SgSendgoodsGoodsDomain>>> entries = sgGoodsListMap.entrySet();
        for (Map.Entry<String, List<SgSendgoodsGoodsDomain>> entry : entries) {
            String key = entry.getKey();
            List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = entry.getValue();
            GoodsCollectDomain = new SgSendgoodsGoodsDomain();
            BigDecimal skuOweight = BigDecimal.ZERO;
            BigDecimal skuOmoney = BigDecimal.ZERO;
            BigDecimal contractGoodsOremoney = BigDecimal.ZERO;
            BigDecimal contractGoodsRmoney = BigDecimal.ZERO;
            BigDecimal contractGoodsTmoney = BigDecimal.ZERO;
            BigDecimal contractGoodsLastInmoney = BigDecimal.ZERO;
            BigDecimal contractGoodsTopNum = BigDecimal.ZERO;
            BigDecimal contractGoodsTopWeight = BigDecimal.ZERO;
            BigDecimal contractGoodsAssessmentFee = BigDecimal.ZERO;
            BigDecimal contractGoodsDiscountMoney = BigDecimal.ZERO;
            BigDecimal contractGoodsDiscountOreMoney = BigDecimal.ZERO;
            BigDecimal giftGoodsMoney = BigDecimal.ZERO;
            // A key whose list is null or empty produces no collected entry. If every list is
            // empty, the collected map is empty and handleShareFee throws.
            if (ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList)) {
                SgSendgoodsGoodsDomain goodsInfo = sgSendgoodsGoodsDomainList.get(0);
                GoodsCollectDomain.setInvRate(goodsInfo.getInvRate());
                GoodsCollectDomain.setPartsnameNumunit(goodsInfo.getPartsnameNumunit());
                GoodsCollectDomain.setPartsnameWeightunit(goodsInfo.getPartsnameWeightunit());
                // The map key must hold at least four "-"-separated parts (sku, store, warehouse
                // location, batch). Fewer parts throw ArrayIndexOutOfBoundsException, and a "-"
                // inside any part shifts the later fields.
                String[] skuInfo = key.split("-");
                String skuNo = skuInfo[0];
                String storeCode = skuInfo[1];
                String whLocal = skuInfo[2];
                String batchNum = skuInfo[3];
                GoodsCollectDomain.setSkuInfo(key);
                GoodsCollectDomain.setSkuNo(skuNo);
                GoodsCollectDomain.setWarehouseCode(storeCode);
                GoodsCollectDomain.setMemberContact(whLocal);
                GoodsCollectDomain.setMemberContactQq(batchNum);
                for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
                    sgSendgoodsGoodsDomain.setGoodsBean( sgSendgoodsGoodsDomain.getGoodsBean());
                    // Lines flagged "1" are stamped with the group's key fields and units and
                    // appended to the caller's SpecialGoodsList. That list is modified in place,
                    // so it must be mutable and non-null.
                    if ("1".equals(sgSendgoodsGoodsDomain.getFpFlag())) {
                        sgSendgoodsGoodsDomain.setInvRate( sgSendgoodsGoodsDomain.getInvRate());
                        sgSendgoodsGoodsDomain.setPartsnameNumunit(goodsInfo.getPartsnameNumunit());
                        sgSendgoodsGoodsDomain.setPartsnameWeightunit(goodsInfo.getPartsnameWeightunit());
                        sgSendgoodsGoodsDomain.setSkuInfo(key);
                        sgSendgoodsGoodsDomain.setSkuNo(skuNo);
                        sgSendgoodsGoodsDomain.setWarehouseCode(storeCode);
                        sgSendgoodsGoodsDomain.setMemberContact(whLocal);
                        sgSendgoodsGoodsDomain.setMemberContactQq(batchNum);
                        SpecialGoodsList.add(sgSendgoodsGoodsDomain);
                    }
                    String skuName = sgSendgoodsGoodsDomain.getSkuName();
                    if (StringUtils.isNotBlank(skuName)) {
                        // A skuName containing "-" yields its second segment as the unit weight,
                        // otherwise the whole name. Either must parse as a number or BigDecimal
                        // throws NumberFormatException. Only the last non-blank name in the list
                        // is kept.
                        skuOweight = skuName.contains("-") ? new BigDecimal(skuName.split("-")[1]) : new BigDecimal(skuName);
                    }
                    // The unit price is overwritten on each line, not summed, so the last line's
                    // price wins.
                    skuOmoney = handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsPrice());
                    contractGoodsOremoney = contractGoodsOremoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getContractGoodsOremoney() ) );
                    //含税进价
                    contractGoodsLastInmoney = contractGoodsLastInmoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getContractGoodsInmoney() ).subtract( handleBigDecimal( sgSendgoodsGoodsDomain.getContractGoodsOremoney() ) ) );
                    contractGoodsAssessmentFee = contractGoodsAssessmentFee.add( handleBigDecimal( sgSendgoodsGoodsDomain.getAssessmentFee() ));
                    contractGoodsDiscountMoney = contractGoodsDiscountMoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getDiscountInMoney() ));
                    contractGoodsDiscountOreMoney = contractGoodsDiscountOreMoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getDiscountOreMoney() ));
                    giftGoodsMoney = giftGoodsMoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getGiftGoodsDisMoney() ));
                    List<OcRefundGoods> ocRefundGoodsList = sgSendgoodsGoodsDomain.getOcRefundGoodsList();
                    if (ListUtil.isNotEmpty(ocRefundGoodsList)) {
                        for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                            contractGoodsRmoney = contractGoodsRmoney.add( handleBigDecimal( ocRefundGoods.getRefundGoodsAmt() ) );
                        }
                    }
                    contractGoodsTmoney = contractGoodsTmoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getContractGoodsMoney() ) );
                    contractGoodsTopNum = contractGoodsTopNum.add( handleBigDecimal( sgSendgoodsGoodsDomain.getGoodsTopnum() ) );
                    contractGoodsTopWeight = contractGoodsTopWeight.add( handleBigDecimal( sgSendgoodsGoodsDomain.getGoodsTopweight() ) );
                }
                GoodsCollectDomain.setPricesetNprice(skuOmoney);
                GoodsCollectDomain.setGoodsOneweight(skuOweight);
                GoodsCollectDomain.setContractGoodsOremoney(contractGoodsOremoney);
                GoodsCollectDomain.setGoodsRefundMoney(contractGoodsRmoney);
                GoodsCollectDomain.setContractGoodsInmoney(contractGoodsLastInmoney);
                GoodsCollectDomain.setGoodsBean(goodsInfo.getGoodsBean());
                GoodsCollectDomain.setContractGoodsMoney(contractGoodsTmoney);
                GoodsCollectDomain.setGoodsTopnum(contractGoodsTopNum);
                GoodsCollectDomain.setGoodsTopweight(contractGoodsTopWeight);
                GoodsCollectDomain.setAssessmentFee(contractGoodsAssessmentFee);
                GoodsCollectDomain.setDiscountInMoney(contractGoodsDiscountMoney);
                GoodsCollectDomain.setDiscountOreMoney(contractGoodsDiscountOreMoney);
                GoodsCollectDomain.setGiftGoodsDisMoney(giftGoodsMoney);
                GoodsCollectMap.put(key, GoodsCollectDomain);
            }
        }
        logger.info("da.DaSalesSumServiceImpl.handleGoodsFee.handleShareMap11", JsonUtil.buildNormalBinder().toJson(GoodsCollectMap));
        handleShareMap = handleShareFee(contractMoneyMap, GoodsCollectMap);
        logger.info("da.DaSalesSumServiceImpl.handleGoodsFee.handleShareMap22", JsonUtil.buildNormalBinder().toJson(handleShareMap));
        return handleShareMap;
    }

    /**
     * Fills hInvoicingFee, haxExcludedFee and taxAmount on each collected domain. The same objects
     * are returned in a new map under the same keys. A null invRate, freight or packing fee
     * throws.
     */
    private Map<String, SgSendgoodsGoodsDomain> handleShareFee(Map<String, BigDecimal> contractMoneyMap, Map<String, SgSendgoodsGoodsDomain> goodsCollectMap) {
        if (MapUtil.isEmpty(contractMoneyMap) || MapUtil.isEmpty(goodsCollectMap)) {
            throw new ApiException("handleShareFee_param_is_null");
        }
        Map<String, SgSendgoodsGoodsDomain> resultMap = new HashMap<>();
        Set<Map.Entry<String, SgSendgoodsGoodsDomain>> entries = goodsCollectMap.entrySet();
        for (Map.Entry<String, SgSendgoodsGoodsDomain> entry : entries) {
            String key = entry.getKey();
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = entry.getValue();
                BigDecimal contractGoodsRmoney = handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsRefundMoney());
                BigDecimal contractGoodsTmoney = handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney());
                BigDecimal contractGoodsInmoney = handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsInmoney());
                // The refund total is passed into the slot named contractGoodsOremoney, so here
                // the invoicing fee is goods money minus refunds plus freight plus packing.
                // Freight and packing must already be set on the collected domain, or the call
                // throws.
                BigDecimal handleHInvoicingFee = handleHInvoicingFee(contractGoodsTmoney, contractGoodsRmoney, sgSendgoodsGoodsDomain.getFreightFee(), sgSendgoodsGoodsDomain.getPackingFee());

                BigDecimal invRate = sgSendgoodsGoodsDomain.getInvRate();
                // The net-of-tax base is the summed purchase money (ContractGoodsInmoney), not the
                // invoicing fee computed above. The tax amount is then taken from that base, so
                // hInvoicingFee and taxAmount come from different figures.
                BigDecimal handleHaxExcludedFee = handleHaxExcludedFee(contractGoodsInmoney, invRate);
                // 不含税金额*税率
                BigDecimal taxAmount = handleTaxAmount(handleHaxExcludedFee, invRate);
                sgSendgoodsGoodsDomain.sethInvoicingFee(handleHInvoicingFee);
                sgSendgoodsGoodsDomain.setHaxExcludedFee(handleHaxExcludedFee);
                sgSendgoodsGoodsDomain.setTaxAmount(taxAmount);
                resultMap.put(key, sgSendgoodsGoodsDomain);
            }

        return resultMap;
    }

    private BigDecimal handleDiscountMoney(BigDecimal discountMoney, BigDecimal skuOmoney, BigDecimal contractSmoney, SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        if (null == discountMoney) {
            return BigDecimal.ZERO;
        }
        // A zero discount returns zero without calling handleAssessment.
        if (EmptyUtil.isEmpty(discountMoney) || discountMoney.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal assessment = handleAssessment(discountMoney, skuOmoney, contractSmoney);
        return assessment;
    }

    /**
     * Keeps only contracts whose contract, second and refund money are present, whose second money
     * differs from both refund and cashback, and whose lines all carry a skuName, price and goods
     * money. A null or empty input gives an empty list.
     */
    private List<OcContractReDomain> checkContractList(List<OcContractReDomain> queryOcContractReDomains) {
        List<OcContractReDomain> ocContractReDomains = new ArrayList<>();
        if (ListUtil.isNotEmpty(queryOcContractReDomains)) {
            for (OcContractReDomain queryOcContractReDomain : queryOcContractReDomains) {
                //合同金额为null跳过
                if (EmptyUtil.isEmpty(queryOcContractReDomain.getContractMoney())) {
                    continue;
                }
                //二次金额为null跳过
                if (EmptyUtil.isEmpty(queryOcContractReDomain.getDataBmoney())) {
                    continue;
                }
                //退款金额为null,跳过
                if (EmptyUtil.isEmpty(queryOcContractReDomain.getRefundMoney())) {
                    continue;
                }
                //二次金额等于退款金额跳过
                if (queryOcContractReDomain.getDataBmoney().compareTo(queryOcContractReDomain.getRefundMoney()) == 0) {
                    continue;
                }
                //二次金额等于回归金额跳过
                if (queryOcContractReDomain.getDataBmoney().compareTo(queryOcContractReDomain.getCashback()) == 0) {
                    continue;
                }
                //货品集合为空跳过
                if (ListUtil.isEmpty(queryOcContractReDomain.getSgSendgoodsGoodsDomainList())) {
                    continue;
                }
                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = queryOcContractReDomain.getSgSendgoodsGoodsDomainList();
                Boolean flag = false;
                for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
                    //货品数据不完整的跳过
                    if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getSkuName()) || EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsPrice()) ||EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsMoney())){
                        flag = true;
                        break;
                    }

                }
                if(!flag){
                    ocContractReDomains.add(queryOcContractReDomain);
                }
            }
        }
        return ocContractReDomains;
    }

    private BigDecimal handleTaxAmount(BigDecimal handleHaxExcludedFee, BigDecimal invRate) {
        if(EmptyUtil.isEmpty(handleHaxExcludedFee) || EmptyUtil.isEmpty(invRate))
        {
            throw new ApiException("handleTaxAmount params is null");
        }
        //计算公式：不含税金额*税率 = 金额/（1+税率）* 税率
        BigDecimal BigDecimalOne = handleHaxExcludedFee.multiply(invRate.divide(new BigDecimal("100"),8,4));
        return BigDecimalOne;
    }

    private BigDecimal handleHaxExcludedFee(BigDecimal handleHInvoicingFee, BigDecimal invRate) {
        if(EmptyUtil.isEmpty(handleHInvoicingFee) || EmptyUtil.isEmpty(invRate))
        {
            throw new ApiException("handleHaxExcludedFee params is null");
        }
        // Net of tax = amount / (1 + rate/100). invRate is a percentage, e.g. amount 113 and
        // invRate 13 give 113 / 1.13 = 100.00000000. The rate is first scaled to 8 places, then
        // the quotient to 8 places, both with rounding mode 4 (HALF_UP).
        BigDecimal BigDecimalOne =  handleHInvoicingFee.divide(BigDecimal.ONE.add(invRate.divide(new BigDecimal ("100"),8,4)),8,4);
        return  BigDecimalOne;
    }

    private BigDecimal handleHInvoicingFee (BigDecimal contractGoodsMoney,BigDecimal contractGoodsOremoney,BigDecimal freightFee,BigDecimal packingFee){
        if(EmptyUtil.isEmpty(contractGoodsMoney)||EmptyUtil.isEmpty(contractGoodsOremoney)||EmptyUtil.isEmpty(freightFee)||EmptyUtil.isEmpty(packingFee))
        {
            throw new ApiException("handleHInvoicingFee params is null");
        }
        //计算公式：开票金额 = 实际完成额 - 积分支付 + 运费+包装
        BigDecimal BigDecimalOne =  contractGoodsMoney.subtract(contractGoodsOremoney).add(freightFee).add(packingFee);
        return BigDecimalOne;
    }


    /**
     * 分担运费方法
     * @param freightSFee 收支表运费
     * @param contractGoodsMoney 商品实际支付
     * @param contractGoodsOremoney 积分
     * @param contractTmoney 商品总金额
     * @param contractRmoney 从商品总金额中扣除的金额
     */
    private BigDecimal handleFreightPackingFee(BigDecimal freightSFee,BigDecimal contractGoodsMoney,BigDecimal contractGoodsOremoney,
                                               BigDecimal contractTmoney,BigDecimal contractRmoney) {
        if (EmptyUtil.isEmpty(freightSFee) || EmptyUtil.isEmpty(contractGoodsMoney) || EmptyUtil.isEmpty(contractGoodsOremoney)
                || EmptyUtil.isEmpty(contractTmoney) || EmptyUtil.isEmpty(contractRmoney)) {
            throw new ApiException("handleFreightPackingFee params is null");
        }
        // 计算公式：运费*（商品实际支付-积分）/（商品总金额-contractRmoney）
        BigDecimal FreightPackingFee = freightSFee.multiply(contractGoodsMoney.subtract(contractGoodsOremoney)).divide((contractTmoney.subtract(contractRmoney)), 8, 4);
        return FreightPackingFee;
    }

    private BigDecimal handleRegression(BigDecimal contractSmoney, BigDecimal goodsTopweight, BigDecimal skuOweight) {
        if (EmptyUtil.isEmpty(contractSmoney) || EmptyUtil.isEmpty(goodsTopweight) || EmptyUtil.isEmpty(skuOweight)) {
            throw new ApiException("handleRegression params is null");
        }
        // 回归=二次金额 *（商品规格-累计回归重量）/商品规格
        BigDecimal BigDecimalOne = contractSmoney.multiply(skuOweight.subtract(goodsTopweight)).divide(skuOweight,8,4);
        return BigDecimalOne;
    }

}

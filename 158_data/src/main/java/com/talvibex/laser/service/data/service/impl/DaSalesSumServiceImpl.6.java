package com.talvibex.laser.service.data.service.impl;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListDomain;
import com.talvibex.laser.service.data.domain.DisChannelDomain;
import com.talvibex.laser.service.data.domain.GoodsBean;
import com.talvibex.laser.service.data.domain.InvInvrate;
import com.talvibex.laser.service.data.domain.RsResourceGoods;
import com.talvibex.laser.service.data.domain.RsSkuDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.data.domain.WhWarehouseReDomain;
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

    /**
     * 处理销售单特殊商品
     */
    private Map<String, SgSendgoodsGoodsDomain> handleSalesOrderSpecialGoods(Map<String, BigDecimal> contractMoneyMap, Map<String, SgSendgoodsGoodsDomain> sgSendgoodsGoodsMap) {
        logger.info("da.DaSalesSumServiceImpl.handleSalesOrderSpecialGoods.param1", JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsMap));
        logger.info("da.DaSalesSumServiceImpl.handleSalesOrderSpecialGoods.param2", JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsMap));
        // An empty map is rejected up front, so the group loop below always runs at least once.
        if (MapUtil.isEmpty(sgSendgoodsGoodsMap)) throw new ApiException("handleSalesOrderSpecialGoods.params.is.null");
        //为了计算运费总表体，建立总表体临时字段，由于普通商品原表单已经设置好数据不用计算，所以只对于特殊商品进行如下处理
        //计算总金额  运费和费用的权重比 = 含税金额/总金额
        BigDecimal contractGoodsAllTmoney = BigDecimal.ZERO;
        BigDecimal contractGoodsAllRmoney = BigDecimal.ZERO;
        //按税率对商品分组
        Map<BigDecimal, List<SgSendgoodsGoodsDomain>> invSameListMap = new HashMap<>();
        Set<Map.Entry<String, SgSendgoodsGoodsDomain>> mapEntries = sgSendgoodsGoodsMap.entrySet();
        for (Map.Entry<String, SgSendgoodsGoodsDomain> mapEntry : mapEntries) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = mapEntry.getValue();
            //有可能税率为零  %
            if (EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getInvRate())){
                throw new ApiException(sgSendgoodsGoodsDomain.getSkuNo()+":税率信息为空");
            }
            contractGoodsAllTmoney = contractGoodsAllTmoney.add(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney()));
            // The second weight basis is the original-money amount plus the refund amount for each
            // line. It is accumulated the same way in the group loop, so both totals stay
            // comparable.
            contractGoodsAllRmoney = contractGoodsAllRmoney.add(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsOremoney()).add(handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsRefundMoney())));
            // Groups are keyed by the BigDecimal rate with HashMap equality, which includes scale.
            // 13 and 13.00 therefore land in separate groups, even though handleVirtualGoods would
            // map both to the same SKU.
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = null == invSameListMap.get(sgSendgoodsGoodsDomain.getInvRate()) ? new ArrayList<>() : invSameListMap.get(sgSendgoodsGoodsDomain.getInvRate());
            sendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
            invSameListMap.put(sgSendgoodsGoodsDomain.getInvRate(), sendgoodsGoodsDomainList);
        }
        logger.info("da.DaSalesSumServiceImpl.handleSalesOrderSpecialGoods.param3", JsonUtil.buildNormalBinder().toJson(invSameListMap));
        //根据分类后的运费进行按比例分摊
        //总运费  总快递费
        BigDecimal freightSFee = contractMoneyMap.get("freightSFee");
        BigDecimal packingSFee = contractMoneyMap.get("packingSFee");
        //剩余运费
        BigDecimal currentFreightMoney = contractMoneyMap.get("freightSFee");
        BigDecimal currentPickingMoney = contractMoneyMap.get("packingSFee");

        try {
            if (MapUtil.isNotEmpty(invSameListMap)) {
                // flag counts the groups processed so far, starting at 1. When it equals the map
                // size, the group is the last one and takes whatever fee is left. That way the
                // shares always add up exactly to freightSFee and packingSFee, with no rounding
                // drift. HashMap order is not fixed, so which rate absorbs the remainder can
                // differ from run to run.
                int flag = 1;
                //本次处理的不开票部分运费  固定字段
                BigDecimal freightFee = BigDecimal.ZERO;
                BigDecimal PackingFee = BigDecimal.ZERO;
                //不含税金额
                BigDecimal contractGoodsTmoney = BigDecimal.ZERO;
                //含税金额
                BigDecimal contractGoodsRmoney = BigDecimal.ZERO;

                Set<Map.Entry<BigDecimal, List<SgSendgoodsGoodsDomain>>> entries = invSameListMap.entrySet();
                for (Map.Entry<BigDecimal, List<SgSendgoodsGoodsDomain>> entry : entries) {
                    BigDecimal key = entry.getKey();
                    List<SgSendgoodsGoodsDomain> value = entry.getValue();
                    for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : value) {
                        // These totals are never reset between groups, so each group's share is
                        // computed from the running total of all groups seen so far, not from that
                        // group alone.
                        contractGoodsTmoney = contractGoodsTmoney.add(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney()));
                        contractGoodsRmoney = contractGoodsRmoney.add(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsOremoney())).add(handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsRefundMoney()));
                    }
                    // Each tax-rate group creates one virtual goods line whose warehouse code
                    // comes from the group's first item. Groups are never empty, because a list is
                    // only put into the map after an item is added to it.
                    SgSendgoodsGoodsDomain listData = value.get(0);
                    SgSendgoodsGoodsDomain virtualGoods = new SgSendgoodsGoodsDomain();
                    virtualGoods.setInvRate(key);
                    virtualGoods.setWarehouseCode(listData.getWarehouseCode());
                    //进项税处理
                    if (BigDecimal.ZERO.compareTo(freightSFee) != 0) {
                        //不是最后一个运费
                        if (invSameListMap.size() != flag) {
                            //分摊全单费用
                            freightFee = handleFreightPackingFee(freightSFee, contractGoodsTmoney, contractGoodsRmoney, contractGoodsAllTmoney, contractGoodsAllRmoney);
                            currentFreightMoney = currentFreightMoney.subtract(freightFee);
                        	virtualGoods.setFreightFee(freightFee);
                        }else {
                        	virtualGoods.setFreightFee(currentFreightMoney);
                        }
                    }
                    if (BigDecimal.ZERO.compareTo(packingSFee) != 0) {
                        //不是最后一个快递费
                        if (invSameListMap.size() != flag) {
                            PackingFee = handleFreightPackingFee(packingSFee, contractGoodsTmoney, contractGoodsRmoney, contractGoodsAllTmoney, contractGoodsAllRmoney);
                            currentPickingMoney = currentPickingMoney.subtract(PackingFee);
                            virtualGoods.setPackingFee(PackingFee);
                        } else {//最后一个
                        	virtualGoods.setPackingFee(currentPickingMoney);
                        }
                    }

                    //虚拟商品skuNo 只识别虚拟商品
                    handleVirtualGoods(virtualGoods);
                    //打标签
                    RsResourceGoods rsResourceGoods = new RsResourceGoods();
                    rsResourceGoods.setGoodsProperty2("20");
                    rsResourceGoods.setGoodsProperty5(virtualGoods.getSkuNo());
                    RsSkuDomain rsSkuDomain = new RsSkuDomain();
                    //商品信息
                    GoodsBean goodsBean = new GoodsBean(rsResourceGoods, rsSkuDomain);
                    virtualGoods.setGoodsBean(goodsBean);
                    // If one of the two fees was zero, its setter was skipped. This add relies on
                    // the domain returning a non-null default for the unset fee.
                    BigDecimal GoodsInMoney = virtualGoods.getPackingFee().add(virtualGoods.getFreightFee());
                    virtualGoods.setContractGoodsInmoney(GoodsInMoney);

                    //计算进项税
                    BigDecimal haxExcludedFee = handleHaxExcludedFee(GoodsInMoney, key);
                    BigDecimal taxAmount = handleTaxAmount(haxExcludedFee, key);
                    virtualGoods.setTaxAmount(taxAmount);
                    // The virtual line is stored under the same "skuNo-warehouseCode" key form as
                    // the real goods, so it is added to the caller's map. Two groups that map to
                    // the same virtual SKU and warehouse would overwrite each other.
                    sgSendgoodsGoodsMap.put(virtualGoods.getSkuNo() + "-" + virtualGoods.getWarehouseCode(), virtualGoods);
                    flag++;
                }
            }
            return sgSendgoodsGoodsMap;
        } catch (Exception e) {
            logger.error("da.DaSalesSumServiceImpl.handleSalesOrderSpecialList.Exception", e.toString(), e);
            throw new ApiException("handleSalesOrderSpecialList.Exception");
        }
    }

    /**
     * 根据税率生成虚拟商品skuNo
     */
    private void handleVirtualGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        if(null == sgSendgoodsGoodsDomain){logger.error("da.DaSalesSumServiceImpl.handleVirtualGoods", "params is null");throw new ApiException("handleVirtualGoods params is null");}
        // The lookup uses compareTo rather than equals, so a rate such as 13.00 still matches the
        // key 13. A rate outside 0, 6, 9 and 13 fails with an ApiException.
        Map<BigDecimal, String> specialInvMap = SpecialInvInvrateData();
        String skuNo = "";
        Set<Map.Entry<BigDecimal, String>> entries = specialInvMap.entrySet();
        for (Map.Entry<BigDecimal, String> entry : entries) {
            BigDecimal key = entry.getKey();
            if (key.compareTo(sgSendgoodsGoodsDomain.getInvRate()) == 0) {
                skuNo = entry.getValue();
                break;
            }
        }
        if(StringUtils.isBlank(skuNo)) { logger.error("da.DaSalesSumServiceImpl.handleVirtualGoods", "根据税率找不到对应的虚拟商品：" + sgSendgoodsGoodsDomain.getInvRate()); throw new ApiException("handleVirtualGoods 根据税率找不到对应的虚拟商品："+sgSendgoodsGoodsDomain.getInvRate()); }
        sgSendgoodsGoodsDomain.setSkuNo(skuNo);
        //虚拟商品
        sgSendgoodsGoodsDomain.setVirtualGoods(1);
    }

    //核算
    private BigDecimal handleAssessment(BigDecimal discountMoney, BigDecimal skuOmoney, BigDecimal contractSmoney) {
        if (EmptyUtil.isEmpty(discountMoney)||EmptyUtil.isEmpty(skuOmoney)||EmptyUtil.isEmpty(contractSmoney)) throw new ApiException("handleAssessment params is null");
        // The ratio skuOmoney/contractSmoney is rounded half-up to 8 places before it is
        // multiplied. For example, 10 × (30/90) = 10 × 0.33333333 = 3.3333333. A zero
        // contractSmoney passes the emptiness check and then throws ArithmeticException.
        return discountMoney.multiply((skuOmoney.divide(contractSmoney,8,BigDecimal.ROUND_HALF_UP)));
    }

    /**
     * 查询门店信息
     */
    private DisChannelDomain queryStoreInfo(String key, String tenantCode) {
        logger.error("da.DaSalesSumServiceImpl.queryStoreInfo.param", key +"-"+ tenantCode);
        if(!StringUtils.isBlank(key) && !StringUtils.isBlank(tenantCode))
        {
            // The key has the form "flag-channelCode[-channelName]". Flag "0" means channelCode is
            // a userinfo code that is looked up remotely, and only the first match is used. Any
            // other flag needs a third segment with the name. Too few segments throws
            // ArrayIndexOutOfBoundsException.
            String[] split = key.split("-");
            String flag = split[0];
            String channelCode = split[1];
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            if ("0".equals(flag)) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("userinfoCode", channelCode);
                paramsMap.put("tenantCode", tenantCode);
                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<UmUserinfoReDomainBean> queryResutl = getQueryResutl("um.userbase.queryUserinfoPage", sendMap,UmUserinfoReDomainBean.class);
                logger.info("da.DaSalesSumServiceImpl.queryStoreInfo.queryResutl",JsonUtil.buildNormalBinder().toJson(sendMap)+"==="+JsonUtil.buildNormalBinder().toJson(queryResutl));
                if (null==queryResutl || ListUtil.isEmpty(queryResutl.getList())){
                    throw new ApiException("查询门店信息为空");
                }
                disChannelDomain.setChannelCode(queryResutl.getList().get(0).getUserinfoOcode());
                disChannelDomain.setChannelName(queryResutl.getList().get(0).getUserinfoCompname());
            }else {
                String channelName = split[2];
                disChannelDomain.setChannelCode(channelCode);
                disChannelDomain.setChannelName(channelName);
            }
            return disChannelDomain;
        }else {
            throw new ApiException("queryStoreInfo.param is null");
        }
    }

    /*
     * 查询库存信息
     * */
    private WhWarehouseReDomain queryWh(String key, String tenantCode) {

        HashMap<String, Object> whMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        whMap.put("warehouseCode", key);
        whMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
        if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
            throw new ApiException("查询库存信息为空" + key);
        }
        // Only the first matching warehouse is returned. An empty result is an error, not a null.
        return qwh.getList().get(0);
    }

    //查询开票的税率
    private InvInvrate queryInvInfo(String areaCode, String tenantCode) {
        if(!StringUtils.isBlank(areaCode) && !StringUtils.isBlank(tenantCode))
        {
            HashMap<String, Object> paramMap = new HashMap<>();
            HashMap<String, Object> paramSendMap = new HashMap<>();
            paramMap.put("invrateOpcode", areaCode);
            paramMap.put("invrateOptype", "areaCode");
            paramMap.put("tenantCode", tenantCode);
            paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<InvInvrate> invInvrateResult = sendReSupObject("inv.invset.queryInvratePage", paramSendMap, InvInvrate.class);
            logger.error("da.DaSalesSumServiceImpl.queryIvnInfo.invInvrateResult", JsonUtil.buildNormalBinder().toJson(paramSendMap) + "===" + JsonUtil.buildNormalBinder().toJson(invInvrateResult));
            if (null != invInvrateResult && !ListUtil.isEmpty(invInvrateResult.getList())) {
                // Only the first rate record for the area is used.
                return invInvrateResult.getList().get(0);
            } else {
                throw new ApiException("税率信息查询为空");
            }
        }
        throw new ApiException("queryInvInfo.param is null");
    }
    /**
     * This is a fixed mapping from a tax rate in whole percent to a virtual SKU. A new map is
     * built on every call.
     */
    private Map SpecialInvInvrateData() {
        //虚拟商品  基础关系配置
        Map<BigDecimal, String> SpecialInvData = new HashMap<>();
        SpecialInvData.put(BigDecimal.ZERO, "Z99990");
        SpecialInvData.put(new BigDecimal(6), "Z99991");
        SpecialInvData.put(new BigDecimal(9), "Z99992");
        SpecialInvData.put(new BigDecimal(13), "Z99993");
        return SpecialInvData;
    }


    //查询商品信息
    private GoodsBean queryResourceGoodsInfo(String goodsClass, String skuNo, String memberCode, String tenantCode) {
        RsResourceGoods rsResourceGoods = new RsResourceGoods();
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        // If any argument is blank, no query runs and the GoodsBean wraps empty RsResourceGoods
        // and RsSkuDomain objects instead of failing.
        if (StringUtils.isNotBlank(skuNo) && StringUtils.isNotBlank(goodsClass) &&
                StringUtils.isNotBlank(memberCode) && StringUtils.isNotBlank(tenantCode)) {
            HashMap<String, Object> paramMap = new HashMap<>();
            HashMap<String, Object> paramSendMap = new HashMap<>();
            paramMap.put("goodsClass", goodsClass);
            paramMap.put("skuNo", skuNo);
            paramMap.put("memberCode", memberCode);
            paramMap.put("tenantCode", tenantCode);
            paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
            logger.error("da.DaSalesSumServiceImpl.assWhOpstoreDomain.querySkuPage", JsonUtil.buildNormalBinder().toJson(paramSendMap) + "\n" + JsonUtil.buildNormalBinder().toJson(queryResutl));
            if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                throw new ApiException(skuNo + ":该货品信息不存在");
            } else {
                rsSkuDomain = queryResutl.getList().get(0);
                // The same param map is reused for the second call, so it is cleared first to stop
                // the SKU-query fields from leaking into it.
                paramMap.clear();
                paramMap.put("goodsCode", rsSkuDomain.getGoodsCode());
                paramMap.put("tenantCode", tenantCode);
                rsResourceGoods = (RsResourceGoods) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoods.class});
                logger.error("da.DaSalesSumServiceImpl.assWhOpstoreDomain.getResourceGoodsByCodeStr", JsonUtil.buildNormalBinder().toJson(paramMap) + "\n" + JsonUtil.buildNormalBinder().toJson(rsResourceGoods));
                //查询商品信息
                if (null == rsResourceGoods) {
                    throw new ApiException(skuNo + ":该商品主信息不存在");
                }
            }
        }
        return new GoodsBean(rsResourceGoods, rsSkuDomain);
    }

    //添加实体 -组装开票 优惠金额 sales_rate_sum_list
    private void assDaSalesRateSumList(DaSalesSumListDomain salesList, InvInvrate invInvrate, SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain, List<DaSalesRateSumListDomain> daSalesRateSumListDomains, boolean refundFlag) {
        // A discount row is only added when the line has a non-zero assessment fee or a non-zero
        // gift discount. sgSendgoodsGoodsDomain itself must not be null.
        if (!EmptyUtil.isEmpty(salesList) && !EmptyUtil.isEmpty(invInvrate)&&
                (!(BigDecimal.ZERO.compareTo(handleBigDecimal(sgSendgoodsGoodsDomain.getAssessmentFee()))==0)
                 || !(BigDecimal.ZERO.compareTo(handleBigDecimal(sgSendgoodsGoodsDomain.getGiftGoodsDisMoney()))==0))) {
            DaSalesRateSumListDomain daSalesRateSumListDomain = new DaSalesRateSumListDomain();
            daSalesRateSumListDomain.setSalesSumCode(salesList.getSalesSumCode());
            daSalesRateSumListDomain.setSalesSumListCode(salesList.getSalesSumListCode());
            //优惠类型  ZD01—完整管理费+赠品优惠
            daSalesRateSumListDomain.setDiscType("ZD01");
            //暂时确认为负数
            daSalesRateSumListDomain.setDiscAmtSign("-");
            //不含税汇总
            BigDecimal disMoney = BigDecimal.ZERO;
            //正规管理费
            if (BigDecimal.ZERO.compareTo(handleBigDecimal(sgSendgoodsGoodsDomain.getAssessmentFee())) != 0) {
                //核算金额 (含运费管理费)-优惠金额(价格、整单、折扣、位置)
                disMoney=disMoney.add(sgSendgoodsGoodsDomain.getContractGoodsInmoney().subtract(handleBigDecimal(sgSendgoodsGoodsDomain.getDiscountInMoney())));
            }

            //赠品优惠金额
            if (BigDecimal.ZERO.compareTo(handleBigDecimal(sgSendgoodsGoodsDomain.getGiftGoodsDisMoney())) != 0) {
                disMoney = disMoney.add(handleBigDecimal(sgSendgoodsGoodsDomain.getGiftGoodsDisMoney()));
            }

            // The discount amount is rounded half-up to 2 places only for storage. The tax below
            // is computed from the unrounded disMoney, and then rounded itself.
            daSalesRateSumListDomain.setDiscAmt(disMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
            //优惠税类型 ZT01-正常税类
            daSalesRateSumListDomain.setDiscTaxType("ZT01");
            daSalesRateSumListDomain.setDiscTaxSign("-");
            //优惠税额
            BigDecimal handleHaxExcludedFee = handleBigDecimal(handleHaxExcludedFee(disMoney, sgSendgoodsGoodsDomain.getInvRate()));
            BigDecimal taxAmount = handleTaxAmount(handleHaxExcludedFee, sgSendgoodsGoodsDomain.getInvRate());
            daSalesRateSumListDomain.setDiscTax(taxAmount.setScale(2,BigDecimal.ROUND_HALF_UP));
            daSalesRateSumListDomain.setTenantCode(salesList.getTenantCode());
            daSalesRateSumListDomains.add(daSalesRateSumListDomain);
        }

    }

}

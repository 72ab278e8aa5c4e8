package com.talvibex.laser.service.data.service.impl;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListDomain;
import com.talvibex.laser.service.data.domain.DisChannelDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.service.DaSalesRateSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DaSalesSumServiceImpl extends BaseServiceImpl implements DaSalesSumService {
    private DaSalesSumListService daSalesSumListService;
    private DaSalesRateSumListService daSalesRateSumListService;

    String order = "createSalesOrderSumReport";

    // 按退货数量比例调整发货明细的金额及优惠金额
    private boolean makeRefund(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain2, Map<String,List<OcRefundReDomain>> ocRefundReDomainMap) {
        // Returns false only when there is no line or no refund data. It returns true even when no
        // refund goods matched this line.
        if (null == sgSendgoodsGoodsDomain2 || MapUtil.isEmpty(ocRefundReDomainMap))
            return false;
        // Refunds are grouped by contract bill code, so only refunds of this line's own contract
        // are applied.
        List<OcRefundReDomain> relist = ocRefundReDomainMap.get(sgSendgoodsGoodsDomain2.getContractBillcode());
        if (ListUtil.isEmpty(relist)){
            return false;
        }
        BigDecimal rate = BigDecimal.ZERO;
        BigDecimal contractGoodsInmoney = sgSendgoodsGoodsDomain2.getContractGoodsInmoney();
        BigDecimal discountInMoney = sgSendgoodsGoodsDomain2.getDiscountInMoney();
        BigDecimal discountOreMoney = sgSendgoodsGoodsDomain2.getDiscountOreMoney();
        for (OcRefundReDomain ocRefundReDomain : relist){
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundReDomain.getRefundGoodsList()) {
                if ( ocRefundGoodsDomain.getContractGoodsCode().equals(sgSendgoodsGoodsDomain2.getContractGoodsCode())) {
                    // The refund share is refunded quantity over sent quantity. For example, 2 of
                    // 10 refunded gives 0.2, so an amount of 100 becomes 20.
                    rate = ocRefundGoodsDomain.getRefundGoodsNum().divide(sgSendgoodsGoodsDomain2.getGoodsCamount());
                    BigDecimal goodsContractGoodsInmoney = contractGoodsInmoney.multiply(rate);
                    goodsContractGoodsInmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal goodsDiscountInMoney = discountInMoney.multiply(rate);
                    goodsDiscountInMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal goodsDiscountOreMoney = discountOreMoney.multiply(rate);
                    goodsDiscountOreMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                    // 判断退货单和商品金额
                    if (goodsContractGoodsInmoney.subtract(goodsDiscountOreMoney).subtract(goodsDiscountInMoney).compareTo(ocRefundGoodsDomain.getRefundGoodsAmt()) == 0) {
                        sgSendgoodsGoodsDomain2.setContractGoodsInmoney(goodsContractGoodsInmoney);
                        sgSendgoodsGoodsDomain2.setDiscountInMoney(goodsDiscountInMoney);
                        sgSendgoodsGoodsDomain2.setDiscountOreMoney(goodsDiscountOreMoney);
                    } else {
                        // The kept share is (sent minus refunded) over sent. For example, 10 sent
                        // and 2 refunded gives 0.8, and 100 minus 80 leaves 20 as the refund part.
                        rate =sgSendgoodsGoodsDomain2.getGoodsCamount().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).divide(sgSendgoodsGoodsDomain2.getGoodsCamount());
                        goodsContractGoodsInmoney = contractGoodsInmoney.multiply(rate);
                        goodsContractGoodsInmoney = contractGoodsInmoney.subtract(goodsContractGoodsInmoney);
                        goodsContractGoodsInmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                        goodsDiscountInMoney = discountInMoney.multiply(rate);
                        goodsDiscountInMoney = discountInMoney.subtract(goodsDiscountInMoney);
                        goodsDiscountInMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                        goodsDiscountOreMoney = discountOreMoney.multiply(rate);
                        goodsDiscountOreMoney = discountOreMoney.subtract(goodsDiscountOreMoney);
                        goodsDiscountOreMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                        sgSendgoodsGoodsDomain2.setContractGoodsInmoney(goodsContractGoodsInmoney);
                        sgSendgoodsGoodsDomain2.setDiscountInMoney(goodsDiscountInMoney);
                        sgSendgoodsGoodsDomain2.setDiscountOreMoney(goodsDiscountOreMoney);
                    }
                    // The member contact comes from the matched refund goods, overwriting the one
                    // on the sent line.
                    sgSendgoodsGoodsDomain2.setMemberContact(ocRefundGoodsDomain.getMemberContact());
                }
            }
        }

        return true;
    }

    private Map<String, String> saveSumOrder(List<OcContractReDomain> ocContractReDomains, String tenantCode, String startDate, String endDate, String date,Date currentDate,Map<String,List<OcRefundReDomain>> ocRefundReDomainMap,Map<String,OcContractDomain> ocContractMap){
        boolean refundFlag = false;
        // Any refund data turns the whole run into a refund summary. Every header then gets data
        // type 2 and transaction type RE instead of 1 and SA.
        if(MapUtil.isNotEmpty(ocRefundReDomainMap)){
            // 存在退货单，按退货汇总
            refundFlag = true;
        }
        Map<String,List<OcContractReDomain>> ocContractReDomainMap = new HashMap<String,List<OcContractReDomain>>();
        Map<String,String> savecontractmap = new HashMap<String,String>();
        for (OcContractReDomain domain : ocContractReDomains) {
            makeSgSendgoods(domain, ocRefundReDomainMap);

            // Contracts with no goods are skipped and left out of savecontractmap. They are
            // therefore never marked as done and are picked up again by a later run.
            if (ListUtil.isEmpty(domain.getSgSendgoodsGoodsDomainList())) {
                logger.error("da.DaSalesSumServiceImpl.createSalesOrderSumReport.domain", domain.getContractBillcode() + "无商品数据");
                continue;
            }
            // 按渠道信息分组
            String channelflag = covertChannelInfo(domain);
            List<OcContractReDomain> contractReDomainList;
            if (ListUtil.isEmpty(ocContractReDomainMap.get(channelflag))) {
                contractReDomainList = new ArrayList<OcContractReDomain>();
            } else {
                contractReDomainList = ocContractReDomainMap.get(channelflag);
            }
            logger.info("da.DaSalesSumServiceImpl.saveSumOrder.check", JsonUtil.buildNormalBinder().toJson(ocRefundReDomainMap));
            if (MapUtil.isNotEmpty(ocRefundReDomainMap) && ocRefundReDomainMap.containsKey(domain.getContractBillcode())) {
                List<OcRefundReDomain> ocRefundReDomainList = ocRefundReDomainMap.get(domain.getContractBillcode());
                for(OcRefundReDomain ocRefundReDomain:ocRefundReDomainList){
                    // This skips a refund only when the contract's goods class is "o2o" and the
                    // refund type is neither "02" nor "61". For any other goods class, the first
                    // refund sets the flag.
                    if ((!"02".equals(ocRefundReDomain.getRefundType()) && !"61".equals(ocRefundReDomain.getRefundType()) || !"o2o".equals(domain.getGoodsClass()))
                            && "o2o".equals(domain.getGoodsClass())) {
                        continue;
                    }
                    domain.setRefundTypeFlag("1");
                    break;
                }
            }
            // ocContractMap is optional, and the caller in this class passes null. When present,
            // it collects every contract that has goods.
            if(null != ocContractMap){
                ocContractMap.put(domain.getContractBillcode(),domain);
            }
            contractReDomainList.add(domain);

            ocContractReDomainMap.put(channelflag, contractReDomainList);
            savecontractmap.put(domain.getContractBillcode(), domain.getContractBillcode());
        }
        logger.info("da.DaSalesSumServiceImpl.createSalesOrderSumReport.ocContractReDomainMap：", JsonUtil.buildNormalBinder().toJson(ocContractReDomainMap));
        // This is reached only when every contract was skipped for having no goods.
        if (MapUtil.isEmpty(ocContractReDomainMap)) {
            throw new ApiException("门店维度汇总数据为空");
        }
        Map<String, Map<String,SgSendgoodsGoodsDomain>> storeSaleOrderMap = new HashMap<String, Map<String,SgSendgoodsGoodsDomain>>();
        // Each channel group gets its own goods maps and money map, so amounts never mix across
        // channels.
        for(String key:ocContractReDomainMap.keySet()) {
            Map<String, List<SgSendgoodsGoodsDomain>> specialGoodsListMap = new HashMap<String, List<SgSendgoodsGoodsDomain>>();
            Map<String, BigDecimal> contractMoneyMap = new HashMap<String, BigDecimal>();
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainMap.get(key);
            if (ListUtil.isNotEmpty(ocContractReDomainList)) {
                Map<String,List<SgSendgoodsGoodsDomain>> sgGoodsListMap = new HashMap<>();
                for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
                    makeOrder(ocContractReDomain, specialGoodsListMap,sgGoodsListMap,contractMoneyMap,ocRefundReDomainMap);
                }
                List<SgSendgoodsGoodsDomain> SpecialGoodsList = new ArrayList<SgSendgoodsGoodsDomain>();
                // The special goods list from handleGoodsFee is not used after this call; special
                // goods are merged from specialGoodsListMap instead.
                Map<String, SgSendgoodsGoodsDomain> sgGoodsMap = handleGoodsFee(contractMoneyMap,sgGoodsListMap,SpecialGoodsList);
                handleOrderSpecialGoodsMap(specialGoodsListMap,sgGoodsMap);
                storeSaleOrderMap.put(key, sgGoodsMap);
            }
        }
        logger.info("da.DaSalesSumServiceImpl.createSalesOrderSumReport.storeSaleOrderMap：", JsonUtil.buildNormalBinder().toJson(storeSaleOrderMap));
        // With no start or end given, both default to the current time, not to a day range.
        if (StringUtils.isBlank(startDate)){
            startDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
        }
        if (StringUtils.isBlank(endDate)){
            endDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
        }

        for(String key:storeSaleOrderMap.keySet()) {
            List<DaSalesRateSumListDomain> daSalesRateSumListDomains = new ArrayList<DaSalesRateSumListDomain>();
            Map<String, SgSendgoodsGoodsDomain> goodsDomainMap = storeSaleOrderMap.get(key);
            DaSalesSumDomain salesSum = new DaSalesSumDomain();
            salesSum.setTenantCode(tenantCode);
            salesSum.setDataType(1);
            if (refundFlag){
                salesSum.setDataType(2);
            }
            // The group key is the channel flag built by covertChannelInfo, and it is used here to
            // look up the store.
            DisChannelDomain disChannelDomain = queryStoreInfo(key, tenantCode);
            salesSum.setMemberCode(disChannelDomain.getChannelCode());
            salesSum.setMemberName(disChannelDomain.getChannelName());
            // 汇总日期 yyyy-MM-dd
            salesSum.setTransactionDate(date);
            // 本位币 CNY
            salesSum.setBelegwaers("CNY");
            // 交易类型 销售汇总 SA 退货汇总 RE
            salesSum.setTransactionType("SA");
            if (refundFlag){
                salesSum.setTransactionType("RE");
            }
            salesSum.setTransactionStartDate(startDate);
            salesSum.setTransactionEndDate(endDate);
            // 保存销售汇总表
            String code = savesalesSum(salesSum);
            List<DaSalesSumListDomain> daSalesSumLists = new ArrayList<DaSalesSumListDomain>();
            Set<Map.Entry<String, SgSendgoodsGoodsDomain>> entries = goodsDomainMap.entrySet();
            for (Map.Entry<String, SgSendgoodsGoodsDomain> entry : entries) {
                SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = entry.getValue();
                DaSalesSumListDomain salesList = new DaSalesSumListDomain();
                salesList.setSalesSumCode(code);
                // 销售汇总明细编号
                salesList.setSalesSumListCode(getNo(null, "DaSalesSumList", "daSalesSumList", salesList.getTenantCode()));
                // 税码类型编号
                salesList.setTaxAmtType("ZT00");
                // 税码编号 无
                salesList.setTaxAmtCode("");
                // 总税金符号
                salesList.setTaxAmtSign("+");
                salesList.setTenantCode(tenantCode);
                assDaSalesSumList(salesList, sgSendgoodsGoodsDomain, daSalesRateSumListDomains, refundFlag);
                daSalesSumLists.add(salesList);
            }
            String sumListResult = daSalesSumListService.savesalesSumListBatch(daSalesSumLists);
            // Rate detail rows are written only when the detail batch returned a non-blank result
            // and at least one rate row was built.
            if (StringUtils.isNotBlank(sumListResult) && ListUtil.isNotEmpty(daSalesRateSumListDomains)){
                daSalesRateSumListService.savesalesRateSumListBatch(daSalesRateSumListDomains);
            }
        }
        return savecontractmap;
    }

    @Override
    public void createSalesOrderSumReport(String tenantCode, String billCodeStr, String startDate, String endDate) throws ApiException {
        logger.error("da.DaSalesSumServiceImpl.createSalesOrderSumReport", "----开始处理-------");
        // Tenant code "-1" is not a real tenant. It only removes the listed bill codes from the
        // processed-order cache, so those orders can be summarized again. A blank list does
        // nothing.
        if("-1".equals(tenantCode)){
            if(StringUtils.isBlank(billCodeStr)){
                return;
            }
            String[] s = billCodeStr.split(",");
            for(String code:s){
                DisUtil.delMap(order,code);
            }
            return;

        }
        Date currentDate = new Date();
        // The summary date is yesterday. With no bill codes, the default window is yesterday from
        // 00:00:00 to 23:59:59. With bill codes, blank dates stay blank here.
        String date = DateUtil.getAfterDate(currentDate, -1,"yyyy-MM-dd");
        if (StringUtils.isBlank(billCodeStr)){
            if(StringUtils.isBlank(startDate)){
                startDate = date + " 00:00:00";
            }
            if(StringUtils.isBlank(endDate)){
                endDate = date + " 23:59:59";
            }
        }
        List<OcContractReDomain> ocContractReDomains1 = queryOcContracts(tenantCode, startDate, endDate, 1, "3,4,5,6", billCodeStr);
        if (ListUtil.isEmpty(ocContractReDomains1)) {
            throw new ApiException("查询销售订单数据为空");
        }
        List<OcContractReDomain> ocContractReDomains = new ArrayList<OcContractReDomain>();
        for (OcContractReDomain ocContractReDomain:ocContractReDomains1) {
            // Orders already in the cache were summarized by an earlier run and are skipped to
            // avoid double counting.
            if(StringUtils.isNotBlank(DisUtil.getRemotMap(order,ocContractReDomain.getContractBillcode()))){
                logger.error("da.DaSalesSumServiceImpl.createSalesOrderSumReport.cache", ocContractReDomain.getContractBillcode());
                continue;
            }
            ocContractReDomains.add(ocContractReDomain);
        }
        logger.info("da.DaSalesSumServiceImpl.createSalesOrderSumReport.查询订单queryOcContractReDomains：", JsonUtil.buildNormalBinder().toJson(ocContractReDomains));
        // Passing null for the refund map makes this a sales summary, with data type 1 and type
        // SA.
        Map<String,String> savecontractmap = saveSumOrder(ocContractReDomains, tenantCode, startDate, endDate, date,currentDate,null,null);
        logger.error("da.DaSalesSumServiceImpl.createSalesOrderSumReport", "----开始结束-------");
        sendData(tenantCode,1);
        createSalesCashSumReportByList(tenantCode, date, startDate, endDate, ocContractReDomains,currentDate);

        // Orders are marked as done only after saving, sending and the cash report all succeed. An
        // exception before this point leaves them unmarked, so they are processed again next time.
        for (String key : savecontractmap.keySet()){
            DisUtil.setMap(order,key,key);
        }
    }

    /**
     * This merges all special goods under one key into a single line and replaces any entry with
     * the same key in sgGoodsMap. Non-summed fields are copied from the first item.
     */
    private void handleOrderSpecialGoodsMap(Map<String, List<SgSendgoodsGoodsDomain>> specialGoodsListMap ,Map<String, SgSendgoodsGoodsDomain> sgGoodsMap){
        if (MapUtil.isNotEmpty(specialGoodsListMap) && MapUtil.isNotEmpty(sgGoodsMap)){
            for (Map.Entry<String, List<SgSendgoodsGoodsDomain>> spMap : specialGoodsListMap.entrySet()) {
                String key = spMap.getKey();
                List<SgSendgoodsGoodsDomain> value  = spMap.getValue();
                if (ListUtil.isNotEmpty(value)){
                    SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
                    try {
                        // A failed copy is ignored. The merged line then keeps only the fields set
                        // below.
                        BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,value.get(0));
                    } catch (Exception e) {
                    }
                    BigDecimal inMoney = BigDecimal.ZERO;
                    BigDecimal oreMoney = BigDecimal.ZERO;
                    BigDecimal refundMoney = BigDecimal.ZERO;
                    BigDecimal topNum = BigDecimal.ZERO;
                    BigDecimal topWeight = BigDecimal.ZERO;
                    for (SgSendgoodsGoodsDomain sgGoods : value){
                        // Null amounts are passed through handleBigDecimal before adding.
                        inMoney = inMoney.add(handleBigDecimal(sgGoods.getContractGoodsInmoney()));
                        oreMoney = oreMoney.add(handleBigDecimal(sgGoods.getContractGoodsOremoney()));
                        refundMoney = refundMoney.add(handleBigDecimal(sgGoods.getGoodsRefundMoney()));
                        topNum = topNum.add(handleBigDecimal(sgGoods.getGoodsTopnum()));
                        topWeight = topWeight.add(handleBigDecimal(sgGoods.getGoodsTopweight()));
                    }
                    sgSendgoodsGoodsDomain.setSkuNo(key);
                    sgSendgoodsGoodsDomain.setContractGoodsInmoney(inMoney);
                    sgSendgoodsGoodsDomain.setContractGoodsOremoney(oreMoney);
                    sgSendgoodsGoodsDomain.setGoodsRefundMoney(refundMoney);
                    sgSendgoodsGoodsDomain.setGoodsTopnum(topNum);
                    sgSendgoodsGoodsDomain.setGoodsTopweight(topWeight);

                    // Tax is worked out from the summed tax-inclusive money, using the first
                    // item's rate for the whole group.
                    BigDecimal haxExcludedFee = handleHaxExcludedFee(inMoney,handleBigDecimal(value.get(0).getInvRate()));
                    BigDecimal taxAmount = handleTaxAmount(haxExcludedFee,handleBigDecimal(value.get(0).getInvRate()));
                    sgSendgoodsGoodsDomain.setHaxExcludedFee(haxExcludedFee);
                    sgSendgoodsGoodsDomain.setTaxAmount(taxAmount);
                    sgGoodsMap.put(key,sgSendgoodsGoodsDomain);
                }

            }
        }

    }

}

package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.common.FchannelTypeFactory;
import com.talvibex.laser.service.data.domain.DaCashSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumDomain;
import com.talvibex.laser.service.data.domain.DisChannelDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.service.DaCashSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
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

    private DaCashSumListService daCashSumListService;

    @Override
    public void createSalesCashSumReportByList(String tenantCode, String date, String startDate, String endDate, List<OcContractReDomain> ocContractReDomains, Date currentDate) throws ApiException {
        logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----开始处理-------");

        // An empty input list is an error, not a no-op, so callers must catch ApiException when a
        // period has no sales.
        if (ListUtil.isEmpty(ocContractReDomains)) {
            logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----处理结束-------");
            throw new ApiException("查询收银汇总数据为空");
        }
        // A blank start or end falls back to currentDate, so both bounds end up as the same
        // instant in "yyyy-MM-dd HH:mm:ss" form.
        if (StringUtils.isBlank(startDate)){
            startDate = DateUtil.getDateString(currentDate,"yyyy-MM-dd HH:mm:ss");
        }
        if (StringUtils.isBlank(endDate)){
            endDate = DateUtil.getDateString(currentDate,"yyyy-MM-dd HH:mm:ss");
        }

        Map<String, List<OcContractReDomain>> ocContractReDomainMap = new HashMap<>();
        if (ListUtil.isNotEmpty(ocContractReDomains)) {
            for (OcContractReDomain domain : ocContractReDomains) {
                String channelflag = covertChannelInfo(domain);
                List<OcContractReDomain> contractReDomainList;
                // A new list is made both when the key is absent and when its list is empty, and
                // the put below always stores the list back, so the map never keeps a stale
                // reference.
                if (ListUtil.isEmpty(ocContractReDomainMap.get(channelflag))) {
                    contractReDomainList = new ArrayList<>();
                }else {
                    contractReDomainList = ocContractReDomainMap.get(channelflag);
                }
                contractReDomainList.add(domain);
                ocContractReDomainMap.put(channelflag,contractReDomainList);
            }
        }

        logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport.收银汇总单据===", JsonUtil.buildNormalBinder().toJson(ocContractReDomainMap));

        // Two-level grouping: channel flag, then normalised account name, then the orders. One
        // DaSalesSum header is written per channel and one cash line per payment type.
        Map<String, Map<String, List<OcContractReDomain>>> cashMap = new HashMap<>();
        if (MapUtil.isNotEmpty(ocContractReDomainMap)) {
            for (String key : ocContractReDomainMap.keySet()) {
                List<OcContractReDomain> ocContractReDomainList = ocContractReDomainMap.get(key);
                Map<String, List<OcContractReDomain>> payMap = new HashMap<>();
                if (ListUtil.isNotEmpty(ocContractReDomainList)) {
                    for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
                        // Orders with a blank account name are left out of every payment bucket,
                        // so they add nothing to any cash line, yet their channel still gets a
                        // summary header.
                        if (StringUtils.isNotBlank(ocContractReDomain.getFaccountName())) {

                            // Orders are bucketed by the normalised account name, so every name
                            // containing "微信" lands in a single "微信支付" bucket and yields one cash
                            // line.
                            List<OcContractReDomain> contractReDomains = payMap.get(handleFaccountName(ocContractReDomain.getFaccountName())) == null ? new ArrayList<>() : payMap.get(handleFaccountName(ocContractReDomain.getFaccountName()));
                            contractReDomains.add(ocContractReDomain);
                            payMap.put(handleFaccountName(ocContractReDomain.getFaccountName()),contractReDomains);
                        }
                    }

                }
                cashMap.put(key, payMap);
            }

            logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport.收银汇总单据详情===", JsonUtil.buildNormalBinder().toJson(cashMap));

            if (MapUtil.isNotEmpty(cashMap)) {
                for (String orderKey : cashMap.keySet()) {
                    DaSalesSumDomain salesSum = new DaSalesSumDomain();
                    salesSum.setTenantCode(tenantCode);
                    salesSum.setDataType(3);

                    // The channel key produced by covertChannelInfo is resolved back to a store
                    // here, and that store's code and name become the member on the summary.
                    DisChannelDomain disChannelDomain = queryStoreInfo(orderKey,tenantCode);
                    //获取会员号和会员名称
                    salesSum.setMemberCode(disChannelDomain.getChannelCode());
                    salesSum.setMemberName(disChannelDomain.getChannelName());

                    salesSum.setTransactionDate(date);
                    salesSum.setBelegwaers("CNY");
                    salesSum.setTransactionType("SA");
                    salesSum.setTransactionStartDate(startDate);
                    salesSum.setTransactionEndDate(endDate);
                    // Each channel gets its own summary code, and the cash lines below point back
                    // to it through salesSumCode.
                    salesSum.setSalesSumCode(getNo(null, "DaSalesSum", "daSalesSum", salesSum.getTenantCode()));
                    // The header is saved before its lines are built, so a channel whose orders
                    // all lack an account name still leaves a header with no cash lines.
                    savesalesSum(salesSum);

                    List<DaCashSumListDomain> daCashSumListDomains = new ArrayList<>();
                    Map<String, List<OcContractReDomain>> cashOrderListMap = cashMap.get(orderKey);
                    if (MapUtil.isNotEmpty(cashOrderListMap)) {
                        Set<String> detailSet = cashOrderListMap.keySet();
                        for (String detailKey : detailSet) {
                            List<OcContractReDomain> ocContractReDomainList = cashOrderListMap.get(detailKey);
                            if (ListUtil.isNotEmpty(ocContractReDomainList)) {

                                DaCashSumListDomain cashSumListDomain = new DaCashSumListDomain();
                                cashSumListDomain.setTenantCode(tenantCode);
                                cashSumListDomain.setSalesSumCode(salesSum.getSalesSumCode());
                                // Sales lines carry a "+" sign and refund lines a "-" sign;
                                // amounts are stored as positive values in both cases.
                                cashSumListDomain.setAmountSign("+");
                                cashSumListDomain.setTransactionCurrency("CNY");
                                BigDecimal contractMoney = BigDecimal.ZERO;
                                for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
                                    // 收银金额 = 销售单的订单金额 -- 取ordr_contract表的data_bmoney
                                    // - 销售单商品合计退货优惠金额-- 取ordr_contract_goods中的退货优惠字段contract_goods_oremoney
                                    List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
                                    BigDecimal contractGoodsOremoney = BigDecimal.ZERO;
                                    if (ListUtil.isNotEmpty(goodsList)) {
                                        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                                            contractGoodsOremoney = contractGoodsOremoney.add(handleBigDecimal(ocContractGoodsDomain.getContractGoodsOremoney()));
                                        }
                                    }

                                    // Per order the cash amount is dataBmoney minus the summed
                                    // goods return discounts, with nulls treated as zero; e.g.
                                    // dataBmoney 100.00 and goods oremoney 3.50 and 1.25 add 95.25
                                    // to the total.
                                    contractMoney = contractMoney.add(handleBigDecimal(ocContractReDomain.getDataBmoney())).subtract(contractGoodsOremoney);
                                }

                                cashSumListDomain.setTransactionCode(FchannelTypeFactory.getChannelType(detailKey));//付款方式编码
                                // Summing is done at full precision and only the payment-type
                                // total is rounded, half-up to two places, so per-order rounding
                                // errors do not add up.
                                cashSumListDomain.setTransactionAmount(contractMoney.setScale(2, BigDecimal.ROUND_HALF_UP));

                                daCashSumListDomains.add(cashSumListDomain);
                            }
                        }
                        // Lines are saved in one batch per channel, after all payment types for
                        // that channel are built.
                        daCashSumListService.savecashSumListBatch(daCashSumListDomains);
                    }

                }
                logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----处理结束-------");
                // sendData runs only when at least one channel group was built; data type 3 marks
                // sales cash sums and 4 marks refund cash sums.
                sendData(tenantCode, 3);
            }

        }
    }

    /**
     * Collapses any account name containing "微信" into the single key "微信支付"; other names come back
     * unchanged. This key is what FchannelTypeFactory maps to a payment code.
     */
    private String handleFaccountName(String faccountName){
        if (StringUtils.isNotBlank(faccountName) && faccountName.contains("微信")){
            return "微信支付";
        }
        return  faccountName;
    }

    @Override
    public void createRefundCashSumReportByList(String tenantCode, String date, String startDate, String endDate, List<OcRefundReDomain> ocRefundReDomains, Date currentDate, Map<String, OcContractDomain> ocContractMap) throws ApiException {

        logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----开始处理-------");

        // As with sales, an empty refund list throws instead of returning quietly.
        if (ListUtil.isEmpty(ocRefundReDomains)) {
            logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----处理结束-------");
            throw new ApiException("查询退单收银汇总数据为空");
        }
        Map<String, List<OcRefundReDomain>> ocRefundReDomainMap = new HashMap<>();
        List<OcRefundReDomain> ocRefundReDomainList ;
        if (ListUtil.isNotEmpty(ocRefundReDomains)) {
            for (OcRefundReDomain domain : ocRefundReDomains) {
                // Refunds are grouped by the channel of their originating contract, looked up by
                // contract bill code in ocContractMap, so each refund needs a matching entry
                // there.
                String channelflag = covertChannelInfo(ocContractMap.get(domain.getContractBillcode()));
                ocRefundReDomainList = ocRefundReDomainMap.get(channelflag);
                if (ListUtil.isEmpty(ocRefundReDomainList)) {
                    ocRefundReDomainList = new ArrayList<>();
                }
                ocRefundReDomainList.add(domain);
                ocRefundReDomainMap.put(channelflag,ocRefundReDomainList);
            }
        }
        if (StringUtils.isBlank(startDate)){
            startDate = DateUtil.getDateString(currentDate,"yyyy-MM-dd HH:mm:ss");
        }
        if (StringUtils.isBlank(endDate)){
            endDate = DateUtil.getDateString(currentDate,"yyyy-MM-dd HH:mm:ss");
        }
        logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport.退单收银汇总单据===", JsonUtil.buildNormalBinder().toJson(ocRefundReDomainMap));

        if (MapUtil.isNotEmpty(ocRefundReDomainMap)) {
            for (String key : ocRefundReDomainMap.keySet()) {

                ocRefundReDomainList = ocRefundReDomainMap.get(key);

                DaSalesSumDomain salesSum = new DaSalesSumDomain();
                salesSum.setTenantCode(tenantCode);
                salesSum.setDataType(4);

                DisChannelDomain disChannelDomain = queryStoreInfo(key,tenantCode);
                //获取会员号和会员名称
                salesSum.setMemberCode(disChannelDomain.getChannelCode());
                salesSum.setMemberName(disChannelDomain.getChannelName());

                salesSum.setTransactionDate(date);
                salesSum.setBelegwaers("CNY");
                salesSum.setTransactionType("RE");
                salesSum.setTransactionStartDate(startDate);
                salesSum.setTransactionEndDate(endDate);
                salesSum.setSalesSumCode(getNo(null, "DaSalesSum", "daSalesSum", salesSum.getTenantCode()));
                // The code returned by savesalesSum, not the one set beforehand, is what the
                // refund cash lines reference.
                String code = savesalesSum(salesSum);


                List<DaCashSumListDomain> daCashSumListDomains = new ArrayList<>();
                DaCashSumListDomain cashSumListDomain;
                Map<String, List<OcRefundReDomain>> payMap = new HashMap<>();
                if (ListUtil.isNotEmpty(ocRefundReDomainList)) {
                    for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
                        // Refunds without an account name are skipped, so they add to no cash line
                        // of this header.
                        if (StringUtils.isBlank(ocRefundReDomain.getFaccountName()))
                            continue;
                        String typeKey = handleFaccountName(ocRefundReDomain.getFaccountName());
                        List<OcRefundReDomain> RefundReDomains = payMap.get(typeKey);
                        if (ListUtil.isEmpty(RefundReDomains)) {
                            RefundReDomains = new ArrayList<>();
                        }
                        RefundReDomains.add(ocRefundReDomain);
                        payMap.put(typeKey, RefundReDomains);
                    }


                    if (MapUtil.isNotEmpty(payMap)) {

                        for (String orderKey : payMap.keySet()) {

                            cashSumListDomain = new DaCashSumListDomain();
                            cashSumListDomain.setTenantCode(tenantCode);
                            cashSumListDomain.setSalesSumCode(code);
                            cashSumListDomain.setAmountSign("-");
                            cashSumListDomain.setTransactionCurrency("CNY");

                            List<OcRefundReDomain> moneyList = payMap.get(orderKey);
                            BigDecimal amount = new BigDecimal(0);
                            if (ListUtil.isNotEmpty(moneyList)) {
                                for (OcRefundReDomain oc : moneyList) {
                                    // Nothing null-guards refundMoney here, unlike the sales path,
                                    // which wraps amounts in handleBigDecimal, so a refund with a
                                    // null refundMoney fails the whole add.
                                    amount =  amount.add(oc.getRefundMoney());
                                }
                            }

                            cashSumListDomain.setTransactionCode(FchannelTypeFactory.getChannelType(orderKey));//付款方式编码
                            cashSumListDomain.setTransactionAmount(amount.setScale(2, BigDecimal.ROUND_HALF_UP));

                            daCashSumListDomains.add(cashSumListDomain);
                        }

                    }

                }
                // This runs for every channel, even when no line was built, so the batch save may
                // get an empty list.
                daCashSumListService.savecashSumListBatch(daCashSumListDomains);

            }
        }
        logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----处理结束-------");
        // Unlike the sales path, this is reached whenever the input is non-empty, even if no
        // channel group was built.
        sendData(tenantCode, 4);
    }
    /**
     * Treats null or EmptyUtil-empty amounts as zero so sums never fail on missing money fields.
     */
    private BigDecimal handleBigDecimal(BigDecimal bigDecimal) {
        if (null == bigDecimal) {
            return BigDecimal.ZERO;
        }
        if (EmptyUtil.isEmpty(bigDecimal)) {
            return BigDecimal.ZERO;
        }
        return bigDecimal;
    }

}

package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.DaSalesRateSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListDomain;
import com.talvibex.laser.service.data.domain.GoodsBean;
import com.talvibex.laser.service.data.domain.InvInvrate;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.RsResourceGoods;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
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

    /**
     * 处理价差行
     *
     * @param salesList
     * @param invInvrate
     * @param good
     */
    private void makeDaSalesRateSumList(DaSalesSumListDomain salesList, InvInvrate invInvrate, OcRefundGoodsDomain good, List<DaSalesRateSumListDomain> daSalesRateSumListDomains) {
        // The rate line is added only when both the sales line and the rate are non-empty.
        if (!EmptyUtil.isEmpty(salesList) && !EmptyUtil.isEmpty(invInvrate)) {
            DaSalesRateSumListDomain daSalesRateSumListDomain = new DaSalesRateSumListDomain();
            //单据编号
            daSalesRateSumListDomain.setSalesSumCode(salesList.getSalesSumCode());

            daSalesRateSumListDomain.setSalesSumListCode(salesList.getSalesSumListCode());

            //金额类型：PN10
            daSalesRateSumListDomain.setDiscType("PN10");

            //金额正负符号:"+","-"
            daSalesRateSumListDomain.setDiscAmtSign("+");

            //价差
            daSalesRateSumListDomain.setDiscAmt(BigDecimal.ZERO);

            //折扣类型为PN10时税额类型ZT00
            daSalesRateSumListDomain.setDiscTaxType("ZT00");
            //税额正负符号
            daSalesRateSumListDomain.setDiscTaxSign("+");
            //税额
            daSalesRateSumListDomain.setDiscTax(BigDecimal.ZERO);

            daSalesRateSumListDomain.setTenantCode(salesList.getTenantCode());

            daSalesRateSumListDomains.add(daSalesRateSumListDomain);
        }
    }
    String refund="createRefundOrderSumReport";


    @Override
    public void createRefundOrderSumReport(String tenantCode, String billCodeStr, String startDate, String endDate) throws ApiException {

        logger.error("da.DaSalesSumServiceImpl.createRefundOrderSumReport", "----开始处理-------");

        // A tenant code of "-1" is a cache-reset call, not a report run: each comma-separated
        // refund code is removed from the "createRefundOrderSumReport" cache map, so those refunds
        // are picked up again on the next normal run. A blank code list does nothing.
        if("-1".equals(tenantCode)){
            if(StringUtils.isBlank(billCodeStr)){
                return;
            }
            String s[] =billCodeStr.split(",");
            for(String code:s ){
                DisUtil.delMap(refund,new String[]{code});
            }
            return;
        }

        Date currentDate = new Date(); // 当前日期

        // The date is yesterday, formatted as yyyy-MM-dd. For example, a run on 2020-03-02 gives
        // the range "2020-03-01 00:00:00" to "2020-03-01 23:59:59".
        String date = DateUtil.getAfterDate(currentDate, -1, "yyyy-MM-dd");

        // Default dates apply only when no bill codes are given. A bill-code query keeps whatever
        // start and end dates were passed, including blank ones.
        if (StringUtils.isBlank(billCodeStr)) {

            if (StringUtils.isBlank(startDate)) { // 开始日期默认为昨天
                startDate = date + " 00:00:00";
            }

            if (StringUtils.isBlank(endDate)) { // 结束日期默认为昨天
                endDate = date + " 23:59:59";
            }

        }

        // An empty query result is treated as an error rather than as a quiet no-op.
        List<OcRefundReDomain> queryOcRefundReDomains1 = queryOcRefunds(tenantCode, startDate, endDate, 1, "3,4,5,8", billCodeStr);
        if (ListUtil.isEmpty(queryOcRefundReDomains1)) {

            throw new ApiException("查询退单数据为空");

        }

        Map<String,String> savecontractmap=new HashMap<>();
        List<OcRefundReDomain> ocRefundReDomains = null; // 临时变量 订单
        Map<String, String> contractMap = new HashMap<>(); // 临时变量 订单
        String contractbillCodeStr = ""; // 订单字符串
        Map<String, List<OcRefundReDomain>> ocRefundReDomainMap = new HashMap<>(); // 临时变量 订单Map

        Map<String, OcContractDomain> ocContractMap = new HashMap<>(); // 临时变量

        List<OcRefundReDomain> queryOcRefundReDomains = new ArrayList<>(); //处理过的退单数据

        for (OcRefundReDomain ocRefundReDomain : queryOcRefundReDomains1) {

            // A refund code already in the cache map has been summarised by an earlier run and is
            // skipped. This keeps a refund from being counted twice when date ranges overlap or a
            // run is repeated.
            if (StringUtils.isNotBlank(DisUtil.getRemotMap(refund,ocRefundReDomain.getRefundCode()))) {
                logger.error("da.DaSalesSumServiceImpl.ocRefundReDomains.cache", ocRefundReDomain.getRefundCode());
                continue;
            }


            // Null states and blank types are given defaults here. This keeps the unboxing
            // comparisons and equals checks below from failing on missing fields.
            if(null==ocRefundReDomain.getContractState()) {
                ocRefundReDomain.setContractState(0);
            }

            if(null==ocRefundReDomain.getDataState()) {
                ocRefundReDomain.setDataState(0);
            }

            if(StringUtils.isBlank(ocRefundReDomain.getRefundUsertype())){

                ocRefundReDomain.setRefundUsertype("0");
            }

            if(StringUtils.isBlank(ocRefundReDomain.getRefundType())){
                ocRefundReDomain.setRefundType("");
            }

            //只处理订单状态为4、5、6的退单
            if(ocRefundReDomain.getContractState()!=4&&ocRefundReDomain.getContractState()!=5&&ocRefundReDomain.getContractState()!=6){

                logger.error("da.DaSalesSumServiceImpl.ocRefundReDomains.contractState", ocRefundReDomain.getRefundCode()+"="+ocRefundReDomain.getContractBillcode()+"="+ocRefundReDomain.getContractState());
                continue;
            }

            //数据状态小于0、退单类型为BR0或退单用户类型为3的退单不处理
            if(ocRefundReDomain.getDataState()<0 || "BR0".equals(ocRefundReDomain.getRefundType())
                    || "3".equals(ocRefundReDomain.getRefundUsertype())  ){
                logger.error("da.DaSalesSumServiceImpl.ocRefundReDomains.refundType", ocRefundReDomain.getRefundCode()+"="+ocRefundReDomain.getContractBillcode()+"="+ocRefundReDomain.getDataState());
                continue;
            }

            // contractMap is never filled, so this check always passes. A contract bill code
            // shared by several refunds is therefore appended to the string once per refund.
            if (!contractMap.containsKey(ocRefundReDomain.getContractBillcode())) { // 拼接订单编号

                if (StringUtils.isNotBlank(contractbillCodeStr)) {
                    contractbillCodeStr += ",";
                }

                contractbillCodeStr += ocRefundReDomain.getContractBillcode();

            }

            // Refunds are grouped by contract bill code. The list is put back after each add, so
            // the first refund of a contract creates the entry.
            ocRefundReDomains = ocRefundReDomainMap.get(ocRefundReDomain.getContractBillcode());

            if (null == ocRefundReDomains) {

                ocRefundReDomains = new ArrayList<>();

            }

            ocRefundReDomains.add(ocRefundReDomain);

            ocRefundReDomainMap.put(ocRefundReDomain.getContractBillcode(), ocRefundReDomains);

            queryOcRefundReDomains.add(ocRefundReDomain);
            savecontractmap.put(ocRefundReDomain.getRefundCode(),ocRefundReDomain.getRefundCode());

            // A goods line with a blank memberContact is only logged, not skipped. Its value
            // becomes part of the grouping key in handleRefundCollect.
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundReDomain.getRefundGoodsList()) { // 处理商品信息

                if (StringUtils.isBlank(ocRefundGoodsDomain.getMemberContact())) {
                    logger.error("da.DaSalesSumServiceImpl.ocRefundReDomains.memberContact", ocRefundGoodsDomain.getRefundCode()+"="+ocRefundGoodsDomain.getContractBillcode()+"="+ocRefundGoodsDomain.getSkuNo());
                }

            }

        }

        // This is thrown when every fetched refund was skipped, whether by the cache or by the
        // state or type filters.
        if (ListUtil.isEmpty(queryOcRefundReDomains)) {
            logger.error("da.DaSalesSumServiceImpl.ocRefundReDomains.ocRefundReDomains", "逆向汇总订单数据为空-"+queryOcRefundReDomains.size());
            throw new ApiException("逆向汇总订单数据为空");
        }

        // Contracts are fetched only by the comma-joined bill codes, with no date range.
        List<OcContractReDomain> ocContractReDomains1 = queryOcContracts(tenantCode, null, null, 1, null, contractbillCodeStr);
        logger.info("da.DaSalesSumServiceImpl.createRefundOrderSumReport.查询订单queryOcContractReDomains：", JsonUtil.buildNormalBinder().toJson(queryOcRefundReDomains));
        saveSumOrder( ocContractReDomains1,  tenantCode,  startDate,  endDate,  date,  currentDate,ocRefundReDomainMap,  ocContractMap);

        logger.error("da.DaSalesSumServiceImpl.createRefundOrderSumReport", "----处理结束-------");
        //发送汇总数据
        sendData(tenantCode, 2);

        logger.info("da.DaSalesSumServiceImpl.createRefundCashSumReportByList.param", JsonUtil.buildNormalBinder().toJson(queryOcRefundReDomains));

        createRefundCashSumReportByList( tenantCode,  date,  startDate,  endDate,  queryOcRefundReDomains,  currentDate,  ocContractMap);

        // Refund codes are written to the cache only after the summary, the send and the cash
        // report have all finished. If any of them throws, nothing is marked, and the same refunds
        // are retried on the next run.
        for(String key : savecontractmap.keySet()){
            DisUtil.setMap(refund,key,key );

        }


    }

    // 处理退货数据汇总

    /**
     * 1 转换退货数据集合
     *
     * @param ocRefundReDomainMap
     */
    private Map<String, Map<String, OcRefundGoodsDomain>> handleRefundCollect(Map<String, List<OcRefundReDomain>> ocRefundReDomainMap) {
        // An empty map is only logged. A null map would still fail at entrySet below.
        if(MapUtil.isEmpty(ocRefundReDomainMap)){
            logger.error("da.DaSalesSumServiceImpl.handleRefundCollect.param","param is null");
        }
        Map<String, Map<String, OcRefundGoodsDomain>> refundMap = new HashMap<>();
        Set<Map.Entry<String, List<OcRefundReDomain>>> entries = ocRefundReDomainMap.entrySet();
        for (Map.Entry<String, List<OcRefundReDomain>> entry : entries) {
            String key = entry.getKey();
            List<OcRefundReDomain> ocRefundReDomainList = entry.getValue();
            if (ListUtil.isNotEmpty(ocRefundReDomainList)) {
                Map<String, List<OcRefundGoodsDomain>> goodsDomainListMap = new HashMap<>();
                for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
                    List<OcRefundGoodsDomain> refundGoodsList = ocRefundReDomain.getRefundGoodsList();
                    if (ListUtil.isNotEmpty(refundGoodsList)) {
                        // 处理商品行
                        List<OcRefundGoodsDomain> handleRefundGoodsList = handleRefundGoods(refundGoodsList);
                        for (OcRefundGoodsDomain ocRefundGoodsDomain : handleRefundGoodsList) {
                            // The grouping key is sku-warehouse-memberContact-memberContactQq.
                            // String.valueOf turns nulls into "null", so lines with missing fields
                            // group together under that text. For example, sku "A1", warehouse
                            // "W1", null contact and batch "B7" give "A1-W1-null-B7".
                            String skuNo = String.valueOf(ocRefundGoodsDomain.getSkuNo());
                            String storeCode = String.valueOf(ocRefundGoodsDomain.getWarehouseCode());
                            String whLocal = String.valueOf(ocRefundGoodsDomain.getMemberContact());
                            String batchNum = String.valueOf(ocRefundGoodsDomain.getMemberContactQq());
                            String refundKey = skuNo + "-" + storeCode + "-" + whLocal + "-" + batchNum;
                            List<OcRefundGoodsDomain> ocRefundGoodsDomains = goodsDomainListMap.get(refundKey);
                            if (ListUtil.isEmpty(ocRefundGoodsDomains)) {
                                ocRefundGoodsDomains = new ArrayList<>();
                            }
                            ocRefundGoodsDomains.add(ocRefundGoodsDomain);
                            goodsDomainListMap.put(refundKey, ocRefundGoodsDomains);
                        }

                    }

                }
                // Contracts whose refund lines were all filtered out get no entry in refundMap.
                if(MapUtil.isNotEmpty(goodsDomainListMap)){
                    assRefundDataMap(goodsDomainListMap,refundMap,key);
                }


            }
        }
        return refundMap;
    }


    /**
     * 2 处理汇总过的数据
     *
     * @param goodsDomainListMap 分组后的数据
     */
    private void assRefundDataMap(Map<String, List<OcRefundGoodsDomain>> goodsDomainListMap,Map<String, Map<String, OcRefundGoodsDomain>> refundMap,String key) {
        if(MapUtil.isNotEmpty(goodsDomainListMap)&&null!=refundMap ){
            Set<String> mapSet = goodsDomainListMap.keySet();
            Map<String, OcRefundGoodsDomain> dataMap = new HashMap<>();
            for (String refundGoodsKey : mapSet) {
                OcRefundGoodsDomain GoodsCollectDomain = new OcRefundGoodsDomain();
                List<OcRefundGoodsDomain> ocRefundGoodsDomains = goodsDomainListMap.get(refundGoodsKey);
                // Descriptive fields are taken from the first line of each group. All lines in a
                // group share the key fields, but rate and units come only from that first line.
                OcRefundGoodsDomain ocRefundGoodsDomain = ocRefundGoodsDomains.get(0);
                GoodsCollectDomain.setGoodsProperty2(ocRefundGoodsDomain.getGoodsProperty2());
                GoodsCollectDomain.setGoodsBean(ocRefundGoodsDomain.getGoodsBean());
                GoodsCollectDomain.setInvRate(ocRefundGoodsDomain.getInvRate());
                GoodsCollectDomain.setPartsnameNumunit(ocRefundGoodsDomain.getPartsnameNumunit());
                GoodsCollectDomain.setPartsnameWeightunit(ocRefundGoodsDomain.getPartsnameWeightunit());
                GoodsCollectDomain.setSkuNo(ocRefundGoodsDomain.getSkuNo());
                GoodsCollectDomain.setWarehouseCode(ocRefundGoodsDomain.getWarehouseCode());
                GoodsCollectDomain.setMemberContact(ocRefundGoodsDomain.getMemberContact());
                GoodsCollectDomain.setMemberContactQq(ocRefundGoodsDomain.getMemberContactQq());

                //实际价款
                BigDecimal Inmonery = BigDecimal.ZERO;
                //运费金额
                BigDecimal oremonery = BigDecimal.ZERO;
                //数量
                BigDecimal topNum = BigDecimal.ZERO;
                //重量
                BigDecimal topWeight = BigDecimal.ZERO;
                OcContractGoodsReDomain refundContractGoods = new OcContractGoodsReDomain();
                for (OcRefundGoodsDomain refundGoodsDomain : ocRefundGoodsDomains) {
                    OcContractGoodsReDomain ocContractGoodsReDomain = refundGoodsDomain.getOcContractGoodsReDomain();
                    // Money is summed from the contract goods line linked to each refund line.
                    // That link must not be null, and null amounts count as zero through
                    // handleBigDecimal.
                    Inmonery = Inmonery.add(handleBigDecimal(ocContractGoodsReDomain.getContractGoodsInmoney()));
                    oremonery = oremonery.add(handleBigDecimal(ocContractGoodsReDomain.getContractGoodsOremoney()));
                    topNum = topNum.add(handleBigDecimal(refundGoodsDomain.getGoodsTopnum()));
                    topWeight = topWeight.add(handleBigDecimal(refundGoodsDomain.getGoodsTopweight()));


                }
                GoodsCollectDomain.setGoodsTopnum(topNum);
                GoodsCollectDomain.setGoodsTopweight(topWeight);
                // The stored inmoney is net of freight. For example, an inmoney sum of 100 with
                // freight of 10 stores 90, and the excluded-tax fee and the tax are both computed
                // from 90.
                GoodsCollectDomain.setContractGoodsInmoney(Inmonery.subtract(oremonery));
                GoodsCollectDomain.setContractGoodsOremoney(oremonery);
                BigDecimal handleHaxExcludedFee = handleHaxExcludedFee(Inmonery.subtract(oremonery), ocRefundGoodsDomain.getInvRate());
                GoodsCollectDomain.setHaxExcludedFee(handleHaxExcludedFee);  //不含税金额
                GoodsCollectDomain.setTaxAmount(handleTaxAmount(handleHaxExcludedFee, ocRefundGoodsDomain.getInvRate())); //总税金
                // The collected line is given a new, empty contract goods object, not one of the
                // source lines' objects.
                GoodsCollectDomain.setOcContractGoodsReDomain(refundContractGoods);
                dataMap.put(refundGoodsKey, GoodsCollectDomain);

            }
            refundMap.put(key, dataMap);
        }




    }


    /**
     * 3 处理商品行
     *
     * @param refundGoodsList
     */
    private List<OcRefundGoodsDomain> handleRefundGoods(List<OcRefundGoodsDomain> refundGoodsList) {
        List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
        if (ListUtil.isNotEmpty(refundGoodsList)) {
            for (OcRefundGoodsDomain ocRefundGoodsDomain : refundGoodsList) {
                // Each goods line makes its own lookups for the resource goods and the tax rate. A
                // goods bean or rate record that comes back null will fail here.
                GoodsBean goodsBean = queryResourceGoodsInfo("plat", ocRefundGoodsDomain.getSkuNo(), "20021000276227", ocRefundGoodsDomain.getTenantCode());
                ocRefundGoodsDomain.setGoodsBean(goodsBean);
                InvInvrate invInvrate = queryInvInfo(goodsBean.getRsResourceGoods().getAreaCode(), "2019071800001392");
                BigDecimal invRate = invInvrate.getInvrateRate();
                ocRefundGoodsDomain.setInvRate(invRate);
                // Lines with goodsPro "5" still get their goods bean and rate set above, but they
                // are left out of the result.
                if ("5".equals(ocRefundGoodsDomain.getGoodsPro())) {
                    continue;
                }
                ocRefundGoodsDomains.add(ocRefundGoodsDomain);
            }
        }
        return ocRefundGoodsDomains;
    }


    /**
     * 4 处理退货销售行
     *
     * @param goods
     */
    private void handleRefundSalesList(List<OcRefundGoodsDomain> goods, DaSalesSumListDomain salesList, List<DaSalesRateSumListDomain> daSalesRateSumListDomains) {

        // The method returns early when salesList is null or goods is empty, so the later
        // isNotEmpty check always holds.
        if (null == salesList || !ListUtil.isNotEmpty(goods)) {
            return;
        }

        BigDecimal cnt = BigDecimal.ZERO;
        String matnr = "";
        String batch = "";
        String issWerks = "";
        String issLgort = "";
        String salesUom = "";
        BigDecimal taxAmount = BigDecimal.ZERO;

        BigDecimal orginCost = BigDecimal.ZERO;


        if (ListUtil.isNotEmpty(goods)) {
            for (OcRefundGoodsDomain good : goods) {

                RsResourceGoods rsResourceGoods = good.getGoodsBean().getRsResourceGoods();

                // Goods property 10 counts by quantity with the number unit. Any other value
                // counts by weight with the weight unit. When lines are mixed, cnt adds both kinds
                // together and salesUom ends up as the last line's unit.
                if ("10".equals(rsResourceGoods.getGoodsProperty2())) {//10按数量

                    cnt = cnt.add(good.getGoodsTopnum());
                    salesUom = good.getPartsnameNumunit();
                } else {
                    cnt = cnt.add(good.getGoodsTopweight());
                    salesUom = good.getPartsnameWeightunit();
                }

                // Material, batch and location fields are overwritten on every loop, so the last
                // goods line decides them.
                matnr = good.getSkuNo();
                batch = good.getMemberContactQq();
                issWerks = good.getWarehouseCode();
                issLgort = good.getMemberContact();



                // The original cost and tax are summed without null handling, so a null on any
                // line throws.
                orginCost =orginCost.add(good.getContractGoodsOprice());
                taxAmount = taxAmount.add(good.getTaxAmount());
                //条形码
                salesList.setBarCode(rsResourceGoods.getGoodsProperty5());
                // Only goods of class "store" add a rate line. The new, empty InvInvrate only has
                // to be non-null to pass the check in makeDaSalesRateSumList.
                if("store".equals(good.getGoodsClass())) {
                    InvInvrate invInvrate = new InvInvrate();
                    makeDaSalesRateSumList(salesList, invInvrate,good, daSalesRateSumListDomains);
                }
            }
        }
        salesList.setMatnr(matnr);
        salesList.setBatch(batch);
        salesList.setIssWerks(issWerks);
        salesList.setIssLgort(issLgort);
        //数量
        salesList.setCntSign("+");
        salesList.setCnt(cnt);
        salesList.setSalesUom(salesUom);
        salesList.setOriginalCostSign("+");
        salesList.setOriginalCost(orginCost);
        salesList.setTaxAmt(taxAmount);
    }



}

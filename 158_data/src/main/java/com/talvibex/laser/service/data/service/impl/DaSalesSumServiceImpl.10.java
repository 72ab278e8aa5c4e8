package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaCashSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesRateSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesSumMapper;
import com.talvibex.laser.service.data.domain.DaCashSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumReDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.model.DaCashSumList;
import com.talvibex.laser.service.data.model.DaSalesBean;
import com.talvibex.laser.service.data.model.DaSalesRateSumList;
import com.talvibex.laser.service.data.model.DaSalesSum;
import com.talvibex.laser.service.data.model.DaSalesSumList;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Service for sales summaries: builds send domains from summaries and their detail and rate lists,
 * flattens them into DaSalesBean rows for paging, and reads refund and contract totals.
 */
public class DaSalesSumServiceImpl extends BaseServiceImpl implements DaSalesSumService {

    private DaSalesSumMapper daSalesSumMapper;
    private DaCashSumListMapper daCashSumListMapper;
    private DaSalesSumListMapper daSalesSumListMapper;
    private DaSalesRateSumListMapper daSalesRateSumListMapper;

    // Builds the send domains (with their detail lists) for the summaries of a data type in data state 0
    private List<DaSalesSumReDomain> getDaSalesSumReDomains(String tenantCode, Integer dataType) {
        List<DaSalesSumReDomain> list = new ArrayList<DaSalesSumReDomain>();

        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("dataType", dataType);
        queryMap.put("dataStateStr", "0");
        queryMap.put("tenantCode", tenantCode);
        logger.error("----------------sendSumData开始查询参数-----------------------", JsonUtil.buildNormalBinder().toJson(queryMap));
        QueryResult<DaSalesSum> daSalesSumList = querysalesSumPage(queryMap);
        if (ListUtil.isNotEmpty(daSalesSumList.getList())) {
            logger.error("----------------DaSalesSum数量-----------------------", daSalesSumList.getList().size());
            for (DaSalesSum salesSum : daSalesSumList.getList()) {
                DaSalesSumReDomain salesSumReDomain = new DaSalesSumReDomain();
                try {
                    BeanUtils.copyAllPropertys(salesSumReDomain, salesSum);
                    // Strips '-', ':' and ' ' from the stored timestamp, so a value like
                    // "2020-01-02 03:04:05" becomes "20200102030405"; a null start or end date
                    // throws here and is only logged, which leaves the domain partly copied.
                    salesSumReDomain.setTransactionEndDate(salesSum.getTransactionEndDate().replace("-", "").replace(":", "").replace(" ", ""));
                    salesSumReDomain.setTransactionStartDate(salesSum.getTransactionStartDate().replace("-", "").replace(":", "").replace(" ", ""));
                    // The transaction date is first run through DateUtil.parseDate and then loses
                    // its dashes; this is a different conversion from the start and end dates
                    // above.
                    salesSumReDomain.setTransactionDate(DateUtil.parseDate(salesSum.getTransactionDate()).replace("-", ""));
                } catch (Exception e) {
                    logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                }

                Map<String, Object> listMap = new HashMap<String, Object>();
                listMap.put("salesSumCode",salesSum.getSalesSumCode());
                listMap.put("tenantCode", tenantCode);

                // Data types 3 and 4 carry cash detail lines; every other type carries sales
                // detail lines with rate lines under them.
                if (salesSum.getDataType() == 3 || salesSum.getDataType() == 4){
                    List<DaCashSumList> daCashSumListList = daCashSumListMapper.query(listMap);
                    List<DaCashSumListReDomain> daCashSumListReDomainList = new ArrayList<DaCashSumListReDomain>();
                    if (ListUtil.isNotEmpty(daCashSumListList)){
                        logger.error("----------------DaCashSumList数量-----------------------", daCashSumListList.size());
                        for (DaCashSumList cash : daCashSumListList){
                            DaCashSumListReDomain daCashSumListReDomain = new DaCashSumListReDomain();
                            try {
                                BeanUtils.copyAllPropertys(daCashSumListReDomain,cash);
                            }catch (Exception e){
                                logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                            }
                            daCashSumListReDomainList.add(daCashSumListReDomain);
                        }
                        // The cash list is only set when there are rows, so a summary without cash
                        // rows keeps whatever the copy left in that field.
                        salesSumReDomain.setDaCashSumListReDomainList(daCashSumListReDomainList);
                    }

                }else {
                    List<DaSalesSumListReDomain> daSalesSumListReDomainList = new ArrayList<DaSalesSumListReDomain>();
                    List<DaSalesSumList> salesSumLists = daSalesSumListMapper.query(listMap);
                    Map<String,Object> rateMap = new HashMap<>();
                    rateMap.put("salesSumCode",salesSum.getSalesSumCode());

                    // Rates are queried by salesSumCode alone, without tenantCode, and then
                    // matched to each detail line by salesSumListCode.
                    List<DaSalesRateSumList> salesRateSumLists = daSalesRateSumListMapper.query(rateMap);// 费率


                    if (ListUtil.isNotEmpty(salesSumLists)) {
                        logger.error("----------------salesSumListQueryResult数量-----------------------", salesSumLists.size());
                        for (DaSalesSumList sum : salesSumLists) {
                            DaSalesSumListReDomain daSalesSumListReDomain = new DaSalesSumListReDomain();
                            try {
                                BeanUtils.copyAllPropertys(daSalesSumListReDomain, sum);
                            } catch (Exception e) {
                                logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                            }
                            List<DaSalesRateSumListReDomain> daSalesRateSumListReDomains = new ArrayList<DaSalesRateSumListReDomain>();
                            if (ListUtil.isNotEmpty(salesRateSumLists)) {
                                for (DaSalesRateSumList rateSumListReDomain : salesRateSumLists) {
                                    // A rate row with a null salesSumListCode throws a
                                    // NullPointerException here, and it is not caught.
                                    if (rateSumListReDomain.getSalesSumListCode().equals(sum.getSalesSumListCode())) {
                                        DaSalesRateSumListReDomain rateDomain = new DaSalesRateSumListReDomain();

                                        try {
                                            BeanUtils.copyAllPropertys(rateDomain, rateSumListReDomain);
                                        } catch (Exception e) {
                                            logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                                        }
                                        daSalesRateSumListReDomains.add(rateDomain);
                                    }

                                }
                                // The rate list is attached only when the summary has any rates at
                                // all, so a detail line can end up with an empty list or with
                                // none.
                                daSalesSumListReDomain.setDaSalesRateSumListReDomainList(daSalesRateSumListReDomains);
                            }
                            daSalesSumListReDomainList.add(daSalesSumListReDomain);
                        }
                    }
                    // Unlike the cash branch, the sales detail list is always set, even when it is
                    // empty.
                    salesSumReDomain.setDaSalesSumListReDomainList(daSalesSumListReDomainList);
                }


                list.add(salesSumReDomain);


            }
        }
        return list;
    }

    @Override
    public Map<String, Object> updateDataState(Map<String, Object> map) throws ApiException {
        logger.error("----------------updateDataState开始-----------------------", JsonUtil.buildNormalBinder().toJson(map));
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("flag", false);

        if (null == map) {
            return result;
        }
        if (map.get("salesSumCode") == null || map.get("dataState") == null) {
            return result;
        }
        try {
            daSalesSumMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("da.DaSalesSumServiceImpl.updateStatesalesSumModelByCode.ex", e);
        }
        result.put("flag", true);
        return result;
    }



    @Override
    public QueryResult<DaSalesBean> querysalesSumIncludPage(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("da.DaSalesSumServiceImpl.querysalesSumIncludPage.null", "param is null");
            throw new ApiException("querysalesSumIncludPage.null");
        } logger.error("----querysalesSumIncludPageParam-----", JsonUtil.buildNormalBinder().toJson(map));
        List<DaSalesSum> daSalesSumList = querysalesSumModelPage(map);
        if (ListUtil.isEmpty(daSalesSumList)) {
            logger.error("da.DaSalesSumServiceImpl.querysalesSumIncludPage.resultNull", "resultNull is null");
            throw new ApiException("querysalesSumIncludPage.resultNull");
        }
        List<DaSalesBean> daSalesSumReDomains =assSaleSumList(daSalesSumList,map);


        if (ListUtil.isEmpty(daSalesSumReDomains)) {
            logger.error("da.DaSalesSumServiceImpl.querysalesSumIncludPage.assNull", "assNull is null");
            throw new ApiException("querysalesSumIncludPage.assNull");
        }
        logger.error("----querysalesSumIncludPageAssList-----", JsonUtil.buildNormalBinder().toJson(daSalesSumReDomains));
        QueryResult<DaSalesBean> queryResult = new QueryResult<DaSalesBean>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(daSalesSumReDomains.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(daSalesSumReDomains);
        return queryResult;
    }


    private List<DaSalesBean> assSaleSumList(List<DaSalesSum> daSalesSumList, Map<String, Object> map) {
        if (ListUtil.isNotEmpty(daSalesSumList) && MapUtil.isNotEmpty(map)) {
            // dataType is compared as the strings "3" and "4", so an Integer 3 in the map goes
            // down the sales branch instead of the cash branch.
            if(!"3".equals(map.get("dataType")) && !"4".equals(map.get("dataType")) ){
                return makeDasalesData(daSalesSumList);

            }else {

                return makeDasalesCashData(daSalesSumList);
            }
        }else {
            // Returns null when either input is empty; the caller treats null the same as an empty
            // list.
            return null;
        }
    }

    /**
     * Produces one bean per cash detail row, laid over its summary with non-null copies so that
     * detail values win. A summary with no cash rows adds nothing.
     */
    private List<DaSalesBean> makeDasalesCashData(List<DaSalesSum> daSalesSumList) {
        List<DaSalesBean> daSalesSumReDomains = new ArrayList<DaSalesBean>();
        if (ListUtil.isNotEmpty(daSalesSumList)) {
            for (DaSalesSum daSalesSum : daSalesSumList) {
                Map<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("salesSumCode", daSalesSum.getSalesSumCode());
                paramsMap.put("tenantCode", daSalesSum.getTenantCode());
                Map<String, Object> sendMap = new HashMap<String, Object>();
                sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<DaCashSumListReDomain> daSalesSumListReDomainSupQueryResult = getQueryResutl("da.daCashSumList.querycashSumListPage", sendMap, DaCashSumListReDomain.class);
                if (null != daSalesSumListReDomainSupQueryResult && ListUtil.isNotEmpty(daSalesSumListReDomainSupQueryResult.getList())) {
                    for (DaCashSumListReDomain daCashSumListReDomain : daSalesSumListReDomainSupQueryResult.getList()) {
                        DaSalesBean daSalesSumReDomain = new DaSalesBean();
                        try {
                            BeanUtils.copyAllPropertysNotNull(daSalesSumReDomain, daSalesSum);
                            BeanUtils.copyAllPropertysNotNull(daSalesSumReDomain, daCashSumListReDomain);
                        }catch (Exception e){

                        }
                        daSalesSumReDomains.add(daSalesSumReDomain);
                    }
                }
            }
        }
        return daSalesSumReDomains;
    }

    /**
     * Flattens summaries into one bean per (detail, rate) pair, or one bean per detail line when
     * it has no rates. Detail and rate rows are keyed as "salesSumCode-salesSumListCode", for
     * example "S1-L2".
     */
    private List<DaSalesBean> makeDasalesData(List<DaSalesSum> daSalesSumList) {

        List<DaSalesBean> daSalesSumReDomains = new ArrayList<DaSalesBean>();
        Map<String, List<DaSalesRateSumListReDomain>> daSalesRateSumListReDomainListMap = new HashMap<String, List<DaSalesRateSumListReDomain>>();
        Map<String, DaSalesSumListReDomain> daSalesSumListReDomainMap = new HashMap<String, DaSalesSumListReDomain>();
        Map<String, DaSalesSum> DaSalesSumMap = new HashMap<String, DaSalesSum>();
        if (ListUtil.isNotEmpty(daSalesSumList)) {
            for (DaSalesSum daSalesSum : daSalesSumList) {
                // When summary codes repeat, the later summary replaces the earlier one under the
                // same code.
                DaSalesSumMap.put(daSalesSum.getSalesSumCode(), daSalesSum);
                HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                HashMap<String, Object> sendMap = new HashMap<String, Object>();
                paramsMap.put("salesSumCode", daSalesSum.getSalesSumCode());
                paramsMap.put("tenantCode", daSalesSum.getTenantCode());
                sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<DaSalesSumListReDomain> daSalesSumListReDomainSupQueryResult = getQueryResutl("da.daSalesSumList.querysalesSumListPage", sendMap, DaSalesSumListReDomain.class);
                if (null != daSalesSumListReDomainSupQueryResult && ListUtil.isNotEmpty(daSalesSumListReDomainSupQueryResult.getList())) {
                    for (DaSalesSumListReDomain salesSumListReDomain : daSalesSumListReDomainSupQueryResult.getList()) {
                        // A repeated detail code within a summary keeps only the last row.
                        daSalesSumListReDomainMap.put(daSalesSum.getSalesSumCode() + "-" + salesSumListReDomain.getSalesSumListCode(), salesSumListReDomain);
                    }
                }
                HashMap<String, Object> paramsRateMap = new HashMap<String, Object>();
                HashMap<String, Object> sendRateMap = new HashMap<String, Object>();
                paramsRateMap.put("salesSumCode", daSalesSum.getSalesSumCode());
                paramsRateMap.put("tenantCode", daSalesSum.getTenantCode());
                // The rate request serializes paramsMap rather than paramsRateMap; both hold the
                // same code and tenant, so the query parameters are the same.
                sendRateMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<DaSalesRateSumListReDomain> daSalesRateSumListReDomainSupQueryResult = getQueryResutl("da.daSalesRateSumList.querysalesRateSumListPage", sendRateMap, DaSalesRateSumListReDomain.class);
                if (null != daSalesRateSumListReDomainSupQueryResult && ListUtil.isNotEmpty(daSalesRateSumListReDomainSupQueryResult.getList())) {
                    for (DaSalesRateSumListReDomain daSalesRateSumListReDomain : daSalesRateSumListReDomainSupQueryResult.getList()) {
                        // The key comes from the rate row's own codes, so it only lines up with a
                        // detail line when both carry the same salesSumCode.
                        List<DaSalesRateSumListReDomain> daSalesRateSumListReDomainList = daSalesRateSumListReDomainListMap.get(daSalesRateSumListReDomain.getSalesSumCode() + "-" + daSalesRateSumListReDomain.getSalesSumListCode());
                        if (ListUtil.isEmpty(daSalesRateSumListReDomainList)) {
                            daSalesRateSumListReDomainList = new ArrayList<DaSalesRateSumListReDomain>();
                        }
                        daSalesRateSumListReDomainList.add(daSalesRateSumListReDomain);
                        daSalesRateSumListReDomainListMap.put(daSalesRateSumListReDomain.getSalesSumCode() + "-" + daSalesRateSumListReDomain.getSalesSumListCode(), daSalesRateSumListReDomainList);
                    }
                }
            }
            // Any exception while copying stops the loop and is swallowed, so the beans already
            // added are returned and the rest are dropped.
            try {

                Set<Map.Entry<String, DaSalesSumListReDomain>> SumListEntries = daSalesSumListReDomainMap.entrySet();
                // The rows come out in HashMap iteration order, not in the order of the summaries.
                for (Map.Entry<String, DaSalesSumListReDomain> SumListEntry : SumListEntries) {
                    DaSalesSumListReDomain daSalesSumListReDomain = SumListEntry.getValue();
                    // Looks up the summary by the detail's own salesSumCode; if no summary
                    // matches, the lookup gives null.
                    DaSalesSum daSalesSum = DaSalesSumMap.get(daSalesSumListReDomain.getSalesSumCode());
                    if (daSalesRateSumListReDomainListMap.containsKey(SumListEntry.getKey())) {
                        List<DaSalesRateSumListReDomain> daSalesRateSumListReDomainList = daSalesRateSumListReDomainListMap.get(SumListEntry.getKey());
                        for (DaSalesRateSumListReDomain daSalesRateSumListReDomain : daSalesRateSumListReDomainList) {
                            DaSalesBean daSalesSumReDomain = new DaSalesBean();
                            BeanUtils.copyAllPropertysNotNull(daSalesSumReDomain, daSalesSum);
                            BeanUtils.copyAllPropertysNotNull(daSalesSumReDomain, daSalesSumListReDomain);
                            BeanUtils.copyAllPropertysNotNull(daSalesSumReDomain, daSalesRateSumListReDomain);
                            daSalesSumReDomains.add(daSalesSumReDomain);
                        }
                    } else {
                        DaSalesBean daSalesSumReDomain = new DaSalesBean();
                        BeanUtils.copyAllPropertysNotNull(daSalesSumReDomain, daSalesSum);
                        BeanUtils.copyAllPropertysNotNull(daSalesSumReDomain, daSalesSumListReDomain);
                        daSalesSumReDomains.add(daSalesSumReDomain);
                    }
                }
            } catch (Exception e) {
            }
        }
        return daSalesSumReDomains;
    }

    /**
     * Queries refunds modified between startDate and endDate, filtered by state and refund code.
     * The type argument and the local list are not used, and the service result is returned
     * unfiltered.
     */
    private List<OcRefundReDomain> queryOcRefunds(String tenantCode, String startDate, String endDate, int type, String dataStr, String billCodeStr) {
        List<OcRefundReDomain> ocRefundReDomains = new ArrayList<OcRefundReDomain>();
        Map queryOcMap = new HashMap<String, Object>();
        queryOcMap.put("tenantCode", tenantCode);
        queryOcMap.put("gmtModifiedQstart", startDate);
        queryOcMap.put("gmtModifiedQend", endDate);
        queryOcMap.put("dataStateStr", dataStr);
        queryOcMap.put("refundCode", billCodeStr);
        Map invokeMap = new HashMap();
        // The NonDefault binder serializes the query map, so null arguments are not sent as keys.
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryOcMap));

        logger.error("----------------queryOcRefunds传参数-----------------------", JsonUtil.buildNormalBinder().toJson(invokeMap));
        QueryResult<OcRefundReDomain> queryResutl = getQueryResutl("oc.refund.ocAllDataTotal", invokeMap, OcRefundReDomain.class);
        // Reads getList() before any null check, so a null result or null list throws here.
        logger.error("----------------queryOcRefunds数据-----------------------", JsonUtil.buildNormalBinder().toJson(queryResutl.getList().size()));
        return queryResutl.getList();
    }

    /**
     * Same query as the refund one, but for contracts; the type decides the filtering below. An
     * empty or null list gives an empty result.
     */
    private List<OcContractReDomain> queryOcContracts(String tenantCode, String startDate, String endDate, int type, String dataStateStr, String billCodeStr) {
        List<OcContractReDomain> ocContractReDomains = new ArrayList<OcContractReDomain>();
        Map queryOcMap = new HashMap<String, Object>();
        queryOcMap.put("tenantCode", tenantCode);
        queryOcMap.put("contractBillcode", billCodeStr);
        queryOcMap.put("gmtModifiedQstart", startDate);
        queryOcMap.put("gmtModifiedQend", endDate);
        queryOcMap.put("dataStateStr", dataStateStr);
        Map invokeMap = new HashMap();
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryOcMap));
        logger.error("----------------queryOcContracts传参数-----------------------", JsonUtil.buildNormalBinder().toJson(invokeMap));
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.ocAllDataTotal", invokeMap, OcContractReDomain.class);
        // This dereferences the result before the null check on the next line, so that check
        // cannot protect against a null result.
        logger.error("----------------queryOcContracts数据-----------------------", JsonUtil.buildNormalBinder().toJson(queryResutl.getList().size()));
        if (queryResutl != null && (ListUtil.isNotEmpty(queryResutl.getList()))) {
            // For types 3 and 4 only contract types 70, 00 and 60 are kept
            if (type == 3 || type == 4) {
                for (OcContractReDomain domain : queryResutl.getList()) {
                    if ("70".equals(domain.getContractType()) || "00".equals(domain.getContractType()) || "60".equals(domain.getContractType()))
                        ocContractReDomains.add(domain);
                }
            } else {
                // For other types the service's own list is returned as is, not a copy.
                ocContractReDomains = queryResutl.getList();
            }
        }
        return ocContractReDomains;
    }
}

package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaCashSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesRateSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesSumMapper;
import com.talvibex.laser.service.data.domain.DaCashSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumReDomain;
import com.talvibex.laser.service.data.model.DaCashSumList;
import com.talvibex.laser.service.data.model.DaSalesRateSumList;
import com.talvibex.laser.service.data.model.DaSalesSum;
import com.talvibex.laser.service.data.model.DaSalesSumList;
import com.talvibex.laser.service.data.service.DaCashSumListService;
import com.talvibex.laser.service.data.service.DaSalesRateSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sales-sum service: builds sum payloads, dispatches them to the remote
 * contract interfaces and updates the sync state.
 */
public class DaSalesSumServiceImpl extends BaseServiceImpl implements DaSalesSumService {
    private DaSalesSumMapper daSalesSumMapper;

    private DaSalesSumListService daSalesSumListService;
    private DaSalesRateSumListService daSalesRateSumListService;
    private DaCashSumListService daCashSumListService;

    private DaSalesSumListMapper daSalesSumListMapper;
    private DaSalesRateSumListMapper daSalesRateSumListMapper;
    private DaCashSumListMapper daCashSumListMapper;

    @Override
    public void sendSalesOrderSum(String tenantCode) throws ApiException {
        Date currentDate = new Date();
        // The summary covers yesterday: the date is formed one day before now as yyyy-MM-dd and
        // then converted with the yyyyMMdd pattern for the query.
        String date = DateUtil.getAfterDate(currentDate,-1,"yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("transactionDate", DateUtil.isDate(date,"yyyyMMdd"));
        // The sums are counted before they are read back, so the page query below sees the rows
        // this count produced.
        countsalesSum(map);
        List<DaSalesSum> daSalesSumList = querysalesSumModelPage(map);
        if (ListUtil.isNotEmpty(daSalesSumList)){
            for (DaSalesSum salesSum : daSalesSumList){
                Map<String, Object> listMap = new HashMap<>();
                listMap.put("tenantCode", tenantCode);
                listMap.put("salesSumCode", salesSum.getSalesSumCode());
                //现金核销
                if (salesSum.getDataType() == 3 || salesSum.getDataType() == 4){
                    QueryResult<DaSalesRateSumList> daSalesRateSumListQueryResult = daSalesRateSumListService.querysalesRateSumListPage(listMap);
                    if (daSalesRateSumListQueryResult != null && ListUtil.isNotEmpty(daSalesRateSumListQueryResult.getList())) {
                        for (DaSalesRateSumList rate : daSalesRateSumListQueryResult.getList()) {
                            DaSalesRateSumListReDomain rateReDomain = new DaSalesRateSumListReDomain();
                            try {
                                // The copied domain objects here are not collected or sent, so
                                // this loop only exercises the copy and logs failures.
                                BeanUtils.copyAllPropertys(rateReDomain, rate);
                            } catch (Exception e) {
                                this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                            }
                        }
                    }
                }else {
                    //合同
                    QueryResult<DaSalesSumList> salesSumListQueryResult = daSalesSumListService.querysalesSumListPage(listMap);
                    if (salesSumListQueryResult != null && ListUtil.isNotEmpty(salesSumListQueryResult.getList())) {
                        for (DaSalesSumList sum : salesSumListQueryResult.getList()) {
                            Map<String, Object> rateMap = new HashMap<>();
                            rateMap.put("tenantCode", tenantCode);
                            rateMap.put("salesSumCode", salesSum.getSalesSumCode());
                            rateMap.put("salesSumListCode", sum.getSalesSumListCode());
                            QueryResult<DaSalesRateSumList> salesRateSumListQueryResult = daSalesRateSumListService.querysalesRateSumListPage(rateMap);
                            if (salesRateSumListQueryResult != null && ListUtil.isNotEmpty(salesRateSumListQueryResult.getList())) {
                                for (DaSalesRateSumList rateSumListReDomain : salesRateSumListQueryResult.getList()){
                                    DaSalesRateSumListReDomain rateDomain = new DaSalesRateSumListReDomain();
                                    try {
                                        BeanUtils.copyAllPropertys(rateDomain, rateSumListReDomain);
                                    } catch (Exception e) {
                                        this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    @Override
    public List<DaSalesSumReDomain> sendSumData(Map<String, Object> map) throws ApiException {
        this.logger.error("----------------sendSumData开始-----------------------",JsonUtil.buildNormalBinder().toJson(map));
        // A null map yields null rather than an empty list, so callers must check for both.
        if (null == map){
            return null;
        }
        Map<String, Object> queryMap = new HashMap<>();
        // The cast requires "flag" to be an Integer; flag 0 resends one summary by code, matching
        // it fuzzily and including both pending (0) and failed (2) states.
        if (map.get("flag") != null && ((Integer) map.get("flag")) == 0){
            queryMap.put("salesSumCode", map.get("salesSumCode"));
            queryMap.put("dataStateStr", "0,2");
            queryMap.put("order", true);
            queryMap.put("fuzzy", true);
        }else {
            // Without flag 0 the query selects only pending rows for the tenant and type, and
            // narrows by transaction range only when both start and end dates are given.
            queryMap.put("tenantCode", (String) map.get("tenantCode"));
            queryMap.put("dataType", (Integer) map.get("dataType"));
            queryMap.put("dataStateStr", "0");
            if (map.get("startDate") !=null && map.get("endDate") != null){
                queryMap.put("transactionStartDate", (String) map.get("startDate"));
                queryMap.put("transactionEndDate", (String) map.get("endDate"));
            }
        }
        // At most two summaries are returned per call, always taken from the first page.
        queryMap.put("rows", 2);
        queryMap.put("page", 1);
        queryMap.put("startRow", 0);
        queryMap.put("endRow", 2);
        this.logger.error("----------------sendSumData查询参数-----------------------",JsonUtil.buildNormalBinder().toJson(queryMap));
        List<DaSalesSumReDomain> daSalesSumReDomains = new ArrayList<>();
        QueryResult<DaSalesSum> daSalesSumList = querysalesSumPage(queryMap);
        // querysalesSumPage must return a non-null result with a non-null list here, or this
        // logging line throws before the empty check.
        this.logger.error("----------------DaSalesSum数量-----------------------",daSalesSumList.getList().size());
        if (daSalesSumReDomains != null && ListUtil.isNotEmpty(daSalesSumList.getList())) {
            for ( DaSalesSum salesSum : daSalesSumList.getList()){
                DaSalesSumReDomain salesSumReDomain = new DaSalesSumReDomain();
                try {
                    BeanUtils.copyAllPropertys(salesSumReDomain, salesSum);
                    // Separators are stripped for the remote format, so "2023-01-05 08:30:00"
                    // becomes "20230105083000"; a null end or start date throws and is only
                    // logged, leaving the remaining fields as copied.
                    salesSumReDomain.setTransactionEndDate(salesSum.getTransactionEndDate().replace("-","").replace(":","").replace(" ",""));
                    salesSumReDomain.setTransactionStartDate(salesSum.getTransactionStartDate().replace("-","").replace(":","").replace(" ",""));
                    // The transaction date is formatted by DateUtil.parseDate and its hyphens
                    // dropped, giving the yyyyMMdd form.
                    salesSumReDomain.setTransactionDate(DateUtil.parseDate(salesSum.getTransactionDate()).replace("-",""));
                } catch (Exception e) {
                    this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                }
                Map<String, Object> listMap = new HashMap<>();
                listMap.put("salesSumCode", salesSum.getSalesSumCode());
                //现金核销
                if (salesSum.getDataType() == 3 || salesSum.getDataType() == 4){
                    QueryResult<DaCashSumList> daCashSumListQueryResult = daCashSumListService.querycashSumListPage(listMap);
                    List<DaCashSumListReDomain> daCashSumListReDomainList = new ArrayList<>();
                    if (daCashSumListQueryResult != null && ListUtil.isNotEmpty(daCashSumListQueryResult.getList())) {
                        this.logger.error("----------------DaCashSumList数量-----------------------",daCashSumListQueryResult.getList().size());
                        for (DaCashSumList cash : daCashSumListQueryResult.getList()) {
                            DaCashSumListReDomain daCashSumListReDomain = new DaCashSumListReDomain();
                            try {
                                BeanUtils.copyAllPropertys(daCashSumListReDomain, cash);
                            } catch (Exception e) {
                                this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                            }
                            daCashSumListReDomainList.add(daCashSumListReDomain);
                        }
                        salesSumReDomain.setDaCashSumListReDomainList(daCashSumListReDomainList);
                    }
                }else {
                    List<DaSalesSumListReDomain> daSalesSumListReDomainList = new ArrayList<>();
                    //合同
                    QueryResult<DaSalesSumList> salesSumListQueryResult = daSalesSumListService.querysalesSumListPage(listMap);
                    Map<String, Object> rateMap = new HashMap<>();
                    rateMap.put("salesSumCode", salesSum.getSalesSumCode());
                    // The rate rows are fetched once for the whole summary and matched to each
                    // list row by salesSumListCode below, instead of one query per list row.
                    QueryResult<DaSalesRateSumList> salesRateSumListQueryResult = daSalesRateSumListService.querysalesRateSumListPage(rateMap);
                    if (salesSumListQueryResult != null && ListUtil.isNotEmpty(salesSumListQueryResult.getList())) {
                        this.logger.error("----------------salesSumListQueryResult数量-----------------------",salesSumListQueryResult.getList().size());
                        for (DaSalesSumList sum : salesSumListQueryResult.getList()) {
                            DaSalesSumListReDomain daSalesSumListReDomain = new DaSalesSumListReDomain();
                            try {
                                BeanUtils.copyAllPropertys(daSalesSumListReDomain, sum);
                            } catch (Exception e) {
                                this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                            }
                            List<DaSalesRateSumListReDomain> daSalesRateSumListReDomains = new ArrayList<>();
                            if (salesRateSumListQueryResult != null && ListUtil.isNotEmpty(salesRateSumListQueryResult.getList())){
                                for (DaSalesRateSumList rateSumListReDomain : salesRateSumListQueryResult.getList()){
                                    // This compares with sum's code as the receiver, so a list row
                                    // with a null salesSumListCode throws here; the copy in
                                    // sendData puts the rate row first, so a rate row with a null
                                    // code throws there instead.
                                    if (sum.getSalesSumListCode().equals(rateSumListReDomain.getSalesSumListCode())){
                                        DaSalesRateSumListReDomain rateDomain = new DaSalesRateSumListReDomain();
                                        try {
                                            BeanUtils.copyAllPropertys(rateDomain, rateSumListReDomain);
                                        } catch (Exception e) {
                                            this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                                        }
                                        daSalesRateSumListReDomains.add(rateDomain);
                                    }
                                }
                                // The rate list is attached only when the summary has at least one
                                // rate row; with none, the list row keeps whatever rate list the
                                // property copy left it.
                                daSalesSumListReDomain.setDaSalesRateSumListReDomainList(daSalesRateSumListReDomains);
                            }
                            daSalesSumListReDomainList.add(daSalesSumListReDomain);
                        }
                    }
                    // The contract branch always sets a list, empty when no list rows exist, while
                    // the cash branch sets its list only when rows were found.
                    salesSumReDomain.setDaSalesSumListReDomainList(daSalesSumListReDomainList);
                }
                daSalesSumReDomains.add(salesSumReDomain);
            }
        }
        this.logger.error("----------------sendSumData结束-----------------------",daSalesSumReDomains.size());
        return daSalesSumReDomains;
    }

    @Override
    public void sendDataTread(String tenantCode, Integer dataType) throws ApiException {
        List<DaSalesSumReDomain> list = getDaSalesSumReDomains(tenantCode,dataType);
        if (ListUtil.isNotEmpty(list)) {
            //调用远程接口保存，每条汇总一个线程
            for (DaSalesSumReDomain salesSumReDomain : list) {
                // One unpooled thread is started per summary and never joined, so the method
                // returns before any remote call finishes and the number of threads grows with the
                // number of pending summaries.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //参数
                        Map<String, Object> data = new HashMap<>();
                        // The thread captures the loop variable, which is effectively final per
                        // iteration, so each thread sends its own summary.
                        data.put("salesSumReDomain", salesSumReDomain);
                        Map invokeMap = new HashMap<>();
                        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(data));
                        Map<String, Object> resultMap = new HashMap<>();
                        logger.error("----------------salesSumReDomain值的type-----------------------",salesSumReDomain.getDataType());
                        // Types 1 and 2 go to the contract interface and types 3 and 4 to the
                        // payment interface; the same split decides whether cash or contract lines
                        // were attached.
                        if (salesSumReDomain.getDataType() == 1 || salesSumReDomain.getDataType() == 2) {
                            resultMap = (Map<String, Object>) readObj("jbsSap.contract.sendContract", invokeMap, "map",
                                    new Object[]{String.class, Object.class});
                        } else if (salesSumReDomain.getDataType() == 3 || salesSumReDomain.getDataType() == 4) {
                            resultMap = (Map<String, Object>) readObj("jbsSap.contract.sendContractPayment", invokeMap, "map",
                                    new Object[]{String.class, Object.class});
                        }

                        logger.error("----------------jbsSap返回结果-----------------------", resultMap);
                        // An empty result, including a dataType other than 1 to 4 that calls no
                        // interface, leaves the stored state unchanged, so the summary stays
                        // pending and is picked up again.
                        if (MapUtil.isNotEmpty(resultMap)) {
                            Map<String, Object> updMap = new HashMap<>();
                            updMap.put("salesSumCode", salesSumReDomain.getSalesSumCode());
                            // Unboxing "success" throws when the key is missing or null, so a
                            // non-empty result must carry a Boolean "success" entry.
                            if (MapUtil.isNotEmpty(resultMap) && (boolean) resultMap.get("success") == true) {
                                // State 1 marks a summary the remote side accepted; any other
                                // non-empty result gets state 2, which the flag 0 query in
                                // sendSumData selects again through dataStateStr "0,2".
                                updMap.put("dataState", 1);
                            } else {
                                updMap.put("dataState", 2);
                            }
                            if (MapUtil.isNotEmpty(resultMap)) {
                                updMap.put("memo", resultMap.get("msg") != null ? (String) resultMap.get("msg") : "");
                            }
                            try {
                                daSalesSumMapper.updateStateByCode(updMap);
                            } catch (Exception e) {
                                // This exception is thrown inside the worker thread, so it ends
                                // only that thread and never reaches the caller of sendDataTread.
                                throw new ApiException("da.DaSalesSumServiceImpl.updateStatesalesSumModelByCode.ex", e);
                            }
                        }
                    }
                });
                t.start();

            }
        }
    }




    @Override
    public void sendData(String tenantCode, Integer dataType) throws ApiException {
        logger.error("----------------sendAllSumData-Map数据-----------------------",tenantCode + "=====" + dataType);
        // A missing tenant code sends nothing, since every query below is scoped by tenant.
        if (StringUtils.isEmpty(tenantCode)) {
            return ;
        }
        Map<String, Object> queryMap = new HashMap<>();
        // All pending summaries of the tenant are read in one query with no paging keys set, and
        // dataType is not used to filter them.
        queryMap.put("dataStateStr", "0");
        queryMap.put("tenantCode", tenantCode);
        this.logger.error("----------------sendSumData开始查询参数-----------------------",JsonUtil.buildNormalBinder().toJson(queryMap));
        QueryResult<DaSalesSum> daSalesSumList = querysalesSumPage(queryMap);
        if (ListUtil.isNotEmpty(daSalesSumList.getList())) {
            this.logger.error("----------------DaSalesSum数量-----------------------",daSalesSumList.getList().size());
            for ( DaSalesSum salesSum : daSalesSumList.getList()){
                DaSalesSumReDomain salesSumReDomain = new DaSalesSumReDomain();
                try {
                    BeanUtils.copyAllPropertys(salesSumReDomain, salesSum);
                    salesSumReDomain.setTransactionEndDate(salesSum.getTransactionEndDate().replace("-","").replace(":","").replace(" ",""));
                    salesSumReDomain.setTransactionStartDate(salesSum.getTransactionStartDate().replace("-","").replace(":","").replace(" ",""));
                    salesSumReDomain.setTransactionDate(DateUtil.parseDate(salesSum.getTransactionDate()).replace("-",""));
                } catch (Exception e) {
                    this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                }
                Map<String, Object> listMap = new HashMap<>();
                listMap.put("salesSumCode", salesSum.getSalesSumCode());
                listMap.put("tenantCode", tenantCode);
                //现金核销
                if (salesSum.getDataType() == 3 || salesSum.getDataType() == 4){
                    // The mappers are queried directly here instead of through the paging
                    // services, so every matching line is read, not just one page.
                    List<DaCashSumList> daCashSumListList = daCashSumListMapper.query(listMap);
                    List<DaCashSumListReDomain> daCashSumListReDomainList = new ArrayList<>();
                    if (ListUtil.isNotEmpty(daCashSumListList)) {
                        this.logger.error("----------------DaCashSumList数量-----------------------",daCashSumListList.size());
                        for (DaCashSumList cash : daCashSumListList) {
                            DaCashSumListReDomain daCashSumListReDomain = new DaCashSumListReDomain();
                            try {
                                BeanUtils.copyAllPropertys(daCashSumListReDomain, cash);
                            } catch (Exception e) {
                                this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                            }
                            daCashSumListReDomainList.add(daCashSumListReDomain);
                        }
                        salesSumReDomain.setDaCashSumListReDomainList(daCashSumListReDomainList);
                    }
                }else {
                    List<DaSalesSumListReDomain> daSalesSumListReDomainList = new ArrayList<>();
                    //合同
                    List<DaSalesSumList> salesSumLists = daSalesSumListMapper.query(listMap);
                    Map<String, Object> rateMap = new HashMap<>();
                    rateMap.put("salesSumCode", salesSum.getSalesSumCode());
                    // The rate query is keyed only by summary code, without the tenant code used
                    // for the list rows.
                    List<DaSalesRateSumList> salesRateSumLists = daSalesRateSumListMapper.query(rateMap);
                    if (ListUtil.isNotEmpty(salesSumLists)) {
                        this.logger.error("----------------salesSumListQueryResult数量-----------------------",salesSumLists.size());
                        for (DaSalesSumList sum : salesSumLists) {
                            DaSalesSumListReDomain daSalesSumListReDomain = new DaSalesSumListReDomain();
                            try {
                                BeanUtils.copyAllPropertys(daSalesSumListReDomain, sum);
                            } catch (Exception e) {
                                this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                            }
                            List<DaSalesRateSumListReDomain> daSalesRateSumListReDomains = new ArrayList<>();
                            if (ListUtil.isNotEmpty(salesRateSumLists)){
                                for (DaSalesRateSumList rateSumListReDomain : salesRateSumLists){
                                    if (rateSumListReDomain.getSalesSumListCode().equals(sum.getSalesSumListCode())){
                                        DaSalesRateSumListReDomain rateDomain = new DaSalesRateSumListReDomain();
                                        try {
                                            BeanUtils.copyAllPropertys(rateDomain, rateSumListReDomain);
                                        } catch (Exception e) {
                                            this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                                        }
                                        daSalesRateSumListReDomains.add(rateDomain);
                                    }
                                }
                                daSalesSumListReDomain.setDaSalesRateSumListReDomainList(daSalesRateSumListReDomains);
                            }
                            daSalesSumListReDomainList.add(daSalesSumListReDomain);
                        }
                    }
                    salesSumReDomain.setDaSalesSumListReDomainList(daSalesSumListReDomainList);
                }
                //参数
                Map<String, Object> data = new HashMap<>();
                data.put("salesSumReDomain", salesSumReDomain);
                Map invokeMap = new HashMap<>();
                invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(data));
                // Calls are made one after another in this thread, so a slow or failing remote
                // call delays the summaries after it.
                Map<String, Object> resultMap = new HashMap<>();
                logger.error("----------------salesSumReDomain值的type-----------------------",salesSumReDomain.getDataType());
                if (salesSumReDomain.getDataType() == 1 || salesSumReDomain.getDataType() == 2) {
                    resultMap = (Map<String, Object>) readObj("jbsSap.contract.sendContract", invokeMap, "map",
                            new Object[]{String.class, Object.class});
                } else if (salesSumReDomain.getDataType() == 3 || salesSumReDomain.getDataType() == 4) {
                    resultMap = (Map<String, Object>) readObj("jbsSap.contract.sendContractPayment", invokeMap, "map",
                            new Object[]{String.class, Object.class});
                }

                logger.error("----------------jbsSap返回结果-----------------------", resultMap);
                if (MapUtil.isNotEmpty(resultMap)) {
                    Map<String, Object> updMap = new HashMap<>();
                    updMap.put("salesSumCode", salesSumReDomain.getSalesSumCode());
                    // Unlike sendDataTread, no memo is written here, so only the state changes.
                    if (MapUtil.isNotEmpty(resultMap) && (boolean) resultMap.get("success") == true) {
                        updMap.put("dataState", 1);
                    } else {
                        updMap.put("dataState", 2);
                    }
                    try {
                        daSalesSumMapper.updateStateByCode(updMap);
                    } catch (Exception e) {
                        // A failed state update aborts the loop, leaving later summaries unsent
                        // until the next run.
                        throw new ApiException("da.DaSalesSumServiceImpl.updateStatesalesSumModelByCode.ex", e);
                    }
                }
            }
        }
        // The final count is of summaries read, not of those the remote side accepted.
        this.logger.error("----------------sendSumData结束-----------------------",daSalesSumList.getList().size());



    }
}

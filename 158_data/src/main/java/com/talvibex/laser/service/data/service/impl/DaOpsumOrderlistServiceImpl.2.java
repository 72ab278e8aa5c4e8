package com.talvibex.laser.service.data.service.impl;
import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.data.service.DaOpsumListService;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.data.service.DaOrderLogService;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.data.thread.CyySendOrderTotalThread;
import com.talvibex.laser.service.data.thread.CyySendRefundTotalThread;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;

public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService{

    @Autowired
    private DaOrderTotalService orderTotalService;
    @Autowired
    private DaOrderLogService orderLogService;
    @Autowired
    private DaOpsumListService daOpsumListService;

    private ThreadPoolExecutor sendOcExecutor;
    private ThreadPoolExecutor sendReExecutor;

    /**
     * Converts a contract into send-goods shape and routes it through orderInfo. A null goods list
     * becomes an empty goods list rather than an error.
     */
    @Override
    public String orderInfoContract(OcContractDomain ocContractDomain) throws ApiException {
        SgSendgoodsReDomain sendGoodsReDomain=new SgSendgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(sendGoodsReDomain, ocContractDomain);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsumOrderlistServiceImpl.orderInfoContract.copy.e", e);
        }
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsReDomainList = covertSgSendgoodsGoodsReDomain(goodsList);
        sendGoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsReDomainList);
        logger.error("da.DaOpsumOrderlistServiceImpl.orderInfoContract", JsonUtil.buildNonDefaultBinder().toJson(sendGoodsReDomain));
        orderInfo(sendGoodsReDomain);
        return "success";
    }

    /**
     * Lazily builds the shared order pool while holding the class lock, so concurrent first
     * callers get one pool. The queue is unbounded, so the pool never grows past 10 threads and
     * CallerRunsPolicy only runs after shutdown.
     */
    public ThreadPoolExecutor getSendOcExecutor(){
        synchronized (DaOpsumOrderlistServiceImpl.class) {
            if (sendOcExecutor == null) {
                sendOcExecutor = new ThreadPoolExecutor(10, 30, 5L,
                        TimeUnit.SECONDS,new LinkedBlockingQueue<>(),
                        Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
            }
            return sendOcExecutor;
        }
    }

    public void setSendOcExecutor(ThreadPoolExecutor sendOcExecutor) {
        this.sendOcExecutor = sendOcExecutor;
    }

    /**
     * Refund pool, built the same way as the order pool with 5 core threads. With the unbounded
     * queue, the maximum of 15 is never reached.
     */
    public ThreadPoolExecutor getSendReExecutor(){
        synchronized (DaOpsumOrderlistServiceImpl.class) {
            if (sendReExecutor == null) {
                sendReExecutor = new ThreadPoolExecutor(5, 15, 5L,
                        TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                        Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
            }
            return sendReExecutor;
        }
    }

    public void setSendReExecutor(ThreadPoolExecutor sendReExecutor) {
        this.sendReExecutor = sendReExecutor;
    }

    @Override
    public String sendContractGoodInfo(OcContractDomain ocContractDomain) throws ApiException {
        logger.error("============订单---开始==========", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            return "error";
        }
        Date date = new Date();
        DaOrderLogDomain dol = new DaOrderLogDomain();
        dol.setContractBillCode(ocContractDomain.getContractBillcode());
        dol.setOrderContext(JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
        dol.setTenantCode(ocContractDomain.getTenantCode());
        dol.setCreateTime(date);
        dol.setLogStat(true);
        // Order type 1 marks an order log and 0 marks a refund log (see sendRefund).
        dol.setOrderType(1);
        // The log row is saved before the work is queued, so an order is recorded even if the
        // totals thread later fails. The returned code is set on dol, but dol is not used
        // afterwards.
        String orderLogCode = orderLogService.saveOrderLog(dol);
        dol.setLogCode(orderLogCode);
        // Totals are computed asynchronously. "success" means only that the order was logged and
        // queued.
        getSendOcExecutor().execute(new CyySendOrderTotalThread(orderTotalService, ocContractDomain, daOpsumListService));
        return "success";
    }

    @Override
    public String sendRefund(OcRefundDomain ocRefundDomain) throws ApiException {
        logger.error("============退单---开始==========ocRefundDomain is ", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (ocRefundDomain == null) {
            logger.error("da.DaOpsumOrderlistServiceImpl.contractRefund", "ocRefundDomain is " + ocRefundDomain);
            return "error";
        }
        Date date = new Date();
        DaOrderLogDomain dol = new DaOrderLogDomain();
        dol.setContractBillCode(ocRefundDomain.getContractBillcode());
        dol.setOrderContext(JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
        dol.setTenantCode(ocRefundDomain.getTenantCode());
        dol.setCreateTime(date);
        dol.setLogStat(true);
        dol.setOrderType(0);
        String orderLogCode = orderLogService.saveOrderLog(dol);
        dol.setLogCode(orderLogCode);
        // Runs the same way as the order path. The caller gets "success" before the refund totals
        // are written.
        getSendReExecutor().execute(new CyySendRefundTotalThread(orderTotalService, ocRefundDomain));
        return "success";
    }

    /**
     * Copies each contract goods line into a send-goods line, keeping the list order. An empty or
     * null input gives an empty list, and a failed copy aborts the whole conversion.
     */
    private List<SgSendgoodsGoodsDomain> covertSgSendgoodsGoodsReDomain(List<OcContractGoodsDomain> contractGoodsList) {
        List<SgSendgoodsGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<>();
        SgSendgoodsGoodsDomain sgSendgoodsGoodsReDomain = null;
        if (ListUtil.isEmpty(contractGoodsList)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.covertSgSendgoodsGoodsReDomain", "contractGoodsList is null");
            return sgOccontractGoodsDomainList;
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
            sgSendgoodsGoodsReDomain  = new SgSendgoodsGoodsReDomain();
            try {
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsReDomain, ocContractGoodsDomain);
            } catch (Exception e) {
                throw new ApiException("da.DaOpsumOrderlistServiceImpl.covertSgSendgoodsGoodsReDomain.copy.e", e);
            }
            sgOccontractGoodsDomainList.add(sgSendgoodsGoodsReDomain);
        }
        return sgOccontractGoodsDomainList;
    }

    public void creatAllDataByDay(OcContractGoodsDomain ocContractGoodsDomain, OcContractReDomain ocContractReDomain, boolean flag) {
        logger.error("da.DaOpsumOrderlistServiceImpl.creatAllDataByDay", "ocContractGoodsDomain is "+ocContractGoodsDomain);
        List<String> quaList = getQuaList();
        Map paramMap = new HashMap();
        // One row per tenant, day (yyyy-MM-dd) and qua. An order created at 23:59 is added to that
        // day, not to the day it is processed.
        String dateString = DateUtil.getDateString(ocContractReDomain.getGmtCreate(), "yyyy-MM-dd");
        for (String qua : quaList) {
            paramMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            paramMap.put("opsumCode", "ALL-DATA");
            paramMap.put("opsetDatacode3", qua);
            paramMap.put("opsetDatacode2", dateString);
            // paramMap is reused across iterations. The "OpsetDatacode1" key, with its capital O,
            // set for "retail" stays in place for every later qua. It is also spelled differently
            // from the opsetDatacode1 the save path fills.
            if (qua.equals("retail")) {
                paramMap.put("OpsetDatacode1", ocContractGoodsDomain.getMemberMcode());
            }

            QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(paramMap);
            List<DaOpsumOrderlist> list = queryResult.getList();
            // No row for this day and qua yet, so a new row is created with an order count of 1
            // and this line's money as the starting totals.
            if (ListUtil.isEmpty(list)) {
                saveAllDataParam(ocContractGoodsDomain, qua, dateString, ocContractReDomain);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 = buildAllDataParam(daOpsumOrderlist, ocContractGoodsDomain, qua, dateString, ocContractReDomain, flag);
            // buildAllDataParam always returns the row it was given, so this branch is reached
            // only when the query returns a null element.
            if (daOpsumOrderlist1 == null) {
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel", "daOpsumOrderlist1 is null");
                continue;
            }
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                // If the copy fails, the half-filled domain is still sent to update.
                e.printStackTrace();
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.creatAllDataByDay", "daOpsumOrderlistDomain is" + daOpsumOrderlistDomain);
            updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }
    public void saveAllDataParam(OcContractGoodsDomain ocContractGoodsDomain, String qua, String dayTime, OcContractReDomain ocContractReDomain) {
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        daOpsumOrderlistDomain.setOpsumCode("ALL-DATA");
        daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
        daOpsumOrderlistDomain.setOpsetDatacode3(qua);
        daOpsumOrderlistDomain.setOpsetDatacode2(dayTime);
        if (qua.equals("retail")) {
            daOpsumOrderlistDomain.setOpsetDatacode1(ocContractGoodsDomain.getMemberMcode());
        }
        daOpsumOrderlistDomain.setOpsumListNum2(new BigDecimal(1));
        Map jsonToMap = new HashMap();
        jsonToMap.put("contractMoney", ocContractGoodsDomain.getContractGoodsMoney());

        // Throws on an empty goods list. The cache key here is "memberMcode" + memberMcode, not
        // the "memberMcode-AllData-" key that buildAllDataParam reads, so a fresh row leaves the
        // store set for that reader empty.
        String memberBcode = ocContractReDomain.getGoodsList().get(0).getMemberBcode();

        SupDisUtil.set("memberMcode"+ocContractReDomain.getMemberMcode(),memberBcode,getMillis());

        Map paramMap = new HashMap();
        paramMap.put("contractStore",new BigDecimal(1));
        daOpsumOrderlistDomain.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
        daOpsumOrderlistDomain.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        saveOpsumOrderList(daOpsumOrderlistDomain);
    }

    public DaOpsumOrderlist buildAllDataParam(DaOpsumOrderlist daOpsumOrderlist, OcContractGoodsDomain ocContractGoodsDomain,
                                              String qua, String dayTime, OcContractReDomain ocContractReDomain, boolean flag) {
        // flag decides whether this call also counts a new order. The money and store figures are
        // merged either way, so callers pass false when re-adding lines of an order already
        // counted.
        if(flag){
            // Assumes the stored row already has opsumListNum2; a null value throws
            // NullPointerException here.
            BigDecimal opsumListNum2 = daOpsumOrderlist.getOpsumListNum2();
            BigDecimal addOrderNum = opsumListNum2.add(new BigDecimal(1));
            daOpsumOrderlist.setOpsumListNum2(addOrderNum);
        }

        String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue, String.class, Object.class);
        if(jsonToMap.containsKey("contractMoney")){
            // Stored money goes through Double before becoming a BigDecimal, so the running total
            // carries binary rounding. For example, "0.1" becomes
            // 0.1000000000000000055511151231257827.
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractMoney"))));
            BigDecimal contractMoney = bigDecimal.add(ocContractGoodsDomain.getContractGoodsMoney());
            jsonToMap.put("contractMoney", contractMoney);
        }else{
            jsonToMap.put("contractMoney", ocContractGoodsDomain.getContractGoodsMoney());
        }

        String opsetDatavalue1 = daOpsumOrderlist.getOpsetDatavalue1();
        Map<String, Object> paramMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue1, String.class, Object.class);

        String memberBcode = ocContractReDomain.getGoodsList().get(0).getMemberBcode();

        if(paramMap.containsKey("contractStore")){
            // Same Double round-trip as contractMoney. Whole-number counts such as 3 come back
            // exact.
            BigDecimal contractStore = new BigDecimal(Double.valueOf(String.valueOf(paramMap.get("contractStore"))));
            // The store set is read from the key built from the contract's memberMcode, but
            // written back below under the goods entry's memberMcode. The two calls only touch the
            // same key when both codes match.
            String strValue = SupDisUtil.getRemot("memberMcode-AllData-" + ocContractReDomain.getMemberMcode());
            logger.error("da.DaOpsumOrderlistServiceImpl.updateAllDataParam", "strValue is " + strValue + "=======> key =:=" + "memberMcode-AllData-" + ocContractGoodsDomain.getMemberMcode());
            // A store is counted only when the cached comma-joined list exists and does not
            // already hold this memberBcode. If the cache entry is missing, contractStore stays
            // the same and nothing is written to the cache. The contains check is a substring
            // match, so a code that is part of a longer listed code is treated as already counted.
            if(strValue!=null && !strValue.contains(memberBcode) ){
                BigDecimal addResult = contractStore.add(new BigDecimal(1));
                paramMap.put("contractStore",addResult);

                // Appends to the comma-joined set, so "B1" becomes "B1,B2" and the next order from
                // B2 leaves contractStore unchanged.
                String str = strValue +"," + memberBcode;
                SupDisUtil.set("memberMcode-AllData-" + ocContractGoodsDomain.getMemberMcode(), str, getMillis());
            }
        }else{
            SupDisUtil.set("memberMcode" + memberBcode, memberBcode);

            paramMap.put("contractStore",new BigDecimal(1));
        }
        daOpsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
        daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return daOpsumOrderlist;
    }

    public void creatLastMonthData(OcContractReDomain ocContractDomain) {
        Map<String, Object> dataMap = getDataMap(ocContractDomain.getGmtCreate());
        Map queryMap = new HashMap();
        queryMap.put("opsetDatacode1", ocContractDomain.getMemberMcode());
        queryMap.put("opsetDatacode3", "MONTHU_RE");
        queryMap.put("tenantCode", ocContractDomain.getTenantCode());
        QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(queryMap);
        // The previous month is taken from the "date" entry of getDataMap, formatted yyyy-MM. For
        // example, 2024-01 gives 2023-12.
        String lastMonth = DateUtil.getAfterMonth(String.valueOf(dataMap.get("date")), -1, "yyyy-MM");
        Map queryLastMonthMap = new HashMap();
        queryLastMonthMap.put("opsumCode", ocContractDomain.getMemberCcode());
        queryLastMonthMap.put("tenantCode", ocContractDomain.getTenantCode());
        queryLastMonthMap.put("opsetDatacode", "NOT-ALL");
        queryLastMonthMap.put("opsetDatacode2", lastMonth);
        QueryResult<DaOpsumOrderlist> lastMonthResult = queryOpsumOrderListPage(queryLastMonthMap);
        if (ListUtil.isEmpty(lastMonthResult.getList())) {
            return;
        } else {
            DaOpsumOrderlist daOpsumOrderlist = lastMonthResult.getList().get(0);
            String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
            Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue, String.class, Object.class);
            // Without a GIV figure for last month there is nothing to add, so the monthly row is
            // left untouched.
            if (!jsonToMap.containsKey("GIV")) {
                return;
            }
            BigDecimal GIV = new BigDecimal(String.valueOf(jsonToMap.get("GIV")));
            if (ListUtil.isEmpty(queryResult.getList())) {
                DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
                daOpsumOrderlistDomain.setTenantCode(ocContractDomain.getTenantCode());
                daOpsumOrderlistDomain.setOpsetDatacode3("MONTHU_RE");
                daOpsumOrderlistDomain.setOpsetDatacode1(ocContractDomain.getMemberMcode());
                // First monthly entry: the total starts at last month's GIV and the month count
                // starts at 1.
                daOpsumOrderlistDomain.setOpsumListNum(GIV);
                daOpsumOrderlistDomain.setOpsumListNum1(new BigDecimal(1));
                saveOpsumOrderList(daOpsumOrderlistDomain);
            } else {
                DaOpsumOrderlist rawData = queryResult.getList().get(0);
                BigDecimal opsumListNum = rawData.getOpsumListNum();
                // Accumulates GIV and increments the month count. Both existing fields must be
                // non-null.
                BigDecimal addResult = opsumListNum.add(GIV);
                rawData.setOpsumListNum(addResult);
                BigDecimal opsumListNum1 = rawData.getOpsumListNum1();
                BigDecimal monthNum = opsumListNum1.add(new BigDecimal(1));
                rawData.setOpsumListNum1(monthNum);
                DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
                try {
                    BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, rawData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateOpsumOrderList(daOpsumOrderlistDomain);
            }
        }
    }

    public void creatPLatDate(OcContractGoodsDomain ocContractGoodsDomain, Map<String, Object> dataMap, OcContractReDomain ocContractReDomain) {
        if (ocContractGoodsDomain == null || ocContractGoodsDomain.getMemberBcode() == null) {
            return;
        }
        Map paramMap = new HashMap();
        paramMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        paramMap.put("opsumCode", "plat");
        // Each entry of dataMap is a period key mapped to its date string. The row is looked up by
        // that date, and a missing row is created under the key.
        for(String key : dataMap.keySet()){
            paramMap.put("opsetDatacode2", dataMap.get(key));
            QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(paramMap);
            List<DaOpsumOrderlist> list = queryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel", "list is null");
                saveNewDataInfo(ocContractReDomain, key, ocContractGoodsDomain, "plat", false);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            // The return value is ignored.
            daOpsumOrderlist.getOpsumListNum();
            buildDa(daOpsumOrderlist, ocContractReDomain, ocContractGoodsDomain, true, false);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel", "daOpsumOrderlistDomain is" + daOpsumOrderlistDomain);
            updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

    public void savePlatDate(OcContractGoodsDomain ocContractGoodsDomain) {
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        daOpsumOrderlistDomain.setOpsetDatacode3("plat");
        // The opsumCode is set only when memberCcode equals this literal; every other member gets
        // "-1". A null memberCcode throws here.
        if(ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
            daOpsumOrderlistDomain.setOpsumCode("10000210370767");
        }else{
            daOpsumOrderlistDomain.setOpsumCode("-1");
        }
        daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode()); //租户号
        daOpsumOrderlistDomain.setOpsumListNum(ocContractGoodsDomain.getContractGoodsInmoney());//单价；
        saveOpsumOrderList(daOpsumOrderlistDomain);
    }
}

package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.data.model.SgSendgoodsGoods;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.data.service.DaOrderLogService;
import com.talvibex.laser.service.data.service.DaStoreSellService;
import com.talvibex.laser.service.data.thread.RefundDaStoreSellThread;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public  class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {


    @Autowired
    private DaStoreSellService storeSellService;

    @Autowired
    private DaOrderLogService orderLogService;

    public DaOpsumOrderlistDomain buildCombinedGoodsParam(
            SgSendgoodsGoods sgSendgoodsGoods, boolean isNotSup,
            String typeName, String qualifications,OcContractReDomain ocContractReDomain) {
        Date date = sgSendgoodsGoods.getGmtCreate();
        Map<String, Object> nowDate =getDataMap(date);
        DaOpsumOrderlistDomain opsumOrderlist =new DaOpsumOrderlistDomain();
        opsumOrderlist.setOpsetDatacode1(sgSendgoodsGoods.getMemberMcode());
        opsumOrderlist.setOpsetDatacode("TOTAL-ALL");
        opsumOrderlist.setOpsumCode("ALL");
        // With isNotSup false, the row is keyed under opsumCode "-1" with no opsetDatacode. Only a
        // member ccode equal to the fixed value is re-keyed under its own code as "SUP-ALL", or as
        // "NOT-ALL" when typeName is given. getMemberCcode() must be non-null here, or equals
        // throws.
        if (!isNotSup) {
            opsumOrderlist.setOpsumCode("-1");
            opsumOrderlist.setOpsetDatacode(null);
            if (sgSendgoodsGoods.getMemberCcode().equals("10000210370767")) {
                opsumOrderlist.setOpsumCode(sgSendgoodsGoods.getMemberCcode());
                opsumOrderlist.setOpsetDatacode("SUP-ALL");
                if (StringUtils.isNotBlank(typeName)) {
                    opsumOrderlist.setOpsetDatacode("NOT-ALL");
                    // typeName is used as a key into the map from getDataMap. A key missing from
                    // that map ends up stored as the string "null".
                    opsumOrderlist.setOpsetDatacode2(String.valueOf(nowDate.get(typeName)));
                }
            }
        }
        opsumOrderlist.setOpsetDatacode3(qualifications);
        opsumOrderlist.setOpsumListNum1(sgSendgoodsGoods.getContractGoodsInmoney());
        //0表示累计金额由0开始,1表示累计件数由1开始
        opsumOrderlist.setOpsumListNum2(new BigDecimal(1));
        //获取差额额
        BigDecimal diff = sgSendgoodsGoods.getPricesetNprice().subtract(sgSendgoodsGoods.getContractGoodsPrice());
        // Trading gain is (nprice - contract price) × quantity. For example, nprice 12, contract
        // price 10 and 3 goods give 2 × 3 = 6. A negative difference is stored as is.
        BigDecimal opsumListNum =diff.multiply(sgSendgoodsGoods.getGoodsNum());
        //交易收益
        opsumOrderlist.setOpsumListNum(opsumListNum);
        opsumOrderlist.setTenantCode(sgSendgoodsGoods.getTenantCode());
        Map<String, Object> map = new HashMap<>();
        BigDecimal div = new BigDecimal(0);
        // GIV is quantity × contract goods money. For example, 3 goods at 10 give 30. Adding to
        // zero only changes the scale that BigDecimal keeps.
        BigDecimal mul = sgSendgoodsGoods.getGoodsNum().multiply(sgSendgoodsGoods.getContractGoodsMoney());
        div=div.add(mul);
        map.put("GIV", div);
        map.put("contractMoney", sgSendgoodsGoods.getContractGoodsMoney());
        // Only the first contract goods line supplies the merchant code, so the goods list must
        // not be empty or this throws. Other lines are assumed to share the same merchant.
        String memberBcode = ((OcContractGoodsDomain) ocContractReDomain.getGoodsList().get(0)).getMemberBcode();
        // The merchant code is cached under the member code before the read below. The read
        // therefore compares against whatever the remote cache now returns for that key.
        SupDisUtil.set("memberMcode" + sgSendgoodsGoods.getMemberMcode(), memberBcode, this.getMillis());
        Map<String, Object> storeMap = new HashMap<>();
        storeMap.put("contractStore", new BigDecimal(1));
        //负责判断合同的商家是否重复
        String strValue = SupDisUtil.getRemot("memberMcode"+sgSendgoodsGoods.getMemberMcode());
        logger.error("da.DaOpsumOrderlistServiceImpl.buildCombinedGoodsParam", "strValue is" + strValue);
        // buyBackStore is only written when the cached value contains this merchant code. Because
        // contains is a substring test, a code that is a substring of the cached value also
        // counts.
        if(StringUtils.isNotBlank(strValue) && strValue.contains(memberBcode)){
        	storeMap.put("buyBackStore", new BigDecimal(1));
        }
        opsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(map));
        opsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(storeMap));
        return opsumOrderlist;
    }

    public List<String> getQuaList(){
        List<String> list = new ArrayList();
        list.add("plat");
        list.add("retail");
        return list;
    }

	/**
	 * Builds a Calendar from today's year, month and day strings with all time fields cleared. The
	 * millisecond value is cast to int and passed to SupDisUtil.set as the last argument, so only
	 * the low 32 bits are kept.
	 */
	public int getMillis(){
        long millis = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.clear();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(new Date());
        String[] ss = dateString.split("-");
        c.set(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]));
        millis = c.getTimeInMillis();
        return (int) millis;
    }

    @Override
    public String refundInfo(OcRefundReDomain ocRefundDomain) throws ApiException {
        logger.error("da.DaOpsumOrderlistServiceImpl.refundInfo", "ocRefundDomain is" + ocRefundDomain);
        if(ocRefundDomain == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.refundInfo", "ocRefundDomain is" + ocRefundDomain);
            return "error";
        }
        return "success";
    }


    @Override
    public String refundInfoAll(OcRefundReDomain ocRefundDomain) throws ApiException {
        logger.error("da.DaOpsumOrderlistServiceImpl.refundInfoAll", "ocRefundDomain is" + ocRefundDomain);
        if(ocRefundDomain == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.refundInfoAll", "ocRefundDomain is" + ocRefundDomain);
            return "error";
        }
        DaOrderLogDomain dol = new DaOrderLogDomain();
        Date date = new Date();
        dol.setContractBillCode(ocRefundDomain.getContractBillcode());
        // The log context is serialized while only the bill code is set. Tenant, time, state and
        // type are assigned afterwards, so they are not part of the stored JSON.
        dol.setOrderContext(JsonUtil.buildNonDefaultBinder().toJson(dol));
        dol.setTenantCode(ocRefundDomain.getTenantCode());
        dol.setCreateTime(date);
        dol.setLogStat(true);
        dol.setOrderType(2);
        orderLogService.saveOrderLog(dol);
        // The store-sell refund runs on its own thread. "success" is returned once the log is
        // saved, before that work finishes, and failures in the thread do not reach the caller.
        new RefundDaStoreSellThread(storeSellService, ocRefundDomain).start();
        return "success";
    }

    //检查ordList是否包含商家

    public boolean checkGoodsSup(OcRefundReDomain ocRefundDomain) {
        boolean isSup = false;
        List<OcRefundGoodsDomain> ocRefundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
        for(OcRefundGoodsDomain ocRefundGoods : ocRefundGoodsList){
            String memberCcode = ocRefundGoods.getMemberCcode();
            if(StringUtils.isNotBlank(memberCcode) && !"10000210370767".equals(memberCcode)){
                isSup = true;
                return isSup;
            }
        }
        return isSup;
    }

    public void updateNotSupAllRefund(OcRefundReDomain ocRefundDomain,String qua) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        // Only "retail" rows are narrowed to the refunding member. "plat" rows match on
        // qualification, tenant and opsumCode only.
        if(qua.equals("retail")){
            queryMap.put("opsetDatacode1", ocRefundDomain.getMemberMcode());
        }
        queryMap.put("opsetDatacode3", qua);
        queryMap.put("tenantCode", ocRefundDomain.getTenantCode());
        queryMap.put("opsumCode", "-1");
        QueryResult<DaOpsumOrderlist> notSupResult = queryOpsumOrderListPage(queryMap);
        if (ListUtil.isEmpty(notSupResult.getList())) {
            logger.error("da.DaOpsumOrderlistServiceImpl.updateNotSupAll", "notSupResult is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        // Only the first matching row is adjusted, even if the query returns several.
        DaOpsumOrderlist daOpsumOrderlistNotSup = notSupResult.getList().get(0);
        if(daOpsumOrderlistNotSup == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.updateNotSupAll", "daOpsumOrderlistNotSup is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlist1 = buildAllRefundDa(daOpsumOrderlistNotSup,ocRefundDomain);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        if(daOpsumOrderlist1 == null){
            return;
        }
        try {
            // A copy failure is only printed. The update below still runs with whatever fields
            // were copied.
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "daOpsumOrderlistDomain is " + daOpsumOrderlistDomain);
        this.updateOpsumOrderList(daOpsumOrderlistDomain);
    }

    /**
     * Mutates and returns the same row. The order count opsumListNum2 drops by one, with no floor
     * at zero.
     */
    public DaOpsumOrderlist buildAllRefundDa(DaOpsumOrderlist daOpsumOrderlist, OcRefundReDomain ocRefundDomain) {
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa", "daOpsumOrderlist is " + JsonUtil.buildNormalBinder().toJson(daOpsumOrderlist));
        BigDecimal orderNum2 = daOpsumOrderlist.getOpsumListNum2();
        BigDecimal orderNum = orderNum2.subtract(new BigDecimal(1));
        logger.error("da.DaOpsumOrderlistServiceImpl.buildRefundDa", "orderNum is " + orderNum + "daId is"+daOpsumOrderlist.getOpsumOrderlistId());
        daOpsumOrderlist.setOpsumListNum2(orderNum);
        // The per-merchant counter in the cache is decremented on each call. Only when it reaches
        // 0 is buyBackStore in opsetDatavalue1 reduced by one. A blank value skips both steps, and
        // a non-numeric value throws NumberFormatException.
        String buyBackStoreNum = SupDisUtil.getRemot("memberBcode"+ocRefundDomain.getMemberBcode());
        if(StringUtils.isNotBlank(buyBackStoreNum)){
            logger.error("da.DaOpsumOrderlistServiceImpl.buildDa", "buyBackStoreNum is" + buyBackStoreNum);
            Integer num = Integer.valueOf(buyBackStoreNum);
            int newNum = num -1;
            if(newNum ==0){
                String opsetDatavalue1 = daOpsumOrderlist.getOpsetDatavalue1();
                Map<String, Object> jsonToMap = JsonUtil.buildNonNullBinder().getJsonToMap(opsetDatavalue1, String.class, Object.class);
                // buyBackStore is read back through Double, so a stored 1 becomes 1.0, and
                // subtracting 1 gives 0.0 in the rewritten JSON.
                BigDecimal buyBackStore = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("buyBackStore"))));
                BigDecimal subtractBuyBackStore = buyBackStore.subtract(new BigDecimal(1));
                jsonToMap.put("buyBackStore",subtractBuyBackStore);
                daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
            }
            // The decremented counter is written back even when it is zero or negative, using the
            // same lifetime value as other cache writes.
            SupDisUtil.set("memberBcode"+ocRefundDomain.getMemberBcode(),String.valueOf(newNum),this.getMillis());
        }
        return daOpsumOrderlist;
    }

    public void updateTotalAllRefundDa(OcRefundReDomain ocRefundDomain,String qua) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        if(qua.equals("retail")){
            queryMap.put("opsetDatacode1", ocRefundDomain.getMemberMcode());
        }
        queryMap.put("opsetDatacode3", qua);
        queryMap.put("tenantCode", ocRefundDomain.getTenantCode());
        // Targets the running total row, the one written with opsumCode "ALL" and opsetDatacode
        // "TOTAL-ALL" by buildCombinedGoodsParam.
        queryMap.put("opsumCode", "ALL");
        queryMap.put("opsetDatacode", "TOTAL-ALL");
        QueryResult<DaOpsumOrderlist> totalAllResult = queryOpsumOrderListPage(queryMap);
        if (ListUtil.isEmpty(totalAllResult.getList())) {
            logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "totalAllResult is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlistTotal = totalAllResult.getList().get(0);
        if(daOpsumOrderlistTotal == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "daOpsumOrderlistTotal is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlist1 = buildAllRefundDa(daOpsumOrderlistTotal,ocRefundDomain);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        if(daOpsumOrderlist1 == null){
            return;
        }
        try {
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "daOpsumOrderlistDomain is " + daOpsumOrderlistDomain);
        this.updateOpsumOrderList(daOpsumOrderlistDomain);
    }

    public void updateTodayAllRefundDa(OcRefundReDomain ocRefundDomain,String qua) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        if(qua.equals("retail")){
            queryMap.put("opsetDatacode1", ocRefundDomain.getMemberMcode());
        }
        queryMap.put("opsetDatacode3", qua);
        queryMap.put("tenantCode", ocRefundDomain.getTenantCode());
        queryMap.put("opsumCode", "ALL-DATA");
        // The day bucket is chosen by the refund's gmtCreate formatted as yyyy-MM-dd, not by the
        // current date. A refund of an earlier order's day therefore adjusts that day's row.
        String date = DateUtil.getDateString(ocRefundDomain.getGmtCreate(),"yyyy-MM-dd");
        queryMap.put("opsetDatacode2", date);
        QueryResult<DaOpsumOrderlist> totalAllResult = queryOpsumOrderListPage(queryMap);
        if (ListUtil.isEmpty(totalAllResult.getList())) {
            logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "totalAllResult is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlistToday = totalAllResult.getList().get(0);
        if(daOpsumOrderlistToday == null){
            logger.error("da.DaOpsumOrderlistServiceImpl.updateTotalAllRefundDa", "daOpsumOrderlistTotal is null===> queryMap is" + JsonUtil.buildNonNullBinder().toJson(queryMap));
            return;
        }
        DaOpsumOrderlist daOpsumOrderlist1 = buildAllRefundDa(daOpsumOrderlistToday,ocRefundDomain);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        if(daOpsumOrderlist1 == null){
            return;
        }
        try {
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.updateTodayAllRefundDa", "daOpsumOrderlistDomain is " + daOpsumOrderlistDomain+"qua is"+qua);
        this.updateOpsumOrderList(daOpsumOrderlistDomain);
    }

    public void updateNotSup(OcRefundGoodsDomain ocRefundGoodsDomain , boolean orderFlag) {
        List<String> qulQuaList = getQuaList();
        // queryMap is shared across both qualifications. opsetDatacode1, once set for "retail",
        // stays in the map for any later entry. The order in getQuaList ("plat" first) keeps it
        // off the "plat" query. This query has no tenant filter.
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("opsumCode", "-1");
        for(String qua : qulQuaList){
            if(qua.equals("retail")){
                queryMap.put("opsetDatacode1", ocRefundGoodsDomain.getMemberMcode());
            }
            queryMap.put("opsetDatacode3", qua);
            QueryResult<DaOpsumOrderlist> queryPriceSet = queryOpsumOrderListPage(queryMap);
            List<DaOpsumOrderlist> list = queryPriceSet.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("da.DaOpsumOrderlistServiceImpl.updateNotSup", "list is list======> queryMap is" + queryMap);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 = buildRefundDa(daOpsumOrderlist, ocRefundGoodsDomain,orderFlag);
            if(daOpsumOrderlist1 == null){
                // A null result returns from the whole method, so the remaining qualifications are
                // not updated. An empty query result only skips to the next one.
                return;
            }
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }

    }

    public void updateTodayAllData(OcRefundGoodsDomain ocRefundGoodsDomain,OcRefundReDomain ocRefundDomain ,boolean orderFlag) {
        String date = DateUtil.getDateString(ocRefundDomain.getGmtCreate(),"yyyy-MM-dd");

        List<String> qulQuaList = getQuaList();
        for(String qua : qulQuaList){
            // Here a fresh map is built per qualification, so no filter carries over between
            // "plat" and "retail".
            Map<String, Object> queryMap = new HashMap<String, Object>();
            queryMap.put("opsumCode", "ALL-DATA");
            queryMap.put("opsetDatacode2", date);
            queryMap.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            queryMap.put("opsetDatacode3", qua);
            QueryResult<DaOpsumOrderlist> queryPriceSet = queryOpsumOrderListPage(queryMap);
            List<DaOpsumOrderlist> list = queryPriceSet.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("da.DaOpsumOrderlistServiceImpl.updateNotSup", "list is list======> queryMap is" + queryMap);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            // The same refund goods line is applied once to each qualification's day row. Each
            // matching row is adjusted independently.
            DaOpsumOrderlist daOpsumOrderlist1 = buildRefundDa(daOpsumOrderlist, ocRefundGoodsDomain,orderFlag);
            if(daOpsumOrderlist1 == null){
                return;
            }
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }

    }

    public void updateAllData(OcRefundGoodsDomain ocRefundGoodsDomain, boolean orderFlag) {

        List<String> qulQuaList = getQuaList();
        for(String qua : qulQuaList){
            Map<String, Object> queryMap = new HashMap<String, Object>();
            queryMap.put("opsumCode", "ALL");
            queryMap.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            queryMap.put("opsetDatacode3", qua);
            // Matches the "TOTAL-ALL" rows for each qualification across the tenant, with no
            // member filter even for "retail".
            queryMap.put("opsetDatacode", "TOTAL-ALL");
            QueryResult<DaOpsumOrderlist> queryPriceSet = queryOpsumOrderListPage(queryMap);

            List<DaOpsumOrderlist> list = queryPriceSet.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("da.DaOpsumOrderlistServiceImpl.updateAllData", "list is list======> queryMap is" + queryMap);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = list.get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 = buildRefundDa(daOpsumOrderlist, ocRefundGoodsDomain,orderFlag);
            if(daOpsumOrderlist1 == null){
                return;
            }
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

}

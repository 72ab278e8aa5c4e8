/*
 * Takes member-price records and reconciliation queries for an external party. sendSaveMpMprice
 * turns an incoming map into a price domain, checks it and fills defaults. It then either merges
 * the price into the stored price with the same operator code, replacing that price's matching
 * conf items, or ends every listed price at the new start date and saves a new one. All of these
 * steps use internal API calls inherited from InvoiceBaseService. The reconciliation methods post
 * the request map as JSON to a tenant-specific URL and map the JSON reply into a QueryResult or a
 * DetailsDomain list. Handled failures are logged and become an error return string or null.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.api.ExPriceService;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.ext.chint.model.DetailsDomain;
import com.talvibex.laser.service.ext.chint.supbase.InvoiceBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * logger, makeErrorReturn, makeSuccessReturn, getQueryResutl, internalInvoke, getUrl, saveMpMprice
 * and the price API codes come from InvoiceBaseService; this class only builds the parameter maps
 * and chooses which calls to make.
 */
public class ExPriceServiceImpl extends InvoiceBaseService implements ExPriceService {
    /**
     * Returns the makeSuccessReturn string with the saved or updated price code, or a
     * makeErrorReturn string with a message. tenantCode drives the lookup of existing prices,
     * while checkMap separately requires the domain's own tenantCode.
     */
    @Override
    public String sendSaveMpMprice(Map<String, Object> resStream, String tenantCode) {
        logger.error("chint.InvoiceBaseService.sendSaveMpMprice.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        // The map is serialised and parsed again so that its keys bind to MpMpriceDomain
        // properties by name; keys without a matching property do not reach the domain.
        MpMpriceDomain mpMpriceDomain = (MpMpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), MpMpriceDomain.class);
        // checkMap returns an empty string when the input is valid. Any text means at least one
        // rule failed, so nothing is sent.
        String msg = checkMap(mpMpriceDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error("chint.InvoiceBaseService.sendSaveMpMprice.msg");
            return makeErrorReturn(mpMpriceDomain == null ? null : mpMpriceDomain.getMpriceCode(),msg);
        }
        // Defaults must be set before the lookup, because the start date filled in here becomes
        // the end date of older prices below and the conf items get their term and copied values.
        makeMpriceDefault(mpMpriceDomain);
        try {
            Map paramMap = new HashMap();
            // The query is limited to type "0" (the type makeMpriceDefault forces), data states 1
            // and 2, and the tenant passed in.
            paramMap.put("mpriceType", "0");
            paramMap.put("dataStateStr", "1,2");
            paramMap.put("tenantCode", tenantCode);
            Map invokeMap = new HashMap();
            invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
            QueryResult<MpMpriceDomain> quresult = getQueryResutl("mpr.mpMprice.queryMpMpricePage",
                    invokeMap, MpMpriceDomain.class);
            if (ListUtil.isNotEmpty(quresult.getList())) {
                // Prices are keyed by operator code; if two rows share a code, the merge function
                // keeps the later row in the list.
                Map<String, MpMpriceDomain> mpriceMap = quresult.getList().stream().collect(Collectors.toMap(MpMpriceDomain::getMpriceOpcode, Function.identity(), (key1, key2) -> key2));
                MpMpriceDomain mpMpriceDomainOld = mpriceMap.get(mpMpriceDomain.getMpriceOpcode());
                if (mpMpriceDomainOld != null) {
                    // Items must carry the existing price code and tenant before saveMpMpriceConf,
                    // because that method looks up stored items by the first item's code, value and tenant.
                    for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()){
                        mpMpriceConfDomain.setMpriceCode(mpMpriceDomainOld.getMpriceCode());
                        mpMpriceConfDomain.setTenantCode(mpMpriceDomainOld.getTenantCode());
                    }
                    // The conf items are replaced before the price header is updated; the result
                    // of this call is not checked.
                    saveMpMpriceConf(mpMpriceDomain.getMpMpriceConfDomainList());
                    // After the non-null copy, the stored record is the one sent to
                    // updateMpMprice, which also clears its conf list.
                    BeanUtils.copyAllPropertysNotNull(mpMpriceDomainOld, mpMpriceDomain);
                    updateMpMprice(mpMpriceDomainOld);
                    // The existing price's code is returned, since that is the price updated
                    // here.
                    return makeSuccessReturn(mpMpriceDomainOld.getMpriceCode());
                } else {
                    // No stored price has this operator code, so each listed price gets the new
                    // price's start date as its end date. Example: stored codes A and B with
                    // incoming code C mean both A and B end when C starts.
                    for (MpMpriceDomain mpMpriceDomain1 : quresult.getList()) {
                        mpMpriceDomain1.setMpriceEydate(mpMpriceDomain.getMpriceSydate());
                        updateMpMprice(mpMpriceDomain1);
                    }
                }
            }
            // Reached when the query found no prices or none matched the operator code; the new
            // price is saved with its conf items.
            saveMpMprice(mpMpriceDomain);
            return makeSuccessReturn(mpMpriceDomain.getMpriceCode());
        } catch (ApiException e) {
            logger.error("chint.InvoiceBaseService.sendSaveMpMprice.stopMpMprice.e" + JsonUtil.buildNormalBinder().toJson(mpMpriceDomain), e);
            // mpMpriceDomain cannot be null here, because checkMap already rejected a null domain.
            return makeErrorReturn(mpMpriceDomain.getMpriceCode(),e.getErrMsg());
        } catch (Exception e) {
            logger.error("chint.InvoiceBaseService.sendSaveMpMprice.stopMpMprice.e1" + JsonUtil.buildNormalBinder().toJson(mpMpriceDomain), e);
            return makeErrorReturn(mpMpriceDomain.getMpriceCode(),e.getMessage());
        }
    }

    /**
     * Mutates the domain in place. It relies on checkMap having confirmed a non-empty conf list,
     * which the loop iterates directly.
     */
    private void makeMpriceDefault(MpMpriceDomain mpMpriceDomain) {
        if (mpMpriceDomain.getMpriceSydate() == null) mpMpriceDomain.setMpriceSydate(new Date());
        // The operator code is appended to the name; a null name is treated as empty.
        if (StringUtils.isNotBlank(mpMpriceDomain.getMpriceOpcode())) mpMpriceDomain.setMpriceName((mpMpriceDomain.getMpriceName() == null ? "" : mpMpriceDomain.getMpriceName()) + mpMpriceDomain.getMpriceOpcode());
        // Each item gets the fixed term "=", its valuen copied from its value name, and its picurl
        // copied from its value.
        for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()){
            mpMpriceConfDomain.setMpriceConfTerm("=");
            mpMpriceConfDomain.setMpriceConfValuen(mpMpriceConfDomain.getMpriceConfValuename());
            mpMpriceConfDomain.setMpriceConfPicurl(mpMpriceConfDomain.getMpriceConfValue());
        }
        // Calendar keeps the current month, day and time and changes only the year, so the default
        // end date is this moment moved to the year 2099.
        if (null == mpMpriceDomain.getMpriceEydate()) {
            Calendar cal=Calendar.getInstance();//使用日历类
            cal.set(Calendar.YEAR,2099);//设置年份
            Date date=cal.getTime();
            mpMpriceDomain.setMpriceEydate(date);
        }

        // These four values overwrite whatever the incoming map carried, so callers cannot choose
        // state, type, channel or member code.
        mpMpriceDomain.setDataState(1);
        mpMpriceDomain.setMpriceType("0");
        mpMpriceDomain.setChannelCode("plat");
        mpMpriceDomain.setMemberCode("20000210463135");
    }

    /**
     * 保存产品关联特价活动策略
     */
    private String saveMpMpriceConf(List<MpMpriceConfDomain> mpMpriceConfDomainList){
        // Returns null without any remote call when the list is empty or starts with null.
        if (ListUtil.isEmpty(mpMpriceConfDomainList) || mpMpriceConfDomainList.size() == 0 || mpMpriceConfDomainList.get(0) == null){
            logger.error("chint.InvoiceBaseService.saveMpMpriceConf", "params is null");
            return null;
        }
        MpMpriceConfDomain mpMpriceConfDomain = mpMpriceConfDomainList.get(0);
        // The lookup uses only the first item's code, conf value and tenant, so only rows returned
        // for that one value can be deleted.
        List<MpMpriceConfDomain> mpriceConfDomains = queryMpMpriceConfPage(mpMpriceConfDomain.getMpriceCode(), mpMpriceConfDomain.getMpriceConfValue(), mpMpriceConfDomain.getTenantCode());
        // When no stored items are found, nothing is deleted, but the incoming items are still
        // written by the batch save below.
        if (ListUtil.isEmpty(mpriceConfDomains) || mpriceConfDomains.size() == 0 || mpriceConfDomains.get(0) == null) {
            logger.error("chint.InvoiceBaseService.saveMpMpriceConf", "mpriceConfDomains is null");
            mpriceConfDomains = new ArrayList<>();
        }
        // Of the rows found, keeps the ids whose conf value equals any incoming item's value.
        // Example: with incoming values X and Y and a lookup by X, stored X rows are deleted and
        // no stored Y rows are touched.
        List<Integer> mpriceConfIds = mpriceConfDomains.stream().filter(item1 -> mpMpriceConfDomainList.stream().anyMatch(item2 -> StringUtils.equals(item2.getMpriceConfValue(), item1.getMpriceConfValue()))).map(p -> p.getMpriceConfId()).collect(Collectors.toList());
        // The delete runs before the batch save so that replaced rows do not remain beside the new
        // ones.
        delMpMpericeConf(mpriceConfIds);
        String apiCode = "mpr.mpMprice.saveMpMpriceConfBatch";
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("mpMpriceConfDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceConfDomainList));
        // The batch save receives the whole incoming list as a JSON string, whether or not
        // anything was deleted.
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 删除产品关联特价活动策略
     */
    private void delMpMpericeConf(List<Integer> mpriceConfIds){
        // An empty list or a list starting with null makes no remote call.
        if (ListUtil.isEmpty(mpriceConfIds) || mpriceConfIds.size() == 0 || mpriceConfIds.get(0) == null){
            logger.error("chint.InvoiceBaseService.delMpMpericeConf", "mpriceConfIds is null");
            return;
        }
        String apiCode = "mpr.mpMprice.deleteMpMpriceConfByIds";
        Map<String, Object> paramMap = new HashMap();
        // The ids are sent as one JSON array string.
        paramMap.put("mpriceConfIds", JsonUtil.buildNormalBinder().toJson(mpriceConfIds));
        internalInvoke(apiCode, paramMap);
        logger.error("chint.InvoiceBaseService.delMpMpericeConf.mpriceConfIds", JsonUtil.buildNormalBinder().toJson(mpriceConfIds));
    }

    /**
     * 查询产品关联特价活动策略
     */
    private List<MpMpriceConfDomain> queryMpMpriceConfPage(String mpriceCode, String mpriceConfValue,String tenantCode) {
        // Any blank argument returns null, which saveMpMpriceConf treats the same as finding no
        // rows.
        if (StringUtils.isBlank(mpriceCode) || StringUtils.isBlank(mpriceConfValue)
        || StringUtils.isBlank(tenantCode)){
            logger.error("chint.InvoiceBaseService.queryMpMpriceConfPage.params is null");
            return null;
        }
        String apiCode = "mpr.mpMprice.queryMpMpriceConfPage";
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("mpriceCode", mpriceCode);
        paramMap.put("mpriceConfValue", mpriceConfValue);
        paramMap.put("tenantCode", tenantCode);
        Map invokeMap = new HashMap();
        // The filters are wrapped as a JSON string under "map", matching the price page query in
        // sendSaveMpMprice.
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<MpMpriceConfDomain> quresult = getQueryResutl(apiCode, invokeMap, MpMpriceConfDomain.class);
        return quresult.getList();
    }

    /**
     * 查询对账单记录
     */
    @Override
    public QueryResult<Object> sendQueryReconciliationRecords(Map<String, Object> map) {
        // A blank URL, a failed request and an unparsable reply all return null, so callers cannot
        // tell these cases apart.
        logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecordDetails.map", map);
        String url = getUrl((String) map.get("tenantCode"), "ReconciliationRecords", "ReconciliationRecords");
        if (StringUtils.isBlank(url)) {
            logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecords.url", "地址为空");
            return null;
        }
        String data = null;
        QueryResult<Object> queryResult = new QueryResult<>();
        try {
            // The whole request map, tenantCode included, is posted as the JSON body.
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
            ObjectMapper objectMapper = new ObjectMapper();
            Map<String, Object> objectMap = objectMapper.readValue(data, new TypeReference<Map<String, Object>>() {});
            List<?> resultList = new ArrayList<>();
            // Rows come from the "rowst" key; a missing key leaves an empty list rather than null.
            if (objectMap.containsKey("rowst")) {
                Object value = objectMap.get("rowst");
                // Jackson builds untyped JSON arrays as ArrayList, so the cast holds for an array;
                // any other value type falls into the catch and returns null.
                resultList = ((ArrayList<?>) value).stream().collect(Collectors.toList());
            }
            PageTools pageTools = new PageTools();
            // The reply's "totalPage" value is stored as the record count. It is cast to Integer,
            // so a non-integer value also ends in the catch.
            pageTools.setRecordCount((Integer) objectMap.get("totalPage"));
            queryResult.setPageTools(pageTools);
            queryResult.setList((List) resultList);
            return queryResult;
        } catch (Exception e) {
            logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecords" + url, map);
            logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecords" + url, "调用三方接口异常");
            logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecords.e" + url, e);
            return null;
        }
    }

    @Override
    public List<DetailsDomain> sendQueryReconciliationRecordDetails(Map<String, Object> map) {
        // DSID is required in the request; it is sent on to the remote service along with the rest
        // of the map.
        if (null == map.get("DSID")) {
            logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecordDetails.DSID");
            return null;
        }
        String url = getUrl((String) map.get("tenantCode"), "reconciliationRecordDetails", "reconciliationRecordDetails");
        if (StringUtils.isBlank(url)) {
            logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecordDetails.url", "地址为空");
            return null;
        }
        String data = null;
        List<DetailsDomain> detailsDomains = new ArrayList<>();
        try {
            data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
            ObjectMapper objectMapper = new ObjectMapper();
            // The details reply must be a top-level JSON array of objects; each field is read as
            // text, so numeric fields are kept as their string form.
            List<Object> list = objectMapper.readValue(data, new TypeReference<List<Object>>() {});
            for (Object object : list) {
                // Each array element must be a JSON object; one non-object element makes the whole
                // call return null.
                Map<String, Object> objectMap = (Map<String, Object>) object;
                DetailsDomain detailsDomain = new DetailsDomain();
                // Objects.toString with a null default leaves a field null when its key is
                // missing.
                detailsDomain.setDSID(Objects.toString(objectMap.get("DSID"), null));
                detailsDomain.setClientID(Objects.toString(objectMap.get("ClientID"), null));
                detailsDomain.setClientName(Objects.toString(objectMap.get("ClientName"), null));
                detailsDomain.setBillDate(Objects.toString(objectMap.get("BillDate"), null));
                detailsDomain.setBillNo(Objects.toString(objectMap.get("BillNo"), null));
                detailsDomain.setIniMoney(Objects.toString(objectMap.get("IniMoney"), null));
                detailsDomain.setAddedMoney(Objects.toString(objectMap.get("AddedMoney"), null));
                detailsDomain.setPayedMoney(Objects.toString(objectMap.get("PayedMoney"), null));
                detailsDomain.setDebtMoney(Objects.toString(objectMap.get("DebtMoney"), null));
                detailsDomains.add(detailsDomain);
            }
            return detailsDomains;
        } catch (Exception e) {
            logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecordDetails" + url, map);
            logger.error("chint.InvoiceBaseService.sendQueryReconciliationRecordDetails.e" + url, e);
            return null;
        }
    }

    /**
     * Messages are concatenated so that one call reports every failed rule. Example: a blank
     * tenantCode and a blank mpriceOpcode give both messages in one string.
     */
    private String checkMap(MpMpriceDomain mpMpriceDomain) {
        if (null == mpMpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(mpMpriceDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(mpMpriceDomain.getMpriceOpcode())) {
            msg += "mpriceOpcode为空! ";
        }
        if (ListUtil.isEmpty(mpMpriceDomain.getMpMpriceConfDomainList())){
            msg += "数据异常没商品! ";
        }
        return msg;
    }

    /**
     * Returns null without a remote call for a null domain; otherwise it returns the
     * internalInvoke result.
     */
    protected String updateMpMprice(MpMpriceDomain mpMpriceDomain){
        if(null ==mpMpriceDomain){
            logger.error("chint.InvoiceBaseService.updateMpMprice.mpMpriceDomain is null");
            return null;
        }
        String apiCode = "mpr.mpMprice.updateMpMprice";
        Map<String, Object> paramMap = new HashMap();
        // Clearing the conf list sends only the price header, and this also changes the caller's
        // object.
        mpMpriceDomain.setMpMpriceConfDomainList(null);
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Both arguments are required; the id and state are passed to the stop call as they are.
     */
    protected String stopMpMprice(Integer mpriceId,Integer dataState){
        if(null ==mpriceId || null == dataState){
            logger.error("chint.InvoiceBaseService.stopMpMprice.mpMpriceDomain");
            return null;
        }
        String apiCode = "mpr.mpMprice.stopMpMpriceState";
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("mpriceId", mpriceId);
        paramMap.put("dataState", dataState);
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Prints the same year-2099 end date that makeMpriceDefault computes, which lets that default
     * be checked by running this class.
     */
    public static void main(String[] args) {
        Calendar cal=Calendar.getInstance();//使用日历类
        cal.set(Calendar.YEAR,2099);//设置年份
        Date date=cal.getTime();
        System.out.println(date);
    }
}

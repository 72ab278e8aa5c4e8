/*
 * Builds daily sales, refund and cash summaries for a tenant from orders and refunds fetched by
 * API calls, sends pending summaries on, and offers plain create, read, update and delete helpers
 * for the summary header table. The order path attaches each order's outbound goods and groups
 * orders by channel key. It then spreads discounts, gift value and fees over goods lines, merges
 * lines per SKU-warehouse-memberContact-memberContactQq key, and saves a header with detail and
 * discount lines. Cash paths group by channel and payment account. A DisUtil map of processed bill
 * codes lets reruns skip them; tenant "-1" clears entries.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaCashSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesRateSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesSumMapper;
import com.talvibex.laser.service.data.domain.DaSalesSumDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumReDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaSalesSum;
import com.talvibex.laser.service.data.service.DaCashSumListService;
import com.talvibex.laser.service.data.service.DaSalesRateSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumListService;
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
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.data.domain.GoodsBean;
import com.talvibex.laser.service.invoice.model.InvInvrate;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import java.math.BigDecimal;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import java.util.Set;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoods;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.data.common.FchannelTypeFactory;
import com.talvibex.laser.service.data.domain.DaCashSumListDomain;
import com.talvibex.laser.service.data.domain.DaCashSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListReDomain;
import com.talvibex.laser.service.data.model.DaCashSumList;
import com.talvibex.laser.service.data.model.DaSalesRateSumList;
import com.talvibex.laser.service.data.model.DaSalesSumList;
import com.talvibex.laser.service.data.model.DaSalesBean;

/**
 * Helpers used below but not declared here, such as getNo, getQueryResutl, readObj,
 * sendReSupObject and logger, are inherited from BaseServiceImpl. API calls name their target by a
 * dotted code string and pass their query as JSON under the key "map".
 */
public class DaSalesSumServiceImpl extends BaseServiceImpl implements DaSalesSumService {

    /**
     * Prefix for the error codes of the ApiExceptions thrown by the CRUD helpers and for their log
     * keys, e.g. SYS_CODE + ".savesalesSumModel.ex".
     */
    private static final String SYS_CODE = "da.DaSalesSumServiceImpl";

    /**
     * Mapper for the summary header table; besides CRUD it supplies the database time and receives
     * the data-state updates written after each send.
     */
    private DaSalesSumMapper daSalesSumMapper;

    /**
     * Mapper for the cash summary lines, read directly by sendData and getDaSalesSumReDomains when
     * they assemble a cash header for sending.
     */
    private DaCashSumListMapper daCashSumListMapper;

    /**
     * Mapper for the sales detail lines, read directly when a sales or refund header is assembled
     * for sending.
     */
    private DaSalesSumListMapper daSalesSumListMapper;

    /**
     * Mapper for the discount-rate lines; senders load all lines of a header at once and match
     * them to detail lines by salesSumListCode.
     */
    private DaSalesRateSumListMapper daSalesRateSumListMapper;

    /**
     * Services over the same three detail tables: the report builders save their batches through
     * them, and sendSumData and sendSalesOrderSum page through them.
     */
    private DaCashSumListService daCashSumListService;

    private DaSalesSumListService daSalesSumListService;

    private DaSalesRateSumListService daSalesRateSumListService;

    /**
     * Every collaborator is set only through these setters; there is no constructor injection, so
     * each stays null until its setter runs.
     */
    public void setDaCashSumListMapper(DaCashSumListMapper daCashSumListMapper) {
        this.daCashSumListMapper = daCashSumListMapper;
    }

    public void setDaSalesSumListMapper(DaSalesSumListMapper daSalesSumListMapper) {
        this.daSalesSumListMapper = daSalesSumListMapper;
    }

    public void setDaSalesRateSumListMapper(DaSalesRateSumListMapper daSalesRateSumListMapper) {
        this.daSalesRateSumListMapper = daSalesRateSumListMapper;
    }

    public void setDaSalesSumListService(DaSalesSumListService daSalesSumListService) {
        this.daSalesSumListService = daSalesSumListService;
    }

    public void setDaSalesRateSumListService(DaSalesRateSumListService daSalesRateSumListService) {
        this.daSalesRateSumListService = daSalesRateSumListService;
    }

    public void setDaCashSumListService(DaCashSumListService daCashSumListService) {
        this.daCashSumListService = daCashSumListService;
    }

    public void setDaSalesSumMapper(DaSalesSumMapper daSalesSumMapper) {
        this.daSalesSumMapper = daSalesSumMapper;
    }

    /**
     * Reads the current time from the database so timestamps follow the database clock; any
     * failure is logged and yields null, which then lands in the gmt fields unchecked.
     */
    private Date getSysDate() {
        try {
            return daSalesSumMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Validates a domain before save or update: returns an empty string when valid, "参数为空" for a
     * null domain, or the accumulated messages; only the tenant code is checked.
     */
    private String checksalesSum(DaSalesSumDomain daSalesSumDomain) {
        if (null == daSalesSumDomain) {
            return "参数为空";
        }
        // Messages are appended with a trailing ";" so several checks can join into one string;
        // callers treat any non-blank result as a validation failure.
        String info = "";
        if (StringUtils.isBlank(daSalesSumDomain.getTenantCode())) {
            info+="TenantCode为空";
            info+=";";
        }
        return info;
    }

    /**
     * Fills defaults on a new header: data state 0 when unset, creation time only when missing,
     * modification time always, and a generated code when the code is blank.
     */
    private void setsalesSumDefault(DaSalesSum daSalesSum) {
        if (null == daSalesSum) {
            return;
        }
        if (null == daSalesSum.getDataState()) {
            daSalesSum.setDataState(0);
        }
        // One database time is read and reused, so a new record's create and modified times are
        // identical.
        Date sysDate = this.getSysDate();
        if (null == daSalesSum.getGmtCreate()) {
            daSalesSum.setGmtCreate(sysDate);
        }
        daSalesSum.setGmtModified(sysDate);
        // The cash report builders preset the code with getNo before saving, and this check keeps
        // that code; otherwise getNo generates one from the "DaSalesSum"/"daSalesSum" keys and the
        // tenant.
        if(StringUtils.isBlank(daSalesSum.getSalesSumCode())){
            daSalesSum.setSalesSumCode(getNo(null, "DaSalesSum", "daSalesSum", daSalesSum.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's max code, or 0 when the query throws, so a failing query looks the same
     * as an empty table.
     */
    private int getsalesSumMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.daSalesSumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modification time is refreshed; creation time and code keep the stored
     * values.
     */
    private void setsalesSumUpdataDefault(DaSalesSum daSalesSum) {
        if (null == daSalesSum) {
            return;
        }
        daSalesSum.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one header; a null model is skipped silently, and any mapper exception is wrapped in
     * an ApiException with the ".ex" suffix.
     */
    private void savesalesSumModel(DaSalesSum daSalesSum) throws ApiException {
        if (null == daSalesSum) {
            return;
        }
        try {
            daSalesSumMapper.insert(daSalesSum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesalesSumModel.ex", e);
        }
    }

    /**
     * Inserts all headers in one mapper call; null or empty lists do nothing, and a failure
     * surfaces as one ApiException for the whole batch.
     */
    private void savesalesSumBatchModel(List<DaSalesSum> daSalesSumList) throws ApiException {
        if (null == daSalesSumList || daSalesSumList.isEmpty()) {
            return;
        }
        try {
            daSalesSumMapper.insertBatch(daSalesSumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesalesSumBatchModel.ex", e);
        }
    }

    /**
     * The read helpers log and return null on exceptions, so callers cannot tell a missing row
     * from a failed query.
     */
    private DaSalesSum getsalesSumModelById(Integer salesSumId) {
        if (null == salesSumId) {
            return null;
        }
        try {
            return daSalesSumMapper.selectByPrimaryKey(salesSumId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the tenantCode and salesSumCode entries of the map; a null or empty map returns
     * null without querying.
     */
    private DaSalesSum getsalesSumModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return daSalesSumMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumModelByCode", e);
            return null;
        }
    }

    /**
     * Deletion by code must affect exactly one row: a mapper failure throws ".ex" and any other
     * count, zero or several, throws ".num".
     */
    private void delsalesSumModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = daSalesSumMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsalesSumModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delsalesSumModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary id.
     */
    private void deletesalesSumModel(Integer salesSumId) throws ApiException {
        if (null == salesSumId) {
            return;
        }
        int num = 0;
        try {
            num = daSalesSumMapper.deleteByPrimaryKey(salesSumId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesalesSumModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletesalesSumModel.num");
        }
    }

    /**
     * Writes the full row by primary key; anything but exactly one changed row throws ".num".
     */
    private void updatesalesSumModel(DaSalesSum daSalesSum) throws ApiException {
        if (null == daSalesSum) {
            return;
        }
        int num = 0;
        try {
            num = daSalesSumMapper.updateByPrimaryKey(daSalesSum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesalesSumModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatesalesSumModel.num");
        }
    }

    /**
     * Conditional state change: the map carries the id, the new state and the expected old state
     * for the mapper statement. Unlike delete, any positive count passes; zero changed rows throws
     * ".null". A null id or null new state returns without touching the table.
     */
    private void updateStatesalesSumModel(Integer salesSumId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == salesSumId || null == dataState) {
            return;
        }
        Map<String, Object> paramMapAll = new HashMap<String, Object>();
        paramMapAll.put("salesSumId", salesSumId);
        paramMapAll.put("dataState", dataState);
        paramMapAll.put("oldDataState", oldDataState);
        // The caller's extra entries are merged last, so a key such as dataState in paramMap
        // overrides the argument of the same name.
        if(null != paramMap && !paramMap.isEmpty()){
            paramMapAll.putAll(paramMap);
        }
        int num = 0;
        try {
            num = daSalesSumMapper.updateStateByPrimaryKey(paramMapAll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumModel.null");
        }
    }

    /**
     * Code-keyed variant of the state change; tenantCode is put even when null, while a blank
     * salesSumCode or null dataState returns without updating.
     */
    private void updateStatesalesSumModelByCode(String tenantCode, String salesSumCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(salesSumCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMapAll = new HashMap<String, Object>();
        paramMapAll.put("tenantCode", tenantCode);
        paramMapAll.put("salesSumCode", salesSumCode);
        paramMapAll.put("dataState", dataState);
        paramMapAll.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            paramMapAll.putAll(paramMap);
        }
        int num = 0;
        try {
            num = daSalesSumMapper.updateStateByCode(paramMapAll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumModelByCode.null");
        }
    }

    /**
     * Builds or refreshes a model from a domain: properties go onto the given model, or a new one
     * when null, and the string transaction date is converted. Any copy or parse failure is logged
     * and null is returned instead of a partly filled model.
     */
    private DaSalesSum makesalesSum(DaSalesSumDomain daSalesSumDomain, DaSalesSum daSalesSum) {
        if (null == daSalesSumDomain) {
            return null;
        }
        if (null == daSalesSum) {
            daSalesSum = new DaSalesSum();
        }
        try {
            BeanUtils.copyAllPropertys(daSalesSum, daSalesSumDomain);
            // The domain holds transactionDate as a yyyy-MM-dd string, so it is converted
            // separately after the bulk copy; makeDaSalesSumReDomain reverses this with
            // DateUtil.parseDate.
            daSalesSum.setTransactionDate(DateUtil.isDate(daSalesSumDomain.getTransactionDate(),"yyyy-MM-dd"));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesalesSum", e);
            return null;
        }
        return daSalesSum;
    }

    /**
     * Reverse of makesalesSum for read results: copies the model into a new response domain and
     * renders the transaction date back to text; failures give null.
     */
    private DaSalesSumReDomain makeDaSalesSumReDomain(DaSalesSum daSalesSum) {
        if (null == daSalesSum) {
            return null;
        }
        DaSalesSumReDomain daSalesSumReDomain = new DaSalesSumReDomain();
        try {
            BeanUtils.copyAllPropertys(daSalesSumReDomain, daSalesSum);
            daSalesSumReDomain.setTransactionDate(DateUtil.parseDate(daSalesSum.getTransactionDate()));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaSalesSumReDomain", e);
            return null;
        }
        return daSalesSumReDomain;
    }

    /**
     * Returns the mapper rows for the map, or null when the query throws; querysalesSumPage and
     * the send paths receive that null as the list.
     */
    private List<DaSalesSum> querysalesSumModelPage(Map<String, Object> paramMap) {
        try {
            return daSalesSumMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysalesSumModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same map; a failing count is logged and reported as 0.
     */
    private int countsalesSum(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = daSalesSumMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsalesSum", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: a validation failure throws before any model is built, then
     * the model gets its defaults, including its own generated code.
     */
    private DaSalesSum createDaSalesSum(DaSalesSumDomain daSalesSumDomain) {
        String errMsg = this.checksalesSum(daSalesSumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".savesalesSum.checksalesSum", errMsg);
        }
        DaSalesSum daSalesSum = this.makesalesSum(daSalesSumDomain, null);
        this.setsalesSumDefault(daSalesSum);

        return daSalesSum;
    }

    /**
     * Returns the header code, which the report builders then stamp on the detail, cash and rate
     * lines they save under this header.
     */
    @Override
    public String savesalesSum(DaSalesSumDomain daSalesSumDomain) throws ApiException {
        DaSalesSum daSalesSum = this.createDaSalesSum(daSalesSumDomain);
        this.savesalesSumModel(daSalesSum);
        return daSalesSum.getSalesSumCode();
    }

    /**
     * All domains are validated and built before the single batch insert, so one invalid domain
     * throws with nothing written. The return value is the code of the last record, held in the
     * local named tenantCode; a null or empty list returns null.
     */
    @Override
    public String savesalesSumBatch(List<DaSalesSumDomain> daSalesSumDomainList) throws ApiException {
        if (null == daSalesSumDomainList || daSalesSumDomainList.isEmpty()) {
            return null;
        }
        List<DaSalesSum> daSalesSumList = new ArrayList<DaSalesSum>();
        String tenantCode = "";
        for (DaSalesSumDomain daSalesSumDomain : daSalesSumDomainList) {
            DaSalesSum daSalesSum = this.createDaSalesSum(daSalesSumDomain);
            tenantCode = daSalesSum.getSalesSumCode();
            daSalesSumList.add(daSalesSum);
        }
        this.savesalesSumBatchModel(daSalesSumList);
        return tenantCode;
    }

    /**
     * A null id returns quietly; a null dataState is likewise ignored one level down.
     */
    @Override
    public void updatesalesSumState(Integer salesSumId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == salesSumId) {
            return;
        }
        this.updateStatesalesSumModel(salesSumId, dataState, oldDataState,paramMap);
    }

    /**
     * Both codes are required here; blank ones return without an update rather than throwing.
     */
    @Override
    public void updatesalesSumStateByCode(String tenantCode, String salesSumCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(salesSumCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        this.updateStatesalesSumModelByCode(tenantCode, salesSumCode, dataState, oldDataState,paramMap);
    }

    /**
     * Updates by id: the domain must pass validation and its salesSumId must match a stored row,
     * which is overlaid with the domain's properties, stamped and written back under the
     * exactly-one-row check.
     */
    @Override
    public void updatesalesSum(DaSalesSumDomain daSalesSumDomain) throws ApiException {
        String errMsg = this.checksalesSum(daSalesSumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updatesalesSum.checksalesSum", errMsg);
        }
        DaSalesSum oldDaSalesSum = this.getsalesSumModelById(daSalesSumDomain.getSalesSumId());
        if (null == oldDaSalesSum) {
            throw new ApiException(SYS_CODE+".updatesalesSum.null", "数据为空");
        }
        DaSalesSum daSalesSum = this.makesalesSum(daSalesSumDomain, oldDaSalesSum);
        this.setsalesSumUpdataDefault(daSalesSum);
        this.updatesalesSumModel(daSalesSum);
    }

    @Override
    public DaSalesSum getsalesSum(Integer salesSumId) {
        if (null == salesSumId) {
            return null;
        }
        return this.getsalesSumModelById(salesSumId);
    }

    /**
     * A null id is ignored; otherwise the delete must remove exactly one row or it throws.
     */
    @Override
    public void deletesalesSum(Integer salesSumId) throws ApiException {
        if (null == salesSumId) {
            return;
        }
        this.deletesalesSumModel(salesSumId);
    }

    /**
     * Wraps list and count in a QueryResult: the list comes from the mapper query (null on
     * failure) and the record count from a separate count with the same map (0 on failure).
     */
    @Override
    public QueryResult<DaSalesSum> querysalesSumPage(Map<String, Object> paramMap) {
        this.logger.error("----querysalesSumPage-----",JsonUtil.buildNormalBinder().toJson(paramMap));
        List<DaSalesSum> list = this.querysalesSumModelPage(paramMap);
        this.logger.error("----daSalesSumList-----",JsonUtil.buildNormalBinder().toJson(list));
        QueryResult<DaSalesSum> result = new QueryResult<DaSalesSum>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countsalesSum(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Requires both tenant and code; either one blank returns null instead of querying.
     */
    @Override
    public DaSalesSum getsalesSumByCode(String tenantCode, String salesSumCode) throws ApiException {
       if(StringUtils.isBlank(salesSumCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("salesSumCode",salesSumCode);
        return getsalesSumModelByCode(paramMap);
    }

    /**
     * Blank codes return quietly; otherwise exactly one row must be deleted or it throws.
     */
    @Override
    public void deletesalesSumByCode(String tenantCode, String salesSumCode) throws ApiException {
        if (StringUtils.isBlank(salesSumCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("salesSumCode",salesSumCode);
        delsalesSumModelByCode(paramMap);
    }

    /**
     * Name of the DisUtil map of processed order bill codes: createSalesOrderSumReport skips codes
     * present in it, stores codes after a finished run, and removes listed codes when called with
     * tenant "-1".
     */
    String order = "createSalesOrderSumReport";
    /**
     * API code of the outbound-goods page query used by makeSgSendgoods.
     */
    String apiCodeSendgoods = "sg.sendgoods.querySgSendgoodsPageReDomain";

    //获取订单下的出库商品,有退款数据时只保留有退款记录的商品
    private void makeSgSendgoods(OcContractReDomain ocContractReDomain, Map<String, List<OcRefundReDomain>> ocRefundReDomainMap){
        // Attaches to the order the outbound goods lines that take part in the summary. Outbound
        // bills are queried by tenant and order bill code. When a refund map is given, refund
        // goods of type 0 are indexed by bill-SKU-memberContactQq key and only outbound lines with
        // a matching key are kept.
        if(null == ocContractReDomain){
            return;
        }

        //查询出库单
        Map<String, Object> querymap = new HashMap<>();
        querymap.put("tenantCode",ocContractReDomain.getTenantCode());
        querymap.put("contractBillcode",ocContractReDomain.getContractBillcode());
        querymap.put("goodsFlag",true);
        Map<String, Object> map = new HashMap<String, Object>();
        // The query travels as JSON under "map"; the non-null binder leaves out fields that are
        // unset, and goodsFlag true is sent along with tenant and bill code.
        map.put("map", JsonUtil.buildNonNullBinder().toJson(querymap));
        QueryResult<SgSendgoodsReDomain> qlist = this.getQueryResutl(apiCodeSendgoods, map, SgSendgoodsReDomain.class);
        // With no outbound bills the order's goods list is left as it was; saveSumOrder then drops
        // orders whose list is empty.
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return;
        }
        //按 订单号-SKU-明细 归集退款商品
        Map<String, List<OcRefundGoodsDomain>> refundGoodsMap = new HashMap<>();
        // Refund goods are indexed only when this order's bill code has refunds in the map;
        // otherwise the index stays empty.
        if (MapUtil.isNotEmpty(ocRefundReDomainMap) && ocRefundReDomainMap.containsKey(ocContractReDomain.getContractBillcode())){
            List<OcRefundReDomain> ocRefundReDomainList = ocRefundReDomainMap.get(ocContractReDomain.getContractBillcode());
            for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList){
                List<OcRefundGoodsDomain> refundGoodsList = ocRefundReDomain.getRefundGoodsList();
                if (ListUtil.isNotEmpty(refundGoodsList)){
                    for (OcRefundGoodsDomain ocRefundGoodsDomain : refundGoodsList){
                        // Refund goods of any type other than 0 are not indexed, so outbound lines
                        // that match only such goods are dropped in refund mode.
                        if (0 != ocRefundGoodsDomain.getRefundGoodsType()){
                            continue;
                        }
                        // Key example: bill C1, SKU S9 and memberContactQq B3 give "C1-S9-B3";
                        // outbound lines build the same key from their own fields to find a match.
                        String reGoodsKey = ocRefundGoodsDomain.getContractBillcode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundGoodsDomain.getMemberContactQq();
                        if (refundGoodsMap.containsKey(reGoodsKey)){
                            refundGoodsMap.get(reGoodsKey).add(ocRefundGoodsDomain);
                        }else{
                            List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
                            ocRefundGoodsDomains.add(ocRefundGoodsDomain);
                            refundGoodsMap.put(reGoodsKey, ocRefundGoodsDomains);
                        }
                    }
                }
            }
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<>();
        // The new list is attached before filling, so an order whose lines are all filtered out
        // ends with an empty, non-null list.
        ocContractReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
        for (SgSendgoodsReDomain sgSendgoodsReDomain : qlist.getList()){
            // A null data state is written back as 0 so the next check can compare it; bills with
            // a negative state are skipped.
            if (null==sgSendgoodsReDomain.getDataState()){
                sgSendgoodsReDomain.setDataState(0);
            }
            if(sgSendgoodsReDomain.getDataState()<0){
                continue;
            }
            // A bill without goods lines is logged and skipped rather than failing the order.
            if (ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
                this.logger.error(SYS_CODE+".makeSgSendgoods.sendgoods",ocContractReDomain.getContractBillcode()+"无商品数据");
                continue;
            }
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()){
                String sgGoodsKey = sgSendgoodsGoodsDomain.getContractBillcode() + "-" + sgSendgoodsGoodsDomain.getSkuNo() + "-" + sgSendgoodsGoodsDomain.getMemberContactQq();
                // Only lines of contract goods type 0 whose goodsPro is not "5" (gifts, per the
                // comments elsewhere) are kept.
                if (0!=sgSendgoodsGoodsDomain.getContractGoodsType() || "5".equals(sgSendgoodsGoodsDomain.getGoodsPro())){
                    continue;
                }
                // In refund mode, that is whenever the refund map is non-empty, a line survives
                // only if a refund good carries its key; an order with no refunds of its own
                // therefore keeps nothing.
                if (MapUtil.isNotEmpty(ocRefundReDomainMap) && null == refundGoodsMap.get(sgGoodsKey)){
                    continue;
                }
                sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
            }
        }
    }



    /**
     * 根据订单商品重新计算 优惠金额
     * @param ocContractReDomain
     */
    private void newMakePmoney(OcContractReDomain ocContractReDomain) {
        // Rebuilds the order's goodsPmoney: to the stored value it adds the in-money minus money
        // difference of non-gift lines of gtype "3" and subtracts the same difference summed over
        // goodsPro "5" lines. Example: stored 10, a gtype-3 line with in-money 50 and money 45,
        // and a gift line with in-money 8 and money 0 give 10 + 5 - 8 = 7.
        if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            return;
        }
        BigDecimal currentDiscountMoney = ocContractReDomain.getGoodsPmoney();
        if (null == currentDiscountMoney) {
            currentDiscountMoney = BigDecimal.ZERO;
        }
        BigDecimal zmoney = BigDecimal.ZERO;
        BigDecimal cmoney = BigDecimal.ZERO;
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
            // Null amounts and blank codes on the goods are replaced in place, so later readers of
            // the same goods see zeros and empty strings.
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsPro())) {  //5 代表赠品
                ocContractGoodsDomain.setGoodsPro("");
            }
            if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractGoodsDomain.setContractGoodsGtype("");
            }
            // Gift lines take precedence: a goodsPro "5" line counts toward the gift sum even when
            // its gtype is "3".
            if ("5".equals(ocContractGoodsDomain.getGoodsPro())) {
                zmoney = zmoney.add(ocContractGoodsDomain.getContractGoodsInmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney()));
            }else {
                if ("3".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    cmoney = cmoney.add(ocContractGoodsDomain.getContractGoodsInmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney()));
                }
            }
        }
        currentDiscountMoney = currentDiscountMoney.add(cmoney.subtract(zmoney));
        ocContractReDomain.setGoodsPmoney(currentDiscountMoney);
    }



    /**
     * 统计 （多订单）
     * @param ocContractReDomain 订单信息
     * @param specialGoodsListMap  特殊商品
     * @param sgGoodsListMap sg商品组，key： skuNo-warehouseCode-memberContact-memberContactQq
     * @param contractMoneyMap  计算所需信息 freightSFee【发货单运费总额】，packingSFee【发货单包装费总额】，discountMoney【优惠总额】，contractSmoney【订单原售总额】
     *                               contractTmoney【订单返利总额】, contractRmoney【订单退款总额】
     * @param ocRefundReDomainMap 订单对应发货单的退货退款数据
     */
    private void makeOrder(OcContractReDomain ocContractReDomain, Map<String, List<SgSendgoodsGoodsDomain>> specialGoodsListMap,
                           Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsListMap, Map<String, BigDecimal> contractMoneyMap,
                           Map<String, List<OcRefundReDomain>> ocRefundReDomainMap) {
        // Processes one order of a channel group. It recomputes goodsPmoney, tags each outbound
        // line with goods data and tax rate, and spreads ore money, discount and gift value over
        // the lines. It adds the order's fees and totals to the group's contractMoneyMap and files
        // the lines into sgGoodsListMap by SKU-warehouse-memberContact-memberContactQq key. In
        // refund mode lines are rescaled by makeRefund; orders with freight or packing fee add
        // virtual fee lines to specialGoodsListMap.
        boolean refundFlag = false;
        if (MapUtil.isNotEmpty(ocRefundReDomainMap)) {
            refundFlag = true;
        }
        // Must run first: the discount checks below read the recomputed goodsPmoney.
        newMakePmoney(ocContractReDomain);

        BigDecimal contractGoodsSmoney = BigDecimal.ZERO,giftGoodsSmoney = BigDecimal.ZERO,currentGiftGoodsSmoney = BigDecimal.ZERO;
        BigDecimal goodsPmoney = handleBigDecimal(ocContractReDomain.getGoodsPmoney());

        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = ocContractReDomain.getSgSendgoodsGoodsDomainList();
        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        List<SgSendgoodsGoodsDomain> handleOreSgGoodsList = new ArrayList<>();
        // Spreading needs both the outbound lines and the order's goods lines; without either, no
        // line reaches the group maps and the group totals stay untouched.
        if(ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList) && ListUtil.isNotEmpty(goodsList)) {
            HashMap<String, BigDecimal> goodsOreMoneyMap = new HashMap<>();   //订单下 商品编号所对应的存储

            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                if (null == ocContractGoodsDomain) {
                    throw new ApiException("ocContractGoodsDomain is null");
                }
                // Remaining ore money per contract goods code; spreading subtracts from it so the
                // last line of a code can take exactly what is left.
                goodsOreMoneyMap.put(ocContractGoodsDomain.getContractGoodsCode(), handleBigDecimal(ocContractGoodsDomain.getContractGoodsOremoney()));
            }



            // The first pass gathers what pricing needs up front: the gtype "1" gift lines and
            // their in-money total, and the number of outbound lines per contract goods code.
            int disGoodsNum =0;  //存在优惠的商品数量
            List<SgSendgoodsGoodsDomain> giftGoodsNumList = new ArrayList<>();  //赠品列表
            HashMap<String, Integer> goodsNumMap = new HashMap<>();
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain: sgSendgoodsGoodsDomainList) {
                if ("1".equals(sgSendgoodsGoodsDomain.getContractGoodsGtype())) {  //1 代表赠品
                    giftGoodsNumList.add(sgSendgoodsGoodsDomain);
                    // Two copies of the gift total: giftGoodsSmoney stays fixed as the base of
                    // every share, while currentGiftGoodsSmoney shrinks to the remainder handed to
                    // the final line.
                    giftGoodsSmoney = giftGoodsSmoney.add(sgSendgoodsGoodsDomain.getContractGoodsInmoney());
                    currentGiftGoodsSmoney = currentGiftGoodsSmoney.add(sgSendgoodsGoodsDomain.getContractGoodsInmoney());
                }
                if(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsInmoney()).subtract(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney())).compareTo(BigDecimal.ZERO) != 0) {
                    disGoodsNum++;
                }
                // goodsNumMap counts outbound lines per contract goods code; a value of 1 later
                // marks a line that takes the code's remaining amount.
                if (null == goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())) {
                    goodsNumMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(),1);
                } else {
                    goodsNumMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())+1);
                }
                //当前sg 商品金额之和
                contractGoodsSmoney=contractGoodsSmoney.add(sgSendgoodsGoodsDomain.getContractGoodsMoney());
            }
            int discountFlag = 1;  //累计数量
            int giftFlag = 1;
            // The second pass prices each line; goodsPro "5" lines are tagged with goods data and
            // rate but skipped before any spreading.
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain: sgSendgoodsGoodsDomainList) {
                //在数据中心有一套维护的商品 goods库。这里需要获得这套商品库中的商品，以便取当前商品的扩展属性
                GoodsBean goodsBean = queryResourceGoodsInfo("plat",sgSendgoodsGoodsDomain.getSkuNo(),
                        "20021000276227","2019071800001392");
                sgSendgoodsGoodsDomain.setGoodsBean(goodsBean);

                // 根据当前商品的 区域code，获取税率
                InvInvrate invInvrate = queryInvInfo(goodsBean.getRsResourceGoods().getAreaCode(), "2019071800001392");
                BigDecimal invRate = invInvrate.getInvrateRate();
                sgSendgoodsGoodsDomain.setInvRate(invRate);

                if(null == sgSendgoodsGoodsDomain.getGoodsPro()) {  //5 代表赠品
                    sgSendgoodsGoodsDomain.setGoodsPro("");
                }

                if ("5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) {  //5 代表赠品，不参与计算
                    continue;
                }


                //只有订单存在运费或包装费的时候才需要均摊   退货订单不进行均摊
                if((BigDecimal.ZERO.compareTo(handleBigDecimal(ocContractReDomain.getGoodsLogmoney())) != 0 ||
                        BigDecimal.ZERO.compareTo(StringUtils.isBlank(ocContractReDomain.getEmployeeCode())?BigDecimal.ZERO:new BigDecimal(ocContractReDomain.getEmployeeCode())) != 0) && !"1".equals(ocContractReDomain.getRefundTypeFlag())) {
                    // Reached when the order has freight (goodsLogmoney) or a packing fee and is
                    // not flagged as a refund-type order. The packing fee is read from the
                    // employeeCode field, parsed as a decimal with blank meaning zero.
                    sgSendgoodsGoodsDomain.setFpFlag("1");  //1 需要均摊
                }


                //实际分摊费用
                BigDecimal topnum = sgSendgoodsGoodsDomain.getGoodsTopnum(), topweight = sgSendgoodsGoodsDomain.getGoodsTopweight();
                // Null topnum and topweight count as zero in the ratios below.
                if(null == topnum) {
                    topnum =BigDecimal.ZERO;
                }
                if(null == topweight) {
                    topweight =BigDecimal.ZERO;
                }
                // The spec comes from the SKU name: the second "-"-separated part when there is a
                // "-", else the whole name, e.g. "A-2.5" gives 2.5 and "500" gives 500; a
                // non-numeric value throws NumberFormatException.
                BigDecimal skuBweight = new BigDecimal(sgSendgoodsGoodsDomain.getSkuName().contains("-")?sgSendgoodsGoodsDomain.getSkuName().split("-")[1]:sgSendgoodsGoodsDomain.getSkuName());  //获取当前sku的规格
                BigDecimal oreMoney = BigDecimal.ZERO;
                // Ore money is spread only for goodsProperty2 "20" lines of non-store orders that
                // are not gtype "1" gifts and whose code still has a non-zero remaining amount;
                // every other line gets zero.
                if ("20".equals(sgSendgoodsGoodsDomain.getGoodsProperty2()) && !"store".equals(ocContractReDomain.getGoodsClass()) &&
                        null != goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode()) && handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())).compareTo(BigDecimal.ZERO) != 0 && !"1".equals(sgSendgoodsGoodsDomain.getContractGoodsGtype())) {
                    Integer goodsNum = goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode());
                    BigDecimal currentoreMoney = handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode()));
                    // With an order discount, a line's share is its in-money times (topnum × spec
                    // - topweight) / (topnum × spec), at scale 8 half-up. Example: in-money 100,
                    // topnum 2, spec 2.5 and topweight 4 give 100 × 1 / 5 = 20. A zero topnum or
                    // spec makes the divisor zero and the division throws.
                    if (BigDecimal.ZERO.compareTo(handleBigDecimal(ocContractReDomain.getGoodsPmoney())) != 0) {
                        oreMoney = handleBigDecimal(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsInmoney()).multiply(
                                handleBigDecimal(topnum.multiply(skuBweight)).subtract(topweight)).divide(handleBigDecimal(topnum.multiply(skuBweight)),8,4));
                    } else {
                        // Without an order discount, the last remaining line of a code takes what
                        // is left, so the rounded shares still add up to the code's total; earlier
                        // lines apply the same ratio to money instead of in-money and reduce both
                        // the remainder and the count.
                        if (1 == goodsNum) {   //同编号的最后一个商品，取剩余的均摊金额
                            oreMoney = currentoreMoney;
                        } else {
                            BigDecimal cmoney = sgSendgoodsGoodsDomain.getContractGoodsMoney();

                            //多规格均摊方案
                            oreMoney = handleBigDecimal((cmoney.multiply(handleBigDecimal(topnum.multiply(skuBweight)).subtract(topweight))).divide(handleBigDecimal(topnum.multiply(skuBweight)),8,4));
                            goodsOreMoneyMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())).subtract(oreMoney));
                            goodsNumMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())-1);
                        }
                    }
                }

                sgSendgoodsGoodsDomain.setContractGoodsOremoney(oreMoney);

                //优惠后金额 (需要校验 当前商品优惠后金额与原金额的差值不为0以及当前订单优惠总金额不为0，且非赠品)
                if(!EmptyUtil.isEmpty(ocContractReDomain.getGoodsPmoney()) && ocContractReDomain.getGoodsPmoney().compareTo(BigDecimal.ZERO) != 0 && sgSendgoodsGoodsDomain.getContractGoodsInmoney().subtract(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney())).compareTo(BigDecimal.ZERO) != 0 && !"1".equals(sgSendgoodsGoodsDomain.getContractGoodsGtype())) {
                    // Reached only when the order discount is non-zero, the line's in-money
                    // differs from its money, and the line is not a gtype "1" gift; otherwise
                    // assessment fee and discount ore money are zero.
                    BigDecimal skuOprice = sgSendgoodsGoodsDomain.getContractGoodsPrice();
                    if ("20".equals(sgSendgoodsGoodsDomain.getGoodsProperty2())) {
                        skuOprice = skuBweight.multiply(sgSendgoodsGoodsDomain.getContractGoodsPrice());
                    }

                    if (null == sgSendgoodsGoodsDomain.getContractGoodsMoney()) {
                        sgSendgoodsGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                    }
                    // The assessment fee is the line's own discount, in-money minus money.
                    sgSendgoodsGoodsDomain.setAssessmentFee(sgSendgoodsGoodsDomain.getContractGoodsInmoney().subtract(sgSendgoodsGoodsDomain.getContractGoodsMoney()));
                    if ("20".equals(sgSendgoodsGoodsDomain.getGoodsProperty2())) {
                        // goodsNumMap is decremented only in the no-discount branch above, which
                        // this block never follows, so here a count of 1 means the code has a
                        // single outbound line, which takes the whole remainder.
                        Integer goodsNum = goodsNumMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode());
                        if (1 == goodsNum) {
                            sgSendgoodsGoodsDomain.setDiscountOreMoney(handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())));
                        } else {
                            // Other lines take money × (topnum × spec - topweight) / (topnum ×
                            // spec) at scale 2 with rounding mode 0 (ROUND_UP), and that amount is
                            // subtracted from the code's remainder.
                            BigDecimal discountOreMoney = handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney().multiply(handleBigDecimal(topnum.multiply(skuBweight)).subtract(topweight)).divide(handleBigDecimal(topnum.multiply(skuBweight)),2, 0));
                            goodsOreMoneyMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(),handleBigDecimal(goodsOreMoneyMap.get(sgSendgoodsGoodsDomain.getContractGoodsCode())).subtract(handleBigDecimal(discountOreMoney)));
                            sgSendgoodsGoodsDomain.setDiscountOreMoney(discountOreMoney);

                        }
                    }else {
                        sgSendgoodsGoodsDomain.setDiscountOreMoney(BigDecimal.ZERO);
                    }
                } else {
                    // Lines outside the discount rule carry zero assessment fee and zero discount
                    // ore money, so their discountInMoney equals their money.
                    sgSendgoodsGoodsDomain.setAssessmentFee(BigDecimal.ZERO);
                    sgSendgoodsGoodsDomain.setDiscountOreMoney(BigDecimal.ZERO);
                }

                // discountInMoney is the line's money less its discount ore money; makeRefund and
                // the merged totals build on it.
                sgSendgoodsGoodsDomain.setDiscountInMoney(sgSendgoodsGoodsDomain.getContractGoodsMoney().subtract(handleBigDecimal(sgSendgoodsGoodsDomain.getDiscountOreMoney())));
                // When the order has gift lines, their in-money is shared out by each line's
                // in-money net of ore money over the order's goodsMoney minus contractOremoney, at
                // scale 8 half-up. Example: gift total 30, base 300 and three lines of 100: the
                // first two get 10 each and the third takes the remaining 10.
                if (giftGoodsNumList.size()!=0){
                    BigDecimal goodsMoney = ocContractReDomain.getGoodsMoney().subtract(handleBigDecimal(ocContractReDomain.getContractOremoney()));
                    // giftFlag counts lines already given a share, starting at 1, so the line
                    // reached when it equals the list size takes whatever gift value is left.
                    if(giftFlag != sgSendgoodsGoodsDomainList.size()){
                        BigDecimal giftScale = sgSendgoodsGoodsDomain.getContractGoodsInmoney().subtract(oreMoney).divide(goodsMoney,8,4 );
                        BigDecimal giftDisMoney = giftGoodsSmoney.multiply(giftScale);
                        currentGiftGoodsSmoney = currentGiftGoodsSmoney.subtract(giftDisMoney);
                        sgSendgoodsGoodsDomain.setGiftGoodsDisMoney(giftDisMoney);
                        giftFlag ++;
                    }else{
                        sgSendgoodsGoodsDomain.setGiftGoodsDisMoney(currentGiftGoodsSmoney);
                    }
                }else{
                    sgSendgoodsGoodsDomain.setGiftGoodsDisMoney(BigDecimal.ZERO);
                }


                handleOreSgGoodsList.add(sgSendgoodsGoodsDomain);
            }
            // The group totals in contractMoneyMap are running sums across the group's orders;
            // each order adds its freight, packing fee, discount, contract money, dataBmoney and
            // refund money under the keys listed in the javadoc.
            BigDecimal freightSFee = contractMoneyMap.get("freightSFee");
            if (null == freightSFee) {
                freightSFee= BigDecimal.ZERO;
            }
            BigDecimal packingSFee = contractMoneyMap.get("packingSFee");
            if (null == packingSFee) {
                packingSFee = BigDecimal.ZERO;
            }
            BigDecimal discountMoney = contractMoneyMap.get("discountMoney");
            if (null == discountMoney) {
                discountMoney = BigDecimal.ZERO;
            }
            BigDecimal contractSmoney = contractMoneyMap.get("contractSmoney");
            if (null == contractSmoney) {
                contractSmoney = BigDecimal.ZERO;
            }
            BigDecimal contractTmoney = contractMoneyMap.get("contractTmoney");
            if (null == contractTmoney) {
                contractTmoney = BigDecimal.ZERO;
            }
            BigDecimal contractRmoney = contractMoneyMap.get("contractRmoney");
            if (null == contractRmoney) {
                contractRmoney = BigDecimal.ZERO;
            }

            // Each order's freight and packing fee are also kept per order below, where they drive
            // the order's own virtual fee lines.
            freightSFee = freightSFee.add(handleBigDecimal(ocContractReDomain.getGoodsLogmoney()));
            packingSFee = packingSFee.add(StringUtils.isBlank(ocContractReDomain.getEmployeeCode())?BigDecimal.ZERO:new BigDecimal(ocContractReDomain.getEmployeeCode()));
            discountMoney = discountMoney.add(handleBigDecimal(ocContractReDomain.getGoodsPmoney()));
            contractSmoney = contractSmoney.add(handleBigDecimal(ocContractReDomain.getContractMoney()));
            contractTmoney = contractTmoney.add(handleBigDecimal(ocContractReDomain.getDataBmoney()));
            contractRmoney = contractRmoney.add(handleBigDecimal(ocContractReDomain.getRefundMoney()));
            contractMoneyMap.put("freightSFee", freightSFee);
            contractMoneyMap.put("packingSFee", packingSFee);
            contractMoneyMap.put("discountMoney", discountMoney);
            contractMoneyMap.put("contractSmoney", contractSmoney);
            contractMoneyMap.put("contractTmoney", contractTmoney);
            contractMoneyMap.put("contractRmoney", contractRmoney);
        }
        // An order none of whose lines survived pricing contributes no lines, but its amounts are
        // already counted in the group totals.
        if(ListUtil.isEmpty(handleOreSgGoodsList)) {
            return;
        }
        List<SgSendgoodsGoodsDomain> newHandleOreSgGoodsList = new ArrayList<>();
        //存在退款数据时，只保留校验通过的商品
        if (refundFlag) {
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain2: handleOreSgGoodsList) {
                if (makeRefund(sgSendgoodsGoodsDomain2, ocRefundReDomainMap)) {
                    newHandleOreSgGoodsList.add(sgSendgoodsGoodsDomain2);
                }
            }
        } else {
            newHandleOreSgGoodsList = handleOreSgGoodsList;
        }

        Map<String, List<SgSendgoodsGoodsDomain>> specimal = null;
        BigDecimal orderFreightFee = handleBigDecimal(ocContractReDomain.getGoodsLogmoney());
        BigDecimal orderPackingFee = StringUtils.isBlank(ocContractReDomain.getEmployeeCode())?BigDecimal.ZERO:new BigDecimal(ocContractReDomain.getEmployeeCode());
        // Orders with freight or a packing fee, unless flagged as refund-type, get virtual fee
        // lines per tax rate built from their own fees and lines by handleOrderSpecialGoods.
        if ((BigDecimal.ZERO.compareTo(orderFreightFee) != 0 || BigDecimal.ZERO.compareTo(orderPackingFee) != 0) && !"1".equals(ocContractReDomain.getRefundTypeFlag())) {
            //订单存在运费或包装费时，按订单的运费以及包装费处理特殊商品
            HashMap<String, BigDecimal> feeMap = new HashMap<>();
            feeMap.put("freightSFee", orderFreightFee);
            feeMap.put("packingSFee", orderPackingFee);

            specimal = handleOrderSpecialGoods(feeMap, newHandleOreSgGoodsList);
        }

        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain2: newHandleOreSgGoodsList) {
            // String.valueOf turns a null part into the text "null", so lines missing a warehouse
            // or location still share a key. Example: SKU S9, warehouse W1, memberContact L2 and
            // memberContactQq B3 give "S9-W1-L2-B3"; handleGoodsFee splits this key back into its
            // four parts.
            String skuNo = String.valueOf(sgSendgoodsGoodsDomain2.getSkuNo()), storeCode = String.valueOf(sgSendgoodsGoodsDomain2.getWarehouseCode());
            String whLocal = String.valueOf(sgSendgoodsGoodsDomain2.getMemberContact()), batchNum = String.valueOf(sgSendgoodsGoodsDomain2.getMemberContactQq());
            String sgSkuNo = skuNo + "-" + storeCode + "-" + whLocal + "-" + batchNum;
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList;
            if(ListUtil.isNotEmpty(sgGoodsListMap.get(sgSkuNo))) {
                sendgoodsGoodsDomainList = sgGoodsListMap.get(sgSkuNo);
            }else {
                sendgoodsGoodsDomainList = new ArrayList<>();
            }

            sendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain2);
            sgGoodsListMap.put(sgSkuNo, sendgoodsGoodsDomainList);
        }

        // Virtual lines are collected per virtual SKU across the whole group, to be merged later
        // by handleOrderSpecialGoodsMap.
        if(MapUtil.isNotEmpty(specimal)) {
            for (String key : specimal.keySet()) {
                List<SgSendgoodsGoodsDomain> slist = specialGoodsListMap.get(key);
                if (null == slist) {
                    specialGoodsListMap.put(key, specimal.get(key));
                } else {
                    slist.addAll(specimal.get(key));
                    specialGoodsListMap.put(key, slist);
                }
            }
        }
    }




    // 按退货数量比例调整发货明细的金额及优惠金额
    private boolean makeRefund(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain2, Map<String,List<OcRefundReDomain>> ocRefundReDomainMap) {
        // Rescales a priced outbound line to its refunded part. For each refund good of the order
        // with the same contract goods code, the rate is refund quantity over goodsCamount (scale
        // 8 half-up), and in-money, discountInMoney and discountOreMoney are multiplied by it and
        // rounded to 2 places. Example: 1 of 4 refunded gives rate 0.25, so in-money 80 becomes
        // 20.
        if (null == sgSendgoodsGoodsDomain2 || MapUtil.isEmpty(ocRefundReDomainMap))
            return false;
        List<OcRefundReDomain> relist = ocRefundReDomainMap.get(sgSendgoodsGoodsDomain2.getContractBillcode());
        if (ListUtil.isEmpty(relist)){
            return false;
        }
        // The original amounts are captured before the loop, so when several refund goods match,
        // each recomputes from the originals and the last match sets the values.
        BigDecimal rate = BigDecimal.ZERO;
        BigDecimal contractGoodsInmoney = sgSendgoodsGoodsDomain2.getContractGoodsInmoney();
        BigDecimal discountInMoney = sgSendgoodsGoodsDomain2.getDiscountInMoney();
        BigDecimal discountOreMoney = sgSendgoodsGoodsDomain2.getDiscountOreMoney();
        for (OcRefundReDomain ocRefundReDomain : relist){
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundReDomain.getRefundGoodsList()) {
                if ( ocRefundGoodsDomain.getContractGoodsCode().equals(sgSendgoodsGoodsDomain2.getContractGoodsCode())) {
                    // A zero goodsCamount makes this division throw ArithmeticException.
                    rate = ocRefundGoodsDomain.getRefundGoodsNum().divide(sgSendgoodsGoodsDomain2.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP);
                    BigDecimal goodsContractGoodsInmoney = contractGoodsInmoney.multiply(rate);
                    goodsContractGoodsInmoney = goodsContractGoodsInmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal goodsDiscountInMoney = discountInMoney.multiply(rate);
                    goodsDiscountInMoney = goodsDiscountInMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal goodsDiscountOreMoney = discountOreMoney.multiply(rate);
                    goodsDiscountOreMoney = goodsDiscountOreMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                    // 判断退货单和商品金额
                    if (goodsContractGoodsInmoney.subtract(goodsDiscountOreMoney).subtract(goodsDiscountInMoney).compareTo(ocRefundGoodsDomain.getRefundGoodsAmt()) == 0) {
                        // The directly scaled figures are kept when in-money minus both discounts
                        // equals the refund good's amount.
                        sgSendgoodsGoodsDomain2.setContractGoodsInmoney(goodsContractGoodsInmoney);
                        sgSendgoodsGoodsDomain2.setDiscountInMoney(goodsDiscountInMoney);
                        sgSendgoodsGoodsDomain2.setDiscountOreMoney(goodsDiscountOreMoney);
                    } else {
                        // Otherwise each amount is recomputed as itself minus itself times the
                        // kept share (goodsCamount - refund quantity) / goodsCamount, a second
                        // rounding path to the refunded part, then rounded to 2 places.
                        rate =sgSendgoodsGoodsDomain2.getGoodsCamount().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).divide(sgSendgoodsGoodsDomain2.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP);
                        goodsContractGoodsInmoney = contractGoodsInmoney.multiply(rate);
                        goodsContractGoodsInmoney = contractGoodsInmoney.subtract(goodsContractGoodsInmoney);
                        goodsContractGoodsInmoney = goodsContractGoodsInmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                        goodsDiscountInMoney = discountInMoney.multiply(rate);
                        goodsDiscountInMoney = discountInMoney.subtract(goodsDiscountInMoney);
                        goodsDiscountInMoney = goodsDiscountInMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                        goodsDiscountOreMoney = discountOreMoney.multiply(rate);
                        goodsDiscountOreMoney = discountOreMoney.subtract(goodsDiscountOreMoney);
                        goodsDiscountOreMoney = goodsDiscountOreMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                        sgSendgoodsGoodsDomain2.setContractGoodsInmoney(goodsContractGoodsInmoney);
                        sgSendgoodsGoodsDomain2.setDiscountInMoney(goodsDiscountInMoney);
                        sgSendgoodsGoodsDomain2.setDiscountOreMoney(goodsDiscountOreMoney);
                    }
                    // The line takes the refund good's memberContact, which becomes the location
                    // part of its grouping key in makeOrder.
                    sgSendgoodsGoodsDomain2.setMemberContact(ocRefundGoodsDomain.getMemberContact());
                }
            }
        }

        // Returns true whenever the order has refunds, whether or not any code matched; unmatched
        // lines keep their full amounts.
        return true;
    }

    /**
     * Core of both order reports. Each order gets its outbound lines, orders without lines are
     * dropped, and the rest are grouped by channel key. Per group, makeOrder runs for every order
     * with shared maps, then handleGoodsFee merges and taxes the lines and
     * handleOrderSpecialGoodsMap adds the fee lines; each group becomes one header with one detail
     * line per merged key plus discount lines. A non-empty refund map selects refund mode;
     * ocContractMap, when given, receives each kept order. Returns the kept order bill codes.
     */
    private Map<String, String> saveSumOrder(List<OcContractReDomain> ocContractReDomains, String tenantCode, String startDate, String endDate, String date,Date currentDate,Map<String,List<OcRefundReDomain>> ocRefundReDomainMap,Map<String,OcContractDomain> ocContractMap){
        boolean refundFlag = false;
        if(MapUtil.isNotEmpty(ocRefundReDomainMap)){
            // 存在退货单，按退货汇总
            refundFlag = true;
        }
        Map<String,List<OcContractReDomain>> ocContractReDomainMap = new HashMap<String,List<OcContractReDomain>>();
        Map<String,String> savecontractmap = new HashMap<String,String>();
        for (OcContractReDomain domain : ocContractReDomains) {
            // Must run before the emptiness check below, which reads the list it attaches.
            makeSgSendgoods(domain, ocRefundReDomainMap);

            if (ListUtil.isEmpty(domain.getSgSendgoodsGoodsDomainList())) {
                logger.error("da.DaSalesSumServiceImpl.createSalesOrderSumReport.domain", domain.getContractBillcode() + "无商品数据");
                continue;
            }
            // 按渠道信息分组
            String channelflag = covertChannelInfo(domain);
            // The grouping key channelflag comes from covertChannelInfo: "0-" plus the member code
            // for store orders, "1-" plus a code-name pair otherwise; queryStoreInfo later splits
            // it on "-".
            List<OcContractReDomain> contractReDomainList;
            if (ListUtil.isEmpty(ocContractReDomainMap.get(channelflag))) {
                contractReDomainList = new ArrayList<OcContractReDomain>();
            } else {
                contractReDomainList = ocContractReDomainMap.get(channelflag);
            }
            logger.info("da.DaSalesSumServiceImpl.saveSumOrder.check", JsonUtil.buildNormalBinder().toJson(ocRefundReDomainMap));
            // Marks the order as refund-type on its first qualifying refund. For non-o2o orders
            // any refund qualifies; for o2o orders only refund types "02" and "61" do, because
            // with class o2o the condition reduces to skipping every other type. The flag turns
            // off fee spreading and fee lines in makeOrder.
            if (MapUtil.isNotEmpty(ocRefundReDomainMap) && ocRefundReDomainMap.containsKey(domain.getContractBillcode())) {
                List<OcRefundReDomain> ocRefundReDomainList = ocRefundReDomainMap.get(domain.getContractBillcode());
                for(OcRefundReDomain ocRefundReDomain:ocRefundReDomainList){
                    if ((!"02".equals(ocRefundReDomain.getRefundType()) && !"61".equals(ocRefundReDomain.getRefundType()) || !"o2o".equals(domain.getGoodsClass()))
                            && "o2o".equals(domain.getGoodsClass())) {
                        continue;
                    }
                    domain.setRefundTypeFlag("1");
                    break;
                }
            }
            // ocContractMap receives only orders that have lines; createRefundCashSumReportByList
            // looks up each refund's order in it.
            if(null != ocContractMap){
                ocContractMap.put(domain.getContractBillcode(),domain);
            }
            contractReDomainList.add(domain);

            ocContractReDomainMap.put(channelflag, contractReDomainList);
            savecontractmap.put(domain.getContractBillcode(), domain.getContractBillcode());
        }
        logger.info("da.DaSalesSumServiceImpl.createSalesOrderSumReport.ocContractReDomainMap：", JsonUtil.buildNormalBinder().toJson(ocContractReDomainMap));
        // No order with lines means nothing to summarize, which is reported as an ApiException.
        if (MapUtil.isEmpty(ocContractReDomainMap)) {
            throw new ApiException("门店维度汇总数据为空");
        }
        Map<String, Map<String,SgSendgoodsGoodsDomain>> storeSaleOrderMap = new HashMap<String, Map<String,SgSendgoodsGoodsDomain>>();
        // specialGoodsListMap, contractMoneyMap and sgGoodsListMap are created per channel group,
        // so fee spreading and merging never mix groups.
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
                // handleGoodsFee throws when the group's contractMoneyMap is empty, which happens
                // when none of its orders had both outbound and goods lines.
                Map<String, SgSendgoodsGoodsDomain> sgGoodsMap = handleGoodsFee(contractMoneyMap,sgGoodsListMap,SpecialGoodsList);
                handleOrderSpecialGoodsMap(specialGoodsListMap,sgGoodsMap);
                storeSaleOrderMap.put(key, sgGoodsMap);
            }
        }
        logger.info("da.DaSalesSumServiceImpl.createSalesOrderSumReport.storeSaleOrderMap：", JsonUtil.buildNormalBinder().toJson(storeSaleOrderMap));
        // When no window was given, as in bill-code runs, both start and end become the current
        // time.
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
            // The header's member code and name come from the channel key: a store key triggers a
            // user lookup, other keys carry code and name themselves.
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
            // The header code returned above links every detail line of this group; each detail
            // also gets its own generated code.
            List<DaSalesSumListDomain> daSalesSumLists = new ArrayList<DaSalesSumListDomain>();
            Set<Map.Entry<String, SgSendgoodsGoodsDomain>> entries = goodsDomainMap.entrySet();
            for (Map.Entry<String, SgSendgoodsGoodsDomain> entry : entries) {
                SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = entry.getValue();
                DaSalesSumListDomain salesList = new DaSalesSumListDomain();
                // Discount lines built for this detail copy both this header code and the detail
                // code, so the two tables can be joined by the pair.
                salesList.setSalesSumCode(code);
                // 销售汇总明细编号
                salesList.setSalesSumListCode(getNo(null, "DaSalesSumList", "daSalesSumList", tenantCode));
                // 税码类型编号
                salesList.setTaxAmtType("ZT00");
                // 税码编号 无
                salesList.setTaxAmtCode("");
                // 总税金符号
                salesList.setTaxAmtSign("+");
                salesList.setTenantCode(tenantCode);
                // Fills SKU, quantity, amounts and tax on the detail, and may append a discount
                // line that refers to this detail's codes.
                assDaSalesSumList(salesList, sgSendgoodsGoodsDomain, daSalesRateSumListDomains, refundFlag);
                daSalesSumLists.add(salesList);
            }
            // Details of one header are saved in a single batch through the detail service.
            String sumListResult = daSalesSumListService.savesalesSumListBatch(daSalesSumLists);
            // Discount lines are saved only when the detail batch returns a non-blank result and
            // at least one line exists.
            if (StringUtils.isNotBlank(sumListResult) && ListUtil.isNotEmpty(daSalesRateSumListDomains)){
                daSalesRateSumListService.savesalesRateSumListBatch(daSalesRateSumListDomains);
            }
        }
        return savecontractmap;
    }

    /**
     * Daily sales summary entry point. Tenant "-1" switches to cache maintenance: each
     * comma-separated bill code is removed from the processed-orders map. Otherwise orders in data
     * states 3, 4, 5 and 6 are fetched by bill codes or modified-time window, and orders already
     * cached are skipped. The rest go through saveSumOrder, pending headers are sent, the cash
     * report is built from the same orders, and finally the summarized bill codes are cached.
     */
    @Override
    public void createSalesOrderSumReport(String tenantCode, String billCodeStr, String startDate, String endDate) throws ApiException {
        logger.error("da.DaSalesSumServiceImpl.createSalesOrderSumReport", "----开始处理-------");
        // With "-1" and no codes nothing happens; no report is built in this mode.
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
        // The summary date is always yesterday, formatted yyyy-MM-dd, even when an explicit window
        // or bill codes are given.
        String date = DateUtil.getAfterDate(currentDate, -1,"yyyy-MM-dd");
        // Without bill codes a blank start defaults to yesterday 00:00:00 and a blank end to
        // 23:59:59; with bill codes the dates stay as passed, possibly blank.
        if (StringUtils.isBlank(billCodeStr)){
            if(StringUtils.isBlank(startDate)){
                startDate = date + " 00:00:00";
            }
            if(StringUtils.isBlank(endDate)){
                endDate = date + " 23:59:59";
            }
        }
        // Type 1 keeps every returned order; only types 3 and 4 filter by contract type.
        List<OcContractReDomain> ocContractReDomains1 = queryOcContracts(tenantCode, startDate, endDate, 1, "3,4,5,6", billCodeStr);
        if (ListUtil.isEmpty(ocContractReDomains1)) {
            // An empty query result is an error rather than an empty report.
            throw new ApiException("查询销售订单数据为空");
        }
        List<OcContractReDomain> ocContractReDomains = new ArrayList<OcContractReDomain>();
        for (OcContractReDomain ocContractReDomain:ocContractReDomains1) {
            // An order present in the processed map was summarized by an earlier run and is
            // skipped; if every order is skipped, saveSumOrder throws for lack of data.
            if(StringUtils.isNotBlank(DisUtil.getRemotMap(order,ocContractReDomain.getContractBillcode()))){
                logger.error("da.DaSalesSumServiceImpl.createSalesOrderSumReport.cache", ocContractReDomain.getContractBillcode());
                continue;
            }
            ocContractReDomains.add(ocContractReDomain);
        }
        logger.info("da.DaSalesSumServiceImpl.createSalesOrderSumReport.查询订单queryOcContractReDomains：", JsonUtil.buildNormalBinder().toJson(ocContractReDomains));
        // A null refund map and a null order map select sales mode.
        Map<String,String> savecontractmap = saveSumOrder(ocContractReDomains, tenantCode, startDate, endDate, date,currentDate,null,null);
        logger.error("da.DaSalesSumServiceImpl.createSalesOrderSumReport", "----开始结束-------");
        // Pushes pending headers right away; the cash report pushes again when it finishes.
        sendData(tenantCode,1);
        createSalesCashSumReportByList(tenantCode, date, startDate, endDate, ocContractReDomains,currentDate);

        // Caching comes last, so an exception anywhere above leaves these orders eligible for the
        // next run.
        for (String key : savecontractmap.keySet()){
            DisUtil.setMap(order,key,key);
        }
    }

    /**
     * Merges the group's virtual fee lines into the merged map: per virtual SKU one line is built
     * from a copy of the first line, with in-money, ore money, refund money, topnum and topweight
     * summed. Its tax-excluded fee and tax use the first line's rate. Example: in-money 113 at
     * rate 13 gives 113 / 1.13 = 100 excluded and 13 tax.
     */
    private void handleOrderSpecialGoodsMap(Map<String, List<SgSendgoodsGoodsDomain>> specialGoodsListMap ,Map<String, SgSendgoodsGoodsDomain> sgGoodsMap){
        if (MapUtil.isNotEmpty(specialGoodsListMap) && MapUtil.isNotEmpty(sgGoodsMap)){
            for (Map.Entry<String, List<SgSendgoodsGoodsDomain>> spMap : specialGoodsListMap.entrySet()) {
                String key = spMap.getKey();
                List<SgSendgoodsGoodsDomain> value  = spMap.getValue();
                if (ListUtil.isNotEmpty(value)){
                    SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
                    try {
                        // A failed copy is ignored, leaving whatever fields were set; the summed
                        // fields below are written either way.
                        BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,value.get(0));
                    } catch (Exception e) {
                    }
                    BigDecimal inMoney = BigDecimal.ZERO;
                    BigDecimal oreMoney = BigDecimal.ZERO;
                    BigDecimal refundMoney = BigDecimal.ZERO;
                    BigDecimal topNum = BigDecimal.ZERO;
                    BigDecimal topWeight = BigDecimal.ZERO;
                    for (SgSendgoodsGoodsDomain sgGoods : value){
                        inMoney = inMoney.add(handleBigDecimal(sgGoods.getContractGoodsInmoney()));
                        oreMoney = oreMoney.add(handleBigDecimal(sgGoods.getContractGoodsOremoney()));
                        refundMoney = refundMoney.add(handleBigDecimal(sgGoods.getGoodsRefundMoney()));
                        topNum = topNum.add(handleBigDecimal(sgGoods.getGoodsTopnum()));
                        topWeight = topWeight.add(handleBigDecimal(sgGoods.getGoodsTopweight()));
                    }
                    // The virtual SKU becomes both map key and skuNo; ordinary merged keys have
                    // four "-"-separated parts while virtual SKUs from the rate table contain no
                    // "-", so the two kinds never share a key.
                    sgSendgoodsGoodsDomain.setSkuNo(key);
                    sgSendgoodsGoodsDomain.setContractGoodsInmoney(inMoney);
                    sgSendgoodsGoodsDomain.setContractGoodsOremoney(oreMoney);
                    sgSendgoodsGoodsDomain.setGoodsRefundMoney(refundMoney);
                    sgSendgoodsGoodsDomain.setGoodsTopnum(topNum);
                    sgSendgoodsGoodsDomain.setGoodsTopweight(topWeight);

                    // Tax uses the first line's rate; all lines under one virtual SKU come from
                    // the same rate group.
                    BigDecimal haxExcludedFee = handleHaxExcludedFee(inMoney,handleBigDecimal(value.get(0).getInvRate()));
                    BigDecimal taxAmount = handleTaxAmount(haxExcludedFee,handleBigDecimal(value.get(0).getInvRate()));
                    sgSendgoodsGoodsDomain.setHaxExcludedFee(haxExcludedFee);
                    sgSendgoodsGoodsDomain.setTaxAmount(taxAmount);
                    sgGoodsMap.put(key,sgSendgoodsGoodsDomain);
                }

            }
        }

    }


    /**
     * Spreads each contract goods code's ore money over its outbound lines and returns the lines.
     * A zero amount leaves the lines as they are, and a single line takes it all. Otherwise a
     * goodsProperty2 "20" line's share is goodsWeight minus goodsTopweight over the code's total
     * of that, and other lines use goodsNum minus goodsTopnum. Example: ore money 30 over lines
     * with 2 and 1 left gives 20 and 10.
     */
    private List<SgSendgoodsGoodsDomain> handleOreMoney(List<OcContractGoodsDomain> domainList, HashMap<String, BigDecimal> ocContractGoodsMap, List<SgSendgoodsGoodsDomain> sgList) {
        List<SgSendgoodsGoodsDomain> rsultList = new ArrayList<>();
        if (null == domainList || null == ocContractGoodsMap || null == sgList) {
            return rsultList;
        }
        for (OcContractGoodsDomain domain : domainList) {
            // The caller's map is filled with the goods' ore money, so it is modified as a side
            // effect.
            ocContractGoodsMap.put(domain.getContractGoodsCode(), handleBigDecimal(domain.getContractGoodsOremoney()));
        }
        Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsMap = new HashMap<>();
        for (SgSendgoodsGoodsDomain sgGoodsDomain : sgList) {
            List<SgSendgoodsGoodsDomain> goodsDomains = sgGoodsMap.get(sgGoodsDomain.getContractGoodsCode());
            if (ListUtil.isEmpty(goodsDomains)) {
                goodsDomains = new ArrayList<>();
            }
            goodsDomains.add(sgGoodsDomain);
            sgGoodsMap.put(sgGoodsDomain.getContractGoodsCode(), goodsDomains);
        }
        if (MapUtil.isNotEmpty(sgGoodsMap) && MapUtil.isNotEmpty(ocContractGoodsMap)) {
            Set<String> sgSet = sgGoodsMap.keySet();
            for (String sgKey : sgSet) {
                BigDecimal contractOreMoney = handleBigDecimal(ocContractGoodsMap.get(sgKey));
                List<SgSendgoodsGoodsDomain> goodsDomains = sgGoodsMap.get(sgKey);
                if (ListUtil.isNotEmpty(goodsDomains)) {
                    //如果余额为零直接返回,不为零平摊
                    if (BigDecimal.ZERO.compareTo(contractOreMoney) == 0) {
                        // With nothing to spread, the code's lines are returned unchanged.
                        rsultList.addAll(goodsDomains);
                    } else {
                        //订单中仅一个货品直接赋值余额金
                        if (goodsDomains.size() == 1) {
                            SgSendgoodsGoodsDomain goodsDomain = goodsDomains.get(0);
                            goodsDomain.setContractGoodsOremoney(contractOreMoney);
                            rsultList.add(goodsDomain);
                        } else {
                            BigDecimal allSumNum = BigDecimal.ZERO;
                            BigDecimal allSumweight = BigDecimal.ZERO;
                            for (SgSendgoodsGoodsDomain sgDomain : goodsDomains) {
                                if ("20".equals(sgDomain.getGoodsProperty2())) {
                                    allSumweight = allSumweight.add(sgDomain.getGoodsWeight().subtract(sgDomain.getGoodsTopweight()));
                                } else {
                                    allSumNum = allSumNum.add(sgDomain.getGoodsNum().subtract(sgDomain.getGoodsTopnum()));
                                }
                            }
                            for (SgSendgoodsGoodsDomain sgDomain : goodsDomains) {
                                BigDecimal useSgSome;
                                if ("20".equals(sgDomain.getGoodsProperty2())) {
                                    // Lines whose topweight or topnum equals their total keep
                                    // their existing ore money and are still returned.
                                    if (sgDomain.getGoodsTopweight().compareTo(sgDomain.getGoodsWeight()) != 0) {
                                        useSgSome = sgDomain.getGoodsWeight().subtract(sgDomain.getGoodsTopweight());
                                        BigDecimal goodsOreWeight = (useSgSome.divide(allSumweight, 8, 4)).multiply(contractOreMoney);
                                        sgDomain.setContractGoodsOremoney(goodsOreWeight);
                                    }
                                } else {
                                    if (sgDomain.getGoodsTopnum().compareTo(sgDomain.getGoodsNum()) != 0) {
                                        useSgSome = sgDomain.getGoodsNum().subtract(sgDomain.getGoodsTopnum());
                                        BigDecimal goodsOreMoney = (useSgSome.divide(allSumNum, 8, 4)).multiply(contractOreMoney);
                                        sgDomain.setContractGoodsOremoney(goodsOreMoney);
                                    }
                                }
                                rsultList.add(sgDomain);

                            }
                        }
                    }
                }
            }
        }
        return rsultList;
    }

    /**
     * 转换渠道信息
     */
    private String covertChannelInfo(OcContractDomain ocContractReDomain) {
        //订单信息
        if (EmptyUtil.isEmpty(ocContractReDomain)) {
            // A null or empty order, such as a refund whose order is absent from ocContractMap,
            // fails here.
            throw new ApiException("渠道信息为空");
        }
        // Turns an order into the channel key used for grouping and for queryStoreInfo. Store
        // orders give "0-" plus member code and mini orders a fixed "1-" key, both without a
        // lookup. Others look the channel up by channel code and tenant, and map the found
        // channel's goods class through a four-entry table to "1-" plus a code-name pair such as
        // E002 with its name. No channel found throws.
        String goodsClass = ocContractReDomain.getGoodsClass();
        //门店和mini小程序直接拼接
        if ("store".equals(goodsClass)) {
            return "0-" + ocContractReDomain.getMemberCcode();
        }
        if ("mini".equals(goodsClass)) {
            return "1-" + "E005-小程序";
        }
        //dis.channel.queryChannelPage
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("channelCode", ocContractReDomain.getChannelCode());
        paramsMap.put("tenantCode", ocContractReDomain.getTenantCode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<DisChannelDomain> queryResutl = this.getQueryResutl("dis.channel.queryChannelPage", sendMap, DisChannelDomain.class);
        //渠道信息
        logger.info("da.DaSalesSumServiceImpl.covertChannelInfo.queryResutl", JsonUtil.buildNormalBinder().toJson(sendMap) + "===" + JsonUtil.buildNormalBinder().toJson(queryResutl));
        // Only the first channel returned is used.
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            HashMap<String, String> channelMap = new HashMap<>();
            channelMap.put("o2o", "E002-饿了么");
            channelMap.put("mt", "E003-美团");
            channelMap.put("douyin", "E004-抖音");
            channelMap.put("mini", "E005-小程序");
            String paramGoodsClass;
            DisChannelDomain dbDisInfo = queryResutl.getList().get(0);
            // A goods class missing from the table is rejected with an ApiException.
            paramGoodsClass = channelMap.get(dbDisInfo.getGoodsClass());
            if (null == paramGoodsClass) {
                throw new ApiException("covertChannelInfo.goodsClass.unmapped:" + dbDisInfo.getGoodsClass());
            }
            return "1-" + paramGoodsClass;
        } else {
            throw new ApiException("查询DB渠道信息为空");
        }
    }

    /**
     * 按税率分摊运费和包装费,生成虚拟货品
     * @return key:skuNo
     */
    private Map<String, List<SgSendgoodsGoodsDomain>> handleOrderSpecialGoods(Map<String, BigDecimal> allFeeMap, List<SgSendgoodsGoodsDomain> SpecialGoodsList) {
        // Splits one order's freight and packing fee across its lines' tax rates and returns one
        // virtual line per rate, keyed by virtual SKU. A line counts with in-money when it is a
        // gtype "1" gift and with money otherwise, less its ore and refund money. Each rate group
        // gets fee × (group count - group deductions) / (overall count - overall deductions), and
        // the last group takes the remainder. Empty fees or lines throw.
        if (!MapUtil.isEmpty(allFeeMap) && !ListUtil.isEmpty(SpecialGoodsList)) {
            Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsMap = new HashMap<>();
            logger.info("da.DaSalesSumServiceImpl.handleOrderSpecialGoods.param1", JsonUtil.buildNormalBinder().toJson(allFeeMap));
            logger.info("da.DaSalesSumServiceImpl.handleOrderSpecialGoods.param2", JsonUtil.buildNormalBinder().toJson(SpecialGoodsList));
            BigDecimal contractGoodsAllTmoney = BigDecimal.ZERO;
            BigDecimal contractGoodsAllRmoney = BigDecimal.ZERO;
            // Rates are HashMap keys, which compare BigDecimal by value and scale, so 13 and 13.00
            // form separate groups; the virtual SKU lookup uses compareTo and gives both the same
            // SKU.
            Map<BigDecimal, List<SgSendgoodsGoodsDomain>> invSameListMap = new HashMap<>();
            if (ListUtil.isNotEmpty(SpecialGoodsList)) {
                for (SgSendgoodsGoodsDomain domain : SpecialGoodsList) {
                    if ("1".equals(domain.getContractGoodsGtype())) {
                        contractGoodsAllTmoney = contractGoodsAllTmoney.add(handleBigDecimal(domain.getContractGoodsInmoney()));
                    } else {
                        contractGoodsAllTmoney = contractGoodsAllTmoney.add(handleBigDecimal(domain.getContractGoodsMoney()));
                    }
                    contractGoodsAllRmoney = contractGoodsAllRmoney.add(handleBigDecimal(domain.getContractGoodsOremoney()).add(handleBigDecimal(domain.getGoodsRefundMoney())));
                    List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = (null == invSameListMap.get(domain.getInvRate())) ? new ArrayList<>() : invSameListMap.get(domain.getInvRate());
                    sendgoodsGoodsDomainList.add(domain);
                    invSameListMap.put(domain.getInvRate(), sendgoodsGoodsDomainList);
                }
            }
            logger.info("da.DaSalesSumServiceImpl.handleOrderSpecialGoods.param3", JsonUtil.buildNormalBinder().toJson(invSameListMap));
            BigDecimal freightSFee = allFeeMap.get("freightSFee");
            BigDecimal packingSFee = allFeeMap.get("packingSFee");
            // The current amounts start at the full fees and shrink by each group's share, leaving
            // the exact remainder for the last group.
            BigDecimal currentFreightMoney = allFeeMap.get("freightSFee");
            BigDecimal currentPickingMoney = allFeeMap.get("packingSFee");
            try {
                if (MapUtil.isNotEmpty(invSameListMap)) {
                    int flag = 1;
                    BigDecimal freightFee = BigDecimal.ZERO;
                    BigDecimal PackingFee = BigDecimal.ZERO;
                    BigDecimal contractGoodsTmoney = BigDecimal.ZERO;
                    BigDecimal contractGoodsRmoney = BigDecimal.ZERO;
                    Set<Map.Entry<BigDecimal, List<SgSendgoodsGoodsDomain>>> entries = invSameListMap.entrySet();
                    for (Map.Entry<BigDecimal, List<SgSendgoodsGoodsDomain>> entry : entries) {
                        BigDecimal key = entry.getKey();
                        List<SgSendgoodsGoodsDomain> value = entry.getValue();
                        contractGoodsTmoney = BigDecimal.ZERO;
                        contractGoodsRmoney = BigDecimal.ZERO;
                        for (SgSendgoodsGoodsDomain domain : value) {
                            if ("1".equals(domain.getContractGoodsGtype())) {
                                contractGoodsTmoney = contractGoodsTmoney.add(handleBigDecimal(domain.getContractGoodsInmoney()));
                            } else {
                                contractGoodsTmoney = contractGoodsTmoney.add(handleBigDecimal(domain.getContractGoodsMoney()));
                            }
                            contractGoodsRmoney = contractGoodsRmoney.add(handleBigDecimal(domain.getContractGoodsOremoney())).add(handleBigDecimal(domain.getGoodsRefundMoney()));
                        }
                        SgSendgoodsGoodsDomain listData = value.get(0);
                        SgSendgoodsGoodsDomain virtualGoods = new SgSendgoodsGoodsDomain();
                        virtualGoods.setInvRate(key);
                        if (BigDecimal.ZERO.compareTo(freightSFee) != 0) {
                            // The last group is decided by HashMap iteration order. Example:
                            // freight 10 with group amounts 60 and 40 of 100: the first group
                            // visited gets 6 and the other the remaining 4.
                            if (invSameListMap.size() != flag) {
                                freightFee = handleFreightPackingFee(freightSFee, contractGoodsTmoney, contractGoodsRmoney, contractGoodsAllTmoney, contractGoodsAllRmoney);
                                currentFreightMoney = currentFreightMoney.subtract(freightFee);
                                virtualGoods.setFreightFee(freightFee);
                            } else {
                                virtualGoods.setFreightFee(currentFreightMoney);
                            }
                        }
                        if (BigDecimal.ZERO.compareTo(packingSFee) != 0) {
                            if (invSameListMap.size() != flag) {
                                PackingFee = handleFreightPackingFee(packingSFee, contractGoodsTmoney, contractGoodsRmoney, contractGoodsAllTmoney, contractGoodsAllRmoney);
                                currentPickingMoney = currentPickingMoney.subtract(PackingFee);
                                virtualGoods.setPackingFee(PackingFee);
                            } else {
                                virtualGoods.setPackingFee(currentPickingMoney);
                            }
                        }
                        handleVirtualGoods(virtualGoods);
                        RsResourceGoods rsResourceGoods = new RsResourceGoods();
                        rsResourceGoods.setGoodsProperty2("20");
                        rsResourceGoods.setGoodsProperty5(virtualGoods.getSkuNo());
                        RsSkuDomain rsSkuDomain = new RsSkuDomain();
                        GoodsBean goodsBean = new GoodsBean(rsResourceGoods, rsSkuDomain);
                        virtualGoods.setGoodsBean(goodsBean);
                        // The virtual line's in-money is its packing plus freight fee, and its tax
                        // is computed at the group's rate.
                        BigDecimal GoodsInMoney = virtualGoods.getPackingFee().add(virtualGoods.getFreightFee());
                        virtualGoods.setContractGoodsInmoney(GoodsInMoney);
                        BigDecimal haxExcludedFee = handleHaxExcludedFee(GoodsInMoney, key);
                        BigDecimal taxAmount = handleTaxAmount(haxExcludedFee, key);
                        virtualGoods.setTaxAmount(taxAmount);
                        List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = sgGoodsMap.get(virtualGoods.getSkuNo());
                        if (ListUtil.isEmpty(sendgoodsGoodsDomainList)) {
                            sendgoodsGoodsDomainList = new ArrayList<>();
                        }
                        sendgoodsGoodsDomainList.add(virtualGoods);
                        sgGoodsMap.put(virtualGoods.getSkuNo(), sendgoodsGoodsDomainList);
                        flag++;
                    }
                }
            } catch (Exception e) {
                // Any failure, including a zero divisor or a rate missing from the table, is
                // logged and rethrown as one generic ApiException.
                logger.error("da.DaSalesSumServiceImpl.handleSalesOrderSpecialList.Exception", e.toString(), e);
                throw new ApiException("handleSalesOrderSpecialList.Exception");
            }
            return sgGoodsMap;
        }
        throw new ApiException("handleOrderSpecialGoods.params.is.null");
    }

    /**
     * Fills one detail line from a merged goods line. goodsProperty2 "10" goods are counted by
     * topnum in the number unit, all others by topweight in the weight unit; virtual fee lines
     * carry "20" and no topweight, so their count is 0. Cost and tax are rounded to 2 places with
     * mode 4 (half-up).
     */
    private void assDaSalesSumList(DaSalesSumListDomain salesList, SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain, List<DaSalesRateSumListDomain> daSalesRateSumListDomains, boolean refundFlag) {
        // Null or empty inputs are logged and throw.
        if (EmptyUtil.isEmpty(salesList) || EmptyUtil.isEmpty(sgSendgoodsGoodsDomain)) {
            logger.error("da.DaSalesSumServiceImpl.handleShareGoods.param", JsonUtil.buildNormalBinder().toJson(salesList) + "\n" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsDomain));
            throw new ApiException("handleShareGoods.param is null");
        }
        BigDecimal cnt = BigDecimal.ZERO;
        String matnr = sgSendgoodsGoodsDomain.getSkuNo();
        String batch = sgSendgoodsGoodsDomain.getMemberContactQq();
        String issWerks = sgSendgoodsGoodsDomain.getWarehouseCode();
        String issLgort = sgSendgoodsGoodsDomain.getMemberContact();
        String salesUom = "";
        BigDecimal taxAmount = handleBigDecimal(sgSendgoodsGoodsDomain.getTaxAmount());
        BigDecimal orginCost = handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsInmoney());
        RsResourceGoods rsResourceGoods = sgSendgoodsGoodsDomain.getGoodsBean().getRsResourceGoods();
        if ("10".equals(rsResourceGoods.getGoodsProperty2())) {
            cnt = cnt.add(handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsTopnum()));
            salesUom = sgSendgoodsGoodsDomain.getPartsnameNumunit();
        } else {
            cnt = cnt.add(handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsTopweight()));
            salesUom = sgSendgoodsGoodsDomain.getPartsnameWeightunit();
        }
        // The discount line's tax uses the goods line's own invRate; the new InvInvrate only takes
        // part in that method's emptiness check.
        InvInvrate invInvrate = new InvInvrate();
        this.assDaSalesRateSumList(salesList, invInvrate, sgSendgoodsGoodsDomain, daSalesRateSumListDomains, refundFlag);
        salesList.setMatnr(matnr);
        salesList.setBatch(batch);
        salesList.setIssWerks(issWerks);
        salesList.setIssLgort(issLgort);
        // Quantity sign is "-" for sales and "+" for refunds, while cost keeps "+".
        salesList.setCntSign("-");
        if (refundFlag) {
            salesList.setCntSign("+");
        }
        salesList.setCnt(cnt);
        salesList.setSalesUom(salesUom);
        salesList.setOriginalCostSign("+");
        salesList.setOriginalCost(orginCost.setScale(2, 4));
        salesList.setTaxAmt(taxAmount.setScale(2, 4));
    }



    /**
     * Merges each four-part key's lines of a channel group into one line, then adds invoicing fee,
     * tax-excluded fee and tax through handleShareFee. Sums cover ore money, in-money net of ore
     * money, money, assessment fee, both discounts, gift share, refund amounts, topnum and
     * topweight. Rate, units and goods data come from the first line, price and spec from the
     * last. Lines flagged for fee spreading are also normalized and appended to SpecialGoodsList.
     */
    private Map<String, SgSendgoodsGoodsDomain> handleGoodsFee(Map<String, BigDecimal> contractMoneyMap, Map<String, List<SgSendgoodsGoodsDomain>> sgGoodsListMap,
                                                               List<SgSendgoodsGoodsDomain> SpecialGoodsList) {
        SgSendgoodsGoodsDomain GoodsCollectDomain;
        Map<String, SgSendgoodsGoodsDomain> GoodsCollectMap;
        Map<String, SgSendgoodsGoodsDomain> handleShareMap = new HashMap<>();
        // An empty contractMoneyMap means no order of the group had lines, which is reported as a
        // parameter error.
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
            if (ListUtil.isNotEmpty(sgSendgoodsGoodsDomainList)) {
                SgSendgoodsGoodsDomain goodsInfo = sgSendgoodsGoodsDomainList.get(0);
                GoodsCollectDomain.setInvRate(goodsInfo.getInvRate());
                GoodsCollectDomain.setPartsnameNumunit(goodsInfo.getPartsnameNumunit());
                GoodsCollectDomain.setPartsnameWeightunit(goodsInfo.getPartsnameWeightunit());
                // The key is split back into SKU, warehouse, memberContact and memberContactQq by
                // position, as built in makeOrder.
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
                    // Flagged lines are overwritten with the key's parts and the first line's
                    // units before being listed.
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
                        // Spec follows the same rule as in makeOrder: the second "-"-separated
                        // part, or the whole name.
                        skuOweight = skuName.contains("-") ? new BigDecimal(skuName.split("-")[1]) : new BigDecimal(skuName);
                    }
                    skuOmoney = handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsPrice());
                    // Example: lines with in-money 50 and ore 5, and in-money 30 and ore 0, merge
                    // to in-money 75 and ore money 5.
                    contractGoodsOremoney = contractGoodsOremoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getContractGoodsOremoney() ) );
                    //含税进价
                    contractGoodsLastInmoney = contractGoodsLastInmoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getContractGoodsInmoney() ).subtract( handleBigDecimal( sgSendgoodsGoodsDomain.getContractGoodsOremoney() ) ) );
                    contractGoodsAssessmentFee = contractGoodsAssessmentFee.add( handleBigDecimal( sgSendgoodsGoodsDomain.getAssessmentFee() ));
                    contractGoodsDiscountMoney = contractGoodsDiscountMoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getDiscountInMoney() ));
                    contractGoodsDiscountOreMoney = contractGoodsDiscountOreMoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getDiscountOreMoney() ));
                    giftGoodsMoney = giftGoodsMoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getGiftGoodsDisMoney() ));
                    List<OcRefundGoods> ocRefundGoodsList = sgSendgoodsGoodsDomain.getOcRefundGoodsList();
                    if (ListUtil.isNotEmpty(ocRefundGoodsList)) {
                        // Refund money comes from the refund goods attached to the line, summed by
                        // refund amount.
                        for (OcRefundGoods ocRefundGoods : ocRefundGoodsList) {
                            contractGoodsRmoney = contractGoodsRmoney.add( handleBigDecimal( ocRefundGoods.getRefundGoodsAmt() ) );
                        }
                    }
                    contractGoodsTmoney = contractGoodsTmoney.add( handleBigDecimal( sgSendgoodsGoodsDomain.getContractGoodsMoney() ) );
                    contractGoodsTopNum = contractGoodsTopNum.add( handleBigDecimal( sgSendgoodsGoodsDomain.getGoodsTopnum() ) );
                    contractGoodsTopWeight = contractGoodsTopWeight.add( handleBigDecimal( sgSendgoodsGoodsDomain.getGoodsTopweight() ) );
                }
                // Price and spec are single values taken from the last line processed, not sums.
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
     * Adds invoicing and tax figures to each merged line, modifying the lines in place and
     * returning them in a new map under the same keys. Invoicing fee is money minus refund money
     * plus freight and packing fee; tax-excluded fee and tax come from the net in-money at the
     * line's rate.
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
                // handleHInvoicingFee throws when any of the four amounts is empty, so each merged
                // line needs freight and packing fee values here.
                BigDecimal handleHInvoicingFee = handleHInvoicingFee(contractGoodsTmoney, contractGoodsRmoney, sgSendgoodsGoodsDomain.getFreightFee(), sgSendgoodsGoodsDomain.getPackingFee());

                BigDecimal invRate = sgSendgoodsGoodsDomain.getInvRate();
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

    /**
     * Share of a discount for one line: zero when the discount is null or zero, else discount ×
     * (skuOmoney / contractSmoney). Example: 20 × (30 / 120) = 5.
     */
    private BigDecimal handleDiscountMoney(BigDecimal discountMoney, BigDecimal skuOmoney, BigDecimal contractSmoney, SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        if (null == discountMoney) {
            return BigDecimal.ZERO;
        }
        if (EmptyUtil.isEmpty(discountMoney) || discountMoney.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal assessment = handleAssessment(discountMoney, skuOmoney, contractSmoney);
        return assessment;
    }

    /**
     * Keeps orders with complete data: contract money, dataBmoney and refund money present,
     * dataBmoney differing from both refund money and cashback, outbound lines present, and every
     * line with SKU name, price and money.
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

    /**
     * Tax on a tax-excluded amount at a rate given in percent, the rate divided by 100 at scale 8
     * half-up. Example: 100 at rate 13 gives 13. Empty inputs throw.
     */
    private BigDecimal handleTaxAmount(BigDecimal handleHaxExcludedFee, BigDecimal invRate) {
        if(EmptyUtil.isEmpty(handleHaxExcludedFee) || EmptyUtil.isEmpty(invRate))
        {
            throw new ApiException("handleTaxAmount params is null");
        }
        //计算公式：不含税金额*税率 = 金额/（1+税率）* 税率
        BigDecimal BigDecimalOne = handleHaxExcludedFee.multiply(invRate.divide(new BigDecimal("100"),8,4));
        return BigDecimalOne;
    }

    /**
     * Removes tax from a tax-inclusive amount: amount / (1 + rate / 100), at scale 8 half-up.
     * Example: 113 at rate 13 gives 100, and 106 at rate 6 gives 100. Empty inputs throw.
     */
    private BigDecimal handleHaxExcludedFee(BigDecimal handleHInvoicingFee, BigDecimal invRate) {
        if(EmptyUtil.isEmpty(handleHInvoicingFee) || EmptyUtil.isEmpty(invRate))
        {
            throw new ApiException("handleHaxExcludedFee params is null");
        }
        BigDecimal BigDecimalOne =  handleHInvoicingFee.divide(BigDecimal.ONE.add(invRate.divide(new BigDecimal ("100"),8,4)),8,4);
        return  BigDecimalOne;
    }

    /**
     * Example: money 100, deduction 10, freight 5 and packing 2 give 97. The second argument is
     * subtracted whatever it holds; handleShareFee passes refund money. Empty inputs throw.
     */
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
        // Example: fee 10 with group 60 - 0 over overall 100 - 0 gives 6. Scale 8 half-up; when
        // the overall amount equals the overall deductions the divisor is zero and the division
        // throws.
        if (EmptyUtil.isEmpty(freightSFee) || EmptyUtil.isEmpty(contractGoodsMoney) || EmptyUtil.isEmpty(contractGoodsOremoney)
                || EmptyUtil.isEmpty(contractTmoney) || EmptyUtil.isEmpty(contractRmoney)) {
            throw new ApiException("handleFreightPackingFee params is null");
        }
        // 计算公式：运费*（商品实际支付-积分）/（商品总金额-contractRmoney）
        BigDecimal FreightPackingFee = freightSFee.multiply(contractGoodsMoney.subtract(contractGoodsOremoney)).divide((contractTmoney.subtract(contractRmoney)), 8, 4);
        return FreightPackingFee;
    }

    /**
     * Example: 60 × (5 - 2) / 5 = 36, at scale 8 half-up; a zero spec makes the division throw.
     * Empty inputs throw.
     */
    private BigDecimal handleRegression(BigDecimal contractSmoney, BigDecimal goodsTopweight, BigDecimal skuOweight) {
        if (EmptyUtil.isEmpty(contractSmoney) || EmptyUtil.isEmpty(goodsTopweight) || EmptyUtil.isEmpty(skuOweight)) {
            throw new ApiException("handleRegression params is null");
        }
        // 回归=二次金额 *（商品规格-累计回归重量）/商品规格
        BigDecimal BigDecimalOne = contractSmoney.multiply(skuOweight.subtract(goodsTopweight)).divide(skuOweight,8,4);
        return BigDecimalOne;
    }



    /**
     * 处理销售单特殊商品
     */
    private Map<String, SgSendgoodsGoodsDomain> handleSalesOrderSpecialGoods(Map<String, BigDecimal> contractMoneyMap, Map<String, SgSendgoodsGoodsDomain> sgSendgoodsGoodsMap) {
        // Adds virtual fee lines to a merged map: lines are grouped by tax rate, a missing rate
        // throws, and each rate group gets a share of the freight and packing totals, with the
        // last group taking the remainder. Each virtual line is stored under "virtual
        // SKU-warehouse" and carries its group's first warehouse. Any failure is rethrown as one
        // generic ApiException.
        logger.info("da.DaSalesSumServiceImpl.handleSalesOrderSpecialGoods.param1", JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsMap));
        logger.info("da.DaSalesSumServiceImpl.handleSalesOrderSpecialGoods.param2", JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsMap));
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
            contractGoodsAllRmoney = contractGoodsAllRmoney.add(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsOremoney()).add(handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsRefundMoney())));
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
                        contractGoodsTmoney = contractGoodsTmoney.add(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsMoney()));
                        contractGoodsRmoney = contractGoodsRmoney.add(handleBigDecimal(sgSendgoodsGoodsDomain.getContractGoodsOremoney())).add(handleBigDecimal(sgSendgoodsGoodsDomain.getGoodsRefundMoney()));
                    }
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
                    BigDecimal GoodsInMoney = virtualGoods.getPackingFee().add(virtualGoods.getFreightFee());
                    virtualGoods.setContractGoodsInmoney(GoodsInMoney);

                    //计算进项税
                    BigDecimal haxExcludedFee = handleHaxExcludedFee(GoodsInMoney, key);
                    BigDecimal taxAmount = handleTaxAmount(haxExcludedFee, key);
                    virtualGoods.setTaxAmount(taxAmount);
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
        // Assigns the virtual SKU for a fee line's tax rate from SpecialInvInvrateData, matching
        // by compareTo so 13 and 13.00 both match; a rate outside the table is logged and throws.
        // The line is then marked with virtualGoods 1.
        if(null == sgSendgoodsGoodsDomain){logger.error("da.DaSalesSumServiceImpl.handleVirtualGoods", "params is null");throw new ApiException("handleVirtualGoods params is null");}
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
        // Example: 20 × (30 / 120 at scale 8 half-up) = 5. Empty inputs throw.
        if (EmptyUtil.isEmpty(discountMoney)||EmptyUtil.isEmpty(skuOmoney)||EmptyUtil.isEmpty(contractSmoney)) throw new ApiException("handleAssessment params is null");
        return discountMoney.multiply((skuOmoney.divide(contractSmoney,8,BigDecimal.ROUND_HALF_UP)));
    }

    /**
     * 查询门店信息
     */
    private DisChannelDomain queryStoreInfo(String key, String tenantCode) {
        // Resolves a channel key to code and name by splitting it on "-". Flag "0" means a store
        // whose user record is queried by the second part, taking its userinfoOcode and
        // userinfoCompname. Any other flag takes code and name from the second and third parts,
        // e.g. "1-E002-name" gives E002. A blank key or tenant, or a store without a user record,
        // throws.
        logger.error("da.DaSalesSumServiceImpl.queryStoreInfo.param", key +"-"+ tenantCode);
        if(!StringUtils.isBlank(key) && !StringUtils.isBlank(tenantCode))
        {
            String[] split = key.split("-");
            String flag = split[0];
            String channelCode = split[1];
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            // Only the first user record found is used.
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
                // The third part exists for keys built by covertChannelInfo with a code-name pair;
                // a "1-" key with fewer parts would fail on this index.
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

        // Returns the first warehouse matching the code for the tenant, or throws with the code
        // appended when none is found.
        HashMap<String, Object> whMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        whMap.put("warehouseCode", key);
        whMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
        if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
            throw new ApiException("查询库存信息为空" + key);
        }
        return qwh.getList().get(0);
    }

    //查询开票的税率
    private InvInvrate queryInvInfo(String areaCode, String tenantCode) {
        // Looks up the tax rate configured for an area code (operation type "areaCode") and
        // returns the first match; blank inputs or no match throw, so goods without an area rate
        // stop the report.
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
                return invInvrateResult.getList().get(0);
            } else {
                throw new ApiException("税率信息查询为空");
            }
        }
        throw new ApiException("queryInvInfo.param is null");
    }
    /**
     * Fixed table from tax rate in percent (0, 6, 9 and 13) to the virtual SKU that carries fees
     * at that rate, built anew on each call. Any other rate has no virtual SKU.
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
        // Fetches a SKU and then its goods record by the SKU's goods code, both for the tenant;
        // either one missing throws. If any argument is blank no query runs and a bean around two
        // new, unfilled objects is returned.
        RsResourceGoods rsResourceGoods = new RsResourceGoods();
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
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
                // The same map is cleared and reused for the second call's parameters.
                paramMap.clear();
                paramMap.put("goodsCode", rsSkuDomain.getGoodsCode());
                paramMap.put("tenantCode", tenantCode);
                // The goods record is read as a single object, not a page.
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
        // Appends a discount line only when the goods line has a non-zero assessment fee or gift
        // share. Its amount is in-money less discountInMoney when the assessment fee is non-zero,
        // plus the gift share. Example: in-money 100, discountInMoney 90 and gift share 5 give
        // 15.00; at rate 13 the tax is 15 / 1.13 × 0.13, about 1.73.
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



    /**
     * 处理价差行
     *
     * @param salesList
     * @param invInvrate
     * @param good
     */
    private void makeDaSalesRateSumList(DaSalesSumListDomain salesList, InvInvrate invInvrate, OcRefundGoodsDomain good, List<DaSalesRateSumListDomain> daSalesRateSumListDomains) {
        // Appends a zero-amount line of type PN10 with tax type ZT00 and "+" signs, tied to the
        // detail's header and detail codes, when the detail and rate object are non-empty.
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
    /**
     * Name of the DisUtil map of processed refund codes; createRefundOrderSumReport reads, fills
     * and clears it just as the sales report does for orders.
     */
    String refund="createRefundOrderSumReport";


    /**
     * Daily refund summary entry point. Tenant "-1" removes the listed refund codes from the
     * processed map. Otherwise refunds are fetched by code or window (default yesterday), filtered
     * and grouped by order bill code. Their orders are fetched by bill code and run through
     * saveSumOrder in refund mode, pending headers are sent, the refund cash report is built, and
     * the refund codes are cached last.
     */
    @Override
    public void createRefundOrderSumReport(String tenantCode, String billCodeStr, String startDate, String endDate) throws ApiException {

        logger.error("da.DaSalesSumServiceImpl.createRefundOrderSumReport", "----开始处理-------");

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

        String date = DateUtil.getAfterDate(currentDate, -1, "yyyy-MM-dd");

        if (StringUtils.isBlank(billCodeStr)) {

            if (StringUtils.isBlank(startDate)) { // 开始日期默认为昨天
                startDate = date + " 00:00:00";
            }

            if (StringUtils.isBlank(endDate)) { // 结束日期默认为昨天
                endDate = date + " 23:59:59";
            }

        }

        // Refund data states 3, 4, 5 and 8 are requested, by refund codes or by the modified-time
        // window.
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

            // Refunds already in the processed map are skipped and take no further part.
            if (StringUtils.isNotBlank(DisUtil.getRemotMap(refund,ocRefundReDomain.getRefundCode()))) {
                logger.error("da.DaSalesSumServiceImpl.ocRefundReDomains.cache", ocRefundReDomain.getRefundCode());
                continue;
            }


            // Nulls are defaulted in place so the filters below compare safely: both states to 0,
            // user type to "0" and refund type to empty.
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

            if (!contractMap.containsKey(ocRefundReDomain.getContractBillcode())) { // 拼接订单编号

                // Order bill codes are joined with commas for the order query below, e.g. "C1,C2".
                if (StringUtils.isNotBlank(contractbillCodeStr)) {
                    contractbillCodeStr += ",";
                }

                contractbillCodeStr += ocRefundReDomain.getContractBillcode();

            }

            // Refunds are grouped per order bill code; this map switches saveSumOrder to refund
            // mode and drives makeSgSendgoods and makeRefund.
            ocRefundReDomains = ocRefundReDomainMap.get(ocRefundReDomain.getContractBillcode());

            if (null == ocRefundReDomains) {

                ocRefundReDomains = new ArrayList<>();

            }

            ocRefundReDomains.add(ocRefundReDomain);

            ocRefundReDomainMap.put(ocRefundReDomain.getContractBillcode(), ocRefundReDomains);

            queryOcRefundReDomains.add(ocRefundReDomain);
            // Kept refund codes are remembered for caching after a finished run.
            savecontractmap.put(ocRefundReDomain.getRefundCode(),ocRefundReDomain.getRefundCode());

            // A refund good without memberContact is only logged; the refund is still used.
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundReDomain.getRefundGoodsList()) { // 处理商品信息

                if (StringUtils.isBlank(ocRefundGoodsDomain.getMemberContact())) {
                    logger.error("da.DaSalesSumServiceImpl.ocRefundReDomains.memberContact", ocRefundGoodsDomain.getRefundCode()+"="+ocRefundGoodsDomain.getContractBillcode()+"="+ocRefundGoodsDomain.getSkuNo());
                }

            }

        }

        // If every refund was cached or filtered out this throws, and nothing is saved.
        if (ListUtil.isEmpty(queryOcRefundReDomains)) {
            logger.error("da.DaSalesSumServiceImpl.ocRefundReDomains.ocRefundReDomains", "逆向汇总订单数据为空-"+queryOcRefundReDomains.size());
            throw new ApiException("逆向汇总订单数据为空");
        }

        // Orders are fetched only by the collected bill codes, passing no time window and no state
        // list.
        List<OcContractReDomain> ocContractReDomains1 = queryOcContracts(tenantCode, null, null, 1, null, contractbillCodeStr);
        logger.info("da.DaSalesSumServiceImpl.createRefundOrderSumReport.查询订单queryOcContractReDomains：", JsonUtil.buildNormalBinder().toJson(queryOcRefundReDomains));
        // ocContractMap is filled by saveSumOrder and then used to find each refund's channel in
        // the cash report.
        saveSumOrder( ocContractReDomains1,  tenantCode,  startDate,  endDate,  date,  currentDate,ocRefundReDomainMap,  ocContractMap);

        logger.error("da.DaSalesSumServiceImpl.createRefundOrderSumReport", "----处理结束-------");
        //发送汇总数据
        sendData(tenantCode, 2);

        logger.info("da.DaSalesSumServiceImpl.createRefundCashSumReportByList.param", JsonUtil.buildNormalBinder().toJson(queryOcRefundReDomains));

        createRefundCashSumReportByList( tenantCode,  date,  startDate,  endDate,  queryOcRefundReDomains,  currentDate,  ocContractMap);

        // Codes are cached only after both reports finish, so a failure above leaves them for the
        // next run.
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
        // Builds, per order bill code, one merged refund line per
        // SKU-warehouse-memberContact-memberContactQq key. Goods are first tagged and stripped of
        // gifts by handleRefundGoods, then grouped and merged by assRefundDataMap. Orders with no
        // remaining goods get no entry.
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
                            String skuNo = String.valueOf(ocRefundGoodsDomain.getSkuNo());
                            String storeCode = String.valueOf(ocRefundGoodsDomain.getWarehouseCode());
                            String whLocal = String.valueOf(ocRefundGoodsDomain.getMemberContact());
                            String batchNum = String.valueOf(ocRefundGoodsDomain.getMemberContactQq());
                            // Same four-part key as the outbound lines, with null parts rendered
                            // as the text "null".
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
        // Merges each key's refund goods into one line: attributes from the first good, in-money
        // and ore money summed from each good's order goods line, and topnum and topweight summed
        // from the goods. In-money is stored net of ore money and taxed at the first good's rate.
        // Example: order lines with in-money 60 and 40 and ore 10 give in-money 90, excluded as 90
        // / 1.13 at rate 13.
        if(MapUtil.isNotEmpty(goodsDomainListMap)&&null!=refundMap ){
            Set<String> mapSet = goodsDomainListMap.keySet();
            Map<String, OcRefundGoodsDomain> dataMap = new HashMap<>();
            for (String refundGoodsKey : mapSet) {
                OcRefundGoodsDomain GoodsCollectDomain = new OcRefundGoodsDomain();
                List<OcRefundGoodsDomain> ocRefundGoodsDomains = goodsDomainListMap.get(refundGoodsKey);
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
                // Each merged line gets a new, empty order goods object rather than one of the
                // originals.
                OcContractGoodsReDomain refundContractGoods = new OcContractGoodsReDomain();
                for (OcRefundGoodsDomain refundGoodsDomain : ocRefundGoodsDomains) {
                    OcContractGoodsReDomain ocContractGoodsReDomain = refundGoodsDomain.getOcContractGoodsReDomain();
                    Inmonery = Inmonery.add(handleBigDecimal(ocContractGoodsReDomain.getContractGoodsInmoney()));
                    oremonery = oremonery.add(handleBigDecimal(ocContractGoodsReDomain.getContractGoodsOremoney()));
                    topNum = topNum.add(handleBigDecimal(refundGoodsDomain.getGoodsTopnum()));
                    topWeight = topWeight.add(handleBigDecimal(refundGoodsDomain.getGoodsTopweight()));


                }
                GoodsCollectDomain.setGoodsTopnum(topNum);
                GoodsCollectDomain.setGoodsTopweight(topWeight);
                GoodsCollectDomain.setContractGoodsInmoney(Inmonery.subtract(oremonery));
                GoodsCollectDomain.setContractGoodsOremoney(oremonery);
                // Tax uses the first good's rate for the whole key.
                BigDecimal handleHaxExcludedFee = handleHaxExcludedFee(Inmonery.subtract(oremonery), ocRefundGoodsDomain.getInvRate());
                GoodsCollectDomain.setHaxExcludedFee(handleHaxExcludedFee);  //不含税金额
                GoodsCollectDomain.setTaxAmount(handleTaxAmount(handleHaxExcludedFee, ocRefundGoodsDomain.getInvRate())); //总税金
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
        // Tags each refund good with goods data and tax rate through two API calls per good, then
        // keeps all but goodsPro "5" gifts. Lookup failures throw.
        List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
        if (ListUtil.isNotEmpty(refundGoodsList)) {
            for (OcRefundGoodsDomain ocRefundGoodsDomain : refundGoodsList) {
                GoodsBean goodsBean = queryResourceGoodsInfo("plat", ocRefundGoodsDomain.getSkuNo(), "20021000276227", ocRefundGoodsDomain.getTenantCode());
                ocRefundGoodsDomain.setGoodsBean(goodsBean);
                InvInvrate invInvrate = queryInvInfo(goodsBean.getRsResourceGoods().getAreaCode(), "2019071800001392");
                BigDecimal invRate = invInvrate.getInvrateRate();
                ocRefundGoodsDomain.setInvRate(invRate);
                // Gifts are tagged before being dropped, so the shared goods objects carry rate
                // data either way.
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

        // Fills one detail line from a key's refund goods: quantities summed by topnum for
        // goodsProperty2 "10" and by topweight otherwise, cost summed from contractGoodsOprice and
        // tax summed. matnr, batch, issWerks, issLgort, unit and bar code come from the last good.
        // Store goods each add a zero PN10 discount line, and the quantity sign is "+".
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

                if ("10".equals(rsResourceGoods.getGoodsProperty2())) {//10按数量

                    cnt = cnt.add(good.getGoodsTopnum());
                    salesUom = good.getPartsnameNumunit();
                } else {
                    cnt = cnt.add(good.getGoodsTopweight());
                    salesUom = good.getPartsnameWeightunit();
                }

                matnr = good.getSkuNo();
                batch = good.getMemberContactQq();
                issWerks = good.getWarehouseCode();
                issLgort = good.getMemberContact();



                // Cost and tax are summed as given, without rounding.
                orginCost =orginCost.add(good.getContractGoodsOprice());
                taxAmount = taxAmount.add(good.getTaxAmount());
                //条形码
                salesList.setBarCode(rsResourceGoods.getGoodsProperty5());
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




	/**
	 * Groups refund goods by tax rate and, for each rate whose packing plus freight fees are
	 * non-zero, adds one virtual line carrying the tax on those fees to the given map. A good
	 * without a rate throws; any failure while building is rethrown as one generic ApiException.
	 */
	private void handleRefundSalesOrderSpecialList(Map<String, List<OcRefundGoodsDomain>> ocRefundGoodsDomainMap) {
		logger.info("da.DaSalesSumServiceImpl.handleRefundSalesOrderSpecialList.param",JsonUtil.buildNormalBinder().toJson(ocRefundGoodsDomainMap));
		if (MapUtil.isEmpty(ocRefundGoodsDomainMap)) {
			throw new ApiException("handleRefundSalesOrderSpecialList params is null");
		}
		Map<BigDecimal, List<OcRefundGoodsDomain>> invSameListMap = new HashMap<>();
		Set<Map.Entry<String,  List<OcRefundGoodsDomain>>> mapEntries = ocRefundGoodsDomainMap.entrySet();
		for (Map.Entry<String,  List<OcRefundGoodsDomain>> mapEntry:mapEntries){
			 List<OcRefundGoodsDomain> ocRefundGoodsDomainList = mapEntry.getValue();
			for (OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundGoodsDomainList) {
				if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getInvRate())){
				  throw  new ApiException(ocRefundGoodsDomain.getSkuNo()+":税率信息为空");
				}
				List<OcRefundGoodsDomain> ocRefundGoodsDomains = (null == invSameListMap.get(ocRefundGoodsDomain.getInvRate()) ? new ArrayList<>() : invSameListMap.get(ocRefundGoodsDomain.getInvRate()));
				ocRefundGoodsDomains.add(ocRefundGoodsDomain);
				invSameListMap.put(ocRefundGoodsDomain.getInvRate(), ocRefundGoodsDomains);
			}
		}
		try{
					if (MapUtil.isNotEmpty(invSameListMap)) {
						Set<Map.Entry<BigDecimal, List<OcRefundGoodsDomain>>> entries = invSameListMap.entrySet();
						for (Map.Entry<BigDecimal, List<OcRefundGoodsDomain>> entry : entries) {
							List<OcRefundGoodsDomain> ocRefundGoodsDomainFinnalList = new ArrayList<>();
							BigDecimal key = entry.getKey();
							List<OcRefundGoodsDomain> value = entry.getValue();
							// 合并当前 子单 特价商品 的，运费和包邮费  金额
							BigDecimal fpFee = BigDecimal.ZERO;
							for (OcRefundGoodsDomain ocRefundGoodsDomain :value){
								// Fees are summed per rate group; a group with no fees adds no
								// virtual line.
								fpFee=fpFee.add(ocRefundGoodsDomain.getPackingFee().add(ocRefundGoodsDomain.getFreightFee()));
							}
							if (BigDecimal.ZERO.compareTo(fpFee)==0) continue;
							OcRefundGoodsDomain listData = value.get(0);
							//虚拟商品领域对象
							OcRefundGoodsDomain virtualGoods = new OcRefundGoodsDomain();
							virtualGoods.setInvRate(key);
							//给 虚拟商品赋值 仓库编码
							virtualGoods.setWarehouseCode(listData.getWarehouseCode());
							//处理虚拟商品信息，根据税率塞入不同SKU编码
							handleRefundVirtualGoods(virtualGoods);
							RsResourceGoods rsResourceGoods = new RsResourceGoods();
							rsResourceGoods.setGoodsProperty2("20");//商品种类  20-虚拟商品
							rsResourceGoods.setGoodsProperty5(virtualGoods.getSkuNo());
							RsSkuDomain rsSkuDomain = new RsSkuDomain();
							GoodsBean goodsBean = new GoodsBean(rsResourceGoods,rsSkuDomain);
							virtualGoods.setGoodsBean(goodsBean);
							BigDecimal haxExcludedFee = handleHaxExcludedFee(fpFee,key);
							BigDecimal taxAmount =  handleTaxAmount(haxExcludedFee,key);
							virtualGoods.setTaxAmount(taxAmount);
							ocRefundGoodsDomainFinnalList.add(virtualGoods);
							// The map passed in is extended in place, under a key made of the
							// virtual line's skuName and warehouse code.
							ocRefundGoodsDomainMap.put(virtualGoods.getSkuName() +"-"+ virtualGoods.getWarehouseCode(), ocRefundGoodsDomainFinnalList);
						}
					}
				 }catch (Exception e){
					logger.error("da.DaSalesSumServiceImpl.handleRefundSalesOrderSpecialList  Exception",e.toString(),e);
					throw new ApiException("handleRefundSalesOrderSpecialList  Exception");
				}

	}
	/**
	 * Refund counterpart of handleVirtualGoods: same rate table and compareTo match, and the same
	 * failure when a rate has no virtual SKU.
	 */
	private void handleRefundVirtualGoods(OcRefundGoodsDomain virtualGoods) {
		if (null == virtualGoods) {
			logger.error("da.DaSalesSumServiceImpl.handleRefundVirtualGoods", "params is null");
			throw new ApiException("handleRefundVirtualGoods params is null");
		}

		Map<BigDecimal,String> specialInvMap = SpecialInvInvrateData();
		String skuNo="";
		Set<Map.Entry<BigDecimal,String>> entries = specialInvMap.entrySet();
		for (Map.Entry<BigDecimal,String> entry:entries){
			BigDecimal key = entry.getKey();
			if (key.compareTo(virtualGoods.getInvRate())==0){
				skuNo = entry.getValue();
				break;
			}
		}
		if (StringUtils.isBlank(skuNo)){
			logger.error("da.DaSalesSumServiceImpl.handleVirtualGoods", "根据税率找不到对应的虚拟商品："+ virtualGoods.getInvRate());
			throw new ApiException("handleVirtualGoods 根据税率找不到对应的虚拟商品："+ virtualGoods.getInvRate());
		}
			virtualGoods.setSkuNo(skuNo);//商品编码
		    virtualGoods.setVirtualGoods(1);
	}
	/**
	 * Keeps refunds with contract money, the order's dataBmoney, refund money and goods present,
	 * and every good having SKU name, price and refund amount.
	 */
	private List<OcRefundReDomain> checkRefundContractList( List<OcRefundReDomain> queryOcRefundReDomains){
		List<OcRefundReDomain> ocRefundReDomains = new ArrayList<>();
		if (ListUtil.isNotEmpty(queryOcRefundReDomains)){
			for (OcRefundReDomain queryOcRefundReDomain:queryOcRefundReDomains){
				OcContractDomain ocContractDomain = queryOcRefundReDomain.getOcContractDomain();
				if (EmptyUtil.isEmpty(queryOcRefundReDomain.getContractMoney())||
						EmptyUtil.isEmpty(ocContractDomain.getDataBmoney()) ||
						EmptyUtil.isEmpty(queryOcRefundReDomain.getRefundMoney())||
						ListUtil.isEmpty(queryOcRefundReDomain.getRefundGoodsList())) continue;
				List<OcRefundGoodsDomain> refundGoodsList = queryOcRefundReDomain.getRefundGoodsList();
				Boolean flag =  false;
				for (OcRefundGoodsDomain ocRefundGoodsDomain:refundGoodsList){
					if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuName())||
							EmptyUtil.isEmpty(ocRefundGoodsDomain.getPricesetNprice()) ||
							EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsAmt())){
						flag = true;
						break;
					}
				}
				if (flag) continue;
				ocRefundReDomains.add(queryOcRefundReDomain);
			}
		}

		return ocRefundReDomains;
	}
	


	/**
	 * Standalone sales cash summary. Orders in data states 3, 4 and 5 whose contract type is 70,
	 * 00 or 60 are grouped by member code; each group becomes a type 3 "SA" header with one "+"
	 * cash line per payment account name. Pending headers are sent at the end.
	 */
	@Override
	public void createSalesCashSumReport(String tenantCode,String billCodeStr,String startDate,String endDate)
			throws ApiException {
		logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----开始处理-------");
		Date currentDate = new Date();
		//昨日日期
		String date = DateUtil.getAfterDate(currentDate,-1,"yyyy-MM-dd");
		
		// Without bill codes the window defaults to yesterday, 00:00:00 to 23:59:59.
		if(StringUtils.isBlank(billCodeStr)){
			
			if (StringUtils.isBlank(startDate)){
				startDate = date+" 00:00:00";
			}

			if (StringUtils.isBlank(endDate)){
				endDate = date+" 23:59:59";
			}
		}

		// Type 3 makes queryOcContracts keep only contract types 70, 00 and 60.
		List<OcContractReDomain> ocContractReDomains = queryOcContracts(tenantCode,startDate,endDate,3,"3,4,5",billCodeStr);
		if (ListUtil.isEmpty(ocContractReDomains)){
			logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----处理结束-------");
			throw new ApiException("查询收银汇总数据为空");
		}
		//按照 电商商城 进行拆分单据
		Map<String, List<OcContractReDomain>> ocContractReDomainMap = new HashMap<>();
		if (ListUtil.isNotEmpty(ocContractReDomains)) {
			for (OcContractReDomain domain :ocContractReDomains) {
				//拆分 销售单
				List<OcContractReDomain> ocContractReDomainList = (null ==  ocContractReDomainMap.get(domain.getMemberCcode())? new ArrayList<>() : ocContractReDomainMap.get(domain.getMemberCcode()));
				ocContractReDomainList.add(domain);
				ocContractReDomainMap.put(domain.getMemberCcode(),ocContractReDomainList);
			}
		}
		logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport.收银汇总单据===", JsonUtil.buildNormalBinder().toJson(ocContractReDomainMap));
		if (MapUtil.isNotEmpty(ocContractReDomainMap)){
			for (String key:ocContractReDomainMap.keySet()) {
				List<OcContractReDomain> ocContractReDomainList = ocContractReDomainMap.get(key);

				 //销售收款汇总类型
				
				DaSalesSumDomain salesSum = new DaSalesSumDomain();
				salesSum.setTenantCode(tenantCode);
				salesSum.setDataType(3);
				// The raw member code is used as the channel key here, unlike the by-list variant,
				// which uses covertChannelInfo keys.
				DisChannelDomain disChannelDomain = queryStoreInfo(key,tenantCode);
				salesSum.setMemberCode(disChannelDomain.getChannelCode());//门店编码

				salesSum.setMemberName(disChannelDomain.getChannelName());//门店名称
				salesSum.setTransactionDate(date);
				salesSum.setBelegwaers("CNY");
				salesSum.setTransactionType("SA");
				if (StringUtils.isBlank(startDate)){
					startDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
				}
				if (StringUtils.isBlank(endDate)){
					endDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
				}
				salesSum.setTransactionStartDate(startDate);
				salesSum.setTransactionEndDate(endDate);
				// The code is generated before saving so savesalesSum keeps it and the cash lines
				// can reference it.
				salesSum.setSalesSumCode(getNo(null,"DaSalesSum", "daSalesSum", salesSum.getTenantCode()));
				savesalesSum(salesSum);
				List<DaCashSumListDomain> daCashSumListDomains = new ArrayList<>();

				//按照支付方式进行拆分订单
				Map<String, List<OcContractReDomain>> payMap = new HashMap<>();

				if (ListUtil.isNotEmpty(ocContractReDomainList)){

					for (OcContractReDomain ocContractReDomain:ocContractReDomainList) {
						// Orders without an account name reach no cash line.
						if (StringUtils.isNotBlank(ocContractReDomain.getFaccountName())){
						 List<OcContractReDomain> contractReDomains = (null == payMap.get(ocContractReDomain.getFaccountName()) ? new ArrayList<>() : payMap.get(ocContractReDomain.getFaccountName()));
						contractReDomains.add(ocContractReDomain);
						payMap.put(ocContractReDomain.getFaccountName(),contractReDomains);
						}
					}
				}
				logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport.收银汇总单据详情===", key + ">>" +JsonUtil.buildNormalBinder().toJson(ocContractReDomainMap));
				if (MapUtil.isNotEmpty(payMap)){
					for (String orderKey : payMap.keySet()){
						logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport.orderKey=====",orderKey);
						DaCashSumListDomain cashSumListDomain = new DaCashSumListDomain();
						cashSumListDomain.setTenantCode(tenantCode);
						cashSumListDomain.setSalesSumCode(salesSum.getSalesSumCode());
						cashSumListDomain.setAmountSign("+");
						cashSumListDomain.setTransactionCurrency("CNY");
						List<OcContractReDomain> moneyList = payMap.get(orderKey);
						BigDecimal contractMoney = BigDecimal.ZERO;//合同总金额
						BigDecimal  amount = BigDecimal.ZERO;//支付金额
						if (ListUtil.isNotEmpty(moneyList)){
							for (OcContractReDomain oc:moneyList){
								amount =amount.add( oc.getDataBmoney());
								contractMoney=contractMoney.add(oc.getContractMoney());
							}
						}
						// When the summed dataBmoney differs from the summed contract money the
						// line gets transaction code Z100; otherwise the code comes from
						// FchannelTypeFactory for the account name. Example: 95 paid of 100 gives
						// Z100 with amount 95.
						if(amount.compareTo(contractMoney)!=0){
							cashSumListDomain.setTransactionCode("Z100");
						}else {
							cashSumListDomain.setTransactionCode(FchannelTypeFactory.getChannelType(orderKey));
						}
						
						
						cashSumListDomain.setTransactionAmount(amount);
						daCashSumListDomains.add(cashSumListDomain);
					}
				}
				// Saved once per member group, even when no cash line was built.
				daCashSumListService.savecashSumListBatch(daCashSumListDomains);
			}
		}
		logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----处理结束-------");
		sendData(tenantCode,3);
	}

	/**
	 * Standalone refund cash summary: returns at once when codes and both dates are blank.
	 * Otherwise refunds in states 3, 4 and 5 are grouped by member code into type 4 "RE" headers,
	 * each with one "-" cash line per fchannelCode. Pending headers are sent at the end.
	 */
	@Override
	public void createRefundCashSumReport(String tenantCode,String billCodeStr,String startDate,String endDate)
			throws ApiException {
		logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----开始处理-------");
		if (StringUtils.isBlank(billCodeStr)&&StringUtils.isBlank(startDate)&&StringUtils.isBlank(endDate)){
			logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport.param");
			return;
		}

		Date currentDate = new Date();
		//昨日日期
		String date = DateUtil.getAfterDate(currentDate,-1,"yyyy-MM-dd");
		if(StringUtils.isBlank(billCodeStr)){

			if (StringUtils.isBlank(startDate)){
				startDate = date+" 00:00:00";
			}

			if (StringUtils.isBlank(endDate)){
				endDate = date+" 23:59:59";
			}
		}

		List<OcRefundReDomain> ocRefundReDomains = queryOcRefunds(tenantCode,startDate,endDate,3,"3,4,5",billCodeStr);
		if (ListUtil.isEmpty(ocRefundReDomains)){
			logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----处理结束-------");
			throw new ApiException("查询退单收银汇总数据为空");
		}
		//按照 电商商城 进行拆分单据
		Map<String, List<OcRefundReDomain>> ocRefundReDomainMap = new HashMap<>();
		if (ListUtil.isNotEmpty(ocRefundReDomains)) {
			for (OcRefundReDomain domain :ocRefundReDomains) {
				//拆分 销售单
				List<OcRefundReDomain> ocRefundReDomainList = (null ==  ocRefundReDomainMap.get(domain.getMemberCcode())? new ArrayList<>() : ocRefundReDomainMap.get(domain.getMemberCcode()));
				ocRefundReDomainList.add(domain);
				ocRefundReDomainMap.put(domain.getMemberCcode(),ocRefundReDomainList);
			}
		}
		logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport.退单收银汇总单据===", JsonUtil.buildNormalBinder().toJson(ocRefundReDomainMap));
		if (MapUtil.isNotEmpty(ocRefundReDomainMap)){
			for (String key:ocRefundReDomainMap.keySet()) {
				List<OcRefundReDomain> ocRefundReDomainList = ocRefundReDomainMap.get(key);
				 //退货收款汇总类型
				DaSalesSumDomain salesSum = new DaSalesSumDomain();
				salesSum.setTenantCode(tenantCode);
				salesSum.setDataType(4);
				// The member code is the grouping key itself, and the name is taken from the
				// group's first refund.
				salesSum.setMemberCode(key);
				salesSum.setMemberName(ocRefundReDomainList.get(0).getMemberCname());
				salesSum.setTransactionDate(date);
				salesSum.setBelegwaers("CNY");
				salesSum.setTransactionType("RE");
				if (StringUtils.isBlank(startDate)){
					startDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
				}
				if (StringUtils.isBlank(endDate)){
					endDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
				}
				salesSum.setTransactionStartDate(startDate);
				salesSum.setTransactionEndDate(endDate);
				salesSum.setSalesSumCode(getNo(null,"DaSalesSum", "daSalesSum", salesSum.getTenantCode()));
				String code = savesalesSum(salesSum);
				List<DaCashSumListDomain> daCashSumListDomains = new ArrayList<>();

				//按照支付方式进行拆分订单
				Map<String, List<OcRefundReDomain>> payMap = new HashMap<>();

				if (ListUtil.isNotEmpty(ocRefundReDomainList)){

					for (OcRefundReDomain ocRefundReDomain:ocRefundReDomainList) {
						// Refunds are grouped by fchannelCode without a blank check; HashMap
						// accepts a null key, so refunds without a code share one line.
						List<OcRefundReDomain> RefundReDomains =(null==payMap.get(ocRefundReDomain.getFchannelCode()) ?new ArrayList<>() :payMap.get(ocRefundReDomain.getFchannelCode()));
						RefundReDomains.add(ocRefundReDomain);
						payMap.put(ocRefundReDomain.getFchannelCode(),RefundReDomains);
					}
					if (MapUtil.isNotEmpty(payMap)){
						for (String orderKey : payMap.keySet()){
							DaCashSumListDomain cashSumListDomain = new DaCashSumListDomain();
							cashSumListDomain.setTenantCode(tenantCode);
							cashSumListDomain.setSalesSumCode(code);
							cashSumListDomain.setAmountSign("-");
							cashSumListDomain.setTransactionCurrency("CNY");
							List<OcRefundReDomain> moneyList = payMap.get(orderKey);
							BigDecimal contractMoney = BigDecimal.ZERO;//合同总金额
							BigDecimal  amount = new BigDecimal(0);//支付金额
							if (ListUtil.isNotEmpty(moneyList)){
								for (OcRefundReDomain oc:moneyList){
									amount =amount.add(oc.getRefundMoney());
									contractMoney=contractMoney.add(oc.getContractMoney());
								}
							}
							// Same Z100 rule as the sales variant, comparing summed refund money
							// with summed contract money.
							if(amount.compareTo(contractMoney)!=0){
								cashSumListDomain.setTransactionCode("Z100");
							}else {
								cashSumListDomain.setTransactionCode(FchannelTypeFactory.getChannelType(orderKey));
							}
							
							cashSumListDomain.setTransactionAmount(amount);
							daCashSumListDomains.add(cashSumListDomain);
						}
					}
				}

				// Saved once per member group.
				daCashSumListService.savecashSumListBatch(daCashSumListDomains);
			}
		}

		logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----处理结束-------");
		sendData(tenantCode,4);
	}





    /**
     * Reads yesterday's headers of the tenant and, per header, its discount lines for data types 3
     * and 4, or its detail lines and their discount lines otherwise, copying each row into a
     * response domain.
     */
    @Override
    public void sendSalesOrderSum(String tenantCode) throws ApiException {
        Date currentDate = new Date();
        // The summary covers yesterday: the date is formed one day before now as yyyy-MM-dd and
        // then converted with the same yyyy-MM-dd pattern for the query.
        String date = DateUtil.getAfterDate(currentDate,-1,"yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        // The date text is converted with the same pattern as in makesalesSum so it compares with
        // the stored transaction date.
        map.put("transactionDate", DateUtil.isDate(date,"yyyy-MM-dd"));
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

    /**
     * Returns send-ready headers with their lines. With flag 0 headers are found by salesSumCode
     * in data states 0 or 2, with the order and fuzzy switches set; otherwise by tenant, data type
     * and state 0, optionally within a transaction window. A null map returns null.
     */
    @Override
    public List<DaSalesSumReDomain> sendSumData(Map<String, Object> map) throws ApiException {
        this.logger.error("----------------sendSumData开始-----------------------",JsonUtil.buildNormalBinder().toJson(map));
        if (null == map){
            return null;
        }
        Map<String, Object> queryMap = new HashMap<>();
        // flag must be an Integer when present; another type fails the cast.
        if (map.get("flag") != null && ((Integer) map.get("flag")) == 0){
            queryMap.put("salesSumCode", map.get("salesSumCode"));
            queryMap.put("dataStateStr", "0,2");
            queryMap.put("order", true);
            queryMap.put("fuzzy", true);
        }else {
            queryMap.put("tenantCode", (String) map.get("tenantCode"));
            queryMap.put("dataType", (Integer) map.get("dataType"));
            queryMap.put("dataStateStr", "0");
            if (map.get("startDate") !=null && map.get("endDate") != null){
                queryMap.put("transactionStartDate", (String) map.get("startDate"));
                queryMap.put("transactionEndDate", (String) map.get("endDate"));
            }
        }
        // Only page 1 with two rows is requested, so at most two headers come back per call.
        queryMap.put("rows", 2);
        queryMap.put("page", 1);
        queryMap.put("startRow", 0);
        queryMap.put("endRow", 2);
        this.logger.error("----------------sendSumData查询参数-----------------------",JsonUtil.buildNormalBinder().toJson(queryMap));
        List<DaSalesSumReDomain> daSalesSumReDomains = new ArrayList<>();
        QueryResult<DaSalesSum> daSalesSumList = querysalesSumPage(queryMap);
        this.logger.error("----------------DaSalesSum数量-----------------------",daSalesSumList.getList().size());
        if (daSalesSumReDomains != null && ListUtil.isNotEmpty(daSalesSumList.getList())) {
            for ( DaSalesSum salesSum : daSalesSumList.getList()){
                DaSalesSumReDomain salesSumReDomain = new DaSalesSumReDomain();
                try {
                    BeanUtils.copyAllPropertys(salesSumReDomain, salesSum);
                    // Dates are compacted for the receiver by dropping "-", ":" and spaces, so
                    // yyyy-MM-dd HH:mm:ss becomes yyyyMMddHHmmss; a copy or format failure is
                    // logged and the header is still returned.
                    salesSumReDomain.setTransactionEndDate(salesSum.getTransactionEndDate().replace("-","").replace(":","").replace(" ",""));
                    salesSumReDomain.setTransactionStartDate(salesSum.getTransactionStartDate().replace("-","").replace(":","").replace(" ",""));
                    salesSumReDomain.setTransactionDate(DateUtil.parseDate(salesSum.getTransactionDate()).replace("-",""));
                } catch (Exception e) {
                    this.logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                }
                // Data types 3 and 4 carry cash lines; other types carry detail lines, each with
                // the discount lines whose salesSumListCode matches.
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
                    // All discount lines of the header are loaded once and matched to detail lines
                    // by code, instead of one query per detail.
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
                                daSalesSumListReDomain.setDaSalesRateSumListReDomainList(daSalesRateSumListReDomains);
                            }
                            daSalesSumListReDomainList.add(daSalesSumListReDomain);
                        }
                    }
                    salesSumReDomain.setDaSalesSumListReDomainList(daSalesSumListReDomainList);
                }
                daSalesSumReDomains.add(salesSumReDomain);
            }
        }
        this.logger.error("----------------sendSumData结束-----------------------",daSalesSumReDomains.size());
        return daSalesSumReDomains;
    }

    /**
     * Sends each pending header of the given type in its own new thread and returns without
     * waiting. Each thread serializes the header and calls the contract send for types 1 and 2 or
     * the payment send for types 3 and 4. On a non-empty reply it sets data state 1 when success
     * is true, else 2, and stores the reply's msg as memo.
     */
    @Override
    public void sendDataTread(String tenantCode, Integer dataType) throws ApiException {
        List<DaSalesSumReDomain> list = getDaSalesSumReDomains(tenantCode,dataType);
        if (ListUtil.isNotEmpty(list)) {
            //调用远程接口保存，每条汇总一个线程
            for (DaSalesSumReDomain salesSumReDomain : list) {
                // Threads are neither pooled nor joined, and an exception thrown inside one stays
                // in that thread and never reaches this caller.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //参数
                        Map<String, Object> data = new HashMap<>();
                        data.put("salesSumReDomain", salesSumReDomain);
                        Map invokeMap = new HashMap<>();
                        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(data));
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
                            // Data state 1 marks an accepted send and 2 a rejected one;
                            // sendSumData with flag 0 selects states 0 and 2 again.
                            if (MapUtil.isNotEmpty(resultMap) && (boolean) resultMap.get("success") == true) {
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
                                throw new ApiException("da.DaSalesSumServiceImpl.updateStatesalesSumModelByCode.ex", e);
                            }
                        }
                    }
                });
                t.start();

            }
        }
    }




    /**
     * Synchronous sender for pending headers of the tenant. The query filters by tenant and data
     * state 0 only, so pending headers of every data type go out in one pass. Lines are read
     * straight from the mappers, and a non-empty reply sets data state 1 on success, else 2. A
     * blank tenant returns at once; a failed state update throws and stops the remaining headers.
     */
    @Override
    public void sendData(String tenantCode, Integer dataType) throws ApiException {
        logger.error("----------------sendAllSumData-Map数据-----------------------",tenantCode + "=====" + dataType);
        if (StringUtils.isEmpty(tenantCode)) {
            return ;
        }
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("dataStateStr", "0");
        queryMap.put("tenantCode", tenantCode);
        this.logger.error("----------------sendSumData开始查询参数-----------------------",JsonUtil.buildNormalBinder().toJson(queryMap));
        QueryResult<DaSalesSum> daSalesSumList = querysalesSumPage(queryMap);
        // The result list comes from querysalesSumModelPage, which gives null when the query
        // fails.
        if (ListUtil.isNotEmpty(daSalesSumList.getList())) {
            this.logger.error("----------------DaSalesSum数量-----------------------",daSalesSumList.getList().size());
            for ( DaSalesSum salesSum : daSalesSumList.getList()){
                DaSalesSumReDomain salesSumReDomain = new DaSalesSumReDomain();
                try {
                    BeanUtils.copyAllPropertys(salesSumReDomain, salesSum);
                    // Same date compaction as sendSumData.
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
                // The non-default binder serializes the payload, with the header under
                // "salesSumReDomain" inside the "map" JSON.
                invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(data));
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
                // An empty reply leaves the header in state 0, so the next send picks it up again.
                if (MapUtil.isNotEmpty(resultMap)) {
                    Map<String, Object> updMap = new HashMap<>();
                    updMap.put("salesSumCode", salesSumReDomain.getSalesSumCode());
                    if (MapUtil.isNotEmpty(resultMap) && (boolean) resultMap.get("success") == true) {
                        updMap.put("dataState", 1);
                    } else {
                        updMap.put("dataState", 2);
                    }
                    try {
                        daSalesSumMapper.updateStateByCode(updMap);
                    } catch (Exception e) {
                        throw new ApiException("da.DaSalesSumServiceImpl.updateStatesalesSumModelByCode.ex", e);
                    }
                }
            }
        }
        this.logger.error("----------------sendSumData结束-----------------------",daSalesSumList.getList().size());



    }




    // Builds the send domains (with their detail lists) for the summaries of a data type in data state 0
    private List<DaSalesSumReDomain> getDaSalesSumReDomains(String tenantCode, Integer dataType) {
        // Assembly matches sendData: cash lines for types 3 and 4, detail lines with their
        // matching discount lines otherwise; a copy failure is logged and the partly filled domain
        // is still returned.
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
                    salesSumReDomain.setTransactionEndDate(salesSum.getTransactionEndDate().replace("-", "").replace(":", "").replace(" ", ""));
                    salesSumReDomain.setTransactionStartDate(salesSum.getTransactionStartDate().replace("-", "").replace(":", "").replace(" ", ""));
                    salesSumReDomain.setTransactionDate(DateUtil.parseDate(salesSum.getTransactionDate()).replace("-", ""));
                } catch (Exception e) {
                    logger.error("da.DaSalesSumServiceImpl.sendSalesOrderSum", e);
                }

                Map<String, Object> listMap = new HashMap<String, Object>();
                listMap.put("salesSumCode",salesSum.getSalesSumCode());
                listMap.put("tenantCode", tenantCode);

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
                        salesSumReDomain.setDaCashSumListReDomainList(daCashSumListReDomainList);
                    }

                }else {
                    List<DaSalesSumListReDomain> daSalesSumListReDomainList = new ArrayList<DaSalesSumListReDomain>();
                    List<DaSalesSumList> salesSumLists = daSalesSumListMapper.query(listMap);
                    Map<String,Object> rateMap = new HashMap<>();
                    rateMap.put("salesSumCode",salesSum.getSalesSumCode());

                    // Discount lines are loaded once per header and matched to detail lines by
                    // salesSumListCode.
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
                                daSalesSumListReDomain.setDaSalesRateSumListReDomainList(daSalesRateSumListReDomains);
                            }
                            daSalesSumListReDomainList.add(daSalesSumListReDomain);
                        }
                    }
                    salesSumReDomain.setDaSalesSumListReDomainList(daSalesSumListReDomainList);
                }


                list.add(salesSumReDomain);


            }
        }
        return list;
    }

    /**
     * Applies a state change sent by a caller: the whole map goes to updateStateByCode, so any
     * other entries it holds reach the mapper statement too. salesSumCode and dataState are
     * required; the flag turns true once the call completes, whatever the row count.
     */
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



    /**
     * Returns headers flattened with their lines as DaSalesBean rows; an empty filter, no headers,
     * or nothing to flatten each throw. The record count is the number of flattened rows, not of
     * headers.
     */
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


    /**
     * dataType is compared with the strings "3" and "4" using equals, so only a string value
     * selects the cash path; any other value, including the Integer 3, selects the detail path.
     */
    private List<DaSalesBean> assSaleSumList(List<DaSalesSum> daSalesSumList, Map<String, Object> map) {
        if (ListUtil.isNotEmpty(daSalesSumList) && MapUtil.isNotEmpty(map)) {
            if(!"3".equals(map.get("dataType")) && !"4".equals(map.get("dataType")) ){
                return makeDasalesData(daSalesSumList);

            }else {

                return makeDasalesCashData(daSalesSumList);
            }
        }else {
            return null;
        }
    }

    /**
     * Produces one row per cash line: header fields are copied first, then the cash line's
     * non-null fields over them. Cash lines come from one API call per header; copy failures are
     * ignored.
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
     * Produces one row per discount line, or one per detail line without discount lines. Details
     * are keyed "header code-detail code" and discount lines by the same pair taken from their own
     * fields. Each row copies the header, then the detail, then the discount line, with later
     * non-null values winning.
     */
    private List<DaSalesBean> makeDasalesData(List<DaSalesSum> daSalesSumList) {

        List<DaSalesBean> daSalesSumReDomains = new ArrayList<DaSalesBean>();
        Map<String, List<DaSalesRateSumListReDomain>> daSalesRateSumListReDomainListMap = new HashMap<String, List<DaSalesRateSumListReDomain>>();
        Map<String, DaSalesSumListReDomain> daSalesSumListReDomainMap = new HashMap<String, DaSalesSumListReDomain>();
        Map<String, DaSalesSum> DaSalesSumMap = new HashMap<String, DaSalesSum>();
        if (ListUtil.isNotEmpty(daSalesSumList)) {
            for (DaSalesSum daSalesSum : daSalesSumList) {
                DaSalesSumMap.put(daSalesSum.getSalesSumCode(), daSalesSum);
                HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                HashMap<String, Object> sendMap = new HashMap<String, Object>();
                paramsMap.put("salesSumCode", daSalesSum.getSalesSumCode());
                paramsMap.put("tenantCode", daSalesSum.getTenantCode());
                sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<DaSalesSumListReDomain> daSalesSumListReDomainSupQueryResult = getQueryResutl("da.daSalesSumList.querysalesSumListPage", sendMap, DaSalesSumListReDomain.class);
                if (null != daSalesSumListReDomainSupQueryResult && ListUtil.isNotEmpty(daSalesSumListReDomainSupQueryResult.getList())) {
                    for (DaSalesSumListReDomain salesSumListReDomain : daSalesSumListReDomainSupQueryResult.getList()) {
                        daSalesSumListReDomainMap.put(daSalesSum.getSalesSumCode() + "-" + salesSumListReDomain.getSalesSumListCode(), salesSumListReDomain);
                    }
                }
                HashMap<String, Object> paramsRateMap = new HashMap<String, Object>();
                HashMap<String, Object> sendRateMap = new HashMap<String, Object>();
                paramsRateMap.put("salesSumCode", daSalesSum.getSalesSumCode());
                paramsRateMap.put("tenantCode", daSalesSum.getTenantCode());
                sendRateMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<DaSalesRateSumListReDomain> daSalesRateSumListReDomainSupQueryResult = getQueryResutl("da.daSalesRateSumList.querysalesRateSumListPage", sendRateMap, DaSalesRateSumListReDomain.class);
                if (null != daSalesRateSumListReDomainSupQueryResult && ListUtil.isNotEmpty(daSalesRateSumListReDomainSupQueryResult.getList())) {
                    for (DaSalesRateSumListReDomain daSalesRateSumListReDomain : daSalesRateSumListReDomainSupQueryResult.getList()) {
                        List<DaSalesRateSumListReDomain> daSalesRateSumListReDomainList = daSalesRateSumListReDomainListMap.get(daSalesRateSumListReDomain.getSalesSumCode() + "-" + daSalesRateSumListReDomain.getSalesSumListCode());
                        if (ListUtil.isEmpty(daSalesRateSumListReDomainList)) {
                            daSalesRateSumListReDomainList = new ArrayList<DaSalesRateSumListReDomain>();
                        }
                        daSalesRateSumListReDomainList.add(daSalesRateSumListReDomain);
                        daSalesRateSumListReDomainListMap.put(daSalesRateSumListReDomain.getSalesSumCode() + "-" + daSalesRateSumListReDomain.getSalesSumListCode(), daSalesRateSumListReDomainList);
                    }
                }
            }
            // A failure in this loop ends it silently, returning the rows built so far.
            try {

                Set<Map.Entry<String, DaSalesSumListReDomain>> SumListEntries = daSalesSumListReDomainMap.entrySet();
                for (Map.Entry<String, DaSalesSumListReDomain> SumListEntry : SumListEntries) {
                    DaSalesSumListReDomain daSalesSumListReDomain = SumListEntry.getValue();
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
     * Queries refunds of the tenant by modified-time window, data states and refund codes, sent as
     * JSON through the non-default binder. Returns the result list as given.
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
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryOcMap));

        logger.error("----------------queryOcRefunds传参数-----------------------", JsonUtil.buildNormalBinder().toJson(invokeMap));
        QueryResult<OcRefundReDomain> queryResutl = getQueryResutl("oc.refund.ocAllDataTotal", invokeMap, OcRefundReDomain.class);
        logger.error("----------------queryOcRefunds数据-----------------------", JsonUtil.buildNormalBinder().toJson(queryResutl.getList().size()));
        return queryResutl.getList();
    }

    /**
     * Queries orders by bill codes, modified-time window and data states. For types other than 3
     * and 4 the result list is returned whole; an absent or empty result gives an empty list.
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
        logger.error("----------------queryOcContracts数据-----------------------", JsonUtil.buildNormalBinder().toJson(queryResutl.getList().size()));
        // The list is filtered only when the call returned rows.
        if (queryResutl != null && (ListUtil.isNotEmpty(queryResutl.getList()))) {
            // For types 3 and 4 only contract types 70, 00 and 60 are kept
            if (type == 3 || type == 4) {
                for (OcContractReDomain domain : queryResutl.getList()) {
                    if ("70".equals(domain.getContractType()) || "00".equals(domain.getContractType()) || "60".equals(domain.getContractType()))
                        ocContractReDomains.add(domain);
                }
            } else {
                ocContractReDomains = queryResutl.getList();
            }
        }
        return ocContractReDomains;
    }




    /**
     * Builds the sales cash summary for orders already fetched by createSalesOrderSumReport.
     * Orders are grouped by the same channel key as the sales summary and then by normalized
     * account name. Each channel becomes a type 3 "SA" header with one "+" cash line per account.
     * Pending headers are sent once after all channels; an empty list throws.
     */
    @Override
    public void createSalesCashSumReportByList(String tenantCode, String date, String startDate, String endDate, List<OcContractReDomain> ocContractReDomains, Date currentDate) throws ApiException {
        logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----开始处理-------");

        if (ListUtil.isEmpty(ocContractReDomains)) {
            logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----处理结束-------");
            throw new ApiException("查询收银汇总数据为空");
        }
        if (StringUtils.isBlank(startDate)){
            startDate = DateUtil.getDateString(currentDate,"yyyy-MM-dd HH:mm:ss");
        }
        if (StringUtils.isBlank(endDate)){
            endDate = DateUtil.getDateString(currentDate,"yyyy-MM-dd HH:mm:ss");
        }

        Map<String, List<OcContractReDomain>> ocContractReDomainMap = new HashMap<>();
        if (ListUtil.isNotEmpty(ocContractReDomains)) {
            for (OcContractReDomain domain : ocContractReDomains) {
                // Every order goes through covertChannelInfo, so a channel lookup failure aborts
                // the cash report after the sales summary has already been saved.
                String channelflag = covertChannelInfo(domain);
                List<OcContractReDomain> contractReDomainList;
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

        Map<String, Map<String, List<OcContractReDomain>>> cashMap = new HashMap<>();
        if (MapUtil.isNotEmpty(ocContractReDomainMap)) {
            for (String key : ocContractReDomainMap.keySet()) {
                List<OcContractReDomain> ocContractReDomainList = ocContractReDomainMap.get(key);
                Map<String, List<OcContractReDomain>> payMap = new HashMap<>();
                if (ListUtil.isNotEmpty(ocContractReDomainList)) {
                    for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
                        // Orders without an account name are left out of every cash line.
                        if (StringUtils.isNotBlank(ocContractReDomain.getFaccountName())) {

                            // Account names are normalized before grouping so variants of one
                            // payment method share a line.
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
                // One header per channel key, resolved to code and name by queryStoreInfo as in
                // the sales summary.
                for (String orderKey : cashMap.keySet()) {
                    DaSalesSumDomain salesSum = new DaSalesSumDomain();
                    salesSum.setTenantCode(tenantCode);
                    salesSum.setDataType(3);

                    DisChannelDomain disChannelDomain = queryStoreInfo(orderKey,tenantCode);
                    //获取会员号和会员名称
                    salesSum.setMemberCode(disChannelDomain.getChannelCode());
                    salesSum.setMemberName(disChannelDomain.getChannelName());

                    salesSum.setTransactionDate(date);
                    salesSum.setBelegwaers("CNY");
                    salesSum.setTransactionType("SA");
                    salesSum.setTransactionStartDate(startDate);
                    salesSum.setTransactionEndDate(endDate);
                    salesSum.setSalesSumCode(getNo(null, "DaSalesSum", "daSalesSum", salesSum.getTenantCode()));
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

                                    // Example: dataBmoney 100 with goods ore money 3 and 2 adds
                                    // 95; the running sum is rounded to 2 places half-up only at
                                    // the end.
                                    contractMoney = contractMoney.add(handleBigDecimal(ocContractReDomain.getDataBmoney())).subtract(contractGoodsOremoney);
                                }

                                // Here the transaction code always comes from the factory; there
                                // is no Z100 check as in the standalone variant.
                                cashSumListDomain.setTransactionCode(FchannelTypeFactory.getChannelType(detailKey));//付款方式编码
                                cashSumListDomain.setTransactionAmount(contractMoney.setScale(2, BigDecimal.ROUND_HALF_UP));

                                daCashSumListDomains.add(cashSumListDomain);
                            }
                        }
                        // Lines are saved per channel, and only for channels with at least one
                        // account group.
                        daCashSumListService.savecashSumListBatch(daCashSumListDomains);
                    }

                }
                logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----处理结束-------");
                sendData(tenantCode, 3);
            }

        }
    }

    /**
     * Folds every account name containing the fixed marker text into one fixed name, leaving other
     * names, including blank ones, unchanged.
     */
    private String handleFaccountName(String faccountName){
        if (StringUtils.isNotBlank(faccountName) && faccountName.contains("微信")){
            return "微信支付";
        }
        return  faccountName;
    }

    /**
     * Builds the refund cash summary for refunds already filtered by createRefundOrderSumReport.
     * Each refund's channel key comes from its order in ocContractMap, so a refund whose order was
     * not summarized fails in covertChannelInfo. Per channel a type 4 "RE" header gets one "-"
     * line per normalized account name, with refund money summed and rounded to 2 places.
     */
    @Override
    public void createRefundCashSumReportByList(String tenantCode, String date, String startDate, String endDate, List<OcRefundReDomain> ocRefundReDomains, Date currentDate, Map<String, OcContractDomain> ocContractMap) throws ApiException {

        logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----开始处理-------");

        if (ListUtil.isEmpty(ocRefundReDomains)) {
            logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----处理结束-------");
            throw new ApiException("查询退单收银汇总数据为空");
        }
        Map<String, List<OcRefundReDomain>> ocRefundReDomainMap = new HashMap<>();
        List<OcRefundReDomain> ocRefundReDomainList ;
        if (ListUtil.isNotEmpty(ocRefundReDomains)) {
            for (OcRefundReDomain domain : ocRefundReDomains) {
                // The lookup is by the refund's order bill code, matching how saveSumOrder fills
                // the map.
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
                String code = savesalesSum(salesSum);


                List<DaCashSumListDomain> daCashSumListDomains = new ArrayList<>();
                DaCashSumListDomain cashSumListDomain;
                Map<String, List<OcRefundReDomain>> payMap = new HashMap<>();
                if (ListUtil.isNotEmpty(ocRefundReDomainList)) {
                    for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
                        // Refunds without an account name are skipped.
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
                                    amount =  amount.add(oc.getRefundMoney());
                                }
                            }

                            // The transaction code comes from FchannelTypeFactory for the
                            // normalized name; unlike the standalone variant there is no Z100
                            // check.
                            cashSumListDomain.setTransactionCode(FchannelTypeFactory.getChannelType(orderKey));//付款方式编码
                            cashSumListDomain.setTransactionAmount(amount.setScale(2, BigDecimal.ROUND_HALF_UP));

                            daCashSumListDomains.add(cashSumListDomain);
                        }

                    }

                }
                // Saved for every channel, even when its list is empty.
                daCashSumListService.savecashSumListBatch(daCashSumListDomains);

            }
        }
        logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----处理结束-------");
        sendData(tenantCode, 4);
    }
    /**
     * Null-safe amount read used throughout: null, or a value EmptyUtil reports as empty, becomes
     * zero; any other value is returned unchanged.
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

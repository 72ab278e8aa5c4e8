/*
 * Stores, reads, updates and deletes DaOrderTotal rows through DaOrderTotalMapper, and builds new
 * rows from contracts and refunds together with their goods lines. Creation runs a domain object
 * through a tenant check, a property copy and a defaulting step that fills state, database-clock
 * timestamps and a generated code, and only then inserts it. The contract and refund paths first
 * skip a document that already has a row. They then fetch send-goods lines over an internal API,
 * derive amounts per line, sum one price into the header, insert the header and hand the lines,
 * stamped with the header's code, to DaOrderTotalGoodsService. Reads that return ReDomain objects
 * attach goods lines queried from that same service, and a repair routine fills blank logistics
 * fields on existing rows from send-goods records.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOrderTotalMapper;
import com.talvibex.laser.service.data.domain.DaOrderTotalDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsReDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalReDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.data.model.DaOrderTotalGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.data.service.DaOrderTotalGoodsService;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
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

import org.springframework.beans.factory.annotation.Autowired;

public class DaOrderTotalServiceImpl extends BaseServiceImpl implements DaOrderTotalService {
    /**
     * Prefix for every log key and ApiException code raised here, formed by extending the base
     * class's code with this class name.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaOrderTotalServiceImpl";

    /**
     * Set only through setDaOrderTotalMapper, not by annotation. All row reads and writes in this
     * class go through it, so it must be set before any method is used.
     */
    private DaOrderTotalMapper daOrderTotalMapper;

    /**
     * Receives the goods lines built by the contract and refund paths, and answers the goods
     * queries made when ReDomain objects are read.
     */
    @Autowired
    private DaOrderTotalGoodsService daOrderTotalGoodsService;

    public void setDaOrderTotalMapper(DaOrderTotalMapper daOrderTotalMapper) {
        this.daOrderTotalMapper = daOrderTotalMapper;
    }

    /**
     * Reads the current time from the database, so timestamps follow the database clock rather
     * than this server's. A failure is logged and yields null, and that null then becomes the
     * stored timestamp.
     */
    private Date getSysDate() {
        try {
            return this.daOrderTotalMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a blank string when the domain passes and an error text otherwise. A null domain
     * gets its own message, and only a blank tenant code is checked; callers throw whenever the
     * result is not blank.
     */
    private String checkOrderTotal(DaOrderTotalDomain daOrderTotalDomain) {
        String errorMsg = "";
        if (null == daOrderTotalDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(daOrderTotalDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills defaults on a model before insert: dataState 0 when unset, gmtCreate only when unset,
     * gmtModified always, and an order total code from getNo, keyed by the tenant, when the code
     * is blank. A caller-supplied code or creation time is kept.
     */
    private void setOrderTotalDefault(DaOrderTotal daOrderTotal) {
        if (null == daOrderTotal) {
            return;
        }
        if (null == daOrderTotal.getDataState()) {
            daOrderTotal.setDataState(Integer.valueOf(0));
        }
        // One database read serves both timestamps, so a new row without a given creation time
        // gets equal create and modify times.
        Date sysDate = getSysDate();
        if (null == daOrderTotal.getGmtCreate()) {
            daOrderTotal.setGmtCreate(sysDate);
        }
        daOrderTotal.setGmtModified(sysDate);

        // The code must be filled here, because saveOrderTotal returns it and the contract and
        // refund paths stamp it onto the goods lines after the insert.
        if (StringUtils.isBlank(daOrderTotal.getOrderTotalCode())) {
            daOrderTotal.setOrderTotalCode(getNo(null, "DaOrderTotal", "daOrderTotal", daOrderTotal.getTenantCode()));
        }
    }

    private int getOrderTotalMaxCode() {
        int maxCode = 0;
        try {
            return this.daOrderTotalMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderTotalMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only refreshes the modify time; the loaded row's creation time and code stay as they were.
     */
    private void setOrderTotalUpdataDefault(DaOrderTotal daOrderTotal) {
        if (null == daOrderTotal) {
            return;
        }
        daOrderTotal.setGmtModified(getSysDate());
    }

    /**
     * Inserts a single row. Mapper failures become ApiException, while a null model is skipped
     * without any error.
     */
    private void saveOrderTotalModel(DaOrderTotal daOrderTotal) throws ApiException {
        if (null == daOrderTotal) {
            return;
        }
        try {
            this.daOrderTotalMapper.insert(daOrderTotal);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrderTotalModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveOrderTotalBatchModel(List<DaOrderTotal> daOrderTotalList) throws ApiException {
        if ((null == daOrderTotalList) || (daOrderTotalList.isEmpty())) {
            return;
        }
        try {
            this.daOrderTotalMapper.insertBatch(daOrderTotalList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrderTotalBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both yield null, so callers cannot tell a missing row from an
     * error.
     */
    private DaOrderTotal getOrderTotalModelById(Integer orderTotalId) {
        if (null == orderTotalId) {
            return null;
        }
        try {
            return this.daOrderTotalMapper.selectByPrimaryKey(orderTotalId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderTotalModelById", e);
        }
        return null;
    }

    /**
     * Looks up one row by the tenantCode and orderTotalCode keys that the public callers place in
     * the map; an empty map or a failure gives null.
     */
    private DaOrderTotal getOrderTotalModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.daOrderTotalMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderTotalModelByCode", e);
        }
        return null;
    }

    /**
     * Returns whatever aggregate row the mapper's getAmountSum query builds from the filter map. A
     * failure is logged and gives null.
     */
    private DaOrderTotal getDaOrderTotalAmountSum(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return daOrderTotalMapper.getAmountSum(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAmountSum", e);
        }
        return null;
    }

    /**
     * Uses -1 to signal an empty filter or a failed query, since a real count is never negative;
     * getDaOrderTotalOrderSum checks for this value.
     */
    private int getOrderSum(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return -1;
        }
        try {
            return daOrderTotalMapper.getOrderSum(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderSum", e);
        }
        return -1;
    }

    @Override
    public String updateCheckState(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return "error";
        }
        try {
            // A failure, or an update that matches no row, returns "error".
            int queryOrderTotalCount = daOrderTotalMapper.updateCheckState(map);
            if (queryOrderTotalCount <= 0) {
                return "error";
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updateCheckState", e);
            return "error";
        }
        return "success";
    }

    /**
     * Deletes by code and demands exactly one affected row. Zero rows, more than one row or a
     * mapper failure each raise an ApiException, with the .num or .ex suffix.
     */
    private void delOrderTotalModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int rows = 0;
        try {
            rows = this.daOrderTotalMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrderTotalModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delOrderTotalModelByCode.num");
        }
    }

    /**
     * Applies the same exactly-one-row rule as the delete by code, but keyed on the primary key.
     */
    private void deleteOrderTotalModel(Integer orderTotalId) throws ApiException {
        if (null == orderTotalId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.daOrderTotalMapper.deleteByPrimaryKey(orderTotalId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrderTotalModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteOrderTotalModel.num");
        }
    }

    /**
     * Writes the full model by primary key. An update that touches any number of rows other than
     * one is treated as an error.
     */
    private void updateOrderTotalModel(DaOrderTotal daOrderTotal) throws ApiException {
        if (null == daOrderTotal) {
            return;
        }
        int rows = 0;
        try {
            rows = this.daOrderTotalMapper.updateByPrimaryKey(daOrderTotal);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalModel.num");
        }
    }

    /**
     * Builds the parameters for a conditional state change: the id, the new dataState, the
     * expected oldDataState and the caller's extra entries. Because expmap is merged last, any key
     * it shares with these replaces them; for example, expmap {dataState: 2} overrides a dataState
     * argument of 1. Zero affected rows raise the .null ApiException.
     */
    private void updateStateOrderTotalModel(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == orderTotalId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("orderTotalId", orderTotalId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.daOrderTotalMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModel.null");
        }
    }

    private void updateNoOrderTotalModel(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == orderTotalId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("orderTotalId", orderTotalId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.daOrderTotalMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModel.null");
        }
    }

    /**
     * Works like the id-keyed state change, keyed instead by tenant and code. A blank code or a
     * null state returns silently without any update.
     */
    private void updateStateOrderTotalModelByCode(String tenantCode, String orderTotalCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(orderTotalCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalCode", orderTotalCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.daOrderTotalMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderTotalModelByCode.null");
        }
    }

    /**
     * Copies all properties from the domain onto the given model, or onto a fresh one when none is
     * passed. updateOrderTotal passes the loaded row, so that row's fields are the starting point.
     * A copy failure is logged and returns null.
     */
    private DaOrderTotal makeOrderTotal(DaOrderTotalDomain daOrderTotalDomain, DaOrderTotal daOrderTotal) {
        if (null == daOrderTotalDomain) {
            return null;
        }
        if (null == daOrderTotal) {
            daOrderTotal = new DaOrderTotal();
        }
        try {
            BeanUtils.copyAllPropertys(daOrderTotal, daOrderTotalDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrderTotal", e);
            return null;
        }
        return daOrderTotal;
    }

    /**
     * Converts a stored row to its ReDomain by property copy. A null input or a failed copy gives
     * null, and the ReDomain readers skip such rows.
     */
    private DaOrderTotalReDomain makeDaOrderTotalReDomain(DaOrderTotal daOrderTotal) {
        if (null == daOrderTotal) {
            return null;
        }
        DaOrderTotalReDomain daOrderTotalReDomain = new DaOrderTotalReDomain();
        try {
            BeanUtils.copyAllPropertys(daOrderTotalReDomain, daOrderTotal);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaOrderTotalReDomain", e);
            return null;
        }
        return daOrderTotalReDomain;
    }

    /**
     * Returns the rows that the mapper's query matches for the map, which may carry paging keys. A
     * failure is logged and gives null.
     */
    private List<DaOrderTotal> queryOrderTotalModelPage(Map<String, Object> parammap) {
        try {
            return this.daOrderTotalMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOrderTotalModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0. The contract and refund paths read 0 as "no
     * existing row", so a failing count lets them go on to insert.
     */
    private int countOrderTotal(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.daOrderTotalMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOrderTotal", e);
        }
        return count;
    }

    /**
     * Validation runs first, so an invalid domain throws before any copy or code generation. The
     * returned model is ready for insert but has not been saved.
     */
    private DaOrderTotal createDaOrderTotal(DaOrderTotalDomain daOrderTotalDomain) {
        String errMsg = checkOrderTotal(daOrderTotalDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveOrderTotal.checkOrderTotal", errMsg);
        }
        DaOrderTotal daOrderTotal = makeOrderTotal(daOrderTotalDomain, null);
        setOrderTotalDefault(daOrderTotal);
        return daOrderTotal;
    }

    /**
     * Returns the code generated or kept by the defaults, once the insert has succeeded.
     */
    public String saveOrderTotal(DaOrderTotalDomain daOrderTotalDomain) throws ApiException {
        DaOrderTotal daOrderTotal = createDaOrderTotal(daOrderTotalDomain);
        saveOrderTotalModel(daOrderTotal);
        return daOrderTotal.getOrderTotalCode();
    }

    @Override
    public String saveOrderTotalWithReport(Map<String, Object> map) throws ApiException {
        return null;
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so a bad element
     * throws with nothing written. The return value is the code of the last element only; for
     * three domains it is the third one's code.
     */
    public String saveOrderTotalBatch(List<DaOrderTotalDomain> daOrderTotalDomainList) throws ApiException {
        if ((null == daOrderTotalDomainList) || (daOrderTotalDomainList.isEmpty())) {
            return null;
        }
        List<DaOrderTotal> daOrderTotalList = new ArrayList();
        String orderTotalCode = "";
        for (DaOrderTotalDomain daOrderTotalDomain : daOrderTotalDomainList) {
            DaOrderTotal daOrderTotal = createDaOrderTotal(daOrderTotalDomain);
            orderTotalCode = daOrderTotal.getOrderTotalCode();
            daOrderTotalList.add(daOrderTotal);
        }
        saveOrderTotalBatchModel(daOrderTotalList);

        return orderTotalCode;
    }

    /**
     * Takes models that are already built, applies the defaults to them in place without the
     * tenant check, and batch-inserts them. Like saveOrderTotalBatch, it returns the last model's
     * code.
     */
    public String saveOrderTotalReBatch(List<DaOrderTotal> daOrderTotalList) throws ApiException {
        if ((null == daOrderTotalList) || (daOrderTotalList.isEmpty())) {
            return null;
        }
        List<DaOrderTotal> daOrderTotalLists = new ArrayList();
        String orderTotalCode = "";
        for (DaOrderTotal daOrderTotal : daOrderTotalList) {
            setOrderTotalDefault(daOrderTotal);
            orderTotalCode = daOrderTotal.getOrderTotalCode();
            daOrderTotalLists.add(daOrderTotal);
        }
        saveOrderTotalBatchModel(daOrderTotalLists);

        return orderTotalCode;
    }

    /**
     * A null id returns quietly here, and a null dataState is also ignored silently further down.
     */
    public void updateOrderTotalState(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == orderTotalId) {
            return;
        }
        updateStateOrderTotalModel(orderTotalId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant and code must be non-blank; otherwise the call does nothing.
     */
    public void updateOrderTotalStateByCode(String tenantCode, String orderTotalCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if ((StringUtils.isBlank(orderTotalCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateOrderTotalModelByCode(tenantCode, orderTotalCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validates the domain, then requires the row to exist by orderTotalId. Only then does it
     * overlay the domain's properties on that row, refresh the modify time and write it back; a
     * missing row throws the .null error.
     */
    public void updateOrderTotal(DaOrderTotalDomain daOrderTotalDomain) throws ApiException {
        String errMsg = checkOrderTotal(daOrderTotalDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateOrderTotal.checkOrderTotal", errMsg);
        }
        DaOrderTotal oldDaOrderTotal = getOrderTotalModelById(daOrderTotalDomain.getOrderTotalId());
        if (null == oldDaOrderTotal) {
            throw new ApiException(SYS_CODE + ".updateOrderTotal.null", "数据为空");
        }
        DaOrderTotal daOrderTotal = makeOrderTotal(daOrderTotalDomain, oldDaOrderTotal);
        setOrderTotalUpdataDefault(daOrderTotal);
        updateOrderTotalModel(daOrderTotal);
    }

    /**
     * A null id gives null without querying the database.
     */
    public DaOrderTotal getOrderTotal(Integer orderTotalId) {
        if (null == orderTotalId) {
            return null;
        }
        return getOrderTotalModelById(orderTotalId);
    }

    @Override
    public DaOrderTotal getAmountSum(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        return getDaOrderTotalAmountSum(map);
    }

    @Override
    public DaOrderTotal getDaOrderTotalOrderSum(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        int orderSum = getOrderSum(map);
        if (orderSum != -1) {
            DaOrderTotal daOrderTotal = new DaOrderTotal();
            daOrderTotal.setOrderTotalId(orderSum);
            return daOrderTotal;
        }
        return null;
    }

    @Override
    public String updateOrderTotalCyy(Map<String, Object> map) throws ApiException {
        int oders = 0;
        try {
            oders = daOrderTotalMapper.updateOrderTotalCyy(map);
            return "success";
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalDataOcstate.ex", e);
        }
    }

    /**
     * Deletes by primary key under the exactly-one-row rule; a null id does nothing.
     */
    public void deleteOrderTotal(Integer orderTotalId) throws ApiException {
        if (null == orderTotalId) {
            return;
        }
        deleteOrderTotalModel(orderTotalId);
    }

    /**
     * Runs the list query and the count query against the same map. The record count therefore
     * covers all matches, while the list holds only what the query's paging keys select.
     */
    public QueryResult<DaOrderTotal> queryOrderTotalPage(Map<String, Object> map) {
        List<DaOrderTotal> list = queryOrderTotalModelPage(map);
        QueryResult<DaOrderTotal> result = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countOrderTotal(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both keys must be non-blank. A missing row or a lookup failure returns null rather than
     * throwing.
     */
    public DaOrderTotal getOrderTotalByCode(String tenantCode, String orderTotalCode) throws ApiException {
        if ((StringUtils.isBlank(orderTotalCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalCode", orderTotalCode);
        return getOrderTotalModelByCode(map);
    }

    /**
     * Does nothing for blank keys. Otherwise the delete must remove exactly one row, or it throws.
     */
    public void deleteOrderTotalByCode(String tenantCode, String orderTotalCode) throws ApiException {
        if ((StringUtils.isBlank(orderTotalCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalCode", orderTotalCode);
        delOrderTotalModelByCode(map);
    }

    /**
     * Builds a ReDomain for each row and loads that row's goods lines, so each row costs one extra
     * goods query. Rows whose copy fails are dropped. The count is taken from the same map, as in
     * queryOrderTotalPage.
     */
    public QueryResult<DaOrderTotalReDomain> queryOrderTotalReDomainPage(Map<String, Object> map) {
        List<DaOrderTotal> list = queryOrderTotalModelPage(map);
        List<DaOrderTotalReDomain> reList = new ArrayList();
        for (DaOrderTotal orderTotal : list) {
            DaOrderTotalReDomain reDomain = makeDaOrderTotalReDomain(orderTotal);
            if (null == reDomain) {
                continue;
            }
            this.logger.info(SYS_CODE + "orderTotal.OrderTotalCode is " + reDomain.getOrderTotalCode());
            makeOrderTotalGoods(reDomain);
            reList.add(reDomain);
        }
        QueryResult<DaOrderTotalReDomain> result = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countOrderTotal(map));
        result.setPageTools(pt);
        result.setList(reList);
        return result;
    }

    /**
     * Returns null for blank keys, a missing row or a failed copy; otherwise it returns the
     * ReDomain with its goods lines attached.
     */
    public DaOrderTotalReDomain getOrderTotalReDomainByCode(String tenantCode, String orderTotalCode) throws ApiException {
        if ((StringUtils.isBlank(orderTotalCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("orderTotalCode", orderTotalCode);
        DaOrderTotal orderTotal = getOrderTotalModelByCode(map);
        DaOrderTotalReDomain reDomain = makeDaOrderTotalReDomain(orderTotal);
        if (null == reDomain) {
            return null;
        }
        this.logger.info(SYS_CODE + "orderTotal.OrderTotalCode is " + reDomain.getOrderTotalCode());
        makeOrderTotalGoods(reDomain);
        return reDomain;
    }

    /**
     * Creates one forward total, type "1", for each contract. If a row with this contract bill
     * code as insuranceOpcode, type 1 and this tenant already exists, the call returns success
     * without changes, so repeated calls for the same contract insert only once.
     */
    public String saveOrderTotalWithContract(OcContractDomain ocContractDomain) throws ApiException {
        if (ocContractDomain == null) {
            this.logger.error(SYS_CODE + "saveOrderTotalWithContract param is null");
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("insuranceOpcode", ocContractDomain.getContractBillcode());
        map.put("orderTotalType", "1");
        map.put("tenantCode", ocContractDomain.getTenantCode());
        int orderNum = countOrderTotal(map);
        if (0 != orderNum) {
            this.logger.info(SYS_CODE, ocContractDomain.getContractBillcode() + "-----该订单已存在");
            return "success";
        }
        this.logger.info(SYS_CODE + "ocContractReDomain code is " + ocContractDomain.getContractBillcode());
        // This call gives the domain its goods lines and the summed orderTotalNum4. A contract
        // with no send-goods lines is logged and reported as success, with no row written.
        DaOrderTotalDomain domain = makeDomainWithContract(ocContractDomain);
        saveOrderTotalGoodsByBillBCode(domain);
        if (ListUtil.isEmpty(domain.getOrderTotalGoodsDomainList())) {
            logger.error(SYS_CODE, "正向单没有发货单,新增失败");
            return "success";
        }
        // The header is inserted first so that its generated code exists to stamp on each goods
        // line before the lines are saved in one batch.
        DaOrderTotal daOrderTotal = createDaOrderTotal(domain);
        saveOrderTotalModel(daOrderTotal);
        for (DaOrderTotalGoodsDomain goodsDomain : domain.getOrderTotalGoodsDomainList()) {
            goodsDomain.setOrderTotalCode(daOrderTotal.getOrderTotalCode());
        }
        daOrderTotalGoodsService.saveOrderTotalGoodsBatch(domain.getOrderTotalGoodsDomainList());
        return "success";
    }

    @Override
    public String saveOrderTotalWithRefund(OcRefundDomain ocRefundDomain) throws ApiException {
        if (ocRefundDomain == null) {
            this.logger.error(SYS_CODE + "saveOrderTotalWithContract param is null");
            return null;
        }
        this.logger.info(SYS_CODE + "ocRefundDomain code is " + ocRefundDomain.getRefundCode());
        Map<String, Object> map = new HashMap();
        map.put("insuranceOpcode2", ocRefundDomain.getRefundCode());
        map.put("orderTotalType", "2");
        map.put("tenantCode", ocRefundDomain.getTenantCode());
        int orderNum = countOrderTotal(map);
        if (0 != orderNum) {
            this.logger.info(SYS_CODE, ocRefundDomain.getRefundCode() + "-----该退单已存在");
            return "success";
        }
        DaOrderTotalDomain domain = makeDomainWithRefund(ocRefundDomain);
        saveOrderTotalGoodsByBillBCode(domain);
        if (ListUtil.isEmpty(domain.getOrderTotalGoodsDomainList())) {
            logger.error(SYS_CODE, "逆向单没有发货单,新增失败");
            return "success";
        }
        // Follows the same order as the contract path: insert the header, stamp its code on each
        // line, then batch-insert the lines.
        DaOrderTotal daOrderTotal = createDaOrderTotal(domain);
        saveOrderTotalModel(daOrderTotal);
        for (DaOrderTotalGoodsDomain goodsDomain : domain.getOrderTotalGoodsDomainList()) {
            goodsDomain.setOrderTotalCode(daOrderTotal.getOrderTotalCode());
        }
        daOrderTotalGoodsService.saveOrderTotalGoodsBatch(domain.getOrderTotalGoodsDomainList());
        return "success";
    }

    /**
     * 根据关联单号查询发货商品，生成费用单商品并汇总到费用单
     * @param orderTotalDomain
     * @throws ApiException
     */
    public void saveOrderTotalGoodsByBillBCode(DaOrderTotalDomain orderTotalDomain) throws ApiException {
        // Queries send-goods lines through an internal API, passing the tenant and insuranceOpcode
        // as the contract bill code in a JSON string under the key map. An empty result leaves the
        // domain unchanged, so its goods list stays empty and both callers skip the insert.
        String apiCode = "sg.sendgoods.querySendgoodsGoodsPage";
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",orderTotalDomain.getTenantCode());
        map.put("contractBillcode",orderTotalDomain.getInsuranceOpcode());
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        List<SgSendgoodsGoodsDomain>  sgSendgoodsDomain = getQueryResutl(apiCode, invokeMap, SgSendgoodsGoodsDomain.class).getList();
        if (ListUtil.isEmpty(sgSendgoodsDomain)) {
            logger.error(SYS_CODE,"saveOrderTotalGoodsByBillBCode sgSendgoodsDomainList is null");
            return;
        }
        // Each line inherits the header's type, order type and three reference codes. The header's
        // orderTotalNum4 becomes the sum of the lines' orderTotalNum4, which is their
        // pricesetNprice: two lines of 10.00 and 5.50 give 15.50, and the 0.00 start keeps two
        // decimal places.
        BigDecimal srp = new BigDecimal("0.00");
        List<DaOrderTotalGoodsDomain> totalGoods = new ArrayList<>();
        for (SgSendgoodsGoodsDomain sendgoodsDomain : sgSendgoodsDomain) {
            DaOrderTotalGoodsDomain totalGoodsDomain = makeGoodsDomainWithsendtGoods(sendgoodsDomain,orderTotalDomain);
            totalGoodsDomain.setInsuranceOpcode2(orderTotalDomain.getInsuranceOpcode2());
            totalGoodsDomain.setOrderTotalType(orderTotalDomain.getOrderTotalType());
            totalGoodsDomain.setOrderTotalOrdertype(orderTotalDomain.getOrderTotalOrdertype());
            totalGoodsDomain.setInsuranceOpcode(orderTotalDomain.getInsuranceOpcode());
            totalGoodsDomain.setInsuranceOpcode1(orderTotalDomain.getInsuranceOpcode1());
            totalGoods.add(totalGoodsDomain);
            srp = srp.add(totalGoodsDomain.getOrderTotalNum4());
        }
        orderTotalDomain.setOrderTotalNum4(srp);
        orderTotalDomain.setOrderTotalGoodsDomainList(totalGoods);
    }
    private void saveOrderTotalGoodsByRefund(DaOrderTotalDomain orderTotalDomain) throws ApiException {
        String apiCode = "oc.refund.queryRefundGoodsPage";
        Map<String, Object> map = new HashMap<>();
        map.put("refundCode",orderTotalDomain.getInsuranceOpcode2());
        map.put("tenantCode",orderTotalDomain.getTenantCode());
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OcRefundGoodsDomain> ocRefundGoodsQueryResult = getQueryResutl(apiCode, invokeMap, OcRefundGoodsDomain.class);
        if (ocRefundGoodsQueryResult.getList() == null) {
            return;
        }
        BigDecimal srp = new BigDecimal("0.00");
        List<DaOrderTotalGoodsDomain> totalGoods = new ArrayList<>();
        for (OcRefundGoodsDomain ocRefundGoods : ocRefundGoodsQueryResult.getList()) {
            DaOrderTotalGoodsDomain totalGoodsDomain = makeGoodsDomainWithRefundGoods(ocRefundGoods);
            totalGoodsDomain.setInsuranceOpcode2(orderTotalDomain.getInsuranceOpcode2());
            totalGoodsDomain.setOrderTotalType(orderTotalDomain.getOrderTotalType());
            totalGoodsDomain.setOrderTotalOrdertype(orderTotalDomain.getOrderTotalOrdertype());
            totalGoodsDomain.setInsuranceOpcode(orderTotalDomain.getInsuranceOpcode());
            totalGoodsDomain.setInsuranceOpcode1(orderTotalDomain.getInsuranceOpcode1());
            totalGoods.add(totalGoodsDomain);
            srp = srp.add(totalGoodsDomain.getOrderTotalNum4());
        }
        orderTotalDomain.setOrderTotalNum4(srp);
        orderTotalDomain.setOrderTotalGoodsDomainList(totalGoods);
    }

    @Override
    public void updateOrderTotalOpCodeByCode(String tenantCode, String orderTotalCode, String insuranceOpcode) throws ApiException {
        if (null == orderTotalCode) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orderTotalCode", orderTotalCode);
        param.put("tenantCode", tenantCode);
        param.put("insuranceOpcode3", insuranceOpcode);
        param.put("dataState", 1);
        int rows = 0;
        try {
            rows = daOrderTotalMapper.updatePcodeByCode(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalOpCodeByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalOpCodeByCode.null");
        }
    }

    @Override
    public String updateOcStateByOpCode(String tenantCode, Date orderTotalDate1, String insuranceOpcode, Integer dataOcstate, Integer oldDataOcstate) throws ApiException {
        this.logger.info(SYS_CODE + ",orderTotalDate1=" + orderTotalDate1 + ",insuranceOpcode=" + insuranceOpcode + ",dataOcstate" + dataOcstate);
        if ((null == dataOcstate) || (null == insuranceOpcode)) {
            return "error";
        }
        Map<String, Object> param = new HashMap();


        param.put("insuranceOpcode", insuranceOpcode);
        param.put("orderTotalType", "1");
        param.put("dataOcstate", dataOcstate);
        param.put("tenantCode", tenantCode);
        int order = 0;
        try {
            order = this.daOrderTotalMapper.updateOcStateByCode(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcStateByOpCode.ex", e);
        }
        if (order <= 0) {
            this.logger.error(SYS_CODE + ".updateOcStateByOpCode", "正向单不存在");
        }
        return "success";
    }

    /**
     * Reverse-row variant with the same rules, using type "2" and adding orderTotalDate1 to the
     * mapper parameters.
     */
    public String updateReOcStateByOpCode(String tenantCode, Date orderTotalDate1, String insuranceOpcode, Integer dataOcstate, Integer oldDataOcstate) throws ApiException {
        this.logger.info(SYS_CODE + ",orderTotalDate1=" + orderTotalDate1 + ",insuranceOpcode=" + insuranceOpcode + ",dataOcstate=" + dataOcstate);
        if ((null == dataOcstate) || (insuranceOpcode == null)) {
            return "error";
        }
        Map<String, Object> param = new HashMap();
        param.put("orderTotalDate1", orderTotalDate1);
        param.put("orderTotalType", "2");
        param.put("insuranceOpcode", insuranceOpcode);
        param.put("dataOcstate", dataOcstate);
        param.put("tenantCode", tenantCode);
        int order = 0;
        try {
            order = this.daOrderTotalMapper.updateOcStateByCode(param);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateReOcStateByOpCode.ex", e);
        }
        if (order <= 0) {
            this.logger.error(SYS_CODE + ".updateReOcStateByOpCode", "逆向单不存在");
        }
        return "success";
    }

    @Override
    public String updateOrderTotalDataOcstate(Map<String, Object> map) throws ApiException {
        int oders = 0;
        try {
            oders = daOrderTotalMapper.updateOrderTotalDataOcstate(map);
            return "success";
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalDataOcstate.ex", e);
        }
    }

    @Override
    public String updateOrderTotalDataBynbbillcode(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalDataBynbbillcode.map", JsonUtil.buildNonNullBinder().toJson(map));
        }
        int oders = 0;
        try {
            oders = daOrderTotalMapper.updateOrderTotalDataBynbbillcode(map);
            return "success";
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderTotalDataBynbbillcode.ex", e);
        }
    }

    /**
     * Maps contract fields onto a new forward domain. insuranceOpcode holds the contract bill
     * code, insuranceOpcode1 the contract nb bill code, dataOcstate the contract's dataState, and
     * the two dates its creation and modify times.
     */
    public DaOrderTotalDomain makeDomainWithContract(OcContractDomain reDomain) {
        DaOrderTotalDomain totalDomain = new DaOrderTotalDomain();

        totalDomain.setMemberMcode(reDomain.getMemberMcode());
        totalDomain.setMemberMname(reDomain.getMemberMname());
        totalDomain.setMemberCode(reDomain.getMemberCode());
        totalDomain.setMemberName(reDomain.getMemberName());
        totalDomain.setMemberBcode(reDomain.getMemberBcode());
        totalDomain.setMemberBname(reDomain.getMemberBname());
        totalDomain.setInsuranceOpcode(reDomain.getContractBillcode());
        totalDomain.setInsuranceOpcode1(reDomain.getContractNbbillcode());
        totalDomain.setOrderTotalDate(reDomain.getGmtCreate());
        totalDomain.setChannelCode(reDomain.getChannelCode());
        totalDomain.setChannelName(reDomain.getChannelName());
        totalDomain.setTenantCode(reDomain.getTenantCode());
        totalDomain.setDataOcstate(reDomain.getDataState());
        totalDomain.setOrderTotalType("1");
        totalDomain.setOrderTotalDate1(reDomain.getGmtModified());
        totalDomain.setOrderTotalNum(reDomain.getDataBnum());
        totalDomain.setOrderTotalNum1(reDomain.getDataBmoney());
        // orderTotalNum2 is dataBmoney divided by 1.13 to two places with rounding mode 4 (half
        // up), and orderTotalNum3 is the remainder. For example, 100.00 gives 88.50 and 11.50.
        // dataBmoney must not be null here.
        totalDomain.setOrderTotalNum2(reDomain.getDataBmoney().divide(new BigDecimal("1.13"), 2, 4));
        totalDomain.setOrderTotalNum3(totalDomain.getOrderTotalNum1().subtract(totalDomain.getOrderTotalNum2()));
        return totalDomain;
    }

    /**
     * Builds a goods line from a contract goods record by property copy. It then sets the name
     * (goods name, falling back to the sku show number), the quantity, the amount with the same
     * 1.13 split, and pricesetNprice as orderTotalNum4, and clears orderTotalNum5. A failed copy
     * is only logged, so these explicit fields are still set.
     */
    public DaOrderTotalGoodsDomain makeGoodsDomainWithContractGoods(OcContractGoodsDomain goodsDomain) {
        DaOrderTotalGoodsDomain domain = new DaOrderTotalGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(domain, goodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsDomainWithContractGoods", e);
        }
        domain.setSkuName(goodsDomain.getGoodsName());
        if (null == domain.getSkuName()) {
            domain.setSkuName(goodsDomain.getSkuShowno());
        }
        domain.setOrderTotalNum(goodsDomain.getGoodsNum());
        domain.setOrderTotalNum1(goodsDomain.getContractGoodsMoney());
        domain.setOrderTotalNum2(goodsDomain.getContractGoodsMoney().divide(new BigDecimal("1.13"), 2, 4));
        domain.setOrderTotalNum3(domain.getOrderTotalNum1().subtract(domain.getOrderTotalNum2()));
        domain.setOrderTotalNum4(goodsDomain.getPricesetNprice());
        domain.setOrderTotalNum5(null);
        return domain;
    }

    /**
     * Turns one send-goods line into a goods line. After the property copy, skuCode comes from
     * skuNo, goodsClass from the goods name, and skuName falls back to the sku show number.
     */
    public DaOrderTotalGoodsDomain makeGoodsDomainWithsendtGoods(SgSendgoodsGoodsDomain goodsDomain, DaOrderTotalDomain orderTotalDomain) {
        DaOrderTotalGoodsDomain domain = new DaOrderTotalGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(domain, goodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsDomainWithsendtGoods", e);
        }
        domain.setSkuCode(goodsDomain.getSkuNo());
        domain.setSkuName(goodsDomain.getSkuName());
        domain.setGoodsClass(goodsDomain.getGoodsName());
        if (null == domain.getSkuName()) {
            domain.setSkuName(goodsDomain.getSkuShowno());
        }
        //rs资源中心查找
        Map<String, Object> map1 = new HashMap<>();
        map1.put("skuNo", goodsDomain.getSkuNo());
        map1.put("memberCode", orderTotalDomain.getMemberCode());
        map1.put("channelCode", orderTotalDomain.getChannelCode());
        map1.put("tenantCode", goodsDomain.getTenantCode());
        map1.put("memberCcode", goodsDomain.getMemberCcode());
        // The sku lookup uses the line's skuNo, tenant and memberCcode plus the header's member
        // and channel codes. When nothing comes back, goodsType and goodsPro keep whatever the
        // property copy set.
        RsSku rsSku = (RsSku) getForObject("rs.sku.getSkuBySkuNo", RsSku.class, map1);
        //如果查询到的不为空
        if (null != rsSku) {
            domain.setGoodsType(rsSku.getGoodsType());
            domain.setGoodsPro(rsSku.getGoodsPro());
        }
        // The quantity goes to both orderTotalNum and goodsNum; orderTotalNum1 is the contract
        // goods money and orderTotalNum5 the contract goods price. For example, money of 56.50
        // gives orderTotalNum2 of 50.00 and orderTotalNum3 of 6.50.
        domain.setOrderTotalNum(goodsDomain.getSendgoodsGoodsCamount());
        domain.setOrderTotalNum1(goodsDomain.getContractGoodsMoney());
        domain.setGoodsNum(goodsDomain.getSendgoodsGoodsCamount());
        domain.setOrderTotalNum5(goodsDomain.getContractGoodsPrice());
        domain.setOrderTotalNum2(goodsDomain.getContractGoodsMoney().divide(new BigDecimal("1.13"), 2, 4));
        domain.setOrderTotalNum3(domain.getOrderTotalNum1().subtract(domain.getOrderTotalNum2()));
        domain.setOrderTotalNum4(goodsDomain.getPricesetNprice());
        return domain;
    }

    /**
     * Refund counterpart of makeDomainWithContract: type "2", the refund code in insuranceOpcode2
     * and the refund type as order type. A missing creation time falls back to the current local
     * time instead of staying null.
     */
    public DaOrderTotalDomain makeDomainWithRefund(OcRefundDomain reDomain) {
        DaOrderTotalDomain totalDomain = new DaOrderTotalDomain();
        totalDomain.setMemberMcode(reDomain.getMemberMcode());
        totalDomain.setMemberMname(reDomain.getMemberMname());
        totalDomain.setMemberCode(reDomain.getMemberCode());
        totalDomain.setMemberName(reDomain.getMemberName());
        totalDomain.setMemberBcode(reDomain.getMemberBcode());
        totalDomain.setMemberBname(reDomain.getMemberBname());
        totalDomain.setInsuranceOpcode(reDomain.getContractBillcode());
        totalDomain.setInsuranceOpcode1(reDomain.getContractNbbillcode());
        totalDomain.setInsuranceOpcode2(reDomain.getRefundCode());
        if (reDomain.getGmtCreate() == null) {
            totalDomain.setOrderTotalDate(new Date());
        } else {
            totalDomain.setOrderTotalDate(reDomain.getGmtCreate());
        }

        totalDomain.setChannelCode(reDomain.getChannelCode());
        totalDomain.setChannelName(reDomain.getChannelName());
        totalDomain.setTenantCode(reDomain.getTenantCode());
        totalDomain.setDataOcstate(reDomain.getDataState());
        totalDomain.setOrderTotalType("2");
        totalDomain.setOrderTotalOrdertype(reDomain.getRefundType());
        totalDomain.setOrderTotalNum(reDomain.getGoodsNum());
        totalDomain.setOrderTotalNum1(reDomain.getRefundMoney());
        // Applies the same split to refundMoney: 339.00 gives 300.00 and 39.00.
        totalDomain.setOrderTotalNum2(reDomain.getRefundMoney().divide(new BigDecimal("1.13"), 2, 4));
        totalDomain.setOrderTotalNum3(reDomain.getRefundMoney().subtract(totalDomain.getOrderTotalNum2()));
        return totalDomain;
    }

    /**
     * Builds a refund goods line whose amount is refundGoodsPrice with the same 1.13 split.
     * orderTotalNum4 is pricesetNprice and orderTotalNum5 is cleared; a failed copy is only
     * logged.
     */
    public DaOrderTotalGoodsDomain makeGoodsDomainWithRefundGoods(OcRefundGoodsDomain goods) {
        DaOrderTotalGoodsDomain domain = new DaOrderTotalGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(domain, goods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsDomainWithRefundGoods", e);
        }
        domain.setSkuName(goods.getGoodsName());
        if (null == domain.getSkuName()) {
            domain.setSkuName(goods.getSkuShowno());
        }
        domain.setOrderTotalNum(goods.getGoodsNum());
        domain.setOrderTotalNum1(goods.getRefundGoodsPrice());
        domain.setOrderTotalNum2(goods.getRefundGoodsPrice().divide(new BigDecimal("1.13"), 2, 4));
        domain.setOrderTotalNum3(domain.getOrderTotalNum1().subtract(domain.getOrderTotalNum2()));
        domain.setOrderTotalNum4(goods.getPricesetNprice());
        domain.setOrderTotalNum5(null);
        return domain;
    }

    /**
     * Loads a header's stored goods lines by tenant and code with order set, converts each to a
     * ReDomain and replaces the header's goods list. A line whose copy fails is added as null.
     */
    public void makeOrderTotalGoods(DaOrderTotalReDomain reDomain) {
        if (null == reDomain) {
            this.logger.info(SYS_CODE + "makerOrderTotalGoods getOrderTotalGoods param is null");
            return;
        }
        List<DaOrderTotalGoodsDomain> reDomainList = new ArrayList();
        Map<String, Object> param = new HashMap();
        param.put("tenantCode", reDomain.getTenantCode());
        param.put("orderTotalCode", reDomain.getOrderTotalCode());
        param.put("order", true);
        List<DaOrderTotalGoods> daOrderTotalGoodsList = daOrderTotalGoodsService.queryOrderTotalGoodsPage(param).getList();
        for (DaOrderTotalGoods goods : daOrderTotalGoodsList) {
            reDomainList.add(makeDaOrderTotalGoodsReDomain(goods));
        }
        reDomain.setOrderTotalGoodsDomainList(reDomainList);
    }

    /**
     * A null input or a failed copy gives null.
     */
    private DaOrderTotalGoodsReDomain makeDaOrderTotalGoodsReDomain(DaOrderTotalGoods daOrderTotalGoods) {
        if (null == daOrderTotalGoods) {
            return null;
        }
        DaOrderTotalGoodsReDomain daOrderTotalGoodsReDomain = new DaOrderTotalGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(daOrderTotalGoodsReDomain, daOrderTotalGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaOrderTotalGoodsReDomain", e);
            return null;
        }
        return daOrderTotalGoodsReDomain;
    }


    @Override
    public void repairOrderTotalData(String tenantCode, Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>();
        if (MapUtil.isNotEmpty(map)) {
            param.putAll(map);
        }
        // 为缺少物流信息的费用单，根据发货单补全物流名、物流编码和包裹号
        param.put("tenantCode", tenantCode);
        param.put("fuzzy", true);
        param.put("order", true);
        param.put("dataOcstateStr","3,4,5");

        List<DaOrderTotal> daOrderTotals = queryOrderTotalModelPage(param);
        if (ListUtil.isNotEmpty(daOrderTotals)){
            for (DaOrderTotal daOrderTotal : daOrderTotals) {
                // A row is skipped only when both memberMcode and memberMname are filled; if
                // either is blank, the row is repaired. These two fields end up holding the
                // logistics code and name.
                if (!StringUtils.isBlank(daOrderTotal.getMemberMcode())&&!StringUtils.isBlank(daOrderTotal.getMemberMname())) {
                    continue;
                }

                StringBuilder expressName = new StringBuilder();
                StringBuilder expressCode = new StringBuilder();
                StringBuilder packageBillno = new StringBuilder();
                Map<String, Object> sgGoodsParamMap = new HashMap<>();
                Map<String, Object> sgGoodsParam = new HashMap<>();
                sgGoodsParam.put("tenantCode", tenantCode);
                // Lines are matched using the row's channelClearSeqno as the contract bill code,
                // its skuShowno as skuNo and its memberCode as memberCcode.
                sgGoodsParam.put("contractBillcode", daOrderTotal.getChannelClearSeqno());
                sgGoodsParam.put("skuNo", daOrderTotal.getSkuShowno());
                sgGoodsParam.put("memberCcode", daOrderTotal.getMemberCode());
                logger.error(".makePackageInfo", sgGoodsParam);
                sgGoodsParamMap.put("map", JsonUtil.buildNormalBinder().toJson(sgGoodsParam));
                String sendgoodsGoodsPageStr = null;
                try {
                    // A failed call is logged and leaves the string null, so only that row is
                    // skipped and the run goes on.
                    sendgoodsGoodsPageStr = (String) getInternalRouter().inInvoke("sg.sendgoods.querySendgoodsGoodsPage", sgGoodsParamMap);
                } catch (Exception e) {
                    logger.error("错误信息2222222=====" + e);
                }
                if (!StringUtils.isBlank(sendgoodsGoodsPageStr)) {
                    // The page is parsed without an element type, so its list is serialised back
                    // to JSON and read again as SgSendgoodsGoodsReDomain objects.
                    QueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(sendgoodsGoodsPageStr, QueryResult.class);
                    List sendgoodsGoodsPageList = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sendgoodsGoodsPage.getList()), SgSendgoodsGoodsReDomain.class);
                    sendgoodsGoodsPage.setList(sendgoodsGoodsPageList);
                    // 或者多个物流名
                    if (sendgoodsGoodsPage != null && ListUtil.isNotEmpty(sendgoodsGoodsPage.getList())) {
                        for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
                            Map<String, Object> sgParamMap = new HashMap<>();
                            sgParamMap.put("tenantCode", tenantCode);
                            sgParamMap.put("sendgoodsCode",sgSendgoodsGoodsReDomain.getSendgoodsCode());
                            String sendgoodsPageStr = null;
                            try {
                                // A failed or empty lookup skips just that line.
                                sendgoodsPageStr = (String) getInternalRouter().inInvoke("sg.sendgoods.getSendgoodsByCode", sgParamMap);
                            } catch (Exception e) {
                                logger.error("错误信息333333333=====" + e);
                            }
                            if (StringUtils.isBlank(sendgoodsPageStr)) {
                                continue;
                            }
                            SgSendgoodsReDomain sendgoodsByCode = (SgSendgoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sendgoodsPageStr, SgSendgoodsReDomain.class);
                            // Each record found appends its package name, mode and bill number,
                            // each with a leading slash, so two records named A and B build /A/B.
                            if (sendgoodsByCode != null) {
                                // 或者多个物流名
                                expressName.append("/").append(sendgoodsByCode.getPackageName());
                                expressCode.append("/").append(sendgoodsByCode.getPackageMode());
                                // 或者多个包裹号
                                packageBillno.append("/").append(sendgoodsByCode.getPackageBillno());
                            }
                        }
                    }

                    // 如果物流名不为空，更新包裹号或者物流名
                    if (expressName.length() > 0 || packageBillno.length() > 0 || expressCode.length() > 0) {
                          // The three builders grow together, so if one is non-empty all of them
                          // are, and substring(1) drops the leading slash: /A/B becomes A/B. The
                          // update is keyed by tenant, channelClearSeqno, skuShowno and
                          // memberCode, and stores the name, code and package number in
                          // memberMname, memberMcode and orderBankseq.
                          Map<String, Object> mapWl = new HashMap<>();
                          mapWl.put("tenantCode",tenantCode);
                          mapWl.put("channelClearSeqno",daOrderTotal.getChannelClearSeqno());
                          mapWl.put("skuShowno",daOrderTotal.getSkuShowno());
                          mapWl.put("memberCode",daOrderTotal.getMemberCode());
                          mapWl.put("memberMname",expressName.substring(1, expressName.length()));
                          mapWl.put("memberMcode",expressCode.substring(1, expressCode.length()));
                          mapWl.put("orderBankseq", packageBillno.substring(1, packageBillno.length()));
                        logger.error("--updateOrderTotalDataWl---",JsonUtil.buildNormalBinder().toJson(mapWl));
                        // updateOrderTotalCyy throws ApiException on a mapper failure. It is not
                        // caught here, so the remaining rows are not processed.
                        updateOrderTotalCyy(mapWl);
                    }
                }
            }
        }
    }
}

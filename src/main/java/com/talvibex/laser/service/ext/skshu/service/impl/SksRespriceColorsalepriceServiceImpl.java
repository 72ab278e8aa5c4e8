/*
 * Stores, reads, updates and deletes rows through the injected mapper, turning incoming domain
 * objects into model objects and model objects into return-domain objects. Writes run validate,
 * copy into a model, fill defaults, then call the mapper, in that order. Rows are addressed either
 * by id or by the pair tenantCode plus requestid. Mapper failures on writes become ApiException,
 * while most failures on reads are logged and yield null or zero. Deletes and full updates demand
 * exactly one affected row; state updates accept any positive count.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksRespriceColorsalepriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorsalepriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorsalepriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorsaleprice;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceColorsalepriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务实现：SksRespriceColorsalepriceService
 */
public class SksRespriceColorsalepriceServiceImpl extends BaseServiceImpl implements SksRespriceColorsalepriceService {
    /**
     * Prefix for every log message and ApiException code raised here, so errors can be traced to
     * this service and method.
     */
    private static final String SYS_CODE = "SKS.SksRespriceColorsalepriceServiceImpl";

    /**
     * Set through the setter below; every method here reaches the database only through this
     * mapper.
     */
    private SksRespriceColorsalepriceMapper sksRespriceColorsalepriceMapper;

    public void setSksRespriceColorsalepriceMapper(SksRespriceColorsalepriceMapper sksRespriceColorsalepriceMapper) {
        this.sksRespriceColorsalepriceMapper = sksRespriceColorsalepriceMapper;
    }

    /**
     * Returns the database clock via the mapper, or null if that call fails, so timestamps set
     * from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.sksRespriceColorsalepriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the joined error texts; callers
     * reject any non-blank result. A null domain gives a fixed message, and a blank tenantCode
     * appends one, so only tenantCode is required here.
     */
    private String checkrespricecolorsaleprice(SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain) {
        if (null == sksRespriceColorsalepriceDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(sksRespriceColorsalepriceDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Prepares a new model for insert: dataState defaults to 0, a caller-supplied gmtCreate is
     * kept, and gmtModified is always reset to the current database time.
     */
    private void setrespricecolorsalepriceDefault(SksRespriceColorsaleprice sksRespriceColorsaleprice) {
        if (null == sksRespriceColorsaleprice) {
            return;
        }
        if (null == sksRespriceColorsaleprice.getDataState()) {
            sksRespriceColorsaleprice.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == sksRespriceColorsaleprice.getGmtCreate()) {
            sksRespriceColorsaleprice.setGmtCreate(sysDate);
        }
        sksRespriceColorsaleprice.setGmtModified(sysDate);
        // The id is always overwritten from requestid, so any id the caller put on the domain is
        // discarded. If requestid is blank, a number is fetched from the inherited getNo and
        // written to both id and requestid, keeping the two equal.
        sksRespriceColorsaleprice.setId(sksRespriceColorsaleprice.getRequestid());
        if (StringUtils.isBlank(sksRespriceColorsaleprice.getId())) {
            sksRespriceColorsaleprice.setId(this.getNo(null, "SksRespriceColorsaleprice", "SksRespriceColorsaleprice", sksRespriceColorsaleprice.getTenantCode()));
            sksRespriceColorsaleprice.setRequestid(sksRespriceColorsaleprice.getId());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getrespricecolorsalepriceMaxCode() {
        int maxCode = 0;
        try {
            return this.sksRespriceColorsalepriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrespricecolorsalepriceMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState come from the loaded row as
     * overwritten by the copied domain.
     */
    private void setrespricecolorsalepriceUpdataDefault(SksRespriceColorsaleprice sksRespriceColorsaleprice) {
        if (null == sksRespriceColorsaleprice) {
            return;
        }
        sksRespriceColorsaleprice.setGmtModified(this.getSysDate());
    }

    /**
     * Single insert; a null model is skipped without error, and any mapper exception is rethrown
     * as ApiException.
     */
    private void saverespricecolorsalepriceModel(SksRespriceColorsaleprice sksRespriceColorsaleprice) throws ApiException {
        if (null == sksRespriceColorsaleprice) {
            return;
        }
        try {
            this.sksRespriceColorsalepriceMapper.insert(sksRespriceColorsaleprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverespricecolorsalepriceModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped, otherwise all models are passed to one insertBatch call.
     */
    private void saverespricecolorsalepriceBatchModel(List<SksRespriceColorsaleprice> sksRespriceColorsalepriceList)  throws ApiException {
        if (null == sksRespriceColorsalepriceList || sksRespriceColorsalepriceList.isEmpty()) {
            return;
        }
        try {
            this.sksRespriceColorsalepriceMapper.insertBatch(sksRespriceColorsalepriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverespricecolorsalepriceBatchModel.ex", e);
        }
    }

    /**
     * Primary-key lookup that logs and returns null on failure, so callers cannot tell a missing
     * row from a query error.
     */
    private SksRespriceColorsaleprice getrespricecolorsalepriceModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return this.sksRespriceColorsalepriceMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrespricecolorsalepriceModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the tenantCode and requestid map built by the public getter; a null or empty map
     * returns null without querying.
     */
    private SksRespriceColorsaleprice getrespricecolorsalepriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.sksRespriceColorsalepriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrespricecolorsalepriceModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenantCode and requestid. A mapper exception raises the .ex code; any row count
     * other than 1, such as 0 for no match or 2 for duplicates, raises the .num code.
     */
    private void delrespricecolorsalepriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
         int rows = 0;
        try {
            rows = this.sksRespriceColorsalepriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delrespricecolorsalepriceModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delrespricecolorsalepriceModelByCode.num");
        }
    }

    /**
     * Deletes by id with the same exactly-one-row rule as the code-based delete.
     */
    private void deleterespricecolorsalepriceModel(String id) throws ApiException {
        if (null == id) {
            return;
        }
        int rows = 0;
        try {
            rows = this.sksRespriceColorsalepriceMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleterespricecolorsalepriceModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleterespricecolorsalepriceModel.num");
        }
    }

    /**
     * Writes the whole model back by primary key and fails with the .num code unless exactly one
     * row changed.
     */
    private void updaterespricecolorsalepriceModel(SksRespriceColorsaleprice sksRespriceColorsaleprice) throws ApiException {
        if (null == sksRespriceColorsaleprice) {
            return;
        }
        int rows = 0;
        try {
            rows = this.sksRespriceColorsalepriceMapper.updateByPrimaryKey(sksRespriceColorsaleprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updaterespricecolorsalepriceModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updaterespricecolorsalepriceModel.num");
        }
    }

    /**
     * Changes dataState, optionally only when the row is still in oldDataState; a null id or null
     * dataState returns without doing anything.
     */
    private void updateStaterespricecolorsalepriceModel(String id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so a key it shares with the base keys wins; a paramMap holding
        // "dataState" replaces the value passed in.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
         int rows = 0;
        try {
            rows  = this.sksRespriceColorsalepriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterespricecolorsalepriceModel.ex", e);
        }
        // Unlike the full update, several matching rows are accepted here; only zero rows is an
        // error.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterespricecolorsalepriceModel.null");
        }
    }

    /**
     * Same as the id-based state change but matched on tenantCode and requestid; a blank requestid
     * or null dataState returns silently.
     */
    private void updateStaterespricecolorsalepriceModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(requestid)|| null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.sksRespriceColorsalepriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterespricecolorsalepriceModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterespricecolorsalepriceModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given,
     * so the update path keeps stored fields the domain does not override. Returns null when the
     * domain is null or the copy throws.
     */
    private SksRespriceColorsaleprice makerespricecolorsaleprice(SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain, SksRespriceColorsaleprice sksRespriceColorsaleprice) {
        if (null == sksRespriceColorsalepriceDomain) {
            return null;
        }
        if (null == sksRespriceColorsaleprice) {
            sksRespriceColorsaleprice = new SksRespriceColorsaleprice();
        }
        try {
            BeanUtils.copyAllPropertys(sksRespriceColorsaleprice, sksRespriceColorsalepriceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makerespricecolorsaleprice", e);
            return null;
        }
        return sksRespriceColorsaleprice;
    }
    /**
     * Builds a return domain from a model by property copy; null in, or a copy failure, gives
     * null.
     */
    private SksRespriceColorsalepriceReDomain makeSksRespriceColorsalepriceReDomain(SksRespriceColorsaleprice sksRespriceColorsaleprice){
    	if(null == sksRespriceColorsaleprice){
            return null;
        }
        SksRespriceColorsalepriceReDomain sksRespriceColorsalepriceReDomain = new SksRespriceColorsalepriceReDomain();
        try {
            BeanUtils.copyAllPropertys(sksRespriceColorsalepriceReDomain, sksRespriceColorsaleprice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksRespriceColorsalepriceReDomain", e);
            return null;
        }
        return sksRespriceColorsalepriceReDomain;
    }
    /**
     * The same map is later passed to count, so paging and filter keys must suit both queries; a
     * failure yields a null list.
     */
    private List<SksRespriceColorsaleprice> queryrespricecolorsalepriceModelPage(Map<String, Object> map) {
        try {
            return sksRespriceColorsalepriceMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryrespricecolorsalepriceModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, so a failed count reads as an empty result.
     */
    private int countrespricecolorsaleprice(Map<String, Object> map) {
    	int count = 0;
        try {
            count = sksRespriceColorsalepriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countrespricecolorsaleprice", e);
        }
        return count;
    }
    /**
     * Shared by single and batch save: validation runs first, and an ApiException carrying the
     * error text stops the save before any model is built.
     */
    private SksRespriceColorsaleprice createSksRespriceColorsaleprice(SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain) {
        String errMsg = this.checkrespricecolorsaleprice(sksRespriceColorsalepriceDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saverespricecolorsaleprice.checkrespricecolorsaleprice", errMsg);
        }
        SksRespriceColorsaleprice sksRespriceColorsaleprice = this.makerespricecolorsaleprice(sksRespriceColorsalepriceDomain, null);
        this.setrespricecolorsalepriceDefault(sksRespriceColorsaleprice);
        return sksRespriceColorsaleprice;
    }
    @Override
    public String saverespricecolorsaleprice(SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain) throws ApiException {
    	SksRespriceColorsaleprice sksRespriceColorsaleprice = createSksRespriceColorsaleprice(sksRespriceColorsalepriceDomain);
        this.saverespricecolorsalepriceModel(sksRespriceColorsaleprice);
        // Returns requestid, not id. When requestid was blank the generated id is also stored as
        // requestid, so callers can find the new row by this value.
        return sksRespriceColorsaleprice.getRequestid();
    }

    /**
     * A null or empty list returns null. Each element is validated and defaulted in turn, so one
     * invalid element throws before the batch insert and nothing is stored.
     */
    @Override
    public String saverespricecolorsalepriceBatch(List<SksRespriceColorsalepriceDomain> sksRespriceColorsalepriceDomainList) throws ApiException {
        if(null == sksRespriceColorsalepriceDomainList || sksRespriceColorsalepriceDomainList.isEmpty()){
            return null;
        }
        List<SksRespriceColorsaleprice> sksRespriceColorsalepriceList = new ArrayList<>();
        String requestid = "";
        for(SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain:sksRespriceColorsalepriceDomainList){
        	SksRespriceColorsaleprice sksRespriceColorsaleprice = createSksRespriceColorsaleprice(sksRespriceColorsalepriceDomain);
        	// Overwritten on each pass, so the value returned is the requestid of the last element
        	// only; with two elements it is the second one's.
        	requestid = sksRespriceColorsaleprice.getRequestid();
        	sksRespriceColorsalepriceList.add(sksRespriceColorsaleprice);
        }
        this.saverespricecolorsalepriceBatchModel(sksRespriceColorsalepriceList);
        return requestid;
    }

    /**
     * A null id returns here; a null dataState is then ignored silently by the inner method.
     */
    @Override
    public void updaterespricecolorsalepriceState(String id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id) {
            return;
        }
        this.updateStaterespricecolorsalepriceModel(id, dataState, oldDataState, paramMap);
    }

    /**
     * Requires a non-blank tenantCode as well as requestid, which the inner method alone does not
     * check.
     */
    @Override
    public void updaterespricecolorsalepriceStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStaterespricecolorsalepriceModelByCode(tenantCode, requestid, dataState, oldDataState, paramMap);
    }

    /**
     * Validation only checks tenantCode; the row is then loaded by the domain's id and the domain
     * is copied over it.
     */
    @Override
    public void updaterespricecolorsaleprice(SksRespriceColorsalepriceDomain sksRespriceColorsalepriceDomain) throws ApiException {
        String errMsg = this.checkrespricecolorsaleprice(sksRespriceColorsalepriceDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updaterespricecolorsaleprice.checkrespricecolorsaleprice", errMsg);
        }
        // A null id makes the loader return null, which surfaces here as the "data empty"
        // ApiException.
        SksRespriceColorsaleprice sksRespriceColorsaleprice = this.getrespricecolorsalepriceModelById(sksRespriceColorsalepriceDomain.getId());
        if (null == sksRespriceColorsaleprice) {
            throw new ApiException(SYS_CODE + ".updaterespricecolorsaleprice.null", "数据为空");
        }
        SksRespriceColorsaleprice reSksRespriceColorsaleprice = this.makerespricecolorsaleprice(sksRespriceColorsalepriceDomain, sksRespriceColorsaleprice);
        this.setrespricecolorsalepriceUpdataDefault(reSksRespriceColorsaleprice);
        this.updaterespricecolorsalepriceModel(reSksRespriceColorsaleprice);
    }

    /**
     * Returns the model itself rather than a return domain; null id, no row and query failure all
     * give null.
     */
    @Override
    public SksRespriceColorsaleprice getrespricecolorsaleprice(String id) {
        if (null == id) {
            return null;
        }
        return this.getrespricecolorsalepriceModelById(id);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be removed or ApiException is thrown.
     */
    @Override
    public void deleterespricecolorsaleprice(String id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deleterespricecolorsalepriceModel(id);
    }

    /**
     * Runs the list query and the count with the same map. Only the record count is set on
     * PageTools, and the list may be null if the query failed.
     */
    @Override
    public QueryResult<SksRespriceColorsaleprice> queryrespricecolorsalepricePage(Map<String, Object> map) {
        List<SksRespriceColorsaleprice> list = queryrespricecolorsalepriceModelPage(map);
        QueryResult<SksRespriceColorsaleprice> result = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countrespricecolorsaleprice(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both tenantCode and requestid must be non-blank, otherwise null is returned without
     * querying.
     */
    @Override
    public SksRespriceColorsaleprice getrespricecolorsalepriceByCode(String tenantCode,String requestid)
            throws ApiException {
        if (StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return this.getrespricecolorsalepriceModelByCode(map);
    }

    /**
     * Blank tenantCode or requestid returns without deleting; otherwise exactly one matching row
     * must be removed.
     */
    @Override
    public void deleterespricecolorsalepriceByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        this.delrespricecolorsalepriceModelByCode(map);
    }

}

/*
 * Creates, changes, reads and deletes SpChannelsendlistbak records through the injected
 * SpChannelsendlistbakMapper. Save and update paths validate the incoming domain object, copy its
 * properties onto a model with BeanUtils, fill defaults such as data state, timestamps and code,
 * and then call a private wrapper around one mapper call. Write wrappers turn mapper failures into
 * ApiException and also reject unexpected affected-row counts. Read wrappers log failures and
 * return null or zero instead. The mapper must be set through its setter before any call that
 * reaches the database.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpChannelsendlistbakMapper;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendlistbakDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendlistbakReDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlistbak;
import com.talvibex.laser.service.salesplan.service.SpChannelsendlistbakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpChannelsendlistbakServiceImpl extends BaseServiceImpl implements SpChannelsendlistbakService {

    /**
     * Prefix for log entries and ApiException codes, so each error names this class and the step,
     * for example "sp.SpChannelsendlistbakServiceImpl.deleteChannelsendlistbakModel.num".
     */
    private static final String SYS_CODE = "sp.SpChannelsendlistbakServiceImpl";
        
    /**
     * Injected through the setter below and null until then.
     */
    private SpChannelsendlistbakMapper spChannelsendlistbakMapper;

    public void setSpChannelsendlistbakMapper(SpChannelsendlistbakMapper spChannelsendlistbakMapper) {
        this.spChannelsendlistbakMapper = spChannelsendlistbakMapper;
    }
    
    /**
     * Takes the current time from the database rather than the JVM clock, so stored timestamps
     * follow the database clock; on failure it logs and returns null, and callers then write that
     * null into the timestamp fields.
     */
    private Date getSysDate() {
        try{
            return this.spChannelsendlistbakMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
	/**
	 * Returns an empty string when the domain object passes, otherwise messages each ending in a
	 * semicolon; callers treat any non-blank result as a rejection, and a null argument yields a
	 * fixed message, so callers never reach its getters.
	 */
	private String checkChannelsendlistbak( SpChannelsendlistbakDomain spChannelsendlistbakDomain) {
        if (null == spChannelsendlistbakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(spChannelsendlistbakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 only when absent, and a caller-supplied gmtCreate is
     * kept. gmtModified is always overwritten with the same database time, so a new record
     * normally has equal create and modify times.
     */
    private void setChannelsendlistbakDefault( SpChannelsendlistbak spChannelsendlistbak) {
        if (null == spChannelsendlistbak) {
            return;
        }
        if (null == spChannelsendlistbak.getDataState()) {
            spChannelsendlistbak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == spChannelsendlistbak.getGmtCreate()) {
            spChannelsendlistbak.setGmtCreate(sysDate);
        }
        spChannelsendlistbak.setGmtModified(sysDate);
        // A code is generated only when the caller left it blank, using the inherited getNo scoped
        // by the record's tenant code; a supplied code is kept as is.
        if (StringUtils.isBlank(spChannelsendlistbak.getChannelsendlistCode())) {
            spChannelsendlistbak.setChannelsendlistCode(getNo(null, "SpChannelsendlistbak", "spChannelsendlistbak", spChannelsendlistbak.getTenantCode()));
        }
    }

    private int getChannelsendlistbakMaxCode() {
        int code = 0;
        try {
            code = spChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakMaxCode", e);
        }
        return code;
    }

    /**
     * An update refreshes only gmtModified; gmtCreate and other fields keep whatever the merged
     * model already holds.
     */
    private void setChannelsendlistbakUpdataDefault( SpChannelsendlistbak spChannelsendlistbak) {
        if (null == spChannelsendlistbak) {
            return;
        }
        spChannelsendlistbak.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op; any mapper failure is rethrown with the ".ex" code and the
     * original cause attached.
     */
    private void saveChannelsendlistbakModel( SpChannelsendlistbak spChannelsendlistbak) throws ApiException {
        if (null == spChannelsendlistbak) {
            return;
        }
        try{
            spChannelsendlistbakMapper.insert(spChannelsendlistbak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbakModel.ex", e);
        }
    }

    /**
     * The whole list goes to one insertBatch call, and a null or empty list skips the database
     * entirely.
     */
    private void saveChannelsendlistbakBatchModel(List<SpChannelsendlistbak> spChannelsendlistbakList) throws ApiException {
        if (null == spChannelsendlistbakList || spChannelsendlistbakList.isEmpty()) {
            return;
        }
        try{
            spChannelsendlistbakMapper.insertBatch(spChannelsendlistbakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbakBatchModel.ex", e);
        }

    }

    /**
     * Logs and returns null on a mapper failure, so callers cannot tell a failed read from a
     * missing row.
     */
    private SpChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        SpChannelsendlistbak spChannelsendlistbak = null;
        try {
            spChannelsendlistbak = spChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelById", e);
            return null;
        }
        return spChannelsendlistbak;
    }
    
    /**
     * An empty or null parameter map returns null without querying; a failed read is logged and
     * also gives null.
     */
    private SpChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        SpChannelsendlistbak spChannelsendlistbak = null;
        try {
            spChannelsendlistbak = spChannelsendlistbakMapper.getByCode(params);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
            return null;
        }
        return spChannelsendlistbak;
    }
    
    /**
     * ApiException is thrown here without a throws clause, so it is unchecked. Exactly one deleted
     * row is required: no match (0) or several matches (2 or more) both throw the ".num" code.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = spChannelsendlistbakMapper.delByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendlistbakModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delChannelsendlistbakModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code: zero or multiple affected rows throw
     * ".num".
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int rows = 0;
        try {
            rows = spChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row.
     */
    private void updateChannelsendlistbakModel(SpChannelsendlistbak spChannelsendlistbak) throws ApiException {
        if (null == spChannelsendlistbak) {
            return;
        }
        int rows = 0;
        try {
            rows = spChannelsendlistbakMapper.updateByPrimaryKey(spChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.num");
        }
    }

    /**
     * paramMap is merged after the three standard keys, so its entries override them; for example,
     * a paramMap holding dataState 2 replaces the dataState argument. Unlike update and delete,
     * any positive row count is accepted, and only 0 rows throws ".null".
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("channelsendlistbakId", channelsendlistbakId);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            params.putAll(paramMap);
        }

        int rows = 0;
        try {
            rows = spChannelsendlistbakMapper.updateStateByPrimaryKey(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModel.null");
        }
    }

    /**
     * Only the code and dataState are checked here, so a blank tenantCode passes through to the
     * mapper; the public wrapper rejects it first.
     */
    private void updateStateChannelsendlistbakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendlistCode", channelsendlistCode);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            params.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = spChannelsendlistbakMapper.updateStateByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModelByCode.null");
        }
    }

    /**
     * With a null target a new model is created; otherwise the passed model itself is filled and
     * returned, which lets the update path copy domain values over the loaded row. A copy failure
     * is logged and yields null.
     */
    private SpChannelsendlistbak makeChannelsendlistbak(SpChannelsendlistbakDomain spChannelsendlistbakDomain, SpChannelsendlistbak spChannelsendlistbak) {
        if (null == spChannelsendlistbakDomain) {
            return null;
        }
        if (null == spChannelsendlistbak) {
            spChannelsendlistbak = new SpChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(spChannelsendlistbak, spChannelsendlistbakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendlistbak", e);
            return null;
        }
        return spChannelsendlistbak;
    }

    private SpChannelsendlistbakReDomain makeSpChannelsendlistbakReDomain(SpChannelsendlistbak spChannelsendlistbak) {
        if (null == spChannelsendlistbak) {
            return null;
        }
        SpChannelsendlistbakReDomain reDomain = new SpChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, spChannelsendlistbak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSpChannelsendlistbakReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Passes params to the mapper unchanged; a failure is logged and yields null rather than an
     * empty list.
     */
    private List<SpChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> params){
        try {
            return spChannelsendlistbakMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendlistbakModel",e);
            return null;
        }
    }

    /**
     * A failure is logged and reported as a count of 0.
     */
    private int countChannelsendlistbak(Map<String, Object> params){
        int count = 0;
        try {
            count = spChannelsendlistbakMapper.count(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendlistbak", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save: reject with the joined check messages as detail, then copy
     * and apply insert defaults.
     */
    private SpChannelsendlistbak createSpChannelsendlistbak(SpChannelsendlistbakDomain spChannelsendlistbakDomain) {
        String checkMsg = this.checkChannelsendlistbak(spChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveChannelsendlistbak.checkChannelsendlistbak", checkMsg);
        }
        SpChannelsendlistbak spChannelsendlistbak = makeChannelsendlistbak(spChannelsendlistbakDomain, null);
        this.setChannelsendlistbakDefault(spChannelsendlistbak);
        return spChannelsendlistbak;
    }
    
	@Override
    public String saveChannelsendlistbak( SpChannelsendlistbakDomain spChannelsendlistbakDomain) throws ApiException {
        // Returns the stored code, which is either the caller's or the one generated in
        // setChannelsendlistbakDefault.
        SpChannelsendlistbak spChannelsendlistbak = this.createSpChannelsendlistbak(spChannelsendlistbakDomain);
        this.saveChannelsendlistbakModel(spChannelsendlistbak);
        return spChannelsendlistbak.getChannelsendlistCode();
    }
	
    @Override
    public String saveChannelsendlistbakBatch( List<SpChannelsendlistbakDomain> spChannelsendlistbakDomainList) throws ApiException {
        // Every item is validated and built before the single batch insert, so one invalid item
        // throws before anything is written. The returned code is the last item's; for items coded
        // A, B, C the result is C.
        if (null == spChannelsendlistbakDomainList || spChannelsendlistbakDomainList.isEmpty()) {
            return null;
        }
        List<SpChannelsendlistbak> list = new ArrayList<SpChannelsendlistbak>();
        String channelsendlistCode = "";
        for (SpChannelsendlistbakDomain spChannelsendlistbakDomain : spChannelsendlistbakDomainList) {
            SpChannelsendlistbak spChannelsendlistbak = this.createSpChannelsendlistbak(spChannelsendlistbakDomain);
            channelsendlistCode = spChannelsendlistbak.getChannelsendlistCode();
            list.add(spChannelsendlistbak);

        }
        this.saveChannelsendlistbakBatchModel(list);
        return channelsendlistCode;
    }

    @Override
    public void updateChannelsendlistbakState( Integer channelsendlistbakId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // A null id is a silent no-op; a null dataState is also dropped inside the private
        // wrapper.
        if (null == channelsendlistbakId) {
            return;
        }
        this.updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendlistbakStateByCode( String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code are required; if either is blank, the call returns without error
        // and without touching the database.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, paramMap);
    }
	
    @Override
    public void updateChannelsendlistbak( SpChannelsendlistbakDomain spChannelsendlistbakDomain) throws ApiException {
        // A null id makes the lookup return null, so it fails with the same "数据为空" error as a row
        // that does not exist.
        String checkMsg = this.checkChannelsendlistbak(spChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateChannelsendlistbak.checkChannelsendlistbak", checkMsg);
        }
        SpChannelsendlistbak oldSpChannelsendlistbak = this.getChannelsendlistbakModelById(spChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldSpChannelsendlistbak) {
            throw new ApiException(SYS_CODE+".updateChannelsendlistbak.null", "数据为空");
        }
        // Domain values are copied over the loaded row, so the primary key used by
        // updateByPrimaryKey comes from the merged model.
        SpChannelsendlistbak spChannelsendlistbak = this.makeChannelsendlistbak(spChannelsendlistbakDomain, oldSpChannelsendlistbak);
        this.setChannelsendlistbakUpdataDefault( spChannelsendlistbak);
        this.updateChannelsendlistbakModel(spChannelsendlistbak);
    }

    @Override
    public SpChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return this.getChannelsendlistbakModelById(channelsendlistbakId);
    }

    @Override
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        this.deleteChannelsendlistbakModel(channelsendlistbakId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same params; on
     * failures the result can carry a null list or a count of 0.
     */
    @Override
    public QueryResult<SpChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> params) {
        List<SpChannelsendlistbak> list = this.queryChannelsendlistbakModelPage(params);
        QueryResult<SpChannelsendlistbak> result = new QueryResult<SpChannelsendlistbak>();
        PageTools pages = new PageTools();
        pages.setRecordCount(this.countChannelsendlistbak(params));
        result.setPageTools(pages);
        result.setList(list);
        return result;
    }

    @Override
    public SpChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException{
        // A blank tenant or code returns null without querying.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelsendlistbakModelByCode(params);
    }
    
    @Override
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException{
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendlistCode", channelsendlistCode);
        this.delChannelsendlistbakModelByCode(params);
    }
}

/*
 * Validates, fills defaults for, stores, reads, updates, changes the state of, deletes and pages
 * PgGcfmpackimgs records, all through one injected mapper. Public methods take domain objects or
 * ids and codes, check their inputs, and delegate to private helpers that call the mapper. Those
 * helpers wrap mapper exceptions in ApiException, or log them and return null or 0. Deletes and
 * full updates must touch exactly one row, while state changes need at least one. Lookups by code
 * and deletes by code are keyed by tenant code together with record code.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGcfmpackimgsMapper;
import com.talvibex.laser.service.pg.domain.PgGcfmpackimgsDomain;
import com.talvibex.laser.service.pg.domain.PgGcfmpackimgsReDomain;
import com.talvibex.laser.service.pg.model.PgGcfmpackimgs;
import com.talvibex.laser.service.pg.service.PgGcfmpackimgsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgGcfmpackimgsServiceImpl extends BaseServiceImpl implements PgGcfmpackimgsService {

	/**
	 * Prefix for every log entry and ApiException code; each failure appends the method name and a
	 * suffix: ".ex" for a mapper exception, ".num" when the affected row count is not exactly one,
	 * ".null" when no row matched.
	 */
	private static final String SYS_CODE = "pg.PICK.PgGcfmpackimgsServiceImpl";

    /**
     * Must be set through the setter before any other call, because every read and write goes
     * through it.
     */
    private PgGcfmpackimgsMapper pgGcfmpackimgsMapper;

    public void setPgGcfmpackimgsMapper(PgGcfmpackimgsMapper pgGcfmpackimgsMapper) {
        this.pgGcfmpackimgsMapper = pgGcfmpackimgsMapper;
    }
    /**
     * Reads the current date from the database rather than the JVM clock; on any failure it logs
     * and returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return pgGcfmpackimgsMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid and a non-empty message otherwise; callers
     * test it with isNotBlank. A null domain returns early, so callers never dereference a null
     * domain after this check.
     */
    private String checkGcfmpackimgs(PgGcfmpackimgsDomain pgGcfmpackimgsDomain) {
        String err = "";
        if(null == pgGcfmpackimgsDomain){
            return "参数为空";
        }
		if(StringUtils.isBlank(pgGcfmpackimgsDomain.getTenantCode())){
            err += "TenantCode为空;";
        } 
        return err;
    }

    /**
     * Applied only to records being created: dataState defaults to 0, gmtCreate is filled only
     * when absent, gmtModified is always overwritten, and a blank code is replaced by one from
     * getNo for the record's tenant.
     */
    private void setGcfmpackimgsDefault(PgGcfmpackimgs pgGcfmpackimgs) {
        if (null == pgGcfmpackimgs) {
            return;
        }
        if(null == pgGcfmpackimgs.getDataState()){
            pgGcfmpackimgs.setDataState(0);
        }
        // One date is fetched and reused, so a new record gets identical create and modify times.
        Date sysDate = getSysDate();
        if(null == pgGcfmpackimgs.getGmtCreate()){
            pgGcfmpackimgs.setGmtCreate(sysDate);
        }
        pgGcfmpackimgs.setGmtModified(sysDate);
		if(StringUtils.isBlank(pgGcfmpackimgs.getGcfmpackimgsCode())){
            pgGcfmpackimgs.setGcfmpackimgsCode(getNo(null, "PgGcfmpackimgs", "pgGcfmpackimgs", pgGcfmpackimgs.getTenantCode()));
        }
    }

    /**
     * Logs any mapper error and falls back to 0.
     */
    private int getGcfmpackimgsMaxCode() {
        try{
            return pgGcfmpackimgsMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getGcfmpackimgsMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is stamped; gmtCreate, dataState and code keep whatever the
     * merged record holds.
     */
    private void setGcfmpackimgsUpdataDefault(PgGcfmpackimgs pgGcfmpackimgs) {
        if (null == pgGcfmpackimgs) {
            return;
        }
        pgGcfmpackimgs.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped without error; a mapper exception becomes an ApiException carrying
     * the cause.
     */
    private void saveGcfmpackimgsModel(PgGcfmpackimgs pgGcfmpackimgs)  throws ApiException {
        if (null == pgGcfmpackimgs) {
            return;
        }
        try{
            pgGcfmpackimgsMapper.insert(pgGcfmpackimgs);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGcfmpackimgsModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no mapper call; otherwise all rows go to the mapper in a single
     * insertBatch call.
     */
    private void saveGcfmpackimgsBatchModel(List<PgGcfmpackimgs> pgGcfmpackimgsList)  throws ApiException {
        if (null == pgGcfmpackimgsList || pgGcfmpackimgsList.isEmpty()) {
            return;
        }
        try{
            pgGcfmpackimgsMapper.insertBatch(pgGcfmpackimgsList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGcfmpackimgsBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper error all yield null, so callers cannot tell them
     * apart.
     */
    private PgGcfmpackimgs getGcfmpackimgsModelById(Integer id) {
        if (null == id) {
            return null;
        }
        PgGcfmpackimgs pgGcfmpackimgs = null;
        try{
            pgGcfmpackimgs = pgGcfmpackimgsMapper.selectByPrimaryKey(id);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".getGcfmpackimgsModelById", e);
            return null;
        }

        return pgGcfmpackimgs;
    }

    /**
     * Expects tenantCode and gcfmpackimgsCode entries, as built by getGcfmpackimgsByCode.
     */
    private PgGcfmpackimgs getGcfmpackimgsModelByCode(Map<String, Object>  map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try{
        	return pgGcfmpackimgsMapper.getByCode(map);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".getGcfmpackimgsModelByCode", e);
            return null;
        }
    }

    /**
     * This method and createPgGcfmpackimgs throw ApiException without a throws clause, which the
     * compiler accepts only because ApiException is unchecked.
     */
    private void delGcfmpackimgsModelByCode(Map<String, Object>  map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int rows = 0;
        try{
            rows = pgGcfmpackimgsMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGcfmpackimgsModelByCode.ex", e);
        }
        // The row count is checked outside the try, so a count other than one fails with ".num"
        // and is not reported as ".ex".
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delGcfmpackimgsModelByCode.num");
        }
    }

    private void deleteGcfmpackimgsModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int rows = 0;
        try{
            rows = pgGcfmpackimgsMapper.deleteByPrimaryKey(id);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGcfmpackimgsModel.ex", e);
        }

        // Zero rows (id not found) or more than one row both fail here.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteGcfmpackimgsModel.num");
        }
    }

    private void updateGcfmpackimgsModel(PgGcfmpackimgs pgGcfmpackimgs) throws ApiException {
        if (null == pgGcfmpackimgs) {
            return;
        }

        int rows = 0;
        try{
            // Writes the whole merged record loaded in updateGcfmpackimgs, keyed by its primary
            // key.
            rows = pgGcfmpackimgsMapper.updateByPrimaryKey(pgGcfmpackimgs);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGcfmpackimgsModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateGcfmpackimgsModel.num");
        }
    }

    private void updateStateGcfmpackimgsModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id || null == dataState ) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("gcfmpackimgsId", id);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        // Caller entries are added last and can overwrite the fixed keys. For example, dataState 1
        // with map {"dataState": 2} sends dataState 2 to the mapper.
        if(null != map && !map.isEmpty()){
            params.putAll(map);
        }
        int rows = 0;
        try{
            rows = pgGcfmpackimgsMapper.updateStateByPrimaryKey(params);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGcfmpackimgsModel.ex", e);
        }
        // Unlike delete and full update, any positive count passes here; zero matched rows fails
        // with ".null".
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGcfmpackimgsModel.null");
        }
    }

    /**
     * Does not check tenantCode itself; the public wrapper rejects a blank tenant code before
     * calling it.
     */
    private void updateStateGcfmpackimgsModelByCode(String tenantCode, String gcfmpackimgsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(gcfmpackimgsCode) || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", tenantCode);
        params.put("gcfmpackimgsCode", gcfmpackimgsCode);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            params.putAll(map);
        }

        int rows = 0;
        try{
            rows = pgGcfmpackimgsMapper.updateStateByCode(params);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGcfmpackimgsModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGcfmpackimgsModelByCode.null");
        }
    }

    /**
     * With an existing record, domain properties are copied onto that same object, so the loaded
     * row becomes the update. Without one, a new record is built. If the copy fails, it logs and
     * returns null.
     */
    private PgGcfmpackimgs makeGcfmpackimgs(PgGcfmpackimgsDomain pgGcfmpackimgsDomain, PgGcfmpackimgs oldPgGcfmpackimgs) {
        if (null == pgGcfmpackimgsDomain) {
            return null;
        }
        PgGcfmpackimgs pgGcfmpackimgs = oldPgGcfmpackimgs;
        if(null == oldPgGcfmpackimgs){
            pgGcfmpackimgs = new PgGcfmpackimgs();
        }

        try{
            BeanUtils.copyAllPropertys(pgGcfmpackimgs, pgGcfmpackimgsDomain);
            return pgGcfmpackimgs;
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeGcfmpackimgs", e);
            return null;
        }
    }

    /**
     * Copies a stored record into the response domain type; it returns null for null input or when
     * the copy fails.
     */
    private PgGcfmpackimgsReDomain makePgGcfmpackimgsReDomain(PgGcfmpackimgs pgGcfmpackimgs) {
        if (null == pgGcfmpackimgs) {
            return null;
        }
        PgGcfmpackimgsReDomain pgGcfmpackimgsReDomain = new PgGcfmpackimgsReDomain();
        try {
            BeanUtils.copyAllPropertys(pgGcfmpackimgsReDomain, pgGcfmpackimgs);
            return pgGcfmpackimgsReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePgGcfmpackimgsReDomain", e);
            return null;
        }
    }

    /**
     * The map is passed through unchanged and must hold whatever filter and paging keys the mapper
     * query expects; it returns null on failure.
     */
    private List<PgGcfmpackimgs> queryGcfmpackimgsModelPage(Map<String, Object> map) {
        try {
            return pgGcfmpackimgsMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGcfmpackimgsModel", e);
            return null;
        }
    }

    /**
     * Logs any mapper error and returns 0.
     */
    private int countGcfmpackimgs(Map<String, Object> map) {
        int count = 0;
        try {
            count = pgGcfmpackimgsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGcfmpackimgs", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save, so every new record gets the same validation and defaults.
     * The code is assigned here, before the insert, which lets callers return it.
     */
    private PgGcfmpackimgs createPgGcfmpackimgs(PgGcfmpackimgsDomain pgGcfmpackimgsDomain) {
        String errMsg = this.checkGcfmpackimgs(pgGcfmpackimgsDomain);
        if(StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveGcfmpackimgs.checkGcfmpackimgs", errMsg);
        }
        PgGcfmpackimgs pgGcfmpackimgs = this.makeGcfmpackimgs(pgGcfmpackimgsDomain, null);
        this.setGcfmpackimgsDefault(pgGcfmpackimgs);
        return pgGcfmpackimgs;
    }

    @Override
    public String saveGcfmpackimgs(PgGcfmpackimgsDomain pgGcfmpackimgsDomain) throws ApiException {
        PgGcfmpackimgs pgGcfmpackimgs = this.createPgGcfmpackimgs(pgGcfmpackimgsDomain);
        this.saveGcfmpackimgsModel(pgGcfmpackimgs);
        // Returns the supplied code, or the generated one when the domain's code was blank.
        return pgGcfmpackimgs.getGcfmpackimgsCode();
    }
    
    @Override
    public String saveGcfmpackimgsBatch(List<PgGcfmpackimgsDomain> pgGcfmpackimgsDomainList) throws ApiException {
        // An empty or null list returns null rather than an empty string.
        if (null == pgGcfmpackimgsDomainList || pgGcfmpackimgsDomainList.isEmpty()) {
            return null;
        }
		
        List<PgGcfmpackimgs> pgGcfmpackimgsList = new ArrayList<PgGcfmpackimgs>();
        String code = "";
        // Every element is validated and built before anything is inserted, so if the second of
        // three fails, this call inserts none of them.
        for(PgGcfmpackimgsDomain pgGcfmpackimgsDomain : pgGcfmpackimgsDomainList){
            PgGcfmpackimgs pgGcfmpackimgs = this.createPgGcfmpackimgs(pgGcfmpackimgsDomain);
            // Overwritten on each pass, so only the last record's code is returned; codes A, B, C
            // give "C".
            code = pgGcfmpackimgs.getGcfmpackimgsCode();
			pgGcfmpackimgsList.add(pgGcfmpackimgs);
        }
        this.saveGcfmpackimgsBatchModel(pgGcfmpackimgsList);
        return code;
    }

    @Override
    public void updateGcfmpackimgsState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is also ignored without error, in the private helper.
        if (null == id) {
            return;
        }
        updateStateGcfmpackimgsModel(id, dataState, oldDataState, map);
    }

    @Override
    public void updateGcfmpackimgsStateByCode(String tenantCode, String gcfmpackimgsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes are required here; a blank one makes the call a silent no-op.
        if (StringUtils.isBlank(gcfmpackimgsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateGcfmpackimgsModelByCode(tenantCode, gcfmpackimgsCode, dataState, oldDataState, map);
    }

    @Override
    public void updateGcfmpackimgs(PgGcfmpackimgsDomain pgGcfmpackimgsDomain) throws ApiException {
        // The order is validate, load by id, merge onto the loaded row, stamp gmtModified, then
        // write. Loading first keeps stored fields that the copy does not replace.
        String errMsg = this.checkGcfmpackimgs(pgGcfmpackimgsDomain);
        if(StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateGcfmpackimgs.checkGcfmpackimgs", errMsg);
        }
        PgGcfmpackimgs oldPgGcfmpackimgs = this.getGcfmpackimgsModelById(pgGcfmpackimgsDomain.getGcfmpackimgsId());
        // Also reached when the lookup failed in the mapper, because that path returns null too.
        if (null == oldPgGcfmpackimgs) {
            throw new ApiException(SYS_CODE + ".updateGcfmpackimgs.null", "数据为空");
        }
        PgGcfmpackimgs pgGcfmpackimgs = this.makeGcfmpackimgs(pgGcfmpackimgsDomain, oldPgGcfmpackimgs);
        this.setGcfmpackimgsUpdataDefault(pgGcfmpackimgs);
        this.updateGcfmpackimgsModel(pgGcfmpackimgs);
    }

    @Override
    public PgGcfmpackimgs getGcfmpackimgs(Integer id) {
        if (null == id) {
            return null;
        }
        return getGcfmpackimgsModelById(id);
    }

    @Override
    public void deleteGcfmpackimgs(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        deleteGcfmpackimgsModel(id);
    }

    @Override
    public QueryResult<PgGcfmpackimgs> queryGcfmpackimgsPage(Map<String, Object> map) {
        // The list and the count are separate mapper calls on the same map. The count covers all
        // matching rows, and only recordCount is set on the page info here.
        List<PgGcfmpackimgs> list = queryGcfmpackimgsModelPage(map);
        QueryResult<PgGcfmpackimgs> result = new QueryResult<PgGcfmpackimgs>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGcfmpackimgs(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    @Override
    public PgGcfmpackimgs getGcfmpackimgsByCode(String tenantCode, String gcfmpackimgsCode) throws ApiException {
        // Blank input returns null instead of throwing, the same result as no match.
        if (StringUtils.isBlank(gcfmpackimgsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("gcfmpackimgsCode", gcfmpackimgsCode);
        return getGcfmpackimgsModelByCode(map);
    }

    @Override
    public void deleteGcfmpackimgsByCode(String tenantCode, String gcfmpackimgsCode) throws ApiException {
        // Blank input returns silently; otherwise exactly one row must be deleted, or an
        // ApiException is thrown.
        if (StringUtils.isBlank(gcfmpackimgsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("gcfmpackimgsCode", gcfmpackimgsCode);
        delGcfmpackimgsModelByCode(map);
    }
}

/*
 * Creates, reads, updates and deletes unit rows through PtUnitMapper, turning PtUnitDomain input
 * into PtUnit models. Writes follow a fixed chain. checkUnit rejects a null domain, and makeUnit
 * copies properties onto a new or stored model. A default step then stamps database timestamps
 * (and, on insert, state and code), and a thin wrapper calls the mapper and turns its exceptions
 * into ApiException codes built from SYS_CODE. Single-row reads log mapper errors and return null.
 * Deletes and state changes throw when the affected row count is not the one they expect. The only
 * shared state is the injected mapper, which must be set before any method reaches the database.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtUnitMapper;
import com.talvibex.laser.service.project.domain.PtUnitDomain;
import com.talvibex.laser.service.project.model.PtUnit;
import com.talvibex.laser.service.project.service.PtUnitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtUnitServiceImpl extends BaseServiceImpl
        implements PtUnitService {

    /**
     * Prefix for each log key and ApiException code in this class, e.g. SYS_CODE +
     * ".deleteUnitModel.num" when a delete affects other than one row.
     */
    public static final String SYS_CODE = "pt.PROJECT.PtUnitServiceImpl";

    private PtUnitMapper ptUnitMapper;

    public void setPtUnitMapper(PtUnitMapper ptUnitMapper) {
        this.ptUnitMapper = ptUnitMapper;
    }

    /**
     * Takes the timestamp from the database, not the JVM clock. On failure it logs and throws an
     * ApiException, so gmtCreate and gmtModified are never left null.
     */
    private Date getSysDate() {
        try{
            return ptUnitMapper.selectSysDate();
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            throw new ApiException(SYS_CODE+".getSysDate.ex", e);
        }
    }

    /**
     * Returns a non-blank message for a null domain and an empty string otherwise; callers throw
     * only when the result is not blank, so any non-null domain passes.
     */
    private String checkUnit(PtUnitDomain ptUnitDomain) {
        if (ptUnitDomain == null) {
            return "参数为空";
        }
        String s = "";
        return s;
    }

    /**
     * Fills insert-time defaults in place: dataState 0 and gmtCreate only when absent, and a blank
     * unitCode replaced by createUUIDString(). Each timestamp is a separate getSysDate() database
     * call, and either one throws ApiException if that call fails.
     */
    private void setUnitDefault(PtUnit ptUnit) {
        if (ptUnit == null) {
            return;
        }
        if (ptUnit.getDataState() == null) {
            ptUnit.setDataState(0);
        }
        if (ptUnit.getGmtCreate() == null) {
            ptUnit.setGmtCreate(getSysDate());
        }
        // Unconditional, so a gmtModified supplied by the caller never survives an insert.
        ptUnit.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ptUnit.getUnitCode())) {
            ptUnit.setUnitCode(createUUIDString());
        }
    }

    private int getUnitMaxCode() {
        int maxCode = 0;
        try {
            maxCode = ptUnitMapper.getMaxCode();
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".getUnitMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update-time counterpart of setUnitDefault: only gmtModified is refreshed, while gmtCreate,
     * dataState and unitCode keep whatever makeUnit left on the model.
     */
    private void setUnitUpdataDefault(PtUnit ptUnit) {
        if (ptUnit == null) {
            return;
        }
        ptUnit.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped. makeUnit throws when it fails to copy properties, so a
     * copy failure does not reach here as null.
     */
    private void  saveUnitModel(PtUnit ptUnit)
            throws ApiException {
        if (ptUnit == null) {
            return;
        }
        try{
            ptUnitMapper.insert(ptUnit);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUnitModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both yield null (the failure is only logged), so callers
     * cannot tell a missing row from a database error.
     */
    private PtUnit getUnitModelById(Integer unitId) {
        if (unitId == null) {
            return null;
        }
        PtUnit ptUnit = null;
        try{
            ptUnit = ptUnitMapper.selectByPrimaryKey(unitId);
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".getUnitModelById", e);
            return null;
        }
        return ptUnit;
    }

    /**
     * A null or empty map returns null without a query; otherwise the map goes to getByCode
     * unchanged, and mapper errors are logged and turned into null.
     */
    public PtUnit getUnitModelByCode(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        PtUnit ptUnit = null;
        try{
            ptUnit = ptUnitMapper.getByCode(map);
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".getUnitModelByCode", e);
            return null;
        }
        return ptUnit;
    }

    /**
     * Requires exactly one deleted row: a count of 0 (no match) or 2 (several matches) both throw
     * ".delUnitModelByCode.num". A null or empty map deletes nothing and returns normally.
     */
    public void delUnitModelByCode(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        int count = 0;
        try{
            count = ptUnitMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUnitModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delUnitModelByCode.num");
        }
    }

    /**
     * Same one-row rule as delUnitModelByCode, keyed by primary key; a null id returns without
     * doing anything.
     */
    private void deleteUnitModel(Integer unitId)
            throws ApiException {
        if (unitId == null) {
            return;
        }
        int count = 0;
        try{
            count = ptUnitMapper.deleteByPrimaryKey(unitId);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUnitModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteUnitModel.num");
        }
    }

    /**
     * No row-count check here, so an update that matches no row returns normally.
     */
    private void updateUnitModel(PtUnit ptUnit)
            throws ApiException {
        if (ptUnit == null) {
            return;
        }
        try{
            ptUnitMapper.updateByPrimaryKeySelective(ptUnit);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUnitModel.ex", e);
        }
    }


    /**
     * Example: unitId 5, dataState 1, oldDataState 0 sends {unitId=5, dataState=1, oldDataState=0}
     * to updateStateByPrimaryKey, and a reported count of 0 throws ".updateStateUnitModel.null".
     * oldDataState goes into the map even when null, while a null unitId or dataState skips the
     * update without error.
     */
    private void updateStateUnitModel(Integer unitId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (unitId == null || dataState == null) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("unitId", unitId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try{
            count = ptUnitMapper.updateStateByPrimaryKey(paramMap);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUnitModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUnitModel.null");
        }
    }
    
    /**
     * Copies the domain onto ptUnit, which is either an existing row (update) or a new instance
     * (insert). If the copy fails it throws an ApiException.
     */
    private PtUnit makeUnit(PtUnitDomain ptUnitDomain, PtUnit ptUnit) {
        if (ptUnitDomain == null) {
            // The save and update paths never get here with a null domain, because checkUnit
            // rejects it first.
            return null;
        }
        if (ptUnit == null) {
            ptUnit = new PtUnit();
        }
        try {
            BeanUtils.copyAllPropertys(ptUnit, ptUnitDomain);
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".makeUnit", e);
            throw new ApiException(SYS_CODE+".makeUnit.ex", e);
        }
        return ptUnit;
    }

    /**
     * A mapper failure is logged and thrown as an ApiException.
     */
    private List<PtUnit> queryUnitModelPage(Map<String, Object> map) {
        List<PtUnit> list = null;
        try {
            list = ptUnitMapper.query(map);
        }
        catch (Exception e) {
            logger.error(SYS_CODE + ".queryUnitModel", e);
            throw new ApiException(SYS_CODE + ".queryUnitModel.ex", e);
        }
        return list;
    }

    /**
     * A failure is logged and thrown as an ApiException.
     */
    private int countUnit(Map<String, Object> map) {
        int count = 0;
        try{
            count = ptUnitMapper.count(map);
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".countUnit", e);
            throw new ApiException(SYS_CODE+".countUnit.ex", e);
        }
        return count;
    }

    @Override
    public void saveUnit(PtUnitDomain ptUnitDomain)
            throws ApiException {
        String info = checkUnit(ptUnitDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveUnit.checkUnit", info);
        }
        // makeUnit throws if the property copy fails, so a copy failure raises an exception.
        PtUnit ptUnit = makeUnit(ptUnitDomain, null);
        // Defaults run after the copy so they fill only what the domain left empty, except
        // gmtModified, which is always set.
        setUnitDefault(ptUnit);
        saveUnitModel(ptUnit);
    }

    @Override
    public void updateUnitState(Integer unitId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateUnitModel(unitId, dataState, oldDataState);
    }

    @Override
    public void updateUnit(PtUnitDomain ptUnitDomain)
            throws ApiException {
        String info = checkUnit(ptUnitDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateUnit.checkUnit", info);
        }
        // getUnitModelById swallows mapper errors, so a failed lookup also ends in
        // ".updateUnit.null" here; a null unitId takes the same path without a query.
        PtUnit oldPtUnit = getUnitModelById(ptUnitDomain.getUnitId());
        if (oldPtUnit == null) {
            throw new ApiException(SYS_CODE + ".updateUnit.null", "数据为空");
        }
        // The domain is copied onto the stored row, so the written model starts from current
        // database values rather than a blank object.
        PtUnit ptUnit = makeUnit(ptUnitDomain, oldPtUnit);
        setUnitUpdataDefault(ptUnit);
        updateUnitModel(ptUnit);
    }

    @Override
    public PtUnit getUnit(Integer unitId) {
        return getUnitModelById(unitId);
    }

    @Override
    public void deleteUnit(Integer unitId)
            throws ApiException {
        deleteUnitModel(unitId);
    }

    @Override
    public QueryResult<PtUnit> queryUnitPage(Map<String, Object> map) {
        // The same map drives both the page query and the total count, so the record count is
        // taken under the same filters as the list. Only recordCount is set on PageTools, and a
        // failure in either call throws.
        List<PtUnit> list = queryUnitModelPage(map);
        QueryResult<PtUnit> result = new QueryResult<PtUnit>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUnit(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PtUnit getUnitByCode(Map<String, Object> map) {
        return getUnitModelByCode(map);
    }

    @Override
    public void delUnitByCode(Map<String, Object> map)
            throws ApiException {
        delUnitModelByCode(map);
    }

    /**
     * Same as saveUnit, but returns the inserted model with its defaults filled in. An exception
     * is thrown if the property copy failed.
     */
    @Override
    public PtUnit saveUnitRet(PtUnitDomain ptUnitDomain) throws ApiException {
        String info = checkUnit(ptUnitDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveUnitRet.checkUnit", info);
        }
        PtUnit ptUnit = makeUnit(ptUnitDomain, null);
        setUnitDefault(ptUnit);
        saveUnitModel(ptUnit);
        return ptUnit;
    }

    @Override
    public void updateUnitFloorNum(Map<String, Object> paramMap) throws ApiException {
        // The row count from updateUnitFloorNumModel is discarded, so an update matching no row
        // returns normally; only a mapper exception surfaces, as ApiException.
        updateUnitFloorNumModel(paramMap);

    }

    private int updateUnitFloorNumModel(Map<String, Object> paramMap) throws ApiException {
        try {
            return ptUnitMapper.updateUnitFloorNum(paramMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUnitFloorNumModel.ex", e);
        }

    }

	@Override
	public List<Map<String, String>> queryUnitByBuildingProject(Map<String, Object> param) throws ApiException {
		// A null param returns null rather than an empty list. The mapper call below has no try
		// block, so its exceptions propagate without being wrapped in ApiException.
		if(param==null)
			return null;
		return queryUnitByBuildingProjectModel(param);
	}

	private List<Map<String, String>> queryUnitByBuildingProjectModel(Map<String, Object> param) {
		return ptUnitMapper.queryUnitByBuildingProject(param);
	}

	
}

/*
 * Manages DaClassSell records: it validates incoming DaClassSellDomain objects, copies them onto
 * DaClassSell models, fills defaults, and persists, loads, changes state, pages or deletes rows
 * through DaClassSellMapper. Public methods validate their arguments, and private helpers wrap
 * each mapper call. Writes that fail are turned into ApiException. Reads that fail are logged and
 * yield null or zero. Timestamps come from the mapper's selectSysDate, and new records get a code
 * from getNo when none is given, scoped by tenant code. The mapper must be set through
 * setDaClassSellMapper before any method is called.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaClassSellMapper;
import com.talvibex.laser.service.data.domain.DaClassSellDomain;
import com.talvibex.laser.service.data.domain.DaClassSellReDomain;
import com.talvibex.laser.service.data.model.DaClassSell;
import com.talvibex.laser.service.data.service.DaClassSellService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaClassSellServiceImpl extends BaseServiceImpl implements DaClassSellService {
    /**
     * Prefix for log entries and ApiException codes, e.g. SYS_CODE + ".saveClassSellModel.ex" for
     * a failed insert.
     */
    private static final String SYS_CODE = "da.DaClassSellServiceImpl";

    private  DaClassSellMapper daClassSellMapper;

    public void setDaClassSellMapper(DaClassSellMapper daClassSellMapper) {
        this.daClassSellMapper = daClassSellMapper;
    }
    /**
     * Reads the current time through the mapper instead of the JVM clock. On failure it logs and
     * returns null, and callers then store that null as a timestamp.
     */
    private Date getSysDate() {
        try{
            return daClassSellMapper.selectSysDate();
        } catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the input passes and otherwise an error text; callers reject on
     * any non-blank result. Each failed field appends a ";"-terminated message, so several
     * problems can be reported at once. A null domain returns immediately so no getter is called
     * on it.
     */
    private String checkClassSell(DaClassSellDomain daClassSellDomain) {
        String str = "";
        if (null == daClassSellDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(daClassSellDomain.getTenantCode())) {
			str+="TenantCode为空;";
		}
        return str;
    }

    /**
     * Existing dataState and gmtCreate are kept, while gmtModified is always overwritten. A single
     * sysDate value feeds both timestamps, so a new row gets equal create and modified times. The
     * code is generated only when blank and uses the tenant code, so the tenant code must be
     * copied onto the model before this runs.
     */
    private void setClassSellDefault(DaClassSell daClassSell) {
        if (null == daClassSell) {
            return;
        }
        if (null == daClassSell.getDataState()) {
            daClassSell.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == daClassSell.getGmtCreate()) {
            daClassSell.setGmtCreate(sysDate);
        }
        daClassSell.setGmtModified(sysDate);
		if (StringUtils.isBlank(daClassSell.getClassSellcode())) {
    		  daClassSell.setClassSellcode(getNo(null,"DaClassSell","daClassSell", daClassSell.getTenantCode()));
		}
    }

    /**
     * Falls back to 0 when the mapper throws, so a failure looks the same as an empty table.
     */
    private int getClassSellMaxCode() {
        int maxCode = 0;
        try{
            maxCode = daClassSellMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getClassSellMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed; gmtCreate, dataState and the code stay as loaded from the
     * database.
     */
    private void setClassSellUpdataDefault(DaClassSell daClassSell) {
        if (null == daClassSell) {
            return;
        }
        daClassSell.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently, while any mapper failure becomes an ApiException ending in
     * ".ex".
     */
    private void saveClassSellModel(DaClassSell daClassSell)  throws ApiException {
        if (null == daClassSell) {
            return;
        }
        try {
            daClassSellMapper.insert(daClassSell);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveClassSellModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list writes nothing and does not
     * throw.
     */
    private void saveClassSellBatchModel(List<DaClassSell> daClassSellList)  throws ApiException {
        if (null == daClassSellList || daClassSellList.isEmpty()) {
            return;
        }
        try {
            daClassSellMapper.insertBatch(daClassSellList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveClassSellBatchModel.ex", e);
        }
    }

    /**
     * A missing row and a failed query both return null, because the exception is only logged.
     */
    private DaClassSell getClassSellModelById(Integer classSellId) {
        if (null == classSellId) {
            return null;
        }
        DaClassSell daClassSell = null;
        try {
            daClassSell = daClassSellMapper.selectByPrimaryKey(classSellId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getClassSellModelById", e);
        }
        return daClassSell;
    }

    /**
     * The map must carry tenantCode and classSellCode as built by getClassSellByCode; a failed
     * query is logged and returns null.
     */
    private DaClassSell getClassSellModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DaClassSell daClassSell = null;
        try {
            daClassSell = daClassSellMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getClassSellModelByCode", e);
        }
        return daClassSell;
    }

    /**
     * Requires exactly one deleted row: 0 rows (not found) or 2 or more both throw ApiException
     * ending in ".num".
     */
    private void delClassSellModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = daClassSellMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delClassSellModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delClassSellModelByCode.num");
        }
        return;
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key.
     */
    private void deleteClassSellModel(Integer classSellId)  throws ApiException {
        if (null == classSellId) {
            return ;
        }
        int num = 0;
        try {
            num =daClassSellMapper.deleteByPrimaryKey(classSellId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteClassSellModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteClassSellModel.num");
        }
        return;
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row changed.
     */
    private void updateClassSellModel(DaClassSell daClassSell)  throws ApiException {
        if (null == daClassSell) {
            return ;
        }
        int num = 0;
        try {
            num = daClassSellMapper.updateByPrimaryKey(daClassSell);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateClassSellModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateClassSellModel.num");
        }
        return;
    }

    /**
     * expmap is merged after the fixed keys, so an entry such as {"dataState": 2} replaces a
     * dataState argument of 1 in the map sent to the mapper. Unlike delete and update, any count
     * of 1 or more is accepted and only 0 throws. oldDataState is passed even when null.
     */
    private void updateStateClassSellModel(Integer classSellId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException{
        if (null == classSellId || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("classSellId", classSellId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            updateMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = daClassSellMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateClassSellModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateClassSellModel.null");
        }
        return;
    }

    /**
     * tenantCode is not checked here; updateClassSellStateByCode checks it before calling. The
     * merge and row-count rules are the same as for the update by id.
     */
    private void updateStateClassSellModelByCode(String tenantCode, String classSellCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException{
        if(StringUtils.isBlank(classSellCode) || null == dataState) {
			return;
		}
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("classSellCode", classSellCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            updateMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = daClassSellMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateClassSellModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateClassSellModelByCode.null");
        }
        return;
    }

    /**
     * Copies domain properties onto the given model. Updates pass the row loaded from the database
     * so it is overlaid; creates pass null so a fresh model is made. If the copy throws, the error
     * is logged and null is returned.
     */
    private DaClassSell makeClassSell(DaClassSellDomain daClassSellDomain, DaClassSell daClassSell) {
        if (null == daClassSellDomain) {
            return null;
        }
        if(null == daClassSell){
            daClassSell = new DaClassSell();
        }
        try {
            BeanUtils.copyAllPropertys(daClassSell, daClassSellDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeClassSell", e);
            return null;
        }
        return daClassSell;
    }

    /**
     * Copies a model into a fresh DaClassSellReDomain; it returns null for null input or when the
     * copy throws.
     */
    private DaClassSellReDomain makeDaClassSellReDomain(DaClassSell daClassSell) {
        if (null == daClassSell) {
            return null;
        }
        DaClassSellReDomain reDomain = new DaClassSellReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, daClassSell);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeDaClassSellReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * The whole parameter map goes to the mapper unchanged, so any filter and paging keys are read
     * there; a failure is logged and gives null.
     */
    private List<DaClassSell> queryClassSellModelPage(Map<String, Object> parammap) {
        List<DaClassSell> list = null;
        try {
            list = daClassSellMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryClassSellModel", e);
        }
        return list;
    }

    /**
     * Returns 0 when counting fails, so a paged result can then report zero records.
     */
    private int countClassSell(Map<String, Object> paramMap) {
        int count = 0;
		try {
			count = daClassSellMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countClassSell", e);
		}
		return count;
    }

    /**
     * Order matters: validate first, then copy, then fill defaults. Defaults only fill gaps, so
     * values from the caller win. Code generation needs the tenant code that was copied in the
     * step before.
     */
    private DaClassSell createDaClassSell(DaClassSellDomain daClassSellDomain){
        String checkStr = checkClassSell(daClassSellDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveClassSell.checkClassSell", checkStr);
        }
        DaClassSell daClassSell = makeClassSell(daClassSellDomain, null);
        setClassSellDefault(daClassSell);
        return daClassSell;
    }

    /**
     * Returns the record's code, either the one supplied or the generated one.
     */
    @Override
    public String saveClassSell(DaClassSellDomain daClassSellDomain)  throws ApiException{
        DaClassSell daClassSell = createDaClassSell(daClassSellDomain);
        saveClassSellModel(daClassSell);
        return daClassSell.getClassSellcode();
    }

    /**
     * Every item is validated and defaulted before the single batch insert, so a bad third item
     * throws before anything is written. Only the last item's code is returned; for three items it
     * is the third one's code. A null or empty list returns null.
     */
    @Override
    public String saveClassSellBatch(List<DaClassSellDomain> daClassSellDomainList)  throws ApiException{
        if (null == daClassSellDomainList || daClassSellDomainList.isEmpty()) {
            return null;
        }
        List<DaClassSell> daClassSellList = new ArrayList<DaClassSell>();
        String classSellCode = "";
        for (DaClassSellDomain daClassSellDomain: daClassSellDomainList){
            DaClassSell daClassSell = createDaClassSell(daClassSellDomain);
            classSellCode = daClassSell.getClassSellcode();
            daClassSellList.add(daClassSell);
        }
        saveClassSellBatchModel(daClassSellList);
        return classSellCode;
    }

    /**
     * A null id is ignored here, and a null dataState is ignored in the helper, so neither case
     * throws.
     */
    @Override
    public void updateClassSellState(Integer classSellId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException{
        if (null == classSellId) {
            return;
        }
        updateStateClassSellModel(classSellId, dataState, oldDataState, map);
    }
    /**
     * Both codes must be non-blank; otherwise the call does nothing and does not throw.
     */
    @Override
    public void updateClassSellStateByCode(String tenantCode, String classSellCode, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException{
        if (StringUtils.isBlank(classSellCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateClassSellModelByCode(tenantCode,classSellCode, dataState, oldDataState, map);
    }
    /**
     * A null domain fails checkClassSell and throws before getClassSellId is called. The stored
     * row is loaded, overlaid with the domain's properties, given a new gmtModified and written
     * back. A missing id throws ".updateClassSell.null".
     */
    @Override
    public void updateClassSell(DaClassSellDomain daClassSellDomain)  throws ApiException{
        String checkStr = checkClassSell(daClassSellDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateClassSell.checkClassSell", checkStr);
        }
        DaClassSell dbClassSell = getClassSellModelById(daClassSellDomain.getClassSellId());
        if (null == dbClassSell) {
            throw new ApiException(SYS_CODE + ".updateClassSell.null", "数据为空");
        }
        DaClassSell daClassSell = makeClassSell(daClassSellDomain, dbClassSell);
        setClassSellUpdataDefault(daClassSell);
        updateClassSellModel(daClassSell);
    }

    @Override
    public DaClassSell getClassSell(Integer classSellId) {
        if(null == classSellId){
            return null;
        }
        return getClassSellModelById(classSellId);
    }

    @Override
    public void deleteClassSell(Integer classSellId)  throws ApiException{
        if(null == classSellId){
            return;
        }
        deleteClassSellModel(classSellId);
    }

    /**
     * The same map drives both the list and the count. Only recordCount is set on PageTools. If
     * the count fails it reports 0 even when the list holds rows.
     */
    @Override
    public QueryResult<DaClassSell> queryClassSellPage(Map<String, Object> map) {
        List<DaClassSell> list = queryClassSellModelPage(map);
        QueryResult<DaClassSell> result = new QueryResult<DaClassSell>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countClassSell(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank codes return null, as do a missing row and a failed query.
     */
    @Override
    public DaClassSell getClassSellByCode(String tenantCode, String classSellCode)  throws ApiException{
        if (StringUtils.isBlank(classSellCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("classSellCode", classSellCode);
        return getClassSellModelByCode(params);
    }
    /**
     * Blank codes do nothing; otherwise exactly one row must be deleted, or ApiException is
     * thrown.
     */
    @Override
    public void deleteClassSellByCode(String tenantCode, String classSellCode)  throws ApiException{
        if (StringUtils.isBlank(classSellCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("classSellCode", classSellCode);
        delClassSellModelByCode(map);
        return;
    }
}

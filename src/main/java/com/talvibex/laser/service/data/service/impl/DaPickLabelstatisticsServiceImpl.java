/*
 * Service logic for pick-label statistic records: it checks domain objects, copies them into model
 * rows, fills defaults and passes each action to one mapper call, then wraps query results for
 * paging and selection statistics. Public methods guard their keys and delegate to private
 * helpers. Write helpers turn mapper exceptions into ApiException and check how many rows were
 * affected, while most read helpers log the error and return null or zero. Records are found
 * either by numeric plstId or by the pair tenantCode and plstCode. The mapper must be injected
 * through its setter before any method is called.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaPickLabelstatisticsMapper;
import com.talvibex.laser.service.data.domain.DaPickLabelstatisticsDomain;
import com.talvibex.laser.service.data.domain.DaPickLabelstatisticsReDomain;
import com.talvibex.laser.service.data.domain.SelectionStatisticsDomain;
import com.talvibex.laser.service.data.model.DaPickLabelstatistics;
import com.talvibex.laser.service.data.service.DaPickLabelstatisticsService;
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

public class DaPickLabelstatisticsServiceImpl extends BaseServiceImpl implements DaPickLabelstatisticsService {
    /**
     * Prefix for log entries and exception codes: the parent's SYS_CODE plus this class name, so
     * errors read as that prefix followed by a suffix such as ".getSysDate" or
     * ".deletePickLabelstatisticsModel.num".
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".DaPickLabelstatisticsServiceImpl";

    /**
     * Only data access object used here. It stays null until the setter runs, so the setter must
     * be called before any other method.
     */
    private DaPickLabelstatisticsMapper daPickLabelstatisticsMapper;
    public void setDaPickLabelstatisticsMapper(DaPickLabelstatisticsMapper daPickLabelstatisticsMapper) {
        this.daPickLabelstatisticsMapper = daPickLabelstatisticsMapper;
    }

    /**
     * The time comes from the mapper, not the local clock. If the query fails, null is returned
     * and callers store a null timestamp without any error.
     */
    private Date getSysDate() {
        try{
            return this.daPickLabelstatisticsMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes and a non-empty message when it fails, so
     * callers test the result with isNotBlank. A null domain gets its own fixed message, so
     * callers throw instead of dereferencing it.
     */
    private String checkPickLabelstatistics(DaPickLabelstatisticsDomain daPickLabelstatisticsDomain) {
        if (null == daPickLabelstatisticsDomain) {
            return "参数为空";
        }
        // Messages are appended with a trailing semicolon, so more checks can be added to the same
        // string.
        String err = "";
        if (StringUtils.isBlank(daPickLabelstatisticsDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Used only on create. Caller-supplied state, creation time and code are kept, and only
     * missing ones are filled.
     */
    private void setPickLabelstatisticsDefault(DaPickLabelstatistics daPickLabelstatistics) {
        if (null == daPickLabelstatistics) {
            return;
        }
        if (null == daPickLabelstatistics.getDataState()) {
            daPickLabelstatistics.setDataState(0);
        }
        // One date is used for both timestamps, so a new row has gmtCreate equal to gmtModified
        // unless the caller set gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == daPickLabelstatistics.getGmtCreate()) {
            daPickLabelstatistics.setGmtCreate(sysDate);
        }
        daPickLabelstatistics.setGmtModified(sysDate);
        // A code is generated only when the caller gave none, using the row's tenant code.
        // savePickLabelstatistics returns this value.
        if (StringUtils.isBlank(daPickLabelstatistics.getPlstCode())) {
            daPickLabelstatistics.setPlstCode(
                    getNo(null, "DaPickLabelstatistics", "daPickLabelstatistics", daPickLabelstatistics.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call throws, so a 0 cannot be told apart from a real maximum of 0.
     */
    private int getPickLabelstatisticsMaxCode() {
        int i = 0;
        try {
            i = this.daPickLabelstatisticsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getPickLabelstatisticsMaxCode", e);
        }
        return i;
    }

    /**
     * Only gmtModified is touched on update, so gmtCreate and dataState keep the values already on
     * the row.
     */
    private void setPickLabelstatisticsUpdataDefault(DaPickLabelstatistics daPickLabelstatistics) {
        if (null == daPickLabelstatistics) {
            return;
        }
        daPickLabelstatistics.setGmtModified(this.getSysDate());
    }

    /**
     * Unlike the read helpers, insert failures are wrapped in ApiException so the caller's save
     * aborts.
     */
    private void savePickLabelstatisticsModel(DaPickLabelstatistics daPickLabelstatistics) throws ApiException {
        if (null == daPickLabelstatistics) {
            return;
        }
        try {
            this.daPickLabelstatisticsMapper.insert(daPickLabelstatistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePickLabelstatisticsModel.ex", e);
        }
    }

    /**
     * All rows go in a single mapper call. An empty or null list is a no-op, not an error.
     */
    private void savePickLabelstatisticsBatchModel(List<DaPickLabelstatistics> daPickLabelstatisticsList) throws ApiException {
        if (null == daPickLabelstatisticsList || daPickLabelstatisticsList.isEmpty()) {
            return;
        }
        try {
            this.daPickLabelstatisticsMapper.insertBatch(daPickLabelstatisticsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePickLabelstatisticsBatchModel.ex", e);
        }
    }

    /**
     * A failed select is logged and gives null, the same result as a missing row.
     */
    private DaPickLabelstatistics getPickLabelstatisticsModelById(Integer plstId) {
        if (null == plstId) {
            return null;
        }
        DaPickLabelstatistics daPickLabelstatistics = null;
        try {
            daPickLabelstatistics = this.daPickLabelstatisticsMapper.selectByPrimaryKey(plstId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getPickLabelstatisticsModelById", e);
        }
        return daPickLabelstatistics;
    }

    private DaPickLabelstatistics getPickLabelstatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DaPickLabelstatistics daPickLabelstatistics = null;
        try {
            daPickLabelstatistics = this.daPickLabelstatisticsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getPickLabelstatisticsModelByCode", e);
        }
        return daPickLabelstatistics;
    }

    /**
     * The delete must affect exactly one row. Zero rows, or more than one for the same tenant and
     * code, throws the ".num" ApiException.
     */
    private void delPickLabelstatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.daPickLabelstatisticsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPickLabelstatisticsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPickLabelstatisticsModelByCode.num");
        }
    }

    /**
     * Needs exactly one deleted row, so deleting an id that does not exist throws instead of
     * passing silently.
     */
    private void deletePickLabelstatisticsModel(Integer plstId) throws ApiException {
        if (null == plstId) {
            return;
        }
        int count = 0;
        try {
            count = this.daPickLabelstatisticsMapper.deleteByPrimaryKey(plstId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePickLabelstatisticsModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePickLabelstatisticsModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and requires exactly one row updated.
     */
    private void updatePickLabelstatisticsModel(DaPickLabelstatistics daPickLabelstatistics) throws ApiException {
        if (null == daPickLabelstatistics) {
            return;
        }
        int count = 0;
        try {
            count = this.daPickLabelstatisticsMapper.updateByPrimaryKey(daPickLabelstatistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePickLabelstatisticsModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePickLabelstatisticsModel.num");
        }
    }

    /**
     * A null id or null target state skips the update silently instead of throwing.
     */
    private void updateStatePickLabelstatisticsModel(Integer plstId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == plstId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("plstId", plstId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an extra entry with a key such as
        // "dataState" replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.daPickLabelstatisticsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePickLabelstatisticsModel.ex", e);
        }
        // Any positive count is accepted. For example, 1 updated row passes, while 0, which may
        // mean the old state did not match, throws the ".null" ApiException.
        if (1 > count) {
            throw new ApiException(SYS_CODE + ".updateStatePickLabelstatisticsModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenantCode and plstCode. A blank code or null state
     * returns without updating.
     */
    private void updateStatePickLabelstatisticsModelByCode(String tenantCode, String plstCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(plstCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("plstCode", plstCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.daPickLabelstatisticsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePickLabelstatisticsModelByCode.ex", e);
        }
        if (1 > count) {
            throw new ApiException(SYS_CODE + ".updateStatePickLabelstatisticsModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is built (create path). With a loaded row, that row is
     * changed in place and returned (update path).
     */
    private DaPickLabelstatistics makePickLabelstatistics(DaPickLabelstatisticsDomain daPickLabelstatisticsDomain, DaPickLabelstatistics daPickLabelstatistics) {
        if (null == daPickLabelstatisticsDomain) {
            return null;
        }
        if(null == daPickLabelstatistics){
            daPickLabelstatistics = new DaPickLabelstatistics();
        }
        try {
            // Properties are copied from the domain onto the target. On update the target is the
            // stored row, so the domain's values are written over the loaded ones. If the copy
            // fails, an ApiException is thrown instead of returning a partly filled object.
            BeanUtils.copyAllPropertys(daPickLabelstatistics,daPickLabelstatisticsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePickLabelstatistics", e);
            throw new ApiException(SYS_CODE + ".makePickLabelstatistics.ex", e);
        }
        return daPickLabelstatistics;
    }

    /**
     * A failed copy is logged and gives null instead of throwing.
     */
    private DaPickLabelstatisticsReDomain makeDaPickLabelstatisticsReDomain(DaPickLabelstatistics daPickLabelstatistics) {
        if (null == daPickLabelstatistics) {
            return null;
        }
        DaPickLabelstatisticsReDomain daPickLabelstatisticsReDomain = new DaPickLabelstatisticsReDomain();
        try {
            BeanUtils.copyAllPropertys(daPickLabelstatisticsReDomain,daPickLabelstatistics);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaPickLabelstatisticsReDomain", e);
            return null;
        }
        return daPickLabelstatisticsReDomain;
    }

    /**
     * On a mapper error the list is null, so the page result built from it can carry a null list.
     */
    private List<DaPickLabelstatistics> queryPickLabelstatisticsModelPage(Map<String, Object> parammap) {
            try {
                return  this.daPickLabelstatisticsMapper.query(parammap);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".queryPickLabelstatisticsModel", e);
                return null;
            }
    }

    /**
     * Errors are logged and give 0, so a failed count looks like an empty result.
     */
    private int countPickLabelstatistics(Map<String, Object> map){
            int i = 0;
            try {
                i = this.daPickLabelstatisticsMapper.count(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".countPickLabelstatistics", e);
            }
            return i;
    }

    /**
     * Shared by single and batch save: it checks the input, builds a new model and fills defaults,
     * but does not write anything.
     */
    private DaPickLabelstatistics createDaPickLabelstatistics(DaPickLabelstatisticsDomain daPickLabelstatisticsDomain) {
        String errMsg = checkPickLabelstatistics(daPickLabelstatisticsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePickLabelstatistics.checkPickLabelstatistics", errMsg);
        }
        // A failed copy throws, so no null reaches the save.
        DaPickLabelstatistics daPickLabelstatistics = makePickLabelstatistics(daPickLabelstatisticsDomain, null);
        setPickLabelstatisticsDefault(daPickLabelstatistics);
        return daPickLabelstatistics;
    }

    @Override
    public String savePickLabelstatistics(DaPickLabelstatisticsDomain daPickLabelstatisticsDomain) throws ApiException {
        // If the check fails, the exception is thrown before any insert runs.
        DaPickLabelstatistics daPickLabelstatistics = createDaPickLabelstatistics(daPickLabelstatisticsDomain);
        savePickLabelstatisticsModel(daPickLabelstatistics);
        return daPickLabelstatistics.getPlstCode();
    }

    /**
     * Every element is checked and built before the single batch insert, so one bad element stops
     * the whole batch and nothing is written.
     */
    @Override
    public String savePickLabelstatisticsBatch(List<DaPickLabelstatisticsDomain> daPickLabelstatisticsDomainList) throws ApiException {
        if(null == daPickLabelstatisticsDomainList || daPickLabelstatisticsDomainList.isEmpty()){
            return null;
        }
        List<DaPickLabelstatistics> daPickLabelstatisticsList = new ArrayList<DaPickLabelstatistics>();
        // Only the last element's code survives the loop. For example, with three domains coded A,
        // B and C, the method returns C.
        String plstCode = "";
        for(DaPickLabelstatisticsDomain daPickLabelstatisticsDomain : daPickLabelstatisticsDomainList){
            DaPickLabelstatistics daPickLabelstatistics = createDaPickLabelstatistics(daPickLabelstatisticsDomain);
            plstCode = daPickLabelstatistics.getPlstCode();
            daPickLabelstatisticsList.add(daPickLabelstatistics);
        }
        savePickLabelstatisticsBatchModel(daPickLabelstatisticsList);
        return plstCode;
    }

    /**
     * The null id check repeats the helper's own, and a null dataState also ends without an update
     * inside the helper.
     */
    @Override
    public void updatePickLabelstatisticsState(Integer plstId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == plstId) {
            return;
        }
        updateStatePickLabelstatisticsModel(plstId, dataState, oldDataState, map);
    }

    @Override
    public void updatePickLabelstatisticsStateByCode(String tenantCode, String plstCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Unlike the private helper, this also requires tenantCode, so a blank tenant returns
        // before any update.
        if(StringUtils.isBlank(plstCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePickLabelstatisticsModelByCode(tenantCode, plstCode, dataState, oldDataState, map);
    }

    /**
     * Flow: check the tenant, load the stored row by plstId, copy the domain's values over it, set
     * gmtModified, then write the whole row. A null plstId loads nothing and throws the ".null"
     * ApiException.
     */
    @Override
    public void updatePickLabelstatistics(DaPickLabelstatisticsDomain daPickLabelstatisticsDomain) throws ApiException {
        String errMsg = checkPickLabelstatistics(daPickLabelstatisticsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePickLabelstatistics.checkPickLabelstatistics", errMsg);
        }
        DaPickLabelstatistics oldDaPickLabelstatistics = getPickLabelstatisticsModelById(daPickLabelstatisticsDomain.getPlstId());
        if (null == oldDaPickLabelstatistics) {
            throw new ApiException(SYS_CODE + ".updatePickLabelstatistics.null", "数据为空");
        }
        // The loaded row is the copy target, so properties not written by the copy keep their
        // stored values in the update.
        DaPickLabelstatistics daPickLabelstatistics = makePickLabelstatistics(daPickLabelstatisticsDomain, oldDaPickLabelstatistics);
        setPickLabelstatisticsUpdataDefault(daPickLabelstatistics);
        updatePickLabelstatisticsModel(daPickLabelstatistics);
    }

    /**
     * A mapper failure and a missing row both give null.
     */
    @Override
    public DaPickLabelstatistics getPickLabelstatistics(Integer plstId) {
        if(null == plstId) {
            return null;
        }
        return getPickLabelstatisticsModelById(plstId);
    }

    @Override
    public void deletePickLabelstatistics(Integer plstId) throws ApiException {
        if(null == plstId) {
            return;
        }
        deletePickLabelstatisticsModel(plstId);
    }

    /**
     * The record count comes from a separate query with the same map, so the list and the count
     * are fetched independently.
     */
    @Override
    public QueryResult<DaPickLabelstatistics> queryPickLabelstatisticsPage(Map<String, Object> map) {
        List<DaPickLabelstatistics> daPickLabelstatisticsList = queryPickLabelstatisticsModelPage(map);
        QueryResult<DaPickLabelstatistics> queryResult = new QueryResult<DaPickLabelstatistics>();
        PageTools pageTools = new PageTools();
        // If the count query fails, the count is 0 even when the list has rows.
        pageTools.setRecordCount(countPickLabelstatistics(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(daPickLabelstatisticsList);
        return queryResult;
    }

    /**
     * Both tenantCode and plstCode are required, and a blank one gives null instead of an
     * exception.
     */
    @Override
    public DaPickLabelstatistics getPickLabelstatisticsByCode(String tenantCode, String plstCode) throws ApiException {
        if(StringUtils.isBlank(plstCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Only these two keys are sent, so getByCode matches on tenant and code alone.
        Map<String, Object> map = new HashMap<>(3);
        map.put("tenantCode",tenantCode);
        map.put("plstCode",plstCode);
        return getPickLabelstatisticsModelByCode(map);
    }

    /**
     * A blank key returns silently, while a delete matching anything but one row throws.
     */
    @Override
    public void deletePickLabelstatisticsByCode(String tenantCode, String plstCode) throws ApiException {
        if(StringUtils.isBlank(plstCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>(3);
        map.put("tenantCode",tenantCode);
        map.put("plstCode",plstCode);
        delPickLabelstatisticsModelByCode(map);
    }

    /**
     * Only the tenant filter is passed. A blank tenant gives null, as does a mapper error in the
     * helper.
     */
    @Override
    public SelectionStatisticsDomain selectionStatistics(String tenantCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>(1);
        map.put("tenantCode", tenantCode);
        return getSelectionStatistics(map);
    }

    @Override
    public QueryResult<SelectionStatisticsDomain> exportSelectionStatistics(Map<String, Object> map) throws ApiException {
        List<SelectionStatisticsDomain> selectionStatisticsDomains = queryExportSelectionStatistics(map);
        QueryResult<SelectionStatisticsDomain> queryResult = new QueryResult<SelectionStatisticsDomain>();
        PageTools pageTools = new PageTools();
        // The record count is the list size, not a separate count query, because the export is not
        // paged. A mapper error is thrown by the helper before this line.
        pageTools.setRecordCount(selectionStatisticsDomains.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(selectionStatisticsDomains);
        return queryResult;
    }


    /**
     * A mapper error is logged and rethrown as ApiException.
     */
    private List<SelectionStatisticsDomain> queryExportSelectionStatistics(Map<String, Object> parammap) {
        try {
            return  this.daPickLabelstatisticsMapper.exportSelectionStatistics(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryExportSelectionStatistics", e);
            throw new ApiException(SYS_CODE + ".queryExportSelectionStatistics.ex", e);
        }
    }

    /**
     * A null or empty map gives null before the mapper is called, and mapper errors are logged and
     * also give null.
     */
    private SelectionStatisticsDomain getSelectionStatistics(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return daPickLabelstatisticsMapper.getSelectionStatistics(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSelectionStatistics", e);
            return null;
        }
    }
}

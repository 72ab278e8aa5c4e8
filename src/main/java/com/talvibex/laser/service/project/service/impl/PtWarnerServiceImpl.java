/*
 * Creates, reads, updates and deletes warner rows through PtWarnerMapper, building PtWarner models
 * from PtWarnerDomain input. It also inserts many rows in one batch. Single and batch writes
 * validate with checkWarner, copy properties with makeWarner and fill defaults before calling the
 * mapper. getSysDate, the page query and the count log failures and fall back to null, null and 0
 * instead of throwing, so a write can store null timestamps and a page can come back empty.
 * saveWarner returns the stored or generated warner code. saveWarnerBatch builds every model
 * before one insertBatch call.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtWarnerMapper;
import com.talvibex.laser.service.project.domain.PtWarnerDomain;
import com.talvibex.laser.service.project.model.PtWarner;
import com.talvibex.laser.service.project.service.PtWarnerService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtWarnerServiceImpl extends BaseServiceImpl
        implements PtWarnerService {

    /**
     * Prefix for each log key and ApiException code in this class.
     */
    public static final String SYS_CODE = "pt.PROJECT.PtWarnerServiceImpl";

    private PtWarnerMapper ptWarnerMapper;

    public void setPtWarnerMapper(PtWarnerMapper ptWarnerMapper) {
        this.ptWarnerMapper = ptWarnerMapper;
    }

    /**
     * A database failure here is logged and null is returned, so setWarnerDefault and
     * setWarnerUpdataDefault then write null timestamps rather than stopping the save or update.
     */
    private Date getSysDate() {
        try{
            return ptWarnerMapper.selectSysDate();
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * A null domain gets a non-blank message and anything else an empty string; callers throw only
     * on a non-blank result.
     */
    private String checkWarner(PtWarnerDomain ptWarnerDomain) {
        if (ptWarnerDomain == null) {
            return "参数为空";
        }
        String s = "";
        return s;
    }

    /**
     * Insert-time defaults: dataState 0 and gmtCreate only when absent, and gmtModified always
     * overwritten. Each timestamp is a separate getSysDate() call, and either may come back null.
     */
    private void setWarnerDefault(PtWarner ptWarner) {
        if (ptWarner == null) {
            return;
        }
        if (ptWarner.getDataState() == null) {
            ptWarner.setDataState(0);
        }
        if (ptWarner.getGmtCreate() == null) {
            ptWarner.setGmtCreate(getSysDate());
        }
        ptWarner.setGmtModified(getSysDate());
        // The generated code is what saveWarner returns, so a caller that leaves warnerCode blank
        // still learns the stored code.
        if (StringUtils.isBlank(ptWarner.getWarnerCode())) {
            ptWarner.setWarnerCode(createUUIDString());
        }
    }

    private int getWarnerMaxCode() {
        int maxCode = 0;
        try {
            maxCode = ptWarnerMapper.getMaxCode();
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".getWarnerMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate, dataState and warnerCode stay as
     * makeWarner left them.
     */
    private void setWarnerUpdataDefault(PtWarner ptWarner) {
        if (ptWarner == null) {
            return;
        }
        ptWarner.setGmtModified(getSysDate());
    }

    /**
     * Null is skipped silently.
     */
    private void  saveWarnerModel(PtWarner ptWarner)
            throws ApiException {
        if (ptWarner == null) {
            return;
        }
        try{
            ptWarnerMapper.insert(ptWarner);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveWarnerModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row, or a mapper failure (the failure is only logged).
     */
    private PtWarner getWarnerModelById(Integer warnerId) {
        if (warnerId == null) {
            return null;
        }
        PtWarner ptWarner = null;
        try{
            ptWarner = ptWarnerMapper.selectByPrimaryKey(warnerId);
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".getWarnerModelById", e);
            return null;
        }
        return ptWarner;
    }

    /**
     * A null or empty map returns null without querying; mapper errors are logged and also give
     * null.
     */
    public PtWarner getWarnerModelByCode(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        PtWarner ptWarner = null;
        try{
            ptWarner = ptWarnerMapper.getByCode(map);
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".getWarnerModelByCode", e);
            return null;
        }
        return ptWarner;
    }

    /**
     * Exactly one row must be deleted: a count of 0 or 2 both throw ".delWarnerModelByCode.num",
     * while a null or empty map returns without deleting.
     */
    public void delWarnerModelByCode(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        int count = 0;
        try{
            count = ptWarnerMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delWarnerModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delWarnerModelByCode.num");
        }
    }

    /**
     * Same one-row rule by primary key; a null id returns without doing anything.
     */
    private void deleteWarnerModel(Integer warnerId)
            throws ApiException {
        if (warnerId == null) {
            return;
        }
        int count = 0;
        try{
            count = ptWarnerMapper.deleteByPrimaryKey(warnerId);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteWarnerModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteWarnerModel.num");
        }
    }

    /**
     * No row-count check, so an update that matches no row returns normally.
     */
    private void updateWarnerModel(PtWarner ptWarner)
            throws ApiException {
        if (ptWarner == null) {
            return;
        }
        try{
            ptWarnerMapper.updateByPrimaryKeySelective(ptWarner);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateWarnerModel.ex", e);
        }
    }

    /**
     * Example: warnerId 7, dataState 2, oldDataState null sends {warnerId=7, dataState=2,
     * oldDataState=null} to updateStateByPrimaryKey; a count of 0 throws
     * ".updateStateWarnerModel.null". A null warnerId or dataState skips the update silently.
     */
    private void updateStateWarnerModel(Integer warnerId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (warnerId == null || dataState == null) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("warnerId", warnerId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try{
            count = ptWarnerMapper.updateStateByPrimaryKey(paramMap);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateWarnerModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateWarnerModel.null");
        }
    }
    
    /**
     * Reuses the given instance so that an update merges onto the stored row. A copy failure
     * raises an ApiException.
     */
    private PtWarner makeWarner(PtWarnerDomain ptWarnerDomain, PtWarner ptWarner) {
        if (ptWarnerDomain == null) {
            // Not reached from the save or update paths, because checkWarner throws for a null
            // domain first.
            return null;
        }
        if (ptWarner == null) {
            ptWarner = new PtWarner();
        }
        try {
            BeanUtils.copyAllPropertys(ptWarner, ptWarnerDomain);
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".makeWarner", e);
            throw new ApiException(SYS_CODE + ".makeWarner.ex", e);
        }
        return ptWarner;
    }

    /**
     * Mapper failures are logged and swallowed, so the page result can carry a null list instead
     * of raising an error.
     */
    private List<PtWarner> queryWarnerModelPage(Map<String, Object> map) {
        List<PtWarner> list = null;
        try {
            list = ptWarnerMapper.query(map);
        }
        catch (Exception e) {
            logger.error(SYS_CODE + ".queryWarnerModel", e);
        }
        return list;
    }

    /**
     * A failure gives 0, so a page built after an error reports recordCount 0.
     */
    private int countWarner(Map<String, Object> map) {
        int count = 0;
        try{
            count = ptWarnerMapper.count(map);
        }
        catch (Exception e) {
            logger.error(SYS_CODE+".countWarner", e);
        }
        return count;
    }

    /**
     * Returns the stored or generated warner code. If the property copy in makeWarner fails, an
     * ApiException is raised and nothing is saved.
     */
    @Override
    public String saveWarner(PtWarnerDomain ptWarnerDomain)
            throws ApiException {
        String info = checkWarner(ptWarnerDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveWarner.checkWarner", info);
        }
        PtWarner ptWarner = makeWarner(ptWarnerDomain, null);
        setWarnerDefault(ptWarner);
        saveWarnerModel(ptWarner);
		// ptWarner is non-null here, because checkWarner already rejected a null domain and
		// makeWarner returns null only for that case.
		return ptWarner.getWarnerCode();
    }

    @Override
    public void updateWarnerState(Integer warnerId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateWarnerModel(warnerId, dataState, oldDataState);
    }

    @Override
    public void updateWarner(PtWarnerDomain ptWarnerDomain)
            throws ApiException {
        String info = checkWarner(ptWarnerDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateWarner.checkWarner", info);
        }
        // getWarnerModelById hides lookup errors, so a failed or null-id lookup also ends in
        // ".updateWarner.null".
        PtWarner oldPtWarner = getWarnerModelById(ptWarnerDomain.getWarnerId());
        if (oldPtWarner == null) {
            throw new ApiException(SYS_CODE + ".updateWarner.null", "数据为空");
        }
        PtWarner ptWarner = makeWarner(ptWarnerDomain, oldPtWarner);
        setWarnerUpdataDefault(ptWarner);
        updateWarnerModel(ptWarner);
    }

    @Override
    public PtWarner getWarner(Integer warnerId) {
        return getWarnerModelById(warnerId);
    }

    @Override
    public void deleteWarner(Integer warnerId)
            throws ApiException {
        deleteWarnerModel(warnerId);
    }

    @Override
    public QueryResult<PtWarner> queryWarnerPage(Map<String, Object> map) {
        // One map feeds both the list query and the count, so both use the same filters; on a
        // mapper error the list may be null and the count 0.
        List<PtWarner> list = queryWarnerModelPage(map);
        QueryResult<PtWarner> result = new QueryResult<PtWarner>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countWarner(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PtWarner getWarnerByCode(Map<String, Object> map) {
        return getWarnerModelByCode(map);
    }

    @Override
    public void delWarnerByCode(Map<String, Object> map)
            throws ApiException {
        delWarnerModelByCode(map);
    }

    @Override
    public Integer saveWarnerBatch(List<PtWarnerDomain> ptWarnerDomainList) throws ApiException {
        // The result is the mapper's insert count. If makeWarner fails for an element, an
        // ApiException is raised and nothing is passed on to insertBatch.
        if (ListUtil.isNotEmpty(ptWarnerDomainList)) {
            List<PtWarner> ptWarnerList = new ArrayList<PtWarner>();
            for (PtWarnerDomain ptWarnerDomain : ptWarnerDomainList) {
                // Validation runs inside the loop, so a null third element of three throws after
                // two models are built but before any insert.
                String info = checkWarner(ptWarnerDomain);
                if (StringUtils.isNotBlank(info)) {
                    throw new ApiException(SYS_CODE + ".saveWarnerBatch.checkWarner", info);
                }
                PtWarner ptWarner = makeWarner(ptWarnerDomain, null);
                setWarnerDefault(ptWarner);
                ptWarnerList.add(ptWarner);
            }
            // all rows are written in one batch insert below
            if (ListUtil.isNotEmpty(ptWarnerList)) {
                return saveWarnerBatchModel(ptWarnerList);
            }
        }
        // A null or empty input list returns 0 without touching the database.
        return 0;
    }

    /**
     * Returns insertBatch's result as is; any exception becomes ApiException
     * ".saveWarnerBatchModel.ex".
     */
    private int saveWarnerBatchModel(List<PtWarner> ptWarnerList) throws ApiException {
        try {
            return ptWarnerMapper.insertBatch(ptWarnerList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWarnerBatchModel.ex", e);
        }

    }
}

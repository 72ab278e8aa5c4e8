/*
 * Keeps opcontract deposit share records through an injected mapper and converts between request
 * domain objects, the stored model and a reply domain. Saves and updates follow one path: check
 * the tenant code, copy the domain into a model, stamp defaults, then call the mapper and check
 * the row count. Lookups, deletes and state changes by code match on both tenant code and record
 * code. Read helpers log mapper failures and return null or zero, while write helpers wrap them in
 * ApiException. All data access goes through the mapper field, which must be set through its
 * setter before use.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtOpcontractDepositShareMapper;
import com.talvibex.laser.service.potential.domain.PtOpcontractDepositShareDomain;
import com.talvibex.laser.service.potential.domain.PtOpcontractDepositShareReDomain;
import com.talvibex.laser.service.potential.model.PtOpcontractDepositShare;
import com.talvibex.laser.service.potential.service.PtOpcontractDepositShareService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtOpcontractDepositShareServiceImpl extends BaseServiceImpl implements PtOpcontractDepositShareService {
    /**
     * Same prefix as the literal keys in the log and exception messages below.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtOpcontractDepositShareServiceImpl";
    /**
     * Injected through the setter; every database call in this class goes through this mapper.
     */
    private PtOpcontractDepositShareMapper ptOpcontractDepositShareMapper;

    public void setPtOpcontractDepositShareMapper(PtOpcontractDepositShareMapper ptOpcontractDepositShareMapper) {
        this.ptOpcontractDepositShareMapper = ptOpcontractDepositShareMapper;
    }

    /**
     * Takes the current date from the mapper's query rather than from new Date(). If the query
     * fails the error is logged and null is returned, so gmtCreate and gmtModified can end up null
     * instead of the call failing.
     */
    private Date getSysDate() {
        try {
            return this.ptOpcontractDepositShareMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.getSysDate", e);
        }
        return null;
    }


    /**
     * Returns an empty string when valid; callers treat any non-blank result as a rejection and
     * pass it into ApiException. Reasons are appended with a trailing semicolon, so a domain with
     * a blank tenant code yields "TenantCode为空;". A null domain returns its message at once,
     * without further checks.
     */
    private String checkPtOpcontractDepositShare(PtOpcontractDepositShareDomain ptOpcontractDepositShareDomain) {
        String str = "";
        if (null == ptOpcontractDepositShareDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(ptOpcontractDepositShareDomain.getTenantCode())) {
		    str = str + "TenantCode为空;";
		}

        return str;
    }

    /**
     * Fills insert-time defaults on a fresh model: dataState 0 when unset, gmtCreate only when
     * absent, gmtModified always, and a generated code when none was supplied.
     */
    private void setPtOpcontractDepositShareDefault(PtOpcontractDepositShare ptOpcontractDepositShare) {
        if (null == ptOpcontractDepositShare) {
            return;
        }
        if (null == ptOpcontractDepositShare.getDataState()) {
            ptOpcontractDepositShare.setDataState(Integer.valueOf(0));
        }
        // Fetched once so that a new record gets the same value for gmtCreate and gmtModified.
        Date sysDate = getSysDate();
        if (null == ptOpcontractDepositShare.getGmtCreate()) {
            ptOpcontractDepositShare.setGmtCreate(sysDate);
        }
        ptOpcontractDepositShare.setGmtModified(sysDate);

            // A caller-supplied code is kept; getNo is asked for one only when the code is blank,
            // and it is given the record's tenant code.
            if (StringUtils.isBlank(ptOpcontractDepositShare.getOpcontractDepositShareCode())) {
                ptOpcontractDepositShare.setOpcontractDepositShareCode(getNo(null, "PtOpcontractDepositShare", "ptOpcontractDepositShare", ptOpcontractDepositShare.getTenantCode()));
            }
    }


    /**
     * Returns 0 when the mapper call fails, the same value an empty result would give.
     */
    private int getPtOpcontractDepositShareMaxCode() {
        int count = 0;
        try {
            count = this.ptOpcontractDepositShareMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.getPtOpcontractDepositShareMaxCode", e);
        }
        return count;
    }

    /**
     * Update path only refreshes gmtModified; gmtCreate and dataState stay as they were after
     * copying the domain onto the stored record.
     */
    private void setPtOpcontractDepositShareUpdataDefault(PtOpcontractDepositShare ptOpcontractDepositShare) {
        if (null == ptOpcontractDepositShare) {
            return;
        }
        ptOpcontractDepositShare.setGmtModified(getSysDate());
    }

    /**
     * Null model is a no-op; a mapper failure is rethrown as ApiException with the ".ex" key and
     * the cause.
     */
    private void savePtOpcontractDepositShareModel(PtOpcontractDepositShare ptOpcontractDepositShare) throws ApiException {
        if (null == ptOpcontractDepositShare) {
            return;
        }
        try {
            this.ptOpcontractDepositShareMapper.insert(ptOpcontractDepositShare);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.savePtOpcontractDepositShareModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void savePtOpcontractDepositShareBatchModel(List<PtOpcontractDepositShare> ptOpcontractDepositShareList) throws ApiException {
        if (null == ptOpcontractDepositShareList || ptOpcontractDepositShareList.isEmpty()) {
            return;
        }
        try {
            this.ptOpcontractDepositShareMapper.insertBatch(ptOpcontractDepositShareList);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.savePtOpcontractDepositShareBatchModel.ex", e);
        }
    }
 

    /**
     * Both a null id and a mapper failure give null, so callers cannot tell a missing row from an
     * error.
     */
    private PtOpcontractDepositShare getPtOpcontractDepositShareModelById(Integer ptOpcontractDepositShareId) {
        if (null == ptOpcontractDepositShareId) {
            return null;
        }
        try {
            return this.ptOpcontractDepositShareMapper.selectByPrimaryKey(ptOpcontractDepositShareId);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.getPtOpcontractDepositShareModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and opcontractDepositShareCode keys that
     * getPtOpcontractDepositShareByCode puts in the map.
     */
    private PtOpcontractDepositShare getPtOpcontractDepositShareModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.ptOpcontractDepositShareMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.getPtOpcontractDepositShareModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, which Java allows only for unchecked
     * exceptions.
     */
    private void delPtOpcontractDepositShareModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ptOpcontractDepositShareMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.delPtOpcontractDepositShareModelByCode.ex", e);
        }
        // Exactly one row must be deleted; 0 rows and more than one row both end in the ".num"
        // exception.
        if (1 != num) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.delPtOpcontractDepositShareModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, keyed by primary key.
     */
    private void deletePtOpcontractDepositShareModel(Integer ptOpcontractDepositShareId) throws ApiException {
        if (null == ptOpcontractDepositShareId) {
            return;
        }
        int num = 0;
        try {
            num = this.ptOpcontractDepositShareMapper.deleteByPrimaryKey(ptOpcontractDepositShareId);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.deletePtOpcontractDepositShareModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.deletePtOpcontractDepositShareModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and demands exactly one affected row.
     */
    private void updatePtOpcontractDepositShareModel(PtOpcontractDepositShare ptOpcontractDepositShare) throws ApiException {
        if (null == ptOpcontractDepositShare) {
            return;
        }
        int num = 0;
        try {
            num = this.ptOpcontractDepositShareMapper.updateByPrimaryKey(ptOpcontractDepositShare);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.updatePtOpcontractDepositShareModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.updatePtOpcontractDepositShareModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map from id, new state and old state. For example, id 7,
     * dataState 1 and oldDataState 0 give {opcontractDepositShareId=7, dataState=1,
     * oldDataState=0}. oldDataState may be null and is passed as is. A null id or null dataState
     * returns without any update.
     */
    private void updateStatePtOpcontractDepositShareModel(Integer ptOpcontractDepositShareId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == ptOpcontractDepositShareId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("opcontractDepositShareId", ptOpcontractDepositShareId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Merged last, so a key in paramMap such as "dataState" replaces the value set above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ptOpcontractDepositShareMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.updateStatePtOpcontractDepositShareModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted; only zero or a negative count
        // fails.
        if (num <= 0) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.updateStatePtOpcontractDepositShareModel.null");
        }
    }

    /**
     * Does not check tenantCode itself; the public wrapper rejects a blank tenant code before
     * calling this.
     */
    private void updateStatePtOpcontractDepositShareModelByCode(String tenantCode, String ptOpcontractDepositShareCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(ptOpcontractDepositShareCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("opcontractDepositShareCode", ptOpcontractDepositShareCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id-based version, paramMap entries override the keys put above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ptOpcontractDepositShareMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.updateStatePtOpcontractDepositShareModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.updateStatePtOpcontractDepositShareModelByCode.null");
        }
    }







    /**
     * With a null target a new model is created (insert path); with the loaded record (update
     * path) the domain's properties are copied onto that record. A copy failure is logged and
     * gives null.
     */
    private PtOpcontractDepositShare makePtOpcontractDepositShare(PtOpcontractDepositShareDomain ptOpcontractDepositShareDomain, PtOpcontractDepositShare ptOpcontractDepositShare) {
        if (null == ptOpcontractDepositShareDomain) {
            return null;
        }
        if (null == ptOpcontractDepositShare) {
            ptOpcontractDepositShare = new PtOpcontractDepositShare();
        }
        try {
            BeanUtils.copyAllPropertys(ptOpcontractDepositShare, ptOpcontractDepositShareDomain);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.makePtOpcontractDepositShare", e);
            return null;
        }
        return ptOpcontractDepositShare;
    }


    /**
     * Copies the stored model into a reply domain; null input or a copy failure gives null.
     */
    private PtOpcontractDepositShareReDomain makePtOpcontractDepositShareReDomain(PtOpcontractDepositShare ptOpcontractDepositShare) {
        if (null == ptOpcontractDepositShare) {
            return null;
        }
        PtOpcontractDepositShareReDomain reDomain = new PtOpcontractDepositShareReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ptOpcontractDepositShare);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.makePtOpcontractDepositShareReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * Passes paramMap straight to the mapper, so any filter or paging keys come from the caller; a
     * failure logs and returns null.
     */
    private List<PtOpcontractDepositShare> queryPtOpcontractDepositShareModelPage(Map<String, Object> paramMap) {
        try {
            return this.ptOpcontractDepositShareMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.queryPtOpcontractDepositShareModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, the same as an empty match.
     */
    private int countPtOpcontractDepositShare(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ptOpcontractDepositShareMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.countPtOpcontractDepositShare", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation failure throws before any model is built, so no
     * defaults or codes are generated for a rejected domain.
     */
    private PtOpcontractDepositShare createPtOpcontractDepositShare(PtOpcontractDepositShareDomain ptOpcontractDepositShareDomain) {
        String checkStr = checkPtOpcontractDepositShare(ptOpcontractDepositShareDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.savePtOpcontractDepositShare.checkPtOpcontractDepositShare", checkStr);
        }
        PtOpcontractDepositShare ptOpcontractDepositShare = makePtOpcontractDepositShare(ptOpcontractDepositShareDomain, null);
        setPtOpcontractDepositShareDefault(ptOpcontractDepositShare);
        return ptOpcontractDepositShare;
    }

    /**
     * Returns the record code, either the one supplied in the domain or the one generated in
     * setPtOpcontractDepositShareDefault.
     */
    public String savePtOpcontractDepositShare(PtOpcontractDepositShareDomain ptOpcontractDepositShareDomain) throws ApiException {
        PtOpcontractDepositShare ptOpcontractDepositShare = createPtOpcontractDepositShare(ptOpcontractDepositShareDomain);
        savePtOpcontractDepositShareModel(ptOpcontractDepositShare);

        return ptOpcontractDepositShare.getOpcontractDepositShareCode();
    }

    
    /**
     * Every domain is validated and built before the single batch insert, so one invalid entry
     * throws and nothing is inserted. Only the last record's code is returned: three domains with
     * codes A, B and C return C. A null or empty list returns null.
     */
    public String savePtOpcontractDepositShareBatch(List<PtOpcontractDepositShareDomain> ptOpcontractDepositShareDomainList) throws ApiException {
        if (null == ptOpcontractDepositShareDomainList || ptOpcontractDepositShareDomainList.isEmpty()) {
            return null;
        }
        List<PtOpcontractDepositShare> ptOpcontractDepositShareList = new ArrayList<PtOpcontractDepositShare>();
        // Overwritten on each pass of the loop, so it ends holding the last element's code.
        String opcontractDepositShareCode = "";
        for (PtOpcontractDepositShareDomain ptOpcontractDepositShareDomain : ptOpcontractDepositShareDomainList) {
            PtOpcontractDepositShare ptOpcontractDepositShare = createPtOpcontractDepositShare(ptOpcontractDepositShareDomain);
            opcontractDepositShareCode = ptOpcontractDepositShare.getOpcontractDepositShareCode();
            ptOpcontractDepositShareList.add(ptOpcontractDepositShare);
        }
        savePtOpcontractDepositShareBatchModel(ptOpcontractDepositShareList);
        return opcontractDepositShareCode;
    }


	/**
	 * A null id returns at once; a null dataState is dropped later inside the helper, also without
	 * an update.
	 */
	public void updatePtOpcontractDepositShareState(Integer opcontractDepositShareId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opcontractDepositShareId) {
            return;
        }
        updateStatePtOpcontractDepositShareModel(opcontractDepositShareId, dataState, oldDataState, paramMap);
    }
    
    /**
     * Both tenant code and record code must be non-blank, otherwise the call returns silently
     * without an update.
     */
    public void updatePtOpcontractDepositShareStateByCode(String tenantCode, String opcontractDepositShareCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opcontractDepositShareCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtOpcontractDepositShareModelByCode(tenantCode, opcontractDepositShareCode, dataState, oldDataState, paramMap);
    }    

    /**
     * The domain must carry the record id, because the existing row is loaded by it and the domain
     * is then copied onto that row before the full update.
     */
    public void updatePtOpcontractDepositShare(PtOpcontractDepositShareDomain ptOpcontractDepositShareDomain) throws ApiException {
        String checkStr = checkPtOpcontractDepositShare(ptOpcontractDepositShareDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.updatePtOpcontractDepositShare.checkPtOpcontractDepositShare", checkStr);
        }
        // A null id makes the helper return null, so it ends in the not-found exception below
        // rather than a NullPointerException.
        PtOpcontractDepositShare oldPtOpcontractDepositShare = getPtOpcontractDepositShareModelById(ptOpcontractDepositShareDomain.getOpcontractDepositShareId());
        if (null == oldPtOpcontractDepositShare) {
            throw new ApiException("pt.POTENTIAL.PtOpcontractDepositShareServiceImpl.updatePtOpcontractDepositShare.null", "数据为空");
        }
        PtOpcontractDepositShare ptOpcontractDepositShare = makePtOpcontractDepositShare(ptOpcontractDepositShareDomain, oldPtOpcontractDepositShare);
        // Only gmtModified is refreshed; creation time and code come from the loaded row unless
        // the domain overwrote them.
        setPtOpcontractDepositShareUpdataDefault(ptOpcontractDepositShare);
        updatePtOpcontractDepositShareModel(ptOpcontractDepositShare);
    }

    /**
     * Null id gives null without a mapper call; mapper failures are logged in the helper and also
     * give null.
     */
    public PtOpcontractDepositShare getPtOpcontractDepositShare(Integer ptOpcontractDepositShareId) {
        if (null == ptOpcontractDepositShareId) {
            return null;
        }
        return getPtOpcontractDepositShareModelById(ptOpcontractDepositShareId);
    }



    /**
     * Null id is a no-op; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    public void deletePtOpcontractDepositShare(Integer ptOpcontractDepositShareId) throws ApiException {
        if (null == ptOpcontractDepositShareId) {
            return;
        }
        deletePtOpcontractDepositShareModel(ptOpcontractDepositShareId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same paramMap.
     * Only the record count is set on PageTools. If the list query fails the list is null while
     * the count can still be non-zero.
     */
    public QueryResult<PtOpcontractDepositShare> queryPtOpcontractDepositSharePage(Map<String, Object> paramMap) {
        List<PtOpcontractDepositShare> list = queryPtOpcontractDepositShareModelPage(paramMap);
        QueryResult<PtOpcontractDepositShare> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtOpcontractDepositShare(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }





    /**
     * Blank tenant code or record code gives null without querying.
     */
    public PtOpcontractDepositShare getPtOpcontractDepositShareByCode(String tenantCode, String opcontractDepositShareCode) throws ApiException {
        if (StringUtils.isBlank(opcontractDepositShareCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("opcontractDepositShareCode", opcontractDepositShareCode);
        return getPtOpcontractDepositShareModelByCode(map);
    }

    /**
     * Blank tenant code or record code returns silently; otherwise exactly one matching row must
     * be deleted or ApiException is thrown.
     */
    public void deletePtOpcontractDepositShareByCode(String tenantCode, String opcontractDepositShareCode) throws ApiException {
        if (StringUtils.isBlank(opcontractDepositShareCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("opcontractDepositShareCode", opcontractDepositShareCode);
        delPtOpcontractDepositShareModelByCode(map);
    }




}

/*
 * Stores and reads promotion terminal records by sending each public call through a private helper
 * that wraps one mapper call. Writes start from a domain object: it is checked, its properties are
 * copied onto a model, and default state, timestamps and a code are filled in before insert or
 * update. The helpers handle mapper failures in two ways. Read helpers log the error and return
 * null or 0, while write helpers throw ApiException. The mapper must be injected through its
 * setter before any method runs, and it is the only state the methods share.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionTerminalMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mapper field is the only instance state, so the class holds no per-request data.
 */
public class PmPromotionTerminalServiceImpl extends BaseServiceImpl implements PmPromotionTerminalService {

	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and sometimes a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmPromotionTerminalServiceImpl";

    private PmPromotionTerminalMapper pmPromotionTerminalMapper;

    /**
     * Setter injection; without it every helper fails on a null mapper, which read paths log and
     * write paths turn into ApiException.
     */
    public void setPmPromotionTerminalMapper(PmPromotionTerminalMapper pmPromotionTerminalMapper) {
        this.pmPromotionTerminalMapper = pmPromotionTerminalMapper;
    }
    
    /**
     * Reads the current time from the database through the mapper, so timestamps follow the
     * database clock. If the call fails, the error is logged and null is returned, which leaves
     * the timestamp null.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionTerminalMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns a fixed message for a null domain. Otherwise it adds one message per failed rule,
     * each ending in a semicolon, and callers treat any non-blank result as a rejection.
     */
    private String checkPromotionTerminal(PmPromotionTerminalDomain pmPromotionTerminalDomain) {
        if (null == pmPromotionTerminalDomain) {
            return "参数为空";
        }
        // Messages are appended so more rules can add to the same string; a valid domain leaves it
        // empty, and isNotBlank in the callers lets it pass.
        String info = "";
        if (StringUtils.isBlank(pmPromotionTerminalDomain.getTenantCode())){
        	info+="TenantCode为空;";
        }        
        return info;
    }

    /**
     * Used only on insert: fills fields the caller left empty and always refreshes the modified
     * time.
     */
    private void setPromotionTerminalDefault(PmPromotionTerminal pmPromotionTerminal) {
        if (null == pmPromotionTerminal) {
            return;
        }
        // A caller-supplied dataState is kept; only a null one becomes 0.
        if (null == pmPromotionTerminal.getDataState()) {
            pmPromotionTerminal.setDataState(0);
        }
        // gmtCreate is kept when already set, so a caller can supply its own creation time.
        if (null == pmPromotionTerminal.getGmtCreate()) {
            pmPromotionTerminal.setGmtCreate(this.getSysDate());
        }
        // getSysDate is called again here, so create and modified times come from two separate
        // database reads and may differ slightly.
        pmPromotionTerminal.setGmtModified(this.getSysDate());
        // A caller-supplied pptCode is kept; only a blank one is filled from createUUIDString, and
        // savePromotionTerminal returns this value.
        if(StringUtils.isBlank(pmPromotionTerminal.getPptCode())){
        	pmPromotionTerminal.setPptCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the call fails.
     */
    private int getPromotionTerminalMaxCode() {
        try {
            return this.pmPromotionTerminalMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTerminalMaxCode", e);
            return 0;
        }
    }

    /**
     * Used only on update: gmtCreate and dataState are left alone and just the modified time is
     * refreshed.
     */
    private void setPromotionTerminalUpdataDefault(PmPromotionTerminal pmPromotionTerminal) {
        if (null == pmPromotionTerminal) {
            return;
        }
        pmPromotionTerminal.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper failure is wrapped in ApiException so the
     * caller's transaction sees an exception.
     */
    private void savePromotionTerminalModel(PmPromotionTerminal pmPromotionTerminal) throws ApiException {
        if (null == pmPromotionTerminal) {
            return;
        }
        try {
            this.pmPromotionTerminalMapper.insert(pmPromotionTerminal);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionTerminalModel.ex", e);
        }
    }
    
    /**
     * Null or empty lists are skipped. Otherwise all models go to the mapper in a single
     * insertBatch call.
     */
    private void savePromotionTerminalBatchModel(List<PmPromotionTerminal> pmPromotionTerminalList) throws ApiException {
        if (null == pmPromotionTerminalList || pmPromotionTerminalList.isEmpty()) {
            return;
        }
        try {
        	this.pmPromotionTerminalMapper.insertBatch(pmPromotionTerminalList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionTerminalBatchModel.ex", e);
        }
    }

    /**
     * Returns null in two cases, a null id or a failed lookup, so callers cannot tell a missing
     * row from a database error.
     */
    private PmPromotionTerminal getPromotionTerminalModelById(Integer pptId) {
        if (null == pptId) {
            return null;
        }
        PmPromotionTerminal pmPromotionTerminal = null;
        try {
            pmPromotionTerminal = this.pmPromotionTerminalMapper.selectByPrimaryKey(pptId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTerminalModelById", e);
            return null;
        }
        return pmPromotionTerminal;
    }

    /**
     * Null or empty maps return null without querying; the map carries tenantCode and pptCode, as
     * built by getPromotionTerminalByCode.
     */
    private PmPromotionTerminal getPromotionTerminalModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionTerminalMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTerminalModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletes through delByCode with the given map; an empty map does nothing and failures become
     * ApiException.
     */
    private void delPromotionTerminalModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionTerminalMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionTerminalModelByCode.ex", e);
        }
    }
    
    /**
     * Deletes through delByPromotionCode; an empty map does nothing, so a delete never runs
     * without criteria.
     */
    private void delPromotionTerminalModelByPromotionCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionTerminalMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionTerminalModelByPromotionCode.ex", e);
        }
    }

    /**
     * Requires exactly one deleted row. For example, an id with no row gives num 0, which raises
     * the ".num" ApiException.
     */
    private void deletePromotionTerminalModel(Integer pptId) throws ApiException {
    	if (null == pptId) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionTerminalMapper.deleteByPrimaryKey(pptId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionTerminalModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePromotionTerminalModel.num");
        }
    }

    /**
     * Applies a selective update by primary key and, as with delete, requires exactly one affected
     * row.
     */
    private void updatePromotionTerminalModel(PmPromotionTerminal pmPromotionTerminal) throws ApiException {
        if (null == pmPromotionTerminal) {
            return;
        }
        int num=0;
        try {
            num = this.pmPromotionTerminalMapper.updateByPrimaryKeySelective(pmPromotionTerminal);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionTerminalModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePromotionTerminalModel.num");
        }
    }
    
    /**
     * Changes dataState by id; oldDataState is passed to the mapper even when null. Unlike the
     * row-exact update and delete, any positive count succeeds and zero raises ".null".
     */
    private void updateStatePromotionTerminalModel(Integer pptId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == pptId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pptId", pptId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.pmPromotionTerminalMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTerminalModel.ex", e);
        }
        // Zero rows means no row matched the criteria in the map, and this is reported as an
        // exception rather than ignored.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTerminalModel.null");
        }
    }
    
    /**
     * Same as the id-based state change but keyed by tenantCode and pptCode. Only a blank pptCode
     * or null dataState skips the call, so a null tenantCode is still sent.
     */
    private void updateStatePromotionTerminalModelByCode(String tenantCode, String pptCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(pptCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pptCode", pptCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.pmPromotionTerminalMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTerminalModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTerminalModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * On update this target is the stored row, so properties not copied keep their stored values.
     * A copy failure is logged and gives null.
     */
    private PmPromotionTerminal makePromotionTerminal(PmPromotionTerminalDomain pmPromotionTerminalDomain, PmPromotionTerminal pmPromotionTerminal) {
        if (null == pmPromotionTerminalDomain) {
            return null;
        }
        if (null == pmPromotionTerminal) {
            pmPromotionTerminal = new PmPromotionTerminal();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionTerminal, pmPromotionTerminalDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionTerminal", e);
            return null;
        }
        return pmPromotionTerminal;
    }

    /**
     * Builds a return-domain copy of a model; returns null for null input or a failed copy.
     */
    private PmPromotionTerminalReDomain makePmPromotionTerminalReDomain(PmPromotionTerminal pmPromotionTerminal) {
        if (null == pmPromotionTerminal) {
            return null;
        }
        PmPromotionTerminalReDomain pmPromotionTerminalReDomain = new PmPromotionTerminalReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionTerminalReDomain, pmPromotionTerminal);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionTerminalReDomain", e);
            return null;
        }
        return pmPromotionTerminalReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper query; a failure is logged and gives a null
     * list.
     */
    private List<PmPromotionTerminal> queryPromotionTerminalModelPage(Map<String, Object> parammap) {
        try {
            List<PmPromotionTerminal> list = this.pmPromotionTerminalMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionTerminalModel", e);
            return null;
        }
    }

    /**
     * Stays 0 when the count fails, so a failed count looks like an empty result.
     */
    private int countPromotionTerminal(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmPromotionTerminalMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionTerminal", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation runs first and throws before any model is built
     * or defaults are set.
     */
    private PmPromotionTerminal createPmPromotionTerminal(PmPromotionTerminalDomain pmPromotionTerminalDomain) {
        String checkStr = this.checkPromotionTerminal(pmPromotionTerminalDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".savePromotionTerminal.checkPromotionTerminal",checkStr);
        }
        PmPromotionTerminal pmPromotionTerminal = this.makePromotionTerminal(pmPromotionTerminalDomain, null);
        this.setPromotionTerminalDefault(pmPromotionTerminal);
        return pmPromotionTerminal;
    }

	/**
	 * Builds one model with defaults, inserts it, and returns its pptCode, whether supplied or
	 * generated.
	 */
	@Override
	public String savePromotionTerminal(PmPromotionTerminalDomain pmPromotionTerminalDomain) throws ApiException {
		PmPromotionTerminal pmPromotionTerminal = this.createPmPromotionTerminal(pmPromotionTerminalDomain);
        this.savePromotionTerminalModel(pmPromotionTerminal);
        return pmPromotionTerminal.getPptCode();
	}
	
	/**
	 * Every domain is validated and built before anything is inserted, so one invalid entry aborts
	 * the whole batch with no rows written.
	 */
	@Override
	public String savePromotionTerminalBatch(List<PmPromotionTerminalDomain> pmPromotionTerminalDomainList) throws ApiException {
		if (null == pmPromotionTerminalDomainList || pmPromotionTerminalDomainList.isEmpty()) {
            return null;
        }
		List<PmPromotionTerminal> pmPromotionTerminalList = new ArrayList<PmPromotionTerminal>();
		// Overwritten on each pass, so the returned code is the last entry's. For a list of three
		// domains, the third one's pptCode comes back.
		String pptCode = "";
		for(PmPromotionTerminalDomain pmPromotionTerminalDomain:pmPromotionTerminalDomainList){
			PmPromotionTerminal pmPromotionTerminal = this.createPmPromotionTerminal(pmPromotionTerminalDomain);
			pptCode = pmPromotionTerminal.getPptCode();
			pmPromotionTerminalList.add(pmPromotionTerminal);
		}
		// All models go to the database in one insertBatch call after the loop.
		this.savePromotionTerminalBatchModel(pmPromotionTerminalList);
        return pptCode;
	}

    /**
     * Thin delegate; a null id or null dataState silently does nothing.
     */
    @Override
    public void updatePromotionTerminalState(Integer pptId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePromotionTerminalModel(pptId, dataState, oldDataState);
    }
    
    /**
     * Thin delegate to the code-keyed state change.
     */
    @Override
    public void updatePromotionTerminalStateByCode(String tenantCode, String pptCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePromotionTerminalModelByCode(tenantCode, pptCode, dataState, oldDataState);
    }

    /**
     * Validates first, then loads the stored row by pptId, copies the domain over it, refreshes
     * gmtModified and writes it back.
     */
    @Override
    public void updatePromotionTerminal(PmPromotionTerminalDomain pmPromotionTerminalDomain) throws ApiException {
        String checkStr = this.checkPromotionTerminal(pmPromotionTerminalDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updatePromotionTerminal.checkPromotionTerminal",checkStr);
        }
        // A null pptId and a failed lookup both arrive here as null and raise the ".null"
        // ApiException.
        PmPromotionTerminal oldPmPromotionTerminal = this.getPromotionTerminalModelById(pmPromotionTerminalDomain.getPptId());
        if(null == oldPmPromotionTerminal){
            throw new ApiException(SYS_CODE + ".updatePromotionTerminal.null", "数据为空");
        }
        // The loaded row is the copy target, so the update writes the stored row overlaid with the
        // domain's copied values.
        PmPromotionTerminal pmPromotionTerminal = this.makePromotionTerminal(pmPromotionTerminalDomain, oldPmPromotionTerminal);
        this.setPromotionTerminalUpdataDefault(pmPromotionTerminal);
        this.updatePromotionTerminalModel(pmPromotionTerminal);
    }

    /**
     * Returns the stored model directly, with no conversion to a return domain.
     */
    @Override
    public PmPromotionTerminal getPromotionTerminal(Integer pptId) {
        return this.getPromotionTerminalModelById(pptId);
    }

    /**
     * Throws if the id does not delete exactly one row; a null id is a no-op.
     */
    @Override
    public void deletePromotionTerminal(Integer pptId) throws ApiException {
        this.deletePromotionTerminalModel(pptId);
    }

    /**
     * The same map drives both the page query and the total count, so filter keys must suit both
     * mapper statements.
     */
    @Override
    public QueryResult<PmPromotionTerminal> queryPromotionTerminalPage(Map<String, Object> map) {
        List<PmPromotionTerminal> list = this.queryPromotionTerminalModelPage(map);
        QueryResult<PmPromotionTerminal> result = new QueryResult<PmPromotionTerminal>();
        PageTools pageTool = new PageTools();
        // Only the record count is set on PageTools here. If the count fails, it reports 0 while
        // the list may still hold rows.
        pageTool.setRecordCount(this.countPromotionTerminal(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }
    
    /**
     * A null pptCode is still placed in the map, and the map is non-empty because it holds both
     * keys, so the lookup runs anyway.
     */
    @Override
    public PmPromotionTerminal getPromotionTerminalByCode(String tenantCode, String pptCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pptCode", pptCode);
        return this.getPromotionTerminalModelByCode(map);
    }

	// removes all terminals belonging to the given promotion
	@Override
	public void deletePromotionTerminalByCode(String tenantCode, String promotionCode) throws ApiException {
		// The map is keyed by promotionCode, not pptCode, so this reaches delByPromotionCode and
		// can remove several rows in one call.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		this.delPromotionTerminalModelByPromotionCode(map);
	}
}

/*
 * Provides create, read, update, state-change, delete and paged-query operations for channel-send
 * API configuration records. Public methods convert between the domain, model and return types and
 * delegate storage to the injected mapper through private helpers that wrap single mapper calls.
 * Those helpers either log a failure and return null, 0 or nothing, or rethrow it as an
 * ApiException tagged with SYS_CODE. Saves validate, copy, fill defaults (state 0, database
 * timestamps, a generated code) and insert. Updates load the stored row by id, copy the domain
 * over it and write it back. The mapper must be set through its setter before any method is used.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtChannelsendApiconfMapper;
import com.talvibex.laser.service.customer.domain.CtChannelsendApiconfDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendApiconfReDomain;
import com.talvibex.laser.service.customer.model.CtChannelsendApiconf;
import com.talvibex.laser.service.customer.service.CtChannelsendApiconfService;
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

public class CtChannelsendApiconfServiceImpl extends BaseServiceImpl implements CtChannelsendApiconfService {
    /**
     * Prefix for every log message and ApiException code raised in this class, so a failure can be
     * traced to the method that raised it.
     */
    private static final String SYS_CODE = "ct.CtChannelsendApiconfServiceImpl";

    /**
     * Set by setter injection; all data access in this class goes through it.
     */
    private CtChannelsendApiconfMapper ctChannelsendApiconfMapper;
    
    public void setCtChannelsendApiconfMapper(CtChannelsendApiconfMapper ctChannelsendApiconfMapper) {
        this.ctChannelsendApiconfMapper = ctChannelsendApiconfMapper;
    }

    /**
     * Takes the current time from the database through the mapper. On failure it logs and returns
     * null, so gmtCreate and gmtModified may end up null instead of the save or update being
     * aborted.
     */
    private Date getSysDate() {
        try {
            return this.ctChannelsendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise; callers
     * treat any non-blank result as failure. Each message ends with a semicolon, so further checks
     * would append into one combined string. Only the tenant code is checked.
     */
    private String checkChannelsendApiconf(CtChannelsendApiconfDomain ctChannelsendApiconfDomain) {
        String msg = "";
        if (null == ctChannelsendApiconfDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(ctChannelsendApiconfDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills the fields a new record needs before insert. Values the caller set are kept, except
     * gmtModified, which is always overwritten. gmtCreate and gmtModified share one sysDate read,
     * so a new record gets identical timestamps.
     */
    private void setChannelsendApiconfDefault(CtChannelsendApiconf ctChannelsendApiconf) {
        if (null == ctChannelsendApiconf) {
            return;
        }
        if (null == ctChannelsendApiconf.getDataState()) {
            ctChannelsendApiconf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ctChannelsendApiconf.getGmtCreate()) {
            ctChannelsendApiconf.setGmtCreate(sysDate);
        }
        ctChannelsendApiconf.setGmtModified(sysDate);
        // A code is generated by getNo from the tenant code only when the caller supplied none;
        // saveChannelsendApiconf returns this code.
        if (StringUtils.isBlank(ctChannelsendApiconf.getChannelsendApiconfCode()))
            ctChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "CtChannelsendApiconf", "ctChannelsendApiconf", ctChannelsendApiconf.getTenantCode()));
    }

    /**
     * On a mapper failure this logs and returns 0, so callers cannot tell an error from a real
     * result of 0.
     */
    private int getChannelsendApiconfMaxCode() {
        try {
            return this.ctChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the stored
     * row and the copied domain hold.
     */
    private void setChannelsendApiconfUpdataDefault(CtChannelsendApiconf ctChannelsendApiconf) {
        if (null == ctChannelsendApiconf) {
            return;
        }
        ctChannelsendApiconf.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; insert failures are wrapped in an ApiException that carries the
     * cause.
     */
    private void saveChannelsendApiconfModel(CtChannelsendApiconf ctChannelsendApiconf) throws ApiException {
        if (null == ctChannelsendApiconf) {
            return;
        }
        try {
            this.ctChannelsendApiconfMapper.insert(ctChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveChannelsendApiconfBatchModel(List<CtChannelsendApiconf> ctChannelsendApiconfList) throws ApiException {
        if (null == ctChannelsendApiconfList || ctChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
            this.ctChannelsendApiconfMapper.insertBatch(ctChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and turned into null, so a database error looks the same as a
     * missing row to callers.
     */
    private CtChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return this.ctChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
            return null;
        }
    }
    
    /**
     * An empty map returns null without querying; lookup failures are logged and also return null.
     */
    private CtChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.ctChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }
    
    /**
     * Requires exactly one deleted row. Zero rows (no match) or more than one both raise an
     * ApiException with the .num suffix, distinct from the .ex suffix used when the mapper itself
     * throws.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
        	return ;
        }
        int count=0;
        try {
        	count =  this.ctChannelsendApiconfMapper.delByCode(map);
        	
        } catch (Exception e) {
	        throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        if(1!=count) throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int count = 0;
        try {
            count = this.ctChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Writes the full model by primary key. Any count other than 1 raises an ApiException, so an
     * id that matches no row fails instead of passing silently.
     */
    private void updateChannelsendApiconfModel(CtChannelsendApiconf ctChannelsendApiconf) throws ApiException {
        if (null == ctChannelsendApiconf) {
            return;
        }
        int count = 0;
        try {
            count = this.ctChannelsendApiconfMapper.updateByPrimaryKey(ctChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change that carries oldDataState alongside the new
     * state. Unlike the exactly-one checks above, it only needs at least one affected row.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so any of its keys named channelsendApiconfId, dataState or
        // oldDataState replace the values set above.
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.ctChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }
    /**
     * Code-based variant of the state change. It does not check tenantCode itself; its public
     * caller rejects a blank one first.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.ctChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
    }

    /**
     * Fills the given model, or a new one when none is passed. Throws an ApiException if copying fails.
     */
    private CtChannelsendApiconf makeChannelsendApiconf(CtChannelsendApiconfDomain ctChannelsendApiconfDomain, CtChannelsendApiconf ctChannelsendApiconf) {
        if (null == ctChannelsendApiconfDomain) {
            return null;
        }
        if(null == ctChannelsendApiconf){
            ctChannelsendApiconf = new CtChannelsendApiconf();
        }
        try {
	    BeanUtils.copyAllPropertys(ctChannelsendApiconf, ctChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendApiconf.ex", e);
        }
        return ctChannelsendApiconf;
    }
    
    /**
     * Unlike makeChannelsendApiconf, a copy failure here is logged and yields null instead of
     * throwing.
     */
    private CtChannelsendApiconfReDomain makeCtChannelsendApiconfReDomain(CtChannelsendApiconf ctChannelsendApiconf) {
        if (null == ctChannelsendApiconf) {
            return null;
        }
        CtChannelsendApiconfReDomain reDomain = new CtChannelsendApiconfReDomain();
        try {
	    BeanUtils.copyAllPropertys(reDomain, ctChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCtChannelsendApiconfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query fails, so callers must handle a null list.
     */
    private List<CtChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        try {
            return ctChannelsendApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and leaves the result at 0.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        int count = 0;
	try {
	    count = this.ctChannelsendApiconfMapper.count(map);
	} catch (Exception e) {
	    this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
	}
        return count;
    }
    
    /**
     * Shared by the single and batch saves. It validates, copies and fills defaults but does not
     * insert, so the batch path can prepare every record before any database write.
     */
    private CtChannelsendApiconf createCtChannelsendApiconf(CtChannelsendApiconfDomain ctChannelsendApiconfDomain) {
		String errMsg = this.checkChannelsendApiconf(ctChannelsendApiconfDomain);
		if (StringUtils.isNotBlank(errMsg)) {
		    throw new ApiException(SYS_CODE + ".saveChannelsendApiconf.checkChannelsendApiconf", errMsg);
		}
		// makeChannelsendApiconf throws an ApiException if copying properties fails,
		// so setChannelsendApiconfDefault always receives a filled model.
		CtChannelsendApiconf ctChannelsendApiconf = makeChannelsendApiconf(ctChannelsendApiconfDomain, null);
		this.setChannelsendApiconfDefault(ctChannelsendApiconf);
		
		return ctChannelsendApiconf;
    }

    /**
     * Returns the record's code, which createCtChannelsendApiconf generates when the domain had
     * none.
     */
    @Override
    public String saveChannelsendApiconf(CtChannelsendApiconfDomain ctChannelsendApiconfDomain) throws ApiException {
        // A failed property copy throws an ApiException here, before anything is saved.
        CtChannelsendApiconf ctChannelsendApiconf = createCtChannelsendApiconf(ctChannelsendApiconfDomain);
        this.saveChannelsendApiconfModel(ctChannelsendApiconf);
        return ctChannelsendApiconf.getChannelsendApiconfCode();
    }

    /**
     * Every domain is validated and converted before the one batch insert, so a single invalid
     * entry throws before anything is written.
     */
    @Override
    public String saveChannelsendApiconfBatch(List<CtChannelsendApiconfDomain> ctChannelsendApiconfDomainList) throws ApiException {
    	if (null == ctChannelsendApiconfDomainList || ctChannelsendApiconfDomainList.isEmpty()){
	    return null;
	}
    	List<CtChannelsendApiconf> ctChannelsendApiconfList = new ArrayList<CtChannelsendApiconf>();
    	String code = "";
    	for (CtChannelsendApiconfDomain ctChannelsendApiconfDomain : ctChannelsendApiconfDomainList) {
	    CtChannelsendApiconf ctChannelsendApiconf = null;
	    ctChannelsendApiconf = createCtChannelsendApiconf(ctChannelsendApiconfDomain);
	    code = ctChannelsendApiconf.getChannelsendApiconfCode();
	    ctChannelsendApiconfList.add(ctChannelsendApiconf);
    	}
    	this.saveChannelsendApiconfBatchModel(ctChannelsendApiconfList);
    	// Returns only the last record's code: for three domains whose codes come out as A, B and
    	// C, the result is C. Null or empty input returns null.
    	return code;
    }
    
    /**
     * A null dataState makes the private helper return without updating, so the call then does
     * nothing.
     */
    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
    }
    /**
     * Both tenant and code must be non-blank, otherwise the call returns without doing anything.
     */
    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, paramMap);
    }
    @Override
    public void updateChannelsendApiconf(CtChannelsendApiconfDomain ctChannelsendApiconfDomain) throws ApiException {
        // A null domain also fails this check, so getChannelsendApiconfId below is never called on
        // null.
        String errMsg = this.checkChannelsendApiconf(ctChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", errMsg);
        }
        CtChannelsendApiconf oldCtChannelsendApiconf = this.getChannelsendApiconfModelById(ctChannelsendApiconfDomain.getChannelsendApiconfId());
        if (null == oldCtChannelsendApiconf) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
        }
        // The stored row is the copy target, so the write sends the loaded record with the
        // domain's properties laid over it. An id that matches no row has already failed above
        // with the .null code.
        CtChannelsendApiconf ctChannelsendApiconf = makeChannelsendApiconf(ctChannelsendApiconfDomain, oldCtChannelsendApiconf);
        setChannelsendApiconfUpdataDefault(ctChannelsendApiconf);
        this.updateChannelsendApiconfModel(ctChannelsendApiconf);
    }

    @Override
    public CtChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        return this.getChannelsendApiconfModelById(channelsendApiconfId);
    }

    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        this.deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    /**
     * The same map drives both the list query and the count, and the PageTools is given only the
     * total record count. The two calls fail independently, so the list can be null while a count
     * is set, or the count can be 0 beside a list.
     */
    @Override
    public QueryResult<CtChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        List<CtChannelsendApiconf> list = this.queryChannelsendApiconfModelPage(map);
        QueryResult<CtChannelsendApiconf> qr = new QueryResult<CtChannelsendApiconf>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelsendApiconf(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

	@Override
	public CtChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode)
			throws ApiException {
		// A blank tenant or code returns null without querying; a failed lookup is logged and also
		// gives null.
		if(StringUtils.isBlank(channelsendApiconfCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        CtChannelsendApiconf chSendApiconf=getChannelsendApiconfModelByCode(map);
		return chSendApiconf;
	}
	@Override
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode)
			throws ApiException {
		// Blank arguments return silently; otherwise exactly one matching row must be deleted or
		// an ApiException is raised.
		if(StringUtils.isBlank(channelsendApiconfCode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        delChannelsendApiconfModelByCode(map);
		return ;
	}
}

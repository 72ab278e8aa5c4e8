/*
 * Stores, reads, updates and deletes DisDgnumBrecord rows through the injected mapper. Public
 * methods check the input, copy properties between the domain object and the model with BeanUtils,
 * fill in defaults, and then call private helpers that each wrap a single mapper call. Write
 * helpers turn mapper exceptions into ApiException and check how many rows changed. Read helpers
 * log the failure and return null or 0 instead. The mapper must be set through its setter before
 * any other method is called, because no method creates it.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgnumBrecordMapper;
import com.talvibex.laser.service.distribution.domain.DisDgnumBrecordDomain;
import com.talvibex.laser.service.distribution.domain.DisDgnumBrecordReDomain;
import com.talvibex.laser.service.distribution.model.DisDgnumBrecord;
import com.talvibex.laser.service.distribution.service.DisDgnumBrecordService;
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

public class DisDgnumBrecordServiceImpl   extends BaseServiceImpl  implements DisDgnumBrecordService {

	
	/**
	 * Prefix for every log entry and ApiException code in this class, e.g.
	 * "dis.DisDgnumBrecordServiceImpl.getSysDate" or
	 * "dis.DisDgnumBrecordServiceImpl.updateDgnumBrecord.null".
	 */
	private static final String SYS_CODE = "dis.DisDgnumBrecordServiceImpl";	

	/**
	 * The only database access path; it is injected through the setter and has no default value.
	 */
	private DisDgnumBrecordMapper disDgnumBrecordMapper;

	public void setDisDgnumBrecordMapper(DisDgnumBrecordMapper disDgnumBrecordMapper) {
		this.disDgnumBrecordMapper = disDgnumBrecordMapper;
	}
	/**
	 * Takes the current time from the database rather than the JVM clock, so timestamps follow the
	 * database. On failure it logs and returns null, so setDgnumBrecordDefault then leaves an
	 * unset gmtCreate null and sets gmtModified to null.
	 */
	private Date getSysDate(){
		try{
			return disDgnumBrecordMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	// 返回空串表示通过, 否则返回错误提示
	 private String checkDgnumBrecord(DisDgnumBrecordDomain disDgnumBrecordDomain) {
			// 标准 传输实体 验证 请在下面完成
			if (null == disDgnumBrecordDomain) {
				// A null domain stops the check at once with a single message instead of the
				// accumulated list.
				return "参数为空";
			}
			// Messages accumulate, each ending in a semicolon. Only the tenant code is checked, so
			// a blank tenant code yields "TenantCode为空;" and callers treat any non-blank result as
			// a failure.
			String errorSb = "";
			if (StringUtils.isBlank(disDgnumBrecordDomain.getTenantCode())) {
				errorSb += "TenantCode为空;";
			}
			return errorSb;
	 }

	 /**
	  * Prepares a new record before insert. It fills only the fields the caller left empty, except
	  * gmtModified, which it always overwrites.
	  */
	 private void setDgnumBrecordDefault(DisDgnumBrecord disDgnumBrecord) {
			if (null == disDgnumBrecord) {
				return;
			}
			if (null == disDgnumBrecord.getDataState()) {
				disDgnumBrecord.setDataState(0);
			}
			// One database time read, so a new record's gmtCreate and gmtModified hold the same
			// instant.
			Date sysdate=getSysDate();
			if (null == disDgnumBrecord.getGmtCreate()) {
				disDgnumBrecord.setGmtCreate(sysdate);
			}
			disDgnumBrecord.setGmtModified(sysdate);
			// A code supplied by the caller is kept. Only a blank code is replaced with one from
			// the inherited getNo, called with the entity names and the record's own tenant code.
			if(StringUtils.isBlank(disDgnumBrecord.getDgnumBrecordCode())){
				disDgnumBrecord.setDgnumBrecordCode(getNo(null, "DisDgnumBrecord", "disDgnumBrecord", disDgnumBrecord.getTenantCode()));
			}            
	 }
	 /**
	  * Returns the mapper's maximum code, or 0 when the query throws, so a failed query looks the
	  * same as a result of 0.
	  */
	 private int getDgnumBrecordMaxCode(){
			int maxCode = 0;
			try {
				
				maxCode = disDgnumBrecordMapper.getMaxCode();
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getDgnumBrecordMaxCode", e);
			}
			return maxCode;
	 }

	 /**
	  * Updates touch only the modification time; gmtCreate and the data state stay as they were
	  * loaded or copied.
	  */
	 private void setDgnumBrecordUpdataDefault(DisDgnumBrecord disDgnumBrecord) {
			if (null == disDgnumBrecord) {
				return;
			}
			disDgnumBrecord.setGmtModified(getSysDate());
	  }

	 /**
	  * A null model is skipped without error. A mapper failure is rethrown as ApiException so the
	  * caller sees the insert fail.
	  */
	 private void saveDgnumBrecordModel(DisDgnumBrecord disDgnumBrecord) throws ApiException {
			if (null == disDgnumBrecord) {
				return;
			}
			try {
				disDgnumBrecordMapper.insert(disDgnumBrecord);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".saveDgnumBrecordModel.ex", e);
			}
		}
	 /**
	  * A null or empty list does nothing; otherwise the whole list goes to the mapper in one
	  * insertBatch call.
	  */
	 private void saveDgnumBrecordBatchModel(List<DisDgnumBrecord> disDgnumBrecordList) throws ApiException {
			if (null == disDgnumBrecordList || disDgnumBrecordList.isEmpty()) {
				return;
			}
			try {
				disDgnumBrecordMapper.insertBatch(disDgnumBrecordList);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".saveDgnumBrecordBatchModel.ex", e);
			}
		}

	 /**
	  * Logs and swallows mapper errors and returns null, so callers cannot tell "not found" from a
	  * failed query.
	  */
	 private DisDgnumBrecord getDgnumBrecordModelById(Integer dgnumBrecordId) {
			if (null == dgnumBrecordId) {
				return null;
			}
			DisDgnumBrecord disDgnumBrecord = null;
			try {
				disDgnumBrecord = disDgnumBrecordMapper.selectByPrimaryKey(dgnumBrecordId);
			} catch (Exception e) {
				logger.error(SYS_CODE+".getDgnumBrecordModelById", e);
			}
			return disDgnumBrecord;
 	}

	/**
	 * The map must hold tenantCode and dgnumBrecordCode, as built by getDgnumBrecordByCode; a null
	 * or empty map returns null without a query.
	 */
	private DisDgnumBrecord getDgnumBrecordModelByCode(Map<String, Object> map) {
			if (null == map || map.isEmpty()) {
				return null;
			}
			DisDgnumBrecord disDgnumBrecord = null;
			try {
				disDgnumBrecord = disDgnumBrecordMapper.getByCode(map);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getDgnumBrecordModelByCode", e);
			}
			return disDgnumBrecord;
   }
   private void delDgnumBrecordModelByCode(Map<String, Object> map) {
			if (null == map || map.isEmpty()) {
				return;
			}
			int rows = 0;
			try {
				rows = disDgnumBrecordMapper.delByCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".delDgnumBrecordModelByCode.ex", e);
			}
			// Exactly one row must be removed. Zero rows (no match) and more than one row (code
			// repeated within the tenant) both raise the ".num" error.
			if (1 != rows) {
				throw new ApiException(SYS_CODE+".delDgnumBrecordModelByCode.num");
			}
   }

	 /**
	  * Same one-row rule as the delete by code, keyed by primary key; a null id is a no-op.
	  */
	 private void deleteDgnumBrecordModel(Integer dgnumBrecordId) throws ApiException {
			if (null == dgnumBrecordId) {
				return;
			}
			int rows = 0;
			try {
				rows = disDgnumBrecordMapper.deleteByPrimaryKey(dgnumBrecordId);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".deleteDgnumBrecordModel.ex", e);
			}
			if (1 != rows) {
				throw new ApiException(SYS_CODE+".deleteDgnumBrecordModel.num");
			}
   }

	 /**
	  * Writes the full model by primary key and requires exactly one affected row, otherwise
	  * ".num" is raised.
	  */
	 private void updateDgnumBrecordModel(DisDgnumBrecord disDgnumBrecord) throws ApiException {
			if (null == disDgnumBrecord) {
				return;
			}
			int rows = 0;
			try {
				rows = disDgnumBrecordMapper.updateByPrimaryKey(disDgnumBrecord);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".updateDgnumBrecordModel.ex", e);
			}
			if (1 != rows) {
				throw new ApiException(SYS_CODE+".updateDgnumBrecordModel.num");
			}
	 }
	 /**
	  * Builds the parameter map for a state change: dataState is the new value and oldDataState
	  * (possibly null) is passed along for the mapper statement. expmap entries are added last and
	  * overwrite the same keys, e.g. an expmap holding "dataState" replaces the argument. Unlike
	  * delete and update, any positive row count passes; only 0 raises ".null".
	  */
	 private void updateStateDgnumBrecordModel(Integer dgnumBrecordId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
			if (null == dgnumBrecordId || null == dataState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dgnumBrecordId", dgnumBrecordId);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if (null != expmap && !expmap.isEmpty()) {
				map.putAll(expmap);
			}
			int rows = 0;
			try {
				rows = disDgnumBrecordMapper.updateStateByPrimaryKey(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".updateStateDgnumBrecordModel.ex", e);
			}
			if (rows <= 0) {
				throw new ApiException(SYS_CODE+".updateStateDgnumBrecordModel.null");
			}
	 }

	 /**
	  * Same as the id variant but keyed by tenant code and record code. A blank record code or a
	  * null new state makes it a no-op, and the tenant code is not checked here.
	  */
	 private void updateStateDgnumBrecordModelByCode(String tenantCode, String dgnumBrecordCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
			if (StringUtils.isBlank(dgnumBrecordCode) || null == dataState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("dgnumBrecordCode", dgnumBrecordCode);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if (null != expmap && !expmap.isEmpty()) {
				map.putAll(expmap);
			}
			int rows = 0;
			try {
				rows = disDgnumBrecordMapper.updateStateByCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".updateStateDgnumBrecordModelByCode.ex", e);
			}
			if (rows <= 0) {
				throw new ApiException(SYS_CODE+".updateStateDgnumBrecordModelByCode.null");
			}
	}
	 
	/**
	 * Changes dgnumBrecordState for the rows matched by batch, tenant and channel code. Several
	 * rows may change, but at least one must, or ".null" is raised.
	 */
	private void updateStateDgnumBrecordModelByChannelCode(String batchCode,String tenantCode, String channelCode, Integer dgnumBrecordState,
			Integer oldDgnumBrecordState, Map<String, Object> expmap) throws ApiException {
			if (StringUtils.isBlank(channelCode) || null == dgnumBrecordState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("batchCode", batchCode);
			map.put("tenantCode", tenantCode);
			map.put("channelCode", channelCode);
			map.put("dgnumBrecordState", dgnumBrecordState);
			map.put("oldDgnumBrecordState", oldDgnumBrecordState);
			if (null != expmap && !expmap.isEmpty()) {
				map.putAll(expmap);
			}
			int rows = 0;
			try {
				rows = disDgnumBrecordMapper.updateStateByChannelCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".updateStateDgnumBrecordModelByChannelCode.ex", e);
			}
			if (rows <= 0) {
				throw new ApiException(SYS_CODE+".updateStateDgnumBrecordModelByChannelCode.null");
			}
	}
	/**
	 * Uses the same parameter layout as the channel variant, with a dgnumCode key in place of
	 * channelCode. The map is sent to the mapper's updateStateByChannelCode statement, and its
	 * error codes carry the ByDgnumCode suffix.
	 */
	private void updateStateDgnumBrecordModelByDgnumCode(String batchCode,String tenantCode, String dgnumCode, Integer dgnumBrecordState,
			Integer oldDgnumBrecordState, Map<String, Object> expmap) throws ApiException {
			if (StringUtils.isBlank(dgnumCode) || null == dgnumBrecordState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("batchCode", batchCode);
			map.put("tenantCode", tenantCode);
			map.put("dgnumCode", dgnumCode);
			map.put("dgnumBrecordState", dgnumBrecordState);
			map.put("oldDgnumBrecordState", oldDgnumBrecordState);
			if (null != expmap && !expmap.isEmpty()) {
				map.putAll(expmap);
			}
			int rows = 0;
			try {
				rows = disDgnumBrecordMapper.updateStateByChannelCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE+".updateStateDgnumBrecordModelByDgnumCode.ex", e);
			}
			if (rows <= 0) {
				throw new ApiException(SYS_CODE+".updateStateDgnumBrecordModelByDgnumCode.null");
			}
	}
	 /**
	  * Copies the domain's properties onto the target model. On the update path the target is the
	  * loaded row; when it is null, a fresh model is used. A copy failure is logged and returns
	  * null instead of throwing.
	  */
	 private DisDgnumBrecord makeDgnumBrecord(DisDgnumBrecordDomain disDgnumBrecordDomain, DisDgnumBrecord disDgnumBrecord) {
			if (null == disDgnumBrecordDomain) {
				return null;
			}
			if(null == disDgnumBrecord){
				disDgnumBrecord = new DisDgnumBrecord();
			}
			try {
				 BeanUtils.copyAllPropertys(disDgnumBrecord, disDgnumBrecordDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeDgnumBrecord", e);
				return null;
			} 
			return disDgnumBrecord;
	}
	/**
	 * Converts a model into the return domain. Null input gives null, and a copy failure is logged
	 * and gives null.
	 */
	private DisDgnumBrecordReDomain makeDisDgnumBrecordReDomain(
			DisDgnumBrecord disDgnumBrecord) {
			if (null == disDgnumBrecord) {
				return null;
			}
			DisDgnumBrecordReDomain disDgnumBrecordReDomain = new DisDgnumBrecordReDomain();
			try {
				 BeanUtils.copyAllPropertys(disDgnumBrecordReDomain, disDgnumBrecord);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeDisDgnumBrecordReDomain", e);
				return null;
			}
			return disDgnumBrecordReDomain;
	}
	
	
    /**
     * Returns null on failure, so queryDgnumBrecordPage can hand back a result whose list is null.
     */
    private List<DisDgnumBrecord> queryDgnumBrecordModelPage(Map<String, Object> map) {
        try {
            return disDgnumBrecordMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryDgnumBrecordModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 when counting fails, which looks the same as an empty match.
     */
    private int countDgnumBrecord(Map<String, Object> map) {
        int count = 0;
        try {
            count = disDgnumBrecordMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countDgnumBrecord", e);
        }
        return count;
    }
	/**
	 * Shared by the single and batch saves. A validation failure throws with the message as detail
	 * before any database work.
	 */
	private DisDgnumBrecord createDisDgnumBrecord(DisDgnumBrecordDomain disDgnumBrecordDomain) {
		String checkStr = this.checkDgnumBrecord(disDgnumBrecordDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".saveDgnumBrecord.checkDgnumBrecord", checkStr);
		}
		DisDgnumBrecord disDgnumBrecord = makeDgnumBrecord(disDgnumBrecordDomain, null);
		this.setDgnumBrecordDefault(disDgnumBrecord);
		return disDgnumBrecord;
	}
	@Override
	public String saveDgnumBrecord(DisDgnumBrecordDomain disDgnumBrecordDomain) throws ApiException {
		DisDgnumBrecord disDgnumBrecord=createDisDgnumBrecord(disDgnumBrecordDomain);
		this.saveDgnumBrecordModel(disDgnumBrecord);
	    // Returns the code set in createDisDgnumBrecord, whether the caller supplied it or it was
	    // generated.
	    return disDgnumBrecord.getDgnumBrecordCode();
	}
	@Override
	public String saveDgnumBrecordBatch(List<DisDgnumBrecordDomain> disDgnumBrecordDomainList) throws ApiException {
		if (null == disDgnumBrecordDomainList || disDgnumBrecordDomainList.isEmpty()) {
			return null;
		}
		List<DisDgnumBrecord> disDgnumBrecordList = new ArrayList<DisDgnumBrecord>();
		// Only the last element's code is returned: for three domains with codes A, B and C, the
		// result is C. Every domain is validated and built before the insert, so a failing third
		// domain means none are inserted.
		String dgnumBrecordCode = "";
		for (DisDgnumBrecordDomain disDgnumBrecordDomain : disDgnumBrecordDomainList) {
			DisDgnumBrecord disDgnumBrecord = createDisDgnumBrecord(disDgnumBrecordDomain);
			dgnumBrecordCode = disDgnumBrecord.getDgnumBrecordCode();
			disDgnumBrecordList.add(disDgnumBrecord);
		}
		this.saveDgnumBrecordBatchModel(disDgnumBrecordList);
		return dgnumBrecordCode;
	}

	@Override
	public void updateDgnumBrecordState(Integer dgnumBrecordId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == dgnumBrecordId) {
			return;
		}
		// A null dataState still reaches the helper, which then returns without updating.
		updateStateDgnumBrecordModel(dgnumBrecordId, dataState, oldDataState, map);
	}

	@Override
	public void updateDgnumBrecordStateByCode(String tenantCode, String dgnumBrecordCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Adds the tenant code check that the helper lacks; a blank value in either code returns
		// silently.
		if (StringUtils.isBlank(dgnumBrecordCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateDgnumBrecordModelByCode(tenantCode,dgnumBrecordCode, dataState, oldDataState, map);
	}

	@Override
	public void updateDgnumBrecordStateByChannelCode(String batchCode, String tenantCode, String channelCode, Integer dgnumBrecordState,
			Integer oldDgnumBrecordState, Map<String, Object> map) throws ApiException {
		// Both the channel code and the tenant code must be non-blank. A null batchCode passes
		// through as a null map value.
		if (StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateDgnumBrecordModelByChannelCode(batchCode,tenantCode, channelCode, dgnumBrecordState, oldDgnumBrecordState, map);
	}
	@Override
	public void updateDgnumBrecordStateByDgnumCode(String batchCode,String tenantCode, String dgnumCode, Integer dgnumBrecordState,
			Integer oldDgnumBrecordState, Map<String, Object> map) throws ApiException {
		// Both the dgnum code and the tenant code must be non-blank before the state change is
		// attempted.
		if (StringUtils.isBlank(dgnumCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateDgnumBrecordModelByDgnumCode(batchCode,tenantCode, dgnumCode, dgnumBrecordState, oldDgnumBrecordState, map);
	}
	@Override
	public void updateDgnumBrecord(DisDgnumBrecordDomain disDgnumBrecordDomain) throws ApiException {
		String checkStr = this.checkDgnumBrecord(disDgnumBrecordDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".updateDgnumBrecord.checkDgnumBrecord", checkStr);
		}
		// The domain must carry the primary key. A null id makes the lookup return null, which
		// raises "数据为空". The copy is laid over the stored row, so properties it leaves untouched
		// keep their stored values.
		DisDgnumBrecord oldDisDgnumBrecord = this.getDgnumBrecordModelById(disDgnumBrecordDomain.getDgnumBrecordId());
		if(null == oldDisDgnumBrecord){
			throw new ApiException(SYS_CODE+".updateDgnumBrecord.null", "数据为空");
		}
		DisDgnumBrecord disDgnumBrecord = makeDgnumBrecord(disDgnumBrecordDomain, oldDisDgnumBrecord);
		this.setDgnumBrecordUpdataDefault(disDgnumBrecord);
		this.updateDgnumBrecordModel(disDgnumBrecord);
	}

	@Override
	public DisDgnumBrecord getDgnumBrecord(Integer dgnumBrecordId) {
		if (null == dgnumBrecordId) {
			return null;
		}
		// Errors and missing rows both come back as null.
		return getDgnumBrecordModelById(dgnumBrecordId);
	}

	@Override
	public void deleteDgnumBrecord(Integer dgnumBrecordId) throws ApiException {
		if (null == dgnumBrecordId) {
			return;
		}
		this.deleteDgnumBrecordModel(dgnumBrecordId);
	}

	@Override
	public QueryResult<DisDgnumBrecord> queryDgnumBrecordPage(Map<String, Object> map) {
		// The list and the count use the same map, so filter keys apply to both. PageTools
		// receives only the record count here.
		List<DisDgnumBrecord> list = queryDgnumBrecordModelPage(map);
		QueryResult<DisDgnumBrecord> result = new QueryResult<DisDgnumBrecord>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount(countDgnumBrecord(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
	}
	@Override
	public DisDgnumBrecord getDgnumBrecordByCode(String tenantCode, String dgnumBrecordCode) throws ApiException {
		if (StringUtils.isBlank(dgnumBrecordCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// These key names must match what the mapper's getByCode statement reads.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgnumBrecordCode", dgnumBrecordCode);
		return getDgnumBrecordModelByCode(map);
	}

	@Override
	public void deleteDgnumBrecordByCode(String tenantCode, String dgnumBrecordCode) throws ApiException {
		if (StringUtils.isBlank(dgnumBrecordCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgnumBrecordCode", dgnumBrecordCode);
		// Throws ApiException unless exactly one row with this tenant and code is deleted.
		delDgnumBrecordModelByCode(map);
	}

}

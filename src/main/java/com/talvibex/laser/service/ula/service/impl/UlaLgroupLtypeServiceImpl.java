/*
 * Stores and reads records that link a label group to a label type, mostly through one mapper for
 * the link table. Saves check a domain object, copy it into a model and fill in defaults: state 0,
 * create and modified times from the database clock, and a generated code. Then they insert one
 * row or a batch. Updates load the stored row by id, copy the domain over it, refresh the modified
 * time and require exactly one changed row. Deletes by id or by tenant and code require the same.
 * Write failures become ApiException keys prefixed with SYS_CODE, while read failures are logged
 * and give null or zero.
 */
package com.talvibex.laser.service.ula.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ula.dao.UlaLabelMapper;
import com.talvibex.laser.service.ula.dao.UlaLgroupLtypeMapper;
import com.talvibex.laser.service.ula.domain.UlaLabelReDomain;
import com.talvibex.laser.service.ula.domain.UlaLgroupLtypeDomain;
import com.talvibex.laser.service.ula.domain.UlaLgroupLtypeReDomain;
import com.talvibex.laser.service.ula.model.UlaLgroupLtype;
import com.talvibex.laser.service.ula.service.UlaLgroupLtypeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ULA 标签分组与标签类型对应 服务实现
 *
 */
public class UlaLgroupLtypeServiceImpl extends BaseServiceImpl implements UlaLgroupLtypeService {
	/**
	 * Prefix for every log entry and ApiException key raised in this class, followed by the method
	 * name and a suffix such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "ula.UlaLgroupLtypeServiceImpl";

	/**
	 * Used only by queryUlaTypeRuleByLgroupCode; every other data call goes through
	 * ulaLgroupLtypeMapper.
	 */
	private UlaLabelMapper ulaLabelMapper;
	public UlaLabelMapper getUlaLabelMapper() {
		return ulaLabelMapper;
	}

	public void setUlaLabelMapper(UlaLabelMapper ulaLabelMapper) {
		this.ulaLabelMapper = ulaLabelMapper;
	}

	/**
	 * Has no getter and is used by nearly every method, so it must be injected through the setter
	 * before the service is called.
	 */
	private UlaLgroupLtypeMapper ulaLgroupLtypeMapper;

    public void setUlaLgroupLtypeMapper(UlaLgroupLtypeMapper ulaLgroupLtypeMapper) {
        this.ulaLgroupLtypeMapper = ulaLgroupLtypeMapper;
    }
    
    /**
     * Takes the time from the database through the mapper, not from the JVM; on any error it logs
     * and returns null, and callers then store that null as the timestamp.
     */
    private Date getSysDate(){
        try{
            return this.ulaLgroupLtypeMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the domain passes, a fixed message when it is null, or one
	 * message ending in ';' per failed field. The tenant code is the only field checked; callers
	 * treat any non-blank result as failure.
	 */
	private String checkUlaLgroupLtype(UlaLgroupLtypeDomain ulaLgroupLtypeDomain) {
		String s="";
		if (null == ulaLgroupLtypeDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(ulaLgroupLtypeDomain.getTenantCode())) {
			s+="TenantCode为空;";
		}
		return s;
	}

	/**
	 * Example: a domain with no state, no create time and a blank code gets state 0, the same
	 * database time as create and modified time, and a code from getNo for the tenant. A create
	 * time already set is kept, but the modified time is overwritten in every case.
	 */
	private void setUlaLgroupLtypeDefault(UlaLgroupLtype ulaLgroupLtype) {
		if (null == ulaLgroupLtype) {
			return;
		}

		if (null == ulaLgroupLtype.getDataState()) {
			ulaLgroupLtype.setDataState(0);
		}
		// One read of the clock serves both timestamps, so a new row's create and modified times
		// match when neither was supplied.
		Date sysDate = this.getSysDate();
		if(null == ulaLgroupLtype.getGmtCreate()){
			ulaLgroupLtype.setGmtCreate(sysDate);
		}
		ulaLgroupLtype.setGmtModified(sysDate);
        // Only a blank code is replaced, so a code supplied by the caller is inserted as given.
        if (StringUtils.isBlank(ulaLgroupLtype.getLgroupLtypeCode())) {
            ulaLgroupLtype.setLgroupLtypeCode(getNo(null, "UlaLgroupLtype", "ulaLgroupLtype", ulaLgroupLtype.getTenantCode()));
        }

	}

	/**
	 * Gives 0 both when the mapper reports 0 and when the query fails, because the error is only
	 * logged.
	 */
	private int getUlaLgroupLtypeMaxCode(){
	    int maxCode = 0;
	    try {
	        maxCode = this.ulaLgroupLtypeMapper.getMaxCode();
	    } catch (Exception e) {
	        this.logger.error(SYS_CODE+".getUlaLgroupLtypeMaxCode", e);
        }
	    return maxCode;
	}

	/**
	 * Only the modified time is refreshed on update; the create time and state stay as they are
	 * after the domain is copied onto the loaded row.
	 */
	private void setUlaLgroupLtypeUpdataDefault(UlaLgroupLtype ulaLgroupLtype) {
		if (null == ulaLgroupLtype) {
			return;
		}
		ulaLgroupLtype.setGmtModified(this.getSysDate());
	}

	/**
	 * Null input is a silent no-op; any mapper exception is wrapped with the ".ex" key and keeps
	 * its cause.
	 */
	private void saveUlaLgroupLtypeModel(UlaLgroupLtype ulaLgroupLtype) throws ApiException {
		if (null == ulaLgroupLtype) {
			return;
		}
		try {
			this.ulaLgroupLtypeMapper.insert(ulaLgroupLtype);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveUlaLgroupLtypeModel.ex", e);
		}
	}

	/**
	 * A null or empty list inserts nothing; otherwise all rows go to the mapper in one insertBatch
	 * call, so a failure there fails the whole batch.
	 */
	private void saveUlaLgroupLtypeBatchModel(List<UlaLgroupLtype> ulaLgroupLtypeList) throws ApiException {
		if (null == ulaLgroupLtypeList || ulaLgroupLtypeList.isEmpty()) {
			return;
		}
		try {
			this.ulaLgroupLtypeMapper.insertBatch(ulaLgroupLtypeList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveUlaLgroupLtypeBatchModel.ex", e);
		}
	}

	/**
	 * Logs mapper errors and returns null, so callers cannot tell a missing row from a failed
	 * query.
	 */
	private UlaLgroupLtype getUlaLgroupLtypeModelById(Integer lgroupLtypeId) {
		if (null == lgroupLtypeId) {
			return null;
		}
		UlaLgroupLtype ulaLgroupLtype = null;
		try {
		    ulaLgroupLtype = this.ulaLgroupLtypeMapper.selectByPrimaryKey(lgroupLtypeId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getUlaLgroupLtypeModelById", e);
		}
		return ulaLgroupLtype;
	}

	private UlaLgroupLtype getUlaLgroupLtypeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		UlaLgroupLtype ulaLgroupLtype = null;
		try {
			ulaLgroupLtype = this.ulaLgroupLtypeMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getUlaLgroupLtypeModelByCode", e);
		}
		return ulaLgroupLtype;
	}

	/**
	 * Exactly one row must be deleted; zero or several matching rows raise the ".num" key.
	 */
	private void delUlaLgroupLtypeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.ulaLgroupLtypeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delUlaLgroupLtypeModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".delUlaLgroupLtypeModelByCode.num");
		}
	}

	/**
	 * Applies the same rule as the delete by code: any count other than one raises the ".num" key.
	 */
	private void deleteUlaLgroupLtypeModel(Integer lgroupLtypeId) throws ApiException {
		if (null == lgroupLtypeId) {
			return;
		}
		int num = 0;
		try {
		    num = this.ulaLgroupLtypeMapper.deleteByPrimaryKey(lgroupLtypeId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteUlaLgroupLtypeModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".deleteUlaLgroupLtypeModel.num");
		}
	}

	/**
	 * Any count other than one raises ".num", so an id that matches nothing fails here even after
	 * it was loaded.
	 */
	private void updateUlaLgroupLtypeModel(UlaLgroupLtype ulaLgroupLtype) throws ApiException {
		if (null == ulaLgroupLtype) {
			return;
		}
		int num = 0;
		try {
		    num = this.ulaLgroupLtypeMapper.updateByPrimaryKeySelective(ulaLgroupLtype);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateUlaLgroupLtypeModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".updateUlaLgroupLtypeModel.num");
		}
	}

	/**
	 * Puts id, new state and old state into one map, then adds expmap last, so an expmap entry
	 * with one of those keys replaces it. Unlike other writes, any positive count passes and only
	 * zero or less fails. A null id or state skips the update silently.
	 */
	private void updateStateUlaLgroupLtypeModel(Integer lgroupLtypeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == lgroupLtypeId || null == dataState) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("lgroupLtypeId", lgroupLtypeId);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.ulaLgroupLtypeMapper.updateStateByPrimaryKey(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateUlaLgroupLtypeModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateUlaLgroupLtypeModel.null");
		}
	}

	/**
	 * Same as the state update by id, keyed by tenant and code; tenantCode is not checked here,
	 * but the public caller rejects a blank one.
	 */
	private void updateStateUlaLgroupLtypeModelByCode(String tenantCode, String lgroupLtypeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(lgroupLtypeCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("lgroupLtypeCode", lgroupLtypeCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.ulaLgroupLtypeMapper.updateStateByCode(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateUlaLgroupLtypeModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateUlaLgroupLtypeModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed. Update passes
	 * the loaded row, so fields the copy leaves alone keep their stored values. A copy failure is
	 * logged and yields null.
	 */
	private UlaLgroupLtype makeUlaLgroupLtype(UlaLgroupLtypeDomain ulaLgroupLtypeDomain, UlaLgroupLtype ulaLgroupLtype) {
		if (null == ulaLgroupLtypeDomain) {
			return null;
		}
		if(null == ulaLgroupLtype){
            ulaLgroupLtype = new UlaLgroupLtype();
		}
		try {
			BeanUtils.copyAllPropertys(ulaLgroupLtype, ulaLgroupLtypeDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUlaLgroupLtype", e);
			return null;
		}
		return ulaLgroupLtype;
	}

    /**
     * Builds the return domain by property copy; returns null on null input or when the copy
     * fails.
     */
    private UlaLgroupLtypeReDomain makeUlaLgroupLtypeReDomain(UlaLgroupLtype ulaLgroupLtype) {
        if (null == ulaLgroupLtype) {
            return null;
        }
        UlaLgroupLtypeReDomain reDomain = new UlaLgroupLtypeReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulaLgroupLtype);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlaLgroupLtypeReDomain", e);
            return null;
        }
        return reDomain;
    }

	/**
	 * Passes the map unchanged to the mapper; a failed query is logged and yields null rather than
	 * an empty list.
	 */
	private List<UlaLgroupLtype> queryUlaLgroupLtypeModelPage(Map<String, Object> paramap) {
	    List<UlaLgroupLtype> list =null;
	    try {
	        list =this.ulaLgroupLtypeMapper.query(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUlaLgroupLtypeModel", e);
        }
		return list;
	}

	/**
	 * A failed count is logged and yields 0.
	 */
	private int countUlaLgroupLtype(Map<String, Object> paramap) {
	    int c =0;
	    try {
	        c = this.ulaLgroupLtypeMapper.count(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUlaLgroupLtype", e);
        }
		return c;
	}

	/**
	 * Shared by single and batch saves. A failed check throws before any model is built, so one
	 * bad element in a batch stops the call before anything is inserted.
	 */
	private UlaLgroupLtype createUlaLgroupLtype(UlaLgroupLtypeDomain ulaLgroupLtypeDomain) {
	    String errMsg = this.checkUlaLgroupLtype(ulaLgroupLtypeDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveUlaLgroupLtype.checkUlaLgroupLtype", errMsg);
		}
		UlaLgroupLtype ulaLgroupLtype = this.makeUlaLgroupLtype(ulaLgroupLtypeDomain, null);
		this.setUlaLgroupLtypeDefault(ulaLgroupLtype);
		return ulaLgroupLtype;
	}

	@Override
	public String saveUlaLgroupLtype(UlaLgroupLtypeDomain ulaLgroupLtypeDomain) throws ApiException {
		UlaLgroupLtype ulaLgroupLtype = this.createUlaLgroupLtype(ulaLgroupLtypeDomain);
		this.saveUlaLgroupLtypeModel(ulaLgroupLtype);
		// Returns the code, which the defaults step generated if the domain had none.
		return ulaLgroupLtype.getLgroupLtypeCode();
	}

	@Override
	public String saveUlaLgroupLtypeBatch(List<UlaLgroupLtypeDomain> ulaLgroupLtypeDomainList) throws ApiException {
		if(null == ulaLgroupLtypeDomainList || ulaLgroupLtypeDomainList.isEmpty()){
			return null;
		}
		List<UlaLgroupLtype> ulaLgroupLtypeList = new ArrayList<UlaLgroupLtype>();
		// Ends up holding only the last element's code; for three domains the batch returns the
		// third row's code. A null or empty list returns null.
		String ulaLgroupLtypeCode = "";
		for (UlaLgroupLtypeDomain ulaLgroupLtypeDomain : ulaLgroupLtypeDomainList) {
		    UlaLgroupLtype ulaLgroupLtype = this.createUlaLgroupLtype(ulaLgroupLtypeDomain);
		    ulaLgroupLtypeCode = ulaLgroupLtype.getLgroupLtypeCode();
		    ulaLgroupLtypeList.add(ulaLgroupLtype);
		}
		this.saveUlaLgroupLtypeBatchModel(ulaLgroupLtypeList);
		return ulaLgroupLtypeCode;
	}

	@Override
	public void updateUlaLgroupLtypeState(Integer lgroupLtypeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == lgroupLtypeId ) {
			return;
		}
		this.updateStateUlaLgroupLtypeModel(lgroupLtypeId, dataState, oldDataState, map);
	}

	@Override
	public void updateUlaLgroupLtypeStateByCode(String tenantCode, String lgroupLtypeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant and code must be non-blank, otherwise nothing is changed and no error is
		// raised.
		if (StringUtils.isBlank(lgroupLtypeCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateUlaLgroupLtypeModelByCode(tenantCode, lgroupLtypeCode, dataState, oldDataState, map);
	}

	@Override
	public void updateUlaLgroupLtype(UlaLgroupLtypeDomain ulaLgroupLtypeDomain)throws ApiException {
		String errMsg = this.checkUlaLgroupLtype(ulaLgroupLtypeDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".updateUlaLgroupLtype.checkUlaLgroupLtype", errMsg);
		}
		// The check passes with a null id, but the lookup then returns null and the
		// ".updateUlaLgroupLtype.null" key is raised.
		UlaLgroupLtype oldUlaLgroupLtype = this.getUlaLgroupLtypeModelById(ulaLgroupLtypeDomain.getLgroupLtypeId());
		if (null == oldUlaLgroupLtype) {
			throw new ApiException(SYS_CODE+".updateUlaLgroupLtype.null", "数据为空");
		}
		// The domain is copied over the loaded row rather than a new model, so the update writes
		// the merged row.
		UlaLgroupLtype ulaLgroupLtype = this.makeUlaLgroupLtype(ulaLgroupLtypeDomain, oldUlaLgroupLtype);
		this.setUlaLgroupLtypeUpdataDefault(ulaLgroupLtype);
		this.updateUlaLgroupLtypeModel(ulaLgroupLtype);
	}

	@Override
	public UlaLgroupLtype getUlaLgroupLtype(Integer lgroupLtypeId) {
		if (null == lgroupLtypeId) {
			return null;
		}
		return this.getUlaLgroupLtypeModelById(lgroupLtypeId);
	}

	@Override
	public void deleteUlaLgroupLtype(Integer lgroupLtypeId) throws ApiException {
		if (null == lgroupLtypeId) {
			return;
		}
		this.deleteUlaLgroupLtypeModel(lgroupLtypeId);
	}

	@Override
	public QueryResult<UlaLgroupLtype> queryUlaLgroupLtypePage(Map<String, Object> map) {
	    // The list and the total come from two separate mapper reads with the same map; only the
	    // record count is set on PageTools.
	    List<UlaLgroupLtype> list = this.queryUlaLgroupLtypeModelPage(map);
		QueryResult<UlaLgroupLtype> result = new QueryResult<UlaLgroupLtype>();
	    PageTools pageTools = new PageTools();
	    pageTools.setRecordCount(this.countUlaLgroupLtype(map));
	    result.setPageTools(pageTools);
	    result.setList(list);
		return result;
	}

	@Override
	public UlaLgroupLtype getUlaLgroupLtypeByCode(String tenantCode, String lgroupLtypeCode) throws ApiException {
		// Returns null for blank inputs, and also when no row matches or the query fails.
		if (StringUtils.isBlank(lgroupLtypeCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("lgroupLtypeCode", lgroupLtypeCode);
		return this.getUlaLgroupLtypeModelByCode(paramap);
	}

	@Override
	public void deleteUlaLgroupLtypeByCode(String tenantCode, String lgroupLtypeCode) throws ApiException {
		if (StringUtils.isBlank(lgroupLtypeCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("lgroupLtypeCode", lgroupLtypeCode);
		this.delUlaLgroupLtypeModelByCode(paramap);
	}

    @Override
    public void deleteUlaLgroupLtypeByLgroupCode(String lgroupCode) throws ApiException {
        // Passes lgroupCode straight to the mapper with no blank check, no row-count check and no
        // wrapping of errors, so it may remove zero or many links.
        this.ulaLgroupLtypeMapper.delByLgroupCode(lgroupCode);
    }

	@Override
	public List<UlaLabelReDomain> queryUlaTypeRuleByLgroupCode(String lgroupCode) {
		// Reads through the label mapper and returns its list unchanged.
		return ulaLabelMapper.queryUlaTypeRuleByLgroupCode(lgroupCode);
	}
	
	
}

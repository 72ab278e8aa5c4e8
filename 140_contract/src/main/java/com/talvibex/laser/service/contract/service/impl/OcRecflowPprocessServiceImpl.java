/*
 * Stores and reads one kind of record through an injected mapper, turning domain objects into
 * model objects before each write. Save and update paths first check the input, then copy its
 * properties onto a model, then fill in defaults. The defaults are data state 0, timestamps read
 * from the database clock and a generated UUID code. Read helpers log failures and return null or
 * 0, while write helpers wrap every failure in an ApiException. The paged query runs a list query
 * and a count query with the same parameter map and puts both into one QueryResult.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRecflowPprocessMapper;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.contract.service.OcRecflowPprocessService;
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

public class OcRecflowPprocessServiceImpl extends BaseServiceImpl implements OcRecflowPprocessService {
	public static final String SYS_CODE = "oc.CONTRACT.OcRecflowPprocessServiceImpl";
	/**
	 * Stays null until the setter below runs, and every data method calls it, so it must be
	 * injected before any other call.
	 */
	private OcRecflowPprocessMapper ocRecflowPprocessMapper;

	public void setOcRecflowPprocessMapper(OcRecflowPprocessMapper ocRecflowPprocessMapper) {
		this.ocRecflowPprocessMapper = ocRecflowPprocessMapper;
	}
	/**
	 * The time comes from the database through the mapper rather than the JVM clock. If that call
	 * fails, the error is logged and null is returned, so gmtCreate and gmtModified can end up
	 * null instead of the write failing.
	 */
	private Date getSysDate() {
		try {
			return this.ocRecflowPprocessMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the input is valid, or else the messages for every failed check
	 * joined together. Callers throw whenever the result is non-blank. A null domain yields a
	 * fixed message rather than an exception, and tenant code is the only field checked.
	 */
	private String checkRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) {
		if (null == ocRecflowPprocessDomain) {
			return "参数为空";
		}
		String msg = "";
        	        if(StringUtils.isBlank(ocRecflowPprocessDomain.getTenantCode())){
        	        	msg +="TenantCode为空;";
        	        }
		return msg;
	}

	/**
	 * Each default fills a field only when it is unset, except gmtModified, which is always
	 * overwritten. A single database time call feeds both timestamps, so a new record gets equal
	 * create and modify times. A blank code gets a fresh UUID.
	 */
	private void setRecflowPprocessDefault(OcRecflowPprocess ocRecflowPprocess) {
		if (null == ocRecflowPprocess) {
			return;
		}
		 if(null == ocRecflowPprocess.getDataState()){
		 	ocRecflowPprocess.setDataState(0);
		 }
		Date date = getSysDate();
		if(null == ocRecflowPprocess.getGmtCreate()){
			ocRecflowPprocess.setGmtCreate(date);
		}
		ocRecflowPprocess.setGmtModified(date);

		if (StringUtils.isBlank(ocRecflowPprocess.getRecflowPprocessCode())) {
			ocRecflowPprocess.setRecflowPprocessCode(createUUIDString());
		}
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 if the query throws, so a failure looks the same as
	 * an empty table.
	 */
	private int getRecflowPprocessMaxCode() {
        	int code = 0;
        	try {
		    return ocRecflowPprocessMapper.getMaxCode();
		} catch (Exception e) {
		    this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.getRecflowPprocessMaxCode", e);
		    return code;
		}
       }
	
	/**
	 * On update only the modification time is refreshed; gmtCreate and the data state keep
	 * whatever the copied object holds.
	 */
	private void setRecflowPprocessUpdataDefault(OcRecflowPprocess ocRecflowPprocess) {
		if (null == ocRecflowPprocess) {
			return;
		}
		ocRecflowPprocess.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently, and any mapper failure becomes an ApiException.
	 */
	private void saveRecflowPprocessModel(OcRecflowPprocess ocRecflowPprocess) throws ApiException {
		if (null == ocRecflowPprocess) {
			return;
		}
		try {
			ocRecflowPprocessMapper.insert(ocRecflowPprocess);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.saveRecflowPprocessModel.ex", e);
		}
	}
	
	/**
	 * The whole list goes to the mapper in one insertBatch call; a null or empty list does
	 * nothing.
	 */
	private void saveBatchRecflowPprocessModel(List<OcRecflowPprocess> ocRecflowPprocessList) throws ApiException {
		if (null == ocRecflowPprocessList || ocRecflowPprocessList.isEmpty()) {
			return;
		}
		try {
			ocRecflowPprocessMapper.insertBatch(ocRecflowPprocessList);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.saveBatchRecflowPprocessModel.ex", e);
		}
	}

	/**
	 * Returns null when the id is null, when no row matches, or when the query throws, so callers
	 * cannot tell these cases apart.
	 */
	private OcRecflowPprocess getRecflowPprocessModelById(Integer recflowPprocessId) {
		if (null == recflowPprocessId) {
			return null;
		}
		OcRecflowPprocess ocRecflowPprocess = null;
		try {
			ocRecflowPprocess = ocRecflowPprocessMapper.selectByPrimaryKey(recflowPprocessId);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.getRecflowPprocessModelById", e);
			return null;
		}
		return ocRecflowPprocess;
	}

	public OcRecflowPprocess getRecflowPprocessModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ocRecflowPprocessMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.getRecflowPprocessModelByCode", e);
		}
		return null;
	}

	/**
	 * The mapper must report exactly one deleted row. If it reports 0 rows or more than 1, an
	 * ApiException with the ".num" key is thrown after the delete has run.
	 */
	public void delRecflowPprocessModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = ocRecflowPprocessMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.delRecflowPprocessModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.delRecflowPprocessModelByCode.num");
		}
	}

	/**
	 * Deletes by primary key under the same exactly-one-row rule; a null id returns without
	 * touching the mapper.
	 */
	private void deleteRecflowPprocessModel(Integer recflowPprocessId) throws ApiException {
		if (null == recflowPprocessId) {
			return ;
		}
		int num = 0;
		try {
			num = ocRecflowPprocessMapper.deleteByPrimaryKey(recflowPprocessId);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.deleteRecflowPprocessModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.deleteRecflowPprocessModel.num");
		}
	}

	/**
	 * Unlike the delete helpers, the returned row count is not checked, so an update that matches
	 * no row passes silently.
	 */
	private void updateRecflowPprocessModel(OcRecflowPprocess ocRecflowPprocess) throws ApiException {
		if (null == ocRecflowPprocess) {
			return;
		}
		try {
	            	ocRecflowPprocessMapper.updateByPrimaryKeySelective(ocRecflowPprocess);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateRecflowPprocessModel.ex", e);
		}
	}

	/**
	 * Returns without error when the id or the new state is null. oldDataState may be null and
	 * goes into the map unchanged. Any result of zero or fewer updated rows raises an ApiException
	 * with the ".null" key.
	 */
	private void updateStateRecflowPprocessModel(Integer recflowPprocessId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == recflowPprocessId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("recflowPprocessId", recflowPprocessId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = ocRecflowPprocessMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateStateRecflowPprocessModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateStateRecflowPprocessModel.null");
		}
	}
	
	/**
	 * A blank code, a blank tenant code or a null state makes this return without updating
	 * anything. The exception keys reuse those of the id-based helper, but here the parameter
	 * map's text is added to them.
	 */
	private void updateStateRecflowPprocessModelByCode(String recflowPprocessCode,String tenantCode, Integer dataState,Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(recflowPprocessCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("recflowPprocessCode", recflowPprocessCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = ocRecflowPprocessMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateStateRecflowPprocessModel.ex", map.toString(), e);
		}
		if (num <= 0) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateStateRecflowPprocessModel.null", map.toString());
		}
	}

	/**
	 * When a model is passed in, the domain's properties are copied onto that object; otherwise a
	 * new model is created. A failed copy is logged and rethrown as an ApiException, so null is
	 * returned only for a null domain.
	 */
	private OcRecflowPprocess makeRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain, OcRecflowPprocess ocRecflowPprocess) {
		if (null == ocRecflowPprocessDomain) {
			return null;
		}
		if(null == ocRecflowPprocess){
			ocRecflowPprocess = new OcRecflowPprocess();
		}
		try {
			BeanUtils.copyAllPropertys(ocRecflowPprocess, ocRecflowPprocessDomain);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.makeRecflowPprocess", e);
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.makeRecflowPprocess.ex", e);
		}
		return ocRecflowPprocess;
	}

	/**
	 * Returns null if the query throws, so a page result can carry a null list.
	 */
	private List<OcRecflowPprocess> queryRecflowPprocessModelPage(Map<String, Object> parammap) {
		try {
			List<OcRecflowPprocess> list = ocRecflowPprocessMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.queryRecflowPprocessModel", e);
		}
		return null;
	}
	
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countRecflowPprocess(Map<String, Object> map) {
		int count = 0;
		try {
			count = ocRecflowPprocessMapper.count(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.countRecflowPprocess", e);
		}
		return count;
	}

	@Override
	public void saveRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) throws ApiException {
		OcRecflowPprocess ocRecflowPprocess = createPprocess(ocRecflowPprocessDomain);
		saveRecflowPprocessModel(ocRecflowPprocess);
	}

	/**
	 * Checking runs first, so an invalid domain throws before any object is built.
	 */
	private OcRecflowPprocess createPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) {
		String checkRecflowPprocess = checkRecflowPprocess(ocRecflowPprocessDomain);
		if (StringUtils.isNotBlank(checkRecflowPprocess)) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.createPprocess.checkRecflowPprocess", checkRecflowPprocess);
		}
		// If the property copy fails, makeRecflowPprocess throws an ApiException and nothing is
		// inserted.
		OcRecflowPprocess ocRecflowPprocess = makeRecflowPprocess(ocRecflowPprocessDomain, null);
		// Defaults are applied after the copy so that any data state, creation time or code
		// supplied by the caller is kept.
		setRecflowPprocessDefault(ocRecflowPprocess);
		return ocRecflowPprocess;
	}

	@Override
	public void saveBatchRecflowPprocess(List<OcRecflowPprocessDomain> ocRecflowPprocessDomainList) throws ApiException {
		// An empty batch is rejected here, even though the batch insert helper would accept it
		// silently.
		if (null == ocRecflowPprocessDomainList || ocRecflowPprocessDomainList.isEmpty()) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.saveBatchRecflowPprocess.null", "null");
		}
		List<OcRecflowPprocess> ocRecflowPprocessList = new ArrayList<OcRecflowPprocess>();
		// Every element is checked and converted before the single insert, so one invalid element
		// aborts the whole batch and nothing is written.
		for (OcRecflowPprocessDomain ocRecflowPprocessDomain : ocRecflowPprocessDomainList) {
			ocRecflowPprocessList.add(createPprocess(ocRecflowPprocessDomain));
		}
		saveBatchRecflowPprocessModel(ocRecflowPprocessList);
		
	}

	@Override
	public void updateRecflowPprocessState(Integer recflowPprocessId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateRecflowPprocessModel(recflowPprocessId,dataState,oldDataState);
	}
	
	@Override
	public void updateRecflowPprocessStateByCode(String recflowPprocessCode,String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Only a blank code throws here; a blank tenant code or a null state passes on to the
		// helper, which then returns without any update or error.
		if (StringUtils.isBlank(recflowPprocessCode)) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.recflowPprocessCode.null", "null");
		}
		updateStateRecflowPprocessModelByCode(recflowPprocessCode,tenantCode,dataState,oldDataState);
	}

	@Override
	public void updateRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) throws ApiException {
		// A null domain produces a non-blank message here, so the id lookup below never
		// dereferences null.
		String checkRecflowPprocess=checkRecflowPprocess(ocRecflowPprocessDomain);
		if (StringUtils.isNotBlank(checkRecflowPprocess)) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateRecflowPprocess.checkRecflowPprocess",checkRecflowPprocess);
		}
		// A null id, a missing row or a failed lookup all end in the same "not found" exception.
		OcRecflowPprocess oldOcRecflowPprocess = getRecflowPprocessModelById(ocRecflowPprocessDomain.getRecflowPprocessId());
		if(null == oldOcRecflowPprocess){
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateRecflowPprocess.null", "数据为空");
		}
		// The copy targets the loaded row, so any property the copy leaves untouched keeps its
		// stored value before the selective update.
		OcRecflowPprocess ocRecflowPprocess = makeRecflowPprocess(ocRecflowPprocessDomain, oldOcRecflowPprocess);
		setRecflowPprocessUpdataDefault(ocRecflowPprocess);
		updateRecflowPprocessModel(ocRecflowPprocess);
	}

	@Override
	public OcRecflowPprocess getRecflowPprocess(Integer recflowPprocessId) {
		return getRecflowPprocessModelById(recflowPprocessId);
	}
	
	@Override
	public OcRecflowPprocess getRecflowPprocessByCode(String recflowPprocessCode,String tenantCode) {
		// Both keys are always put, even with null values, so the map is never empty and the
		// mapper is always queried.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("recflowPprocessCode", recflowPprocessCode);
		map.put("tenantCode", tenantCode);
		return getRecflowPprocessModelByCode(map);
	}

	@Override
	public void deleteRecflowPprocess(Integer recflowPprocessId) throws ApiException {
		deleteRecflowPprocessModel(recflowPprocessId);
	}

	@Override
	public QueryResult<OcRecflowPprocess> queryRecflowPprocessPage(Map<String, Object> map) {
		// The list and the count are separate queries on the same map; paging parameters are
		// whatever the caller placed in it. Only the record count is set on PageTools.
		List<OcRecflowPprocess> list=queryRecflowPprocessModelPage(map);
		QueryResult<OcRecflowPprocess> result = new QueryResult<OcRecflowPprocess>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countRecflowPprocess(map));
		result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

}

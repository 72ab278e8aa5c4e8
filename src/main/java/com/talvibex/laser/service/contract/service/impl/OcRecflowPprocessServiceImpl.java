/*
 * Stores and changes refund flow-process records through a mapper and, when a record's state is
 * set to 0, hands it to the refund engine. New records go through a tenant-code check, a copy from
 * the domain object to the model, and default filling, then a single or batch insert. Updates load
 * the row by id and copy the domain onto it before a selective update. The refund and
 * refund-engine services are looked up from the Spring context on first use and cached. Read
 * helpers log mapper failures and return null or 0, while write helpers wrap them in ApiException.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRecflowPprocessMapper;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.contract.service.OcRecflowPprocessService;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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
	 * Injected through the setter and used by every data call, so it must be set before any other
	 * method runs.
	 */
	private OcRecflowPprocessMapper ocRecflowPprocessMapper;
	private OcRefundEngineService ocRefundEngineService;
	private OcRefundService ocRefundService;

	public void setOcRecflowPprocessMapper(OcRecflowPprocessMapper ocRecflowPprocessMapper) {
		this.ocRecflowPprocessMapper = ocRecflowPprocessMapper;
	}

	/**
	 * Looks up the bean named "ocRefundEngineService" only while the field is null, and reuses the
	 * cached instance after that.
	 */
	public OcRefundEngineService getOcRefundEngineService() {
		if (null == ocRefundEngineService) {
			this.ocRefundEngineService = (OcRefundEngineService)SpringApplicationContextUtil.getBean("ocRefundEngineService");
		}
		return ocRefundEngineService;
	}
	public OcRefundService getOcRefundService() {
		if (null == ocRefundService) {
			this.ocRefundService = (OcRefundService)SpringApplicationContextUtil.getBean("ocRefundService");
		}
		return ocRefundService;
	}
	/**
	 * The timestamp comes from the database's clock rather than the JVM's. If the query fails, the
	 * method returns null, and that null is then written into the date fields.
	 */
	private Date getSysDate() {
		try {
			return this.ocRecflowPprocessMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * An empty result means the domain is valid, and callers treat any non-blank result as a
	 * failure. A null domain returns "参数为空" at once, and a blank tenant code appends
	 * "TenantCode为空;".
	 */
	private String checkRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) {
		String info = "";
		if (null == ocRecflowPprocessDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(ocRecflowPprocessDomain.getTenantCode())) {
			info = info + "TenantCode为空;";
		}
		return info;
	}

	/**
	 * Sets only what is missing: dataState becomes 0 and gmtCreate is filled when null.
	 * gmtModified is always overwritten. A UUID code is generated only when the code is blank, so
	 * a code supplied by the caller is kept.
	 */
	private void setRecflowPprocessDefault(OcRecflowPprocess ocRecflowPprocess) {
		if (null == ocRecflowPprocess) {
			return;
		}
		if (null == ocRecflowPprocess.getDataState()) {
			ocRecflowPprocess.setDataState(Integer.valueOf(0));
		}
		// One sysDate feeds both fields, so a new record's create and modified times are equal.
		Date sysDate = getSysDate();
		if (null == ocRecflowPprocess.getGmtCreate()) {
			ocRecflowPprocess.setGmtCreate(sysDate);
		}
		ocRecflowPprocess.setGmtModified(sysDate);

		if (StringUtils.isBlank(ocRecflowPprocess.getRecflowPprocessCode()))
			ocRecflowPprocess.setRecflowPprocessCode(createUUIDString());
	}

	/**
	 * Returns the mapper's maximum code, or 0 if the query throws.
	 */
	private int getRecflowPprocessMaxCode() {
		int maxCode = 0;
		try {
			return this.ocRecflowPprocessMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.getRecflowPprocessMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is refreshed, so gmtCreate keeps the value loaded from the stored row.
	 */
	private void setRecflowPprocessUpdataDefault(OcRecflowPprocess ocRecflowPprocess) {
		if (null == ocRecflowPprocess) {
			return;
		}
		ocRecflowPprocess.setGmtModified(getSysDate());
	}

	private void saveRecflowPprocessModel(OcRecflowPprocess ocRecflowPprocess) throws ApiException {
		if (null == ocRecflowPprocess) {
			return;
		}
		try {
			this.ocRecflowPprocessMapper.insert(ocRecflowPprocess);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.saveRecflowPprocessModel.ex", e);
		}
	}

	/**
	 * A null or empty list returns without calling the mapper.
	 */
	private void saveBatchRecflowPprocessModel(List<OcRecflowPprocess> ocRecflowPprocessList) throws ApiException {
		if ((null == ocRecflowPprocessList) || (ocRecflowPprocessList.isEmpty()))
			return;
		try {
			this.ocRecflowPprocessMapper.insertBatch(ocRecflowPprocessList);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.saveBatchRecflowPprocessModel.ex", e);
		}
	}

	private OcRecflowPprocess getRecflowPprocessModelById(Integer recflowPprocessId) {
		if (null == recflowPprocessId) {
			return null;
		}
		try {
			return this.ocRecflowPprocessMapper.selectByPrimaryKey(recflowPprocessId);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.getRecflowPprocessModelById", e);
		}
		return null;
	}

	/**
	 * An empty map returns null without querying. A mapper error also yields null, so callers
	 * cannot tell "not found" from "failed".
	 */
	public OcRecflowPprocess getRecflowPprocessModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.ocRecflowPprocessMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.getRecflowPprocessModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one deleted row counts as success. A result of 0 or more than 1 raises the ".num"
	 * ApiException.
	 */
	public void delRecflowPprocessModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int rows = 0;
		try {
			rows = this.ocRecflowPprocessMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.delRecflowPprocessModelByCode.ex", e);
		}
		if (1 != rows)
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.delRecflowPprocessModelByCode.num");
	}

	/**
	 * Same rule as the code-based delete: a row count other than 1 is an error.
	 */
	private void deleteRecflowPprocessModel(Integer recflowPprocessId) throws ApiException {
		if (null == recflowPprocessId) {
			return;
		}
		int rows = 0;
		try {
			rows = this.ocRecflowPprocessMapper.deleteByPrimaryKey(recflowPprocessId);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.deleteRecflowPprocessModel.ex", e);
		}
		if (1 != rows)
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.deleteRecflowPprocessModel.num");
	}

	private void updateRecflowPprocessModel(OcRecflowPprocess ocRecflowPprocess) throws ApiException {
		if (null == ocRecflowPprocess) {
			return;
		}
		try {
			this.ocRecflowPprocessMapper.updateByPrimaryKeySelective(ocRecflowPprocess);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateRecflowPprocessModel.ex", e);
		}
	}

	/**
	 * Any positive row count is accepted here, unlike the deletes, which demand exactly one.
	 * oldDataState goes into the map even when it is null.
	 */
	private void updateStateRecflowPprocessModel(Integer recflowPprocessId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == recflowPprocessId) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("recflowPprocessId", recflowPprocessId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int rows = 0;
		try {
			rows = this.ocRecflowPprocessMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateStateRecflowPprocessModel.ex", e);
		}
		if (rows <= 0)
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateStateRecflowPprocessModel.null");
	}

	/**
	 * A blank code, a blank tenant or a null dataState returns silently without an error. The
	 * exceptions carry paramMap's text to help diagnosis.
	 */
	private void updateStateRecflowPprocessModelByCode(String recflowPprocessCode, String tenantCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if ((StringUtils.isBlank(recflowPprocessCode)) || (StringUtils.isBlank(tenantCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("recflowPprocessCode", recflowPprocessCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int rows = 0;
		try {
			rows = this.ocRecflowPprocessMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateStateRecflowPprocessModel.ex",
					paramMap.toString(), e);
		}
		if (rows <= 0)
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateStateRecflowPprocessModel.null",
					paramMap.toString());
	}

	/**
	 * When no target is passed, a new model is created; otherwise the domain's properties are
	 * copied onto the loaded row. A copy failure returns null. In createPprocess that null passes
	 * through setRecflowPprocessDefault and saveRecflowPprocessModel, which both return early, so
	 * nothing is inserted and no error is raised.
	 */
	private OcRecflowPprocess makeRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain,
			OcRecflowPprocess ocRecflowPprocess) {
		if (null == ocRecflowPprocessDomain) {
			return null;
		}
		if (null == ocRecflowPprocess) {
			ocRecflowPprocess = new OcRecflowPprocess();
		}
		try {
			BeanUtils.copyAllPropertys(ocRecflowPprocess, ocRecflowPprocessDomain);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.makeRecflowPprocess", e);
			return null;
		}
		return ocRecflowPprocess;
	}

	/**
	 * Reverse copy from model to domain; returns null if the copy throws.
	 */
	private OcRecflowPprocessDomain makeOcCflowPprocessReDomain(OcRecflowPprocess ocRecflowPprocess) {
		if (null == ocRecflowPprocess) {
			return null;
		}
		OcRecflowPprocessDomain sgCflowPprocessReDomain = new OcRecflowPprocessDomain();
		try {
			BeanUtils.copyAllPropertys(sgCflowPprocessReDomain, ocRecflowPprocess);
			return sgCflowPprocessReDomain;
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.makeOcCflowPprocessReDomain", e);
		}
		return null;
	}

	/**
	 * The map goes to the mapper unchanged, so any paging or filter keys are read there. A failure
	 * returns null rather than an empty list.
	 */
	private List<OcRecflowPprocess> queryRecflowPprocessModelPage(Map<String, Object> parammap) {
		try {
			List list = this.ocRecflowPprocessMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.queryRecflowPprocessModel", e);
		}
		return null;
	}

	/**
	 * Returns 0 when the count query throws.
	 */
	private int countRecflowPprocess(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.ocRecflowPprocessMapper.count(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.countRecflowPprocess", e);
		}
		return count;
	}

	public void saveRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) throws ApiException {
		OcRecflowPprocess ocRecflowPprocess = createPprocess(ocRecflowPprocessDomain);
		saveRecflowPprocessModel(ocRecflowPprocess);
	}

	/**
	 * Validation runs before any copying, so an invalid domain throws without touching the mapper.
	 */
	private OcRecflowPprocess createPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) {
		String flag = checkRecflowPprocess(ocRecflowPprocessDomain);
		if (StringUtils.isNotBlank(flag))
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.createPprocess.checkRecflowPprocess", flag);
		OcRecflowPprocess ocRecflowPprocess = makeRecflowPprocess(ocRecflowPprocessDomain, null);
		setRecflowPprocessDefault(ocRecflowPprocess);
		return ocRecflowPprocess;
	}

	/**
	 * An empty list is an error here, whereas the model helper ignores it silently. All elements
	 * are built first, so one invalid element aborts the batch before anything is inserted.
	 */
	public void saveBatchRecflowPprocess(List<OcRecflowPprocessDomain> ocRecflowPprocessDomainList) throws ApiException {
		if ((null == ocRecflowPprocessDomainList) || (ocRecflowPprocessDomainList.isEmpty())) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.saveBatchRecflowPprocess.null", "null");
		}
		List<OcRecflowPprocess> ocRecflowPprocessList = new ArrayList();
		for (OcRecflowPprocessDomain ocRecflowPprocessDomain : ocRecflowPprocessDomainList) {
			ocRecflowPprocessList.add(createPprocess(ocRecflowPprocessDomain));
		}
		saveBatchRecflowPprocessModel(ocRecflowPprocessList);
	}

	public void updateRecflowPprocessState(Integer recflowPprocessId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateRecflowPprocessModel(recflowPprocessId, dataState, oldDataState);
	}

	/**
	 * Order: a blank code throws, a missing record is logged and the method returns, then the
	 * state is updated. Only when the new state is 0 is the record passed on to the engine.
	 */
	public void updateRecflowPprocessStateByCode(String recflowPprocessCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(recflowPprocessCode)) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.recflowPprocessCode.null", "null");
		}
		// The record is read before the state update, so the domain later sent to the engine holds
		// the pre-update dataState.
		OcRecflowPprocess ocRecflowPprocess=this.getRecflowPprocessByCode(recflowPprocessCode, tenantCode);
		if(null==ocRecflowPprocess) {
			 logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateRecflowPprocessStateByCode", "is nullcflowPprocessCode" + recflowPprocessCode);
			 return;
		}
		updateStateRecflowPprocessModelByCode(recflowPprocessCode, tenantCode, dataState, oldDataState);
		// The null check comes first so that unboxing dataState cannot throw; only a state of
		// exactly 0 triggers the engine call.
		if(null!=dataState&&0==dataState) {
			OcRecflowPprocessDomain ocRecflowPprocessDomain = makeOcCflowPprocessReDomain(ocRecflowPprocess);	
			if (null == ocRecflowPprocessDomain) {
				 logger.error("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateCflowPprocessStateByCodeStr", "is nullcflowPprocessCode" + recflowPprocessCode);
				 return;
			}
			// The refund is looked up by the record's refundCode within the same tenant. A null
			// result is still attached and sent.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode",tenantCode);
			map.put("refundCode",ocRecflowPprocessDomain.getRefundCode());
			OcRefundReDomain sendgoodsByCode = this.getOcRefundService().getRefundDomainByCode(map);
			ocRecflowPprocessDomain.setOcRefundDomain(sendgoodsByCode);
			this.getOcRefundEngineService().sendFlowNode(ocRecflowPprocessDomain);
		}
		
	}

	/**
	 * The domain's id selects the row. A null id makes getRecflowPprocessModelById return null,
	 * which raises "数据为空".
	 */
	public void updateRecflowPprocess(OcRecflowPprocessDomain ocRecflowPprocessDomain) throws ApiException {
		String flag = checkRecflowPprocess(ocRecflowPprocessDomain);
		if (StringUtils.isNotBlank(flag)) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateRecflowPprocess.checkRecflowPprocess", flag);
		}
		OcRecflowPprocess oldOcRecflowPprocess = getRecflowPprocessModelById(ocRecflowPprocessDomain.getRecflowPprocessId());
		if (null == oldOcRecflowPprocess) {
			throw new ApiException("oc.CONTRACT.OcRecflowPprocessServiceImpl.updateRecflowPprocess.null", "数据为空");
		}
		// The copy writes over the loaded row, so the update works on the stored values merged
		// with the domain's.
		OcRecflowPprocess ocRecflowPprocess = makeRecflowPprocess(ocRecflowPprocessDomain, oldOcRecflowPprocess);
		setRecflowPprocessUpdataDefault(ocRecflowPprocess);
		updateRecflowPprocessModel(ocRecflowPprocess);
	}

	public OcRecflowPprocess getRecflowPprocess(Integer recflowPprocessId) {
		return getRecflowPprocessModelById(recflowPprocessId);
	}

	/**
	 * Null arguments are still put into the map, so the map is never empty and the query always
	 * runs.
	 */
	public OcRecflowPprocess getRecflowPprocessByCode(String recflowPprocessCode, String tenantCode) {
		Map<String, Object> map = new HashMap();
		map.put("recflowPprocessCode", recflowPprocessCode);
		map.put("tenantCode", tenantCode);
		return getRecflowPprocessModelByCode(map);
	}

	public void deleteRecflowPprocess(Integer recflowPprocessId) throws ApiException {
		deleteRecflowPprocessModel(recflowPprocessId);
	}

	/**
	 * The list and the record count come from two queries on the same map. On failure the list may
	 * be null while the count is 0.
	 */
	public QueryResult<OcRecflowPprocess> queryRecflowPprocessPage(Map<String, Object> map) {
		List<OcRecflowPprocess> list = queryRecflowPprocessModelPage(map);
		QueryResult result = new QueryResult();
		PageTools pt = new PageTools();
		pt.setRecordCount(countRecflowPprocess(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}
}

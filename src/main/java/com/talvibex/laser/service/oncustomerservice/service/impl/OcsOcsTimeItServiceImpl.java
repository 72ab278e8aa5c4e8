/*
 * Carries out create, read, update, state-change and delete operations on OcsOcsTimeIt rows
 * through a mapper that must be injected with the setter before any call. Public methods check the
 * incoming domain object, copy its properties onto a model with BeanUtils, fill defaults and hand
 * the model to the mapper. Read and count paths log failures and return null or 0. Write paths
 * wrap mapper exceptions in ApiException, and updates and deletes by primary key also throw unless
 * exactly one row changed.
 */
package com.talvibex.laser.service.oncustomerservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.dao.OcsOcsTimeItMapper;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeItDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeItReDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeIt;
import com.talvibex.laser.service.oncustomerservice.service.OcsOcsTimeItService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 时间明细表 服务实现类
 */
public class OcsOcsTimeItServiceImpl extends BaseServiceImpl  implements OcsOcsTimeItService {
  
	private static final String SYS_CODE = "ocs.OcsOcsTimeItServiceImpl";

	/**
	 * Shared by every method and dereferenced without a null check, so a call made before
	 * setOcsOcsTimeItMapper fails with a NullPointerException.
	 */
	private OcsOcsTimeItMapper ocsOcsTimeItMapper;

	public void setOcsOcsTimeItMapper(OcsOcsTimeItMapper ocsOcsTimeItMapper) {
		this.ocsOcsTimeItMapper = ocsOcsTimeItMapper;
	}

	/**
	 * Reads the current time from the database through the mapper rather than from the JVM clock.
	 * On any failure it logs and returns null, so callers may end up stamping null dates.
	 */
	private Date getSysDate() {
		try {
			return this.ocsOcsTimeItMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("ocs.OcsOcsTimeItServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the input is valid, otherwise one or more messages each ending
	 * in ';'. For example, a domain with a blank tenant code yields "TenantCode为空;". A null domain
	 * returns at once, so later checks never dereference it.
	 */
	private String checkOcsOcsTimeIt(OcsOcsTimeItDomain ocsOcsTimeItDomain) {
		String str = "";
		if (null == ocsOcsTimeItDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(ocsOcsTimeItDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		return str;
	}

	/**
	 * Fetches the database time once and uses it for both stamps, so a new row without a preset
	 * gmtCreate gets equal create and modified times. A missing dataState becomes 0, and a blank
	 * code is replaced by a UUID string from the base class; saveOcsOcsTimeIt returns that code.
	 */
	private void setOcsOcsTimeItDefault(OcsOcsTimeIt ocsOcsTimeIt) {
		if (null == ocsOcsTimeIt) {
			return;
		}
		if (null == ocsOcsTimeIt.getDataState()) {
			ocsOcsTimeIt.setDataState(Integer.valueOf(0));
		}
		Date sysDate = getSysDate();
		if (null == ocsOcsTimeIt.getGmtCreate()) {
			ocsOcsTimeIt.setGmtCreate(sysDate);
		}
		ocsOcsTimeIt.setGmtModified(sysDate);

		if (StringUtils.isBlank(ocsOcsTimeIt.getOcstimeItCode())) {
			ocsOcsTimeIt.setOcstimeItCode(createUUIDString());
		}
	}

	/**
	 * A null result from getMaxCode makes intValue throw inside the try, so that case also ends in
	 * the logged fallback of 0.
	 */
	private int getOcsOcsTimeItMaxCode() {
		int num = 0;
		try {
			return this.ocsOcsTimeItMapper.getMaxCode().intValue();
		} catch (Exception e) {
			this.logger.error("ocs.OcsOcsTimeItServiceImpl.getOcsOcsTimeItMaxCode", e);
		}
		return num;
	}

	/**
	 * Only the modified time is refreshed on update; creation time and state stay as they were
	 * copied onto the loaded row.
	 */
	private void setOcsOcsTimeItUpdataDefault(OcsOcsTimeIt ocsOcsTimeIt) {
		if (null == ocsOcsTimeIt) {
			return;
		}
		ocsOcsTimeIt.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently; mapper failures surface as ApiException carrying this
	 * method's key.
	 */
	private void saveOcsOcsTimeItModel(OcsOcsTimeIt ocsOcsTimeIt) throws ApiException {
		if (null == ocsOcsTimeIt) {
			return;
		}
		try {
			this.ocsOcsTimeItMapper.insert(ocsOcsTimeIt);
		} catch (Exception e) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.saveOcsOcsTimeItModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call, so the mapper decides whether a failure part way
	 * leaves some rows written.
	 */
	private void saveOcsOcsTimeItBatchModel(List<OcsOcsTimeIt> ocsOcsTimeItList) throws ApiException {
		if (null == ocsOcsTimeItList || ocsOcsTimeItList.isEmpty()) {
			return;
		}
		try {
			this.ocsOcsTimeItMapper.insertBatch(ocsOcsTimeItList);
		} catch (Exception e) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.saveOcsOcsTimeItBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both when no row exists and when the query throws, so callers cannot tell the
	 * two cases apart.
	 */
	private OcsOcsTimeIt getOcsOcsTimeItModelById(Integer ocstimeId) {
		if (null == ocstimeId) {
			return null;
		}
		try {
			return this.ocsOcsTimeItMapper.selectByPrimaryKey(ocstimeId);
		} catch (Exception e) {
			this.logger.error("ocs.OcsOcsTimeItServiceImpl.getOcsOcsTimeItModelById", e);
		}
		return null;
	}

	private OcsOcsTimeIt getOcsOcsTimeItModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.ocsOcsTimeItMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("ocs.OcsOcsTimeItServiceImpl.getOcsOcsTimeItModelByCode", e);
		}
		return null;
	}

	/**
	 * The affected-row count is not checked here, so deleting a code that matches nothing
	 * completes without error; only a mapper exception throws.
	 */
	private void delOcsOcsTimeItModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.ocsOcsTimeItMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.delOcsOcsTimeItModelByCode.ex", e);
		}
	}

	/**
	 * Requires exactly one deleted row: 0 or more than 1 throws the ".num" ApiException after the
	 * mapper call has already run.
	 */
	private void deleteOcsOcsTimeItModel(Integer ocstimeId) throws ApiException {
		if (null == ocstimeId) {
			return;
		}
		int num = 0;
		try {
			num = this.ocsOcsTimeItMapper.deleteByPrimaryKey(ocstimeId);
		} catch (Exception e) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.deleteOcsOcsTimeItModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.deleteOcsOcsTimeItModel.num");
		}
	}

	/**
	 * Same one-row rule as delete: an update that matches no row, for instance an id removed since
	 * it was loaded, throws ".num".
	 */
	private void updateOcsOcsTimeItModel(OcsOcsTimeIt ocsOcsTimeIt) throws ApiException {
		if (null == ocsOcsTimeIt) {
			return;
		}
		int num = 0;
		try {
			num = this.ocsOcsTimeItMapper.updateByPrimaryKey(ocsOcsTimeIt);
		} catch (Exception e) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.updateOcsOcsTimeItModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.updateOcsOcsTimeItModel.num");
		}
	}

	/**
	 * Does nothing unless both id and new state are given. expmap entries are added last, so a key
	 * such as "dataState" in expmap replaces the value set above. Zero affected rows throws the
	 * ".null" ApiException.
	 */
	private void updateStateOcsOcsTimeItModel(Integer ocstimeId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if ((null != ocstimeId) && (null != dataState)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("ocstimeId", ocstimeId);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if ((null != expmap) && (!expmap.isEmpty())) {
				map.putAll(expmap);
			}
			int num = 0;
			try {
				num = this.ocsOcsTimeItMapper.updateStateByPrimaryKey(map);
			} catch (Exception e) {
				throw new ApiException("ocs.OcsOcsTimeItServiceImpl.updateStateOcsOcsTimeItModel.ex", e);
			}
			if (num <= 0) {
				throw new ApiException("ocs.OcsOcsTimeItServiceImpl.updateStateOcsOcsTimeItModel.null");
			}
		}
	}

	/**
	 * tenantCode is not checked here; the public caller rejects blank tenant codes before reaching
	 * this method.
	 */
	private void updateStateOcsOcsTimeItModelByCode(String tenantCode, String ocstimeItCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((!StringUtils.isBlank(ocstimeItCode)) && (null != dataState)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("ocstimeItCode", ocstimeItCode);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if ((null != expmap) && (!expmap.isEmpty())) {
				map.putAll(expmap);
			}
			int num = 0;
			try {
				num = this.ocsOcsTimeItMapper.updateStateByCode(map);
			} catch (Exception e) {
				throw new ApiException("ocs.OcsOcsTimeItServiceImpl.updateStateOcsOcsTimeItModelByCode.ex", e);
			}
			if (num <= 0) {
				throw new ApiException("ocs.OcsOcsTimeItServiceImpl.updateStateOcsOcsTimeItModelByCode.null");
			}
		}
	}

	/**
	 * Fills the passed model when one is given (update path) or a new one (create path), copying
	 * domain properties with the target first. A copy failure is logged and null is returned
	 * instead of a partly filled model.
	 */
	private OcsOcsTimeIt makeOcsOcsTimeIt(OcsOcsTimeItDomain ocsOcsTimeItDomain, OcsOcsTimeIt ocsOcsTimeIt) {
		if (null == ocsOcsTimeItDomain) {
			return null;
		}
		if (null == ocsOcsTimeIt) {
			ocsOcsTimeIt = new OcsOcsTimeIt();
		}
		try {
			BeanUtils.copyAllPropertys(ocsOcsTimeIt, ocsOcsTimeItDomain);
		} catch (Exception e) {
			this.logger.error("ocs.OcsOcsTimeItServiceImpl.makeOcsOcsTimeIt", e);
			return null;
		}
		return ocsOcsTimeIt;
	}

	/**
	 * Reverse of makeOcsOcsTimeIt: copies model properties into a fresh return-domain object,
	 * returning null on null input or copy failure.
	 */
	private OcsOcsTimeItReDomain makeOcsOcsTimeItReDomain(OcsOcsTimeIt ocsOcsTimeIt) {
		if (null == ocsOcsTimeIt) {
			return null;
		}
		OcsOcsTimeItReDomain reDomain = new OcsOcsTimeItReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, ocsOcsTimeIt);
		} catch (Exception e) {
			this.logger.error("ocs.OcsOcsTimeItServiceImpl.makeOcsOcsTimeItReDomain", e);
			return null;
		}
		return reDomain;
	}

         /**
          * Passes the map unchanged to the mapper, so paging and filter keys are whatever the
          * mapper query reads. Returns null on failure.
          */
         @Override
	 public List<OcsOcsTimeIt> queryOcsOcsTimeItModelPage(Map<String, Object> parammap){
		try {
			return this.ocsOcsTimeItMapper.query(parammap);
		} catch (Exception e) {
			logger.error("ocs.OcsOcsTimeItServiceImpl.queryOcsOcsTimeItModel", e);
		}
		return null;
	}
	/**
	 * Falls back to 0 when counting fails, so a failed count looks like an empty result.
	 */
	private int countOcsOcsTimeIt(Map<String, Object> map) {
		int countnum = 0;
		try {
			countnum = this.ocsOcsTimeItMapper.count(map);
		} catch (Exception e) {
			this.logger.error("ocs.OcsOcsTimeItServiceImpl.countOcsOcsTimeIt", e);
		}
		return countnum;
	}

	/**
	 * Order matters: validation throws first with the accumulated message, then the model is
	 * built, then defaults are filled so code and timestamps exist before insert.
	 */
	private OcsOcsTimeIt createOcsOcsTimeIt(OcsOcsTimeItDomain ocsOcsTimeItDomain) {
		String errMsg = checkOcsOcsTimeIt(ocsOcsTimeItDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.saveOcsOcsTimeIt.checkOcsOcsTimeIt", errMsg);
		}
		OcsOcsTimeIt ocsOcsTimeIt = makeOcsOcsTimeIt(ocsOcsTimeItDomain, null);
		setOcsOcsTimeItDefault(ocsOcsTimeIt);
		return ocsOcsTimeIt;
	}

	@Override
	public String saveOcsOcsTimeIt(OcsOcsTimeItDomain ocsOcsTimeItDomain) throws ApiException {
		OcsOcsTimeIt ocsOcsTimeIt = createOcsOcsTimeIt(ocsOcsTimeItDomain);
		saveOcsOcsTimeItModel(ocsOcsTimeIt);
		return ocsOcsTimeIt.getOcstimeItCode();
	}

	@Override
	public String saveOcsOcsTimeItBatch(List<OcsOcsTimeItDomain> ocsOcsTimeItDomainList) throws ApiException {
		if (null != ocsOcsTimeItDomainList && !ocsOcsTimeItDomainList.isEmpty()) {
			List<OcsOcsTimeIt> ocsOcsTimeItList = new ArrayList<OcsOcsTimeIt>();
			String code = "";
			for (OcsOcsTimeItDomain ocsOcsTimeItDomain : ocsOcsTimeItDomainList) {
				OcsOcsTimeIt ocsOcsTimeIt = createOcsOcsTimeIt(ocsOcsTimeItDomain);
				code = ocsOcsTimeIt.getOcstimeItCode();
				ocsOcsTimeItList.add(ocsOcsTimeIt);
			}
			saveOcsOcsTimeItBatchModel(ocsOcsTimeItList);
			return code;
		}
		return null;
	}

	@Override
	public void updateOcsOcsTimeItState(Integer ocstimeId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == ocstimeId) {
			return;
		}
		updateStateOcsOcsTimeItModel(ocstimeId, dataState, oldDataState, map);
	}

	@Override
	public void updateOcsOcsTimeItStateByCode(String tenantCode, String ocstimeItCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Blank tenant or code is ignored silently instead of raising an error.
		if ((StringUtils.isBlank(ocstimeItCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateOcsOcsTimeItModelByCode(tenantCode, ocstimeItCode, dataState, oldDataState, map);
	}

	@Override
	public void updateOcsOcsTimeIt(OcsOcsTimeItDomain ocsOcsTimeItDomain) throws ApiException {
		String errMsg = checkOcsOcsTimeIt(ocsOcsTimeItDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.updateOcsOcsTimeIt.checkOcsOcsTimeIt", errMsg);
		}
		// The domain is known to be non-null here because the check above returns a message for
		// null input. A missing row or failed lookup both end in the "数据为空" exception.
		OcsOcsTimeIt oldOcsOcsTimeIt = getOcsOcsTimeItModelById(ocsOcsTimeItDomain.getOcstimeId());
		if (null == oldOcsOcsTimeIt) {
			throw new ApiException("ocs.OcsOcsTimeItServiceImpl.updateOcsOcsTimeIt.null", "数据为空");
		}
		// Domain properties are copied onto the loaded row, so the update writes the stored values
		// combined with the incoming ones.
		OcsOcsTimeIt ocsOcsTimeIt = makeOcsOcsTimeIt(ocsOcsTimeItDomain, oldOcsOcsTimeIt);
		setOcsOcsTimeItUpdataDefault(ocsOcsTimeIt);
		updateOcsOcsTimeItModel(ocsOcsTimeIt);
	}

	@Override
	public OcsOcsTimeIt getOcsOcsTimeIt(Integer ocstimeId) {
		if (null == ocstimeId) {
			return null;
		}
		return getOcsOcsTimeItModelById(ocstimeId);
	}

	@Override
	public void deleteOcsOcsTimeIt(Integer ocstimeId) throws ApiException {
		if (null == ocstimeId) {
			return;
		}
		deleteOcsOcsTimeItModel(ocstimeId);
	}

	@Override
	public QueryResult<OcsOcsTimeIt> queryOcsOcsTimeItPage(Map<String, Object> map) {
		// List and count are two separate queries over the same map, so a failed list query gives
		// a null list next to a possibly nonzero count. Only the record count is set on the page
		// tools.
		List<OcsOcsTimeIt> list = queryOcsOcsTimeItModelPage(map);
		QueryResult<OcsOcsTimeIt> result = new QueryResult();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countOcsOcsTimeIt(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public OcsOcsTimeIt getOcsOcsTimeItByCode(String tenantCode, String ocstimeItCode) throws ApiException {
		// Blank keys return null without querying, the same value a missing row gives.
		if ((StringUtils.isBlank(ocstimeItCode)) || (StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ocstimeItCode", ocstimeItCode);
		return getOcsOcsTimeItModelByCode(map);
	}

	@Override
	public void deleteOcsOcsTimeItByCode(String tenantCode, String ocstimeCode) throws ApiException {
		// Blank input returns without deleting and without error.
		if ((StringUtils.isBlank(ocstimeCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ocstimeCode", ocstimeCode);
		delOcsOcsTimeItModelByCode(map);
	}
}

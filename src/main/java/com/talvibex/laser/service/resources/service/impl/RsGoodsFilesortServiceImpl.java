/*
 * Implements create, read, update, delete, state change and paged query for goods file-sort
 * records, working through the injected mapper. Public methods take domain objects or ids and
 * codes and hand off to private helpers. These helpers validate input, copy properties onto the
 * model, stamp timestamps from database time and call the mapper. Read helpers log failures and
 * return null. Write helpers wrap failures in ApiException and check the affected row count. The
 * mapper must be set through its setter before any method runs.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsFilesortMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsFilesortDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFilesortReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFilesort;
import com.talvibex.laser.service.resources.service.RsGoodsFilesortService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源表：文件id的类型 ServiceImpl
 */
public class RsGoodsFilesortServiceImpl extends BaseServiceImpl implements RsGoodsFilesortService {

	/**
	 * Prefix for every log entry and ApiException code raised here, such as
	 * "rs.RsGoodsFilesortServiceImpl.saveGoodsFilesortModel.ex".
	 */
	private static final String SYS_CODE = "rs.RsGoodsFilesortServiceImpl";

	private RsGoodsFilesortMapper rsGoodsFilesortMapper;

	public void setRsGoodsFilesortMapper(RsGoodsFilesortMapper rsGoodsFilesortMapper) {
		this.rsGoodsFilesortMapper = rsGoodsFilesortMapper;
	}

	/**
	 * Timestamps come from the database clock, not the JVM clock. On failure the error is logged
	 * and null is returned, so callers may store null dates.
	 */
	private Date getSysDate() {
		try {
			return this.rsGoodsFilesortMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain is valid and a semicolon-terminated message
	 * otherwise. Callers treat any non-blank result as failure. Only the tenant code is checked
	 * here.
	 */
	private String checkGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain) {
		if (null == rsGoodsFilesortDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(rsGoodsFilesortDomain.getTenantCode())) str += "TenantCode为空;";
		return str;
	}

	/**
	 * Defaults apply only to missing values, except gmtModified, which is always overwritten. Each
	 * getSysDate call is a separate database query, so gmtCreate and gmtModified can differ
	 * slightly. A blank code gets a fresh UUID, and that code is what the save methods return.
	 */
	private void setGoodsFilesortDefault(RsGoodsFilesort rsGoodsFilesort) {
		if (null == rsGoodsFilesort) {
			return;
		}
		if (null == rsGoodsFilesort.getDataState()) rsGoodsFilesort.setDataState(0);
		if (null == rsGoodsFilesort.getGmtCreate()) rsGoodsFilesort.setGmtCreate(this.getSysDate());
		rsGoodsFilesort.setGmtModified(this.getSysDate());

		if (StringUtils.isBlank(rsGoodsFilesort.getGoodsFilesortCode())) rsGoodsFilesort.setGoodsFilesortCode(createUUIDString());	
	}

	private int getGoodsFilesortMaxCode() {
		int code = 0;
		try {
			return this.rsGoodsFilesortMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGoodsFilesortMaxCode", e);
			return code;
		}
	}

	/**
	 * On update only the modification time is refreshed. Creation time and state stay as loaded or
	 * copied.
	 */
	private void setGoodsFilesortUpdataDefault(RsGoodsFilesort rsGoodsFilesort) {
		if (null == rsGoodsFilesort) {
			return;
		}
		rsGoodsFilesort.setGmtModified(this.getSysDate());
	}

	private void saveGoodsFilesortModel(RsGoodsFilesort rsGoodsFilesort) throws ApiException {
		if (null == rsGoodsFilesort) {
			return;
		}
		try {
			this.rsGoodsFilesortMapper.insert(rsGoodsFilesort);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGoodsFilesortModel.ex", e);
		}
	}

	/**
	 * A null or empty list is a no-op, so no empty batch statement reaches the mapper.
	 */
	private void saveGoodsFilesortBatchModel(List<RsGoodsFilesort> rsGoodsFilesortList) throws ApiException {
		if (null == rsGoodsFilesortList || rsGoodsFilesortList.isEmpty()) {
			return;
		}
		try {
			this.rsGoodsFilesortMapper.insertBatch(rsGoodsFilesortList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGoodsFilesortBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both for a missing row and for a failed query, so callers cannot tell the two
	 * apart.
	 */
	private RsGoodsFilesort getGoodsFilesortModelById(Integer goodsFilesortId) {
		if (null == goodsFilesortId) {
			return null;
		}
		try {
			return this.rsGoodsFilesortMapper.selectByPrimaryKey(goodsFilesortId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGoodsFilesortModelById", e);
			return null;
		}
	}

	private RsGoodsFilesort getGoodsFilesortModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.rsGoodsFilesortMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGoodsFilesortModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted. Zero matches, or a code shared by several rows, raises an
	 * ApiException.
	 */
	private void delGoodsFilesortModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.rsGoodsFilesortMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGoodsFilesortModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delGoodsFilesortModelByCode.num");
		}
	}

	/**
	 * Deleting by id also demands exactly one affected row. A non-existent id therefore fails
	 * instead of passing silently.
	 */
	private void deleteGoodsFilesortModel(Integer goodsFilesortId) throws ApiException {
		if (null == goodsFilesortId) {
			return;
		}
		int num = 0;
		try {
			num = this.rsGoodsFilesortMapper.deleteByPrimaryKey(goodsFilesortId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGoodsFilesortModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteGoodsFilesortModel.num");
		}
	}

	/**
	 * Uses the selective update, so only non-null model fields are written. The update must hit
	 * exactly one row.
	 */
	private void updateGoodsFilesortModel(RsGoodsFilesort rsGoodsFilesort) throws ApiException {
		if (null == rsGoodsFilesort) {
			return;
		}
		int num = 0;
		try {
			num = this.rsGoodsFilesortMapper.updateByPrimaryKeySelective(rsGoodsFilesort);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGoodsFilesortModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateGoodsFilesortModel.num");
		}
	}

	/**
	 * Guarded state transition. With id 5, dataState 1 and oldDataState 0, the mapper receives
	 * these three keys. oldDataState is passed even when null, and how the mapper uses it is up to
	 * its SQL.
	 */
	private void updateStateGoodsFilesortModel(Integer goodsFilesortId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == goodsFilesortId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsFilesortId", goodsFilesortId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.rsGoodsFilesortMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsFilesortModel.ex", e);
		}
		// The empty branch is the success path. Unlike delete and update, any positive count is
		// accepted, and only zero rows raises.
		if (num > 0) {
		} else {
			throw new ApiException(SYS_CODE + ".updateStateGoodsFilesortModel.null");
		}
	}

	/**
	 * Only the code and new state are required. tenantCode is put into the map as given, even if
	 * blank or null.
	 */
	private void updateStateGoodsFilesortModelByCode(String tenantCode, String goodsFilesortCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(goodsFilesortCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsFilesortCode", goodsFilesortCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.rsGoodsFilesortMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsFilesortModelByCode.ex", e);
		}
		if (num > 0) {
		} else {
			throw new ApiException(SYS_CODE + ".updateStateGoodsFilesortModelByCode.null");
		}
	}

	/**
	 * The first argument of copyAllPropertys is the target. Passing a loaded row as the target
	 * merges the domain values into it. A copy failure is logged and yields null rather than an
	 * exception.
	 */
	private RsGoodsFilesort makeGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain, RsGoodsFilesort rsGoodsFilesort) {
		if (null == rsGoodsFilesortDomain) {
			return null;
		}
		if (null == rsGoodsFilesort) {
			rsGoodsFilesort = new RsGoodsFilesort();
		}
		try {
			BeanUtils.copyAllPropertys(rsGoodsFilesort, rsGoodsFilesortDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeGoodsFilesort", e);
			return null;
		}
		return rsGoodsFilesort;
	}

	/**
	 * Builds a fresh return-domain object from a model. It returns null on null input or a copy
	 * failure.
	 */
	private RsGoodsFilesortReDomain makeRsGoodsFilesortReDomain(RsGoodsFilesort rsGoodsFilesort) {
		if (null == rsGoodsFilesort) {
			return null;
		}
		RsGoodsFilesortReDomain reDomain = new RsGoodsFilesortReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, rsGoodsFilesort);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRsGoodsFilesortReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * 资源表：文件id的类型分页查询
	 */
	private List<RsGoodsFilesort> queryGoodsFilesortModelPage(Map<String, Object> paramMap) {
		// Unlike the single-record lookups, query failures are rethrown after logging.
		try {
			return rsGoodsFilesortMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryGoodsFilesortModel", e);
			throw new ApiException(SYS_CODE + ".queryGoodsFilesortModel.ex", e);
		}
	}

	/**
	 * 资源表：文件id的类型数据统计
	 */
	private int countGoodsFilesort(Map<String, Object> paramMap) {
		// Errors are logged and raised, so a failed count is not reported as an empty result.
		int count = 0;
		try {
			count = rsGoodsFilesortMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countGoodsFilesort", e);
			throw new ApiException(SYS_CODE + ".countGoodsFilesort.ex", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save: validate, copy into a new model, then apply defaults.
	 * Invalid input raises an ApiException carrying the check message.
	 */
	private RsGoodsFilesort createRsGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain) {
		String checkGoodsFilesort = checkGoodsFilesort(rsGoodsFilesortDomain);
		if(StringUtils.isNotBlank(checkGoodsFilesort)){
			throw new ApiException(SYS_CODE + ".saveGoodsFilesort.checkGoodsFilesort", checkGoodsFilesort);
		}
		RsGoodsFilesort rsGoodsFilesort = makeGoodsFilesort(rsGoodsFilesortDomain, null);
		setGoodsFilesortDefault(rsGoodsFilesort);
		return rsGoodsFilesort;
	}

	@Override
	public String saveGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain) throws ApiException {
		// Returns the stored code, which is either the caller's own or the generated UUID.
		RsGoodsFilesort rsGoodsFilesort = createRsGoodsFilesort(rsGoodsFilesortDomain);
		this.saveGoodsFilesortModel(rsGoodsFilesort);
		return rsGoodsFilesort.getGoodsFilesortCode();
	}

	@Override
	public String saveGoodsFilesortBatch(List<RsGoodsFilesortDomain> rsGoodsFilesortDomainList) throws ApiException {
		// Every item is validated and built before anything is written. If the third of three
		// items fails validation, nothing is inserted.
		if (null == rsGoodsFilesortDomainList || rsGoodsFilesortDomainList.isEmpty()) {
			return null;
		}
		List<RsGoodsFilesort> rsGoodsFilesortList = new ArrayList<RsGoodsFilesort>();
		String str = "";
		for (RsGoodsFilesortDomain rsGoodsFilesortDomain : rsGoodsFilesortDomainList) {
			RsGoodsFilesort rsGoodsFilesort = createRsGoodsFilesort(rsGoodsFilesortDomain);
			// str is overwritten on each pass, so only the last item's code is returned. For a
			// list of three it is the third's code.
			str = rsGoodsFilesort.getGoodsFilesortCode();
			rsGoodsFilesortList.add(rsGoodsFilesort);
		}
		saveGoodsFilesortBatchModel(rsGoodsFilesortList);
		return str;
	}

	@Override
	public void updateGoodsFilesortState(Integer goodsFilesortId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateGoodsFilesortModel(goodsFilesortId, dataState, oldDataState);
	}

	@Override
	public void updateGoodsFilesortStateByCode(String tenantCode, String goodsFilesortCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateGoodsFilesortModelByCode(tenantCode, goodsFilesortCode, dataState, oldDataState);
	}

	@Override
	public void updateGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain) throws ApiException {
		// Update flow: validate, load by id, merge the domain onto the loaded row, stamp the
		// modification time, then write. A null or unknown id makes the lookup return null, and
		// the "data empty" exception follows.
		String checkGoodsFilesort = checkGoodsFilesort(rsGoodsFilesortDomain);
		if(StringUtils.isNotBlank(checkGoodsFilesort)){
			throw new ApiException(SYS_CODE + ".updateGoodsFilesort.checkGoodsFilesort", checkGoodsFilesort);
		}
		RsGoodsFilesort oldRsGoodsFilesort = getGoodsFilesortModelById(rsGoodsFilesortDomain.getGoodsFilesortId());
		if(null == oldRsGoodsFilesort){
			throw new ApiException(SYS_CODE + ".updateGoodsFilesort.null", "数据为空");
		}
		RsGoodsFilesort rsGoodsFilesort = makeGoodsFilesort(rsGoodsFilesortDomain, oldRsGoodsFilesort);
		setGoodsFilesortUpdataDefault(rsGoodsFilesort);
		updateGoodsFilesortModel(rsGoodsFilesort);
	}

	@Override
	public RsGoodsFilesort getGoodsFilesort(Integer goodsFilesortId) {
		// Returns null for a null id, a missing row or a failed query.
		return getGoodsFilesortModelById(goodsFilesortId);
	}

	@Override
	public void deleteGoodsFilesort(Integer goodsFilesortId) throws ApiException {
		deleteGoodsFilesortModel(goodsFilesortId);
	}

	@Override
	public QueryResult<RsGoodsFilesort> queryGoodsFilesortPage(Map<String, Object> map) {
		// The list query runs first, then the count. Only the record count is set on PageTools
		// here; any page number or size comes from elsewhere.
		List<RsGoodsFilesort> rsGoodsFilesortList = queryGoodsFilesortModelPage(map);
		QueryResult<RsGoodsFilesort> queryResult = new QueryResult<RsGoodsFilesort>();
		PageTools pageTools = new PageTools();
		// The count uses the same parameter map as the list query. A failed count or a failed
		// query raises an ApiException instead of producing a page.
		pageTools.setRecordCount(countGoodsFilesort(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsGoodsFilesortList);
		return queryResult;
	}

	@Override
	public RsGoodsFilesort getGoodsFilesortByCode(String tenantCode, String goodsFilesortCode) throws ApiException {
		// The map always holds both keys, so the helper's empty-map guard never triggers here.
		// Null values are passed through to the mapper.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsFilesortCode", goodsFilesortCode);
		return getGoodsFilesortModelByCode(map);
	}

	@Override
	public void deleteGoodsFilesortByCode(String tenantCode, String goodsFilesortCode) throws ApiException {
		// The same two-key map is used as for the lookup by code. The delete then requires exactly
		// one matching row.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsFilesortCode", goodsFilesortCode);
		delGoodsFilesortModelByCode(map);
	}

}

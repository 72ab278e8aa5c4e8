/*
 * Stores clearing rate configuration headers (ShShsettlRatecon) and their child rows
 * (ShShsettlRateconu) through two mappers, and mirrors the child rows into a distributed cache map
 * whose keys have the form "type-opcode-childOpcode-tenantCode". Each public write validates a
 * domain object, copies its properties onto a model, fills defaults (state 0, timestamps from the
 * database clock, a generated code), then calls the mapper. Mapper failures on writes become
 * ApiException, while reads log the error and return null or 0. Saving or updating a header that
 * carries a child list first deletes the stored children and their cache entries, then inserts the
 * new children and caches each one. queryShsettlRateconCache rebuilds the whole cache map from the
 * database.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.ShareConstants;
import com.talvibex.laser.service.share.dao.ShShsettlRateconMapper;
import com.talvibex.laser.service.share.dao.ShShsettlRateconuMapper;
import com.talvibex.laser.service.share.domain.ShShsettlRateconDomain;
import com.talvibex.laser.service.share.domain.ShShsettlRateconReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlRateconuDomain;
import com.talvibex.laser.service.share.domain.ShShsettlRateconuReDomain;
import com.talvibex.laser.service.share.model.ShShsettlRatecon;
import com.talvibex.laser.service.share.model.ShShsettlRateconu;
import com.talvibex.laser.service.share.service.ShShsettlRateconService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 清算费率配置信息接口实现类
 */
public class ShShsettlRateconServiceImpl extends BaseServiceImpl implements ShShsettlRateconService {

	/**
	 * Prefix for every log message and ApiException code raised here. The method name and a suffix
	 * follow it, such as ".ex" for a mapper exception, ".num" for a wrong row count or ".null" for
	 * zero rows.
	 */
	private static final String SYS_CODE = "sh.ShShsettlRateconServiceImpl";

	/**
	 * Mapper for header rows. It also supplies the database clock for every timestamp. It is set
	 * through the setter below, so it must be injected before any method runs.
	 */
	private ShShsettlRateconMapper shShsettlRateconMapper;
	/**
	 * Mapper for child rows. Children are tied to a header by tenantCode plus shsettlRateconCode,
	 * as the queries below show.
	 */
	private ShShsettlRateconuMapper shShsettlRateconuMapper;

	public void setShShsettlRateconMapper(ShShsettlRateconMapper shShsettlRateconMapper) {
		this.shShsettlRateconMapper = shShsettlRateconMapper;
	}
	
	

	public void setShShsettlRateconuMapper(ShShsettlRateconuMapper shShsettlRateconuMapper) {
		this.shShsettlRateconuMapper = shShsettlRateconuMapper;
	}



	/**
	 * Reads the current time from the database, not the JVM, so all created and modified stamps
	 * come from one clock. On failure it logs and returns null, and the timestamp field is then
	 * set to null.
	 */
	private Date getSysDate() {
		try {
			return this.shShsettlRateconMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the input passes, otherwise a list of messages, each ending in
	 * ";". Callers throw when the result is not blank. Only tenantCode is checked here; a null
	 * domain gets a fixed message.
	 */
	private String checkShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain) {
		if (null == shShsettlRateconDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if (StringUtils.isBlank(shShsettlRateconDomain.getTenantCode())) {
			errorMsg = errorMsg + "TenantCode为空;";
		}

		return errorMsg;
	}

	/**
	 * Fills the fields of a new header. dataState becomes 0 and gmtCreate is set only when absent,
	 * and gmtModified is always set. A UUID code is used when the code is blank, and
	 * ShareConstants.Rate_Type when the utype is blank.
	 */
	private void setShsettlRateconDefault(ShShsettlRatecon shShsettlRatecon) {
		if (null == shShsettlRatecon) {
			return;
		}
		if (null == shShsettlRatecon.getDataState()) {
			shShsettlRatecon.setDataState(0);
		}
		if (null == shShsettlRatecon.getGmtCreate()) {
			shShsettlRatecon.setGmtCreate(getSysDate());
		}
		shShsettlRatecon.setGmtModified(getSysDate());

		if (StringUtils.isBlank(shShsettlRatecon.getShsettlRateconCode())) {
			shShsettlRatecon.setShsettlRateconCode(createUUIDString());
		}
		if (StringUtils.isBlank(shShsettlRatecon.getShsettlRateconUtype())) {
			shShsettlRatecon.setShsettlRateconUtype(ShareConstants.Rate_Type);
		}

	}

	/**
	 * Returns the mapper's maximum code, or 0 when the mapper throws, so an error and an empty
	 * table look the same.
	 */
	private int getShsettlRateconMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.shShsettlRateconMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getShsettlRateconMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * The update path only refreshes gmtModified; the creation stamp, state and code keep the
	 * values of the stored row used as the copy target.
	 */
	private void setShsettlRateconUpdataDefault(ShShsettlRatecon shShsettlRatecon) {
		if (null == shShsettlRatecon) {
			return;
		}
		shShsettlRatecon.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped with no error; any mapper exception is wrapped in ApiException so
	 * the caller's write stops.
	 */
	private void saveShsettlRateconModel(ShShsettlRatecon shShsettlRatecon) throws ApiException {
		if (null == shShsettlRatecon) {
			return;
		}
		try {
			this.shShsettlRateconMapper.insert(shShsettlRatecon);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShsettlRateconModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call; a null or empty list is a no-op.
	 */
	private void saveShsettlRateconBatchModel(List<ShShsettlRatecon> shShsettlRateconList) throws ApiException {
		if (null == shShsettlRateconList || shShsettlRateconList.isEmpty()) {
			return;
		}
		try {
			this.shShsettlRateconMapper.insertBatch(shShsettlRateconList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShsettlRateconBatchModel.ex", e);
		}
	}

	/**
	 * Primary-key lookup. A null id, a missing row and a mapper error all yield null, so callers
	 * cannot tell them apart.
	 */
	private ShShsettlRatecon getShsettlRateconModelById(Integer shsettlRatecontId) {
		if (null == shsettlRatecontId) {
			return null;
		}
		ShShsettlRatecon rs = null;
		try {
			rs = this.shShsettlRateconMapper.selectByPrimaryKey(shsettlRatecontId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getShsettlRateconModelById", e);
			return null;
		}
		return rs;
	}

	/**
	 * Passes paramMap unchanged to getByCode; a null or empty map returns null without querying.
	 */
	private ShShsettlRatecon getShsettlRateconModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return this.shShsettlRateconMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getShsettlRateconModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes by code and requires exactly one affected row. Zero rows or more than one row throws
	 * with ".num", and a mapper error throws with ".ex", unlike the lookups, which only log.
	 */
	private void delShsettlRateconModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.shShsettlRateconMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delShsettlRateconModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delShsettlRateconModelByCode.num");
		}
	}

	/**
	 * Same exactly-one-row rule for a delete by primary key; a null id returns quietly instead of
	 * failing.
	 */
	private void deleteShsettlRateconModel(Integer shsettlRatecontId) throws ApiException {
		if (null == shsettlRatecontId) {
			return;
		}
		int num = 0;
		try {
			num = this.shShsettlRateconMapper.deleteByPrimaryKey(shsettlRatecontId);
		} catch (Exception ex) {
			throw new ApiException(SYS_CODE + ".deleteShsettlRateconModel.ex", ex);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteShsettlRateconModel.num");
		}
	}

	/**
	 * Full update by primary key; anything other than one changed row throws ".num".
	 */
	private void updateShsettlRateconModel(ShShsettlRatecon shShsettlRatecon) throws ApiException {
		if (null == shShsettlRatecon) {
			return;
		}
		int num = 0;
		try {
			num = this.shShsettlRateconMapper.updateByPrimaryKey(shShsettlRatecon);
		} catch (Exception ex) {
			throw new ApiException(SYS_CODE + ".updateShsettlRateconModel.ex", ex);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateShsettlRateconModel.num");
		}
	}

	/**
	 * Builds the state-change parameters: the id, the target dataState and the expected
	 * oldDataState. paramMap is merged last, so its keys override those three. Any positive row
	 * count passes, and zero rows throws ".null".
	 */
	private void updateStateShsettlRateconModel(Integer shsettlRatecontId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == shsettlRatecontId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("shsettlRatecontId", shsettlRatecontId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = this.shShsettlRateconMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlRateconModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlRateconModel.null");
		}
	}

	/**
	 * Same as the by-id state change, keyed by tenantCode and code. Only the code and dataState
	 * are checked before the call; tenantCode goes to the mapper as given, even if blank.
	 */
	private void updateStateShsettlRateconModelByCode(String tenantCode, String shsettlRateconCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(shsettlRateconCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("shsettlRateconCode", shsettlRateconCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = this.shShsettlRateconMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlRateconModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlRateconModelByCode.null");
		}
	}

	/**
	 * With a null target a fresh model is created (create path). Otherwise the stored row is the
	 * target (update path), so fields the copy does not set keep their stored values. A copy
	 * failure logs and returns null.
	 */
	private ShShsettlRatecon makeShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain, ShShsettlRatecon shShsettlRatecon) {
		if (null == shShsettlRateconDomain) {
			return null;
		}
		if (null == shShsettlRatecon) {
			shShsettlRatecon = new ShShsettlRatecon();
		}
		try {
			BeanUtils.copyAllPropertys(shShsettlRatecon, shShsettlRateconDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeShsettlRatecon", e);
			return null;
		}
		return shShsettlRatecon;
	}

	/**
	 * Converts a stored model into the response domain by property copy; a copy failure logs and
	 * returns null.
	 */
	private ShShsettlRateconReDomain makeShShsettlRateconReDomain(ShShsettlRatecon shShsettlRatecon) {
		if (null == shShsettlRatecon) {
			return null;
		}
		ShShsettlRateconReDomain shShsettlRateconReDomain = new ShShsettlRateconReDomain();
		try {
			BeanUtils.copyAllPropertys(shShsettlRateconReDomain, shShsettlRatecon);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeShShsettlRateconReDomain", e);
			return null;
		}
		return shShsettlRateconReDomain;
	}

	/**
	 * Hands paramMap straight to the mapper's query, so filters and paging keys are whatever the
	 * caller put in it. A mapper error is logged and yields null rather than an exception.
	 */
	private List<ShShsettlRatecon> queryShsettlRateconModelPage(Map<String, Object> paramMap) {
		try {
			return this.shShsettlRateconMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryShsettlRateconModel", e);
			return null;
		}
	}

	/**
	 * Total row count for paging with the same paramMap; 0 when the mapper throws.
	 */
	private int countShsettlRatecon(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = this.shShsettlRateconMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countShsettlRatecon", e);
		}
		return count;
	}

	/**
	 * Create-path pipeline: validate, copy onto a new model, then apply defaults. A validation
	 * failure throws with the joined message as detail.
	 */
	private ShShsettlRatecon createShShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain) {
		String errMsg = this.checkShsettlRatecon(shShsettlRateconDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveShsettlRatecon.checkShsettlRatecon", errMsg);
		}
		ShShsettlRatecon shShsettlRatecon = this.makeShsettlRatecon(shShsettlRateconDomain, null);
		this.setShsettlRateconDefault(shShsettlRatecon);
		return shShsettlRatecon;
	}

	/**
	 * Inserts the header first, then replaces its children, and returns the header code, which may
	 * be the UUID generated by the defaults.
	 */
	@Override
	public String saveShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain) throws ApiException {
		ShShsettlRatecon shShsettlRatecon = this.createShShsettlRatecon(shShsettlRateconDomain);
		this.saveShsettlRateconModel(shShsettlRatecon);
		// Must run after createShShsettlRatecon, because the children take the header code that
		// the defaults may have just generated.
		saveRateconuList(shShsettlRatecon, shShsettlRateconDomain);
		return shShsettlRatecon.getShsettlRateconCode();
	}

	/**
	 * On create, the old type and opcode are the header's own values, since no earlier version
	 * exists whose cache keys need removing.
	 */
	private void saveRateconuList(ShShsettlRatecon shShsettlRatecon, ShShsettlRateconDomain shShsettlRateconDomain) {
		saveRateconuList(shShsettlRatecon, shShsettlRateconDomain, shShsettlRatecon.getShsettlRateconType(), shShsettlRatecon.getShsettlRateconOpcode());
	}

	/**
	 * A null or empty incoming child list returns early, leaving stored children and cache as they
	 * are. Otherwise every stored child of this header is deleted and its cache entry removed
	 * under the old type and opcode. Each new child is then saved with the header's link fields
	 * and cached under the current type and opcode.
	 */
	private void saveRateconuList(ShShsettlRatecon shShsettlRatecon, ShShsettlRateconDomain shShsettlRateconDomain, Integer oldType, String oldOpcode) {
		if(ListUtil.isEmpty(shShsettlRateconDomain.getShShsettlRateconuReDomainList()))
			return;
		
		//删除
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", shShsettlRatecon.getTenantCode());
		map.put("shsettlRateconCode", shShsettlRatecon.getShsettlRateconCode());
		List<ShShsettlRateconu> shShsettlRateconus=queryShsettlRateconuModelPage(map);
		for(ShShsettlRateconu shShsettlRateconu:shShsettlRateconus){
			deleteShsettlRateconu(shShsettlRateconu.getShsettlRateconuId());
			// The key uses the old type and opcode, so an update that changes them still removes
			// the stale entries. Example: old type 1, old opcode "A", child opcode "X", tenant "T"
			// give the key "1-A-X-T".
			DisUtil.delMap(cachekey, new String[]{oldType+"-"+oldOpcode+"-"+shShsettlRateconu.getShsettlRateconuOpcode()+"-"+shShsettlRatecon.getTenantCode()});
		}
		
		List<ShShsettlRateconuReDomain> shShsettlRateconuDomainList = shShsettlRateconDomain.getShShsettlRateconuReDomainList();
		for(ShShsettlRateconuDomain shShsettlRateconuDomain:shShsettlRateconuDomainList){
			// Overwrites the link fields on each incoming child, so every child matches its header
			// whatever the caller sent.
			shShsettlRateconuDomain.setTenantCode(shShsettlRatecon.getTenantCode());
			shShsettlRateconuDomain.setShsettlRateconCode(shShsettlRatecon.getShsettlRateconCode());
			shShsettlRateconuDomain.setShsettlCode(shShsettlRatecon.getShsettlCode());
			saveShsettlRateconu(shShsettlRateconuDomain);
			// The cached value is this domain serialized to JSON. The defaults from
			// saveShsettlRateconu, such as the generated child code, were set on a separate model,
			// so the JSON holds only the caller's fields plus the three link fields.
			DisUtil.setMapVer(cachekey, shShsettlRatecon.getShsettlRateconType()+"-"+shShsettlRatecon.getShsettlRateconOpcode()+"-"+shShsettlRateconuDomain.getShsettlRateconuOpcode()+"-"+shShsettlRatecon.getTenantCode(), JsonUtil.buildNormalBinder().toJson(shShsettlRateconuDomain));
		}
	}
	/**
	 * Handles the rows one at a time rather than through insertBatch: a row with a blank id is
	 * created and any other row is updated. Returns the code of the last created header, or ""
	 * when none was created, and null for a null or empty list.
	 */
	@Override
	public String saveShsettlRateconBatch(List<ShShsettlRateconDomain> shShsettlRateconDomainList) throws ApiException {
		if (null == shShsettlRateconDomainList || shShsettlRateconDomainList.isEmpty()) {
			return null;
		}
		List<ShShsettlRatecon> shShsettlRateconList = new ArrayList<ShShsettlRatecon>();
		String returnCode = "";
		for (ShShsettlRateconDomain shShsettlRateconDomain : shShsettlRateconDomainList) {
			// A blank id marks a new header; an existing id sends the row through the full update,
			// including the child replacement.
			if(StringUtils.isBlank(shShsettlRateconDomain.getShsettlRateconId())){
				returnCode = this.saveShsettlRatecon(shShsettlRateconDomain);
			}else{
				updateShsettlRatecon(shShsettlRateconDomain);
			}
		}
		return returnCode;
	}

	/**
	 * Delegates to the by-id state change; a null id or state returns with no change.
	 */
	@Override
	public void updateShsettlRateconState(Integer shsettlRatecontId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		this.updateStateShsettlRateconModel(shsettlRatecontId, dataState, oldDataState, paramMap);
	}

	/**
	 * Delegates to the by-code state change with the same null and blank rules.
	 */
	@Override
	public void updateShsettlRateconStateByCode(String tenantCode, String shsettlRateconCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		this.updateStateShsettlRateconModelByCode(tenantCode, shsettlRateconCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Loads every header matching paramMap and changes each one's state by tenant and code. A
	 * header that matches zero rows throws and stops the remaining headers.
	 */
	@Override
	public void updateShsettlRateconStateByMap(Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		List<ShShsettlRatecon> shShsettlRatecons=queryShsettlRateconModelPage(paramMap);
		for(ShShsettlRatecon rs:shShsettlRatecons){
			updateStateShsettlRateconModelByCode(rs.getTenantCode(), rs.getShsettlRateconCode(), dataState, oldDataState, null);
		}
	}

	/**
	 * Update order: validate, load the stored row by id, record the old type and opcode, overlay
	 * the domain, refresh gmtModified, update the row, then replace the children.
	 */
	@Override
	public void updateShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain) throws ApiException {
		String errMsg = this.checkShsettlRatecon(shShsettlRateconDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateShsettlRatecon.checkShsettlRatecon", errMsg);
		}
		ShShsettlRatecon oldShShsettlRatecon = this.getShsettlRateconModelById(shShsettlRateconDomain.getShsettlRateconId());
		if (null == oldShShsettlRatecon) {
			throw new ApiException(SYS_CODE + ".updateShsettlRatecon.null", "数据为空");
		}
		// Read before makeShsettlRatecon overlays the stored row in place; the cache keys of the
		// existing children were built from these old values.
		Integer oldType = oldShShsettlRatecon.getShsettlRateconType();
		String oldOpcode = oldShShsettlRatecon.getShsettlRateconOpcode();
		ShShsettlRatecon shShsettlRatecon = this.makeShsettlRatecon(shShsettlRateconDomain, oldShShsettlRatecon);
		this.setShsettlRateconUpdataDefault(shShsettlRatecon);
		this.updateShsettlRateconModel(shShsettlRatecon);
		saveRateconuList(shShsettlRatecon, shShsettlRateconDomain, oldType, oldOpcode);
	}

	/**
	 * Returns the header by id, or null for a null id, a missing row or a mapper error.
	 */
	@Override
	public ShShsettlRatecon getShsettlRatecon(Integer shsettlRatecontId) {
		return this.getShsettlRateconModelById(shsettlRatecontId);
	}

	/**
	 * Removes only the header row by id; child rows and cache entries are left unchanged.
	 */
	@Override
	public void deleteShsettlRatecon(Integer shsettlRatecontId) throws ApiException {
		this.deleteShsettlRateconModel(shsettlRatecontId);
	}
	
	
	/**
	 * Deletes headers one id at a time. A null id is skipped, and the first id that does not
	 * delete exactly one row throws, so the later ids are not processed.
	 */
	@Override
	public void deleteMpMpriceMemByIds(List<Integer> ids)
			throws ApiException {
		if(ListUtil.isEmpty(ids))
			return;
		
		for(Integer id:ids)
			deleteShsettlRateconModel(id);
		
	}

	/**
	 * Builds a page from two separate mapper calls with the same paramMap. The list may be null on
	 * a query error while the count falls back to 0.
	 */
	@Override
	public QueryResult<ShShsettlRatecon> queryShsettlRateconPage(Map<String, Object> paramMap) {
		List<ShShsettlRatecon> list = this.queryShsettlRateconModelPage(paramMap);
		QueryResult<ShShsettlRatecon> result = new QueryResult<ShShsettlRatecon>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countShsettlRatecon(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * The map always has both keys, so the mapper is queried even when the arguments are null or
	 * blank.
	 */
	@Override
	public ShShsettlRatecon getShsettlRateconByCode(String tenantCode, String shsettlRateconCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("shsettlRateconCode", shsettlRateconCode);
		return this.getShsettlRateconModelByCode(paramMap);
	}

	/**
	 * Deletes one header by tenant and code; anything other than exactly one deleted row throws.
	 * Children and cache are untouched.
	 */
	@Override
	public void deleteShsettlRateconByCode(String tenantCode, String shsettlRateconCode) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("shsettlRateconCode", shsettlRateconCode);
		this.delShsettlRateconModelByCode(paramMap);
	}

	/**
	 * Child validation mirrors the header rule: only tenantCode is required.
	 */
	private String checkShsettlRateconu(ShShsettlRateconuDomain shShsettlRateconuDomain) {
		if (null == shShsettlRateconuDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if (StringUtils.isBlank(shShsettlRateconuDomain.getTenantCode())) {
			errorMsg = errorMsg + "TenantCode为空;";
		}

		return errorMsg;
	}

	/**
	 * A single database time read feeds both stamps, so a new child gets equal created and
	 * modified times. A blank code is filled through the inherited getNo using the child's
	 * tenantCode.
	 */
	private void setShsettlRateconuDefault(ShShsettlRateconu shShsettlRateconu) {
		if (null == shShsettlRateconu) {
			return;
		}
		if (null == shShsettlRateconu.getDataState()) {
			shShsettlRateconu.setDataState(0);
		}
		Date date = getSysDate();
		if (null == shShsettlRateconu.getGmtCreate()) {
			shShsettlRateconu.setGmtCreate(date);
		}
		shShsettlRateconu.setGmtModified(date);
		if (StringUtils.isBlank(shShsettlRateconu.getShsettlRateconuCode())) {
			shShsettlRateconu.setShsettlRateconuCode(getNo(null, "ShShsettlRateconu", "shShsettlRateconu", shShsettlRateconu.getTenantCode()));
		}
		if (StringUtils.isBlank(shShsettlRateconu.getShsettlRateconuUtype())) {
			shShsettlRateconu.setShsettlRateconuUtype(ShareConstants.Rate_Type);
		}

	}

	/**
	 * Maximum child code, or 0 when the mapper throws.
	 */
	private int getShsettlRateconuMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.shShsettlRateconuMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getShsettlRateconuMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * The child update path only refreshes gmtModified.
	 */
	private void setShsettlRateconuUpdataDefault(ShShsettlRateconu shShsettlRateconu) {
		if (null == shShsettlRateconu) {
			return;
		}
		shShsettlRateconu.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one child; a null model is skipped and mapper errors become ApiException.
	 */
	private void saveShsettlRateconuModel(ShShsettlRateconu shShsettlRateconu) throws ApiException {
		if (null == shShsettlRateconu) {
			return;
		}
		try {
			this.shShsettlRateconuMapper.insert(shShsettlRateconu);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShsettlRateconuModel.ex", e);
		}
	}

	/**
	 * Inserts the whole child list in one mapper call; a null or empty list is a no-op.
	 */
	private void saveShsettlRateconuBatchModel(List<ShShsettlRateconu> shShsettlRateconuList) throws ApiException {
		if (null == shShsettlRateconuList || shShsettlRateconuList.isEmpty()) {
			return;
		}
		try {
			this.shShsettlRateconuMapper.insertBatch(shShsettlRateconuList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShsettlRateconuBatchModel.ex", e);
		}
	}

	/**
	 * Child lookup by id; a null id, a missing row or an error all yield null.
	 */
	private ShShsettlRateconu getShsettlRateconuModelById(Integer shsettlRateconuId) {
		if (null == shsettlRateconuId) {
			return null;
		}
		ShShsettlRateconu rs = null;
		try {
			rs = this.shShsettlRateconuMapper.selectByPrimaryKey(shsettlRateconuId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getShsettlRateconuModelById", e);
			return null;
		}
		return rs;
	}

	/**
	 * Passes paramMap to the child getByCode; a null or empty map returns null without querying.
	 */
	private ShShsettlRateconu getShsettlRateconuModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return this.shShsettlRateconuMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getShsettlRateconuModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes a child by code and requires exactly one affected row.
	 */
	private void delShsettlRateconuModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.shShsettlRateconuMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delShsettlRateconuModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delShsettlRateconuModelByCode.num");
		}
	}

	/**
	 * Child delete by id with the exactly-one-row rule. saveRateconuList relies on this, so a
	 * stored child that is already gone makes the header save throw.
	 */
	private void deleteShsettlRateconuModel(Integer shsettlRateconuId) throws ApiException {
		if (null == shsettlRateconuId) {
			return;
		}
		int num = 0;
		try {
			num = this.shShsettlRateconuMapper.deleteByPrimaryKey(shsettlRateconuId);
		} catch (Exception ex) {
			throw new ApiException(SYS_CODE + ".deleteShsettlRateconuModel.ex", ex);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteShsettlRateconuModel.num");
		}
	}

	/**
	 * Full child update; exactly one row must change.
	 */
	private void updateShsettlRateconuModel(ShShsettlRateconu shShsettlRateconu) throws ApiException {
		if (null == shShsettlRateconu) {
			return;
		}
		int num = 0;
		try {
			num = this.shShsettlRateconuMapper.updateByPrimaryKey(shShsettlRateconu);
		} catch (Exception ex) {
			throw new ApiException(SYS_CODE + ".updateShsettlRateconuModel.ex", ex);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateShsettlRateconuModel.num");
		}
	}

	/**
	 * Child state change by id; paramMap entries override the built keys, and zero rows throws
	 * ".null".
	 */
	private void updateStateShsettlRateconuModel(Integer shsettlRateconuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == shsettlRateconuId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("shsettlRateconuId", shsettlRateconuId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = this.shShsettlRateconuMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlRateconuModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlRateconuModel.null");
		}
	}

	/**
	 * Child state change by tenant and code; zero rows throws ".null".
	 */
	private void updateStateShsettlRateconuModelByCode(String tenantCode, String shsettlRateconuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(shsettlRateconuCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("shsettlRateconuCode", shsettlRateconuCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = this.shShsettlRateconuMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlRateconuModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlRateconuModelByCode.null");
		}
	}

	/**
	 * Same create-or-overlay copy as for headers, applied to a child; a copy failure logs and
	 * returns null.
	 */
	private ShShsettlRateconu makeShsettlRateconu(ShShsettlRateconuDomain shShsettlRateconuDomain, ShShsettlRateconu shShsettlRateconu) {
		if (null == shShsettlRateconuDomain) {
			return null;
		}
		if (null == shShsettlRateconu) {
			shShsettlRateconu = new ShShsettlRateconu();
		}
		try {
			BeanUtils.copyAllPropertys(shShsettlRateconu, shShsettlRateconuDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeShsettlRateconu", e);
			return null;
		}
		return shShsettlRateconu;
	}

	/**
	 * Converts a child model to its response domain; null on copy failure.
	 */
	private ShShsettlRateconuReDomain makeShShsettlRateconuReDomain(ShShsettlRateconu shShsettlRateconu) {
		if (null == shShsettlRateconu) {
			return null;
		}
		ShShsettlRateconuReDomain shShsettlRateconuReDomain = new ShShsettlRateconuReDomain();
		try {
			BeanUtils.copyAllPropertys(shShsettlRateconuReDomain, shShsettlRateconu);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeShShsettlRateconuReDomain", e);
			return null;
		}
		return shShsettlRateconuReDomain;
	}

	/**
	 * Child query with the caller's paramMap; null on error. The save and cache-rebuild paths loop
	 * over this result.
	 */
	private List<ShShsettlRateconu> queryShsettlRateconuModelPage(Map<String, Object> paramMap) {
		try {
			return this.shShsettlRateconuMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryShsettlRateconuModel", e);
			return null;
		}
	}

	/**
	 * Child count for paging; 0 on error.
	 */
	private int countShsettlRateconu(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = this.shShsettlRateconuMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countShsettlRateconu", e);
		}
		return count;
	}

	/**
	 * Validates, copies onto a new child model and applies defaults, throwing on a validation
	 * message.
	 */
	private ShShsettlRateconu createShShsettlRateconu(ShShsettlRateconuDomain shShsettlRateconuDomain) {
		String errMsg = this.checkShsettlRateconu(shShsettlRateconuDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveShsettlRateconu.checkShsettlRateconu", errMsg);
		}
		ShShsettlRateconu shShsettlRateconu = this.makeShsettlRateconu(shShsettlRateconuDomain, null);
		this.setShsettlRateconuDefault(shShsettlRateconu);
		return shShsettlRateconu;
	}

	/**
	 * Inserts one child and returns its code. It does not write the cache; only saveRateconuList
	 * and queryShsettlRateconCache do.
	 */
	@Override
	public String saveShsettlRateconu(ShShsettlRateconuDomain shShsettlRateconuDomain) throws ApiException {
		ShShsettlRateconu shShsettlRateconu = this.createShShsettlRateconu(shShsettlRateconuDomain);
		this.saveShsettlRateconuModel(shShsettlRateconu);
		return shShsettlRateconu.getShsettlRateconuCode();
	}

	/**
	 * Validates and builds every child before inserting, so one invalid entry throws before
	 * anything is written. All children then go into one insertBatch call, and the code of the
	 * last child is returned.
	 */
	@Override
	public String saveShsettlRateconuBatch(List<ShShsettlRateconuDomain> shShsettlRateconuDomainList) throws ApiException {
		if (null == shShsettlRateconuDomainList || shShsettlRateconuDomainList.isEmpty()) {
			return null;
		}
		List<ShShsettlRateconu> shShsettlRateconuList = new ArrayList<ShShsettlRateconu>();
		String returnCode = "";
		for (ShShsettlRateconuDomain shShsettlRateconuDomain : shShsettlRateconuDomainList) {
			ShShsettlRateconu shShsettlRateconu = this.createShShsettlRateconu(shShsettlRateconuDomain);
			returnCode = shShsettlRateconu.getShsettlRateconuCode();
			shShsettlRateconuList.add(shShsettlRateconu);
		}
		this.saveShsettlRateconuBatchModel(shShsettlRateconuList);
		return returnCode;
	}

	/**
	 * A null id returns early; otherwise the call delegates, where a null state is also a no-op.
	 */
	@Override
	public void updateShsettlRateconuState(Integer shsettlRateconuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == shsettlRateconuId) {
			return;
		}
		this.updateStateShsettlRateconuModel(shsettlRateconuId, dataState, oldDataState, paramMap);
	}

	/**
	 * A blank code or tenantCode returns with no change and no error.
	 */
	@Override
	public void updateShsettlRateconuStateByCode(String tenantCode, String shsettlRateconuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(shsettlRateconuCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateShsettlRateconuModelByCode(tenantCode, shsettlRateconuCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Validates, loads the stored child by id, overlays it and updates it. The cached JSON for
	 * this child is not refreshed here.
	 */
	@Override
	public void updateShsettlRateconu(ShShsettlRateconuDomain shShsettlRateconuDomain) throws ApiException {
		String errMsg = this.checkShsettlRateconu(shShsettlRateconuDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateShsettlRateconu.checkShsettlRateconu", errMsg);
		}
		ShShsettlRateconu oldShShsettlRateconu = this.getShsettlRateconuModelById(shShsettlRateconuDomain.getShsettlRateconuId());
		if (null == oldShShsettlRateconu) {
			throw new ApiException(SYS_CODE + ".updateShsettlRateconu.null", "数据为空");
		}
		ShShsettlRateconu shShsettlRateconu = this.makeShsettlRateconu(shShsettlRateconuDomain, oldShShsettlRateconu);
		this.setShsettlRateconuUpdataDefault(shShsettlRateconu);
		this.updateShsettlRateconuModel(shShsettlRateconu);
	}

	/**
	 * Null id returns null without a query.
	 */
	@Override
	public ShShsettlRateconu getShsettlRateconu(Integer shsettlRateconuId) {
		if (null == shsettlRateconuId) {
			return null;
		}
		return this.getShsettlRateconuModelById(shsettlRateconuId);
	}

	/**
	 * A null id is ignored; otherwise the delete must hit exactly one row.
	 */
	@Override
	public void deleteShsettlRateconu(Integer shsettlRateconuId) throws ApiException {
		if (null == shsettlRateconuId) {
			return;
		}
		this.deleteShsettlRateconuModel(shsettlRateconuId);
	}

	/**
	 * Child page: list and count from separate calls with the same paramMap.
	 */
	@Override
	public QueryResult<ShShsettlRateconu> queryShsettlRateconuPage(Map<String, Object> paramMap) {
		List<ShShsettlRateconu> list = this.queryShsettlRateconuModelPage(paramMap);
		QueryResult<ShShsettlRateconu> result = new QueryResult<ShShsettlRateconu>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countShsettlRateconu(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * A blank code or tenantCode returns null without querying.
	 */
	@Override
	public ShShsettlRateconu getShsettlRateconuByCode(String tenantCode, String shsettlRateconuCode) throws ApiException {
		if (StringUtils.isBlank(shsettlRateconuCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("shsettlRateconuCode", shsettlRateconuCode);
		return this.getShsettlRateconuModelByCode(paramMap);
	}

	/**
	 * A blank code or tenantCode returns with no change; otherwise exactly one child must be
	 * deleted.
	 */
	@Override
	public void deleteShsettlRateconuByCode(String tenantCode, String shsettlRateconuCode) throws ApiException {
		if (StringUtils.isBlank(shsettlRateconuCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("shsettlRateconuCode", shsettlRateconuCode);
		this.delShsettlRateconuModelByCode(paramMap);
	}
	
	/**
	 * Name of the distributed cache map. Each entry maps
	 * "headerType-headerOpcode-childOpcode-tenantCode" to the child domain as JSON.
	 */
	private String cachekey="shsettlRateconu";
	/**
	 * Full rebuild: an empty paramMap loads all headers. Headers with a blank opcode or type are
	 * skipped, and children are loaded per header by code and tenant. Only children with a
	 * non-blank opcode are cached, and the map then replaces the whole cache entry. If headers
	 * exist but none qualifies, an empty map is written; with no headers at all the cache entry is
	 * deleted.
	 */
	@Override
	public void queryShsettlRateconCache() {
		logger.info(SYS_CODE+".queryShsettlRateconCache", "===========start==========");
		Map<String, Object> parammap=new HashMap<String, Object>();
		List<ShShsettlRatecon> shShsettlRatecons=queryShsettlRateconModelPage(parammap);
		if(null!=shShsettlRatecons&&!shShsettlRatecons.isEmpty()){
			Map<String,String> map=new ConcurrentHashMap<String,String>();
			for(ShShsettlRatecon shShsettlRatecon:shShsettlRatecons){
				if(StringUtils.isBlank(shShsettlRatecon.getShsettlRateconOpcode())||StringUtils.isBlank(shShsettlRatecon.getShsettlRateconType())){
					continue;
				}
				List<ShShsettlRateconu> shsettlRateconCode = queryShsettlRateconuModelPage(getQueryParamMap("shsettlRateconCode,tenantCode", new Object[]{shShsettlRatecon.getShsettlRateconCode(),shShsettlRatecon.getTenantCode()}));
				for(ShShsettlRateconu shShsettlRateconu:shsettlRateconCode){
					ShShsettlRateconuDomain shShsettlRateconuDomain = new ShShsettlRateconuDomain();
					try {
						// If the copy fails, the stack trace is printed and the partly filled
						// domain is still serialized and cached.
						BeanUtils.copyAllPropertys(shShsettlRateconuDomain, shShsettlRateconu);
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					if(StringUtils.isNotBlank(shShsettlRateconu.getShsettlRateconuOpcode())){
						// Same key layout as saveRateconuList. Example: type 2, opcode "B", child
						// opcode "Y", tenant "T" give the key "2-B-Y-T".
						map.put(shShsettlRatecon.getShsettlRateconType()+"-"+shShsettlRatecon.getShsettlRateconOpcode()+"-"+shShsettlRateconu.getShsettlRateconuOpcode()+"-"+shShsettlRatecon.getTenantCode(), JsonUtil.buildNormalBinder().toJson(shShsettlRateconuDomain));
					}
				}
			}
			DisUtil.setMapVer(cachekey, map);
			logger.info(SYS_CODE+".queryShsettlRateconCache", "===========add-end==========");
		}else{
			DisUtil.delVer(cachekey);
			logger.info(SYS_CODE+".queryShsettlRateconCache", "===========del-end==========");
		}
		
	}

	/**
	 * Requires shsettlRateconSort and tenantCode in paramMap; otherwise it logs the map as JSON
	 * and returns "error" with no change. Each matching header has its state changed by id through
	 * updateShsettlRateconState, and the method returns "success" once every row has passed.
	 */
	@Override
	public String updateShsettlRateconuStateBySort(Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (MapUtil.isEmpty(paramMap)||null==paramMap.get("shsettlRateconSort")||null == paramMap.get("tenantCode")) {
			logger.error(SYS_CODE + ".updateShsettlRateconuStateBySort", JsonUtil.buildNormalBinder().toJson(paramMap));
			return "error";
		}
		List<ShShsettlRatecon> shShsettlRatecons=queryShsettlRateconModelPage(paramMap);
		for(ShShsettlRatecon rs:shShsettlRatecons){
			updateShsettlRateconState(rs.getShsettlRateconId(), dataState, oldDataState, null);
		}
		return "success";
	}

}

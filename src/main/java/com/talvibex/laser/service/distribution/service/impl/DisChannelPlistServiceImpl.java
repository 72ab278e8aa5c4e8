/*
 * Stores and reads DisChannelPlist rows through DisChannelPlistMapper, turning
 * DisChannelPlistDomain input into entities along the way. Both saves go through
 * createChannelPlist, which validates the domain, copies it into a new entity, and fills in
 * defaults for the state, the timestamps and the code before insertion. The two state updates
 * merge the caller's map with fixed keys, then hand it to updateStateModel, which picks the id or
 * code statement and insists that exactly one row changes. Failures are wrapped in ApiException
 * with codes built from SYS_CODE, and ApiException must be unchecked, since methods such as
 * queryChannelPlistPage throw it without declaring it.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisChannelPlistMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelPlistDomain;
import com.talvibex.laser.service.distribution.model.DisChannelPlist;
import com.talvibex.laser.service.distribution.service.DisChannelPlistService;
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

/**
 * 全渠道父级信息 接口实现 (no part holds it; DisChannelServiceImpl reads and saves a
 * channel's parents through it)
 */
public class DisChannelPlistServiceImpl extends BaseServiceImpl implements DisChannelPlistService {
	/**
	 * Prefix for every error code and log tag in this class. For example, a failed check in
	 * createChannelPlist raises code dis.DisChannelPlistServiceImpl.saveChannelPlist.check.
	 */
	public static final String SYS_CODE = "dis.DisChannelPlistServiceImpl";

	/**
	 * Set only through the setter below, and every data method uses it, so it must be set before
	 * any call.
	 */
	private DisChannelPlistMapper disChannelPlistMapper;

	public void setDisChannelPlistMapper(DisChannelPlistMapper disChannelPlistMapper) {
		this.disChannelPlistMapper = disChannelPlistMapper;
	}

	/**
	 * Takes the timestamp from the database through selectSysDate rather than the local clock. Any
	 * failure is logged and yields null, so a save or update still proceeds but with null
	 * gmtCreate and gmtModified.
	 */
	private Date getSysDate() {
		try {
			return disChannelPlistMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * An empty result means valid. Each blank field appends its own message, so a domain with both
	 * codes blank gives "ChannelCode为空;TenantCode为空;". A null domain returns the fixed message at
	 * once, before any field is read.
	 */
	private String checkChannelPlist(DisChannelPlistDomain disChannelPlistDomain) {
		if (null == disChannelPlistDomain) {
			return "参数为空";
		}
		String errorinfo = "";
		if (StringUtils.isBlank(disChannelPlistDomain.getChannelCode())) {
			errorinfo = errorinfo + "ChannelCode为空;";
		}
		if (StringUtils.isBlank(disChannelPlistDomain.getTenantCode())) {
			errorinfo = errorinfo + "TenantCode为空;";
		}
		return errorinfo;
	}

	/**
	 * With a null target a fresh entity is built; otherwise the given entity is filled in place,
	 * which is how updateChannelPlist merges input onto the stored row.
	 */
	private DisChannelPlist makeChannelPlist(DisChannelPlistDomain disChannelPlistDomain, DisChannelPlist disChannelPlist) {
		if (null == disChannelPlist) {
			disChannelPlist = new DisChannelPlist();
		}
		try {
			// A copy failure is only logged, so the caller receives an entity that may be partly
			// filled rather than an exception.
			BeanUtils.copyAllPropertys(disChannelPlist, disChannelPlistDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeChannelPlist", e);
		}
		return disChannelPlist;
	}

	/**
	 * Shared by the single and batch save, so both enforce the same validation and defaults.
	 */
	private DisChannelPlist createChannelPlist(DisChannelPlistDomain disChannelPlistDomain) {
		String errMsg = checkChannelPlist(disChannelPlistDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			// The code says saveChannelPlist even when the batch save is the caller, because both
			// paths share this method.
			throw new ApiException(SYS_CODE + ".saveChannelPlist.check", errMsg);
		}
		DisChannelPlist disChannelPlist = makeChannelPlist(disChannelPlistDomain, null);
		// dataState defaults to 0 only when the input left it null; a caller-supplied state is
		// kept.
		if (null == disChannelPlist.getDataState()) {
			disChannelPlist.setDataState(0);
		}
		// One read feeds both timestamps, so a new row always has gmtCreate equal to gmtModified.
		Date sysDate = getSysDate();
		disChannelPlist.setGmtCreate(sysDate);
		disChannelPlist.setGmtModified(sysDate);
		// A caller-supplied code is kept; only a blank one is replaced by a generated UUID string,
		// which then becomes the value saveChannelPlist returns.
		if (StringUtils.isBlank(disChannelPlist.getChannelPlistCode())) {
			disChannelPlist.setChannelPlistCode(createUUIDString());
		}
		return disChannelPlist;
	}

	/** by id when the map has one, else by tenant and code; exactly one row must change */
	private void updateStateModel(Map<String, Object> map, String method) throws ApiException {
		// The mapper's result is taken as the number of rows changed.
		int num = 0;
		try {
			// The test is on the value, not on the key being present. So updateChannelPlistState
			// called with a null channelPlistId falls through to updateStateByCode, and relies on
			// any tenantCode and channelPlistCode the caller put in updateMap.
			num = (null == map.get("channelPlistId")) ? disChannelPlistMapper.updateStateByCode(map)
					: disChannelPlistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + "." + method + ".ex", e);
		}
		// Both zero rows and several rows fail here, and the message is the full map's toString so
		// the keys used can be seen.
		if (1 != num) {
			throw new ApiException(SYS_CODE + "." + method + ".num", map.toString());
		}
	}

	@Override
	public String saveChannelPlist(DisChannelPlistDomain disChannelPlistDomain) throws ApiException {
		DisChannelPlist disChannelPlist = createChannelPlist(disChannelPlistDomain);
		try {
			disChannelPlistMapper.insert(disChannelPlist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelPlist.ex", e);
		}
		return disChannelPlist.getChannelPlistCode();
	}

	@Override
	public String saveChannelPlistBatch(List<DisChannelPlistDomain> disChannelPlistDomainList) throws ApiException {
		if (null == disChannelPlistDomainList || disChannelPlistDomainList.isEmpty()) {
			return null;
		}
		List<DisChannelPlist> list = new ArrayList<DisChannelPlist>();
		for (DisChannelPlistDomain disChannelPlistDomain : disChannelPlistDomainList) {
			list.add(createChannelPlist(disChannelPlistDomain));
		}
		try {
			disChannelPlistMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelPlistBatch.ex", e);
		}
		return "";
	}

	@Override
	public void updateChannelPlistState(Integer channelPlistId, Integer dataState, Integer oldDataState, Map<String, Object> updateMap) throws ApiException {
		// A new map is built so the caller's updateMap is never changed.
		Map<String, Object> map = new HashMap<String, Object>();
		if (null != updateMap) {
			map.putAll(updateMap);
		}
		// These puts come after putAll, so they override same-named keys from updateMap.
		map.put("channelPlistId", channelPlistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		updateStateModel(map, "updateChannelPlistState");
	}

	@Override
	public void updateChannelPlistStateByCode(String tenantCode, String channelPlistCode, Integer dataState, Integer oldDataState, Map<String, Object> updateMap) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		if (null != updateMap) {
			map.putAll(updateMap);
		}
		map.put("tenantCode", tenantCode);
		map.put("channelPlistCode", channelPlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		updateStateModel(map, "updateChannelPlistStateByCode");
	}

	@Override
	public void updateChannelPlist(DisChannelPlistDomain disChannelPlistDomain) throws ApiException {
		// The same check as for a save, so an update must also carry channelCode and tenantCode
		// even when only other fields change.
		String errMsg = checkChannelPlist(disChannelPlistDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateChannelPlist.check", errMsg);
		}
		// A null channelPlistId makes getChannelPlist return null, which ends up as the 数据为空 error
		// below.
		DisChannelPlist old = getChannelPlist(disChannelPlistDomain.getChannelPlistId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateChannelPlist.null", "数据为空");
		}
		// Merges the input onto the stored row, so the selective update writes the merged entity
		// with a fresh gmtModified.
		DisChannelPlist disChannelPlist = makeChannelPlist(disChannelPlistDomain, old);
		disChannelPlist.setGmtModified(getSysDate());
		try {
			disChannelPlistMapper.updateByPrimaryKeySelective(disChannelPlist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelPlist.ex", e);
		}
	}

	@Override
	public DisChannelPlist getChannelPlist(Integer channelPlistId) {
		// A null id returns null without a query, and mapper exceptions here are not wrapped.
		if (null == channelPlistId) {
			return null;
		}
		return disChannelPlistMapper.selectByPrimaryKey(channelPlistId);
	}

	@Override
	public void deleteChannelPlist(Integer channelPlistId) throws ApiException {
		// A null id is a silent no-op, and the mapper's row count is ignored, so deleting a
		// missing id also succeeds.
		if (null == channelPlistId) {
			return;
		}
		try {
			disChannelPlistMapper.deleteByPrimaryKey(channelPlistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelPlist.ex", e);
		}
	}

	@Override
	public QueryResult<DisChannelPlist> queryChannelPlistPage(Map<String, Object> map) {
		// The same map feeds both the row query and the count. Only the record count is set on
		// pageTools, and any other paging fields keep whatever PageTools starts with.
		QueryResult<DisChannelPlist> result = new QueryResult<DisChannelPlist>();
		PageTools pageTools = new PageTools();
		try {
			result.setList(disChannelPlistMapper.query(map));
			pageTools.setRecordCount(disChannelPlistMapper.count(map));
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".queryChannelPlistPage.ex", e);
		}
		result.setPageTools(pageTools);
		return result;
	}

	@Override
	public DisChannelPlist getChannelPlistByCode(String tenantCode, String channelPlistCode) throws ApiException {
		// A blank tenantCode or code returns null rather than throwing.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelPlistCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelPlistCode", channelPlistCode);
		return disChannelPlistMapper.getByCode(map);
	}

	@Override
	public void deleteChannelPlistByCode(String tenantCode, String channelPlistCode) throws ApiException {
		// Blank input returns quietly, and the delete's row count is not checked.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelPlistCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelPlistCode", channelPlistCode);
		try {
			disChannelPlistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelPlistByCode.ex", e);
		}
	}
}

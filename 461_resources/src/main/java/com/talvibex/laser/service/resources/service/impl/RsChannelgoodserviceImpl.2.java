package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsRelMapper;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsShopMapper;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsWhMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsRel;
import com.talvibex.laser.service.resources.model.RsChannelgoodsShop;
import com.talvibex.laser.service.resources.model.RsChannelgoodsWh;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {

    private RsChannelgoodsRelMapper rsChannelgoodsRelMapper;

    /**
     * Changes the data state of one rel row picked by tenant and code. The old state is passed so
     * the update can require the row's current state. A blank code or a null target state returns
     * without touching the database.
     */
    private void updateStateChannelgoodsRelModelByCode(String tenantCode, String channelgoodsRelCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelgoodsRelCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelgoodsRelCode", channelgoodsRelCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra columns from expmap are merged last, so a key that repeats one set above
		// overwrites it.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelgoodsRelMapper.updateStateByCode(map);
		} catch (Exception e) {
			// Any mapper failure is rethrown with the cause attached, so a database error stops
			// the caller instead of being read as zero rows.
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsRelModelByCode.ex", e);
		}

		// Zero rows updated means no row matched both the code and the expected old state. This is
		// raised as an error, so a caller asking for a state change that did not happen sees a
		// failure.
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsRelModelByCode.null");
		}
	}

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * If the copy throws, the error is only logged and null is returned, so callers must handle
     * null.
     */
    private RsChannelgoodsRel makeChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain, RsChannelgoodsRel rsChannelgoodsRel) {
		if (null == rsChannelgoodsRelDomain) {
			return null;
		}
		if (null == rsChannelgoodsRel) {
			rsChannelgoodsRel = new RsChannelgoodsRel();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelgoodsRel, rsChannelgoodsRelDomain);
			return rsChannelgoodsRel;
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.makeChannelgoodsRel", e);
			return null;
		}
	}

    /**
     * Builds the outbound view of a rel model. Null input, or a failed copy, gives null rather
     * than an exception.
     */
    private RsChannelgoodsRelReDomain makeRsChannelgoodsRelReDomain(RsChannelgoodsRel rsChannelgoodsRel) {
		if (null == rsChannelgoodsRel) {
			return null;
		}
		RsChannelgoodsRelReDomain rsChannelgoodsRelReDomain = new RsChannelgoodsRelReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelgoodsRelReDomain, rsChannelgoodsRel);
			return rsChannelgoodsRelReDomain;
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelgoodsRelReDomain", e);
		}
		return null;
	}

    /**
     * Query errors are logged and turned into null, not an empty list. Callers must check for null
     * before iterating.
     */
    private List<RsChannelgoodsRel> queryChannelgoodsRelModelPage(Map<String, Object> parammap) {
		try {
			return rsChannelgoodsRelMapper.query(parammap);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.queryChannelgoodsRelModel", e);
		}
		return null;
	}

    /**
     * A failed count is logged and reported as 0, so an error looks the same as an empty result.
     */
    private int countChannelgoodsRel(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsChannelgoodsRelMapper.count(map);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.countChannelgoodsRel", e);
		}
		return i;
	}

    /**
     * Validation runs before the copy. Any non-blank message from the check aborts creation with
     * that message as the detail.
     */
    private RsChannelgoodsRel createRsChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) {
		String errorMsg = checkChannelgoodsRel(rsChannelgoodsRelDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsRel.checkChannelgoodsRel", errorMsg);
		}
		RsChannelgoodsRel rsChannelgoodsRel = makeChannelgoodsRel(rsChannelgoodsRelDomain, null);
		// Defaults are filled after the copy, so they fill only what the caller left empty.
		setChannelgoodsRelDefault(rsChannelgoodsRel);
		return rsChannelgoodsRel;
	}

    private RsChannelgoodsShopMapper rsChannelgoodsShopMapper;

    /**
     * Returns an empty string when the domain is valid. Otherwise each problem adds a
     * semicolon-terminated message. A null domain returns at once, before the tenant check.
     */
    private String checkChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) {
		StringBuilder sb = new StringBuilder();
		if (null == rsChannelgoodsShopDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(rsChannelgoodsShopDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}
		return sb.toString();
	}

    /**
     * Fills only fields that are unset: state starts at 0, create time is set once, and a code is
     * taken from getNo when blank. The modified time is always reset.
     */
    private void setChannelgoodsShopDefault(RsChannelgoodsShop rsChannelgoodsShop) {
		if (null == rsChannelgoodsShop) {
			return;
		}
		if (null == rsChannelgoodsShop.getDataState()) {
			rsChannelgoodsShop.setDataState(0);
		}
		// One timestamp is read and reused, so a new row gets the same create and modified time.
		Date sysDate = getSysDate();
		if (null == rsChannelgoodsShop.getGmtCreate()) {
			rsChannelgoodsShop.setGmtCreate(sysDate);
		}
		rsChannelgoodsShop.setGmtModified(sysDate);
		if (StringUtils.isBlank(rsChannelgoodsShop.getChannelgoodsShopCode())) {
			// The generated code is scoped by the row's tenant code, so tenantCode must be set
			// before this runs.
			rsChannelgoodsShop.setChannelgoodsShopCode(getNo(null, "RsChannelgoodsShop", "rsChannelgoodsShop", rsChannelgoodsShop.getTenantCode()));
		}
	}

    /**
     * Returns 0 if the mapper throws, the same value as an empty table.
     */
    private int getChannelgoodsShopMaxCode() {
		int code = 0;
		try {
			return rsChannelgoodsShopMapper.getMaxCode();
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsShopMaxCode", e);
		}
		return code;
	}

    /**
     * An update touches only the modified time and leaves the create time and code as they are.
     */
    private void setChannelgoodsShopUpdataDefault(RsChannelgoodsShop rsChannelgoodsShop) {
		if (null == rsChannelgoodsShop) {
			return;
		}
		Date sysDate = getSysDate();
		rsChannelgoodsShop.setGmtModified(sysDate);
	}

    private void saveChannelgoodsShopModel(RsChannelgoodsShop rsChannelgoodsShop) throws ApiException {
		if (null == rsChannelgoodsShop) {
			return;
		}
		try {
			rsChannelgoodsShopMapper.insert(rsChannelgoodsShop);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsShopModel.ex", e);
		}
	}

    /**
     * An empty or null list skips the mapper, so no empty batch insert is sent.
     */
    private void saveChannelgoodsShopBatchModel(List<RsChannelgoodsShop> rsChannelgoodsShopList) throws ApiException {
		if (null == rsChannelgoodsShopList || rsChannelgoodsShopList.isEmpty()) {
			return;
		}
		try {
			rsChannelgoodsShopMapper.insertBatch(rsChannelgoodsShopList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsShopBatchModel.ex", e);
		}
	}

    private RsChannelgoodsShop getChannelgoodsShopModelById(Integer channelgoodsShopId) {
		if (null == channelgoodsShopId) {
			return null;
		}
		try {
			return rsChannelgoodsShopMapper.selectByPrimaryKey(channelgoodsShopId);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsShopModelById", e);
		}
		return null;
	}

    /**
     * A null or empty key map returns null without a query, so an empty map cannot match an
     * arbitrary row.
     */
    private RsChannelgoodsShop getChannelgoodsShopModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelgoodsShopMapper.getByCode(map);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsShopModelByCode", e);
		}
		return null;
	}

    /**
     * Exactly one row must be deleted. Zero rows, or more than one row for the given keys, throws,
     * which keeps the delete strict about the keys.
     */
    private void delChannelgoodsShopModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsShopMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelgoodsShopModelByCode.ex", e);
		}
		// Counts other than 1 are errors, including a key that matched nothing.
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelgoodsShopModelByCode.num");
		}
	}

    /**
     * Same single-row rule as the delete by code, keyed by primary id. A null id is a silent
     * no-op.
     */
    private void deleteChannelgoodsShopModel(Integer channelgoodsShopId) throws ApiException {
		if (null == channelgoodsShopId) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsShopMapper.deleteByPrimaryKey(channelgoodsShopId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelgoodsShopModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelgoodsShopModel.num");
		}
	}

    /**
     * Requires exactly one updated row. An update against a missing id fails rather than passing
     * silently.
     */
    private void updateChannelgoodsShopModel(RsChannelgoodsShop rsChannelgoodsShop) throws ApiException {
		if (null == rsChannelgoodsShop) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsShopMapper.updateByPrimaryKey(rsChannelgoodsShop);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsShopModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsShopModel.num");
		}
	}

    /**
     * Id-keyed form of the state change. It follows the same rule as the code-keyed form: no
     * matching row in the expected old state throws.
     */
    private void updateStateChannelgoodsShopModel(Integer channelgoodsShopId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == channelgoodsShopId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelgoodsShopId", channelgoodsShopId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelgoodsShopMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsShopModel.ex", e);
		}

		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsShopModel.null");
		}
	}

    /**
     * Changes state by tenant and shop code. A blank code or a null state returns without touching
     * the database.
     */
    private void updateStateChannelgoodsShopModelByCode(String tenantCode, String channelgoodsShopCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelgoodsShopCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelgoodsShopCode", channelgoodsShopCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelgoodsShopMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsShopModelByCode.ex", e);
		}

		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsShopModelByCode.null");
		}
	}

    /**
     * Same contract as the rel copy: a null domain or a failed copy yields null, so
     * createRsChannelgoodsShop can hand null on to the defaults step, which then does nothing.
     */
    private RsChannelgoodsShop makeChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain, RsChannelgoodsShop rsChannelgoodsShop) {
		if (null == rsChannelgoodsShopDomain) {
			return null;
		}
		if (null == rsChannelgoodsShop) {
			rsChannelgoodsShop = new RsChannelgoodsShop();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelgoodsShop, rsChannelgoodsShopDomain);
			return rsChannelgoodsShop;
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.makeChannelgoodsShop", e);
			return null;
		}
	}

    private RsChannelgoodsShopReDomain makeRsChannelgoodsShopReDomain(RsChannelgoodsShop rsChannelgoodsShop) {
		if (null == rsChannelgoodsShop) {
			return null;
		}
		RsChannelgoodsShopReDomain rsChannelgoodsShopReDomain = new RsChannelgoodsShopReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelgoodsShopReDomain, rsChannelgoodsShop);
			return rsChannelgoodsShopReDomain;
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelgoodsShopReDomain", e);
			return null;
		}
	}

    /**
     * Null, not an empty list, signals a query failure.
     */
    private List<RsChannelgoodsShop> queryChannelgoodsShopModelPage(Map<String, Object> parammap) {
		try {
			return rsChannelgoodsShopMapper.query(parammap);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.queryChannelgoodsShopModel", e);
		}
		return null;
	}

    private int countChannelgoodsShop(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsChannelgoodsShopMapper.count(map);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.countChannelgoodsShop", e);
		}
		return i;
	}

    /**
     * Validate, copy, then default. The check must come first so a missing tenant code is rejected
     * before getNo uses it.
     */
    private RsChannelgoodsShop createRsChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) {
		String errorMsg = checkChannelgoodsShop(rsChannelgoodsShopDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsShop.checkChannelgoodsShop", errorMsg);
		}
		RsChannelgoodsShop rsChannelgoodsShop = makeChannelgoodsShop(rsChannelgoodsShopDomain, null);
		setChannelgoodsShopDefault(rsChannelgoodsShop);
		return rsChannelgoodsShop;
	}

    private RsChannelgoodsWhMapper rsChannelgoodsWhMapper;

    /**
     * Same checks as the shop form: an empty result means valid.
     */
    private String checkChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) {
		StringBuilder sb = new StringBuilder();
		if (null == rsChannelgoodsWhDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(rsChannelgoodsWhDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}
		return sb.toString();
	}

    /**
     * Same defaulting rules as the shop form. The code is generated per tenant only when blank.
     */
    private void setChannelgoodsWhDefault(RsChannelgoodsWh rsChannelgoodsWh) {
		if (null == rsChannelgoodsWh) {
			return;
		}
		if (null == rsChannelgoodsWh.getDataState()) {
			rsChannelgoodsWh.setDataState(0);
		}
		Date sysDate = getSysDate();
		if (null == rsChannelgoodsWh.getGmtCreate()) {
			rsChannelgoodsWh.setGmtCreate(sysDate);
		}
		rsChannelgoodsWh.setGmtModified(sysDate);
		if (StringUtils.isBlank(rsChannelgoodsWh.getChannelgoodsWhCode())) {
			rsChannelgoodsWh.setChannelgoodsWhCode(getNo(null, "RsChannelgoodsWh", "rsChannelgoodsWh", rsChannelgoodsWh.getTenantCode()));
		}
	}

    /**
     * Errors give 0, so callers cannot tell a failure from an empty table.
     */
    private int getChannelgoodsWhMaxCode() {
		int code = 0;
		try {
			return rsChannelgoodsWhMapper.getMaxCode();
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsWhMaxCode", e);
		}
		return code;
	}

    private void setChannelgoodsWhUpdataDefault(RsChannelgoodsWh rsChannelgoodsWh) {
		if (null == rsChannelgoodsWh) {
			return;
		}
		Date sysDate = getSysDate();
		rsChannelgoodsWh.setGmtModified(sysDate);
	}

    private void saveChannelgoodsWhModel(RsChannelgoodsWh rsChannelgoodsWh) throws ApiException {
		if (null == rsChannelgoodsWh) {
			return;
		}
		try {
			rsChannelgoodsWhMapper.insert(rsChannelgoodsWh);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsWhModel.ex", e);
		}
	}

    /**
     * Empty input is ignored, and insert errors are rethrown with their cause.
     */
    private void saveChannelgoodsWhBatchModel(List<RsChannelgoodsWh> rsChannelgoodsWhList) throws ApiException {
		if (null == rsChannelgoodsWhList || rsChannelgoodsWhList.isEmpty()) {
			return;
		}
		try {
			rsChannelgoodsWhMapper.insertBatch(rsChannelgoodsWhList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsWhBatchModel.ex", e);
		}
	}

    private RsChannelgoodsWh getChannelgoodsWhModelById(Integer channelgoodsWhId) {
		if (null == channelgoodsWhId) {
			return null;
		}
		try {
			return rsChannelgoodsWhMapper.selectByPrimaryKey(channelgoodsWhId);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsWhModelById", e);
		}
		return null;
	}

    private RsChannelgoodsWh getChannelgoodsWhModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelgoodsWhMapper.getByCode(map);
		} catch (Exception e) {
			logger.error("rs.RsChannelgoodserviceImpl.getChannelgoodsWhModelByCode", e);
		}
		return null;
	}

    /**
     * Exactly one warehouse row must be removed, or the call throws.
     */
    private void delChannelgoodsWhModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsWhMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelgoodsWhModelByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelgoodsWhModelByCode.num");
		}
	}

    /**
     * A null id returns quietly. Otherwise any count but 1 throws.
     */
    private void deleteChannelgoodsWhModel(Integer channelgoodsWhId) throws ApiException {
		if (null == channelgoodsWhId) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsWhMapper.deleteByPrimaryKey(channelgoodsWhId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelgoodsWhModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelgoodsWhModel.num");
		}
	}

    /**
     * Full-row update keyed by id. It must change exactly one row.
     */
    private void updateChannelgoodsWhModel(RsChannelgoodsWh rsChannelgoodsWh) throws ApiException {
		if (null == rsChannelgoodsWh) {
			return;
		}
		int count = 0;
		try {
			count = rsChannelgoodsWhMapper.updateByPrimaryKey(rsChannelgoodsWh);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsWhModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelgoodsWhModel.num");
		}
	}

    /**
     * The state moves only from oldDataState. Zero matched rows throws.
     */
    private void updateStateChannelgoodsWhModel(Integer channelgoodsWhId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == channelgoodsWhId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelgoodsWhId", channelgoodsWhId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelgoodsWhMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsWhModel.ex", e);
		}

		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsWhModel.null");
		}
	}

}

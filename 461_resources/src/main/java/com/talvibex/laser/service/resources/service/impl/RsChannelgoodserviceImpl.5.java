package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsChannelskuPriceMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuPriceskuMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuRemMapper;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceskuDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceskuReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuRemDomain;
import com.talvibex.laser.service.resources.model.RsChannelskuPrice;
import com.talvibex.laser.service.resources.model.RsChannelskuPricesku;
import com.talvibex.laser.service.resources.model.RsChannelskuRem;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for channel SKU price, price-SKU and rem records. Most helpers fall into two groups.
 * Reads and counts log a failure and return null or 0, so callers cannot tell "not found" from
 * "query failed". Writes wrap any mapper failure in an ApiException and also check the affected
 * row count.
 */
public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {

	private RsChannelskuPriceMapper rsChannelskuPriceMapper;
	private RsChannelskuPriceskuMapper rsChannelskuPriceskuMapper;
	private RsChannelskuRemMapper rsChannelskuRemMapper;


	private RsChannelskuPrice makeChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain,
			RsChannelskuPrice rsChannelskuPrice) {
		// A null domain yields null. A null target creates a new model, otherwise the domain's
		// properties are copied onto the given instance, which lets an update reuse a loaded row.
		if (null == rsChannelskuPriceDomain) {
			return null;
		}
		if (null == rsChannelskuPrice) {
			rsChannelskuPrice = new RsChannelskuPrice();
		}
		try {
			// If copying fails, the error is logged and null is returned. Callers see null, not an
			// exception.
			BeanUtils.copyAllPropertys(rsChannelskuPrice, rsChannelskuPriceDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuPrice", e);
			return null;
		}
		return rsChannelskuPrice;
	}

	/**
	 * Builds the response domain from a model. Returns null for a null input or when the copy
	 * fails.
	 */
	private RsChannelskuPriceReDomain makeRsChannelskuPriceReDomain(RsChannelskuPrice rsChannelskuPrice) {
		if (null == rsChannelskuPrice) {
			return null;
		}
		RsChannelskuPriceReDomain rsChannelskuPriceReDomain = new RsChannelskuPriceReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPriceReDomain, rsChannelskuPrice);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuPriceReDomain", e);
			return null;
		}
		return rsChannelskuPriceReDomain;
	}

	/**
	 * Returns null, not an empty list, when the query throws, so callers must null-check the
	 * result.
	 */
	private List<RsChannelskuPrice> queryChannelskuPriceModelPage(Map<String, Object> parammap) {
		try {
			return rsChannelskuPriceMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuPriceModel", e);
			return null;
		}
	}

	/**
	 * A failed count is logged and reported as 0, which looks the same as an empty result.
	 */
	private int countChannelskuPrice(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsChannelskuPriceMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuPrice", e);
		}
		return i;
	}

	private RsChannelskuPrice createRsChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) {
		// Validation runs before the copy, so an invalid domain throws with the accumulated
		// messages and nothing is built.
		String checkStr = checkChannelskuPrice(rsChannelskuPriceDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPrice.checkChannelskuPrice", checkStr);
		}
		// makeChannelskuPrice returns null if the bean copy fails. setChannelskuPriceDefault must
		// then handle null, and this method would return null instead of throwing.
		RsChannelskuPrice rsChannelskuPrice = makeChannelskuPrice(rsChannelskuPriceDomain, null);
		setChannelskuPriceDefault(rsChannelskuPrice);
		return rsChannelskuPrice;
	}

	private String checkChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) {
		if (null == rsChannelskuPriceskuDomain) {
			return "参数为空";
		}
		// Messages accumulate with a ";" after each one. An empty result means the domain passed.
		// A null domain returns a single message instead.
		String str = "";
		if (StringUtils.isBlank(rsChannelskuPriceskuDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		return str;
	}

	private void setChannelskuPriceskuDefault(RsChannelskuPricesku rsChannelskuPricesku) {
		if (null == rsChannelskuPricesku) {
			return;
		}
		// A missing dataState defaults to 0. An explicit value from the caller is left unchanged.
		if (null == rsChannelskuPricesku.getDataState()) {
			rsChannelskuPricesku.setDataState(Integer.valueOf(0));
		}
		Date sysdate = getSysDate();
		// gmtCreate keeps any value already copied from the domain. gmtModified is always reset to
		// the same sysdate, so on a new record both stamps are equal.
		if (null == rsChannelskuPricesku.getGmtCreate()) {
			rsChannelskuPricesku.setGmtCreate(sysdate);
		}
		rsChannelskuPricesku.setGmtModified(sysdate);

		// A code is generated only when none was supplied, so a caller-provided code is kept as
		// is. The generated number is scoped by the record's tenant code.
		if (StringUtils.isBlank(rsChannelskuPricesku.getChannelskuPriceskuCode())) {

			rsChannelskuPricesku.setChannelskuPriceskuCode(getNo(null, "RsChannelskuPricesku", "rsChannelskuPricesku",rsChannelskuPricesku.getTenantCode()));
		}
	}

	/**
	 * Returns 0 both when the table yields 0 and when the query fails, because the failure is only
	 * logged.
	 */
	private int getChannelskuPriceskuMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rsChannelskuPriceskuMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceskuMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only the modified time is refreshed on update. The create time and the code stay as they
	 * were.
	 */
	private void setChannelskuPriceskuUpdataDefault(RsChannelskuPricesku rsChannelskuPricesku) {
		if (null == rsChannelskuPricesku) {
			return;
		}

		rsChannelskuPricesku.setGmtModified(getSysDate());
	}

	private void saveChannelskuPriceskuModel(RsChannelskuPricesku rsChannelskuPricesku) throws ApiException {
		if (null == rsChannelskuPricesku) {
			return;
		}
		try {
			rsChannelskuPriceskuMapper.insert(rsChannelskuPricesku);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPriceskuModel.ex", e);
		}
	}

	private void saveChannelskuPriceskuBatchModel(List<RsChannelskuPricesku> rsChannelskuPriceskuList)
			throws ApiException {
		// A null or empty list returns early, so insertBatch is never called with no rows.
		if (null == rsChannelskuPriceskuList || rsChannelskuPriceskuList.isEmpty()) {
			return;
		}
		try {
			rsChannelskuPriceskuMapper.insertBatch(rsChannelskuPriceskuList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPriceskuBatchModel.ex", e);
		}
	}

	private RsChannelskuPricesku getChannelskuPriceskuModelById(Integer channelskuPriceskuId) {
		if (null == channelskuPriceskuId) {
			return null;
		}
		RsChannelskuPricesku rsChannelskuPricesku = null;
		try {
			rsChannelskuPricesku = rsChannelskuPriceskuMapper.selectByPrimaryKey(channelskuPriceskuId);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceskuModelById", e);
		}
		return rsChannelskuPricesku;
	}

	private RsChannelskuPricesku getChannelskuPriceskuModelByCode(Map<String, Object> map) {
		// A null or empty map returns null without querying, so an empty filter can never match an
		// arbitrary row.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelskuPriceskuMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuPriceskuModelByCode", e);
		}
		return null;
	}

	private void delChannelskuPriceskuModelByCode(Map<String, Object> map) {
		// A null or empty map skips the delete entirely. Without this check an unfiltered delete
		// could reach the mapper.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPriceskuModelByCode.ex", e);
		}
		// A delete by code must remove exactly one row. Zero rows, or more than one if the code is
		// not unique for the tenant, throws the ".num" error.
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuPriceskuModelByCode.num");
		}
	}

	private void deleteChannelskuPriceskuModel(Integer channelskuPriceskuId) throws ApiException {
		if (null == channelskuPriceskuId) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.deleteByPrimaryKey(channelskuPriceskuId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPriceskuModel.ex", e);
		}
		// Deleting by primary key must affect exactly one row. A missing id gives 0 and throws the
		// ".num" error.
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuPriceskuModel.num");
		}
	}

	private void updateChannelskuPriceskuModel(RsChannelskuPricesku rsChannelskuPricesku) throws ApiException {
		if (null == rsChannelskuPricesku) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.updateByPrimaryKey(rsChannelskuPricesku);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPriceskuModel.ex", e);
		}
		// An update must affect exactly one row, otherwise ".num" is thrown.
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPriceskuModel.num");
		}
	}

	private void updateStateChannelskuPriceskuModel(Integer channelskuPriceskuId, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A null id or a null target state makes this a silent no-op rather than an error. Callers
		// get no signal that nothing was updated.
		if (null == channelskuPriceskuId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("channelskuPriceskuId", channelskuPriceskuId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// The expmap entries are copied after the fixed keys, so a key such as "dataState" or
		// "oldDataState" in expmap replaces the value set above.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceskuModel.ex", e);
		}
		// State updates only require at least one row, unlike delete and update which demand
		// exactly one. A zero count means no row matched the id together with the expected old
		// state, and this throws.
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceskuModel.null");
		}
	}

	private void updateStateChannelskuPriceskuModelByCode(String tenantCode, String channelskuPriceskuCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// Only the code and the target state are required here. tenantCode may be null and is
		// still put into the map as null.
		if (StringUtils.isBlank(channelskuPriceskuCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("channelskuPriceskuCode", channelskuPriceskuCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceskuModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuPriceskuModelByCode.null");
		}
	}

	private RsChannelskuPricesku makeChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain,
			RsChannelskuPricesku rsChannelskuPricesku) {
		if (null == rsChannelskuPriceskuDomain) {
			return null;
		}
		if (null == rsChannelskuPricesku) {
			rsChannelskuPricesku = new RsChannelskuPricesku();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPricesku, rsChannelskuPriceskuDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuPricesku", e);
			return null;
		}
		return rsChannelskuPricesku;
	}

	private RsChannelskuPriceskuReDomain makeRsChannelskuPriceskuReDomain(RsChannelskuPricesku rsChannelskuPricesku) {
		if (null == rsChannelskuPricesku) {
			return null;
		}
		RsChannelskuPriceskuReDomain rsChannelskuPriceskuReDomain = new RsChannelskuPriceskuReDomain();
		try {
			BeanUtils.copyAllPropertys(rsChannelskuPriceskuReDomain, rsChannelskuPricesku);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuPriceskuReDomain", e);
			return null;
		}
		return rsChannelskuPriceskuReDomain;
	}

	private List<RsChannelskuPricesku> queryChannelskuPriceskuModelPage(Map<String, Object> parammap) {
		try {
			return rsChannelskuPriceskuMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuPriceskuModel", e);
			return null;
		}
	}

	private int countChannelskuPricesku(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsChannelskuPriceskuMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.countChannelskuPricesku", e);
		}
		return i;
	}

	private RsChannelskuPricesku createRsChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) {
		String checkStr = checkChannelskuPricesku(rsChannelskuPriceskuDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuPricesku.checkChannelskuPricesku", checkStr);
		}
		RsChannelskuPricesku rsChannelskuPricesku = makeChannelskuPricesku(rsChannelskuPriceskuDomain, null);
		// Defaults are applied after the copy, so any dataState, gmtCreate or code supplied by the
		// caller takes precedence.
		setChannelskuPriceskuDefault(rsChannelskuPricesku);
		return rsChannelskuPricesku;
	}

	private String checkChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) {
		if (null == rsChannelskuRemDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(rsChannelskuRemDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		return str;
	}

	private void setChannelskuRemDefault(RsChannelskuRem rsChannelskuRem) {
		if (null == rsChannelskuRem) {
			return;
		}
		if (null == rsChannelskuRem.getDataState()) {
			rsChannelskuRem.setDataState(Integer.valueOf(0));
		}
		Date sysdate = getSysDate();
		if (null == rsChannelskuRem.getGmtCreate()) {
			rsChannelskuRem.setGmtCreate(sysdate);
		}
		rsChannelskuRem.setGmtModified(sysdate);

		// Same rule as for price-SKU: a blank code gets a tenant-scoped generated number, while a
		// supplied code is kept.
		if (StringUtils.isBlank(rsChannelskuRem.getChannelskuRemCode())) {

			rsChannelskuRem.setChannelskuRemCode(getNo(null, "RsChannelskuRem", "rsChannelskuRem",rsChannelskuRem.getTenantCode()));
		}
	}

	private int getChannelskuRemMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rsChannelskuRemMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuRemMaxCode", e);
		}
		return maxCode;
	}

	private void setChannelskuRemUpdataDefault(RsChannelskuRem rsChannelskuRem) {
		if (null == rsChannelskuRem) {
			return;
		}

		rsChannelskuRem.setGmtModified(getSysDate());
	}

	private void saveChannelskuRemModel(RsChannelskuRem rsChannelskuRem) throws ApiException {
		if (null == rsChannelskuRem) {
			return;
		}
		try {
			rsChannelskuRemMapper.insert(rsChannelskuRem);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuRemModel.ex", e);
		}
	}

	private void saveChannelskuRemBatchModel(List<RsChannelskuRem> rsChannelskuRemList) throws ApiException {
		if (null == rsChannelskuRemList || rsChannelskuRemList.isEmpty()) {
			return;
		}
		try {
			rsChannelskuRemMapper.insertBatch(rsChannelskuRemList);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuRemBatchModel.ex", e);
		}
	}

	private RsChannelskuRem getChannelskuRemModelById(Integer channelskuRemId) {
		if (null == channelskuRemId) {
			return null;
		}
		RsChannelskuRem rsChannelskuRem = null;
		try {
			rsChannelskuRem = rsChannelskuRemMapper.selectByPrimaryKey(channelskuRemId);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuRemModelById", e);
		}
		return rsChannelskuRem;
	}

	private RsChannelskuRem getChannelskuRemModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rsChannelskuRemMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.getChannelskuRemModelByCode", e);
		}
		return null;
	}

	private void delChannelskuRemModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuRemModelByCode.ex", e);
		}
		// A delete by code must remove exactly one rem row, otherwise ".num" is thrown.
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuRemModelByCode.num");
		}
	}

	private void deleteChannelskuRemModel(Integer channelskuRemId) throws ApiException {
		if (null == channelskuRemId) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.deleteByPrimaryKey(channelskuRemId);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuRemModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuRemModel.num");
		}
	}

	private void updateChannelskuRemModel(RsChannelskuRem rsChannelskuRem) throws ApiException {
		if (null == rsChannelskuRem) {
			return;
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.updateByPrimaryKey(rsChannelskuRem);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuRemModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuRemModel.num");
		}
	}

	private void updateStateChannelskuRemModel(Integer channelskuRemId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == channelskuRemId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("channelskuRemId", channelskuRemId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuRemModel.ex", e);
		}
		// At least one row must match the id and the old state, otherwise the ".null" error is
		// thrown.
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuRemModel.null");
		}
	}

	private void updateStateChannelskuRemModelByCode(String tenantCode, String channelskuRemCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelskuRemCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("channelskuRemCode", channelskuRemCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsChannelskuRemMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuRemModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuRemModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given rem, or onto a new one if none is passed. Returns null for
	 * a null domain or when the copy fails.
	 */
	private RsChannelskuRem makeChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain, RsChannelskuRem rsChannelskuRem) {
		if (null == rsChannelskuRemDomain) {
			return null;
		}
		if (null == rsChannelskuRem) {
			rsChannelskuRem = new RsChannelskuRem();
		}
		try {
			BeanUtils.copyAllPropertys(rsChannelskuRem, rsChannelskuRemDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuRem", e);
			return null;
		}
		return rsChannelskuRem;
	}
}

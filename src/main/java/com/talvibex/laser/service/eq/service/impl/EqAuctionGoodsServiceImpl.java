/*
 * Manages inquiry/quote goods records: it validates incoming domain objects, copies them onto the
 * persistence model, fills default values and sends each operation to the mapper. The public
 * methods delegate to private helpers that wrap one mapper call each. Read helpers log failures
 * and return null or 0. Single-row write helpers wrap failures in ApiException and require exactly
 * one affected row, though the state updates accept any positive count. The batch insert reports
 * its outcome in an HtmlJsonReBean instead of throwing. The mapper must be injected through its
 * setter before any method is called.
 */
package com.talvibex.laser.service.eq.service.impl;

import com.talvibex.laser.service.eq.bo.HtmlJsonReBean;
import com.talvibex.laser.service.eq.dao.EqAuctionGoodsMapper;
import com.talvibex.laser.service.eq.domain.EqAuctionGoodsDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionGoodsReDomain;
import com.talvibex.laser.service.eq.model.EqAuctionGoods;
import com.talvibex.laser.service.eq.service.EqAuctionGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 询报价表
 */
public class EqAuctionGoodsServiceImpl extends BaseServiceImpl implements EqAuctionGoodsService {
	private static final String SYS_CODE = "eq.EqAuctionGoodsServiceImpl";

	/**
	 * Every database access in the class goes through this field, so it stays null until the
	 * setter runs.
	 */
	private EqAuctionGoodsMapper eqAuctionGoodsMapper;

	public void setEqAuctionGoodsMapper(EqAuctionGoodsMapper eqAuctionGoodsMapper) {
		this.eqAuctionGoodsMapper = eqAuctionGoodsMapper;
	}

	/**
	 * Reads the current time from the database rather than the JVM clock. On failure it logs and
	 * returns null, so timestamps set from it can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.eqAuctionGoodsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("eq.EqAuctionGoodsServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the domain is valid, and each failed rule appends a message
	 * ending in ';'. Callers treat any non-blank result as a rejection. Only the tenant code is
	 * checked, and a null domain gets a fixed message.
	 */
	private String checkAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) {
		if (null == eqAuctionGoodsDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(eqAuctionGoodsDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}
		
		return msg;
	}

	/**
	 * Sets dataState to 0 and gmtCreate only when they are missing, but always overwrites
	 * gmtModified. Both stamps come from a single database read, so a new record gets equal create
	 * and modify times.
	 */
	private void setAuctionGoodsDefault(EqAuctionGoods eqAuctionGoods) {
		if (null == eqAuctionGoods) {
			return;
		}
		
		if (null == eqAuctionGoods.getDataState()) {
			eqAuctionGoods.setDataState(Integer.valueOf(0));
		}
		Date date = getSysDate();
		if (null == eqAuctionGoods.getGmtCreate()) {
			eqAuctionGoods.setGmtCreate(date);
		}
		eqAuctionGoods.setGmtModified(date);

	

		// A caller-supplied code is kept. A generated one is requested through getNo and is scoped
		// by the record's tenant code.
		if (StringUtils.isBlank(eqAuctionGoods.getAuctionGoodsCode())) {
			eqAuctionGoods.setAuctionGoodsCode(getNo(null, "EqAuctionGoods", "eqAuctionGoods",
					eqAuctionGoods.getTenantCode()));
		}

	}

	private int getAuctionGoodsMaxCode() {
		int code = 0;
		try {
			int cc = this.eqAuctionGoodsMapper.getMaxCode();
			code = cc;
		} catch (Exception e) {
			this.logger.error("eq.EqAuctionGoodsServiceImpl.getAuctionGoodsMaxCode", e);
		}
		return code;
	}

	/**
	 * On update only the modification time is refreshed, and creation data is left as loaded.
	 */
	private void setAuctionGoodsUpdataDefault(EqAuctionGoods eqAuctionGoods) {
		if (null == eqAuctionGoods) {
			return;
		}
		eqAuctionGoods.setGmtModified(getSysDate());
	}

	/**
	 * A null model is silently skipped, and insert errors are rethrown as ApiException with the
	 * cause attached.
	 */
	private void saveAuctionGoodsModel(EqAuctionGoods eqAuctionGoods) throws ApiException {
		if (null == eqAuctionGoods) {
			return;
		}
		try {
			this.eqAuctionGoodsMapper.insert(eqAuctionGoods);
		} catch (Exception e) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.saveAuctionGoodsModel.ex", e);
		}
	}

	/**
	 * Failures do not throw here. A null list or a mapper exception comes back as an "error" bean,
	 * and success returns an empty bean.
	 */
	private HtmlJsonReBean saveAuctionGoodsBatchModel(List<EqAuctionGoods> eqAuctionGoodsList) throws ApiException {
		if (null == eqAuctionGoodsList) {
			return new HtmlJsonReBean("error", "eqAuctionGoodsList is required but null");
		}
		try {
			this.eqAuctionGoodsMapper.insertBatch(eqAuctionGoodsList);
		} catch (Exception e) {
			return new HtmlJsonReBean("error",e.getMessage());
		}	
		return new HtmlJsonReBean();
	}
	private EqAuctionGoods getAuctionGoodsModelById(Integer auctionGoodsId) {
		if (null == auctionGoodsId) {
			return null;
		}
		try {
			return this.eqAuctionGoodsMapper.selectByPrimaryKey(auctionGoodsId);
		} catch (Exception e) {
			this.logger.error("eq.EqAuctionGoodsServiceImpl.getAuctionGoodsModelById", e);
		}
		return null;
	}

	/**
	 * An empty or null map returns null without querying, so an unfiltered lookup never reaches
	 * the mapper. Mapper errors are logged and also give null, which looks the same as "not
	 * found".
	 */
	private EqAuctionGoods getAuctionGoodsModelByCode(Map<String, Object> map) {
		EqAuctionGoods eqAuctionGoods = null;
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			eqAuctionGoods = this.eqAuctionGoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("eq.EqAuctionGoodsServiceImpl.getAuctionGoodsModelByCode", e);
		}
		return eqAuctionGoods;
	}

	/**
	 * Exactly one row must be removed. If no row matches, num is 0 and ".num" is thrown, and a
	 * match on two rows throws the same way.
	 */
	private void delAuctionGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.eqAuctionGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.delAuctionGoodsModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.delAuctionGoodsModelByCode.num");
		}
	}

	private void deleteAuctionGoodsModel(Integer auctionGoodsId) throws ApiException {
		if (null == auctionGoodsId) {
			return;
		}
		int num = 0;
		try {
			num = this.eqAuctionGoodsMapper.deleteByPrimaryKey(auctionGoodsId);
		} catch (Exception e) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.deleteAuctionGoodsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.deleteAuctionGoodsModel.num");
		}
	}

	private void updateAuctionGoodsModel(EqAuctionGoods eqAuctionGoods) throws ApiException {
		if (null == eqAuctionGoods) {
			return;
		}
		int num = 0;
		try {
			num = this.eqAuctionGoodsMapper.updateByPrimaryKeySelective(eqAuctionGoods);
		} catch (Exception e) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.updateAuctionGoodsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.updateAuctionGoodsModel.num");
		}
	}

	/**
	 * Builds the mapper parameter map from the id, the new state and the expected old state.
	 * oldDataState may be null and is passed on unchanged. A null id or null dataState makes the
	 * call a silent no-op.
	 */
	private void updateStateAuctionGoodsModel(Integer auctionGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if ((null == auctionGoodsId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("auctionGoodsId", auctionGoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// The extra map is merged after the fixed keys, so an entry such as "dataState" in expmap
		// replaces the value put above.
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.eqAuctionGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.updateStateAuctionGoodsModel.ex", e);
		}
		// Unlike the other writes, any positive count is accepted here, and only zero updated rows
		// is an error.
		if (num <= 0) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.updateStateAuctionGoodsModel.null");
		}
	}

	/**
	 * Keyed by tenant plus code instead of id. The tenant code is not checked here; the public
	 * caller rejects a blank one.
	 */
	private void updateStateAuctionGoodsModelByCode(String tenantCode, String auctionGoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((StringUtils.isBlank(auctionGoodsCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("auctionGoodsCode", auctionGoodsCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.eqAuctionGoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.updateStateAuctionGoodsModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.updateStateAuctionGoodsModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed, so updates
	 * start from the loaded row. A copy failure is logged and yields null.
	 */
	private EqAuctionGoods makeAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain,
			EqAuctionGoods eqAuctionGoods) {
		if (null == eqAuctionGoodsDomain) {
			return null;
		}
		if (null == eqAuctionGoods) {
			eqAuctionGoods = new EqAuctionGoods();
		}
		try {
			BeanUtils.copyAllPropertys(eqAuctionGoods, eqAuctionGoodsDomain);
		} catch (Exception e) {
			this.logger.error("eq.EqAuctionGoodsServiceImpl.makeAuctionGoods", e);
			return null;
		}
		return eqAuctionGoods;
	}

	private EqAuctionGoodsReDomain makeEqAuctionGoodsReDomain(EqAuctionGoods eqAuctionGoods) {
		if (null == eqAuctionGoods) {
			return null;
		}
		EqAuctionGoodsReDomain eqAuctionGoodsReDomain = new EqAuctionGoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(eqAuctionGoodsReDomain, eqAuctionGoods);
		} catch (Exception e) {
			this.logger.error("eq.EqAuctionGoodsServiceImpl.makeEqAuctionGoodsReDomain", e);
			return null;
		}
		return eqAuctionGoodsReDomain;
	}

	/**
	 * A mapper error gives a null list rather than an empty one.
	 */
	private List<EqAuctionGoods> queryAuctionGoodsModelPage(Map<String, Object> parammap) {
		try {
			return this.eqAuctionGoodsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("eq.EqAuctionGoodsServiceImpl.queryAuctionGoodsModel", e);
		}
		return null;
	}

	/**
	 * A mapper error is logged and counted as 0 records.
	 */
	private int countAuctionGoods(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.eqAuctionGoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error("eq.EqAuctionGoodsServiceImpl.countAuctionGoods", e);
		}
		return i;
	}

	/**
	 * Validation runs before copying, and defaults are applied after the copy so they only fill
	 * what the domain left missing (gmtModified is always replaced).
	 */
	private EqAuctionGoods createEqAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) {
		String msg = checkAuctionGoods(eqAuctionGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.saveAuctionGoods.checkAuctionGoods", msg);
		}
		
		EqAuctionGoods eqAuctionGoods = makeAuctionGoods(eqAuctionGoodsDomain, null);

		setAuctionGoodsDefault(eqAuctionGoods);

		return eqAuctionGoods;
	}

	@Override
	public String saveAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) throws ApiException {
		EqAuctionGoods eqAuctionGoods=createEqAuctionGoods(eqAuctionGoodsDomain);
		saveAuctionGoodsModel(eqAuctionGoods);
		return eqAuctionGoods.getAuctionGoodsCode();
	}

	@Override
	public HtmlJsonReBean saveAuctionGoodsBatch(List<EqAuctionGoodsDomain> goodsList) throws ApiException {
		if (goodsList != null && !goodsList.isEmpty()) {
			HtmlJsonReBean result = new HtmlJsonReBean();
			// This rewrites the caller's list in place, so the list must support set. An
			// unmodifiable list throws UnsupportedOperationException here.
			goodsList.replaceAll(this::setDefaultValueOfEqAuctionGood);
			List<EqAuctionGoods> eqAuctionGoodsList = new ArrayList<>();
			for (EqAuctionGoodsDomain source : goodsList) {
				EqAuctionGoods target = new EqAuctionGoods();
				// Spring's copyProperties takes the source first and copies matching
				// readable/writable properties onto the target.
				org.springframework.beans.BeanUtils.copyProperties(source, target);
				// The batch path never calls checkAuctionGoods, so a tenant code is not required
				// here.
				setAuctionGoodsDefault(target);
				eqAuctionGoodsList.add(target);
			}
			result.putMsg("1_eqAuctionGoodsList",eqAuctionGoodsList);
			HtmlJsonReBean saveAuctionGoodsBatchModel = saveAuctionGoodsBatchModel(eqAuctionGoodsList);
			result.putMsg("2_saveAuctionGoodsBatchModel",saveAuctionGoodsBatchModel);
			return result;
		}
		return new HtmlJsonReBean("goodsList is empty");
	}

	/**
	 * Starts from an EqAuctionGoodsReDomain seeded with a fresh code from createUUIDString, zero
	 * amounts and empty strings, then copies the source onto it with copyAllPropertysNotNull. A
	 * null source yields the seeded values alone. A copy failure becomes a RuntimeException
	 * without the original cause.
	 */
	private EqAuctionGoodsDomain setDefaultValueOfEqAuctionGood(EqAuctionGoodsDomain source) {
		EqAuctionGoodsDomain result = new EqAuctionGoodsReDomain();

		result.setAuctionGoodsCode(createUUIDString());
		result.setAuctionGinfoCode("询报价无 AUCTION_GINFO_CODE");
		result.setAuctionEnrollCode("");
		result.setPricesetPrefprice(BigDecimal.ZERO);
		result.setGoodsNum(BigDecimal.ZERO);
		result.setPricesetInsideprice(BigDecimal.ZERO);
		result.setSkuCode("");
		result.setGoodsName("");
		result.setDataPic("");
		result.setGoodsCode("");
		result.setGoodsName("");
		result.setPartsnameNumunit("");
		result.setPricesetNprice(BigDecimal.ZERO);
		result.setGoodsSupplynum(BigDecimal.ZERO);
		result.setBrandCode("");
		result.setBrandName("");
		result.setClasstreeCode("");
		result.setClasstreeName("");
		// The tenant code defaults to an empty string, and this value is what
		// setAuctionGoodsDefault later reads when it generates a code.
		result.setTenantCode("");
		result.setChannelCode("");

		if (source != null) {
			try {
				BeanUtils.copyAllPropertysNotNull(result, source);
			} catch (Exception e) {
				throw new RuntimeException("copy property error");
			}
		}

		return result;
	}

	@Override
	public void updateAuctionGoodsState(Integer auctionGoodsId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id is a silent no-op, and the helper also skips a null dataState without error.
		if (null == auctionGoodsId) {
			return;
		}
		updateStateAuctionGoodsModel(auctionGoodsId, dataState, oldDataState, map);
	}

	@Override
	public void updateAuctionGoodsStateByCode(String tenantCode, String auctionGoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A blank tenant or code makes the call a silent no-op rather than an error.
		if ((StringUtils.isBlank(auctionGoodsCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateAuctionGoodsModelByCode(tenantCode, auctionGoodsCode, dataState, oldDataState, map);
	}

	@Override
	public void updateAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) throws ApiException {
		String msg = checkAuctionGoods(eqAuctionGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.updateAuctionGoods.checkAuctionGoods", msg);
		}
		// The helper returns null both when the row is absent and when the lookup fails, so either
		// case ends in the "数据为空" exception below.
		EqAuctionGoods oldEqAuctionGoods = getAuctionGoodsModelById(eqAuctionGoodsDomain.getAuctionGoodsId());
		if (null == oldEqAuctionGoods) {
			throw new ApiException("eq.EqAuctionGoodsServiceImpl.updateAuctionGoods.null", "数据为空");
		}
		// The loaded row is passed in so the domain's values are copied over the existing data
		// instead of a blank model.
		EqAuctionGoods eqAuctionGoods = makeAuctionGoods(eqAuctionGoodsDomain, oldEqAuctionGoods);
		setAuctionGoodsUpdataDefault(eqAuctionGoods);
		// The selective update must affect exactly one row, or an ApiException is thrown.
		updateAuctionGoodsModel(eqAuctionGoods);
	}

	@Override
	public EqAuctionGoods getAuctionGoods(Integer auctionGoodsId) {
		if (null == auctionGoodsId) {
			return null;
		}
		return getAuctionGoodsModelById(auctionGoodsId);
	}

	@Override
	public void deleteAuctionGoods(Integer auctionGoodsId) throws ApiException {
		if (null == auctionGoodsId) {
			return;
		}
		deleteAuctionGoodsModel(auctionGoodsId);
	}

	@Override
	public QueryResult<EqAuctionGoods> queryAuctionGoodsPage(Map<String, Object> map) {
		// The list and the count use the same filter map. On a query error the list is null while
		// the count may still be non-zero, and only the record count is set on PageTools.
		List<EqAuctionGoods> list = queryAuctionGoodsModelPage(map);
		QueryResult<EqAuctionGoods> result = new QueryResult();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countAuctionGoods(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public EqAuctionGoods getAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
		// A blank tenant or code returns null, just as a missing record does.
		if ((StringUtils.isBlank(auctionGoodsCode)) || (StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("auctionGoodsCode", auctionGoodsCode);
		return getAuctionGoodsModelByCode(map);
	}

	@Override
	public void deleteAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
		// A blank key returns silently. Otherwise the by-code delete must remove exactly one row.
		if ((StringUtils.isBlank(auctionGoodsCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("auctionGoodsCode", auctionGoodsCode);
		delAuctionGoodsModelByCode(map);
	}
}

/*
 * Keeps sales quota records in the database, mirrors the active ones into a distributed cache, and
 * checks and deducts order goods against them. Saves, updates, state changes and deletes go
 * through the private mapper helpers first; the cache is then written or cleared from the affected
 * row, so quotas in the start state are cached and others are removed. The check methods read the
 * cached hashes, per-SKU lists and per-line JSON. They pick a rule by weight, create a weekly or
 * monthly period line when it is missing, and compare the remaining amount with the requested one.
 * The contract methods run each goods item through checkSalequobabyta, then record the signed
 * change on the quota line and in a user-list row. A scheduled entry moves quotas between states
 * according to their dates.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.SaleforecastConstants;
import com.talvibex.laser.service.saleforecast.dao.StSalequotaMapper;
import com.talvibex.laser.service.saleforecast.domain.GoodsDomain;
import com.talvibex.laser.service.saleforecast.domain.OcContractDomain;
import com.talvibex.laser.service.saleforecast.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.saleforecast.domain.SalequotaGoods;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaListDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaListReDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaReDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaUserlistDomain;
import com.talvibex.laser.service.saleforecast.domain.UmGroupListReDomain;
import com.talvibex.laser.service.saleforecast.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.saleforecast.model.StSalequota;
import com.talvibex.laser.service.saleforecast.model.StSalequotaList;
import com.talvibex.laser.service.saleforecast.model.UserSession;
import com.talvibex.laser.service.saleforecast.service.StSalequotaListService;
import com.talvibex.laser.service.saleforecast.service.StSalequotaService;
import com.talvibex.laser.service.saleforecast.service.StSalequotaUserlistService;
import com.talvibex.laser.service.saleforecast.util.DateWeekUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售限额
 */
public class StSalequotaServiceImpl extends BaseServiceImpl implements StSalequotaService {

	/**
	 * Prefix for most log tags and ApiException codes raised here. The method name and a reason
	 * suffix such as .ex, .num or .null follow it, so an error code shows which step failed.
	 */
	private static final String SYS_CODE = "st.StSalequotaServiceImpl";

	/**
	 * Mapper for the quota table. Every read and write of that table in this class, including the
	 * database clock, goes through it.
	 */
	private StSalequotaMapper stSalequotaMapper;

	/**
	 * Line service. It saves quota lines, lists them when cache entries are built or removed, and
	 * applies usage changes on the per-SKU path.
	 */
	private StSalequotaListService stSalequotaListService;

	/**
	 * Stores the user-list record that updateSalequotababyMode writes for each usage adjustment.
	 */
	StSalequotaUserlistService stSalequotaUserlistService;

	/**
	 * The collaborators are set through these setters and used without null checks, so one left
	 * unset fails with a NullPointerException on first use.
	 */
	public void setStSalequotaMapper(StSalequotaMapper stSalequotaMapper) {
		this.stSalequotaMapper = stSalequotaMapper;
	}

	public void setStSalequotaUserlistService(StSalequotaUserlistService stSalequotaUserlistService) {
		this.stSalequotaUserlistService = stSalequotaUserlistService;
	}

	public StSalequotaListService getStSalequotaListService() {
		return stSalequotaListService;
	}

	public void setStSalequotaListService(StSalequotaListService stSalequotaListService) {
		this.stSalequotaListService = stSalequotaListService;
	}

	/**
	 * Reads the current time from the database, so created, modified and validity checks all use
	 * the database clock rather than the JVM clock. If the query throws, it logs and returns null.
	 */
	private Date getSysDate() {
		try {
			return stSalequotaMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain is valid, otherwise a message, and callers throw
	 * when the result is not blank. Only the tenant code is required here; a null domain gets its
	 * own message.
	 */
	private String checkSalequota(StSalequotaDomain stSalequotaDomain) {
		String messge = "";
		if (null == stSalequotaDomain) {
			messge = "参数为空";
			return messge;
		}
		if (StringUtils.isBlank(stSalequotaDomain.getTenantCode())) {
			messge = messge + "TenantCode为空;";
		}
		return messge;
	}

	/**
	 * Fills the defaults for an insert. State 0 is set when none is given, and the created time
	 * only when absent. The modified time is always reset.
	 */
	private void setSalequotaDefault(StSalequota ocSalequota) {
		if (null == ocSalequota) {
			return;
		}
		if (null == ocSalequota.getDataState()) {
			ocSalequota.setDataState(0);
		}
		// The clock is read once, so a new row's created and modified times are identical.
		Date sysdate = getSysDate();
		if (null == ocSalequota.getGmtCreate()) {
			ocSalequota.setGmtCreate(sysdate);
		}
		ocSalequota.setGmtModified(sysdate);
		if (StringUtils.isBlank(ocSalequota.getSalequotaCode())) {
			// A blank code is filled with a generated number, so every saved quota has a code.
			ocSalequota.setSalequotaCode(getNo(null, "StSalequota", "stSalequota", ocSalequota.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's maximum code, falling back to 0 when the query throws.
	 */
	private int getSalequotaMaxCode() {
		int maxCode = 0;
		try {
			return stSalequotaMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSalequotaMaxCode", e);
			return maxCode;
		}
	}

	/**
	 * Only the modified time is touched, so created time, state and code keep the values copied
	 * onto the stored row.
	 */
	private void setSalequotaUpdataDefault(StSalequota ocSalequota) {
		if (null == ocSalequota) {
			return;
		}
		ocSalequota.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one row. A null model is ignored, and any mapper exception is rethrown as an
	 * ApiException with the .ex suffix.
	 */
	private void saveSalequotaModel(StSalequota ocSalequota) throws ApiException {
		if (null == ocSalequota) {
			return;
		}
		try {
			stSalequotaMapper.insert(ocSalequota);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSalequotaModel.ex", e);
		}
		return;
	}

	/**
	 * Inserts the whole list in one mapper call. A null or empty list does nothing.
	 */
	private void saveSalequotaBatchModel(List<StSalequota> salequotaList) throws ApiException {
		if (null == salequotaList || salequotaList.isEmpty()) {
			return;
		}
		try {
			stSalequotaMapper.insertBatch(salequotaList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSalequotaBatchModel.ex", e);
		}
		return;
	}

	/**
	 * A null id, a missing row and a failed query all return null, so callers can't tell a missing
	 * row from a failed read.
	 */
	private StSalequota getSalequotaModelById(Integer salequotaId) {
		if (null == salequotaId) {
			return null;
		}
		try {
			return stSalequotaMapper.selectByPrimaryKey(salequotaId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSalequotaModelById", e);
			return null;
		}
	}

	/**
	 * The map must carry tenantCode and salequotaCode, as getSalequotaByCode builds it. Errors are
	 * logged and give null.
	 */
	private StSalequota getSalequotaModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return stSalequotaMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSalequotaModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes by the tenant and code in the map. A null or empty map does nothing, and mapper
	 * exceptions become ApiException with the .ex suffix.
	 */
	private void delSalequotaModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count = 0;
		try {
			count = stSalequotaMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSalequotaModelByCode.ex", e);
		}
		// Exactly one row must be deleted. Zero rows or several rows both throw, so the
		// surrounding transaction can be rolled back.
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".delSalequotaModelByCode.num");
		}
		return;
	}

	/**
	 * Deletes by primary key. As in the by-code variant, any row count other than one throws the
	 * .num code.
	 */
	private void deleteSalequotaModel(Integer salequotaId) throws ApiException {
		if (null == salequotaId) {
			return;
		}
		int count = 0;
		try {
			count = stSalequotaMapper.deleteByPrimaryKey(salequotaId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSalequotaModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSalequotaModel.num");
		}
	}

	/**
	 * Writes the whole model by primary key. The update must touch exactly one row, otherwise .num
	 * is thrown.
	 */
	private void updateSalequotaModel(StSalequota ocSalequota) throws ApiException {
		if (null == ocSalequota) {
			return;
		}
		int count = 0;
		try {
			count = stSalequotaMapper.updateByPrimaryKey(ocSalequota);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSalequotaModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSalequotaModel.num");
		}
	}

	/**
	 * Builds the parameter map for a state change guarded by the old state. expmap is merged after
	 * the three fixed keys, so an entry with the same name in expmap replaces them. A null id or
	 * target state does nothing.
	 */
	private void updateStateSalequotaModel(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == salequotaId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("salequotaId", salequotaId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = stSalequotaMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSalequotaModel.ex", e);
		}
		// A count of zero throws. This happens when no row matched, which includes a row whose
		// current state differs from oldDataState.
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSalequotaModel.null");
		}
	}

	/**
	 * Same as the id variant but keyed by tenant and code. A blank code or null state returns
	 * early; the tenant isn't checked here, only in the public caller.
	 */
	private void updateStateSalequotaModelByCode(String tenantCode, String salequotaCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(salequotaCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("salequotaCode", salequotaCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = stSalequotaMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSalequotaModelByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSalequotaModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when null. updateSalequota relies
	 * on this to lay incoming fields over the stored row. A copy failure is logged and yields
	 * null.
	 */
	private StSalequota makeSalequota(StSalequotaDomain ocSalequotaDomain, StSalequota ocSalequota) {
		if (null == ocSalequotaDomain) {
			return null;
		}
		if (null == ocSalequota) {
			ocSalequota = new StSalequota();
		}
		try {
			BeanUtils.copyAllPropertys(ocSalequota, ocSalequotaDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeSalequota", e);
			return null;
		}
		return ocSalequota;
	}

	/**
	 * The reverse copy, model into domain. Unlike the other helpers, a copy failure returns null
	 * without logging.
	 */
	private StSalequotaDomain makeStSalequotaDomain(StSalequota ocSalequota, StSalequotaDomain ocSalequotaDomain) {
		if (null == ocSalequota) {
			return null;
		}
		if (null == ocSalequotaDomain) {
			ocSalequotaDomain = new StSalequotaDomain();
		}
		try {
			BeanUtils.copyAllPropertys(ocSalequotaDomain, ocSalequota);
		} catch (Exception e) {
			return null;
		}
		return ocSalequotaDomain;
	}

	/**
	 * Builds a fresh response domain from the model. A null model or a failed copy gives null.
	 */
	private StSalequotaReDomain makeStSalequotaReDomain(StSalequota ocSalequota) {
		if (null == ocSalequota) {
			return null;
		}
		StSalequotaReDomain reDomain = new StSalequotaReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, ocSalequota);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeStSalequotaReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * Returns the filtered rows. A failed query is logged and gives null rather than an empty
	 * list, so callers check for both.
	 */
	private List<StSalequota> querySalequotaModelPage(Map<String, Object> map) {
		try {
			return stSalequotaMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".querySalequotaModel", e);
			return null;
		}
	}

	/**
	 * Returns the matching row count, or 0 when the query throws.
	 */
	private int countSalequota(Map<String, Object> map) {
		int count = 0;
		try {
			count = stSalequotaMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countSalequota", e);
		}
		return count;
	}

	/**
	 * Validates, copies and fills defaults, so the returned model is ready to insert with its code
	 * set. A blank tenant throws ApiException carrying the validation message.
	 */
	private StSalequota createStSalequota(StSalequotaDomain ocSalequotaDomain) {
		String messge = checkSalequota(ocSalequotaDomain);
		if (StringUtils.isNotBlank(messge)) {
			throw new ApiException(SYS_CODE + ".saveSalequota.checkSalequota", messge);
		}
		StSalequota ocSalequota = makeSalequota(ocSalequotaDomain, null);
		setSalequotaDefault(ocSalequota);
		return ocSalequota;
	}

	@Override
	public String saveSalequota(StSalequotaDomain ocSalequotaDomain) throws ApiException {
		StSalequota ocSalequota = createStSalequota(ocSalequotaDomain);
		// The row is inserted before its lines are saved, and the cache is written last, after
		// both database writes have succeeded.
		saveSalequotaModel(ocSalequota);
		saveSalequotaList(ocSalequota);
		// Only quotas saved in the start state are put in the cache.
		if (null != ocSalequota && SaleforecastConstants.dataState_start.intValue() == ocSalequota.getDataState().intValue()) {
			updateStSalequotaCache(null, ocSalequota);
		}
		// The code returned is either the one supplied or the number generated in
		// setSalequotaDefault.
		return ocSalequota.getSalequotaCode();
	}

	@Override
	public String saveSalequotaBatch(List<StSalequotaDomain> ocSalequotaDomainList) throws ApiException {
		// Every domain is validated and built before the single batch insert, so one invalid
		// domain throws before anything is written.
		if (null == ocSalequotaDomainList || ocSalequotaDomainList.isEmpty()) {
			return null;
		}
		List<StSalequota> ocSalequotaList = new ArrayList<StSalequota>();
		String salequotaCode = "";
		StSalequota ocSalequota = null;
		for (StSalequotaDomain ocSalequotaDomain : ocSalequotaDomainList) {
			ocSalequota = createStSalequota(ocSalequotaDomain);
			salequotaCode = ocSalequota.getSalequotaCode();
			ocSalequotaList.add(ocSalequota);
		}
		saveSalequotaBatchModel(ocSalequotaList);
		// Returns only the last code generated in the batch. Unlike saveSalequota, this doesn't
		// save lines or touch the cache.
		return salequotaCode;
	}

	@Override
	public void updateSalequotaState(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == salequotaId) {
			return;
		}
		// The row is read before the state change, so the cache is updated from its values as they
		// were before the update.
		StSalequota ocSalequota = getSalequota(salequotaId);
		updateStateSalequotaModel(salequotaId, dataState, oldDataState, map);
		// Moving into the start state writes the cache entries; moving to any other state removes
		// them.
		if (SaleforecastConstants.dataState_start.intValue() != dataState.intValue()) {
			deleteStSalequotaCache(null, ocSalequota);
		} else if (SaleforecastConstants.dataState_start.intValue() == dataState.intValue()) {
			updateStSalequotaCache(null, ocSalequota);
		}
	}

	@Override
	public void updateSalequotaStateByCode(String tenantCode, String salequotaCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Blank tenant or code does nothing. Otherwise this follows the same read, update and
		// cache order as the id variant.
		if (StringUtils.isBlank(salequotaCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		StSalequota ocSalequota = getSalequotaByCode(tenantCode, salequotaCode);
		updateStateSalequotaModelByCode(tenantCode, salequotaCode, dataState, oldDataState, map);
		if (SaleforecastConstants.dataState_start.intValue() != dataState.intValue()) {
			deleteStSalequotaCache(null, ocSalequota);
		} else if (SaleforecastConstants.dataState_start.intValue() == dataState.intValue()) {
			updateStSalequotaCache(null, ocSalequota);
		}
	}

	@Override
	public void updateSalequota(StSalequotaDomain ocSalequotaDomain) throws ApiException {
		// Validation runs first, and the stored row must exist. A missing row throws the .null
		// code with a message.
		String messge = checkSalequota(ocSalequotaDomain);
		if (StringUtils.isNotBlank(messge)) {
			throw new ApiException(SYS_CODE + ".updateSalequota.checkSalequota", messge);
		}
		StSalequota oldOcSalequota = getSalequotaModelById(ocSalequotaDomain.getSalequotaId());
		if (null == oldOcSalequota) {
			throw new ApiException(SYS_CODE + ".updateSalequota.null", "数据为空");
		}
		// The key is computed before the incoming fields are copied onto the stored row, so it
		// reflects the stored channel and goods class.
		String oldKey = getSalequotaKey(oldOcSalequota.getChannelCode(), oldOcSalequota.getGoodsClass(), oldOcSalequota.getTenantCode());
		StSalequota ocSalequota = makeSalequota(ocSalequotaDomain, oldOcSalequota);
		// Only the modified time is refreshed. The update then writes every column of the overlaid
		// row, and any lines carried on the model are passed to the line service.
		setSalequotaUpdataDefault(ocSalequota);
		updateSalequotaModel(ocSalequota);
		saveSalequotaList(ocSalequota);
		// Only quotas in the start state stay in the cache. Any other state removes them, which
		// keeps the cache limited to active quotas.
		if (SaleforecastConstants.dataState_start.intValue() != ocSalequota.getDataState().intValue()) {
			deleteStSalequotaCache(oldKey, ocSalequota);
		} else if (SaleforecastConstants.dataState_start.intValue() == ocSalequota.getDataState().intValue()) {
			updateStSalequotaCache(oldKey, ocSalequota);
		}
	}

	private void saveSalequotaList(StSalequota ocSalequota) {
		// A quota with no attached lines saves nothing here.
		if (null == ocSalequota || ListUtil.isEmpty(ocSalequota.getStSalequotaListDomainList())) {
			return;
		}

		for (StSalequotaListDomain ocSalequotaListDomain : ocSalequota.getStSalequotaListDomainList()) {
			try {
				// The quota's non-null values are copied onto each line under matching property
				// names, so every line carries the quota code and tenant. A copy failure is
				// logged, and the line is still saved.
				BeanUtils.copyAllPropertysNotNull(ocSalequotaListDomain, ocSalequota);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".saveStSalequotaList", e);
			}
			stSalequotaListService.saveSalequotaList(ocSalequotaListDomain);
		}
	}

	@Override
	public StSalequota getSalequota(Integer salequotaId) {
		// A null id gives null without touching the mapper.
		if (null == salequotaId) {
			return null;
		}
		return getSalequotaModelById(salequotaId);
	}

	@Override
	public void deleteSalequota(Integer salequotaId) throws ApiException {
		if (null == salequotaId) {
			return;
		}

		// The cache is cleared before the row is deleted, because the cache keys are derived from
		// the row's fields.
		StSalequota salequota = getSalequota(salequotaId);
		// When no row is found, the delete still runs, and its count check then throws the .num
		// code.
		if (null == salequota) {
			deleteSalequotaModel(salequotaId);
			return;
		}
		deleteStSalequotaCache(null, salequota);
		logger.info(SYS_CODE+".deleteSalequota.删除redis：", salequota.getSalequotaCode());
		deleteSalequotaModel(salequotaId);
		logger.info(SYS_CODE+".deleteSalequota.删除mysql：", salequota.getSalequotaCode());

		// The final copy lets the anonymous thread capture the row.
		final StSalequota salequota2 = salequota;

		// 延时一分钟后再次清理缓存
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(60000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
				deleteStSalequotaCache(null, salequota2);
				logger.info(SYS_CODE+ ".deleteSalequota.延时再次删除redis：",salequota2.getSalequotaCode());
			}
		}).start();
	}

	@Override
	public QueryResult<StSalequota> querySalequotaPage(Map<String, Object> map) {
		// The list query and the count query use the same map. A failed list query leaves the list
		// null, while the count may still be filled.
		List<StSalequota> list = querySalequotaModelPage(map);
		QueryResult<StSalequota> result = new QueryResult<StSalequota>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countSalequota(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public StSalequota getSalequotaByCode(String tenantCode, String salequotaCode) throws ApiException {
		// Both codes are required; a blank one gives null without a query.
		if (StringUtils.isBlank(salequotaCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("salequotaCode", salequotaCode);
		return getSalequotaModelByCode(map);
	}

	@Override
	public void deleteSalequotaByCode(String tenantCode, String salequotaCode) throws ApiException {
		if (StringUtils.isBlank(salequotaCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		// The cache is cleared from the row found before the delete. If there is no row, the cache
		// step ignores the null, and the by-code delete then throws on a zero count.
		StSalequota salequota = getSalequotaByCode(tenantCode, salequotaCode);
		deleteStSalequotaCache(null, salequota);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("salequotaCode", salequotaCode);
		delSalequotaModelByCode(map);
	}

	/**
	 * Throws when tenantCode is blank, so every cache key always carries a tenant.
	 */
	private String getSalequotaKey(String channelCode, String goodsClass, String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".getSaleminnumKey.tenantCode", "tenantCode is null");
		}
		if (StringUtils.isBlank(channelCode)) {
			channelCode = "all";
		}
		if (StringUtils.isBlank(goodsClass)) {
			goodsClass = "all";
		}
		// Builds the key as channel-goodsClass-tenant. For example, channel "C1" with a blank
		// goods class and tenant "T1" gives "C1-all-T1". Blank parts become "all" so they match
		// the fallback keys probed in getCacheKey.
		return channelCode + "-" + goodsClass + "-" + tenantCode;
	}

	/**
	 * Builds channel-goodsClass-tenant-sku with "all" for a blank channel or goods class. Unlike
	 * getSalequotaKey, it doesn't reject a blank tenant.
	 */
	private String getSalequotababyKey(String channelCode, String goodsClass, String tenantCode, String skuNo) {
		if (StringUtils.isBlank(channelCode)) {
			channelCode = "all";
		}
		if (StringUtils.isBlank(goodsClass)) {
			goodsClass = "all";
		}
		if (StringUtils.isBlank(goodsClass)) {
			goodsClass = "all";
		}
		return channelCode + "-" + goodsClass + "-" + tenantCode + "-" + skuNo;
	}

	/**
	 * Returns the field-to-spro hash that updateStSalequotaCache writes under Salequota-<key>, or
	 * the empty result of the last of the three probes.
	 */
	private Map<String, String> getCacheKey(String channelCode, String goodsClass, String tenantCode) {
		String cachechannelkey = getSalequotaKey(channelCode, goodsClass, tenantCode);
		// Looks up the quota hash for the exact channel and goods class first, then with the
		// channel widened to "all", then with both widened. The first non-empty hash wins, so a
		// specific rule shadows the wider ones rather than merging with them.
		Map<String, String> promap = DisUtil.getMapAll(cachekey + cachechannelkey);
		if (MapUtil.isEmpty(promap)) {
			cachechannelkey = getSalequotaKey("all", goodsClass, tenantCode);
			promap = DisUtil.getMapAll(cachekey + cachechannelkey);
		}
		if (MapUtil.isEmpty(promap)) {
			cachechannelkey = getSalequotaKey("all", "all", tenantCode);
			promap = DisUtil.getMapAll(cachekey + cachechannelkey);
		}
		return promap;
	}

	@Override
	public SalequotaGoods checkSalequota(SalequotaGoods salequotaGoods) throws ApiException {
		// Nothing is checked for a null request or one without goods; null is returned.
		if (null == salequotaGoods || ListUtil.isEmpty(salequotaGoods.getGoodsDomainList())) {
			return null;
		}
		logger.info(SYS_CODE + ".checkSalequota.salequotaGoods", JsonUtil.buildNormalBinder().toJson(salequotaGoods));
		// flag is set before the lookup, so even a request with no matching quota comes back with
		// flag true and quotaflag false.
		salequotaGoods.setFlag(true);
		Map<String, String> promap = getCacheKey(salequotaGoods.getChannelCode(), salequotaGoods.getGoodsClass(), salequotaGoods.getTenantCode());
		if (MapUtil.isEmpty(promap)) {
			logger.error(SYS_CODE + "checkSalequota.checkSalequota", "promap");
			salequotaGoods.setQuotaflag(false);
			return salequotaGoods;
		}
		// The key is worked out again with the same fallback order, because getCacheKey returns
		// only the hash. For example, channel C1, goods class G1 and tenant T1 with no hash at
		// C1-G1-T1 but one at all-G1-T1 give "all-G1-T1", which checkGoodsDomain uses to build
		// main-map names.
		String cachechannelkey = getSalequotaKey(salequotaGoods.getChannelCode(), salequotaGoods.getGoodsClass(), salequotaGoods.getTenantCode());
		if (MapUtil.isEmpty(DisUtil.getMapAll(cachekey + cachechannelkey))) {
			cachechannelkey = getSalequotaKey("all", salequotaGoods.getGoodsClass(), salequotaGoods.getTenantCode());
			if (MapUtil.isEmpty(DisUtil.getMapAll(cachekey + cachechannelkey))) {
				cachechannelkey = getSalequotaKey("all", "all", salequotaGoods.getTenantCode());
			}
		}
		// Each goods item is checked on its own, and its result flags and amounts are written onto
		// that goods item.
		for (GoodsDomain goodsDomain : salequotaGoods.getGoodsDomainList()) {
			checkGoodsDomain(goodsDomain, salequotaGoods.getMemberBcode(), salequotaGoods.getTenantCode(), promap, cachechannelkey);
		}
		return salequotaGoods;
	}

	@Override
	public SalequotaGoods checkSalequobabyta(SalequotaGoods salequotaGoods) throws ApiException {
		// This per-SKU path needs the SKU, one of userinfoCode, areaCode or cityCode, and the
		// requested amount on the request.
		if (null == salequotaGoods) {
			return null;
		}
		logger.info(SYS_CODE + ".checkSalequota.salequotaGoods", JsonUtil.buildNormalBinder().toJson(salequotaGoods));
		salequotaGoods.setFlag(true);
		getSalequotababyKey(salequotaGoods.getChannelCode(), salequotaGoods.getGoodsClass(), salequotaGoods.getTenantCode(),salequotaGoods.getSkuNo());

		// The list sits under Salequotababy-<sku>, the same name updateStSalequotaCache builds
		// from the quota's spro value. A quota's spro value is therefore the SKU this path is
		// keyed by.
		List<StSalequota > stSalequotaList=DisUtil.getListJson(cachebabykey+"-"+salequotaGoods.getSkuNo(), StSalequota.class);


		if (ListUtil.isEmpty(stSalequotaList)) {
			logger.error(SYS_CODE + "stSalequotaDomainList.stSalequotaDomainList", "isnull");
			salequotaGoods.setQuotaflag(false);
			return salequotaGoods;
		}
		// The list is sorted again here, so the match order doesn't depend on how the cached list
		// was written.
		stSalequotaList= salequotababysort(stSalequotaList);

		// 筛选出规则
		StSalequota stSalequota1 = null;
		String key = null;

		Map<String, Object> map ;

		for (StSalequota stSalequota : stSalequotaList) {
			// rangeCode is the JSON written by updateStSalequotaCache. Its "0-=" entry holds the
			// bar-delimited uprovalues.
			map = JsonUtil.buildNonDefaultBinder().getJsonToMap(stSalequota.getRangeCode(), String.class, Object.class);
			if (MapUtil.isEmpty(map)) {
				logger.debug(SYS_CODE + ".checkPm.mapnull");
				continue;
			}



			// A rule without a "0-=" entry gives the text "null", which contains no bar-wrapped
			// value and so never matches.
			String beWorth = String.valueOf(map.get("0-=")) ;
			System.out.println(beWorth.indexOf("|"+salequotaGoods.getUserinfoCode() + "|"));

			System.out.println(salequotaGoods.getUserinfoCode());
			System.out.println(beWorth);

			// A rule matches when its upro names userinfoCode, areaCode or cityCode and the goods'
			// value of that field appears between bars. The list is sorted by weight, so the
			// lowest-weight match wins.
			if(stSalequota.getSalequotaUpro().equals("userinfoCode") && beWorth.indexOf("|"+salequotaGoods.getUserinfoCode() + "|")>=0){
				stSalequota1 = stSalequota;
				key =salequotaGoods.getUserinfoCode();
				break;
			}
			if(stSalequota.getSalequotaUpro().equals("areaCode") && beWorth.indexOf("|"+salequotaGoods.getAreaCode() + "|")>=0){
				stSalequota1 = stSalequota;
				key =salequotaGoods.getAreaCode();
				break;
			}
			if(stSalequota.getSalequotaUpro().equals("cityCode") && beWorth.indexOf("|"+salequotaGoods.getCityCode() + "|")>=0){
				stSalequota1 = stSalequota;
				key =salequotaGoods.getCityCode();
				break;
			}
		}


		if (null == stSalequota1) {
			salequotaGoods.setQuotaflag(false);
			return salequotaGoods;
		}
		// The matched rule's type, spro and upro are copied to the goods, with the matched value
		// as uprovalue, so a later usage update can rebuild the line key.
		salequotaGoods.setSalequotaType(stSalequota1.getSalequotaType());
		salequotaGoods.setSalequotaSpro(stSalequota1.getSalequotaSpro());
		salequotaGoods.setSalequotaUpro(stSalequota1.getSalequotaUpro());
		salequotaGoods.setSalequotaUprovalue(key);

		salequotaGoods.setQuotaflag(true);
		// These zero defaults only change the deserialised cache copy; nothing writes them back.
		if(null==stSalequota1.getSalequotaNuma() ){
			stSalequota1.setSalequotaNuma(BigDecimal.ZERO);
		}
		if(null==stSalequota1.getSalequotaNumu() ){
			stSalequota1.setSalequotaNumu(BigDecimal.ZERO);
		}
		if(null==stSalequota1.getSalequotaNums()){
			stSalequota1.setSalequotaNums(BigDecimal.ZERO);
		}
		StSalequotaListDomain stSalequotaListDomain = null;
			// Reads the base line for the matched value. If it is absent the method returns null
			// rather than the goods object, and callers treat that as no quota.
			String json = DisUtil.getRemot(cachekey_list + stSalequota1.getSalequotaCode()+ "-" + key + "-" + stSalequota1.getTenantCode());
			if (StringUtils.isNotBlank(json)) {
				stSalequotaListDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, StSalequotaListDomain.class);
			}

			if(null ==stSalequotaListDomain){
				salequotaGoods.setQuotaflag(false);
				return null;
			}
			if (null != stSalequotaListDomain) {
				// The base line's code is recorded first. For types "1" and "2" it is replaced
				// below by the period line's code.
				salequotaGoods.setSalequotaListCode(stSalequotaListDomain.getSalequotaListCode());
				salequotaGoods.setSalequotaCode(stSalequota1.getSalequotaCode());
			}



		    StSalequotaListDomain stSalequotaListDomainNew = null;

			// Type "1" keeps a separate line for each month and week, and type "2" keeps one for
			// each year and month. When the current period's line is missing, a new one is cloned
			// from the base line: used is reset to zero and the remaining amount is set to the
			// base total, so each period starts full.
			if(StringUtils.isNotBlank(stSalequota1.getSalequotaType()) && stSalequota1.getSalequotaType().equals("1")){
				// For type "1" the period line key is Salequota-<quota code>-<value>-<month and
				// week>-<tenant>, so each week of each month gets its own line.
				LocalDateTime localDateTime=LocalDateTime.now();
				String monthNoAndWeekNo= DateWeekUtil.getMonthNoAndWeekNo(localDateTime);

				 json = DisUtil.getRemot(cachekey_list + stSalequota1.getSalequotaCode() + "-" + key + "-" + monthNoAndWeekNo + "-" + stSalequota1.getTenantCode());
				if (StringUtils.isNotBlank(json)) {
					stSalequotaListDomainNew = JsonUtil.buildNormalBinder().getJsonToObject(json, StSalequotaListDomain.class);
				}
				if(null == stSalequotaListDomainNew){
					stSalequotaListDomainNew =new StSalequotaListDomain();
					try {
						BeanUtils.copyAllPropertys(stSalequotaListDomainNew, stSalequotaListDomain);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".checkGoodsDomain111", e);

					}
					stSalequotaListDomainNew.setSalequotaListId(null);
					stSalequotaListDomainNew.setSalequotaListCode(null);
					stSalequotaListDomainNew.setSalequotaNumu(BigDecimal.ZERO);
					stSalequotaListDomainNew.setSalequotaUprovalue(key);
					stSalequotaListDomainNew.setSalequotaValue(monthNoAndWeekNo);

					stSalequotaListDomainNew.setSalequotaNums(stSalequotaListDomain.getSalequotaNuma()) ;
					// The code returned by the line service becomes the goods' line code, so a
					// later usage update goes to the new period line, not the base line.
					String salequotaListCode=stSalequotaListService.saveSalequotaList(stSalequotaListDomainNew);
					salequotaGoods.setSalequotaListCode(salequotaListCode);
					salequotaGoods.setSalequotaCode(stSalequota1.getSalequotaCode());

				}else{
					salequotaGoods.setSalequotaListCode(stSalequotaListDomainNew.getSalequotaListCode());
					salequotaGoods.setSalequotaCode(stSalequota1.getSalequotaCode());
				}
				// From here on the period line, not the base line, supplies the amounts. For any
				// type other than "1" or "2" the base line is used.
				stSalequotaListDomain=stSalequotaListDomainNew;

			}else  if(StringUtils.isNotBlank(stSalequota1.getSalequotaType()) && stSalequota1.getSalequotaType().equals("2")){
				LocalDateTime localDateTime=LocalDateTime.now();
				// Type "2" uses the year-and-month string, so the line key changes once a month
				// instead of once a week.
				String monthNoAndWeekNo= DateWeekUtil.getYearAndMonthNo(localDateTime);
				 json = DisUtil.getRemot(cachekey_list + stSalequota1.getSalequotaCode() + "-" + key + "-" + monthNoAndWeekNo + "-" + stSalequota1.getTenantCode());
				if (StringUtils.isNotBlank(json)) {
					stSalequotaListDomainNew = JsonUtil.buildNormalBinder().getJsonToObject(json, StSalequotaListDomain.class);
				}
				if(null == stSalequotaListDomainNew){
					stSalequotaListDomainNew =new StSalequotaListDomain();
					try {
						BeanUtils.copyAllPropertys(stSalequotaListDomainNew, stSalequotaListDomain);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".checkGoodsDomain2222", e);

					}
					stSalequotaListDomainNew.setSalequotaListId(null);
					stSalequotaListDomainNew.setSalequotaListCode(null);
					stSalequotaListDomainNew.setSalequotaNumu(BigDecimal.ZERO);
					stSalequotaListDomainNew.setSalequotaValue(monthNoAndWeekNo);
					stSalequotaListDomainNew.setSalequotaUprovalue(key);
					stSalequotaListDomainNew.setSalequotaNums(stSalequotaListDomain.getSalequotaNuma()) ;
					String salequotaListCode=stSalequotaListService.saveSalequotaList(stSalequotaListDomainNew);
					salequotaGoods.setSalequotaListCode(salequotaListCode);
					salequotaGoods.setSalequotaCode(stSalequota1.getSalequotaCode());
				}else{
					salequotaGoods.setSalequotaListCode(stSalequotaListDomainNew.getSalequotaListCode());
					salequotaGoods.setSalequotaCode(stSalequota1.getSalequotaCode());
				}
				stSalequotaListDomain=stSalequotaListDomainNew;
			}


		// Missing amounts on the chosen line are treated as zero before they are copied to the
		// goods and compared.
		if(null==stSalequotaListDomain.getSalequotaNuma()){
			stSalequotaListDomain.setSalequotaNuma(BigDecimal.ZERO);
		}
		if(null==stSalequotaListDomain.getSalequotaNumu() ){
			stSalequotaListDomain.setSalequotaNumu(BigDecimal.ZERO);
		}
		if(null==stSalequotaListDomain.getSalequotaNums()){
			stSalequotaListDomain.setSalequotaNums(BigDecimal.ZERO);
		}

					// The goods get the chosen line's total, used and remaining amounts.
					salequotaGoods.setSalequotaNuma(stSalequotaListDomain.getSalequotaNuma());
					salequotaGoods.setSalequotaNumu(stSalequotaListDomain.getSalequotaNumu());
					salequotaGoods.setSalequotaNums(stSalequotaListDomain.getSalequotaNums());

		if (null == salequotaGoods.getGoodsCamount()) {
			salequotaGoods.setGoodsCamount(BigDecimal.ZERO);
		}
		// Passes when the remaining amount is at least the requested amount. For example,
		// remaining 10 and requested 10 passes, while requested 11 fails. A null requested amount
		// counts as zero.
		if(stSalequotaListDomain.getSalequotaNums().compareTo(salequotaGoods.getGoodsCamount())>=0){
			salequotaGoods.setQuotaOkflag(true);
		}else{
			salequotaGoods.setQuotaOkflag(false);
		}
		// For a period line the value is the period string, which updateSalequotababyMode then
		// puts on the line update.
		salequotaGoods.setSalequotaValue(stSalequotaListDomain.getSalequotaValue());
		salequotaGoods.setTenantCode(stSalequotaListDomain.getTenantCode());
		return salequotaGoods;
	}



	private void checkGoodsDomain(GoodsDomain goodsDomain, String userinfoCode, String tenantCode,
								  Map<String, String> promap, String cachekey) {
		// Checks one goods item on the hash path. Inside this method, cachekey is the parameter,
		// the resolved channel-goodsClass-tenant key, not the field of the same name. A null goods
		// item or empty hash does nothing.
		if (null == goodsDomain || MapUtil.isEmpty(promap)) {
			return;
		}

		Object obj = null;
		StSalequotaDomain stSalequotaDomain = null;
		StSalequotaListDomain stSalequotaListDomain = null;
		List<StSalequotaDomain> stSalequotaDomainList=new ArrayList<>();
		// Each hash entry's value names a goods property. The field name is the rest of the key
		// after that value, which prefixes it. That property's value on the
		// goods then selects the main-map hash to read.
		for (String key : promap.keySet()) {
			obj = BeanUtils.newForceGetProperty(goodsDomain, promap.get(key));

			String keys = promap.get(key);
			// The field name minus the spro value is the quota code. For example, spro "skuNo" and
			// field "skuNoSQ01" give key1 "SQ01".
			int last = keys.length() - 1;
			String key1 = key.substring(last + 1);

			// Reads the quota JSON from Salequota-<channel key>-<spro>-<goods value> under the
			// quota code field, the same name updateStSalequotaCache writes. For example, channel
			// key all-all-T1, spro skuNo and goods value S100 read
			// Salequota-all-all-T1-skuNo-S100.
			StSalequotaDomain stSalequotaDomain1 = SupDisUtil.getMapJson(cachekey_main + cachekey + "-" + promap.get(key) + "-" + obj, key1, StSalequotaDomain.class);
			if (null != stSalequotaDomain1) {
				stSalequotaDomainList.add(stSalequotaDomain1);
			}


		}
		if (ListUtil.isEmpty(stSalequotaDomainList)) {
			logger.error(SYS_CODE + "stSalequotaDomainList.stSalequotaDomainList", "isnull");
			goodsDomain.setQuotaflag(false);
			return;
		}
		// Candidates are ordered by weight, then id, before the user check picks one.
		stSalequotaDomainList= salequotasort(stSalequotaDomainList);
		// Chooses the first quota, in weight order, that has no user property or whose line value
		// equals that property on the cached user info.
		stSalequotaDomain = checkQuotaUm(userinfoCode, tenantCode, stSalequotaDomainList);

		logger.error(SYS_CODE + "stSalequotaDomain==============" + userinfoCode, JsonUtil.buildNormalBinder().toJson(stSalequotaDomain));
		if (null == stSalequotaDomain) {
			logger.error(SYS_CODE + "stSalequotaDomainList.stSalequotaDomain", "isnull");
			goodsDomain.setQuotaflag(false);
			return;
		}
		// The chosen quota's code and its own totals go onto the goods first; sort rules below may
		// replace the amounts with line values.
		goodsDomain.setSalequotaCode(stSalequotaDomain.getSalequotaCode());


		goodsDomain.setQuotaflag(true);
		if(null==stSalequotaDomain.getSalequotaNuma() ){
			stSalequotaDomain.setSalequotaNuma(BigDecimal.ZERO);
		}
		if(null==stSalequotaDomain.getSalequotaNumu() ){
			stSalequotaDomain.setSalequotaNumu(BigDecimal.ZERO);
		}
		if(null==stSalequotaDomain.getSalequotaNums()){
			stSalequotaDomain.setSalequotaNums(BigDecimal.ZERO);
		}
		// The sort value read here decides at the end whether line amounts replace the quota
		// totals.
		String salequotaSort = stSalequotaDomain.getSalequotaSort();
		goodsDomain.setSalequotaNumtype(stSalequotaDomain.getSalequotaNumtype());
		goodsDomain.setSalequotaNuma(stSalequotaDomain.getSalequotaNuma());
		goodsDomain.setSalequotaNumu(stSalequotaDomain.getSalequotaNumu());
		goodsDomain.setSalequotaNums(stSalequotaDomain.getSalequotaNums());

		// The base line key uses the uprovalue chosen in checkQuotaUm. For a quota without a user
		// property, it keeps the uprovalue stored in the cached JSON.
		String json = DisUtil.getRemot(cachekey_list + stSalequotaDomain.getSalequotaCode() + "-" + stSalequotaDomain.getSalequotaUprovalue() + "-" + tenantCode);
		if (StringUtils.isNotBlank(json)) {
			stSalequotaListDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, StSalequotaListDomain.class);
		}

		// Without a base line the goods is marked as having no quota, even though a quota rule
		// matched.
		if(null ==stSalequotaListDomain){
			logger.error(SYS_CODE + ".checkGoodsDomain.stSalequotaListDomain", JsonUtil.buildNormalBinder().toJson(stSalequotaDomain));
			goodsDomain.setQuotaflag(false);
			return;
		}

		if (null != stSalequotaListDomain) {
			goodsDomain.setSalequotaListCode(stSalequotaListDomain.getSalequotaListCode());
		}
		StSalequotaListDomain stSalequotaListDomainNew = null;

				// The period handling matches checkSalequobabyta. Here, though, the new period
				// line keeps the base line's uprovalue instead of having it set again.
				if(StringUtils.isNotBlank(stSalequotaDomain.getSalequotaType()) && stSalequotaDomain.getSalequotaType().equals("1")){
					LocalDateTime localDateTime=LocalDateTime.now();
					String monthNoAndWeekNo= DateWeekUtil.getMonthNoAndWeekNo(localDateTime);

					json = DisUtil.getRemot(cachekey_list + stSalequotaDomain.getSalequotaCode() + "-" + stSalequotaDomain.getSalequotaUprovalue() + "-" + monthNoAndWeekNo + "-" + tenantCode);
					if (StringUtils.isNotBlank(json)) {
						stSalequotaListDomainNew = JsonUtil.buildNormalBinder().getJsonToObject(json, StSalequotaListDomain.class);
					}
					if(null == stSalequotaListDomainNew){
						stSalequotaListDomainNew =new StSalequotaListDomain();
						try {
							BeanUtils.copyAllPropertys(stSalequotaListDomainNew, stSalequotaListDomain);
						} catch (Exception e) {
							logger.error(SYS_CODE + ".checkGoodsDomain111", e);

						}
						stSalequotaListDomainNew.setSalequotaListId(null);
						stSalequotaListDomainNew.setSalequotaListCode(null);
						stSalequotaListDomainNew.setSalequotaNumu(BigDecimal.ZERO);
						stSalequotaListDomainNew.setSalequotaValue(monthNoAndWeekNo);
						stSalequotaListDomainNew.setSalequotaNums(stSalequotaListDomain.getSalequotaNuma()) ;
					  String salequotaListCode=stSalequotaListService.saveSalequotaList(stSalequotaListDomainNew);
						stSalequotaListDomain=stSalequotaListDomainNew;
						goodsDomain.setSalequotaListCode(salequotaListCode);
					}else{
						stSalequotaListDomain=stSalequotaListDomainNew;
						goodsDomain.setSalequotaListCode(stSalequotaListDomainNew.getSalequotaListCode());
					}
				}else  if(StringUtils.isNotBlank(stSalequotaDomain.getSalequotaType()) && stSalequotaDomain.getSalequotaType().equals("2")){
					LocalDateTime localDateTime=LocalDateTime.now();
					String monthNoAndWeekNo= DateWeekUtil.getYearAndMonthNo(localDateTime);
					json = DisUtil.getRemot(cachekey_list + stSalequotaDomain.getSalequotaCode() + "-" + stSalequotaDomain.getSalequotaUprovalue() + "-" + monthNoAndWeekNo + "-" + tenantCode);
					if (StringUtils.isNotBlank(json)) {
						stSalequotaListDomainNew = JsonUtil.buildNormalBinder().getJsonToObject(json, StSalequotaListDomain.class);
					}
					if(null == stSalequotaListDomainNew){
						stSalequotaListDomainNew =new StSalequotaListDomain();
						try {
							BeanUtils.copyAllPropertys(stSalequotaListDomainNew, stSalequotaListDomain);
						} catch (Exception e) {
							logger.error(SYS_CODE + ".checkGoodsDomain2222", e);

						}
						stSalequotaListDomainNew.setSalequotaListId(null);
						stSalequotaListDomainNew.setSalequotaListCode(null);
						stSalequotaListDomainNew.setSalequotaNumu(BigDecimal.ZERO);
						stSalequotaListDomainNew.setSalequotaValue(monthNoAndWeekNo);
						stSalequotaListDomainNew.setSalequotaNums(stSalequotaListDomain.getSalequotaNuma()) ;
						String salequotaListCode=stSalequotaListService.saveSalequotaList(stSalequotaListDomainNew);
						stSalequotaListDomain=stSalequotaListDomainNew;
						goodsDomain.setSalequotaListCode(salequotaListCode);
					}else{
						stSalequotaListDomain=stSalequotaListDomainNew;
						goodsDomain.setSalequotaListCode(stSalequotaListDomainNew.getSalequotaListCode());
					}
				}



		// Sort "0" uses only the quota's own totals. Sort "2" caps the remaining amount at the
		// smaller of the quota and line values; for example, 50 and 30 give 30. Any other sort
		// uses the line's amounts.
		if (!"0".equals(salequotaSort) && null != stSalequotaListDomain) {
			if(null==stSalequotaListDomain.getSalequotaNuma()){
				stSalequotaListDomain.setSalequotaNuma(BigDecimal.ZERO);
			}
			if(null==stSalequotaListDomain.getSalequotaNumu() ){
				stSalequotaListDomain.setSalequotaNumu(BigDecimal.ZERO);
			}
			if(null==stSalequotaListDomain.getSalequotaNums()){
				stSalequotaListDomain.setSalequotaNums(BigDecimal.ZERO);
			}

			if ("2".equals(salequotaSort)) {
				goodsDomain.setSalequotaNumtype(stSalequotaListDomain.getSalequotaNumtype());
				goodsDomain.setSalequotaNuma(stSalequotaListDomain.getSalequotaNuma());
				goodsDomain.setSalequotaNumu(stSalequotaListDomain.getSalequotaNumu());

				goodsDomain.setSalequotaNums(stSalequotaDomain.getSalequotaNums().compareTo(stSalequotaListDomain.getSalequotaNums())<=0 ? stSalequotaDomain.getSalequotaNums() :stSalequotaListDomain.getSalequotaNums() );

			} else {
				goodsDomain.setSalequotaNumtype(stSalequotaListDomain.getSalequotaNumtype());
				goodsDomain.setSalequotaNuma(stSalequotaListDomain.getSalequotaNuma());
				goodsDomain.setSalequotaNumu(stSalequotaListDomain.getSalequotaNumu());
				goodsDomain.setSalequotaNums(stSalequotaListDomain.getSalequotaNums());
			}
		}

			// The amount being measured is chosen by the numtype now on the goods, which may come
			// from the line when the sort isn't "0".
			BigDecimal num = BigDecimal.ZERO;

			// Numtype "0" measures weight, "1" measures contract money, and anything else measures
			// the item count.
			if ("0".equals(goodsDomain.getSalequotaNumtype())) {
				num = goodsDomain.getGoodsCweight();
			} else if ("1".equals(goodsDomain.getSalequotaNumtype())) {
				num = goodsDomain.getContractGoodsMoney();
			} else {
				num = goodsDomain.getGoodsCamount();
			}
			if (null == num) {
				num = BigDecimal.ZERO;
			}

			// Passes when the remaining amount is at least the measured amount. For example,
			// remaining 30 with weight 30 passes, while 31 fails.
			if(goodsDomain.getSalequotaNums().compareTo(num)>=0){
				goodsDomain.setQuotaOkflag(true);
			}else{
				goodsDomain.setQuotaOkflag(false);
			}

			// The measured amount is stored on the goods, so the caller sees which figure was
			// compared.
			goodsDomain.setNum(num);

	}


	private StSalequotaDomain checkQuotaUm(String userinfoCode, String tenantCode, List<StSalequotaDomain> stSalequotaDomainList) {
		// A blank user or tenant gives null, so no quota applies even if a candidate has no user
		// property.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userinfoCode) || ListUtil.isEmpty(stSalequotaDomainList)) {
			return null;
		}
		// 查询用户信息
		String json = DisUtil.get("UmUserinfo-" + userinfoCode + "-" + tenantCode);
		UmUserinfoReDomainBean umUserinfo = null;
		if (StringUtils.isNotBlank(json)) {
			umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(json, UmUserinfoReDomainBean.class);
		}

		for (StSalequotaDomain stSalequotaDomain : stSalequotaDomainList) {
			if (StringUtils.isBlank(stSalequotaDomain.getSalequotaUpro())) {
				return stSalequotaDomain;
			}
			// A quota with a user property but a null line list throws a NullPointerException
			// here.
			for (StSalequotaListDomain stSalequotaList : stSalequotaDomain.getStSalequotaListDomainList()) {
				Object obj = BeanUtils.newForceGetProperty(umUserinfo, stSalequotaDomain.getSalequotaUpro());
				// Values are compared as text, so the user property is turned into a string before
				// it is compared with each line's uprovalue.
				if (null != obj && stSalequotaList.getSalequotaUprovalue().equals(obj.toString())) {
					stSalequotaDomain.setSalequotaUprovalue(stSalequotaList.getSalequotaUprovalue());
					return stSalequotaDomain;
				}

			}
		}

		return null;
	}

	/**
	 * Parses each hash value as a quota domain JSON. The result follows the map's key order and is
	 * unsorted; an empty map gives null.
	 */
	private List<StSalequotaDomain> getList(Map<String, String> codemap) {
		if (MapUtil.isEmpty(codemap)) {
			return null;
		}

		List<StSalequotaDomain> stSalequotaDomainList = new ArrayList<>();
		for (String key : codemap.keySet()) {
			stSalequotaDomainList.add(JsonUtil.buildNormalBinder().getJsonToObject(codemap.get(key), StSalequotaDomain.class));
		}
		return stSalequotaDomainList;
	}

	/**
	 * The list, main and channel prefixes share one value. This means the three key families are
	 * kept apart only by the shape of the suffix appended to them.
	 */
	private String cachekey = "Salequota-";
	/**
	 * Prefix for the per-SKU lists, Salequotababy-<sku>. The bare name is also the index hash that
	 * records every per-SKU key.
	 */
	private String cachebabykey="Salequotababy";
	private String cachekey_main = "Salequota-";
	private String cachekey_list = "Salequota-";

	/**
	 * Removes the hash field, the main-map entry, this quota's entries in the per-SKU list and
	 * each line entry. A null row does nothing.
	 */
	private void deleteStSalequotaCache(String oldKey, StSalequota stSalequota) {
		if (null == stSalequota) {
			return;
		}
		// When a distinct oldKey is given, it replaces the current key. The hash and main-map
		// entries are then removed from where they were stored before the edit.
		String key = getSalequotaKey(stSalequota.getChannelCode(), stSalequota.getGoodsClass(), stSalequota.getTenantCode());
		if (StringUtils.isNotBlank(oldKey) && !oldKey.equals(key)) {
			key = oldKey;
		}
		logger.info(SYS_CODE+".开始进入接口");

		// These two deletes undo the first and last setMap calls in updateStSalequotaCache, using
		// the key chosen above for the channel part.
		DisUtil.delMap(cachekey + key, new String[] { stSalequota.getSalequotaSpro() + stSalequota.getSalequotaCode() });
		DisUtil.delMap(cachekey_main + key + "-" + stSalequota.getSalequotaSpro() + "-" + stSalequota.getSalequotaSprovalue(),
				new String[] { stSalequota.getSalequotaCode() });
		QueryResult<StSalequotaList> qlist = stSalequotaListService.querySalequotaListPage(
				getQueryMapParam("salequotaCode,tenantCode", new Object[] { stSalequota.getSalequotaCode(), stSalequota.getTenantCode() }));

		// Lines are read from the database, so a quota with no stored lines keeps its per-SKU list
		// entries and line entries.
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			logger.info(SYS_CODE+".deleteStSalequotaCache.qlist","qlist is null");
			return;
		}
		for (StSalequotaList stSalequotaList : qlist.getList()) {

			// The per-SKU list is read again for each line. After the first pass the quota is
			// already gone, so later passes remove nothing and write the same list back.
			List < StSalequota> stSalequotas=DisUtil.getListJson(cachebabykey+"-"+ stSalequota.getSalequotaSprovalue(), StSalequota.class );
			if(ListUtil.isNotEmpty(stSalequotas) ){
				logger.info(SYS_CODE+".deleteStSalequotaCache.stSalequotas", JsonUtil.buildNormalBinder().toJson(stSalequotas));
				logger.info(SYS_CODE+".deleteStSalequotaCache.salequotaCode", JsonUtil.buildNormalBinder().toJson(stSalequotaList.getSalequotaCode()));

				// Removes this quota's entries from the per-SKU list. If the list ends up empty
				// the key is deleted; otherwise the shortened list is written back.
				stSalequotas.removeIf(salequota -> salequota.getSalequotaCode().equals(stSalequotaList.getSalequotaCode()));

				logger.info(SYS_CODE+".deleteStSalequotaCache.stSalequotas-------", JsonUtil.buildNormalBinder().toJson(stSalequotas));

				if(ListUtil.isNotEmpty(stSalequotas)&&stSalequotas.size()!=0){
					DisUtil.setVer(cachebabykey+"-"+ stSalequota.getSalequotaSprovalue(),JsonUtil.buildNormalBinder().toJson(stSalequotas));

				}else{
					DisUtil.del(cachebabykey+"-"+ stSalequota.getSalequotaSprovalue());

				}
			}

				// Deletes the line entry in the same quota-uprovalue-tenant form that
				// updateStSalequotaCache writes.
				DisUtil.del(cachekey_list + stSalequotaList.getSalequotaCode()+
						"-" + stSalequotaList.getSalequotaUprovalue() + "-" + stSalequotaList.getTenantCode());
		}
	}

	private void updateStSalequotaCache(String oldKey, StSalequota stSalequota) {
		if (null == stSalequota) {
			return;
		}
		// The key is built from the row's current channel, goods class and tenant. A blank tenant
		// throws here before anything is written.
		String key = getSalequotaKey(stSalequota.getChannelCode(), stSalequota.getGoodsClass(), stSalequota.getTenantCode());
		// When the channel or goods-class key has changed, entries under the old key are cleared
		// first so they don't stay as stale matches.
		if (StringUtils.isNotBlank(oldKey) && !oldKey.equals(key)) {
			deleteStSalequotaCache(oldKey, stSalequota);
		}
		// Registers the quota in the per-key hash, using spro+salequotaCode as the field and spro
		// as the value. checkGoodsDomain later reads these fields back to rebuild the main-map
		// key.
		DisUtil.setMap(cachekey + key, stSalequota.getSalequotaSpro() + stSalequota.getSalequotaCode(), stSalequota.getSalequotaSpro());

		QueryResult<StSalequotaList> qlist = stSalequotaListService.querySalequotaListPage(
				getQueryMapParam("salequotaCode,tenantCode", new Object[] { stSalequota.getSalequotaCode(), stSalequota.getTenantCode() }));

		// With no stored lines only the hash field is written, with no rangeCode, per-SKU list,
		// main-map entry or line entries.
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return;
		}
		if(ListUtil.isNotEmpty(qlist.getList())){
			// Collects every uprovalue of the quota's lines into one string under the key "0-=".
			// For example, lines "U1" and "U2" give "|U1|U2|". checkSalequobabyta searches this
			// string for "|value|", so the surrounding bars stop "U1" from matching "U10".
			String rangeCodeStr = "";
			String conkey = "";
			Map<String,String> rmap = new HashMap<String,String>();
			String pprlTerm ="=";
			for(StSalequotaList salequotaList : qlist.getList()){
				// conkey is the same for every line, so all values build up in one string under
				// one entry.
				conkey = "0-"+pprlTerm;
				rangeCodeStr = rmap.get(conkey);
				if(StringUtils.isBlank(rangeCodeStr)){
					rangeCodeStr = "|";
				}
				rangeCodeStr += salequotaList.getSalequotaUprovalue()+ "|";
				rmap.put(conkey, rangeCodeStr);
			}
			// rangeCode is set on the model passed in, so the caller's object carries it
			// afterwards.
			stSalequota.setRangeCode(JsonUtil.buildNormalBinder().toJson(rmap));
		}



		// Rewrites the per-SKU list: any entry with the same salequotaCode-tenantCode is dropped,
		// then this quota is added. Repeated updates therefore replace the entry instead of
		// duplicating it.
		String listStr= DisUtil.getRemot(cachebabykey+"-"+stSalequota.getSalequotaSprovalue());
		List<StSalequota> inList =new ArrayList<>();
		if(StringUtils.isNotBlank(listStr)){
			// Entries of other quotas for the same SKU are kept, so several quotas can compete for
			// one SKU by weight.
			List<StSalequota> ainList =JsonUtil.buildNormalBinder().getJsonToList(listStr,StSalequota.class);
			if(ListUtil.isEmpty(ainList)){
				inList.add(stSalequota);
			}else{
				for(StSalequota salequota:ainList  ){
					if(!(salequota.getSalequotaCode()+"-"+ salequota.getTenantCode()).equals(stSalequota.getSalequotaCode()+"-"+ stSalequota.getTenantCode())){
						inList.add(salequota);
					}
				}
				inList.add(stSalequota);
			}
		}else{
			inList.add(stSalequota);
		}

		// The list is stored sorted by weight ascending, then by id. checkSalequobabyta takes the
		// first match in this order.
		inList= salequotababysort(inList);

		DisUtil.setVer(cachebabykey+"-"+stSalequota.getSalequotaSprovalue(),JsonUtil.buildNormalBinder().toJson(inList));
		// Records the per-SKU key in the index hash. The reload methods use this hash to find and
		// delete every per-SKU list before rebuilding.
		DisUtil.setMapVer(cachebabykey,cachebabykey+"-"+stSalequota.getSalequotaSprovalue(),cachebabykey+"-"+stSalequota.getSalequotaSprovalue());



		// The rangeCode set above is included in the JSON stored here and in the per-SKU list.
		DisUtil.setMap(
				cachekey_main + key + "-" + stSalequota.getSalequotaSpro() + "-" + stSalequota.getSalequotaSprovalue(),
				stSalequota.getSalequotaCode(), JsonUtil.buildNormalBinder().toJson(stSalequota));
		// Writes one cache entry per line, keyed quota-uprovalue-tenant. The check methods read
		// exactly this key when looking up the line's remaining amounts.
		for (StSalequotaList stSalequotaList : qlist.getList()) {
			DisUtil.set(cachekey_list + stSalequotaList.getSalequotaCode()+
							"-" + stSalequotaList.getSalequotaUprovalue() + "-" + stSalequotaList.getTenantCode(),
					JsonUtil.buildNormalBinder().toJson(stSalequotaList));
		}

		return;
	}

	/**
	 * Builds ReDomain instances typed as line domains. A line whose copy fails is logged and
	 * skipped, so the result can be shorter than the input.
	 */
	private List<StSalequotaListDomain> makeStSalequotaListReDomain(List<StSalequotaList> stSalequotaList) {
		if (null == stSalequotaList) {
			return null;
		}

		List<StSalequotaListDomain> stSalequotaListDomainList = new ArrayList<>();
		for (StSalequotaList list : stSalequotaList) {
			StSalequotaListDomain stSalequotaListDomain = new StSalequotaListReDomain();
			try {
				BeanUtils.copyAllPropertys(stSalequotaListDomain, list);
				stSalequotaListDomainList.add(stSalequotaListDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeStSalequotaListReDomain", e);
			}
		}

		return stSalequotaListDomainList;
	}

	@Override
	public void querySalequotaLoadCache() {
		logger.info("StSalequotaServiceImpl.querySalequotaLoadCache", "===========start==========");
		Map<String, Object> parammap = new HashMap<String, Object>();
		// Only start-state rows are loaded. A failed query gives null and takes the delete branch,
		// the same as having no rows.
		parammap.put("dataState", SaleforecastConstants.dataState_start);
		List<StSalequota> ocSalequotaList = querySalequotaModelPage(parammap);
		if (null == ocSalequotaList || ocSalequotaList.isEmpty()) {
			DisUtil.delVer(cachekey);

			logger.info("StSalequotaServiceImpl.querySalequotaLoadCache", "===========del-end==========");
			return;
		}
		for (StSalequota stSalequota : ocSalequotaList) {
			// Existing entries aren't cleared first; each quota's entries are only overwritten or
			// extended.
			updateStSalequotaCache(null, stSalequota);
		}
		logger.info("StSalequotaServiceImpl.querySalequotaLoadCache", "===========add-end==========");
	}


	private List<StSalequotaDomain> salequotasort(List<StSalequotaDomain> mlist) {
		logger.info(SYS_CODE+".salequotasort.进入排序");
		// Sorts in place and returns the same list. A null or empty list gives null.
		if (ListUtil.isEmpty(mlist)) {
			return null;
		}
		Collections.sort(mlist, new Comparator<StSalequotaDomain>() {

			public int compare(StSalequotaDomain arg0, StSalequotaDomain arg1) {
				// Sorts by weight ascending, then by id ascending. Both are unboxed, so a null
				// weight or id throws.
				if (arg0.getSalequotaWeight()>arg1.getSalequotaWeight()) {
					return 1;
				} else if (arg0.getSalequotaWeight() <arg1.getSalequotaWeight()) {
					return -1;
				} else{
					if(arg0.getSalequotaId()>arg1.getSalequotaId())
					{
						logger.info(SYS_CODE+".salequotasort.进入排序ID1",arg0.getSalequotaId()+","+ arg1.getSalequotaId() );
						return 1;
					}
					else  if(arg0.getSalequotaId()<arg1.getSalequotaId())
					{
						logger.info(SYS_CODE+".salequotasort.进入排序ID2",arg0.getSalequotaId()+","+ arg1.getSalequotaId() );
						return -1;
					}
					// When weight and id are both equal this returns 0, because it compares arg0
					// with itself.
					return arg0.getSalequotaWeight().compareTo(arg0.getSalequotaWeight());
				}
			}
		});
		return mlist;


	}



	/**
	 * Same order as salequotasort, for the per-SKU lists. A null weight or id throws during the
	 * sort.
	 */
	private List<StSalequota> salequotababysort(List<StSalequota> mlist) {
		logger.info(SYS_CODE+".salequotababysort.进入排序");
		if (ListUtil.isEmpty(mlist)) {
			return null;
		}
		Collections.sort(mlist, new Comparator<StSalequota>() {

			public int compare(StSalequota arg0, StSalequota arg1) {
				if (arg0.getSalequotaWeight()>arg1.getSalequotaWeight()) {
					return 1;
				} else if (arg0.getSalequotaWeight() <arg1.getSalequotaWeight()) {
					return -1;
				} else{
					if(arg0.getSalequotaId()>arg1.getSalequotaId())
					{
						logger.info(SYS_CODE+".salequotababysort.进入排序ID1",arg0.getSalequotaId()+","+ arg1.getSalequotaId() );
						return 1;
					}
					else  if(arg0.getSalequotaId()<arg1.getSalequotaId())
					{
						logger.info(SYS_CODE+".salequotababysort.进入排序ID2",arg0.getSalequotaId()+","+ arg1.getSalequotaId() );
						return -1;
					}
					return arg0.getSalequotaWeight().compareTo(arg0.getSalequotaWeight());
				}


			}
		});
		return mlist;


	}






	@Override
	public void querySalequotaLoadCacheNew() {
		logger.info(SYS_CODE+".StSalequotaServiceImpl.querySalequotaLoadCacheNew", "===========start==========");
		//redis加载逻辑，在添加之前，先把redis删除


		Map<String, String> skuNomap = DisUtil.getRemotMapAll(cachebabykey);
		if (MapUtil.isNotEmpty(skuNomap)) {
			for (String key : skuNomap.keySet()) {
				DisUtil.del(cachebabykey+"-"+key);
			}
		}
		   // The index hash itself is removed next; updateStSalequotaCache adds each SKU back
		   // below.
		   DisUtil.del(cachebabykey);
		Map<String, Object> parammap = new HashMap<String, Object>();
		// Cache entries are first removed for every quota not in the start state, and only then
		// are start-state quotas loaded.
		parammap.put("notDataState",SaleforecastConstants.dataState_start);
		// A failed query gives null, and the clearing phase is then skipped.
		List<StSalequota> salequotaList = querySalequotaModelPage(parammap);
		if(ListUtil.isNotEmpty(salequotaList)){

			for (StSalequota stSalequota : salequotaList) {
				// getSalequotaKey throws for a blank tenant, so one such quota ends the reload.
				// The current key is passed as oldKey, so deleteStSalequotaCache uses it
				// unchanged.
				String key = getSalequotaKey(stSalequota.getChannelCode(), stSalequota.getGoodsClass(), stSalequota.getTenantCode());
				if(StringUtils.isNotBlank(key)){
					deleteStSalequotaCache(key, stSalequota);
				}
			}
		}

		parammap.remove("notDataState");
		parammap.put("dataState", SaleforecastConstants.dataState_start);
		// The same map, now filtered to the start state, selects the quotas to write.
		List<StSalequota> salequotaListNew = querySalequotaModelPage(parammap);
		if(ListUtil.isNotEmpty(salequotaListNew)){
			for( StSalequota stSalequota : salequotaListNew){
				updateStSalequotaCache(null, stSalequota);
			}
		}
		logger.info(SYS_CODE+".StSalequotaServiceImpl.querySalequotaLoadCacheNew", "===========add-end==========");

	}



	public void querySalequotaLoadCachebabyNew() {
		logger.info(SYS_CODE+".StSalequotaServiceImpl.querySalequotaLoadCacheNew", "===========start==========");
		//redis加载逻辑，在添加之前，先把redis删除


		Map<String, String> skuNomap = DisUtil.getRemotMapAll(cachebabykey);
		if (MapUtil.isNotEmpty(skuNomap)) {
			for (String key : skuNomap.keySet()) {
				DisUtil.del(cachebabykey+"-"+key);
			}
		}
		DisUtil.del(cachebabykey);
		Map<String, Object> parammap = new HashMap<String, Object>();


		parammap.put("dataState", SaleforecastConstants.dataState_start);
		List<StSalequota> salequotaListNew = querySalequotaModelPage(parammap);
		if(ListUtil.isNotEmpty(salequotaListNew)){
			for( StSalequota stSalequota : salequotaListNew){
				updateStSalequotaCache(null, stSalequota);
			}
		}
		logger.info(SYS_CODE+".StSalequotaServiceImpl.querySalequotaLoadCacheNew", "===========add-end==========");

	}


	@Override
	public void makeSalequotaCache() {
		// The order is: activate pending quotas that are within their dates, expire started ones
		// past their end, then retire deleted ones.
		saveStart();
		saveEnd();
		saveDel();
	}

	@Override
	public String sendUpdateSalequota(OcContractDomain ocContractDomain) throws ApiException {
		// Outcomes are reported as "error" or "success" strings. The guard here repeats the one in
		// updateSalequotaOc.
		if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".sendUpdateSalequota.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			return "error";
		}
		return updateSalequotaOc(ocContractDomain);

	}


	@Override
	public String updateBackSalequotaOc(OcContractDomain ocContractDomain) throws ApiException {
		// The return path: each amount is negated before it is applied, so remaining goes up and
		// used goes down.
		if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".updateBackSalequotaOc.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			return "error";
		}
		return updateSalequotaMode(ocContractDomain,true);
	}

	@Override
	public String updateSalequotaOc(OcContractDomain ocContractDomain) throws ApiException {
		// The order path, with amounts applied as given.
		if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".updateSalequotaOc.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			return "error";
		}
		return updateSalequotaMode(ocContractDomain,false);
	}


	public SalequotaGoods copyAllSalequotaGoods(OcContractGoodsDomain ocContractGoodsDomain){
		// Only the SKU, the amount and the member code (as userinfoCode) are copied. Channel,
		// goods class, area and city stay unset, so area or city rules are matched against an
		// unset value.
		SalequotaGoods salequotaGoods = new SalequotaGoods();
		salequotaGoods.setSkuNo(ocContractGoodsDomain.getSkuNo());
		salequotaGoods.setGoodsCamount(ocContractGoodsDomain.getGoodsCamount());
		salequotaGoods.setUserinfoCode(ocContractGoodsDomain.getMemberBcode());
		return salequotaGoods;
	}


		public String updateSalequotaMode(OcContractDomain ocContractDomain ,boolean back) throws ApiException {
			// Each contract goods item is handled on its own. Items that fail the check are
			// skipped, and "success" is returned even when nothing was applied.
			if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
				logger.error(SYS_CODE + ".updateSalequotaMode.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
				return "error";
			}

			SalequotaGoods salequotaGoods = null;
			SalequotaGoods salequotaGoods1 = null;
			for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
				// Only goods with gtype "0" are counted against a quota.
				if (!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
					continue;
				}
				salequotaGoods = copyAllSalequotaGoods(ocContractGoodsDomain);

                  salequotaGoods1 = checkSalequobabyta(salequotaGoods);
				// checkSalequobabyta returns null when the base line is missing, and that item is
				// skipped like one with no rule.
				if (null == salequotaGoods1 || !salequotaGoods1.isQuotaflag()) {
					continue;
				}

				// For a return the requested amount is negated. The remaining and used amounts
				// below are adjusted by this signed amount.
				if (back) {
					salequotaGoods1.setGoodsCamount(salequotaGoods1.getGoodsCamount().multiply(new BigDecimal("-1"))) ;
				}
				if(null==ocContractGoodsDomain.getGoodsCamount()){
					ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
				}
				if(null==salequotaGoods1.getSalequotaNums() ){
					salequotaGoods1.setSalequotaNums(BigDecimal.ZERO);
				}
				if(null==salequotaGoods1.getSalequotaNumu() ){
					salequotaGoods1.setSalequotaNumu(BigDecimal.ZERO);
				}
				// Remaining goes down and used goes up by the signed amount. For example,
				// remaining 100 and used 0 with an amount of 5 become 95 and 5.
				salequotaGoods1.setSalequotaNums(salequotaGoods1.getSalequotaNums().subtract(salequotaGoods1.getGoodsCamount())) ;
				salequotaGoods1.setSalequotaNumu(salequotaGoods1.getSalequotaNumu().add(salequotaGoods1.getGoodsCamount())) ;
				// For a return with amount 5, the signed amount is -5. Remaining 95 and used 5
				// therefore go back to 100 and 0, and -5 is what the line update and the user-list
				// record receive.
				updateSalequotababyMode(salequotaGoods1.getSalequotaListCode(),ocContractGoodsDomain.getTenantCode(), ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain.getSkuBarcode(), salequotaGoods1.getGoodsCamount() , salequotaGoods1);

			}

			return "success";
		}

				public void updateSalequotababyMode(String salequotaListCode,String tenantCode, String ContractBillcode,String SkuNo,String SkuBarCode,BigDecimal goodsCamount ,SalequotaGoods salequotaGoods1) {
					// A blank line code does nothing. Otherwise a partial line domain carrying the
					// new totals goes to updateSalequotababyList.
					if (StringUtils.isBlank(salequotaListCode)) {
						return;
					}

					StSalequotaListDomain stSalequotaListDomain=new StSalequotaListDomain();
					if (StringUtils.isNotBlank(salequotaListCode)) {
						stSalequotaListDomain.setSalequotaListCode(salequotaListCode);
						stSalequotaListDomain.setTenantCode(tenantCode);
						// The value, uprovalue and SKU come from the check result, so the line
						// service gets the period value chosen in checkSalequobabyta.
						stSalequotaListDomain.setSalequotaValue(salequotaGoods1.getSalequotaValue());
						stSalequotaListDomain.setSalequotaUprovalue(salequotaGoods1.getSalequotaUprovalue());
						stSalequotaListDomain.setSalequotaSprovalue(salequotaGoods1.getSkuNo());
						stSalequotaListDomain.setGoodsCamount(goodsCamount);
						stSalequotaListDomain.setSalequotaNums(salequotaGoods1.getSalequotaNums());
						stSalequotaListDomain.setSalequotaNumu(salequotaGoods1.getSalequotaNumu());
						stSalequotaListDomain.setSalequotaCode(salequotaGoods1.getSalequotaCode());
						stSalequotaListService.updateSalequotababyList(stSalequotaListDomain);


					}



				// Every adjustment also writes a user-list record that keys the change by contract
				// bill code, SKU and barcode.
				StSalequotaUserlistDomain stSalequotaUserlistDomain =new  StSalequotaUserlistDomain();

				try {
					// The copy runs first and the explicit setters follow, so the list code,
					// tenant and amount are set even if the copy fails.
					BeanUtils.copyAllPropertys(stSalequotaUserlistDomain, stSalequotaListDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".updateSalequotaMode.stSalequotaUserlistDomain", e);
				}

				stSalequotaUserlistDomain.setSalequotaListCode(salequotaListCode);
				stSalequotaUserlistDomain .setTenantCode(tenantCode);
				stSalequotaUserlistDomain .setSalequotaListNum(goodsCamount);
				stSalequotaUserlistDomain .setSalequotaListNum(goodsCamount);
				stSalequotaUserlistDomain .setSalequotaListOpno(ContractBillcode);
				stSalequotaUserlistDomain .setSalequotaListOpno1(SkuNo);
				stSalequotaUserlistDomain .setSalequotaListOpno2(SkuBarCode);

				stSalequotaUserlistService.saveSalequotaUserlist(stSalequotaUserlistDomain);


			}


	@Override
	public String sendBackSalequota(OcContractDomain ocContractDomain) {
		// Reverses each goods item through saveBackStSalequotaList. "success" is returned whenever
		// goods are present, including items that needed no reversal.
		if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
			return "error";
		}
		for(OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
			saveBackStSalequotaList(ocContractGoodsDomain);
		}
		return "success";

	}

	private void saveStSalequotaList(StSalequotaDomain stSalequotaDomain,OcContractGoodsDomain ocContractGoodsDomain ) {

		// Looks for an existing "1" record with the same bill code, goods code, member and tenant
		// before recording a deduction.
		Map<String,Object> map = new HashMap<>();
		map.put("salequotaListOpno",ocContractGoodsDomain.getContractBillcode());
		map.put("salequotaListOpno1",ocContractGoodsDomain.getContractGoodsCode());
		map.put("salequotaListOpno2","1");
		map.put("salequotaListOpuser",ocContractGoodsDomain.getMemberBcode());
		map.put("tenantCode",ocContractGoodsDomain.getTenantCode());

		QueryResult<StSalequotaList> stSalequotaListQueryResult = stSalequotaListService.querySalequotaListPage(map);

		// An existing "1" record for the same bill and goods code means the deduction was already
		// recorded, so the method stops.
		if(null!=stSalequotaListQueryResult && ListUtil.isNotEmpty(stSalequotaListQueryResult.getList())){
			return;
		}



		StSalequotaListDomain stSalequotaListDomain = new StSalequotaListDomain();

		stSalequotaListDomain.setSalequotaListOpno(ocContractGoodsDomain.getContractBillcode());
		stSalequotaListDomain.setSalequotaListOpno1(ocContractGoodsDomain.getContractGoodsCode());
		stSalequotaListDomain.setSalequotaListOpno2("1");
		stSalequotaListDomain.setSalequotaListOpuser(ocContractGoodsDomain.getMemberBcode());
		stSalequotaListDomain.setSalequotaListOpuserinfo(ocContractGoodsDomain.getMemberBname());

		// The unit value is weight when numtype is "0" and otherwise the price. For example,
		// weight 2 and count 3 give a line amount of 6.
		BigDecimal num =  "0".equals(stSalequotaDomain.getSalequotaNumtype())?ocContractGoodsDomain.getGoodsCweight() :ocContractGoodsDomain.getPricesetNprice();

		// The line amount is the unit value times the item count. The unit value is weight when
		// numtype is "0" and otherwise the price.
		stSalequotaListDomain.setSalequotaListNum(num.multiply(ocContractGoodsDomain.getGoodsCamount()));
		stSalequotaListDomain.setSalequotaListMoney(ocContractGoodsDomain.getPricesetNprice());


		List<StSalequotaListDomain> listDomainList = new ArrayList<>();
		listDomainList.add(stSalequotaListDomain);

		// The stored quota is reloaded, so updateSalequota gets a full row. Its remaining and used
		// totals are then replaced by those passed in.
		StSalequota salequota = getSalequotaByCode(stSalequotaDomain.getTenantCode(),stSalequotaDomain.getSalequotaCode());

		StSalequotaDomain salequotaDomain = makeStSalequotaDomain(salequota, null);
		salequotaDomain.setStSalequotaListDomainList(listDomainList);
		salequotaDomain.setSalequotaNums(stSalequotaDomain.getSalequotaNums());
		salequotaDomain.setSalequotaNumu(stSalequotaDomain.getSalequotaNumu());

		// updateSalequota saves the new line through saveSalequotaList, which copies the quota's
		// fields onto it, and then refreshes or clears the cache by state.
		updateSalequota(salequotaDomain);

	}

	private void saveBackStSalequotaList(OcContractGoodsDomain ocContractGoodsDomain ) {

		// The lookup matches the bill code, goods code, member and tenant of the original
		// deduction record.
		Map<String,Object> map = new HashMap<>();
		map.put("salequotaListOpno",ocContractGoodsDomain.getContractBillcode());
		map.put("salequotaListOpno1",ocContractGoodsDomain.getContractGoodsCode());
		map.put("salequotaListOpno2","-1");
		map.put("salequotaListOpuser",ocContractGoodsDomain.getMemberBcode());
		map.put("tenantCode",ocContractGoodsDomain.getTenantCode());

		QueryResult<StSalequotaList> stSalequotaListQueryResult = stSalequotaListService.querySalequotaListPage(map);

		// The "-1" record marks a reversal that has already been applied. Finding one makes the
		// return idempotent. A reversal also needs a matching "1" record to undo.
		if(null!=stSalequotaListQueryResult && ListUtil.isNotEmpty(stSalequotaListQueryResult.getList())){
			return;
		}

		map.put("salequotaListOpno2","1");
		QueryResult<StSalequotaList> queryResult = stSalequotaListService.querySalequotaListPage(map);
		if(null==queryResult || ListUtil.isEmpty(queryResult.getList())){
			return;
		}


		// Only the first matching "1" record is used. Its quota code picks the quota and its
		// amount is what gets restored. For example, remaining 40, used 60 and a recorded 10
		// become 50 and 50.
		StSalequotaList  stSalequotaList =queryResult.getList().get(0);
		StSalequota salequota = getSalequotaByCode(ocContractGoodsDomain.getTenantCode(),stSalequotaList.getSalequotaCode());
		if(null==salequota){
			return;
		}
		// Adds the recorded amount back to the remaining total and takes it off the used total.
		// This is the reverse of the original deduction.
		salequota.setSalequotaNums(salequota.getSalequotaNums().add(stSalequotaList.getSalequotaListNum()));
		salequota.setSalequotaNumu(salequota.getSalequotaNumu().subtract(stSalequotaList.getSalequotaListNum()));

		StSalequotaListDomain stSalequotaListDomain = new StSalequotaListDomain();
		try {
			// Quota fields are copied onto the reversal line first, so it carries the quota code
			// and tenant before the operation fields are set.
			BeanUtils.copyAllPropertys(stSalequotaListDomain, salequota);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveStSalequotaList", e);
		}

		stSalequotaListDomain.setSalequotaListOpno(ocContractGoodsDomain.getContractBillcode());
		stSalequotaListDomain.setSalequotaListOpno1(ocContractGoodsDomain.getContractGoodsCode());
		stSalequotaListDomain.setSalequotaListOpno2("-1");
		stSalequotaListDomain.setSalequotaListOpuser(ocContractGoodsDomain.getMemberBcode());
		stSalequotaListDomain.setSalequotaListOpuserinfo(ocContractGoodsDomain.getMemberBname());

		BigDecimal num =  "0".equals(salequota.getSalequotaNumtype())?ocContractGoodsDomain.getGoodsCweight() :ocContractGoodsDomain.getPricesetNprice();

		// The "-1" record's amount is recomputed from the contract goods, while the totals above
		// were changed by the stored amount of the "1" record.
		stSalequotaListDomain.setSalequotaListNum(num.multiply(ocContractGoodsDomain.getGoodsCamount()));
		stSalequotaListDomain.setSalequotaListMoney(ocContractGoodsDomain.getPricesetNprice());


		List<StSalequotaListDomain> listDomainList = new ArrayList<>();
		listDomainList.add(stSalequotaListDomain);
		StSalequotaDomain stSalequotaDomain = makeStSalequotaDomain(salequota, null);
		stSalequotaDomain.setStSalequotaListDomainList(listDomainList);
		stSalequotaDomain.setSalequotaNums(salequota.getSalequotaNums());
		stSalequotaDomain.setSalequotaNumu(salequota.getSalequotaNumu());

		// The reversal line is saved and the new totals are written through updateSalequota, which
		// also updates the cache.
		updateSalequota(stSalequotaDomain);

	}

	private UserSession getUserSession(String userinfoCode, String tenantCode) {
		// Makes two internal calls, one for the user and one for the groups. A blank user code or
		// a user that can't be parsed gives null.
		if (StringUtils.isBlank(userinfoCode)) {
			return null;
		}

		String result = this.internalInvoke("um.user.getUserinfoByCode", getQueryMapParam("userinfoCode,tenantCode", new Object[] { userinfoCode, tenantCode }));
		UmUserinfoReDomainBean ocUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfoReDomainBean.class);
		if (null == ocUserinfo) {
			logger.error(SYS_CODE + ".getUserSession", userinfoCode + "," + tenantCode);
			return null;
		}

		UserSession reuserSession = new UserSession();
		try {
			BeanUtils.copyAllPropertys(reuserSession, ocUserinfo);
			reuserSession.setUserPcode(ocUserinfo.getUserinfoCode());
			reuserSession.setMerberCompname(ocUserinfo.getUserinfoCompname());

		} catch (Exception e) {

		}
		// The company name is set again after the try, so it is filled in even when the bean copy
		// throws.
		reuserSession.setMerberCompname(ocUserinfo.getUserinfoCompname());


		String groupResult = this.internalInvoke("um.group.queryGroupListPage", getQueryMapParam("userinfoCode,tenantCode", new Object[] { userinfoCode, tenantCode }));
		SupQueryResult<UmGroupListReDomain> qmem = JsonUtil.buildNormalBinder().getJsonToObject(groupResult, SupQueryResult.class);
		// A user with no groups still gets a session, just without group fields.
		if (null == qmem || ListUtil.isEmpty(qmem.getList())) {
			return reuserSession;
		}
		// The list is re-serialised so its elements become typed group objects. Only the first
		// group is copied to the session.
		List<UmGroupListReDomain> pList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson( qmem.getList()), UmGroupListReDomain.class);
		if (ListUtil.isEmpty(pList)) {
			return reuserSession;
		}
		reuserSession.setGroupCode(pList.get(0).getGroupCode());
		reuserSession.setGroupName(pList.get(0).getGroupName());


		return reuserSession;

	}

	/**
	 * 判断规则
	 */
	private StSalequotaDomain checkSalequota(Map<String, List<String>> map, Map<String, List<String>> memberMap,
			Map<String, Object> contractGoodsMap, Map<String, Object> salequotaMap, Map<String, Object> objMap) {
		// Works out a goods key and a member key with checkConf and looks up goods-key-member-key.
		// For example, "skuNo-S1" and "userinfoCode-U1" give "skuNo-S1-userinfoCode-U1", the same
		// spro-value-upro-value form that makeMem indexes. Any null map argument except memberMap
		// gives null.
		if (null == map || null == salequotaMap || null == contractGoodsMap || null == objMap) {
			return null;
		}

		String key = checkConf(map, contractGoodsMap);
		logger.error("商品限额key", key);
		if (StringUtils.isBlank(key)) {
			return null;
		}
		String memberkey = checkConf(memberMap, objMap);
		if (StringUtils.isBlank(memberkey)) {
			memberkey = "all-all";
		}
		logger.error("商品限额memberkey", memberkey);
		// The lookup key is goods key plus member key. When no member condition matches, "all-all"
		// is used.
		return (StSalequotaDomain) salequotaMap.get(key + "-" + memberkey);

	}

	private void makeMem(List<StSalequotaDomain> salequotaList, Map<String, Object> salequotaMap,
			Map<String, List<String>> map, Map<String, List<String>> memberMap) {
		// Groups spro values by spro name into map and upro values by upro name into memberMap;
		// duplicate values are added again. Each quota is then indexed by its four-part key.
		if (ListUtil.isEmpty(salequotaList)) {
			return;
		}
		Object object = null;
		String key = null;
		for (StSalequotaDomain ocSalequotaDomain : salequotaList) {
			List<String> list = map.get(ocSalequotaDomain.getSalequotaSpro());
			if (null == list) {
				list = new ArrayList<>();
				map.put(ocSalequotaDomain.getSalequotaSpro(), list);
			}
			list.add(ocSalequotaDomain.getSalequotaSprovalue());

			List<String> memberList = memberMap.get(ocSalequotaDomain.getSalequotaUpro());
			if (null == memberList) {
				memberList = new ArrayList<>();
				memberMap.put(ocSalequotaDomain.getSalequotaUpro(), memberList);
			}
			memberList.add(ocSalequotaDomain.getSalequotaUprovalue());

			key = ocSalequotaDomain.getSalequotaSpro() + "-" + ocSalequotaDomain.getSalequotaSprovalue() + "-"
					+ ocSalequotaDomain.getSalequotaUpro() + "-" + ocSalequotaDomain.getSalequotaUprovalue();
			// The first quota with a given spro-value-upro-value key is kept, and later duplicates
			// are ignored.
			object = salequotaMap.get(key);
			if (null == object) {
				salequotaMap.put(key, ocSalequotaDomain);
			}

		}

	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> makeObject(UserSession userSession) {
		if (null == userSession) {
			return null;
		}
		// A JSON round trip turns the session into a plain property map.
		Map<String, Object> obj = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession), String.class, Object.class);
		return obj;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> makeContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
		if (null == ocContractGoodsDomain) {
			return null;
		}
		// The contract goods item goes through the same JSON round trip as makeObject, so its
		// properties can be read by name.
		Map<String, Object> obj = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain), String.class, Object.class);
		return obj;
	}

	/**
	 * 条件判断
	 */
	private String checkConf(Map<String, List<String>> map, Object obj) {
		// An empty condition map gives null. With a plain value the first property that matches
		// ends the scan. For example, a value ",A" has its comma at index 0, so it isn't split and
		// is matched whole.
		if (null == map || map.isEmpty()) {
			return null;
		}

		String flag = null;
		String cond = null;
		Object objValue = null;
		List<String> valueList = null;
		for (String keys : map.keySet()) {
			objValue = BeanUtils.newForceGetProperty(obj, keys);
			valueList = map.get(keys);
			// A comma-separated value is matched part by part. The first part that matches sets
			// the flag, but the scan then goes on to the next property, so later properties can
			// overwrite it.
			if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
				String[] otrs = objValue.toString().split("\\,");
				flag = null;
				for (String o : otrs) {
					cond = cond(valueList, o);
					if (null != cond) {
						flag = keys + "-" + cond;
						break;
					}
				}
			} else {
				cond = cond(valueList, objValue);
				if (null != cond) {
					flag = keys + "-" + cond;
					break;
				}
			}
		}

		return flag;
	}

	/**
	 * condition选择条件
	 */
	private String cond(List<String> valueList, Object objValue) {
		// Returns the first configured value that contains the object's text, or null for an empty
		// list. For example, values S100 and S10 with object S10 return S100, because S100 comes
		// first and contains S10.
		if (ListUtil.isEmpty(valueList)) {
			return null;
		}
		String flag = null;
		if (null == objValue) {
			objValue = "";
		}
		for (String value : valueList) {
			// Matches by substring, so any configured value that contains the object's text
			// matches. A null object becomes "", and "" matches the first value.
			if (value.contains(objValue.toString())) {
				flag = value;
				break;
			}
		}
		return flag;
	}

	/**
	 * 删除
	 */
	private void saveDel() {
		// Moves each quota in the deleted state to the "no" state, with deleted as the expected
		// old state. Each failure is logged and the loop goes on, so one bad row doesn't stop the
		// rest.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", SaleforecastConstants.dataState_del);
		List<StSalequota> stSalequotas = querySalequotaModelPage(parammap);
		if (null == stSalequotas || stSalequotas.isEmpty()) {
			return;
		}
		for (StSalequota stSalequota : stSalequotas) {
			try {
				updateSalequotaState(stSalequota.getSalequotaId(), SaleforecastConstants.dataState_no,
						SaleforecastConstants.dataState_del, null);
			} catch (Exception e) {
				logger.error("st.StSalequotaServiceImpl.saveEnd.e", stSalequota.getSalequotaCode(), e);
			}
		}
	}

	/**
	 * 结束
	 */
	private void saveEnd() {
		// Ends started quotas whose end time has passed, moving them to the "no" state, which also
		// removes their cache entries.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", SaleforecastConstants.dataState_start);
		List<StSalequota> stSalequotas = querySalequotaModelPage(parammap);
		if (null == stSalequotas || stSalequotas.isEmpty()) {
			return;
		}
		for (StSalequota stSalequota : stSalequotas) {
			// The end time is inclusive: a quota whose end equals the current time is ended.
			if (null != stSalequota.getSalequotaEnd() && stSalequota.getSalequotaEnd().getTime() <= getSysDate().getTime()) {
				try {
					updateSalequotaState(stSalequota.getSalequotaId(), SaleforecastConstants.dataState_no,
							SaleforecastConstants.dataState_start, null);
				} catch (Exception e) {
					logger.error("st.StSalequotaServiceImpl.saveEnd.e", stSalequota.getSalequotaCode(), e);
				}
			}
		}
	}

	/**
	 * 开始
	 */
	private void saveStart() {
		// Activates pending quotas within their validity window. updateSalequotaState then writes
		// their cache entries, because the target is the start state.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", SaleforecastConstants.dataState_add);
		List<StSalequota> stSalequotas = querySalequotaModelPage(parammap);
		if (null == stSalequotas || stSalequotas.isEmpty()) {
			return;
		}
		for (StSalequota stSalequota : stSalequotas) {
			if (checkStart(stSalequota)) {
				try {
					updateSalequotaState(stSalequota.getSalequotaId(), SaleforecastConstants.dataState_start,
							SaleforecastConstants.dataState_add, null);
				} catch (Exception e) {
					logger.error("st.StSalequotaServiceImpl.saveStart.e", stSalequota.getSalequotaCode(), e);
				}
			}
		}
	}

	/**
	 * 判断是否在有效期内
	 */
	private boolean checkStart(StSalequota stSalequota) {
		// For example, start 10:00, end 12:00 and a current time of 10:00 is not yet valid, while
		// 10:01 is. The clock may be read twice here.
		boolean startDate = false;
		boolean endDate = false;
		if (null == stSalequota.getSalequotaStart()) {
			startDate = true;
		}
		// A null start or end counts as open. Otherwise the current time must be strictly between
		// the start and the end.
		if (null != stSalequota.getSalequotaStart() && stSalequota.getSalequotaStart().getTime() < getSysDate().getTime()) {
			startDate = true;
		}
		if (null == stSalequota.getSalequotaEnd()) {
			endDate = true;
		}
		if (null != stSalequota.getSalequotaEnd() && stSalequota.getSalequotaEnd().getTime() > getSysDate().getTime()) {
			endDate = true;
		}
		if (startDate && endDate) {
			return true;
		}
		return false;
	}

	/**
	 * 标识开启校验
	 */
	public static String getCheck(String tenantCode, String flagSettingType, String flagSettingCode) {
		// Returns the stored flag value, or null when any argument is blank.
		if (StringUtils.isBlank(tenantCode)
				|| StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The field is tenant-type-code within the flag-setting hash.
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}



	@Override
	public void updateSalequotaBatch(List<StSalequotaDomain> stSalequotaDomainList) throws ApiException {
		if(ListUtil.isEmpty(stSalequotaDomainList)){
			logger.error("st.StSalequotaServiceImpl.updateSalequotaBatch","stSalequotaDomainList is null");
			return ;
		}
		// Uses the first domain's upro, uprovalue and tenant to find all existing quotas, deletes
		// them, then saves the whole batch. The batch therefore replaces every quota for that user
		// value.
		StSalequotaDomain stSalequotaDomain = stSalequotaDomainList.get(0);
		if(StringUtils.isBlank(stSalequotaDomain.getSalequotaUpro()) ||  StringUtils.isBlank(stSalequotaDomain.getSalequotaUprovalue()) || StringUtils.isBlank(stSalequotaDomain.getTenantCode())){
			logger.error("st.StSalequotaServiceImpl.updateSalequotaBatch","stSalequotaDomain is null");
			return ;
		}

		// The anonymous HashMap subclass captures stSalequotaDomain, which has to stay effectively
		// final for this to compile.
		Map<String,Object> paramMap = new HashMap<String,Object>(){
			{
				put("salequotaUpro",stSalequotaDomain.getSalequotaUpro());
				put("salequotaUprovalue",stSalequotaDomain.getSalequotaUprovalue());
				put("tenantCode",stSalequotaDomain.getTenantCode());
			}
		};
		List<StSalequota> list = querySalequotaModelPage(paramMap);
		if(ListUtil.isNotEmpty(list)){
			// Each old row's cache entries are cleared before its row is deleted. A delete that
			// doesn't remove exactly one row throws and stops the rest of the batch.
			for(StSalequota st :list){
				deleteStSalequotaCache(null, st);
				deleteSalequotaModel(st.getSalequotaId());
			}
		}
		saveSalequotaBatch(stSalequotaDomainList);
		// saveSalequotaBatch writes no cache, so the rows are read back with the same filter and
		// only those in the start state, with a non-null state, are cached.
		List<StSalequota> newList = querySalequotaModelPage(paramMap);
		if(ListUtil.isNotEmpty(newList)){
			for(StSalequota st :newList){
				if (null != st.getDataState() && SaleforecastConstants.dataState_start.intValue() == st.getDataState().intValue()) {
					updateStSalequotaCache(null, st);
				}
			}
		}


	}

}

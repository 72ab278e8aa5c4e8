/*
 * Manages inner virtual accounts, the per-fund-type subsets that hold their balances, and the
 * detail (dt) rows that record postings, all through four injected mappers. Opening goes through
 * saveOpenFaccount, which saves each account first so that a number is generated, then saves its
 * subsets numbered from that account number plus the fund type. Posting goes through
 * saveFaccountBalance or saveFaccountBalanceOne: each request is checked, its account row is
 * locked, its one matching subset is read, BalanceBean computes new figures on a copy, the subset
 * row is updated when the bean's flag allows it, and a dt domain with before and after values is
 * returned. saveFaccountDt and saveFaccountDtOne accept that same dt domain type and store it as
 * inner dt rows. Read helpers mostly log failures and return null or 0, while write helpers wrap
 * failures in ApiException. The mappers are the only shared state, and each must be set before the
 * methods that use it run.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.constant.VdFaccountDirectionEnum;
import com.talvibex.laser.service.virtualdepositor.constant.VdFaccountFundEnum;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountInnerDtMapper;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountInnerMapper;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountInnerSubsetMapper;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountOuterDtMapper;
import com.talvibex.laser.service.virtualdepositor.domain.BalanceBean;
import com.talvibex.laser.service.virtualdepositor.domain.OrderBean;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerSubsetReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInner;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInnerDt;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInnerSubset;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDt;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountInnerService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * logger, createUUIDString and getQueryMapParam are used here without being declared in this
 * class, so they come from its supertypes.
 */
public class VdFaccountInnerServiceImpl extends VdFaccountAbstractServiceImpl implements VdFaccountInnerService {

	/**
	 * Prefix of most log tags and ApiException codes raised here, joined to the method name and a
	 * suffix such as .ex (the mapper threw), .num (wrong row count) or .null (no row or no input).
	 */
	public static final String SYS_CODE = "vd.VdFaccountInnerServiceImpl";
	/**
	 * Mapper for inner account rows; besides plain reads and writes it supplies the database time,
	 * the highest existing number for a prefix, and the row lock used by balance posting.
	 */
	private VdFaccountInnerMapper vdFaccountInnerMapper;
	/**
	 * Mapper for subset rows, which carry the amount, portion, price and currency direction that
	 * balance posting reads and rewrites.
	 */
	private VdFaccountInnerSubsetMapper vdFaccountInnerSubsetMapper;
	/**
	 * Mapper for inner dt rows, which are written one at a time or in a batch and read by the page
	 * and union queries.
	 */
	private VdFaccountInnerDtMapper vdFaccountInnerDtMapper;
	/**
	 * Mapper for outer dt rows; in this class only faccountUnionQuery reads it.
	 */
	private VdFaccountOuterDtMapper vdFaccountOuterDtMapper;

	/**
	 * Setter injection: none of these setters checks for null, so a mapper left unset shows up
	 * only when a method that needs it runs.
	 */
	public void setVdFaccountInnerMapper(VdFaccountInnerMapper vdFaccountInnerMapper) {
		this.vdFaccountInnerMapper = vdFaccountInnerMapper;
	}

	public void setVdFaccountInnerSubsetMapper(VdFaccountInnerSubsetMapper vdFaccountInnerSubsetMapper) {
		this.vdFaccountInnerSubsetMapper = vdFaccountInnerSubsetMapper;
	}

	public void setVdFaccountInnerDtMapper(VdFaccountInnerDtMapper vdFaccountInnerDtMapper) {
		this.vdFaccountInnerDtMapper = vdFaccountInnerDtMapper;
	}

	public void setVdFaccountOuterDtMapper(VdFaccountOuterDtMapper vdFaccountOuterDtMapper) {
		this.vdFaccountOuterDtMapper = vdFaccountOuterDtMapper;
	}
	/**
	 * On a database error this logs and returns null, so timestamps built from it may be null.
	 */
	private Date getSysDate() {
		try {
			// Timestamps come from the database clock, and each call is a separate query, so two
			// calls in one method can return slightly different times.
			return this.vdFaccountInnerMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null domain is rejected; any non-null domain gets an empty message and passes, so
	 * callers throw only in the null case.
	 */
	private String checkFaccountInner(VdFaccountInnerDomain vdFaccountInnerDomain) {
		if (null == vdFaccountInnerDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Called only by saveFaccountInner, before the insert, because it both fills defaults and
	 * generates faccountInnerNo; an insert that skips it stores whatever number the model already
	 * carries.
	 */
	private void setFaccountInnerDefault(VdFaccountInner vdFaccountInner) {
		if (null == vdFaccountInner) {
			return;
		}
		if (null == vdFaccountInner.getDataState()) {
			// 0 is the default dataState; a state already set on the model is kept.
			vdFaccountInner.setDataState(0);
		}
		if (null == vdFaccountInner.getGmtCreate()) {
			// A gmtCreate already present is kept, unlike gmtModified, which is overwritten on
			// every save.
			vdFaccountInner.setGmtCreate(getSysDate());
		}
		vdFaccountInner.setGmtModified(getSysDate());
		// The max-number parse skips exactly one trailing character, so the suffix built here must
		// stay one character long or sequence numbers will be misread.
		String r = RandomUtils.generateRandom(1, 0);
		// The prefix is plain string concatenation of title code, currency and type. A null part
		// becomes the text "null" inside the number.
		String codepix = vdFaccountInner.getFaccountTitileCode() + vdFaccountInner.getCurrencyCode() + vdFaccountInner.getFaccountType();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountInnerNo", codepix);
		map.put("tenantCode", vdFaccountInner.getTenantCode());
		// The next number is max + 1 per prefix and tenant, so two concurrent inserts with the
		// same prefix can read the same max. Only the random suffix then tells them apart.
		String maxCode = getMaxNo(map);
		// 001 is used when getMaxNo finds nothing or fails, since it then returns null or an empty
		// string, both blank. For example, with prefix ABCCNY1 and suffix 4, the first account
		// becomes ABCCNY10014.
		String no = "001";
		if (StringUtils.isNotBlank(maxCode)) {
			// The stored number is laid out as prefix, three-digit sequence, then one trailing
			// random character, so the sequence is the three characters just before the last one.
			// For example, a max of "ABCCNY1" + "007" + "5" gives "007", and the next number then
			// uses "008". This needs a max number at least four characters long whose sequence
			// slice is all digits; otherwise substring or Long.valueOf throws.
			maxCode = maxCode.substring(maxCode.length() - 4, maxCode.length() - 1);
			long nol = Long.valueOf(maxCode) + 1;
			// Past 999 the format widens to four digits (for example "1000"). Later parses still
			// read only three characters before the last one, so they would read "000".
			no = String.format("%03d", nol);
		}
		// With prefix ABCCNY1, sequence 008 and suffix 3 the stored number is ABCCNY10083, the
		// layout that the max-number parse above expects on the next call.
		vdFaccountInner.setFaccountInnerNo(codepix + no + r);
	}

	/**
	 * Returns what the mapper returns, or an empty string after logging a failure;
	 * setFaccountInnerDefault treats both null and empty as no existing number.
	 */
	private String getMaxNo(Map<String, Object> map) {
		String code = "";
		try {
			code = this.vdFaccountInnerMapper.getMaxNo(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxNo", e);
		}
		return code;
	}

	/**
	 * Refreshes only gmtModified from the database clock; gmtCreate and dataState stay as loaded.
	 */
	private void setFaccountInnerUpdataDefault(VdFaccountInner vdFaccountInner) {
		if (null == vdFaccountInner) {
			return;
		}
		vdFaccountInner.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped without error; a mapper failure becomes an ApiException with suffix
	 * .ex, which aborts saveFaccountInner before the number is written back to the domain.
	 */
	private void saveFaccountInnerModel(VdFaccountInner vdFaccountInner) throws ApiException {
		if (null == vdFaccountInner) {
			return;
		}
		try {
			this.vdFaccountInnerMapper.insert(vdFaccountInner);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaccountInnerModel.ex", e);
		}
	}

	/**
	 * A null id and a mapper failure both give null, so callers cannot tell a missing row from a
	 * failed query; updateFaccountInner reports either as .null.
	 */
	private VdFaccountInner getFaccountInnerModelById(Integer faccountInnerId) {
		if (null == faccountInnerId) {
			return null;
		}
		try {
			return this.vdFaccountInnerMapper.selectByPrimaryKey(faccountInnerId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountInnerModelById", e);
			return null;
		}
	}

	/**
	 * Any non-empty map is passed on, even one whose values are null; only a null or empty map
	 * short-circuits to null.
	 */
	public VdFaccountInner getFaccountInnerModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.vdFaccountInnerMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountInnerModelByCode", e);
			return null;
		}
	}

	/**
	 * A null or empty map is a silent no-op, while a mapper failure or a row count other than one
	 * throws.
	 */
	public void delFaccountInnerModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountInnerMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delFaccountInnerModelByCode.ex", e);
		}
		// Exactly one row must be deleted. Zero or several both raise the .num error.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delFaccountInnerModelByCode.num");
		}
	}

	/**
	 * A null id returns without deleting anything and without raising an error.
	 */
	private void deleteFaccountInnerModel(Integer faccountInnerId) throws ApiException {
		if (null == faccountInnerId) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountInnerMapper.deleteByPrimaryKey(faccountInnerId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFaccountInnerModel.ex", e);
		}
		// Exactly one row must be deleted, otherwise this throws.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFaccountInnerModel.num");
		}
	}

	/**
	 * gmtModified is stamped before the update. The affected-row count is not checked, so an id
	 * that matches no row passes without error.
	 */
	private void updateFaccountInnerModel(VdFaccountInner vdFaccountInner) throws ApiException {
		if (null == vdFaccountInner) {
			return;
		}
		setFaccountInnerUpdataDefault(vdFaccountInner);
		try {
			this.vdFaccountInnerMapper.updateByPrimaryKeySelective(vdFaccountInner);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountInnerModel.ex", e);
		}
	}

	/**
	 * A blank number gives null without a query. A mapper failure throws rather than returning
	 * null, so it aborts saveBalance; a null result means the mapper found no row for this number
	 * and tenant.
	 */
	private VdFaccountInner getFaccountInnerLockByCodeModel(String faccountInnerNo, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(faccountInnerNo)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountInnerNo", faccountInnerNo);
		map.put("tenantCode", tenantCode);
		try {
			return this.vdFaccountInnerMapper.getLockByPrimaryCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".getFaccountInnerLockByCodeModel.ex", e);
		}
	}

	/**
	 * A null or empty map returns without touching the database.
	 */
	public void updateFaccountInnerByCodeModel(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountInnerMapper.updateByPrimaryCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterByCodeModel.ex", e);
		}
		// Zero rows updated is an error, so a code that matches nothing is reported, not ignored.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterByCodeModel.null");
		}
	}

	/**
	 * A null id or a null new state makes this a no-op; faccountInnerId, dataState and
	 * oldDataState are the key names the mapper receives.
	 */
	private void updateStateFaccountInnerModel(Integer faccountInnerId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == faccountInnerId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountInnerId", faccountInnerId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			// oldDataState is passed through to the mapper together with the new state. Zero rows
			// updated raises .null.
			i = this.vdFaccountInnerMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerModel.null");
		}
	}

	/**
	 * With a null target a new model is created; with a loaded row, as in updateFaccountInner, the
	 * domain values land on that row. Every copy in this class passes the object being filled
	 * first and the source second.
	 */
	private VdFaccountInner makeFaccountInner(VdFaccountInnerDomain vdFaccountInnerDomain, VdFaccountInner vdFaccountInner) {
		if (null == vdFaccountInnerDomain) {
			return null;
		}
		if (null == vdFaccountInner) {
			vdFaccountInner = new VdFaccountInner();
		}
		// A copy failure is only logged, and the partly filled model is still returned.
		try {
			BeanUtils.copyAllPropertys(vdFaccountInner, vdFaccountInnerDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountInner", e);
		}
		return vdFaccountInner;
	}

	/**
	 * Builds the returned view of an account from the stored row; a copy failure is logged under
	 * the tag makeFaccountInnerDomain and the partly filled object is still returned.
	 */
	private VdFaccountInnerReDomain makeFaccountInnerReDomain(VdFaccountInner vdFaccountInner, VdFaccountInnerReDomain vdFaccountInnerReDomain) {
		if (null == vdFaccountInner) {
			return null;
		}
		if (null == vdFaccountInnerReDomain) {
			vdFaccountInnerReDomain = new VdFaccountInnerReDomain();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountInnerReDomain, vdFaccountInner);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountInnerDomain", e);
		}
		return vdFaccountInnerReDomain;
	}
	/**
	 * Same pattern for one subset: null in gives null out, and a copy failure is only logged.
	 */
	private VdFaccountInnerSubsetReDomain makeFaccountInnerSubsetReDomain(VdFaccountInnerSubset vdFaccountInnerSubset, VdFaccountInnerSubsetReDomain vdFaccountInnerSubsetReDomain) {
		if (null == vdFaccountInnerSubset) {
			return null;
		}
		if (null == vdFaccountInnerSubsetReDomain) {
			vdFaccountInnerSubsetReDomain = new VdFaccountInnerSubsetReDomain();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountInnerSubsetReDomain, vdFaccountInnerSubset);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountInnerSubsetReDomain", e);
		}
		return vdFaccountInnerSubsetReDomain;
	}
	/**
	 * 分页查询
	 * 
	 * @param parammap
	 * @return
	 */
	private List<VdFaccountInner> queryFaccountInnerModelPage(Map<String, Object> parammap) {
		// The map goes to the mapper unchanged, so any paging or filter keys are whatever the
		// caller put in. A failure is logged and gives null, which the page methods then store as
		// the result list.
		try {
			return this.vdFaccountInnerMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountInnerModel", e);
			return null;
		}
	}

	/**
	 * A failure is logged and counted as 0, so a page can report zero records while its list is
	 * non-empty or null.
	 */
	private int countFaccountInner(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.vdFaccountInnerMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountInner", e);
		}
		return i;
	}

	/**
	 * As with the account check, only null fails; everything else passes with an empty message.
	 */
	private String checkFaccountInnerSubset(VdFaccountInnerSubsetDomain vdFaccountInnerSubsetDomain) {
		if (null == vdFaccountInnerSubsetDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Must run after faccountInnerNo and fundType are on the model, because the subset number is
	 * built from them; saveSubsetList sets the account number before saveFaccountInnerSubset
	 * reaches here.
	 */
	private void setFaccountInnerSubsetDefault(VdFaccountInnerSubset vdFaccountInnerSubset) {
		if (null == vdFaccountInnerSubset) {
			return;
		}
		if (null == vdFaccountInnerSubset.getDataState()) {
			// dataState defaults to 0 only when absent.
			vdFaccountInnerSubset.setDataState(0);
		}
		if (null == vdFaccountInnerSubset.getGmtCreate()) {
			vdFaccountInnerSubset.setGmtCreate(getSysDate());
		}
		vdFaccountInnerSubset.setGmtModified(getSysDate());
		// The subset number is the inner account number followed by the fund type. For example,
		// "X" + "01" gives "X01". Balance updates look subsets up by this number and tenant.
		vdFaccountInnerSubset.setFaccountInnerSubsetNo(vdFaccountInnerSubset.getFaccountInnerNo() + vdFaccountInnerSubset.getFundType());
		
		// A balance supplied by the caller is kept; only a missing amount becomes 0.
		if(vdFaccountInnerSubset.getFaccountAmount()==null) {
			vdFaccountInnerSubset.setFaccountAmount(BigDecimal.ZERO);
		}
		
		if(vdFaccountInnerSubset.getFaccountPortion()==null) {
			vdFaccountInnerSubset.setFaccountPortion(BigDecimal.ZERO);
		}
		
		if(vdFaccountInnerSubset.getFaccountPrice()==null) {
			// A new subset starts with amount and portion 0 but price 1.
			vdFaccountInnerSubset.setFaccountPrice(BigDecimal.ONE);
		}
	}

	/**
	 * A failure is logged and reported as 0.
	 */
	private int getMaxSubsetCode() {
		int code = 0;
		try {
			return this.vdFaccountInnerSubsetMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxSubsetCode", e);
			return code;
		}
	}

	/**
	 * Refreshes only gmtModified from the database clock.
	 */
	private void setFaccountInnerSubsetUpdataDefault(VdFaccountInnerSubset vdFaccountInnerSubset) {
		if (null == vdFaccountInnerSubset) {
			return;
		}
		vdFaccountInnerSubset.setGmtModified(getSysDate());
	}

	/**
	 * A null subset is skipped; a mapper failure throws with suffix .ex, which stops
	 * saveSubsetList and saveFaccountInnerInit partway through their loops.
	 */
	private void saveFaccountInnerSubsetModel(VdFaccountInnerSubset vdFaccountInnerSubset) throws ApiException {
		if (null == vdFaccountInnerSubset) {
			return;
		}
		try {
			this.vdFaccountInnerSubsetMapper.insert(vdFaccountInnerSubset);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaccountInnerSubsetModel.ex", e);
		}
	}

	/**
	 * A null id and a failed read both give null; updateFaccountInnerSubset reports either as
	 * .null.
	 */
	private VdFaccountInnerSubset getFaccountInnerSubsetModelById(Integer faccountInnerSubsetId) {
		if (null == faccountInnerSubsetId) {
			return null;
		}
		try {
			return this.vdFaccountInnerSubsetMapper.selectByPrimaryKey(faccountInnerSubsetId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountInnerSubsetModelById", e);
			return null;
		}
	}

	/**
	 * Only a null or empty map short-circuits; failures are logged and return null.
	 */
	public VdFaccountInnerSubset getFaccountInnerSubsetModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.vdFaccountInnerSubsetMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountInnerSubsetModelByCode", e);
			return null;
		}
	}

	/**
	 * A null or empty map does nothing; otherwise exactly one subset row must be deleted or .num
	 * is raised.
	 */
	public void delFaccountInnerSubsetModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountInnerSubsetMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delFaccountInnerSubsetModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delFaccountInnerSubsetModelByCode.num");
		}
	}

	/**
	 * A null id is a no-op; exactly one row must be deleted, otherwise .num is raised.
	 */
	private void deleteFaccountInnerSubsetModel(Integer faccountInnerSubsetId) throws ApiException {
		if (null == faccountInnerSubsetId) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountInnerSubsetMapper.deleteByPrimaryKey(faccountInnerSubsetId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFaccountInnerSubsetModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFaccountInnerSubsetModel.num");
		}
	}

	/**
	 * Stamps gmtModified, then updates by primary key; the affected-row count is not checked.
	 */
	private void updateFaccountInnerSubsetModel(VdFaccountInnerSubset vdFaccountInnerSubset) throws ApiException {
		if (null == vdFaccountInnerSubset) {
			return;
		}
		setFaccountInnerSubsetUpdataDefault(vdFaccountInnerSubset);
		try {
			this.vdFaccountInnerSubsetMapper.updateByPrimaryKeySelective(vdFaccountInnerSubset);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountInnerSubsetModel.ex", e);
		}
	}

	/**
	 * An empty parameter map is rejected rather than ignored, unlike most helpers here.
	 */
	private void updateBalanceFaccountInnerSubsetModel(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerSubsetModel.map");
		}
		int i = 0;
		try {
			// The map is keyed by faccountInnerSubsetNo and tenantCode and carries the new
			// currencyDirection, amount, portion and price, as built in saveBalance.
			i = this.vdFaccountInnerSubsetMapper.updateByPrimaryCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerSubsetModel.ex", e);
		}
		// A balance update that hits no subset row raises, so a missing subset is never silently
		// skipped.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerSubsetModel.null");
		}
	}

	/**
	 * Same contract as the account state update: a null id or null state is a no-op, and zero
	 * changed rows raises .null.
	 */
	private void updateStateFaccountInnerSubsetModel(Integer faccountInnerSubsetId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == faccountInnerSubsetId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountInnerSubsetId", faccountInnerSubsetId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.vdFaccountInnerSubsetMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerSubsetModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerSubsetModel.null");
		}
	}

	/**
	 * A null domain gives null, and a null target means a new model. A copy failure is logged and
	 * the partly filled model is returned and later saved.
	 */
	private VdFaccountInnerSubset makeFaccountInnerSubset(VdFaccountInnerSubsetDomain vdFaccountInnerSubsetDomain, VdFaccountInnerSubset vdFaccountInnerSubset) {
		if (null == vdFaccountInnerSubsetDomain) {
			return null;
		}
		if (null == vdFaccountInnerSubset) {
			vdFaccountInnerSubset = new VdFaccountInnerSubset();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountInnerSubset, vdFaccountInnerSubsetDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountInnerSubset", e);
		}
		return vdFaccountInnerSubset;
	}
	/**
	 * 分页查询
	 * 
	 * @param parammap
	 * @return
	 */
	private List<VdFaccountInnerSubset> queryFaccountInnerSubsetModelPage(Map<String, Object> parammap) {
		// Serves both paging and the plain filtered lookups in getSubset, getFaccountInnerByNo,
		// makeInfo, updateDirection and saveFaccountInnerInit; a failure is logged and returns
		// null.
		try {
			return this.vdFaccountInnerSubsetMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountInnerSubsetModel", e);
			return null;
		}
	}

	/**
	 * A failure is logged and counted as 0.
	 */
	private int countFaccountInnerSubset(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.vdFaccountInnerSubsetMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountInnerSubset", e);
		}
		return i;
	}

	/**
	 * Only null fails; every other dt domain passes unchecked.
	 */
	private String checkFaccountInnerDt(VdFaccountInnerDtDomain vdFaccountInnerDtDomain) {
		if (null == vdFaccountInnerDtDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Unlike the account defaults, no number is generated; only dataState, gmtCreate and
	 * gmtModified are filled.
	 */
	private void setFaccountInnerDtDefault(VdFaccountInnerDt vdFaccountInnerDt) {
		if (null == vdFaccountInnerDt) {
			return;
		}
		if (null == vdFaccountInnerDt.getDataState()) {
			vdFaccountInnerDt.setDataState(0);
		}
		if (null == vdFaccountInnerDt.getGmtCreate()) {
			vdFaccountInnerDt.setGmtCreate(getSysDate());
		}
		vdFaccountInnerDt.setGmtModified(getSysDate());
	}

	/**
	 * A failure is logged and reported as 0.
	 */
	private int getMaxInnerDtCode() {
		int code = 0;
		try {
			return this.vdFaccountInnerDtMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxInnerDtCode", e);
			return code;
		}
	}

	/**
	 * Refreshes gmtModified only; updateFaccountInnerDt calls it itself before updating.
	 */
	private void setFaccountInnerDtUpdataDefault(VdFaccountInnerDt vdFaccountInnerDt) {
		if (null == vdFaccountInnerDt) {
			return;
		}
		vdFaccountInnerDt.setGmtModified(getSysDate());
	}

	/**
	 * A null dt is skipped; a failure throws with suffix .ex.
	 */
	private void saveFaccountInnerDtModel(VdFaccountInnerDt vdFaccountInnerDt) throws ApiException {
		if (null == vdFaccountInnerDt) {
			return;
		}
		try {
			this.vdFaccountInnerDtMapper.insert(vdFaccountInnerDt);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaccountInnerDtModel.ex", e);
		}
	}

	/**
	 * All rows go to the mapper in one insertBatch call, so a single failure rejects the whole
	 * list as one ApiException; a null or empty list does nothing.
	 */
	private void saveFaccountInnerDtListModel(List<VdFaccountInnerDt> vdFaccountInnerDtList) throws ApiException {
		if (null == vdFaccountInnerDtList || vdFaccountInnerDtList.isEmpty()) {
			return;
		}
		try {
			this.vdFaccountInnerDtMapper.insertBatch(vdFaccountInnerDtList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaccountInnerDtListModel.ex", e);
		}
	}

	/**
	 * A null id and a failed read both give null.
	 */
	private VdFaccountInnerDt getFaccountInnerDtModelById(Integer faccountInnerDtId) {
		if (null == faccountInnerDtId) {
			return null;
		}
		try {
			return this.vdFaccountInnerDtMapper.selectByPrimaryKey(faccountInnerDtId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountInnerDtModelById", e);
			return null;
		}
	}

	/**
	 * Only a null or empty map short-circuits; failures are logged and return null.
	 */
	public VdFaccountInnerDt getFaccountInnerDtModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.vdFaccountInnerDtMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountInnerDtModelByCode", e);
			return null;
		}
	}

	/**
	 * A null or empty map does nothing; any result other than exactly one deleted row throws.
	 */
	public void delFaccountInnerDtModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountInnerDtMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delFaccountInnerDtModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delFaccountInnerDtModelByCode.num");
		}
	}

	/**
	 * A null id is a no-op; exactly one row must be deleted.
	 */
	private void deleteFaccountInnerDtModel(Integer faccountInnerDtId) throws ApiException {
		if (null == faccountInnerDtId) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountInnerDtMapper.deleteByPrimaryKey(faccountInnerDtId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFaccountInnerDtModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFaccountInnerDtModel.num");
		}
	}

	/**
	 * Failures throw with suffix .ex; the row count is not checked, so an id that matches nothing
	 * passes.
	 */
	private void updateFaccountInnerDtModel(VdFaccountInnerDt vdFaccountInnerDt) throws ApiException {
		if (null == vdFaccountInnerDt) {
			return;
		}
		try {
			this.vdFaccountInnerDtMapper.updateByPrimaryKeySelective(vdFaccountInnerDt);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountInnerDtModel.ex", e);
		}
	}

	/**
	 * A null id or null state is a no-op; zero changed rows raises .null.
	 */
	private void updateStateFaccountInnerDtModel(Integer faccountInnerDtId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == faccountInnerDtId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountInnerDtId", faccountInnerDtId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.vdFaccountInnerDtMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerDtModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountInnerDtModel.null");
		}
	}

	/**
	 * A null domain gives null; copy failures are logged and the partly filled model is returned.
	 */
	private VdFaccountInnerDt makeFaccountInnerDt(VdFaccountInnerDtDomain vdFaccountInnerDtDomain, VdFaccountInnerDt vdFaccountInnerDt) {
		if (null == vdFaccountInnerDtDomain) {
			return null;
		}
		if (null == vdFaccountInnerDt) {
			vdFaccountInnerDt = new VdFaccountInnerDt();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountInnerDt, vdFaccountInnerDtDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountInnerDt", e);
		}
		return vdFaccountInnerDt;
	}
	/**
	 * 分页查询
	 * 
	 * @param parammap
	 * @return
	 */
	private List<VdFaccountInnerDt> queryFaccountInnerDtModelPage(Map<String, Object> parammap) {
		// The map goes to the mapper unchanged; a failure is logged and gives null.
		try {
			return this.vdFaccountInnerDtMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountInnerDtModel", e);
			return null;
		}
	}

	/**
	 * A failure is logged and counted as 0.
	 */
	private int countFaccountInnerDt(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.vdFaccountInnerDtMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountInnerDt", e);
		}
		return i;
	}

	/**
	 * Keeps the input order. A null or empty list gives null, which saveFaccountDt turns into its
	 * .null error.
	 */
	private List<VdFaccountInnerDt> makeInnerDt(List<VdFaccountDtDomain> vdFaccountDtDomainList) {
		if (null == vdFaccountDtDomainList || vdFaccountDtDomainList.isEmpty()) {
			return null;
		}
		List<VdFaccountInnerDt> vdFaccountInnerDtList = new ArrayList<VdFaccountInnerDt>();
		for (VdFaccountDtDomain vdFaccountDtDomain : vdFaccountDtDomainList) {
			// A null element yields a null entry in the result list.
			vdFaccountInnerDtList.add(makeInnerDt(vdFaccountDtDomain));
		}
		return vdFaccountInnerDtList;
	}

	/**
	 * Copies the dt domain field by field, then maps the names that differ: faccountNo becomes
	 * faccountInnerNo, faccountName becomes faccountInnerName, and faccountDtOsqeno becomes
	 * faccountInnerDtOsqeno.
	 */
	private VdFaccountInnerDt makeInnerDt(VdFaccountDtDomain vdFaccountDtDomain) {
		if (null == vdFaccountDtDomain) {
			return null;
		}
		VdFaccountInnerDt vdFaccountInnerDt = new VdFaccountInnerDt();
		try {
			BeanUtils.copyAllPropertys(vdFaccountInnerDt, vdFaccountDtDomain);
			vdFaccountInnerDt.setFaccountInnerDtOsqeno(vdFaccountDtDomain.getFaccountDtOsqeno());
			// Each stored row gets a fresh UUID as its sequence. The incoming sequence is kept in
			// the Osqeno field.
			vdFaccountInnerDt.setFaccountInnerDtSqeno(createUUIDString());
			vdFaccountInnerDt.setFaccountInnerNo(vdFaccountDtDomain.getFaccountNo());
			vdFaccountInnerDt.setFaccountInnerName(vdFaccountDtDomain.getFaccountName());
			// gmtModified comes from the database clock and dataState is forced to 0, whatever the
			// source carried; gmtCreate is left as the copy set it.
			vdFaccountInnerDt.setGmtModified(getSysDate());
			vdFaccountInnerDt.setDataState(0);
		} catch (Exception e) {
			// Copy failures here throw, unlike the other make methods, which only log.
			throw new ApiException(SYS_CODE + ".makeInnerDt.e", e);
		}
		return vdFaccountInnerDt;
	}

	// 外部service接口
	@Override
	public void saveFaccountInner(VdFaccountInnerDomain vdFaccountInnerDomain) throws ApiException {
		// Order matters: the check rejects null, the model is built from the domain, defaults
		// generate the number, and only then is the row inserted.
		String msg = checkFaccountInner(vdFaccountInnerDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveFaccountInner.checkFaccountInner", msg);
		}
		VdFaccountInner vdFaccountInner = makeFaccountInner(vdFaccountInnerDomain, null);
		setFaccountInnerDefault(vdFaccountInner);
		saveFaccountInnerModel(vdFaccountInner);
		// The generated number is written back into the caller's domain as both faccountInnerNo
		// and faccountNo.
		vdFaccountInnerDomain.setFaccountInnerNo(vdFaccountInner.getFaccountInnerNo());
		vdFaccountInnerDomain.setFaccountNo(vdFaccountInner.getFaccountInnerNo());
		// Name fields are written back too, because saveSubsetList reads faccountNo and
		// faccountName from this domain when it builds each subset.
		vdFaccountInnerDomain.setFaccountName(vdFaccountInner.getFaccountInnerName());
		vdFaccountInnerDomain.setFaccountInnerName(vdFaccountInner.getFaccountInnerName());
	}
	@Override
	public void updateFaccountInnerState(Integer faccountInnerId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or null state makes this a no-op.
		updateStateFaccountInnerModel(faccountInnerId, dataState, oldDataState);
	}
	@Override
	public void updateFaccountInner(VdFaccountInnerDomain vdFaccountInnerDomain) throws ApiException {
		// The check rejects only null, so getFaccountInnerId is always called on a non-null
		// domain; a null id then ends as .null.
		String msg = checkFaccountInner(vdFaccountInnerDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateFaccountInner.checkFaccountInner", msg);
		}
		VdFaccountInner oldVdFaccountInner = getFaccountInnerModelById(vdFaccountInnerDomain.getFaccountInnerId());
		if (null == oldVdFaccountInner) {
			throw new ApiException(SYS_CODE + ".updateFaccountInner.null", "数据为空");
		}
		// Domain values are copied onto the loaded row, so fields absent in the domain may keep
		// their stored values depending on the copy rules.
		VdFaccountInner vdFaccountInner = makeFaccountInner(vdFaccountInnerDomain, oldVdFaccountInner);
		// Update failures throw, and gmtModified is refreshed inside updateFaccountInnerModel.
		updateFaccountInnerModel(vdFaccountInner);
	}
	@Override
	public VdFaccountInner getFaccountInner(Integer faccountInnerId) {
		// Null for a null id, a missing row or a logged failure.
		return getFaccountInnerModelById(faccountInnerId);
	}
	@Override
	public VdFaccountInnerReDomain getFaccountInnerByNo(String faccountInnerNo,String tenantCode) {
		// Both keys are always put, even with null values, so the map is never empty and the
		// lookup always reaches the mapper.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountInnerNo", faccountInnerNo);
		map.put("tenantCode", tenantCode);
		VdFaccountInner vdFaccountInner = getFaccountInnerModelByCode(map);
		if (null == vdFaccountInner) {
			return null;
		}
		// If no subset is found, subsetReList stays unset and the balance fields are only those
		// copied from the account row.
		VdFaccountInnerReDomain vdFaccountInnerReDomain = makeFaccountInnerReDomain(vdFaccountInner, null);
		// The same number-and-tenant map selects the account's subsets.
		List<VdFaccountInnerSubset> subsetList = queryFaccountInnerSubsetModelPage(map);
		if (null != subsetList && !subsetList.isEmpty()) {
			List<VdFaccountInnerSubsetReDomain> subsetReList = new ArrayList<VdFaccountInnerSubsetReDomain>();
			for (VdFaccountInnerSubset vdFaccountInnerSubset : subsetList) {
				subsetReList.add(makeFaccountInnerSubsetReDomain(vdFaccountInnerSubset, null));
			}
			vdFaccountInnerReDomain.setSubsetReList(subsetReList);
			// Runs only when subsets exist, after the list is built, and overwrites the
			// account-level balance fields with those of the matching subset.
			makeBanlce(vdFaccountInnerReDomain,subsetList);
		}
		return vdFaccountInnerReDomain;
	}

	/**
	 * Copies currency direction, currency code, amount, portion and price from each subset whose
	 * faccountDirection equals the account's; with no match the values copied from the account row
	 * stay.
	 */
	private void makeBanlce(VdFaccountInnerReDomain vdFaccountInnerReDomain, List<VdFaccountInnerSubset> subsetList) {
		if(null==vdFaccountInnerReDomain||null==subsetList||subsetList.isEmpty()) {
			return;
		}
		for (VdFaccountInnerSubset vdFaccountInnerSubset : subsetList) {
			// If several subsets share the account's direction, the last one in query order wins.
			// The account direction must be non-null here.
			if(vdFaccountInnerReDomain.getFaccountDirection().equals(vdFaccountInnerSubset.getFaccountDirection())) {
				vdFaccountInnerReDomain.setCurrencyDirection(vdFaccountInnerSubset.getCurrencyDirection());
				vdFaccountInnerReDomain.setCurrencyCode(vdFaccountInnerSubset.getCurrencyCode());
				vdFaccountInnerReDomain.setFaccountAmount(vdFaccountInnerSubset.getFaccountAmount());
				vdFaccountInnerReDomain.setFaccountPortion(vdFaccountInnerSubset.getFaccountPortion());
				vdFaccountInnerReDomain.setFaccountPrice(vdFaccountInnerSubset.getFaccountPrice());
			}
		}
	}
	@Override
	public void deleteFaccountInner(Integer faccountInnerId) throws ApiException {
		// A null id does nothing; otherwise exactly one row must be deleted.
		deleteFaccountInnerModel(faccountInnerId);
	}
	@Override
	public QueryResult<VdFaccountInner> queryFaccountInnerPage(Map<String, Object> map) {
		// An empty or null filter returns null instead of an empty page. The subset and dt page
		// queries below have no such guard.
		if(MapUtil.isEmpty(map)){
            return  null;
        }
		// The list and the count are two separate queries given the same map; either can fail on
		// its own, giving a null list or a count of 0.
		List<VdFaccountInner> vdFaccountInnerList = queryFaccountInnerModelPage(map);
		QueryResult<VdFaccountInner> queryResult = new QueryResult<VdFaccountInner>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountInner(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdFaccountInnerList);
		return queryResult;
	}

	@Override
	public QueryResult<VdFaccountInnerInfo> queryFaccountInfoPage(Map<String, Object> map) {
        // assert is checked only when assertions are enabled; otherwise a null map is passed on to
        // queryFaccountInnerPage.
        assert map != null;
        QueryResult<VdFaccountInner> innerQueryResult = queryFaccountInnerPage(map);
        // An empty page is returned as null, not as an empty result.
        if(innerQueryResult==null || CollectionUtils.isEmpty(innerQueryResult.getList())){
            return null;
        }
        QueryResult<VdFaccountInnerInfo> result = new QueryResult<>();
        org.springframework.beans.BeanUtils.copyProperties(innerQueryResult,result,new String[]{"rows,list"});
        List<VdFaccountInnerInfo> faccountInfos = new ArrayList<>();
        result.setRows(faccountInfos);
        List<VdFaccountInner> vdFaccountInnerList = innerQueryResult.getList();
        // Each account row triggers one more subset query inside makeInfo, so a page of 20 rows
        // costs 20 extra queries.
        for (VdFaccountInner inner : vdFaccountInnerList) {
            faccountInfos.add(makeInfo(inner));
        }
        return result;
	}
    @Override
    public VdFaccountInnerInfo getFaccountInnerInfoByNo(String faccountInnerNo,String tenantCode) {
	    // getQueryMapParam takes comma-separated key names and a value array; every call in this
	    // class lists the names in the same order as the values.
	    VdFaccountInner inner = getFaccountInnerModelByCode(getQueryMapParam("faccountInnerNo,tenantCode",new Object[]{faccountInnerNo,tenantCode}));
        if(inner==null){
            return null;
        }
        return makeInfo(inner);
    }

    /**
     * Builds the info from the row, then hands all of the account's subsets for this tenant to
     * setInfoValueWhenFundTypeEquals; a failed subset query passes null there.
     */
    private VdFaccountInnerInfo makeInfo(VdFaccountInner inner) {
        assert inner!=null;
        VdFaccountInnerInfo info = new VdFaccountInnerInfo().convertToVdFaccountInnerInfo(inner);
        List<VdFaccountInnerSubset> innerSubsetList = queryFaccountInnerSubsetModelPage(getQueryMapParam("tenantCode,faccountInnerNo",new Object[]{inner.getTenantCode(),inner.getFaccountInnerNo()}));
        info.setInfoValueWhenFundTypeEquals(innerSubsetList);
        return info;
    }

	@Override
	public void saveFaccountInnerSubset(VdFaccountInnerSubsetDomain vdFaccountInnerSubsetDomain) throws ApiException {
		// Order matters: the check rejects only null, the copy builds the model, defaults compute
		// the subset number, then the row is inserted. Nothing here stops a second subset with the
		// same account and fund type; getSubset would then find two, and posting to it would fail.
		String msg = checkFaccountInnerSubset(vdFaccountInnerSubsetDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveFaccountInnerSubset.checkFaccountInnerSubset", msg);
		}
		VdFaccountInnerSubset vdFaccountInnerSubset = makeFaccountInnerSubset(vdFaccountInnerSubsetDomain, null);
		setFaccountInnerSubsetDefault(vdFaccountInnerSubset);
		saveFaccountInnerSubsetModel(vdFaccountInnerSubset);
	}
	@Override
	public void updateFaccountInnerSubsetState(Integer faccountInnerSubsetId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or null state is a no-op.
		updateStateFaccountInnerSubsetModel(faccountInnerSubsetId, dataState, oldDataState);
	}
	@Override
	public void updateFaccountInnerSubset(VdFaccountInnerSubsetDomain vdFaccountInnerSubsetDomain) throws ApiException {
		String msg = checkFaccountInnerSubset(vdFaccountInnerSubsetDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateFaccountInnerSubset.checkFaccountInnerSubset", msg);
		}
		// A missing id, a missing row and a failed read all end as .null.
		VdFaccountInnerSubset oldVdFaccountInnerSubset = getFaccountInnerSubsetModelById(vdFaccountInnerSubsetDomain.getFaccountInnerSubsetId());
		if (null == oldVdFaccountInnerSubset) {
			throw new ApiException(SYS_CODE + ".updateFaccountInnerSubset.null", "数据为空");
		}
		// Domain values are copied onto the loaded row before the update, which also stamps
		// gmtModified.
		VdFaccountInnerSubset vdFaccountInnerSubset = makeFaccountInnerSubset(vdFaccountInnerSubsetDomain, oldVdFaccountInnerSubset);
		updateFaccountInnerSubsetModel(vdFaccountInnerSubset);
	}
	@Override
	public VdFaccountInnerSubset getFaccountInnerSubset(Integer faccountInnerSubsetId) {
		return getFaccountInnerSubsetModelById(faccountInnerSubsetId);
	}
	@Override
	public void deleteFaccountInnerSubset(Integer faccountInnerSubsetId) throws ApiException {
		// A null id is a no-op; otherwise exactly one row must be deleted.
		deleteFaccountInnerSubsetModel(faccountInnerSubsetId);
	}
	@Override
	public QueryResult<VdFaccountInnerSubset> queryFaccountInnerSubsetPage(Map<String, Object> map) {
		// There is no empty-map check here: the map, even null, goes straight to the list and
		// count queries.
		List<VdFaccountInnerSubset> vdFaccountInnerSubsetList = queryFaccountInnerSubsetModelPage(map);
		QueryResult<VdFaccountInnerSubset> queryResult = new QueryResult<VdFaccountInnerSubset>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountInnerSubset(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdFaccountInnerSubsetList);
		return queryResult;
	}
	@Override
	public void saveFaccountInnerDt(VdFaccountInnerDtDomain vdFaccountInnerDtDomain) throws ApiException {
		// Unlike saveFaccountDt and saveFaccountDtOne, this path neither assigns a sequence nor
		// rounds amounts; it stores the copied domain with default state and timestamps.
		String msg = checkFaccountInnerDt(vdFaccountInnerDtDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveFaccountInnerDt.checkFaccountInnerDt", msg);
		}
		VdFaccountInnerDt vdFaccountInnerDt = makeFaccountInnerDt(vdFaccountInnerDtDomain, null);
		setFaccountInnerDtDefault(vdFaccountInnerDt);
		saveFaccountInnerDtModel(vdFaccountInnerDt);
	}
	@Override
	public void updateFaccountInnerDtState(Integer faccountInnerDtId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or null state is a no-op.
		updateStateFaccountInnerDtModel(faccountInnerDtId, dataState, oldDataState);
	}
	@Override
	public void updateFaccountInnerDt(VdFaccountInnerDtDomain vdFaccountInnerDtDomain) throws ApiException {
		String msg = checkFaccountInnerDt(vdFaccountInnerDtDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateFaccountInnerDt.checkFaccountInnerDt", msg);
		}
		// A missing id, a missing row and a failed read all end as .null.
		VdFaccountInnerDt oldVdFaccountInnerDt = getFaccountInnerDtModelById(vdFaccountInnerDtDomain.getFaccountInnerDtId());
		if (null == oldVdFaccountInnerDt) {
			throw new ApiException(SYS_CODE + ".updateFaccountInnerDt.null", "数据为空");
		}
		VdFaccountInnerDt vdFaccountInnerDt = makeFaccountInnerDt(vdFaccountInnerDtDomain, oldVdFaccountInnerDt);
		// gmtModified is refreshed here because updateFaccountInnerDtModel, unlike the other
		// update helpers, does not set it.
		setFaccountInnerDtUpdataDefault(vdFaccountInnerDt);
		updateFaccountInnerDtModel(vdFaccountInnerDt);
	}
	@Override
	public VdFaccountInnerDt getFaccountInnerDt(Integer faccountInnerDtId) {
		// Null for a null id, a missing row or a logged failure.
		return getFaccountInnerDtModelById(faccountInnerDtId);
	}
	@Override
	public void deleteFaccountInnerDt(Integer faccountInnerDtId) throws ApiException {
		// A null id is a no-op; otherwise exactly one row must be deleted.
		deleteFaccountInnerDtModel(faccountInnerDtId);
	}
	@Override
	public QueryResult<VdFaccountInnerDt> queryFaccountInnerDtPage(Map<String, Object> map) {
		// There is no empty-map check: the map goes straight to the list and count queries, and a
		// failure in either shows as a null list or a count of 0.
		List<VdFaccountInnerDt> vdFaccountInnerDtList = queryFaccountInnerDtModelPage(map);
		QueryResult<VdFaccountInnerDt> queryResult = new QueryResult<VdFaccountInnerDt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountInnerDt(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdFaccountInnerDtList);
		return queryResult;
	}
	/**
	 * 保存经办流水
	 */
	@Override
	public void saveFaccountDt(List<VdFaccountDtDomain> vdFaccountDtDomainList) throws ApiException {
		logger.error("--------------",JsonUtil.buildNormalBinder().toJson(vdFaccountDtDomainList));
		// A null or empty input converts to null and is rejected below; a list with at least one
		// element, even a null one, goes on to the batch insert.
		List<VdFaccountInnerDt> vdFaccountInnerDtList = makeInnerDt(vdFaccountDtDomainList);
		if (null == vdFaccountInnerDtList || vdFaccountInnerDtList.isEmpty()) {
			throw new ApiException(SYS_CODE + ".saveFaccountDt.null", "null");
		}
		saveFaccountInnerDtListModel(vdFaccountInnerDtList);
	}

	@Override
	public void saveFaccountDtOne(VdFaccountDtDomain vdFaccountDtDomain) throws ApiException {
		// Conversion failures throw from makeInnerDt; a null domain converts to null and is
		// rejected here with .null.
		VdFaccountInnerDt vdFaccountInnerDt = makeInnerDt(vdFaccountDtDomain);
		if (null == vdFaccountInnerDt) {
			throw new ApiException(SYS_CODE + ".saveFaccountDtOne.null", "null");
		}
		// Rounding happens after conversion, on the model, so the domain passed in keeps its
		// unrounded values.
		roundAmount(vdFaccountInnerDt);
		saveFaccountInnerDtModel(vdFaccountInnerDt);
	}

	/**
	 * Each of the four fields is rounded only when present; null stays null.
	 */
	private void roundAmount(VdFaccountInnerDt vdFaccountInnerDt) {
		if (vdFaccountInnerDt.getFaccountAfamount() != null) {
			// Amounts and prices are cut to 6 decimals with HALF_DOWN, so 1.2345675 becomes
			// 1.234567 and 1.2345676 becomes 1.234568. Only the single-record path rounds; the
			// batch saveFaccountDt stores values as given.
			vdFaccountInnerDt.setFaccountAfamount(vdFaccountInnerDt.getFaccountAfamount().setScale(6,BigDecimal.ROUND_HALF_DOWN));
		}
		// The before-amount uses the same 6-decimal HALF_DOWN rule as the after-amount.
		if (vdFaccountInnerDt.getFaccountBfamount() != null) {
			vdFaccountInnerDt.setFaccountBfamount(vdFaccountInnerDt.getFaccountBfamount().setScale(6,BigDecimal.ROUND_HALF_DOWN));
		}
		if (vdFaccountInnerDt.getFaccountAfprice() != null) {
			vdFaccountInnerDt.setFaccountAfprice(vdFaccountInnerDt.getFaccountAfprice().setScale(6,BigDecimal.ROUND_HALF_DOWN));
		}
		if (vdFaccountInnerDt.getFaccountBfprice() != null) {
			vdFaccountInnerDt.setFaccountBfprice(vdFaccountInnerDt.getFaccountBfprice().setScale(6,BigDecimal.ROUND_HALF_DOWN));
		}
	}

	/**
	 * 保存账户金额
	 */
	@Override
	public List<VdFaccountDtDomain> saveFaccountBalance(List<VdFaccountDoDomain> vdFaccountDoDomainList) throws ApiException {
		// A null or empty list is rejected before sorting.
		if (null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()) {
			throw new ApiException(SYS_CODE + ".saveFaccountBalance.null", "null");
		}
		// Accounts are processed in ascending faccountId order. Each one takes a row lock before
		// it changes, so batches that touch the same accounts acquire those locks in the same
		// order. This sorts the caller's list in place, and a null faccountId throws here, before
		// checkDo runs.
		Collections.sort(vdFaccountDoDomainList, new Comparator<VdFaccountDoDomain>() {
			@Override
			public int compare(VdFaccountDoDomain o1, VdFaccountDoDomain o2) {
				// faccountId is a String, so the order is lexicographic: A10 sorts before A9.
				return o1.getFaccountId().compareTo(o2.getFaccountId());
			}
		});
		// The returned dt list follows the sorted order, which is now also the order of the
		// caller's list.
		List<VdFaccountDtDomain> dtList = new ArrayList<VdFaccountDtDomain>();
		for (VdFaccountDoDomain vdFaccountDoDomain : vdFaccountDoDomainList) {
			// An exception for any element stops the loop; subset updates already issued for
			// earlier elements are not undone here.
			dtList.add(saveBalance(vdFaccountDoDomain));
		}
		return dtList;
	}

	@Override
	public VdFaccountDtDomain saveFaccountBalanceOne(VdFaccountDoDomain vdFaccountDoDomain) throws ApiException {
		if (null == vdFaccountDoDomain) {
			// A null request is rejected before any lock is taken.
			throw new ApiException(SYS_CODE + ".saveFaccountBalancOne.null", "null");
		}
		// Goes through the same check, lock, subset lookup and update as each element of the list
		// form.
		return saveBalance(vdFaccountDoDomain);
	}

	/**
	 * Fields are checked in order and only the first missing one is reported.
	 */
	private void checkDo(VdFaccountDoDomain vdFaccountDoDomain) {
		// A null domain is caught here too, so saveBalance receives either a complete request or
		// an ApiException with code .checkDo.
		String errMsg = null;
		if (null == vdFaccountDoDomain) {
			errMsg = "参数为空";
		} else if (StringUtils.isBlank(vdFaccountDoDomain.getFaccountId())) {
			errMsg = "账户为空;";
		} else if (StringUtils.isBlank(vdFaccountDoDomain.getOrderDc())) {
			errMsg = "借贷为空;";
		} else if (StringUtils.isBlank(vdFaccountDoDomain.getOrderCurrency())) {
			errMsg = "币种为空;";
		} else if (StringUtils.isBlank(vdFaccountDoDomain.getFundType())) {
			errMsg = "资金属性为空;";
		}else if(StringUtils.isBlank(vdFaccountDoDomain.getTenantCode())){
			errMsg = "租户code不能为空";
		}
		if (null != errMsg) {
			throw new ApiException(SYS_CODE + ".checkDo", errMsg);
		}
	}

	private VdFaccountDtDomain saveBalance(VdFaccountDoDomain vdFaccountDoDomain) {
		// The checks run before the lock, so a bad request takes no lock.
		checkDo(vdFaccountDoDomain);
		// The inner account row is locked before its subset is read. The read-modify-write of the
		// balance below therefore happens while that lock is held.
		VdFaccountInner vdFaccountInner = getFaccountInnerLockByCodeModel(vdFaccountDoDomain.getFaccountId(), vdFaccountDoDomain.getTenantCode());
		if (null == vdFaccountInner) {
			throw new ApiException(SYS_CODE + ".saveBalance.inner", "账户异常");
		}
		// The subset is looked up by the same faccountId used as the inner account number for the
		// lock.
		VdFaccountInnerSubset vdFaccountInnerSubset = getSubset(vdFaccountDoDomain.getFaccountId(), vdFaccountDoDomain.getTenantCode(), vdFaccountDoDomain.getFundType());
		if (null == vdFaccountInnerSubset) {
			throw new ApiException(SYS_CODE + ".saveBalance.subset", "子账户异常");
		}
		// The overload computes the new balance, writes it when allowed and builds the dt.
		VdFaccountDtDomain vdFaccountDtDomain = saveBalance(vdFaccountDoDomain, vdFaccountInnerSubset);
		if (null == vdFaccountDtDomain) {
			throw new ApiException(SYS_CODE + ".saveBalance.save", "账户异常");
		}
		// The dt's name is taken from the locked account row, replacing any name copied from the
		// request.
		vdFaccountDtDomain.setFaccountName(vdFaccountInner.getFaccountInnerName());
		return vdFaccountDtDomain;
	}

	/**
	 * Filters by account number, tenant and fund type through the general subset query.
	 */
	private VdFaccountInnerSubset getSubset(String faccountInnerNo, String tenantCode,String fundType) {
		List<VdFaccountInnerSubset> subsetList = queryFaccountInnerSubsetModelPage(getQueryMapParam("faccountInnerNo,tenantCode,fundType"
				,new Object[]{faccountInnerNo,tenantCode,fundType}));
		// Exactly one subset must match account, tenant and fund type. None, or duplicates, both
		// count as a missing subset.
		if (null == subsetList || subsetList.isEmpty() || subsetList.size() != 1) {
			return null;
		}
		return subsetList.get(0);
	}

	/**
	 * Returns null only when either argument is null; every other failure throws.
	 */
	private VdFaccountDtDomain saveBalance(VdFaccountDoDomain vdFaccountDoDomain, VdFaccountInnerSubset vdFaccountInnerSubset) {
		if (null == vdFaccountDoDomain || null == vdFaccountInnerSubset) {
			return null;
		}
		// 组装上参数
		BalanceBean balanceBean = new BalanceBean();
		// BalanceBean starts as a copy of the subset and OrderBean as a copy of the request;
		// operation works on these two copies, not on the loaded subset.
		OrderBean orderBean = new OrderBean();
		try {
			// The balance is worked out on a copy. The loaded subset keeps its pre-operation
			// values, which makeToDt records as the "before" figures.
			BeanUtils.copyAllPropertys(balanceBean, vdFaccountInnerSubset);
			BeanUtils.copyAllPropertys(orderBean, vdFaccountDoDomain);
		} catch (Exception e) {
			// A copy failure throws at once, before any figure has changed.
			throw new ApiException(SYS_CODE + ".saveBalance.copy", "账户异常");
		}
		// 账户余额修改
		balanceBean.operation(orderBean);
		// 组装上返回dt
		VdFaccountDtDomain vdFaccountDtDomain = makeToDt(vdFaccountDoDomain, vdFaccountInnerSubset);
		// makeToDt returns null only after a copy failure, which becomes .makeToDt here.
		if (null == vdFaccountDtDomain) {
			throw new ApiException(SYS_CODE + ".saveBalance.makeToDt", "账户异常");
		}
		// The new balance is written only when this condition holds, and the same flag is returned
		// as cont so callers can tell whether anything was persisted. When it is false the dt
		// still carries the computed after-values.
		if (balanceBean.isDirectionAllOrFaccountAmountGtZero()) {
			// The update is matched by subset number and tenant; zero matching rows raises inside
			// updateBalanceFaccountInnerSubsetModel.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("faccountInnerSubsetNo", vdFaccountInnerSubset.getFaccountInnerSubsetNo());
			map.put("tenantCode", vdFaccountInnerSubset.getTenantCode());
			map.put("currencyDirection", balanceBean.getCurrencyDirection());
			map.put("faccountAmount", balanceBean.getFaccountAmount());
			map.put("faccountPortion", balanceBean.getFaccountPortion());
			map.put("faccountPrice", balanceBean.getFaccountPrice());
			updateBalanceFaccountInnerSubsetModel(map);
		}
		vdFaccountDtDomain.setCont(balanceBean.isDirectionAllOrFaccountAmountGtZero());
		vdFaccountDtDomain.setFaccountAfamount(balanceBean.getFaccountAmount());
		vdFaccountDtDomain.setFaccountAfportion(balanceBean.getFaccountPortion());
		vdFaccountDtDomain.setFaccountAfprice(balanceBean.getFaccountPrice());
		vdFaccountDtDomain.setCurrencyAfdirection(balanceBean.getCurrencyDirection());
		// The accounting date comes from the JVM clock as yyyyMMdd, not from the database time
		// used for gmtCreate.
		vdFaccountDtDomain.setFaccountingDate(DateUtil.getDateString(new Date(), "yyyyMMdd"));
		return vdFaccountDtDomain;
	}

	/**
	 * Builds the dt from the request, then overrides account number, title code, currency code and
	 * before-values from the subset.
	 */
	private VdFaccountDtDomain makeToDt(VdFaccountDoDomain vdFaccountDoDomain, VdFaccountInnerSubset vdFaccountInnerSubset) {
		if (null == vdFaccountDoDomain || null == vdFaccountInnerSubset) {
			return null;
		}
		VdFaccountDtDomain vdFaccountDtDomain = new VdFaccountDtDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountDtDomain, vdFaccountDoDomain);
			// gmtCreate is the database time at the moment the dt is built.
			vdFaccountDtDomain.setGmtCreate(getSysDate());
			// The account number comes from the subset row, so it is the stored inner number for
			// the posting.
			vdFaccountDtDomain.setFaccountNo(vdFaccountInnerSubset.getFaccountInnerNo());
			vdFaccountDtDomain.setFaccountTitileCode(vdFaccountInnerSubset.getFaccountTitileCode());
			// These before-values come from the subset exactly as it was read under the lock,
			// before operation() ran.
			vdFaccountDtDomain.setFaccountBfamount(vdFaccountInnerSubset.getFaccountAmount());
			vdFaccountDtDomain.setFaccountBfportion(vdFaccountInnerSubset.getFaccountPortion());
			vdFaccountDtDomain.setFaccountBfprice(vdFaccountInnerSubset.getFaccountPrice());
			vdFaccountDtDomain.setCurrencyBfdirection(vdFaccountInnerSubset.getCurrencyDirection());
			vdFaccountDtDomain.setCurrencyCode(vdFaccountInnerSubset.getCurrencyCode());
		} catch (Exception e) {
			// A copy failure returns null, and the caller turns that into an exception.
			return null;
		}
		return vdFaccountDtDomain;
	}

	@Override
	public List<VdFaccountDomain> saveOpenFaccount(List<VdFaccountDomain> vdFaccountDomainList) throws ApiException {
		// A null or empty list is rejected before anything is saved.
		if (null == vdFaccountDomainList || vdFaccountDomainList.isEmpty()) {
			throw new ApiException(SYS_CODE + ".saveOpenFaccount.null", "null");
		}
		VdFaccountInnerDomain vdFaccountInnerDomain = null;
		for (VdFaccountDomain vdFaccountDomain : vdFaccountDomainList) {
			vdFaccountInnerDomain = makeFaccountToInner(vdFaccountDomain);
			// A null here also covers a failed property copy in makeFaccountToInner.
			if (null == vdFaccountInnerDomain) {
				throw new ApiException(SYS_CODE + ".makeFaccountToInner.null", "null");
			}
			// The inner account must be saved first. saveFaccountInner writes the generated number
			// back into the domain, and the subsets below take their account number from it.
			saveFaccountInner(vdFaccountInnerDomain);
			// The caller's account object receives the generated number, which is what the
			// returned list carries.
			vdFaccountDomain.setFaccountNo(vdFaccountInnerDomain.getFaccountInnerNo());
			// Subsets are saved right after their account, so each account is complete before the
			// next one starts.
			saveSubsetList(vdFaccountInnerDomain, vdFaccountDomain.getSubsetList());
			// Subsets are stripped from the returned accounts; only the generated faccountNo is
			// handed back.
			vdFaccountDomain.setSubsetList(null);
		}
		return vdFaccountDomainList;
	}

		private void saveSubsetList(VdFaccountInnerDomain vdFaccountInnerDomain, List<VdFaccountSubsetDomain> subsetList) {
		// Every account opened must bring at least one subset, or the whole call fails. Any
		// accounts already saved earlier in the loop were inserted before this exception.
		if (null == subsetList || subsetList.isEmpty() || null == vdFaccountInnerDomain) {
			throw new ApiException(SYS_CODE + ".saveSubsetList.null", "null");
		}
		// Each subset domain is converted, given this account's number and name, then saved with
		// its own generated subset number.
		for (VdFaccountSubsetDomain vdFaccountSubsetDomain : subsetList) {
			VdFaccountInnerSubsetDomain vdFaccountInnerSubsetDomain = makeFaccountToInnerSubset(vdFaccountSubsetDomain);
			// Subset numbers are built later as this inner number plus the fund type.
			vdFaccountInnerSubsetDomain.setFaccountNo(vdFaccountInnerDomain.getFaccountNo());
			vdFaccountInnerSubsetDomain.setFaccountInnerNo(vdFaccountInnerDomain.getFaccountNo());
			vdFaccountInnerSubsetDomain.setFaccountName(vdFaccountInnerDomain.getFaccountName());
			saveFaccountInnerSubset(vdFaccountInnerSubsetDomain);
		}
	}

	/**
	 * A null input or a copy failure gives null.
	 */
	private VdFaccountInnerSubsetDomain makeFaccountToInnerSubset(VdFaccountSubsetDomain vdFaccountSubsetDomain) {
		if (null == vdFaccountSubsetDomain) {
			return null;
		}
		VdFaccountInnerSubsetDomain vdFaccountInnerSubsetDomain = new VdFaccountInnerSubsetDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountInnerSubsetDomain, vdFaccountSubsetDomain);
			return vdFaccountInnerSubsetDomain;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null input or a copy failure gives null, which saveOpenFaccount reports as
	 * .makeFaccountToInner.null.
	 */
	private VdFaccountInnerDomain makeFaccountToInner(VdFaccountDomain vdFaccountDomain) {
		if (null == vdFaccountDomain) {
			return null;
		}
		VdFaccountInnerDomain vdFaccountInnerDomain = new VdFaccountInnerDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountInnerDomain, vdFaccountDomain);
			// faccountName is also set as faccountInnerName, which saveFaccountInner later writes
			// back to both name fields.
			vdFaccountInnerDomain.setFaccountInnerName(vdFaccountDomain.getFaccountName());
			return vdFaccountInnerDomain;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public Map<String, Object> faccountUnionQuery(Map<String, Object> map) {
		// Both queries use the same filter map and call the mappers directly, so a mapper failure
		// propagates as it is instead of being logged or wrapped.
		List<VdFaccountInnerDt> vdFaccountInnerDtList = vdFaccountInnerDtMapper.query(map);
		List<VdFaccountOuterDt> vdFaccountOuterDtList = vdFaccountOuterDtMapper.query(map);
		// The caller's map is cleared and reused as the result, so its query keys are gone after
		// the call.
		map.clear();
		map.put("inner", vdFaccountInnerDtList);
		map.put("out", vdFaccountOuterDtList);
		return map;
	}

	@Override
	public List<VdFaccountInner> queryFaccountInnerList(Map<String, Object> map) {
		// An empty filter gives null rather than an empty list.
		if(MapUtil.isEmpty(map)){
            return  null;
        }
		return queryFaccountInnerModelPage(map);
	}


    @Override
    public void updateDirection(String faccountInnerNo, String directionCode ,String tenantCode) {
        // Reading the info costs one account query plus one subset query inside makeInfo.
        VdFaccountInnerInfo info = getFaccountInnerInfoByNo(faccountInnerNo,tenantCode);
        if(info==null){
            throw new ApiException("ITEM.NOT.FOUND","未查询到相关记录");
        }
        // Only two-way accounts whose fund type is the debit type may have their currency
        // direction changed.
        if (!VdFaccountDirectionEnum.DIRECTION_TWO_WAY.getCode().equals(info.getFaccountDirection())){
            throw new ApiException("ILLEGAL.OPERATION","无效的操作，faccountDirection 不合法");
        }
        if (!VdFaccountFundEnum.DEBIT.getFundCode().equals(info.getFundType())){
            throw new ApiException("ILLEGAL.OPERATION","无效的操作, fundType 不合法");
        }
        // Only subsets with the two-way direction code and the account's fund type are selected,
        // so other subsets keep their currency direction.
        List<VdFaccountInnerSubset> innerSubsetList =  queryFaccountInnerSubsetModelPage(getQueryMapParam("tenantCode,faccountInnerNo,faccountDirection,fundType"
        ,new Object[]{tenantCode,faccountInnerNo, VdFaccountDirectionEnum.DIRECTION_TWO_WAY.getCode(),info.getFundType()}));
	    // No matching subset means nothing to change, and that is not treated as an error.
	    if(CollectionUtils.isEmpty(innerSubsetList)){
	        logger.debug("innerSubsetList is empty");
        	return ;
        }
	    // Each subset is updated on its own; a failure partway leaves the earlier ones already
	    // updated in this call.
	    for (VdFaccountInnerSubset subset : innerSubsetList) {
            subset.setCurrencyDirection(directionCode);
            // updateFaccountInnerSubsetModel also refreshes gmtModified on each subset.
            updateFaccountInnerSubsetModel(subset);
        }
    }

	@Override
	public void saveFaccountInnerInit(String tenantCode) throws ApiException {
		// A blank tenant code does nothing.
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		// Accounts and subsets of template tenant "00000000" are copied to the new tenant. Ids are
		// cleared so the insert creates new rows, and balances are zeroed. Numbers are kept as
		// they are because these copies bypass setFaccountInnerDefault.
		List<VdFaccountInner> innerList = queryFaccountInnerModelPage(getQueryMapParam("tenantCode",new Object[] {"00000000"}));
		if (ListUtil.isEmpty(innerList)) {
			return;
		}
		// Rows are inserted as copied, without setFaccountInnerDefault, so dataState, gmtCreate
		// and gmtModified come from the template rows.
		for (VdFaccountInner vdFaccountInner : innerList) {
			vdFaccountInner.setFaccountInnerId(null);
			vdFaccountInner.setTenantCode(tenantCode);
			vdFaccountInner.setFaccountAmount(BigDecimal.ZERO);
			vdFaccountInner.setFaccountPrice(BigDecimal.ZERO);
			vdFaccountInner.setFaccountPortion(BigDecimal.ZERO);
			saveFaccountInnerModel(vdFaccountInner);
		}

		List<VdFaccountInnerSubset> subsetList = queryFaccountInnerSubsetModelPage(getQueryMapParam("tenantCode",new Object[] {"00000000"}));
		if (ListUtil.isEmpty(innerList)) {
			return;
		}
		// Subset price is set to 0 here, whereas a subset created through saveFaccountInnerSubset
		// gets 1 when no price is given.
		for (VdFaccountInnerSubset vdFaccountInnerSubset : subsetList) {
			vdFaccountInnerSubset.setFaccountInnerSubsetId(null);
			vdFaccountInnerSubset.setTenantCode(tenantCode);
			vdFaccountInnerSubset.setFaccountAmount(BigDecimal.ZERO);
			vdFaccountInnerSubset.setFaccountPrice(BigDecimal.ZERO);
			vdFaccountInnerSubset.setFaccountPortion(BigDecimal.ZERO);
			saveFaccountInnerSubsetModel(vdFaccountInnerSubset);
		}
	}
}

/*
 * Manages outer virtual accounts, their per-fund-type subsets and their movement records through
 * three mappers, and applies balance changes to subsets. Public methods check the input, copy
 * domain objects onto models, fill defaults and timestamps from the database clock, and then call
 * a private wrapper. For writes, that wrapper turns mapper failures into ApiException; for reads,
 * it logs them and returns null or zero. Opening accounts runs through saveOpenFaccount, which
 * inserts each account, reads back its generated number and inserts its subsets under that number.
 * Posting runs through saveBalance for each order: lock-read the account, find exactly one
 * matching subset, compute the new balance in a BalanceBean, write it back, and return a record
 * domain that saveFaccountDt or saveFaccountDtOne later stores.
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
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountOuterDtMapper;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountOuterMapper;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountOuterSubsetMapper;
import com.talvibex.laser.service.virtualdepositor.domain.BalanceBean;
import com.talvibex.laser.service.virtualdepositor.domain.IncomeAmountContext;
import com.talvibex.laser.service.virtualdepositor.domain.OrderBean;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefSubsetReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterSubsetReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuter;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDt;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDtAll;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterSubset;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountDefService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountOuterService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class VdFaccountOuterServiceImpl extends VdFaccountAbstractServiceImpl implements VdFaccountOuterService {

	/**
	 * Prefix for every log key and ApiException code raised here, so a code such as SYS_CODE +
	 * ".saveBalance.subset" points back to both the method and the step that failed.
	 */
	public static final String SYS_CODE = "vd.VdFaccountOuterServiceImpl";

	/**
	 * The three mappers and the definition service are set through the setters below, and the
	 * methods here assume they were injected before the first call.
	 */
	private VdFaccountOuterMapper vdFaccountOuterMapper;

	private VdFaccountOuterSubsetMapper vdFaccountOuterSubsetMapper;

	private VdFaccountOuterDtMapper vdFaccountOuterDtMapper;
	/**
	 * Used only by savePolishAccountInfo, to load account definitions for a tenant or for the
	 * platform default tenant.
	 */
	private VdFaccountDefService vdFaccountDefService;

	public void setVdFaccountDefService(VdFaccountDefService vdFaccountDefService) {
		this.vdFaccountDefService = vdFaccountDefService;
	}

	public void setVdFaccountOuterMapper(VdFaccountOuterMapper vdFaccountOuterMapper) {
		this.vdFaccountOuterMapper = vdFaccountOuterMapper;
	}

	public void setVdFaccountOuterSubsetMapper(VdFaccountOuterSubsetMapper vdFaccountOuterSubsetMapper) {
		this.vdFaccountOuterSubsetMapper = vdFaccountOuterSubsetMapper;
	}

	public void setVdFaccountOuterDtMapper(VdFaccountOuterDtMapper vdFaccountOuterDtMapper) {
		this.vdFaccountOuterDtMapper = vdFaccountOuterDtMapper;
	}

	/**
	 * 获取当前时间
	 * 
	 * @return
	 */
	private Date getSysDate() {
		// Takes the current time from the database rather than the JVM, so created and modified
		// stamps follow the database clock. On failure it logs and returns null, and callers store
		// that null as it is in the gmt fields.
		try {
			return this.vdFaccountOuterMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 校验对象信息(外部账户)
	 * 
	 * @param vdFaccountOuterDomain
	 * @return 错误信息
	 */
	private String checkFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
		// Rejects only a null argument, and a non-null domain always gets an empty message.
		// Callers therefore treat a non-blank result as the only failure signal.
		String msg = "";
		if (null == vdFaccountOuterDomain) {
			return "参数为空";
		}
		return msg;
	}

	/**
	 * 默认值设置(外部账户)
	 * 
	 * @param vdFaccountOuter
	 */
	private void setFaccountOuterDefault(VdFaccountOuter vdFaccountOuter) {
		if (null == vdFaccountOuter) {
			return;
		}
		// Defaults apply only to unset fields: a data state or creation time supplied by the
		// caller is kept, while the modified time is reset on every insert.
		if (null == vdFaccountOuter.getDataState()) {
			vdFaccountOuter.setDataState(0);
		}
		if (null == vdFaccountOuter.getGmtCreate()) {
			vdFaccountOuter.setGmtCreate(this.getSysDate());
		}
		vdFaccountOuter.setGmtModified(this.getSysDate());

		// Random part that ends up as the last piece of the generated account number.
		String r = RandomUtils.generateRandom(1,0);

		// The number prefix joins title code, merchant code, currency code and account type. The
		// mapper then looks up the highest existing number within the tenant that shares this
		// prefix.
		String codepix = vdFaccountOuter.getFaccountTitileCode() + vdFaccountOuter.getMerchantCode() + vdFaccountOuter.getCurrencyCode() + vdFaccountOuter.getFaccountType();
		Map<String, Object> map = new HashMap<>();
		map.put("faccountInnerNo", codepix);
		map.put("tenantCode", vdFaccountOuter.getTenantCode());
		String maxCode = this.getOuterMaxNo(map);
		String no = "01";
		if (StringUtils.isNotBlank(maxCode)) {
			// The sequence is read as the two characters just before the last character of the
			// current maximum, which matches the layout prefix + two-digit sequence + r written
			// below. Example: a maximum ending in "071" yields "07", so the next sequence is 8 and
			// is formatted as "08". With no earlier account, the sequence starts at "01".
			maxCode = maxCode.substring(maxCode.length() - 3, maxCode.length() - 1);
			long nol = Long.valueOf(maxCode) + 1;
			no = String.format("%02d", nol);
		}
		// saveFaccountOuter reads this generated number back from the model after the insert and
		// hands it to its caller.
		vdFaccountOuter.setFaccountOuterNo(codepix + no + r);
	}

	/**
	 * 获取最大编号(外部账户)
	 * 
	 * @return
	 */
	private String getOuterMaxNo(Map<String, Object> map) {
		// A mapper failure is logged and becomes an empty string, which setFaccountOuterDefault
		// treats like "no earlier account", so the sequence starts again at 01.
		String code = "";
		try {
			return this.vdFaccountOuterMapper.getMaxNo(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOuterMaxCode", e);
			return code;
		}
	}

	/**
	 * 修改默认值(外部账户)
	 * 
	 * @param vdFaccountOuter
	 */
	private void setFaccountOuterUpdataDefault(VdFaccountOuter vdFaccountOuter) {
		if (null == vdFaccountOuter) {
			return;
		}
		// On update only the modified time is refreshed; the creation time and the generated
		// number stay as they were loaded.
		vdFaccountOuter.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存(外部账户)
	 * 
	 * @param vdFaccountOuter
	 * @throws ApiException
	 */
	private void saveFaccountOuterModel(VdFaccountOuter vdFaccountOuter) throws ApiException {
		if (null == vdFaccountOuter) {
			return;
		}
		try {
			// Inserts without checking the affected-row count. Any mapper exception becomes an
			// ApiException, so the calling flow stops at this point.
			this.vdFaccountOuterMapper.insert(vdFaccountOuter);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaccountOuterModel.ex", e);
		}
	}

	/**
	 * 按主键查询(外部账户)
	 * 
	 * @param faccountOuterId
	 * @return
	 */
	private VdFaccountOuter getFaccountOuterModelById(Integer faccountOuterId) {
		// A null id and a failed read both return null; updateFaccountOuter reports either case as
		// missing data.
		if (null == faccountOuterId) {
			return null;
		}
		try {
			return this.vdFaccountOuterMapper.selectByPrimaryKey(faccountOuterId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountOuterModelById", e);
			return null;
		}
	}

	/**
	 * 按code查询(外部账户)
	 * 
	 * @param map
	 * @return
	 */
	public VdFaccountOuter getFaccountOuterModelByCode(Map<String, Object> map) {
		// A null or empty key map returns null without querying. A failed read is logged and also
		// returns null, so callers cannot tell a missing row from a failed read.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.vdFaccountOuterMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountOuterModelByCode", e);
			return null;
		}
	}

	/**
	 * 按code删除(外部账户)
	 * 
	 * @param map
	 */
	public void delFaccountOuterModelByCode(Map<String, Object> map) {
		// Exactly one row must be removed: zero matches and several matches both raise the .num
		// ApiException.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountOuterMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delFaccountOuterModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delFaccountOuterModelByCode.num");
		}
	}

	/**
	 * Reads the account by outer number and tenant through the mapper's lock query; saveBalance
	 * calls it before touching a balance. A blank number returns null, but a mapper failure raises
	 * ApiException instead of returning null.
	 */
	private VdFaccountOuter getFaccountOuterLockByCodeModel(String faccountOuterNo, String tenantCode) {
		if (StringUtils.isBlank(faccountOuterNo)) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("faccountOuterNo", faccountOuterNo);
		map.put("tenantCode", tenantCode);
		try {
			return this.vdFaccountOuterMapper.getLockByPrimaryCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".getFaccountOuterModelLockByCode.ex", e);
		}
	}

	/**
	 * 按主键删除(外部账户)
	 * 
	 * @param faccountOuterId
	 * @throws ApiException
	 */
	private void deleteFaccountOuterModel(Integer faccountOuterId) throws ApiException {
		// A null id is ignored without error. Otherwise the key must delete exactly one row, or
		// the .num ApiException is raised.
		if (null == faccountOuterId) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountOuterMapper.deleteByPrimaryKey(faccountOuterId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFaccountOuterModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFaccountOuterModel.num");
		}
	}

	/**
	 * 修改(外部账户)
	 * 
	 * @param vdFaccountOuter
	 * @throws ApiException
	 */
	private void updateFaccountOuterModel(VdFaccountOuter vdFaccountOuter) throws ApiException {
		if (null == vdFaccountOuter) {
			return;
		}
		try {
			// Unlike the code-based and state updates, this update does not check the number of
			// affected rows; only a mapper exception stops it.
			this.vdFaccountOuterMapper.updateByPrimaryKeySelective(vdFaccountOuter);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterModel.ex", e);
		}
	}

	/**
	 * 按code修改(外部账户)
	 * 
	 * @param map
	 * @throws ApiException
	 */
	public void updateFaccountOuterByCodeModel(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			// Any positive number of updated rows is accepted; zero rows raises the .null
			// ApiException.
			i = this.vdFaccountOuterMapper.updateByPrimaryCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterByCodeModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterByCodeModel.null");
		}
	}

	/**
	 * 修改状态(外部账户)
	 * 
	 * @param faccountOuterId
	 * @param dataState
	 * @throws ApiException
	 */
	private void updateStateFaccountOuterModel(Integer faccountOuterId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == faccountOuterId || null == dataState) {
			return;
		}
		// The mapper receives the target state and the expected current state together. When it
		// updates no row, for instance because the id does not exist, the call fails instead of
		// passing silently.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountOuterId", faccountOuterId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.vdFaccountOuterMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountOuterModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountOuterModel.null");
		}
	}

	/**
	 * 领域对象转模型(外部账户)
	 * 
	 * @param vdFaccountOuterDomain
	 * @return
	 */
	private VdFaccountOuter makeFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain, VdFaccountOuter vdFaccountOuter) {
		// With a null target, a fresh model is built for insert; on the update path, the domain's
		// properties are copied over the loaded row. A copy failure is only logged, so a partly
		// filled model can still reach the mapper.
		if (null == vdFaccountOuterDomain) {
			return null;
		}
		if (null == vdFaccountOuter) {
			vdFaccountOuter = new VdFaccountOuter();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountOuter, vdFaccountOuterDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountOuter", e);
		}
		return vdFaccountOuter;
	}

	/**
	 * 模型转领域对象(外部账户)
	 * 
	 * @param vdFaccountOuter
	 * @return
	 */
	private VdFaccountOuterReDomain makeFaccountOuterReDomain(VdFaccountOuter vdFaccountOuter, VdFaccountOuterReDomain vdFaccountOuterReDomain) {
		// Mirror of makeFaccountOuter. A null model yields null, so callers can return early
		// without building a result.
		if (null == vdFaccountOuter) {
			return null;
		}
		if (null == vdFaccountOuterReDomain) {
			vdFaccountOuterReDomain = new VdFaccountOuterReDomain();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountOuterReDomain, vdFaccountOuter);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountOuterDomain", e);
		}
		return vdFaccountOuterReDomain;
	}

	/**
	 * 查询对象分页(外部账户)
	 * 
	 * @param parammap
	 * @return
	 */
	private List<VdFaccountOuter> queryFaccountOuterModelPage(Map<String, Object> parammap) {
		// Used both for paged listings and for plain lookups by merchant, type, tenant or number.
		// A failure returns null rather than an empty list, so callers check for both.
		try {
			return this.vdFaccountOuterMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountOuterModel", e);
			return null;
		}
	}

	/**
	 * 查询对象分页(外部账户)
	 * 
	 * @param parammap
	 * @return
	 */
	private List<VdFaccountOuter> queryFaccountOuterModelPageOrg(Map<String, Object> parammap) {
		// Variant chosen by queryFaccountOuterPage when the map carries an org entry; it shares
		// its log key with the plain query.
		try {
			return this.vdFaccountOuterMapper.queryOrg(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountOuterModel", e);
			return null;
		}
	}

	/**
	 * 查询分页总数(外部账户)
	 * 
	 * @param map
	 * @return
	 */
	private int countFaccountOuter(Map<String, Object> map) {
		// A failure is logged and counts as 0 records, so a page can report a total of zero while
		// its list is null.
		int i = 0;
		try {
			i = this.vdFaccountOuterMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountOuter", e);
		}
		return i;
	}

	/**
	 * 查询分页总数(外部账户)
	 * 
	 * @param map
	 * @return
	 */
	private int countFaccountOuterOrg(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.vdFaccountOuterMapper.countOrg(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountOuter", e);
		}
		return i;
	}

	/**
	 * 校验对象信息(外部子账户)
	 * 
	 * @param vdFaccountOuterSubsetDomain
	 * @return 错误信息
	 */
	private String checkFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) {
		String msg = "";
		// As with the account check, only null is rejected; a non-null subset domain always
		// passes.
		if (null == vdFaccountOuterSubsetDomain) {
			return "参数为空";
		}
		return msg;
	}

	/**
	 * 默认值设置(外部子账户)
	 * 
	 * @param vdFaccountOuterSubset
	 */
	private void setFaccountOuterSubsetDefault(VdFaccountOuterSubset vdFaccountOuterSubset) {
		if (null == vdFaccountOuterSubset) {
			return;
		}
		// Defaults fill only missing values, except the modified time and the subset number, which
		// are set on every insert.
		if (null == vdFaccountOuterSubset.getDataState()) {
			vdFaccountOuterSubset.setDataState(0);
		}
		if (null == vdFaccountOuterSubset.getGmtCreate()) {
			vdFaccountOuterSubset.setGmtCreate(this.getSysDate());
		}
		vdFaccountOuterSubset.setGmtModified(this.getSysDate());
		// The subset number is the account number with the fund type appended: account number N
		// with fund type 01 gives N01. The same fund type under the same account therefore always
		// yields the same subset number.
		vdFaccountOuterSubset.setFaccountOuterSubsetNo(vdFaccountOuterSubset.getFaccountOuterNo() + vdFaccountOuterSubset.getFundType());
		// Unless the caller set them, a new subset starts with an amount and portion of zero and a
		// price of 1.
		if (vdFaccountOuterSubset.getFaccountAmount() == null)
			vdFaccountOuterSubset.setFaccountAmount(BigDecimal.ZERO);
		if (vdFaccountOuterSubset.getFaccountPortion() == null)
			vdFaccountOuterSubset.setFaccountPortion(BigDecimal.ZERO);
		if (vdFaccountOuterSubset.getFaccountPrice() == null)
			vdFaccountOuterSubset.setFaccountPrice(BigDecimal.ONE);
	}

	/**
	 * 获取最大编号(外部子账户)
	 * 
	 * @return
	 */
	private int getSubsetMaxCode() {
		int code = 0;
		try {
			return this.vdFaccountOuterSubsetMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSubsetMaxCode", e);
			return code;
		}
	}

	/**
	 * 修改默认值(外部子账户)
	 * 
	 * @param vdFaccountOuterSubset
	 */
	private void setFaccountOuterSubsetUpdataDefault(VdFaccountOuterSubset vdFaccountOuterSubset) {
		if (null == vdFaccountOuterSubset) {
			return;
		}
		vdFaccountOuterSubset.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存(外部子账户)
	 * 
	 * @param vdFaccountOuterSubset
	 * @throws ApiException
	 */
	private void saveFaccountOuterSubsetModel(VdFaccountOuterSubset vdFaccountOuterSubset) throws ApiException {
		if (null == vdFaccountOuterSubset) {
			return;
		}
		try {
			// Like the account insert, the affected-row count is not checked; only a mapper
			// exception stops the flow.
			this.vdFaccountOuterSubsetMapper.insert(vdFaccountOuterSubset);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaccountOuterSubsetModel.ex", e);
		}
	}

	/**
	 * 按主键查询(外部子账户)
	 * 
	 * @param faccountOuterSubsetId
	 * @return
	 */
	private VdFaccountOuterSubset getFaccountOuterSubsetModelById(Integer faccountOuterSubsetId) {
		if (null == faccountOuterSubsetId) {
			return null;
		}
		try {
			return this.vdFaccountOuterSubsetMapper.selectByPrimaryKey(faccountOuterSubsetId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountOuterSubsetModelById", e);
			return null;
		}
	}

	/**
	 * 按code查询(外部子账户)
	 * 
	 * @param map
	 * @return
	 */
	public VdFaccountOuterSubset getFaccountOuterSubsetModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			// getSunset uses the list query rather than this single-row lookup, because it also
			// filters by fund type and requires exactly one match.
			return this.vdFaccountOuterSubsetMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountOuterSubsetModelByCode", e);
			return null;
		}
	}

	/**
	 * 按code删除(外部子账户)
	 * 
	 * @param map
	 */
	public void delFaccountOuterSubsetModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			// Exactly one subset row must be deleted; any other count raises the .num
			// ApiException.
			i = this.vdFaccountOuterSubsetMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delFaccountOuterSubsetModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delFaccountOuterSubsetModelByCode.num");
		}
	}

	/**
	 * 按主键删除(外部子账户)
	 * 
	 * @param faccountOuterSubsetId
	 * @throws ApiException
	 */
	private void deleteFaccountOuterSubsetModel(Integer faccountOuterSubsetId) throws ApiException {
		if (null == faccountOuterSubsetId) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountOuterSubsetMapper.deleteByPrimaryKey(faccountOuterSubsetId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFaccountOuterSubsetModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFaccountOuterSubsetModel.num");
		}
	}

	/**
	 * 修改(外部子账户)
	 * 
	 * @param vdFaccountOuterSubset
	 * @throws ApiException
	 */
	private void updateFaccountOuterSubsetModel(VdFaccountOuterSubset vdFaccountOuterSubset) throws ApiException {
		if (null == vdFaccountOuterSubset) {
			return;
		}
		try {
			this.vdFaccountOuterSubsetMapper.updateByPrimaryKeySelective(vdFaccountOuterSubset);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterSubsetModel.ex", e);
		}
	}

	/**
	 * 按code修改余额(外部子账户)
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateBalanceFaccountOuterSubsetModel(Map<String, Object> map) throws ApiException {
		// Writes the new balance, keyed by subset number and tenant, as built in saveBalance. If
		// no row is updated, the ApiException carries the whole map as text for diagnosis.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountOuterSubsetMapper.updateByPrimaryCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterSubsetByCodeModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterSubsetByCodeModel.null", map.toString());
		}
	}

	/**
	 * 修改状态(外部子账户)
	 * 
	 * @param faccountOuterSubsetId
	 * @param dataState
	 * @throws ApiException
	 */
	private void updateStateFaccountOuterSubsetModel(Integer faccountOuterSubsetId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == faccountOuterSubsetId || null == dataState) {
			return;
		}
		// As with the account state change, the new and expected states travel together, and zero
		// updated rows raises an ApiException.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountOuterSubsetId", faccountOuterSubsetId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.vdFaccountOuterSubsetMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountOuterSubsetModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountOuterSubsetModel.null");
		}
	}

	/**
	 * 领域对象转模型(外部子账户)
	 * 
	 * @param vdFaccountOuterSubsetDomain
	 * @return
	 */
	private VdFaccountOuterSubset makeFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain, VdFaccountOuterSubset vdFaccountOuterSubset) {
		// Builds a new subset for insert or overlays the loaded one for update. Copy failures are
		// only logged.
		if (null == vdFaccountOuterSubsetDomain) {
			return null;
		}
		if (null == vdFaccountOuterSubset) {
			vdFaccountOuterSubset = new VdFaccountOuterSubset();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountOuterSubset, vdFaccountOuterSubsetDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountOuterSubset", e);
		}
		return vdFaccountOuterSubset;
	}

	/**
	 * 模型转领域对象(外部子账户)
	 * 
	 * @param vdFaccountOuterSubset
	 * @return
	 */
	private VdFaccountOuterSubsetReDomain makeFaccountOuterSubsetReDomain(VdFaccountOuterSubset vdFaccountOuterSubset, VdFaccountOuterSubsetReDomain vdFaccountOuterSubsetReDomain) {
		if (null == vdFaccountOuterSubset) {
			return null;
		}
		if (null == vdFaccountOuterSubsetReDomain) {
			vdFaccountOuterSubsetReDomain = new VdFaccountOuterSubsetReDomain();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountOuterSubsetReDomain, vdFaccountOuterSubset);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountOuterSubsetReDomain", e);
		}
		return vdFaccountOuterSubsetReDomain;
	}

	/**
	 * 查询对象分页(外部子账户)
	 * 
	 * @param parammap
	 * @return
	 */
	private List<VdFaccountOuterSubset> queryFaccountOuterSubsetModelPage(Map<String, Object> parammap) {
		// Callers pass a map keyed by outer number and tenant, sometimes narrowed by fund type;
		// makeInfo and getFaccountOuterByNo attach every subset it returns.
		try {
			return this.vdFaccountOuterSubsetMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountOuterSubsetModel", e);
			return null;
		}
	}

	/**
	 * 查询分页总数(外部子账户)
	 * 
	 * @param map
	 * @return
	 */
	private int countFaccountOuterSubset(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.vdFaccountOuterSubsetMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountOuterSubset", e);
		}
		return i;
	}

	/**
	 * 校验对象信息(外部账户记录)
	 * 
	 * @param vdFaccountOuterDtDomain
	 * @return 错误信息
	 */
	private String checkFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
		String msg = "";
		// Rejects only a null record domain; all other content passes unchecked.
		if (null == vdFaccountOuterDtDomain) {
			return "参数为空";
		}
		return msg;
	}

	/**
	 * 默认值设置(外部账户记录)
	 * 
	 * @param vdFaccountOuterDt
	 */
	private void setFaccountOuterDtDefault(VdFaccountOuterDt vdFaccountOuterDt) {
		if (null == vdFaccountOuterDt) {
			return;
		}
		// Unlike accounts, records get no generated number here; their sequence number comes from
		// the caller or from makeOuterDt.
		if (null == vdFaccountOuterDt.getDataState()) {
			vdFaccountOuterDt.setDataState(0);
		}
		if (null == vdFaccountOuterDt.getGmtCreate()) {
			vdFaccountOuterDt.setGmtCreate(this.getSysDate());
		}
		vdFaccountOuterDt.setGmtModified(this.getSysDate());
	}

	/**
	 * 获取最大编号(外部账户记录)
	 * 
	 * @return
	 */
	private int getOuterDtMaxCode() {
		int code = 0;
		try {
			return this.vdFaccountOuterDtMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOuterDtMaxCode", e);
			return code;
		}
	}

	/**
	 * 修改默认值(外部账户记录)
	 * 
	 * @param vdFaccountOuterDt
	 */
	private void setFaccountOuterDtUpdataDefault(VdFaccountOuterDt vdFaccountOuterDt) {
		if (null == vdFaccountOuterDt) {
			return;
		}
		vdFaccountOuterDt.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存(外部账户记录)
	 * 
	 * @param vdFaccountOuterDt
	 * @throws ApiException
	 */
	private void saveFaccountOuterDtModel(VdFaccountOuterDt vdFaccountOuterDt) throws ApiException {
		if (null == vdFaccountOuterDt) {
			return;
		}
		try {
			// The insert result is not checked. The following log line records the account number
			// and sequence number of each stored record.
			this.vdFaccountOuterDtMapper.insert(vdFaccountOuterDt);
			this.logger.error(SYS_CODE + ".saveFaccountOuterDtModel.vdFaccountOuterDt.getFaccountOuterNo()" + vdFaccountOuterDt.getFaccountOuterNo(), vdFaccountOuterDt.getFaccountOuterDtSqeno());

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaccountOuterDtModel.ex", e);
		}
	}

	/**
	 * 批量保存(外部账户记录)
	 * 
	 * @param vdFaccountOuterDtList
	 * @throws ApiException
	 */
	private void saveFaccountOuterDtListModel(List<VdFaccountOuterDt> vdFaccountOuterDtList) throws ApiException {
		if (null == vdFaccountOuterDtList || vdFaccountOuterDtList.isEmpty()) {
			return;
		}
		try {
			// All records go to the mapper in one batch call. Null and empty lists are filtered
			// out above, so the mapper never receives an empty batch.
			this.vdFaccountOuterDtMapper.insertBatch(vdFaccountOuterDtList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFaccountOuterDtListModel.ex", e);
		}
	}

	/**
	 * 按主键查询(外部账户记录)
	 * 
	 * @param faccountOuterDtId
	 * @return
	 */
	private VdFaccountOuterDt getFaccountOuterDtModelById(Integer faccountOuterDtId) {
		if (null == faccountOuterDtId) {
			return null;
		}
		try {
			return this.vdFaccountOuterDtMapper.selectByPrimaryKey(faccountOuterDtId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountOuterDtModelById", e);
			return null;
		}
	}

	/**
	 * 按code查询(外部账户记录)
	 * 
	 * @param map
	 * @return
	 */
	public VdFaccountOuterDt getFaccountOuterDtModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.vdFaccountOuterDtMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getFaccountOuterDtModelByCode", e);
			return null;
		}
	}

	/**
	 * 按code删除(外部账户记录)
	 * 
	 * @param map
	 */
	public void delFaccountOuterDtModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			// Exactly one record must be deleted by code; zero or several matches raise the .num
			// ApiException.
			i = this.vdFaccountOuterDtMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delFaccountOuterDtModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delFaccountOuterDtModelByCode.num");
		}
	}

	/**
	 * 按主键删除(外部账户记录)
	 * 
	 * @param faccountOuterDtId
	 * @throws ApiException
	 */
	private void deleteFaccountOuterDtModel(Integer faccountOuterDtId) throws ApiException {
		if (null == faccountOuterDtId) {
			return;
		}
		int i = 0;
		try {
			i = this.vdFaccountOuterDtMapper.deleteByPrimaryKey(faccountOuterDtId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFaccountOuterDtModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteFaccountOuterDtModel.num");
		}
	}

	/**
	 * 修改(外部账户记录)
	 * 
	 * @param vdFaccountOuterDt
	 * @throws ApiException
	 */
	private void updateFaccountOuterDtModel(VdFaccountOuterDt vdFaccountOuterDt) throws ApiException {
		if (null == vdFaccountOuterDt) {
			return;
		}
		try {
			this.vdFaccountOuterDtMapper.updateByPrimaryKeySelective(vdFaccountOuterDt);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterDtModel.ex", e);
		}
	}

	/**
	 * 修改状态(外部账户记录)
	 * 
	 * @param faccountOuterDtId
	 * @param dataState
	 * @throws ApiException
	 */
	private void updateStateFaccountOuterDtModel(Integer faccountOuterDtId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == faccountOuterDtId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountOuterDtId", faccountOuterDtId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.vdFaccountOuterDtMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountOuterDtModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateFaccountOuterDtModel.null");
		}
	}

	/**
	 * 领域对象转模型(外部账户记录)
	 * 
	 * @param vdFaccountOuterDtDomain
	 * @return
	 */
	private VdFaccountOuterDt makeFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain, VdFaccountOuterDt vdFaccountOuterDt) {
		if (null == vdFaccountOuterDtDomain) {
			return null;
		}
		if (null == vdFaccountOuterDt) {
			vdFaccountOuterDt = new VdFaccountOuterDt();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountOuterDtDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountOuterDt", e);
		}
		return vdFaccountOuterDt;
	}

	/**
	 * 查询对象分页(外部账户记录)
	 * 
	 * @param parammap
	 * @return
	 */
	private List<VdFaccountOuterDt> queryFaccountOuterDtModelPage(Map<String, Object> parammap) {
		try {
			return this.vdFaccountOuterDtMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountOuterDtModel", e);
			return null;
		}
	}

	/**
	 * 按公司查询对象分页(外部账户记录)
	 * 
	 * @param parammap
	 * @return
	 */
	private List<VdFaccountOuterDt> queryFaccountOuterDtByCompanyModelPage(Map<String, Object> parammap) {
		try {
			// Company-scoped variant used only by queryFaccountOuterDtPageByCompany, and always
			// paired with countByCompany.
			return this.vdFaccountOuterDtMapper.queryByCompany(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountOuterDtModel", e);
			return null;
		}
	}

	/**
	 * 查询分页总数(外部账户记录)
	 * 
	 * @param map
	 * @return
	 */
	private int countFaccountOuterDt(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.vdFaccountOuterDtMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountOuterDt", e);
		}
		return i;
	}

	/**
	 * 统计(外部账户记录)
	 * 
	 * @param map
	 * @return
	 */
	private int countByCompany(Map<String, Object> map) {
		int i = 0;
		try {
			// A failure is logged under the countFaccountOuterDt key and counts as zero, which
			// makes the caller skip its list query.
			i = this.vdFaccountOuterDtMapper.countByCompany(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountOuterDt", e);
		}
		return i;
	}

	/**
	 * 领域对象集合转外部记录对象集合
	 * 
	 * @param vdFaccountDtDomainList
	 * @return
	 */
	private List<VdFaccountOuterDt> makeOuterDt(List<VdFaccountDtDomain> vdFaccountDtDomainList) {
		// Null or empty input returns null, which saveFaccountDt turns into an ApiException. A
		// null element becomes a null entry in the result.
		if (null == vdFaccountDtDomainList || vdFaccountDtDomainList.isEmpty()) {
			return null;
		}
		List<VdFaccountOuterDt> vdFaccountOuterDtList = new ArrayList<>();
		for (VdFaccountDtDomain vdFaccountDtDomain : vdFaccountDtDomainList) {
			vdFaccountOuterDtList.add(makeOuterDt(vdFaccountDtDomain));
		}
		return vdFaccountOuterDtList;
	}

	/**
	 * 领域对象转外部记录对象
	 * 
	 * @param vdFaccountDtDomain
	 * @return
	 */
	private VdFaccountOuterDt makeOuterDt(VdFaccountDtDomain vdFaccountDtDomain) {
		if (null == vdFaccountDtDomain) {
			return null;
		}
		// Fields are first copied by name, then the account-side fields are mapped onto the
		// record's own fields. The source sequence becomes the original sequence, a new UUID
		// string becomes this record's sequence, and faccountNo and faccountName become the outer
		// number and name.
		VdFaccountOuterDt vdFaccountOuterDt = new VdFaccountOuterDt();
		try {
			BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountDtDomain);
			vdFaccountOuterDt.setFaccountOuterDtOsqeno(vdFaccountDtDomain.getFaccountDtOsqeno());
			vdFaccountOuterDt.setFaccountOuterDtSqeno(this.createUUIDString());
			vdFaccountOuterDt.setFaccountOuterNo(vdFaccountDtDomain.getFaccountNo());
			vdFaccountOuterDt.setFaccountOuterName(vdFaccountDtDomain.getFaccountName());
			if (null == vdFaccountOuterDt.getGmtCreate()) {
				vdFaccountOuterDt.setGmtCreate(this.getSysDate());
			}
			vdFaccountOuterDt.setGmtModified(this.getSysDate());
			// The data state is forced to 0 whatever the source held. Unlike the model converters
			// above, any failure here aborts with an ApiException instead of being logged.
			vdFaccountOuterDt.setDataState(0);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".makeOuterDt.e", e);
		}
		return vdFaccountOuterDt;
	}

	@Override
	public void saveFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) throws ApiException {
		// Order matters. Defaults must run before the insert because they generate the account
		// number, and the write-back afterwards exposes that number to saveOpenFaccount through
		// both the outer and the generic number fields.
		String msg = this.checkFaccountOuter(vdFaccountOuterDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveFaccountOuter.checkFaccountOuter", msg);
		}
		VdFaccountOuter vdFaccountOuter = this.makeFaccountOuter(vdFaccountOuterDomain, null);
		this.setFaccountOuterDefault(vdFaccountOuter);
		this.saveFaccountOuterModel(vdFaccountOuter);
		vdFaccountOuterDomain.setFaccountOuterNo(vdFaccountOuter.getFaccountOuterNo());
		vdFaccountOuterDomain.setFaccountNo(vdFaccountOuter.getFaccountOuterNo());
		vdFaccountOuterDomain.setFaccountName(vdFaccountOuter.getFaccountOuterName());
		vdFaccountOuterDomain.setFaccountOuterName(vdFaccountOuter.getFaccountOuterName());
	}

	@Override
	public void updateFaccountOuterState(Integer faccountOuterId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateFaccountOuterModel(faccountOuterId, dataState, oldDataState);
	}

	@Override
	public void updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) throws ApiException {
		String msg = this.checkFaccountOuter(vdFaccountOuterDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuter.checkFaccountOuter", msg);
		}
		// The domain is copied onto the loaded row rather than onto a blank model, so the update
		// starts from the stored values. A missing row stops the update with an ApiException.
		VdFaccountOuter oldVdFaccountOuter = this.getFaccountOuterModelById(vdFaccountOuterDomain.getFaccountOuterId());
		if (null == oldVdFaccountOuter) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuter.null", "数据为空");
		}
		VdFaccountOuter vdFaccountOuter = this.makeFaccountOuter(vdFaccountOuterDomain, oldVdFaccountOuter);
		this.setFaccountOuterUpdataDefault(vdFaccountOuter);
		this.updateFaccountOuterModel(vdFaccountOuter);
	}

	@Override
	public VdFaccountOuter getFaccountOuter(Integer faccountOuterId) {
		return this.getFaccountOuterModelById(faccountOuterId);
	}

	@Override
	public VdFaccountOuterReDomain getFaccountOuterByNo(String faccountOuterNo, String tenantCode) {
		// The same number-and-tenant map serves both the account lookup and the subset query. The
		// subset list is attached only when it is non-empty, so it stays unset for an account
		// without subsets.
		Map<String, Object> map = new HashMap<>();
		map.put("faccountOuterNo", faccountOuterNo);
		map.put("tenantCode", tenantCode);
		VdFaccountOuter vdFaccountOuter = this.getFaccountOuterModelByCode(map);
		if (null == vdFaccountOuter) {
			return null;
		}
		VdFaccountOuterReDomain vdFaccountOuterReDomain = this.makeFaccountOuterReDomain(vdFaccountOuter, null);
		List<VdFaccountOuterSubset> subsetList = this.queryFaccountOuterSubsetModelPage(map);
		if (null != subsetList && !subsetList.isEmpty()) {
			List<VdFaccountOuterSubsetReDomain> subsetReList = new ArrayList<>();
			for (VdFaccountOuterSubset vdFaccountOuterSubset : subsetList) {
				subsetReList.add(this.makeFaccountOuterSubsetReDomain(vdFaccountOuterSubset, null));
			}
			vdFaccountOuterReDomain.setSubsetReList(subsetReList);
		}
		return vdFaccountOuterReDomain;
	}

	@Override
	public void deleteFaccountOuter(Integer faccountOuterId) throws ApiException {
		this.deleteFaccountOuterModel(faccountOuterId);
	}

	@Override
	public QueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map) {
		// An org entry switches both the list and the count to the org mapper queries, and the map
		// must not be null. makeInfo then converts each account and runs one subset query per
		// account.
		if (null != map.get("org")) {
			List<VdFaccountOuter> vdFaccountOuterList = this.queryFaccountOuterModelPageOrg(map);
			QueryResult<VdFaccountInfo> queryResult = new QueryResult<VdFaccountInfo>();
			PageTools pageTools = new PageTools();
			pageTools.setRecordCount(this.countFaccountOuterOrg(map));
			queryResult.setPageTools(pageTools);
			queryResult.setList(makeInfo(vdFaccountOuterList));
			return queryResult;
		}
		List<VdFaccountOuter> vdFaccountOuterList = this.queryFaccountOuterModelPage(map);
		QueryResult<VdFaccountInfo> queryResult = new QueryResult<VdFaccountInfo>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFaccountOuter(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(makeInfo(vdFaccountOuterList));
		return queryResult;
	}

	@Override
	public void saveFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) throws ApiException {
		String msg = this.checkFaccountOuterSubset(vdFaccountOuterSubsetDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveFaccountOuterSubset.checkFaccountOuterSubset", msg);
		}
		// The subset number is built in setFaccountOuterSubsetDefault from faccountOuterNo, so
		// that field must be set before this call, as saveSubsetList does.
		VdFaccountOuterSubset vdFaccountOuterSubset = this.makeFaccountOuterSubset(vdFaccountOuterSubsetDomain, null);
		this.setFaccountOuterSubsetDefault(vdFaccountOuterSubset);
		this.saveFaccountOuterSubsetModel(vdFaccountOuterSubset);
	}

	@Override
	public void updateFaccountOuterSubsetState(Integer faccountOuterSubsetId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateFaccountOuterSubsetModel(faccountOuterSubsetId, dataState, oldDataState);
	}

	@Override
	public void updateFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) throws ApiException {
		String msg = this.checkFaccountOuterSubset(vdFaccountOuterSubsetDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterSubset.checkFaccountOuterSubset", msg);
		}
		// As for accounts, the domain is overlaid onto the stored subset. An unknown id raises an
		// ApiException before anything is written.
		VdFaccountOuterSubset oldVdFaccountOuterSubset = this.getFaccountOuterSubsetModelById(vdFaccountOuterSubsetDomain.getFaccountOuterSubsetId());
		if (null == oldVdFaccountOuterSubset) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterSubset.null", "数据为空");
		}
		VdFaccountOuterSubset vdFaccountOuterSubset = this.makeFaccountOuterSubset(vdFaccountOuterSubsetDomain, oldVdFaccountOuterSubset);
		this.setFaccountOuterSubsetUpdataDefault(vdFaccountOuterSubset);
		this.updateFaccountOuterSubsetModel(vdFaccountOuterSubset);
	}

	@Override
	public VdFaccountOuterSubset getFaccountOuterSubset(Integer faccountOuterSubsetId) {
		return this.getFaccountOuterSubsetModelById(faccountOuterSubsetId);
	}

	@Override
	public void deleteFaccountOuterSubset(Integer faccountOuterSubsetId) throws ApiException {
		this.deleteFaccountOuterSubsetModel(faccountOuterSubsetId);
	}

	@Override
	public QueryResult<VdFaccountOuterSubset> queryFaccountOuterSubsetPage(Map<String, Object> map) {
		// Returns raw subset models together with the matching count; no conversion to result
		// domains takes place.
		List<VdFaccountOuterSubset> vdFaccountOuterSubsetList = this.queryFaccountOuterSubsetModelPage(map);
		QueryResult<VdFaccountOuterSubset> queryResult = new QueryResult<VdFaccountOuterSubset>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFaccountOuterSubset(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(vdFaccountOuterSubsetList);
		return queryResult;
	}

	@Override
	public void saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) throws ApiException {
		String msg = this.checkFaccountOuterDt(vdFaccountOuterDtDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveFaccountOuterDt.checkFaccountOuterDt", msg);
		}
		// The record is stored as supplied apart from the default state and timestamps; no
		// sequence number is generated on this path.
		VdFaccountOuterDt vdFaccountOuterDt = this.makeFaccountOuterDt(vdFaccountOuterDtDomain, null);
		this.setFaccountOuterDtDefault(vdFaccountOuterDt);
		this.saveFaccountOuterDtModel(vdFaccountOuterDt);
	}

	@Override
	public void updateFaccountOuterDtState(Integer faccountOuterDtId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateFaccountOuterDtModel(faccountOuterDtId, dataState, oldDataState);
	}

	@Override
	public void updateFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) throws ApiException {
		String msg = this.checkFaccountOuterDt(vdFaccountOuterDtDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterDt.checkFaccountOuterDt", msg);
		}
		// Overlays the domain onto the stored record. An unknown id stops the update with an
		// ApiException.
		VdFaccountOuterDt oldVdFaccountOuterDt = this.getFaccountOuterDtModelById(vdFaccountOuterDtDomain.getFaccountOuterDtId());
		if (null == oldVdFaccountOuterDt) {
			throw new ApiException(SYS_CODE + ".updateFaccountOuterDt.null", "数据为空");
		}
		VdFaccountOuterDt vdFaccountOuterDt = this.makeFaccountOuterDt(vdFaccountOuterDtDomain, oldVdFaccountOuterDt);
		this.setFaccountOuterDtUpdataDefault(vdFaccountOuterDt);
		this.updateFaccountOuterDtModel(vdFaccountOuterDt);
	}

	@Override
	public VdFaccountOuterDt getFaccountOuterDt(Integer faccountOuterDtId) {
		return this.getFaccountOuterDtModelById(faccountOuterDtId);
	}

	@Override
	public void deleteFaccountOuterDt(Integer faccountOuterDtId) throws ApiException {
		this.deleteFaccountOuterDtModel(faccountOuterDtId);
	}

	@Override
	public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtPage(Map<String, Object> map) {
		List<VdFaccountOuterDt> vdFaccountOuterDtList = this.queryFaccountOuterDtModelPage(map);
		QueryResult<VdFaccountOuterDt> queryResult = new QueryResult<VdFaccountOuterDt>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFaccountOuterDt(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(vdFaccountOuterDtList);
		return queryResult;
	}

	@Override
	public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtPageByCompany(Map<String, Object> map) {
		// The count runs first, and the list query runs only when the count is positive. An empty
		// result therefore keeps a null list with a record count of 0.
		int i = this.countByCompany(map);
		QueryResult<VdFaccountOuterDt> queryResult = new QueryResult<VdFaccountOuterDt>();
		if (i > 0) {
			List<VdFaccountOuterDt> vdFaccountOuterDtList = this.queryFaccountOuterDtByCompanyModelPage(map);
			queryResult.setList(vdFaccountOuterDtList);
		}
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(i);
		queryResult.setPageTools(pageTools);
		return queryResult;
	}

	@Override
	public void saveFaccountDt(List<VdFaccountDtDomain> vdFaccountDtDomainList) throws ApiException {
		// makeOuterDt gives each record its own UUID sequence number. Unlike saveFaccountDtOne,
		// the amounts are stored without roundAmount.
		List<VdFaccountOuterDt> vdFaccountOuterDtList = this.makeOuterDt(vdFaccountDtDomainList);
		if (null != vdFaccountOuterDtList && !vdFaccountOuterDtList.isEmpty()) {
			this.saveFaccountOuterDtListModel(vdFaccountOuterDtList);
		} else {
			throw new ApiException(SYS_CODE + ".saveFaccountDt.null","null");
		}
	}

	@Override
	public void saveFaccountDtOne(VdFaccountDtDomain vdFaccountDtDomain) throws ApiException {
		// Rounding happens after conversion and before the insert, so the stored record holds the
		// six-decimal values.
		VdFaccountOuterDt vdFaccountOuterDt = this.makeOuterDt(vdFaccountDtDomain);
		if (null == vdFaccountOuterDt) {
			throw new ApiException(SYS_CODE + ".saveFaccountDtOne.null","null");
		}
		roundAmount(vdFaccountOuterDt);
		this.saveFaccountOuterDtModel(vdFaccountOuterDt);
	}

	/**
	 * 记录金额与价格保留6位小数
	 * 
	 * @param vdFaccountOuterDt
	 */
	public void roundAmount(VdFaccountOuterDt vdFaccountOuterDt) {
		// setScale(6, 5) uses rounding mode 5, BigDecimal.ROUND_HALF_DOWN: 1.2345675 becomes
		// 1.234567, while 1.2345676 becomes 1.234568. Only the before and after amounts and prices
		// are rounded; portions and null fields are left as they are.
		if (vdFaccountOuterDt.getFaccountAfamount() != null) {
			vdFaccountOuterDt.setFaccountAfamount(vdFaccountOuterDt.getFaccountAfamount().setScale(6, 5));
		}
		if (vdFaccountOuterDt.getFaccountBfamount() != null) {
			vdFaccountOuterDt.setFaccountBfamount(vdFaccountOuterDt.getFaccountBfamount().setScale(6, 5));
		}
		if (vdFaccountOuterDt.getFaccountAfprice() != null) {
			vdFaccountOuterDt.setFaccountAfprice(vdFaccountOuterDt.getFaccountAfprice().setScale(6, 5));
		}
		if (vdFaccountOuterDt.getFaccountBfprice() != null) {
			vdFaccountOuterDt.setFaccountBfprice(vdFaccountOuterDt.getFaccountBfprice().setScale(6, 5));
		}
	}

	@Override
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		// A blank merchant code, a failed query and no matching account all return null rather
		// than an empty list. faccountType and tenantCode are passed on as given, including null.
		if (StringUtils.isBlank(merchantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("merchantCode", merchantCode);
		map.put("faccountType", faccountType);
		map.put("tenantCode", tenantCode);
		List<VdFaccountOuter> list = this.queryFaccountOuterModelPage(map);
		this.logger.error("list---->", JsonUtil.buildNormalBinder().toJson(list));
		if (null == list || list.isEmpty()) {
			return null;
		}
		List<VdFaccountInfo> infoList = makeInfo(list);
		this.logger.error("infoList---->", JsonUtil.buildNormalBinder().toJson(infoList));
		return infoList;
	}

	private List<VdFaccountInfo> makeInfo(List<VdFaccountOuter> list) {
		// Null or empty input returns null. An account whose conversion yields null contributes a
		// null entry to the list.
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		List<VdFaccountInfo> infoList = new ArrayList<VdFaccountInfo>();
		for (VdFaccountOuter vdFaccountOuter : list) {
			infoList.add(this.makeInfo(vdFaccountOuter));
		}
		return infoList;
	}

	private VdFaccountInfo makeInfo(VdFaccountOuter vdFaccountOuter) {
		if (null == vdFaccountOuter) {
			return null;
		}
		// Conversion is delegated to VdFaccountInfo; the subset query and the balance fill run
		// only when the conversion returns an object.
		VdFaccountInfo vdFaccountInfo = new VdFaccountInfo().convertToVdFaccountInfo(vdFaccountOuter);
		if (null == vdFaccountInfo) {
			return null;
		}
		// Subsets are looked up by the converted info's outer number and tenant. The full list is
		// then attached, and the balance of the matching fund type is copied onto the info.
		List<VdFaccountOuterSubset> subsetList = this.queryFaccountOuterSubsetModelPage(getQueryMapParam(
"faccountOuterNo,tenantCode", new Object[] { vdFaccountInfo.getFaccountOuterNo(), vdFaccountInfo.getTenantCode() }));
		vdFaccountInfo.setSubsetList(subsetList);
		makeBanlce(vdFaccountInfo, subsetList);
		// The effective time is copied explicitly from the model after the conversion.
		vdFaccountInfo.setAmountEffectiveTime(vdFaccountOuter.getAmountEffectiveTime());
		return vdFaccountInfo;
	}

	private void makeBanlce(VdFaccountInfo vdFaccountInfo, List<VdFaccountOuterSubset> subsetList) {
		if (null == vdFaccountInfo || null == subsetList || subsetList.isEmpty()) {
			return;
		}
		// A blank fund type is set to 01 on the info object itself before matching, so callers see
		// 01 afterwards.
		if (StringUtils.isBlank(vdFaccountInfo.getFundType())) {
			vdFaccountInfo.setFundType("01");
		}
		for (VdFaccountOuterSubset vdFaccountOuterSubset : subsetList) {
			// Each subset whose fund type equals the info's is applied in turn, so with several
			// matches the last one wins. With no match, the balance fields keep whatever the
			// conversion set.
			if (vdFaccountInfo.getFundType().equals(vdFaccountOuterSubset.getFundType())) {
				vdFaccountInfo.setCurrencyDirection(vdFaccountOuterSubset.getCurrencyDirection());
				vdFaccountInfo.setCurrencyCode(vdFaccountOuterSubset.getCurrencyCode());
				vdFaccountInfo.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount());
				vdFaccountInfo.setFaccountPortion(vdFaccountOuterSubset.getFaccountPortion());
				vdFaccountInfo.setFaccountPrice(vdFaccountOuterSubset.getFaccountPrice());
			}
		}
	}

	@Override
	public List<VdFaccountDtDomain> saveFaccountBalance(List<VdFaccountDoDomain> vdFaccountDoDomainList) throws ApiException {
		// 更新余额,生成计帐
		if (null != vdFaccountDoDomainList && !vdFaccountDoDomainList.isEmpty()) {
			// Sorting by account number reorders the caller's list in place, so every batch reads
			// its account locks in ascending order. Results come back in this sorted order, not in
			// the input order.
			Collections.sort(vdFaccountDoDomainList, new Comparator<VdFaccountDoDomain>() {
				public int compare(VdFaccountDoDomain arg0, VdFaccountDoDomain arg1) {
					return arg0.getFaccountId().compareTo(arg1.getFaccountId());
				}
			});
			List<VdFaccountDtDomain> dtList = new ArrayList<VdFaccountDtDomain>();
			for (VdFaccountDoDomain vdFaccountDoDomain : vdFaccountDoDomainList) {
				dtList.add(this.saveBalance(vdFaccountDoDomain));
			}
			return dtList;

		} else {
			// Null or empty input is rejected outright instead of returning an empty list.
			throw new ApiException(SYS_CODE + ".saveFaccountBalance.null","null");
		}
	}

	@Override
	public VdFaccountDtDomain saveFaccountBalanceOne(VdFaccountDoDomain vdFaccountDoDomain) throws ApiException {
		// 更新余额,生成计帐
		if (null == vdFaccountDoDomain) {
			// A single order follows the same saveBalance path as a batch, just without sorting.
			throw new ApiException(SYS_CODE + ".saveFaccountBalancOne.null","null");
		} else {
			return this.saveBalance(vdFaccountDoDomain);
		}
	}

	private String checkDo(VdFaccountDoDomain vdFaccountDoDomain) {
		// Collects every missing field into one message: a missing account and a missing currency
		// give both texts joined by semicolons. An empty message means the order passed. The
		// tenant code is not checked.
		if (null == vdFaccountDoDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(vdFaccountDoDomain.getFaccountId())) {
			msg += "账户为空;";
		}
		if (StringUtils.isBlank(vdFaccountDoDomain.getOrderDc())) {
			msg += "借贷为空;";
		}
		if (StringUtils.isBlank(vdFaccountDoDomain.getOrderCurrency())) {
			msg += "币种为空;";
		}
		if (StringUtils.isBlank(vdFaccountDoDomain.getFundType())) {
			msg += "资金属性为空;";
		}
		return msg;
	}

	private VdFaccountDtDomain saveBalance(VdFaccountDoDomain vdFaccountDoDomain) {
		String msg = this.checkDo(vdFaccountDoDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveBalance.null", msg);
		}
		// The account is read through the lock query before the subset is read and updated, so the
		// balance read and write below follow that account read. A missing account stops the
		// posting.
		VdFaccountOuter vdFaccountOuter = this.getFaccountOuterLockByCodeModel(vdFaccountDoDomain.getFaccountId(), vdFaccountDoDomain.getTenantCode());
		if (null == vdFaccountOuter) {
			throw new ApiException(SYS_CODE + ".saveBalance.inner", "账户异常");
		}
		// getSunset must find exactly one subset for the account, tenant and fund type; finding
		// none or several aborts the posting.
		VdFaccountOuterSubset vdFaccountOuterSubset = getSunset(vdFaccountDoDomain);
		if (null == vdFaccountOuterSubset) {
			throw new ApiException(SYS_CODE + ".saveBalance.subset", "字账户异常");
		}
		VdFaccountDtDomain vdFaccountDtDomain = saveBalance(vdFaccountDoDomain, vdFaccountOuterSubset);
		if (null == vdFaccountDtDomain) {
			throw new ApiException(SYS_CODE + ".saveBalance.save", "账户异常");
		}
		// The account name is set on the result after the balance work, because the record domain
		// is built only from the order and the subset.
		vdFaccountDtDomain.setFaccountName(vdFaccountOuter.getFaccountOuterName());
		return vdFaccountDtDomain;
	}

	private VdFaccountOuterSubset getSunset(VdFaccountDoDomain vdFaccountDoDomain) {
		if (null == vdFaccountDoDomain) {
			return null;
		}
		// The order's faccountId holds the outer account number; the same value serves as
		// faccountOuterNo here and in the lock query.
		Map<String, Object> map = new HashMap<>();
		map.put("faccountOuterNo", vdFaccountDoDomain.getFaccountId());
		map.put("tenantCode", vdFaccountDoDomain.getTenantCode());
		map.put("fundType", vdFaccountDoDomain.getFundType());
		List<VdFaccountOuterSubset> subsetList = this.queryFaccountOuterSubsetModelPage(map);
		if (null != subsetList && !subsetList.isEmpty() && subsetList.size() == 1) {
			return subsetList.get(0);
		} else {
			this.logger.error(SYS_CODE + ".getSunset.subsetList", map.toString());
			return null;
		}
	}

	private VdFaccountDtDomain saveBalance(VdFaccountDoDomain vdFaccountDoDomain, VdFaccountOuterSubset vdFaccountOuterSubset) {
		if (null == vdFaccountDoDomain || null == vdFaccountOuterSubset) {
			return null;
		}
		// The subset's balance goes into a BalanceBean and the order into an OrderBean.
		// operation() therefore changes the bean, while the subset object keeps the before values
		// that makeToDt reads next.
		BalanceBean balanceBean = new BalanceBean();
		OrderBean orderBean = new OrderBean();
		try {
			BeanUtils.copyAllPropertys(balanceBean, vdFaccountOuterSubset);
			BeanUtils.copyAllPropertys(orderBean, vdFaccountDoDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveBalance.copy", "账户异常");
		}
		// operation applies the order to the balance held in BalanceBean; the rules for that live
		// in the bean class.
		balanceBean.operation(orderBean);
		VdFaccountDtDomain vdFaccountDtDomain = makeToDt(vdFaccountDoDomain, vdFaccountOuterSubset);
		if (null == vdFaccountDtDomain) {
			throw new ApiException(SYS_CODE + ".saveBalance.makeToDt", "账户异常");
		}
		// The new balance is written only when the bean reports an all-direction account or a
		// positive amount. Otherwise nothing is written and the inputs are only logged, but a
		// record domain is still returned with cont set to false.
		if (balanceBean.isDirectionAllOrFaccountAmountGtZero()) {
			Map<String, Object> map = new HashMap<>();
			map.put("faccountOuterSubsetNo", vdFaccountOuterSubset.getFaccountOuterSubsetNo());
			map.put("tenantCode", vdFaccountOuterSubset.getTenantCode());
			map.put("currencyDirection", balanceBean.getCurrencyDirection());
			map.put("faccountAmount", balanceBean.getFaccountAmount());
			map.put("faccountPortion", balanceBean.getFaccountPortion());
			map.put("faccountPrice", balanceBean.getFaccountPrice());
			this.logger.error(SYS_CODE + ".saveBalance.map" + vdFaccountOuterSubset.getFaccountOuterNo(), JsonUtil.buildNormalBinder().toJson(map));
			this.updateBalanceFaccountOuterSubsetModel(map);
		} else {
			this.logger.error(SYS_CODE + ".saveBalance.balanceBean.isDirectionAllOrFaccountAmountGtZero()" + vdFaccountOuterSubset.getFaccountOuterNo(), Boolean.valueOf(balanceBean.isDirectionAllOrFaccountAmountGtZero()));
			this.logger.error(SYS_CODE + ".saveBalance.vdFaccountDoDomain" + vdFaccountOuterSubset.getFaccountOuterNo(), JsonUtil.buildNormalBinder().toJson(vdFaccountDoDomain));
			this.logger.error(SYS_CODE + ".saveBalance.vdFaccountOuterSubset" + vdFaccountOuterSubset.getFaccountOuterNo(), JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset));
		}
		// cont tells the caller whether the balance was stored. In both cases the after values
		// come from the bean.
		vdFaccountDtDomain.setCont(balanceBean.isDirectionAllOrFaccountAmountGtZero());
		vdFaccountDtDomain.setFaccountAfamount(balanceBean.getFaccountAmount());
		vdFaccountDtDomain.setFaccountAfportion(balanceBean.getFaccountPortion());
		vdFaccountDtDomain.setFaccountAfprice(balanceBean.getFaccountPrice());
		vdFaccountDtDomain.setCurrencyAfdirection(balanceBean.getCurrencyDirection());
		// The accounting date uses the JVM clock in yyyyMMdd form, while gmtCreate in makeToDt
		// comes from the database clock.
		vdFaccountDtDomain.setFaccountingDate(DateUtil.getDateString(new Date(), "yyyyMMdd"));
		return vdFaccountDtDomain;
	}

	private VdFaccountDtDomain makeToDt(VdFaccountDoDomain vdFaccountDoDomain, VdFaccountOuterSubset vdFaccountOuterSubset) {
		if (null == vdFaccountDoDomain || null == vdFaccountOuterSubset) {
			return null;
		}
		// Copies the order into a new record domain, then stamps the before values and the account
		// identity from the subset. Any failure returns null, which saveBalance turns into an
		// ApiException.
		VdFaccountDtDomain vdFaccountDtDomain = new VdFaccountDtDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountDtDomain, vdFaccountDoDomain);
			vdFaccountDtDomain.setGmtCreate(this.getSysDate());
			vdFaccountDtDomain.setFaccountNo(vdFaccountOuterSubset.getFaccountOuterNo());
			vdFaccountDtDomain.setFaccountTitileCode(vdFaccountOuterSubset.getFaccountTitileCode());
			vdFaccountDtDomain.setFaccountBfamount(vdFaccountOuterSubset.getFaccountAmount());
			vdFaccountDtDomain.setFaccountBfportion(vdFaccountOuterSubset.getFaccountPortion());
			vdFaccountDtDomain.setFaccountBfprice(vdFaccountOuterSubset.getFaccountPrice());
			vdFaccountDtDomain.setCurrencyBfdirection(vdFaccountOuterSubset.getCurrencyDirection());
			vdFaccountDtDomain.setCurrencyCode(vdFaccountOuterSubset.getCurrencyCode());
			return vdFaccountDtDomain;
		} catch (Exception e) {
			return null;
		}

	}

	@Override
	public List<VdFaccountDomain> saveOpenFaccount(List<VdFaccountDomain> vdFaccountDomainList) throws ApiException {
		// For each account: convert, insert (which generates the number), copy the number onto the
		// caller's domain, insert its subsets under that number, then clear the subset list. The
		// returned domains thus carry numbers but no subsets; an empty subset list raises an
		// ApiException from saveSubsetList.
		if (null != vdFaccountDomainList && !vdFaccountDomainList.isEmpty()) {
			VdFaccountOuterDomain vdFaccountOuterDomain = null;
			for (VdFaccountDomain vdFaccountDomain : vdFaccountDomainList) {
				vdFaccountOuterDomain = this.makeFaccountToOuter(vdFaccountDomain);
				if (null == vdFaccountOuterDomain) {
					throw new ApiException(SYS_CODE + ".makeFaccountToOuter.null","null");
				}
				this.saveFaccountOuter(vdFaccountOuterDomain);
				vdFaccountDomain.setFaccountNo(vdFaccountOuterDomain.getFaccountOuterNo());
				this.saveSubsetList(vdFaccountOuterDomain.getFaccountNo(), vdFaccountDomain.getSubsetList());
				vdFaccountDomain.setSubsetList(null);
			}
			return vdFaccountDomainList;
		} else {
			throw new ApiException(SYS_CODE + ".saveOpenFaccount.null","null");
		}
	}

	private void saveSubsetList(String faccountOuterNo, List<VdFaccountSubsetDomain> subsetList) {
		// An empty subset list is an error, since every account opened here needs at least one
		// subset.
		if (null == subsetList || subsetList.isEmpty()) {
			throw new ApiException(SYS_CODE + ".saveSubsetList.null","null");
		}
		VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain = null;
		for (VdFaccountSubsetDomain vdFaccountSubsetDomain : subsetList) {
			vdFaccountOuterSubsetDomain = this.makeFaccountToOuterSubset(vdFaccountSubsetDomain);
			if (null == vdFaccountOuterSubsetDomain) {
				throw new ApiException(SYS_CODE + ".saveSubsetList.make","null");
			}
			// The outer number is set after the copy, so it overrides any value copied from the
			// source subset, and before the save, because the subset number is derived from it.
			vdFaccountOuterSubsetDomain.setFaccountOuterNo(faccountOuterNo);
			this.saveFaccountOuterSubset(vdFaccountOuterSubsetDomain);
		}
	}

	private VdFaccountOuterSubsetDomain makeFaccountToOuterSubset(VdFaccountSubsetDomain vdFaccountSubsetDomain) {
		if (null == vdFaccountSubsetDomain) {
			return null;
		}
		VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain = new VdFaccountOuterSubsetDomain();
		try {
			// A copy failure is logged and returns null, which saveSubsetList turns into an
			// ApiException.
			BeanUtils.copyAllPropertys(vdFaccountOuterSubsetDomain, vdFaccountSubsetDomain);
			return vdFaccountOuterSubsetDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccountToOuterSubset.e", e);
			return null;
		}
	}

	private VdFaccountOuterDomain makeFaccountToOuter(VdFaccountDomain vdFaccountDomain) {
		if (null == vdFaccountDomain) {
			return null;
		}
		VdFaccountOuterDomain vdFaccountOuterDomain = new VdFaccountOuterDomain();
		try {
			// The generic account name becomes the outer name. A copy failure returns null without
			// logging, and saveOpenFaccount turns that into an ApiException.
			BeanUtils.copyAllPropertys(vdFaccountOuterDomain, vdFaccountDomain);
			vdFaccountOuterDomain.setFaccountOuterName(vdFaccountDomain.getFaccountName());
			return vdFaccountOuterDomain;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String queryOuterFaccountInfo(String merchantCode, String faccountType, String tenantCode) {
		// Wraps the info list under the key list and serializes the map. When queryOuterFaccount
		// returns null, the map holds a null list.
		List<VdFaccountInfo> list = this.queryOuterFaccount(merchantCode, faccountType, tenantCode);
		Map<String, Object> map = new HashMap<>();
		map.put("list", list);
		return JsonUtil.buildNormalBinder().toJson(map);
	}

	@Override
	public QueryResult<VdFaccountOuterDtAll> queryOuterFaccountDtAll(Map<String, Object> map) {
		// checkparam runs first, so a null map or a missing tenantCode fails before any query. The
		// list and the count both use the member-based mapper queries.
		checkparam(map);
		List<VdFaccountOuterDtAll> list = this.queryFaccountOuterDtAllPage(map);
		QueryResult<VdFaccountOuterDtAll> queryResult = new QueryResult<VdFaccountOuterDtAll>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFaccountOuterDtAll(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	private List<VdFaccountOuterDtAll> queryFaccountOuterDtAllPage(Map<String, Object> parammap) {
		try {
			return this.vdFaccountOuterDtMapper.querybyMerber(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryFaccountOuterDtAllPage", e);
			return null;
		}
	}

	/**
	 * 查询分页总数(外部账户记录)
	 * 
	 * @param map
	 * @return
	 */
	private int countFaccountOuterDtAll(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.vdFaccountOuterDtMapper.countbyMerber(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountOuterDt", e);
		}
		return i;
	}

	private void checkparam(Map<String, Object> map) {
		try {
			// The requireNonNull message becomes the ApiException text, so callers learn whether
			// the map or the tenant was missing.
			Objects.requireNonNull(map, "参数为空");
			Objects.requireNonNull(map.get("tenantCode"), "租户ID不能为空");
		} catch (NullPointerException e) {
			throw new ApiException(SYS_CODE + ".queryOuterFaccountDtAll.ex", e.getMessage());
		}

	}

	@Override
	public String queryOuterFaccountDtAllForeign(Map<String, Object> map) {
		// Paging values may arrive as text. They are converted to Integer only when both are
		// present ("0" and "20" become 0 and 20); otherwise they pass through unchanged.
		// Non-numeric text raises NumberFormatException.
		Object startRow = map.get("startRow");
		Object rows = map.get("rows");
		if (startRow != null && rows != null) {
			map.put("startRow", Integer.valueOf(startRow.toString()));
			map.put("rows", Integer.valueOf(rows.toString()));
		}

		Object obj = queryOuterFaccountDtAll(map);
		return JsonUtil.buildNormalBinder().toJson(obj);
	}

	@Override
	public Map<String, Object> queryFaccountIncome(Map<String, String> map) {
		// Tenant and merchant are required, while faccountType may be null and is passed on to the
		// account query as given. Only the first matching account is summarised.
		String tenantCode = map.get("tenantCode");
		String merchantCode = map.get("merchantCode");
		String faccountType = map.get("faccountType");
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(merchantCode)) {
			this.logger.error(SYS_CODE + ".summryFaccountIncome", "参数为空");
			return null;
		}
		List<VdFaccountOuter> vdFaccountOuters = queryFaccountOuterModelPage(getQueryParamMap("tenantCode,merchantCode,faccountType",new Object[]{tenantCode,merchantCode,faccountType}));
		if (ListUtil.isEmpty(vdFaccountOuters)) {
			this.logger.error(SYS_CODE + ".summryFaccountIncome", "虚拟账户异常");
			return null;
		}
		VdFaccountOuter vdFaccountOuter = vdFaccountOuters.get(0);
		return exchangeIncome(vdFaccountOuter, map);
	}

	// 概览
	@Override
	public List<Map<String, Object>> queryFaccountOverview(Map<String, String> map) {
		// Only the presence of the tenantCode key is required, not a non-null value. Mapper
		// failures are not caught here.
		if (map != null && map.containsKey("tenantCode")) {
			return this.vdFaccountOuterDtMapper.fAccountOuterOverview(map);
		}
		logger.error("tenantcode can`t be null");
		return null;
	}

	@Override
	public List<Map<String, Object>> statFaccountOverviewByDay(Map<String, Object> map) throws ApiException {
		// A null map returns null; any other map goes straight to the mapper, and exceptions
		// propagate.
		if (map == null) {
			return null;
		}
		return this.vdFaccountOuterDtMapper.statFaccountOverviewByDay(map);
	}

	private Map<String, Object> exchangeIncome(VdFaccountOuter vdFaccountOuter, Map<String, String> map) {
		// The first character of the title code decides which order direction counts as income.
		// Codes starting with 2 treat direction 2 as income and 1 as outgo, and codes starting
		// with 1 the reverse. The caller's map is reused and gains faccountOuterNo and orderDc.
		String titileCode = vdFaccountOuter.getFaccountTitileCode();
		String add = "";
		String sub = "";
		if ("2".equals(titileCode.substring(0, 1))) {
			sub = "1";
			add = "2";
		} else if ("1".equals(titileCode.substring(0, 1))) {
			add = "1";
			sub = "2";
		}
		map.put("faccountOuterNo", vdFaccountOuter.getFaccountOuterNo());
		// Each resultIncome call overwrites orderDc in the shared map, so the two summaries must
		// run one after the other, as they do here.
		IncomeAmountContext IAC_ADD = resultIncome(map, add);
		IncomeAmountContext IAC_SUB = resultIncome(map, sub);
		Map<String, Object> resutlMap = new HashMap<String, Object>();
		// The count is the sum of both sides. The amount is income minus outgo, for example 150.00
		// - 40.50 = 109.50. The difference is rounded half up to two decimals.
		resutlMap.put("count", IAC_ADD.getCount().intValue() + IAC_SUB.getCount().intValue());
		resutlMap.put("amount", IAC_ADD.getAmount().subtract(IAC_SUB.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
		return resutlMap;
	}

	private IncomeAmountContext resultIncome(Map<String, String> queryMap, String dc) {
		if (MapUtil.isEmpty(queryMap)) {
			return new IncomeAmountContext();
		}
		// The direction is written into the caller's map before summarising. A missing or failed
		// summary gives 0 and ZERO, and a count of 0 keeps the amount at ZERO without reading it.
		// A count of 3 with amount 45.00 gives a context of 3 and 45.00.
		queryMap.put("orderDc", dc);
		Map<String, Object> subAmount = summaryIncomeAmount(queryMap);
		Integer count = 0;
		BigDecimal money = BigDecimal.ZERO;
		if (MapUtil.isNotEmpty(subAmount)) {
			count = Integer.valueOf(subAmount.get("count").toString());
			if (count.intValue() != 0) {
				money = new BigDecimal(subAmount.get("amount").toString());
			}
		}
		return new IncomeAmountContext(count, money);
	}

	private Map<String, Object> summaryIncomeAmount(Map<String, String> map) {
		try {
			return this.vdFaccountOuterDtMapper.summaryIncomeAmount(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".summaryIncomeAmount", e);
			return null;
		}

	}

	@Override
	public Map<String, Object> summaryFaccountAmount(Map<String, String> map) {
		// Returns the raw mapper summary for the caller's filters. Unlike queryFaccountIncome, no
		// direction is set here, and a failure yields null.
		return this.summaryIncomeAmount(map);
	}

	// 生成账户
	@Override
	public List<VdFaccountInfo> savePolishAccountInfo(String merchantCode, String faccountType, String tenantCode) {
		// The channel code is "0" plus the first character of the account type, so type 101 gives
		// channel 01. faccountType must therefore be non-empty.
		String fchannelCode = "0" + faccountType.substring(0, 1);
		List<VdFaccountDefReDomain> defList = this.vdFaccountDefService.queryFaccountDefByFchannelCode(fchannelCode, faccountType, tenantCode);
		if (ListUtil.isEmpty(defList)) {
			// 没有找到租户配置,查找平台默认配置
			defList = this.vdFaccountDefService.queryFaccountDefByFchannelCode(fchannelCode, faccountType, "00000000");
			if (ListUtil.isEmpty(defList)) {
				return null;
			}
		}
		// Accounts are opened with no title code, so any {titileCode} placeholder in a definition
		// is replaced by nothing.
		this.saveOpenFaccount(makeFaccountList(tenantCode, merchantCode, null, defList));

		Map<String, Object> map = new HashMap<>();
		map.put("merchantCode", merchantCode);
		map.put("faccountType", faccountType);
		map.put("tenantCode", tenantCode);
		// The re-query by merchant, type and tenant returns every matching account, including
		// accounts that existed before this call, and makeInfo converts each one.
		List<VdFaccountOuter> list1 = this.queryFaccountOuterModelPage(map);

		List<VdFaccountInfo> infoList = new ArrayList<VdFaccountInfo>();

		for (VdFaccountOuter vdFaccountOuter : list1) {
			infoList.add(makeInfo(vdFaccountOuter));

		}
		return infoList;
	}

	// 生成实体账户对象列表
	private List<VdFaccountDomain> makeFaccountList(String tenantCode, String merchantCode, String faccountTitileCode, List<VdFaccountDefReDomain> defList) {
		if (null == defList || defList.isEmpty()) {
			return null;
		}
		List<VdFaccountDomain> vdFaccountDomainList = new ArrayList<VdFaccountDomain>();
		VdFaccountDomain vdFaccountDomain = null;
		// A null title code is treated as empty for the placeholder replacement below.
		if (null == faccountTitileCode) {
			faccountTitileCode = "";
		}
		for (VdFaccountDefReDomain vdFaccountDefReDomain : defList) {
			vdFaccountDomain = new VdFaccountDomain();
			vdFaccountDomain.setFaccountName(vdFaccountDefReDomain.getFaccountDefName());
			vdFaccountDomain.setTenantCode(tenantCode);
			vdFaccountDomain.setMerchantCode(merchantCode);
			vdFaccountDomain.setCurrencyCode(vdFaccountDefReDomain.getCurrencyCode());
			vdFaccountDomain.setFaccountLevel(vdFaccountDefReDomain.getFaccountLevel());
			vdFaccountDomain.setFaccountAttribute(vdFaccountDefReDomain.getFaccountAttribute());
			vdFaccountDomain.setFundType(vdFaccountDefReDomain.getFundType());
			// A definition's title code may contain {titileCode}, which is replaced by the given
			// code: pattern 2{titileCode} with code 01 gives 201. A blank pattern uses the given
			// code itself.
			if (StringUtils.isNotBlank(vdFaccountDefReDomain.getFaccountTitileCode())) {
				vdFaccountDomain.setFaccountTitileCode(vdFaccountDefReDomain.getFaccountTitileCode().replace("{titileCode}", faccountTitileCode));
			} else {
				vdFaccountDomain.setFaccountTitileCode(faccountTitileCode);
			}
			vdFaccountDomain.setFaccountType(vdFaccountDefReDomain.getFaccountType());
			vdFaccountDomain.setFaccountDirection(vdFaccountDefReDomain.getFaccountDirection());
			// Subsets come from the definition's sub list. A definition without one raises an
			// ApiException in makeFaccountSubsetList, which stops the whole list.
			vdFaccountDomain.setSubsetList(this.makeFaccountSubsetList(vdFaccountDefReDomain, tenantCode));
			vdFaccountDomainList.add(vdFaccountDomain);
		}
		return vdFaccountDomainList;
	}

	private List<VdFaccountSubsetDomain> makeFaccountSubsetList(VdFaccountDefReDomain vdFaccountDefReDomain, String tenantCode) {
		if (null == vdFaccountDefReDomain || null == vdFaccountDefReDomain.getDefSubList() || vdFaccountDefReDomain.getDefSubList().isEmpty()) {
			throw new ApiException(SYS_CODE + ".makeFaccountSubsetList.null", "null");
		}
		List<VdFaccountSubsetDomain> vdFaccountSubsetDomainList = new ArrayList<VdFaccountSubsetDomain>();
		VdFaccountSubsetDomain vdFaccountSubsetDomain = null;
		for (VdFaccountDefSubsetReDomain vdFaccountDefSubsetReDomain : vdFaccountDefReDomain.getDefSubList()) {
			vdFaccountSubsetDomain = new VdFaccountSubsetDomain();
			// Each definition subset yields one subset domain with the tenant set; its outer
			// number is filled in later by saveSubsetList.
			vdFaccountSubsetDomain.setTenantCode(tenantCode);
			vdFaccountSubsetDomain.setCurrencyCode(vdFaccountDefSubsetReDomain.getCurrencyCode());
			vdFaccountSubsetDomain.setFaccountTitileCode(vdFaccountDefSubsetReDomain.getFaccountTitileCode());
			vdFaccountSubsetDomain.setFaccountDirection(vdFaccountDefSubsetReDomain.getFaccountDirection());
			vdFaccountSubsetDomain.setFundType(vdFaccountDefSubsetReDomain.getFundType());
			vdFaccountSubsetDomainList.add(vdFaccountSubsetDomain);
		}
		return vdFaccountSubsetDomainList;
	}

	/**
	 * 按月统计商家收入
	 *
	 * @param parammap
	 * @return
	 */
	private BigDecimal countOrderMountByMouthModel(Map<String, Object> parammap) {
		try {
			return this.vdFaccountOuterDtMapper.countOrderMountByMouth(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countOrderMountByMouthModel", e);
			return null;
		}
	}

	@Override
	public String countOrderMountByMouth(Map<String, Object> map) {
		// merchantCode and tenantCode are required. The account type is the first character of the
		// merchant code plus 01 (merchant code M100 gives type M01), and fund type 01 is passed as
		// a filter.
		if (null == map.get("merchantCode") || null == map.get("tenantCode")) {
			return null;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("merchantCode", map.get("merchantCode").toString());
		paramap.put("tenantCode", map.get("tenantCode").toString());
		String f = map.get("merchantCode").toString().substring(0, 1);
		paramap.put("faccountType", f + "01");
		paramap.put("fundType", "01");
		List<VdFaccountOuter> vdFaccountOuters = queryFaccountOuterModelPage(paramap);
		if (ListUtil.isEmpty(vdFaccountOuters)) {
			return null;
		}
		String faccountOuterNo = vdFaccountOuters.get(0).getFaccountOuterNo();
		if (StringUtils.isBlank(faccountOuterNo)) {
			return null;
		}
		// The first account's number is added to the caller's map, and it is that map, not
		// paramap, that the monthly sum query receives.
		map.put("faccountOuterNo", faccountOuterNo);
		BigDecimal bigDecimal = countOrderMountByMouthModel(map);
		if (null == bigDecimal) {
			return null;
		}
		// A null sum, for example from a failed query, returns null; otherwise the method returns
		// the BigDecimal's toString text.
		return bigDecimal.toString();
	}

	@Override
	public Map<String, Object> countVdFaccountOuterDt(Map<String, Object> map) {
		// Delegates to the model query, so a failed statistics query comes back as null rather
		// than an exception.
		return countVdFaccountOuterDtModel(map);
	}

	/**
	 * 统计
	 *
	 * @param map
	 * @return
	 */
	private Map<String, Object> countVdFaccountOuterDtModel(Map<String, Object> map) {
		try {
			return this.vdFaccountOuterDtMapper.countVdFaccountOuterDt(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countVdFaccountOuterDtModel", e);
			return null;
		}
	}

	@Override
	public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtAvailableAndFreezePage(Map<String, Object> map) {
		// Both the available and the freeze account numbers must be present; otherwise the method
		// returns null instead of an empty result.
		if (null == map.get("availableOuterNo") || null == map.get("freezeOuterNo"))
			return null;
		List<VdFaccountOuterDt> vdFaccountOuterDtList = this.queryAvailableAndFreezePage(map);
		QueryResult<VdFaccountOuterDt> queryResult = new QueryResult<VdFaccountOuterDt>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countAvailableAndFreezeFaccountOuterDt(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(vdFaccountOuterDtList);
		return queryResult;
	}

	/**
	 * 统计可用和冻结金额记录数
	 * 
	 * @param map
	 * @return
	 */
	private int countAvailableAndFreezeFaccountOuterDt(Map<String, Object> map) {
		// A failure counts as zero and is logged under the countFaccountOuter key.
		int count = 0;
		try {
			count = this.vdFaccountOuterDtMapper.countAvailableAndFreezeFaccountOuterDt(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countFaccountOuter", e);
		}
		return count;
	}

	private List<VdFaccountOuterDt> queryAvailableAndFreezePage(Map<String, Object> parammap) {

		try {
			return this.vdFaccountOuterDtMapper.queryAvailableAndFreezePage(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAvailableAndFreezePage", e);
			return null;
		}
	}

	/**
	 * 统计用户累计收益金额，已消费金额
	 * 
	 * @param map
	 * @return Map<String,Object>
	 */
	@Override
	public Map<String, Object> getUserByMoneyTotal(Map<String, Object> map) {
		// An empty map is only logged, and both sums are still queried. Each result key is added
		// only when its sub-query returned a non-empty map, so callers may find either key
		// missing. Mapper exceptions are not caught.
		logger.error(SYS_CODE + ".getUserByMoneyTotal.map", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".getUserByMoneyTotal.map is null");
		}
		Map<String, Object> rsMap = new HashMap<>();
		Map<String, Object> totalMoneyMap = this.vdFaccountOuterDtMapper.getUserByaddMoneyTotal(map);
		if (MapUtil.isNotEmpty(totalMoneyMap)) {
			rsMap.put("totalMoney", totalMoneyMap.get("totalMoney"));
		}
		Map<String, Object> PayMoneyMap = this.vdFaccountOuterDtMapper.getUserByPayMoneyTotal(map);
		if (MapUtil.isNotEmpty(PayMoneyMap)) {
			rsMap.put("DonePayOrderMoney", PayMoneyMap.get("DonePayOrderMoney"));
		}
		return rsMap;
	}

	@Override
	public void updateBalanceExpirationDate(Map<String, Object> map) throws ApiException {
		// Two mapper queries each return a string of user codes, and each non-blank string is sent
		// on through updateBalanceExpirationState. The second send reuses paramMap and adds GtFlag
		// true. reStr ends up as the result of the last send, or null when neither query found
		// codes.
		String userinfoCodes = vdFaccountOuterMapper.queryBalanceExpirationDate();
		Map<String, Object> paramMap = new HashMap<>();
		String reStr = null;
		if (StringUtils.isNotBlank(userinfoCodes)) {
			paramMap.put("userinfoCodes", userinfoCodes);
			reStr = this.updateBalanceExpirationState(paramMap);
		}

		userinfoCodes = vdFaccountOuterMapper.queryBalanceExpirationGtDate();
		if (StringUtils.isNotBlank(userinfoCodes)) {
			paramMap.put("userinfoCodes", userinfoCodes);
			paramMap.put("GtFlag", "true");
			reStr = this.updateBalanceExpirationState(paramMap);
		}
		logger.error(SYS_CODE + ".updateBalanceExpirationDate.reStr", reStr);
	}

	/**
	 * 修改状态
	 * 
	 * @param map
	 * @return reStr
	 */
	private String updateBalanceExpirationState(Map<String, Object> map) {
		// The whole parameter map is serialized to JSON and passed under the key map to the
		// internal API um.user.updateBalanceExpirationDate; the string it returns is handed back
		// unchanged.
		String apiCode = "um.user.updateBalanceExpirationDate";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}

	@Override
	public QueryResult<VdFaccountOuter> queryFaccountOuterPageNew(Map<String, Object> map) {

		logger.error("-------------------------》", JsonUtil.buildNormalBinder().toJson(map));
		// Returns raw account models with the plain count, without the org switch or the subset
		// enrichment that queryFaccountOuterPage performs.
		List<VdFaccountOuter> vdFaccountOuterList = this.queryFaccountOuterModelPage(map);
		QueryResult<VdFaccountOuter> queryResult = new QueryResult<VdFaccountOuter>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countFaccountOuter(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(vdFaccountOuterList);
		return queryResult;

	}
}

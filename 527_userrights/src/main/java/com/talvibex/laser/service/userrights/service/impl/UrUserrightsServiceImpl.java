/*
 * Stores and serves three linked record kinds through three mappers: user rights, the condition
 * rows attached to a right by userrightsCode, and goods-filter rows attached the same way. Each
 * kind has private check, default, convert, save, update, delete and query helpers that the public
 * methods wrap. On top of this, getTotalDiscountPrice and queryOrder match a right's conditions
 * against a user or an order and its goods filters against SKUs or order lines, then price the
 * match with the right's rule. commitOrder checks a submitted discount against that sum.
 * loadUserrightsProcess, loadCopyUserrights and saveUrByDefault change states by time window and
 * clone rights into later months or other tenants. The mappers and the rule service must be
 * injected through the setters before any call.
 */
package com.talvibex.laser.service.userrights.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userrights.UserRightsConstants;
import com.talvibex.laser.service.userrights.dao.UrUserrightsGoodsMapper;
import com.talvibex.laser.service.userrights.dao.UrUserrightsListMapper;
import com.talvibex.laser.service.userrights.dao.UrUserrightsMapper;
import com.talvibex.laser.service.userrights.domain.RsSkuDomain;
import com.talvibex.laser.service.userrights.domain.UrDiscountPriceResDomain;
import com.talvibex.laser.service.userrights.domain.UrOrderDomain;
import com.talvibex.laser.service.userrights.domain.UrOrderGoodsDomain;
import com.talvibex.laser.service.userrights.domain.UrOrderUserDomain;
import com.talvibex.laser.service.userrights.domain.UrReOrderDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsGoodsDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsGoodsReDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsListDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsListReDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsReDomain;
import com.talvibex.laser.service.userrights.domain.UrUserruleDomain;
import com.talvibex.laser.service.userrights.domain.VdFaccountInfo;
import com.talvibex.laser.service.userrights.model.UlLevelList;
import com.talvibex.laser.service.userrights.model.UmUserinfo;
import com.talvibex.laser.service.userrights.model.UmUserinfoQua;
import com.talvibex.laser.service.userrights.model.UrUserrights;
import com.talvibex.laser.service.userrights.model.UrUserrightsGoods;
import com.talvibex.laser.service.userrights.model.UrUserrightsList;
import com.talvibex.laser.service.userrights.model.UrUserrule;
import com.talvibex.laser.service.userrights.service.UrUserrightsService;
import com.talvibex.laser.service.userrights.service.UrUserruleService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权益信息服务实现
 * 
 */
public class UrUserrightsServiceImpl extends BaseServiceImpl implements UrUserrightsService {
	
	/**
	 * Prefix for every log tag and ApiException code raised in this class, so a failure names the
	 * exact step, e.g. "ur.UrUserrightsServiceImpl.updateUserrightsModel.num".
	 */
	private static final String SYS_CODE = "ur.UrUserrightsServiceImpl";

	/** 通过userinfoCode查询用户信息 */
	private static final String GET_USERINFO_BY_USERCODE = "um.user.getUserinfoByCode";

	/** 外部权限,积分 */
	private static final String QUERY_OUTER_JIFEN = "vd.faccount.queryOuterFaccount";

	/**
	 * Mapper for the rights table. It is also the source of the database clock (selectSysDate)
	 * used for every timestamp and every start/end comparison in this class. It stays null until
	 * setUrUserrightsMapper is called.
	 */
	private UrUserrightsMapper urUserrightsMapper;

	/**
	 * Mapper for condition rows. Each row names a property (userrightsListType) and the value it
	 * must equal (userrightsListOpcode), and is tied to its right by userrightsCode.
	 */
	private UrUserrightsListMapper urUserrightsListMapper;

	/**
	 * Mapper for goods-filter rows. Each row names a property of a SKU or order line
	 * (userrightsGoodsType) and the value it must equal (userrightsGoodsOpcode).
	 */
	private UrUserrightsGoodsMapper urUserrightsGoodsMapper;

	/**
	 * Used to load the rule a right points to through userruleCode, and to save copied rules when
	 * rights are cloned into a new month or tenant.
	 */
	private UrUserruleService urUserruleService;    

	public UrUserruleService getUrUserruleService() {
		return urUserruleService;
	}

	public void setUrUserruleService(UrUserruleService urUserruleService) {
		this.urUserruleService = urUserruleService;
	}

	public void setUrUserrightsMapper(UrUserrightsMapper urUserrightsMapper) {
		this.urUserrightsMapper = urUserrightsMapper;
	}

	public void setUrUserrightsListMapper(UrUserrightsListMapper urUserrightsListMapper) {
		this.urUserrightsListMapper = urUserrightsListMapper;
	}

	public void setUrUserrightsGoodsMapper(UrUserrightsGoodsMapper urUserrightsGoodsMapper) {
		this.urUserrightsGoodsMapper = urUserrightsGoodsMapper;
	}

	/**
	 * 查询sys时间
	 * 
	 * @return
	 */
	private Date getSysDate() {
		// Uses the database time, not the JVM clock, so stored timestamps and the start/end checks
		// in saveStart and saveEnd all compare against one clock.
		try {
			return this.urUserrightsMapper.selectSysDate();
		} catch (Exception e) {
			// On any mapper failure the error is logged and null is returned instead of throwing.
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 权益信息服务校验
	 * 
	 * @param model
	 * @return
	 */
	private String checkUserrights(UrUserrightsDomain model) {
		// A null domain gets its own message. Otherwise one message is appended per missing field,
		// and an empty string means valid. For example, a blank rule code and a blank tenant give
		// "UserruleCode为空;TenantCode为空;". Callers treat any non-blank result as a failure.
		if (null == model) {
			return "参数为空";
		}
		String result = "";
		if (StringUtils.isBlank(model.getUserruleCode())) {
			result += "UserruleCode为空;";
		}
		if (StringUtils.isBlank(model.getTenantCode())) {
			result += "TenantCode为空;";
		}
		return result;
	}

	/**
	 * 权益信息服务默认值设置
	 * 
	 * @param model
	 * @return
	 */
	private void setUserrightsDefault(UrUserrights model) {
		if (null == model) {
			return;
		}
		// A start time later than the database clock forces dataState 1, overriding any state the
		// caller supplied. For example, a start of tomorrow gives 1; a start of yesterday keeps
		// the caller's state, or 0 when none was given.
		if (null != model.getUserruleStart()) {
			if (model.getUserruleStart().getTime() > getSysDate().getTime()) {
				model.setDataState(1);
			}
		}
		// Runs after the start-time check, so it only fills a state that is still null.
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		// A supplied creation time is kept, which lets copies carry the original's gmtCreate.
		// gmtModified is always reset to the database time.
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(this.getSysDate());
		}
		model.setGmtModified(this.getSysDate());
		// A new code is generated only when the code is blank. The save methods return whatever
		// code ends up on the model.
		if (StringUtils.isBlank(model.getUserrightsCode())) {
			model.setUserrightsCode(createUUIDString());
		}
	}

	/**
	 * 取权益信息服务最大流水号
	 * 
	 * @return
	 */
	private int getUserrightsMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.urUserrightsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * 权益信息服务修改时间设置
	 * 
	 * @param model
	 * @return
	 */
	private void setUserrightsUpdataDefault(UrUserrights model) {
		if (null == model) {
			return;
		}
		// Only gmtModified is refreshed on update. Code and creation time come from the stored row
		// that makeUserrights merged the domain onto.
		model.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存权益信息服务信息
	 * 
	 * @param model
	 */
	private void saveUserrightsModel(UrUserrights model) throws ApiException {
		if (null == model) {
			return;
		}
		try {
			// Insert failures are wrapped in ApiException with this step's code, so the caller's
			// failure handling sees the cause.
			this.urUserrightsMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsModel.ex", e);
		}
	}

	/**
	 * 批量新增权益信息服务信息
	 * 
	 * @param userrightsList
	 */
	private void saveUserrightsBatchModel(List<UrUserrights> userrightsList) throws ApiException {
		// A null or empty batch is a no-op, so no insert with an empty list is ever sent to the
		// mapper.
		if (null == userrightsList || userrightsList.isEmpty()) {
			return;
		}
		try {
			this.urUserrightsMapper.insertBatch(userrightsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsBatchModel.ex", e);
		}
	}

	/**
	 * 根据ID取权益信息服务信息
	 * 
	 * @param userrightsId
	 * @return
	 */
	private UrUserrights getUserrightsModelById(Integer userrightsId) {
		if (null == userrightsId) {
			return null;
		}
		UrUserrights model = null;
		try {
			// Both a missing row and a query exception end as null, so callers cannot tell "not
			// found" from "failed".
			model = this.urUserrightsMapper.selectByPrimaryKey(userrightsId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsModelById", e);
			return null;
		}
		return model;
	}

	/**
	 * 根据code取权益信息服务信息
	 * 
	 * @param map
	 * @return
	 */
	private UrUserrights getUserrightsModelByCode(Map<String, Object> map) {
		// A null or empty key map returns null without querying. The public wrappers always put
		// both keys, even with null values, so their maps are never empty.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.urUserrightsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsModelByCode", e);
			return null;
		}
	}

	/**
	 * 根据code 删除权益信息服务信息
	 * 
	 * @param map
	 * @return
	 */
	private void delUserrightsModelByCode(Map<String, Object> map) {
		// An empty map is ignored silently. Otherwise exactly one row must be deleted: zero rows,
		// or more than one, raises ApiException with the ".num" suffix.
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUserrightsModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delUserrightsModelByCode.num");
		}
	}

	/**
	 * 根据ID 删除权益信息服务信息
	 * 
	 * @param userrightsId
	 * @return
	 */
	private void deleteUserrightsModel(Integer userrightsId) throws ApiException {
		// A null id is a silent no-op. Otherwise the delete must hit exactly one row, or the
		// ".num" exception is thrown.
		if (null == userrightsId) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsMapper.deleteByPrimaryKey(userrightsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUserrightsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteUserrightsModel.num");
		}
	}

	/**
	 * 修改权益信息服务信息
	 * 
	 * @param model
	 */
	private void updateUserrightsModel(UrUserrights model) throws ApiException {
		if (null == model) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsMapper.updateByPrimaryKeySelective(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserrightsModel.ex", e);
		}
		// The update must change exactly one row. A missing primary key or a stale id therefore
		// surfaces as ApiException rather than a silent miss.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateUserrightsModel.num");
		}
	}

	/**
	 * 更新权益信息服务状态改变状态根据ID
	 * 
	 * @param userrightsId
	 * @param dataState
	 */
	private void updateStateUserrightsModel(Integer userrightsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A null id or null new state skips the update entirely. oldDataState may be null and is
		// passed to the mapper as is, alongside the new state.
		if (null == userrightsId || null == dataState) {
			return;
		}
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userrightsId", userrightsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			num = this.urUserrightsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsModel.ex", e);
		}
		// Unlike update and delete, this only requires at least one changed row. A count of 0 (no
		// row in the expected state, or no such id) throws ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsModel.null");
		}
	}

	/**
	 * 更新权益信息服务状态改变状态根据编号
	 * 
	 * @param userrightsCode
	 * @param dataState
	 */
	private void updateStateUserrightsModelByCode(String tenantCode, String userrightsCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// A blank code or null state is a silent no-op. tenantCode is not checked and goes into
		// the map even when null.
		if (StringUtils.isBlank(userrightsCode) || null == dataState) {
			return;
		}
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsCode", userrightsCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			num = this.urUserrightsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsModelByCode.null");
		}
	}

	/**
	 * 权益信息服务 domain 转换成 model
	 * 
	 * @param model
	 * @param userrightsDomain
	 * @return
	 */
	private UrUserrights makeUserrights(UrUserrightsDomain userrightsDomain, UrUserrights model) {
		// With an existing model, the domain's properties are copied onto the stored row, which is
		// how updateUserrights merges changes. With null, a fresh model is built. A copy failure
		// is logged and yields null.
		if (null == userrightsDomain) {
			return null;
		}
		if (null == model) {
			model = new UrUserrights();
		}
		try {
			BeanUtils.copyAllPropertys(model, userrightsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserrights", e);
			return null;
		}
		return model;
	}

	/**
	 * 权益信息服务 model转换成domain
	 * 
	 * @param model
	 * @return
	 */
	private UrUserrightsDomain makeUserrightsDomain(UrUserrightsDomain userrightsDomain, UrUserrights model) {
		// The reverse copy, used when a stored right is cloned. It returns null both for a null
		// model and for a failed copy.
		if (null == model) {
			return null;
		}
		if (null == userrightsDomain) {
			userrightsDomain = new UrUserrightsDomain();
		}
		try {
			BeanUtils.copyAllPropertys(userrightsDomain, model);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserrights", e);
			return null;
		}
		return userrightsDomain;

	}

	private UrUserrightsReDomain makeUrUserrightsReDomain(UrUserrights model) {
		if (null == model) {
			return null;
		}
		UrUserrightsReDomain reDomain = new UrUserrightsReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, model);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUrUserrightsReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * 权益信息服务 查询列表
	 * 
	 * @param map
	 * @return
	 */
	private List<UrUserrights> queryUserrightsModelPage(Map<String, Object> map) {
		try {
			// The map is passed to the mapper unchanged, so any filter or paging keys must already
			// use the mapper's names. A failure is logged and returns null.
			return this.urUserrightsMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUserrightsModel", e);
			return null;
		}
	}

	/**
	 * 权益信息服务 计算个数
	 * 
	 * @param map
	 * @return
	 */
	private int countUserrights(Map<String, Object> map) {
		int count = 0;
		try {
			// A failed count logs and returns 0, so in the page result a failure looks the same as
			// an empty match.
			count = this.urUserrightsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserrights", e);
		}
		return count;
	}

	/**
	 * 权益信息服务 新增服务实现
	 * 
	 * @param userrightsDomain
	 * @return
	 */
	private UrUserrights createUrUserrights(UrUserrightsDomain userrightsDomain) {
		// Validation, copy and defaults run in this order. Defaults must follow the copy so that
		// the generated code, state and timestamps land on the model that is inserted. Invalid
		// input throws with the joined messages as detail.
		String checkUserrights = this.checkUserrights(userrightsDomain);
		if (StringUtils.isNotBlank(checkUserrights)) {
			throw new ApiException(SYS_CODE + ".saveUserrights.checkUserrights", checkUserrights);
		}
		UrUserrights userrights = makeUserrights(userrightsDomain, null);
		setUserrightsDefault(userrights);
		return userrights;
	}

	/**
	 * 权益信息中间目标服务校验
	 * 
	 * @param model
	 * @return
	 */
	private String checkUserrightsList(UrUserrightsListDomain model) {
		if (null == model) {
			return "参数为空";
		}
		String result = "";
		// A condition row must carry its parent right's code and a tenant; the condition type and
		// value themselves are not checked.
		if (StringUtils.isBlank(model.getUserrightsCode())) {
			result += "UserrightsCode为空;";
		}
		if (StringUtils.isBlank(model.getTenantCode())) {
			result += "TenantCode为空;";
		}
		return result;
	}

	/**
	 * 权益信息中间目标服务默认值设置
	 * 
	 * @param model
	 * @return
	 */
	private void setUserrightsListDefault(UrUserrightsList model) {
		if (null == model) {
			return;
		}
		// Unlike rights, condition rows get no start-time handling: a missing state simply becomes
		// 0.
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(this.getSysDate());
		}
		model.setGmtModified(this.getSysDate());
		// A blank condition code gets a generated UUID, which saveUserrightsList then returns.
		if (StringUtils.isBlank(model.getUserrightsListCode())) {
			model.setUserrightsListCode(createUUIDString());
		}
	}

	/**
	 * 取权益信息中间目标服务最大流水号
	 * 
	 * @return
	 */
	private int getUserrightsListMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.urUserrightsListMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsListMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * 权益信息中间目标服务修改时间设置
	 * 
	 * @param model
	 * @return
	 */
	private void setUserrightsListUpdataDefault(UrUserrightsList model) {
		if (null == model) {
			return;
		}
		model.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存权益信息中间目标服务信息
	 * 
	 * @param model
	 */
	private void saveUserrightsListModel(UrUserrightsList model) throws ApiException {
		if (null == model) {
			return;
		}
		try {
			this.urUserrightsListMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsListModel.ex", e);
		}
	}

	/**
	 * 批量新增权益信息中间目标服务信息
	 * 
	 * @param userrightsListList
	 */
	private void saveUserrightsListBatchModel(List<UrUserrightsList> userrightsListList) throws ApiException {
		// An empty batch is skipped before reaching the mapper, as for rights.
		if (null == userrightsListList || userrightsListList.isEmpty()) {
			return;
		}
		try {
			this.urUserrightsListMapper.insertBatch(userrightsListList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsListBatchModel.ex", e);
		}
	}

	/**
	 * 根据ID取权益信息中间目标服务信息
	 * 
	 * @param userrightsListId
	 * @return
	 */
	private UrUserrightsList getUserrightsListModelById(Integer userrightsListId) {
		if (null == userrightsListId) {
			return null;
		}
		UrUserrightsList model = null;
		try {
			model = this.urUserrightsListMapper.selectByPrimaryKey(userrightsListId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsListModelById", e);
			return null;
		}
		return model;
	}

	/**
	 * 根据code取权益信息中间目标服务信息
	 * 
	 * @param map
	 * @return
	 */
	private UrUserrightsList getUserrightsListModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		// The key map must be non-empty. The tenantCode and userrightsListCode values themselves
		// may be null.
		try {
			return this.urUserrightsListMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsListModelByCode", e);
			return null;
		}
	}

	/**
	 * 根据code 删除权益信息中间目标服务信息
	 * 
	 * @param map
	 * @return
	 */
	private void delUserrightsListModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsListMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUserrightsListModelByCode.ex", e);
		}
		// Exactly one condition row must be removed per code; any other count throws ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delUserrightsListModelByCode.num");
		}
	}

	/**
	 * 根据ID 删除权益信息中间目标服务信息
	 * 
	 * @param userrightsListId
	 * @return
	 */
	private void deleteUserrightsListModel(Integer userrightsListId) throws ApiException {
		if (null == userrightsListId) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsListMapper.deleteByPrimaryKey(userrightsListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUserrightsListModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteUserrightsListModel.num");
		}
	}

	/**
	 * 修改权益信息中间目标服务信息
	 * 
	 * @param model
	 */
	private void updateUserrightsListModel(UrUserrightsList model) throws ApiException {
		if (null == model) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsListMapper.updateByPrimaryKeySelective(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserrightsListModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateUserrightsListModel.num");
		}
	}

	/**
	 * 更新权益信息中间目标服务状态改变状态根据ID
	 * 
	 * @param userrightsListId
	 * @param dataState
	 */
	private void updateStateUserrightsListModel(Integer userrightsListId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A null id or null state is a no-op. Success needs at least one updated row, otherwise
		// ".null" is thrown.
		if (null == userrightsListId || null == dataState) {
			return;
		}
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userrightsListId", userrightsListId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			num = this.urUserrightsListMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsListModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsListModel.null");
		}
	}

	/**
	 * 更新权益信息中间目标服务状态改变状态根据编号
	 * 
	 * @param userrightsListCode
	 * @param dataState
	 */
	private void updateStateUserrightsListModelByCode(String tenantCode, String userrightsListCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// A blank condition code or null state skips the update; tenantCode may be null.
		if (StringUtils.isBlank(userrightsListCode) || null == dataState) {
			return;
		}
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsListCode", userrightsListCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			num = this.urUserrightsListMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsListModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsListModelByCode.null");
		}
	}

	/**
	 * 权益信息中间目标服务 domain 转换成 model
	 * 
	 * @param model
	 * @param userrightsListDomain
	 * @return
	 */
	private UrUserrightsList makeUserrightsList(UrUserrightsListDomain userrightsListDomain, UrUserrightsList model) {
		if (null == userrightsListDomain) {
			return null;
		}
		if (null == model) {
			model = new UrUserrightsList();
		}
		try {
			// Copies domain values onto the given or new condition model; a failure logs and
			// returns null.
			BeanUtils.copyAllPropertys(model, userrightsListDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserrightsList", e);
			return null;
		}
		return model;
	}

	private UrUserrightsListReDomain makeUrUserrightsListReDomain(UrUserrightsList model) {
		if (null == model) {
			return null;
		}
		UrUserrightsListReDomain reDomain = new UrUserrightsListReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, model);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUrUserrightsListReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * 权益信息中间目标服务 查询列表
	 * 
	 * @param map
	 * @return
	 */
	private List<UrUserrightsList> queryUserrightsListModelPage(Map<String, Object> map) {
		try {
			// A failure is logged and returns null. Callers such as getTotalDiscountPrice and
			// saveUserrightsCopy iterate the result directly.
			return this.urUserrightsListMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUserrightsListModel", e);
			return null;
		}
	}

	/**
	 * 权益信息中间目标服务 计算个数
	 * 
	 * @param map
	 * @return
	 */
	private int countUserrightsList(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.urUserrightsListMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserrightsList", e);
		}
		return count;
	}

	/**
	 * 权益信息中间目标服务 新增服务实现
	 * 
	 * @param userrightsListDomain
	 * @return
	 */
	private UrUserrightsList createUrUserrightsList(UrUserrightsListDomain userrightsListDomain) {
		// Same check, copy, defaults order as for rights, so the generated code is on the inserted
		// row.
		String checkUserrightsList = this.checkUserrightsList(userrightsListDomain);
		if (StringUtils.isNotBlank(checkUserrightsList)) {
			throw new ApiException(SYS_CODE + ".saveUserrightsList.checkUserrightsList", checkUserrightsList);
		}
		UrUserrightsList userrightsList = makeUserrightsList(userrightsListDomain, null);
		setUserrightsListDefault(userrightsList);
		return userrightsList;
	}

	/**
	 * 权益信息商品服务校验
	 * 
	 * @param model
	 * @return
	 */
	private String checkUserrightsGoods(UrUserrightsGoodsDomain model) {
		if (null == model) {
			return "参数为空";
		}
		String result = "";
		// Goods rows, like condition rows, only need the parent right's code and a tenant.
		if (StringUtils.isBlank(model.getUserrightsCode())) {
			result += "UserrightsCode为空;";
		}
		if (StringUtils.isBlank(model.getTenantCode())) {
			result += "TenantCode为空;";
		}
		return result;
	}

	/**
	 * 权益信息商品服务默认值设置
	 * 
	 * @param model
	 * @return
	 */
	private void setUserrightsGoodsDefault(UrUserrightsGoods model) {
		if (null == model) {
			return;
		}
		// Default state 0, creation time if missing, and a fresh modification time for new goods
		// rows.
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(this.getSysDate());
		}
		model.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(model.getUserrightsGoodsCode())) {
			model.setUserrightsGoodsCode(createUUIDString());
		}
	}

	/**
	 * 取权益信息商品服务最大流水号
	 * 
	 * @return
	 */
	private int getUserrightsGoodsMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.urUserrightsGoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsGoodsMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * 权益信息商品服务修改时间设置
	 * 
	 * @param model
	 * @return
	 */
	private void setUserrightsGoodsUpdataDefault(UrUserrightsGoods model) {
		if (null == model) {
			return;
		}
		model.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存权益信息商品服务信息
	 * 
	 * @param model
	 */
	private void saveUserrightsGoodsModel(UrUserrightsGoods model) throws ApiException {
		if (null == model) {
			return;
		}
		try {
			this.urUserrightsGoodsMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsGoodsModel.ex", e);
		}
	}

	/**
	 * 批量新增权益信息商品服务信息
	 * 
	 * @param userrightsGoodsList
	 */
	private void saveUserrightsGoodsBatchModel(List<UrUserrightsGoods> userrightsGoodsList) throws ApiException {
		if (null == userrightsGoodsList || userrightsGoodsList.isEmpty()) {
			return;
		}
		try {
			this.urUserrightsGoodsMapper.insertBatch(userrightsGoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsGoodsBatchModel.ex", e);
		}
	}

	/**
	 * 根据ID取权益信息商品服务信息
	 * 
	 * @param userrightsGoodsId
	 * @return
	 */
	private UrUserrightsGoods getUserrightsGoodsModelById(Integer userrightsGoodsId) {
		if (null == userrightsGoodsId) {
			return null;
		}
		UrUserrightsGoods model = null;
		try {
			model = this.urUserrightsGoodsMapper.selectByPrimaryKey(userrightsGoodsId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsGoodsModelById", e);
			return null;
		}
		return model;
	}

	/**
	 * 根据权益编码取商品信息
	 * 
	 * @param map
	 * @return
	 */
	private List<UrUserrightsGoods> getGoodsByUrCode(Map<String, Object> map) {
		// Only a null map is rejected here. An empty map still reaches getGoodsByURCode, unlike
		// the getByCode lookups.
		if (null == map) {

			return null;
		}
		try {
			// Called from getTotalDiscountPrice with the right's code and tenant to fetch every
			// goods filter of one right.
			return this.urUserrightsGoodsMapper.getGoodsByURCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGoodsByUrCode", e);
			return null;
		}
	}

	/**
	 * 根据code取权益信息商品服务信息
	 * 
	 * @param map
	 * @return
	 */
	private UrUserrightsGoods getUserrightsGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			// Null for an empty map, a missing row or a logged failure.
			return this.urUserrightsGoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserrightsGoodsModelByCode", e);
			return null;
		}
	}

	/**
	 * 根据code 删除权益信息商品服务信息
	 * 
	 * @param map
	 * @return
	 */
	private void delUserrightsGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUserrightsGoodsModelByCode.ex", e);
		}
		// Exactly one goods row must be deleted per code; any other count throws ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delUserrightsGoodsModelByCode.num");
		}
	}

	/**
	 * 根据ID 删除权益信息商品服务信息
	 * 
	 * @param userrightsGoodsId
	 * @return
	 */
	private void deleteUserrightsGoodsModel(Integer userrightsGoodsId) throws ApiException {
		if (null == userrightsGoodsId) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsGoodsMapper.deleteByPrimaryKey(userrightsGoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUserrightsGoodsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteUserrightsGoodsModel.num");
		}
	}

	/**
	 * 修改权益信息商品服务信息
	 * 
	 * @param model
	 */
	private void updateUserrightsGoodsModel(UrUserrightsGoods model) throws ApiException {
		if (null == model) {
			return;
		}
		int num = 0;
		try {
			num = this.urUserrightsGoodsMapper.updateByPrimaryKeySelective(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserrightsGoodsModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateUserrightsGoodsModel.num");
		}
	}

	/**
	 * 更新权益信息商品服务状态改变状态根据ID
	 * 
	 * @param userrightsGoodsId
	 * @param dataState
	 */
	private void updateStateUserrightsGoodsModel(Integer userrightsGoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A null id or null state is a no-op. At least one row must change, or ".null" is thrown.
		if (null == userrightsGoodsId || null == dataState) {
			return;
		}
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userrightsGoodsId", userrightsGoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			num = this.urUserrightsGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsGoodsModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsGoodsModel.null");
		}
	}

	/**
	 * 更新权益信息商品服务状态改变状态根据编号
	 * 
	 * @param userrightsGoodsCode
	 * @param dataState
	 */
	private void updateStateUserrightsGoodsModelByCode(String tenantCode, String userrightsGoodsCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// A blank goods code or null state is a silent no-op.
		if (StringUtils.isBlank(userrightsGoodsCode) || null == dataState) {
			return;
		}
		int num = 0;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsGoodsCode", userrightsGoodsCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			num = this.urUserrightsGoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsGoodsModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserrightsGoodsModelByCode.null");
		}
	}

	/**
	 * 权益信息商品服务 domain 转换成 model
	 * 
	 * @param model
	 * @param userrightsGoodsDomain
	 * @return
	 */
	private UrUserrightsGoods makeUserrightsGoods(UrUserrightsGoodsDomain userrightsGoodsDomain, UrUserrightsGoods model) {
		if (null == userrightsGoodsDomain) {
			return null;
		}
		if (null == model) {
			model = new UrUserrightsGoods();
		}
		try {
			// Target first, source second, the same argument order as every other copyAllPropertys
			// call here.
			BeanUtils.copyAllPropertys(model, userrightsGoodsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserrightsGoods", e);
			return null;
		}
		return model;
	}

	private UrUserrightsGoodsReDomain makeUrUserrightsGoodsReDomain(UrUserrightsGoods model) {
		if (null == model) {
			return null;
		}
		UrUserrightsGoodsReDomain reDomain = new UrUserrightsGoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, model);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUrUserrightsGoodsReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * 权益信息商品服务 查询列表
	 * 
	 * @param map
	 * @return
	 */
	private List<UrUserrightsGoods> queryUserrightsGoodsModelPage(Map<String, Object> map) {
		try {
			// A failure is logged and returns null; queryOrder passes that on to check, which
			// tests it with ListUtil.
			return this.urUserrightsGoodsMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUserrightsGoodsModel", e);
			return null;
		}
	}

	/**
	 * 权益信息商品服务 计算个数
	 * 
	 * @param map
	 * @return
	 */
	private int countUserrightsGoods(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.urUserrightsGoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserrightsGoods", e);
		}
		return count;
	}

	/**
	 * 权益信息商品服务 新增服务实现
	 * 
	 * @param userrightsGoodsDomain
	 * @return
	 */
	private UrUserrightsGoods createUrUserrightsGoods(UrUserrightsGoodsDomain userrightsGoodsDomain) {
		// Validation failure throws before any model is built; otherwise defaults are applied to
		// the copied model.
		String checkUserrightsGoods = this.checkUserrightsGoods(userrightsGoodsDomain);
		if (StringUtils.isNotBlank(checkUserrightsGoods)) {
			throw new ApiException(SYS_CODE + ".saveUserrightsGoods.checkUserrightsGoods", checkUserrightsGoods);
		}
		UrUserrightsGoods userrightsGoods = makeUserrightsGoods(userrightsGoodsDomain, null);
		setUserrightsGoodsDefault(userrightsGoods);
		return userrightsGoods;
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param userrightsDomain
	 * @return
	 */
	@Override
	public String saveUserrights(UrUserrightsDomain userrightsDomain) throws ApiException {
		// Returns the right's code, either caller-supplied or generated in setUserrightsDefault.
		UrUserrights userrights = createUrUserrights(userrightsDomain);
		saveUserrightsModel(userrights);
		return userrights.getUserrightsCode();
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param userrightsDomainList
	 * @return
	 */
	@Override
	public String saveUserrightsBatch(List<UrUserrightsDomain> userrightsDomainList) throws ApiException {
		// Every element is validated and defaulted before the single batch insert. One invalid
		// element therefore throws before anything is written. Only the last element's code is
		// returned: three domains coded A, B, C return C.
		if (null == userrightsDomainList || userrightsDomainList.isEmpty()) {
			return null;
		}
		List<UrUserrights> userrightsList = new ArrayList<UrUserrights>();
		String code = "";
		for (UrUserrightsDomain userrightsDomain : userrightsDomainList) {
			UrUserrights userrights = createUrUserrights(userrightsDomain);
			code = userrights.getUserrightsCode();
			userrightsList.add(userrights);
		}
		saveUserrightsBatchModel(userrightsList);
		return code;
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param userrightsId
	 * @param dataState
	 */
	@Override
	public void updateUserrightsState(Integer userrightsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Thin delegate; callers supply the expected old state so the mapper gets both states.
		updateStateUserrightsModel(userrightsId, dataState, oldDataState);
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param userrightsCode
	 * @param dataState
	 */
	@Override
	public void updateUserrightsStateByCode(String tenantCode, String userrightsCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateUserrightsModelByCode(tenantCode, userrightsCode, dataState, oldDataState);
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param userrightsDomain
	 */
	@Override
	public void updateUserrights(UrUserrightsDomain userrightsDomain) throws ApiException {
		// Updates are validated like creates, so rule code and tenant must be present even when
		// unchanged.
		String checkUserrights = this.checkUserrights(userrightsDomain);
		if (StringUtils.isNotBlank(checkUserrights)) {
			throw new ApiException(SYS_CODE + ".updateUserrights.checkUserrights", checkUserrights);
		}
		// The row to update is found by the domain's id, not by its code. A null id also ends in
		// the ".null" "数据为空" error.
		UrUserrights oldUserrights = this.getUserrightsModelById(userrightsDomain.getUserrightsId());
		if (null == oldUserrights) {
			throw new ApiException(SYS_CODE + ".updateUserrights.null", "数据为空");
		}
		// Merges the incoming values onto the loaded row before setting the modification time and
		// writing it back.
		UrUserrights userrights = makeUserrights(userrightsDomain, oldUserrights);
		setUserrightsUpdataDefault(userrights);
		updateUserrightsModel(userrights);
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param userrightsId
	 * @return
	 */
	@Override
	public UrUserrights getUserrights(Integer userrightsId) {
		return getUserrightsModelById(userrightsId);
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param userrightsId
	 */
	@Override
	public void deleteUserrights(Integer userrightsId) throws ApiException {
		deleteUserrightsModel(userrightsId);
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<UrUserrights> queryUserrightsPage(Map<String, Object> map) {
		// The same map drives both the list and the count. Only the record count is placed in
		// PageTools; any other paging fields keep their defaults.
		List<UrUserrights> list = queryUserrightsModelPage(map);
		QueryResult<UrUserrights> result = new QueryResult<UrUserrights>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUserrights(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param tenantCode
	 * @param userrightsCode
	 * @return
	 */
	@Override
	public UrUserrights getUserrightsByCode(String tenantCode, String userrightsCode) throws ApiException {
		// Both keys are always present, so the lookup reaches the mapper even when a value is
		// null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsCode", userrightsCode);
		return getUserrightsModelByCode(map);
	}

	/**
	 * 权益信息服务服务接口实现
	 * 
	 * @param tenantCode
	 * @param userrightsCode
	 */
	@Override
	public void deleteUserrightsByCode(String tenantCode, String userrightsCode) throws ApiException {
		// Both keys are always present, so the delete always runs, and it fails unless exactly one
		// row matches.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsCode", userrightsCode);
		delUserrightsModelByCode(map);
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param userrightsListDomain
	 * @return
	 */
	@Override
	public String saveUserrightsList(UrUserrightsListDomain userrightsListDomain) throws ApiException {
		// Returns the condition code, either supplied or generated as a UUID.
		UrUserrightsList userrightsList = createUrUserrightsList(userrightsListDomain);
		saveUserrightsListModel(userrightsList);
		return userrightsList.getUserrightsListCode();
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param userrightsListDomainList
	 * @return
	 */
	@Override
	public String saveUserrightsListBatch(List<UrUserrightsListDomain> userrightsListDomainList) throws ApiException {
		// As with rights: validate all, insert once, return the last element's code; an empty
		// input returns null.
		if (null == userrightsListDomainList || userrightsListDomainList.isEmpty()) {
			return null;
		}
		List<UrUserrightsList> userrightsListList = new ArrayList<UrUserrightsList>();
		String code = "";
		for (UrUserrightsListDomain userrightsListDomain : userrightsListDomainList) {
			UrUserrightsList userrightsList = createUrUserrightsList(userrightsListDomain);
			code = userrightsList.getUserrightsListCode();
			userrightsListList.add(userrightsList);
		}
		saveUserrightsListBatchModel(userrightsListList);
		return code;
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param userrightsListId
	 * @param dataState
	 */
	@Override
	public void updateUserrightsListState(Integer userrightsListId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateUserrightsListModel(userrightsListId, dataState, oldDataState);
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param userrightsListCode
	 * @param dataState
	 */
	@Override
	public void updateUserrightsListStateByCode(String tenantCode, String userrightsListCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateUserrightsListModelByCode(tenantCode, userrightsListCode, dataState, oldDataState);
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param userrightsListDomain
	 */
	@Override
	public void updateUserrightsList(UrUserrightsListDomain userrightsListDomain) throws ApiException {
		// A condition update needs its parent right's code and tenant, then an existing row for
		// its id.
		String checkUserrightsList = this.checkUserrightsList(userrightsListDomain);
		if (StringUtils.isNotBlank(checkUserrightsList)) {
			throw new ApiException(SYS_CODE + ".updateUserrightsList.checkUserrightsList", checkUserrightsList);
		}
		UrUserrightsList oldUserrightsList = this.getUserrightsListModelById(userrightsListDomain.getUserrightsListId());
		if (null == oldUserrightsList) {
			throw new ApiException(SYS_CODE + ".updateUserrightsList.null", "数据为空");
		}
		UrUserrightsList userrightsList = makeUserrightsList(userrightsListDomain, oldUserrightsList);
		setUserrightsListUpdataDefault(userrightsList);
		updateUserrightsListModel(userrightsList);
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param userrightsListId
	 * @return
	 */
	@Override
	public UrUserrightsList getUserrightsList(Integer userrightsListId) {
		return getUserrightsListModelById(userrightsListId);
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param userrightsListId
	 */
	@Override
	public void deleteUserrightsList(Integer userrightsListId) throws ApiException {
		deleteUserrightsListModel(userrightsListId);
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<UrUserrightsList> queryUserrightsListPage(Map<String, Object> map) {
		// The list and the count use the same map. A failed count shows as 0 records.
		List<UrUserrightsList> list = queryUserrightsListModelPage(map);
		QueryResult<UrUserrightsList> result = new QueryResult<UrUserrightsList>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUserrightsList(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param tenantCode
	 * @param userrightsListCode
	 * @return
	 */
	@Override
	public UrUserrightsList getUserrightsListByCode(String tenantCode, String userrightsListCode) throws ApiException {
		// Looks up one condition row by tenant and code; null when missing or on error.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsListCode", userrightsListCode);
		return getUserrightsListModelByCode(map);
	}

	/**
	 * 权益信息中间目标服务服务接口实现
	 * 
	 * @param tenantCode
	 * @param userrightsListCode
	 */
	@Override
	public void deleteUserrightsListByCode(String tenantCode, String userrightsListCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsListCode", userrightsListCode);
		delUserrightsListModelByCode(map);
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param userrightsGoodsDomain
	 * @return
	 */
	@Override
	public String saveUserrightsGoods(UrUserrightsGoodsDomain userrightsGoodsDomain) throws ApiException {
		// Validates, defaults and inserts one goods row, returning its code.
		UrUserrightsGoods userrightsGoods = createUrUserrightsGoods(userrightsGoodsDomain);
		saveUserrightsGoodsModel(userrightsGoods);
		return userrightsGoods.getUserrightsGoodsCode();
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param userrightsGoodsDomainList
	 * @return
	 */
	@Override
	public String saveUserrightsGoodsBatch(List<UrUserrightsGoodsDomain> userrightsGoodsDomainList)
			throws ApiException {
		// Builds every goods model before the batch insert and returns the last element's code.
		if (null == userrightsGoodsDomainList || userrightsGoodsDomainList.isEmpty()) {
			return null;
		}
		List<UrUserrightsGoods> userrightsGoodsList = new ArrayList<UrUserrightsGoods>();
		String code = "";
		for (UrUserrightsGoodsDomain userrightsGoodsDomain : userrightsGoodsDomainList) {
			UrUserrightsGoods userrightsGoods = createUrUserrightsGoods(userrightsGoodsDomain);
			code = userrightsGoods.getUserrightsGoodsCode();
			userrightsGoodsList.add(userrightsGoods);
		}
		saveUserrightsGoodsBatchModel(userrightsGoodsList);
		return code;
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param userrightsGoodsId
	 * @param dataState
	 */
	@Override
	public void updateUserrightsGoodsState(Integer userrightsGoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateUserrightsGoodsModel(userrightsGoodsId, dataState, oldDataState);
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param userrightsGoodsCode
	 * @param dataState
	 */
	@Override
	public void updateUserrightsGoodsStateByCode(String tenantCode, String userrightsGoodsCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateUserrightsGoodsModelByCode(tenantCode, userrightsGoodsCode, dataState, oldDataState);
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param userrightsGoodsDomain
	 */
	@Override
	public void updateUserrightsGoods(UrUserrightsGoodsDomain userrightsGoodsDomain) throws ApiException {
		// Goods updates need the parent right's code and tenant, and an existing row with the
		// given id.
		String checkUserrightsGoods = this.checkUserrightsGoods(userrightsGoodsDomain);
		if (StringUtils.isNotBlank(checkUserrightsGoods)) {
			throw new ApiException(SYS_CODE + ".updateUserrightsGoods.checkUserrightsGoods", checkUserrightsGoods);
		}
		UrUserrightsGoods oldUserrightsGoods = this.getUserrightsGoodsModelById(userrightsGoodsDomain.getUserrightsGoodsId());
		if (null == oldUserrightsGoods) {
			throw new ApiException(SYS_CODE + ".updateUserrightsGoods.null", "数据为空");
		}
		UrUserrightsGoods userrightsGoods = makeUserrightsGoods(userrightsGoodsDomain, oldUserrightsGoods);
		setUserrightsGoodsUpdataDefault(userrightsGoods);
		updateUserrightsGoodsModel(userrightsGoods);
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param userrightsGoodsId
	 * @return
	 */
	@Override
	public UrUserrightsGoods getUserrightsGoods(Integer userrightsGoodsId) {
		return getUserrightsGoodsModelById(userrightsGoodsId);
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param userrightsGoodsId
	 */
	@Override
	public void deleteUserrightsGoods(Integer userrightsGoodsId) throws ApiException {
		deleteUserrightsGoodsModel(userrightsGoodsId);
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<UrUserrightsGoods> queryUserrightsGoodsPage(Map<String, Object> map) {
		// List and count share the same map.
		List<UrUserrightsGoods> list = queryUserrightsGoodsModelPage(map);
		QueryResult<UrUserrightsGoods> result = new QueryResult<UrUserrightsGoods>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUserrightsGoods(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param tenantCode
	 * @param userrightsGoodsCode
	 * @return
	 */
	@Override
	public UrUserrightsGoods getUserrightsGoodsByCode(String tenantCode, String userrightsGoodsCode)
			throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsGoodsCode", userrightsGoodsCode);
		return getUserrightsGoodsModelByCode(map);
	}

	/**
	 * 权益信息商品服务服务接口实现
	 * 
	 * @param tenantCode
	 * @param userrightsGoodsCode
	 */
	@Override
	public void deleteUserrightsGoodsByCode(String tenantCode, String userrightsGoodsCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userrightsGoodsCode", userrightsGoodsCode);
		delUserrightsGoodsModelByCode(map);
	}

	/**
	 * Returns the first right whose conditions and goods filters accept the order, priced by its
	 * rule. Rights are tried in the order the mapper returns them. It returns null when the order
	 * is null, when no right or rule is found, or when nothing matches.
	 */
	@Override
	public UrReOrderDomain queryOrder(UrOrderDomain order) {
		if(null == order){
			return null;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		// Only rights with dataState 1 for the order's tenant are candidates.
		parammap.put("dataState", 1);
		parammap.put("tenantCode", order.getTenantCode());
		List<UrUserrights> list = queryUserrightsModelPage(parammap);
		if(null == list || list.isEmpty()){
			return null;
		}
		Map<String, Object> listparammap = new HashMap<String, Object>();
		listparammap.put("tenantCode", order.getTenantCode());
		// The rule page is queried with the same dataState and tenant filter as the rights. Only
		// those rules are indexed, and only non-empty results continue.
		QueryResult<UrUserrule> qrulelist = urUserruleService.queryUserrulePage(parammap);
		if(null == qrulelist||null == qrulelist.getRows()||qrulelist.getRows().isEmpty()){
			return null;
		}
		// Rules are indexed by code once, so each right looks up its rule without another query.
		Map<String, UrUserrule> map = getMap(qrulelist.getRows());
		for(UrUserrights urUserrights : list){
			// listparammap is reused: each iteration overwrites userrightsCode, so conditions and
			// goods are fetched for the current right only.
			listparammap.put("userrightsCode", urUserrights.getUserrightsCode());
			List<UrUserrightsList> listList = queryUserrightsListModelPage(listparammap);
			List<UrUserrightsGoods> goodsList = queryUserrightsGoodsModelPage(listparammap);
			// When a right's rule code is not in the index, map.get gives null, check returns
			// null, and the loop moves to the next right.
			UrReOrderDomain reOrderDomain = check(urUserrights,map.get(urUserrights.getUserruleCode()),order,goodsList,listList);
			if(null != reOrderDomain){
				return reOrderDomain;
			}
		}
		return null;
	}
	/**
	 * Indexes rules by userruleCode; a later rule with the same code replaces an earlier one. A
	 * null or empty list returns null.
	 */
	private Map<String, UrUserrule> getMap(List<UrUserrule> list) {
		if(null == list || list.isEmpty()){
			return null;
		}
		Map<String, UrUserrule> map = new HashMap<String, UrUserrule>();
		for(UrUserrule urUserrule : list){
			map.put(urUserrule.getUserruleCode(), urUserrule);
		}
		return map;
	}
	/**
	 * Decides which pricing path applies. With no conditions and no goods filters, the whole order
	 * is priced. With conditions, every condition must match the order, and the whole order is
	 * priced while goods filters are ignored. With only goods filters, each order line is priced
	 * separately and the results summed. Goods filters with an order that has no lines yield null.
	 */
	private UrReOrderDomain check(UrUserrights urUserrights,
			UrUserrule urUserrule, UrOrderDomain order,
			List<UrUserrightsGoods> goodsList, List<UrUserrightsList> listList) {
		if(null == urUserrights || null == urUserrule || null == order){
			return null;
		}
		UrReOrderDomain reOrderDomain = new UrReOrderDomain();
		// The result carries the rule's type, the order's tenant and the right's name whichever
		// path is taken.
		reOrderDomain.setType(urUserrule.getUserruleType());
		reOrderDomain.setTenantCode(order.getTenantCode());
		reOrderDomain.setName(urUserrights.getUserrightsName());
		BigDecimal money = BigDecimal.ZERO;
		if(ListUtil.isEmpty(listList) && ListUtil.isEmpty(goodsList)){
			money = compute(urUserrule, order.getContractMoney(),order.getLogisticsMoney());
			reOrderDomain.setMoney(money);
			return reOrderDomain;
		}
		if(null != listList && !listList.isEmpty()){
			for(UrUserrightsList urUserrightsList : listList){
				// Reads the order property named by the condition type reflectively, defaulting to
				// an empty string. The cast means the named property must hold a String.
				String value = (String) BeanUtils.getObjValue(order, urUserrightsList.getUserrightsListType(), "");
				// A single mismatch rejects this right for the whole order, so all conditions act
				// as AND.
				if(!value.equals(urUserrightsList.getUserrightsListOpcode())){
					return null;
				}
			}
			money = compute(urUserrule, order.getContractMoney(),order.getLogisticsMoney());
			reOrderDomain.setMoney(money);
			return reOrderDomain;
		}
		if(null != order.getUrOrderGoodsDomainList() && !order.getUrOrderGoodsDomainList().isEmpty()){
			for(UrOrderGoodsDomain urOrderGoodsDomain : order.getUrOrderGoodsDomainList()){
				// Each line is priced from zero and added. Lines that match no goods filter
				// contribute zero, so the total covers only matching lines.
				money = money.add(computeList(BigDecimal.ZERO,urUserrule, order,
						urOrderGoodsDomain, goodsList));
			}
			reOrderDomain.setMoney(money);
			return reOrderDomain;
		}
		return null;
	}
	/**
	 * Scans the goods filters in order and prices the line with the first filter whose named line
	 * property equals the filter's value. The line's contract money is the base; zero is returned
	 * when no filter matches. The order's logistics money is passed for every line, so an FP rule
	 * adds it once per matching line: two matching lines with logistics 10 give 20.
	 */
	private BigDecimal computeList(BigDecimal money, UrUserrule urUserrule,
			UrOrderDomain order, UrOrderGoodsDomain urOrderGoodsDomain,
			List<UrUserrightsGoods> goodsList) {
		for(UrUserrightsGoods urUserrightsGoods : goodsList){
			String value = (String) BeanUtils.getObjValue(urOrderGoodsDomain, urUserrightsGoods.getUserrightsGoodsType(), "");
			if(value.equals(urUserrightsGoods.getUserrightsGoodsOpcode())){
				money = money.add(compute(urUserrule,urOrderGoodsDomain.getContractMoney(),order.getLogisticsMoney()));
				return money;
			}
		}
		return BigDecimal.ZERO;
	}
	/**
	 * Prices an amount by rule type. DC subtracts userruleNum percent, FA returns userruleNum
	 * itself, FP returns the logistics money, and any other type gives zero. A null rule or amount
	 * gives zero, and a null userruleNum counts as zero.
	 */
	private BigDecimal compute(UrUserrule urUserrule,BigDecimal money,BigDecimal logisticsMoney) {
		if(null == urUserrule || null == money){
			return BigDecimal.ZERO;
		}
		String type = urUserrule.getUserruleType();
		BigDecimal rmoney = BigDecimal.ZERO;
		BigDecimal userruleNum = urUserrule.getUserruleNum();
		if(null == userruleNum){
			userruleNum = BigDecimal.ZERO;
		}
		if("DC".equals(type)){
			// Example: money 200 and userruleNum 15 give 200 − 0.15 × 200 = 170. Dividing by 100
			// always terminates, so the unscaled divide cannot throw.
			rmoney = money.subtract(userruleNum.divide(new BigDecimal("100")).multiply(money));
		}else if("CO".equals(type)){

		}else if("FA".equals(type)){
			rmoney = userruleNum;
		}else if("FP".equals(type)){
			rmoney = logisticsMoney;
		}
		return rmoney;
	}
	/**
	 * Groups goods filters by the property they test, keeping list order within each group. The
	 * SKU matching in getTotalDiscountPrice needs any match within a group and a match in every
	 * group. An empty list returns null.
	 */
	private Map<String, List<UrUserrightsGoods>> makeMap(
			List<UrUserrightsGoods> urUserRightsGoodsList) {
		if(ListUtil.isEmpty(urUserRightsGoodsList)){
			return null;
		}
		Map<String,List<UrUserrightsGoods>> map = new HashMap<String, List<UrUserrightsGoods>>();
		for(UrUserrightsGoods urUserrightsGoods : urUserRightsGoodsList){
			List<UrUserrightsGoods> glist = map.get(urUserrightsGoods.getUserrightsGoodsType());
			if(null == glist){
				glist = new ArrayList<UrUserrightsGoods>();
				map.put(urUserrightsGoods.getUserrightsGoodsType(), glist);
			}
			glist.add(urUserrightsGoods);
		}
		return map;
	}

	@Override
	public UrDiscountPriceResDomain getTotalDiscountPrice(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsSkuList)
			throws ApiException {
		// Both inputs are logged as JSON before any check, so the request is recorded even when it
		// is rejected below.
		logger.error("ur.UrUserrightsServiceImpl", "urOrderUserDomain info:" + JsonUtil.buildNormalBinder().toJson(urOrderUserDomain));
		logger.error("ur.UrUserrightsServiceImpl","rsSkuList info:" + JsonUtil.buildNormalBinder().toJson(rsSkuList));
		// A null user returns null. A blank user or tenant code returns an empty result whose
		// total is never set, which commitOrder reports as "error".
		if(null == urOrderUserDomain){
			return null;
		}
		UrDiscountPriceResDomain urDiscountPriceResDomain = new UrDiscountPriceResDomain();
		BigDecimal totalDiscountPrice = new BigDecimal(0);
		String userinfoCode = urOrderUserDomain.getUserCode();
		String tenantCode = urOrderUserDomain.getTenantCode();
		if(StringUtils.isNotBlank(userinfoCode) && StringUtils.isNotBlank(tenantCode)) {
			Map<String, Object> userParamMap = new HashMap<String, Object>();
			userParamMap.put("userinfoCode", userinfoCode);
			userParamMap.put("tenantCode", tenantCode);
			// The user is fetched through the internal router as a JSON string and parsed. If no
			// user comes back, the result keeps a null total as above.
			String umUserInfoStr = (String) this.getInternalRouter().inInvoke(GET_USERINFO_BY_USERCODE, userParamMap);
			UmUserinfo umUserInfo = JsonUtil.buildNormalBinder().getJsonToObject(umUserInfoStr, UmUserinfo.class);
			if (umUserInfo != null){
				// Builds a key-to-value map of the user's qualification entries, used when a
				// condition names a property the user object does not have.
				Map<String,Object> userInfoQueMap = getUserInfoQueMap(umUserInfo);
				Map<String,Object> urMap = new HashMap<String,Object>();
				urMap.put("tenantCode", tenantCode);
				// Only rights with dataState 0 for the tenant are evaluated.
				urMap.put("dataState", 0);
				List<UrUserrights> urListResults = queryUserrightsModelPage(urMap);
				boolean flag = true;
				for(UrUserrights urUserrights : urListResults){
					flag = true;
					// urMap still carries dataState 0 and the tenant, so the condition query also
					// filters condition rows on dataState 0.
					urMap.put("userrightsCode", urUserrights.getUserrightsCode());
					List<UrUserrightsList> urUserrightsListList = queryUserrightsListModelPage(urMap);
					// A right with no condition rows is marked not applicable, so unconditioned
					// rights never add a discount here.
					if(ListUtil.isEmpty(urUserrightsListList) ){
						flag = false;
					}
					for(UrUserrightsList urUserrightsList : urUserrightsListList){
						// A jifenFlag condition is checked against an account balance fetched
						// through the internal router, not against a user property.
						if("jifenFlag".equals(urUserrightsList.getUserrightsListType())) {
							Map<String,Object> jifenMap = new HashMap<String,Object>();
							jifenMap.put("merchantCode", userinfoCode);
							if(StringUtils.isNotBlank(umUserInfo.getUserinfoCode())) {
								// The account type is the user's code's first character followed
								// by "01"; when the user code is blank, no type is sent.
								jifenMap.put("faccountType", umUserInfo.getUserinfoCode().substring(0,1).concat("01"));
							}
							jifenMap.put("tenantCode", tenantCode);
							String vdFaccountInfoStr = (String) this.getInternalRouter().inInvoke(QUERY_OUTER_JIFEN, jifenMap);
							List<VdFaccountInfo> vdFaccountInfoList = (List<VdFaccountInfo>)JsonUtil.buildNormalBinder().getJsonToList(vdFaccountInfoStr,VdFaccountInfo.class);
							if(ListUtil.isNotEmpty(vdFaccountInfoList)) {
								logger.debug("ur.UrUserrightsServiceImpl", "vdFaccountInfoList info:" + vdFaccountInfoList);
								// compareTo below 0 means the first returned account has a
								// positive amount. That case marks the right as not applicable; an
								// empty account list leaves the flag as it was.
								if(BigDecimal.ZERO.compareTo(vdFaccountInfoList.get(0).getFaccountAmount()) < 0) {
									flag = false;
								}
							}
						}else {
							// Reads the property named by the condition type from the user. When
							// it is absent, the user's qualification map is tried. String.valueOf
							// turns a still-null value into "null", which only an opcode of "null"
							// would equal.
							Object umUserInfoObj = BeanUtils.forceGetProperty(umUserInfo, urUserrightsList.getUserrightsListType());
							if(null == umUserInfoObj && MapUtil.isNotEmpty(userInfoQueMap)){
								umUserInfoObj = userInfoQueMap.get(urUserrightsList.getUserrightsListType());
							}
							if(!String.valueOf(umUserInfoObj).equals(urUserrightsList.getUserrightsListOpcode())){
								flag = false;
								continue;
							}else{
								flag = true;
							}
						}
					}
					// For an applicable right, its goods filters and rule are loaded. The rule is
					// looked up under the request's tenant, not the right's.
					if(flag){
						Map<String,Object> urGoodsMap = new HashMap<String,Object>();
						urGoodsMap.put("userrightsCode", urUserrights.getUserrightsCode());
						urGoodsMap.put("tenantCode", urUserrights.getTenantCode());
						List<UrUserrightsGoods> urUserRightsGoodsList = getGoodsByUrCode(urGoodsMap);
						UrUserrule urUserrule = urUserruleService.getUserruleByCode(tenantCode,urUserrights.getUserruleCode());
						//规则存在且状态不为-1
						if(null != urUserrule && -1 != urUserrule.getDataState()){
							// With goods filters, only qualifying SKUs are discounted; without
							// them, every SKU in rsSkuList is discounted by this right's rule.
							if(ListUtil.isNotEmpty(urUserRightsGoodsList)){
								Map<String,List<UrUserrightsGoods>> userrightGoods = makeMap(urUserRightsGoodsList);
								for(RsSkuDomain rsSku : rsSkuList){
									// skuflag starts true, so a SKU is accepted if the filter map
									// has no groups at all.
									boolean skuflag = true;
									for(String key : userrightGoods.keySet()){
										List<UrUserrightsGoods> urUserRightsGoodsMapList = userrightGoods.get(key);
										// Each group starts as unmatched; one filter in the group
										// whose named SKU property equals its value is enough.
										skuflag = false;
										if(ListUtil.isNotEmpty(urUserRightsGoodsMapList)){
											for(UrUserrightsGoods urUserrightsGoods : urUserRightsGoodsMapList){
												Object umUserInfoObj = BeanUtils.forceGetProperty(rsSku, urUserrightsGoods.getUserrightsGoodsType());
												if(String.valueOf(umUserInfoObj).equals(urUserrightsGoods.getUserrightsGoodsOpcode())){
													skuflag = true;
													break;
												}
											}
										} else {
											// A group with an empty list counts as matched.
											skuflag = true;
										}
										//一但在一类商品里面匹配不中,直接跳出不再进行
										if(!skuflag){
											break;
										}
									}
									//当商品匹配中,进行折扣计算
									if(skuflag) {
										// Discounts from every applicable right and every
										// qualifying SKU add into one total.
										totalDiscountPrice = totalDiscountPrice.add(computeDiscountPrice(rsSku, urUserrule));
									}
								}
							} else {
								for(RsSkuDomain rsSku : rsSkuList){
									totalDiscountPrice = totalDiscountPrice.add(computeDiscountPrice(rsSku, urUserrule));
								}
							}
						}
						// Set for every applicable right, even one whose rule was missing or in
						// state -1. With several rights the last one's code remains: two rights
						// with 5 each give a total of 10 and the second right's code.
						urDiscountPriceResDomain.setContractSettlOpno(urUserrights.getUserrightsCode());
					}
				}
				// The total is set whenever the user was found, so it is 0 when no right applied.
				urDiscountPriceResDomain.setTotalDiscountPrice(totalDiscountPrice);
			}
		}
		return urDiscountPriceResDomain;
	}
	/**
	 * Maps each qualification key to its value, with a later duplicate key replacing an earlier
	 * one. It returns null for no entries, and the caller checks with MapUtil.isNotEmpty before
	 * use.
	 */
	private Map<String, Object> getUserInfoQueMap(UmUserinfo umUserInfo) {
		if(ListUtil.isEmpty(umUserInfo.getUmUserinfoQuaDomainList())){
			return null;
		}
		Map<String,Object> userInfoQueMap = new HashMap<String,Object>();
		for(UmUserinfoQua umUserinfoQua : umUserInfo.getUmUserinfoQuaDomainList()){
			userInfoQueMap.put(umUserinfoQua.getUserinfoQuaKey(), umUserinfoQua.getUserinfoQuaVaule());
		}

		return userInfoQueMap;
	}
	private BigDecimal computeDiscountPrice(RsSkuDomain rsSku, UrUserrule urUserrule) {
		// Starts at zero, which is also the result for a blank or unrecognised rule type.
		BigDecimal discountPrice = new BigDecimal(0);
		// A missing quantity is written back to the caller's SKU as zero. Every quantity-based
		// amount below then becomes zero for that SKU.
		if(null == rsSku.getGoodsNum()){
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if(StringUtils.isBlank(urUserrule.getUserruleType())) {
			return discountPrice;
		}
		// Base amount for the percentage types is unit price times quantity, e.g. 30 × 3 = 90.
		BigDecimal nPrice = rsSku.getPricesetNprice().multiply(rsSku.getGoodsNum());
		switch (urUserrule.getUserruleType()) {
			// Type 1 keeps (100 − userruleNum) percent of the base. With base 90 and num 85, the
			// result is 90 × 0.15 = 13.5, rounded to 13.50 below.
			case "1" :
				//折扣
				discountPrice = nPrice.multiply((new BigDecimal(100).subtract(urUserrule.getUserruleNum())).divide(new BigDecimal(100)));
				// The value is rounded half-up to 2 places, so 20 becomes 20.00. commitOrder
				// compares by value, so the scale of the submitted price does not matter.
				discountPrice = discountPrice.setScale(2,BigDecimal.ROUND_HALF_UP);
				// A result above the base is capped at the base, so a negative userruleNum cannot
				// yield more than the line total.
				if(nPrice.compareTo(discountPrice) == -1) {
					discountPrice = nPrice;
				}
				break;
			// Type 2: (reference price − userruleNum) × quantity. With reference 50, num 10 and
			// quantity 2, the result is 80; no cap or rounding is applied.
			case "2" :
				//抵用券
				discountPrice = rsSku.getPricesetRefrice().subtract(urUserrule.getUserruleNum()).multiply(rsSku.getGoodsNum());
				break;
			// Type 3 picks a value in [min, max + 1) per unit and multiplies it by quantity,
			// unrounded. With min 1, max 5 and random 0.5, the result is 0.5 × 5 + 1 = 3.5 per
			// unit.
			case "3" :
				//随机金额
				double random = Math.random();
				discountPrice = BigDecimal.valueOf(random).multiply((urUserrule.getUserruleMaxnum().subtract(urUserrule.getUserruleMinnum()).add(new BigDecimal(1)))).add(urUserrule.getUserruleMinnum()).multiply(rsSku.getGoodsNum());
				break;
			// Types 4 and 5 use the same formula: (asprice − nprice − refprice) × quantity,
			// independent of the rule's numbers.
			case "4" :
				//赠送价格
				discountPrice = rsSku.getPricesetAsprice().subtract(rsSku.getPricesetNprice()).subtract(rsSku.getPricesetRefrice()).multiply(rsSku.getGoodsNum());
				break;
			case "5" :
				//赠送积分
				discountPrice = rsSku.getPricesetAsprice().subtract(rsSku.getPricesetNprice()).subtract(rsSku.getPricesetRefrice()).multiply(rsSku.getGoodsNum());
				break;
			// Type 6 takes userruleNum percent of the base, e.g. 200 × 10 / 100 = 20, capped at
			// the base like type 1 but not rounded.
			case "6" :
				//赠送积分
				discountPrice = nPrice.multiply(urUserrule.getUserruleNum().divide(new BigDecimal(100)));
				if(nPrice.compareTo(discountPrice) == -1) {
					discountPrice = nPrice;
				}
				break;
		}
		return  discountPrice;
	}

	/**
	 * Recomputes the discount for the same user and SKUs and accepts the order only when it equals
	 * the caller's discountPrice. Any exception from the computation, including router or parsing
	 * errors, becomes "error".
	 */
	@Override
	public String commitOrder(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsSkuList){
		UrDiscountPriceResDomain urDiscountPriceResDomain = null;
		try {
			urDiscountPriceResDomain = getTotalDiscountPrice(urOrderUserDomain,rsSkuList);
		} catch (Exception e) {
			this.logger.error("ur.userrights.commitOrder",e.getMessage(),e);
			return "error";
		}
		//优惠总价等于提交的优惠价,成功
		if(null != urDiscountPriceResDomain && null != urDiscountPriceResDomain.getTotalDiscountPrice()
				&& null != urOrderUserDomain.getDiscountPrice()
				&& urDiscountPriceResDomain.getTotalDiscountPrice().compareTo(urOrderUserDomain.getDiscountPrice()) == 0){
			return "success";
		} else {
			// On a mismatch or missing value, both inputs are logged as JSON so the rejected order
			// can be recomputed.
			this.logger.error("ur.userrights.commitOrderStr","rsSkuList" + JsonUtil.buildNormalBinder().toJson(rsSkuList) + "urOrderUserDomain" + JsonUtil.buildNormalBinder().toJson(urOrderUserDomain));
			return "error";
		}
	}
	
	/**
	 * 进行过程处理,更新开始和结束状态
	 */
	@Override
	public void loadUserrightsProcess(String tenantCode) throws ApiException {
		// Start runs before end, so a right whose start and end have both passed goes from waiting
		// to started and then to ended in the same call.
		saveStart(tenantCode);
		saveEnd(tenantCode);
	}
	/**
	 *  权益复制
	 */
	@Override
	public void loadCopyUserrights(String tenantCode) throws ApiException {
		// Finds the tenant's rights whose rule window covers the current database time, via the
		// userruleStartQend and userruleEndQstart filters.
		Map<String, Object> parammap = new HashMap<String, Object>();
		Date sysDate = getSysDate();
		parammap.put("userruleStartQend", sysDate);
		parammap.put("userruleEndQstart", sysDate);
		parammap.put("tenantCode", tenantCode);
		List<UrUserrights> userrightsList = queryUserrightsModelPage(parammap);
		if (null == userrightsList || userrightsList.isEmpty()) {
			return;
		}
		// The next window runs from the first day of next month at 00:00:00 to the first day of
		// the month after.
		Date nextmonth = getMonth(sysDate,1);
		Date nextTwemonth = getMonth(sysDate,2);
		parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("userruleStart", nextmonth);
		parammap.put("userruleEnd", nextTwemonth);
		List<UrUserrights> userrightlist = queryUserrightsModelPage(parammap);
		// If the tenant already has any right with exactly that next-month window, nothing is
		// copied. A second run in the same month therefore adds no duplicates.
		if (ListUtil.isNotEmpty(userrightlist)){
			return;
		}
		for (UrUserrights userrights : userrightsList) {
			saveUserrightsCopy(userrights,nextmonth,nextTwemonth);
		}

	}

	/**
	 * Clones one right into the next window. First a copy of its rule is saved with a new code,
	 * then a copy of the right pointing to that rule, then copies of its conditions pointing to
	 * both. Goods filters are not copied.
	 */
	private void saveUserrightsCopy(UrUserrights userrights, Date nextmonth,
			Date nextTwemonth) throws ApiException {
		UrUserrightsDomain urUserrightsDomain = makeUrUserrightsDomain(null, userrights);
		if(null == urUserrightsDomain){
			return;
		}
		UrUserrule userrule = urUserruleService.getUserruleByCode(userrights.getTenantCode(), userrights.getUserruleCode());
		UrUserruleDomain urUserruleDomain = makeUrUserruleDomain(null, userrule);
		if(null == urUserruleDomain){
			return;
		}
		// Clearing code and id makes saveUserrule generate a new code and insert a new row instead
		// of reusing the original's.
		urUserruleDomain.setUserruleCode(null);
		urUserruleDomain.setUserruleId(null);
		String userruleCode = urUserruleService.saveUserrule(urUserruleDomain);
		urUserrightsDomain.setUserruleCode(userruleCode);
		urUserrightsDomain.setUserrightsCode(null);
		urUserrightsDomain.setUserrightsId(null);
		urUserrightsDomain.setUserruleStart(nextmonth);
		urUserrightsDomain.setUserruleEnd(nextTwemonth);
		// The copy goes through saveUserrights, so its future start sets dataState 1, and the
		// original's gmtCreate is kept.
		String userrightsCode = saveUserrights(urUserrightsDomain);
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("tenantCode", userrights.getTenantCode());
		param.put("userrightsCode", userrights.getUserrightsCode());
		param.put("userruleCode", userrights.getUserruleCode());
		// Conditions are matched on the original's tenant, right code and rule code.
		List<UrUserrightsList> urUserrightsLists = queryUserrightsListModelPage(param);
		for (UrUserrightsList urUserrightsList : urUserrightsLists) {
			UrUserrightsListDomain urUserrightsListDomain = makeUrUserruleListDomain(null, urUserrightsList);
			if(null == urUserrightsListDomain){
				return;
			}
			urUserrightsListDomain.setUserrightsListId(null);
			urUserrightsListDomain.setUserrightsListCode(null);
			// Each condition is re-pointed at the new right and rule and given a new code by
			// saveUserrightsList.
			urUserrightsListDomain.setUserrightsCode(userrightsCode);
			urUserrightsListDomain.setUserruleCode(userruleCode);
			saveUserrightsList(urUserrightsListDomain);
		}
	}
	/**
	 * A copy failure is logged but still returns the possibly partly filled domain; null only for
	 * a null row.
	 */
	private UrUserrightsListDomain makeUrUserruleListDomain(UrUserrightsListDomain urUserrightsListDomain, UrUserrightsList urUserrightsList) {
		if(null == urUserrightsList){
			return null;
		}
		if(null == urUserrightsListDomain){
			urUserrightsListDomain = new UrUserrightsListDomain();
		}
		try{
			BeanUtils.copyAllPropertys(urUserrightsListDomain, urUserrightsList);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".makeUrUserruleDomain", e);
		}
		return urUserrightsListDomain;

	}
	/**
	 * Returns null only for a null rule; a copy failure is logged and the domain is returned as
	 * filled so far.
	 */
	private UrUserruleDomain makeUrUserruleDomain(UrUserruleDomain urUserruleDomain, UrUserrule userrule) {
		if(null == userrule){
			return null;
		}
		if(null == urUserruleDomain){
			urUserruleDomain = new UrUserruleDomain();
		}
		try{
			BeanUtils.copyAllPropertys(urUserruleDomain, userrule);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".makeUrUserruleDomain", e);
		}
		return urUserruleDomain;
	}
	/**
	 * Used by saveUserrightsCopy; a copy failure is logged, not turned into null.
	 */
	private UrUserrightsDomain makeUrUserrightsDomain(
			UrUserrightsDomain urUserrightsDomain, UrUserrights userrights) {
		if(null == userrights){
			return null;
		}
		if(null == urUserrightsDomain){
			urUserrightsDomain = new UrUserrightsDomain();
		}
		try{
			BeanUtils.copyAllPropertys(urUserrightsDomain, userrights);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".makeUrUserrightsDomain", e);
		}
		return urUserrightsDomain;
	}
	/**
	 * Moves sysDate by the given number of months and snaps to the first day at 00:00:00.
	 * Calendar.add rolls the year, so month 12 plus 1 lands in month 1 of the next year. An amount
	 * of 0 gives the start of the current month.
	 */
	private Date getMonth(Date sysDate,int amount) {
		Calendar cale = Calendar.getInstance();
		cale.setTime(sysDate);
		cale.add(Calendar.MONTH, amount);
		cale.set(Calendar.DAY_OF_MONTH,1);
		cale.set(Calendar.HOUR_OF_DAY,0);
		cale.set(Calendar.MINUTE,0);
		cale.set(Calendar.SECOND,0);
		return cale.getTime();
	}
	public static void main(String[] args) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar cale1 = Calendar.getInstance();
		cale1.setTime(new Date());
		cale1.add(Calendar.MONTH, 1);
		cale1.set(Calendar.DAY_OF_MONTH,1);
		cale1.set(Calendar.HOUR_OF_DAY,0);
		cale1.set(Calendar.MINUTE,0);
		cale1.set(Calendar.SECOND,0);
		String firstday = format.format(cale1.getTime());
		Calendar cale2 = Calendar.getInstance();
		cale2.add(Calendar.MONTH, 2);
		cale2.set(Calendar.DAY_OF_MONTH,1);
		cale2.set(Calendar.HOUR_OF_DAY,0);
		cale2.set(Calendar.MINUTE,0);
		cale2.set(Calendar.SECOND,0);
		String lastday = format.format(cale2.getTime());
		Date time = cale2.getTime();
		System.out.println(firstday);
		System.out.println(time);
		System.out.println(lastday);
	}


	/**
	 * 启动状态检查
	 */
	private void saveEnd(String tenantCode) {
		// Rights in the START state whose end time is at or before the database time move to END.
		// Rights without an end time never end here.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", UserRightsConstants.USERRIGHTS_DATASTATE_START);
		parammap.put("tenantCode", tenantCode);
		List<UrUserrights> userrightsList = queryUserrightsModelPage(parammap);
		if (null == userrightsList || userrightsList.isEmpty()) {
			return;
		}
		for (UrUserrights userrights : userrightsList) {
			if (null != userrights.getUserruleEnd()) {
				//规则结束时间小于等于当前时间,进行更新状态
				if (userrights.getUserruleEnd().getTime() <= getSysDate().getTime()) {
					// The expected old state START is passed, so a right whose state changed
					// meanwhile updates no row and raises ".null". That error, like any other, is
					// logged per right and the loop continues.
					try {
						updateUserrightsState(userrights.getUserrightsId(),
								UserRightsConstants.USERRIGHTS_DATASTATE_END,
								UserRightsConstants.USERRIGHTS_DATASTATE_START);
					} catch (Exception e) {
						this.logger.error(SYS_CODE + ".saveEnd.e", userrights.getUserrightsCode(), e);
					}
				}
			}
		}
	}

	/**
	 * 初始化状态检查
	 */
	private void saveStart(String tenantCode) {
		// Rights in the WAIT state move to START once their start time is at or before the
		// database time. A right with no start time starts at once.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", UserRightsConstants.USERRIGHTS_DATASTATE_WAIT);
		parammap.put("tenantCode", tenantCode);
		List<UrUserrights> userrightsList = queryUserrightsModelPage(parammap);
		if (null == userrightsList || userrightsList.isEmpty()) {
			return;
		}
		for (UrUserrights userrights : userrightsList) {
			if (null != userrights.getUserruleStart()) {
				//规则开始时间晚于当前时间,暂不更新状态
				if (userrights.getUserruleStart().getTime() > getSysDate().getTime()) {
					continue;
				}
			}
			// Failures are logged with the right's code and do not stop the remaining rights.
			try {
				updateUserrightsState(userrights.getUserrightsId(),
						UserRightsConstants.USERRIGHTS_DATASTATE_START,
						UserRightsConstants.USERRIGHTS_DATASTATE_WAIT);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".saveStart.e", userrights.getUserrightsCode(), e);
			}
		}
	}

	@Override
	public String saveUrByDefault(List<UlLevelList> ulLevelListList)
			throws ApiException {
		// The input is logged as JSON before the emptiness check; a null or empty list returns
		// "error".
		logger.error(SYS_CODE +".saveUrByDefault",  JsonUtil.buildNormalBinder().toJson(ulLevelListList));
		if(ListUtil.isEmpty(ulLevelListList)){
			logger.error(SYS_CODE +".saveUrByDefault", "ulLevelListList is null" );
			return "error";
		}
		// Each level is processed in turn and "success" is returned even when levels were skipped.
		// Exceptions from the saves propagate and stop the remaining levels.
		for(UlLevelList ulLevelList: ulLevelListList){
			queryUserrightsList(ulLevelList);
		}
		return "success";
	}

	/**
	 * Creates default rights for one level from template conditions. The condition type is
	 * "levelListCode_" followed by the level's qualification.
	 */
	private void queryUserrightsList(UlLevelList ulLevelList) {
		if(null == ulLevelList){
			logger.error(SYS_CODE +".queryUserrightsList", "ulLevelList is null" );
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", ulLevelList.getTenantCode());
		map.put("userrightsListType", "levelListCode_" + ulLevelList.getLevelUserqua());
		//条件包含不再进行
		map.put("userrightsListOpcode", ulLevelList.getLevelListCode());
		// If the tenant already has a condition of that type whose value is this level's code, the
		// level is skipped and the query map is logged.
		List<UrUserrightsList> urUserrightsLists = queryUserrightsListModelPage(map);
		if(ListUtil.isNotEmpty(urUserrightsLists)){
			logger.error(SYS_CODE +".queryUserrightsList", map.toString());
			return;
		}
		//去掉条件,进行匹配
		map.remove("userrightsListOpcode");
		// Keeps the type filter but drops the value filter and switches the tenant to a fixed
		// tenant code, so this query returns every template condition of that type.
		map.put("tenantCode","00000000");
		urUserrightsLists = queryUserrightsListModelPage(map);
		if(ListUtil.isEmpty(urUserrightsLists)){
			logger.error(SYS_CODE +".queryUserrightsList", map.toString());
			return;
		}
		// i is the template's position and becomes its month offset in saveUr. Three templates get
		// windows starting this month, next month and the month after.
		int i = 0;
		for(UrUserrightsList urUserrightsList : urUserrightsLists){
			saveUr(urUserrightsList,ulLevelList,i);
			i ++;
		}
	}

	/**
	 * Clones a template's rule and right into the level's tenant with new codes. The right's
	 * window starts on the first of the month i months from now and ends a month later. A template
	 * condition is then saved for the new right, with its value and name taken from the level.
	 */
	private void saveUr(UrUserrightsList urUserrightsList,
			UlLevelList ulLevelList, int i) {
		//默认权益
		Date sysDate = getSysDate();
		String tenantCode = ulLevelList.getTenantCode();
		// The template rule and right are read under the template condition's own tenant, not the
		// level's.
		UrUserrule userruleByCode = urUserruleService.getUserruleByCode(urUserrightsList.getTenantCode(),urUserrightsList.getUserruleCode());
		UrUserruleDomain urUserruleDomain = makeUserruleDomain(null, userruleByCode);
		urUserruleDomain.setUserruleId(null);
		urUserruleDomain.setUserruleCode(null);
		//当前租户 好进行添加
		urUserruleDomain.setTenantCode(tenantCode);
		String userruleCode = urUserruleService.saveUserrule(urUserruleDomain);
		UrUserrights userrights = getUserrightsByCode(urUserrightsList.getTenantCode(), urUserrightsList.getUserrightsCode());
		//商品就不添加了
		UrUserrightsDomain urUserrightsDomain = makeUserrightsDomain(null, userrights);
		urUserrightsDomain.setUserrightsId(null);
		//当前租户
		urUserrightsDomain.setTenantCode(tenantCode);
		urUserrightsDomain.setUserrightsCode(null);
		urUserrightsDomain.setUserruleCode(userruleCode);
		// For i = 0 the start is the first of the current month, already past.
		// setUserrightsDefault therefore keeps the template's state or 0 instead of forcing 1.
		urUserrightsDomain.setUserruleStart(getMonth(sysDate, i));
		urUserrightsDomain.setUserruleEnd(getMonth(sysDate, i+1));
		String userrightsCode = saveUserrights(urUserrightsDomain);
		// The overload taking a condition row is chosen here by the argument type, producing a
		// condition domain rather than a rights domain.
		UrUserrightsListDomain urUserrightsListDomain = makeUserrightsDomain(null, urUserrightsList);
		urUserrightsListDomain.setUserrightsListId(null);
		urUserrightsListDomain.setUserruleCode(userruleCode);
		urUserrightsListDomain.setUserrightsListCode(null);
		urUserrightsListDomain.setUserrightsCode(userrightsCode);
		urUserrightsListDomain.setTenantCode(tenantCode);
		//当前资源
		urUserrightsListDomain.setUserrightsListOpcode(ulLevelList.getLevelListCode());
		urUserrightsListDomain.setUserrightsListOpname(ulLevelList.getLevelListName());
		saveUserrightsList(urUserrightsListDomain);

	}
	/**
	 * Shares its name with the rights converter; Java selects it by the second argument's type.
	 * Unlike makeUrUserruleListDomain, a copy failure here returns null.
	 */
	private UrUserrightsListDomain makeUserrightsDomain(
			UrUserrightsListDomain urUserrightsListDomain, UrUserrightsList urUserrightsList) {
		if (null == urUserrightsList) {
			return null;
		}
		if (null == urUserrightsListDomain) {
			urUserrightsListDomain = new UrUserrightsListDomain();
		}
		try {
			BeanUtils.copyAllPropertys(urUserrightsListDomain, urUserrightsList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserrights", e);
			return null;
		}
		return urUserrightsListDomain;
	}
	private void saveUserrights(List<UrUserrights> urUserrights, String tenantCode) {
		if(ListUtil.isEmpty(urUserrights)){
			return;
		}
		for(UrUserrights userrights : urUserrights){
			UrUserrightsDomain urUserrightsDomain = makeUserrightsDomain(null, userrights);
			urUserrightsDomain.setUserrightsId(null);
			//当前租户
			urUserrightsDomain.setTenantCode(tenantCode);
			saveUserrights(urUserrightsDomain);
		}
	}
	private void saveUrUserrule(List<UrUserrule> urUserrules, String tenantCode) {
		if(ListUtil.isEmpty(urUserrules)){
			return;
		}
		for(UrUserrule urUserrule : urUserrules){
			UrUserruleDomain urUserruleDomain = makeUserruleDomain(null, urUserrule);
			urUserruleDomain.setUserruleId(null);
			//当前租户
			urUserruleDomain.setTenantCode(tenantCode);
			urUserruleService.saveUserrule(urUserruleDomain);
		}
	}
	/**
	 * Used by saveUr to clone template rules; both a null rule and a failed copy return null.
	 */
	private UrUserruleDomain makeUserruleDomain(UrUserruleDomain urUserruleDomain, UrUserrule urUserrule) {
		if (null == urUserrule) {
			return null;
		}
		if (null == urUserruleDomain) {
			urUserruleDomain = new UrUserruleDomain();
		}
		try {
			BeanUtils.copyAllPropertys(urUserruleDomain, urUserrule);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserrights", e);
			return null;
		}
		return urUserruleDomain;
	}
}

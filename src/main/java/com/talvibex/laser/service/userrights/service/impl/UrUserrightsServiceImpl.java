/*
 * Manages user rights, their condition rows and their goods rows, and prices order discounts from
 * them. Each of the three tables follows the same write path: a check method collects
 * missing-field messages, a make method copies the request domain onto a model, a default method
 * fills state, timestamps from the database clock and a UUID code, and a mapper call runs with its
 * affected-row count checked. getTotalDiscountPrice loads the buyer through the internal router
 * and tests each active right's condition rows against the buyer's properties, qualifications or
 * level code. It then sums computeDiscountPrice over the SKUs that the right's goods rows admit,
 * and commitOrder compares that sum to the caller's figure. Scheduled entry points move rights
 * through wait, start and end states by date, clone current rights and rules into next month's
 * window, and create one rule, right and condition row per member level.
 */
package com.talvibex.laser.service.userrights.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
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
import com.talvibex.laser.service.userrights.domain.UmUserinfoDomain;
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
import com.talvibex.laser.service.userrights.domain.UrUserrightsOplistDomain;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrUserrightsServiceImpl extends BaseServiceImpl implements UrUserrightsService {
	/**
	 * Prefix for every log tag and ApiException code raised here; the method or step name is
	 * appended to it, as in SYS_CODE + ".saveUserrightsModel.ex".
	 */
	private static final String SYS_CODE = "ur.UrUserrightsServiceImpl";
	/**
	 * Route names handed to getInternalRouter().inInvoke; each call returns a JSON string that the
	 * calling method parses itself.
	 */
	private static final String GET_USERINFO_BY_USERCODE = "um.user.getUserinfoByCode";
	private static final String GET_LEVEL_CODE_BY_CHANNEL="ul.ulLevelUllist.getUlLevelUpointsByMember";
	private static final String GET_LEVEL_CODE_BY_LEVEL="ul.ulLevel.queryLevelListByLevelListNum";
	   /** 查询外部 账务统计 额 */
	private static final String QUERY_OUTER_JIFEN = "vd.faccount.queryOuterFaccount";

    /**
     * Injected through the setters below; the data methods dereference these directly, so every
     * mapper and the rule service must be set before any call.
     */
    private UrUserrightsMapper urUserrightsMapper;
    private UrUserrightsListMapper urUserrightsListMapper;
    private UrUserrightsGoodsMapper urUserrightsGoodsMapper;
    /**
     * Rule service used both to read rules while pricing and to save cloned or generated rules
     * before the rights that reference them.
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
	 * Reads the current time from the database rather than the JVM, so timestamps and date
	 * comparisons follow the database clock; if the query fails it logs and returns null.
	 */
	private Date getSysDate() {
    	try {
			return urUserrightsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }
	
	/**
	 * Returns an empty string when valid, otherwise the concatenated messages; both fields blank
	 * gives "UserruleCode为空;TenantCode为空;". A null domain yields "参数为空", and callers throw
	 * whenever the result is non-blank.
	 */
	private String checkUserrights(UrUserrightsDomain urUserrightsDomain) {
		if (null == urUserrightsDomain) {
			return "参数为空";
		}
		String info ="";
		if (StringUtils.isBlank(urUserrightsDomain.getUserruleCode())){
			info +="UserruleCode为空;";
		}
		if (StringUtils.isBlank(urUserrightsDomain.getTenantCode())){
			info +="TenantCode为空;";
		}
		return info;
	}

	/**
	 * Fills insert-time defaults. gmtModified is always refreshed, gmtCreate only when absent, and
	 * a blank code is replaced by a UUID, which is the code saveUserrights later returns.
	 */
	private void setUserrightsDefault(UrUserrights urUserrights) {
		if (null == urUserrights) {
			return;
		}
		// The future-start test runs before the null-state test, so it overrides any incoming
		// state: a start one day after the database time with incoming state 0 is stored as state
		// 1, while a past start with no state falls through to 0.
		if((null != urUserrights.getUserruleStart()) && (urUserrights.getUserruleStart().getTime()>getSysDate().getTime())) {
			urUserrights.setDataState(1);
		}
		 
		if (null == urUserrights.getDataState()) {
			urUserrights.setDataState(0);
		}
		 
		if (null == urUserrights.getGmtCreate()) {
			urUserrights.setGmtCreate(getSysDate());
		}
		 
		urUserrights.setGmtModified(getSysDate());
		
		if(StringUtils.isBlank(urUserrights.getUserrightsCode())){
			urUserrights.setUserrightsCode(createUUIDString());
		}
	}

	/**
	 * Returns 0 both when the table yields 0 and when the query fails, because the exception is
	 * only logged.
	 */
	private int getUserrightsMaxCode() {
		int maxCode = 0;
        try {
            maxCode = urUserrightsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsMaxCode", e);
        }
        return maxCode;
	}

	/**
	 * The update path refreshes only gmtModified; state, creation time and code keep whatever the
	 * merged row already holds.
	 */
	private void setUserrightsUpdataDefault(UrUserrights urUserrights) {
		if (null == urUserrights) {
			return;
		}
		 
		urUserrights.setGmtModified(getSysDate());
	}

	/**
	 * A null model is a silent no-op; any mapper exception is rethrown wrapped under a .ex code so
	 * the caller sees the failure.
	 */
	private void saveUserrightsModel(UrUserrights urUserrights)
			throws ApiException {
		if (null == urUserrights) {
			return;
		}
		try {
			urUserrightsMapper.insert(urUserrights);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsModel.ex", e);
		}
	}

	/**
	 * Writes the whole list through a single insertBatch call; a null or empty list writes
	 * nothing.
	 */
	private void saveUserrightsBatchModel(List<UrUserrights> urUserrightsList)
			throws ApiException {
		if (null == urUserrightsList || urUserrightsList.isEmpty()) {
			return;
		}
		try {
			urUserrightsMapper.insertBatch(urUserrightsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsBatchModel.ex", e);
		}
	}

	/**
	 * A null id, a missing row and a query failure all come back as null, so updateUserrights
	 * reports each of these cases as missing data.
	 */
	private UrUserrights getUserrightsModelById(Integer userrightsId) {
		if (null == userrightsId) {
			return null;
		}
		UrUserrights model = null;
        try {
            model = urUserrightsMapper.selectByPrimaryKey(userrightsId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsModelById", e);
            return null;
        }
        return model;
	}

	/**
	 * The map carries tenantCode and userrightsCode as built by getUserrightsByCode; an empty map
	 * returns null without querying.
	 */
	private UrUserrights getUserrightsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		UrUserrights model = null;
        try {
            model = urUserrightsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsModelByCode", e);
            return null;
        }
        return model;
	}
	
	/**
	 * Requires exactly one deleted row: no match and several matches both raise the .num
	 * ApiException, while mapper failures raise .ex.
	 */
	private void delUserrightsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUserrightsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delUserrightsModelByCode.num");
        }
	}

	/**
	 * Same one-row rule as the code-based delete, keyed by primary id; a null id returns without
	 * deleting.
	 */
	private void deleteUserrightsModel(Integer userrightsId)
			throws ApiException {
		if (null == userrightsId) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsMapper.deleteByPrimaryKey(userrightsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUserrightsModel.ex", e);
        }
		if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteUserrightsModel.num");
        }
	}

	/**
	 * Selective update by primary key; any result other than exactly one changed row is raised as
	 * an ApiException.
	 */
	private void updateUserrightsModel(UrUserrights urUserrights) throws ApiException {
		if (null == urUserrights) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsMapper.updateByPrimaryKeySelective(urUserrights);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUserrightsModel.ex", e);
        }
		if (1 != num) {
            throw new ApiException(SYS_CODE+".updateUserrightsModel.num");
        }
	}

	/**
	 * Sends the new state together with oldDataState in one parameter map. Unlike the other
	 * writes, any positive row count is accepted and only zero rows raises .null; a null id or
	 * null new state returns without touching the table.
	 */
	private void updateStateUserrightsModel(Integer userrightsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == userrightsId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userrightsId", userrightsId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
            num = urUserrightsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsModel.ex", e);
        }
		if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsModel.null");
        }
	}

	/**
	 * Code-based variant of the state change; tenantCode goes into the map even when null, while a
	 * blank code or null state skips the update.
	 */
	private void updateStateUserrightsModelByCode(String tenantCode, String userrightsCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(userrightsCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsCode", userrightsCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
            num = urUserrightsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsModelByCode.ex", e);
        }
		if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsModelByCode.null");
        }
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed;
	 * updateUserrights passes the stored row, so the result is that row with the domain values
	 * applied. A failed copy is logged and yields null.
	 */
	private UrUserrights makeUserrights(UrUserrightsDomain urUserrightsDomain,
			UrUserrights urUserrights) {
		if (null == urUserrightsDomain) {
			return null;
		}
		if (null == urUserrights) {
			urUserrights = new UrUserrights();
		}
		try {
			BeanUtils.copyAllPropertys(urUserrights, urUserrightsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUserrights", e);
			return null;
		}
		return urUserrights;
	}
	
	/**
	 * Reverse copy from a stored model into a request domain, used by saveUr and the tenant clone
	 * loop to feed a stored right back into saveUserrights.
	 */
	private UrUserrightsDomain makeUserrightsDomain(UrUserrightsDomain urUserrightsDomain, UrUserrights urUserrights){
        if(null == urUserrights){
                    return null;
        }
        if(null == urUserrightsDomain){
                    urUserrightsDomain = new UrUserrightsDomain();
        }
        try {
                    BeanUtils.copyAllPropertys(urUserrightsDomain, urUserrights);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE+".makeUserrights", e);
                    return null ;
                }
        return urUserrightsDomain;
    }

	/**
	 * Builds a fresh response domain from a model; a null model or a failed copy gives null.
	 */
	private UrUserrightsReDomain makeUrUserrightsReDomain(
			UrUserrights urUserrights) {
		if (null == urUserrights) {
			return null;
		}
		UrUserrightsReDomain reUserrightsDomain = new UrUserrightsReDomain();
		try {
			BeanUtils.copyAllPropertys(reUserrightsDomain, urUserrights);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUrUserrightsReDomain", e);
			return null;
		}
		return reUserrightsDomain;
	}

	/**
	 * The caller's map is passed unchanged, so its keys are the only filters; a query failure is
	 * logged and returns null rather than an empty list.
	 */
	private List<UrUserrights> queryUserrightsModelPage(Map<String, Object> map) {
		List<UrUserrights> list = null;
		try {
            list = urUserrightsMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryUserrightsModel", e);
            return null;
        }
        return list;
	}

	/**
	 * Counts with the same map as the list query; a failure logs and yields 0.
	 */
	private int countUserrights(Map<String, Object> map) {
		int count = 0;
		try {
            count = urUserrightsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countUserrights", e);
        }
        return count;
	}

	/**
	 * Shared by single and batch saves: validation throws before any copy, then the copied model
	 * receives insert defaults. The error code names saveUserrights even when the batch path is
	 * the caller.
	 */
	private UrUserrights createUrUserrights(UrUserrightsDomain urUserrightsDomain) {
		String errorInfo =  checkUserrights(urUserrightsDomain);
        if(StringUtils.isNotBlank(errorInfo)){
        	throw new ApiException(SYS_CODE + ".saveUserrights.checkUserrights", errorInfo);
        }
		UrUserrights urUserrights = makeUserrights(urUserrightsDomain, null);
		setUserrightsDefault(urUserrights);
		return urUserrights;
	}

	/**
	 * Same shape as checkUserrights, but a condition row must name its parent right through
	 * userrightsCode.
	 */
	private String checkUserrightsList(UrUserrightsListDomain urUserrightsListDomain) {
		if (null == urUserrightsListDomain) {
			return "参数为空";
		}
		String info ="";
		if (StringUtils.isBlank(urUserrightsListDomain.getUserrightsCode())){
			info +="UserrightsCode为空;";
		}
		if (StringUtils.isBlank(urUserrightsListDomain.getTenantCode())){
			info +="TenantCode为空;";
		}
		return info;
	}

	/**
	 * Insert defaults for condition rows; unlike rights there is no start-date test, so a missing
	 * state always becomes 0.
	 */
	private void setUserrightsListDefault(UrUserrightsList urUserrightsList) {
		if (null == urUserrightsList) {
			return;
		}
		 
		if (null == urUserrightsList.getDataState()) {
			urUserrightsList.setDataState(0);
		}
		 
		if (null == urUserrightsList.getGmtCreate()) {
			urUserrightsList.setGmtCreate(getSysDate());
		}
		 
		urUserrightsList.setGmtModified(getSysDate());
		
		if(StringUtils.isBlank(urUserrightsList.getUserrightsListCode())){
			urUserrightsList.setUserrightsListCode(createUUIDString());
		}
	}

	private int getUserrightsListMaxCode() {
		int maxCode = 0;
        try {
            maxCode = urUserrightsListMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsListMaxCode", e);
        }
        return maxCode;
	}

	private void setUserrightsListUpdataDefault(UrUserrightsList urUserrightsList) {
		if (null == urUserrightsList) {
			return;
		}
		 
		urUserrightsList.setGmtModified(getSysDate());
	}

	private void saveUserrightsListModel(UrUserrightsList urUserrightsList)
			throws ApiException {
		if (null == urUserrightsList) {
			return;
		}
		try {
			urUserrightsListMapper.insert(urUserrightsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsListModel.ex", e);
		}
	}

	/**
	 * One insertBatch call for all rows; nothing is written for a null or empty list.
	 */
	private void saveUserrightsListBatchModel(List<UrUserrightsList> urUserrightsListList)
			throws ApiException {
		if (null == urUserrightsListList || urUserrightsListList.isEmpty()) {
			return;
		}
		try {
			urUserrightsListMapper.insertBatch(urUserrightsListList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsListBatchModel.ex", e);
		}
	}

	private UrUserrightsList getUserrightsListModelById(Integer userrightsListId) {
		if (null == userrightsListId) {
			return null;
		}
		UrUserrightsList model = null;
        try {
            model = urUserrightsListMapper.selectByPrimaryKey(userrightsListId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsListModelById", e);
            return null;
        }
        return model;
	}

	/**
	 * Lookup by tenantCode and userrightsListCode; an empty map, a missing row and a failure all
	 * give null.
	 */
	private UrUserrightsList getUserrightsListModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		UrUserrightsList model = null;
        try {
            model = urUserrightsListMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsListModelByCode", e);
            return null;
        }
        return model;
	}
	
	/**
	 * Exactly one condition row must be removed, otherwise .num is raised.
	 */
	private void delUserrightsListModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUserrightsListModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delUserrightsListModelByCode.num");
        }
	}

	private void deleteUserrightsListModel(Integer userrightsListId)
			throws ApiException {
		if (null == userrightsListId) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsListMapper.deleteByPrimaryKey(userrightsListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUserrightsListModel.ex", e);
        }
		if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteUserrightsListModel.num");
        }
	}

	private void updateUserrightsListModel(UrUserrightsList urUserrightsList) throws ApiException {
		if (null == urUserrightsList) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsListMapper.updateByPrimaryKeySelective(urUserrightsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUserrightsListModel.ex", e);
        }
		if (1 != num) {
            throw new ApiException(SYS_CODE+".updateUserrightsListModel.num");
        }
	}

	/**
	 * Accepts any positive row count; zero rows is the only outcome reported as .null.
	 */
	private void updateStateUserrightsListModel(Integer userrightsListId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == userrightsListId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userrightsListId", userrightsListId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
            num = urUserrightsListMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsListModel.ex", e);
        }
		if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsListModel.null");
        }
	}

	private void updateStateUserrightsListModelByCode(String tenantCode, String userrightsListCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(userrightsListCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsListCode", userrightsListCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
            num = urUserrightsListMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsListModelByCode.ex", e);
        }
		if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsListModelByCode.null");
        }
	}

	/**
	 * The copy target is the stored row on update and a new row on insert; a failed copy gives
	 * null.
	 */
	private UrUserrightsList makeUserrightsList(UrUserrightsListDomain urUserrightsListDomain,
			UrUserrightsList urUserrightsList) {
		if (null == urUserrightsListDomain) {
			return null;
		}
		if (null == urUserrightsList) {
			urUserrightsList = new UrUserrightsList();
		}
		try {
			BeanUtils.copyAllPropertys(urUserrightsList, urUserrightsListDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUserrightsList", e);
			return null;
		}
		return urUserrightsList;
	}
	
	private UrUserrightsListReDomain makeUrUserrightsListReDomain(
			UrUserrightsList urUserrightsList) {
		if (null == urUserrightsList) {
			return null;
		}
		UrUserrightsListReDomain reUserrightsListDomain = new UrUserrightsListReDomain();
		try {
			BeanUtils.copyAllPropertys(reUserrightsListDomain, urUserrightsList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUrUserrightsListReDomain", e);
			return null;
		}
		return reUserrightsListDomain;
	}

	/**
	 * Called with maps that filter by tenant and userrightsCode in the pricing loops, and by
	 * tenant, type and opcode in the default-level duplicate check; returns null when the query
	 * fails.
	 */
	private List<UrUserrightsList> queryUserrightsListModelPage(Map<String, Object> map) {
		List<UrUserrightsList> list = null;
		try {
            list = urUserrightsListMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryUserrightsListModel", e);
            return null;
        }
        return list;
	}

	private int countUserrightsList(Map<String, Object> map) {
		int count = 0;
		try {
            count = urUserrightsListMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countUserrightsList", e);
        }
        return count;
	}

	/**
	 * Validates, copies and defaults a condition row; the thrown message lists every missing field
	 * at once.
	 */
	private UrUserrightsList createUrUserrightsList(UrUserrightsListDomain urUserrightsListDomain) {
		String errorInfo =  checkUserrightsList(urUserrightsListDomain);
        if(StringUtils.isNotBlank(errorInfo)){
        	throw new ApiException(SYS_CODE + ".saveUserrightsList.checkUserrightsList", errorInfo);
        }
		UrUserrightsList urUserrightsList = makeUserrightsList(urUserrightsListDomain, null);
		setUserrightsListDefault(urUserrightsList);
		return urUserrightsList;
	}

	/**
	 * Goods rows, like condition rows, need a parent userrightsCode and a tenant.
	 */
	private String checkUserrightsGoods(UrUserrightsGoodsDomain urUserrightsGoodsDomain) {
		if (null == urUserrightsGoodsDomain) {
			return "参数为空";
		}
		String info ="";
		if (StringUtils.isBlank(urUserrightsGoodsDomain.getUserrightsCode())){
			info +="UserrightsCode为空;";
		}
		if (StringUtils.isBlank(urUserrightsGoodsDomain.getTenantCode())){
			info +="TenantCode为空;";
		}
		return info;
	}

	/**
	 * Goods-row defaults mirror the condition-row ones: state 0 when absent, creation time kept,
	 * modification time refreshed, UUID code when blank.
	 */
	private void setUserrightsGoodsDefault(UrUserrightsGoods urUserrightsGoods) {
		if (null == urUserrightsGoods) {
			return;
		}
		 
		if (null == urUserrightsGoods.getDataState()) {
			urUserrightsGoods.setDataState(0);
		}
		 
		if (null == urUserrightsGoods.getGmtCreate()) {
			urUserrightsGoods.setGmtCreate(getSysDate());
		}
		 
		urUserrightsGoods.setGmtModified(getSysDate());
		
		if(StringUtils.isBlank(urUserrightsGoods.getUserrightsGoodsCode())){
			urUserrightsGoods.setUserrightsGoodsCode(createUUIDString());
		}
	}

	private int getUserrightsGoodsMaxCode() {
		int maxCode = 0;
        try {
            maxCode = urUserrightsGoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsGoodsMaxCode", e);
        }
        return maxCode;
	}

	private void setUserrightsGoodsUpdataDefault(UrUserrightsGoods urUserrightsGoods) {
		if (null == urUserrightsGoods) {
			return;
		}
		 
		urUserrightsGoods.setGmtModified(getSysDate());
	}

	private void saveUserrightsGoodsModel(UrUserrightsGoods urUserrightsGoods)
			throws ApiException {
		if (null == urUserrightsGoods) {
			return;
		}
		try {
			urUserrightsGoodsMapper.insert(urUserrightsGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsGoodsModel.ex", e);
		}
	}

	private void saveUserrightsGoodsBatchModel(List<UrUserrightsGoods> urUserrightsGoodsList)
			throws ApiException {
		if (null == urUserrightsGoodsList || urUserrightsGoodsList.isEmpty()) {
			return;
		}
		try {
			urUserrightsGoodsMapper.insertBatch(urUserrightsGoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserrightsGoodsBatchModel.ex", e);
		}
	}

	private UrUserrightsGoods getUserrightsGoodsModelById(Integer userrightsGoodsId) {
		if (null == userrightsGoodsId) {
			return null;
		}
		UrUserrightsGoods model = null;
        try {
            model = urUserrightsGoodsMapper.selectByPrimaryKey(userrightsGoodsId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsGoodsModelById", e);
            return null;
        }
        return model;
	}

	/**
	 * Unlike the code lookups, an empty map is still queried and only null short-circuits; a
	 * failure is logged and returns null.
	 */
	private List<UrUserrightsGoods> getGoodsByUrCode(Map<String,Object> map) {
		if (null == map) {
			return null;
		}
		try {
             return urUserrightsGoodsMapper.getGoodsByURCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getGoodsByUrCode", e);
            return null;
        }
	}
	
	
	private UrUserrightsGoods getUserrightsGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		UrUserrightsGoods model = null;
        try {
            model = urUserrightsGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserrightsGoodsModelByCode", e);
            return null;
        }
        return model;
	}

	
	/**
	 * A deleted-row count other than one raises .num.
	 */
	private void delUserrightsGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUserrightsGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delUserrightsGoodsModelByCode.num");
        }
	}

	private void deleteUserrightsGoodsModel(Integer userrightsGoodsId)
			throws ApiException {
		if (null == userrightsGoodsId) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsGoodsMapper.deleteByPrimaryKey(userrightsGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUserrightsGoodsModel.ex", e);
        }
		if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteUserrightsGoodsModel.num");
        }
	}

	private void updateUserrightsGoodsModel(UrUserrightsGoods urUserrightsGoods) throws ApiException {
		if (null == urUserrightsGoods) {
			return;
		}
		int num = 0;
		try {
            num = urUserrightsGoodsMapper.updateByPrimaryKeySelective(urUserrightsGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUserrightsGoodsModel.ex", e);
        }
		if (1 != num) {
            throw new ApiException(SYS_CODE+".updateUserrightsGoodsModel.num");
        }
	}

	/**
	 * Zero updated rows raises .null; more than one is accepted.
	 */
	private void updateStateUserrightsGoodsModel(Integer userrightsGoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == userrightsGoodsId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userrightsGoodsId", userrightsGoodsId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
            num = urUserrightsGoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsGoodsModel.ex", e);
        }
		if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsGoodsModel.null");
        }
	}

	private void updateStateUserrightsGoodsModelByCode(String tenantCode, String userrightsGoodsCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(userrightsGoodsCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsGoodsCode", userrightsGoodsCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
            num = urUserrightsGoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsGoodsModelByCode.ex", e);
        }
		if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserrightsGoodsModelByCode.null");
        }
	}

	private UrUserrightsGoods makeUserrightsGoods(UrUserrightsGoodsDomain urUserrightsGoodsDomain,
			UrUserrightsGoods urUserrightsGoods) {
		if (null == urUserrightsGoodsDomain) {
			return null;
		}
		if (null == urUserrightsGoods) {
			urUserrightsGoods = new UrUserrightsGoods();
		}
		try {
			BeanUtils.copyAllPropertys(urUserrightsGoods, urUserrightsGoodsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUserrightsGoods", e);
			return null;
		}
		return urUserrightsGoods;
	}
	
	private UrUserrightsGoodsReDomain makeUrUserrightsGoodsReDomain(
			UrUserrightsGoods urUserrightsGoods) {
		if (null == urUserrightsGoods) {
			return null;
		}
		UrUserrightsGoodsReDomain reUserrightsGoodsDomain = new UrUserrightsGoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(reUserrightsGoodsDomain, urUserrightsGoods);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUrUserrightsGoodsReDomain", e);
			return null;
		}
		return reUserrightsGoodsDomain;
	}

	/**
	 * queryOrder also calls this with the tenant-and-right-code map, where the goods rows become
	 * the per-line filter.
	 */
	private List<UrUserrightsGoods> queryUserrightsGoodsModelPage(Map<String, Object> map) {
		List<UrUserrightsGoods> list = null;
		try {
            list = urUserrightsGoodsMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryUserrightsGoodsModel", e);
            return null;
        }
        return list;
	}

	private int countUserrightsGoods(Map<String, Object> map) {
		int count = 0;
		try {
            count = urUserrightsGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countUserrightsGoods", e);
        }
        return count;
	}

	/**
	 * Throws with every missing field listed before anything is copied.
	 */
	private UrUserrightsGoods createUrUserrightsGoods(UrUserrightsGoodsDomain urUserrightsGoodsDomain) {
		String errorInfo =  checkUserrightsGoods(urUserrightsGoodsDomain);
        if(StringUtils.isNotBlank(errorInfo)){
        	throw new ApiException(SYS_CODE + ".saveUserrightsGoods.checkUserrightsGoods", errorInfo);
        }
		UrUserrightsGoods urUserrightsGoods = makeUserrightsGoods(urUserrightsGoodsDomain, null);
		setUserrightsGoodsDefault(urUserrightsGoods);
		return urUserrightsGoods;
	}
	
	/**
	 * Returns the code set by setUserrightsDefault, a UUID when the domain had none; validation
	 * failures throw before the insert.
	 */
	@Override
	public String saveUserrights(UrUserrightsDomain urUserrightsDomain) throws ApiException {
		UrUserrights urUserrights = createUrUserrights(urUserrightsDomain);
        this.saveUserrightsModel(urUserrights);
        return urUserrights.getUserrightsCode();
	}

	/**
	 * Every element is validated and defaulted before the single batch insert, so one invalid
	 * element aborts the batch with nothing written. codes is overwritten on each pass, so only
	 * the last element's code comes back: three domains return the third code. Null or empty input
	 * returns null.
	 */
	@Override
	public String saveUserrightsBatch(List<UrUserrightsDomain> urUserrightsDomainList) throws ApiException {
		if (null == urUserrightsDomainList || urUserrightsDomainList.isEmpty()) {
			return null;
		}
		List<UrUserrights> urUserRightsList = new ArrayList<UrUserrights>();
		String codes = "";
		for (UrUserrightsDomain urUserrightsDomain : urUserrightsDomainList) {
			UrUserrights urUserrights = createUrUserrights(urUserrightsDomain);
			codes = urUserrights.getUserrightsCode();
			urUserRightsList.add(urUserrights);
		}
		this.saveUserrightsBatchModel(urUserRightsList);
        return codes;
	}
	
	/**
	 * Delegates to the conditional state update; a null id or null state is silently ignored.
	 */
	@Override
	public void updateUserrightsState(Integer userrightsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateUserrightsModel(userrightsId, dataState, oldDataState);
	}

	@Override
	public void updateUserrightsStateByCode(String tenantCode, String userrightsCode, Integer dataState,
                                            Integer oldDataState) throws ApiException {
		this.updateStateUserrightsModelByCode(tenantCode, userrightsCode, dataState, oldDataState);
	}

	/**
	 * Validation requires rule code and tenant even on update. The stored row is loaded by
	 * userrightsId, the domain is copied over it, gmtModified is refreshed, and the selective
	 * update must hit exactly one row; an unknown id throws .null before any write.
	 */
	@Override
	public void updateUserrights(UrUserrightsDomain urUserrightsDomain) throws ApiException {
		String errorInfo =  checkUserrights(urUserrightsDomain);
        if(StringUtils.isNotBlank(errorInfo)){
        	throw new ApiException(SYS_CODE + ".updateUserrights.checkUserrights", errorInfo);
        }
        UrUserrights oldUrUserrights = this.getUserrightsModelById(urUserrightsDomain.getUserrightsId());
        if(null == oldUrUserrights){
        	throw new ApiException(SYS_CODE + ".updateUserrights.null", "数据为空");
        }
        UrUserrights urUserrights = makeUserrights(urUserrightsDomain, oldUrUserrights);
        setUserrightsUpdataDefault(urUserrights);
        this.updateUserrightsModel(urUserrights);
		
		
	}

	@Override
	public UrUserrights getUserrights(Integer userrightsId) {
		return this.getUserrightsModelById(userrightsId);
	}

	@Override
	public void deleteUserrights(Integer userrightsId) throws ApiException {
		this.deleteUserrightsModel(userrightsId);
	}

	/**
	 * List and count run with the same map, and PageTools receives only the record count. A failed
	 * list query leaves the list null while the count falls back to 0.
	 */
	@Override
	public QueryResult<UrUserrights> queryUserrightsPage(Map<String, Object> map) {
		List<UrUserrights> list = queryUserrightsModelPage(map);
        QueryResult<UrUserrights> qr = new QueryResult<UrUserrights>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUserrights(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
		return qr;
	}

	/**
	 * tenantCode and userrightsCode are put into the map as given, nulls included, and passed to
	 * the mapper.
	 */
	@Override
	public UrUserrights getUserrightsByCode(String tenantCode, String userrightsCode)
			throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsCode", userrightsCode);
		return this.getUserrightsModelByCode(paramMap);
	}

	/**
	 * Removes by tenant and code and throws unless exactly one row was deleted.
	 */
	@Override
	public void deleteUserrightsByCode(String tenantCode, String userrightsCode)
			throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsCode", userrightsCode);
		this.delUserrightsModelByCode(paramMap);
	}

	@Override
	public String saveUserrightsList(UrUserrightsListDomain urUserrightsListDomain) throws ApiException {
		UrUserrightsList urUserrightsList = createUrUserrightsList(urUserrightsListDomain);
        this.saveUserrightsListModel(urUserrightsList);
        return urUserrightsList.getUserrightsListCode();
	}

	/**
	 * Same build-all-then-insert flow as saveUserrightsBatch; the return value is the last row's
	 * code.
	 */
	@Override
	public String saveUserrightsListBatch(List<UrUserrightsListDomain> urUserrightsListDomainList) throws ApiException {
		if (null == urUserrightsListDomainList || urUserrightsListDomainList.isEmpty()) {
			return null;
		}
		List<UrUserrightsList> urUserRightsListList = new ArrayList<UrUserrightsList>();
		String codes = "";
		for (UrUserrightsListDomain urUserrightsListDomain : urUserrightsListDomainList) {
			UrUserrightsList urUserrightsList = createUrUserrightsList(urUserrightsListDomain);
			codes = urUserrightsList.getUserrightsListCode();
			urUserRightsListList.add(urUserrightsList);
		}
		this.saveUserrightsListBatchModel(urUserRightsListList);
        return codes;
	}
	
	@Override
	public void updateUserrightsListState(Integer userrightsListId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateUserrightsListModel(userrightsListId, dataState, oldDataState);
	}

	@Override
	public void updateUserrightsListStateByCode(String tenantCode, String userrightsListCode, Integer dataState,
                                                Integer oldDataState) throws ApiException {
		this.updateStateUserrightsListModelByCode(tenantCode, userrightsListCode, dataState, oldDataState);
	}

	/**
	 * Loads the stored row by userrightsListId, overlays the domain and updates exactly one row;
	 * the check requires userrightsCode and tenant.
	 */
	@Override
	public void updateUserrightsList(UrUserrightsListDomain urUserrightsListDomain) throws ApiException {
		String errorInfo =  checkUserrightsList(urUserrightsListDomain);
        if(StringUtils.isNotBlank(errorInfo)){
        	throw new ApiException(SYS_CODE + ".updateUserrightsList.checkUserrightsList", errorInfo);
        }
        UrUserrightsList oldUrUserrightsList = this.getUserrightsListModelById(urUserrightsListDomain.getUserrightsListId());
        if(null == oldUrUserrightsList){
        	throw new ApiException(SYS_CODE + ".updateUserrightsList.null", "数据为空");
        }
        UrUserrightsList urUserrightsList = makeUserrightsList(urUserrightsListDomain, oldUrUserrightsList);
        setUserrightsListUpdataDefault(urUserrightsList);
        this.updateUserrightsListModel(urUserrightsList);
		
		
	}

	@Override
	public UrUserrightsList getUserrightsList(Integer userrightsListId) {
		return this.getUserrightsListModelById(userrightsListId);
	}

	@Override
	public void deleteUserrightsList(Integer userrightsListId) throws ApiException {
		this.deleteUserrightsListModel(userrightsListId);
	}

	/**
	 * The same map drives both the condition-row query and its count.
	 */
	@Override
	public QueryResult<UrUserrightsList> queryUserrightsListPage(Map<String, Object> map) {
		List<UrUserrightsList> list = queryUserrightsListModelPage(map);
        QueryResult<UrUserrightsList> qr = new QueryResult<UrUserrightsList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUserrightsList(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
		return qr;
	}

	@Override
	public UrUserrightsList getUserrightsListByCode(String tenantCode, String userrightsListCode)
			throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsListCode", userrightsListCode);
		return this.getUserrightsListModelByCode(paramMap);
	}

	@Override
	public void deleteUserrightsListByCode(String tenantCode, String userrightsListCode)
			throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsListCode", userrightsListCode);
		this.delUserrightsListModelByCode(paramMap);
	}

	@Override
	public String saveUserrightsGoods(UrUserrightsGoodsDomain urUserrightsGoodsDomain) throws ApiException {
		UrUserrightsGoods urUserrightsGoods = createUrUserrightsGoods(urUserrightsGoodsDomain);
        this.saveUserrightsGoodsModel(urUserrightsGoods);
        return urUserrightsGoods.getUserrightsGoodsCode();
	}

	/**
	 * Builds every goods row first, then inserts them in one batch; returns the last generated
	 * code.
	 */
	@Override
	public String saveUserrightsGoodsBatch(List<UrUserrightsGoodsDomain> urUserrightsGoodsDomainList) throws ApiException {
		if (null == urUserrightsGoodsDomainList || urUserrightsGoodsDomainList.isEmpty()) {
			return null;
		}
		List<UrUserrightsGoods> urUserRightsGoodsList = new ArrayList<UrUserrightsGoods>();
		String codes = "";
		for (UrUserrightsGoodsDomain urUserrightsGoodsDomain : urUserrightsGoodsDomainList) {
			UrUserrightsGoods urUserrightsGoods = createUrUserrightsGoods(urUserrightsGoodsDomain);
			codes = urUserrightsGoods.getUserrightsGoodsCode();
			urUserRightsGoodsList.add(urUserrightsGoods);
		}
		this.saveUserrightsGoodsBatchModel(urUserRightsGoodsList);
        return codes;
	}
	
	@Override
	public void updateUserrightsGoodsState(Integer userrightsGoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateUserrightsGoodsModel(userrightsGoodsId, dataState, oldDataState);
	}

	@Override
	public void updateUserrightsGoodsStateByCode(String tenantCode, String userrightsGoodsCode, Integer dataState,
                                                 Integer oldDataState) throws ApiException {
		this.updateStateUserrightsGoodsModelByCode(tenantCode, userrightsGoodsCode, dataState, oldDataState);
	}

	/**
	 * The stored row is found by userrightsGoodsId; a missing row throws .null before any copy.
	 */
	@Override
	public void updateUserrightsGoods(UrUserrightsGoodsDomain urUserrightsGoodsDomain) throws ApiException {
		String errorInfo =  checkUserrightsGoods(urUserrightsGoodsDomain);
        if(StringUtils.isNotBlank(errorInfo)){
        	throw new ApiException(SYS_CODE + ".updateUserrightsGoods.checkUserrightsGoods", errorInfo);
        }
        UrUserrightsGoods oldUrUserrightsGoods = this.getUserrightsGoodsModelById(urUserrightsGoodsDomain.getUserrightsGoodsId());
        if(null == oldUrUserrightsGoods){
        	throw new ApiException(SYS_CODE + ".updateUserrightsGoods.null", "数据为空");
        }
        UrUserrightsGoods urUserrightsGoods = makeUserrightsGoods(urUserrightsGoodsDomain, oldUrUserrightsGoods);
        setUserrightsGoodsUpdataDefault(urUserrightsGoods);
        this.updateUserrightsGoodsModel(urUserrightsGoods);
		
		
	}

	@Override
	public UrUserrightsGoods getUserrightsGoods(Integer userrightsGoodsId) {
		return this.getUserrightsGoodsModelById(userrightsGoodsId);
	}

	@Override
	public void deleteUserrightsGoods(Integer userrightsGoodsId) throws ApiException {
		this.deleteUserrightsGoodsModel(userrightsGoodsId);
	}

	@Override
	public QueryResult<UrUserrightsGoods> queryUserrightsGoodsPage(Map<String, Object> map) {
		List<UrUserrightsGoods> list = queryUserrightsGoodsModelPage(map);
        QueryResult<UrUserrightsGoods> qr = new QueryResult<UrUserrightsGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUserrightsGoods(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
		return qr;
	}

	@Override
	public UrUserrightsGoods getUserrightsGoodsByCode(String tenantCode, String userrightsGoodsCode)
			throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsGoodsCode", userrightsGoodsCode);
		return this.getUserrightsGoodsModelByCode(paramMap);
	}

	@Override
	public void deleteUserrightsGoodsByCode(String tenantCode, String userrightsGoodsCode)
			throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userrightsGoodsCode", userrightsGoodsCode);
		this.delUserrightsGoodsModelByCode(paramMap);
	}

	/**
	 * Finds the first active right whose conditions the given user meets and returns an op-list
	 * record for it. Rights in state 0 for the tenant are loaded and rules are indexed by code.
	 * For each right, in query order, its condition rows are fetched and passed to the user check,
	 * and the first non-null result wins. Null means no rights, no rules, or no right matched.
	 */
	@Override
	public UrUserrightsOplistDomain queryUserinfo(UmUserinfoDomain umUserinfoDomain) {
		
		if (null == umUserinfoDomain) {
			return null;
		}
		
		
		// parammap holds tenantCode and dataState 0 and serves both the rights query and the rule
		// query.
		Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 0);
 
        parammap.put("tenantCode", umUserinfoDomain.getTenantCode());
        List<UrUserrights> list = this.queryUserrightsModelPage(parammap);
        if (null == list || list.isEmpty()) {
            return null;
        }

        
        Map<String, Object> listparammap = new HashMap<String, Object>();
        
        listparammap.put("tenantCode", umUserinfoDomain.getTenantCode());
        
        // The rule query receives parammap, not listparammap, so only the tenant's rules in state
        // 0 are indexed; a right whose rule is not among them reaches check with a null rule and
        // is passed over.
        QueryResult<UrUserrule> qrulelist=this.urUserruleService.queryUserrulePage(parammap);
        
        
        if (null == qrulelist || null == qrulelist.getRows() || qrulelist.getRows().isEmpty()) {
            return null;
        }

		Map<String, UrUserrule> map = getMap(qrulelist.getRows());
		
		UrUserrightsOplistDomain urUserrightsOplistDomain;
		for (UrUserrights urUserrights : list) {
			// listparammap is reused; each pass overwrites userrightsCode, so the condition query
			// always filters by tenant and the current right.
			listparammap.put("userrightsCode", urUserrights.getUserrightsCode());
			 List<UrUserrightsList> listList = this.queryUserrightsListModelPage(listparammap);
			 urUserrightsOplistDomain =  check(urUserrights,map.get(urUserrights.getUserruleCode()),listList,umUserinfoDomain);
			 logger.error("urUserrightsOplistDomain---2",JsonUtil.buildNonNullBinder().toJson(urUserrightsOplistDomain));
			 if(null != urUserrightsOplistDomain){
				 return urUserrightsOplistDomain;
			 }
		}
		return null;
	}

	/**
	 * Decides whether one user satisfies one right. A single matching condition row is enough, and
	 * a right with no condition rows matches everyone. A user with no qualification list never
	 * matches, even then.
	 */
	private UrUserrightsOplistDomain check(UrUserrights urUserrights,UrUserrule urUserrule,List<UrUserrightsList> listList,UmUserinfoDomain umUserinfoDomain) {
		
		if(null == urUserrights || null == urUserrule || null == umUserinfoDomain || ListUtil.isEmpty(umUserinfoDomain.getUmUserinfoQuaList())) {
			logger.error(SYS_CODE, "check");
			return null;
		}
		
		boolean flag = false; 
		if(ListUtil.isEmpty(listList)) {
			flag = true;
		}else {
			String level="";
			for(UrUserrightsList urUserrightsList : listList) {
				level = urUserrightsList.getUserrightsListType();
				// A type with an underscore after its first character, such as
				// "levelListCode_dealer", is compared against the user's qualification key/value
				// pairs. Any other type compares the opcode with the user's level as text: opcode
				// "3" matches userinfoLevel 3, and a null level becomes "null".
				if(StringUtils.isNotBlank(level)&&level.indexOf("_")>0) {
					
					for(UmUserinfoQua umUserinfoQua:umUserinfoDomain.getUmUserinfoQuaList()) {
						if(urUserrightsList.getUserrightsListType().equals(umUserinfoQua.getUserinfoQuaKey())
								&&urUserrightsList.getUserrightsListOpcode().equals(umUserinfoQua.getUserinfoQuaVaule())){
							  // This break leaves only the qualification loop; the outer loop
							  // keeps scanning rows, but flag cannot go back to false.
							  flag=true; break;
						}
					}
					
				}else {
					if(urUserrightsList.getUserrightsListOpcode().equals(String.valueOf(umUserinfoDomain.getUserinfoLevel()))){
						 flag=true;break;
					}
				} 
			} 
		}
		
		if(!flag) {
			return null;
		}
		
		UrUserrightsOplistDomain urUserrightsOplistDomain = new UrUserrightsOplistDomain();
		
		// Member code and name fill all three member slots from the same user fields; the amount
		// is fixed at 1, and both op and value carry the user level as text.
		urUserrightsOplistDomain.setMemberBcode(umUserinfoDomain.getUserinfoCode());
		urUserrightsOplistDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname());
		urUserrightsOplistDomain.setMemberCcode(umUserinfoDomain.getUserinfoCode());
		urUserrightsOplistDomain.setMemberCname(umUserinfoDomain.getUserinfoCompname());
		urUserrightsOplistDomain.setMemberCode(umUserinfoDomain.getUserinfoCode());
		urUserrightsOplistDomain.setMemberName(umUserinfoDomain.getUserinfoCompname());
		
		urUserrightsOplistDomain.setTenantCode(umUserinfoDomain.getTenantCode());
		urUserrightsOplistDomain.setUserrightsCode(urUserrights.getUserrightsCode());
		urUserrightsOplistDomain.setUserrightsOplistAmt(new BigDecimal(1));
		urUserrightsOplistDomain.setUserrightsName(urUserrights.getUserrightsName());
		urUserrightsOplistDomain.setUserrightsOplistOp(String.valueOf(umUserinfoDomain.getUserinfoLevel()));
		urUserrightsOplistDomain.setUserrightsOplistRemark("");
		urUserrightsOplistDomain.setUserrightsOplistState(0);
		urUserrightsOplistDomain.setUserrightsOplistValue(String.valueOf(umUserinfoDomain.getUserinfoLevel()));
		
		return urUserrightsOplistDomain;
	}

	/**
	 * Order-side counterpart of queryUserinfo. Rights and rules are read in state 1 for the
	 * tenant, and each right's condition and goods rows are fetched with the tenant-and-code map.
	 * The first right that check prices is returned with its amount; null means no rights, no
	 * rules, or no right applied.
	 */
	@Override
	public UrReOrderDomain queryOrder(UrOrderDomain urOrderDomain) {
		if (null == urOrderDomain) {
			return null;
		}
		
		
		Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 1);
 
        parammap.put("tenantCode", urOrderDomain.getTenantCode());
        List<UrUserrights> list = this.queryUserrightsModelPage(parammap);
        if (null == list || list.isEmpty()) {
            return null;
        }

        
        Map<String, Object> listparammap = new HashMap<String, Object>();
        
        listparammap.put("tenantCode", urOrderDomain.getTenantCode());
        
        // parammap is passed to the rule query here as well, so rules are filtered by tenant and
        // state 1.
        QueryResult<UrUserrule> qrulelist=this.urUserruleService.queryUserrulePage(parammap);
        
        
        if (null == qrulelist || null == qrulelist.getRows() || qrulelist.getRows().isEmpty()) {
            return null;
        }

		Map<String, UrUserrule> map = getMap(qrulelist.getRows());
		
		for (UrUserrights urUserrights : list) {
			listparammap.put("userrightsCode", urUserrights.getUserrightsCode());
			 List<UrUserrightsList> listList = this.queryUserrightsListModelPage(listparammap);
			 List<UrUserrightsGoods> goodsList = this.queryUserrightsGoodsModelPage(listparammap);
			 UrReOrderDomain urReOrderDomain = check(urUserrights,map.get(urUserrights.getUserruleCode()),urOrderDomain,goodsList,listList);
			 if(null != urReOrderDomain) {
				 return urReOrderDomain; 
			 }
			 
		}
		return null;
	}
	/**
	 * Indexes rules by userruleCode, and when two rules share a code the later one replaces the
	 * earlier; an empty or null list gives null, but both callers reach this only after confirming
	 * rows exist.
	 */
	private Map<String, UrUserrule> getMap(List<UrUserrule> list) {
		if(null == list||list.isEmpty()) {
			return null;
		}
		Map<String, UrUserrule> map = new HashMap<String, UrUserrule>();
		for(UrUserrule urUserrule : list) {
			map.put(urUserrule.getUserruleCode(), urUserrule);
		}
		return map;
	}

	/**
	 * 校验订单专属权益返回金额
	 * @param urUserrights
	 * @param urUserrule
	 * @param urOrderDomain
	 * @param goodsList
	 * @param listList
	 * @return
	 */
	private UrReOrderDomain check(UrUserrights urUserrights, UrUserrule urUserrule, UrOrderDomain urOrderDomain,List<UrUserrightsGoods> goodsList,List<UrUserrightsList> listList) {
	
		if (null == urUserrights||null == urUserrule||null == urOrderDomain) {
			return null;
		}
		
		// Type, tenant and right name are filled before the pricing mode is chosen. A null right,
		// rule or order has already returned null, so the pricing modes below see all three.
		UrReOrderDomain urReOrderDomain = new UrReOrderDomain();
		urReOrderDomain.setType(urUserrule.getUserruleType());
		urReOrderDomain.setTenantCode(urOrderDomain.getTenantCode());
		
		urReOrderDomain.setName(urUserrights.getUserrightsName());
		
		BigDecimal money = BigDecimal.ZERO;//最终计算金额
		
		// No conditions and no goods (empty or null lists) apply the rule to the whole order.
		if(ListUtil.isEmpty(listList) && ListUtil.isEmpty(goodsList)) {//如果没有规则 直接算钱
			
			money = compute(urUserrule,urOrderDomain.getContractMoney(),urOrderDomain.getLogisticsMoney());
			urReOrderDomain.setMoney(money);
			return urReOrderDomain;
			
		}
		
		// With condition rows every row must match (AND): the order property named by the row's
		// type is read with "" as default and compared to the opcode. A row of type X with opcode
		// V prices the whole order only when the order's X equals V. Goods rows are ignored on
		// this path.
		if(null!=listList&&!listList.isEmpty()){
			String value = "";
			for(UrUserrightsList urUserrightsList:listList) {
				value =(String) BeanUtils.getObjValue(urOrderDomain, urUserrightsList.getUserrightsListType(), "");
				if(!value.equals(urUserrightsList.getUserrightsListOpcode())) {//如果有一个不相等则不满足
					return null;
				}
			}
			
			money = compute(urUserrule,urOrderDomain.getContractMoney(),urOrderDomain.getLogisticsMoney());//满足 则计算价格
			urReOrderDomain.setMoney(money);
			return urReOrderDomain;
			
		}
		
		// Only goods rows are present here: each order line is priced through computeList and the
		// results are summed; an order with no lines returns null.
		if(null!= urOrderDomain.getUrOrderGoodsDomainList() && !urOrderDomain.getUrOrderGoodsDomainList().isEmpty()) {
			for(UrOrderGoodsDomain urOrderGoodsDomain:urOrderDomain.getUrOrderGoodsDomainList()) {
				// computeList returns the line's own amount, so adding it to money accumulates the
				// lines: lines priced 30 and 20 plus one unmatched line give 50.
				money = money.add(computeList(money,urUserrule,urOrderDomain,urOrderGoodsDomain,goodsList));
			}
			urReOrderDomain.setMoney(money);
			return urReOrderDomain;
			
		}
		
		return null;
	}

	/**
	 * list规则计算校验
	 * @param money
	 * @param urUserrule
	 * @param urOrderDomain
	 * @param urOrderGoodsDomain
	 * @param goodsList
	 * @return
	 */
	private BigDecimal computeList(BigDecimal money,UrUserrule urUserrule, UrOrderDomain urOrderDomain,
			UrOrderGoodsDomain urOrderGoodsDomain, List<UrUserrightsGoods> goodsList) {
		// Goods rows are alternatives: the first row whose type names a line property equal to its
		// opcode prices the line with the line's contract money and the order's logistics money,
		// and no match gives zero. goodsList is non-empty here because check reaches this path
		// only when condition rows are absent and the both-empty case has already returned.
		String value = "";
		for(UrUserrightsGoods urUserrightsGoods :goodsList) {
			value =(String) BeanUtils.getObjValue(urOrderGoodsDomain, urUserrightsGoods.getUserrightsGoodsType(), "");
			if(value.equals(urUserrightsGoods.getUserrightsGoodsOpcode())) {
				return compute(urUserrule,urOrderGoodsDomain.getContractMoney(),urOrderDomain.getLogisticsMoney());
			}
		}
		
		return BigDecimal.ZERO;
	}

	/**
	 * 计算金额  
	 * @param urUserrule
	 * @param money
	 * @param logisticsMoney
	 * @return
	 */
	private BigDecimal compute(UrUserrule urUserrule, BigDecimal money,BigDecimal logisticsMoney) {
		// A null rule or base amount gives zero, and a missing rule number counts as zero. DC
		// subtracts the percentage from the base: number 20 on 200 gives 200 − 0.2 × 200 = 160. FA
		// returns the rule number itself, FP returns the logistics amount as passed, and CO or any
		// other type gives zero.
		if(null==urUserrule||null== money) {
			return BigDecimal.ZERO;
		}
		String type = urUserrule.getUserruleType();
		BigDecimal rmoney = BigDecimal.ZERO;
		
		BigDecimal userruleNum = urUserrule.getUserruleNum();
		if(null == userruleNum) {
			userruleNum = BigDecimal.ZERO;
		}
		if ("DC".equals(type)) {// 百分比
			// Dividing by 100 always has a finite decimal result, so BigDecimal.divide without a
			// MathContext cannot throw here.
			rmoney = money.subtract(userruleNum.divide(new BigDecimal("100")).multiply(money));
		} else if ("CO".equals(type)) {// 优惠券
			// 不是该查询服务的职责 
		} else if ("FA".equals(type)) {// 固定
			rmoney = userruleNum;
		} else if ("FP".equals(type)) {// 运费固定 
			rmoney = logisticsMoney;
		}
		return rmoney;
	}

	/**
	 * Groups goods rows by type so that each type becomes one test: rows (typeA, x), (typeA, y)
	 * and (typeB, z) give {typeA: [x, y], typeB: [z]}. Each group holds at least one row, and key
	 * order follows the HashMap rather than the input.
	 */
	private Map<String, List<UrUserrightsGoods>> makeMap(List<UrUserrightsGoods> urUserRightsGoodsList) {
		if (ListUtil.isEmpty(urUserRightsGoodsList))
			return null;
		Map<String, List<UrUserrightsGoods>> map = new HashMap<String, List<UrUserrightsGoods>>();
		List<UrUserrightsGoods> glist;
		for (UrUserrightsGoods urUserrightsGoods : urUserRightsGoodsList) {
			glist = map.get(urUserrightsGoods.getUserrightsGoodsType());
			if (null == glist) {
				glist = new ArrayList<UrUserrightsGoods>();
				map.put(urUserrightsGoods.getUserrightsGoodsType(), glist);
			}
			glist.add(urUserrightsGoods);
		}
		return map;
	}

	@Override
	public UrDiscountPriceResDomain getTotalDiscountPrice(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsSkuList)  throws ApiException {
		logger.error(SYS_CODE, "urOrderUserDomain info:" + JsonUtil.buildNormalBinder().toJson(urOrderUserDomain));
		logger.error(SYS_CODE, "rsSkuList info:" + JsonUtil.buildNormalBinder().toJson(rsSkuList));
		// A null request returns null, which commitOrder turns into "error".
		if(null ==urOrderUserDomain){
			return null;
		}
		
		UrDiscountPriceResDomain urDiscountPriceResDomain = new UrDiscountPriceResDomain();
		BigDecimal totalDiscountPrice = new BigDecimal(0);
		String userinfoCode = urOrderUserDomain.getUserCode();
		String tenantCode = urOrderUserDomain.getTenantCode();
		// A blank user or tenant code skips all work and returns a result with no total.
		if (StringUtils.isNotBlank(userinfoCode) && StringUtils.isNotBlank(tenantCode)) {
			Map<String,Object> userParamMap = new HashMap<String,Object>();
			userParamMap.put("userinfoCode", userinfoCode);
			userParamMap.put("tenantCode", tenantCode);
			// Fetches the user as JSON through the internal router and parses it; the parent code
			// is then written onto the request as memberMcode, which both the rights filter below
			// and getLevelCode read, so it must be set first.
			String umUserInfoStr = (String) this.getInternalRouter().inInvoke(GET_USERINFO_BY_USERCODE, userParamMap);
			UmUserinfo umUserInfo = JsonUtil.buildNormalBinder().getJsonToObject(umUserInfoStr, UmUserinfo.class);
			if(umUserInfo!=null) {
				urOrderUserDomain.setMemberMcode(umUserInfo.getUserinfoParentCode());
				// The user's qualification key/value pairs, or null when there are none; this
				// choice decides the fallback order for condition values below.
				Map<String, Object> userInfoQueMap = getUserInfoQueMap(umUserInfo);
				Map<String, Object> urMap = new HashMap<>();
				urMap.put("tenantCode", tenantCode);
				urMap.put("dataState", 0);
				// Rights are narrowed to the parent member only when one exists; otherwise every
				// state-0 right of the tenant is considered.
				if(StringUtils.isNotBlank(urOrderUserDomain.getMemberMcode())) {
					urMap.put("memberCode", urOrderUserDomain.getMemberMcode());
				}
				List<UrUserrights> urListResults = this.queryUserrightsModelPage(urMap);
				logger.error(SYS_CODE, "rsSkuList urListResults:" + "urUserrightsListList"+urMap);
				boolean flag = true;
				// flag is reset to true for each right. A right whose list is non-empty but contains
				// only jifenFlag entries applies unless the account check sets it to false.
				for(UrUserrights urUserrights:urListResults) {
					flag = true;
					// urMap is reused for the condition query, so it filters by tenant, state 0,
					// the optional memberCode and the current right's code.
					urMap.put("userrightsCode", urUserrights.getUserrightsCode());
					List<UrUserrightsList> urUserrightsListList = this.queryUserrightsListModelPage(urMap);
					logger.error(SYS_CODE, "rsSkuList urListResults:" + "urUserrightsListList"+urMap);
					//判断专属权益的条件是否满足，有条件匹配时才返回折扣价格
					if(ListUtil.isEmpty(urUserrightsListList)){
						flag = false;
						logger.error(SYS_CODE, "rsSkuList info:" + "urUserrightsListList"+urMap);
					}else{
						for(UrUserrightsList urUserrightsList:urUserrightsListList){
							// jifenFlag rows query the outer account of this user, with an account
							// type made of the first character of the user code followed by "01";
							// code D123 gives D01. A positive amount on the first account returned
							// clears flag, while a zero amount or no account leaves it unchanged
							// and the scan continues.
							if("jifenFlag".equals(urUserrightsList.getUserrightsListType())){//处理积分满足币额度
								Map<String, Object> jifenMap = new HashMap<>();
								jifenMap.put("merchantCode", userinfoCode);
	                            if(StringUtils.isNotBlank(umUserInfo.getUserinfoCode())) {
	                            	jifenMap.put("faccountType", umUserInfo.getUserinfoCode().substring(0, 1).concat("01"));
	                            }
	                            jifenMap.put("tenantCode", tenantCode);
	                            String vdFaccountInfoStr = (String) this.getInternalRouter().inInvoke(QUERY_OUTER_JIFEN, jifenMap);
	                            List<VdFaccountInfo> vdFaccountInfoList = JsonUtil.buildNormalBinder().getJsonToList(vdFaccountInfoStr, VdFaccountInfo.class);
                                if (ListUtil.isNotEmpty(vdFaccountInfoList)) {
                                    logger.debug(SYS_CODE, "vdFaccountInfoList info:" + vdFaccountInfoList);
                                    if (BigDecimal.ZERO.compareTo(vdFaccountInfoList.get(0).getFaccountAmount()) < 0) {
                                    	flag = false;
                                    }
                                }
							}else{
								// Other rows compare one value with the opcode. The value is the
								// user property named by the row type. If that is null and
								// qualifications exist, the qualification with that key is used
								// instead, and if that is also blank, the code from getLevelCode.
								// Without qualifications the level code is used even when the
								// property had a value.
								Object umUserInfoObj = BeanUtils.forceGetProperty(umUserInfo, urUserrightsList.getUserrightsListType());
								logger.error(SYS_CODE, "umUserInfoObj2"+umUserInfoObj+"urUserrightsList"+urUserrightsList.getUserrightsListId());
								if(MapUtil.isNotEmpty(userInfoQueMap)) {
									if(null == umUserInfoObj) {
										umUserInfoObj = userInfoQueMap.get(urUserrightsList.getUserrightsListType());
										if(umUserInfoObj == null || StringUtils.isBlank(umUserInfoObj.toString())) {
											umUserInfoObj = getLevelCode(urOrderUserDomain);
											logger.error(SYS_CODE, "rsSkuList info:" + "umUserInfoObj3"+umUserInfoObj+"userrightsListOpcode"+urUserrightsList.getUserrightsListOpcode());
										}
									}
								}else {
									umUserInfoObj = getLevelCode(urOrderUserDomain);
									logger.error(SYS_CODE, "rsSkuList info:" + "umUserInfoObj4"+umUserInfoObj+"userrightsListOpcode"+urUserrightsList.getUserrightsListOpcode());
								}
								// A match sets flag and ends the scan (OR across rows); a miss
								// sets flag false and moves on, so without a match the outcome
								// follows the last row examined. Rows [miss, match] apply, and
								// [match, jifenFlag] stop before the account check. String.valueOf
								// turns a null value into "null".
								if(String.valueOf(umUserInfoObj).equals(urUserrightsList.getUserrightsListOpcode())){
									flag = true;
									break;
								}
								flag = false;
							}
						}
					}
					logger.error(SYS_CODE, "rsSkuList info:" + "flag"+flag);
					// An applying right adds to the total only when its rule exists and the rule's
					// dataState is not -1.
					if(flag){
						Map<String, Object> urGoodsMap = new HashMap<>();
						urGoodsMap.put("userrightsCode", urUserrights.getUserrightsCode());
						urGoodsMap.put("tenantCode", urUserrights.getTenantCode());
						List<UrUserrightsGoods> urUserRightsGoodsList = this.getGoodsByUrCode(urGoodsMap);
						logger.error(SYS_CODE, "rsSkuList urUserRightsGoodsList"+JsonUtil.buildNormalBinder().toJson(urUserRightsGoodsList));
						UrUserrule urUserrule = urUserruleService.getUserruleByCode(tenantCode, urUserrights.getUserruleCode());
						logger.error(SYS_CODE, "rsSkuList urUserrule===" + JsonUtil.buildNormalBinder().toJson(urUserrule));
						if(null != urUserrule && -1 != urUserrule.getDataState()){
							if(ListUtil.isNotEmpty(urUserRightsGoodsList)){
								Map<String,List<UrUserrightsGoods>> userrightGoods = this.makeMap(urUserRightsGoodsList);
								// A SKU qualifies when every type group has at least one row
								// matching the SKU property of that name (AND across types, OR
								// within one). With {typeA: [x, y], typeB: [z]}, a SKU with typeA
								// y and typeB z qualifies, while one with typeA y and typeB w does
								// not.
								for(RsSkuDomain rsSku:rsSkuList){
									boolean skuflag = true;
									for(String key:userrightGoods.keySet()){
										List<UrUserrightsGoods> urUserRightsGoodsMapList = userrightGoods.get(key);
										skuflag = false;
										if(ListUtil.isNotEmpty(urUserRightsGoodsMapList)){
											for(UrUserrightsGoods urUserrightsGoods : urUserRightsGoodsMapList){
												Object umUserInfoObj = BeanUtils.forceGetProperty(rsSku, urUserrightsGoods.getUserrightsGoodsType());
												if(String.valueOf(umUserInfoObj).equals( urUserrightsGoods.getUserrightsGoodsOpcode())){
													skuflag = true;
													break;
												}
											}
										}else {
											skuflag = true;
										}
										// Stops at the first failing group, leaving skuflag false
										// for this SKU.
										if(!skuflag)
											break;
									}
									if(skuflag){
										totalDiscountPrice = totalDiscountPrice.add(computeDiscountPrice(rsSku, urUserrule));
									}
								}
							}else{
								// With no goods rows the rule applies to every SKU.
								for(RsSkuDomain rsSku:rsSkuList){
									totalDiscountPrice = totalDiscountPrice.add(computeDiscountPrice(rsSku, urUserrule));
								}
							}
						}
						// Each applying right overwrites this field, so it ends with the last
						// applying right's code, while the discounts of all applying rights add
						// into one total.
						urDiscountPriceResDomain.setContractSettlOpno(urUserrights.getUserrightsCode());
					}
				}
				// The total is set only when the user lookup succeeded. Otherwise the returned
				// object carries no total, which commitOrder reports as an error.
				urDiscountPriceResDomain.setTotalDiscountPrice(totalDiscountPrice);
			}else {
				logger.error(SYS_CODE + "getTotalDiscountPrice1", userParamMap);
			}	
		}else{
			logger.error(SYS_CODE + "getTotalDiscountPrice", "isnull");
		}
		return urDiscountPriceResDomain;
	}
	
	/**
	 * Resolves the buyer's level code through two router calls. The first sends channel, user code
	 * and tenant, serialized as JSON under the key "map", and returns the member's level entry.
	 * When its levelListLevel is non-blank, the second lists level entries for the parent member
	 * (memberMcode) at that level. The entry with the same levelListName wins, otherwise the first
	 * entry. Returns null when the user code is blank, the level is blank or the list is empty.
	 */
	private String getLevelCode(UrOrderUserDomain urOrderUserDomain) {
		if(StringUtils.isNotBlank(urOrderUserDomain.getUserCode())) {
			Map<String, Object> paramMap = new HashMap<String, Object>(8);
			paramMap.put("channelCode", urOrderUserDomain.getChannelCode());
			paramMap.put("memberCode", urOrderUserDomain.getUserCode());
			paramMap.put("tenantCode", urOrderUserDomain.getTenantCode());
			Map<String, Object> map = new HashMap<>(8);
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			logger.error(SYS_CODE, "getLevelCode info:" + "umUserInfoObj"+map);
			String upointStr=(String) this.getInternalRouter().inInvoke(GET_LEVEL_CODE_BY_CHANNEL, map);
			logger.error(SYS_CODE, "getLevelCode info:" + "upointStr"+upointStr);
			JSONObject json = JSONObject.json2object(upointStr);
			if (json.containsKey("levelListLevel") && StringUtils.isNotBlank(json.getString("levelListLevel"))) {
			    {
			    	// Both maps are cleared and refilled so the second call carries only the
			    	// parent member, level and tenant.
			    	paramMap.clear();
			    	map.clear();
			    	paramMap.put("memberCode",urOrderUserDomain.getMemberMcode());
			    	paramMap.put("levelListLevel",json.getString("levelListLevel"));
					paramMap.put("tenantCode", urOrderUserDomain.getTenantCode());
					
					map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
					logger.error(SYS_CODE, "getLevelCode info:" + "umUserInfoObj.levelStr"+map);
					String levelStr=(String) this.getInternalRouter().inInvoke(GET_LEVEL_CODE_BY_LEVEL, map);
					logger.error(SYS_CODE, "getLevelCode info:" + "levelStr"+levelStr);
					JSONArray jsonArray = JSONArray.json2array(levelStr);
					if (!jsonArray.isEmpty()) {
						for (JSONObject jsonObject : jsonArray) {
							if (jsonObject.getString("levelListName").equals(json.getString("levelListName"))) {
								return jsonObject.getString("levelListCode");
							}
						}
						// Fallback when no name matches: the code of the first listed entry.
						return (String) jsonArray.get(0).getString("levelListCode");
					}
			    }
			}
		}
		return null;
	}

	/**
	 * Flattens the user's qualifications into key → value, where a repeated key keeps its last
	 * value. Null when the user has none, which getTotalDiscountPrice takes as the signal to use
	 * the level code.
	 */
	private Map<String, Object> getUserInfoQueMap(UmUserinfo umUserInfo) {
		if(ListUtil.isEmpty(umUserInfo.getUmUserinfoQuaDomainList())){
			return null;
		}
		Map<String,Object> userInfoQueMap = new HashMap<String, Object>();
		for(UmUserinfoQua umUserinfoQua : umUserInfo.getUmUserinfoQuaDomainList()){
			userInfoQueMap.put(umUserinfoQua.getUserinfoQuaKey(), umUserinfoQua.getUserinfoQuaVaule());
		}
		return userInfoQueMap;
	}

	/**
	 * Prices one SKU under one rule from its unit price times quantity (nPrice). A null quantity
	 * is written back to the SKU as zero, so later readers see 0. A blank rule type returns zero
	 * before any price is read.
	 */
	private BigDecimal computeDiscountPrice(RsSkuDomain rsSku, UrUserrule urUserrule) {
		logger.error("computeDiscountPrice.urUserrule-----",JsonUtil.buildNonDefaultBinder().toJson(urUserrule));
		BigDecimal discountPrice = new BigDecimal(0);
		if(null == rsSku.getGoodsNum()){//商品信息如果没有购买数量,则默认为0
			rsSku.setGoodsNum(BigDecimal.ZERO);
		}
		if(StringUtils.isBlank(urUserrule.getUserruleType())){
			return discountPrice;
		}
		
		BigDecimal nPrice = rsSku.getPricesetNprice().multiply(rsSku.getGoodsNum());
		logger.error("computeDiscountPrice.nPrice-----",nPrice);
		// Type 1 is nPrice × (100 − number)/100, rounded half-up to 2 places and capped at nPrice:
		// unit price 50, quantity 2 and number 20 give 100 × 0.8 = 80.00. Type 2 is (refrice −
		// number) × quantity: refrice 30, number 5 and quantity 2 give 50.
		switch(urUserrule.getUserruleType()){//用户权益规则结算方式
			case "1"://百分比
				discountPrice = nPrice.multiply(new BigDecimal(100).subtract(urUserrule.getUserruleNum()).divide(new BigDecimal(100)));
				discountPrice =  discountPrice.setScale(2,BigDecimal.ROUND_HALF_UP);
				logger.error("computeDiscountPrice.discountPrice-----",discountPrice);
				if(nPrice.compareTo(discountPrice)<0){
					discountPrice = nPrice;
				}
				break;
			case "2"://固定
				discountPrice = rsSku.getPricesetRefrice().subtract(urUserrule.getUserruleNum()).multiply(rsSku.getGoodsNum());
				break;
			case "3"://随机金额
                    // Type 3 draws a random value in [0, 1) and computes (random × (max − min + 1)
                    // + min) × quantity: min 1, max 5, random 0.5 and quantity 2 give (2.5 + 1) ×
                    // 2 = 7. Repeated calls therefore give different totals.
                    double random = Math.random(); //0~1
                    discountPrice = BigDecimal.valueOf(random).multiply(urUserrule.getUserruleMaxnum()
                                    .subtract(urUserrule.getUserruleMinnum()).add(new BigDecimal(1)))
                                    .add(urUserrule.getUserruleMinnum()).multiply(rsSku.getGoodsNum());
                    break;
			case "4"://运费固定
				// Types 4 and 5 share one formula, (asprice − nprice − refrice) × quantity:
				// asprice 100, nprice 60, refrice 10 and quantity 1 give 30.
				discountPrice = rsSku.getPricesetAsprice().subtract(rsSku.getPricesetNprice()).subtract(rsSku.getPricesetRefrice()).multiply(rsSku.getGoodsNum());
				break;
			case "5"://免费赠送
				discountPrice = rsSku.getPricesetAsprice().subtract(rsSku.getPricesetNprice()).subtract(rsSku.getPricesetRefrice()).multiply(rsSku.getGoodsNum());
				break;
			case "6"://自定义  直接百分比的钱
				// Type 6 takes number percent of nPrice, capped at nPrice: nPrice 100 and number
				// 15 give 15. The level rules created by saveUrByDefault use this type with number
				// 0, which gives 0. Any other type falls to default and gives zero.
				discountPrice=nPrice.multiply(urUserrule.getUserruleNum().divide(new BigDecimal(100)));
				if(nPrice.compareTo(discountPrice)==  -1){
					discountPrice = nPrice;
				}
				break;
		    default:
		    break;
		}
		
		return discountPrice;
	}

	/**
	 * Recomputes the total and accepts the order only when it equals the caller's discountPrice by
	 * compareTo, so scale is ignored and 80.0 equals 80.00. Any exception, a missing result or
	 * total, or a missing caller price gives "error".
	 */
	@Override
	public String commitOrder(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsSkuList) {
		//第一步：调用公共方法获取总的折扣价格
		UrDiscountPriceResDomain urDiscountPriceResDomain = null;
		try{
			urDiscountPriceResDomain = this.getTotalDiscountPrice(urOrderUserDomain, rsSkuList);
		}catch(Exception e){
			logger.error("ur.userrights.commitOrder", e.getMessage(), e);
			return "error";
		}
		//第二步：比较接口传入折扣价格
		if(null != urDiscountPriceResDomain && null != urDiscountPriceResDomain.getTotalDiscountPrice()
				&& null != urOrderUserDomain.getDiscountPrice()
				&& urDiscountPriceResDomain.getTotalDiscountPrice().compareTo(urOrderUserDomain.getDiscountPrice()) == 0){
			return "success";
		}else{
			logger.error("ur.userrights.commitOrderStr", "rsSkuList"+JsonUtil.buildNormalBinder().toJson(rsSkuList)
					+"urOrderUserDomain"+JsonUtil.buildNormalBinder().toJson(urOrderUserDomain));
			return "error";
		}
	}

	/**
	 * 用户权益定时启用和停用
	 * @param tenantCode 租户代码
	 */
	@Override
	public void loadUserrightsProcess(String tenantCode) throws ApiException {
		//第一步：启用已到启用时间的数据
		this.saveStart(tenantCode);
		//第二步：停用已到停用时间的数据
		this.saveEnd(tenantCode);
	}

	/**
	 * 复制生成用户权益规则
	 * @param tenantCode 租户代码
	 */
	@Override
	public void loadCopyUserrights(String tenantCode) throws ApiException {
		//1.按系统日期查询权益数据
		Map<String, Object> parammap = new HashMap<String, Object>();
		// Database time serves both to find the rights current now, passed under userruleStartQend
		// and userruleEndQstart, and as the base for the new window.
		Date sysDate = this.getSysDate();
		parammap.put("userruleStartQend", sysDate);
		parammap.put("userruleEndQstart",sysDate);
		parammap.put("tenantCode", tenantCode);
		List<UrUserrights> userrightsList = this.queryUserrightsModelPage(parammap);
		if(null == userrightsList || userrightsList.isEmpty()){
			return;
		}
		
		//2.开始生成下个月的数据
		//2.1 获取日期标识
		Date nextmonth = getMonth(sysDate, 1);
		// The new window runs from the first day of next month to the first day of the month
		// after, both at 00:00:00.
		Date nextTwemonth = getMonth(sysDate, 2);
		
		
		//2.2判断数据是否存在,如果存在进行不生成操作
		 parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("userruleStart", nextmonth);
		parammap.put("userruleEnd", nextTwemonth);
		// If any right of the tenant already has exactly that window, the whole copy is skipped,
		// so repeated runs within one month create nothing new.
		List<UrUserrights> userrightlist = this.queryUserrightsModelPage(parammap);
		if(ListUtil.isNotEmpty(userrightlist)){
			return;
		}
		
		//2.3 开始根据目前的用户权益生成下一次的用户权益规则，此处只能复制租户的用户权益和对应规则
		for(UrUserrights userrights : userrightsList){
			// Each current right is cloned, together with its rule and condition rows, into the
			// new window.
			this.saveUserrightsCopy(userrights,nextmonth,nextTwemonth);
		}
	}

	/**
	 * 保存复制的定时用户权益到数据库
	 * @param userrights
	 * @param nextmonth 
	 * @throws ApiException
	 */
	private void saveUserrightsCopy(UrUserrights userrights, Date nextmonth, Date nextTwemonth) throws ApiException {
		// Clone order matters: the rule is saved first so its new code can go into the right, and
		// the right is saved before its condition rows so they can point at the new right code.
		// Ids and codes are cleared so the save defaults generate fresh UUIDs. Because the new
		// start lies after the database time, setUserrightsDefault stores the copy in state 1.
		UrUserrightsDomain urUserrightsDomain = this.makeUrUserrightsDomain(null, userrights);
		if(null == urUserrightsDomain){
			return;
		}
		UrUserrule userrule = this.urUserruleService.getUserruleByCode(userrights.getTenantCode(), userrights.getUserruleCode());
		UrUserruleDomain urUserruleDomain = this.makeUrUserruleDomain(null, userrule);
		if(null == urUserruleDomain){
			return;
		}
		urUserruleDomain.setUserruleCode(null);
		urUserruleDomain.setUserruleId(null);
		String userruleCode = this.urUserruleService.saveUserrule(urUserruleDomain);
		urUserrightsDomain.setUserruleCode(userruleCode);
		urUserrightsDomain.setUserrightsCode(null);
		urUserrightsDomain.setUserrightsId(null);
		urUserrightsDomain.setUserruleStart(nextmonth);
		urUserrightsDomain.setUserruleEnd(nextTwemonth);
		String userrightsCode = this.saveUserrights(urUserrightsDomain);
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", userrights.getTenantCode());
		param.put("userrightsCode", userrights.getUserrightsCode());
		param.put("userruleCode", userrights.getUserruleCode());
		// The source right's condition rows are looked up by tenant, right code and rule code,
		// then saved again under the new right and rule codes.
		List<UrUserrightsList> urUserrightsLists = this.queryUserrightsListModelPage(param );
		for(UrUserrightsList urUserrightsList : urUserrightsLists ){
			UrUserrightsListDomain urUserrightsListDomain = this.makeUrUserruleListDomain(null, urUserrightsList);
			if(null == urUserrightsListDomain){
				return;
			}
			urUserrightsListDomain.setUserrightsListId(null);
			urUserrightsListDomain.setUserrightsListCode(null);
			urUserrightsListDomain.setUserrightsCode(userrightsCode);
			urUserrightsListDomain.setUserruleCode(userruleCode);
			this.saveUserrightsList(urUserrightsListDomain);
		}
	}

	/**
	 * Unlike makeUserrights, a failed copy is only logged and the partly filled domain is still
	 * returned.
	 */
	private UrUserrightsListDomain makeUrUserruleListDomain(UrUserrightsListDomain urUserrightsListDomain,
			UrUserrightsList urUserrightsList) {
		if(null == urUserrightsList){
			return null;
		}
		if(null == urUserrightsListDomain){
			urUserrightsListDomain = new UrUserrightsListDomain();
		}
		try {
			BeanUtils.copyAllPropertys(urUserrightsListDomain, urUserrightsList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUrUserruleDomain", e);
		}
		return urUserrightsListDomain;
		
	}

	/**
	 * A failed copy is logged and the domain is returned anyway; only a null rule gives null.
	 */
	private UrUserruleDomain makeUrUserruleDomain(UrUserruleDomain urUserruleDomain, UrUserrule userrule) {
		if(null == userrule){
			return null;
		}
		if(null == urUserruleDomain){
			urUserruleDomain = new UrUserruleDomain();
		}
		try {
            BeanUtils.copyAllPropertys(urUserruleDomain, userrule);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUrUserruleDomain", e);
        }
		return urUserruleDomain;
		
	}

	/**
	 * Returns null only for a null model; a failed copy is logged and the domain returned.
	 */
	private UrUserrightsDomain makeUrUserrightsDomain(UrUserrightsDomain urUserrightsDomain,
			UrUserrights userrights) {
		if(null == userrights){
			return null;
		}
		if(null == urUserrightsDomain){
			urUserrightsDomain = new UrUserrightsDomain();
		}
		try {
            BeanUtils.copyAllPropertys(urUserrightsDomain, userrights);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUrUserrightsDomain", e);
        }
		return urUserrightsDomain;
	}

	/**
	 * 获取指定月数之后的月初日期
	 * @param sysDate 系统日期
	 * @param amount 月数
	 * @return
	 */
	private Date getMonth(Date sysDate, int amount) {
		// Moves by whole months first, then sets day 1 and zeroes hours, minutes and seconds. Any
		// day clamping Calendar applies while adding months is erased by setting day 1, so any day
		// in month M with amount 2 gives the first of month M+2.
		Calendar cale = Calendar.getInstance();
		cale.setTime(sysDate);
		cale.add(Calendar.MONTH, amount);
		cale.set(Calendar.DAY_OF_MONTH, 1);
		cale.set(Calendar.HOUR_OF_DAY, 0);
		cale.set(Calendar.MINUTE, 0);
		cale.set(Calendar.SECOND, 0);
		return cale.getTime();
	}

	/**
	 * 停用到了结束时间的数据
	 * @param tenantCode
	 */
	private void saveEnd(String tenantCode) {
		// Ends started rights whose end time is at or before the database time; a right with no
		// end date is never ended. saveEnd runs after saveStart in loadUserrightsProcess, so a
		// right started in the same run is also ended if its end has passed.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", UserRightsConstants.USERRIGHTS_DATASTATE_START);
		parammap.put("tenantCode", tenantCode);
		List<UrUserrights> userrightsList = this.queryUserrightsModelPage(parammap);
		if(null == userrightsList || userrightsList.isEmpty()){
			return;
		}
		for(UrUserrights userrights : userrightsList){
			 if(null == userrights.getUserruleEnd() || userrights.getUserruleEnd().getTime() > this.getSysDate().getTime()){
				 continue;
			 }
			 try{
				 // A zero-row update raises an ApiException, which is caught and logged with the
				 // right code so the remaining rows are still processed.
				 this.updateUserrightsState(userrights.getUserrightsId(), UserRightsConstants.USERRIGHTS_DATASTATE_END, UserRightsConstants.USERRIGHTS_DATASTATE_START);
			 }catch(Exception e){
				 this.logger.error(SYS_CODE + ".saveEnd.e",userrights.getUserrightsCode(), e);
			 }
		}
	}

	/**
	 * 启用到了开始时间的数据
	 * @param tenantCode
	 */
	private void saveStart(String tenantCode) {
		// Starts waiting rights whose start time has passed; a waiting right with no start date is
		// started at once, unlike saveEnd where a missing end date means never.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", UserRightsConstants.USERRIGHTS_DATASTATE_WAIT);
		parammap.put("tenantCode", tenantCode);
		List<UrUserrights> userrightsList = this.queryUserrightsModelPage(parammap);
		if(null == userrightsList || userrightsList.isEmpty()){
			return;
		}
		for(UrUserrights userrights : userrightsList){
			 if(null != userrights.getUserruleStart() && userrights.getUserruleStart().getTime() > this.getSysDate().getTime()){
				 continue;
			 }
			 try{
				 this.updateUserrightsState(userrights.getUserrightsId(), UserRightsConstants.USERRIGHTS_DATASTATE_START, UserRightsConstants.USERRIGHTS_DATASTATE_WAIT);
			 }catch(Exception e){
				 this.logger.error(SYS_CODE + ".saveStart.e",userrights.getUserrightsCode(), e);
			 }
		}
	}


	/**
	 * 根据会员等级默认生成用户权益
	 * @param ulLevelListList会员等级
	 */
	@Override
	public String saveUrByDefault(List<UlLevelList> ulLevelListList) throws ApiException {
		// A null or empty list returns "error". Otherwise each level is handled in turn, and
		// "success" is returned even when some levels were skipped as null or already present.
		if(ListUtil.isEmpty(ulLevelListList)){
			logger.error(SYS_CODE + ".saveUrByDefault", "ulLevelListList is null");
			return "error";
		}
		for(UlLevelList ulLevelList : ulLevelListList){
			// Overload resolution by argument type sends UlLevelList to the private
			// saveUserrightsList below, not to the public method that takes a domain.
			this.saveUserrightsList(ulLevelList);
		}
		return "success";
	}

	/**
	 * Creates, for one level, a rule, a right using it and one condition row, in that order so
	 * each later row carries the codes of the earlier ones.
	 */
	private void saveUserrightsList(UlLevelList ulLevelList) {
		if(null == ulLevelList){
			logger.error(SYS_CODE + ".saveUserrightsList", "ulLevelList is null");
			return;
		}
		
		//判断是否存在对应的权益规则， 不能重复生成
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", ulLevelList.getTenantCode());
		// The duplicate check searches for type "levelListCode_dealer", the same type the row
		// saved below uses.
		map.put("userrightsListType", "levelListCode_dealer");
		map.put("userrightsListOpcode", ulLevelList.getLevelListCode());
		
		
		// An existing row of that type for this tenant with the level code as opcode stops the
		// creation, so calling again for the same level adds nothing.
		List<UrUserrightsList> urUserrightsLists = this.queryUserrightsListModelPage(map);
		if(ListUtil.isNotEmpty(urUserrightsLists)){
			logger.error(SYS_CODE + ".queryUserrightsList", map.toString());
			return;
		}
		
		//定义用户权益规则参数
		UrUserruleDomain urUserruleDomain = new UrUserruleDomain();
		urUserruleDomain.setUserruleId(null);
		urUserruleDomain.setUserruleCode(null);
		urUserruleDomain.setTenantCode(ulLevelList.getTenantCode());
		urUserruleDomain.setUserruleMaxnum(BigDecimal.ZERO);
		urUserruleDomain.setUserruleMinnum(BigDecimal.ZERO);
		urUserruleDomain.setUserruleNum(BigDecimal.ZERO);
		urUserruleDomain.setUserruleOpcode(ulLevelList.getLevelListCode());
		//六：自定义，直接百分比的钱
		urUserruleDomain.setUserruleType("6");
		//用户规则添加后默认不可编辑。0为默认不可编辑，1为可编辑。
		urUserruleDomain.setUserrulePut("0");
		urUserruleDomain.setUserruleName(ulLevelList.getLevelListName());
		
		// The saved rule's code links the right and the condition row created below.
		String userruleCode = this.urUserruleService.saveUserrule(urUserruleDomain );
		
		//生成用户权益
		UrUserrightsDomain urUserrightsDomain = new UrUserrightsDomain();
		//租赁生效次数必填： -1为不限次数，0为不生效, 生效多少次则写多少次数字
		urUserrightsDomain.setUserrightsId(null);
		urUserrightsDomain.setTenantCode(ulLevelList.getTenantCode());
		urUserrightsDomain.setUserrightsCode(null);
		urUserrightsDomain.setUserruleCode(userruleCode);
		urUserrightsDomain.setUserrightsCon(0);
		urUserrightsDomain.setUserrightsName(ulLevelList.getLevelListName());
		urUserrightsDomain.setUserrightsRemark(ulLevelList.getLevelListName());
		urUserrightsDomain.setUserruleName(ulLevelList.getLevelListName());
		// No start date is set, so setUserrightsDefault stores this right in state 0, the state
		// that the pricing queries select.
		String userrightsCode = this.saveUserrights(urUserrightsDomain );
		
		//生成用户权益详细
		UrUserrightsListDomain urUserrightsListDomain = new UrUserrightsListDomain();
		urUserrightsListDomain.setUserrightsListId(null);
		urUserrightsListDomain.setUserruleCode(userruleCode);
		urUserrightsListDomain.setUserrightsListCode(null);
		urUserrightsListDomain.setUserrightsCode(userrightsCode);
		urUserrightsListDomain.setUserruleName(ulLevelList.getLevelListName());
		urUserrightsListDomain.setTenantCode(ulLevelList.getTenantCode());
		urUserrightsListDomain.setUserrightsListOpcode(ulLevelList.getLevelListCode());
		urUserrightsListDomain.setUserrightsListOpname(ulLevelList.getLevelListName());
		//注意这个属性是有特殊意义的，必须为边界
		urUserrightsListDomain.setUserrightsListType("levelListCode_dealer");
		
		// This call passes a domain, so it reaches the public saveUserrightsList and its
		// validation.
		this.saveUserrightsList(urUserrightsListDomain);
	
	}


	/**
	 * Clones one condition row's rule, right and row into the level's tenant, with a window from
	 * month i to month i+1 after the database date. A missing rule, or a right that cannot be
	 * converted, logs and stops before the later writes.
	 */
	private void saveUr(UrUserrightsList urUserrightsList,UlLevelList ulLevelList,int i){
		//获取系统日期
		Date sysDate = this.getSysDate();
		String tenantCode = ulLevelList.getTenantCode();
		//查询用户权益规则
		UrUserrule userruleByCode = this.urUserruleService.getUserruleByCode(urUserrightsList.getTenantCode(), urUserrightsList.getUserruleCode());
		if(null ==  userruleByCode){
			logger.error(SYS_CODE + ".saveUr.userruleByCode", urUserrightsList.getTenantCode()+"="+urUserrightsList.getUserruleCode());
			return;
		}
		//复制用户权益规则
		UrUserruleDomain urUserruleDomain = this.makeUserruleDomain(null,userruleByCode);
		urUserruleDomain.setUserruleId(null);
		urUserruleDomain.setUserruleCode(null);
		urUserruleDomain.setTenantCode(tenantCode);
		String userruleCode = this.urUserruleService.saveUserrule(urUserruleDomain);
		
		//复制用户权益
		UrUserrights userrights = this.getUserrightsByCode(urUserrightsList.getTenantCode(), urUserrightsList.getUserrightsCode());
		UrUserrightsDomain urUserrightsDomain = this.makeUserrightsDomain(null,userrights);
		if(null ==  urUserrightsDomain){
			logger.error(SYS_CODE + ".saveUr.urUserrightsDomain", urUserrightsList.getTenantCode()+"="+urUserrightsList.getUserruleCode());
			return;
		}
		urUserrightsDomain.setUserrightsId(null);
		urUserrightsDomain.setTenantCode(tenantCode);
		urUserrightsDomain.setUserrightsCode(null);
		urUserrightsDomain.setUserruleCode(userruleCode);
		urUserrightsDomain.setUserruleStart(getMonth(sysDate,i));
		urUserrightsDomain.setUserruleEnd(getMonth(sysDate,i+1));
		String userrightsCode = this.saveUserrights(urUserrightsDomain);
		
		//复制用户权益详细
		UrUserrightsListDomain urUserrightsListDomain = makeUserrightsDomain(null,urUserrightsList);
		urUserrightsListDomain.setUserrightsListId(null);
		urUserrightsListDomain.setUserruleCode(userruleCode);
		urUserrightsListDomain.setUserrightsListCode(null);
		urUserrightsListDomain.setUserrightsCode(userrightsCode);
		urUserrightsListDomain.setTenantCode(tenantCode);
		urUserrightsListDomain.setUserrightsListOpcode(ulLevelList.getLevelListCode());
		urUserrightsListDomain.setUserrightsListOpname(ulLevelList.getLevelListName());
		this.saveUserrightsList(urUserrightsListDomain);
	}

	/**
	 * Overload of makeUserrightsDomain for condition rows; a null row or a failed copy gives null.
	 */
	private UrUserrightsListDomain makeUserrightsDomain(UrUserrightsListDomain urUserrightsListDomain,
			UrUserrightsList urUserrightsList) {
		if(null == urUserrightsList){
			return null;
		}
		if(null == urUserrightsListDomain){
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

	/**
	 * Clones rights into another tenant; only the id is cleared, so each clone keeps the source
	 * userrightsCode unless that was blank.
	 */
	private void saveUserrights(List<UrUserrights> urUserrights, String tenantCode) {
		if(ListUtil.isEmpty(urUserrights)){
			return;
		}
		for(UrUserrights userrights:urUserrights){
			UrUserrightsDomain urUserrightsDomain = this.makeUserrightsDomain(null,userrights);
			urUserrightsDomain.setUserrightsId(null);
			urUserrightsDomain.setTenantCode(tenantCode);
			this.saveUserrights(urUserrightsDomain);
		}
	}

	/**
	 * Clones rules into another tenant, clearing only the id, so the copied rule code is passed
	 * through unchanged.
	 */
	private void saveUrUserrule(List<UrUserrule> urUserrules,String tenantCode) {
		if(ListUtil.isEmpty(urUserrules)){
			return;
		}
		for(UrUserrule urUserrule:urUserrules){
			UrUserruleDomain urUserruleDomain = this.makeUserruleDomain(null,urUserrule);
			urUserruleDomain.setUserruleId(null);
			urUserruleDomain.setTenantCode(tenantCode);
			this.urUserruleService.saveUserrule(urUserruleDomain);
		}
	}

	/**
	 * A null rule or a failed copy gives null.
	 */
	private UrUserruleDomain makeUserruleDomain(UrUserruleDomain urUserruleDomain,
			UrUserrule urUserrule) {
		if(null == urUserrule){
			return null;
		}
		if(null == urUserruleDomain){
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
	/**
	 * Standalone entry that runs the levelListLevel presence test from getLevelCode on a parsed
	 * JSON object and prints the value when one is present.
	 */
	public static void main(String[] args) {
		 JSONObject json = JSONObject.json2object("");
		  if (json.containsKey("levelListLevel") && StringUtils.isNotBlank(json.getString("levelListLevel"))) {
			    System.out.println("解析成功: levelListLevel = " + json.getString("levelListLevel"));
			}
	}


}

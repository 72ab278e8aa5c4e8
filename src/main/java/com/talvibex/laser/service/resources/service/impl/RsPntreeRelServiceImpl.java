/*
 * CRUD service for RsPntreeRel records, reached through the injected RsPntreeRelMapper and
 * returning entities or ApiExceptions to callers. Creation goes from domain object through
 * checkPntreeRel, makePntreeRel and setPntreeRelDefault to a single or batch insert. Updates
 * reload the stored row by id, overlay the domain onto it and stamp the modification time.
 * Lookups, state changes and deletes work either by numeric id or by the tenantCode plus
 * pntreeRelCode pair. Read helpers log errors and return null or 0, while write helpers wrap
 * errors in ApiException and check affected-row counts.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsPntreeRelMapper;
import com.talvibex.laser.service.resources.domain.RsPntreeRelDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeRelReDomain;
import com.talvibex.laser.service.resources.model.RsPntreeRel;
import com.talvibex.laser.service.resources.service.RsPntreeRelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsPntreeRelServiceImpl extends BaseServiceImpl implements RsPntreeRelService {

	/**
	 * Prefix for every log key and ApiException code raised here, for example
	 * "rs.RsPntreeRelServiceImpl.deletePntreeRelModel.num".
	 */
	private static final String SYS_CODE = "rs.RsPntreeRelServiceImpl";

	private RsPntreeRelMapper rsPntreeRelMapper;

	/**
	 * The mapper must be set before any other method runs, since every helper dereferences it
	 * without a null check.
	 */
	public void setRsPntreeRelMapper(RsPntreeRelMapper rsPntreeRelMapper) {
		this.rsPntreeRelMapper = rsPntreeRelMapper;
	}

	/**
	 * Takes the current time from the database via the mapper; on failure it logs and returns
	 * null, so callers can end up stamping null dates.
	 */
	private Date getSysDate() {
		try {
			return this.rsPntreeRelMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 验证对象
	 * @param rsPntreeRelDomain
	 */
	private String checkPntreeRel(RsPntreeRelDomain rsPntreeRelDomain) {
		if (null == rsPntreeRelDomain) {
			return "参数为空";
		}
		// Collects messages by appending, so an empty result means valid; a blank or whitespace
		// tenantCode yields "TenantCode为空;", which the callers turn into an ApiException.
		String info = "";
		if( StringUtils.isBlank( rsPntreeRelDomain.getTenantCode() ) ){
			info = info + "TenantCode为空;";
		}
		return info;
	}
	
	/**
	 * 设置默认
	 * @param rsPntreeRel
	 */
	private void setPntreeRelDefault(RsPntreeRel rsPntreeRel) {
		if (null == rsPntreeRel) {
			return;
		}
		// Only unset fields are defaulted, so a caller-supplied dataState or gmtCreate is kept
		// while gmtModified is always overwritten.
		if (null == rsPntreeRel.getDataState()) {
			rsPntreeRel.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == rsPntreeRel.getGmtCreate()) {
			rsPntreeRel.setGmtCreate(sysDate);
		}
		rsPntreeRel.setGmtModified(sysDate);
		// A code is generated through the inherited getNo only when none was supplied, scoped by
		// the record's tenantCode.
		if (StringUtils.isBlank(rsPntreeRel.getPntreeRelCode())) {
			rsPntreeRel.setPntreeRelCode(getNo(null, "RsPntreeRel", "rsPntreeRel", rsPntreeRel.getTenantCode()));
		}
	}

    /**
     * 最大编号
     * 
     * @return int
     */
    private int getPntreeRelMaxCode(){
        // Any mapper failure is logged and reported as 0.
        try {
            return this.rsPntreeRelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPntreeRelMaxCode", e);
            return 0;
        }
    }

	/**
	 * 设置修改默认
	 * @param rsPntreeRel
	 */
	private void setPntreeRelUpdataDefault(RsPntreeRel rsPntreeRel) {
		if (null == rsPntreeRel) {
			return;
		}
		// Update defaults touch only the modification time; creation time and state come from the
		// reloaded row.
		rsPntreeRel.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存信息
	 * @param rsPntreeRel
	 */
	private void savePntreeRelModel(RsPntreeRel rsPntreeRel) throws ApiException {
		if (null == rsPntreeRel) {
			return;
		}
		try {
			this.rsPntreeRelMapper.insert(rsPntreeRel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePntreeRelModel.ex", e);
		}
		return;
	}

	/**
	 * 保存信息
	 * @param rsPntreeRelList
	 */
	private void savePntreeRelBatchModel(List<RsPntreeRel> rsPntreeRelList) throws ApiException {
		// A null or empty list skips the mapper call, so insertBatch is never given an empty list.
		if (null == rsPntreeRelList || rsPntreeRelList.isEmpty()) {
			return;
		}
		try {
			this.rsPntreeRelMapper.insertBatch(rsPntreeRelList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePntreeRelBatchModel.ex", e);
		}
		return;
	}

	/**
	 * 读取信息
	 * @param pntreeRelId
	 */
	private RsPntreeRel getPntreeRelModelById(Integer pntreeRelId) {
		// Returns null both for a null id and for a lookup failure, so callers cannot tell a
		// missing row from a database error.
		if (null == pntreeRelId) {
			return null;
		}
		RsPntreeRel rsPntreeRel = null;
		try {
			rsPntreeRel = this.rsPntreeRelMapper.selectByPrimaryKey(pntreeRelId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPntreeRelModelById", e);
			return null;
		}
		return rsPntreeRel;
	}

	/**
	 * 根据编号读对象
	 * @param map
	 */
	private RsPntreeRel getPntreeRelModelByCode(Map<String, Object> map) {
		// The map must carry the lookup keys; getPntreeRelByCode supplies tenantCode and
		// pntreeRelCode.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.rsPntreeRelMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPntreeRelModelByCode", e);
			return null;
		}
	}

	/**
	 * 删除数据
	 * @param map
	 */
	private void delPntreeRelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.rsPntreeRelMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPntreeRelModelByCode.ex", e);
		}
		// Exactly one row must be removed; zero matches or several matches both raise the ".num"
		// error.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delPntreeRelModelByCode.num");
		}
		return;
	}

	/**
	 * 删除数据
	 * @param pntreeRelId
	 */
	private void deletePntreeRelModel(Integer pntreeRelId) throws ApiException {
		if (null == pntreeRelId) {
			return;
		}
		int i = 0;
		try {
			i = this.rsPntreeRelMapper.deleteByPrimaryKey(pntreeRelId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePntreeRelModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deletePntreeRelModel.num");
		}
		return;
	}

	/**
	 * 更新信息
	 * @param rsPntreeRel
	 */
	private void updatePntreeRelModel(RsPntreeRel rsPntreeRel) throws ApiException {
		if (null == rsPntreeRel) {
			return;
		}
		int i = 0;
		try {
			i = this.rsPntreeRelMapper.updateByPrimaryKey(rsPntreeRel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePntreeRelModel.ex", e);
		}
		// As with deletes, the update must hit exactly one row, so an id that has vanished since
		// it was read raises ".num".
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updatePntreeRelModel.num");
		}
		return;
	}

	/**
	 * 更新状态
	 * @param pntreeRelId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	private void updateStatePntreeRelModel(Integer pntreeRelId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == pntreeRelId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pntreeRelId", pntreeRelId);
		paramMap.put("dataState", dataState);
		// oldDataState is put even when null; extra entries from map are added last and can
		// overwrite these three keys.
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int i = 0;
		try {
			i = this.rsPntreeRelMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePntreeRelModel.ex", e);
		}
		// Unlike the update and delete helpers, any positive count is accepted here; only zero
		// rows raises ".null".
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePntreeRelModel.null");
		}
		return;
	}

	/**
	 * 根据Code更新状态
	 * @param tenantCode
	 * @param pntreeRelCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	private void updateStatePntreeRelModelByCode(String tenantCode, String pntreeRelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Blank code or null dataState returns silently without touching the database.
		if (StringUtils.isBlank(pntreeRelCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pntreeRelCode", pntreeRelCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int i = 0;
		try {
			i = this.rsPntreeRelMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePntreeRelModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePntreeRelModelByCode.null");
		}
		return;
	}

	/**
	 * 获取实体
	 * @param rsPntreeRelDomain
	 * @param rsPntreeRel
	 */
	private RsPntreeRel makePntreeRel(RsPntreeRelDomain rsPntreeRelDomain, RsPntreeRel rsPntreeRel) {
		if (null == rsPntreeRelDomain) {
			return null;
		}
		// With no existing entity a fresh one is built; on update the stored row is passed in so
		// the domain is layered over it.
		if (null == rsPntreeRel) {
			rsPntreeRel = new RsPntreeRel();
		}
		try {
			// A copy failure is both logged and rethrown, so creation and update stop here.
			BeanUtils.copyAllPropertys(rsPntreeRel, rsPntreeRelDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePntreeRel", e);
			
			throw new ApiException(SYS_CODE + ".makePntreeRel.ex", e);
		}
		return rsPntreeRel;
	}

	private RsPntreeRelReDomain makeRsPntreeRelReDomain(RsPntreeRel rsPntreeRel) {
		if(null == rsPntreeRel){
			return null;
		}
		RsPntreeRelReDomain reDomain = new RsPntreeRelReDomain();
		try {
			 // Builds the return-domain form of an entity; a copy failure is logged and gives
			 // null.
			 BeanUtils.copyAllPropertys(reDomain, rsPntreeRel);
			 return reDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRsPntreeRelReDomain", e);
			return null;
		}
	}
	
	/**
	 * 查询数据列表
	 * @param map
	 */
	private List<RsPntreeRel> queryPntreeRelModelPage(Map<String, Object> map) {
		List<RsPntreeRel> list = null;
		try {
			// A mapper failure is logged and leaves the list null, which is then placed in the
			// page result as is.
			list = this.rsPntreeRelMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPntreeRelModel", e);
		}
		return list;
	}

	/**
	 * 数据总数
	 * @param map
	 */
	private int countPntreeRel(Map<String, Object> map) {
		int count = 0;
		try {
			// Errors yield a count of 0, so paging shows no records even if the list query
			// succeeded.
			count = this.rsPntreeRelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPntreeRel", e);
		}
		return count;
	}

	/**
	 * 对象创建
	 * @param rsPntreeRelDomain
	 */
	private RsPntreeRel createRsPntreeRel(RsPntreeRelDomain rsPntreeRelDomain) {
		// Validation runs before conversion, so a null domain fails with "参数为空" instead of
		// reaching makePntreeRel.
		String checkStr = this.checkPntreeRel(rsPntreeRelDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE + ".savePntreeRel.checkPntreeRel", checkStr);
		}
		RsPntreeRel rsPntreeRel = makePntreeRel(rsPntreeRelDomain, null);
		this.setPntreeRelDefault(rsPntreeRel);
		return rsPntreeRel;
	}

	@Override
	public String savePntreeRel(RsPntreeRelDomain rsPntreeRelDomain) throws ApiException {
		RsPntreeRel rsPntreeRel = this.createRsPntreeRel(rsPntreeRelDomain);
		this.savePntreeRelModel(rsPntreeRel);
		return rsPntreeRel.getPntreeRelCode();
	}

	@Override
	public String savePntreeRelBatch(List<RsPntreeRelDomain> rsPntreeRelDomainList) throws ApiException {

		if (null == rsPntreeRelDomainList || rsPntreeRelDomainList.isEmpty()) {
			return null;
		}
		List<RsPntreeRel> rsPntreeRelList = new ArrayList<RsPntreeRel>();
		String code = "";
		// All items are validated and converted before anything is inserted: if the second of
		// three has a blank tenantCode, the exception leaves all three unsaved.
		for (RsPntreeRelDomain rsPntreeRelDomain : rsPntreeRelDomainList) {
			RsPntreeRel rsPntreeRel = this.createRsPntreeRel(rsPntreeRelDomain);
			code = rsPntreeRel.getPntreeRelCode();
			rsPntreeRelList.add(rsPntreeRel);
		}
		this.savePntreeRelBatchModel(rsPntreeRelList);
		// Only the code of the last item in the list is returned; the other generated codes are
		// not reported.
		return code;
	}

	@Override
	public void updatePntreeRelState(Integer pntreeRelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == pntreeRelId) {
			return;
		}
		this.updateStatePntreeRelModel(pntreeRelId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updatePntreeRelStateByCode(String tenantCode, String pntreeRelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Both tenantCode and pntreeRelCode are required here, although the helper itself checks
		// only the code.
		if (StringUtils.isBlank(pntreeRelCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStatePntreeRelModelByCode(tenantCode, pntreeRelCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updatePntreeRel(RsPntreeRelDomain rsPntreeRelDomain) throws ApiException {
		// Checks the tenant code before the id, so a domain with a blank tenantCode fails on
		// validation even if its id is valid.
		String checkStr = this.checkPntreeRel(rsPntreeRelDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE + ".updatePntreeRel.checkPntreeRel", checkStr);
		}
		// A null id makes the lookup return null, which is reported as "数据为空" just like a missing
		// row.
		RsPntreeRel oldRsPntreeRel = this.getPntreeRelModelById(rsPntreeRelDomain.getPntreeRelId());
		if(null == oldRsPntreeRel){
			throw new ApiException(SYS_CODE + ".updatePntreeRel.null", "数据为空");
		}
		// The result is the same object as the loaded row, now carrying the copied domain values,
		// and is written back by primary key.
		RsPntreeRel rsPntreeRel = this.makePntreeRel(rsPntreeRelDomain, oldRsPntreeRel);
		this.setPntreeRelUpdataDefault(rsPntreeRel);
		this.updatePntreeRelModel(rsPntreeRel);
	}

	@Override
	public RsPntreeRel getPntreeRel(Integer pntreeRelId) {
		if (null == pntreeRelId) {
			return null;
		}
		return this.getPntreeRelModelById(pntreeRelId);
	}

	@Override
	public void deletePntreeRel(Integer pntreeRelId) throws ApiException {
		if (null == pntreeRelId) {
			return;
		}
		this.deletePntreeRelModel(pntreeRelId);
	}

	@Override
	public QueryResult<RsPntreeRel> queryPntreeRelPage(Map<String, Object> map) {
		// The list and the count are two separate mapper calls with the same map, so the record
		// count is not read in the same step as the page.
		List<RsPntreeRel> list = this.queryPntreeRelModelPage(map);
		QueryResult<RsPntreeRel> result = new QueryResult<RsPntreeRel>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPntreeRel(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public RsPntreeRel getPntreeRelByCode(String tenantCode, String pntreeRelCode) throws ApiException {

		// Both parts of the key are required; a blank one returns null rather than throwing.
		if (StringUtils.isBlank(pntreeRelCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("tenantCode", tenantCode);
		resultMap.put("pntreeRelCode", pntreeRelCode);

		return this.getPntreeRelModelByCode(resultMap);
	}

	@Override
	public void deletePntreeRelByCode(String tenantCode, String pntreeRelCode) throws ApiException {
		if (StringUtils.isBlank(pntreeRelCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pntreeRelCode", pntreeRelCode);

		// Fails with ".num" unless exactly one row matches this tenant and code.
		this.delPntreeRelModelByCode(paramMap);
	}

}

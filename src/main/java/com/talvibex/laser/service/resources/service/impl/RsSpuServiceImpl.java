/*
 * Manages SPU records through RsSpuMapper, with the same flow as the spec value service: a domain
 * object is validated, copied onto a model, stamped with defaults and inserted, or copied onto the
 * stored row and updated selectively. Write wrappers rethrow mapper failures as ApiException, and
 * read wrappers log the error and return null or 0. getSpuContainChild also loads the SPU by code,
 * converts it back to a domain, and attaches its spec list from the injected
 * RsSpecRelationService. Both setters must be called before use.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsSpuMapper;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsSpu;
import com.talvibex.laser.service.resources.service.RsSpecRelationService;
import com.talvibex.laser.service.resources.service.RsSpuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsSpuServiceImpl extends BaseServiceImpl implements RsSpuService {
	/**
	 * Prefix of every ApiException code raised by this class.
	 */
	public static final String SYS_CODE = "rs.RsSpuServiceImpl";
	
	private RsSpuMapper rsSpuMapper;
	
	/**
	 * Used only by getSpuContainChild to load the spec list of an SPU.
	 */
	private RsSpecRelationService rsSpecRelationService;

	public void setRsSpecRelationService(RsSpecRelationService rsSpecRelationService) {
		this.rsSpecRelationService = rsSpecRelationService;
	}

	public void setRsSpuMapper(RsSpuMapper rsSpuMapper) {
		this.rsSpuMapper = rsSpuMapper;
	}

	/**
	 * 取得当前时间
	 * 
	 * @return
	 */
	private Date getSysDate() {
		try {
		    return rsSpuMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("rs.RsSpuServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * 检查参数是否为空
	 * 
	 * @param rsSpuDomain
	 * @return 错误信息
	 */
	private String checkSpu(RsSpuDomain rsSpuDomain) {
		// Only a null domain is rejected; no fields are checked, so any non-null domain passes.
		if (null == rsSpuDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}
	
	/**
	 * 基本信息的设置
	 * 
	 * @param rsSpu
	 */
	private void setSpuDefault(RsSpu rsSpu) {
		if (null == rsSpu) {
			return;
		}
		if (null == rsSpu.getDataState()) {
			rsSpu.setDataState(0);
		}
		
		// getSysDate is called separately for each stamp, so a new row's gmtCreate and gmtModified
		// come from two database reads and can differ.
		if (null == rsSpu.getGmtCreate()) {
			rsSpu.setGmtCreate(this.getSysDate());
		}
		rsSpu.setGmtModified(this.getSysDate());
		// A blank code gets a generated UUID string; saveSpu returns this code to the caller.
		if(StringUtils.isBlank(rsSpu.getSpuCode())){
			rsSpu.setSpuCode(createUUIDString());
		}
	}


	/**
	 * 
	 * 取最大流水
	 * 
	 * @return
	 */
	private int getSpuMaxCode() {
		// Starts at 0 so that a mapper failure is logged and 0 is returned.
		int code = 0;
		try {
		    return rsSpuMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsSpuServiceImpl.getSpuMaxCode", e);
			return code;
		}
	}

	/**
	 * 设置修改值（修改）
	 * 
	 * @param rsSpu
	 */
	private void setSpuUpdataDefault(RsSpu rsSpu) {
		if (null == rsSpu) {
			return;
		}
		rsSpu.setGmtModified(this.getSysDate());
	}

	/**
	 * 
	 * 保存
	 * 
	 * @param rsSpu
	 */
	private void saveSpuModel(RsSpu rsSpu) throws ApiException {
		if (null == rsSpu) {
			return;
		}
		try {
			rsSpuMapper.insert(rsSpu);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".saveSpuModel.ex", es);
		}
	}

	/**
	 * 按主键取得
	 * 
	 * @param poId
	 */
	private RsSpu getSpuModelById(Integer poId) {
		if (null == poId) {
			return null;
		}
		try {
		    return rsSpuMapper.selectByPrimaryKey(poId);
		} catch (Exception e) {
			this.logger.error("rs.RsSpuServiceImpl.getSpuModelById", e);
			return null;
		}
	}

	/**
	 * 按编码取得
	 * 
	 * @param paramMap
	 * @return
	 */
	public RsSpu getSpuModelByCode(Map<String, Object> paramMap) {
		// A null or empty map returns null without a query; getSpuContainChild relies on this to
		// return null.
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
		    return rsSpuMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error("rs.RsSpuServiceImpl.getSpuModelByCode", e);
			return null;
		}
	}
	
	/**
	 * 按编码删除
	 * 
	 * @param paramMap
	 */
	public void delSpuModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {
		    num = rsSpuMapper.delByCode(paramMap);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".delSpuModelByCode.ex", es);
		}
		// Any count other than exactly 1 deleted row raises the ".num" error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delSpuModelByCode.num");
		}
	}

	/**
	 * 
	 * 删除资源
	 * 
	 * @param spuId
	 */
	private void deleteSpuModel(Integer spuId) throws ApiException {
		if (null == spuId) {
			return;
		}
		int num = 0;
		try {
		    num = rsSpuMapper.deleteByPrimaryKey(spuId);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".deleteSpuModel.ex", es);
		}
		// An id that matches no row also fails here, because 0 is not 1.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteSpuModel.num");
		}
		return;
	}

	/**
	 * 
	 * 更新非空属性
	 * 
	 * @param rsSpu
	 */
	private void updateSpuModel(RsSpu rsSpu) throws ApiException {
		if (null == rsSpu) {
			return;
		}
		try {
		    // The updated row count is ignored, so an update that matches no row is not reported.
		    rsSpuMapper.updateByPrimaryKeySelective(rsSpu);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".updateSpuModel.ex", es);
		}
	}

	/**
	 * 更新状态
	 * 
	 * @param spuId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateSpuModel(Integer spuId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or a null target state returns silently without updating.
		if (null == spuId || null == dataState) {
			return;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("spuId", spuId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
		    num = rsSpuMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".updateStateSpuModel.ex", es);
		}
		// Zero updated rows raises an error; more than one is accepted.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSpuModel.null");
		}
	}


	/**
	 * 
	 * 模型转换化
	 * 
	 * @param rsSpuDomain
	 * @param rsSpu
	 * @return
	 */
	private RsSpu makeSpu(RsSpuDomain rsSpuDomain, RsSpu rsSpu) {
		if (null == rsSpuDomain) {
			return null;
		}
		if (null == rsSpu) {
			rsSpu = new RsSpu();
		}
		try {
			// Unlike the spec value service, a copy failure is logged and then rethrown, so
			// callers never get null back for a non-null domain.
			BeanUtils.copyAllPropertys(rsSpu, rsSpuDomain);
		} catch (Exception es) {
			this.logger.error("rs.RsSpuServiceImpl.makeSpu", es);
			throw new ApiException(SYS_CODE + ".makeSpu.ex", es);
		}
		return rsSpu;
	}

	/**
	 * 取得列表
	 * 
	 * @param parammap
	 * @return
	 */
	private List<RsSpu> querySpuModelPage(Map<String, Object> parammap) {
		try {
		    // A mapper failure gives null instead of an empty list.
		    return rsSpuMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("rs.RsSpuServiceImpl.querySpuModel", e);
			return null;
		}
	}


	/**
	 * 条数
	 * 
	 * @param map
	 * @return
	 */
	private int countSpu(Map<String, Object> map) {
		// Stays 0 when the count fails.
		int count = 0;
		try {
		    count = rsSpuMapper.count(map);
		    return count;
		} catch (Exception e) {
			this.logger.error("rs.RsSpuServiceImpl.countSpu", e);
			return count;
		}
	}
	@Override
	public String saveSpu(RsSpuDomain rsSpuDomain) throws ApiException {
		// Validation only rejects null, so conversion, defaults and the insert run for any
		// non-null domain.
		String checkStr = this.checkSpu(rsSpuDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveSpu.checkSpu", checkStr);
		}
		RsSpu rsSpu = this.makeSpu(rsSpuDomain, null);
		this.setSpuDefault(rsSpu);
		this.saveSpuModel(rsSpu);
		// A conversion failure raises an ApiException in makeSpu, so rsSpu is set here.
		return rsSpu.getSpuCode();
	}

	@Override
	public void updateSpuState(Integer spuId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateSpuModel(spuId,dataState,oldDataState);

	}

	@Override
	public void updateSpu(RsSpuDomain rsSpuDomain) throws ApiException {
		String checkStr = this.checkSpu(rsSpuDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateSpu.checkSpu", checkStr);
		}
		// A null or unknown spuId returns null here and raises the "数据为空" error.
		RsSpu oldRsSpu = this.getSpuModelById(rsSpuDomain.getSpuId());
        if(null == oldRsSpu){
        	throw new ApiException(SYS_CODE + ".updateSpu.null", "数据为空");
		}
        RsSpu rsSpu = this.makeSpu(rsSpuDomain, oldRsSpu);
        // Only gmtModified is refreshed; the rest comes from the loaded row overlaid with the
        // domain.
        this.setSpuUpdataDefault(rsSpu);
        this.updateSpuModel(rsSpu);

	}

	@Override
	public RsSpu getSpu(Integer poId) {
		return this.getSpuModelById(poId);
	}

	@Override
	public void deleteSpu(Integer poId) throws ApiException {		
		this.deleteSpuModel(poId);

	}

	@Override
	public QueryResult<RsSpu> querySpuPage(Map<String, Object> paramMap) {
        // The list and the count use the same map; the list is null if the query fails, while the
        // count falls back to 0.
        List<RsSpu> list = this.querySpuModelPage(paramMap);
        QueryResult<RsSpu> result = new QueryResult<RsSpu>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSpu(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;

	}

	@Override
	public RsSpu getSpuByCode(Map<String, Object> paramMap) {
		return this.getSpuModelByCode(paramMap);
	}

	@Override
	public void delSpuByCode(Map<String, Object> paramMap) throws ApiException {
		this.delSpuModelByCode(paramMap);

	}
	
	@Override
	public RsSpuDomain getSpuContainChild(Map<String, Object> paramMap){
		// Returns null when the map is null or empty, when no SPU matches, or when conversion
		// fails.
		RsSpuDomain rsSpuDomain = getRsSpuByPntreeAndBrand(paramMap);
		if(rsSpuDomain == null){
			return null;
		}
		// Adds spuCode to the caller's map, which keeps its original keys and is then passed on as
		// the spec relation filter.
		paramMap.put("spuCode", rsSpuDomain.getSpuCode());
		
		List<RsSpecDomain> specList = rsSpecRelationService.querySpecRelation(paramMap);
		rsSpuDomain.setSpecList(specList);
		return rsSpuDomain;
	}
	
	private RsSpuDomain getRsSpuByPntreeAndBrand(Map<String, Object> paramMap){
		// Builds a new domain copied from the stored model, so changes to it do not touch the
		// model returned by the mapper.
		RsSpuDomain rsSpuDomain = null;
		try {
			RsSpu rsSpu = this.getSpuModelByCode(paramMap);
			if(rsSpu == null){
				return null;
			}
			rsSpuDomain = new RsSpuDomain();
			BeanUtils.copyAllPropertys(rsSpuDomain,rsSpu);
		} catch (Exception es) {
			// Only the message is logged; a copy failure returns null instead of a partly filled
			// domain.
			this.logger.error("rs.RsSpuServiceImpl.getRsSpuByPntreeAndBrand", es.getMessage());
			rsSpuDomain = null;
		}
		return rsSpuDomain;
	}
}

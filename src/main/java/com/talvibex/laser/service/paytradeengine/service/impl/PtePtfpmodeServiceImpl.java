package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfpmodeConfMapper;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfpmodeMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfpmodeConfDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfpmodeConfReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfpmodeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfpmodeReDomain;
import com.talvibex.laser.service.paytradeengine.domain.UmUserDomainBean;
import com.talvibex.laser.service.paytradeengine.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.paytradeengine.model.PtePtfpmode;
import com.talvibex.laser.service.paytradeengine.model.PtePtfpmodeConf;
import com.talvibex.laser.service.paytradeengine.service.PtePtfpmodeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtfpmodeServiceImpl extends BaseServiceImpl implements PtePtfpmodeService {
	
		
	private static final String SYS_CODE = "pte.PtePtfpmodeServiceImpl";
	
	private PtePtfpmodeMapper ptePtfpmodeMapper;
	

	  public void setPtePtfpmodeMapper(PtePtfpmodeMapper ptePtfpmodeMapper) {
			this.ptePtfpmodeMapper = ptePtfpmodeMapper;
	   }

	  private PtePtfpmodeConfMapper ptePtfpmodeConfMapper;
			

	public void setPtePtfpmodeConfMapper(PtePtfpmodeConfMapper ptePtfpmodeConfMapper) {
		this.ptePtfpmodeConfMapper = ptePtfpmodeConfMapper;
	}
	       

	
	private Date getSysDate(){
		try {
			return ptePtfpmodeMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			// Returns null on failure, so the timestamps set from it can be null.
			return null;
		}
	}
	
	/**
	 * 检验 PtePtfpmode 数据
	 * @param ptePtfpmodeDomain
	 * @return
	 */
	private String checkPtfpmode(PtePtfpmodeDomain ptePtfpmodeDomain){
		if(null == ptePtfpmodeDomain){
			return "参数为空";
		}
		String msg ="";
		if(StringUtils.isBlank(ptePtfpmodeDomain.getTenantCode())){
			msg +="TenantCode为空;";
		}
		return msg;
	}
	
	/**
	 * 设置 PtePtfpmode 默认数据
	 * @param ptePtfpmode
	 */
	private void setPtfpmodeDefault(PtePtfpmode ptePtfpmode){
		if(null == ptePtfpmode){
			return;
		}
		if(null == ptePtfpmode.getDataState()){
			ptePtfpmode.setDataState(0);
		}
		Date sysDate=this.getSysDate();
		if(null==ptePtfpmode.getGmtCreate()){
			ptePtfpmode.setGmtCreate(sysDate);
		}
		ptePtfpmode.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(ptePtfpmode.getPtfpmodeCode())){
			// A blank code is taken from getNo, keyed by the tenant, before the insert.
			ptePtfpmode.setPtfpmodeCode(getNo(null, "PtePtfpmode", "ptePtfpmode", ptePtfpmode.getTenantCode()));
		}
	}
	
	/**
	 * 获取 PtePtfpmode 最大编码
	 * @return
	 */
	private int getPtfpmodeMaxCode() {
		int code = 0;
		try {
			// Any mapper failure is reported as 0.
			return ptePtfpmodeMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPtfpmodeMaxCode", e);
			return code;
		}
	}
	
	/**
	 * 设置 PtePtfpmode 更新默认数据
	 * @param ptePtfpmode
	 */
	private void setPtfpmodeUpdataDefault(PtePtfpmode ptePtfpmode){
		if(null == ptePtfpmode){
			return;
		}
		ptePtfpmode.setGmtModified(this.getSysDate());
	}
    /**
     * 保存 PtePtfpmode 信息
     * @param ptePtfpmode
     */
	private void savePtfpmodeModel(PtePtfpmode ptePtfpmode) throws ApiException {
		if (null == ptePtfpmode) {
			return;
		}
		try {
			ptePtfpmodeMapper.insert(ptePtfpmode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePtfpmodeModel.ex", e);
		}
	}
	
	/**
     * 批量保存 PtePtfpmode 信息
     * @param ptePtfpmodeList
     */
	private void savePtfpmodeBatchModel(List<PtePtfpmode> ptePtfpmodeList) throws ApiException {
		if (null == ptePtfpmodeList || ptePtfpmodeList.isEmpty()) {
			return;
		}
		try {
			ptePtfpmodeMapper.insertBatch(ptePtfpmodeList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePtfpmodeBatchModel.ex", e);
		}
	}
	
	/**
     * 根据 PtePtfpmode 主键获取
     * @param ptfpmodeId
     * @return
     */
	private PtePtfpmode getPtfpmodeModelById(Integer ptfpmodeId) {
		if (null == ptfpmodeId) {
			return null;
		}
		try {
			return ptePtfpmodeMapper.selectByPrimaryKey(ptfpmodeId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".getPtfpmodeModelById.ex", e);
		}
	}

	/**
     * 根据 PtePtfpmode 编码获取
     * @param map
     * @return
     */
	private PtePtfpmode getPtfpmodeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ptePtfpmodeMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPtfpmodeModelByCode", e);
			return null;
		}
	}
	/**
     * 根据 PtePtfpmode 编码删除
	 * @param map 
     */
	private void delPtfpmodeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i =0;
		try {
			i = ptePtfpmodeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delPtfpmodeModelByCode.ex", e);
		}
		// Exactly one row must be deleted. Zero rows, or several rows for a duplicated code, raise
		// the ".num" error.
		if(1==i) {
			return ;
		}else {
			throw new ApiException(SYS_CODE+".delPtfpmodeModelByCode.num");
		}
	}
	/**
     * 根据 PtePtfpmode 主键删除
     * @param ptfpmodeId
     */
	private void deletePtfpmodeModel(Integer ptfpmodeId) throws ApiException {
		if (null == ptfpmodeId) {
			return ;
		}
		int i =0;
		try {
			i = ptePtfpmodeMapper.deleteByPrimaryKey(ptfpmodeId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletePtfpmodeModel.ex", e);
		}
		if(1==i) {
			return ;
		}else {
			throw new ApiException(SYS_CODE+".deletePtfpmodeModel.num");
		}
	}
	
	/**
     * 更新 PtePtfpmode 信息
     * @param ptePtfpmode
     */
	private void updatePtfpmodeModel(PtePtfpmode ptePtfpmode) throws ApiException {
		if (null == ptePtfpmode) {
			return ;
		}
		int i = 0;
		try {
			i = ptePtfpmodeMapper.updateByPrimaryKey(ptePtfpmode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePtfpmodeModel.ex", e);
		}
		if(1==i) {
			return ;
		}else {
			throw new ApiException(SYS_CODE+".updatePtfpmodeModel.num");
		}
	}
	
	/**
     * 更新 PtePtfpmode 状态
     * @param ptfpmodeId
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
	private void updateStatePtfpmodeModel(Integer ptfpmodeId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
		if (null == ptfpmodeId || null == dataState) {
			return ;
		}
		Map<String, Object> map=new HashMap<>();
		map.put("ptfpmodeId", ptfpmodeId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()) {
			// Extra entries are merged last, so they can overwrite ptfpmodeId, dataState or
			// oldDataState.
			map.putAll(expmap);
		}
		int i=0;
		try {
			i= ptePtfpmodeMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePtfpmodeModel.ex", e);
		}
		// A zero count also covers an oldDataState that no longer matches, if the mapper filters
		// on it, and is reported as ".null".
		if(i <= 0) {
			throw new ApiException(SYS_CODE+".updateStatePtfpmodeModel.null");
		}
	}
	
	/**
     * 更新 PtePtfpmode 状态
     * @param tenantCode
     * @param ptfpmodeCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
	private void updateStatePtfpmodeModelByCode(String tenantCode,String ptfpmodeCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
		if (StringUtils.isBlank(ptfpmodeCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("ptfpmodeCode", ptfpmodeCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i=0;
		try {
			i= ptePtfpmodeMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePtfpmodeModelByCode.ex", e);
		}
		if(i <= 0) {
			throw new ApiException(SYS_CODE+".updateStatePtfpmodeModelByCode.null");
		}
	}
    /**
     * 构造 PtePtfpmode 信息
     * @param ptePtfpmodeDomain
     * @param ptePtfpmode
     * @return
     */
	private PtePtfpmode makePtfpmode(PtePtfpmodeDomain ptePtfpmodeDomain ,PtePtfpmode ptePtfpmode) {
		if(null == ptePtfpmodeDomain){
			return null;
		}
		if(null == ptePtfpmode){
			ptePtfpmode = new PtePtfpmode();
		}
		try {
			BeanUtils.copyAllPropertys(ptePtfpmode,ptePtfpmodeDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtfpmode", e);
			return null;
		}
		return ptePtfpmode;
	}
	
    /**
     * 构造 PtePtfpmode 信息
     * @param ptePtfpmode
     * @return
     */
	private PtePtfpmodeReDomain makePtePtfpmodeReDomain(PtePtfpmode ptePtfpmode ) {
		if(null == ptePtfpmode){
			return null;
		}
		PtePtfpmodeReDomain ptePtfpmodeReDomain = new PtePtfpmodeReDomain();
		try {
			BeanUtils.copyAllPropertys(ptePtfpmodeReDomain,ptePtfpmode);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtePtfpmodeReDomain", e);
			return null;
		}
		return ptePtfpmodeReDomain;
	}
	
    /**
	 * 查询 PtePtfpmode 信息
     * @param parammap
     * @return
     */
	public List<PtePtfpmode> queryPtfpmodeModelPage(Map<String, Object> parammap) {
		try {
			return ptePtfpmodeMapper.query(parammap);
		} catch (Exception e) {
			// A failure is raised to the caller rather than reported as "no rows".
			throw new ApiException(SYS_CODE+".queryPtfpmodeModel.ex", e);
		}
	}
	
	/**
	 * 查询数量 PtePtfpmode 信息
	 * @param map
	 * @return
	 */
	private int countPtfpmode(Map<String, Object> map) {
		int i=0;
		try {
			i= ptePtfpmodeMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countPtfpmode", e);
		}
		return i;
	}
	
	/**
     * 创建 PtePtfpmode 信息
     * @param ptePtfpmodeDomain
     * @return
     */
	private PtePtfpmode createPtePtfpmode(PtePtfpmodeDomain ptePtfpmodeDomain) {
		//检验数据
		String msg=checkPtfpmode(ptePtfpmodeDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".savePtfpmode.checkPtfpmode",msg);
		}

		//创建新数据
		PtePtfpmode ptePtfpmode=makePtfpmode(ptePtfpmodeDomain, null);
		setPtfpmodeDefault(ptePtfpmode);
		return ptePtfpmode;
	}
	
	
	
	/**
     * 检验 PtePtfpmodeConf 数据
     * @param ptePtfpmodeConfDomain
     * @return
     */
	private String checkPtfpmodeConf(PtePtfpmodeConfDomain ptePtfpmodeConfDomain){
		if(null == ptePtfpmodeConfDomain){
			return "参数为空";
		}
		String msg ="";
		if(StringUtils.isBlank(ptePtfpmodeConfDomain.getTenantCode())){
			msg +="TenantCode为空;";
		}
		return msg;
	}
	      
	/**
     * 设置 PtePtfpmodeConf 默认数据
     * @param ptePtfpmodeConf
     */
	private void setPtfpmodeConfDefault(PtePtfpmodeConf ptePtfpmodeConf){
		if(null == ptePtfpmodeConf){
			return;
		}
		if(null == ptePtfpmodeConf.getDataState()){
			ptePtfpmodeConf.setDataState(0);
		}
		Date sysDate=this.getSysDate();
		if(null==ptePtfpmodeConf.getGmtCreate()){
			ptePtfpmodeConf.setGmtCreate(sysDate);
		}
		ptePtfpmodeConf.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(ptePtfpmodeConf.getPtfpmodeConfCode())){
			ptePtfpmodeConf.setPtfpmodeConfCode(getNo(null, "PtePtfpmodeConf", "ptePtfpmodeConf", ptePtfpmodeConf.getTenantCode()));
		}
	}
	
	/**
     * 获取 PtePtfpmodeConf 最大编码
     * @return
     */
	private int getPtfpmodeConfMaxCode() {
		int code = 0;
		try {
			return ptePtfpmodeConfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPtfpmodeConfMaxCode", e);
			return code;
		}
	}
	
	/**
     * 设置 PtePtfpmodeConf 更新默认数据
     * @param ptePtfpmodeConf
     */
	private void setPtfpmodeConfUpdataDefault(PtePtfpmodeConf ptePtfpmodeConf){
		if(null == ptePtfpmodeConf){
			return;
		}
		ptePtfpmodeConf.setGmtModified(this.getSysDate());
	}
    /**
     * 保存 PtePtfpmodeConf 信息
     * @param ptePtfpmodeConf
     */
	private void savePtfpmodeConfModel(PtePtfpmodeConf ptePtfpmodeConf) throws ApiException {
		if (null == ptePtfpmodeConf) {
			return;
		}
		try {
			ptePtfpmodeConfMapper.insert(ptePtfpmodeConf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePtfpmodeConfModel.ex", e);
		}
	}
	
	/**
     * 批量保存 PtePtfpmodeConf 信息
     * @param ptePtfpmodeConfList
     */
	private void savePtfpmodeConfBatchModel(List<PtePtfpmodeConf> ptePtfpmodeConfList) throws ApiException {
		if (null == ptePtfpmodeConfList || ptePtfpmodeConfList.isEmpty()) {
			return;
		}
		try {
			ptePtfpmodeConfMapper.insertBatch(ptePtfpmodeConfList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePtfpmodeConfBatchModel.ex", e);
		}
	}
	
	/**
     * 根据 PtePtfpmodeConf 主键获取
     * @param ptfpmodeConfId
     * @return
     */
	private PtePtfpmodeConf getPtfpmodeConfModelById(Integer ptfpmodeConfId) {
		if (null == ptfpmodeConfId) {
			return null;
		}
		try {
			return ptePtfpmodeConfMapper.selectByPrimaryKey(ptfpmodeConfId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPtfpmodeConfModelById", e);
			return null;
		}
	}

	/**
     * 根据 PtePtfpmodeConf 编码获取
     * @param map
     * @return
     */
	private PtePtfpmodeConf getPtfpmodeConfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ptePtfpmodeConfMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPtfpmodeConfModelByCode", e);
			return null;
		}
	}
	/**
     * 根据 PtePtfpmodeConf 编码删除
	 * @param map 
     */
	private void delPtfpmodeConfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i =0;
		try {
			i = ptePtfpmodeConfMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delPtfpmodeConfModelByCode.ex", e);
		}
		if(1==i) {
			return ;
		}else {
			throw new ApiException(SYS_CODE+".delPtfpmodeConfModelByCode.num");
		}
	}
	/**
     * 根据 PtePtfpmodeConf 主键删除
     * @param ptfpmodeConfId
     */
	private void deletePtfpmodeConfModel(Integer ptfpmodeConfId) throws ApiException {
		if (null == ptfpmodeConfId) {
			return ;
		}
		int i =0;
		try {
			i = ptePtfpmodeConfMapper.deleteByPrimaryKey(ptfpmodeConfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletePtfpmodeConfModel.ex", e);
		}
		if(1==i) {
			return ;
		}else {
			throw new ApiException(SYS_CODE+".deletePtfpmodeConfModel.num");
		}
	}
	
	/**
     * 更新 PtePtfpmodeConf 信息
     * @param ptePtfpmodeConf
     */
	private void updatePtfpmodeConfModel(PtePtfpmodeConf ptePtfpmodeConf) throws ApiException {
		if (null == ptePtfpmodeConf) {
			return ;
		}
		int i = 0;
		try {
			i = ptePtfpmodeConfMapper.updateByPrimaryKey(ptePtfpmodeConf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePtfpmodeConfModel.ex", e);
		}
		if(1==i) {
			return ;
		}else {
			throw new ApiException(SYS_CODE+".updatePtfpmodeConfModel.num");
		}
	}
	
	/**
     * 更新 PtePtfpmodeConf 状态
     * @param ptfpmodeConfId
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
	private void updateStatePtfpmodeConfModel(Integer ptfpmodeConfId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
		if (null == ptfpmodeConfId || null == dataState) {
			return ;
		}
		Map<String, Object> map=new HashMap<>();
		map.put("ptfpmodeConfId", ptfpmodeConfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i=0;
		try {
			i= ptePtfpmodeConfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePtfpmodeConfModel.ex", e);
		}
		if(i <= 0) {
			throw new ApiException(SYS_CODE+".updateStatePtfpmodeConfModel.null");
		}
	}
	
	/**
     * 更新 PtePtfpmodeConf 状态
     * @param tenantCode
     * @param ptfpmodeConfCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
	private void updateStatePtfpmodeConfModelByCode(String tenantCode,String ptfpmodeConfCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
		if (StringUtils.isBlank(ptfpmodeConfCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("ptfpmodeConfCode", ptfpmodeConfCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i=0;
		try {
			i= ptePtfpmodeConfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePtfpmodeConfModelByCode.ex", e);
		}
		if(i <= 0) {
			throw new ApiException(SYS_CODE+".updateStatePtfpmodeConfModelByCode.null");
		}
	}
    /**
     * 构造 PtePtfpmodeConf 信息
     * @param ptePtfpmodeConfDomain
     * @param ptePtfpmodeConf
     * @return
     */
	private PtePtfpmodeConf makePtfpmodeConf(PtePtfpmodeConfDomain ptePtfpmodeConfDomain ,PtePtfpmodeConf ptePtfpmodeConf) {
		if(null == ptePtfpmodeConfDomain){
			return null;
		}
		if(null == ptePtfpmodeConf){
			ptePtfpmodeConf = new PtePtfpmodeConf();
		}
		try {
			BeanUtils.copyAllPropertys(ptePtfpmodeConf,ptePtfpmodeConfDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtfpmodeConf", e);
			return null;
		}
		return ptePtfpmodeConf;
	}
	
    /**
     * 构造 PtePtfpmodeConf 信息
     * @param ptePtfpmodeConf
     * @return
     */
	private PtePtfpmodeConfReDomain makePtePtfpmodeConfReDomain(PtePtfpmodeConf ptePtfpmodeConf ) {
		if(null == ptePtfpmodeConf){
			return null;
		}
		PtePtfpmodeConfReDomain ptePtfpmodeConfReDomain = new PtePtfpmodeConfReDomain();
		try {
			BeanUtils.copyAllPropertys(ptePtfpmodeConfReDomain,ptePtfpmodeConf);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtePtfpmodeConfReDomain", e);
			return null;
		}
		return ptePtfpmodeConfReDomain;
	}
	
    /**
	 * 查询 PtePtfpmodeConf 信息
     * @param parammap
     * @return
     */
	private List<PtePtfpmodeConf> queryPtfpmodeConfModelPage(Map<String, Object> parammap) {
		try {
			return ptePtfpmodeConfMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryPtfpmodeConfModel", e);
			return null;
		}
	}
	
	/**
	 * 查询数量 PtePtfpmodeConf 信息
	 * @param map
	 * @return
	 */
	private int countPtfpmodeConf(Map<String, Object> map) {
		int i=0;
		try {
			i= ptePtfpmodeConfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countPtfpmodeConf", e);
		}
		return i;
	}
	
	/**
     * 创建 PtePtfpmodeConf 信息
     * @param ptePtfpmodeConfDomain
     * @return
     */
	private PtePtfpmodeConf createPtePtfpmodeConf(PtePtfpmodeConfDomain ptePtfpmodeConfDomain) {
		//检验数据
		String msg=checkPtfpmodeConf(ptePtfpmodeConfDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".savePtfpmodeConf.checkPtfpmodeConf",msg);
		}

		//创建新数据
		PtePtfpmodeConf ptePtfpmodeConf=makePtfpmodeConf(ptePtfpmodeConfDomain, null);
		setPtfpmodeConfDefault(ptePtfpmodeConf);
		return ptePtfpmodeConf;
	}
	
	
	
	
	
	
	
	
    /**
     * 保存 PtePtfpmode 和 PtePtfpmodeConf 信息
     * @param ptePtfpmodeDomain
     * @return
     */
	@Override
	public String savePtfpmode(PtePtfpmodeDomain ptePtfpmodeDomain) throws ApiException {
		//创建新数据
		PtePtfpmode ptePtfpmode = createPtePtfpmode(ptePtfpmodeDomain);
		this.savePtfpmodeModel(ptePtfpmode);
		// Each child conf is stamped with the parent's tenant and its generated ptfpmodeCode. This
		// must happen after createPtePtfpmode so that the code exists, and it links the confs that
		// getPtfpmode later loads by tenantCode and ptfpmodeCode.
		if(ListUtil.isNotEmpty(ptePtfpmodeDomain.getPtePtfpmodeConfDomains())){
			for(PtePtfpmodeConfReDomain ptePtfpmodeConfReDomain:ptePtfpmodeDomain.getPtePtfpmodeConfDomains()){
				ptePtfpmodeConfReDomain.setTenantCode(ptePtfpmodeDomain.getTenantCode());
				ptePtfpmodeConfReDomain.setPtfpmodeCode(ptePtfpmode.getPtfpmodeCode());
				// Each conf is saved separately after the parent insert. A failing conf throws an
				// ApiException after the parent and earlier confs were written.
				this.savePtfpmodeConf(ptePtfpmodeConfReDomain);
			}
		}
		return ptePtfpmode.getPtfpmodeCode();
	}
	@Override
	public String savePtfpmodeBatch(List<PtePtfpmodeDomain> ptePtfpmodeDomainList) throws ApiException {
		if(null == ptePtfpmodeDomainList ||  ptePtfpmodeDomainList.isEmpty()){
			return null;
		}
		List<PtePtfpmode> ptePtfpmodeList = new ArrayList<PtePtfpmode>();
		String code = "";
		for(PtePtfpmodeDomain ptePtfpmodeDomain : ptePtfpmodeDomainList){
			PtePtfpmode ptePtfpmode = createPtePtfpmode(ptePtfpmodeDomain);
			// Only the code of the last element is returned, and createPtePtfpmode may throw
			// part-way before anything is inserted.
			code = ptePtfpmode.getPtfpmodeCode();
			ptePtfpmodeList.add(ptePtfpmode);
		}
		this.savePtfpmodeBatchModel(ptePtfpmodeList);
		return code;
	}
	
	/**
     * 更新 PtePtfpmode 状态
     * @param ptfpmodeId
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@Override
	public void updatePtfpmodeState(Integer ptfpmodeId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
		if (null == ptfpmodeId) {
			return ;
		}
		this.updateStatePtfpmodeModel(ptfpmodeId, dataState, oldDataState,map);
	}
	
	@Override
	public void updatePtfpmodeStateByCode(String tenantCode, String ptfpmodeCode,Integer dataState, Integer oldDataState,Map<String,Object> map)throws ApiException{
		if (StringUtils.isBlank(ptfpmodeCode)  || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		this.updateStatePtfpmodeModelByCode(tenantCode, ptfpmodeCode, dataState, oldDataState,map);
		return ;
	}
	/**
     * 更新 PtePtfpmode 信息
     * @param ptePtfpmodeDomain
     */
	@Override
	public void updatePtfpmode(PtePtfpmodeDomain ptePtfpmodeDomain) throws ApiException {
		//检验数据
		String msg=checkPtfpmode(ptePtfpmodeDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updatePtfpmode.checkPtfpmode",msg);
		}
		// A null ptfpmodeId makes the lookup return null, which is reported as "数据为空".
		PtePtfpmode oldPtePtfpmode = this.getPtfpmodeModelById(ptePtfpmodeDomain.getPtfpmodeId());
		if(null == oldPtePtfpmode){
			throw new ApiException(SYS_CODE+".updatePtfpmode.null","数据为空");
		}
		//合并数据
		PtePtfpmode ptePtfpmode=makePtfpmode(ptePtfpmodeDomain, oldPtePtfpmode);
		this.setPtfpmodeUpdataDefault(ptePtfpmode);
		this.updatePtfpmodeModel(ptePtfpmode);
	}
	
	/**
     * 获取 PtePtfpmode 信息包括其他相关信息
     * @param ptfpmodeId
     * @return
     */
	@Override
	public PtePtfpmodeReDomain getPtfpmode(Integer ptfpmodeId) {
		if(null == ptfpmodeId){
			return null;
		}
		PtePtfpmode ptePtfpmode =this.getPtfpmodeModelById(ptfpmodeId);
		PtePtfpmodeReDomain ptePtfpmodeReDomain=makePtePtfpmodeReDomain(ptePtfpmode);
		if(null != ptePtfpmode){
	   		Map<String, Object> param=new HashMap<String, Object>();
            param.put("tenantCode", ptePtfpmode.getTenantCode());
            param.put("ptfpmodeCode", ptePtfpmode.getPtfpmodeCode());
			List<PtePtfpmodeConf> confList= queryPtfpmodeConfModelPage(param);
			List<PtePtfpmodeConfReDomain> ptfpmodeConfReDomainList = new ArrayList<PtePtfpmodeConfReDomain>();
			if(ListUtil.isNotEmpty(confList)){
				for(PtePtfpmodeConf conf:confList){
					// If the property copy fails, a null element is added to the list.
					PtePtfpmodeConfReDomain ptePtfpmodeConfReDomain = makePtePtfpmodeConfReDomain(conf);
					ptfpmodeConfReDomainList.add(ptePtfpmodeConfReDomain);
				}
				// When no confs exist, the conf list is left unset rather than set to an empty
				// list.
				ptePtfpmodeReDomain.setPtePtfpmodeConfDomains(ptfpmodeConfReDomainList);
			}
	   	
		}
		return ptePtfpmodeReDomain;
	}
	
	/**
     * 删除 PtePtfpmode 信息 
     * @param ptfpmodeId
     */
	@Override
	public void deletePtfpmode(Integer ptfpmodeId) throws ApiException {
		if (null == ptfpmodeId) {
			return ;
		}
		this.deletePtfpmodeModel(ptfpmodeId);
	}
	
    /**
     * 分页查询 PtePtfpmode 信息
     * @param map
     * @return
     */
	@Override
	public QueryResult<PtePtfpmode> queryPtfpmodePage(Map<String, Object> map) {
		List<PtePtfpmode> ptePtfpmodeList = this.queryPtfpmodeModelPage(map);
		QueryResult<PtePtfpmode> queryResult = new QueryResult<PtePtfpmode>();
		PageTools pageTools =new PageTools();
		// The count runs a separate query with the same map, so it can differ from the page if
		// rows change in between.
		pageTools.setRecordCount(this.countPtfpmode(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ptePtfpmodeList);
		return queryResult;
	}
	
	/**
     * 获取 PtePtfpmode 信息
     * @param tenantCode
     * @param ptfpmodeCode
     * @return
     */
	@Override
	public PtePtfpmodeReDomain getPtfpmodeByCode(String tenantCode, String ptfpmodeCode) throws ApiException {
		if (!StringUtils.isBlank(ptfpmodeCode) && !StringUtils.isBlank(tenantCode)) {
			Map<String, Object> map=new HashMap<>();
			// Both codes are required, and a blank one yields null without a lookup.
			map.put("tenantCode", tenantCode);
			map.put("ptfpmodeCode", ptfpmodeCode);
			PtePtfpmode ptePtfpmode = this.getPtfpmodeModelByCode(map);
			PtePtfpmodeReDomain ptePtfpmodeReDomain=makePtePtfpmodeReDomain(ptePtfpmode);
			if(null != ptePtfpmode){
				Map<String, Object> param=new HashMap<String, Object>();
	            param.put("tenantCode", ptePtfpmode.getTenantCode());
	            param.put("ptfpmodeCode", ptePtfpmode.getPtfpmodeCode());
				List<PtePtfpmodeConf> confList= queryPtfpmodeConfModelPage(param);
				List<PtePtfpmodeConfReDomain> ptfpmodeConfReDomainList = new ArrayList<PtePtfpmodeConfReDomain>();
				if(ListUtil.isNotEmpty(confList)){
					for(PtePtfpmodeConf conf:confList){
						PtePtfpmodeConfReDomain ptePtfpmodeConfReDomain = makePtePtfpmodeConfReDomain(conf);
						ptfpmodeConfReDomainList.add(ptePtfpmodeConfReDomain);
					}
					ptePtfpmodeReDomain.setPtePtfpmodeConfDomains(ptfpmodeConfReDomainList);
				}
		   	
			}
			return ptePtfpmodeReDomain;
		}
		return null;
	}
	
	/**
     * 删除 PtePtfpmode 信息
     * @param tenantCode
     * @param ptfpmodeCode
     */
	@Override
	public void deletePtfpmodeByCode(String tenantCode, String ptfpmodeCode) throws ApiException {
		if ( !StringUtils.isBlank(ptfpmodeCode)  && !StringUtils.isBlank(tenantCode)) {
			Map<String, Object> map=new HashMap<>();
			map.put("tenantCode", tenantCode);
			map.put("ptfpmodeCode", ptfpmodeCode);
			this.delPtfpmodeModelByCode(map);
		}
		return;
	}
	
	/**
     * 添加 PtePtfpmodeConf 信息
     * @param ptePtfpmodeConfDomain
     * @return
     */
	@Override
	public String savePtfpmodeConf(PtePtfpmodeConfDomain ptePtfpmodeConfDomain) throws ApiException {
		//创建新数据
		PtePtfpmodeConf ptePtfpmodeConf = createPtePtfpmodeConf(ptePtfpmodeConfDomain);
		this.savePtfpmodeConfModel(ptePtfpmodeConf);

		return ptePtfpmodeConf.getPtfpmodeConfCode();
	}
	@Override
	public String savePtfpmodeConfBatch(List<PtePtfpmodeConfDomain> ptePtfpmodeConfDomainList) throws ApiException {
		if(null == ptePtfpmodeConfDomainList ||  ptePtfpmodeConfDomainList.isEmpty()){
			return null;
		}
		List<PtePtfpmodeConf> ptePtfpmodeConfList = new ArrayList<PtePtfpmodeConf>();
		String code = "";
		for(PtePtfpmodeConfDomain ptePtfpmodeConfDomain : ptePtfpmodeConfDomainList){
			PtePtfpmodeConf ptePtfpmodeConf = createPtePtfpmodeConf(ptePtfpmodeConfDomain);
			code = ptePtfpmodeConf.getPtfpmodeConfCode();
			ptePtfpmodeConfList.add(ptePtfpmodeConf);
		}
		this.savePtfpmodeConfBatchModel(ptePtfpmodeConfList);
		return code;
	}
	
	/**
     * 更新 PtePtfpmodeConf 状态
     * @param ptfpmodeConfId
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@Override
	public void updatePtfpmodeConfState(Integer ptfpmodeConfId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
		if (null == ptfpmodeConfId) {
			return ;
		}
		this.updateStatePtfpmodeConfModel(ptfpmodeConfId, dataState, oldDataState,map);
	}
	
	@Override
	public void updatePtfpmodeConfStateByCode(String tenantCode, String ptfpmodeConfCode,Integer dataState, Integer oldDataState,Map<String,Object> map)throws ApiException{
		if (StringUtils.isBlank(ptfpmodeConfCode)  || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		this.updateStatePtfpmodeConfModelByCode(tenantCode, ptfpmodeConfCode, dataState, oldDataState,map);
		return ;
	}
	/**
     * 更新 PtePtfpmodeConf 信息
     * @param ptePtfpmodeConfDomain
     */
	@Override
	public void updatePtfpmodeConf(PtePtfpmodeConfDomain ptePtfpmodeConfDomain) throws ApiException {
		//检验数据
		String msg=checkPtfpmodeConf(ptePtfpmodeConfDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updatePtfpmodeConf.checkPtfpmodeConf",msg);
		}
		PtePtfpmodeConf oldPtePtfpmodeConf = this.getPtfpmodeConfModelById(ptePtfpmodeConfDomain.getPtfpmodeConfId());
		if(null == oldPtePtfpmodeConf){
			throw new ApiException(SYS_CODE+".updatePtfpmodeConf.null","数据为空");
		}
		//合并数据
		PtePtfpmodeConf ptePtfpmodeConf=makePtfpmodeConf(ptePtfpmodeConfDomain, oldPtePtfpmodeConf);
		this.setPtfpmodeConfUpdataDefault(ptePtfpmodeConf);
		this.updatePtfpmodeConfModel(ptePtfpmodeConf);
	}
	
	/**
     * 获取 PtePtfpmodeConf 信息
     * @param ptfpmodeConfId
     * @return
     */
	@Override
	public PtePtfpmodeConf getPtfpmodeConf(Integer ptfpmodeConfId) {
		if(null == ptfpmodeConfId){
			return null;
		}
		return this.getPtfpmodeConfModelById(ptfpmodeConfId);
	}
	
	/**
     * 删除 PtePtfpmodeConf 信息 
     * @param ptfpmodeConfId
     */
	@Override
	public void deletePtfpmodeConf(Integer ptfpmodeConfId) throws ApiException {
		if (null == ptfpmodeConfId) {
			return ;
		}
		this.deletePtfpmodeConfModel(ptfpmodeConfId);
	}
	
    /**
     * 分页查询 PtePtfpmodeConf 信息
     * @param map
     * @return
     */
	@Override
	public QueryResult<PtePtfpmodeConf> queryPtfpmodeConfPage(Map<String, Object> map) {
		List<PtePtfpmodeConf> ptePtfpmodeConfList = this.queryPtfpmodeConfModelPage(map);
		QueryResult<PtePtfpmodeConf> queryResult = new QueryResult<PtePtfpmodeConf>();
		PageTools pageTools =new PageTools();
		pageTools.setRecordCount(this.countPtfpmodeConf(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ptePtfpmodeConfList);
		return queryResult;
	}
	
	/**
     * 获取 PtePtfpmodeConf 信息
     * @param tenantCode
     * @param ptfpmodeConfCode
     * @return
     */
	@Override
	public PtePtfpmodeConf getPtfpmodeConfByCode(String tenantCode, String ptfpmodeConfCode) throws ApiException {
		if (!StringUtils.isBlank(ptfpmodeConfCode) && !StringUtils.isBlank(tenantCode)) {
			Map<String, Object> map=new HashMap<>();
			map.put("tenantCode", tenantCode);
			map.put("ptfpmodeConfCode", ptfpmodeConfCode);
			return this.getPtfpmodeConfModelByCode(map);
		}
		return null;
	}
	
	/**
     * 删除 PtePtfpmodeConf 信息
     * @param tenantCode
     * @param ptfpmodeConfCode
     */
	@Override
	public void deletePtfpmodeConfByCode(String tenantCode, String ptfpmodeConfCode) throws ApiException {
		if ( !StringUtils.isBlank(ptfpmodeConfCode)  && !StringUtils.isBlank(tenantCode)) {
			Map<String, Object> map=new HashMap<>();
			map.put("tenantCode", tenantCode);
			map.put("ptfpmodeConfCode", ptfpmodeConfCode);
			
			this.delPtfpmodeConfModelByCode(map);
		}
		return;
	}
	/**
	 * 按用户属性匹配各 PtePtfpmode 的配置条件，返回符合的方式
	 * @param userMap
	 * @param tenantCode
	 * @return
	 */
	@Override
	public List<PtePtfpmodeReDomain> queryByUser(Map<String, Object> userMap,String tenantCode) {
		if(StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// Only the tenant filter is passed, so every mode of the tenant is evaluated in memory.
		List<PtePtfpmode> pmodeList = this.queryPtfpmodeModelPage(this.getQueryMapParam("tenantCode", tenantCode));
		if(ListUtil.isEmpty(pmodeList)) {
			return null;
		}
		List<PtePtfpmodeReDomain> relist =new ArrayList<>();
		for(PtePtfpmode ptePtfpmode:pmodeList) {
			PtePtfpmodeReDomain ptePtfpmodeReDomain=makePtePtfpmodeReDomain(ptePtfpmode);
			// With no user attributes there is nothing to filter on, so every mode of the tenant
			// is returned unfiltered.
			if(MapUtil.isEmpty(userMap)){
				relist.add(ptePtfpmodeReDomain);
				continue;
			}
			List<PtePtfpmodeConf> ptePtfpmodeConfList = this.queryPtfpmodeConfModelPage(getQueryMapParam("ptfpmodeCode,tenantCode",ptePtfpmode.getPtfpmodeCode(),tenantCode));
			// A mode with no conditions matches every user and is always returned.
			if(ListUtil.isEmpty(ptePtfpmodeConfList)) {
				relist.add(ptePtfpmodeReDomain);
				continue;
			}
			Map<String, List<String>> map = makeScopeApiconflist(ptePtfpmodeConfList);
			// Unreachable with a non-empty list, since makeScopeApiconflist returns at least one
			// entry. If it were reached, the mode would be dropped rather than added.
			if(null == map || map.isEmpty()) {
				continue;
			}
			boolean flag = true;
			String term="";
			String key="";
			for(String keys:map.keySet()) {
				// Keys come from makeScopeApiconflist as "type|term", so "level|>=" gives key
				// "level" and term ">=".
				String[] keyStr=keys.split("\\|");
				if(null == keyStr || keyStr.length == 0) {
					continue;
				}
				key=keyStr[0];
				if(keyStr.length >1) {
					// term is declared outside the loop and only set when a key has a "|" part, so
					// a key without one reuses the previous key's term. Because keys always carry
					// a term, this only matters if a type itself contains "|".
					term=keyStr[1];
				}
				Object objValue = BeanUtils.newForceGetProperty(userMap, key);
				List<String> valueList = map.get(keys);
				// A comma-separated string counts as several user values, and the key passes when
				// any part matches. A comma at index 0 is not counted, so
				// ",a" goes to the single-value branch below.
				if((objValue instanceof String) && (null != objValue) && (objValue.toString().indexOf(",") > 0)) {
					String[] otrs=objValue.toString().split("\\,");
					flag = false;
					for(String o:otrs) {
						if(cond(valueList, term, o)) {
							flag = true;
							break;
						}
						
					}
					if(!flag) {
						break;
					}
					
				}else {
					// Every other key must match, and the first mismatch rejects this mode for the
					// user, so all keys are combined with AND.
					if(!cond(valueList, term, objValue)) {
						flag = false;
						break;
					}
				}
			}
			// The contains check skips a mode that is already in the list, using the domain's
			// equals.
			if(flag && !relist.contains(ptePtfpmodeReDomain)) {
				relist.add(ptePtfpmodeReDomain);
			}
		}
		return relist;
	}
	/**
	 * 将默认租户的 PtePtfpmode 复制给新用户
	 * @param umUserinfo
	 * @param umUser
	 */
	@Override
	public void savePtePtfpmodeInit(UmUserinfoDomainBean umUserinfo, UmUserDomainBean umUser) throws ApiException {
		if(null == umUserinfo || null == umUser) {
			this.logger.error(SYS_CODE+".savePtePtfpmodeInit","is null");
			return;
		}
		// Modes owned by tenant "00000000" act as templates and are copied to the new user's
		// tenant.
		List<PtePtfpmode> pmodeList = this.queryPtfpmodeModelPage(this.getQueryMapParam("tenantCode", "00000000"));
		if(ListUtil.isEmpty(pmodeList)) {
			this.logger.error(SYS_CODE+".savePtePtfpmodeInitstr","is null");
			return;
		}
		for(PtePtfpmode ptePtfpmode:pmodeList) {
			// The id is cleared and gmtCreate is nulled so the insert creates a new row with fresh
			// timestamps. The copied ptfpmodeCode is kept, because setPtfpmodeDefault only
			// generates a code when it is blank, so the copies share codes with the templates
			// across tenants. The conf rows are not copied.
			ptePtfpmode.setPtfpmodeId(null);
			ptePtfpmode.setTenantCode(umUserinfo.getTenantCode());
			ptePtfpmode.setMemberCode(umUserinfo.getUserinfoCode());
			ptePtfpmode.setMemberName(umUserinfo.getUserinfoCompname());
			ptePtfpmode.setGmtCreate(null);
			setPtfpmodeDefault(ptePtfpmode);
			// Each copy is inserted on its own, so a failure part-way leaves the earlier copies
			// saved.
			savePtfpmodeModel(ptePtfpmode);
			
		}
		
	}
	  /**
	   * 按条件比较配置值与用户属性值
	   * @param valueList
	   * @param term
	   * @param objValue
	   * @return
	   */
	  private boolean cond(List<String> valueList, String term, Object objValue) {
		  if(ListUtil.isEmpty(valueList)) {
			  return false;
		  }
		  if(StringUtils.isBlank(term)) {
			// A blank term defaults to equality, the same default that makeScopeApiconflist writes
			// into the conf rows.
			term ="=";   
		  }
		  boolean flag = true;
		  // Only the first configured value is used for the numeric terms. "!=" and the default
		  // "=" test the whole list, so several rows with the same type and term act as an IN /
		  // NOT IN list.
		  String value = valueList.get(0);
		  if("<".equals(term)) {
			  if(StringUtils.isBlank(value)) {
				  value="0";
			  }
			  if(null == objValue) {
				  objValue="0";
			  }
			  // For "<" the rule passes when value < user value. For example, with a configured
			  // value of 3 and a user value of 5, 3 >= 5 is false, so flag stays true. Blank or
			  // null sides count as 0. Integer.valueOf throws NumberFormatException for text that
			  // is not a number.
			  if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				  flag = false;
			  }
		  }else if(">".equals(term)) {
			  if(StringUtils.isBlank(value)) {
				  value="0";
			  }
			  if(null == objValue) {
				  objValue="0";
			  }
			  // For ">" the rule passes when value > user value, the mirror of the "<" case.
			  if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				  flag = false;
			  }
		  }else if(">=".equals(term)) {
			  if(StringUtils.isBlank(value)) {
				  value = "0";
			  }
			  if(null == objValue) {
				  objValue="0";
			  }
			  // For ">=" the rule passes when value >= user value. For example, with a value of 5
			  // and a user value of 5, 5 < 5 is false, so the rule passes.
			  if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				  flag = false;
			  }
		  }else if("=<".equals(term)) {
			  if(StringUtils.isBlank(value)) {
				  value="0";
			  }
			  if(null == objValue) {
				  objValue="0";
			  }
			  if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				  flag = false;
			  }
		  }else if("!=".equals(term)) {
			  if(null == objValue) {
				  objValue="";
			  }
			  if(valueList.contains(objValue.toString())) {
				  flag = false;
			  }
		  }else {
			  if(null == objValue) {
				  objValue="";
			  }
			  if(!valueList.contains(objValue.toString())) {
				  flag = false;
			  }
		  }
		return flag;
	}
	/**
	 * 按 "类型|条件" 分组配置值
	 * @param apiconfList
	 * @return
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<PtePtfpmodeConf> apiconfList) {
		if(ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<>();
		for(PtePtfpmodeConf disChannelsendApiconf : apiconfList) {
			if(StringUtils.isBlank(disChannelsendApiconf.getPtfpmodeConfTerm())) {
				// These writes change the passed entities in place, but only the in-memory
				// objects, not the database rows.
				disChannelsendApiconf.setPtfpmodeConfTerm("=");
			}
			List<String> list = map.get(disChannelsendApiconf.getPtfpmodeConfType()+"|"+disChannelsendApiconf.getPtfpmodeConfTerm());
			if(null == list) {
				list = new ArrayList<>();
				map.put(disChannelsendApiconf.getPtfpmodeConfType()+"|"+disChannelsendApiconf.getPtfpmodeConfTerm(), list);
			}
			if(StringUtils.isBlank(disChannelsendApiconf.getPtfpmodeConfValue())) {
				// A blank value is stored as "", so a null user value, which cond also turns into
				// "", matches it under "=".
				disChannelsendApiconf.setPtfpmodeConfValue("");
			}
			list.add(disChannelsendApiconf.getPtfpmodeConfValue());
		}
		return map;
	}
	public static void main(String[] args) {
		
	}
}

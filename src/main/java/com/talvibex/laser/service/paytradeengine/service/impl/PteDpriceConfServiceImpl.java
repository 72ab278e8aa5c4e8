/*
 * Provides create, read, update, delete, state change and paged query for PteDpriceConf records,
 * all through one injected mapper. Public methods check their arguments and delegate to private
 * helpers that call the mapper. Domain objects are copied into models with BeanUtils, and defaults
 * (data state 0, timestamps from the database clock, a generated code) are filled in before
 * insert. Mapper failures on writes become ApiException codes built from SYS_CODE plus the helper
 * name, while failures on reads are logged and become null or zero. setPteDpriceConfMapper must be
 * called before any other method.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteDpriceConfMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceConfDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceConfReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteDpriceConf;
import com.talvibex.laser.service.paytradeengine.service.PteDpriceConfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PteDpriceConf 服务实现
 */
public class PteDpriceConfServiceImpl extends BaseServiceImpl implements PteDpriceConfService {
	/**
	 * Prefix for every log key and ApiException code, so an error names the helper that raised it.
	 */
	private static final String SYS_CODE = "pte.PteDpriceConfServiceImpl";
    private PteDpriceConfMapper pteDpriceConfMapper;
    /**
     * Setter injection with no null check; every helper dereferences this field directly.
     */
    public void setPteDpriceConfMapper(PteDpriceConfMapper pteDpriceConfMapper) {
        this.pteDpriceConfMapper = pteDpriceConfMapper;
    }
    /**
     * Time comes from the database via selectSysDate, so created and modified stamps follow the
     * database clock; on failure it logs and returns null, and that null is then written into the
     * timestamps.
     */
    private Date getSysDate(){
    	try{
    		return pteDpriceConfMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }
    /**
     * 检验数据
     * @param pteDpriceConfDomain
     * @return 错误信息，无错误时为空串
     */
    private String checkDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
    	// Messages are appended with a trailing semicolon, so several failures can be reported
    	// together; a non-empty result blocks both save and update.
    	String info = "";
    	// A null domain returns its own message at once instead of reaching the tenant check.
    	if (null == pteDpriceConfDomain) {
    		return "参数为空";
    	}
    	if(StringUtils.isBlank(pteDpriceConfDomain.getTenantCode())){
    		info += "TenantCode为空;";
    	}
    	return info;
    }
    
    /**
     * 设置默认值
     * @param pteDpriceConf
     */
    private void setDpriceConfDefault(PteDpriceConf pteDpriceConf) {
    	if(null == pteDpriceConf){
    		return ;
    	}
    	// Defaults to 0 only when the state is absent, so a caller-supplied state is kept.
    	if(null == pteDpriceConf.getDataState()){
    		pteDpriceConf.setDataState(0);
    	}
    	// One timestamp is fetched per record, so on a new record gmtCreate equals gmtModified
    	// unless the caller already set gmtCreate.
    	Date sysDate =  this.getSysDate();
    	if(null == pteDpriceConf.getGmtCreate()){
    		pteDpriceConf.setGmtCreate(sysDate);
    	}
    	pteDpriceConf.setGmtModified(sysDate);
    	
    	// A code is generated through getNo, keyed by entity name and tenant, only when none was
    	// supplied; a supplied code is inserted as given.
    	if(StringUtils.isBlank(pteDpriceConf.getDpriceConfCode())){
    		pteDpriceConf.setDpriceConfCode(this.getNo(null, "PteDpriceConf", "pteDpriceConf", pteDpriceConf.getTenantCode()));
    	}
    }
    
    /**
     * 获取最大值
     * @return
     */
    private int getDpriceConfMaxCode(){
    	// A mapper failure and a real maximum of zero both return 0.
    	int i = 0 ;
    	try{
    		return pteDpriceConfMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getDpriceConfMaxCode", e);
    	}
    	return i;
    }
    
    /**
     * 设置修改时间
     * @param pteDpriceConf
     */
    private void setDpriceConfUpdataDefault(PteDpriceConf pteDpriceConf) {
    	if(null == pteDpriceConf){
    		return ;
    	}
    	// Only gmtModified changes, so gmtCreate keeps the value loaded from the stored row.
    	pteDpriceConf.setGmtModified(this.getSysDate());
    }
    
    /**
     * 保存PteDpriceConf
     * @param pteDpriceConf
     */
    private void saveDpriceConfModel(PteDpriceConf pteDpriceConf) throws ApiException {
    	// A null model is skipped, with no insert and no error.
    	if(null == pteDpriceConf){
    		return ;
    	}
    	try{
    		// Insert errors are wrapped so they propagate out of the public save methods.
    		pteDpriceConfMapper.insert(pteDpriceConf);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveDpriceConfModel.ex", e);
		}
    }
    
    /**
     * 批量保存PteDpriceConf
     * @param pteDpriceConfList
     */
    private void saveDpriceConfBatchModel(List<PteDpriceConf> pteDpriceConfList) throws ApiException {
    	// A null or empty list never reaches the mapper.
    	if(null == pteDpriceConfList || pteDpriceConfList.isEmpty()){
    		return ;
    	}
    	try{
    		// The whole list goes to one insertBatch call, and any exception from it surfaces as
    		// one ApiException.
    		pteDpriceConfMapper.insertBatch(pteDpriceConfList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveDpriceConfBatchModel.ex", e);
		}
    }
    
    /**
     * 通过ID获取PteDpriceConf
     * @param dpriceConfId
     * @return
     */
    private PteDpriceConf getDpriceConfModelById(Integer dpriceConfId) {
    	if(null == dpriceConfId){
    		return null ;
    	}
    	try{
    		return pteDpriceConfMapper.selectByPrimaryKey(dpriceConfId);
		}catch(Exception e){
			// A failed lookup is logged and returned as null, so callers cannot tell it apart from
			// a missing row.
			this.logger.error(SYS_CODE+".getDpriceConfModelById", e);
			return null;
		}
    }
    
    /**
     * 通过编码获取PteDpriceConf
     * @param map
     * @return
     */
    private PteDpriceConf getDpriceConfModelByCode(Map<String, Object> map) {
    	// The map is expected to hold tenantCode and dpriceConfCode, as getDpriceConfByCode builds
    	// it.
    	if(null == map || map.isEmpty()){
    		return null ;
    	}
    	try{
    		return pteDpriceConfMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getDpriceConfModelByCode", e);
			return null;
		}
    }
    
    /**
     * 通过编码删除PteDpriceConf
     * @param map
     */
    private void delDpriceConfModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return ;
    	}
    	int i = 0;
    	try{
    		i = pteDpriceConfMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delDpriceConfModelByCode.ex", e);
		}
    	// Exactly one row must be removed; 0 rows or more than 1 both throw the ".num" code.
    	if(1 != i){
    		throw new ApiException(SYS_CODE+".delDpriceConfModelByCode.num");
    	}
    }
    
    /**
     * 通过ID删除PteDpriceConf
     * @param dpriceConfId
     */
    private void deleteDpriceConfModel(Integer dpriceConfId) throws ApiException {
    	if(null == dpriceConfId){
    		return ;
    	}
    	int i = 0 ;
    	try{
    		i = pteDpriceConfMapper.deleteByPrimaryKey(dpriceConfId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteDpriceConfModel.ex", e);
		}
    	// Deleting by id also requires exactly one affected row.
    	if(1 != i){
    		throw new ApiException(SYS_CODE+".deleteDpriceConfModel.num");
    	}
    }
    
    /**
     * 通过ID更新PteDpriceConf
     * @param pteDpriceConf
     */
    private void updateDpriceConfModel(PteDpriceConf pteDpriceConf) throws ApiException {
    	if(null == pteDpriceConf){
    		return ;
    	}
    	int i = 0 ;
    	try{
    		i = pteDpriceConfMapper.updateByPrimaryKey(pteDpriceConf);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateDpriceConfModel.ex", e);
		}
    	// Updating by primary key requires exactly one affected row, so a vanished id throws
    	// ".num".
    	if(1 != i){
    		throw new ApiException(SYS_CODE+".updateDpriceConfModel.num");
    	}
    }
    
    /**
     * 通过ID更新PteDpriceConf状态
     * @param dpriceConfId
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
    private void updateStateDpriceConfModel(Integer dpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if(null == dpriceConfId || null == dataState){
    		return ;
    	}
    	// The map carries id, new state and old state; expmap entries are added last, so a key
    	// such as dataState in expmap overrides the value set here.
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("dpriceConfId", dpriceConfId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int i = 0 ;
    	try{
    		i = pteDpriceConfMapper.updateStateByPrimaryKey(map);
    	}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateDpriceConfModel.ex", e);
		}
    	
    	// Unlike the other writes, any positive count passes; only zero affected rows throws
    	// ".null".
    	if(i <= 0){
    		throw new ApiException(SYS_CODE+".updateStateDpriceConfModel.null");
    	}
    }
    
    private void updateStateDpriceConfModelByCode(String tenantCode,String dpriceConfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	// tenantCode is not checked here; the public wrapper rejects a blank tenant before
    	// calling.
    	if(StringUtils.isBlank(dpriceConfCode) || null == dataState){
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("dpriceConfCode", dpriceConfCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int i = 0 ;
    	try{
    		i = pteDpriceConfMapper.updateStateByCode(map);
    	}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateDpriceConfModelByCode.ex", e);
		}
    	
    	if(i <= 0){
    		throw new ApiException(SYS_CODE+".updateStateDpriceConfModelByCode.null");
    	}
    }
    
    
    
    /**
     * 生成model
     * @param pteDpriceConfDomain
     * @param pteDpriceConf
     * @return
     */
    private PteDpriceConf makeDpriceConf(PteDpriceConfDomain pteDpriceConfDomain, PteDpriceConf pteDpriceConf) {
    	if(null == pteDpriceConfDomain){
    		return null;
    	}
    	// On update an existing model is passed in and the domain is copied onto it; on create a
    	// new model is used. BeanUtils.copyAllPropertys decides which fields are overwritten.
    	if(null == pteDpriceConf){
    		pteDpriceConf = new PteDpriceConf();
    	}
    	
    	try {
			BeanUtils.copyAllPropertys(pteDpriceConf, pteDpriceConfDomain);
		} catch (Exception e) {
			// A copy failure is logged and returns null instead of throwing.
			this.logger.error(SYS_CODE+".makeDpriceConf", e);
			return null;
		}
    	return pteDpriceConf;
    }
    
    /**
     * 生成domain
     * @param pteDpriceConf
     * @return
     */
    private PteDpriceConfReDomain makePteDpriceConfReDomain(PteDpriceConf pteDpriceConf) {
    	if(null == pteDpriceConf){
    		return null;
    	}
    	PteDpriceConfReDomain pteDpriceConfReDomain = new PteDpriceConfReDomain();
    	try {
			// Fields are copied from the model into a new ReDomain; a copy failure yields null.
			BeanUtils.copyAllPropertys(pteDpriceConfReDomain, pteDpriceConf);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePteDpriceConfReDomain", e);
			return null;
		}
		return pteDpriceConfReDomain;
    }

	/**
     * 查询model
     * @param map
     * @return List<PteDpriceConf>
     */
	private List<PteDpriceConf> queryDpriceConfModelPage(Map<String, Object> map) {
	  try {
    // The caller's map goes to the mapper unchanged, so it carries the filter; on failure the list
    // is null.
    return pteDpriceConfMapper.query(map);
    } catch (Exception e) {
    this.logger.error(SYS_CODE + ".queryDpriceConfModel", e);
    }
    return null;
	}

	/**
     * 查询count
     * @param map
     * @return 记录数
     */
  private int countDpriceConf(Map<String, Object> map) {
    int count = 0;
    try {
      // Uses the same map as the query; on failure the count stays 0.
      count= pteDpriceConfMapper.count(map);
    } catch (Exception e) {
    this.logger.error(SYS_CODE + ".countDpriceConf", e);
    }
    return count;
  }

  /**
   * 创建pteDpriceConf
   * @param pteDpriceConfDomain
   * @return
   */
    private PteDpriceConf createPteDpriceConf(PteDpriceConfDomain pteDpriceConfDomain){
    	// Validation runs first, then the copy, then the defaults; defaults come after the copy so
    	// they fill only gaps left by the domain.
    	String checkStr = this.checkDpriceConf(pteDpriceConfDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".saveDpriceConf.checkDpriceConf", checkStr);
    	}
    	PteDpriceConf pteDpriceConf = this.makeDpriceConf(pteDpriceConfDomain, null);
    	this.setDpriceConfDefault(pteDpriceConf);
    	return pteDpriceConf;
    }
    
    @Override
    public String saveDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) throws ApiException{
    	// The returned code is either the caller's or the one generated in setDpriceConfDefault.
    	PteDpriceConf pteDpriceConf = this.createPteDpriceConf(pteDpriceConfDomain);
    	this.saveDpriceConfModel(pteDpriceConf);
        return pteDpriceConf.getDpriceConfCode();
    }

    @Override
    public String saveDpriceConfBatch(List<PteDpriceConfDomain> pteDpriceConfDomainList) throws ApiException {
        // Null or empty input returns null without touching the mapper.
        if(null == pteDpriceConfDomainList || pteDpriceConfDomainList.isEmpty()){
    		return null;
    	}
        List<PteDpriceConf> pteDpriceConfList = new ArrayList<PteDpriceConf>();
        String code = "";
        // Every item is validated and built before anything is inserted, so one invalid item
        // throws before the batch is written; the returned code is the last item's, e.g. the third
        // code for three items.
        for(PteDpriceConfDomain pteDpriceConfDomain: pteDpriceConfDomainList){
        	PteDpriceConf pteDpriceConf = this.createPteDpriceConf(pteDpriceConfDomain);
        	code = pteDpriceConf.getDpriceConfCode();
            pteDpriceConfList.add(pteDpriceConf);
        }
        this.saveDpriceConfBatchModel(pteDpriceConfList);
        return code;
    }

    @Override
    public void updateDpriceConfState(Integer dpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// A null id returns silently; a null dataState is likewise ignored by the helper.
    	if(null == dpriceConfId ){
    		return ;
    	}
    	this.updateStateDpriceConfModel(dpriceConfId, dataState, oldDataState, map);
    }
    
    @Override
    public void updateDpriceConfStateByCode(String tenantCode,String dpriceConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// A blank tenant or code returns silently rather than throwing.
    	if(StringUtils.isBlank(dpriceConfCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	this.updateStateDpriceConfModelByCode(tenantCode,dpriceConfCode, dataState, oldDataState, map);
    }

    @Override
    public void updateDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) throws ApiException {
    	// Validates, loads the stored row by id, merges the domain onto it, stamps the modified
    	// time, then updates by primary key.
    	String checkStr = checkDpriceConf(pteDpriceConfDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".updateDpriceConf.checkDpriceConf", checkStr);
    	}
        // A null id gives a null lookup and therefore the ".null" exception, as does a missing
        // row.
        PteDpriceConf oldPteDpriceConf = this.getDpriceConfModelById(pteDpriceConfDomain.getDpriceConfId());
        if(null == oldPteDpriceConf){
        	throw new ApiException(SYS_CODE+".updateDpriceConf.null", "数据为空");
        }
        PteDpriceConf pteDpriceConf = this.makeDpriceConf(pteDpriceConfDomain, oldPteDpriceConf);
        this.setDpriceConfUpdataDefault(pteDpriceConf);
        this.updateDpriceConfModel(pteDpriceConf);
    }

    @Override
    public PteDpriceConf getDpriceConf(Integer dpriceConfId) {
        if(null == dpriceConfId){
    		return null;
    	}
    	return this.getDpriceConfModelById(dpriceConfId);
    }

    @Override
    public void deleteDpriceConf(Integer dpriceConfId) throws ApiException {
    	if(null == dpriceConfId){
    		return ;
    	}
    	this.deleteDpriceConfModel(dpriceConfId);
    }

    @Override
    public QueryResult<PteDpriceConf> queryDpriceConfPage(Map<String, Object> map) {
    	// The list and the count share one map, so the record count matches the same filter; only
    	// the record count is set on PageTools.
    	List<PteDpriceConf> list = queryDpriceConfModelPage(map);
    	QueryResult<PteDpriceConf> result = new QueryResult<PteDpriceConf>();
    	PageTools pt = new PageTools();
    	pt.setRecordCount(countDpriceConf(map));
    	result.setPageTools(pt);
    	result.setList(list);
        return result;
    }

    @Override
    public PteDpriceConf getDpriceConfByCode(String tenantCode,String dpriceConfCode) throws ApiException {
    	if(StringUtils.isBlank(dpriceConfCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	// Tenant code and record code together select the row.
    	HashMap<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("dpriceConfCode", dpriceConfCode);
        return this.getDpriceConfModelByCode(map);
    }

    @Override
    public void deleteDpriceConfByCode(String tenantCode,String dpriceConfCode) throws ApiException {
    	if(StringUtils.isBlank(dpriceConfCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	HashMap<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("dpriceConfCode", dpriceConfCode);
    	// The helper requires exactly one deleted row, so an unknown code throws rather than
    	// passing silently.
    	this.delDpriceConfModelByCode(map);
    }
}

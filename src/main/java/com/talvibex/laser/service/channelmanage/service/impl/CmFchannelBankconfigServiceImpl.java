/*
 * Manages channel bank configuration records through an injected mapper by validating domain
 * objects, copying them onto model objects, filling in defaults and passing them to the mapper to
 * insert, update, change state, look up, delete or page through. A create runs check, copy,
 * defaults and insert. An update runs check, load by id, copy over the loaded row, stamp the
 * modified time and update. The mapper also supplies the database clock used for timestamps. Write
 * failures become ApiException codes built from SYS_CODE plus the method name, while read failures
 * are logged and answered with null or zero.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmFchannelBankconfigMapper;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankconfigDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankconfigReDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBankconfig;
import com.talvibex.laser.service.channelmanage.service.CmFchannelBankconfigService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmFchannelBankconfigServiceImpl extends BaseServiceImpl implements CmFchannelBankconfigService {

/**
 * Prefix for every log key and ApiException code raised in this class, so each message identifies
 * both the class and the method.
 */
private static final String SYS_CODE = "cm.CmFchannelBankconfigServiceImpl";
		
	private CmFchannelBankconfigMapper cmFchannelBankconfigMapper;

	/**
	 * Setter injection, so the mapper must be set before any call that reaches the database, since
	 * those calls dereference it without a null check.
	 */
	public void setCmFchannelBankconfigMapper(
			CmFchannelBankconfigMapper cmFchannelBankconfigMapper) {
		this.cmFchannelBankconfigMapper = cmFchannelBankconfigMapper;
	}
	
	/**
	 * Takes the time from the database rather than the JVM. If the read fails it logs and returns
	 * null, and the timestamps set from it are then null too.
	 */
	private Date getSysDate() {
    	try{
    		return this.cmFchannelBankconfigMapper.selectSysDate();
    	}catch (Exception e) {
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
		}
    }
	
	/**
	 * Returns an empty string when the domain passes and otherwise a message built from one
	 * segment per failed check. Callers test the result with isNotBlank, so any non-empty text
	 * aborts the write.
	 */
	private String checkCmFchannelBankconfig(CmFchannelBankconfigDomain cmFchannelBankconfigDomain) {
		String msg = "";
		if(null == cmFchannelBankconfigDomain){
    		return "参数为空";
    	}
    	    	// Each segment ends with a semicolon, so further checks can append to msg and the
    	    	// caller receives them all at once.
    	    	if(StringUtils.isBlank(cmFchannelBankconfigDomain.getTenantCode())){
    		msg += "TenantCode为空;";
    	}	
   
		return msg;
	}
	
	/**
	 * Fills only the fields the caller left empty: dataState becomes 0 and gmtCreate and the code
	 * are generated only when missing, while gmtModified is always overwritten.
	 */
	private void setCmFchannelBankconfigDefault(CmFchannelBankconfig cmFchannelBankconfig){
		if(null == cmFchannelBankconfig){
    		return;
    	}
    	
    	if(null == cmFchannelBankconfig.getDataState()){
    		cmFchannelBankconfig.setDataState(0);
    	}
    	// A single database time read feeds both timestamps, so a new row gets identical gmtCreate
    	// and gmtModified values.
    	Date sysDate = this.getSysDate();
    	if(null == cmFchannelBankconfig.getGmtCreate()){
    		cmFchannelBankconfig.setGmtCreate(sysDate);
    	}
    	cmFchannelBankconfig.setGmtModified(sysDate);
    	
    	if(StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigCode())){
    		// A blank code is replaced by one from the inherited getNo helper, scoped by the
    		// record's tenant code. This is the code that saveCmFchannelBankconfig later returns.
    		cmFchannelBankconfig.setFchannelBankconfigCode(this.getNo(null,"CmFchannelBankconfig", "cmFchannelBankconfig", cmFchannelBankconfig.getTenantCode()));
    	}
	}
	
	/**
	 * Returns the mapper's max code, or 0 when the query throws, so callers cannot tell a failure
	 * from an empty table.
	 */
	private int getCmFchannelBankconfigMaxCode() {
		try{
			return this.cmFchannelBankconfigMapper.getMaxCode();
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getCmFchannelBankconfigMaxCode", e);
			return 0;
		}
	}
	
	/**
	 * During an update only gmtModified is refreshed; gmtCreate and dataState keep whatever the
	 * loaded row and the copied domain left.
	 */
	private void setCmFchannelBankconfigUpdataDefault(CmFchannelBankconfig cmFchannelBankconfig){
    	if(null == cmFchannelBankconfig){
    		return;
    	}
    	cmFchannelBankconfig.setGmtModified(this.getSysDate());
	}
	
	//保存
	private void saveCmFchannelBankconfigModel(CmFchannelBankconfig cmFchannelBankconfig) throws ApiException {
		if(null == cmFchannelBankconfig){
    		return;
    	}
    	try{
    		this.cmFchannelBankconfigMapper.insert(cmFchannelBankconfig);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".saveCmFchannelBankconfigModel.ex", e);
		}
	}
	
	//批量保存
	private void saveCmFchannelBankconfigBatchModel(List<CmFchannelBankconfig> cmFchannelBankconfigList) throws ApiException {
		// A null or empty list returns early, so insertBatch is never called with nothing to
		// insert.
		if(null == cmFchannelBankconfigList || cmFchannelBankconfigList.isEmpty()){
			return;
		}
		try{
			this.cmFchannelBankconfigMapper.insertBatch(cmFchannelBankconfigList);;
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveCmFchannelBankconfigBatchModel.ex", e);
		}
	}
	
	/**
	 * Both a null id and a failed query yield null, so a missing row and a database error look the
	 * same to callers.
	 */
	private CmFchannelBankconfig getCmFchannelBankconfigModelById(Integer fchannelBankconfigId) {
		if(null == fchannelBankconfigId){
    		return null;
    	}
    	try{
    		return this.cmFchannelBankconfigMapper.selectByPrimaryKey(fchannelBankconfigId);
    	}catch (Exception e) {
    		this.logger.error(SYS_CODE+".getCmFchannelBankconfigModelById", e);
    		return null;
		}
	}

	/**
	 * Expects the tenantCode and fchannelBankconfigCode keys built by
	 * getCmFchannelBankconfigByCode. A null or empty map returns null without querying.
	 */
	private CmFchannelBankconfig getCmFchannelBankconfigModelByCode(Map<String,Object> map) {
		if(null == map || map.isEmpty()){
    		return null;
    	}
    	
    	try{
    		return this.cmFchannelBankconfigMapper.getByCode(map);
    	}catch (Exception e) {
			this.logger.error(SYS_CODE+".getCmFchannelBankconfigModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Calls delByBankCode with whatever keys the map holds. Any positive row count is accepted, so
	 * several rows may go in one call, while zero rows raises the .num code.
	 */
	private void delCmFchannelBankconfigModelByCode(Map<String,Object> map){
		if(null == map || map.isEmpty()){
			return;
		}
		int count = 0;
		try{
			count = this.cmFchannelBankconfigMapper.delByBankCode(map);
			// Writes the key map as JSON to the log after the mapper call returns.
			this.logger.error(SYS_CODE+".delCmFchannelBankconfigModelByCode"+JsonUtil.buildNonDefaultBinder().toJson(map));
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delCmFchannelBankconfigModelByCode.ex", e);
		}
		if(count < 1){
    		throw new ApiException(SYS_CODE+".delCmFchannelBankconfigModelByCode.num");
    	}
	}

	/**
	 * Issues the same mapper delete but requires exactly one affected row, so both zero and
	 * several rows raise the .num code.
	 */
	private void delCmFchannelBankconfigModelByBankCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int count = 0;
		try{
			count = this.cmFchannelBankconfigMapper.delByBankCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delCmFchannelBankconfigModelByBankCode.ex", e);
		}
		if(1 != count){
			throw new ApiException(SYS_CODE+".delCmFchannelBankconfigModelByBankCode.num");
		}
	}

	//根据ID删除
	private void deleteCmFchannelBankconfigModel(Integer fchannelBankconfigId) throws ApiException {
		if(null == fchannelBankconfigId){
    		return;
    	}
		int count = 0;
		try{
			count = this.cmFchannelBankconfigMapper.deleteByPrimaryKey(fchannelBankconfigId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteCmFchannelBankconfigModel.ex", e);
		}
		if(1 != count){
    		throw new ApiException(SYS_CODE+".deleteCmFchannelBankconfigModel.num");
    	}
	}
	
	/**
	 * updateByPrimaryKey must report exactly one row changed; zero, for example a vanished id,
	 * raises the .num code.
	 */
	private void updateCmFchannelBankconfigModel(CmFchannelBankconfig cmFchannelBankconfig) throws ApiException {
		if(null == cmFchannelBankconfig){
    		return;
    	}
    	int count = 0;
    	try{
    		count = this.cmFchannelBankconfigMapper.updateByPrimaryKey(cmFchannelBankconfig);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateCmFchannelBankconfigModel.ex", e);
    	}
    	if(1 != count){
    		throw new ApiException(SYS_CODE+".updateCmFchannelBankconfigModel.num");
    	}
	}
	
	/**
	 * Builds the parameter map for updateStateByPrimaryKey. oldDataState is put in even when null,
	 * and expmap is merged last, so an expmap entry such as dataState=2 overrides the requested
	 * state. Any positive count counts as success.
	 */
	private void updateStateCmFchannelBankconfigModel(Integer fchannelBankconfigId, Integer dataState , Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		if(null == fchannelBankconfigId || null == dataState){
    		return;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("fchannelBankconfigId", fchannelBankconfigId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int count = 0;
    	try{
    		count = this.cmFchannelBankconfigMapper.updateStateByPrimaryKey(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateCmFchannelBankconfigModel.ex", e);
    	}
    	if(count <= 0){
    		throw new ApiException(SYS_CODE+".updateStateCmFchannelBankconfigModel.null");
    	}
	}
	
	/**
	 * Same as the id variant but keyed by tenant and code. tenantCode is not checked here because
	 * the public wrapper already rejects a blank one.
	 */
	private void updateStateCmFchannelBankconfigModelByCode(String tenantCode, String fchannelBankconfigCode , Integer dataState , Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		if(StringUtils.isBlank(fchannelBankconfigCode) || null == dataState){
    		return;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("fchannelBankconfigCode", fchannelBankconfigCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int count = 0;
    	try{
    		count = this.cmFchannelBankconfigMapper.updateStateByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateCmFchannelBankconfigModelByCode.ex", e);
    	}
    	if(count <= 0){
    		throw new ApiException(SYS_CODE+".updateStateCmFchannelBankconfigModelByCode.null");
    	}
	}
	
	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed. On update
	 * this overlays request values onto the stored row. A copy failure is logged and yields null.
	 */
	private CmFchannelBankconfig makeCmFchannelBankconfig(CmFchannelBankconfigDomain cmFchannelBankconfigDomain, CmFchannelBankconfig cmFchannelBankconfig) {
		if(null == cmFchannelBankconfigDomain){
			return null;
		}
		if(null == cmFchannelBankconfig){
    		cmFchannelBankconfig = new CmFchannelBankconfig();
    	}
    	try{
    		BeanUtils.copyAllPropertys(cmFchannelBankconfig, cmFchannelBankconfigDomain);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeCmFchannelBankconfig", e);
    		return null;
    	}
    	return cmFchannelBankconfig;
	}
	
	/**
	 * Builds the response-domain copy of a model; a null model or a copy failure gives null.
	 */
	private CmFchannelBankconfigReDomain makeCmFchannelBankconfigReDomain(CmFchannelBankconfig cmFchannelBankconfig) {
		if(null == cmFchannelBankconfig){
    		return null;
    	}
    	CmFchannelBankconfigReDomain cmFchannelBankconfigReDomain = new CmFchannelBankconfigReDomain();
    	try{
    		BeanUtils.copyAllPropertys(cmFchannelBankconfigReDomain, cmFchannelBankconfig);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeCmFchannelBankconfigReDomain", e);
    		return null;
    	}
    	return cmFchannelBankconfigReDomain;
	}
	
	/**
	 * A failed query gives a null list rather than an empty one.
	 */
	private List<CmFchannelBankconfig> queryCmFchannelBankconfigModelPage(Map<String, Object> parammap) {
		try{
    		return this.cmFchannelBankconfigMapper.query(parammap);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".queryCmFchannelBankconfigModel", e);
    		return null;
    	}
	}
	
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countCmFchannelBankconfig(Map<String, Object> map) {
		int count = 0;
    	try{
    		count = this.cmFchannelBankconfigMapper.count(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".countCmFchannelBankconfig", e);
    	}
    	return count;
	}
	
	/**
	 * Validation failure throws with the collected message as detail. The returned model is
	 * defaulted but not yet persisted.
	 */
	private CmFchannelBankconfig createCmFchannelBankconfig(CmFchannelBankconfigDomain cmFchannelBankconfigDomain) {
		String errorMsg = this.checkCmFchannelBankconfig(cmFchannelBankconfigDomain);
		if(StringUtils.isNotBlank(errorMsg)){
    		throw new ApiException(SYS_CODE+".saveCmFchannelBankconfig.checkCmFchannelBankconfig", errorMsg);
    	}
    	CmFchannelBankconfig cmFchannelBankconfig = this.makeCmFchannelBankconfig(cmFchannelBankconfigDomain, null);
    	this.setCmFchannelBankconfigDefault(cmFchannelBankconfig);
    	return cmFchannelBankconfig;
	}
	
	//保存
	@Override
	public String saveCmFchannelBankconfig(CmFchannelBankconfigDomain cmFchannelBankconfigDomain) throws ApiException {
		CmFchannelBankconfig cmFchannelBankconfig = this.createCmFchannelBankconfig(cmFchannelBankconfigDomain);
    	this.saveCmFchannelBankconfigModel(cmFchannelBankconfig);
    	return cmFchannelBankconfig.getFchannelBankconfigCode();
	}
	
	//批量保存
	@Override
	public String saveCmFchannelBankconfigBatch(List<CmFchannelBankconfigDomain> cmFchannelBankconfigDomainList) throws ApiException {
		if(null == cmFchannelBankconfigDomainList || cmFchannelBankconfigDomainList.isEmpty()){
    		return null;
    	}
    	List<CmFchannelBankconfig> cmFchannelBankconfigList = new ArrayList<CmFchannelBankconfig>();
    	String code = "";
    	for(CmFchannelBankconfigDomain cmFchannelBankconfigDomain : cmFchannelBankconfigDomainList){
    		CmFchannelBankconfig cmFchannelBankconfig = this.createCmFchannelBankconfig(cmFchannelBankconfigDomain);
    		code = cmFchannelBankconfig.getFchannelBankconfigCode();
    		cmFchannelBankconfigList.add(cmFchannelBankconfig);
    	}
    	this.saveCmFchannelBankconfigBatchModel(cmFchannelBankconfigList);
    	return code;
	}

	/**
	 * A null id returns here. A null dataState makes the helper return without updating or raising
	 * an error.
	 */
	@Override
	public void updateCmFchannelBankconfigState(Integer fchannelBankconfigId, Integer dataState , Integer oldDataState, Map<String,Object> map) throws ApiException {
		if(null == fchannelBankconfigId){
    		return;
    	}
    	this.updateStateCmFchannelBankconfigModel(fchannelBankconfigId, dataState,oldDataState, map);
	}
	
	/**
	 * Both tenant and code are required; if either is blank the call silently does nothing.
	 */
	@Override
	public void updateCmFchannelBankconfigStateByCode(String tenantCode, String fchannelBankconfigCode ,	Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
		if(StringUtils.isBlank(fchannelBankconfigCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	this.updateStateCmFchannelBankconfigModelByCode(tenantCode, fchannelBankconfigCode,dataState,oldDataState, map);
	}
	
	/**
	 * A null id or an id with no stored row both end in the .null exception, because the lookup
	 * returns null in each case.
	 */
	@Override
	public void updateCmFchannelBankconfig(CmFchannelBankconfigDomain cmFchannelBankconfigDomain) throws ApiException {
		String errorMsg = this.checkCmFchannelBankconfig(cmFchannelBankconfigDomain);
		if(StringUtils.isNotBlank(errorMsg)){
    		throw new ApiException(SYS_CODE+".updateCmFchannelBankconfig.checkCmFchannelBankconfig", errorMsg);
    	}
		CmFchannelBankconfig oldCmFchannelBankconfig = this.getCmFchannelBankconfigModelById(cmFchannelBankconfigDomain.getFchannelBankconfigId());
    	if(null == oldCmFchannelBankconfig){
    		throw new ApiException(SYS_CODE+".updateCmFchannelBankconfig.null", "数据为空");
    	}
    	// Starts from the stored row so that the full record passed to updateByPrimaryKey includes
    	// stored values alongside the copied request values.
    	CmFchannelBankconfig cmFchannelBankconfig = this.makeCmFchannelBankconfig(cmFchannelBankconfigDomain, oldCmFchannelBankconfig);
    	this.setCmFchannelBankconfigUpdataDefault(cmFchannelBankconfig);
		this.updateCmFchannelBankconfigModel(cmFchannelBankconfig);
	}
	
	@Override
	public CmFchannelBankconfig getCmFchannelBankconfig(Integer fchannelBankconfigId) {
		if(null == fchannelBankconfigId){
			return null;
		}
		return this.getCmFchannelBankconfigModelById(fchannelBankconfigId);
	}

	@Override
	public void deleteCmFchannelBankconfig(Integer fchannelBankconfigId) throws ApiException {
		if(null == fchannelBankconfigId){
    		return;
    	}
		this.deleteCmFchannelBankconfigModel(fchannelBankconfigId);
	}

	/**
	 * The list and the count run with the same map. Only the record count is set on PageTools; if
	 * the query fails, the list is null while the count may still be positive.
	 */
	@Override
	public QueryResult<CmFchannelBankconfig> queryCmFchannelBankconfigPage(Map<String, Object> map) {
		List<CmFchannelBankconfig> list = this.queryCmFchannelBankconfigModelPage(map);
    	QueryResult<CmFchannelBankconfig> result = new QueryResult<CmFchannelBankconfig>();
    	PageTools pt = new PageTools();
    	pt.setRecordCount(this.countCmFchannelBankconfig(map));
    	result.setPageTools(pt);
    	result.setList(list);
		return result;
	}

	/**
	 * Both keys are required; with either one blank the method returns null without querying.
	 */
	@Override
	public CmFchannelBankconfig getCmFchannelBankconfigByCode(
			String tenantCode, String fchannelBankconfigCode) throws ApiException {
		if(StringUtils.isBlank(fchannelBankconfigCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("fchannelBankconfigCode", fchannelBankconfigCode);
    	return this.getCmFchannelBankconfigModelByCode(map);
	}

	/**
	 * Deletes by tenant and code through the helper that accepts any positive row count, so
	 * duplicate codes are removed together.
	 */
	@Override
	public void deleteCmFchannelBankconfigByCode(String tenantCode,
			String fchannelBankconfigCode) throws ApiException {
		if(StringUtils.isBlank(fchannelBankconfigCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("fchannelBankconfigCode", fchannelBankconfigCode);
    	this.delCmFchannelBankconfigModelByCode(map);
	}
	
	/**
	 * Java resolves this public two-string method apart from the private Map overload of the same
	 * name. The map carries fchannelBankCode instead of fchannelBankconfigCode and goes to the
	 * by-code helper, so any positive row count succeeds and zero raises the .num code.
	 */
	@Override
	public void delCmFchannelBankconfigModelByBankCode(String tenantCode,
			String fchannelBankCode) throws ApiException {
		if(StringUtils.isBlank(fchannelBankCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("fchannelBankCode", fchannelBankCode);
    	this.delCmFchannelBankconfigModelByCode(map);
		
	}

}

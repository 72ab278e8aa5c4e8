/*
 * Stores and manages send-goods datalist records and their backup (bak) copies through two
 * injected mappers, with single and batch create, full update, state change, lookup, delete and
 * paged query operations for each table. Creating a record goes through four steps: check the
 * domain, copy it onto a model, fill defaults (state 0, database-clock timestamps, generated
 * code), then insert. Delivery has two parts. loadDb pages through live rows oldest first and
 * hands each page to the put pool of a shared engine. saveApiSendSendgoodsDatalist pushes one
 * record to an internal API and, on success, copies it into the bak table and deletes the live
 * row. The engine is a static, lazily created instance shared by every instance of this class, so
 * both mapper setters must run before any data call.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsDatalistMapper;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsDatalistbakMapper;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistReDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistbakDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistbakReDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalistbak;
import com.talvibex.laser.service.financialvoucher.send.EsSendEnginePollThread;
import com.talvibex.laser.service.financialvoucher.send.EsSendEnginePutThread;
import com.talvibex.laser.service.financialvoucher.send.EsSendEngineService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDatalistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  
 * describe: SERVICE接口实现
 */


public class FvSendgoodsDatalistServiceImpl extends BaseServiceImpl  implements FvSendgoodsDatalistService {
	
	/**
	 * Prefix for every log key and ApiException code raised here; for example, the log key for
	 * getSysDate becomes "fv.FvSendgoodsDatalistServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "fv.FvSendgoodsDatalistServiceImpl";
	
	
	/**
	 * Mapper for the live datalist table, injected through its setter; every datalist method
	 * dereferences it, so it must be set before first use.
	 */
	private FvSendgoodsDatalistMapper fvSendgoodsDatalistMapper;
	/**
	 * Mapper for the bak table, used by the bak methods and by saveApiSendSendgoodsDatalist when
	 * it archives a record after a successful push.
	 */
	private FvSendgoodsDatalistbakMapper fvSendgoodsDatalistbakMapper;
	
	/**
	 * Static, so one engine is shared by all instances; it is either preset through
	 * setEsSendEngineService or built on first use by getEsSendEngineService.
	 */
	private static EsSendEngineService esSendEngineService ;

	
	public void setFvSendgoodsDatalistbakMapper(FvSendgoodsDatalistbakMapper fvSendgoodsDatalistbakMapper) {
		this.fvSendgoodsDatalistbakMapper = fvSendgoodsDatalistbakMapper;
	}

	public void setFvSendgoodsDatalistMapper(FvSendgoodsDatalistMapper fvSendgoodsDatalistMapper) {
		this.fvSendgoodsDatalistMapper = fvSendgoodsDatalistMapper;
	}
	
	
	
	public FvSendgoodsDatalistMapper getFvSendgoodsDatalistMapper() {
		return fvSendgoodsDatalistMapper;
	}

	public FvSendgoodsDatalistbakMapper getFvSendgoodsDatalistbakMapper() {
		return fvSendgoodsDatalistbakMapper;
	}

	/**
	 * Replaces the shared engine for every instance; if a non-null engine is set before the first
	 * getEsSendEngineService call, that call returns it unchanged and registers no poll threads.
	 */
	public static void setEsSendEngineService(EsSendEngineService esSendEngineService){
		FvSendgoodsDatalistServiceImpl.esSendEngineService = esSendEngineService;
	}

	
	   /**
	    * Takes the current time from the database rather than the JVM clock; on any failure it
	    * logs and returns null, so callers may then store null timestamps.
	    */
	   private Date getSysDate(){
    	try{
    		return fvSendgoodsDatalistMapper.selectSysDate();
    	}catch(Exception e){
    		 this.logger.error(SYS_CODE+".getSysDate", e);
    		 return null;
    	}
    }
    
    /**
	 * 参数检查
	 * */
    private String checkSendgoodsDatalist(FvSendgoodsDatalistDomain fvSendgoodsDatalistDomain) {
    	// A null domain yields a non-blank message, so callers reject it before touching any of
    	// its getters.
    	if(null == fvSendgoodsDatalistDomain){
    		return "参数为空";
    	}
    	// Messages accumulate with ";" separators, and an empty string means valid; callers treat
    	// any non-blank result as a failed check.
    	String  msg = "";
    			
    	if(StringUtils.isBlank(fvSendgoodsDatalistDomain.getTenantCode())){
    			msg+="TenantCode为空;";
		}
    	return msg;
	}

	/**
	 * 设置默认值
	 * */
	private void setSendgoodsDatalistDefault(FvSendgoodsDatalist fvSendgoodsDatalist) {
		// A null model (for example, when the property copy failed) is left as is, with no
		// defaults applied.
		if(null == fvSendgoodsDatalist){
			return ;
		}
		// State defaults to 0 only when the caller left it null; an explicit state is kept.
		if (null == fvSendgoodsDatalist.getDataState()) {
			fvSendgoodsDatalist.setDataState(0);
		}
		// One database time is used for both timestamps, so a new row gets equal create and
		// modified times; a supplied GmtCreate is kept, but GmtModified is always overwritten.
		Date sysDate = this.getSysDate();
		if(null == fvSendgoodsDatalist.getGmtCreate()){
			fvSendgoodsDatalist.setGmtCreate(sysDate);
		}
		fvSendgoodsDatalist.setGmtModified(sysDate);
    	// A code is generated through the inherited getNo, keyed by entity name and tenant, only
    	// when none was supplied; this is the code saveSendgoodsDatalist returns.
    	if(StringUtils.isBlank(fvSendgoodsDatalist.getSendgoodsDatalistCode())){
     		fvSendgoodsDatalist.setSendgoodsDatalistCode(this.getNo(null, "FvSendgoodsDatalist", "fvSendgoodsDatalist", fvSendgoodsDatalist.getTenantCode()));
		}

	}
	
	/**
	 * Returns the mapper's max code, or 0 when the query throws, so 0 cannot be told apart from a
	 * failure.
	 */
	private int getSendgoodsDatalistMaxCode() {
		int maxCode = 0;
		try {
			return fvSendgoodsDatalistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSendgoodsDatalistMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * 设置修改时的默认值
	 * */
	private void setSendgoodsDatalistUpdataDefault(FvSendgoodsDatalist fvSendgoodsDatalist) {
		// On update only the modified time is refreshed; the create time stays as loaded from the
		// existing row.
		if(null == fvSendgoodsDatalist){
			return ;
		}
		fvSendgoodsDatalist.setGmtModified(this.getSysDate());
	}
	
	
	
	/**
	 * 保存 
	 * */
	private void saveSendgoodsDatalistModel(FvSendgoodsDatalist  fvSendgoodsDatalist) throws ApiException {
		// A null model returns without an insert and without an error.
		if(null == fvSendgoodsDatalist){
			return ;
		}
		try{
		    // Any mapper failure is rethrown as an ApiException whose code ends in
		    // ".saveSendgoodsDatalistModel.ex", with the cause attached.
		    fvSendgoodsDatalistMapper.insert(fvSendgoodsDatalist);
			
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSendgoodsDatalistModel.ex",e);
		}
	}
    /**
	 * 保存 
	 * */
	private void saveSendgoodsDatalistBatchModel(List<FvSendgoodsDatalist> fvSendgoodsDatalistList) throws ApiException {
		// A null or empty list makes no database call; otherwise all rows go in one insertBatch
		// call, so one failing row fails the whole batch as a single ApiException.
		if(null != fvSendgoodsDatalistList && !fvSendgoodsDatalistList.isEmpty()){
			try{
			    fvSendgoodsDatalistMapper.insertBatch(fvSendgoodsDatalistList);	
			}catch(Exception e){
				throw new ApiException(SYS_CODE+".saveSendgoodsDatalistBatchModel.ex",e);
			}
		}
	}

	/**
	 * 查询根据id
	 * */
	private FvSendgoodsDatalist getSendgoodsDatalistModelById(Integer sendgoodsDatalistId) {
		// Lookups log and return null on failure, so callers see an error the same way as a
		// missing row.
		if(null == sendgoodsDatalistId){
			return null;
		}
		try{
			return fvSendgoodsDatalistMapper.selectByPrimaryKey(sendgoodsDatalistId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSendgoodsDatalistModelById", e);
			 return null;
		}
	}


	/**
	 * 根据编号查询
	 * */
	private FvSendgoodsDatalist getSendgoodsDatalistModelByCode(Map<String, Object> map) {
		// The map carries tenantCode and sendgoodsDatalistCode, built by
		// getSendgoodsDatalistByCode.
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return fvSendgoodsDatalistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSendgoodsDatalistModelByCode", e);
		}
		return null;
	}

	/**
	 * 删除根据编号
	 * */
	private void delSendgoodsDatalistModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		// ApiException is thrown here without a throws clause, so it is unchecked and reaches
		// callers of the public delete.
		int num =0;
		try {
			 num = fvSendgoodsDatalistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delSendgoodsDatalistModelByCode.ex",e);
		}
    	// The delete must remove exactly one row; zero (already gone) or several rows raise the
    	// ".num" error.
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delSendgoodsDatalistModelByCode.num");
    	}
	}
	
	/**
	 * 根据id删除
	 * */
	private void deleteSendgoodsDatalistModel(Integer sendgoodsDatalistId) throws ApiException {
		if(null == sendgoodsDatalistId){
			return ;
		}
		int num = 0;
		try {
			num =fvSendgoodsDatalistMapper.deleteByPrimaryKey(sendgoodsDatalistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSendgoodsDatalistModel.ex",e);
		}
		// As with delete by code, anything other than one removed row is an error.
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteSendgoodsDatalistModel.num");
		}
	}

	/**
	 * 更新
	 * */
	private void updateSendgoodsDatalistModel(FvSendgoodsDatalist  fvSendgoodsDatalist) throws ApiException {
		if(null == fvSendgoodsDatalist){
			return ;
		}
		int num =0;
		try {
			num = fvSendgoodsDatalistMapper.updateByPrimaryKey(fvSendgoodsDatalist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSendgoodsDatalistModel.ex",e);
		}
		// The update by primary key must change exactly one row; a stale id that matches nothing
		// raises ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateSendgoodsDatalistModel.num");
		}
	}


	/**
	 * 更新状态根据id
	 * */
	private void updateStateSendgoodsDatalistModel(Integer sendgoodsDatalistId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		// A null id or null target state is ignored silently rather than rejected.
		if(null == sendgoodsDatalistId || null == dataState){
			return ;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("sendgoodsDatalistId", sendgoodsDatalistId);
		paramap.put("dataState", dataState);
		// oldDataState is put even when null; how it limits the update is decided by the mapper
		// statement.
		paramap.put("oldDataState", oldDataState);
		// The extra entries are merged last, so a caller key such as "dataState" overrides the
		// values put above.
		if( null != map && !map.isEmpty()){
			paramap.putAll(map);
		}
		int num =0;
		try {
			num = fvSendgoodsDatalistMapper.updateStateByPrimaryKey(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistModel.ex",e);
		}
		// Unlike delete and full update, any positive count is accepted here; only zero changed
		// rows raises ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistModel.null");
		}
	}

	/**
	 * 更新状态根据Code
	 * */
	private void updateStateSendgoodsDatalistModelByCode(String tenantCode,String sendgoodsDatalistCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		// The tenant is not checked here; the public wrapper updateSendgoodsDatalistStateByCode
		// rejects a blank tenant before calling.
		if( StringUtils.isBlank(sendgoodsDatalistCode) || null == dataState){
			return ;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("sendgoodsDatalistCode", sendgoodsDatalistCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if( null != map && !map.isEmpty()){
			paramap.putAll(map);
		}
		int num =0;
		try {
			num = fvSendgoodsDatalistMapper.updateStateByCode(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistModelByCode.ex",e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the target: a null target means a new model (create
	 * path), while the loaded row is the target on the update path; a copy failure logs and
	 * returns null.
	 */
	private FvSendgoodsDatalist makeSendgoodsDatalist(FvSendgoodsDatalistDomain fvSendgoodsDatalistDomain, FvSendgoodsDatalist fvSendgoodsDatalist) {
		if(null == fvSendgoodsDatalistDomain){
			return null;
		}
		if(null == fvSendgoodsDatalist){
			fvSendgoodsDatalist = new FvSendgoodsDatalist();
		}
		try {
			BeanUtils.copyAllPropertys(fvSendgoodsDatalist, fvSendgoodsDatalistDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSendgoodsDatalist", e);
			return null;
		}
		return fvSendgoodsDatalist;
	}
	
	
	/**
	 * Converts a stored model into the return domain; it yields null for a null model or a copy
	 * failure.
	 */
	private FvSendgoodsDatalistReDomain makeFvSendgoodsDatalistReDomain(FvSendgoodsDatalist fvSendgoodsDatalist) {
		if(null == fvSendgoodsDatalist){
			return null;
		}
		FvSendgoodsDatalistReDomain fvSendgoodsDatalistReDomain = new FvSendgoodsDatalistReDomain();
		try {
			BeanUtils.copyAllPropertys(fvSendgoodsDatalistReDomain, fvSendgoodsDatalist);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeFvSendgoodsDatalistReDomain", e);
			return null;
		}
		return fvSendgoodsDatalistReDomain;
	}


	/**
	 * 查询分页
	 * */
	private List<FvSendgoodsDatalist> querySendgoodsDatalistModelPage(Map<String, Object> parammap) {
		// A query failure returns null rather than an empty list, and querySendgoodsDatalistPage
		// passes that null on as the page list.
		try {
			List<FvSendgoodsDatalist> list = fvSendgoodsDatalistMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querySendgoodsDatalistModel", e);
		}
		return null;
	}

	/**
	 * 查询数量
	 * */
	private int countSendgoodsDatalist( Map<String, Object> map) {
		// A count failure is logged and reported as 0 records.
		int count = 0;
		try {
			count = fvSendgoodsDatalistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSendgoodsDatalist", e);
		}
		return count;
	}

	/**
	 * Builds but does not insert: validation failure throws with the check message, then the copy
	 * and defaults run; both the single and batch saves use it.
	 */
	private FvSendgoodsDatalist createFvSendgoodsDatalist(FvSendgoodsDatalistDomain fvSendgoodsDatalistDomain) {
		String checkMsg = this.checkSendgoodsDatalist(fvSendgoodsDatalistDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE+".saveSendgoodsDatalist.checkSendgoodsDatalist", checkMsg);
		}
		FvSendgoodsDatalist fvSendgoodsDatalist = this.makeSendgoodsDatalist(fvSendgoodsDatalistDomain,null);
		this.setSendgoodsDatalistDefault(fvSendgoodsDatalist);
		return fvSendgoodsDatalist;
	}
	
	@Override
	public String saveSendgoodsDatalist(FvSendgoodsDatalistDomain fvSendgoodsDatalistDomain) throws ApiException {
		// The returned code is the supplied one or the one generated while defaults were filled.
		FvSendgoodsDatalist fvSendgoodsDatalist = this.createFvSendgoodsDatalist(fvSendgoodsDatalistDomain);
		this.saveSendgoodsDatalistModel(fvSendgoodsDatalist);
		return  fvSendgoodsDatalist.getSendgoodsDatalistCode();
	}
	
	@Override
	public String saveSendgoodsDatalistBatch(List<FvSendgoodsDatalistDomain> fvSendgoodsDatalistDomainList) throws ApiException {
		if( null == fvSendgoodsDatalistDomainList || fvSendgoodsDatalistDomainList.isEmpty()){
			return null;
		}
		List<FvSendgoodsDatalist> fvSendgoodsDatalistList = new ArrayList<FvSendgoodsDatalist>();
		// Every domain is validated and built before the single batch insert, so a bad third
		// element stores nothing; only the last element's code is returned, so codes A, B, C give
		// "C".
		String sendgoodsDatalistCode = "";
		for(FvSendgoodsDatalistDomain fvSendgoodsDatalistDomain : fvSendgoodsDatalistDomainList){
			FvSendgoodsDatalist fvSendgoodsDatalist = this.createFvSendgoodsDatalist(fvSendgoodsDatalistDomain);
			sendgoodsDatalistCode = fvSendgoodsDatalist.getSendgoodsDatalistCode();
			fvSendgoodsDatalistList.add(fvSendgoodsDatalist);
		}
		this.saveSendgoodsDatalistBatchModel(fvSendgoodsDatalistList);
		return sendgoodsDatalistCode;
	}
	
	
	@Override
	public List<FvSendgoodsDatalist> saveSendgoodsDatalistsBatch(List<FvSendgoodsDatalistDomain> fvSendgoodsDatalistDomainList) throws ApiException {
		if( null == fvSendgoodsDatalistDomainList || fvSendgoodsDatalistDomainList.isEmpty()){
			return null;
		}
		
		List<FvSendgoodsDatalist>  resSendgoodsDatalistList = new ArrayList<FvSendgoodsDatalist>();
		// Same build-then-insert order as saveSendgoodsDatalistBatch, but it returns every built
		// model, carrying its generated code and timestamps.
		for(FvSendgoodsDatalistDomain resSendgoodsDatalistDomain : fvSendgoodsDatalistDomainList){
			FvSendgoodsDatalist fvSendgoodsDatalist = this.createFvSendgoodsDatalist(resSendgoodsDatalistDomain);
			resSendgoodsDatalistList.add(fvSendgoodsDatalist);
		}
		this.saveSendgoodsDatalistBatchModel(resSendgoodsDatalistList);
		return resSendgoodsDatalistList;
	}

	@Override
	public void updateSendgoodsDatalistState(Integer sendgoodsDatalistId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id returns without a database call.
		if(null == sendgoodsDatalistId){
			return ;
		}
		this.updateStateSendgoodsDatalistModel(sendgoodsDatalistId, dataState,oldDataState,paramMap);
	}
	
	@Override
	public void updateSendgoodsDatalistStateByCode(String tenantCode,String sendgoodsDatalistCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Both tenant and code are required; if either is blank, nothing is updated and no error
		// is raised.
		if(StringUtils.isBlank(sendgoodsDatalistCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		this.updateStateSendgoodsDatalistModelByCode(tenantCode,sendgoodsDatalistCode, dataState,oldDataState,paramMap);
	}

	@Override
	public void updateSendgoodsDatalist(FvSendgoodsDatalistDomain fvSendgoodsDatalistDomain) throws ApiException {
		// A null domain fails this check first, so getSendgoodsDatalistId below is only reached
		// for a non-null domain with a tenant.
		String checkMsg = this.checkSendgoodsDatalist(fvSendgoodsDatalistDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE+".updateSendgoodsDatalist.checkSendgoodsDatalist", checkMsg);
		}
		// The existing row is loaded by id; a missing row or a lookup error both surface as
		// ".updateSendgoodsDatalist.null".
		FvSendgoodsDatalist oldFvSendgoodsDatalist = this.getSendgoodsDatalistModelById(fvSendgoodsDatalistDomain.getSendgoodsDatalistId());
		if(null == oldFvSendgoodsDatalist){
			throw new ApiException(SYS_CODE+".updateSendgoodsDatalist.null", "数据为空");
		}
		// The domain is copied onto the loaded row and the full row is written back through
		// updateByPrimaryKey, which must change exactly one row.
		FvSendgoodsDatalist fvSendgoodsDatalist = this.makeSendgoodsDatalist(fvSendgoodsDatalistDomain,oldFvSendgoodsDatalist);
		this.setSendgoodsDatalistUpdataDefault(fvSendgoodsDatalist);
		this.updateSendgoodsDatalistModel(fvSendgoodsDatalist);
	}

	@Override
	public FvSendgoodsDatalist getSendgoodsDatalist(Integer sendgoodsDatalistId) {
		if(null == sendgoodsDatalistId){
			return null;
		}
		// Returns null both for a missing row and for a lookup failure.
		return this.getSendgoodsDatalistModelById(sendgoodsDatalistId);
	}

	@Override
	public void deleteSendgoodsDatalist(Integer sendgoodsDatalistId) throws ApiException {
		if(null == sendgoodsDatalistId){
			return ;
		}
		// A delete that matches no row throws ".num" rather than returning quietly.
		this.deleteSendgoodsDatalistModel(sendgoodsDatalistId);;
	}

	@Override
	public QueryResult<FvSendgoodsDatalist> querySendgoodsDatalistPage(Map<String, Object> map) {
		// Runs two queries with the same map: one page of rows, then the total count; loadDb fills
		// order, orderStr, startRow and rows in this map.
		List<FvSendgoodsDatalist> list=querySendgoodsDatalistModelPage(map);
		QueryResult<FvSendgoodsDatalist> result=new QueryResult<FvSendgoodsDatalist>();
		PageTools pageTools=new PageTools();
		int count=countSendgoodsDatalist(map);
		// Only the record count is set on PageTools; the list stays null if the query failed.
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
	
	@Override
	public FvSendgoodsDatalist getSendgoodsDatalistByCode(String tenantCode,String sendgoodsDatalistCode) throws ApiException {
		if( StringUtils.isBlank(sendgoodsDatalistCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		// Lookup and delete by code key on the pair of tenant and code, so the same code under
		// another tenant is a different record.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistCode", sendgoodsDatalistCode);
		return this.getSendgoodsDatalistModelByCode(map);
	}

	@Override
	public void deleteSendgoodsDatalistByCode(String tenantCode,String sendgoodsDatalistCode) throws ApiException {
		if( StringUtils.isBlank(sendgoodsDatalistCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistCode", sendgoodsDatalistCode);
		// Exactly one row must be deleted, so a repeat delete of the same code throws.
		this.delSendgoodsDatalistModelByCode(map);
	}
	
	@Override
	public String saveSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) throws ApiException {
		// Mirrors the datalist save for the bak table and returns the bak record's code.
		FvSendgoodsDatalistbak fvSendgoodsDatalistbak = this.createFvSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain);
		this.saveSendgoodsDatalistbakModel(fvSendgoodsDatalistbak);
		return  fvSendgoodsDatalistbak.getSendgoodsDatalistCode();
	}

	private FvSendgoodsDatalistbak createFvSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) {
		// Validation failure throws with code
		// ".saveSendgoodsDatalistbak.checkSendgoodsDatalistbak".
		String checkMsg = this.checkSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE+".saveSendgoodsDatalistbak.checkSendgoodsDatalistbak", checkMsg);
		}
		FvSendgoodsDatalistbak fvSendgoodsDatalistbak = this.makeSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain,null);
		this.setSendgoodsDatalistbakDefault(fvSendgoodsDatalistbak);
		return fvSendgoodsDatalistbak;
	}
	
	private void setSendgoodsDatalistbakDefault(FvSendgoodsDatalistbak fvSendgoodsDatalistbak) {
		if(null == fvSendgoodsDatalistbak){
			return ;
		}
		// Same defaults as live rows: state 0 when unset, one database time for both timestamps,
		// and create time kept if supplied.
		if (null == fvSendgoodsDatalistbak.getDataState()) {
			fvSendgoodsDatalistbak.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == fvSendgoodsDatalistbak.getGmtCreate()){
			fvSendgoodsDatalistbak.setGmtCreate(sysDate);
		}
		fvSendgoodsDatalistbak.setGmtModified(sysDate);
    	// A code is generated only when blank; when archiving a pushed record whose code was
    	// copied over, the bak row keeps the live row's code.
    	if(StringUtils.isBlank(fvSendgoodsDatalistbak.getSendgoodsDatalistCode())){
     		fvSendgoodsDatalistbak.setSendgoodsDatalistCode(this.getNo(null, "FvSendgoodsDatalistbak", "fvSendgoodsDatalistbak", fvSendgoodsDatalistbak.getTenantCode()));
		}
	}
	
	/**
	 * Same copy rules as makeSendgoodsDatalist: a null target creates a new bak model, and a copy
	 * failure logs and returns null.
	 */
	private FvSendgoodsDatalistbak makeSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain, FvSendgoodsDatalistbak fvSendgoodsDatalistbak) {
		if(null == fvSendgoodsDatalistbakDomain){
			return null;
		}
		if(null == fvSendgoodsDatalistbak){
			fvSendgoodsDatalistbak = new FvSendgoodsDatalistbak();
		}
		try {
			BeanUtils.copyAllPropertys(fvSendgoodsDatalistbak, fvSendgoodsDatalistbakDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSendgoodsDatalistbak", e);
			return null;
		}
		return fvSendgoodsDatalistbak;
	}
	
	
	private String checkSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) {
		// Same rule as the live check: null or a blank tenant fails, and an empty string means
		// valid.
		if(null == fvSendgoodsDatalistbakDomain){
			return "参数为空";
		}
		String  msg = "";
    			
    	if(StringUtils.isBlank(fvSendgoodsDatalistbakDomain.getTenantCode())){
    			msg+="TenantCode为空;";
		}
    	return msg;
	}
	
	/**
	 * 保存 
	 * */
	private void saveSendgoodsDatalistbakModel(FvSendgoodsDatalistbak  fvSendgoodsDatalistbak) throws ApiException {
		// A null bak model returns without an insert.
		if(null == fvSendgoodsDatalistbak){
			return ;
		}
		try{
			fvSendgoodsDatalistbakMapper.insert(fvSendgoodsDatalistbak);
			
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSendgoodsDatalistbakModel.ex",e);
		}
	}
	
	@Override
	public String saveSendgoodsDatalistbakBatch(List<FvSendgoodsDatalistbakDomain> fvSendgoodsDatalistbakDomainList) throws ApiException {
		if( null == fvSendgoodsDatalistbakDomainList || fvSendgoodsDatalistbakDomainList.isEmpty()){
			return null;
		}
		List<FvSendgoodsDatalistbak> fvSendgoodsDatalistbakList = new ArrayList<FvSendgoodsDatalistbak>();
		// Builds every bak model before the single batch insert and returns only the last
		// element's code.
		String sendgoodsDatalistCode = "";
		for(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain : fvSendgoodsDatalistbakDomainList){
			FvSendgoodsDatalistbak fvSendgoodsDatalistbak = this.createFvSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain);
			sendgoodsDatalistCode = fvSendgoodsDatalistbak.getSendgoodsDatalistCode();
			fvSendgoodsDatalistbakList.add(fvSendgoodsDatalistbak);
		}
		this.saveSendgoodsDatalistbakBatchModel(fvSendgoodsDatalistbakList);
		return sendgoodsDatalistCode;
	}
	
	/**
	 * 保存 
	 * */
	private void saveSendgoodsDatalistbakBatchModel(List<FvSendgoodsDatalistbak> fvSendgoodsDatalistbakList) throws ApiException {
		// A null or empty list makes no database call; one failing row fails the whole batch.
		if(null != fvSendgoodsDatalistbakList && !fvSendgoodsDatalistbakList.isEmpty()){
			try{
				fvSendgoodsDatalistbakMapper.insertBatch(fvSendgoodsDatalistbakList);	
			}catch(Exception e){
				throw new ApiException(SYS_CODE+".saveSendgoodsDatalistbakBatchModel.ex",e);
			}
		}
	}
	@Override
	public void updateSendgoodsDatalistbakState(Integer sendgoodsDatalistbakId, Integer dataState, Integer oldDataState, Map<String, Object> pMap) throws ApiException {
		// A null id returns without a database call.
		if(null == sendgoodsDatalistbakId){
			return ;
		}
		this.updateStateSendgoodsDatalistbakModel(sendgoodsDatalistbakId, dataState, oldDataState, pMap);
	}
	
	/**
	 * 更新状态
	 * */
	private void updateStateSendgoodsDatalistbakModel(Integer sendgoodsDatalistbakId,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A null id or null target state is ignored silently.
		if(null == sendgoodsDatalistbakId || null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsDatalistbakId", sendgoodsDatalistbakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Caller entries are merged last and can override the id and state keys put above.
		if( null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num =0;
		try {
			num = fvSendgoodsDatalistbakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistbakModel.ex",e);
		}
		// Any positive count is accepted; zero changed rows raises ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistbakModel.null");
		}
	}
	@Override
	public void updateSendgoodsDatalistbakStateByCode(String tenantCode, String sendgoodsDatalistCode, Integer dataState, Integer oldDataState, Map<String, Object> pMap) throws ApiException {
		// Both tenant and code must be non-blank, or the call does nothing.
		if(StringUtils.isBlank(sendgoodsDatalistCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		this.updateStateSendgoodsDatalistbakModelByCode(tenantCode,sendgoodsDatalistCode, dataState,oldDataState,pMap);
	}
	
	/**
	 * 更新状态
	 * */
	private void updateStateSendgoodsDatalistbakModelByCode(String tenantCode,String sendgoodsDatalistCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if( StringUtils.isBlank(sendgoodsDatalistCode) || null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("sendgoodsDatalistCode",sendgoodsDatalistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra entries can override tenantCode, the code or the states, because they are merged
		// after them.
		if( null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num =0;
		try {
			num = fvSendgoodsDatalistbakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistbakModelByCode.ex",e);
		}
		// Zero matching rows raises ".null", for example when the stored state did not fit the
		// mapper condition.
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateSendgoodsDatalistbakModelByCode.null");
		}
	}
	
	@Override
	public void updateSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) throws ApiException {
		// A null domain fails the check before its id is read.
		String checkMsg = this.checkSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE+".updateSendgoodsDatalistbak.checkSendgoodsDatalistbak", checkMsg);
		}
		// A missing bak row or a lookup error both raise ".updateSendgoodsDatalistbak.null".
		FvSendgoodsDatalistbak oldFvSendgoodsDatalistbak = this.getSendgoodsDatalistbakModelById(fvSendgoodsDatalistbakDomain.getSendgoodsDatalistbakId());
		if(null == oldFvSendgoodsDatalistbak){
			throw new ApiException(SYS_CODE+".updateSendgoodsDatalistbak.null", "数据为空");
		}
		// The domain is copied onto the loaded bak row, only the modified time is refreshed, and
		// the row is written back.
		FvSendgoodsDatalistbak fvSendgoodsDatalistbak = this.makeSendgoodsDatalistbak(fvSendgoodsDatalistbakDomain,oldFvSendgoodsDatalistbak);
		this.setSendgoodsDatalistbakUpdataDefault(fvSendgoodsDatalistbak);
		this.updateSendgoodsDatalistbakModel(fvSendgoodsDatalistbak);
	}
	
	/**
	 * 设置修改时的默认值
	 * */
	private void setSendgoodsDatalistbakUpdataDefault(FvSendgoodsDatalistbak fvSendgoodsDatalistbak) {
		if(null == fvSendgoodsDatalistbak){
			return ;
		}
		// Only GmtModified changes; GmtCreate stays as loaded.
		fvSendgoodsDatalistbak.setGmtModified(this.getSysDate());
	}
	
	/**
	 * 查询根据id
	 * */
	private FvSendgoodsDatalistbak getSendgoodsDatalistbakModelById(Integer sendgoodsDatalistbakId) {
		if(null == sendgoodsDatalistbakId){
			return null;
		}
		// A lookup failure is logged and returns null, the same as a missing row.
		try{
			return fvSendgoodsDatalistbakMapper.selectByPrimaryKey(sendgoodsDatalistbakId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSendgoodsDatalistbakModelById", e);
			return null;
		}
	}
	
	/**
	 * 更新
	 * */
	private void updateSendgoodsDatalistbakModel(FvSendgoodsDatalistbak  fvSendgoodsDatalistbak) throws ApiException {
		if(null == fvSendgoodsDatalistbak){
			return ;
		}
		int num =0;
		try {
			num = fvSendgoodsDatalistbakMapper.updateByPrimaryKey(fvSendgoodsDatalistbak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSendgoodsDatalistbakModel.ex",e);
		}
		// The write must change exactly one row.
		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateSendgoodsDatalistbakModel.num");
		}
	}
	@Override
	public FvSendgoodsDatalistbak getSendgoodsDatalistbak(Integer sendgoodsDatalistbakId) {
		if(null == sendgoodsDatalistbakId){
			return null;
		}
		// Returns null for a null id, a missing row or a failed lookup alike.
		return this.getSendgoodsDatalistbakModelById(sendgoodsDatalistbakId);
	}
	
	@Override
	public void deleteSendgoodsDatalistbak(Integer sendgoodsDatalistbakId) throws ApiException {
		if(null == sendgoodsDatalistbakId){
			return ;
		}
		// Throws when the delete does not remove exactly one row.
		this.deleteSendgoodsDatalistbakModel(sendgoodsDatalistbakId);;
	}
	
	/**
	 * 根据id删除
	 * */
	private void deleteSendgoodsDatalistbakModel(Integer sendgoodsDatalistbakId) throws ApiException {
		if(null == sendgoodsDatalistbakId){
			return ;
		}
		int num = 0;
		try {
			num =fvSendgoodsDatalistbakMapper.deleteByPrimaryKey(sendgoodsDatalistbakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSendgoodsDatalistbakModel.ex",e);
		}
		// Zero or several deleted rows raise ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteSendgoodsDatalistbakModel.num");
		}
	}
	
	/**
	 * 查询分页
	 * */
	@Override
	public QueryResult<FvSendgoodsDatalistbak> querySendgoodsDatalistbakPage(Map<String, Object> map) {
		// Rows and count come from two separate queries on the same map, and the page list may be
		// null on failure.
		List<FvSendgoodsDatalistbak> list=querySendgoodsDatalistbakModelPage(map);
		QueryResult<FvSendgoodsDatalistbak> result=new QueryResult<FvSendgoodsDatalistbak>();
		PageTools pageTools=new PageTools();
		int count=countSendgoodsDatalistbak(map);
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
	
	/**
	 * 查询数量
	 * */
	private int countSendgoodsDatalistbak( Map<String, Object> map) {
		int count = 0;
		try {
			// A count failure is reported as 0 records.
			count = fvSendgoodsDatalistbakMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSendgoodsDatalistbak", e);
		}
		return count;
	}
	
	/**
	 * 查询分页
	 * */
	private List<FvSendgoodsDatalistbak> querySendgoodsDatalistbakModelPage(Map<String, Object> parammap) {
		try {
			// A query failure returns null, not an empty list.
			List<FvSendgoodsDatalistbak> list = fvSendgoodsDatalistbakMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querySendgoodsDatalistbakModel", e);
		}
		return null;
	}
	
	@Override
	public FvSendgoodsDatalistbak getSendgoodsDatalistbakByCode(String tenantCode,String sendgoodsDatalistCode) throws ApiException {
		if( StringUtils.isBlank(sendgoodsDatalistCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		// Keys on tenant and code, like the live-table lookup.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistCode", sendgoodsDatalistCode);
		return this.getSendgoodsDatalistbakModelByCode(map);
	}
	
	/**
	 * 根据编号查询
	 * */
	private FvSendgoodsDatalistbak getSendgoodsDatalistbakModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			// A lookup failure is logged and returns null.
			return fvSendgoodsDatalistbakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSendgoodsDatalistbakModelByCode", e);
		}
		return null;
	}
	
	@Override
	public void deleteSendgoodsDatalistbakByCode(String tenantCode,String sendgoodsDatalistCode) throws ApiException {
		if( StringUtils.isBlank(sendgoodsDatalistCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		// The bak row is found by tenant and code, which may be the code of the live row it was
		// archived from.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatalistCode", sendgoodsDatalistCode);
		this.delSendgoodsDatalistbakModelByCode(map);
	}
	
	/**
	 * 删除根据编号
	 * */
	private void delSendgoodsDatalistbakModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num =0;
		try {
			num = fvSendgoodsDatalistbakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delSendgoodsDatalistbakModelByCode.ex",e);
		}
		// Exactly one bak row must be deleted, or ".num" is raised.
		if(1!=num){
			throw new ApiException(SYS_CODE+".delSendgoodsDatalistbakModelByCode.num");
		}
	}
	
	@Override
	public String saveApiSendSendgoodsDatalist(FvSendgoodsDatalist pmSendgoodsDatalist)throws ApiException {
		// Returns "" on success; any non-blank return describes a failure and leaves the live row
		// in place, for example "param is null" for a missing record, code or tenant.
		if(null == pmSendgoodsDatalist|| StringUtils.isBlank(pmSendgoodsDatalist.getSendgoodsDatalistCode())
				|| StringUtils.isBlank(pmSendgoodsDatalist.getTenantCode())){
			return "param is null";
		}
		// callparamMap is filled nowhere but buildParam and is not sent; paramMap is the request
		// body.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> callparamMap = new HashMap<String, Object>();
		String parammsg = buildParam(pmSendgoodsDatalist, paramMap, callparamMap);
		// A non-blank buildParam result aborts before any remote call and is returned to the
		// caller.
		if(StringUtils.isNotBlank(parammsg)){
			logger.error(SYS_CODE+".saveApiSendSendgoodsDatalist.buildParam", paramMap.toString());
			return parammsg;
		}
		// The record's data type names the key under which its raw text is sent; for example, type
		// "X" with text "{...}" adds the entry X mapped to that text.
		paramMap.put(pmSendgoodsDatalist.getSendgoodsDataType(), pmSendgoodsDatalist.getSendgoodsDataTxt());
		
		// When text is present, it is also parsed as FvSendgoodsDomain and its goods list is added
		// under "ocContractGoodsDomainList"; a parse failure here is outside the try below, so it
		// propagates to the caller.
		if (StringUtils.isNotBlank(pmSendgoodsDatalist.getSendgoodsDataTxt())){
			FvSendgoodsDomain fvSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(pmSendgoodsDatalist.getSendgoodsDataTxt(), FvSendgoodsDomain.class);
			paramMap.put("ocContractGoodsDomainList", fvSendgoodsDomain.getFvSendgoodsGoodsDomainList());
		}

		logger.error(SYS_CODE+"saveApiSendSendgoodsDatalist", "准备推送的数据为"+paramMap);
		try{
			// Calls the internal router with the record's API code and version "1.0"; the reply is
			// cast to String, so a non-String reply fails with an exception caught below.
			String msg = (String)getInternalRouter().inInvoke(pmSendgoodsDatalist.getDataApicode(),"1.0","0",paramMap);
			// A null or blank reply counts as success and falls through to archiving.
			if(StringUtils.isNotBlank(msg)){
				msg = msg.trim();
				// A reply starting with "{" succeeds only if its "state" equals "success" exactly;
				// plain text succeeds if it equals "success" ignoring case.
				if(msg.indexOf("{")==0){
					Map<String, String> m=JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
					if(MapUtil.isEmpty(m)||StringUtils.isBlank(m.get("state"))||!"success".equals(m.get("state"))){
						logger.error(SYS_CODE+".saveApiSendSendgoodsDatalist.m", msg);
						// Failure replies are cut to 200 characters, so a 500-character error body
						// returns only its first 200.
						if(msg.length()>200){
							msg = msg.substring(0, 200);
						}
						return msg;
					}
				}else{
					if(!"success".equals(msg.toLowerCase())){
						logger.error(SYS_CODE+".saveApiSendSendgoodsDatalist.m1", msg);
						if(msg.length()>200){
							msg = msg.substring(0, 200);
						}
						return msg;
					}
				}
			}

		}catch(Exception e){
			logger.error(SYS_CODE+".saveApiSendSendgoodsDatalist.ex",e);
			// Call errors return the message instead of throwing, and the live row is not deleted.
			return "调用异常:"+e.getMessage();
		}
		// Archiving step: the pushed record is copied into a bak domain; a copy failure is only
		// logged, so saveSendgoodsDatalistbak then validates whatever was copied and may throw.
		FvSendgoodsDatalistbakReDomain pmSendgoodsDatalistbakDomain = new FvSendgoodsDatalistbakReDomain();
		try {
			BeanUtils.copyAllPropertys(pmSendgoodsDatalistbakDomain, pmSendgoodsDatalist);
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendSendgoodsDatalist.make", e);
		}
		// The bak row is inserted before the live row is deleted; if the delete does not remove
		// exactly one row, it throws after the bak insert.
		String usersendBakCode = this.saveSendgoodsDatalistbak(pmSendgoodsDatalistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error(SYS_CODE+".saveApiSendSendgoodsDatalist.bak", "添加失败");
			return "bak异常";
		}
		this.deleteSendgoodsDatalistByCode(pmSendgoodsDatalist.getTenantCode(),pmSendgoodsDatalist.getSendgoodsDatalistCode());
		return "";
	}

	@Override
	public void loadSendSendgoodsDatalistProcess() {
			// Blocks the caller until every page has been queued, sleeping between pages.
			this.loadDb();
	}
	

	
	private void loadDb() {
		 try {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				// Orders by GMT_CREATE ascending so the oldest pending rows are queued first.
				map.put("order", true);
				map.put("orderStr", "GMT_CREATE asc");
				int startRow = 0;
				boolean state=true;
				QueryResult<FvSendgoodsDatalist> result = null;
				do {
					// Start row and page size are read from the shared engine on each pass, so the
					// engine holds the paging position.
					startRow =getEsSendEngineService().getStartRow();
					map.put("startRow", startRow);
					map.put("rows", getEsSendEngineService().getPage());
					result = this.querySendgoodsDatalistPage(map);
					// A non-empty page is wrapped in an EsSendEnginePutThread and added to the
					// engine's put pool; rows are queued here, not sent.
					if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
						startRow=result.getPageTools().getRecordCountNo(); 
		    			getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(),result.getRows()));
		    			// Only a full page continues the loop; with a page size of 50, a page of
		    			// 30 rows is queued and then ends the loop.
		    			if(result.getRows().size()==getEsSendEngineService().getPage()){
		    				
		    			}else{
		    				state=false;
		    			}
					}else{
	    				// An empty or null result also ends the loop.
	    				state=false;
					}
					// Waits 5 seconds after each page, including the last one.
					Thread.sleep(5000);
				} while (state);
				// Resets the engine's start row for the next load; this only runs when the loop
				// ends normally.
				getEsSendEngineService().initStartRow();
			} catch (Exception e) {
				// Any failure, including an interrupted sleep, is rethrown as an ApiException, and
				// the start row is then left as it was.
				throw new ApiException(SYS_CODE+".loadDb.an.e", e);
			}
		 }finally {
		 }
	}
	
	
	 private String buildParam(FvSendgoodsDatalist pmSendgoodsDatalist, Map<String, Object> paramMap,Map<String, Object> callparamMap) {
		 logger.error(SYS_CODE+".buildParam"+  pmSendgoodsDatalist.getSendgoodsDatalistCode());
		 // Returns null when any argument is null and "" otherwise; both are blank, so
		 // saveApiSendSendgoodsDatalist goes on to the remote call.
		 if(null == pmSendgoodsDatalist || null ==paramMap|| null==callparamMap ){
				return null;
			}
			
			return "";
	}
	 
	 /**
	  * Monitor for the lazy creation of the shared engine, so concurrent first calls build only
	  * one.
	  */
	 private static Object lock = new Object();
	 
	 /**
	  * The first call under the lock builds the engine with the Spring bean "internalRouter" and
	  * registers 80 poll threads; later calls return the same instance, so the Spring context must
	  * be ready first.
	  */
	 public static EsSendEngineService getEsSendEngineService(){
			synchronized (lock) {
				if( null == esSendEngineService){
					esSendEngineService = new EsSendEngineService((InternalRouter )SpringApplicationContextUtil.getBean("internalRouter"));
					for(int i = 0; i < 80; i++){
						esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
					}
				}
				return esSendEngineService;
			}
		
	}
}

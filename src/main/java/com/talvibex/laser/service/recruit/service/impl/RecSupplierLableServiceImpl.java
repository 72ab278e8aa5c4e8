/*
 * Implements the supplier label service: public methods validate or build input, convert domain
 * beans to model beans, and hand every database call to the injected RecSupplierLableMapper.
 * Creation runs check, copy the domain into a new model, fill defaults (data state, timestamps,
 * code), then insert singly or as one batch. Updates load the stored row by id, copy the domain
 * over it, stamp the modified time and require exactly one changed row, while state changes by id
 * or by code accept any positive row count. Read helpers log mapper failures and return null or 0,
 * whereas write helpers wrap failures in ApiException keyed by SYS_CODE.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecSupplierLableMapper;
import com.talvibex.laser.service.recruit.domain.RecSupplierLableDomain;
import com.talvibex.laser.service.recruit.domain.RecSupplierLableReDomain;
import com.talvibex.laser.service.recruit.model.RecSupplierLable;
import com.talvibex.laser.service.recruit.service.RecSupplierLableService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *  供应商标签表
 */
public class RecSupplierLableServiceImpl  extends BaseServiceImpl  implements RecSupplierLableService {	
    /**
     * Prefix for every log entry and ApiException code raised here, e.g. a failed row-count check
     * on delete by id yields "rec.RecSupplierLableServiceImpl.deleteSupplierLableModel.num".
     */
    private static final String SYS_CODE = "rec.RecSupplierLableServiceImpl";
    
	/**
	 * Set through the setter below before any service method runs; each read and write in this
	 * class goes through it.
	 */
	private RecSupplierLableMapper recSupplierLableMapper;
	public void setRecSupplierLableMapper(RecSupplierLableMapper recSupplierLableMapper) {
		this.recSupplierLableMapper = recSupplierLableMapper;
	}

	/**
	 * 描述：获取系统时间
	 */
	private Date getSysDate() {
		// The timestamp comes from the mapper's selectSysDate, not the JVM clock; on failure the
		// error is logged and null is returned, and callers store that null as the time.
		try{
			return this.recSupplierLableMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	};
	
	// 保存时验证数据
	private  String  checkSupplierLable(RecSupplierLableDomain recSupplierLableDomain){
		if (null == recSupplierLableDomain) {
			return "参数为空";
		}	
		// Messages are appended with a trailing ";", so an empty string means the input passed;
		// callers test the result with isNotBlank, e.g. a blank tenant code yields
		// "TenantCode为空;".
		String messageinfo = "";
		if(StringUtils.isBlank(recSupplierLableDomain.getTenantCode())){
			messageinfo=messageinfo+"TenantCode为空;";
		}
			return messageinfo ;	
	}
	
	// 保存时设置默认值
	private void setSupplierLableDefault(RecSupplierLable recSupplierLable){
		if (null == recSupplierLable) {
			return ;	
		}
		// Data state defaults to 0 only when the caller left it null.
		if(null == recSupplierLable.getDataState()){
			recSupplierLable.setDataState(0);	
		}
		// One date is read and used for both fields, so a fresh row gets equal create and modified
		// times; a caller-supplied gmtCreate is kept while gmtModified is always overwritten.
		Date sysDate=this.getSysDate();
		if(null == recSupplierLable.getGmtCreate()){
			recSupplierLable.setGmtCreate(sysDate);	
		}
		recSupplierLable.setGmtModified(sysDate);
		
		// A code is generated only when none was given, scoped by the record's tenant code, so a
		// caller-supplied code is kept as is.
		if(StringUtils.isBlank(recSupplierLable.getSupplierlableCode())) {
			String maxCode=this.getNo(null,"RecSupplierLable", "recSupplierLable", recSupplierLable.getTenantCode());//获取最大编码接口			
			recSupplierLable.setSupplierlableCode(maxCode);
		}
	}

	private int getSupplierLableMaxCode() {
		int maxCode = 0;
		try{
			maxCode= this.recSupplierLableMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSupplierLableMaxCode",e);
		}
		return maxCode;
	}

	// 修改时设置默认值
	private void setSupplierLableUpdataDefault(RecSupplierLable recSupplierLable){
		if (null == recSupplierLable) {
			return ;	
		}
		// Only the modified time is stamped here; gmtCreate keeps whatever the loaded row or the
		// domain copy left in it.
		recSupplierLable.setGmtModified(this.getSysDate());
	}

	// 插入数据
	private void saveSupplierLableModel(RecSupplierLable recSupplierLable)  throws ApiException {
		// A null model is skipped without an insert or an error.
		if (null == recSupplierLable) {
			return ;	
		}	
		try{
			this.recSupplierLableMapper.insert(recSupplierLable);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveSupplierLableModel.ex", e);
		}
	}
	// 批量插入
	private  void  saveSupplierLableBatchModel(List<RecSupplierLable> recSupplierLableList)  throws ApiException{
		// Null or empty lists return without calling the mapper.
		if (null == recSupplierLableList || recSupplierLableList.isEmpty()) {
			return ;	
		}
		try{
			this.recSupplierLableMapper.insertBatch(recSupplierLableList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveSupplierLableBatchModel.ex", e);
		}	
	}
	// 根据ID获取数据
	private RecSupplierLable getSupplierLableModelById(Integer supplierlableId) {
		if (null == supplierlableId) {
			return null;	
		}
		try{
			return this.recSupplierLableMapper.selectByPrimaryKey(supplierlableId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSupplierLableModelById", e);
			return null;
		}
	}

	// 根据编码获取数据
	private RecSupplierLable getSupplierLableModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;	
		}
		try{
			return this.recSupplierLableMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSupplierLableModelByCode", e);
			return null;
		}
	}

	// 根据编码删除数据
	private void delSupplierLableModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;	
		}
		int rows =0;
		try{
			rows = this.recSupplierLableMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delSupplierLableModelByCode.ex", e);
		}
		// Exactly one row must go; zero rows (no match) or more than one both raise the ".num"
		// exception.
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".delSupplierLableModelByCode.num");
		}
	}

	// 根据ID删除数据
	private void deleteSupplierLableModel(Integer supplierlableId)  throws ApiException {
		if (null == supplierlableId) {
			return ;	
		}
		int rows =0;
		try{
			rows = this.recSupplierLableMapper.deleteByPrimaryKey(supplierlableId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteSupplierLableModel.ex", e);
		}
		// Same rule as delete by code: anything other than one deleted row raises ".num".
		if (1!=rows){
			throw new ApiException(SYS_CODE + ".deleteSupplierLableModel.num");
		}	
	}

	// 修改数据
	private void updateSupplierLableModel(RecSupplierLable recSupplierLable)  throws ApiException {
		if (null == recSupplierLable) {
			return ;	
		}
		int rows =0;
		try{
			rows = this.recSupplierLableMapper.updateByPrimaryKeySelective(recSupplierLable);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateSupplierLableModel.ex", e);
		}
		// Anything other than one updated row raises ".num", so a missing id fails here.
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".updateSupplierLableModel.num");
		}	
	}

	// 修改数据状态
	private void updateStateSupplierLableModel(Integer supplierlableId ,Integer dataState,Integer oldDataState, Map<String, Object> map)  throws ApiException {
		if (null == supplierlableId || null == dataState) {
			return ;	
		}
		// Fixed keys read by the mapper; oldDataState may be null and is still put.
		Map<String, Object> maps=new HashMap<String, Object>();
		maps.put("supplierlableId", supplierlableId);
		maps.put("dataState", dataState);
		maps.put("oldDataState", oldDataState);
		// Caller entries are added after the fixed keys, so a same-named key overrides them, e.g.
		// map {"dataState": 2} replaces the dataState argument.
		if (null != map && !map.isEmpty()) {
			maps.putAll(map);
		}
		int rows =0;
		try{
			rows = this.recSupplierLableMapper.updateStateByPrimaryKey(maps);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateSupplierLableModel.ex", e);
		}
		// Unlike delete and update, any positive count passes; zero matched rows raise the ".null"
		// exception.
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateSupplierLableModel.null");
		}	
	}
	
	// 修改数据状态根据编码
	private void updateStateSupplierLableModelByCode(String  tenantCode,String  supplierlableCode ,Integer dataState,Integer oldDataState, Map<String, Object> map)  throws ApiException {
		// Tenant code is not checked here; the public entry point requires it.
		if (StringUtils.isBlank(supplierlableCode) || null == dataState) {
			return ;	
		}
		Map<String, Object> maps=new HashMap<String, Object>();
		maps.put("tenantCode", tenantCode);
		maps.put("supplierlableCode", supplierlableCode);
		maps.put("dataState", dataState);
		maps.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			maps.putAll(map);
		}
		int rows =0;
		try{
			rows = this.recSupplierLableMapper.updateStateByCode(maps);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateSupplierLableModelByCode.ex", e);
		}
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateSupplierLableModelByCode.null");
		}	
	}
	
	// 将domain数据转成model
	private  RecSupplierLable makeSupplierLable(RecSupplierLableDomain recSupplierLableDomain, RecSupplierLable recSupplierLable) {
		if (null == recSupplierLableDomain) {
			return null;	
		}
		// With an existing model the domain values are copied onto that object and the same
		// instance is returned; otherwise a new one is filled. A copy failure is logged and yields
		// null.
		if (null == recSupplierLable) {
			recSupplierLable = new RecSupplierLable();
		}
		try {
			BeanUtils.copyAllPropertys(recSupplierLable, recSupplierLableDomain);
			return recSupplierLable;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSupplierLable", e);
		}
		return null;
	}

	// 将model数据转成ReDomain
	private RecSupplierLableReDomain makeRecSupplierLableReDomain(RecSupplierLable recSupplierLable) {
		if (null == recSupplierLable) {
			return null;
		}
		RecSupplierLableReDomain recSupplierLableReDomain = new RecSupplierLableReDomain();
		try {
			BeanUtils.copyAllPropertys(recSupplierLableReDomain, recSupplierLable);
			return recSupplierLableReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRecSupplierLableReDomain", e);
		}
		return null;
	}
	
	// 根据条件查询数据
	private List<RecSupplierLable> querySupplierLableModelPage(Map<String, Object> map) {
		// The map is passed on unchecked; a mapper failure is logged and returns null instead of a
		// list.
		try{
			return recSupplierLableMapper.query(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".querySupplierLableModel", e);
			return null;
		}
	}

	// 根据条件查询数据条数
	private int countSupplierLable(Map<String, Object> map) {
		int count = 0;
		try{
    		count= recSupplierLableMapper.count(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".countSupplierLable", e);
		}
		return  count;
	}
	
	// 创建数据
	private RecSupplierLable createRecSupplierLable(RecSupplierLableDomain recSupplierLableDomain){
		// Validation runs before conversion, so a null domain fails with "参数为空" rather than
		// reaching the copy.
		String checkStr=this.checkSupplierLable(recSupplierLableDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".saveSupplierLable.checkSupplierLable", checkStr);
		}
		RecSupplierLable recSupplierLable=this.makeSupplierLable(recSupplierLableDomain, null);
		this.setSupplierLableDefault(recSupplierLable);
		return recSupplierLable;	
	}

	/**
	 * 添加数据
	 */
	@Override
	public String saveSupplierLable(RecSupplierLableDomain recSupplierLableDomain) throws ApiException {
		RecSupplierLable recSupplierLable=this.createRecSupplierLable(recSupplierLableDomain);
		this.saveSupplierLableModel(recSupplierLable);
		// Returns the code held by the model after defaults, which may have been generated just
		// above.
		return recSupplierLable.getSupplierlableCode();
	}
	
	/**
	 * 批量添加
	 */
	@Override
	public String saveSupplierLableBatch(List<RecSupplierLableDomain> recSupplierLableDomainList) throws ApiException {
		if (null == recSupplierLableDomainList || recSupplierLableDomainList.isEmpty()) {
			return null;	
		}
		List<RecSupplierLable> recSupplierLableList=new ArrayList<RecSupplierLable>();
		// Each item is checked and defaulted in turn; a failed check throws before the batch
		// insert, so no item of the list is inserted.
		String maxCode="";
		for(RecSupplierLableDomain recSupplierLableDomain:recSupplierLableDomainList){
			RecSupplierLable recSupplierLable=this.createRecSupplierLable(recSupplierLableDomain);
			// Overwritten each pass, so the method returns the code of the last element, e.g.
			// three items return the third item's code.
			maxCode=recSupplierLable.getSupplierlableCode();
			recSupplierLableList.add(recSupplierLable);
		}
		this.saveSupplierLableBatchModel(recSupplierLableList);
		return maxCode;
	}

	/**
	 * 更新状态根据Id 
	 */
	@Override
	public void updateSupplierLableState(Integer supplierlableId, Integer dataState,  Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id returns silently; a null dataState is likewise ignored inside the helper.
		if (null == supplierlableId) {
			return ;
		}
		this.updateStateSupplierLableModel(supplierlableId,dataState,oldDataState,map);
	}
	
	/**
	 * 根据编码更新状态
	 */
	@Override
	public  void updateSupplierLableStateByCode(String tenantCode,  String supplierlableCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
		// Both tenant code and label code must be non-blank, otherwise the call returns without
		// updating.
		if (StringUtils.isBlank(supplierlableCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		this.updateStateSupplierLableModelByCode(tenantCode,supplierlableCode,dataState,oldDataState,map);
	}

	/**
	 * 修改数据
	 */
	@Override
	public void updateSupplierLable(RecSupplierLableDomain recSupplierLableDomain) throws ApiException {
		// The same check as on save runs first, so a null domain is rejected before its id is
		// read.
		String checkStr=this.checkSupplierLable(recSupplierLableDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updateSupplierLable.checkSupplierLable", checkStr);
		}
		// The stored row must exist; a missing id throws "数据为空" before any write.
		RecSupplierLable oldRecSupplierLable = this.getSupplierLableModelById(recSupplierLableDomain.getSupplierlableId());
		if(null == oldRecSupplierLable){
			throw new ApiException(SYS_CODE+".updateSupplierLable.null", "数据为空");
		}
		// The domain is copied onto the loaded row rather than a fresh model, and that object is
		// what gets updated.
		RecSupplierLable recSupplierLable=this.makeSupplierLable(recSupplierLableDomain, oldRecSupplierLable);
		this.setSupplierLableUpdataDefault(recSupplierLable);
		this.updateSupplierLableModel(recSupplierLable);
	}

	/**
	 * 根据Id获取数据
	 */
	@Override
	public RecSupplierLable getSupplierLable(Integer supplierlableId) {
		if(null == supplierlableId){
			return null;
		}
		return this.getSupplierLableModelById(supplierlableId);
	}

	/**
	 * 删除数据
	 */
	@Override
	public void deleteSupplierLable(Integer supplierlableId) throws ApiException {
		if (null == supplierlableId) {
			return ;
		}
		this.deleteSupplierLableModel(supplierlableId);	
	}

	/**
	 * 查询数据
	 */
	@Override
	public QueryResult<RecSupplierLable> querySupplierLablePage(Map<String, Object> map) {
		// A failed query gives a null list, which the result carries as is.
		List<RecSupplierLable> list=this.querySupplierLableModelPage(map);
		QueryResult<RecSupplierLable> result=new QueryResult<RecSupplierLable>();
		PageTools pageTools=new PageTools();
		int count=0;
		// Count is queried whenever the page query succeeded, even for an empty page. A failed
		// page reports a record count of 0.
		if(null != list){
			count=this.countSupplierLable(map);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * 根据编码查找数据
	 */
	@Override
	public RecSupplierLable getSupplierLableByCode(String tenantCode,String supplierlableCode) throws ApiException {
		// Blank tenant or label code returns null without a lookup.
		if (StringUtils.isBlank(supplierlableCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("supplierlableCode", supplierlableCode);
		return this.getSupplierLableModelByCode(map);
	}

	/**
	 * 根据编码删除数据
	 */
	@Override
	public void deleteSupplierLableByCode(String tenantCode,String supplierlableCode) throws ApiException {
		// Blank tenant or label code returns without deleting anything.
		if (StringUtils.isBlank(supplierlableCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("supplierlableCode", supplierlableCode);
		// The helper requires exactly one deleted row and throws otherwise.
		this.delSupplierLableModelByCode(map);
	}

	
}

/*
 * Creates, reads, updates, deletes, changes state, pages and batch-inserts visiting records
 * through an injected MmVisitingMapper. Writes flow from a domain object through makeVisiting,
 * which copies properties onto a model, then through a default-filling step, and finally to a
 * mapper insert or update. Reads go to the mapper directly. The page query can enrich each row
 * with a remote intention lookup and a per-member count. Failures become either an ApiException
 * with a SYS_CODE-prefixed code or a logged null or zero result. The mapper must be set through
 * its setter before any method that queries.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmVisitingMapper;
import com.talvibex.laser.service.merbermanage.domain.MmVisitingDomain;
import com.talvibex.laser.service.merbermanage.domain.MmVisitingReDomain;
import com.talvibex.laser.service.merbermanage.model.MmVisiting;
import com.talvibex.laser.service.merbermanage.model.UserSessionBean;
import com.talvibex.laser.service.merbermanage.service.MmVisitingService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MmVisitingServiceImpl extends BaseServiceImpl implements MmVisitingService {
	
	/**
	 * Prefix for every log message and ApiException code raised in this class, so an error code
	 * names its method, e.g. "mm.MmVisitingServiceImpl.deleteVisitingModel.num".
	 */
	public static final String SYS_CODE = "mm.MmVisitingServiceImpl";
	
	private MmVisitingMapper mmVisitingMapper;
	
	public void setMmVisitingMapper(MmVisitingMapper mmVisitingMapper) {
		this.mmVisitingMapper = mmVisitingMapper;
	}
	
	//获取系统时间
	private Date getSysDate(){
		try{
			return mmVisitingMapper.selectSysDate();
		}catch (Exception e) {
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	//校验实体
	private String checkVisiting(MmVisitingDomain mmVisitingDomain ){
		if(null==mmVisitingDomain){
			return "参数为空";
		}
		String msg = "";
		
		return msg;
	}
	//设置实体默认值
	private void setVisitingDefault(MmVisiting mmVisiting , String type , String[] params){
		if(null==mmVisiting){
			return ;
		}
		if(null==mmVisiting.getDataState()){ 
			mmVisiting.setDataState(0);
		}
		if(null==mmVisiting.getGmtCreate()){
			mmVisiting.setGmtCreate(this.getSysDate());
		}
		mmVisiting.setGmtModified(this.getSysDate());
		if("single".equals(type)){
			if(StringUtils.isBlank(mmVisiting.getVisitingCode())){
				mmVisiting.setVisitingCode(createUUIDString());
			}
		}else if("batch".equals(type)){
			mmVisiting.setVisitingCode(this.setVisitingCodeBatch(params));
		}
	}
	//设置批量编码
	private String setVisitingCodeBatch(String [] paraStr){
		return getNo(paraStr[0], paraStr[1], paraStr[2], paraStr[3]);
	}
	//获取最大值
	private int getVisitingMaxCode(){
		int code = 0;
		try{
			code = mmVisitingMapper.getMaxCode();
		}catch (Exception e) {
			logger.error(SYS_CODE+".getVisitingMaxCode", e);
			return code;
		}
		return code;
	}
	//更新默认值
	private void setVisitingUpdataDefault(MmVisiting mmVisiting){
		if(null==mmVisiting){
			return ;
		}
		mmVisiting.setGmtModified(this.getSysDate());
	}
	//保存MmVisiting
	private void saveVisitingModel(MmVisiting mmVisiting)throws ApiException{
		if(null==mmVisiting){
			return ;
		}
		try{
			mmVisitingMapper.insert(mmVisiting);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveVisitingModel.ex",e);
		}
	}	
	
	//根据ID获取
	private MmVisiting getVisitingModelById(Integer visitingId){
		if(null==visitingId){
			return null;
		}
		try{
			return mmVisitingMapper.selectByPrimaryKey(visitingId);
		}catch (Exception e) {
			logger.error(SYS_CODE+".getVisitingModelById", e);
			return null;
		}
	}

	//根据编号获取
	public MmVisiting getVisitingModelByCode(Map<String, Object> map) {
		if(null==map || map.isEmpty()){
			return null;
		}
		try{
			return mmVisitingMapper.getByCode(map);
		}catch (Exception e) {
			logger.error(SYS_CODE+".getVisitingModelByCode", e);
			return null;
		}
	}
	
	//根据编号删除
	public void delVisitingModelByCode(Map<String, Object> map) {
		if(null==map || map.isEmpty()){
			return;
		}
		int i = 0 ;
		try{
			i = mmVisitingMapper.delByCode(map);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".delVisitingModelByCode.ex",e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".delVisitingModelByCode.num");
		}
	}
	
	//根据id删除
	private void deleteVisitingModel(Integer visitingId)throws ApiException{
		if(null==visitingId){
			return;
		}
		int i = 0 ;
		try{
			i = mmVisitingMapper.deleteByPrimaryKey(visitingId);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteVisitingModel.ex",e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".deleteVisitingModel.num");
		}
	}

	//更新
	private void updateVisitingModel(MmVisiting mmVisiting)throws ApiException{
		if(null==mmVisiting){
			return ;
		}
		try{
			mmVisitingMapper.updateByPrimaryKeySelective(mmVisiting);							   
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateVisitingModel.ex",e);
		}
	}

	//更新状态
	private void updateStateVisitingModel(Integer visitingId , Integer dataState, Integer oldDataState)throws ApiException{
		if(null==visitingId || null == dataState){
			return;
		}
		Map<String, Object> map = new HashMap<String,Object> ();
		map.put("visitingId", visitingId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0 ;
		try{
			i =mmVisitingMapper.updateStateByPrimaryKey(map);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateVisitingModel.ex",e);
		}
		if(i <=0 ){
			throw new ApiException(SYS_CODE+".updateStateVisitingModel.null");
		}
	}

	//创建新模型
	private MmVisiting makeVisiting(MmVisitingDomain mmVisitingDomain , MmVisiting mmVisiting){
		// The domain's properties are copied onto the given model, or onto a new one if none is
		// given. Throws ApiException on any copy failure.
		if(null==mmVisitingDomain){
			return null;
		}
		if(null == mmVisiting){
			mmVisiting = new MmVisiting();
		}
		try{
			BeanUtils.copyAllPropertys(mmVisiting, mmVisitingDomain);
			return mmVisiting;
		}catch (Exception e) {
			logger.error(SYS_CODE+".makeVisiting", e);
			throw new ApiException(SYS_CODE+".makeVisiting.ex",e);
		}
	}
	
	//查询
	private List<MmVisiting> queryVisitingModelPage(Map<String, Object> parammap) {
		try {
			return mmVisitingMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryVisitingModel", e);
			return null;
		}
	}
	//查询数量
	public int countVisitingModel(Map<String, Object> map) {
		int c = 0 ;
		try {
			c = mmVisitingMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countVisiting", e);
		}
		return c;
	}
	@Override
	public int countVisiting(Map<String, Object> map){
		return this.countVisitingModel(map);
	}
	/**
	 * Each count entry point ends in the same mapper count call.
	 */
	public int getCountVisiting(Map<String, Object> map){
		return this.countVisiting(map);
	}
	@Override
	public void saveVisiting(MmVisitingDomain mmVisitingDomain)	throws ApiException {
		String msg = this.checkVisiting(mmVisitingDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveVisiting.checkVisiting",msg);
		}
		// checkVisiting has already rejected a null domain, so makeVisiting builds a new model
		// here.
		MmVisiting mmVisiting = this.makeVisiting(mmVisitingDomain,null);
		// "single" keeps any visitingCode the caller supplied.
		this.setVisitingDefault(mmVisiting,"single",null);
		this.saveVisitingModel(mmVisiting);
		return ;
	}
	
	@Override
	public void updateVisitingState(Integer visitingId , Integer dataState,Integer oldDataState)throws ApiException {
		this.updateStateVisitingModel(visitingId,dataState,oldDataState);
		return ;
	}
	
	@Override
	public void updateVisiting(MmVisitingDomain mmVisitingDomain)throws ApiException {
		String msg = this.checkVisiting(mmVisitingDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateVisiting.checkVisiting",msg);
		}
		// A null visitingId in the domain also ends in the "数据为空" error, because the lookup
		// returns null.
		MmVisiting oldMmVisiting = this.getVisitingModelById(mmVisitingDomain.getVisitingId());
		if(null == oldMmVisiting){
			throw new ApiException(SYS_CODE+".updateVisiting.null","数据为空");
		}
		// If copying fails, makeVisiting throws ApiException and nothing is updated.
		MmVisiting mmVisiting = this.makeVisiting(mmVisitingDomain, oldMmVisiting);
		// Only gmtModified is refreshed; gmtCreate and dataState keep the copied or stored values.
		this.setVisitingUpdataDefault(mmVisiting);
		this.updateVisitingModel(mmVisiting);
		return ;
	}
	
	@Override
	public MmVisiting getVisiting(Integer visitingId) {
		return getVisitingModelById(visitingId);
	}
	
	@Override
	public void deleteVisiting(Integer visitingId)throws ApiException {
		this.deleteVisitingModel(visitingId);
		return ;
	}
	
	@Override
	public QueryResult<MmVisiting> queryVisitingPage(Map<String, Object> params) {
		List<MmVisiting> mmVisitingList=queryVisitingModelPage(params);
		// The intention type and per-member visit counts are filled in only when "opType" parses
		// as true. That costs one remote call and one count query per row. They are skipped when
		// the query returns a null list.
		if(null != mmVisitingList && Boolean.parseBoolean(String.valueOf(params.get("opType")))){
			setIntentionOpType(mmVisitingList);
			setIntentionCount(mmVisitingList);
		}
		QueryResult<MmVisiting> result = new QueryResult<MmVisiting>();
		PageTools pages = new PageTools();
		// The count runs as its own query on the same params map. A failing count gives a record
		// count of 0 even when the list is filled.
		pages.setRecordCount(countVisiting(params));
		result.setPageTools(pages);
		result.setList(mmVisitingList);
		return result;
	}
	
	/**
	 * 查询拜访数
	 * @param visitingList
	 */
	private void setIntentionCount(List<MmVisiting> visitingList) {
		for (MmVisiting visiting : visitingList) {
			// Each row's visitingCount is the number of records sharing its memberCode and opCode,
			// e.g. member M with op P counted as 4 gives visitingCount 4 on every row with that
			// pair.
			Map<String, Object> paramMap=new HashMap<String, Object>();
			paramMap.put("memberCode", visiting.getMemberCode());
			paramMap.put("opCode",visiting.getOpCode());
			visiting.setVisitingCount(countVisiting(paramMap));
		}
	}

	/**
	 * 查询诚意类型
	 * @param visitingList
	 */
	private void setIntentionOpType(List<MmVisiting> visitingList) {
		for (MmVisiting visiting : visitingList) {
			Map<String, Object> paramMap=new HashMap<String, Object>();
			paramMap.put("memberCode",visiting.getMemberCode());
			// The opCode is sent to the remote service under the key "projectCode".
			paramMap.put("projectCode",visiting.getOpCode());
			paramMap.put("tenantCode",visiting.getTenantCode());
			Map<String, Object>param=new HashMap<String, Object>();
			// The remote call receives the criteria as one JSON string under the key "map".
			param.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
			String resultJson = internalInvoke("est.estate.getIntentionByCode", param);
			Map<String, Object> map=(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(resultJson,String.class,Object.class);
			// When the reply parses to null, the row's intentionOpType is left untouched.
			if(map!=null){
				visiting.setIntentionOpType((Integer) map.get("intentionOpType"));
			}
		}
	}

	/**
	 * 封装小管家的姓名
	 * @param visitingList
	 */
	private void setUserNameMmVisiting(List<MmVisiting> visitingList) {
		// Looks up a user per row, using opBillno as the user code. The real name becomes
		// userName, and a null user leaves it unset.
		for (MmVisiting visiting:visitingList) {
			Map<String, Object> parmMap =  new HashMap<String, Object>();
			parmMap.put("userCode", visiting.getOpBillno());
			//按用户编码获取用户信息
			String resultJson = internalInvoke("um.user.getUserByCode", parmMap);
			UserSessionBean user=(UserSessionBean) JsonUtil.buildNormalBinder().getJsonToObject(resultJson, UserSessionBean.class);
			if(user!=null){
			visiting.setUserName(user.getUserRelname());
			}
		}
	}

	@Override
	public MmVisiting getVisitingByCode(Map<String, Object> map) {
		return getVisitingModelByCode(map);
	}
	
	@Override
	public void delVisitingByCode(Map<String, Object> map) throws ApiException {
		delVisitingModelByCode(map);
	}
	
	@Override
	public List<Map<String,String>> saveBatchVisiting(List<MmVisitingReDomain> mmVisitingReDomains)throws ApiException{
		// Gets one empty map per input record, in input order. Null or empty input returns an
		// empty list without inserting anything.
		List<Map<String,String>> retVals=new ArrayList<Map<String,String>>();
		if(mmVisitingReDomains==null||mmVisitingReDomains.size()==0){
			return retVals;
		}
		// The same four values are passed by position to getNo for every record.
		String[] params = {"2","MmVisiting","visitingCode","00000000"};
		Map<String,String> retVal=null;
		List<MmVisiting> visitings=new ArrayList<MmVisiting>();
		MmVisiting mmVisiting;
		for(MmVisitingReDomain mmVisitingReDomain:mmVisitingReDomains){
			// Any MmVisitingReDomain is passed as a domain here. If copying fails, makeVisiting
			// throws ApiException and nothing is inserted.
			mmVisiting=this.makeVisiting(mmVisitingReDomain,null);
			retVal=new HashMap<String, String>();
			// Each record gets its code from a separate getNo call, after the copy so that a
			// copied visitingCode is overwritten.
			this.setVisitingDefault(mmVisiting,"batch",params);
			visitings.add(mmVisiting);
			retVals.add(retVal);
		}
		if(visitings!=null && visitings.size()>0){
			if(visitings.size()>1){
				System.out.println(visitings.get(0).getVisitingId()+"--"+visitings.get(1).getVisitingId());
			}
			// All records go to the mapper in one insertBatch call only after every record has
			// been built.
			this.saveBatchVisitingModel(visitings);
		}
			return retVals;
	}

	@Override
	public List<Map<String, String>> getVisitingTotalByCode(Map<String, Object> map) {
		// Each returned row becomes a single-entry map from its OP_BILLNO to its total as text. A
		// null or empty result returns null before any zero padding.
		List<Map<String, Object>> totalListMap = mmVisitingMapper.getVisitingTotalByCode(map);
		List<Map<String, String>> resultArrayMap = new ArrayList<Map<String,String>>();
		if (null  == totalListMap || totalListMap.size() <= 0){
			return null;
		}
		for (Iterator<Map<String, Object>> iterator = totalListMap.iterator(); iterator.hasNext(); ) {
			String region = null;
			String vid = null;
			Map<String, Object> entryMap = iterator.next();
			// Keys are matched exactly. For example, a row {OP_BILLNO:"u1", total:3} becomes
			// {"u1":"3"}, and a missing total becomes the text "null" through String.valueOf.
			for (Map.Entry<String, Object> entry : entryMap.entrySet()) {
				if ("OP_BILLNO".equals(entry.getKey())){
					region = (String) entry.getValue();
				} else if ("total".equals(entry.getKey())){
					vid = String.valueOf(entry.getValue());
				}
			}
			// Rows whose OP_BILLNO is blank are dropped.
			if (StringUtils.isNotBlank(region)){
				Map<String, String> resultMap = new HashMap<String, String>();
				resultMap.put(region, vid);
				resultArrayMap.add(resultMap);
			}
		}
		//无数据的用户补0
		List<String> userCodes = (List<String>) map.get("userCodes");
		Map<String,String> nextMapAdd = new HashMap<String,String>();
		for (String userCode : userCodes) {
			boolean hasData = false;
			for (Iterator<Map<String, String>> iter = resultArrayMap.iterator(); iter.hasNext(); ) {
				if (iter.next().containsKey(userCode)) {
					hasData = true;
				}
			}
			if (!hasData) {
				nextMapAdd.put(userCode, "0");
			}
		}
		resultArrayMap.add(nextMapAdd);
		return resultArrayMap;
	}

	//保存List
	private void saveBatchVisitingModel(List<MmVisiting> list)throws ApiException{
		if(null==list){
			return ;
		}
		try{
			mmVisitingMapper.insertBatch(list);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveVisitingModel.ex",e);
		}
	}

}

/*
 * Keeps user-points operation records: it validates and inserts them singly or in batches,
 * updates, deletes, looks them up by id or by tenant and code, and pages queries over them. State
 * changes go through a conditional update that sends both the new and the expected old state, and
 * certain transitions then post the points through UpmUpointsService. Posting uses a save domain
 * built from the stored record plus a points configuration read from a distributed cache map. Read
 * helpers log failures and return null or 0, while write helpers wrap failures in ApiException and
 * check the affected-row count. Both setters must be called before any method that touches the
 * mapper or the points service.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsOpMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsOpDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsOpReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSaveDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsOp;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsOpService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpmUpointsOpServiceImpl extends BaseServiceImpl implements UpmUpointsOpService{
	/**
	 * Prefix for every log entry and ApiException code raised here, so each failure names the
	 * helper it came from.
	 */
	private static final String SYS_CODE = "upm.UpmUpointsOpServiceImpl";
	
	/**
	 * Used only to post points once a state transition calls for it; it must be injected through
	 * the setter before those transitions run.
	 */
	private UpmUpointsService upmUpointsService;
	
    public UpmUpointsService getUpmUpointsService() {
		return upmUpointsService;
	}

	public void setUpmUpointsService(UpmUpointsService upmUpointsService) {
		this.upmUpointsService = upmUpointsService;
	}

	public void setUpmUpointsOpMapper(UpmUpointsOpMapper upmUpointsOpMapper) {
		this.upmUpointsOpMapper = upmUpointsOpMapper;
	}

	private UpmUpointsOpMapper upmUpointsOpMapper;
    
    /**
     * Takes timestamps from the database clock rather than the JVM clock; on any mapper failure it
     * logs and returns null, so the timestamp fields may end up null.
     */
    private Date getSysDate(){
    	try{
    		return upmUpointsOpMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when the domain is valid, so callers test it with isNotBlank. Every
     * missing field adds its own semicolon-terminated message, so one call reports all of them.
     * For example, a blank member code and a null op number give two messages joined in one
     * string. A null domain returns a single message at once.
     */
    private String checkUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) {
		
		if (null == upmUpointsOpDomain) {
			return "参数为空";
		}
		String msg="";
		if(StringUtils.isBlank(upmUpointsOpDomain.getMemberCode())){
			msg += "MemberCode为空;";
		}
		if(StringUtils.isBlank(upmUpointsOpDomain.getMemberName())){
			msg += "MemberName为空;";
		}
		if(StringUtils.isBlank(upmUpointsOpDomain.getUpointsType())){
			msg += "UpointsType为空;";
		}
		if(null==upmUpointsOpDomain.getUpointsOpNum()){
			msg += "UpointsOpNum为空;";
		}
		if(StringUtils.isBlank(upmUpointsOpDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		return msg;
	}
    
    /**
     * Fills only values the caller left empty: dataState defaults to 0, the creation time to the
     * database time, and the code to a fresh UUID. The modified time is always overwritten. The
     * two time fields come from separate getSysDate calls.
     */
    private void setUpointsOpDefault(UpmUpointsOp upmUpointsOp){
		if(null == upmUpointsOp){
			return;
		}
		if(null==upmUpointsOp.getDataState()){
			upmUpointsOp.setDataState(0);
		}
		if(null==upmUpointsOp.getGmtCreate()){
			upmUpointsOp.setGmtCreate(getSysDate());
		}
		upmUpointsOp.setGmtModified(getSysDate());
		if(StringUtils.isBlank(upmUpointsOp.getUpointsOpCode())){
			upmUpointsOp.setUpointsOpCode(createUUIDString());
		}
    }
    
    private int getUpointsOpMaxCode(){
		int code=0;
		try{
			return upmUpointsOpMapper.getMaxCode();
		}catch (Exception e) {
			logger.error(SYS_CODE+".getUpointsOpMaxCode", e);
		}
		return code;
    }
    
    private void setUpointsOpUpdataDefault(UpmUpointsOp upmUpointsOp){
		if(null == upmUpointsOp){
			return;
		}
		upmUpointsOp.setGmtModified( getSysDate() );
    }
    
    /**
     * A null model is ignored silently; any mapper exception becomes an ApiException.
     */
    private void saveUpointsOpModel(UpmUpointsOp upmUpointsOp) throws ApiException {
		if (null == upmUpointsOp) {
			return;
		}
		try{
	    	upmUpointsOpMapper.insert(upmUpointsOp);
		}catch(Exception e){
	    	throw new ApiException(SYS_CODE+".saveUpointsOpModel.ex", e);
		}
    }
    
    /**
     * Null or empty lists skip the database entirely; otherwise every row goes through a single
     * insertBatch call.
     */
    private void saveUpointsOpBatchModel(List<UpmUpointsOp> upmUpointsOpList) throws ApiException {
		if (null == upmUpointsOpList||upmUpointsOpList.isEmpty()) {
			return;
		}
		try{
	    	upmUpointsOpMapper.insertBatch(upmUpointsOpList);
		}catch(Exception e){
	    	throw new ApiException(SYS_CODE+".saveUpointsOpBatchModel.ex", e);
		}
    }
    
	private UpmUpointsOp getUpointsOpModelById(Integer upointsOpId) {
		if(null == upointsOpId){
			return null;
		}
		try{
	    	return upmUpointsOpMapper.selectByPrimaryKey(upointsOpId);
		}catch(Exception e){
	    	logger.error(SYS_CODE+".getUpointsOpModelById", e);
	    	return null;
		}
    }
    
	private UpmUpointsOp getUpointsOpModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
	    	return upmUpointsOpMapper.getByCode(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".getUpointsOpModelByCode", e);
			return null;
		}
    }
	
	/**
	 * Raises an ApiException unless exactly one row was deleted, so both a missing code and a code
	 * matching several rows fail.
	 */
	private void delUpointsOpModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int resultFlag=0;
		try {
			resultFlag=upmUpointsOpMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delUpointsOpModelByCode.ex", e);
		}
		if(1!=resultFlag){
			throw new ApiException(SYS_CODE+".delUpointsOpModelByCode.num");
		}
		return ;
	}
    
    /**
     * As with the code-based delete, any row count other than 1 raises an ApiException after the
     * mapper call.
     */
    private void deleteUpointsOpModel(Integer upointsOpId) throws ApiException {
		if(null == upointsOpId){
			return;
		}
		int resultFlag = 0;
		try{
	    	resultFlag = upmUpointsOpMapper.deleteByPrimaryKey(upointsOpId);
		}catch(Exception e){
	    	throw new ApiException(SYS_CODE+".deleteUpointsOpModel.ex", e);
		}
		if(1!=resultFlag){
				throw new ApiException(SYS_CODE+".deleteUpointsOpModel.num");
		}
    }
    
    private void updateUpointsOpModel(UpmUpointsOp upmUpointsOp) throws ApiException {
		if(null==upmUpointsOp){
			return ;
		}
		int resultFlag =0;
		try{
	    	resultFlag = upmUpointsOpMapper.updateByPrimaryKeySelective(upmUpointsOp);
		}catch (Exception e) {
		    	throw new ApiException(SYS_CODE+".updateUpointsOpModel.ex", e);
		}
		
		if(1!=resultFlag){
		    	throw new ApiException(SYS_CODE+".updateUpointsOpModel.num");
		}
    }
    
    /**
     * The old state goes into the map next to the new one so the mapper can condition the update
     * on it. Zero updated rows means no matching row, and that raises an ApiException, which keeps
     * a transition from being applied twice. A null id or new state returns without doing
     * anything.
     */
    private void updateStateUpointsOpModel(Integer upointsOpId, Integer dataState,Integer oldDataState) throws ApiException {
		if(null == upointsOpId || null==dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("upointsOpId", upointsOpId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int resultFlag =0;
		try{
	    	resultFlag = upmUpointsOpMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
		    	throw new ApiException(SYS_CODE+".updateStateUpointsOpModel.ex",e);
		}
		if (resultFlag <= 0) {
		    	throw new ApiException(SYS_CODE+".updateStateUpointsOpModel.null");
		}
    }
    
    /**
     * Same guard as the id-based version, but the row is matched by tenant and op code. A blank
     * code or null state is ignored without error.
     */
    private void updateStateUpointsOpModelByCode(String tenantCode,String upointsOpCode, Integer dataState,Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(upointsOpCode) || null==dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);	
		map.put("upointsOpCode", upointsOpCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int resultFlag =0;
		try{
	    	resultFlag = upmUpointsOpMapper.updateStateByCode(map);
		}catch(Exception e){
		    	throw new ApiException(SYS_CODE+".updateStateUpointsOpModelByCode.ex",e);
		}
		if (resultFlag <= 0) {
		    	throw new ApiException(SYS_CODE+".updateStateUpointsOpModelByCode.null");
		}
    }
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one if it is null.
     * Updates pass the stored row here so fields the copy leaves alone keep their stored values. A
     * copy failure is logged and returns null.
     */
    private UpmUpointsOp makeUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain, UpmUpointsOp upmUpointsOp) {
		if (null == upmUpointsOpDomain) {
			return null;
		}
		if(null == upmUpointsOp){
			upmUpointsOp = new UpmUpointsOp();
		}
		try {
	    	BeanUtils.copyAllPropertys(upmUpointsOp, upmUpointsOpDomain);
		} catch (Exception e) {
	    	logger.error(SYS_CODE+".makeUpointsOp", e);
	    	return null;
		}
		return upmUpointsOp;
    }
    
    private UpmUpointsOpReDomain makeUpmUpointsOpReDomain(UpmUpointsOp upmUpointsOp) {
		if (null == upmUpointsOp) {
			return null;
		}
		UpmUpointsOpReDomain upmUpointsOpReDomain = new UpmUpointsOpReDomain();
		try {
	    	BeanUtils.copyAllPropertys(upmUpointsOpReDomain, upmUpointsOp);
		} catch (Exception e) {
	    	logger.error(SYS_CODE+".makeUpmUpointsOpReDomain", e);
	    	return null;
		}
		return upmUpointsOpReDomain;
    }
    
    /**
     * Returns null rather than an empty list when the mapper fails.
     */
    private List<UpmUpointsOp> queryUpointsOpModelPage(Map<String, Object> parammap) {
    	try {
	    	return upmUpointsOpMapper.query(parammap);
		} catch (Exception e) {
	    	logger.error(SYS_CODE+".queryUpointsOpModel", e);
	    	return null;
		}
    }
    
    /**
     * A mapper failure leaves the count at 0.
     */
    private int countUpointsOp(Map<String, Object> map) {
		int count=0;
		try{
			count= upmUpointsOpMapper.count(map) ;
		}catch(Exception e){
			logger.error(SYS_CODE+".countUpointsOp", e);
		}
		return count;
    }
    
    /**
     * Validation runs before anything is built, so invalid input throws before defaults or UUIDs
     * are produced. The op type is forced to "0" even if the domain supplied another value.
     */
    private UpmUpointsOp createUpmUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) {
    	String msg=checkUpointsOp(upmUpointsOpDomain);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".saveUpointsOp.checkUpointsOp", msg);
		}
		UpmUpointsOp upmUpointsOp = makeUpointsOp(upmUpointsOpDomain, null);
		setUpointsOpDefault(upmUpointsOp);
    	upmUpointsOp.setUpointsOpType("0");
    	return upmUpointsOp;
	}
    
    @Override
	public String saveUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) throws ApiException {
    	UpmUpointsOp upmUpointsOp =createUpmUpointsOp(upmUpointsOpDomain);
		saveUpointsOpModel(upmUpointsOp);
		return upmUpointsOp.getUpointsOpCode();
	}

	@Override
	public String saveUpointsOpBatch(List<UpmUpointsOpDomain> upmUpointsOpDomainList) throws ApiException {
		if(null==upmUpointsOpDomainList||upmUpointsOpDomainList.isEmpty()){
			return null;
		}
		List<UpmUpointsOp> upmUpointsOpList=new ArrayList<UpmUpointsOp>();
		String code="";
		for(UpmUpointsOpDomain upmUpointsOpDomain:upmUpointsOpDomainList){
			UpmUpointsOp upmUpointsOp =createUpmUpointsOp(upmUpointsOpDomain);
			code=upmUpointsOp.getUpointsOpCode();
			upmUpointsOpList.add(upmUpointsOp);
		}
		saveUpointsOpBatchModel(upmUpointsOpList);
		return code;
	}



	@Override
	public void updateUpointsOpState(Integer upointsOpId, Integer dataState,Integer oldDataState) throws ApiException {
		if(dataState.equals(2)&&oldDataState.equals(0)){
			updateStateUpointsOpModel(upointsOpId, dataState, oldDataState);
		}else if(dataState.equals(-1)&&oldDataState.equals(2)){
			updateStateUpointsOpModel(upointsOpId, dataState, oldDataState);
		}else if(dataState.equals(1)&&oldDataState.equals(2)){
			updateStateUpointsOpModel(upointsOpId, dataState, oldDataState);
			UpmUpointsOp upmUpointsOp =getUpointsOpModelById(upointsOpId);
			if(null==upmUpointsOp){
				throw new ApiException(SYS_CODE+".updateUpointsOpState.upmUpointsOp");
			}
			UpmUpointsSaveDomain upmUpointsSaveDomain=makeUpmUpointsSaveDomain(upmUpointsOp);
			upmUpointsService.saveUpointsByList(upmUpointsSaveDomain);
		}
		return ;
	}

	/**
	 * Derives the direction and amount from the sign of the op number. Positive gives direction
	 * "7" with the increase rule name. Zero keeps direction "7" with the decrease name. Negative
	 * switches to direction "12" with the offset name and an absolute amount, so -30 is posted as
	 * 30. A failed bulk copy is only logged, because the fields that matter are then set
	 * explicitly.
	 */
	private UpmUpointsSaveDomain makeUpmUpointsSaveDomain(UpmUpointsOp upmUpointsOp) {
		if(null==upmUpointsOp){
			return null;
		}
		UpmUpointsSaveDomain upmUpointsSaveDomain=new UpmUpointsSaveDomain();
		try {
			BeanUtils.copyAllPropertys(upmUpointsSaveDomain, upmUpointsOp);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeUpointsOp", e);
		}
		upmUpointsSaveDomain.setMemberCode(upmUpointsOp.getMemberCode());
		upmUpointsSaveDomain.setMemberName(upmUpointsOp.getMemberName());
		upmUpointsSaveDomain.setPointsRuleApi("upm.upointsOp.updateUpointsOpState");
		upmUpointsSaveDomain.setTenantCode(upmUpointsOp.getTenantCode());
		upmUpointsSaveDomain.setUpointsClearCode(upmUpointsOp.getUpointsOpCode());
		upmUpointsSaveDomain.setUpointsListDirection("7");
		upmUpointsSaveDomain.setPointsRuleName("减少积分");
		if(upmUpointsOp.getUpointsOpNum().compareTo(BigDecimal.ZERO)>0){
			upmUpointsSaveDomain.setPointsRuleName("增加积分");
		}
		upmUpointsSaveDomain.setUpointsListNum(upmUpointsOp.getUpointsOpNum());
		upmUpointsSaveDomain.setUpointsListOpcode(upmUpointsOp.getUpointsOpCode());
		upmUpointsSaveDomain.setUpointsListOpmark(upmUpointsOp.getUpointsOpRemark());
		upmUpointsSaveDomain.setUpointsType(upmUpointsOp.getUpointsType());
		if(upmUpointsOp.getUpointsOpNum().compareTo(BigDecimal.ZERO)<0){
			upmUpointsSaveDomain.setUpointsListDirection("12");
			upmUpointsSaveDomain.setPointsRuleName("积分对冲");
			upmUpointsSaveDomain.setUpointsListNum(upmUpointsOp.getUpointsOpNum().abs());
		}
		// Looks for a member-specific points configuration first, then falls back to the
		// tenant-wide one. Type "A", member mcode "M1", level "L" and tenant "T" try "A-M1-L-T"
		// first and then "A-all-L-T". If neither exists it returns null, and callers must handle
		// that.
		String upmPointsKey=upmUpointsOp.getUpointsType()+"-"+upmUpointsOp.getMemberMcode()+"-"+upmUpointsOp.getLevelUserqua()+"-"+upmUpointsOp.getTenantCode();
		UpmPoints upmPoints=(UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointsKey, UpmPoints.class);
		if(null==upmPoints){
			upmPointsKey=upmUpointsOp.getUpointsType()+"-all-"+upmUpointsOp.getLevelUserqua()+"-"+upmUpointsOp.getTenantCode();
			upmPoints=(UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointsKey, UpmPoints.class);
		}
		if(null==upmPoints){
			logger.error(SYS_CODE+".makeUpmUpointsSaveDomain.upmPointsKey",upmPointsKey);
			return null;
		}
		// A positive configured count sets an expiry computed from the current JVM time, not the
		// database time; otherwise no expiry date is set.
		if(upmPoints.getPointsDatenum().intValue()>0){
			upmUpointsSaveDomain.setUpointsListEdate(DateUtils.getDateToString(DateUtils.getAfterDate(new Date(), upmPoints.getPointsDatenum(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
		}
		if("6".equals(upmUpointsSaveDomain.getUpointsListDirection())){
			upmUpointsSaveDomain.setUpointsListEdate(DateUtils.getDateToString(DisUtil.get("upointsListUnum_"+upmUpointsSaveDomain.getUpointsListOpcode()), "yyyy-MM-dd HH:mm:ss"));
		}
		return upmUpointsSaveDomain;
	
	}

	
	@Override
	public void updateUpointsOpStateByCode(String tenantCode,String upointsOpCode,Integer dataState,Integer oldDataState) throws ApiException {
		updateUpointsOpStateByCodeNegative(tenantCode,upointsOpCode,dataState,oldDataState,null);
	}



	@Override
	public void updateUpointsOpStateByCodeNegative(String tenantCode,String upointsOpCode, Integer dataState,
			Integer oldDataState, String negative) throws ApiException {
		updateStateUpointsOpModelByCode(tenantCode, upointsOpCode, dataState, oldDataState);
		if(0==oldDataState&&1==dataState){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);	
			map.put("upointsOpCode", upointsOpCode);
			UpmUpointsOp upmUpointsOp=getUpointsOpModelByCode(map);
			if(null==upmUpointsOp){
				throw new ApiException(SYS_CODE+".getUpointsOpModelByCode.upmUpointsOp");
			}
			// This can be null when no points config is found; the state is then set back and the
			// call fails, so the op can be posted later.
			UpmUpointsSaveDomain upmUpointsSaveDomain=makeUpmUpointsSaveDomain(upmUpointsOp);
			if(null==upmUpointsSaveDomain){
				// The new and old states are passed swapped so that the row goes back to its
				// previous state.
				updateStateUpointsOpModelByCode(tenantCode, upointsOpCode, oldDataState, dataState);
				throw new ApiException(SYS_CODE+".updateUpointsOpStateByCodeNegative.upmUpointsSaveDomain");
			}
			upmUpointsSaveDomain.setNegative(negative);
	    	upmUpointsService.saveUpointsByList(upmUpointsSaveDomain);
		}
		
		
	}



	
	@Override
	public void updateUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) throws ApiException {
    	String msg=checkUpointsOp(upmUpointsOpDomain);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".updateUpointsOp.checkUpointsOp", msg);
		}
		UpmUpointsOp oldUpmUpointsOp = getUpointsOpModelById(upmUpointsOpDomain.getUpointsOpId());
		if (null == oldUpmUpointsOp) {
			throw new ApiException(SYS_CODE+".updateUpointsOp.null", "数据为空");
		}
		UpmUpointsOp upmUpointsOp = makeUpointsOp(upmUpointsOpDomain, oldUpmUpointsOp);
		if (null == upmUpointsOp) {
			throw new ApiException(SYS_CODE+".updateUpointsOp.makeUpointsOp");
		}
		// Only the modified time is refreshed; creation time, state and code keep whatever the
		// copy left on the stored row.
		setUpointsOpUpdataDefault(upmUpointsOp);
		updateUpointsOpModel(upmUpointsOp);
	}


	@Override
	public UpmUpointsOp getUpointsOp(Integer upointsOpId) {
		return getUpointsOpModelById(upointsOpId);
	}

	@Override
	public void deleteUpointsOp(Integer upointsOpId) throws ApiException {
		deleteUpointsOpModel(upointsOpId);
	}



	@Override
	public QueryResult<UpmUpointsOp> queryUpointsOpPage(Map<String, Object> map) {
		
		List<UpmUpointsOp> upmUpointsOpList =queryUpointsOpModelPage(map);
		QueryResult<UpmUpointsOp> queryResult = new QueryResult<UpmUpointsOp>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countUpointsOp(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(upmUpointsOpList);
		return queryResult;
	}



	@Override
	public UpmUpointsOp getUpointsOpByCode(String tenantCode, String upointsOpCode)
			throws ApiException {
		// The map always holds two entries, even when their values are null, so the empty-map
		// guard in the lookup helper does not short-circuit here.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);	
		map.put("upointsOpCode", upointsOpCode);
		return getUpointsOpModelByCode(map);
	}



	@Override
	public void deleteUpointsOpByCode(String tenantCode, String upointsOpCode)
			throws ApiException {
		// Deletion must affect exactly one row for the tenant and code, or an ApiException is
		// raised.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsOpCode", upointsOpCode);
		delUpointsOpModelByCode(map);
		
	}

	


}

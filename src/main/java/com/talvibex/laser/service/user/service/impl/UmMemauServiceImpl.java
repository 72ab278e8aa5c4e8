/*
 * Provides create, read, update, delete and state-change operations for UmMemau records over
 * UmMemauMapper, plus two jobs that change store user states once a stored time has passed. Public
 * methods validate input, copy properties between UmMemauDomain and the UmMemau entity, fill
 * defaults, then call private Model helpers, which are the only code that touches the mapper. Read
 * helpers log failures and return null or zero, while write helpers wrap failures in ApiException
 * and also throw when the affected row count is not what they require. The two jobs combine this
 * service with the injected UserService, so both must be set before they run.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmMemauMapper;
import com.talvibex.laser.service.user.domain.UmMemauDomain;
import com.talvibex.laser.service.user.domain.UmMemauReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.model.UmMemau;
import com.talvibex.laser.service.user.service.UmMemauService;
import com.talvibex.laser.service.user.service.UserService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmMemauServiceImpl extends BaseServiceImpl implements UmMemauService {
	/**
	 * The inherited prefix followed by ".UmMemauServiceImpl".
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".UmMemauServiceImpl";
	
	
    /**
     * Set through setUmMemauMapper; every data-access helper dereferences it, so it must be
     * injected before any service method is called.
     */
    private UmMemauMapper umMemauMapper;

    public UserService getUserService() {
        return userService;
    }

    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    /**
     * Used only by autoChangeStoreUse and autocontractdateStoreUse to look up store users and send
     * their state changes.
     */
    private UserService userService;
    public void setUmMemauMapper(UmMemauMapper umMemauMapper) {
        this.umMemauMapper = umMemauMapper;
    }
    private Date getSysDate(){
    	return null;
    }
    
	/**
	 * Returns an empty string when the domain passes and a message otherwise; callers treat any
	 * non-blank result as a rejection. Messages are appended, each ending in a semicolon, so
	 * further checks can accumulate in one string.
	 */
	private String checkMemau(UmMemauDomain umMemauDomain) {
		if (null == umMemauDomain) {
			return "参数为空";
		}
		String msg="";
	    if(StringUtils.isBlank(umMemauDomain.getTenantCode())){
	    	  msg+= "TenantCode为空;";
	    }
		return msg;
	}

	/**
	 * Prepares a new entity for insert: dataState defaults to 0, an existing gmtCreate is kept,
	 * gmtModified is always reset, and a blank memauCode is replaced by one from the inherited
	 * getNo keyed on the tenant code.
	 */
	private void setMemauDefault(UmMemau umMemau) {
		if (null == umMemau) {
			return;
		}
		if (null == umMemau.getDataState()) {
			umMemau.setDataState(0);
		}
		// One Date instance serves both timestamps, so a fresh record gets equal create and modify
		// times.
		Date date=new Date();
	    if(null==umMemau.getGmtCreate()){
	       umMemau.setGmtCreate(date);
		}
		umMemau.setGmtModified(date);
  		if(StringUtils.isBlank(umMemau.getMemauCode())){
			umMemau.setMemauCode(getNo(null, "UmMemau", "umMemau", umMemau.getTenantCode()));
		}
	}
	
	private int getMemauMaxCode(){
		int code =0;
	    try {
	    	return umMemauMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMemauMaxCode",e);
		}
	    return code;
	}

	private void setMemauUpdataDefault(UmMemau umMemau) {
		if (null == umMemau) {
			return;
		}
		
		umMemau.setGmtModified(this.getSysDate());
	}

	/**
	 * Null input is a silent no-op; any insert failure surfaces as ApiException carrying the
	 * cause.
	 */
	private void saveMemauModel(UmMemau umMemau) throws ApiException {
		if (null == umMemau) {
			return;
		}
		try {
			umMemauMapper.insert(umMemau);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMemauModel.ex",e);
		}
	}

	/**
	 * A null or empty list returns before the mapper is called, so insertBatch never receives an
	 * empty list.
	 */
	private void saveMemauBatchModel(List<UmMemau> umMemauList) throws ApiException {
		if (null == umMemauList || umMemauList.isEmpty(  )) {
			return;
		}
		try {
			umMemauMapper.insertBatch(umMemauList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMemauBatchModel.ex",e);
		}
	}

	/**
	 * Like the other read helpers, this logs mapper exceptions and returns null, so callers cannot
	 * tell a missing row from a failed query.
	 */
	private UmMemau getMemauModelById(Integer memauId) {
		if(null == memauId){
			return null;
		}
		try {
			return umMemauMapper.selectByPrimaryKey(memauId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMemauModelById",e);
		}
		return null;
	}

	private UmMemau getMemauModelByCode(Map<String, Object> map) {
	    if (null  == map || map.isEmpty()) {
			return null;
		}
	    try {
	    	return umMemauMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMemauModelByCode",e);
		}
	    return null;
	}

	/**
	 * Requires exactly one deleted row: no match or several matches both throw ApiException with
	 * the .num key.
	 */
	private void delMemauModelByCode(Map<String, Object> map) {
	    if (null == map ||map.isEmpty() ) {
			return;
		}
	    int num=0;
	    try {
	    	num = umMemauMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delMemauModelByCode.ex",e);
		}
	    if(1!=num){
   		   throw new ApiException(SYS_CODE+".delMemauModelByCode.num");
	    } 
	}
	/**
	 * Same exactly-one-row rule as the code-based delete, applied to the primary key.
	 */
	private void deleteMemauModel(Integer memauId) throws ApiException {
		if(null == memauId){
			return;
		}
	    int num=0;
	    try {
	    	num=umMemauMapper.deleteByPrimaryKey(memauId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteMemauModel.ex",e);
		}
	    
	    if(1!=num){
	    	throw new ApiException(SYS_CODE+".deleteMemauModel.num");
	    }
	}

	/**
	 * Throws unless updateByPrimaryKey reports exactly one changed row.
	 */
	private void updateMemauModel(UmMemau umMemau) throws ApiException {
		if (null == umMemau) {
			return;
		}
		int num=0;
		try {
			num=umMemauMapper.updateByPrimaryKey(umMemau);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateMemauModel.ex",e);
		}
		if(1!=num){
	    	throw new ApiException(SYS_CODE+".updateMemauModel.num");
	    }
		
	}

	/**
	 * Entries in expmap are added last, so a key such as dataState in expmap replaces the value
	 * set here. Unlike delete and update, any positive row count is accepted; zero rows throws
	 * with the .null key.
	 */
	private void updateStateMemauModel(Integer memauId,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(null == memauId||null == dataState){
			return ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("memauId", memauId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null!=expmap&&!expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num=0;
		try {
			num = umMemauMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMemauModel.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateMemauModel.null");
		}
	}
	
	/**
	 * Same as the id-based variant but keyed on tenantCode and memauCode; only memauCode is
	 * checked here, while the public caller also rejects a blank tenantCode.
	 */
	private void updateStateMemauModelByCode(String tenantCode,String memauCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
		if(StringUtils.isBlank(memauCode)||null == dataState){
			return ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("memauCode", memauCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null!=expmap&&!expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num=0;
		try {
			num = umMemauMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMemauModelByCode.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateMemauModelByCode.null");
		}
	}

	/**
	 * Copies every domain property onto the given entity, or onto a new one when null; updateMemau
	 * passes the stored row so it is changed in place. A copy failure is logged and yields null.
	 */
	private UmMemau makeMemau(UmMemauDomain umMemauDomain, UmMemau umMemau) {
		if (null == umMemauDomain) {
			return null;
		}
		if(null == umMemau){
			umMemau = new UmMemau();
		}
		try {
			BeanUtils.copyAllPropertys(umMemau, umMemauDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeMemau",e);
			return null;
		}
		return umMemau;
	}
	
	private UmMemauReDomain makeUmMemauReDomain(UmMemau umMemau) {
		if (null == umMemau) {
			return null;
		}
		UmMemauReDomain umMemauReDomain = new UmMemauReDomain();
		
		try {
			BeanUtils.copyAllPropertys(umMemauReDomain, umMemau);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUmMemauReDomain",e);
			return null;
		}
		return umMemauReDomain;
	}
	/**
	 * On failure this returns null rather than an empty list, which callers such as queryMemauPage
	 * pass straight through.
	 */
	private List<UmMemau> queryMemauModelPage(Map<String, Object> parammap) {
		try {
			return umMemauMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryMemauModel",e);
		}
		return null;
	}
	private int countMemau(Map<String, Object> parammap) {
		int count=0;
		try {
			count=umMemauMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countMemau",e);
		}
		return count;
	}
	
	/**
	 * Shared by single and batch save; a validation failure throws before any entity is built.
	 */
	private UmMemau createUmMemau(UmMemauDomain umMemauDomain){
		String check = this.checkMemau(umMemauDomain);
		if (StringUtils.isNotBlank(check)) {
			throw new ApiException(SYS_CODE+".saveMemau.checkMemau", check);
		}
		UmMemau umMemau = this.makeMemau(umMemauDomain, null);
		this.setMemauDefault(umMemau);
		return umMemau;
	}
	
	
	@Override
	public String saveMemau(UmMemauDomain umMemauDomain) throws ApiException {
		UmMemau umMemau =this.createUmMemau(umMemauDomain);
		this.saveMemauModel(umMemau);
		return umMemau.getMemauCode();
	}

	@Override
	public String saveMemauBatch(List<UmMemauDomain> umMemauDomainList) throws ApiException {
		if (null == umMemauDomainList || umMemauDomainList.isEmpty()) {
			return null;
		}
		List<UmMemau> umMemauList = new ArrayList<UmMemau>();
		UmMemau umMemau = null;
		String code="";
		// Every domain is validated and defaulted here before the single batch insert, so one
		// invalid entry aborts the call with nothing written. Only the last element's code is
		// returned: for three domains, the third one's code.
		for (UmMemauDomain umMemauDomain : umMemauDomainList) {
      umMemau=this.createUmMemau(umMemauDomain);
			code=umMemau.getMemauCode();
			umMemauList.add(umMemau);
		}
		this.saveMemauBatchModel(umMemauList);
		return code;
	}

	@Override
	public void updateMemauState(Integer memauId, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException {
		if(null == memauId){
			return;
		}
		this.updateStateMemauModel(memauId,dataState,oldDataState,map);
		
	}
	
	@Override
	public void updateMemauStateByCode(String tenantCode,String memauCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes must be non-blank; a blank one returns silently instead of throwing.
		if(StringUtils.isBlank(memauCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateMemauModelByCode(tenantCode,memauCode, dataState, oldDataState, map);
	}

	@Override
	public void updateMemau(UmMemauDomain umMemauDomain)throws ApiException {
		String check = this.checkMemau(umMemauDomain);
		if (StringUtils.isNotBlank(check)) {
			throw new ApiException(SYS_CODE+".updateMemau.checkMemau", check);
		}
		// A null memauId makes getMemauModelById return null, which leads to the exception below
		// rather than an update attempt.
		UmMemau oldUmMemau = this.getMemauModelById(umMemauDomain.getMemauId());
		if (null == oldUmMemau) {
			throw new ApiException(SYS_CODE+".updateMemau.null", "数据为空");
		}
		// Domain values are copied over the loaded row, and the whole row goes to
		// updateByPrimaryKey, which must affect exactly one row.
		UmMemau umMemau = this.makeMemau(umMemauDomain, oldUmMemau);
		this.setMemauUpdataDefault(umMemau);
		this.updateMemauModel(umMemau);
	}

	@Override
	public UmMemau getMemau(Integer memauId) {
		if(null == memauId){
			return null;
		}
		return this.getMemauModelById(memauId);
	}

	@Override
	public void deleteMemau(Integer memauId) throws ApiException {
		if(null == memauId){
			return;
		}
		this.deleteMemauModel(memauId);
	}

	@Override
	public QueryResult<UmMemau> queryMemauPage(Map<String, Object> map) {
		// The same map drives both list and count; if the query fails the list is null while the
		// count is still taken, and a failed count reports 0.
		List<UmMemau> umMemauList = this.queryMemauModelPage(map);
		QueryResult<UmMemau> queryResult = new QueryResult<UmMemau>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countMemau(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(umMemauList);
		return queryResult;
	}

	@Override
	public UmMemau getMemauByCode(String tenantCode,String memauCode) throws ApiException {
		if (StringUtils.isBlank(memauCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memauCode", memauCode);
		return this.getMemauModelByCode(map);
	}

	@Override
	public void deleteMemauByCode(String tenantCode,String memauCode) throws ApiException {
		if (StringUtils.isBlank(memauCode)||StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("memauCode", memauCode);
		this.delMemauModelByCode(map);
	}
	
	/**
	 * Both bulk helpers take no arguments and, on failure, throw with the same
	 * .updateStateMemauModel.ex key used by updateStateMemauModel.
	 */
	private   void updateMemauEnableModel()throws ApiException {
		try {
			umMemauMapper.updateMemauEnable();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMemauModel.ex",e);
		}
	}
	private   void updateMemauDiscontinueModel()throws ApiException {
		try {
			umMemauMapper.updateMemauDiscontinue();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMemauModel.ex",e);
		}

	}

	@Override
	public   void updateMemauEnable()throws ApiException {


		this.updateMemauEnableModel();
	}

	@Override
	public   void updateMemauDiscontinue()throws ApiException {


		this.updateMemauDiscontinueModel();
	}

	@Override
	public String getMemauDatastate(Map<String, Object> map) throws ApiException {
		// Only the first returned row matters: no rows or a first row with dataState 0 give "0",
		// any other state gives "1".
		List<UmMemau> umMemaus=this.queryMemauModelPage(map);
		if(ListUtil.isEmpty(umMemaus))
			return "0";
		UmMemau umMemau=umMemaus.get(0);
		if(umMemau.getDataState()== 0)
			return "0";
		return "1";
	}

	@Override
	public Boolean queryAuditDateState(String memberCode, String tenantCode) {
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("memberCode",memberCode );
		map.put("tenantCode",tenantCode );
		// dataState is passed as the string "1"; the result is true when at least one matching row
		// comes back.
		map.put("dataState","1" );
		List<UmMemau> umMemaus=this.queryMemauModelPage(map);
		if(ListUtil.isEmpty(umMemaus))
			return false;
		else
		{
			return true;
		}

	}

	@Override
	public void autoChangeStoreUse() throws ApiException {
		// Finds entries matching fixed filters. For each one whose memberSname time has been
		// reached, it changes memauType based on memauName and saves the entry, then sends that
		// type as the new state of the matching store user.
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("dataState","1" );
		map.put("memauType","8" );
		map.put("tenantCode","2021122100000001" );
		List<UmMemau> umMemauList=this.queryMemauModelPage(map);
		QueryResult<UmMemau> queryResult = new QueryResult<UmMemau>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countMemau(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(umMemauList);
		Date date=new Date();
		// Times are compared as strings: in this pattern every field is zero-padded and ordered
		// from year to second, so, provided memberSname uses the same pattern, lexicographic order
		// equals time order and compareTo >= 0 means the stored time has been reached.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String format = sdf.format(date);
		for (int i = 0; i <queryResult.getTotal(); i++) {
			UmMemau umMemau=queryResult.getList().get(i);
			String enClosingTime=umMemau.getMemberSname();
			Integer temp=format.compareTo(enClosingTime);
			if (temp>=0)
			{
				UmMemauDomain umMemauDomain=new UmMemauDomain();
				try {
					BeanUtils.copyAllPropertys(umMemauDomain, umMemau);
				} catch (Exception e) {
					throw  new RuntimeException(e);
				}
				// memauName "0" sets type -1 and "1" sets type 9; any other value keeps the type
				// copied from the entity.
				if (umMemau.getMemauName().equals("0")){
					umMemauDomain.setMemauType("-1");
				}else if (umMemau.getMemauName().equals("1")){
					umMemauDomain.setMemauType("9");
				}
				// A failed entry update is logged and skipped, so a user's state changes only
				// after the entry itself was saved.
				try {
					this.updateMemau(umMemauDomain);
				}  catch (ApiException e) {
					logger.info("autoChangeStoreUse.umMemauDomain",JsonUtil.buildNormalBinder().toJson(umMemauDomain)+e);
					continue;
				}
				// Looks up store users whose userinfoOcode equals the entry's userCode.
				Map<String,Object> mapQuery=new HashMap<String, Object>();
				mapQuery.put("userinfoQuality","store" );
				mapQuery.put("userinfoOcode",umMemau.getUserCode() );
				mapQuery.put("tenantCode","2021122100000001" );
				mapQuery.put("order",true );
				QueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanQueryResult=userService.queryUserinfoPage(mapQuery);
				if (ListUtil.isEmpty(umUserinfoReDomainBeanQueryResult.getList())) {
					continue;
				}
				// Takes the first user row; entries without a matching user row are skipped.
				UmUserinfoReDomainBean umUserinfoReDomainBean=umUserinfoReDomainBeanQueryResult.getList().get(0);
				Integer userinfoId=umUserinfoReDomainBean.getUserinfoId();
				// The new memauType is parsed as the target state, and the user's current
				// dataState is passed as the old state.
				userService.sendUpdateUserinfoState(userinfoId, Integer.parseInt(umMemauDomain.getMemauType()), umUserinfoReDomainBean.getDataState(), null);
			}


		}

	}


	public static void main(String[] args) {
		long currentTime = System.currentTimeMillis();

		Date targetTime = new Date(); // 设置目标时间为当前时间的毫秒数


		if (targetTime.getTime() < currentTime) {
			System.out.println("目标时间早于当前时间");
		} else {
			System.out.println("目标时间晚于当前时间");
		}
	}


	@Override
	public void autocontractdateStoreUse() throws ApiException {
		// Selects store users with dataState 0 and sends state -1 for each whose deadline has
		// passed.
		Map<String,Object> mapQuery=new HashMap<String, Object>();
		mapQuery.put("userinfoQuality","store" );
		mapQuery.put("tenantCode","2021122100000001" );
		mapQuery.put("dataState",0 );
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		QueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanQueryResult=userService.queryUserinfoPage(mapQuery);
		for (UmUserinfoReDomainBean umUserinfoReDomainBean:umUserinfoReDomainBeanQueryResult.getList()){
			// The deadline is userinfoLoginl when present; otherwise the userinfoCert2No string is
			// parsed with the same pattern, and a blank value skips the user.
			if (null==umUserinfoReDomainBean.getUserinfoLoginl())
			{
				if (StringUtils.isBlank(umUserinfoReDomainBean.getUserinfoCert2No()))
				{
					continue;
				}
				Date date = null;
				try {
					date = sdf.parse(umUserinfoReDomainBean.getUserinfoCert2No());
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// unparsable dates are skipped like blank ones
				if (null == date || date.getTime()>currentTime)
				{
					continue;
				}
			}
			else {
				// A deadline equal to the current millisecond counts as passed, since only a
				// strictly later time skips the user.
				if (umUserinfoReDomainBean.getUserinfoLoginl().getTime()>currentTime)
				{
					continue;
				}
			}
			// The user's current dataState is passed as the old state alongside the new state -1.
			userService.sendUpdateUserinfoState(umUserinfoReDomainBean.getUserinfoId(), -1, umUserinfoReDomainBean.getDataState(), null);
		}
	}
}

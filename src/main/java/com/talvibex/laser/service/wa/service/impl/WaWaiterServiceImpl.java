/*
 * Keeps service-ticket rows (WaWaiter) for each tenant. It creates, updates, changes the state of,
 * deletes and queries them through WaWaiterMapper, and reads and writes their goods lines through
 * WaWaiterGoodsService. Creating a ticket and changing its state by id also save a channel-send
 * record holding the ticket as JSON. The assignment flow runs from checkOrderForPmu to a booking.
 * checkOrderForPmu picks a WaWaiteruser whose scope covers the ticket's area and whose schedule on
 * the start day has room. The booking sets the supplier fields and dataState 1 and saves schedule
 * slots through saveWaiteruserItBatch. updateOrderServiceTicket undoes a booking and sets the
 * ticket to -1. All collaborators arrive through setters and must be set before any call.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.Util;
import com.talvibex.laser.service.wa.dao.WaWaiterMapper;
import com.talvibex.laser.service.wa.domain.OcContractDomain;
import com.talvibex.laser.service.wa.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendDomain;
import com.talvibex.laser.service.wa.domain.WaWaiterDomain;
import com.talvibex.laser.service.wa.domain.WaWaiterGoodsDomain;
import com.talvibex.laser.service.wa.domain.WaWaiterReDomain;
import com.talvibex.laser.service.wa.domain.WaWaiteruserItDomain;
import com.talvibex.laser.service.wa.model.WaChannelsend;
import com.talvibex.laser.service.wa.model.WaWaiter;
import com.talvibex.laser.service.wa.model.WaWaiterGoods;
import com.talvibex.laser.service.wa.model.WaWaiteruser;
import com.talvibex.laser.service.wa.model.WaWaiteruserIt;
import com.talvibex.laser.service.wa.model.WaWaiteruserSc;
import com.talvibex.laser.service.wa.service.WaChannelsendService;
import com.talvibex.laser.service.wa.service.WaWaiterGoodsService;
import com.talvibex.laser.service.wa.service.WaWaiterService;
import com.talvibex.laser.service.wa.service.WaWaiteruserItService;
import com.talvibex.laser.service.wa.service.WaWaiteruserScService;
import com.talvibex.laser.service.wa.service.WaWaiteruserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * logger, getNo, getQueryParamMap and internalInvoke are not declared here, so they come from
 * BaseServiceImpl. ApiException is thrown from methods without a throws clause, which means it is
 * unchecked.
 */
public class WaWaiterServiceImpl extends BaseServiceImpl implements WaWaiterService {

	/**
	 * Prefix for the log keys and ApiException codes, so that every error names this class and the
	 * method that raised it.
	 */
	private static final String SYS_CODE = "wa.WaWaiterServiceImpl";
	/**
	 * Used for every direct read and write of ticket rows. It is null until setWaWaiterMapper is
	 * called.
	 */
	private WaWaiterMapper waWaiterMapper;
	/**
	 * Stores goods lines when a single ticket is saved, and reads them back in
	 * getWaWaiteruserReRelatedData.
	 */
	private WaWaiterGoodsService waWaiterGoodsService;
	public void setWaWaiterGoodsService(WaWaiterGoodsService waWaiterGoodsService) {
		this.waWaiterGoodsService = waWaiterGoodsService;
	}

	private WaWaiteruserService waWaiteruserService;
	/**
	 * Scope records: checkOrderForPmu searches them by area, and updateWaiterDataState switches
	 * their state.
	 */
	private WaWaiteruserScService waWaiteruserScService;
	/**
	 * Schedule slot records that are checked, saved and deleted during assignment and
	 * cancellation.
	 */
	private WaWaiteruserItService waWaiteruserItService;
	private WaChannelsendService waChannelsendService;

	public void setWaChannelsendService(WaChannelsendService waChannelsendService) {
		this.waChannelsendService = waChannelsendService;
	}
	public void setWaWaiteruserItService(WaWaiteruserItService waWaiteruserItService) {
		this.waWaiteruserItService = waWaiteruserItService;
	}
	public void setWaWaiteruserScService(WaWaiteruserScService waWaiteruserScService) {
		this.waWaiteruserScService = waWaiteruserScService;
	}
	public void setWaWaiteruserService(WaWaiteruserService waWaiteruserService) {
		this.waWaiteruserService = waWaiteruserService;
	}
			
	public void setWaWaiterMapper(WaWaiterMapper waWaiterMapper) {
		this.waWaiterMapper = waWaiterMapper;
	}
	
    /**
     * Reads the current time from the database rather than the JVM, so gmtCreate and gmtModified
     * follow the database clock. On failure it only logs and returns null, and callers then store
     * null timestamps.
     */
    private Date getSysDate() {
    	try{
    		return this.waWaiterMapper.selectSysDate();
    	}
        catch(Exception e){
        	this.logger.error(SYS_CODE+".getSysDate", e);
        }
    	return null;
    }

	/**
	 * An empty string means the domain is valid. Otherwise it returns the gathered messages, and
	 * callers throw when the result is not blank. A null domain gets its own message, so callers
	 * never dereference it. tenantCode is the only field checked.
	 */
	private String checkWaiter(WaWaiterDomain waWaiterDomain) {
		if (null == waWaiterDomain) {
			return "参数为空";
		}
		String msg="";
    	if( StringUtils.isBlank( waWaiterDomain.getTenantCode() ) ){
    		msg += "TenantCode为空;";
    	}
		return msg;
	}
	
	/**
	 * Fills in defaults for new rows. dataState 0 is the state updateDistributeLeaflets looks for
	 * as unassigned. gmtCreate is set only when absent, but gmtModified is always overwritten. A
	 * code is generated with getNo only when waiterCode is blank, so a code supplied by the caller
	 * is kept.
	 */
	private void setWaiterDefault(WaWaiter waWaiter) {
		if (null == waWaiter) {
			return ;
		}
    	if( null == waWaiter.getDataState() ){
    		waWaiter.setDataState(0);
    	}
    	// The time is read once so that a new row gets the same value in gmtCreate and
    	// gmtModified.
    	Date sysdate=getSysDate();
    	if( null == waWaiter.getGmtCreate() ){
    		waWaiter.setGmtCreate( sysdate );
    	}
    	waWaiter.setGmtModified(sysdate);
    	if( StringUtils.isBlank( waWaiter.getWaiterCode() ) ){
    		waWaiter.setWaiterCode(this.getNo(null, "WaWaiter", "waWaiter", waWaiter.getTenantCode() ) );
    	}
	}
	/**
	 * Returns 0 when the mapper throws, so a failure looks like an empty table.
	 */
	private int getWaiterMaxCode(){
    	int code = 0;
    	try {
    		code = this.waWaiterMapper.getMaxCode(  );
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWaiterMaxCode", e);
        }
    	return code;
    }
	//设置修改初始值
	private void setWaiterUpdataDefault(WaWaiter waWaiter) {
		if (null == waWaiter) {
			return ;
		}
    	waWaiter.setGmtModified(this.getSysDate());
	}
	//保存数据
	private void saveWaiterModel(WaWaiter waWaiter) throws ApiException {
		if (null == waWaiter) {
			return ;
		}
    	try {
    		this.waWaiterMapper.insert( waWaiter );
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWaiterModel.ex", e);
        }
	}

	//批量保存数据
	private void saveWaiterBatchModel(List<WaWaiter> waWaiterList) throws ApiException {
		if( null != waWaiterList && !waWaiterList.isEmpty() ){
	    	try {
	    		this.waWaiterMapper.insertBatch( waWaiterList );
	        } catch (Exception e){
	            throw new ApiException(SYS_CODE + ".saveWaiterBatchModel.ex", e);
	        }
		}
	}

	//根据主键id查询数据
	private WaWaiter getWaiterModelById(Integer waiterId) {
		if(null == waiterId){
			return null;
		}
		try {
			return this.waWaiterMapper.selectByPrimaryKey( waiterId );
        } catch (Exception e){
            this.logger.error(SYS_CODE+".getWaiterModelById", e);
            return null;
        }
	}
	
	//根据waiterCode以及tenantCode 查询对象 
	private WaWaiter getWaiterModelByCode(Map<String, Object> map) {
    	if( null == map || map.isEmpty() ){
    		return null;
    	}
    	try{
    		return this.waWaiterMapper.getByCode( map );
    	}catch(Exception e){
    		this.logger.error( SYS_CODE + ".getWaiterModelByCode", e);
    		return null;
    	}
    }
	
	//根据waiterCode以及tenantCode 删除数据
	private void delWaiterModelByCode(Map<String, Object> map) {
    	if( null == map || map.isEmpty() ){
    		return ;
    	}
    	int i = 0;
    	try {
    		i = this.waWaiterMapper.delByCode( map );
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delWaiterModelByCode.ex",e);
        }
    	if (1 != i) {
            throw new ApiException(SYS_CODE+".delWaiterModelByCode.num");
        }
	}

	//删除数据
	private void deleteWaiterModel(Integer waiterId) throws ApiException {
		if( null == waiterId ){
			return ;
		}
        int i = 0;
        try{
        	i = this.waWaiterMapper.deleteByPrimaryKey(waiterId);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".deleteWaiterModel.ex",e);
        }
        if( 1 != i ){
        	throw new ApiException(SYS_CODE+".deleteWaiterModel.num");
        }
	}

	//修改数据
    private void updateWaiterModel(WaWaiter waWaiter) throws ApiException {
    	if( null == waWaiter ){
			return ;
		}
        int i=0;
        try{
        	i=this.waWaiterMapper.updateByPrimaryKey( waWaiter );
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".updateWaiterModel.ex",e);
        }
        if( 1 != i ){
        	throw new ApiException(SYS_CODE+".updateWaiterModel.num");
        }
    }

    //根据主键id修改数据状态
    private void updateStateWaiterModel(Integer waiterId,Integer dataState,Integer oldDataState, Map<String, Object> expmap ) throws ApiException {
		if( null == waiterId || null == dataState ){
			return ;
		}
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("waiterId", waiterId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
			paramMap.putAll( expmap );
		}
        int i=0;
        try{
        	i=this.waWaiterMapper.updateStateByPrimaryKey( paramMap );
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".updateStateWaiterModel.ex",e);
        }
        if(i<=0){
        	throw new ApiException(SYS_CODE+".updateStateWaiterModel.null");
        }
	}
    
    //根据code修改数据状态
    private void updateStateWaiterModelByCode(String tenantCode,String waiterCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap ) throws ApiException {
    	if( StringUtils.isBlank( waiterCode ) || null == dataState ){
			return ;
		}
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("waiterCode",waiterCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
			paramMap.putAll( expmap );
		}
        int i = 0;
        try{
        	i = this.waWaiterMapper.updateStateByCode( paramMap );
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".updateStateWaiterModelByCode.ex",e);
        }
        if(i<=0){
        	throw new ApiException(SYS_CODE+".updateStateWaiterModelByCode.null");
        }
	}

	//拷贝复杂对象
	private WaWaiter makeWaiter(WaWaiterDomain waWaiterDomain, WaWaiter waWaiter) {
		if (null == waWaiterDomain) {
			return null;
		}
		if( null == waWaiter ){
			waWaiter=new WaWaiter();
		}
		try{
			BeanUtils.copyAllPropertys( waWaiter , waWaiterDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWaiter",e);
            return null;
        }
		return waWaiter;
	}

	//拷贝复杂对象
	private WaWaiterReDomain makeWaWaiterReDomain(WaWaiter waWaiter) {
		if (null == waWaiter) {
			return null;
		}
		WaWaiterReDomain reWaiterDomain=new WaWaiterReDomain();
		try{
			BeanUtils.copyAllPropertys( reWaiterDomain , waWaiter);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWaWaiterReDomain",e);
            return null;
        }
		return reWaiterDomain;
	}

	//条件查询
	private List<WaWaiter> queryWaiterModelPage(Map<String, Object> parammap) {
		try{
			return this.waWaiterMapper.query(parammap);
		}catch(Exception e){
        	this.logger.error(SYS_CODE + ".queryWaiterModel", e);
        	return null;
        }
	}

	//计数器
	private int countWaiter(Map<String, Object> map) {
		int count = 0;
		try{
			count = this.waWaiterMapper.count( map );
		}catch(Exception e){
        	this.logger.error(SYS_CODE + ".countWaiter", e);
        }
		return count;
	}
	
	/**
	 * Validates before anything is built or written. A blank tenantCode throws with checkWaiter's
	 * message, so nothing reaches the database.
	 */
	private WaWaiter createWaWaiter(WaWaiterDomain waWaiterDomain) {
		String checkmsg = this.checkWaiter(waWaiterDomain);
		if (StringUtils.isNotBlank(checkmsg)) {
			throw new ApiException(SYS_CODE + ".saveWaiter.checkWaiter", checkmsg);
		}
		WaWaiter waWaiter = this.makeWaiter(waWaiterDomain, null);
		this.setWaiterDefault(waWaiter);
		return waWaiter;
	}
    //保存参数
    @Override
	public List<WaChannelsend> saveWaiter(WaWaiterDomain waWaiterDomain) throws ApiException {
		WaWaiter waWaiter = this.createWaWaiter(waWaiterDomain);
    	this.saveWaiterModel( waWaiter );
    	List<WaWaiter> list=new ArrayList<WaWaiter>();
    	list.add(waWaiter);
    	// Passes the model, not the domain, because setWaiterDefault may have generated a code
    	// that only the model holds.
    	this.saveWaWaiterGoods(waWaiterDomain.getWaWaiterGoodsList(), waWaiter);
    	return this.buidPmChannelsend(list, "insert");
	}
    /**
     * Changes the caller's goods domains in place: each gets the saved row's waiterCode and
     * tenantCode before a single batch save. Nothing happens for a null ticket or an empty list.
     */
    private void saveWaWaiterGoods(List<WaWaiterGoodsDomain> waiterGoodsDomainList, WaWaiter waWaiter) {
    	if( null == waWaiter || null == waiterGoodsDomainList || waiterGoodsDomainList.isEmpty()){
    		return ;
    	}
    	for(WaWaiterGoodsDomain waWaiterGoodsDomain : waiterGoodsDomainList){
    		waWaiterGoodsDomain.setWaiterCode( waWaiter.getWaiterCode() );
    		waWaiterGoodsDomain.setTenantCode( waWaiter.getTenantCode() );
    	}
    	waWaiterGoodsService.saveWaiterGoodsBatch( waiterGoodsDomainList );
	}

	//批量保存
    @Override
	public List<WaChannelsend> saveWaiterBatch(List<WaWaiterDomain> waWaiterDomainList) throws ApiException {
    	if( null == waWaiterDomainList || waWaiterDomainList.isEmpty() ){
    		return null;
    	}	
    	List<WaWaiter> waWaiterList=new ArrayList<WaWaiter>();
    	String code = "";
    	for( WaWaiterDomain waWaiterDomain : waWaiterDomainList ){
    		WaWaiter waWaiter = this.createWaWaiter(waWaiterDomain);
    		code = waWaiter.getWaiterCode();
    		waWaiterList.add( waWaiter );
    	}
    	this.saveWaiterBatchModel( waWaiterList );
    	List<WaChannelsend> list = this.buidPmChannelsend(waWaiterList, "insert");
		return list;
	}

    //修改数据状态
    @Override
	public List<WaChannelsend> updateWaiterState(Integer waiterId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	List<WaChannelsend> channelsendList = null;
    	if(null == waiterId){
    		return channelsendList;
    	}
    	List<WaWaiter> waiterList = new ArrayList<WaWaiter>();
    	this.updateStateWaiterModel(waiterId, dataState, oldDataState, map);
        WaWaiter waiter = getWaiter(waiterId);
        if(null ==  waiter){
        	this.logger.error( SYS_CODE + ".updateWaiterState",  "数据为空" );
        	return channelsendList;
        }
        // Sets the requested state on the reloaded object, so the JSON carries the value that was
        // asked for.
        waiter.setDataState(dataState);
        waiterList.add(waiter);
        channelsendList = this.buidPmChannelsend(waiterList, "update");
		return channelsendList;
	}
	//根据code 修改数据状态
    @Override
	public void updateWaiterStateByCode(String tenantCode, String waiterCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if( StringUtils.isBlank( waiterCode ) || StringUtils.isBlank( tenantCode ) ){
			return ;
		}
		this.updateStateWaiterModelByCode( tenantCode , waiterCode , dataState , oldDataState , map );
	}

    //修改
    @Override
	public void updateWaiter(WaWaiterDomain waWaiterDomain) throws ApiException {
    	String checkmsg=this.checkWaiter(waWaiterDomain);
    	if( StringUtils.isNotBlank( checkmsg ) ){
    		throw new ApiException(SYS_CODE+".updateWaiter.checkWaiter",checkmsg);
    	}
		WaWaiter waWaiter_ = this.getWaiterModelById( waWaiterDomain.getWaiterId() );
		if(null == waWaiter_) {
			throw new ApiException(SYS_CODE+".updateWaiter.null","数据为空");
		}
		WaWaiter waWaiter = makeWaiter(waWaiterDomain, waWaiter_);
		setWaiterUpdataDefault(waWaiter);
		updateWaiterModel(waWaiter);
	}
	//根据主键id查询
    @Override
	public WaWaiter getWaiter(Integer waiterId) {
		if(null == waiterId){
			return null;
		}
		WaWaiter waWaiter = this.getWaiterModelById( waiterId );
		getWaWaiteruserReRelatedData(waWaiter);
		return waWaiter;
	}
    
	//根据主键id删除
	@Override
	public void deleteWaiter(Integer waiterId) throws ApiException {
		if( null == waiterId ){
			return ;
		}
		this.deleteWaiterModel( waiterId );
	}
	//条件查询
    @Override
	public QueryResult<WaWaiter> queryWaiterPage(Map<String, Object> map) {		
		List<WaWaiter> list=this.queryWaiterModelPage( map );
		QueryResult<WaWaiter> qr=new QueryResult<WaWaiter>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount( this.countWaiter(map) );
		qr.setPageTools(pageTools);
		for(WaWaiter waWaiter : list){
			getWaWaiteruserReRelatedData(waWaiter);			
		}
		qr.setList(list);
		return qr;
	}

	//反查数据
	void getWaWaiteruserReRelatedData(WaWaiter waWaiter){		
		if(null == waWaiter){
			return ;
		}
		String tenantCode = waWaiter.getTenantCode();
		String waiterCode = waWaiter.getWaiterCode();
		Map<String, Object> paramMap =this.getQueryParamMap("waiterCode,tenantCode", new Object[]{waiterCode,tenantCode});
		
		QueryResult<WaWaiterGoods> waWaiterGoodsQueryResult  = waWaiterGoodsService.queryWaiterGoodsPage( paramMap );
		if( null != waWaiterGoodsQueryResult && ListUtil.isNotEmpty( waWaiterGoodsQueryResult.getList() ) ){
			waWaiter.setWaWaiterGoodsList( waWaiterGoodsQueryResult.getList() );
		}
	}
	//编码查询
	@Override
	public WaWaiter getWaiterByCode(String tenantCode, String waiterCode) throws ApiException {
		if( StringUtils.isBlank( waiterCode ) || StringUtils.isBlank( tenantCode ) ){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("waiterCode",waiterCode);
		return this.getWaiterModelByCode( map );
	}

	//根据code删除
	@Override
	public void deleteWaiterByCode(String tenantCode, String waiterCode) throws ApiException {
		if( StringUtils.isBlank( waiterCode ) || StringUtils.isBlank( tenantCode ) ){
			return ;
		}	
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("waiterCode",waiterCode);
		this.delWaiterModelByCode( map );
	}
	
	//来自订单服务单
	@Override
	public String sendOrderServiceTicket(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			return null;
		}
		WaWaiterDomain waWaiterDomain = new WaWaiterDomain();
		try {
			BeanUtils.copyAllPropertys( waWaiterDomain, ocContractDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".sendOrderServiceTicket", e);
		} 
		waWaiterDomain.setWaiterVaildate( ocContractDomain.getContractValidate() );
		waWaiterDomain.setWaiterGddate( ocContractDomain.getContractEffectivedate() );
		
		//创建waWaiterGoods 对象 并设置其值 
		List<WaWaiterGoodsDomain> waWaiterGoodsDomainList = new ArrayList<WaWaiterGoodsDomain>();
		for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			WaWaiterGoodsDomain waWaiterGoodsDomain = new WaWaiterGoodsDomain();
			try {
				BeanUtils.copyAllPropertys( waWaiterGoodsDomain, ocContractGoodsDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".sendOrderServiceTicket", e);
			} 
			waWaiterGoodsDomainList.add(waWaiterGoodsDomain);
		}
		waWaiterDomain.setWaWaiterGoodsList(waWaiterGoodsDomainList);	
		Map<String, Object> paramMap =new HashMap<String, Object>();
		paramMap.put("waWaiterDomain",JsonUtil.buildNormalBinder().toJson( waWaiterDomain ));
		// If the route returns a blank or unknown code, getWaiterByCode gives null and the
		// assignment step returns at once.
		String waiterCode = this.internalInvoke( "wa.channelsendBase.saveWaiter", paramMap);
		WaWaiter waiter = this.getWaiterByCode( ocContractDomain.getTenantCode() ,waiterCode );
		this.updateDistributeLeafletsByWaWaiter(waiter);
		return "success";
	}
	//为单个服务单分配摄影师
	public void updateDistributeLeafletsByWaWaiter(WaWaiter waWaiter){
		if(null == waWaiter){
			return;
		}
		WaWaiteruser waWaiteruser = this.checkOrderForPmu( 
					DateUtil.getDateString( waWaiter.getWaiterVaildate() ,
					"yyyy-MM-dd HH:mm:ss" ), 
					DateUtil.getDateString( waWaiter.getWaiterGddate() , 
					"yyyy-MM-dd HH:mm:ss"), 
					waWaiter.getAreaCode() ,
					waWaiter.getTenantCode() );
		
		if( waWaiteruser == null ){
			return;
		}
		
		String dateString = DateUtils.getDateString( waWaiter.getWaiterVaildate() , "yyyy-MM-dd" );
		// serviceDate picks the slots to book. When Util.getDatePoor of the end and start is at
		// most 4, it is 1 if Util.getDateisAm holds for the start, else 2; otherwise it is 0. For
		// example, a result of 3 with getDateisAm true books only the 08:00–12:00 slot, and a
		// result of 6 books both.
		long datePoor =Util.getDatePoor(waWaiter.getWaiterGddate(),  waWaiter.getWaiterVaildate() );
		int serviceDate = 0;
		if(datePoor <= 4 ){
			if(Util.getDateisAm(waWaiter.getWaiterVaildate())){
				serviceDate = 1;
			}else{
				serviceDate = 2;
			}
		}
		waWaiter.setGoodsSupplierCode( waWaiteruser.getMemberBcode() );
		waWaiter.setGoodsSupplierName( waWaiteruser.getMemberBname() );
		waWaiter.setDataState(1);
		this.updateWaiterModel( waWaiter );
		this.saveWaiteruserItBatch( waWaiteruser.getWaiteruserCode() ,dateString ,serviceDate  , waWaiter.getTenantCode());	
	}

	/**
	 * 查询未分配的服务单
	 * 拆分时间段
	 * 分配摄影师
	 */
	@Override
	public void updateDistributeLeaflets(String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataState",  0);
		map.put("tenantCode",  tenantCode);
		QueryResult<WaWaiter> waWaiterQueryResult = queryWaiterPage(map);
		if( null == waWaiterQueryResult || ListUtil.isEmpty( waWaiterQueryResult.getList() ) ){
			logger.error( SYS_CODE + ".sendOrderServiceTicket.waWaiterQueryResult.null" );
			return ;
		}
		for(WaWaiter waWaiter : waWaiterQueryResult.getList() ){
			String areaCode = waWaiter.getAreaCode();
			Date waiterVaildate = waWaiter.getWaiterVaildate();
			Date waiterGddate = waWaiter.getWaiterGddate();
			String dateString = DateUtils.getDateString( waiterVaildate , "yyyy-MM-dd" );
			long datePoor =Util.getDatePoor(waiterGddate,  waiterVaildate );
			int serviceDate = 0;
			if(datePoor <= 4 ){
				if(Util.getDateisAm(waiterVaildate)){
					serviceDate = 1;
				}else{
					serviceDate = 2;
				}
			}
			// The tenant passed in is used here, not the one stored on the ticket.
			WaWaiteruser waWaiteruser =this.checkOrderForPmu( 
					DateUtil.getDateString( waiterVaildate , "yyyy-MM-dd HH:mm:ss" ), 
					DateUtil.getDateString( waiterGddate , "yyyy-MM-dd HH:mm:ss"), 
					areaCode ,tenantCode );
			if( null == waWaiteruser ){
				continue;
			}
			waWaiter.setGoodsSupplierCode( waWaiteruser.getMemberBcode() );
			waWaiter.setGoodsSupplierName( waWaiteruser.getMemberBname() );
			waWaiter.setDataState(1);
			this.updateWaiterModel( waWaiter );
			this.saveWaiteruserItBatch( waWaiteruser.getWaiteruserCode() ,dateString ,serviceDate  ,tenantCode);	
		}
	}
	/**
	 * 按时间和区域查找有空档的摄影师
	 * 没找到，返回空
	 */
	@Override
	public WaWaiteruser checkOrderForPmu(String waiterVaildateStr, String waiterGddateStr, String areaCode, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(waiterVaildateStr) || StringUtils.isBlank(waiterGddateStr) ){
			this.logger.error( SYS_CODE + ".checkOrderForPmu1.null",waiterVaildateStr + "=" + waiterGddateStr + "=" + areaCode );
			return null;
		}
		Date waiterVaildate = DateUtils.getDateToString( waiterVaildateStr , "yyyy-MM-dd HH:mm:ss" );
		Date waiterGddate = DateUtils.getDateToString( waiterGddateStr , "yyyy-MM-dd HH:mm:ss" );
		if(null == waiterVaildate || null == waiterGddate || 
				StringUtils.isBlank(areaCode) || StringUtils.isBlank(tenantCode) ){
			this.logger.error( SYS_CODE + ".checkOrderForPmu.null",waiterVaildate + "=" + waiterGddate + "=" + areaCode );
			return null;
		}
		long datePoor =Util.getDatePoor(waiterGddate,  waiterVaildate );
		int serviceDate = 0;
		if(datePoor <= 4 ){
			if(Util.getDateisAm(waiterVaildate)){
				serviceDate = 1;
			}else{
				serviceDate = 2;
			}
		}
		// This map is reused for every schedule query below, so dataState and waiteruserScTvalue
		// stay in those queries along with the new keys.
		Map<String, Object> userScMap = new HashMap<String, Object>();
		userScMap.put("dataState",  0);
		userScMap.put("waiteruserScTvalue",  areaCode);
		userScMap.put("tenantCode",  tenantCode);
		QueryResult<WaWaiteruserSc> waWaiteruserScQueryResult  = waWaiteruserScService.queryWaiteruserScPage( userScMap );
		if( null == waWaiteruserScQueryResult || ListUtil.isEmpty( waWaiteruserScQueryResult.getList() ) ){
			this.logger.error( SYS_CODE + ".sendOrderServiceTicket.waWaiteruserScQueryResult.null","订单没有符合的摄影师" );
			return null;
		}
		for(WaWaiteruserSc waWaiteruserSc : waWaiteruserScQueryResult.getList() ){
			Map<String, Object> map = new HashMap<String, Object>();
			userScMap.put("tenantCode",  waWaiteruserSc.getTenantCode());
			userScMap.put("waiteruserCode",  waWaiteruserSc.getWaiteruserCode());
			String dateString = DateUtils.getDateString( waiterVaildate , "yyyy-MM-dd" );
			userScMap.put("waiteruserItStartt",  dateString);
			userScMap.put("order", true); //是否排序
			userScMap.put("fuzzy", true); //是否模糊查询
			QueryResult<WaWaiteruserIt> waWaiteruserItQueryResult  =waWaiteruserItService.queryWaiteruserItPage( userScMap );
			// No records that day means the whole day is open. A failed user lookup ends the
			// search with null instead of trying the next candidate.
			if(null != waWaiteruserItQueryResult && ListUtil.isEmpty( waWaiteruserItQueryResult.getList() ) ){
				WaWaiteruser userByCode = waWaiteruserService.getWaiteruserByCode( waWaiteruserSc.getTenantCode()  ,waWaiteruserSc.getWaiteruserCode() );
				if(null == userByCode ){
					logger.error( SYS_CODE + ".updateDistributeLeaflets.waiteruserByCode.null", waWaiteruserSc.getWaiteruserCode()  );
					return null;
				}
				return userByCode;
			}
			// A single record only counts for a half-day ticket. For example, with serviceDate 2
			// and one record whose start passes getDateisAm, the afternoon is free and this user
			// is returned. Two or more records, or a full-day ticket (serviceDate 0), move on to
			// the next candidate.
			if(waWaiteruserItQueryResult.getList().size() < 2 && 0 != serviceDate){
				WaWaiteruserIt waWaiteruserIt = waWaiteruserItQueryResult.getList().get(0);
				if(Util.getDateisAm( DateUtil.getDateToString( waWaiteruserIt.getWaiteruserItStartt(), "yyyy-MM-dd HH:mm:ss" ) )){
					if(1 == serviceDate){
						continue; //时段已占用，跳过
					}
				}else{
					if(2 == serviceDate){
						continue; //时段已占用，跳过
					}
				}				
				WaWaiteruser user = waWaiteruserService.getWaiteruserByCode( waWaiteruserSc.getTenantCode()  ,waWaiteruserSc.getWaiteruserCode() );
				return user;
			} 
		}
		return null;
	}
	/**
	 * 更新服务单
	 * 根据时间段保存摄影师档期
	 */
	@Override
	public void updateWaiterForPmu(Integer waiterId, String waiteruserCode, Integer serviceDate) throws ApiException {
		if( null == waiterId || StringUtils.isBlank( waiteruserCode) || null == serviceDate ){
			this.logger.error( SYS_CODE + ".updateWaiterForPmu", waiterId + waiteruserCode + serviceDate );
			return;
		}
		WaWaiter waiter = getWaiter( waiterId );
		if(null == waiter){
			this.logger.error( SYS_CODE + ".updateWaiterForPmu.waiter.null", waiterId + waiteruserCode + serviceDate );
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",  waiter.getTenantCode());
		map.put("memberBcode",  waiter.getGoodsSupplierCode());
		QueryResult<WaWaiteruser> waWaiteruserQueryResult = waWaiteruserService.queryWaiteruserPage( map );
		if(null == waWaiteruserQueryResult || ListUtil.isEmpty(waWaiteruserQueryResult.getList())){
			this.logger.error( SYS_CODE + ".updateWaiterForPmu.waWaiteruserQueryResult.null", map.toString() );
			return;
		}
		WaWaiteruser waiteruserByCode = waWaiteruserQueryResult.getList().get(0);
		if( null == waiteruserByCode ){
			this.logger.error( SYS_CODE + ".updateWaiterForPmu.waiteruserByCode.null", waiterId + waiteruserCode + serviceDate );
			return ;
		}		
		Date waiterVaildate = waiter.getWaiterVaildate();		
		String dateString = DateUtils.getDateString( waiterVaildate , "yyyy-MM-dd" );
		// The date is the start day as yyyy-MM-dd, as saveWaiteruserItBatch needs for appending
		// the slot times.
		saveWaiteruserItBatch( waiteruserByCode.getWaiteruserCode(),dateString , serviceDate ,waiteruserByCode.getTenantCode() );	
		waiter.setGoodsSupplierCode( waiteruserByCode.getMemberBcode() );
		waiter.setGoodsSupplierName( waiteruserByCode.getMemberBname() );
		waiter.setDataState(1);
		// Logs the full ticket JSON before the write so that the state being stored can be seen.
		this.logger.error(SYS_CODE + ".updateWaiterForPmu.waiter",JsonUtil.buildNonDefaultBinder().toJson( waiter ));
		this.updateWaiterModel( waiter );
	}


	//按dataState启用或停用摄影师的服务范围
	@Override
	public void updateWaiterDataState(String memberBcode,String tenantCode,String dataState) throws ApiException {
		logger.error("wa.WaWaiterServiceImpl.updateWaiterDataState",memberBcode+"tenantCode"+tenantCode+"dataState"+dataState);
		Map<String, Object> map = new HashMap<String, Object>();
		//盘点waiteruser
		map.put("tenantCode", tenantCode);
		map.put("memberBcode", memberBcode);
		QueryResult<WaWaiteruser> waWaiteruserQueryResult = waWaiteruserService.queryWaiteruserPage(map);
		if(null == waWaiteruserQueryResult || ListUtil.isEmpty(waWaiteruserQueryResult.getList()) ){
			this.logger.error( SYS_CODE + ".updateWaiterForPmu.waWaiteruserQueryResult.null",map.toString() );
			return ;
		}
		WaWaiteruser waWaiteruser= waWaiteruserQueryResult.getList().get(0);
			
		//盘查waiteruserSc
		map.clear();
		map.put("dataState",  0);
		map.put("tenantCode", waWaiteruser.getTenantCode());
		map.put("waiteruserCode",  waWaiteruser.getWaiteruserCode());
		QueryResult<WaWaiteruserSc> waWaiteruserScQueryResult = waWaiteruserScService.queryWaiteruserScPage(map);
		if(null == waWaiteruserScQueryResult || ListUtil.isEmpty(waWaiteruserScQueryResult.getList())){
			this.logger.error( SYS_CODE + ".updateWaiterForPmu.waWaiteruserScQueryResult.null",map.toString() );
			return ;
		}
			//更新操作		
			if("0".equals(dataState)){
				// For "0", passes 0 and then -1 as the two state arguments, with the scope
				// record's getWaiteruserId as the key.
				waWaiteruserScService.updateWaiteruserScState(waWaiteruserScQueryResult.getList().get(0).getWaiteruserId(),0,-1,null);
			}else{
				// Any value other than "0", null included, passes -1 and then 0.
				waWaiteruserScService.updateWaiteruserScState(waWaiteruserScQueryResult.getList().get(0).getWaiteruserId(),-1,0,null);
			}
	}
	
	@Override
	public String updateOrderServiceTicket(OcContractDomain ocContractDomain){
		if(null == ocContractDomain){
			return null;
		}
		//寻找waWaiter
		final String contractBillcode = ocContractDomain.getContractBillcode();
		final String tenantCode = ocContractDomain.getTenantCode();
		Map<String, Object> param = new HashMap<String, Object>();
		param .put("contractBillcode", contractBillcode);
		param.put("tenantCode", ocContractDomain.getTenantCode());
		
		QueryResult<WaWaiter>  waWaiterQueryResult = queryWaiterPage(param);
		if(null == waWaiterQueryResult || ListUtil.isEmpty(waWaiterQueryResult.getList())){
			logger.error( SYS_CODE + ".updateOrderServiceTicket.waWaiterQueryResult" , "waWaiterQueryResult is null");
			return null;
		}
		WaWaiter waWaiter = waWaiterQueryResult.getList().get(0);
		Date waiterVaildate = waWaiter.getWaiterVaildate();
		Date waiterGddate = waWaiter.getWaiterGddate();
		long datePoor =Util.getDatePoor(waiterGddate,  waiterVaildate );
		int serviceDate = 0;
		if(datePoor <= 4 ){
			if(Util.getDateisAm(waiterVaildate)){
				serviceDate = 1;
			}else{
				serviceDate = 2;
			}
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberBcode", waWaiter.getGoodsSupplierCode());
		map.put("tenantCode", waWaiter.getTenantCode());
		//寻找摄影师
		QueryResult<WaWaiteruser> waWaiteruserQueryResult = waWaiteruserService.queryWaiteruserPage(map);
		if(null == waWaiteruserQueryResult || ListUtil.isEmpty(waWaiteruserQueryResult.getList())){
			return null;
		}
		WaWaiteruser waWaiteruser = waWaiteruserQueryResult.getList().get(0);
		// 寻找waWaiteruserIt
		map.put("tenantCode", tenantCode);
		map.put("waiteruserCode", waWaiteruser.getWaiteruserCode());
		map.put("waiteruserItStartt",DateUtil.getDateString( waiterVaildate, "yyyy-MM-dd"));
		map.put("order", true); //是否排序
		map.put("fuzzy", true); //是否模糊查询				
		QueryResult<WaWaiteruserIt> waWaiteruserItQueryResult= waWaiteruserItService.queryWaiteruserItPage(map);		
		if(null != waWaiteruserItQueryResult && ListUtil.isNotEmpty(waWaiteruserItQueryResult.getList())){
			for(WaWaiteruserIt waiteruserItReDomain :waWaiteruserItQueryResult.getList()){				
				// serviceDate 0 means the ticket held the whole day, so every record found for
				// that day is removed.
				if(0 == serviceDate){       
					waWaiteruserItService.deleteWaiteruserIt(waiteruserItReDomain.getWaiteruserId());				
				}else if(1 == serviceDate){
					//上午
					if( Util.getDateisAm( DateUtil.getDateToString( waiteruserItReDomain.getWaiteruserItStartt(), "yyyy-MM-dd HH:mm:ss" ))){
						// Deletes by the record's getWaiteruserId value, as it stands.
						waWaiteruserItService.deleteWaiteruserIt(waiteruserItReDomain.getWaiteruserId());							
					}
				}else{
					//下午
					if( ! Util.getDateisAm( DateUtil.getDateToString( waiteruserItReDomain.getWaiteruserItStartt(), "yyyy-MM-dd HH:mm:ss" ))){
						waWaiteruserItService.deleteWaiteruserIt(waiteruserItReDomain.getWaiteruserId());
					}					
				}							
			}
		}		
		// Sets the ticket to -1 with no old-state condition and no extra map. As in every
		// updateWaiterState call, this writes an "update" channel-send record.
		updateWaiterState( waWaiter.getWaiterId() ,-1,null,null );	
		return "success";
	}

/**
 * dateString must be a bare yyyy-MM-dd day, because the slot times are appended to it as text.
 * serviceDate 1 saves only 08:00–12:00 and 2 saves only 14:00–18:00. Any other value, 0 included,
 * saves both, all in one batch call. Every slot gets sort "2" and the given tenant and user code.
 */
public void saveWaiteruserItBatch( String waiteruserCode ,String dateString, int serviceDate , String tenantCode) {
	List<WaWaiteruserItDomain>  waWaiteruserItDomainList = new ArrayList<WaWaiteruserItDomain>();
	WaWaiteruserItDomain amWaWaiteruserItDomain =new WaWaiteruserItDomain();			
	amWaWaiteruserItDomain.setWaiteruserItStartt( dateString +" 08:00:00" );
	amWaWaiteruserItDomain.setWaiteruserItEndt(dateString +" 12:00:00");
	amWaWaiteruserItDomain.setWaiteruserItSort("2");
	amWaWaiteruserItDomain.setTenantCode( tenantCode );
	amWaWaiteruserItDomain.setWaiteruserCode( waiteruserCode );
	WaWaiteruserItDomain pmWaWaiteruserItDomain =new WaWaiteruserItDomain();
	pmWaWaiteruserItDomain.setWaiteruserItStartt( dateString +" 14:00:00" );
	pmWaWaiteruserItDomain.setWaiteruserItEndt(dateString +" 18:00:00");
	pmWaWaiteruserItDomain.setWaiteruserItSort("2");
	pmWaWaiteruserItDomain.setTenantCode( tenantCode );
	pmWaWaiteruserItDomain.setWaiteruserCode( waiteruserCode );
	//1 上午，2 下午，其他为全天
	if(1 == serviceDate){
		waWaiteruserItDomainList.add(amWaWaiteruserItDomain);
	}else if(2 == serviceDate){
		waWaiteruserItDomainList.add(pmWaWaiteruserItDomain);
	}else{
		waWaiteruserItDomainList.add(amWaWaiteruserItDomain);
		waWaiteruserItDomainList.add(pmWaWaiteruserItDomain);
	}
	waWaiteruserItService.saveWaiteruserItBatch(waWaiteruserItDomainList);				
}

/**
 * Builds one channel-send domain per ticket, with the ticket's code as opcode, type "waWaiter",
 * dri as direction ("insert" or "update") and the tenant. All are saved in one batch, and the
 * service's result is returned. Empty input returns null without calling the service.
 */
private List<WaChannelsend>  buidPmChannelsend(List<WaWaiter> waWaiterList,String dri){
	if( ListUtil.isEmpty( waWaiterList ) ){
		return null;
	}
	List<WaChannelsend> pmChannelsendList = null;
	List<WaChannelsendDomain> disChannelsendDomainList =new ArrayList<WaChannelsendDomain>();
	for(WaWaiter waWaiter : waWaiterList){
		WaChannelsendDomain waChannelsendDomain = new WaChannelsendDomain();
		waChannelsendDomain.setChannelsendOpcode( waWaiter.getWaiterCode() );
		waChannelsendDomain.setChannelsendType( "waWaiter" );
		waChannelsendDomain.setChannelsendDir( dri );
		// The JSON is built when this is called, so it holds the defaults and the generated code,
		// plus goods when they were loaded.
		waChannelsendDomain.setChannelsendTxt( JsonUtil.buildNormalBinder().toJson( waWaiter ) );
		waChannelsendDomain.setTenantCode( waWaiter.getTenantCode() );
		disChannelsendDomainList.add( waChannelsendDomain );		
	}
	pmChannelsendList= waChannelsendService.saveChannelsendBatch( disChannelsendDomainList );
	return pmChannelsendList;
}

}

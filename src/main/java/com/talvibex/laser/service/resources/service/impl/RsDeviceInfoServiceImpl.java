/*
 * Service for device information records that turns incoming domain objects into RsDeviceInfo rows
 * and drives RsDeviceInfoMapper for insert, batch insert, update, state change, lookup, delete and
 * paged query. Public methods check their input, copy domain objects with BeanUtils, stamp
 * defaults such as data state and timestamps taken from the database clock, and then call one
 * private wrapper per mapper operation. Write wrappers turn mapper errors and unexpected row
 * counts into ApiException. Read wrappers log the error and return null or zero instead. The
 * mapper must be set through its setter before any method is used.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsDeviceInfoMapper;
import com.talvibex.laser.service.resources.domain.RsDeviceInfoDomain;
import com.talvibex.laser.service.resources.domain.RsDeviceInfoReDomain;
import com.talvibex.laser.service.resources.model.RsDeviceInfo;
import com.talvibex.laser.service.resources.service.RsDeviceInfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备信息
 *
 */
public class RsDeviceInfoServiceImpl extends BaseServiceImpl implements RsDeviceInfoService {
	
	/**
	 * Prefix for ApiException codes and log keys, followed by the method name and a suffix such as
	 * .ex or .num.
	 */
	private static final String SYS_CODE = "rs.RsDeviceInfoServiceImpl";
	
    /**
     * Only data access object. It is set through the setter below and used by every wrapper.
     */
    private RsDeviceInfoMapper rsDeviceInfoMapper;
    public void setRsDeviceInfoMapper(RsDeviceInfoMapper rsDeviceInfoMapper) {
        this.rsDeviceInfoMapper = rsDeviceInfoMapper;
    }
    /**
     * Takes the current time from the database rather than the local clock, so created and
     * modified stamps follow the database. Returns null when the query fails, which leaves those
     * stamps null.
     */
    private Date getSysDate() {
    	try{
    		return rsDeviceInfoMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error("rs.RsDeviceInfoServiceImpl.getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when the domain passes, otherwise a message that callers throw as
     * the ApiException detail. Each missing field appends its own note ending in a semicolon, so a
     * domain with both codes blank yields the DeviceCode note followed by the TenantCode note.
     */
    private String checkDeviceInfo(RsDeviceInfoDomain rsDeviceInfoDomain) {
		if (null == rsDeviceInfoDomain) {
			return "参数为空";
		}
		String msg="";
		 if(StringUtils.isBlank(rsDeviceInfoDomain.getDeviceCode())){
		        msg+="DeviceCode为空;";
		}
		if (StringUtils.isBlank(rsDeviceInfoDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}
		return msg;
    }
    
    /**
     * Fills defaults on a new row. dataState becomes 0 only when unset, gmtCreate keeps any value
     * the caller supplied, and gmtModified is always overwritten with the database time.
     */
    private void setDeviceInfoDefault(RsDeviceInfo rsDeviceInfo) {
    	if (null == rsDeviceInfo) {
    		return;
    	}
    	if(null == rsDeviceInfo.getDataState()){
    		rsDeviceInfo.setDataState(0);
    	}
    	Date sysDate = getSysDate();
    	if(null == rsDeviceInfo.getGmtCreate()){
    		rsDeviceInfo.setGmtCreate(sysDate);
    	}
    	rsDeviceInfo.setGmtModified(sysDate);

    	// A blank tenant code is replaced with the value returned by the inherited getNo.
    	if (StringUtils.isBlank(rsDeviceInfo.getTenantCode())) {
    		rsDeviceInfo.setTenantCode(getNo(null, "RsDeviceInfo", "rsDeviceInfo", rsDeviceInfo.getTenantCode()));
    	}	
    }
    private int getDeviceInfoMaxCode() {
        try {
            return this.rsDeviceInfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getDeviceInfoMaxCode", e);
        }
        return 0;
    }
    
    private void setDeviceInfoUpdataDefault(RsDeviceInfo rsDeviceInfo) {
    	if (null == rsDeviceInfo) {
    		return;
    	}
    	rsDeviceInfo.setGmtModified(getSysDate());
    }
    
    /**
     * A null row is skipped silently. Any mapper failure is rethrown as ApiException so the caller
     * sees the insert fail.
     */
    private void saveDeviceInfoModel(RsDeviceInfo rsDeviceInfo)  throws ApiException {
    	if (null == rsDeviceInfo) {
    		return;
    	}
    	try {
    		rsDeviceInfoMapper.insert(rsDeviceInfo);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".saveDeviceInfoModel.ex", e);
    	}
    }
    /**
     * Sends the whole list in one insertBatch call. Null or empty lists do nothing.
     */
    private void saveDeviceInfoBatchModel(List<RsDeviceInfo> rsDeviceInfoList)  throws ApiException {
    	if(null != rsDeviceInfoList && !rsDeviceInfoList.isEmpty()){
    		try{
    			rsDeviceInfoMapper.insertBatch(rsDeviceInfoList);
    		}catch(Exception e){
    			throw new ApiException(SYS_CODE+".saveDeviceInfoBatchModel.ex", e);
    		}
    	}
    }
    /**
     * Read wrappers like this one log mapper errors and return null, so callers cannot tell a
     * missing row from a failed query.
     */
    private RsDeviceInfo getDeviceInfoModelById(Integer deviceId) {
    	if(null == deviceId){
    		return null;
    	}
    	try{
    		return rsDeviceInfoMapper.selectByPrimaryKey(deviceId);
    	}catch(Exception e){
    		this.logger.error("rs.RsDeviceInfoServiceImpl.getDeviceInfoModelById", e);
    		return null;
    	}
    }
    private RsDeviceInfo getDeviceInfoModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
    	}
    	try{
    		return rsDeviceInfoMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error("rs.RsDeviceInfoServiceImpl.getDeviceInfoModelByCode", e);
			return null;
		}
    }
    /**
     * Requires exactly one deleted row. Zero rows, or a count such as 2, both raise the .num
     * ApiException.
     */
    private void delDeviceInfoModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return;
		}
		int row=0;
		try{
			row=rsDeviceInfoMapper.delByCode(map);
  	  	}catch(Exception e){
  	  		throw new ApiException(SYS_CODE+".delDeviceInfoModelByCode.ex",e);
  	  	}
  	  	if(1!=row){
  	  		throw new ApiException(SYS_CODE+".delDeviceInfoModelByCode.num");
  	  	}
    }
    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteDeviceInfoModel(Integer deviceId)  throws ApiException {
    	if(null == deviceId){
    		return;
    	}
    	int row = 0;
    	try{
    		row = rsDeviceInfoMapper.deleteByPrimaryKey(deviceId);
    	}catch(Exception e){
    		throw new ApiException("rs.RsDeviceInfoServiceImpl.deleteDeviceInfoModel.ex" ,e);
    	}
    	if(1!=row){
    		throw new ApiException("rs.RsDeviceInfoServiceImpl.deleteDeviceInfoModel.num");
    	}
    }
    /**
     * Writes the whole row by primary key and demands exactly one affected row.
     */
    private void updateDeviceInfoModel(RsDeviceInfo rsDeviceInfo)  throws ApiException {
    	if(null == rsDeviceInfo){
    		return;
    	}
    	int row = 0;
    	try{
    		row = rsDeviceInfoMapper.updateByPrimaryKey(rsDeviceInfo);
    	}catch(Exception e){
    		throw new ApiException("rs.RsDeviceInfoServiceImpl.updateDeviceInfoModel.ex" ,e);
    	}
    	if(1!=row){
    		throw new ApiException("rs.RsDeviceInfoServiceImpl.updateDeviceInfoModel.num");
    	}
    }
    /**
     * Unlike the update and delete wrappers, this accepts any positive row count; only zero
     * affected rows fails.
     */
    private void updateStateDeviceInfoModel(Integer deviceId,Integer dataState,Integer oldDataState, Map<String,Object> expmap)  throws ApiException {
    	// A null id or target state returns without error. A null oldDataState is still passed to
    	// the mapper.
    	if(null == deviceId || null == dataState){
    		return;
    	}
    	Map<String,Object> map = new HashMap<String, Object>();
    	map.put("deviceId", deviceId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	// expmap is merged last, so its entries overwrite same-named keys. For example, an expmap
    	// holding dataState replaces the dataState argument.
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int row = 0;
    	try{
    		row = rsDeviceInfoMapper.updateStateByPrimaryKey(map);
    	}catch(Exception e){
    		throw new ApiException("rs.RsDeviceInfoServiceImpl.updateStateDeviceInfoModel.ex" ,e);
    	}
    	if(row <= 0){
    		throw new ApiException("rs.RsDeviceInfoServiceImpl.updateStateDeviceInfoModel.null");
    	}
    }
    
    /**
     * Code-keyed twin of the state update above. A blank deviceCode or null dataState returns
     * quietly, expmap overrides the built keys, and zero affected rows throws.
     */
    private void updateStateDeviceInfoModelByCode(String tenantCode,String deviceCode,Integer dataState,Integer oldDataState, Map<String,Object> expmap)  throws ApiException {
    	if(StringUtils.isBlank(deviceCode) || null == dataState){
    		return;
    	}
    	Map<String,Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("deviceCode", deviceCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int row = 0;
    	try{
    		row = rsDeviceInfoMapper.updateStateByCode(map);
    	}catch(Exception e){
    		throw new ApiException("rs.RsDeviceInfoServiceImpl.updateStateDeviceInfoModelByCode.ex" ,e);
    	}
    	if(row <= 0){
    		throw new ApiException("rs.RsDeviceInfoServiceImpl.updateStateDeviceInfoModelByCode.null");
    	}
    }
    /**
     * Copies the domain's properties onto the given row, or onto a new row when none is passed.
     * Update uses this to lay the request over the loaded row. Returns null when copying fails.
     */
    private RsDeviceInfo makeDeviceInfo(RsDeviceInfoDomain rsDeviceInfoDomain, RsDeviceInfo rsDeviceInfo) {
    	if (null == rsDeviceInfoDomain) {
    		return null;
    	}
    	if(null == rsDeviceInfo){
    		rsDeviceInfo = new RsDeviceInfo();
    	}
    	try{
        	// The first argument is the target and the second the source, matching the reverse
        	// copy in makeRsDeviceInfoReDomain.
        	BeanUtils.copyAllPropertys(rsDeviceInfo, rsDeviceInfoDomain);
    	}catch(Exception e){
    		this.logger.error("rs.RsDeviceInfoServiceImpl.makeDeviceInfo", e);
    		return null;
    	}
    	return rsDeviceInfo;
    }
    /**
     * Builds a response domain from a stored row. Returns null for a null row or when copying
     * fails.
     */
    private RsDeviceInfoReDomain makeRsDeviceInfoReDomain(RsDeviceInfo rsDeviceInfo) {
        if (null == rsDeviceInfo) {
            return null;
        }
        RsDeviceInfoReDomain reDomain = new RsDeviceInfoReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, rsDeviceInfo);
        }catch(Exception e){
            this.logger.error("rs.RsDeviceInfoServiceImpl.makeRsDeviceInfoReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * Returns the mapper's list, or null when the query throws.
     */
    private List<RsDeviceInfo> queryDeviceInfoModelPage(Map<String, Object> map) {
    	try{
    		return rsDeviceInfoMapper.query(map);
    	}catch(Exception e){
    		this.logger.error("rs.RsDeviceInfoServiceImpl.queryDeviceInfoModel", e);
    		return null;
    	}
    }
    /**
     * Count failures are logged and reported as 0.
     */
    private int countDeviceInfo(Map<String, Object> map) {
    	int count = 0;
    	try{
    		count = rsDeviceInfoMapper.count(map);
    	}catch(Exception e){
    		this.logger.error("rs.RsDeviceInfoServiceImpl.countDeviceInfo", e);
    	}
    	return count;
    }
    /**
     * Shared by single and batch save. A validation failure throws before any conversion;
     * otherwise the domain is copied and then given defaults.
     */
    private RsDeviceInfo createRsDeviceInfo(RsDeviceInfoDomain rsDeviceInfoDomain) {
		String checkStr = this.checkDeviceInfo(rsDeviceInfoDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("rs.RsDeviceInfoServiceImpl.saveDeviceInfo.checkDeviceInfo", checkStr);
		}
		RsDeviceInfo rsDeviceInfo = makeDeviceInfo(rsDeviceInfoDomain, null);
		this.setDeviceInfoDefault(rsDeviceInfo);
		return rsDeviceInfo;
    }
    
    @Override
    public String saveDeviceInfo(RsDeviceInfoDomain rsDeviceInfoDomain) throws ApiException {
    	// Returns the tenant code of the saved row, which setDeviceInfoDefault may have filled.
    	RsDeviceInfo rsDeviceInfo = createRsDeviceInfo(rsDeviceInfoDomain);
		this.saveDeviceInfoModel(rsDeviceInfo);
		return rsDeviceInfo.getTenantCode();
    }
    @Override
    public String saveDeviceInfoBatch(List<RsDeviceInfoDomain> rsDeviceInfoDomainList) throws ApiException{
    	if(null == rsDeviceInfoDomainList || rsDeviceInfoDomainList.isEmpty()){
    		return null;
    	}
    	List<RsDeviceInfo> rsDeviceInfoList = new ArrayList<RsDeviceInfo>();
        String no = "";
    	// Every element is checked and converted before any insert. One invalid element, such as
    	// the third of five, throws and nothing is written.
    	for(RsDeviceInfoDomain rsDeviceInfoDomain: rsDeviceInfoDomainList){
    		RsDeviceInfo rsDeviceInfo = createRsDeviceInfo(rsDeviceInfoDomain);
            // Each pass overwrites this, so only the last element's tenant code is returned.
            no = rsDeviceInfo.getTenantCode();
    		rsDeviceInfoList.add(rsDeviceInfo);
    	}
    	this.saveDeviceInfoBatchModel(rsDeviceInfoList);
    	return no;
    }
    
    @Override
    public void updateDeviceInfoState(Integer deviceId,Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
    	if(null == deviceId){
    		return;
    	}
    	this.updateStateDeviceInfoModel(deviceId, dataState, oldDataState, expmap);
    }
    
    @Override
    public void updateDeviceInfoStateByCode(String tenantCode,String deviceCode,Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
    	// Returns without updating when tenantCode is blank. The inner method then handles a blank
    	// deviceCode or null dataState.
    	if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(tenantCode) ){
    		return;
    	}
    	this.updateStateDeviceInfoModelByCode(tenantCode, deviceCode, dataState, oldDataState, expmap);
    }
    
    @Override
    public void updateDeviceInfo(RsDeviceInfoDomain rsDeviceInfoDomain) throws ApiException {
		String checkStr = this.checkDeviceInfo(rsDeviceInfoDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("rs.RsDeviceInfoServiceImpl.updateDeviceInfo.checkDeviceInfo", checkStr);
		}
		// The domain must carry deviceId. A missing or unknown id makes the lookup return null,
		// which ends in the .null ApiException.
		RsDeviceInfo oldRsDeviceInfo = this.getDeviceInfoModelById(rsDeviceInfoDomain.getDeviceId());
		if (null == oldRsDeviceInfo) {
			throw new ApiException("rs.RsDeviceInfoServiceImpl.updateDeviceInfo.null", "数据为空");
		}
		// Request fields are copied over the loaded row, then gmtModified is refreshed before the
		// exactly-one-row update.
		RsDeviceInfo rsDeviceInfo = this.makeDeviceInfo(rsDeviceInfoDomain, oldRsDeviceInfo);
		this.setDeviceInfoUpdataDefault(rsDeviceInfo);
		this.updateDeviceInfoModel(rsDeviceInfo);
    }
    
    @Override
    public RsDeviceInfo getDeviceInfo(Integer deviceId) {
    	if(null == deviceId){
    		return null;
    	}
    	return getDeviceInfoModelById(deviceId);
    }

    @Override
    public void deleteDeviceInfo(Integer deviceId) throws ApiException {
    	if(null == deviceId){
    		return;
    	}
    	deleteDeviceInfoModel(deviceId);
    }

    @Override
    public QueryResult<RsDeviceInfo> queryDeviceInfoPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map. A failed list gives a
        // null list next to a valid count, and a failed count gives 0 next to the list.
        List<RsDeviceInfo> list = queryDeviceInfoModelPage(map);
        QueryResult<RsDeviceInfo> result = new QueryResult<RsDeviceInfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDeviceInfo(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    @Override
    public RsDeviceInfo getDeviceInfoByCode(String tenantCode,String deviceCode) throws ApiException {
    	// Returns null without querying when deviceCode is blank. tenantCode goes into the map as
    	// given.
    	if(StringUtils.isBlank(deviceCode) || StringUtils.isBlank(deviceCode)){
    		return null;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("deviceCode", deviceCode);
    	return this.getDeviceInfoModelByCode(map);
    }
    
    @Override
    public void deleteDeviceInfoByCode(String tenantCode,String deviceCode) throws ApiException {
    	// A blank deviceCode skips the delete. Otherwise the tenant and device pair must remove
    	// exactly one row, or ApiException is thrown.
    	if(StringUtils.isBlank(deviceCode) || StringUtils.isBlank(deviceCode)){
    		return;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("deviceCode", deviceCode);
    	this.delDeviceInfoModelByCode(map);
    }    
}

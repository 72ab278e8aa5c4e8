/*
 * Creates, reads, updates, changes the state of and deletes channel-send API configuration rows
 * through an injected mapper. Public methods validate the tenant code, copy the incoming domain
 * onto a model with BeanUtils, and fill defaults: state 0, create and modified times taken from
 * the database clock, and a generated code. They then call private wrappers that turn mapper
 * exceptions into ApiException keys prefixed with SYS_CODE and check how many rows were affected.
 * Read paths log failures and return null or 0 instead of throwing. The mapper must be set before
 * any method that reaches the database is called.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsChannelSendApiConfMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendApiConfDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendApiConfReDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendApiConf;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendApiConfService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第三方配置服务实现类
 *
 */
public class CrmsChannelSendApiConfServiceImpl extends BaseServiceImpl implements CrmsChannelSendApiConfService {
	/**
	 * Prefix for every log message and ApiException key here; for example, getSysDate logs under
	 * "service.crmServer.CrmsChannelSendApiConfServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "service.crmServer.CrmsChannelSendApiConfServiceImpl";
	/**
	 * 第三方配置的Mapper
	 */
	private CrmsChannelSendApiConfMapper crmsChannelSendApiConfMapper;

	/**
	 * Setter injection; the field stays null until this is called, and every database path
	 * dereferences it.
	 */
	public void setCrmsChannelSendApiConfMapper(CrmsChannelSendApiConfMapper crmsChannelSendApiConfMapper){
		this.crmsChannelSendApiConfMapper = crmsChannelSendApiConfMapper;
	}

	/**
	 * 获取系统日期
	 * @return
	 */
	private Date getSysDate(){
		// The timestamp comes from the database through the mapper, not from the JVM clock.
		try{
			return this.crmsChannelSendApiConfMapper.selectSysDate();
		} catch(Exception e){
			// On failure this returns null, so the default and update helpers may write null
			// timestamps instead of failing.
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * 判定第三方配置信息
	 * @param crmsChannelSendApiConfDomain
	 * @return 错误信息
	 */
	private String checkChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain){
		if(null == crmsChannelSendApiConfDomain){
			return "参数为空";
		}
		// Messages accumulate, each ending in ";". An empty result means valid, and callers test
		// it with isNotBlank. Only tenantCode is checked.
		String errorMsg = "";
		if(StringUtils.isBlank(crmsChannelSendApiConfDomain.getTenantCode())){
			errorMsg += "TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * 设置第三方配置默认信息
	 * @param crmsChannelSendApiConf
	 */
	private void setChannelSendApiConfDefault(CrmsChannelSendApiConf crmsChannelSendApiConf){
		if(null == crmsChannelSendApiConf){
			return;
		}
		// A dataState the caller supplied is kept; only a missing one becomes 0.
		if(null == crmsChannelSendApiConf.getDataState()){
			crmsChannelSendApiConf.setDataState(0);
		}
		// One database date is fetched and used for both timestamps, so a new row gets matching
		// create and modified times unless the caller supplied gmtCreate.
		Date sysDate = this.getSysDate();
		if(null == crmsChannelSendApiConf.getGmtCreate()){
			crmsChannelSendApiConf.setGmtCreate(sysDate);
		}
		crmsChannelSendApiConf.setGmtModified(sysDate);
		// A code is generated only when the copied domain left it blank, through the inherited
		// getNo with the model names and the row's tenant code.
		if(StringUtils.isBlank(crmsChannelSendApiConf.getChannelsendApiconfCode())){
			crmsChannelSendApiConf.setChannelsendApiconfCode(getNo(null, "CrmsChannelSendApiConf", "crmsChannelSendApiConf", crmsChannelSendApiConf.getTenantCode()));
		}
	}

	/**
	 * 获取第三方配置最大流水号
	 * @return
	 */
	private int getChannelSendApiConfMaxCode(){
		// A mapper failure is logged and yields 0, which looks the same as a real result of 0.
		int sequence = 0;
		try {
			sequence =  this.crmsChannelSendApiConfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelSendApiConfMaxCode",e);
		}
		return sequence;
	}

	/**
	 * 设置第三方配置修改信息
	 * @param crmsChannelSendApiConf
	 */
    private void setChannelSendApiConfUpdataDefault(CrmsChannelSendApiConf crmsChannelSendApiConf){
    	if(null == crmsChannelSendApiConf){
    		return;
    	}
		// Only gmtModified is refreshed on update; gmtCreate, dataState and the code keep whatever
		// the loaded row and domain copy produced.
		crmsChannelSendApiConf.setGmtModified(this.getSysDate());
    }

	/**
	 * 保存第三方配置信息
	 * 
	 * @param crmsChannelSendApiConf
	 * @throws ApiException
	 */
	private void saveChannelSendApiConfModel(CrmsChannelSendApiConf crmsChannelSendApiConf) throws ApiException{
		// A null model is skipped silently, with no insert and no exception.
		if (null == crmsChannelSendApiConf){
			return ;
		}
		try{
			this.crmsChannelSendApiConfMapper.insert(crmsChannelSendApiConf);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelSendApiConfModel.ex",e);
		}
		return ;
	}
	
	/**
	 * 批量保存第三方配置信息
	 * 
	 * @param crmsChannelSendApiConfList
	 * @throws ApiException
	 */
	private void saveChannelSendApiConfBatchModel(List<CrmsChannelSendApiConf> crmsChannelSendApiConfList) throws ApiException{
		// A null or empty list returns without calling the mapper.
		if (null == crmsChannelSendApiConfList || crmsChannelSendApiConfList.isEmpty()){
			return ;
		}
		try{
			// The whole list goes through one insertBatch call, so a failure reports the entire
			// batch as one ApiException.
			this.crmsChannelSendApiConfMapper.insertBatch(crmsChannelSendApiConfList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelSendApiConfBatchModel.ex",e);
		}
		return ;
	}

	/**
	 * 根据Id获取第三方配置
	 * 
	 * @param channelsendApiconfId
	 * @return 第三方配置信息
	 */
	private CrmsChannelSendApiConf getChannelSendApiConfModelById(Integer channelsendApiconfId) {
		if(null == channelsendApiconfId){
			return null;
		}
		CrmsChannelSendApiConf crmsChannelSendApiConf = null;
		try{
			// Errors are logged and null is returned, so callers cannot tell a missing row from a
			// failed query.
			crmsChannelSendApiConf = this.crmsChannelSendApiConfMapper.selectByPrimaryKey(channelsendApiconfId);
		} catch(Exception e){
			this.logger.error(SYS_CODE+".getChannelSendApiConfModelById",e);
		}
		return crmsChannelSendApiConf;
	}

	/**
	 * 根据条件获取第三方配置
	 * @param map
	 * @return
	 */
	private CrmsChannelSendApiConf getChannelSendApiConfModelByCode(Map<String, Object> map){
		// Without any filter keys the mapper is not queried and null is returned.
		if( null == map || map.isEmpty()){
            return null;
        }
		CrmsChannelSendApiConf crmsChannelSendApiConf = null;
		try{
			crmsChannelSendApiConf = this.crmsChannelSendApiConfMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getChannelSendApiConfModelByCode",e);
		}
		return crmsChannelSendApiConf;
	}

	/**
	 * 删除第三方配置
	 * @param map
	 */
	private void delChannelSendApiConfModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return;
		}
		int num = 0;
		try{
			num = this.crmsChannelSendApiConfMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delChannelSendApiConfModelByCode.ex",e);
		}
		// Exactly one row must match; zero or several deleted rows raise the ".num" ApiException.
		if(1 != num){
			throw new ApiException(SYS_CODE+".delChannelSendApiConfModelByCode.num");
		}
		return;
	}

	/**
	 * 根据Id删除第三方配置
	 * 
	 * @param channelsendApiconfId
	 */
	private void deleteChannelSendApiConfModel(Integer channelsendApiconfId) throws ApiException{
		if(null == channelsendApiconfId){
			return;
		}
		int num = 0;
		try{
			num = this.crmsChannelSendApiConfMapper.deleteByPrimaryKey(channelsendApiconfId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteChannelSendApiConfModel.ex",e);
		}
		// Exactly one row must be deleted; any other count raises ".num".
		if(1 != num){
			throw new ApiException(SYS_CODE+".deleteChannelSendApiConfModel.num");
		}
		return;
	}

	/**
	 * 更新第三方配置
	 * 
	 * @param crmsChannelSendApiConf
	 */
	private void updateChannelSendApiConfModel(CrmsChannelSendApiConf crmsChannelSendApiConf) throws ApiException{
		if (null == crmsChannelSendApiConf){
			return;
		}
		int num = 0;
		try{
			num = this.crmsChannelSendApiConfMapper.updateByPrimaryKey(crmsChannelSendApiConf);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateChannelSendApiConfModel.ex",e);
		}
		// The update must touch exactly one row; otherwise ".num" is thrown.
		if(1 != num){
			throw new ApiException(SYS_CODE+".updateChannelSendApiConfModel.num");
		}
		return;
	}

	/**
	 * 根据Id更新第三方配置状态
	 * 
	 * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 */
	private void updateStateChannelSendApiConfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
		// A null ID or target state returns silently. A null oldDataState is still put into the
		// parameter map as null.
		if(null == channelsendApiconfId||null == dataState){
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("channelsendApiconfId", channelsendApiconfId);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		// Extra entries are added after the fixed keys, so they override them; an expmap holding
		// dataState 2 with a dataState argument of 1 sends 2.
		if(null!=expmap&&!expmap.isEmpty()){
			paramap.putAll(expmap);
		}
		int upnum = 0;
		try{
			upnum = this.crmsChannelSendApiConfMapper.updateStateByPrimaryKey(paramap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelSendApiConfModel.ex",e);
		}
		// Unlike update and delete, any positive count is accepted here; only 0 raises ".null".
		if(upnum <= 0){
			throw new ApiException(SYS_CODE+".updateStateChannelSendApiConfModel.null");
		}
		return;
	}

	/**
	 * 根据Code更新第三方配置状态
	 * 
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @param oldDataState
	 * @param dataState
	 * @throws ApiException
	 */
	private void updateStateChannelSendApiConfModelByCode(String tenantCode, String channelsendApiconfCode,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
		// tenantCode is not checked here and may go into the map blank; the public caller checks
		// it.
		if(StringUtils.isBlank(channelsendApiconfCode)||null == dataState){
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("channelsendApiconfCode", channelsendApiconfCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			paramap.putAll(expmap);
		}
		int upnum = 0;
		try{
			upnum = this.crmsChannelSendApiConfMapper.updateStateByCode(paramap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelSendApiConfModelByCode.ex",e);
		}
		if(upnum<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelSendApiConfModelByCode.null");
		}
		return;
	}

	/**
	 * 生成第三方配置信息
	 * 
	 * @param crmsChannelSendApiConfDomain
	 * @param crmsChannelSendApiConf
	 * return CrmsChannelSendApiConf 
	 */
    private CrmsChannelSendApiConf makeChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain,CrmsChannelSendApiConf crmsChannelSendApiConf){
		if(null == crmsChannelSendApiConfDomain){
			return null;
		}
    	// A null target means the save path and starts a fresh model; a non-null target is the
    	// loaded row on the update path.
    	if(null == crmsChannelSendApiConf){
			crmsChannelSendApiConf = new CrmsChannelSendApiConf();
    	}
    	try{
	    	// The copy goes from the domain into the target. On update, the domain's values
	    	// overwrite the loaded row. A copy failure raises an ApiException, so no save or
	    	// update follows.
	    	BeanUtils.copyAllPropertys(crmsChannelSendApiConf,crmsChannelSendApiConfDomain);
    	}catch(Exception e){
			this.logger.error(SYS_CODE+".makeChannelSendApiConf", e);
			throw new ApiException(SYS_CODE+".makeChannelSendApiConf.ex",e);
    	}
    	return crmsChannelSendApiConf;
    }

    /**
	 * 生成第三方配置返回对象
	 * 
	 * @param crmsChannelSendApiConf
	 * return CrmsChannelSendApiConfReDomain 
	 */
    private CrmsChannelSendApiConfReDomain makeCrmsChannelSendApiConfReDomain(CrmsChannelSendApiConf crmsChannelSendApiConf){
    	if(null == crmsChannelSendApiConf){
    		return null;
    	}
    	CrmsChannelSendApiConfReDomain crmsChannelSendApiConfReDomain = new CrmsChannelSendApiConfReDomain();
    	try{
	    	BeanUtils.copyAllPropertys(crmsChannelSendApiConfReDomain,crmsChannelSendApiConf);
    	}catch(Exception e){
			// Unlike makeChannelSendApiConf, a copy failure here is logged and returns null
			// instead of throwing.
			this.logger.error(SYS_CODE+".makeCrmsChannelSendApiConfReDomain", e);
    		return null;
    	}
    	return crmsChannelSendApiConfReDomain;
    }

	/**
	 * 根据条件查询第三方配置
	 * @param parammap
	 * @return
	 */
	private List<CrmsChannelSendApiConf> queryChannelSendApiConfModelPage(Map<String, Object> parammap) {
		// The caller's map is passed unchanged, and a failure returns null, so the page list may
		// be null.
		try{
			return crmsChannelSendApiConfMapper.query(parammap);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".queryChannelSendApiConfModel", e);
			return null;
		}
	}

	/**
	 * 统计第三方配置数量
	 * @param paramap
	 * @return
	 */
	private int countChannelSendApiConf(Map<String, Object> paramap) {
        // A mapper failure leaves the count at 0.
        int count = 0;
        try{
            count = crmsChannelSendApiConfMapper.count(paramap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countChannelSendApiConf", e);
        }
        return count;
    }

	/**
	 * 生成第三方配置Model
	 * @param crmsChannelSendApiConfDomain
	 * @return
	 * @throws ApiException
	 */
	private CrmsChannelSendApiConf createCrmsChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain){
		// Validation runs before the copy; a null domain fails here with the "参数为空" message rather
		// than reaching BeanUtils.
		String checkChannelSendApiConf = this.checkChannelSendApiConf(crmsChannelSendApiConfDomain);
		if(StringUtils.isNotBlank(checkChannelSendApiConf)){
			throw new ApiException(SYS_CODE+".saveChannelSendApiConf.checkChannelSendApiConf", checkChannelSendApiConf);
		}
		// makeChannelSendApiConf throws when the copy fails, so the caller never receives a model
		// from a failed copy.
		CrmsChannelSendApiConf crmsChannelSendApiConf = this.makeChannelSendApiConf(crmsChannelSendApiConfDomain, null);
		// Defaults run after the copy, so they fill only what the domain left empty, except
		// gmtModified, which is always overwritten.
		this.setChannelSendApiConfDefault(crmsChannelSendApiConf);
		return crmsChannelSendApiConf;
	}

	/**
	 * 保存第三方配置
	 * @param crmsChannelSendApiConfDomain
	 */
	@Override
	public String saveChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain) throws ApiException{
		// Build, validate and default first; the insert happens only if building succeeded.
		CrmsChannelSendApiConf crmsChannelSendApiConf = this.createCrmsChannelSendApiConf(crmsChannelSendApiConfDomain);
		this.saveChannelSendApiConfModel(crmsChannelSendApiConf);
		// A failed copy has already thrown an ApiException before the save.
		return crmsChannelSendApiConf.getChannelsendApiconfCode();
	}

	/**
	 * 批量保存第三方配置
	 * @param crmsChannelSendApiConfDomainList
	 */
	@Override
	public String saveChannelSendApiConfBatch(List<CrmsChannelSendApiConfDomain> crmsChannelSendApiConfDomainList) throws ApiException {
		// Empty or null input returns null rather than a code.
		if(null == crmsChannelSendApiConfDomainList || crmsChannelSendApiConfDomainList.isEmpty()){
			return null;
		}
		List<CrmsChannelSendApiConf> crmsChannelSendApiConfList = new ArrayList<CrmsChannelSendApiConf>();
		String code = "";
		// Every element is validated and built before anything is inserted, so one invalid element
		// aborts the batch with no rows written.
		for(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain:crmsChannelSendApiConfDomainList){
			CrmsChannelSendApiConf crmsChannelSendApiConf = this.createCrmsChannelSendApiConf(crmsChannelSendApiConfDomain);
			// Only the last element's code survives; for domains whose codes are A, B and C the
			// method returns C.
			code = crmsChannelSendApiConf.getChannelsendApiconfCode();
			crmsChannelSendApiConfList.add(crmsChannelSendApiConf);
		}
		this.saveChannelSendApiConfBatchModel(crmsChannelSendApiConfList);
		return code;
	}

	/**
	 * 第三方配置更新状态（根据对象ID）
	 * 
	 * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 */
	@Override
	public void updateChannelSendApiConfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		// A null ID returns silently; a null dataState also returns silently inside the helper.
		if(null == channelsendApiconfId ){
            return;
        }
        this.updateStateChannelSendApiConfModel(channelsendApiconfId,  dataState, oldDataState,map);
	}

	/**
	 * 第三方配置更新状态（根据Code）
	 * 
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 */
	@Override
	public void updateChannelSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState,  Integer oldDataState,Map<String, Object> map)throws ApiException {
		// Both the code and the tenant code are required; if either is blank the method does
		// nothing and throws nothing.
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
        this.updateStateChannelSendApiConfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState,map);
	}

	/**
	 * 修改第三方配置
	 * 
	 * @param crmsChannelSendApiConfDomain
	 */
	@Override
	public void updateChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain) throws ApiException {
		String checkChannelSendApiConf = this.checkChannelSendApiConf(crmsChannelSendApiConfDomain);
		if(StringUtils.isNotBlank(checkChannelSendApiConf)){
			throw new ApiException(SYS_CODE+".updateChannelSendApiConf.checkChannelSendApiConf", checkChannelSendApiConf);
		}
		// A domain without an ID makes the lookup return null, so it fails with the "数据为空"
		// message, as a missing row does.
		CrmsChannelSendApiConf oldCrmsChannelSendApiConf = this.getChannelSendApiConfModelById(crmsChannelSendApiConfDomain.getChannelsendApiconfId());
		if(null == oldCrmsChannelSendApiConf){
			throw new ApiException(SYS_CODE+".updateChannelSendApiConf.null", "数据为空");
		}
		// The copy runs onto the loaded row, then the modified time is refreshed and the full row
		// is written back, which must affect exactly one row.
		CrmsChannelSendApiConf crmsChannelSendApiConf = this.makeChannelSendApiConf(crmsChannelSendApiConfDomain, oldCrmsChannelSendApiConf);
		this.setChannelSendApiConfUpdataDefault(crmsChannelSendApiConf);
		this.updateChannelSendApiConfModel(crmsChannelSendApiConf);
	}

	/**
	 * 通过Id获取第三方配置信息
	 * @param channelsendApiconfId
	 * @return
	 */
	@Override
	public CrmsChannelSendApiConf getChannelSendApiConf(Integer channelsendApiconfId) {
		if(null == channelsendApiconfId){
			return null;
		}
		return this.getChannelSendApiConfModelById(channelsendApiconfId);
	}

	/**
	 * 第三方配置 根据ID删除第三方配置
	 * @param channelsendApiconfId
	 */
	@Override
	public void deleteChannelSendApiConf(Integer channelsendApiconfId) throws ApiException{
		if(null == channelsendApiconfId){
            return;
        }
		this.deleteChannelSendApiConfModel(channelsendApiconfId);
	}

	/**
	 * 根据输入条件查询对应配置信息
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<CrmsChannelSendApiConf> queryChannelSendApiConfPage(Map<String, Object> map) {
		List<CrmsChannelSendApiConf> list = this.queryChannelSendApiConfModelPage(map);
		QueryResult<CrmsChannelSendApiConf> result = new QueryResult<CrmsChannelSendApiConf>();
		// The list and the count are separate mapper calls with the same map, so they can disagree
		// if one of them fails. Only the record count is set on PageTools here.
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelSendApiConf(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * 通过Code 获取第三方配置信息 
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @return
	 */
	@Override
	public CrmsChannelSendApiConf getChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException{
		// Both codes are required; a blank one returns null without a query.
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("channelsendApiconfCode", channelsendApiconfCode);
		return this.getChannelSendApiConfModelByCode(paramap);
	}

	/**
	 * 根据Code 删除第三方配置信息
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 */
	@Override
	public void deleteChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException{
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
		// Tenant code plus config code form the filter, and the delete must remove exactly one row
		// or an ApiException is thrown.
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("channelsendApiconfCode", channelsendApiconfCode);
		this.delChannelSendApiConfModelByCode(paramap);
	}

}

/*
 * Stores batch-notification records (MnsBatchmns) through a mapper and turns them into outgoing
 * message requests. On save, a domain object is checked for a tenant code, copied onto a model
 * with BeanUtils, filled with defaults and database time, then inserted. On update, the stored row
 * is loaded by id and overlaid with the domain object. State changes and deletes, by id or by
 * tenant plus code, go straight to the mapper. Those write paths, and the full update, raise
 * ApiException when the affected row count is wrong. releaseBatchmns sends one message per stored
 * phone number through MnsService, while releasephones reads a cached random-config and calls the
 * send service through the internal router.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsBatchmnsMapper;
import com.talvibex.laser.service.mns.domain.MnsBatchmnsDomain;
import com.talvibex.laser.service.mns.domain.MnsBatchmnsReDomain;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.model.MnsBatchmns;
import com.talvibex.laser.service.mns.model.RdRandomConfig;
import com.talvibex.laser.service.mns.service.MnsBatchmnsService;
import com.talvibex.laser.service.mns.service.MnsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MnsBatchmnsServiceImpl extends BaseServiceImpl implements MnsBatchmnsService {
    /**
     * Prefix for the error codes and log keys of the helpers below, so a failure reads like
     * "mns.MNS.MnsBatchmnsServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "mns.MNS.MnsBatchmnsServiceImpl";

    /**
     * Both collaborators are injected through the setters below. The mapper is needed by nearly
     * every method; mnsService is used only by releaseBatchmns.
     */
    private MnsBatchmnsMapper mnsBatchmnsMapper;
    private MnsService mnsService;

    public void setMnsService(MnsService mnsService) {
    	this.mnsService = mnsService;
    }
    public void setMnsBatchmnsMapper(MnsBatchmnsMapper mnsBatchmnsMapper) {
        this.mnsBatchmnsMapper = mnsBatchmnsMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM. If the query throws, the error
     * is logged and null is returned, so callers may stamp null dates.
     */
    private Date getSysDate(){
        try{
            return this.mnsBatchmnsMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid; otherwise problems are appended, each ending in a
     * semicolon. Callers treat any non-blank result as a rejection. A null domain returns early
     * with its own fixed message.
     */
    private String checkBatchmns(MnsBatchmnsDomain mnsBatchmnsDomain) {
        String rString = "";
        if (null == mnsBatchmnsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(mnsBatchmnsDomain.getTenantCode())) {
            rString += "TenantCode为空;";
        }
        return rString;
    }

    /**
     * Fills unset fields before insert: dataState defaults to 0, and create time and send date
     * default to database time only when null. The modified time is always overwritten.
     */
    private void setBatchmnsDefault(MnsBatchmns mnsBatchmns) {
        if (null == mnsBatchmns) {
            return;
        }
        if (null == mnsBatchmns.getDataState()) {
            mnsBatchmns.setDataState(0);
        }
        // A single database read is shared, so a new row's create, modified and send dates are
        // identical.
        Date sysDate = getSysDate();
        if (null == mnsBatchmns.getGmtCreate()) {
            mnsBatchmns.setGmtCreate(sysDate);
        }
        mnsBatchmns.setGmtModified(sysDate);
        if (null == mnsBatchmns.getMnslistSenddate()) {
            mnsBatchmns.setMnslistSenddate(sysDate);
        }
        // A blank batchmnsCode is replaced by one from the inherited getNo, keyed with the tenant
        // code. That is why saveBatchmns reads the code back from the model instead of from the
        // input.
        if (StringUtils.isBlank(mnsBatchmns.getBatchmnsCode())) {
            mnsBatchmns.setBatchmnsCode(getNo(null, "MnsBatchmns", "mnsBatchmns", mnsBatchmns.getTenantCode()));
        }
    }

    /**
     * Any mapper failure is logged and yields 0, so a 0 result cannot be told apart from a real
     * zero.
     */
    private int getBatchmnsMaxCode() {
        int count = 0;
        try{
            count = this.mnsBatchmnsMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getBatchmnsMaxCode", e);
        }
        return count;
    }

    /**
     * Only the modified time is refreshed on update. Create time and other fields keep whatever
     * makeBatchmns left on the loaded row.
     */
    private void setBatchmnsUpdataDefault(MnsBatchmns mnsBatchmns) {
        if (null == mnsBatchmns) {
            return;
        }
        mnsBatchmns.setGmtModified(getSysDate());
    }

	/**
	 * 保存 MnsBatchmns（内部）
	 * 
	 * @param mnsBatchmns
	 */
	private void saveBatchmnsModel(MnsBatchmns mnsBatchmns) throws ApiException {
		// A null model is ignored silently; insert errors are wrapped in ApiException with the
		// ".ex" code.
		if (null == mnsBatchmns) {
			return;
		}
        try{
            this.mnsBatchmnsMapper.insert(mnsBatchmns);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBatchmnsModel.ex", e);
        }
	}
	/**
	 * 批量保存 MnsBatchmns（内部）
	 * 
	 * @param mnsBatchmnsList
	 */
	private void saveBatchmnsBatchModel(List<MnsBatchmns> mnsBatchmnsList) throws ApiException {
		// A null or empty list returns before the mapper is called, so insertBatch never receives
		// an empty batch.
		if (null == mnsBatchmnsList || mnsBatchmnsList.isEmpty()) {
			return;
		}
        try{
            this.mnsBatchmnsMapper.insertBatch(mnsBatchmnsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBatchmnsBatchModel.ex", e);
        }
	}
	/**
	 * 根据主键获取MnsBatchmns（内部）
	 * 
	 * @param batchmnsId
	 * @return
	 */
	private MnsBatchmns getBatchmnsModelById(Integer batchmnsId) {
		// Query errors are logged and turned into null, so callers see a failed lookup the same
		// way as a missing row.
		if (null == batchmnsId) {
			return null;
		}
		MnsBatchmns mnsBatchmns = null;
        try{
        	mnsBatchmns = this.mnsBatchmnsMapper.selectByPrimaryKey(batchmnsId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getBatchmnsModelById", e);
        }
		return mnsBatchmns;
	}

	/**
	 * 根据code获取MnsBatchmns（内部）
	 * 
	 * @param paramMap
	 * @return
	 */
	private MnsBatchmns getBatchmnsModelByCode(Map<String, Object> paramMap) {
        // getBatchmnsByCode always puts both keys, even with null values, so this guard does not
        // stop the query on that path.
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
		MnsBatchmns mnsBatchmns = null;
        try{
        	mnsBatchmns = this.mnsBatchmnsMapper.getByCode(paramMap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getBatchmnsModelByCode", e);
        }
		return mnsBatchmns;
	}

	/**
	 * 根据code删除MnsBatchmns（内部）
	 * 
	 * @param paramMap
	 */
	private void delBatchmnsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int count = 0;
        try{
            count = this.mnsBatchmnsMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delBatchmnsModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero matches or more than one raise ApiException with
        // the ".num" code.
        if(1 != count){
        	throw new ApiException(SYS_CODE+".delBatchmnsModelByCode.num");
        }
	}

	/**
	 * 根据主键删除MnsBatchmns（内部）
	 * 
	 * @param batchmnsId
	 */
	private void deleteBatchmnsModel(Integer batchmnsId) throws ApiException {
        if (null == batchmnsId) {
            return;
        }
        int count = 0;
        try{
            count = this.mnsBatchmnsMapper.deleteByPrimaryKey(batchmnsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteBatchmnsModel.ex", e);
        }
        // Same exactly-one rule as the delete by code: a missing id raises ".num".
        if(1 != count){
        	throw new ApiException(SYS_CODE+".deleteBatchmnsModel.num");
        }
	}

	/**
	 * 更新MnsBatchmns（内部）
	 * 
	 * @param mnsBatchmns
	 */
	private void updateBatchmnsModel(MnsBatchmns mnsBatchmns)  throws ApiException {
        if (null == mnsBatchmns) {
            return;
        }
        int count = 0;
        try{
            count = this.mnsBatchmnsMapper.updateByPrimaryKey(mnsBatchmns);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateBatchmnsModel.ex", e);
        }
        // The full-row update must also touch exactly one row, keyed by the model's primary key.
        if(1 != count){
        	throw new ApiException(SYS_CODE+".updateBatchmnsModel.num");
        }
	}

	/**
	 * 更新MnsBatchmnsState（内部）
	 * 
	 * @param batchmnsId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 */
	private void updateStateBatchmnsModel(Integer batchmnsId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
        // A null id or null target state makes this a silent no-op. A null oldDataState is still
        // passed through to the mapper.
        if (null == batchmnsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("batchmnsId", batchmnsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added last, so they override clashing keys: a paramMap of
        // {"dataState":2} replaces the dataState argument.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try{
            count = this.mnsBatchmnsMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateBatchmnsModel.ex", e);
        }
        // Unlike deletes, more than one affected row is accepted. Only zero, meaning nothing
        // matched the mapper's conditions, raises ".null".
        if(count<=0 ){
        	throw new ApiException(SYS_CODE+".updateStateBatchmnsModel.null");
        }
	}

	private void updateStateBatchmnsModelByCode(String tenantCode, String batchmnsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only the code and target state are guarded; tenantCode may be null or blank and goes to
        // the mapper as given.
        if (StringUtils.isBlank(batchmnsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("batchmnsCode", batchmnsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try{
            count = this.mnsBatchmnsMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateBatchmnsModelByCode.ex", e);
        }
        if(count<=0){
        	throw new ApiException(SYS_CODE+".updateStateBatchmnsModelByCode.null");
        }
	}

	/**
	 * With a null target a fresh model is built. With a loaded row, as in updateBatchmns, the
	 * domain's properties are copied onto that row. A copy failure is logged and returns null.
	 */
	private MnsBatchmns makeBatchmns(MnsBatchmnsDomain mnsBatchmnsDomain, MnsBatchmns mnsBatchmns) {
        if (null == mnsBatchmnsDomain) {
            return null;
        }
        if (null == mnsBatchmns){
        	mnsBatchmns = new MnsBatchmns();
        }
        try{
            BeanUtils.copyAllPropertys(mnsBatchmns, mnsBatchmnsDomain);
            return mnsBatchmns;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeBatchmns", e);
            return null;
        }
	}

    /**
     * Converts a stored model into the response domain by property copy. Null input or a copy
     * failure yields null.
     */
    private MnsBatchmnsReDomain makeMnsBatchmnsReDomain(MnsBatchmns mnsBatchmns) {
        if (null == mnsBatchmns) {
            return null;
        }
        MnsBatchmnsReDomain mnsBatchmnsReDomain = new MnsBatchmnsReDomain();
        try{
            BeanUtils.copyAllPropertys(mnsBatchmnsReDomain, mnsBatchmns);
            return mnsBatchmnsReDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeMnsBatchmnsReDomain", e);
            return null;
        }
    }

    /**
     * 查询列表（内部）
     * 
     * @param paramMap
     * @return
     */
    private List<MnsBatchmns> queryBatchmnsModelPage(Map<String, Object> paramMap) {
        // A mapper failure yields a null list, which queryBatchmnsPage passes on unchanged.
        try{
            return this.mnsBatchmnsMapper.query(paramMap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryBatchmnsModel", e);
            return null;
        }
    }

    /**
     * 查询数量（内部）
     * 
     * @param paramMap
     * @return
     */
    private int countBatchmns(Map<String, Object> paramMap) {
        // A mapper failure yields 0, so a failed count reports an empty result.
        int cont = 0;
        try{
            cont = this.mnsBatchmnsMapper.count(paramMap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countBatchmns", e);
        }
        return cont;
    }

    /**
     * 创建 MnsBatchmns
     * 
     * @param mnsBatchmnsDomain
     * @return
     * @throws ApiException
     */
    private MnsBatchmns createMnsBatchmns(MnsBatchmnsDomain mnsBatchmnsDomain) {
    	// Validation runs before copying, so a null domain or a blank tenant code raises before
    	// any model is built.
    	String checkInfo = checkBatchmns(mnsBatchmnsDomain);
        if (StringUtils.isNotBlank(checkInfo)) {
            throw new ApiException(SYS_CODE + ".saveBatchmns.checkBatchmns", checkInfo);
        }
        MnsBatchmns mnsBatchmns = makeBatchmns(mnsBatchmnsDomain, null);

        setBatchmnsDefault(mnsBatchmns);
 
        return mnsBatchmns;
    }

	/**
	 * 保存 MnsBatchmns
	 * 
	 * @param mnsBatchmnsDomain
	 * @return
     * @throws ApiException
	 */
    public String saveBatchmns(MnsBatchmnsDomain mnsBatchmnsDomain) throws ApiException {
    	// Returns the supplied code or the one generated in setBatchmnsDefault.
    	MnsBatchmns mnsBatchmns = createMnsBatchmns(mnsBatchmnsDomain);
        saveBatchmnsModel(mnsBatchmns);
        return mnsBatchmns.getBatchmnsCode();
    }

    /**
     * 批量保存 MnsBatchmns
     * 
     * @param mnsBatchmnsDomainList
     * @return
     * @throws ApiException
     */
    public String saveBatchmnsBatch(List<MnsBatchmnsDomain> mnsBatchmnsDomainList) throws ApiException {
        // Every element is validated and built before the single batch insert, so one invalid
        // domain raises and nothing is inserted. The returned code is the last element's: codes A,
        // B, C give C.
        if (null == mnsBatchmnsDomainList || mnsBatchmnsDomainList.isEmpty()) {
            return null;
        }
        List<MnsBatchmns> mnsBatchmnsList = new ArrayList<MnsBatchmns>();
        String batchmnsCode = "";
		for (MnsBatchmnsDomain mnsBatchmnsDomain : mnsBatchmnsDomainList) {
			MnsBatchmns mnsBatchmns = createMnsBatchmns(mnsBatchmnsDomain);
            batchmnsCode = mnsBatchmns.getBatchmnsCode();
            mnsBatchmnsList.add(mnsBatchmns);
        }
    	saveBatchmnsBatchModel(mnsBatchmnsList);
        return batchmnsCode;
    }

	/**
	 * 更新 MnsBatchmns状态
	 * 
	 * @param batchmnsId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
     * @throws ApiException
	 */
	public void updateBatchmnsState(Integer batchmnsId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
        // Delegates without extra checks; the helper's no-op and zero-row rules apply.
        updateStateBatchmnsModel(batchmnsId, dataState, oldDataState, paramMap);
	}

    public void updateBatchmnsStateByCode(String tenantCode, String batchmnsCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
    	updateStateBatchmnsModelByCode(tenantCode, batchmnsCode, dataState, oldDataState, paramMap);
    }

	/**
	 * 更新 MnsBatchmns
	 * 
	 * @param mnsBatchmnsDomain
     * @throws ApiException
	 */
	public void updateBatchmns(MnsBatchmnsDomain mnsBatchmnsDomain) throws ApiException {
        // checkBatchmns has thrown for a null domain by this point, so the getter on the next
        // lines cannot meet a null domain.
        String checkInfo = checkBatchmns(mnsBatchmnsDomain);
        if (StringUtils.isNotBlank(checkInfo)) {
        	throw new ApiException(SYS_CODE + ".updateBatchmns.checkBatchmns", checkInfo);
        }
        MnsBatchmns batchmnsById = getBatchmnsModelById(mnsBatchmnsDomain.getBatchmnsId());
        if (null == batchmnsById) {
            throw new ApiException(SYS_CODE + ".updateBatchmns.null", "数据为空");
        }
        // The loaded row is the copy target, so the merged row written back starts from the stored
        // values.
        MnsBatchmns newbatchmns = makeBatchmns(mnsBatchmnsDomain, batchmnsById);
        setBatchmnsUpdataDefault(newbatchmns);
        updateBatchmnsModel(newbatchmns);
    }

	/**
	 * 根据主键获取 MnsBatchmns
	 * 
	 * @param batchmnsId
	 * @return
	 */
	public MnsBatchmns getBatchmns(Integer batchmnsId) {
        return getBatchmnsModelById(batchmnsId);
    }

	/**
	 * 根据主键删除 MnsBatchmns
	 * 
	 * @param batchmnsId
     * @throws ApiException
	 */
	public void deleteBatchmns(Integer batchmnsId) throws ApiException {
        deleteBatchmnsModel(batchmnsId);
    }

	/**
	 * 查询列表
	 * 
	 * @param paramMap
	 * @return
	 */
    public QueryResult<MnsBatchmns> queryBatchmnsPage(Map<String, Object> paramMap) {
        // The same paramMap drives both the list and the count. Only the record count is set on
        // PageTools; its other fields keep their defaults.
        List<MnsBatchmns> list = queryBatchmnsModelPage(paramMap);
        QueryResult<MnsBatchmns> QueryResult = new QueryResult<MnsBatchmns>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countBatchmns(paramMap));
        QueryResult.setPageTools(pt);
        QueryResult.setList(list);
        return QueryResult;
    }

	public MnsBatchmns getBatchmnsByCode(String tenantCode, String batchmnsCode)
			throws ApiException {
		// Both keys are always present, so the lookup runs even if either value is null.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("batchmnsCode", batchmnsCode);
		return getBatchmnsModelByCode(paramMap);
	}

	public void deleteBatchmnsByCode(String tenantCode, String batchmnsCode)
			throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("batchmnsCode", batchmnsCode);
		delBatchmnsModelByCode(paramMap);
	}

	public void releaseBatchmns(Integer batchmnsId) throws ApiException {
		
		// Loads the row by id; its mnslistPhone holds numbers separated by commas, so "a,b" yields
		// two sends.
		MnsBatchmns mnsBatchmns = getBatchmnsModelById(batchmnsId);
		
		String phoneListResult = mnsBatchmns.getMnslistPhone();	
		String[] phoneList = phoneListResult.split(",");	
		String param = null;	
		// Each number gets its own bean and maps, so sends share no mutable state; only param is
		// reused and reassigned on each pass.
		for(String mnsPhone : phoneList) {		
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();		
			List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();		
			Map<String, String> map = new HashMap<String, String>();		
			Map<String, Object> contentMap = new HashMap<String, Object>();	
			Map<String, Object> expMap = new HashMap<String, Object>();		
			map.put("telphone", mnsPhone);
			receiverList.add(map);
			contentMap.put("phone", mnsPhone);
			contentMap.put("param", mnsBatchmns.getMnslistContent());			
			// The payload nests JSON. paramMap and receiverList are each serialized first, and
			// then the outer map, giving
			// {"paramMap":"{...phone,param...}","receiverList":"[{...telphone...}]"}.
			expMap.put("paramMap",  JsonUtil.buildNonDefaultBinder().toJson(contentMap));		
			expMap.put("receiverList",  JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			param = JsonUtil.buildNonDefaultBinder().toJson(expMap);		
			mnsMnslistDomainBean.setMnslistExp(param);	
			// Source and channel type are fixed at 0 for every message built here.
			mnsMnslistDomainBean.setMnslistSource(0);		
			mnsMnslistDomainBean.setMnslistSubject(mnsBatchmns.getMnslistSubject());
			mnsMnslistDomainBean.setMnslistBusname(mnsBatchmns.getMnslistBusname());	
			mnsMnslistDomainBean.setMnslistBustype(mnsBatchmns.getMnslistBustype());
			mnsMnslistDomainBean.setMemberCode(mnsBatchmns.getMemberCode());
			mnsMnslistDomainBean.setTenantCode(mnsBatchmns.getTenantCode());	
			mnsMnslistDomainBean.setDataTenant(mnsBatchmns.getDataTenant());
			mnsMnslistDomainBean.setMnschannelType(0);		
			// Sends run one by one; an exception from any send ends the loop, and the remaining
			// numbers are not sent.
			mnsService.sendMnslist(mnsMnslistDomainBean);	
	        }		
	   }
	
	/**
	 * Name of the cached map that holds random-configs; entries are keyed by
	 * "<bustype>-<tenantCode>".
	 */
	private String cacheKey = "RdRandomConfig_randomconfigBustype";
 	@Override
	public void releasephones(String phones, String randomconfigBustype,
			String tenantCode,String questtempName) throws ApiException {
		// Any blank argument makes the call return silently without sending.
		if(StringUtils.isBlank(phones)||StringUtils.isBlank(randomconfigBustype)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(questtempName)){
			return;
		}
		// The field key joins bustype and tenant: bustype "reg" and tenant "T1" give "reg-T1".
		RdRandomConfig randomConfig = (RdRandomConfig) DisUtil.getMapJson(cacheKey, randomconfigBustype+"-"+tenantCode, RdRandomConfig.class);
		logger.error("releasephones--------1",JsonUtil.buildNormalBinder().toJson(randomConfig));
		if(null==randomConfig){
			// fall back to the default tenant's configuration
			randomConfig = (RdRandomConfig) DisUtil.getMapJson(cacheKey, randomconfigBustype+"-"+"00000000", RdRandomConfig.class);
		}
		if(null==randomConfig){
			return;
		}
		logger.error("releasephones--------2",JsonUtil.buildNormalBinder().toJson(randomConfig));
		// ConcurrentHashMap throws NullPointerException on null values, so every value put here,
		// including the config's bustype and busname, must be non-null. The source is the string
		// "0", not the int used in releaseBatchmns.
		Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
		mnsMap.put("mnslistSubject", "活动报名通知");
		mnsMap.put("mnslistSource", "0");
		mnsMap.put("mnslistBustype", randomConfig.getMnsconfigBustype());
		mnsMap.put("mnslistBusname", randomConfig.getMnsconfigBusname());
		// The whole phones string becomes the receiver. String.valueOf turns a null
		// randomconfigTime into "null".
		mnsMap.put("mnslistExp", getMnslistExp(phones, randomConfig.getMnsconfigBustype(), String.valueOf(randomConfig.getRandomconfigTime()),questtempName));
		mnsMap.put("tenantCode", tenantCode);
		Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
		// The whole message map is serialized into one JSON string under the name
		// mnsMnslistDomainBean.
		sendMap.put("mnsMnslistDomainBean",  JsonUtil.buildNormalBinder().toJson(mnsMap));
		
		// Invokes "mns.ser.sendMnslist" version "1.0" through the router. The result is only
		// logged, with null replaced by "" first.
		Object res = getInternalRouter().inInvoke("mns.ser.sendMnslist", "1.0", "0", sendMap);
		if(null==res) {res="";}
		logger.error("releasephones--------3",JsonUtil.buildNormalBinder().toJson(res));
	}
 	
 	/**
 	 * Builds the exp JSON: a "sys" sender, and one receiver whose telphone and email both hold
 	 * host. It also sets an empty theme, the businessType, and a paramMap with random set to
 	 * questtempName and time as an empty string.
 	 */
 	private String getMnslistExp(String host,String businessType,String time,String questtempName){
 		// An empty questtempName yields null. releasephones has already rejected blank names, so
 		// there the result is non-null.
 		if(StringUtils.isEmpty(questtempName)){
 			return null;
 		}
		Map<String, String> map = new HashMap<String, String>();
		Map<String, String> mapSender = new HashMap<String, String>();
		mapSender.put("code", "sys");
		mapSender.put("name", "sys");
		// Sender, receiverList and paramMap are stored as JSON strings inside the outer JSON, the
		// same nesting that releaseBatchmns builds.
		map.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
		List<Map<String, String>> listReceiver = new ArrayList<Map<String,String>>();
		Map<String, String> mapReceiver = new HashMap<String, String>();
		mapReceiver.put("code", "");
		mapReceiver.put("name", "");
		mapReceiver.put("telphone", host);
		mapReceiver.put("email", host);
		listReceiver.add(mapReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
		map.put("theme", "");
		map.put("businessType", businessType);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("random", questtempName);
		paramMap.put("time", "");
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		return JsonUtil.buildNonDefaultBinder().toJson(map);
    }
}

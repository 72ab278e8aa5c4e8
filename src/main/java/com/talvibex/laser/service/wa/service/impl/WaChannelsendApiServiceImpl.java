/*
 * Manages stored channel-send API records: public methods take domain objects or keys, validate
 * and convert them into WaChannelsendApi models, fill in defaults, and hand them to the mapper for
 * insert, update, state change, delete, lookup or paged query. Each public method delegates to
 * private helpers that wrap exactly one mapper call. Write helpers turn mapper exceptions into
 * ApiException and check the affected row count. Read helpers log failures and return null or 0
 * instead. The mapper must be injected through its setter before any method runs.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaChannelsendApiMapper;
import com.talvibex.laser.service.wa.domain.WaChannelsendApiDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendApiReDomain;
import com.talvibex.laser.service.wa.model.WaChannelsendApi;
import com.talvibex.laser.service.wa.service.WaChannelsendApiService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WaChannelsendApiService
 */
public class WaChannelsendApiServiceImpl extends BaseServiceImpl  implements WaChannelsendApiService {
	/**
	 * Prefix for log entries and ApiException codes, joined with the method name and a suffix,
	 * e.g. "wa.WaChannelsendApiServiceImpl.saveChannelsendApiModel.ex".
	 */
	private static final String SYS_CODE = "wa.WaChannelsendApiServiceImpl";

    /**
     * Sole path to the database for every helper below; stays null until setWaChannelsendApiMapper
     * is called.
     */
    private WaChannelsendApiMapper waChannelsendApiMapper;

    public void setWaChannelsendApiMapper(WaChannelsendApiMapper waChannelsendApiMapper) {
        this.waChannelsendApiMapper = waChannelsendApiMapper;
    }
    /**
     * Timestamps come from the database clock rather than the JVM clock; on failure this returns
     * null, so callers then stamp null timestamps.
     */
    private Date getSysDate(){
        try{
            return waChannelsendApiMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    // 服务名（编号） 检查配置信息
    private String checkChannelsendApi(WaChannelsendApiDomain waChannelsendApiDomain) {
        if (null == waChannelsendApiDomain) {
            return "参数为空";
        }
        // Messages are appended to this string, and an empty result means the input passed;
        // callers reject any non-blank result, so only a blank tenant code or a null domain fails
        // validation.
        String info="";
        if(StringUtils.isBlank(waChannelsendApiDomain.getTenantCode())){
        	info+="TenantCode为空;";
        }
        return info;
    }

    // 服务名（编号） 默认信息
    private void setChannelsendApiDefault(WaChannelsendApi waChannelsendApi) {
        if (null == waChannelsendApi) {
            return;
        }
        // dataState defaults to 0 only when the caller left it unset.
        if (null == waChannelsendApi.getDataState()) {
            waChannelsendApi.setDataState(0);
        }
        // A single fetch is used for both fields, so a new record's gmtCreate and gmtModified hold
        // the same value; an existing gmtCreate is kept while gmtModified is always overwritten.
        Date sysDate=getSysDate();
        if (null == waChannelsendApi.getGmtCreate()) {
            waChannelsendApi.setGmtCreate(sysDate);
        }
        waChannelsendApi.setGmtModified(sysDate);
        // A code is generated through the inherited getNo, scoped by the record's tenant code,
        // only when none was supplied; saveChannelsendApi returns this value.
        if(StringUtils.isBlank(waChannelsendApi.getChannelsendApiCode())){
        	waChannelsendApi.setChannelsendApiCode(getNo(null,"WaChannelsendApi", "waChannelsendApi", waChannelsendApi.getTenantCode()));
        }
    }

    // 服务名（编号） 最大编号
    private int getChannelsendApiMaxCode(){
        // A failed lookup is logged and reported as 0, the same value a real maximum of 0 would
        // give.
        try{
            return waChannelsendApiMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
            return 0;
        }
    }
    // 服务名（编号） 默认修改信息
    private void setChannelsendApiUpdataDefault(WaChannelsendApi waChannelsendApi) {
        if (null == waChannelsendApi) {
            return;
        }

        // The update path stamps only gmtModified; gmtCreate, dataState and the code keep whatever
        // the loaded row and the copied domain hold.
        waChannelsendApi.setGmtModified(getSysDate());
    }

    // 服务名（编号） 保存信息
    private void saveChannelsendApiModel(WaChannelsendApi waChannelsendApi) throws ApiException {
        if (null == waChannelsendApi) {
            return;
        }
        try{
            waChannelsendApiMapper.insert(waChannelsendApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex",e);
        }
    }

    // 服务名（编号） 批量保存信息
    private void saveChannelsendApiBatchModel(List<WaChannelsendApi> waChannelsendApiList) throws ApiException {
        // A null or empty list returns before the mapper, so no batch insert is issued.
        if (null == waChannelsendApiList || waChannelsendApiList.isEmpty()){
            return;
        }
        try{
            waChannelsendApiMapper.insertBatch(waChannelsendApiList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex",e);
        }
    }

    // 查询服务名（编号）信息
    private WaChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        try{
            return waChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
            return null;
        }
    }

    /**
     * Both "no such row" and "lookup failed" come back as null, so callers cannot tell them apart.
     */
    private WaChannelsendApi getChannelsendApiModelByCode(Map<String, Object> paramMap) {
         if(null== paramMap || paramMap.isEmpty()){
             return null;
         }
        try{
            return waChannelsendApiMapper.getByCode(paramMap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
            return null;
        }
    }

    // 删除服务名（编号）信息
    private void delChannelsendApiModelByCode(Map<String, Object> paramMap) {
        if(null== paramMap || paramMap.isEmpty()){
            return ;
        }
        // Exactly one deleted row counts as success; 0 (no match) or more than one both raise the
        // ".num" ApiException.
        int num=0;
        try{
            num= waChannelsendApiMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
        }
    }
    // 删除服务名（编号）信息
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        // As with delete by code, the primary-key delete must affect exactly one row or an
        // ApiException is raised.
        int num=0;
        try{
            num= waChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
        }
    }

    // 修改服务名（编号）信息
    private void updateChannelsendApiModel(WaChannelsendApi waChannelsendApi) throws ApiException {
        if (null == waChannelsendApi) {
            return;
        }
        // A full-row update by primary key must also affect exactly one row.
        int num=0;
        try{
            num= waChannelsendApiMapper.updateByPrimaryKey(waChannelsendApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
        }
    }

    // 修改服务名（编号）状态
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        // The fixed keys go in first and the caller's map is merged afterwards, so an entry such
        // as "dataState" in map replaces the argument value.
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("channelsendApiId", channelsendApiId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=map&&!map.isEmpty()){
        	paramMap.putAll(map);
        }
        int num=0;
        try{
            num= waChannelsendApiMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex",e);
        }
        // State changes accept any positive count, unlike delete and update, which require exactly
        // 1; 0 rows raises the ".null" ApiException.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
        }
    }

    // 修改服务名（编号）状态
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
        // tenantCode is not checked here; the public wrapper rejects a blank tenant code before
        // calling this.
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        // Same key layout as the id-based variant, with tenant code and code replacing the id;
        // entries from map are merged last and can override these keys.
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=map&&!map.isEmpty()){
        	paramMap.putAll(map);
        }
        int num=0;
        try{
            num= waChannelsendApiMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
        }
    }

    // 服务名（编号） 根据传入参数
    private WaChannelsendApi makeChannelsendApi(WaChannelsendApiDomain waChannelsendApiDomain,
			WaChannelsendApi waChannelsendApi) {
    	if (null == waChannelsendApiDomain) {
			return null;
		}
    	// A null target means the create path and gets a fresh model; the update path passes the
    	// loaded row, so domain properties are copied onto the stored values.
    	if(null==waChannelsendApi){
    		waChannelsendApi = new WaChannelsendApi();
    	}
        try{
            BeanUtils.copyAllPropertys(waChannelsendApi,waChannelsendApiDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendApi", e);
            // A copy failure is logged and raised as an ApiException.
            throw new ApiException(SYS_CODE+".makeChannelsendApi.ex",e);
        }
        return waChannelsendApi;
    }


    // 服务名（编号） 转换为返回对象
    private WaChannelsendApiReDomain makeWaChannelsendApiReDomain(WaChannelsendApi waChannelsendApi) {
        if (null == waChannelsendApi) {
            return null;
        }
        // A copy failure here is logged and yields null rather than an exception.
        WaChannelsendApiReDomain reDomain = new WaChannelsendApiReDomain();
        try{
        	BeanUtils.copyAllPropertys(reDomain,waChannelsendApi);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeWaChannelsendApiReDomain", e);
            return null;
        }
        return reDomain;
    }

    // 服务名（编号）
	private List<WaChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> paramMap) {
        // A query failure is logged and returns a null list, and the count below falls back to 0.
        try {
			return waChannelsendApiMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
		}
        return null;
    }

    // 服务名（编号） 计数器
	private int countChannelsendApi(Map<String, Object> paramMap) {
        int count=0;
        try {
			count =waChannelsendApiMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApi", e);
		}
        return count;
    }
    // 创建服务名（编号）
	private WaChannelsendApi createWaChannelsendApi(WaChannelsendApiDomain waChannelsendApiDomain) {
		// Validation runs before any conversion, so a blank tenant code throws before a model is
		// built or a code is generated.
		String checkStr = this.checkChannelsendApi(waChannelsendApiDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", checkStr);
        }
        WaChannelsendApi waChannelsendApi = makeChannelsendApi(waChannelsendApiDomain,null);
        this.setChannelsendApiDefault(waChannelsendApi);
        return waChannelsendApi;
    }

    @Override
    public String saveChannelsendApi(WaChannelsendApiDomain waChannelsendApiDomain) throws ApiException {
    	WaChannelsendApi waChannelsendApi = this.createWaChannelsendApi(waChannelsendApiDomain);
    	this.saveChannelsendApiModel(waChannelsendApi);
        // Returns the stored code, either supplied by the caller or generated in
        // setChannelsendApiDefault.
        return waChannelsendApi.getChannelsendApiCode();
    }

    @Override
    public String saveChannelsendApiBatch(List<WaChannelsendApiDomain> waChannelsendApiDomainList) throws ApiException {
        if (null == waChannelsendApiDomainList || waChannelsendApiDomainList.isEmpty()){
            return null;
        }
        List<WaChannelsendApi> waChannelsendApiList = new ArrayList<WaChannelsendApi>();
        // Only the last element's code survives the loop and is returned; e.g. three inputs coded
        // A, B and C return "C".
        String channelsendApiCode="";
        for (WaChannelsendApiDomain waChannelsendApiDomain : waChannelsendApiDomainList) {
        	// Every element is validated and converted before the single batch insert, so one
        	// invalid element throws before anything is written.
        	WaChannelsendApi waChannelsendApi = this.createWaChannelsendApi(waChannelsendApiDomain);
        	channelsendApiCode=waChannelsendApi.getChannelsendApiCode();
            waChannelsendApiList.add(waChannelsendApi);
        }
        this.saveChannelsendApiBatchModel(waChannelsendApiList);
        return channelsendApiCode;
    }

    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
    	if (null == channelsendApiId) {
            return;
        }
        // A null dataState also returns silently, inside the helper.
        this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, map);
    }

    @Override
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// Both tenant code and code must be non-blank; otherwise the call returns without error or
    	// update.
    	if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
	}

    @Override
    public void updateChannelsendApi(WaChannelsendApiDomain waChannelsendApiDomain) throws ApiException {
    	String checkStr = this.checkChannelsendApi(waChannelsendApiDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", checkStr);
        }
        // The domain's id selects the row to update; a null id or a missing or unreadable row ends
        // in the "数据为空" ApiException.
        WaChannelsendApi oldWaChannelsendApi=this.getChannelsendApiModelById(waChannelsendApiDomain.getChannelsendApiId());
        if(null==oldWaChannelsendApi){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }
        // The domain is overlaid onto the loaded row, so updateByPrimaryKey writes back the full
        // merged row.
        WaChannelsendApi waChannelsendApi = makeChannelsendApi(waChannelsendApiDomain,oldWaChannelsendApi);
        setChannelsendApiUpdataDefault(waChannelsendApi);
        this.updateChannelsendApiModel(waChannelsendApi);
    }

    @Override
	public WaChannelsendApi getChannelsendApi(Integer channelsendApiId) {
    	if (null == channelsendApiId) {
            return null;
        }
        // Returns null both for a missing row and for a failed read.
        WaChannelsendApi reWaChannelsendApi = getChannelsendApiModelById(channelsendApiId);
        return reWaChannelsendApi;
	}

	@Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        this.deleteChannelsendApiModel(channelsendApiId);
    }

    @Override
	public QueryResult<WaChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap) {
        // The list and the count run against the same paramMap; the PageTools gets only the record
        // count, and any paging keys in paramMap are left to the mapper.
        List<WaChannelsendApi> list=queryChannelsendApiModelPage(paramMap);
        QueryResult<WaChannelsendApi> result = new QueryResult<WaChannelsendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelsendApi(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public WaChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// Lookup keys combine tenant and code, so the same code may exist under different tenants.
		Map<String, Object> paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendApiCode", channelsendApiCode);
		return this.getChannelsendApiModelByCode(paramMap);
	}

	@Override
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendApiCode", channelsendApiCode);
		// The delete must remove exactly one row matching tenant and code, or an ApiException is
		// raised.
		this.delChannelsendApiModelByCode(paramMap);
		
	}

}

/*
 * Provides create, read, update, state change, delete and paged query operations for two record
 * kinds, StChannelsendApi and StChannelsendApiconf, each through its own mapper. Public methods
 * validate the input, convert between domain objects and models with BeanUtils.copyAllPropertys,
 * fill defaults, and then call a private helper that wraps one mapper call. Creation runs in a
 * fixed order: check, build, fill defaults (data state, timestamps from the database clock, a
 * generated code), then insert. An update first loads the stored row by ID and copies the domain
 * onto it. Write helpers turn mapper exceptions, and for updates and deletes unexpected
 * affected-row counts, into ApiException, while read helpers log and return null or zero; both
 * halves share SYS_CODE, the logger, getNo and getSysDate.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StChannelsendApiMapper;
import com.talvibex.laser.service.saleforecast.dao.StChannelsendApiconfMapper;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendApiDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendApiReDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendApiconfDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendApiconfReDomain;
import com.talvibex.laser.service.saleforecast.model.StChannelsendApi;
import com.talvibex.laser.service.saleforecast.model.StChannelsendApiconf;
import com.talvibex.laser.service.saleforecast.service.StChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道接口表(StChannelsendApi)表服务实现类
 */
public class StChannelsendApiServiceImpl extends BaseServiceImpl implements StChannelsendApiService {
	/**
	 * Prefix for each log key and ApiException code raised in this class. It is joined with the
	 * method name and a suffix such as .ex for a mapper exception, .num for a wrong row count or
	 * .null for no matched row, for example
	 * st.StChannelsendApiServiceImpl.deleteChannelsendApiModel.num.
	 */
	private static final String SYS_CODE = "st.StChannelsendApiServiceImpl";

    /**
     * Setter injection for the interface-table mapper. It must be set before use, because the
     * StChannelsendApi helpers call it without a null check and getSysDate reads the time through
     * it.
     */
    public void setStChannelsendApiMapper(StChannelsendApiMapper stChannelsendApiMapper) {
        this.stChannelsendApiMapper = stChannelsendApiMapper;
    }

    /**
     * Setter injection for the configuration-table mapper, which the StChannelsendApiconf helpers
     * use; the clock lookup goes through the other mapper, not this one.
     */
    public void setStChannelsendApiconfMapper(StChannelsendApiconfMapper stChannelsendApiconfMapper) {
        this.stChannelsendApiconfMapper = stChannelsendApiconfMapper;
    }

    /**
     * Besides giving row access for the interface table, this mapper supplies the database time
     * used for timestamps in both halves of the class.
     */
    private StChannelsendApiMapper stChannelsendApiMapper;

    /**
     * Used by every StChannelsendApiconf helper for inserts, lookups, updates, deletes, queries
     * and counts.
     */
    private StChannelsendApiconfMapper stChannelsendApiconfMapper;

    public StChannelsendApiMapper getStChannelsendApiMapper() {
        return stChannelsendApiMapper;
    }
	
	public StChannelsendApiconfMapper getStChannelsendApiconfMapper() {
        return stChannelsendApiconfMapper;
    }


    /**
     * 获取当前时间
     * @return
     */
    private Date getSysDate() {
        // Reads the current time from the database rather than the JVM, so timestamps follow the
        // database clock. Any failure is logged and null is returned, which leaves gmtModified,
        // and gmtCreate when it was unset, null on the record being built.
        try{
            return this.stChannelsendApiMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 验证渠道接口表(StChannelsendApi)表信息
     * @param stChannelsendApiDomain
     * @return 错误信息
     */
    private String checkChannelsendApi(StChannelsendApiDomain stChannelsendApiDomain){
        // A null domain yields a fixed non-blank message, so callers that test for a blank result
        // reject it as well.
        if(null == stChannelsendApiDomain){
            return "参数为空";
        }
        // Problems are appended to one string, each ending in a semicolon, and an empty result
        // means the domain passed. The only rule checked is a non-blank tenant code.
        String errorMsg = "";
        if(StringUtils.isBlank(stChannelsendApiDomain.getTenantCode())){
            errorMsg +="TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * 渠道接口表(StChannelsendApi)表数据库默认数据
     * @param stChannelsendApi 数据model
     */
    private void setChannelsendApiDefault(StChannelsendApi stChannelsendApi) {
        // Null is ignored, so a null model passed on from createStChannelsendApi gets no defaults
        // and raises no error here.
        if(null == stChannelsendApi){
            return ;
        }
        // An unset data state defaults to 0; a state supplied by the caller is kept.
        if(null == stChannelsendApi.getDataState()){
            stChannelsendApi.setDataState(0);
        }
        // One clock read serves both timestamps, so gmtCreate and gmtModified are equal on a new
        // row unless the caller supplied gmtCreate.
        Date sysDate = this.getSysDate();
        if(null == stChannelsendApi.getGmtCreate()){
            stChannelsendApi.setGmtCreate(sysDate);
        }
        // gmtModified is always overwritten, even when the domain carried a value.
        stChannelsendApi.setGmtModified(sysDate);
		// A code is generated through the inherited getNo only when the caller left it blank,
		// keyed by the table name strings and the record's tenant code; a supplied code is kept as
		// given.
		if(StringUtils.isBlank(stChannelsendApi.getChannelsendApiCode())){
			stChannelsendApi.setChannelsendApiCode(this.getNo(null,"StChannelsendApi", "stChannelsendApi", stChannelsendApi.getTenantCode()));
		}
    }

	/**
     * 获取渠道接口表(StChannelsendApi)表的最大值
     * @return
     */
	private int getChannelsendApiMaxCode(){
		// Starts at 0, so a failed lookup returns 0 after the error is logged.
		int maxCode = 0;
		try{
            maxCode =  this.stChannelsendApiMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
        }
		return maxCode;
	}

    /**
     * 渠道接口表(StChannelsendApi)表数据更新时间
     * @param stChannelsendApi 数据model
     */
    private void setChannelsendApiUpdataDefault(StChannelsendApi stChannelsendApi) {
        if(null == stChannelsendApi){
            return ;
        }
        // Only gmtModified is refreshed; gmtCreate, data state and code keep whatever the merged
        // model holds.
        stChannelsendApi.setGmtModified(this.getSysDate());
    }

    /**
     * 保存渠道接口表(StChannelsendApi)表数据
     * @param stChannelsendApi 数据model
     * @throws ApiException
     */
    private void saveChannelsendApiModel(StChannelsendApi stChannelsendApi) throws ApiException{
        // A null model is skipped without an exception, so nothing is inserted and the caller gets
        // no signal.
        if(null == stChannelsendApi){
            return ;
        }
        try{
            this.stChannelsendApiMapper.insert(stChannelsendApi);
        } catch (Exception e) {
            // Any exception from the insert becomes an ApiException that keeps the original as its
            // cause.
            throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
        }
    }

    /**
     * 批量保存渠道接口表(StChannelsendApi)表数据
     * @param stChannelsendApiList 数据list
     * @throws ApiException
     */
    private void saveChannelsendApiBatchModel(List<StChannelsendApi> stChannelsendApiList) throws ApiException{
        // A null or empty list returns before reaching the mapper, so no insert is issued.
        if(null == stChannelsendApiList || stChannelsendApiList.isEmpty()){
            return ;
        }
        try{
            // All rows go to the mapper in one insertBatch call. If it throws, the whole call is
            // reported as one ApiException, with no indication of which row failed.
            this.stChannelsendApiMapper.insertBatch(stChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
        }
    }

    /**
     * 获取渠道接口表(StChannelsendApi)表数据
     * @param channelsendApiId 主键ID
     * @return
     */
    private StChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        // Null IDs return null without a query.
        if(null == channelsendApiId){
            return null;
        }
        try{
            // Lookup errors are logged and turned into null, so callers cannot tell a missing row
            // from a failed query; updateChannelsendApi treats both as not found.
            return this.stChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
            return null;
        }
    }

    /**
     * 获取渠道接口表(StChannelsendApi)表数据
     * @param map 租户与编码条件
     * @return
     */
    private StChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        // A null or empty condition map returns null instead of querying with no conditions.
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            // The map holds tenantCode and channelsendApiCode, built by getChannelsendApiByCode.
            return this.stChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
            return null;
        }
    }

    /**
     * 根据编码删除渠道接口表(StChannelsendApi)表数据
     * @param map 租户与编码条件
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        // An empty map returns silently, so no delete runs without conditions.
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try{
            // Unlike the read helpers, a mapper exception here is rethrown as ApiException rather
            // than logged.
            num =  this.stChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
        }
        // Exactly one row must be removed. For example, 0 rows (no match) and 2 rows (two matches
        // for one tenant and code) both throw .num, and the throw comes only after the mapper call
        // has returned.
        if(1 != num){
           throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
        }
    }
    
    /**
     * 删除渠道接口表(StChannelsendApi)表数据
     * @param channelsendApiId 主键ID
     * @throws ApiException
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException{
        // A null ID is a no-op, not an error.
        if(null == channelsendApiId){
            return;
        }
        int num = 0;
        try{
            num =  this.stChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
        }
        // The mapper's count must be exactly 1; 0 means no row had this ID.
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
        }
    }

    /**
     * 修改渠道接口表(StChannelsendApi)表数据
     * @param stChannelsendApi 数据model
     * @throws ApiException
     */
    private void updateChannelsendApiModel(StChannelsendApi stChannelsendApi) throws ApiException{
        if(null == stChannelsendApi){
            return;
        }
        int num = 0;
        try{
            // Writes the whole model by primary key, as merged by makeChannelsendApi from the
            // stored row and the domain.
            num =  this.stChannelsendApiMapper.updateByPrimaryKey(stChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex", e);
        }
        // Exactly one row must change. Zero, for example when the row was deleted after
        // updateChannelsendApi loaded it, throws .num.
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
        }
    }

    /**
     * 修改渠道接口表(StChannelsendApi)表状态
     * @param channelsendApiId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Both the ID and the new state are required, otherwise the method returns silently. A
        // null oldDataState is still put into the map, and the mapper decides how it is used.
        if(null == channelsendApiId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so it can add extra entries and can also override
        // them. For example, an expmap holding dataState=2 replaces a dataState argument of 1.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.stChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex", e);
        }
        // Unlike the row update, any positive count is accepted, so a state change that matches
        // several rows succeeds; only 0 rows throws the .null error.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
        }
    }

    /**
     * 修改渠道接口表(StChannelsendApi)表状态
     * @param tenantCode 租户
     * @param channelsendApiCode 编码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the code and the new state are checked here. A blank tenant code would still reach
        // the mapper, but the public caller rejects it first.
        if(StringUtils.isBlank(channelsendApiCode) || null == dataState){
            return;
        }
        // Built in the same order as the ID variant, so expmap entries can override tenantCode,
        // channelsendApiCode and both states.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.stChannelsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
        }
        // Zero matched rows throws; counts above one pass.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
        }
    }

    /**
     * 渠道接口表(StChannelsendApi)表数据Domain转换Model
     * @param stChannelsendApiDomain 数据domain
     * @param oldChannelsendApi 数据model
     * @return stChannelsendApi
     */
    private StChannelsendApi makeChannelsendApi(StChannelsendApiDomain stChannelsendApiDomain, StChannelsendApi oldChannelsendApi){
        // Returns null for a null domain, and also, after logging, when copying fails.
        if(null == stChannelsendApiDomain){
            return null;
        }
        // With an existing model, the domain's properties are copied onto that same object, so an
        // update keeps any stored values the copy does not overwrite. With no model, a fresh one
        // is made for creation.
        StChannelsendApi stChannelsendApi = oldChannelsendApi;
        if(null == stChannelsendApi){
            stChannelsendApi = new StChannelsendApi();
        }
        try{
            BeanUtils.copyAllPropertys(stChannelsendApi, stChannelsendApiDomain);
            return stChannelsendApi;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendApi", e);
            return null;
        }
    }

    /**
     * 渠道接口表(StChannelsendApi)表数据Model转换ReDomain
     * @param stChannelsendApi 数据model
     * @return StChannelsendApiReDomain
     */
    private StChannelsendApiReDomain makeStChannelsendApiReDomain(StChannelsendApi stChannelsendApi){
        if(null == stChannelsendApi){
            return null;
        }
        // A new reply object is filled from the model's properties. A copy failure is logged and
        // gives null rather than a partly filled object.
        StChannelsendApiReDomain reChannelsendApi = new StChannelsendApiReDomain();
        try{
            BeanUtils.copyAllPropertys(reChannelsendApi, stChannelsendApi);
            return reChannelsendApi;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStChannelsendApiReDomain", e);
            return null;
        }
    }

    /**
     * 查询渠道接口表(StChannelsendApi)表数据
     * @param parammap 条件
     * @return
     */
    private List<StChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> parammap) {
        // The condition map is passed to the mapper unchanged. A failure is logged and returns
        // null, which queryChannelsendApiPage then passes on as the page's list.
        try{
            return this.stChannelsendApiMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
            return null;
        }
    }

    /**
     * 查询渠道接口表(StChannelsendApi)表数据数量
     * @param map 条件
     * @return
     */
    private int countChannelsendApi(Map<String, Object> map) {
        // A failed count is logged and yields 0, so a page can report 0 records while its list is
        // non-empty or null.
        int countRs = 0;
        try{
            countRs = this.stChannelsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendApi", e);
        }
        return countRs;
    }

    /**
     * 创建渠道接口表(StChannelsendApi)表
     * @param stChannelsendApiDomain
     * @return
     */
    private StChannelsendApi createStChannelsendApi(StChannelsendApiDomain stChannelsendApiDomain){
		// Validation runs before conversion, so an invalid domain throws before any model is built
		// or any code is generated. The exception text lists each failed check.
		String errorMsg = this.checkChannelsendApi(stChannelsendApiDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", errorMsg);
        }
        // Passing null as the old model forces a fresh StChannelsendApi, then defaults fill the
        // data state, the timestamps and a code if it is blank. Nothing is written to the database
        // here.
        StChannelsendApi stChannelsendApi = this.makeChannelsendApi(stChannelsendApiDomain, null);
        this.setChannelsendApiDefault(stChannelsendApi);
        return stChannelsendApi;
    }

    /**
     * 验证渠道接口配置表(StChannelsendApiconf)表信息
     * @param stChannelsendApiconfDomain
     * @return 错误信息
     */
    private String checkChannelsendApiconf(StChannelsendApiconfDomain stChannelsendApiconfDomain){
        // Same rule as the interface check: a null domain gives a fixed message, otherwise only a
        // blank tenant code is reported.
        if(null == stChannelsendApiconfDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(stChannelsendApiconfDomain.getTenantCode())){
            errorMsg +="TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * 渠道接口配置表(StChannelsendApiconf)表数据库默认数据
     * @param stChannelsendApiconf 数据model
     */
    private void setChannelsendApiconfDefault(StChannelsendApiconf stChannelsendApiconf) {
        if(null == stChannelsendApiconf){
            return ;
        }
        // Defaults follow the interface table: data state 0 when unset, gmtCreate when unset, and
        // gmtModified always, all from one database time read.
        if(null == stChannelsendApiconf.getDataState()){
            stChannelsendApiconf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == stChannelsendApiconf.getGmtCreate()){
            stChannelsendApiconf.setGmtCreate(sysDate);
        }
        stChannelsendApiconf.setGmtModified(sysDate);
		// The configuration record's channelsendApiCode is generated when blank, with getNo keyed
		// by the configuration table name strings instead of the interface ones.
		if(StringUtils.isBlank(stChannelsendApiconf.getChannelsendApiCode())){
			stChannelsendApiconf.setChannelsendApiCode(this.getNo(null,"StChannelsendApiconf", "stChannelsendApiconf", stChannelsendApiconf.getTenantCode()));
		}
    }

	/**
     * 获取渠道接口配置表(StChannelsendApiconf)表的最大值
     * @return
     */
	private int getChannelsendApiconfMaxCode(){
		// Returns 0 after logging when the configuration mapper throws.
		int maxCode = 0;
		try{
            maxCode =  this.stChannelsendApiconfMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
        }
		return maxCode;
	}

    /**
     * 渠道接口配置表(StChannelsendApiconf)表数据更新时间
     * @param stChannelsendApiconf 数据model
     */
    private void setChannelsendApiconfUpdataDefault(StChannelsendApiconf stChannelsendApiconf) {
        if(null == stChannelsendApiconf){
            return ;
        }
        // Only gmtModified changes, and the time is read through the interface mapper, not the
        // configuration mapper.
        stChannelsendApiconf.setGmtModified(this.getSysDate());
    }

    /**
     * 保存渠道接口配置表(StChannelsendApiconf)表数据
     * @param stChannelsendApiconf 数据model
     * @throws ApiException
     */
    private void saveChannelsendApiconfModel(StChannelsendApiconf stChannelsendApiconf) throws ApiException{
        // A null model is ignored. Otherwise one insert runs, and any mapper exception is rethrown
        // as ApiException.
        if(null == stChannelsendApiconf){
            return ;
        }
        try{
            this.stChannelsendApiconfMapper.insert(stChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * 批量保存渠道接口配置表(StChannelsendApiconf)表数据
     * @param stChannelsendApiconfList 数据list
     * @throws ApiException
     */
    private void saveChannelsendApiconfBatchModel(List<StChannelsendApiconf> stChannelsendApiconfList) throws ApiException{
        // Nothing runs for a null or empty list; otherwise one insertBatch call carries all
        // configuration rows.
        if(null == stChannelsendApiconfList || stChannelsendApiconfList.isEmpty()){
            return ;
        }
        try{
            this.stChannelsendApiconfMapper.insertBatch(stChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * 获取渠道接口配置表(StChannelsendApiconf)表数据
     * @param channelsendApiconfId 主键ID
     * @return
     */
    private StChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        // A null ID and a failed query both give null; a query error is logged first.
        if(null == channelsendApiconfId){
            return null;
        }
        try{
            return this.stChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
            return null;
        }
    }

    /**
     * 获取渠道接口配置表(StChannelsendApiconf)表数据
     * @param map 租户与编码条件
     * @return
     */
    private StChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        // Needs a non-empty condition map; query errors are logged and turned into null.
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.stChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * 根据编码删除渠道接口配置表(StChannelsendApiconf)表数据
     * @param map 租户与编码条件
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try{
            // The map carries tenantCode and channelsendApiCode, the same code field that the
            // configuration record stores.
            num =  this.stChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
        }
        // The delete must hit exactly one configuration row; any other count, 0 or more than 1,
        // throws .num.
        if(1 != num){
           throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
        }
    }
    
    /**
     * 删除渠道接口配置表(StChannelsendApiconf)表数据
     * @param channelsendApiconfId 主键ID
     * @throws ApiException
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException{
        if(null == channelsendApiconfId){
            return;
        }
        int num = 0;
        try{
            num =  this.stChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
        }
        // Requires exactly one deleted row for the given ID.
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * 修改渠道接口配置表(StChannelsendApiconf)表数据
     * @param stChannelsendApiconf 数据model
     * @throws ApiException
     */
    private void updateChannelsendApiconfModel(StChannelsendApiconf stChannelsendApiconf) throws ApiException{
        if(null == stChannelsendApiconf){
            return;
        }
        int num = 0;
        try{
            // Whole-row update by primary key, using the model merged in updateChannelsendApiconf.
            num =  this.stChannelsendApiconfMapper.updateByPrimaryKey(stChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex", e);
        }
        // A count other than 1 throws, so a row removed after it was loaded makes the update fail.
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
        }
    }

    /**
     * 修改渠道接口配置表(StChannelsendApiconf)表状态
     * @param channelsendApiconfId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null ID or state returns silently.
        if(null == channelsendApiconfId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is applied last and can override channelsendApiconfId, dataState or oldDataState.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.stChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex", e);
        }
        // Any positive count succeeds; only a state change that matched nothing throws.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * 修改渠道接口配置表(StChannelsendApiconf)表状态
     * @param tenantCode 租户
     * @param channelsendApiCode 编码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // The key is the tenant plus channelsendApiCode; a blank tenant is not checked at this
        // level.
        if(StringUtils.isBlank(channelsendApiCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.stChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        // Zero updated rows throws the .null error; several updated rows pass.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
        }
    }

    /**
     * 渠道接口配置表(StChannelsendApiconf)表数据Domain转换Model
     * @param stChannelsendApiconfDomain 数据domain
     * @param oldChannelsendApiconf 数据model
     * @return stChannelsendApiconf
     */
    private StChannelsendApiconf makeChannelsendApiconf(StChannelsendApiconfDomain stChannelsendApiconfDomain, StChannelsendApiconf oldChannelsendApiconf){
        if(null == stChannelsendApiconfDomain){
            return null;
        }
        // Reuses the loaded configuration row when one is given, so values the copy does not
        // overwrite are kept; a fresh object is used for creation.
        StChannelsendApiconf stChannelsendApiconf = oldChannelsendApiconf;
        if(null == stChannelsendApiconf){
            stChannelsendApiconf = new StChannelsendApiconf();
        }
        try{
            BeanUtils.copyAllPropertys(stChannelsendApiconf, stChannelsendApiconfDomain);
            return stChannelsendApiconf;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
            return null;
        }
    }

    /**
     * 渠道接口配置表(StChannelsendApiconf)表数据Model转换ReDomain
     * @param stChannelsendApiconf 数据model
     * @return StChannelsendApiconfReDomain
     */
    private StChannelsendApiconfReDomain makeStChannelsendApiconfReDomain(StChannelsendApiconf stChannelsendApiconf){
        if(null == stChannelsendApiconf){
            return null;
        }
        // A new reply object is filled from the configuration model; a copy failure is logged and
        // returns null.
        StChannelsendApiconfReDomain reChannelsendApiconf = new StChannelsendApiconfReDomain();
        try{
            BeanUtils.copyAllPropertys(reChannelsendApiconf, stChannelsendApiconf);
            return reChannelsendApiconf;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStChannelsendApiconfReDomain", e);
            return null;
        }
    }

    /**
     * 查询渠道接口配置表(StChannelsendApiconf)表数据
     * @param parammap 条件
     * @return
     */
    private List<StChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> parammap) {
        // The condition map goes straight to the mapper; a failure is logged and returns null.
        try{
            return this.stChannelsendApiconfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
            return null;
        }
    }

    /**
     * 查询渠道接口配置表(StChannelsendApiconf)表数据数量
     * @param map 条件
     * @return
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        // A count failure is logged and returns 0.
        int countRs = 0;
        try{
            countRs = this.stChannelsendApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendApiconf", e);
        }
        return countRs;
    }

    /**
     * 创建渠道接口配置表(StChannelsendApiconf)表
     * @param stChannelsendApiconfDomain
     * @return
     */
    private StChannelsendApiconf createStChannelsendApiconf(StChannelsendApiconfDomain stChannelsendApiconfDomain){
		// The check runs first, so a configuration domain with a blank tenant code throws before
		// conversion or code generation.
		String errorMsg = this.checkChannelsendApiconf(stChannelsendApiconfDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", errorMsg);
        }
        // Builds a fresh model and fills its defaults; the insert is left to the caller.
        StChannelsendApiconf stChannelsendApiconf = this.makeChannelsendApiconf(stChannelsendApiconfDomain, null);
        this.setChannelsendApiconfDefault(stChannelsendApiconf);
        return stChannelsendApiconf;
    }


	
	/**
     * 新增渠道接口表(StChannelsendApi)表
     *
     * @param stChannelsendApiDomain 渠道接口表(StChannelsendApi)数据
     * @throws ApiException
     */
	@Override
    public String saveChannelsendApi(StChannelsendApiDomain stChannelsendApiDomain) throws ApiException{
		
		// Builds the record, then inserts it. The returned code is either the caller's own or the
		// one made by setChannelsendApiDefault, read from the model after the insert.
		StChannelsendApi stChannelsendApi = this.createStChannelsendApi(stChannelsendApiDomain);
        this.saveChannelsendApiModel(stChannelsendApi);
        return stChannelsendApi.getChannelsendApiCode();
    }

    /**
     * 批量新增渠道接口表(StChannelsendApi)表
     *
     * @param stChannelsendApiDomainList 渠道接口表(StChannelsendApi)list
     * @throws ApiException
     */
	@Override
    public String saveChannelsendApiBatch(List<StChannelsendApiDomain> stChannelsendApiDomainList) throws ApiException{
		// A null or empty list returns null rather than an empty code.
		if(null == stChannelsendApiDomainList || stChannelsendApiDomainList.isEmpty()){
		    return null;
        }
		List<StChannelsendApi> StChannelsendApiList = new ArrayList<StChannelsendApi>();
        String code = "";
		// Every domain is validated and built before anything is inserted, so one invalid entry
		// throws and leaves the whole batch unsaved.
		for(StChannelsendApiDomain stChannelsendApiDomain : stChannelsendApiDomainList){
		    StChannelsendApi stChannelsendApi = this.createStChannelsendApi(stChannelsendApiDomain);
            // code is overwritten on each pass, so only the last record's code is returned; for
            // three entries with codes A, B and C the result is C.
            code = stChannelsendApi.getChannelsendApiCode();
			StChannelsendApiList.add(stChannelsendApi);
		}
		
		// All built models go to the database in one batch call, after the loop has finished.
		this.saveChannelsendApiBatchModel(StChannelsendApiList);
        return code;
    }

    /**
     * 修改渠道接口表(StChannelsendApi)表状态
     * @param channelsendApiId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
	@Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState passes this check and is then silently ignored by the helper.
        if(null == channelsendApiId){
            return;
        }
        this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, map);
    }

    /**
     * 修改渠道接口表(StChannelsendApi)表状态
     * @param tenantCode 租户
     * @param channelsendApiCode 编码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
	@Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank; otherwise the call does nothing and raises no
        // exception.
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
    }

    /**
     * 修改渠道接口表(StChannelsendApi)表
     *
     * @param stChannelsendApiDomain 渠道接口表(StChannelsendApi)数据
     * @throws ApiException
     */
	@Override
    public void updateChannelsendApi(StChannelsendApiDomain stChannelsendApiDomain) throws ApiException{
		// Validation comes before the lookup, so a null domain is rejected by the check message
		// and never reaches getChannelsendApiId.
		String errorMsg = this.checkChannelsendApi(stChannelsendApiDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", errorMsg);
        }
        // The ID comes from the domain; a null ID makes the lookup return null, so the update
        // fails with the .null error.
        StChannelsendApi oldStChannelsendApi = this.getChannelsendApiModelById(stChannelsendApiDomain.getChannelsendApiId());
        if(null == oldStChannelsendApi){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }
        // Domain values are copied onto the loaded row, so the full row can be written back
        // through updateByPrimaryKey.
        StChannelsendApi stChannelsendApi = this.makeChannelsendApi(stChannelsendApiDomain, oldStChannelsendApi);
        this.setChannelsendApiUpdataDefault(stChannelsendApi);
        this.updateChannelsendApiModel(stChannelsendApi);
    }

    /**
     * 根据ID查询渠道接口表(StChannelsendApi)表
     *
     * @param channelsendApiId 主键ID
     * @return StChannelsendApi(StChannelsendApi)对象
     */
	@Override
    public StChannelsendApi getChannelsendApi(Integer channelsendApiId){
        if(null == channelsendApiId){
            return null;
        }
        // Returns the model itself, not a reply domain; a missing row and a failed query both give
        // null.
        return this.getChannelsendApiModelById(channelsendApiId);
    }

    /**
     * 根据ID删除渠道接口表(StChannelsendApi)表
     *
     * @param channelsendApiId 主键ID
     * @throws ApiException
     */
	@Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException{
        // A null ID does nothing; otherwise exactly one row must be deleted, or ApiException is
        // thrown.
        if(null == channelsendApiId){
            return;
        }
        this.deleteChannelsendApiModel(channelsendApiId);
    }

    /**
     * 查询渠道接口表(StChannelsendApi)表Page
     *
     * @param map 条件
     * @return QueryResult<StChannelsendApi>(StChannelsendApi)对象
     */
	@Override
    public QueryResult<StChannelsendApi> queryChannelsendApiPage(Map<String, Object> map){
        // The list and the count are two separate mapper calls with the same map, so they are not
        // read at one instant. Only the record count is set on PageTools.
        List<StChannelsendApi> stChannelsendApiList = this.queryChannelsendApiModelPage(map);
        QueryResult<StChannelsendApi> queryResult = new QueryResult<StChannelsendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelsendApi(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(stChannelsendApiList);
        return queryResult;
    }

    /**
     * 根据编码查询渠道接口表(StChannelsendApi)表
     *
     * @param tenantCode 租户
     * @param channelsendApiCode 编码
     * @return StChannelsendApi(StChannelsendApi)对象
     * @throws ApiException
     */
	@Override
    public StChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException{
        // A blank tenant or code returns null instead of querying, so every code lookup is scoped
        // by tenant.
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        return this.getChannelsendApiModelByCode(paramMap);
    }

    /**
     * 根据编码删除渠道接口表(StChannelsendApi)表
     *
     * @param tenantCode 租户
     * @param channelsendApiCode 编码
     * @throws ApiException
     */
	@Override
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		// With a blank tenant or code nothing happens and no error is raised; with both set,
		// exactly one row must match.
		if(!StringUtils.isBlank(channelsendApiCode) && !StringUtils.isBlank(tenantCode)){
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("channelsendApiCode", channelsendApiCode);
		    this.delChannelsendApiModelByCode(paramMap);
        }
    }

 	
	/**
     * 新增渠道接口配置表(StChannelsendApiconf)表
     *
     * @param stChannelsendApiconfDomain 渠道接口配置表(StChannelsendApiconf)数据
     * @throws ApiException
     */
	@Override
    public String saveChannelsendApiconf(StChannelsendApiconfDomain stChannelsendApiconfDomain) throws ApiException{
		
		// Same build-then-insert flow as saveChannelsendApi; it returns the configuration record's
		// channelsendApiCode, supplied or generated.
		StChannelsendApiconf stChannelsendApiconf = this.createStChannelsendApiconf(stChannelsendApiconfDomain);
        this.saveChannelsendApiconfModel(stChannelsendApiconf);
        return stChannelsendApiconf.getChannelsendApiCode();
    }

    /**
     * 批量新增渠道接口配置表(StChannelsendApiconf)表
     *
     * @param stChannelsendApiconfDomainList 渠道接口配置表(StChannelsendApiconf)list
     * @throws ApiException
     */
	@Override
    public String saveChannelsendApiconfBatch(List<StChannelsendApiconfDomain> stChannelsendApiconfDomainList) throws ApiException{
		// A null or empty list gives null, with no mapper call.
		if(null == stChannelsendApiconfDomainList || stChannelsendApiconfDomainList.isEmpty()){
		    return null;
        }
		List<StChannelsendApiconf> StChannelsendApiconfList = new ArrayList<StChannelsendApiconf>();
        String code = "";
		// Each configuration domain is checked and built in turn, and a failure on any of them
		// throws before the batch insert.
		for(StChannelsendApiconfDomain stChannelsendApiconfDomain : stChannelsendApiconfDomainList){
		    StChannelsendApiconf stChannelsendApiconf = this.createStChannelsendApiconf(stChannelsendApiconfDomain);
            // Holds the code of the latest record built, so the method returns the last entry's
            // code.
            code = stChannelsendApiconf.getChannelsendApiCode();
			StChannelsendApiconfList.add(stChannelsendApiconf);
		}
		
		// One batch insert for all built configuration rows.
		this.saveChannelsendApiconfBatchModel(StChannelsendApiconfList);
        return code;
    }

    /**
     * 修改渠道接口配置表(StChannelsendApiconf)表状态
     * @param channelsendApiconfId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
	@Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null ID returns; a null state returns silently inside the helper.
        if(null == channelsendApiconfId){
            return;
        }
        this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, map);
    }

    /**
     * 修改渠道接口配置表(StChannelsendApiconf)表状态
     * @param tenantCode 租户
     * @param channelsendApiCode 编码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
	@Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Requires a non-blank tenant and code, otherwise it is a silent no-op.
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
    }

    /**
     * 修改渠道接口配置表(StChannelsendApiconf)表
     *
     * @param stChannelsendApiconfDomain 渠道接口配置表(StChannelsendApiconf)数据
     * @throws ApiException
     */
	@Override
    public void updateChannelsendApiconf(StChannelsendApiconfDomain stChannelsendApiconfDomain) throws ApiException{
		// A failed check throws before the stored row is read.
		String errorMsg = this.checkChannelsendApiconf(stChannelsendApiconfDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", errorMsg);
        }
        // A null or unknown ID, or a failed query, leads to the .null error below.
        StChannelsendApiconf oldStChannelsendApiconf = this.getChannelsendApiconfModelById(stChannelsendApiconfDomain.getChannelsendApiconfId());
        if(null == oldStChannelsendApiconf){
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
        }
        // The domain is copied onto the stored configuration row, then gmtModified is refreshed
        // and the row is written back.
        StChannelsendApiconf stChannelsendApiconf = this.makeChannelsendApiconf(stChannelsendApiconfDomain, oldStChannelsendApiconf);
        this.setChannelsendApiconfUpdataDefault(stChannelsendApiconf);
        this.updateChannelsendApiconfModel(stChannelsendApiconf);
    }

    /**
     * 根据ID查询渠道接口配置表(StChannelsendApiconf)表
     *
     * @param channelsendApiconfId 主键ID
     * @return StChannelsendApiconf(StChannelsendApiconf)对象
     */
	@Override
    public StChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId){
        if(null == channelsendApiconfId){
            return null;
        }
        // Returns the configuration model; null for a missing row or a query error.
        return this.getChannelsendApiconfModelById(channelsendApiconfId);
    }

    /**
     * 根据ID删除渠道接口配置表(StChannelsendApiconf)表
     *
     * @param channelsendApiconfId 主键ID
     * @throws ApiException
     */
	@Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException{
        // A null ID does nothing; otherwise exactly one row must be removed.
        if(null == channelsendApiconfId){
            return;
        }
        this.deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    /**
     * 查询渠道接口配置表(StChannelsendApiconf)表Page
     *
     * @param map 条件
     * @return QueryResult<StChannelsendApiconf>(StChannelsendApiconf)对象
     */
	@Override
    public QueryResult<StChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map){
        // The list and the count are fetched separately with the same map. A failed list gives
        // null and a failed count gives 0, each after logging.
        List<StChannelsendApiconf> stChannelsendApiconfList = this.queryChannelsendApiconfModelPage(map);
        QueryResult<StChannelsendApiconf> queryResult = new QueryResult<StChannelsendApiconf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelsendApiconf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(stChannelsendApiconfList);
        return queryResult;
    }

    /**
     * 根据编码查询渠道接口配置表(StChannelsendApiconf)表
     *
     * @param tenantCode 租户
     * @param channelsendApiCode 编码
     * @return StChannelsendApiconf(StChannelsendApiconf)对象
     * @throws ApiException
     */
	@Override
    public StChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiCode) throws ApiException{
        // A blank tenant or code returns null without a query.
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        return this.getChannelsendApiconfModelByCode(paramMap);
    }

    /**
     * 根据编码删除渠道接口配置表(StChannelsendApiconf)表
     *
     * @param tenantCode 租户
     * @param channelsendApiCode 编码
     * @throws ApiException
     */
	@Override
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		// Deletes only when both keys are non-blank, and then requires exactly one matching
		// configuration row.
		if(!StringUtils.isBlank(channelsendApiCode) && !StringUtils.isBlank(tenantCode)){
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("channelsendApiCode", channelsendApiCode);
		    this.delChannelsendApiconfModelByCode(paramMap);
        }
    }
}

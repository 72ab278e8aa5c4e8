/*
 * Provides create, read, update, state-change, delete and paged-query operations for channel
 * interface configuration records, backed by an injected mapper. Public methods check arguments
 * and turn a domain object into a model by copying its properties. New records get defaults: data
 * state 0, timestamps from the database clock, and a generated code. Private model methods then
 * call the mapper. Write paths wrap mapper exceptions in ApiException, and update and delete
 * require exactly one affected row. Read paths log failures and return null or 0 instead.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvChannelsendApiconfMapper;
import com.talvibex.laser.service.invoice.domain.InvChannelsendApiconfDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendApiconfReDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsendApiconf;
import com.talvibex.laser.service.invoice.service.InvChannelsendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道接口配置效验表(InvChannelsendApiconf)表服务实现类
 */
public class InvChannelsendApiconfServiceImpl extends BaseServiceImpl implements InvChannelsendApiconfService {
	/**
	 * Prefix for every log key and ApiException code here, e.g.
	 * "inv.InvChannelsendApiconfServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "inv.InvChannelsendApiconfServiceImpl";

    
    /** 渠道接口配置效验表 服务*/
    private InvChannelsendApiconfMapper invChannelsendApiconfMapper;
    public void setInvChannelsendApiconfMapper(InvChannelsendApiconfMapper invChannelsendApiconfMapper) {
        this.invChannelsendApiconfMapper = invChannelsendApiconfMapper;
    }

    /**
     *  sql 获取 数据库 时间
     * @return Date
     */
    private Date getSysDate(){
        // Time comes from the database query, not the JVM clock; any failure is logged and yields
        // null, which callers then write into the timestamps as is.
        try{
            return invChannelsendApiconfMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 保存 添加时校验 渠道接口配置效验表 信息
     *
     * @param  invChannelsendApiconfDomain 渠道接口配置效验表 对象类型信息
     * @return String 返回结果
     */
    private String checkChannelsendApiconf(InvChannelsendApiconfDomain invChannelsendApiconfDomain) {
    	
        // A null domain gets a fixed message; otherwise messages ending in ";" are appended, and
        // an empty result means valid, which callers test with isNotBlank. Only tenantCode is
        // checked.
        if (null == invChannelsendApiconfDomain) {
            return "参数为空";
        }
        String str = "";
        if(StringUtils.isBlank(invChannelsendApiconfDomain.getTenantCode())){
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * 保存 添加时设置 渠道接口配置效验表 信息默认值
     *
     * @param  invChannelsendApiconf 渠道接口配置效验表 对象类型信息
     */
    private void setChannelsendApiconfDefault(InvChannelsendApiconf invChannelsendApiconf) {
        if (null == invChannelsendApiconf) {
            return;
        }
        // Only a null state is defaulted to 0; a caller-supplied state is kept.
        if (null == invChannelsendApiconf.getDataState()) {
            invChannelsendApiconf.setDataState(0);
        }
        // One database time is fetched and used for both stamps, so a new record has equal
        // gmtCreate and gmtModified unless the caller supplied gmtCreate.
        Date sysDate = getSysDate();
        if (null == invChannelsendApiconf.getGmtCreate()) {
            invChannelsendApiconf.setGmtCreate(sysDate);
        }
        invChannelsendApiconf.setGmtModified(sysDate);
        // A code is generated only when none was supplied, scoped by the record's tenant code;
        // this is the code that saveChannelsendApiconf returns.
        if(StringUtils.isBlank(invChannelsendApiconf.getChannelsendApiconfCode())){
            invChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "InvChannelsendApiconf", "invChannelsendApiconf", invChannelsendApiconf.getTenantCode()));
        }
    }

    /**
     * 保存 添加时获取 获取最大数 渠道接口配置效验表 信息
     *
     * @return int 渠道接口配置效验表 信息编号
     */
    private int getChannelsendApiconfMaxCode(){
        int code =  0;
        try {
            // A mapper failure is logged and reported as 0.
            return invChannelsendApiconfMapper.getMaxCode();
        } catch(Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
        }
        return code;
    }

    /**
     * 更新 保存时设置 渠道接口配置效验表 信息默认值
     *
     * @param  invChannelsendApiconf 渠道接口配置效验表 对象类型信息
     */
    private void setChannelsendApiconfUpdataDefault(InvChannelsendApiconf invChannelsendApiconf) {
        if (null == invChannelsendApiconf) {
            return;
        }
        // On update only gmtModified is refreshed; gmtCreate stays as loaded from the stored
        // record.
        invChannelsendApiconf.setGmtModified(getSysDate());
    }

    /**
     * 保存 渠道接口配置效验表 信息
     *
     * @param  invChannelsendApiconf 渠道接口配置效验表 对象类型信息
     */
    private void saveChannelsendApiconfModel(InvChannelsendApiconf invChannelsendApiconf) throws ApiException {
        // A null model is skipped silently; insert failures are rethrown as ApiException with the
        // cause attached.
        if (null == invChannelsendApiconf) {
            return;
        }
        try{
            invChannelsendApiconfMapper.insert(invChannelsendApiconf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * 批量保存 渠道接口配置效验表 信息
     *
     * @param  invChannelsendApiconfList 渠道接口配置效验表 对象类型信息
     */
    private void saveChannelsendApiconfBatchModel(List<InvChannelsendApiconf> invChannelsendApiconfList) throws ApiException {
        // A null or empty list makes no database call.
        if (null == invChannelsendApiconfList || invChannelsendApiconfList.isEmpty()) {
            return;
        }
        try{
            invChannelsendApiconfMapper.insertBatch(invChannelsendApiconfList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * 根据id获取 渠道接口配置效验表 信息
     *
     * @param  channelsendApiconfId 渠道接口配置效验表 对象类型信息
     */
    private InvChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            // Lookup errors are logged and return null, so callers see a failure the same way as a
            // missing record.
            return invChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
            return null;
        }
    }

    /**
     * 根据编号获取 渠道接口配置效验表 信息
     *
     * @param  paramMap 渠道接口配置效验表 对象类型信息
     */
    private InvChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            // As with the id lookup, an exception and no match both return null.
            return invChannelsendApiconfMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * 根据编号删除 渠道接口配置效验表 信息
     *
     * @param  paramMap 渠道接口配置效验表 对象类型信息
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        // The mapper call is wrapped; an exception becomes ApiException with suffix ".ex".
        try {
            num = invChannelsendApiconfMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        // Exactly one row must be deleted: zero rows (no match) or more than one both raise
        // ".num".
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }

    /**
     * 删除 渠道接口配置效验表 信息
     *
     * @param  channelsendApiconfId 渠道接口配置效验表 对象类型信息
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int num = 0;
        try {
            num = invChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        // Same rule as delete by code: the primary-key delete must report exactly one row.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }
    
    /**
     * 更新 渠道接口配置效验表 信息
     *
     * @param  invChannelsendApiconf 渠道接口配置效验表 对象类型信息
     */
    private void updateChannelsendApiconfModel(InvChannelsendApiconf invChannelsendApiconf) throws ApiException {
        if (null == invChannelsendApiconf) {
            return;
        }
        int num = 0;
        try {
            num = invChannelsendApiconfMapper.updateByPrimaryKey(invChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        // An update affecting anything other than one row raises ".num".
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }

    /**
     * 更新状态 渠道接口配置效验表 信息
     *
     * @param  channelsendApiconfId 渠道接口配置效验表 对象类型信息
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // A null id or null target state makes the call a no-op, with no exception.
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so paramMap entries with the same key override them;
        // e.g. dataState 1 with paramMap {"dataState": 2} sends 2 to the mapper.
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = invChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        // Unlike delete, any positive count is accepted here; only zero rows raises ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * 根据编号更新状态 渠道接口配置效验表 信息
     *
     * @param  channelsendApiconfCode 渠道接口配置效验表 对象类型信息
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Blank code or null state is a silent no-op; tenantCode is not checked here, only in the
        // public wrapper.
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id variant, caller entries override the fixed keys, including tenantCode and
        // the code itself.
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = invChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        // Zero matching rows raises ".null"; several matching rows are accepted.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
    }

    /**
     * 渠道接口配置效验表 信息转化
     *
     * @param  invChannelsendApiconfDomain 渠道接口配置效验表 对象类型信息
     * @param  invChannelsendApiconf 渠道接口配置效验表 对象类型信息
     * @return InvChannelsendApiconf 渠道接口配置效验表 对象类型信息
     */
    private InvChannelsendApiconf makeChannelsendApiconf(InvChannelsendApiconfDomain invChannelsendApiconfDomain, InvChannelsendApiconf invChannelsendApiconf) {
        // A null domain yields null; otherwise properties are copied from the domain onto the
        // given model, or onto a fresh one when none is given, and that model is returned.
        if (null == invChannelsendApiconfDomain) {
            return null;
        }
        if(null == invChannelsendApiconf){
            invChannelsendApiconf = new InvChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(invChannelsendApiconf, invChannelsendApiconfDomain);
            return invChannelsendApiconf;
        } catch (Exception e) {
            // A copy failure is logged and returns null rather than throwing.
            logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            return null;
        }
    }
    
    /**
     * Builds a response domain by copying the model's properties onto a new instance; a null model
     * or a copy failure yields null.
     */
    private InvChannelsendApiconfReDomain makeInvChannelsendApiconfReDomain(InvChannelsendApiconf invChannelsendApiconf) {
        if (null == invChannelsendApiconf) {
            return null;
        }
        InvChannelsendApiconfReDomain invChannelsendApiconfReDomain = new InvChannelsendApiconfReDomain();
        try {
			BeanUtils.copyAllPropertys(invChannelsendApiconfReDomain, invChannelsendApiconf);
			return invChannelsendApiconfReDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeInvChannelsendApiconfReDomain", e);
			return null;
		}
    }
    /**
     * 获取查询参数化的 渠道接口配置效验表 数据列表
     * 
     * @param map
     * @return
     */
    private List<InvChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        // On failure this returns null rather than an empty list, and that null becomes the page's
        // list.
        try {
        	return invChannelsendApiconfMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
            return null;
        }
    }

    /**
     * 获取查询参数化的 渠道接口配置效验表 数据数量
     *
     * @param  map 渠道接口配置效验表 对象类型信息
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        int count =  0;
        try {
            // A count failure is logged and reported as 0 records.
            return invChannelsendApiconfMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendApiconf", e);
        }
        return count;
    }

    /**
     * Validation happens before conversion; the error code always names saveChannelsendApiconf,
     * even when reached from the batch save, and the check message travels as the exception's
     * second argument.
     */
    private InvChannelsendApiconf createInvChannelsendApiconf(InvChannelsendApiconfDomain invChannelsendApiconfDomain) {
        String checkStr = checkChannelsendApiconf(invChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconf.checkChannelsendApiconf", checkStr);
        }
        InvChannelsendApiconf invChannelsendApiconf = makeChannelsendApiconf(invChannelsendApiconfDomain, null);
        setChannelsendApiconfDefault(invChannelsendApiconf);
        return invChannelsendApiconf;
    }

    @Override
    public String saveChannelsendApiconf(InvChannelsendApiconfDomain invChannelsendApiconfDomain) throws ApiException {
        // Conversion and defaults run first, so the returned code is either the caller's or the
        // generated one.
        InvChannelsendApiconf invChannelsendApiconf = createInvChannelsendApiconf(invChannelsendApiconfDomain);
        saveChannelsendApiconfModel(invChannelsendApiconf);
        return invChannelsendApiconf.getChannelsendApiconfCode();
    }

    @Override
    public String saveChannelsendApiconfBatch(List<InvChannelsendApiconfDomain> invChannelsendApiconfDomainList) throws ApiException {
    	// A null or empty list returns null and touches no database.
    	if(null == invChannelsendApiconfDomainList || invChannelsendApiconfDomainList.isEmpty()){
            return null;
        }
        List<InvChannelsendApiconf> invChannelsendApiconfList = new ArrayList<>();
        String code = "";
        // Every entry is checked and converted before the single batch insert, so one invalid
        // entry aborts the whole batch before anything is written.
        for(InvChannelsendApiconfDomain invChannelsendApiconfDomain : invChannelsendApiconfDomainList){
            InvChannelsendApiconf invChannelsendApiconf = createInvChannelsendApiconf(invChannelsendApiconfDomain);
            // Only the last entry's code survives the loop; entries with codes A, B, C return C.
            code = invChannelsendApiconf.getChannelsendApiconfCode();
            invChannelsendApiconfList.add(invChannelsendApiconf);
        }
        saveChannelsendApiconfBatchModel(invChannelsendApiconfList);
        return code;
    }

    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id is a no-op; a null dataState is likewise ignored by the private method.
        if(null == channelsendApiconfId){
            return;
        }
        updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code are required; if either is blank, nothing happens.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendApiconf(InvChannelsendApiconfDomain invChannelsendApiconfDomain) throws ApiException {
        // A null domain fails this check with the parameter message, so the id is never read from
        // a null object.
        String checkStr = checkChannelsendApiconf(invChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", checkStr);
        }
        // A lookup error and a missing record both end in the ".null" ApiException.
        InvChannelsendApiconf oldInvChannelsendApiconf = getChannelsendApiconfModelById(invChannelsendApiconfDomain.getChannelsendApiconfId());
        if(null == oldInvChannelsendApiconf){
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
        }
        // The domain's properties are copied onto the stored record, so the update writes the
        // merged object back by primary key.
        InvChannelsendApiconf invChannelsendApiconf = makeChannelsendApiconf(invChannelsendApiconfDomain, oldInvChannelsendApiconf);
        setChannelsendApiconfUpdataDefault(invChannelsendApiconf);
        // This throws unless exactly one row is updated.
        updateChannelsendApiconfModel(invChannelsendApiconf);
    }

    @Override
    public InvChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        // A null id returns null without querying; lookup errors also return null.
        if(null == channelsendApiconfId){
            return null;
        }
        return getChannelsendApiconfModelById(channelsendApiconfId);
    }

    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        // A null id is a no-op; otherwise exactly one row must be deleted.
        if(null == channelsendApiconfId){
            return;
        }
        deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    @Override
    public QueryResult<InvChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        // List and count are two separate mapper calls with the same map; only the record count is
        // set on PageTools.
        List<InvChannelsendApiconf> list = queryChannelsendApiconfModelPage(map);
        QueryResult<InvChannelsendApiconf> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public InvChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        // If either key is blank, null is returned without a query; the lookup is scoped by tenant
        // and code together.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelsendApiconfModelByCode(map);
    }

    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        // The delete is scoped by tenant and code, and exactly one matching row is required.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        delChannelsendApiconfModelByCode(map);
    }
    
    
}

/*
 * Manages stored channel send-list backup records (渠道下发历史) through an injected mapper. It
 * validates incoming domain objects, copies them into model rows, fills in defaults and then
 * inserts, updates, deletes, reads or pages those rows. Read helpers log mapper failures and
 * return null or 0. Write helpers wrap failures in ApiException, and updates and deletes by id or
 * code must affect exactly one row. Creating a record runs validation, conversion and defaulting
 * in that order, so the generated code and timestamps exist before the insert.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendlistbakMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistbakDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistbakReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendlistbak;
import com.talvibex.laser.service.crp.service.CrpChannelsendlistbakService;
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
 * description: 渠道下发历史业务实现
 */
public class CrpChannelsendlistbakServiceImpl extends BaseServiceImpl implements CrpChannelsendlistbakService {

    /**
     * Prefix for every log entry and ApiException code raised here; each helper appends its own
     * suffix such as ".saveCrpModel.ex".
     */
    private static final String SYS_CODE = "service.adapter.crp.CrpChannelsendlistbakServiceImpl";

    /**
     * Set only through the setter below, with no constructor assignment, so the setter must run
     * before any persistence method is used.
     */
    private CrpChannelsendlistbakMapper crpChannelsendlistbakMapper;

    public void setCrpChannelsendlistbakMapper(CrpChannelsendlistbakMapper crpChannelsendlistbakMapper) {
        this.crpChannelsendlistbakMapper = crpChannelsendlistbakMapper;
    }
    
    /**
     * The timestamp comes from the database via the mapper rather than the local clock; if the
     * query throws, the error is logged and null is returned, so the gmt fields can end up null.
     */
    private Date getSysDate() {
    	try {
			return crpChannelsendlistbakMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
    }



    /**
     * 校验方法
     * @param crpChannelsendlistbakDomain 入参
     * @return 检验结果
     */
    private String checkCrp(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain){
        // A null domain yields a fixed message; otherwise messages are appended, and an empty
        // result means the input passed, which callers test with isNotBlank.
        if (null == crpChannelsendlistbakDomain) {
            return "参数为空";
        }
        String msg = "";
        // For example, a domain with a blank tenant code produces "TenantCode为空;", and any
        // non-blank result aborts the save or update.
        if (StringUtils.isBlank(crpChannelsendlistbakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }



    /**
     * 设置默认值方法
     * @param crpChannelsendlistbak 具体参数对象
     */
    private void setCrpDefault(CrpChannelsendlistbak crpChannelsendlistbak){
        if (null == crpChannelsendlistbak) {
            return;
        }
        // dataState is set to 0 only when the caller left it null, so an explicit state survives
        // creation.
        if(null == crpChannelsendlistbak.getDataState()){
            crpChannelsendlistbak.setDataState(0);
        }
        // One database date is read and reused, so a new row gets identical gmtCreate and
        // gmtModified unless the caller supplied gmtCreate.
        Date date = getSysDate();
        if(null == crpChannelsendlistbak.getGmtCreate()){
            crpChannelsendlistbak.setGmtCreate(date);
        }
        crpChannelsendlistbak.setGmtModified(date);
        
        // A code is generated through the inherited getNo, scoped by tenant code, only when none
        // was supplied; saveCrpsendlistbak returns this value to its caller.
        if(StringUtils.isBlank(crpChannelsendlistbak.getChannelsendlistCode())){
        	crpChannelsendlistbak.setChannelsendlistCode(getNo(null, "CrpChannelsendlistbak", "crpChannelsendlistbak", crpChannelsendlistbak.getTenantCode()));
        }

    }

  



    /**
     * 取最大值方法
     * @return 最大数
     */
    private int getCrpMaxCode(){
        // Any mapper exception is logged and turns into 0 instead of propagating.
        int code = 0;
        try {
            return crpChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCrpMaxCode", e);
        }
        return code;
    }



    /**
     * 设置修改默认值方法
     * @param crpChannelsendlistbak 具体参数对象
     */
    private void setCrpUpdataDefault(CrpChannelsendlistbak crpChannelsendlistbak){
        if (null == crpChannelsendlistbak) {
            return;
        }
        // On update only gmtModified is refreshed; creation time and state keep whatever the
        // loaded row and the copied domain hold.
        crpChannelsendlistbak.setGmtModified(getSysDate());
    }



    /**
     * 保存渠道下发历史模型信息
     * @param crpChannelsendlistbak 参数模型
     * @throws ApiException 异常
     */
    private void saveCrpModel(CrpChannelsendlistbak crpChannelsendlistbak) throws ApiException {
        // A null model is skipped silently instead of raising an error.
        if (null == crpChannelsendlistbak) {
            return;
        }
        try{
            crpChannelsendlistbakMapper.insert(crpChannelsendlistbak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveCrpModel.ex", e);
        }
    }

    /**
     * 保存渠道下发历史模型(批量)信息
     * @param crpChannelsendlistbakList 参数模型
     * @throws ApiException 异常
     */
    private void saveCrpBatchModel(List<CrpChannelsendlistbak> crpChannelsendlistbakList) throws ApiException {
        // Null or empty lists return early, so the mapper never receives an empty batch insert.
        if (null == crpChannelsendlistbakList || crpChannelsendlistbakList.isEmpty()) {
            return ;
        }
        try{
            crpChannelsendlistbakMapper.insertBatch(crpChannelsendlistbakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveCrpBatchModel.ex", e);
        }
    }

    /**
     * 通过Id 获取渠道下发历史模型信息
     * @param channelsendlistbakId 主键Id
     * @return 渠道下发历史模型
     */
    private CrpChannelsendlistbak getCrpModelById(Integer channelsendlistbakId) {
        // Both a null id and a mapper failure give null, so callers cannot tell "not found" from
        // "query failed".
        if (null == channelsendlistbakId) {
            return null;
        }
        try{
            return crpChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getCrpModelById", e);
            return null;
        }
    }

    /**
     * 通过Code 获取渠道下发历史模型信息
     * @param map 主键Code
     * @return 渠道下发历史模型
     */
    private CrpChannelsendlistbak getCrpModelByCode(Map<String, Object> map) {
        // The map carries tenantCode and channelsendlistCode; as with the id lookup, failure and
        // absence both come back as null.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return crpChannelsendlistbakMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getCrpModelByCode", e);
            return null;
        }
    }

    /**
     * 通过Code 删除渠道下发历史模型信息
     * @param map 主键Code
     */
    private void delCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try{
            num = crpChannelsendlistbakMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 (no match) or more than one both raise
        // ".delCrpModelByCode.num".
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
        }
    }


    /**
     * 删除渠道下发历史模型信息
     * @param channelsendlistbakId 主键Id
     * @throws ApiException 异常
     */
    private void deleteCrpModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return ;
        }
        int num = 0;
        try{
            num = crpChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteCrpModel.ex", e);
        }
        // Same exactly-one rule as deletion by code; a missing id raises ".deleteCrpModel.num".
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteCrpModel.num");
        }
    }

    /**
     * 修改渠道下发历史模型信息
     * @param crpChannelsendlistbak 参数模型
     * @throws ApiException 异常
     */
    private void updateCrpModel(CrpChannelsendlistbak crpChannelsendlistbak) throws ApiException {
    	
        if(null == crpChannelsendlistbak){
            return ;
        }
        int num = 0;
        try{
            num = crpChannelsendlistbakMapper.updateByPrimaryKey(crpChannelsendlistbak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateCrpModel.ex", e);
        }
        // The update is by primary key, so any count other than 1, including 0 for a vanished row,
        // is treated as failure.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateCrpModel.num");
        }
    }

    /**
     * 修改渠道下发历史模型状态信息
     * @param channelsendlistbakId 主键Id
	 * @param dataState 状态
	 * @param oldDataState 旧状态
	 * @param map 扩展字段
     * @throws ApiException 异常
     */
    private void updateStateCrpModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return ;
        }
        // The fixed keys are put first and the extension map is merged after them, so an entry in
        // map with the same key, such as "dataState", overrides the explicit argument.
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistbakId", channelsendlistbakId);
        paramMap.put("dataState", dataState);
        // oldDataState is passed even when null; how the mapper uses it as a condition is decided
        // by the mapper's statement.
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try{
            num = crpChannelsendlistbakMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.ex", e);
        }
        // Unlike update and delete, a state change only needs at least one affected row, so
        // several matching rows are accepted.
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.null");
        }
    }

    /**
     * 修改渠道下发历史模型状态信息
     * @param tenantCode 租户
	 * @param channelsendlistCode 主键Code
	 * @param dataState 状态
	 * @param oldDataState 旧状态
	 * @param map 扩展字段
     * @throws ApiException 异常
     */
    private void updateStateCrpModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the code and state are checked here; a null tenantCode would still be sent, and the
        // public wrapper is what rejects a blank tenant.
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return ;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try{
            num = crpChannelsendlistbakMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.null");
        }
    }

    /**
     * 渠道下发历史Domain转换成Model
     * @param crpChannelsendlistbakDomain 入口参数
     * @param crpChannelsendlistbak 渠道下发历史模型
     * @return 渠道下发历史模型
     */
    private CrpChannelsendlistbak makeCrp(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain, CrpChannelsendlistbak crpChannelsendlistbak) {
        if(null == crpChannelsendlistbakDomain){
            return null;
        }
        // With no existing model a fresh one is created; with one, the domain's properties are
        // copied onto it, which is how an update overlays changes on the loaded row.
        if(null == crpChannelsendlistbak){
            crpChannelsendlistbak = new CrpChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(crpChannelsendlistbak, crpChannelsendlistbakDomain);
            return crpChannelsendlistbak;
        } catch (Exception e) {
            // A copy failure is logged and reported as null rather than thrown.
            logger.error(SYS_CODE + ".makeCrp", e);
            return null;
        }
    }

    /**
     * 渠道下发历史模型转换成响应Domain
     * @param crpChannelsendlistbak 渠道下发历史模型
     * @return 渠道下发历史响应参数
     */
    private CrpChannelsendlistbakReDomain makeCrpChannelsendlistbakReDomain(CrpChannelsendlistbak crpChannelsendlistbak) {
        // The response domain is filled by a property copy from the model; copy errors are logged
        // and give null.
        if(null == crpChannelsendlistbak){
            return null;
        }
        CrpChannelsendlistbakReDomain crpChannelsendlistbakReDomain = new CrpChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(crpChannelsendlistbakReDomain, crpChannelsendlistbak);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCrpChannelsendlistbakReDomain", e);
            return null;
        }
        return crpChannelsendlistbakReDomain;
    }

    /**
     * 根据条件查询渠道下发历史模型列表
     * @param map 条件Map
     * @return 渠道下发历史模型列表
     */
    private List<CrpChannelsendlistbak> queryCrpModelPage(Map<String,Object> map){
        try {
            // The condition map, which may include paging keys, is passed to the mapper unchanged;
            // failures give null, not an empty list.
            return crpChannelsendlistbakMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCrpModel", e);
            return null;
        }
    }

    /**
     * 根据条件查询渠道下发历史模型数量
     * @param map 条件Map
     * @return 渠道下发历史模型数量
     */
    private int countCrp(Map<String,Object> map){
        // A failed count is logged and reported as 0 records.
        int count = 0;
        try {
            count = crpChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCrp", e);
        }
        return count;
    }

    private CrpChannelsendlistbak createCrpChannelsendlistbak(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) {
        // Validation runs before conversion, so a null or tenant-less domain fails here with the
        // collected message and nothing is built.
        String checkStr = checkCrp(crpChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp",checkStr);
        }
        CrpChannelsendlistbak crpChannelsendlistbak = makeCrp(crpChannelsendlistbakDomain, null);
        setCrpDefault(crpChannelsendlistbak);

        return crpChannelsendlistbak;
    }

    @Override
    public String saveCrpsendlistbak(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) throws ApiException {
        // Returns the code that setCrpDefault generated, or the one the caller supplied.
        CrpChannelsendlistbak crpChannelsendlistbak = createCrpChannelsendlistbak(crpChannelsendlistbakDomain);
        saveCrpModel(crpChannelsendlistbak);
        return crpChannelsendlistbak.getChannelsendlistCode();
    }

    @Override
    public String saveCrpsendlistbakBatch(List<CrpChannelsendlistbakDomain> crpChannelsendlistbakDomainList) throws ApiException {
        if(null == crpChannelsendlistbakDomainList || crpChannelsendlistbakDomainList.isEmpty()){
            return null;
        }
        List<CrpChannelsendlistbak> crpChannelsendlistbakList = new ArrayList<CrpChannelsendlistbak>();
        // code is overwritten on each pass, so the method returns the last element's code; for
        // three domains it is the third record's code.
        String code = "";
        for (CrpChannelsendlistbakDomain crpChannelsendlistbakDomain: crpChannelsendlistbakDomainList) {
            // Every element is validated and built before any insert, so one invalid element
            // throws and nothing from the batch is saved.
            CrpChannelsendlistbak crpChannelsendlistbak = createCrpChannelsendlistbak(crpChannelsendlistbakDomain);
            code = crpChannelsendlistbak.getChannelsendlistCode();
            crpChannelsendlistbakList.add(crpChannelsendlistbak);
        }
        // All records go to the database in one batch call; a failure raises a single ApiException
        // for the whole batch.
        saveCrpBatchModel(crpChannelsendlistbakList);
        return code;
    }

    @Override
    public void updateCrpsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState is likewise ignored inside the helper
        // without an error.
        if (null == channelsendlistbakId) {
            return;
        }
        updateStateCrpModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    @Override
    public void updateCrpsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be present; either blank makes the call a silent no-op.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateCrpModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateCrpsendlistbak(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) throws ApiException {
        // Validation comes first, so a null domain is rejected before getChannelsendlistbakId is
        // dereferenced below.
        String checkStr = checkCrp(crpChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkStr)) {
        	throw new ApiException(SYS_CODE + ".updateCrp.checkCrp",checkStr);
        }
        // The current row is loaded by primary key; a missing row or failed read raises "数据为空".
        CrpChannelsendlistbak oldCrpChannelsendlistbak = getCrpModelById(crpChannelsendlistbakDomain.getChannelsendlistbakId());
        if(null == oldCrpChannelsendlistbak){
        	throw new ApiException(SYS_CODE + ".updateCrp.null","数据为空");
        }
        // The domain's values are copied onto the loaded row, which is then stamped and written
        // back by primary key.
        CrpChannelsendlistbak crpChannelsendlistbak = makeCrp(crpChannelsendlistbakDomain, oldCrpChannelsendlistbak);
        setCrpUpdataDefault(crpChannelsendlistbak);
        updateCrpModel(crpChannelsendlistbak);

    }


    @Override
    public CrpChannelsendlistbak getCrpsendlistbak(Integer channelsendlistbakId) {
        // A null id returns null without touching the mapper.
        if(null == channelsendlistbakId){
            return null;
        }
        return getCrpModelById(channelsendlistbakId);
    }

    @Override
    public void deleteCrpsendlistbak(Integer channelsendlistbakId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
        // raised.
        if(null == channelsendlistbakId){
            return ;
        }
        deleteCrpModel(channelsendlistbakId);
    }

    @Override
    public QueryResult<CrpChannelsendlistbak> queryCrpsendlistbakPage(Map<String, Object> map) {
        // The list and the total are two separate mapper calls with the same map, and only the
        // record count is set on PageTools here.
        List<CrpChannelsendlistbak> list = queryCrpModelPage(map);
        QueryResult<CrpChannelsendlistbak> result = new QueryResult<>();
        PageTools pt = new PageTools();
        // If the count query fails, the page reports 0 records even when the list query succeeded.
        pt.setRecordCount(countCrp(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }



    @Override
    public CrpChannelsendlistbak getCrpsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        // Either key blank returns null, matching the helper's behaviour for a missing row.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        return getCrpModelByCode(paramMap);
    }

    @Override
    public void deleteCrpsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Builds the same tenant-plus-code key used for the lookup; the helper then requires
        // exactly one deleted row.
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        delCrpModelByCode(paramMap);
    }
}

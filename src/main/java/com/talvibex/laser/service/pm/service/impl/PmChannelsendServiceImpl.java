/*
 * Stores, reads and dispatches channel-send records and their backup copies through two mappers.
 * Each of the two entities follows the same private chain: check the tenant code, copy the domain
 * object onto a model, fill defaults from the database clock, then insert, update, delete or
 * change state, checking the row count after each write. Saving one backup also deletes the
 * matching send record by tenant and code, so that record moves from the send table to the backup
 * table. autoSend pages pending records, oldest first, into one static SendService shared by every
 * instance. saveSendChannelsend picks the APIs whose configured conditions match a record's type,
 * direction and JSON payload, stores the backup, and hands one list item per picked API to the
 * base service.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmChannelsendBakMapper;
import com.talvibex.laser.service.pm.dao.PmChannelsendMapper;
import com.talvibex.laser.service.pm.domain.PmChannelsendBakDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendBakReDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendReDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistDomain;
import com.talvibex.laser.service.pm.es.SendPollThread;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.es.SendService;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendApi;
import com.talvibex.laser.service.pm.model.PmChannelsendApiconf;
import com.talvibex.laser.service.pm.model.PmChannelsendBak;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.service.PmChannelsendApiService;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 渠道发送参数服务实现
 * </p>
 */
public class PmChannelsendServiceImpl extends BaseServiceImpl implements PmChannelsendService {
    /**
     * Prefix for every log entry and ApiException code in this class; each use appends the method
     * name and a suffix such as .ex (mapper threw), .num (wrong row count) or .null (nothing
     * changed).
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmChannelsendServiceImpl";

    /**
     * Mapper for the send table; it is filled through the setter below, and every method uses it
     * without a null check, so it must be set before any call.
     */
    private PmChannelsendMapper pmChannelsendMapper;
    /**
     * Mapper for the backup table, used the same way as the send mapper.
     */
    private PmChannelsendBakMapper pmChannelsendBakMapper;
    public void setPmChannelsendMapper(PmChannelsendMapper pmChannelsendMapper) {
        this.pmChannelsendMapper = pmChannelsendMapper;
    }
    
    public void setPmChannelsendBakMapper(PmChannelsendBakMapper pmChannelsendBakMapper) {
        this.pmChannelsendBakMapper = pmChannelsendBakMapper;
    }
    /**
     * Reads the current time from the database rather than the JVM, so every timestamp follows one
     * clock; on failure it logs and returns null, and callers then store null dates without
     * noticing.
     */
    private Date getSysDate() {
        try{
            return this.pmChannelsendMapper.selectSysDate();
        }catch(Exception e){
        	this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检验操作
     */
    private String checkChannelsend(PmChannelsendDomain disChannelsendDomain) {
        if (null == disChannelsendDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if(StringUtils.isBlank(disChannelsendDomain.getTenantCode())){
            errorInfo = errorInfo + "TenantCode为空;" ;
            
        }
        return errorInfo;
    }

    /**
     * 设置对象默认值
     */
    private void setChannelsendDefault(PmChannelsend pmChannelsend) {
        if (null == pmChannelsend) {
            return;
        }

        if (null == pmChannelsend.getDataState()) {
            pmChannelsend.setDataState(0);
        }
        Date sysdate = getSysDate();
        if (null == pmChannelsend.getGmtCreate()) {
            pmChannelsend.setGmtCreate(sysdate);
        }
        pmChannelsend.setGmtModified(sysdate);
        if (StringUtils.isBlank(pmChannelsend.getChannelsendCode())) {
            pmChannelsend.setChannelsendCode(createUUIDString());
        }
    }

    /**
     * 得到最大Code号
     */
    private int getChannelsendMaxCode() {
        int rows = 0;
        try{
            return this.pmChannelsendMapper.getMaxCode();
        }catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
            return rows;
        }
    }

    /**
     * 设置修改对象默认值
     */
    private void setChannelsendUpdataDefault(PmChannelsend pmChannelsend) {
        if (null == pmChannelsend) {
            return;
        }

        pmChannelsend.setGmtModified(getSysDate());

    }

    /**
     * 保存实体到数据库
     */
    private void saveChannelsendModel(PmChannelsend pmChannelsend) throws ApiException {
        if (null == pmChannelsend) {
            return;
        }
        try{
            this.pmChannelsendMapper.insert(pmChannelsend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex",e);
        }
    }

    /**
     * 保存实体到数据库
     */
    private void saveChannelsendBatchModel(List<PmChannelsend> disChannelsendList) throws ApiException {
        if (null == disChannelsendList || disChannelsendList.isEmpty()) {
            return;
        }
        try{
            this.pmChannelsendMapper.insertBatch(disChannelsendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex",e);
        }
    }

    /**
     * 通过ID查询对象
     */
    private PmChannelsend getChannelsendModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.pmChannelsendMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
            return null;
        }
    }

    /**
     * 通过Code查询对象
     */
    private PmChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmChannelsendMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
            return null;
        }
    }

    /**
     * 通过Code删除对象
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try{
            num = this.pmChannelsendMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delChannelsendModelByCode.num", map.toString());
        }
    }

    /**
     * 删除对象
     */
    private void deleteChannelsendModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try{
            num = this.pmChannelsendMapper.deleteByPrimaryKey(id);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex",e);
        }
        if (1!= num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
        }
    }

    /**
     * 修改对象
     */
    private void updateChannelsendModel(PmChannelsend pmChannelsend) throws ApiException {
        if (null == pmChannelsend) {
            return;
        }
        int num = 0;
        try{
            num = this.pmChannelsendMapper.updateByPrimaryKey(pmChannelsend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex",e);
        }
        if (1!= num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
        }
    }

    /**
     * 修改对象状态
     */
    private void updateStateChannelsendModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> disChannelsendMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != disChannelsendMap && !disChannelsendMap.isEmpty()) {
            map.putAll(disChannelsendMap);
        }
        int num = 0;
        try{
            num = this.pmChannelsendMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex",e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
        }
    }

    /**
     * 修改对象状态
     */
    private void updateStateChannelsendModelByCode(String tenantCode,String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> disChannelsendMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != disChannelsendMap && !disChannelsendMap.isEmpty()) {
            map.putAll(disChannelsendMap);
        }
        int num = 0;
        try{
            num = this.pmChannelsendMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex",e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
        }
    }

    /**
     * 实体转换
     */
    private PmChannelsend makeChannelsend(PmChannelsendDomain disChannelsendDomain, PmChannelsend disChannelsend) {
        if (null == disChannelsendDomain) {
            return null;
        }
        if(null == disChannelsend){
            disChannelsend = new PmChannelsend();
        }
        try{
            BeanUtils.copyAllPropertys(disChannelsend, disChannelsendDomain);
            return disChannelsend;
        }catch(Exception e){
        	this.logger.error(SYS_CODE + ".makeChannelsend", e);
            return null;
        } 
    }

    /**
     * 实体转换
     */
    private PmChannelsendReDomain makeDisChannelsendReDomain(PmChannelsend disChannelsend) {
        if (null == disChannelsend) {
            return null;
        }
        PmChannelsendReDomain reDomain = new PmChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, disChannelsend);
            return reDomain;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".makeDisChannelsendReDomain", e);
            return null;
        }
    }

    /**
     * 查询列表
     */
    private List<PmChannelsend> queryChannelsendModelPage(Map<String, Object> map) {
        try {
            return this.pmChannelsendMapper.query(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
            return null;
        }
    }

    /**
     * 查询Count
     */
    private int countChannelsend(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmChannelsendMapper.count(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".countChannelsend",e);
        }
        return count;
    }


    /**
     * 执行创建
     */
    private PmChannelsend createDisChannelsend(PmChannelsendDomain disChannelsendDomain) {
        String errorInfo = checkChannelsend(disChannelsendDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", errorInfo);
        }
        PmChannelsend disChannelsend = makeChannelsend(disChannelsendDomain, null);
        setChannelsendDefault(disChannelsend);
        return disChannelsend;
    }


    /**
     * 检验操作
     */
    private String checkChannelsendBak(PmChannelsendBakDomain pmChannelsendBakDomain) {
        if (null == pmChannelsendBakDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if(StringUtils.isBlank(pmChannelsendBakDomain.getTenantCode())){
            errorInfo = errorInfo + "TenantCode为空;" ;
            
        }
        return errorInfo;
    }

    /**
     * 设置对象默认值
     */
    private void setChannelsendBakDefault(PmChannelsendBak pmChannelsendBak) {
        if (null == pmChannelsendBak) {
            return;
        }

        if (null == pmChannelsendBak.getDataState()) {
            pmChannelsendBak.setDataState(0);
        }
        Date sysdate = getSysDate();
        if (null == pmChannelsendBak.getGmtCreate()) {
            pmChannelsendBak.setGmtCreate(sysdate);
        }
        pmChannelsendBak.setGmtModified(sysdate);
        if (StringUtils.isBlank(pmChannelsendBak.getChannelsendBakCode())) {
            pmChannelsendBak.setChannelsendBakCode(getNo(null, "PmChannelsendBak", "pmChannelsendBak", pmChannelsendBak.getTenantCode()));
        }
    }

    /**
     * 得到最大Code号
     */
    private int getChannelsendBakMaxCode() {
        int rows = 0;
        try{
            return this.pmChannelsendBakMapper.getMaxCode();
        }catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
            return rows;
        }
    }

    /**
     * 设置修改对象默认值
     */
    private void setChannelsendBakUpdataDefault(PmChannelsendBak pmChannelsendBak) {
        if (null == pmChannelsendBak) {
            return;
        }

        pmChannelsendBak.setGmtModified(getSysDate());

    }

    /**
     * 保存实体到数据库
     */
    private void saveChannelsendBakModel(PmChannelsendBak pmChannelsendBak) throws ApiException {
        if (null == pmChannelsendBak) {
            return;
        }
        try{
            this.pmChannelsendBakMapper.insert(pmChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex",e);
        }
    }

    /**
     * 保存实体到数据库
     */
    private void saveChannelsendBakBatchModel(List<PmChannelsendBak> disChannelsendBakList) throws ApiException {
        if (null == disChannelsendBakList || disChannelsendBakList.isEmpty()) {
            return;
        }
        try{
            this.pmChannelsendBakMapper.insertBatch(disChannelsendBakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex",e);
        }
    }

    /**
     * 通过ID查询对象
     */
    private PmChannelsendBak getChannelsendBakModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.pmChannelsendBakMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
            return null;
        }
    }

    /**
     * 通过Code查询对象
     */
    private PmChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
            return null;
        }
    }

    /**
     * 通过Code删除对象
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try{
            num = this.pmChannelsendBakMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.num");
        }
    }

    /**
     * 删除对象
     */
    private void deleteChannelsendBakModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try{
            num = this.pmChannelsendBakMapper.deleteByPrimaryKey(id);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex",e);
        }
        if (1!= num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
        }
    }

    /**
     * 修改对象
     */
    private void updateChannelsendBakModel(PmChannelsendBak pmChannelsendBak) throws ApiException {
        if (null == pmChannelsendBak) {
            return;
        }
        int num = 0;
        try{
            num = this.pmChannelsendBakMapper.updateByPrimaryKey(pmChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex",e);
        }
        if (1!= num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
        }
    }

    /**
     * 修改对象状态
     */
    private void updateStateChannelsendBakModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> disChannelsendBakMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendBakId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != disChannelsendBakMap && !disChannelsendBakMap.isEmpty()) {
            map.putAll(disChannelsendBakMap);
        }
        int num = 0;
        try{
            num = this.pmChannelsendBakMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex",e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
        }
    }

    /**
     * 修改对象状态
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode,String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> disChannelsendBakMap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != disChannelsendBakMap && !disChannelsendBakMap.isEmpty()) {
            map.putAll(disChannelsendBakMap);
        }
        int num = 0;
        try{
            num = this.pmChannelsendBakMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex",e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * 实体转换
     */
    private PmChannelsendBak makeChannelsendBak(PmChannelsendBakDomain disChannelsendBakDomain, PmChannelsendBak disChannelsendBak) {
        if (null == disChannelsendBakDomain) {
            return null;
        }
        if(null == disChannelsendBak){
            disChannelsendBak = new PmChannelsendBak();
        }
        try{
            BeanUtils.copyAllPropertys(disChannelsendBak, disChannelsendBakDomain);
            return disChannelsendBak;
        }catch(Exception e){
        	this.logger.error(SYS_CODE + ".makeChannelsendBak", e);
            return null;
        } 
    }

    /**
     * 实体转换
     */
    private PmChannelsendBakReDomain makeDisChannelsendBakReDomain(PmChannelsendBak disChannelsendBak) {
        if (null == disChannelsendBak) {
            return null;
        }
        PmChannelsendBakReDomain reDomain = new PmChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, disChannelsendBak);
            return reDomain;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".makeDisChannelsendBakReDomain", e);
            return null;
        }
    }

    /**
     * 查询列表
     */
    private List<PmChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> map) {
        try {
            return this.pmChannelsendBakMapper.query(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
            return null;
        }
    }

    /**
     * 查询Count
     */
    private int countChannelsendBak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmChannelsendBakMapper.count(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".countChannelsendBak",e);
        }
        return count;
    }


    /**
     * 执行创建
     */
    private PmChannelsendBak createDisChannelsendBak(PmChannelsendBakDomain disChannelsendBakDomain) {
        String errorInfo = checkChannelsendBak(disChannelsendBakDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", errorInfo);
        }
        PmChannelsendBak disChannelsendBak = makeChannelsendBak(disChannelsendBakDomain, null);
        setChannelsendBakDefault(disChannelsendBak);
        return disChannelsendBak;
    }



	@Override
	public PmChannelsend saveChannelsend(PmChannelsendDomain disChannelsendDomain) throws ApiException {
		PmChannelsend disChannelsend = createDisChannelsend(disChannelsendDomain);
		saveChannelsendModel(disChannelsend);
        return disChannelsend;
	}

    @Override
    public List<PmChannelsend> saveChannelsendBatch( List<PmChannelsendDomain> disChannelsendDomainList) throws ApiException {
        if (null == disChannelsendDomainList || disChannelsendDomainList.isEmpty()) {
            return null;
        }
        PmChannelsend disChannelsend = null;
        List<PmChannelsend> disChannelsendList = new ArrayList<PmChannelsend>();
        for(PmChannelsendDomain disChannelsendDomain:disChannelsendDomainList){
            disChannelsend = createDisChannelsend(disChannelsendDomain);
            disChannelsendList.add(disChannelsend);
        }
        saveChannelsendBatchModel(disChannelsendList);
        return disChannelsendList;
    }


	@Override
	public void updateChannelsendState(Integer id,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateChannelsendModel(id, dataState, oldDataState, map);
	}
	
	@Override
	public void updateChannelsendStateByCode(String tenantCode,String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelsend(PmChannelsendDomain disChannelsendDomain) throws ApiException {
		String errorInfo = checkChannelsend(disChannelsendDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", errorInfo);
        }
        PmChannelsend disChannelsend_ = getChannelsendModelById(disChannelsendDomain.getChannelsendId());
        if (null == disChannelsend_) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
        }
        PmChannelsend disChannelsend = makeChannelsend(disChannelsendDomain, disChannelsend_);
        setChannelsendUpdataDefault(disChannelsend);
        updateChannelsendModel(disChannelsend);
	}


	@Override
	public PmChannelsend getChannelsend(Integer id) {
		return getChannelsendModelById(id);
	}

	@Override
	public void deleteChannelsend(Integer id) throws ApiException {
		deleteChannelsendModel(id);
	}

	@Override
	public QueryResult<PmChannelsend> queryChannelsendPage(Map<String, Object> map) {
		List<PmChannelsend> list = queryChannelsendModelPage(map);
        QueryResult<PmChannelsend> result = new QueryResult<PmChannelsend>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsend(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}
	
	@Override
	public PmChannelsend getChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
		// Both keys are always present, even when null, so the lookup runs whenever this is
		// called.
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
		return getChannelsendModelByCode(map);
	}

	@Override
	public void deleteChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
		// Delete by tenant and code; because the map is never empty, the exactly-one-row rule
		// always applies and a missing record throws.
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendModelByCode(map);
	}




	@Override
	public String saveChannelsendBak(PmChannelsendBakDomain disChannelsendBakDomain) throws ApiException {
		PmChannelsendBak disChannelsendBak = createDisChannelsendBak(disChannelsendBakDomain);
		saveChannelsendBakModel(disChannelsendBak);
	    deleteChannelsendByCode(disChannelsendBak.getTenantCode(),disChannelsendBak.getChannelsendCode());
        return disChannelsendBak.getChannelsendBakCode();
	}

    @Override
    public String saveChannelsendBakBatch( List<PmChannelsendBakDomain> disChannelsendBakDomainList) throws ApiException {
        if (null == disChannelsendBakDomainList || disChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        PmChannelsendBak disChannelsendBak = null;
        String code = "";
        List<PmChannelsendBak> disChannelsendBakList = new ArrayList<PmChannelsendBak>();
        for(PmChannelsendBakDomain disChannelsendBakDomain:disChannelsendBakDomainList){
            disChannelsendBak = createDisChannelsendBak(disChannelsendBakDomain);
            code = disChannelsendBak.getChannelsendBakCode();
            disChannelsendBakList.add(disChannelsendBak);
        }
        saveChannelsendBakBatchModel(disChannelsendBakList);
        return code;
    }


	@Override
	public void updateChannelsendBakState(Integer id,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateChannelsendBakModel(id, dataState, oldDataState, map);
	}
	
	@Override
	public void updateChannelsendBakStateByCode(String tenantCode,String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelsendBak(PmChannelsendBakDomain disChannelsendBakDomain) throws ApiException {
		String errorInfo = checkChannelsendBak(disChannelsendBakDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", errorInfo);
        }
        PmChannelsendBak disChannelsendBak_ = getChannelsendBakModelById(disChannelsendBakDomain.getChannelsendBakId());
        if (null == disChannelsendBak_) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
        }
        PmChannelsendBak disChannelsendBak = makeChannelsendBak(disChannelsendBakDomain, disChannelsendBak_);
        setChannelsendBakUpdataDefault(disChannelsendBak);
        updateChannelsendBakModel(disChannelsendBak);
	}


	@Override
	public PmChannelsendBak getChannelsendBak(Integer id) {
		return getChannelsendBakModelById(id);
	}

	@Override
	public void deleteChannelsendBak(Integer id) throws ApiException {
		deleteChannelsendBakModel(id);
	}

	@Override
	public QueryResult<PmChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
		List<PmChannelsendBak> list = queryChannelsendBakModelPage(map);
        QueryResult<PmChannelsendBak> result = new QueryResult<PmChannelsendBak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsendBak(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}
	
	@Override
	public PmChannelsendBak getChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
		return getChannelsendBakModelByCode(map);
	}

	@Override
	public void deleteChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(map);
	}


	@Override
	public void autoSend() {
    	loadDb();
	}
    /**
     * Reads send records ordered by creation time, oldest first, one page at a time. The start row
     * and page size come from the shared SendService on each pass, and each non-empty page is
     * wrapped in a SendPutThread and added to its put pool. The loop stops after an empty page or
     * a page shorter than the page size, then resets the service's start row. It sleeps five
     * seconds after every page, the last included, and any error, an interrupt included, becomes
     * an ApiException.
     */
    private  void loadDb(){// 分页读取待发送数据并放入发送池
    	try {

            Map<String, Object> sendparam = new HashMap<>();
            sendparam.put("order", true);
            sendparam.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean mark = true;
            QueryResult<PmChannelsend> result = null;
            do {
                startRow = getSendService().getStartRow();
                sendparam.put("startRow", startRow);
                sendparam.put("rows", getSendService().getPage());
                result = queryChannelsendPage(sendparam);
                if (null != result && null != result.getPageTools() && null != result.getRows()
                        && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
                    if (result.getRows().size() != getSendService().getPage())
                        mark = false;
                } else {
                    mark = false;
                }
                Thread.sleep(5000);
            } while (mark);

            getSendService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }
    /**
     * One SendService per loaded class, shared by every instance of this service and by all
     * callers of the static getter.
     */
    private static SendService sendService;
	/**
	 * Guards the lazy creation of sendService, so two threads cannot build two services and two
	 * sets of poll threads.
	 */
	private static Object lock = new Object();
	/**
	 * Creates the SendService on first call with the base service bean from the Spring context and
	 * registers 50 SendPollThread workers in its poll pool. Later calls return the same object, so
	 * the workers are added only once.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
        if (null == sendService) {
			sendService = new SendService(
					(PmChannelsendBaseService) SpringApplicationContextUtil.getBean("pmChannelsendBaseService"));
				for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
            }
        }
        return sendService;
		}
    }
    
    
    /**
     * API lookup service; it is set only through its setter, and saveSendChannelsend calls it
     * without a null check.
     */
    PmChannelsendApiService pmChannelsendApiService;
    /**
     * Has no setter; getDisChannelsendBaseService fills it from the Spring context on first use.
     */
    PmChannelsendBaseService pmChannelsendBaseService;
    public void setPmChannelsendApiService(PmChannelsendApiService pmChannelsendApiService) {
		this.pmChannelsendApiService = pmChannelsendApiService;
	}

	@Override
    public List<PmChannelsendlist> saveSendChannelsend(PmChannelsend pmChannelsend) {
    	this.logger.error(SYS_CODE + ".saveSendChannelsend.pmChannelsend", JsonUtil.buildNormalBinder().toJson(pmChannelsend));

    	if (null == pmChannelsend) {
        	this.logger.error(SYS_CODE + ".saveSendChannelsend.pmChannelsend");
            return null;
        }
    	
    	PmChannelsendBakDomain pmChannelsendBakDomain = new PmChannelsendBakDomain();
    	try {
			BeanUtils.copyAllPropertys(pmChannelsendBakDomain, pmChannelsend);
		} catch (Exception e1) {
		}
    	
    	// The returned list starts with what loopCallComApi gives; a null result becomes an empty
    	// list, so every later return yields a list rather than null.
    	List<PmChannelsendlist> disChannelsendlistList = loopCallComApi(pmChannelsend);
    	
    	if(null == disChannelsendlistList){
    		disChannelsendlistList = new ArrayList<PmChannelsendlist>();
    	}
    	
    	Map<String, Object> apiMap = new HashMap();
    	// The API type key joins channel type and direction with a hyphen; type 1 and direction 2
    	// give "1-2".
    	apiMap.put("channelsendApiType", "" + pmChannelsend.getChannelsendType() + "-" + pmChannelsend.getChannelsendDir());
    	apiMap.put("tenantCode", pmChannelsend.getTenantCode());
    	QueryResult<PmChannelsendApi> qDisChannelApi = pmChannelsendApiService.queryChannelsendApiPage(apiMap);
    	if (null == qDisChannelApi || ListUtil.isEmpty(qDisChannelApi.getList())) {
    		// When the record's own tenant has no API for this type, the same lookup is retried
    		// with the fixed tenant code shown.
    		apiMap.put("tenantCode", "00000000");
    		qDisChannelApi = pmChannelsendApiService.queryChannelsendApiPage(apiMap);
		} 
    	List<PmChannelsendApi> pmChannelsendApiList;
    	if (null != qDisChannelApi && !ListUtil.isEmpty(qDisChannelApi.getList()) ) {
    		this.logger.error(SYS_CODE + ".saveSendChannelsend.qDisChannelApi",JsonUtil.buildNormalBinder().toJson(qDisChannelApi));
			pmChannelsendApiList = qDisChannelApi.getList();
			
		} else {
			// No API found for either tenant: the record is only backed up, and the list built so
			// far is returned.
			this.logger.error(SYS_CODE + ".saveSendChannelsend.apiMap", apiMap.toString()+"="+pmChannelsendBakDomain.getChannelsendCode());
			saveChannelsendBak(pmChannelsendBakDomain);
			return disChannelsendlistList;
		} 
    	
		// 按接口条件筛选
    	List<PmChannelsendApi> uApiList  = structureApi(pmChannelsendApiList,JsonUtil.buildNormalBinder().getJsonToMap(pmChannelsend.getChannelsendTxt(), String.class, Object.class));
    	String format = "yyyy-MM-dd HH:mm:ss";
    	if(uApiList!=null&&uApiList.size()>0) {
    		for(PmChannelsendApi up:uApiList) {
    			  SimpleDateFormat sdf = new SimpleDateFormat(format);
    			  this.logger.error("tester:testlist->"+sdf.format(new Date())+up.getChannelsendApiCode());
    		}
    	}
        // At least one API matched: the backup is written before the API calls, and their list
        // items are added to the result.
        if (null != uApiList && !uApiList.isEmpty()) {
        	 // 插入备份
        	saveChannelsendBak(pmChannelsendBakDomain);
            List<PmChannelsendlist> cdisChannelsendlistList  = loopCallApi(uApiList,pmChannelsend);
            if (ListUtil.isNotEmpty(cdisChannelsendlistList)) {
            	disChannelsendlistList.addAll(cdisChannelsendlistList);
			}
  		  	return disChannelsendlistList;	
		} 
        this.logger.error(SYS_CODE + ".uApiList");
        // No API passed its conditions: the record is backed up and no API is called.
        saveChannelsendBak(pmChannelsendBakDomain);
        return disChannelsendlistList;
    }
    
    private PmChannelsendlistDomain cteateSendlist(PmChannelsend pmChannelsend) {
		if (null == pmChannelsend) {
			return null;
		}
    	PmChannelsendlistDomain disChannelsendlistDomain = new PmChannelsendlistDomain();
		try {
			BeanUtils.copyAllPropertys(disChannelsendlistDomain, pmChannelsend);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".loopCallComApi.ex", e);
		}
		return disChannelsendlistDomain;
    }
    
	private List<PmChannelsendlist> loopCallComApi(PmChannelsend pmChannelsend) {
		if (null == pmChannelsend) {
			return null;
		}
		List<PmChannelsendlistDomain> pmChannelsendlistDomainList = new ArrayList<PmChannelsendlistDomain>();
		return	getDisChannelsendBaseService().sendChannelsendlistBatch( pmChannelsendlistDomainList );
    }

    /**
     * Builds one list item per matched API. Each item is a copy of the record plus that API's
     * apicode, so the base service can route it, and all items are sent in one batch call. An item
     * is added to the list before its copy, so a copy failure is logged and a partly filled item
     * is still sent.
     */
    private List<PmChannelsendlist> loopCallApi(List<PmChannelsendApi> uApiList, PmChannelsend pmChannelsend) {
		if (ListUtil.isEmpty(uApiList)) {
			return null;
		}
		List<PmChannelsendlistDomain> pmChannelsendlistDomainList = new ArrayList<PmChannelsendlistDomain>();
		for (PmChannelsendApi disChannelsendApi : uApiList) {
			PmChannelsendlistDomain disChannelsendlistDomain = new PmChannelsendlistDomain();
			pmChannelsendlistDomainList.add(disChannelsendlistDomain);
			try {
				BeanUtils.copyAllPropertys(disChannelsendlistDomain, pmChannelsend);
				disChannelsendlistDomain.setChannelsendApiApicode(disChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".loopCallApi.ex", e);
			}

		}
		return getDisChannelsendBaseService().sendChannelsendlistBatch(pmChannelsendlistDomainList);
    }
    
	/**
	 * 基础服务取得
	 */
	public PmChannelsendBaseService getDisChannelsendBaseService() {
		if (null == pmChannelsendBaseService) {
			pmChannelsendBaseService = (PmChannelsendBaseService) SpringApplicationContextUtil
					.getBean("pmChannelsendBaseService");
		}
		return pmChannelsendBaseService;
	}

    /**
     * 方案条件map转换
     * 
     * @param apiconfList
     */
	private Map<String, List<String>> makeScopeApiconflist(List<PmChannelsendApiconf> apiconfList) {
    	
    	if(ListUtil.isEmpty(apiconfList)){
    		return null;
    	}
    	
    	Map<String, List<String>> map = new HashMap<String, List<String>>();
    	
    	for(PmChannelsendApiconf disChannelsendApiconf:apiconfList){
    		if(StringUtils.isBlank(disChannelsendApiconf.getChannelsendApiconfTerm())){
    			disChannelsendApiconf.setChannelsendApiconfTerm("=");
    		}
    		
    		List<String> list  = map.get(disChannelsendApiconf.getChannelsendApiconfType()+"|"+disChannelsendApiconf.getChannelsendApiconfTerm());
    		
    		if(null == list){
    			list = new ArrayList<String>();
    			map.put(disChannelsendApiconf.getChannelsendApiconfType()+"|"+disChannelsendApiconf.getChannelsendApiconfTerm(), list);
    		}
    		
    		if(StringUtils.isBlank(disChannelsendApiconf.getChannelsendApiconfOp())){
    			disChannelsendApiconf.setChannelsendApiconfOp("");
    		}
    		   		
    		list.add(disChannelsendApiconf.getChannelsendApiconfOp());
    	}
    	
    	return map;
    }
    
    /**
     * Keeps the APIs whose conditions all hold for the payload map. An API without any condition
     * rows is always kept. Conditions with different keys are joined with AND, and the operand
     * list of one key is handled by cond. An empty API list or a null payload gives null.
     */
    private List<PmChannelsendApi> structureApi(List<PmChannelsendApi> pmChannelsendApiList, Map<String, Object> obj) {
		if (ListUtil.isEmpty(pmChannelsendApiList) || null == obj) {
			this.logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		List<PmChannelsendApi> usersendApiList = new ArrayList<PmChannelsendApi>();

		for (PmChannelsendApi disChannelsendApi : pmChannelsendApiList) {
			Map<String, Object> apiconfMap = new HashMap<String, Object>();
			apiconfMap.put("channelsendApiCode", disChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", disChannelsendApi.getTenantCode());
			// Each API's condition rows are looked up by that API's code and its own tenant code,
			// so each candidate costs one query.
			QueryResult<PmChannelsendApiconf> apiconf = pmChannelsendApiService
					.queryChannelsendApiconfPage(apiconfMap);

			// 无条件配置则直接选用
			if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
				usersendApiList.add(disChannelsendApi);
				continue;
			}

			List<PmChannelsendApiconf> apiconfList = apiconf.getList();
			this.logger.error(SYS_CODE + ".structureApi.apiconfList", JsonUtil.buildNormalBinder().toJson(apiconfList));

			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			this.logger.error(SYS_CODE + ".structureApi.map", JsonUtil.buildNormalBinder().toJson(map));
			// 条件映射为空则跳过
			if (null == map || map.isEmpty()) {
				continue;
			}

			boolean markr = true;
			String term = "";
			String key = "";
			// Every key must pass; the first failing key clears markr and stops the loop for this
			// API.
			for (String keys : map.keySet()) {
				// The key is split back into field name and operator; when no operator part is
				// present, term keeps the value from the previous key.
				String[] keyStr = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0)
					continue;

				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}
				// The payload value looked up by the field name; it may be null, and cond then
				// applies its own defaults.
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);

				// A string value with a comma after its first character is treated as a list:
				// "a,b" is tested as "a" and "b", and one passing part is enough. A leading comma,
				// as in ",a", does not count, so that value is tested whole.
				if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
					// 多值时任一值满足即可
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for (String o2 : otrs) {
						if (cond(valueList, term, o2)) {
							matched = true;
							break;
						}
					}
					if (!matched) {
						markr = false;
						break;
					}
				} else {
					if (!cond(valueList, term, objValue)) {
						markr = false;
						break;
					}
				}
			}

			// The contains check, which relies on the class's equals, keeps an API from appearing
			// twice in the result.
			if (markr && !usersendApiList.contains(disChannelsendApi)) {
				usersendApiList.add(disChannelsendApi);
			}

		}
		return usersendApiList;
	}
        
	public static void main(String[] args){
		String s = "aa.ee|=";
		String sa=s.split("\\|")[0];
		System.out.println("=="+sa);
	}

	/**
	 * Tests one field value against the operand list for one operator; an empty list always fails,
	 * and a blank operator means "=". The numeric operators "<", ">", ">=" and "=<" use only the
	 * first operand, turn a blank operand or a null value into 0, and parse both as Integer, so
	 * non-numeric text throws NumberFormatException. "!=" fails when the value's text is any
	 * listed operand. Every other operator is a membership test.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList))
			return false;

		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		// With "<", the test passes only when the configured number is smaller than the field
		// value: operand 5 with value 8 passes, and operand 5 with value 5 fails.
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value))
				value = "0";
			if (null == objValue)
				objValue = "0";
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value))
				value = "0";
			if (null == objValue)
				objValue = "0";
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value))
				value = "0";
			if (null == objValue)
				objValue = "0";
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value))
				value = "0";
			if (null == objValue)
				objValue = "0";
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {

				flag = false;
			}
		} else if ("!=".equals(term)) {
			// A null value is compared as an empty string, so "!=" with the operand "" fails for a
			// missing field.
			if (null == objValue)
				objValue = "";
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			// Membership test by text: operands [A, B] pass for the value A and fail for C; a null
			// value passes only when "" is one of the operands.
			if (null == objValue)
				objValue = "";
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}
		return flag;
	}

}

/*
 * Validates, fills defaults for, stores, updates, deletes and queries UmQuality records through an
 * injected UmQualityMapper, with each public method delegating to private helpers. Creating runs
 * checkQuality, then makeQuality, which copies domain properties onto a model, then
 * setQualityDefault, then an insert. Updating loads the row by id, overlays the domain fields on
 * it, stamps the modification time and updates it. The mapper must be set through
 * setUmQualityMapper before any call. Read helpers log failures and return null or 0, while write
 * helpers wrap mapper exceptions in ApiException.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmQualityMapper;
import com.talvibex.laser.service.user.domain.UmQualityDomain;
import com.talvibex.laser.service.user.domain.UmQualityReDomain;
import com.talvibex.laser.service.user.model.UmQuality;
import com.talvibex.laser.service.user.service.UmQualityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息体资源/资料信息表 服务实现
 * 
 *
 */
public class UmQualityServiceImpl extends BaseServiceImpl implements UmQualityService {

	/**
	 * Prefix for log keys and ApiException codes; the method name and a suffix are appended, ".ex"
	 * for a mapper exception and ".num" or ".null" for an unexpected affected-row count.
	 */
	private static final String SYS_CODE = "um.USER.UmQualityServiceImpl";

    /**
     * Stays null until the setter runs, and every helper dereferences it.
     */
    private UmQualityMapper umQualityMapper;
    public void setUmQualityMapper(UmQualityMapper umQualityMapper) {
        this.umQualityMapper = umQualityMapper;
    }

    /**
     * 获取系统时间
     * 
     * @return
     */
    private Date getSysDate() {
        // Takes the timestamp from the mapper rather than the local clock; a failure is logged and
        // yields null, which callers then store as the timestamp.
        try {
            return this.umQualityMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * 数据校验
     * 
     * @param umQualityDomain
     * @return
     */
    private String checkQuality(UmQualityDomain umQualityDomain) {
        // Returns an empty string when valid, otherwise the messages joined together, e.g. both
        // codes blank gives "QualityCode为空;TenantCode为空;". A null domain also yields a non-blank
        // message, so callers reject it the same way.
        if (null == umQualityDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(umQualityDomain.getQualityCode())) {
            errorMsg += "QualityCode为空;";
        }
        if (StringUtils.isBlank(umQualityDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * 设置默认参数
     * 
     * @param umQuality
     */
    private void setQualityDefault(UmQuality umQuality) {
        if (null == umQuality) {
            return;
        }
        // dataState and gmtCreate are set only when missing, but gmtModified is always
        // overwritten. Because getSysDate is called separately for each, the two timestamps can
        // differ slightly.
        if (null == umQuality.getDataState()) {
            umQuality.setDataState(0);
        }
        if (null == umQuality.getGmtCreate()) {
            umQuality.setGmtCreate(this.getSysDate());
        }
        umQuality.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(umQuality.getQualityCode())) {
            umQuality.setQualityCode(this.createUUIDString());
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the call fails, so a result of 0 does not tell
     * "no rows" apart from an error.
     */
    private int getQualityMaxCode(){
    	int code=0;
    	try {
			code=umQualityMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getQualityMaxCode", e);
			
		}
    	return code;
    }
    /**
     * 设置默认参数
     * 
     * @param umQuality
     */
    private void setQualityUpdataDefault(UmQuality umQuality) {
        // Only gmtModified is touched, so the creation time and state already on the loaded row
        // are kept.
        if (null == umQuality) {
            return;
        }
        umQuality.setGmtModified(this.getSysDate());
    }

    /**
     * 保存消息体资源/资料信息表
     * 
     * @param umQuality
     * @throws ApiException
     */
    private void saveQualityModel(UmQuality umQuality) throws ApiException {
        // A null model is skipped silently instead of raising an error.
        if (null == umQuality) {
            return;
        }
        try {
            this.umQualityMapper.insert(umQuality);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQualityModel.ex", e);
        }
    }

    /**
     * 批量插入消息体资源/资料信息表
     * 
     * @param umQualityList
     * @throws ApiException
     */
    private void saveQualityBatchModel(List<UmQuality> umQualityList) throws ApiException {
        // The whole list goes to the mapper in one insertBatch call; null or empty input makes no
        // call.
        if (null == umQualityList || umQualityList.isEmpty()) {
            return;
        }
        try {
            this.umQualityMapper.insertBatch(umQualityList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQualityBatchModel.ex", e);
        }
    }

    /**
     * 根据ID获取消息体资源/资料信息表
     * 
     * @param qualityId
     * @return
     */
    private UmQuality getQualityModelById(Integer qualityId) {
        // A null id, a missing row and a mapper failure all return null, so callers cannot tell
        // them apart.
        if (null == qualityId) {
            return null;
        }
        UmQuality umQuality = null;
        try {
            umQuality = this.umQualityMapper.selectByPrimaryKey(qualityId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQualityModelById", e);
            return null;
        }
        return umQuality;
    }

    /**
     * 根据Code获取消息体资源/资料信息表
     * 
     * @param map
     * @return
     */
    private UmQuality getQualityModelByCode(Map<String, Object> map) {
        // Callers always put tenantCode and qualityCode into the map, so it is never empty here
        // even when both values are null; the null values reach the mapper.
        if (null == map || map.isEmpty()) {
            return null;
        }
        UmQuality umQuality = null;
        try {
            umQuality = this.umQualityMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQualityModelByCode", e);
            return null;
        }
        return umQuality;
    }

    /**
     * 根据条件删除消息体资源/资料信息表
     * 
     * @param map
     * @throws ApiException
     */
    private void delQualityModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = umQualityMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQualityModelByCode.ex", e);
        }
        // Exactly one affected row is required: zero (nothing matched) or several rows both throw
        // the ".num" code after the delete has already run.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delQualityModelByCode.num");
        }
    }

    /**
     * 删除消息体资源/资料信息表
     * 
     * @param qualityId
     * @throws ApiException
     */
    private void deleteQualityModel(Integer qualityId) throws ApiException {
        if (null == qualityId) {
            return;
        }
        int num = 0;
        try {
            num = umQualityMapper.deleteByPrimaryKey(qualityId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQualityModel.ex", e);
        }
        // Same rule as the delete by code: any count other than 1 throws.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteQualityModel.num");
        }
    }

    /**
     * 根据ID有更新消息体资源/资料信息表
     * 
     * @param umQuality
     * @throws ApiException
     */
    private void updateQualityModel(UmQuality umQuality) throws ApiException {
        if (null == umQuality) {
            return;
        }
        int num = 0;
        try {
            num = umQualityMapper.updateByPrimaryKeySelective(umQuality);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQualityModel.ex", e);
        }
        // A count other than exactly 1 is treated as a failed update.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateQualityModel.num");
        }
    }

    /**
     * 根据ID更新消息体资源/资料信息表状态
     * 
     * @param qualityId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateQualityModel(Integer qualityId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or null target state returns without touching data, while a null oldDataState
        // is still put into the map.
        if ((null == qualityId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("qualityId", qualityId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = umQualityMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQualityModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted; only zero affected rows throws,
        // with the ".null" suffix.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateQualityModel.null");
        }
    }
    
    /**
     * 根据Code更新消息体资源/资料信息表状态
     * 
     * @param tenantCode
     * @param qualityCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateQualityModelByCode(String tenantCode, String qualityCode, Integer dataState, Integer oldDataState) throws ApiException {
        // tenantCode is not checked, so a null tenant is passed on to updateStateByCode.
        if (StringUtils.isBlank(qualityCode) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("qualityCode", qualityCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = umQualityMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQualityModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateQualityModelByCode.null");
        }
    }

    /**
     * 数据组合
     * 
     * @param umQualityDomain
     * @param umQuality
     * @return
     */
    private UmQuality makeQuality(UmQualityDomain umQualityDomain, UmQuality umQuality) {
        if (null == umQualityDomain) {
            return null;
        }
        // With no existing model a new one is created (save path); with a loaded row (update path)
        // the domain's properties are copied over it, the first argument of copyAllPropertys being
        // the target. A copy failure is logged and returns null.
        if (null == umQuality) {
            umQuality = new UmQuality();
        }
        try {
            BeanUtils.copyAllPropertys(umQuality, umQualityDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQuality", e);
            return null;
        }
        return umQuality;
    }
    
    /**
     *数據組合
     * @param umQuality
     * @return
     */
    private UmQualityReDomain makeUmQualityReDomain(UmQuality umQuality){
      	if (null == umQuality) {
            return null;
        }
      	 // Builds a new UmQualityReDomain from the model; a null model or a copy failure gives
      	 // null.
      	 UmQualityReDomain urroD =new UmQualityReDomain();
         try {
             BeanUtils.copyAllPropertys(urroD, umQuality);
         } catch (Exception e) {
             this.logger.error(SYS_CODE + ".makeUmQualityReDomain",e);
             return null;
         }
        return urroD;
    }

    /**
     * 根据条件查询消息体资源/资料信息表
     * 
     * @param parammap
     * @return
     */
    private List<UmQuality> queryQualityModelPage(Map<String, Object> parammap) {
        // On failure the list is null, and queryQualityPage then returns that null list alongside
        // the count.
        try {
            return this.umQualityMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryQualityModel", e);
            return null;
        }
    }

    /**
     * 根据条件查询消息体资源/资料信息表总数
     * 
     * @param map
     * @return
     */
    private int countQuality(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and reported as 0.
            count = umQualityMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countQuality", e);
        }
        return count;
    }

    /**
     * 保存消息体资源/资料信息表
     * 
     * @param umQualityDomain
     * @throws ApiException
     */
    private UmQuality createUmQuality(UmQualityDomain umQualityDomain) {
        // Shared by the single and batch save. Both raise the same ".saveQuality.checkQuality"
        // code, with the validation text as the message.
        String errMsg = this.checkQuality(umQualityDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveQuality.checkQuality", errMsg);
        }
        UmQuality umQuality = this.makeQuality(umQualityDomain, null);
        this.setQualityDefault(umQuality);
        return umQuality;
    }

    @Override
    public String saveQuality(UmQualityDomain umQualityDomain) throws ApiException {
        UmQuality umQuality = this.createUmQuality(umQualityDomain);
        this.saveQualityModel(umQuality);
        // The returned code is the one checkQuality required to be non-blank.
        return umQuality.getQualityCode();
    }
    
    @Override
    public String saveQualityBatch(List<UmQualityDomain> umQualityDomainList) throws ApiException {
        // Empty or null input returns null rather than an empty string.
        if (null == umQualityDomainList || umQualityDomainList.isEmpty()) {
            return null;
        }
        List<UmQuality> umQualityList = new ArrayList<UmQuality>();
        String code = "";
        // Every item is validated and built before anything is inserted, so one invalid item
        // aborts the whole batch with nothing written. Only the last item's code is returned, e.g.
        // inputs A, B, C return C's code.
        for (UmQualityDomain umQualityDomain : umQualityDomainList) {
            UmQuality umQuality = this.createUmQuality(umQualityDomain);
            code = umQuality.getQualityCode();
            umQualityList.add(umQuality);
        }
        this.saveQualityBatchModel(umQualityList);
        return code;
    }

    @Override
    public void updateQualityState(Integer qualityId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateQualityModel(qualityId, dataState, oldDataState);
    }

    @Override
	public void updateQualityStateByCode(String tenantCode, String qualityCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateQualityModelByCode(tenantCode, qualityCode, dataState, oldDataState);
		
	}

	@Override
    public void updateQuality(UmQualityDomain umQualityDomain) throws ApiException {
        // Validation requires QualityCode and TenantCode even though the row is looked up by
        // qualityId; a null qualityId leads to the "数据为空" error below.
        String errMsg = this.checkQuality(umQualityDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateQuality.checkQuality", errMsg);
        }
        UmQuality oldUmQuality = this.getQualityModelById(umQualityDomain.getQualityId());
        if (null == oldUmQuality) {
            throw new ApiException(SYS_CODE + ".updateQuality.null", "数据为空");
        }
        // Fields from the domain overwrite those of the loaded row, which is then stamped and
        // written through updateByPrimaryKeySelective.
        UmQuality umQuality = this.makeQuality(umQualityDomain, oldUmQuality);
        this.setQualityUpdataDefault(umQuality);
        this.updateQualityModel(umQuality);
    }

    @Override
    public UmQuality getQuality(Integer qualityId) {
        return this.getQualityModelById(qualityId);
    }

    @Override
    public void deleteQuality(Integer qualityId) throws ApiException {
        this.deleteQualityModel(qualityId);
    }

    @Override
    public QueryResult<UmQuality> queryQualityPage(Map<String, Object> map) {
        // The same map drives both the list query and the count; the PageTools carries only the
        // record count.
        List<UmQuality> umQualityList = this.queryQualityModelPage(map);
        QueryResult<UmQuality> queryResult = new QueryResult<UmQuality>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countQuality(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umQualityList);
        return queryResult;
    }

    @Override
    public UmQuality getQualityByCode(String tenantCode, String qualityCode) throws ApiException {
    	// No blank checks are made here; null codes are put into the map and passed to the mapper
    	// as they are.
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("qualityCode", qualityCode);
        return this.getQualityModelByCode(map);
    }

    @Override
    public void deleteQualityByCode(String tenantCode, String qualityCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("qualityCode", qualityCode);
        this.delQualityModelByCode(map);
    }

	@Override
	public QueryResult<UmQuality> queryByQualiyCode(Map<String, Object> map) {
		// No record count is set on PageTools here, so it keeps whatever PageTools starts with.
		List<UmQuality> umQualityList = this.queryQualiyByCode(map);
        QueryResult<UmQuality> queryResult = new QueryResult<UmQuality>();
        PageTools pageTools = new PageTools();
        queryResult.setPageTools(pageTools);
        queryResult.setList(umQualityList);
        return queryResult;
    }
	  /**
     * 根据Code查询列表
     *
     * @param map
     * @return
     */
    private List<UmQuality> queryQualiyByCode(Map<String, Object> map) {
    	// A mapper failure is logged under ".selectByQualiyCode" and yields a null list.
    	try {
            return this.umQualityMapper.queryQualiyByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".selectByQualiyCode", e);
            return null;
        }
    }
	
}

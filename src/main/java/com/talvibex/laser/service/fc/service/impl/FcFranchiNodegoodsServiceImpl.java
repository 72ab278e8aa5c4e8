/*
 * Stores and manages the goods-list rows for a franchi node: incoming domain objects are
 * validated, copied into model objects, given defaults and written through the injected mapper,
 * while lookups, state changes, deletes and paged queries each go through a private helper around
 * one mapper call. Write helpers turn mapper exceptions into ApiException, and single-row update
 * and delete require exactly one affected row. Read helpers log failures and return null or zero
 * instead. The mapper must be set through its setter before any method runs. Batch save first
 * deletes the node's existing rows for the tenant, then inserts the new list.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcFranchiNodegoodsMapper;
import com.talvibex.laser.service.fc.domain.FcFranchiNodegoodsDomain;
import com.talvibex.laser.service.fc.domain.FcFranchiNodegoodsReDomain;
import com.talvibex.laser.service.fc.model.FcFranchiNodegoods;
import com.talvibex.laser.service.fc.service.FcFranchiNodegoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**   
 * @describe:幅次组合物品清单配置表服务接口实现
 *  
 */
public class FcFranchiNodegoodsServiceImpl extends BaseServiceImpl implements FcFranchiNodegoodsService {
	/**
	 * Prefix for every log entry and ApiException code raised in this class, followed by the
	 * method name and a suffix such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "fc.franchi.FcFranchiNodegoodsServiceImpl";

    /**
     * Null until the setter runs; every persistence helper dereferences it.
     */
    private FcFranchiNodegoodsMapper fcFranchiNodegoodsMapper;

    public void setFcFranchiNodegoodsMapper(FcFranchiNodegoodsMapper fcFranchiNodegoodsMapper) {
        this.fcFranchiNodegoodsMapper = fcFranchiNodegoodsMapper;
    }

    /**
     * Reads the current date through the mapper; on failure it logs and returns null, so the
     * timestamps set from it may end up null.
     */
    private Date getSysDate(){
        try{
            return fcFranchiNodegoodsMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE +".getSysDate", e);
            return null;
        }
    }

    /**
     * 保存幅次组合物品清单配置表信息
     * @param fcFranchiNodegoodsDomain 幅次组合物品清单配置表对象
     * @return 保存结果
     */
    @Override
    public String saveFranchiNodegoods(FcFranchiNodegoodsDomain fcFranchiNodegoodsDomain) throws ApiException{
        // The returned code is the one on the model after defaults, so it is a fresh UUID when the
        // domain carried a blank code.
        FcFranchiNodegoods fcFranchiNodegoods = createFcFranchiNodegoods(fcFranchiNodegoodsDomain);
        this.saveFranchiNodegoodsModel(fcFranchiNodegoods);
        return fcFranchiNodegoods.getFranchiNodegoodsCode();
    }

    /**
     * 批量保存幅次组合物品清单配置表信息
     * @param fcFranchiNodegoodsDomainList 幅次组合物品清单配置表对象集合
     * @return 保存结果
     */
    @Override
    public String saveFranchiNodegoodsBatch(List<FcFranchiNodegoodsDomain> fcFranchiNodegoodsDomainList) throws ApiException{
        // A null or empty list returns null before anything is deleted.
        if (null == fcFranchiNodegoodsDomainList || fcFranchiNodegoodsDomainList.isEmpty()){
            return null;
        }
        List<FcFranchiNodegoods> fcFranchiNodegoodsList = new ArrayList<FcFranchiNodegoods>();
        String code = "";

        //首先根据节点code和租户code删除旧清单
        String franchiNodeCode = fcFranchiNodegoodsDomainList.get(0).getFranchiNodeCode();
        String tenantCode = fcFranchiNodegoodsDomainList.get(0).getTenantCode();
        // Deletion runs before the elements below are validated or inserted; with a blank node
        // code nothing is deleted and the new rows are added beside the old ones.
        this.deleteFranchiNodegoodsByNodeCode(franchiNodeCode, tenantCode);

        //新增新的清单
        for (FcFranchiNodegoodsDomain fcFranchiNodegoodsDomain : fcFranchiNodegoodsDomainList) {
            FcFranchiNodegoods fcFranchiNodegoods = createFcFranchiNodegoods(fcFranchiNodegoodsDomain);
            // Overwritten on each pass, so the method returns the last element's code; with three
            // domains it returns the third one's code.
            code = fcFranchiNodegoods.getFranchiNodegoodsCode();
            fcFranchiNodegoodsList.add(fcFranchiNodegoods);
        }
        // All new rows go to the mapper in one insertBatch call.
        this.saveFranchiNodegoodsBatchModel(fcFranchiNodegoodsList);
        return code;
    }

    /**
     * 根据幅次组合物品清单配置表ID更新状态
     * @param franchiNodegoodsId  幅次组合物品清单配置表ID
     * @param dataState 数据状态
     * @param oldDataState  数据原状态
     */
    @Override
    public void updateFranchiNodegoodsState(Integer franchiNodegoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or null new state makes the helper return without touching anything.
        this.updateStateFranchiNodegoodsModel(franchiNodegoodsId, dataState, oldDataState);
    }

    /**
     * 根据幅次组合物品清单配置表编码更新状态
     * @param tenantCode  租户code
     * @param franchiNodegoodsCode  幅次组合物品清单配置表编码
     * @param dataState 数据状态
     * @param oldDataState  数据原状态
     */
    @Override
    public void updateFranchiNodegoodsStateByCode(String tenantCode, String franchiNodegoodsCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateFranchiNodegoodsModelByCode(tenantCode, franchiNodegoodsCode, dataState, oldDataState);
    }

    /**
     * 更新幅次组合物品清单配置表信息
     * @param fcFranchiNodegoodsDomain  幅次组合物品清单配置表对象
     */
    @Override
    public void updateFranchiNodegoods(FcFranchiNodegoodsDomain fcFranchiNodegoodsDomain) throws ApiException {
        // Validation checks only that the tenant code is not blank.
        String checkInfo = this.checkFranchiNodegoods(fcFranchiNodegoodsDomain);
		if (StringUtils.isNotBlank(checkInfo)) {
			throw new ApiException(SYS_CODE + ".updateFranchiNodegoods.checkFranchiNodegoods", checkInfo);
		}
        // A null id also yields null here, so it ends in the "数据为空" exception.
        FcFranchiNodegoods oldFcFranchiNodegoods = this.getFranchiNodegoodsModelById(fcFranchiNodegoodsDomain.getFranchiNodegoodsId());
        if (null == oldFcFranchiNodegoods) {
            throw new ApiException(SYS_CODE + ".updateFranchiNodegoods.null", "数据为空");
         }
        // Copies the domain's properties onto the loaded row rather than onto a new object.
        FcFranchiNodegoods fcFranchiNodegoods = this.makeFranchiNodegoods(fcFranchiNodegoodsDomain, oldFcFranchiNodegoods);
        // Only the modification time is refreshed; the creation time is whatever the row holds
        // after the copy.
        this.setFranchiNodegoodsUpdataDefault(fcFranchiNodegoods);
        // Must affect exactly one row, else an ApiException is thrown.
        this.updateFranchiNodegoodsModel(fcFranchiNodegoods);
    }

    /**
     * 根据幅次组合物品清单配置表ID获取幅次组合物品清单配置表信息
     * @param franchiNodegoodsId 幅次组合物品清单配置表ID
     * @return  幅次组合物品清单配置表信息
     */
    @Override
    public FcFranchiNodegoods getFranchiNodegoods(Integer franchiNodegoodsId) {
        // Returns null both for a null id and when the mapper call fails (the failure is logged).
        return this.getFranchiNodegoodsModelById(franchiNodegoodsId);
    }

    /**
     * 根据幅次组合物品清单配置表ID删除幅次组合物品清单配置表信息
     * @param franchiNodegoodsId 幅次组合物品清单配置表ID
     */
    @Override
    public void deleteFranchiNodegoods(Integer franchiNodegoodsId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted.
        this.deleteFranchiNodegoodsModel(franchiNodegoodsId);
    }

    /**
     * 分页查询幅次组合物品清单配置表信息
     * @param map 查询参数
     * @return 幅次组合物品清单配置表对象集合
     */
    @Override
    public QueryResult<FcFranchiNodegoods> queryFranchiNodegoodsPage(Map<String, Object> map) {
        // May be null if the query throws; the count below is a separate mapper call on the same
        // map and falls back to 0 on failure.
        List<FcFranchiNodegoods> fcFranchiNodegoodsList = this.queryFranchiNodegoodsModelPage(map);
        QueryResult<FcFranchiNodegoods> queryResult = new QueryResult<FcFranchiNodegoods>();
		PageTools pageTools = new PageTools();
		// Only the record count is set on the page tools here.
		pageTools.setRecordCount(this.countFranchiNodegoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(fcFranchiNodegoodsList);
        return queryResult;
    }

    /**
     * 根据幅次组合物品清单配置表编码获取幅次组合物品清单配置表信息
     * @param tenantCode 租户code
     * @param franchiNodegoodsCode 幅次组合物品清单配置表编码
     * @return  幅次组合物品清单配置表信息
     */
    @Override
    public FcFranchiNodegoods getFranchiNodegoodsByCode(String tenantCode, String franchiNodegoodsCode) throws ApiException {
        // The map always holds both keys, even with null values, so the helper's empty-map guard
        // never fires from this path.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("franchiNodegoodsCode", franchiNodegoodsCode);
        return this.getFranchiNodegoodsModelByCode(map);
    }

    /**
     * 根据幅次组合物品清单配置表编码删除幅次组合物品清单配置表信息
     * @param tenantCode 租户code
     * @param franchiNodegoodsCode 幅次组合物品清单配置表编码
     */
    @Override
    public void deleteFranchiNodegoodsByCode(String tenantCode, String franchiNodegoodsCode) throws ApiException {
        // The helper throws unless exactly one row matches the tenant and code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("franchiNodegoodsCode", franchiNodegoodsCode);
        this.delFranchiNodegoodsModelByCode(map);
    }

    /**
     * Returns an empty string when valid, "参数为空" for a null domain, otherwise the messages joined
     * with ";" endings.
     */
    private String checkFranchiNodegoods(FcFranchiNodegoodsDomain fcFranchiNodegoodsDomain){
        if (null == fcFranchiNodegoodsDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(fcFranchiNodegoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only missing values: dataState 0, creation time, and a UUID code when blank; the
     * modification time is always overwritten.
     */
    private void setFranchiNodegoodsDefault(FcFranchiNodegoods fcFranchiNodegoods) {
        if (null == fcFranchiNodegoods) {
           return;
        }
        if (null == fcFranchiNodegoods.getDataState()) {
           fcFranchiNodegoods.setDataState(0);
        }
        if (null == fcFranchiNodegoods.getGmtCreate()) {
           fcFranchiNodegoods.setGmtCreate(this.getSysDate());
        }
        fcFranchiNodegoods.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(fcFranchiNodegoods.getFranchiNodegoodsCode())) {
           fcFranchiNodegoods.setFranchiNodegoodsCode(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the call throws.
     */
    private int getFranchiNodegoodsMaxCode(){
        int code = 0;
        try {
			return fcFranchiNodegoodsMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getFranchiNodegoodsMaxCode", e);
		}
        return code;
    }

    /**
     * Used on update, so only the modification time changes.
     */
    private void setFranchiNodegoodsUpdataDefault(FcFranchiNodegoods fcFranchiNodegoods) {
        if (null == fcFranchiNodegoods) {
           return;
        }
        fcFranchiNodegoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; insert failures become ApiException.
     */
    private void saveFranchiNodegoodsModel(FcFranchiNodegoods fcFranchiNodegoods) throws ApiException {
        if (null == fcFranchiNodegoods) {
           return;
        }
        try{
            fcFranchiNodegoodsMapper.insert(fcFranchiNodegoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveFranchiNodegoodsModel.ex", e);
        }
    }

    /**
     * An empty list returns early, so the mapper never receives an empty batch.
     */
    private void saveFranchiNodegoodsBatchModel(List<FcFranchiNodegoods> fcFranchiNodegoodsList) throws ApiException {
        if (null == fcFranchiNodegoodsList || fcFranchiNodegoodsList.isEmpty()){
            return;
        }
        try{
            fcFranchiNodegoodsMapper.insertBatch(fcFranchiNodegoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveFranchiNodegoodsBatchModel.ex", e);
        }
    }

    /**
     * Failures are logged and swallowed, so callers cannot tell a missing row from a failed query.
     */
    private FcFranchiNodegoods getFranchiNodegoodsModelById(Integer franchiNodegoodsId) {
        if (null == franchiNodegoodsId) {
           return null;
        }
        FcFranchiNodegoods reFranchiNodegoods = null;
        try {
			reFranchiNodegoods =  fcFranchiNodegoodsMapper.selectByPrimaryKey(franchiNodegoodsId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getFranchiNodegoodsModelById", e);
		}
        return reFranchiNodegoods;
    }

    /**
     * A null or empty map returns null without querying.
     */
    private FcFranchiNodegoods getFranchiNodegoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        FcFranchiNodegoods reFranchiNodegoods = null;
		try {
			reFranchiNodegoods = fcFranchiNodegoodsMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getFranchiNodegoodsModelByCode", e);
		}
        return reFranchiNodegoods;
    }

    /**
     * No throws clause is needed because ApiException is unchecked; zero matches and more than one
     * match both throw the ".num" error.
     */
    private void delFranchiNodegoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int num = 0;
		try {
			num =  fcFranchiNodegoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delFranchiNodegoodsModelByCode.ex", e);
		}
        if (1 != num) {
          throw new ApiException(SYS_CODE + ".delFranchiNodegoodsModelByCode.num");
       }
    }

    /**
     * Same exactly-one rule as the code-based delete.
     */
    private void deleteFranchiNodegoodsModel(Integer franchiNodegoodsId) throws ApiException {
        if (null == franchiNodegoodsId) {
           return;
        }
        int num = 0;
		try {
			num =  fcFranchiNodegoodsMapper.deleteByPrimaryKey(franchiNodegoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteFranchiNodegoodsModel.ex", e);
		}
        if (1 != num) {
          throw new ApiException(SYS_CODE + ".deleteFranchiNodegoodsModel.num");
       }
    }

    /**
     * A blank node code skips the delete; the tenant code is passed as is, and the number of
     * deleted rows is not checked, so zero rows is accepted.
     */
    private void deleteFranchiNodegoodsByNodeCode(String franchiNodeCode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(franchiNodeCode)) {
            return;
        }
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("franchiNodeCode", franchiNodeCode);
            map.put("tenantCode", tenantCode);
            fcFranchiNodegoodsMapper.deleteFranchiNodegoodsByNodeCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFranchiNodegoodsByNodeCode.ex", e);
        }
    }

    /**
     * updateByPrimaryKeySelective must report exactly one row updated.
     */
    private void updateFranchiNodegoodsModel(FcFranchiNodegoods fcFranchiNodegoods) throws ApiException {
        if (null == fcFranchiNodegoods) {
           return;
        }
        int num = 0;
		try {
			num =  fcFranchiNodegoodsMapper.updateByPrimaryKeySelective(fcFranchiNodegoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateFranchiNodegoodsModel.ex", e);
		}
        if (1 != num) {
          throw new ApiException(SYS_CODE + ".updateFranchiNodegoodsModel.num");
       }
    }
    
    /**
     * Unlike update and delete, any positive count passes; oldDataState may be null and goes into
     * the map unchanged for the mapper to interpret.
     */
    private void updateStateFranchiNodegoodsModel(Integer franchiNodegoodsId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == franchiNodegoodsId || null == dataState) {
           return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("franchiNodegoodsId", franchiNodegoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
		try {
			num =  fcFranchiNodegoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFranchiNodegoodsModel.ex", e);
		}
        if (num<=0) {
          throw new ApiException(SYS_CODE + ".updateStateFranchiNodegoodsModel.null");
       }
    }
    
    /**
     * The guard checks the code and new state but not the tenant code, which may be null in the
     * map.
     */
    private void updateStateFranchiNodegoodsModelByCode(String tenantCode,String franchiNodegoodsCode,Integer dataState,Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(franchiNodegoodsCode) || null == dataState) {
           return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("franchiNodegoodsCode", franchiNodegoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
		try {
			num =  fcFranchiNodegoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateFranchiNodegoodsModelByCode.ex", e);
		}
        if (num<=0) {
          throw new ApiException(SYS_CODE + ".updateStateFranchiNodegoodsModelByCode.null");
       }
    }

    /**
     * When no target model is given a new one is created, which is the insert path; copy failures
     * are both logged and rethrown.
     */
    private FcFranchiNodegoods makeFranchiNodegoods(FcFranchiNodegoodsDomain fcFranchiNodegoodsDomain, FcFranchiNodegoods fcFranchiNodegoods) {
        if (null == fcFranchiNodegoodsDomain) {
            return null;
        }
        if(null == fcFranchiNodegoods){
            fcFranchiNodegoods = new FcFranchiNodegoods();
        }
        try {
            BeanUtils.copyAllPropertys(fcFranchiNodegoods, fcFranchiNodegoodsDomain);
            return fcFranchiNodegoods;
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeFranchiNodegoods", e);
            throw new ApiException(SYS_CODE + ".makeFranchiNodegoods.ex", e);
        }
    }

    /**
     * Copies a model into a return domain; a copy failure is logged and yields null instead of an
     * exception.
     */
    private FcFranchiNodegoodsReDomain makeFcFranchiNodegoodsReDomain(FcFranchiNodegoods fcFranchiNodegoods) {
        if (null == fcFranchiNodegoods) {
           return null;
        }
        FcFranchiNodegoodsReDomain reFcFranchiNodegoodsDomain = new FcFranchiNodegoodsReDomain();
        try{
        	BeanUtils.copyAllPropertys(reFcFranchiNodegoodsDomain, fcFranchiNodegoods);
        	return reFcFranchiNodegoodsDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeFcFranchiNodegoodsReDomain", e);
            return null;
        }
    }

    /**
     * Returns null when the query throws, after logging.
     */
    private List<FcFranchiNodegoods> queryFranchiNodegoodsModelPage(Map<String, Object> parammap) {
        List<FcFranchiNodegoods> fcFranchiNodegoodsList = null;
		try {
			fcFranchiNodegoodsList = fcFranchiNodegoodsMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryFranchiNodegoodsModel", e);
		}
        return fcFranchiNodegoodsList;
    }

    /**
     * Returns 0 when the count throws, so a failed count looks like an empty result.
     */
    private int countFranchiNodegoods(Map<String,Object> map) {
        int countFranchiNodegoods = 0;
		try {
			countFranchiNodegoods = fcFranchiNodegoodsMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countFranchiNodegoods", e);
		}
        return countFranchiNodegoods;
    }

    /**
     * Order matters: validate, copy into a fresh model, then fill defaults, so values supplied in
     * the domain (code, state, creation time) take precedence over defaults.
     */
    private FcFranchiNodegoods createFcFranchiNodegoods(FcFranchiNodegoodsDomain fcFranchiNodegoodsDomain) {
        String checkInfo = this.checkFranchiNodegoods(fcFranchiNodegoodsDomain);
		if (StringUtils.isNotBlank(checkInfo)) {
			throw new ApiException(SYS_CODE + ".saveFranchiNodegoods.checkFranchiNodegoods", checkInfo);
		}
        FcFranchiNodegoods fcFranchiNodegoods = this.makeFranchiNodegoods(fcFranchiNodegoodsDomain, null);
        this.setFranchiNodegoodsDefault(fcFranchiNodegoods);
        return fcFranchiNodegoods;
    }

}

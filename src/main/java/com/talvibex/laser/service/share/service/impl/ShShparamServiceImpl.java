/*
 * Stores and reads ShShparam rows through ShShparamMapper, with public methods layered over
 * private model helpers. Saves validate the domain, copy it into a model, fill defaults (state 0,
 * timestamps from the database clock, a generated code when blank) and insert it. Updates and
 * deletes by key or code turn mapper exceptions into ApiException and check affected row counts.
 * Reads and counts log failures and return null or 0. A page query joins a list and a count built
 * from the same parameter map.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShShparamMapper;
import com.talvibex.laser.service.share.domain.ShShparamDomain;
import com.talvibex.laser.service.share.domain.ShShparamReDomain;
import com.talvibex.laser.service.share.model.ShShparam;
import com.talvibex.laser.service.share.service.ShShparamService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * share服务实现类
 *
 */

public class ShShparamServiceImpl extends BaseServiceImpl implements ShShparamService {

    private static final String SYS_CODE = "sh.ShShparamServiceImpl";

    private ShShparamMapper shShparamMapper;

    public void setShShparamMapper(ShShparamMapper shShparamMapper) {
        this.shShparamMapper = shShparamMapper;
    }

     
    /**
     * Timestamps come from the database clock; if that query fails, null is returned and the gmt
     * fields are set to null.
     */
    private Date getSysDate() {
        try {
            return shShparamMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    // 校验参数
    private String checkShparam(ShShparamDomain shShparamDomain) {
        // An empty string means valid: a null domain gives "参数为空", a blank tenant gives
        // "TenantCode为空;", and callers throw when the result is not blank.
        if (null == shShparamDomain) {
            return "参数为空";
        }
        String err = "";
		if (StringUtils.isBlank(shShparamDomain.getTenantCode())) {
			err += "TenantCode为空;";
		}
        return err;
    }
    
    // 对象bean赋默认参数
    private void setShparamDefault(ShShparam shShparam) {
        if (null == shShparam) {
            return;
        }
        // Only a missing state is defaulted; a caller-supplied state, including a non-zero one, is
        // kept.
        if (null == shShparam.getDataState()) {
			shShparam.setDataState(0);
		}
        // A new row whose caller left gmtCreate empty gets the same instant for created and
        // modified, while gmtModified is always overwritten.
        Date sysDate = this.getSysDate();
        if(null == shShparam.getGmtCreate()){
        	shShparam.setGmtCreate(sysDate);
        }
        shShparam.setGmtModified(sysDate);
        // A code is generated only when blank, using the tenant code already copied from the
        // domain; a caller-supplied code is kept as given.
        if (StringUtils.isBlank(shShparam.getShparamCode())) {
			shShparam.setShparamCode(this.getNo(null, "ShShparam", "shShparam", shShparam.getTenantCode()));
		}

    }

    // 获取 ShShparamDomain 最大值
    private int getShparamMaxCode() {
    	// 0 is returned both when the mapper throws and when it reports 0.
    	int oneId = 0;
        try {
        	oneId = shShparamMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShparamMaxCode", e);
        }
        return oneId;
    }

    // 对象bean赋默认参数
    private void setShparamUpdataDefault(ShShparam shShparam) {
        if (null == shShparam) {
            return;
        }
        // Only gmtModified is refreshed on update; code and state stay as copied from the domain
        // onto the loaded row.
        shShparam.setGmtModified(this.getSysDate());
    }

    // 保存 ShShparamModel
    private void saveShparamModel(ShShparam shShparam) throws ApiException {
        if (null ==shShparam) {
            return;
        }
        try {
            shShparamMapper.insert(shShparam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShparamModel.ex", e);
        }
        return;
    }

    // 保存 ShShparamModel 批量
    private void saveShparamBatchModel(List<ShShparam> ShShparamList) throws ApiException {
        // A null or empty list makes no mapper call.
        if (null == ShShparamList || ShShparamList.isEmpty())
            return;
        try {
            shShparamMapper.insertBatch(ShShparamList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShparamBatchModel.ex", e);
        }
    }

    // 根据ID获取 ShShparamModel
    private ShShparam getShparamModelById(Integer shparamId) {
        if (null == shparamId) {
            return null;
        }
        ShShparam ShShparam = null;
        try {
        	ShShparam = shShparamMapper.selectByPrimaryKey(shparamId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShparamModelById", e);
            return null;
        }
        return ShShparam;
        
    }
    // 根据code获取 ShShparamModel
    private ShShparam getShparamModelByCode(Map<String, Object> map) {
        // A null or empty filter map returns null without querying.
        if (null == map || map.isEmpty()) {
            return null;
        }
        ShShparam ShShparam = null;
        try {
        	ShShparam = shShparamMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getShparamModelByCode", e);
            return null;
        }
        return ShShparam;
    }

    // 根据条件删除 ShShparamModel  
    private void delShparamModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        // The delete must remove exactly one row; zero or several rows throw
        // ".delShparamModelByCode.num", and mapper errors throw ".ex".
        int delNum = 0;
        try {
        	delNum = shShparamMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delShparamModelByCode.ex", e);
        }
        if (1!= delNum) {
            throw new ApiException(SYS_CODE + ".delShparamModelByCode.num");
        }
    }

     // 根据ID删除 ShShparamModel
    private void deleteShparamModel(Integer shparamId) throws ApiException {
        if (null == shparamId) {
            return;
        }
        int delNum = 0;
        try {
        	delNum = shShparamMapper.deleteByPrimaryKey(shparamId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteShparamModel.ex", e);
        }
        // Deleting by id likewise needs exactly one affected row.
        if (1!= delNum) {
            throw new ApiException(SYS_CODE + ".deleteShparamModel.num");
        }
        return;
    }


    // 根据ID更新 ShShparamModel
    private void updateShparamModel(ShShparam shShparam) throws ApiException {
        if (null == shShparam) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = shShparamMapper.updateByPrimaryKey(shShparam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateShparamModel.ex", e);
        }
        // An update by primary key must touch exactly one row, otherwise ApiException.
        if (1 != updateNum) {
            throw new ApiException(SYS_CODE + ".updateShparamModel.num");
        }
        return;
    }

     // 根据ID更新 ShShparamModel 的状态
    private void updateStateShparamModel(Integer shparamId, Integer dataState, Integer oldDataState,
    		Map<String, Object> exMap) throws ApiException {
        // Missing id or target state skips the update silently; a null oldDataState is still
        // passed to the mapper.
        if (null == shparamId || null == dataState)
            return;
        int updateNum = 0;
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("shparamId", shparamId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // exMap entries are added last, so a key such as "dataState" in exMap replaces the
        // argument value.
        if (null != exMap && !exMap.isEmpty()) {
			paramMap.putAll(exMap);
		}
        try {
            updateNum = shShparamMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShparamModel.ex", e);
        }
        // State updates accept any positive row count, unlike the exact-one checks for update and
        // delete.
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateShparamModel.null");
        }
    }
    
    // 根据code更新状态
    private void updateStateShparamModelByCode(String tenantCode, String memberCode,Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
    	 if (StringUtils.isBlank(memberCode) || null == dataState)
             return;
    	 int updateNum = 0;
         Map<String, Object> paramMap = new HashMap<String, Object>();
         paramMap.put("tenantCode", tenantCode);
         // The memberCode argument is stored under the "shparamCode" key, so it is matched as the
         // shparam code.
         paramMap.put("shparamCode", memberCode);
         paramMap.put("dataState", dataState);
         paramMap.put("oldDataState", oldDataState);
         if (null != exMap && !exMap.isEmpty()) {
 			paramMap.putAll(exMap);
 		}
        try {
            updateNum = shShparamMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateShparamModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateShparamModelByCode.null");
        }
    }

    // 生成 ShShparamModel
    private ShShparam makeShparam(ShShparamDomain shShparamDomain, ShShparam shShparam) {
        if (null == shShparamDomain) {
            return null;
        }
        // With an existing model, as in updateShparam, the domain is copied onto the row loaded
        // from the database instead of onto a fresh object.
        if (null == shShparam) {
        	shShparam = new ShShparam();
        }
        try {
            BeanUtils.copyAllPropertys(shShparam, shShparamDomain);
        } catch (Exception e) {
            // A copy failure throws, so callers never pass null on to the default and save steps.
            this.logger.error(SYS_CODE + ".makeShparam", e);
            throw new ApiException(SYS_CODE + ".makeShparam.ex", e);
        }
        return shShparam;
    }

    // 生成 ShShparamReDomain
    private ShShparamReDomain makeShShparamReDomain(ShShparam shShparam) {
        if (null == shShparam) {
            return null;
        }
        ShShparamReDomain reShShparam = new ShShparamReDomain();
        try {
            BeanUtils.copyAllPropertys(reShShparam, shShparam);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShShparamReDomain", e);
            return null;
        }
        return reShShparam;
    }

    // 查询数据列表，带翻页参数
    private List<ShShparam> queryShparamModelPage(Map<String, Object> params) {
        // A failed query returns null, so queryShparamPage can return a result whose list is null.
        try {
            return shShparamMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryShparamModel", e);
            return null;
        }
        
    }

    // 查询数据列表条数
    private int countShparam(Map<String, Object> params) {
    	// A failed count is logged and reported as 0.
    	int countnum =0;
        try {
        	countnum = shShparamMapper.count(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countShparam", e);
        }
        return countnum;
    }

    // 创建对象 ShShparamModel
    private ShShparam createShShparam(ShShparamDomain shShparamDomain) {
        // Order matters: validate, copy, then fill defaults, because code generation reads the
        // tenant code copied in the second step.
        String checkMsg = this.checkShparam(shShparamDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveShparam.checkShparam", checkMsg);
        }
        ShShparam shShparam = this.makeShparam(shShparamDomain, null);
        this.setShparamDefault(shShparam);
        return shShparam;
    }

    // 保存 ShShparamModel
    @Override
    public String saveShparam(ShShparamDomain shShparamDomain) throws ApiException {
        // A copy failure in makeShparam throws, so the code read afterwards always has a model.
        ShShparam shShparam = this.createShShparam(shShparamDomain);
        // The returned code is the caller's own code or the one generated in setShparamDefault.
        this.saveShparamModel(shShparam);
        return shShparam.getShparamCode();
    }

    // 保存 ShShparamModel 批量
    @Override
    public String saveShparamBatch(List<ShShparamDomain> shShparamDomainList) throws ApiException {
        if (null == shShparamDomainList || shShparamDomainList.isEmpty()){
            return null;
        }
        List<ShShparam> shShparamList = new ArrayList<ShShparam>();
        // Every domain is validated and built before the single batch insert, so one invalid
        // element throws before anything is inserted; for codes A, B, C the method returns "C",
        // the last code only.
        String memberCode = "";
        for (ShShparamDomain shShparamDomain : shShparamDomainList) {
        	ShShparam shShparam = this.createShShparam(shShparamDomain);
        	memberCode = shShparam.getShparamCode();
        	shShparamList.add(shShparam);
        }
        this.saveShparamBatchModel(shShparamList);
        return memberCode;
    }

    // 根据条件更新状态 ShShparamModel 的状态
    @Override
    public void updateShparamState(Integer shparamId, Integer dataState, Integer oldDataState,  Map<String, Object> exMap) throws ApiException {
        // A null dataState is also skipped, inside updateStateShparamModel.
        if (null == shparamId ) {
            return;
        }
        this.updateStateShparamModel(shparamId, dataState, oldDataState, exMap);
    }
    
    
 // 根据code更新状态 ShShparamModel 的状态
    @Override
    public void updateShparamStateByCode(String tenantCode, String memberCode, Integer dataState, Integer oldDataState,  Map<String, Object> exMap) throws ApiException {
        // Both tenant and code are required here, while the private helper checks only the code
        // and dataState.
        if ( StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        this.updateStateShparamModelByCode(tenantCode, memberCode, dataState, oldDataState, exMap);
    }
    
    
    // 根据对象bean 更新 ShShparamModel
    @Override
    public void updateShparam(ShShparamDomain shShparamDomain) throws ApiException {
        // The check rejects a null domain before getShparamId is read below.
        String checkMsg = this.checkShparam(shShparamDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateShparam.checkShparam", checkMsg);
        }
        // The row must exist by id; a missing row throws with message "数据为空".
        ShShparam oldShShparam = this.getShparamModelById(shShparamDomain.getShparamId());
        if (null == oldShShparam) {
            throw new ApiException(SYS_CODE + ".updateShparam.null","数据为空");
        }
        
        ShShparam shShparam = this.makeShparam(shShparamDomain,oldShShparam);
        this.setShparamUpdataDefault(shShparam);
        this.updateShparamModel(shShparam);
    }

    // 根据ID获取
	@Override
	public ShShparam getShparam(Integer shparamId) {
        if (null == shparamId) {
            return null;
        }
        return getShparamModelById(shparamId);
	}

	@Override
	public void deleteShparam(Integer shparamId) throws ApiException {
        if (null == shparamId) {
            return;
        }
        // Deletion fails with ApiException unless exactly one row is removed.
        this.deleteShparamModel(shparamId);
        return;
        
	}

	 // 查询列表展示
	@Override
	public QueryResult<ShShparam> queryShparamPage(Map<String, Object> param) {
		// The list and the count use the same parameter map, so the record count covers all
		// matching rows, while the list holds what the mapper's query returns for those
		// parameters.
		List<ShShparam> shShparamList = this.queryShparamModelPage(param);
		QueryResult<ShShparam> qr = new QueryResult<ShShparam>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countShparam(param));
        qr.setPageTools(pageTools);
        qr.setList(shShparamList);
        return qr;
	}

	// 根据code获取
	@Override
	public ShShparam getShparamByCode(String tenantCode, String shparamCode) throws ApiException {
		// A blank tenant or code returns null without querying.
		if (StringUtils.isBlank(shparamCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("shparamCode", shparamCode);
        return getShparamModelByCode(paramMap);
	}
	
//	 根据条件删除 ShShparamModel  
	@Override
	public void deleteShparamByCode(String tenantCode, String shparamCode) throws ApiException {
	    if (StringUtils.isBlank(shparamCode) || StringUtils.isBlank(tenantCode)) {
	        return;
	    }
	    Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("tenantCode", tenantCode);
        paramMap.put("shparamCode", shparamCode);
        // Reaches the exact-one-row delete only when both tenant and code are non-blank; otherwise
        // it returns quietly.
        delShparamModelByCode(paramMap);
	}
}

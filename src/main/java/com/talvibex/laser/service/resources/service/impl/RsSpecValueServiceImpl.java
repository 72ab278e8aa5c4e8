/*
 * Manages spec value records: public methods validate or convert an RsSpecValueDomain, fill in
 * defaults, and hand the RsSpecValue model to RsSpecValueMapper through private wrappers. Saving
 * runs checkSpecValue, makeSpecValue and setSpecValueDefault, then inserts. Updating loads the
 * stored row by id, copies the domain onto it, stamps gmtModified and does a selective update.
 * Write wrappers turn mapper exceptions into ApiException, while read wrappers log the error and
 * return null or 0. The mapper must be injected through its setter before any method is called.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsSpecValueMapper;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsSpecValueServiceImpl extends BaseServiceImpl implements RsSpecValueService {
	/**
	 * Prefix of every ApiException code raised here; for example ".saveSpecValue.checkSpecValue"
	 * becomes "rs.RsSpecValueServiceImpl.saveSpecValue.checkSpecValue".
	 */
	public static final String SYS_CODE = "rs.RsSpecValueServiceImpl";
	
	/**
	 * Set only through the setter below, and no method checks it for null before use.
	 */
	private RsSpecValueMapper rsSpecValueMapper;

	public void setRsSpecValueMapper(RsSpecValueMapper rsSpecValueMapper) {
		this.rsSpecValueMapper = rsSpecValueMapper;
	}

	/**
	 * 取得当前时间
	 * 
	 * @return
	 */
	private Date getSysDate() {
		try {
		    // The time is read from the database rather than the JVM; on failure this returns
		    // null, and callers then store null timestamps.
		    return rsSpecValueMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("rs.RsSpecValueServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * 检查基本信息是否填写
	 * 
	 * @param rsSpecValueDomain
	 * @return 错误信息格式：XXXX为空;
	 */
	private String checkSpecValue(RsSpecValueDomain rsSpecValueDomain) {
		// A null domain yields a non-blank message, so callers reject it the same way as missing
		// fields.
		if (null == rsSpecValueDomain) {
			return "参数为空";
		}
		// Messages are appended, so a blank tenant code and a blank spec code give both messages
		// in one string; an empty result means every required field is present.
		String msg = "";
		    if(StringUtils.isBlank(rsSpecValueDomain.getTenantCode())){
    			msg += "租户代码为空;";
    		}		    
		    if(StringUtils.isBlank(rsSpecValueDomain.getSpecCode())){
    			msg += "规格代码为空;";
    		}		    
		    if(StringUtils.isBlank(rsSpecValueDomain.getSpecGroupCode())){
    			msg += "规格组代码为空;";
    		}		    
		    if(StringUtils.isBlank(rsSpecValueDomain.getSpecValueBillno())){
    			msg += "关联代码为空;";
    		}		    
		    if(StringUtils.isBlank(rsSpecValueDomain.getSpecValueValue())){
    			msg += "关联值为空;";
    		}
		return msg;
	}
	
	/**
	 * 基本信息的设置
	 * 
	 * @param rsSpecValue
	 */
	private void setSpecValueDefault(RsSpecValue rsSpecValue) {
		if (null == rsSpecValue) {
			return;
		}
		// Only an absent state is set to 0; a state supplied by the caller is kept.
		if (null == rsSpecValue.getDataState()) {
			rsSpecValue.setDataState(0);
		}
		// One date is read once and used for both stamps, so a new row gets equal gmtCreate and
		// gmtModified unless the caller already supplied gmtCreate.
		Date date = getSysDate();
		if (null == rsSpecValue.getGmtCreate()) {
			rsSpecValue.setGmtCreate(date);
		}
		rsSpecValue.setGmtModified(date);
		// Only a blank code is replaced with a generated UUID string; a code supplied by the
		// caller is kept, and no duplicate check is made here.
		if(StringUtils.isBlank(rsSpecValue.getSpecValueCode())){
        	rsSpecValue.setSpecValueCode(createUUIDString());
        }
	}


	/**
	 * 
	 * 取最大流水
	 * 
	 * @return
	 */
	private int getSpecValueMaxCode() {
		// Starts at 0 so that a mapper failure is logged and 0 is returned.
		int code = 0;
		try {
		    return rsSpecValueMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rs.RsSpecValueServiceImpl.getSpecValueMaxCode", e);
			return code;
		}
	}

	/**
	 * 设置修改值（修改）
	 * 
	 * @param rsSpecValue
	 */
	private void setSpecValueUpdataDefault(RsSpecValue rsSpecValue) {
		if (null == rsSpecValue) {
			return;
		}
		rsSpecValue.setGmtModified(this.getSysDate());
	}

	/**
	 * 
	 * 保存
	 * 
	 * @param rsSpecValue
	 */
	private void saveSpecValueModel(RsSpecValue rsSpecValue) throws ApiException {
		if (null == rsSpecValue) {
			return;
		}
		try {
			// Any insert failure is rethrown as an ApiException with the ".saveSpecValueModel.ex"
			// code and the cause attached.
			rsSpecValueMapper.insert(rsSpecValue);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".saveSpecValueModel.ex", es);
		}
	}
	/**
	 * 
	 * 批量保存
	 * 
	 * @param rsSpecValueList
	 */
	private void saveSpecValueModel(List<RsSpecValue> rsSpecValueList) throws ApiException {
		// A null or empty list does nothing; saveSpecValueList already rejects an empty list
		// before it gets here.
		if (null == rsSpecValueList || rsSpecValueList.isEmpty() ) {
			return;
		}
		try {
			// All rows go in one insertBatch call, so a failure raises a single ApiException for
			// the whole list.
			rsSpecValueMapper.insertBatch(rsSpecValueList);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".saveSpecValueModel.ex", es);
		}
	}


	/**
	 * 按主键取得
	 * 
	 * @param poId
	 * @return
	 */
	private RsSpecValue getSpecValueModelById(Integer poId) {
		if (null == poId) {
			return null;
		}
		try {
		    return rsSpecValueMapper.selectByPrimaryKey(poId);
		} catch (Exception e) {
			this.logger.error("rs.RsSpecValueServiceImpl.getSpecValueModelById", e);
			return null;
		}
	}

	/**
	 * 按编码取得
	 * 
	 * @param paramMap
	 * @return
	 */
	public RsSpecValue getSpecValueModelByCode(Map<String, Object> paramMap) {
		// A null or empty map returns null without a query, the same result as no match.
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
		    return rsSpecValueMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error("rs.RsSpecValueServiceImpl.getSpecValueModelByCode", e);
			return null;
		}
	}


	/**
	 * 按编码删除
	 * 
	 * @param paramMap
	 */
	public void delSpecValueModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {
		    num = rsSpecValueMapper.delByCode(paramMap);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".delSpecValueModelByCode.ex", es);
		}
		// Exactly one row must be deleted: 0 rows (no match) or more than one row raises the
		// ".num" error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delSpecValueModelByCode.num");
		}
	}

	/**
	 * 
	 * 删除
	 * 
	 * @param id
	 */
	private void deleteSpecValueModel(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int num = 0;
		try {
		    num = rsSpecValueMapper.deleteByPrimaryKey(id);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".deleteSpecValueModel.ex", es);
		}
		// As with the delete by code, any count other than 1 is an error, including an id that
		// matches no row.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteSpecValueModel.num");
		}
		return;
	}

	/**
	 * 
	 * 更新非空属性
	 * 
	 * @param rsSpecValue
	 */
	private void updateSpecValueModel(RsSpecValue rsSpecValue) throws ApiException {
		if (null == rsSpecValue) {
			return;
		}
		try {
		    // The affected row count is not checked here, unlike in the delete methods.
		    rsSpecValueMapper.updateByPrimaryKeySelective(rsSpecValue);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".updateSpecValueModel.ex", es);
		}
	}

	/**
	 * 更新状态
	 * 
	 * @param specValueId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateSpecValueModel(Integer specValueId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or a null target state skips the update silently; oldDataState may be null and
		// is put into the map as it is.
		if (null == specValueId || null == dataState) {
			return;
		}

		// These key names are the parameter names the mapper's state update reads.
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("specValueId", specValueId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
		    num = rsSpecValueMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception es) {
			throw new ApiException(SYS_CODE + ".updateStateSpecValueModel.ex", es);
		}
		// Zero updated rows raises an error, but more than one updated row is accepted.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSpecValueModel.null");
		}
	}

	/**
	 * 
	 * 模型转换化
	 * 
	 * @param rsSpecValueDomain
	 * @param rsSpecValue
	 * @return
	 */
	private RsSpecValue makeSpecValue(RsSpecValueDomain rsSpecValueDomain, RsSpecValue rsSpecValue) {
		if (null == rsSpecValueDomain) {
			return null;
		}
		// For an update the loaded row is passed in and becomes the copy target; for a save a new
		// model is created.
		if (null == rsSpecValue) {
			rsSpecValue = new RsSpecValue();
		}
		try {
			BeanUtils.copyAllPropertys(rsSpecValue, rsSpecValueDomain);
		} catch (Exception es) {
			this.logger.error("rs.RsSpecValueServiceImpl.makeSpecValue", es);
			// A copy failure returns null; setSpecValueDefault and saveSpecValueModel both ignore
			// null, so saveSpecValue then returns without inserting and without an error.
			return null;
		}
		return rsSpecValue;
	}

	/**
	 * 取得列表
	 * 
	 * @param parammap
	 * @return
	 */
	private List<RsSpecValue> querySpecValueModelPage(Map<String, Object> parammap) {
		try {
		    // The map is passed through unchecked; a mapper failure gives null instead of an empty
		    // list.
		    return rsSpecValueMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("rs.RsSpecValueServiceImpl.querySpecValueModel", e);
			return null;
		}
	}

	/**
	 * 条数
	 * 
	 * @param map
	 * @return
	 */
	private int countSpecValue(Map<String, Object> map) {
		// Stays 0 when the count fails, so the page total reads 0.
		int count = 0;
		try {
		    count = rsSpecValueMapper.count(map);
		    return count;
		} catch (Exception e) {
			this.logger.error("rs.RsSpecValueServiceImpl.countSpecValue", e);
			return count;
		}
	}

    @Override
    public void saveSpecValue(RsSpecValueDomain rsSpecValueDomain) throws ApiException {
        // Order matters: validate, convert, fill defaults, then insert.
        String checkStr = this.checkSpecValue(rsSpecValueDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveSpecValue.checkSpecValue", checkStr);
		}
		RsSpecValue rsSpecValue = this.makeSpecValue(rsSpecValueDomain, null);
		this.setSpecValueDefault(rsSpecValue);
		this.saveSpecValueModel(rsSpecValue);
    }
    @Override
    public void saveSpecValueList(List<RsSpecValueDomain> rsSpecValueList) throws ApiException {
    	// A null or empty list is an error here, unlike in the private batch save.
    	if(rsSpecValueList == null || rsSpecValueList.isEmpty()){
            throw new ApiException(SYS_CODE + ".saveSpecValueList.null", "参数为空!");
		}
    	List<RsSpecValue> valueList = new ArrayList<RsSpecValue>();
    	// Every item is checked and converted before anything is inserted, so the first invalid
    	// item aborts the whole list with nothing written.
    	for(RsSpecValueDomain rsSpecValueDomain:rsSpecValueList){
    		String checkStr = this.checkSpecValue(rsSpecValueDomain);
    		if (StringUtils.isNotBlank(checkStr)) {
    			throw new ApiException(SYS_CODE + ".saveSpecValueList.checkSpecValue", checkStr);
    		}
    		RsSpecValue rsSpecValue = this.makeSpecValue(rsSpecValueDomain, null);
    		this.setSpecValueDefault(rsSpecValue);
    		valueList.add(rsSpecValue);
    	}
    	this.saveSpecValueModel(valueList);
    }

    @Override
    public void updateSpecValueState(Integer specValueId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateSpecValueModel(specValueId,dataState,oldDataState);
    }

    @Override
    public void updateSpecValue(RsSpecValueDomain rsSpecValueDomain) throws ApiException {
        String checkStr = this.checkSpecValue(rsSpecValueDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateSpecValue.checkSpecValue", checkStr);
		}
		// Update needs the same required fields as save plus a specValueId; a null or unknown id
		// returns null here and raises the "数据为空" error.
		RsSpecValue oldRsSpecValue = this.getSpecValueModelById(rsSpecValueDomain.getSpecValueId());
        if(null == oldRsSpecValue){
            throw new ApiException(SYS_CODE + ".updateSpecValue.null", "数据为空");
		}
        RsSpecValue rsSpecValue = this.makeSpecValue(rsSpecValueDomain, oldRsSpecValue);
        // Only gmtModified is refreshed; gmtCreate and the other fields come from the loaded row
        // or the domain.
        this.setSpecValueUpdataDefault(rsSpecValue);
        this.updateSpecValueModel(rsSpecValue);
    }

    @Override
    public RsSpecValue getSpecValue(Integer poId) {
        return this.getSpecValueModelById(poId);
    }

    @Override
    public void deleteSpecValue(Integer poId) throws ApiException {
        this.deleteSpecValueModel(poId);
    }

    @Override
    public QueryResult<RsSpecValue> querySpecValuePage(Map<String, Object> paramMap) {
        // The list and the count use the same map; the list is null if the query fails, while the
        // count falls back to 0.
        List<RsSpecValue> list = this.querySpecValueModelPage(paramMap);
        QueryResult<RsSpecValue> result = new QueryResult<RsSpecValue>();
        // Only the record count is set on PageTools here.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSpecValue(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RsSpecValue getSpecValueByCode(Map<String, Object> paramMap) {
        return this.getSpecValueModelByCode(paramMap);
    }

    @Override
    public void delSpecValueByCode(Map<String, Object> paramMap) throws ApiException {
        this.delSpecValueModelByCode(paramMap);
    }
    
    @Override
    public void deleteSpecValueBySpu(Map<String, Object> paraMap){
    	 // A null or empty filter map returns without querying or deleting anything.
    	 if(MapUtil.isEmpty(paraMap)){
    		 return;
    	 }
    	 List<RsSpecValue> vlist = this.querySpecValueModelPage(paraMap);
    	 if(ListUtil.isEmpty(vlist)){
    		 return;
    	 }
    	 // Each matching row is deleted by its id through deleteSpecValue; if one delete does not
    	 // affect exactly one row, the exception stops the loop after the earlier rows have been
    	 // deleted.
    	 for(RsSpecValue rsSpecValue:vlist){
    		 this.deleteSpecValue(rsSpecValue.getSpecValueId());
    	 }
    }
    
    /**
     * Deletes all rows matching the map in one mapper call, without checking how many rows were
     * removed.
     */
    private void deleteSpecValueBySpuModel(Map<String, Object> paraMap){
   	 if(MapUtil.isEmpty(paraMap)){
   		 return;
   	 }
   	 try {
		rsSpecValueMapper.delSpecValueBySpu(paraMap);
	} catch (Exception es) {
		throw new ApiException(SYS_CODE + ".deleteSpecValueBySpuModel.ex", es);
	}
   }

}

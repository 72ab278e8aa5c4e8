package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrPropertyValueDomain;
import com.talvibex.laser.service.model.model.MrPropertyValue;

import java.util.Map;

/**
 * 属性列表值管理接口
 *
 */
@ApiService(id="propertyValueService",name="属性列表值管理",description="属性列表值管理")
public interface PropertyValueService extends BaseService {
	
	
	/**
	 * 属性列表值新增
	 * @param mrPropertyValueDomain MrPropertyValueDomain对象
	 */
	@ApiMethod(code="mr.model.savePropertyValue",name="属性列表值新增",paramStr="mrPropertyValueDomain",description="")
	 void savePropertyValue(MrPropertyValueDomain mrPropertyValueDomain) throws ApiException;
	
	
	/**
	 * 属性列表值状态更新
	 * @param propertyValueId 主键id
	 * @param dataState 数据状态值
	 * @param oldDataState 数据原状态值
	 */
	@ApiMethod(code="mr.model.updatePropertyValueState",name="属性列表值状态更新",paramStr="propertyValueId,dataState,oldDataState",description="")
	 void updatePropertyValueState(Integer propertyValueId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 属性列表值修改
	 * @param mrPropertyValueDomain MrPropertyValueDomain对象
	 */
	@ApiMethod(code="mr.model.updatePropertyValue",name="属性列表值修改",paramStr="mrPropertyValueDomain",description="")
	 void updatePropertyValue(MrPropertyValueDomain mrPropertyValueDomain) throws ApiException;
	
	
	/**
	 * 根据ID获取属性列表值
	 * @param propertyValueId 主键id
	 */
	@ApiMethod(code="mr.model.getPropertyValue",name="根据ID获取属性列表值",paramStr="propertyValueId",description="")
	 MrPropertyValue getPropertyValue(Integer propertyValueId);
	
	
	/**
	 * 根据ID删除属性列表值
	 * @param propertyValueId 主键id
	 */
	@ApiMethod(code="mr.model.deletePropertyValue",name="根据ID删除属性列表值",paramStr="propertyValueId",description="")
	 void deletePropertyValue(Integer propertyValueId) throws ApiException;
	
	
	/**
     * 属性列表值分页查询
     * @param map (paramIn=MrPropertyValue)
     * @return  查询结果
     */
    @ApiMethod(code="mr.model.queryPropertyValuePage",name="属性列表值分页查询",paramStr="map",description="属性列表值分页查询")
 	QueryResult<MrPropertyValue> queryPropertyValuePage(Map<String, Object> map);
			
}

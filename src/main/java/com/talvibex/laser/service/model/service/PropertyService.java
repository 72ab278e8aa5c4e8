package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrPropertyDomain;
import com.talvibex.laser.service.model.model.MrProperty;

import java.util.Map;

/**
 * 属性列表管理接口
 *
 */
@ApiService(id="propertyService",name="属性列表管理",description="属性列表管理")
public interface PropertyService extends BaseService {
	
	
	/**
	 * 属性列表新增
	 * @param mrPropertyDomain MrPropertyDomain对象
	 */
	@ApiMethod(code="mr.model.saveProperty",name="属性列表新增",paramStr="mrPropertyDomain",description="")
	 void saveProperty(MrPropertyDomain mrPropertyDomain) throws ApiException;
	
	
	/**
	 * 属性列表状态更新
	 * @param propertyId 主键id
	 * @param dataState 数据状态值
	 * @param oldDataState 数据原状态值
	 */
	@ApiMethod(code="mr.model.updatePropertyState",name="属性列表状态更新",paramStr="propertyId,dataState,oldDataState",description="")
	 void updatePropertyState(Integer propertyId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 属性列表修改
	 * @param mrPropertyDomain MrPropertyDomain对象
	 */
	@ApiMethod(code="mr.model.updateProperty",name="属性列表修改",paramStr="mrPropertyDomain",description="")
	 void updateProperty(MrPropertyDomain mrPropertyDomain) throws ApiException;
	
	
	/**
	 * 根据ID获取属性列表
	 * @param propertyId 主键id
	 */
	@ApiMethod(code="mr.model.getProperty",name="根据ID获取属性列表",paramStr="propertyId",description="")
	 MrProperty getProperty(Integer propertyId);
	
	
	/**
	 * 根据ID删除属性列表
	 * @param propertyId 主键id
	 */
	@ApiMethod(code="mr.model.deleteProperty",name="根据ID删除属性列表",paramStr="propertyId",description="")
	 void deleteProperty(Integer propertyId) throws ApiException;
	
	
	/**
     * 属性列表分页查询
     * @param map (paramIn=MrProperty)
     * @return  查询结果
     */
    @ApiMethod(code="mr.model.queryPropertyPage",name="属性列表分页查询",paramStr="map",description="属性列表分页查询")
 	QueryResult<MrProperty> queryPropertyPage(Map<String, Object> map);
	
	
	/**
	 * 根据Code获取属性列表
	 * @param propertyCode 属性code
	 */
	@ApiMethod(code="mr.model.getPropertyByCode",name="根据Code获取属性列表",paramStr="propertyCode",description="")
	 MrProperty getPropertyByCode(String propertyCode);
			
}

package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrOptionValueDomain;
import com.talvibex.laser.service.model.model.MrOptionValue;

import java.util.List;
import java.util.Map;

/**
 * 分类选项模型设置值管理接口
 *
 */
@ApiService(id="optionValueService",name="分类选项模型设置值管理",description="分类选项模型设置值管理")
public interface OptionValueService extends BaseService {
	
	
	/**
	 * 分类选项模型设置值新增
	 * @param mrOptionValueDomain MrOptionValueDomain对象
	 */
	@ApiMethod(code="mr.model.saveOptionValue",name="分类选项模型设置值新增",paramStr="mrOptionValueDomain",description="")
	 void saveOptionValue(MrOptionValueDomain mrOptionValueDomain) throws ApiException;
	
	
	/**
	 * 分类选项模型设置值状态更新
	 * @param optionValueId 主键id
	 * @param dataState 数据状态值
	 * @param oldDataState 数据原状态值
	 */
	@ApiMethod(code="mr.model.updateOptionValueState",name="分类选项模型设置值状态更新",paramStr="optionValueId,dataState,oldDataState",description="")
	 void updateOptionValueState(Integer optionValueId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 分类选项模型设置值修改
	 * @param mrOptionValueDomain MrOptionValueDomain对象
	 */
	@ApiMethod(code="mr.model.updateOptionValue",name="分类选项模型设置值修改",paramStr="mrOptionValueDomain",description="")
	 void updateOptionValue(MrOptionValueDomain mrOptionValueDomain) throws ApiException;
	
	
	/**
	 * 根据ID获取分类选项模型设置值
	 * @param optionValueId 主键id
	 */
	@ApiMethod(code="mr.model.getOptionValue",name="根据ID获取分类选项模型设置值",paramStr="optionValueId",description="")
	 MrOptionValue getOptionValue(Integer optionValueId);
	
	
	/**
	 * 根据ID删除分类选项模型设置值
	 * @param optionValueId 主键id
	 */
	@ApiMethod(code="mr.model.deleteOptionValue",name="根据ID删除分类选项模型设置值",paramStr="optionValueId",description="")
	 void deleteOptionValue(Integer optionValueId) throws ApiException;
	/**
	 * 根据code删除分类选项模型设置值
	 * @param appmanageIcode 应用code
	 * @param productCode 产品code
	 */
	@ApiMethod(code="mr.model.deleteOptionValueByCode",name="根据ID删除分类选项模型设置值",paramStr="appmanageIcode,productCode",description="")
	 void deleteOptionValueByCode(String appmanageIcode,String productCode) throws ApiException;
	
	
	/**
     * 分类选项模型设置值分页查询
     * @param map (paramIn=MrOptionValue)
     * @return  查询结果
     */
    @ApiMethod(code="mr.model.queryOptionValuePage",name="分类选项模型设置值分页查询",paramStr="map",description="分类选项模型设置值分页查询")
 	QueryResult<MrOptionValue> queryOptionValuePage(Map<String, Object> map);
	
	
	/**
	 * 分类选项模型设置值批量新增
	 * @param mrOptionValueDomainList MrOptionValueDomain对象列表
	 */
	@ApiMethod(code="mr.model.saveOptionValueList",name="分类选项模型设置值新增",paramStr="mrOptionValueDomainList",description="")
	 void saveOptionValueList(List<MrOptionValueDomain> mrOptionValueDomainList) throws ApiException;
			
}

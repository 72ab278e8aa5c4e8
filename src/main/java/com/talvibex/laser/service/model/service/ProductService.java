package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrProductDomain;
import com.talvibex.laser.service.model.model.MrProduct;

import java.util.Map;

/**
 *APP模型设值接口
 *
 */
@ApiService(id="productService",name="APP模型设值",description="APP模型设值")
public interface ProductService extends BaseService {
	
	
	/**
	 * APP模型设值新增
	 * @param mrProductDomain MrProductDomain对象
	 */
	@ApiMethod(code="mr.model.saveProduct",name="APP模型设值新增",paramStr="mrProductDomain",description="")
	 String saveProduct(MrProductDomain mrProductDomain) throws ApiException;
	
	
	/**
	 * APP模型设值状态更新
	 * @param productId 主键id
	 * @param dataState 数据状态值
	 * @param oldDataState 数据原状态值
	 */
	@ApiMethod(code="mr.model.updateProductState",name="APP模型设值状态更新",paramStr="productId,dataState,oldDataState",description="")
	 void updateProductState(Integer productId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * APP模型设值修改
	 * @param mrProductDomain MrProductDomain对象
	 */
	@ApiMethod(code="mr.model.updateProduct",name="APP模型设值修改",paramStr="mrProductDomain",description="")
	 void updateProduct(MrProductDomain mrProductDomain) throws ApiException;
	
	
	/**
	 * 根据ID获取APP模型设值
	 * @param productId 主键id
	 */
	@ApiMethod(code="mr.model.getProduct",name="根据ID获取APP模型设值",paramStr="productId",description="")
	 MrProduct getProduct(Integer productId);
	
	
	/**
	 * 根据ID删除APP模型设值
	 * @param productId 主键id
	 */
	@ApiMethod(code="mr.model.deleteProduct",name="根据ID删除APP模型设值",paramStr="productId",description="")
	 void deleteProduct(Integer productId) throws ApiException;
	
	
	/**
     * APP模型设值分页查询
     * @param map (paramIn=MrProduct)
     * @return  查询结果
     */
    @ApiMethod(code="mr.model.queryProductPage",name="APP模型设值分页查询",paramStr="map",description="APP模型设值分页查询")
 	QueryResult<MrProduct> queryProductPage(Map<String, Object> map);
	
	
	/**
     * 判断APP模型设值是否存在
     * @param appapiCode 接口code
     * @param userCode 用户code
     * @param getType 获取类型
     * @return  是否存在
     */
    @ApiMethod(code="mr.model.getProductExist",name="APP模型设值分页查询",paramStr="appapiCode,userCode,getType",description="APP模型设值分页查询")
 	Boolean getProductExist(String appapiCode,String userCode,String getType);
}

/*
 * Declares the remote operations for tax-report records under the id daTaxService, with every code
 * under the da.datax prefix. It repeats the sum-order pattern: save and batch save return a
 * String, state changes go by ID or by tenantCode plus taxCode with new and old state values and a
 * map, and there are a full update, get and delete by ID or by code, and a paged query built from
 * a map. Four more operations build tax records from order data: two take an OcContractDomain and
 * two an OcRefundDomain, one of each pair to add and one to modify. Those four return String and
 * declare no ApiException, as do getTax and queryTaxPage.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaTaxDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.model.DaTax;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 
 * 
 * <p>
 * 
 *  税务报表服务接口
 * </p>
 *
 */
@ApiService(id="daTaxService",name="税务报表",description="税务报表服务")
public interface DaTaxService extends BaseService {
	/**
	  * 保存税务报表信息
	 * @param daTaxDomain
	 * @return String
	 */
	@ApiMethod(code="da.datax.saveTax",name="税务报表新增",paramStr="daTaxDomain",description="税务报表新增")
	String saveTax(DaTaxDomain daTaxDomain) throws ApiException ;
	/**
	  * 批量保存税务报表信息
	 * @param daTaxDomainList
	 * @return String
	 */
	@ApiMethod(code="da.datax.saveTaxBatch",name="税务报表批量新增",paramStr="daTaxDomainList",description="税务报表批量新增")
	String saveTaxBatch(List<DaTaxDomain> daTaxDomainList) throws ApiException ;
	
	/**
	 * 根据ID更新税务报表
	 * @param taxId
	 * @return void
	 */
	@ApiMethod(code="da.datax.updateTaxState",name="税务报表状态更新ID",paramStr="taxId,dataState,oldDataState,map",description="税务报表状态更新ID")
	void updateTaxState(Integer taxId,Integer dataState,Integer oldDataState, Map<String,Object> paramMap) throws ApiException ;
	
	/**
	 * 根据CODE更新税务报表状态
	 * @param taxCode
	 * @return void
	 */
	@ApiMethod(code="da.datax.updateTaxStateByCode",name="税务报表状态更新CODE",paramStr="tenantCode,taxCode,dataState,oldDataState,map",description="税务报表状态更新CODE")
	void updateTaxStateByCode(String tenantCode,String taxCode,Integer dataState,Integer oldDataState, Map<String,Object> paramMap) throws ApiException ;
	
	/**
	 * 更新报表单信息
	 * @param daTaxDomain
	 */
	@ApiMethod(code="da.datax.updateTax",name="税务报表修改",paramStr="daTaxDomain",description="税务报表修改")
	void updateTax(DaTaxDomain daTaxDomain)throws ApiException ;
	
	/**
	 * 根据id获取税务报表
	 * @param taxId
	 * @return daTax
	 */
	@ApiMethod(code="da.datax.getTax",name="根据ID获取税务报表",paramStr="taxId",description="根据ID获取税务报表")
	DaTax getTax(Integer taxId);
	
	/**
	 * 根据id删除税务报表
	 * @param taxId
	 * @return void
	 */
	@ApiMethod(code="da.datax.deleteTax",name="根据ID删除税务报表",paramStr="taxId",description="根据ID删除税务报表")
	void deleteTax(Integer taxId) throws ApiException ;
	
	/**
	 * 根据查询map查询符合条件的税务报表
	 * @param map
	 * @return QueryResult
	 */
	@ApiMethod(code="da.datax.queryTaxPage",name="税务报表分页查询",paramStr="map",description="税务报表分页查询")
	QueryResult<DaTax> queryTaxPage(Map<String,Object> map);
	
	/**
	 * 根据code值获取符合条件的税务报表
	 * @param taxCode
	 * @return DaTax
	 */
	@ApiMethod(code="da.datax.getTaxByCode",name="根据code获取税务报表",paramStr="tenantCode,taxCode",description="根据code获取税务报表")
	DaTax getTaxByCode(String tenantCode,String taxCode) throws ApiException ;
	/**
	 * 根据code值删除符合条件的税务报表
	 * @param taxCode
	 * @return void
	 */
	@ApiMethod(code="da.datax.deleteTaxByCode",name="根据code删除税务报表",paramStr="tenantCode,taxCode",description="根据code删除税务报表")
	void deleteTaxByCode(String tenantCode,String taxCode) throws ApiException ;

	/**
	 * Adds a tax record from an OcContractDomain. The published code ends in saveTaxByOcContract,
	 * without the Domain suffix the Java method name carries, so a text search for the method name
	 * will not find the code string.
	 */
	@ApiMethod(code = "da.datax.saveTaxByOcContract", name = "税务报表根据订单新增", paramStr = "ocContractDomain", description = "税务报表根据订单新增")
	String saveTaxByOcContractDomain(OcContractDomain ocContractDomain);

	/**
	 * Modify counterpart of the contract-based save, taking the same OcContractDomain. Its code
	 * likewise ends in updateTaxByOcContract rather than the full method name.
	 */
	@ApiMethod(code = "da.datax.updateTaxByOcContract", name = "税务报表根据订单修改", paramStr = "ocContractDomain", description = "税务报表根据订单修改")
	String updateTaxByOcContractDomain(OcContractDomain ocContractDomain);

	/**
	 * Adds a tax record from an OcRefundDomain. Here the code suffix saveTaxByRefundDomain matches
	 * the method name exactly, unlike the two contract operations above.
	 */
	@ApiMethod(code = "da.datax.saveTaxByRefundDomain", name = "税务报表根据退单新增", paramStr = "ocRefundDomain", description = "税务报表根据退单新增")
	String saveTaxByRefundDomain(OcRefundDomain ocRefundDomain);

	/**
	 * Modify counterpart of saveTaxByRefundDomain for the same OcRefundDomain input. Like the
	 * other three order-derived operations, it returns a String and declares no ApiException, so
	 * callers get no checked exception from this signature.
	 */
	@ApiMethod(code = "da.datax.updateTaxByRefundDomain", name = "税务报表根据退单修改", paramStr = "ocRefundDomain", description = "税务报表根据退单新增")
	String updateTaxByRefundDomain(OcRefundDomain ocRefundDomain);

}

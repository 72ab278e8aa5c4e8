/*
 * Declares the sales-forecast detail API that is published through the ESB annotations. Each
 * method's @ApiMethod code, under the st.saleforecastlist prefix, is how callers reach it, and its
 * paramStr names the arguments. Records are addressed either by numeric ID or by tenant code plus
 * detail code, and the lookups and deletes come in matching pairs for the two forms. A state
 * change takes the new state, the expected old state and a map of extra fields. Single and batch
 * saves return a String. The interface also offers update, paged query and an aggregate count over
 * a filter map.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastListDomain;
import com.talvibex.laser.service.saleforecast.model.StSaleforecastList;

import java.util.List;
import java.util.Map;

/**
 * The id is the service name. Every method code in this interface uses the all-lower-case
 * st.saleforecastlist prefix. For both state updates, paramStr also lists map, although their
 * javadoc does not.
 */
@ApiService(id="stSaleforecastListService",name="销售预测明细",description="销售预测明细服务")
public interface StSaleforecastListService extends BaseService {

	/**
	 * 销售预测明细新增
	 * @param stSaleforecastListDomain
	 * @throws ApiException
	 */
    @ApiMethod(code="st.saleforecastlist.saveSaleforecastList",name="销售预测明细新增",paramStr="stSaleforecastListDomain",description="销售预测明细新增")
    public String saveSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) throws ApiException;

    /**
	 * 销售预测明细批量新增
	 * @param stSaleforecastListDomainList 实体对象的集合
	 * @throws ApiException
	 */
	@ApiMethod(code="st.saleforecastlist.saveSaleforecastListBatch",name="销售预测明细批量新增",paramStr="stSaleforecastListDomainList",description="销售预测明细批量新增")
	public String saveSaleforecastListBatch(List<StSaleforecastListDomain> stSaleforecastListDomainList) throws ApiException;

	/**
	 * 销售预测明细状态更新ID 
	 * @param saleforecastListId 主键ID
	 * @param dataState 状态
	 * @param oldDataState 旧状态
	 * @throws ApiException
	 */
	@ApiMethod(code="st.saleforecastlist.updateSaleforecastListState",name="销售预测明细状态更新ID",paramStr="saleforecastListId,dataState,oldDataState,map",description="销售预测明细状态更新ID")
	public void updateSaleforecastListState(Integer saleforecastListId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

	/**
	 * 销售预测明细状态更新CODE
	 * @param tenantCode 租户码
	 * @param saleforecastListCode 商品明细码
	 * @param dataState 状态
	 * @param oldDataState 旧状态
	 * @throws ApiException
	 */
	@ApiMethod(code="st.saleforecastlist.updateSaleforecastListStateByCode",name="销售预测明细状态更新CODE",paramStr="tenantCode,saleforecastListCode,dataState,oldDataState,map",description="销售预测明细状态更新CODE")
	public void updateSaleforecastListStateByCode(String tenantCode, String saleforecastListCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

	/**
	 * 销售预测明细修改
	 * @param stSaleforecastListDomain
	 * @throws ApiException
	 */
    @ApiMethod(code="st.saleforecastlist.updateSaleforecastList",name="销售预测明细修改",paramStr="stSaleforecastListDomain",description="销售预测明细修改")
    public void updateSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) throws ApiException;

    /**
	 * 根据ID获取销售预测明细
	 * @param saleforecastListId 主键ID
     * @return 实体对象
	 */
	@ApiMethod(code="st.saleforecastlist.getSaleforecastList",name="根据ID获取销售预测明细",paramStr="saleforecastListId",description="根据ID获取销售预测明细")
	public StSaleforecastList getSaleforecastList(Integer saleforecastListId);

	/**
     * 根据ID删除销售预测明细
     * @param saleforecastListId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code="st.saleforecastlist.deleteSaleforecastList",name="根据ID删除销售预测明细",paramStr="saleforecastListId",description="根据ID删除销售预测明细")
    public void deleteSaleforecastList(Integer saleforecastListId) throws ApiException; 

	/**
	 * 销售预测明细分页查询
	 * @param map
     * @return QueryResult<StSaleforecastList>
	 */
	@ApiMethod(code="st.saleforecastlist.querySaleforecastListPage",name="销售预测明细分页查询",paramStr="map",description="销售预测明细分页查询")
	public QueryResult<StSaleforecastList> querySaleforecastListPage(Map<String, Object> map);
	
	/**
	 * 根据code获取销售预测明细
	 * @param tenantCode 租户码
	 * @param saleforecastListCode 商品明细码
     * @return 实体对象
	 */
	@ApiMethod(code="st.saleforecastlist.getSaleforecastListByCode",name="根据code获取销售预测明细",paramStr="tenantCode,saleforecastListCode",description="根据code获取销售预测明细")
    public StSaleforecastList getSaleforecastListByCode(String tenantCode,String saleforecastListCode) throws ApiException;
    
	/**
     * 根据code删除销售预测明细
     * @param tenantCode 租户码
     * @param saleforecastListCode 商品明细码
     * @throws ApiException
     */
    @ApiMethod(code="st.saleforecastlist.deleteSaleforecastListByCode",name="根据code删除销售预测明细",paramStr="tenantCode,saleforecastListCode",description="根据code删除销售预测明细")
    public void deleteSaleforecastListByCode(String tenantCode,String saleforecastListCode) throws ApiException; 
    
	/**
	 * Takes a filter map and returns a plain map rather than a QueryResult. Like the paged query
	 * and the ID lookup, it declares no ApiException, and it is the only method here without
	 * javadoc.
	 */
	@ApiMethod(code="st.saleforecastlist.countStSaleforecastList",name="销售预测指标",paramStr="map",description="销售预测指标")
	public Map<String,Object> countStSaleforecastList(Map<String, Object> map);
}

/*
 * Declares the sale-quota API, published through ESB codes under st.salequota. Besides the usual
 * save, update, state change, fetch, delete and paged query by ID or code, it defines three groups
 * of calls. The first is parameterless cache loads plus a cache maker. The second is order-driven
 * adjustments that take an OcContractDomain and return a String. The third is checks that take and
 * return a SalequotaGoods. Several pairs share a display name and differ only by code, so the code
 * is the reliable way to address a method. The batch update returns nothing, while the batch save
 * returns a String.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.OcContractDomain;
import com.talvibex.laser.service.saleforecast.domain.SalequotaGoods;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequota;

import java.util.List;
import java.util.Map;

@ApiService(id="stSalequotaService",name="商品限额",description="商品限额服务")
public interface StSalequotaService extends BaseService {

	/**
	 * 商品限额新增
	 * @param stSalequotaDomain
	 * @throws ApiException
	 */
    @ApiMethod(code="st.salequota.saveSalequota",name="商品限额新增",paramStr="stSalequotaDomain",description="商品限额新增")
    public String saveSalequota(StSalequotaDomain stSalequotaDomain) throws ApiException;

    /**
	 * 商品限额批量新增
	 * @param stSalequotaDomainList 实体对象的集合
	 * @throws ApiException
	 */
	@ApiMethod(code="st.salequota.saveSalequotaBatch",name="商品限额批量新增",paramStr="stSalequotaDomainList",description="商品限额批量新增")
	public String saveSalequotaBatch(List<StSalequotaDomain> stSalequotaDomainList) throws ApiException;

	/**
	 * 商品限额状态更新ID 
	 * @param salequotaId 主键ID
	 * @param dataState 状态
	 * @param oldDataState 旧状态
	 * @throws ApiException
	 */
	@ApiMethod(code="st.salequota.updateSalequotaState",name="商品限额状态更新ID",paramStr="salequotaId,dataState,oldDataState,map",description="商品限额状态更新ID")
	public void updateSalequotaState(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

	/**
	 * 商品限额状态更新CODE
	 * @param tenantCode 租户码
	 * @param salequotaCode 商品限额码
	 * @param dataState 状态
	 * @param oldDataState 旧状态
	 * @throws ApiException
	 */
	@ApiMethod(code="st.salequota.updateSalequotaStateByCode",name="商品限额状态更新CODE",paramStr="tenantCode,salequotaCode,dataState,oldDataState,map",description="商品限额状态更新CODE")
	public void updateSalequotaStateByCode(String tenantCode, String salequotaCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

	/**
	 * 商品限额修改
	 * @param stSalequotaDomain
	 * @throws ApiException
	 */
    @ApiMethod(code="st.salequota.updateSalequota",name="商品限额修改",paramStr="stSalequotaDomain",description="商品限额修改")
    public void updateSalequota(StSalequotaDomain stSalequotaDomain) throws ApiException;

    /**
	 * 根据ID获取商品限额
	 * @param salequotaId 主键ID
     * @return 实体对象
	 */
	@ApiMethod(code="st.salequota.getSalequota",name="根据ID获取商品限额",paramStr="salequotaId",description="根据ID获取商品限额")
	public StSalequota getSalequota(Integer salequotaId);

	/**
     * 根据ID删除商品限额
     * @param salequotaId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code="st.salequota.deleteSalequota",name="根据ID删除商品限额",paramStr="salequotaId",description="根据ID删除商品限额")
    public void deleteSalequota(Integer salequotaId) throws ApiException; 

	/**
	 * 商品限额分页查询
	 * @param map
     * @return QueryResult<StSalequota>
	 */
	@ApiMethod(code="st.salequota.querySalequotaPage",name="商品限额分页查询",paramStr="map",description="商品限额分页查询")
	public QueryResult<StSalequota> querySalequotaPage(Map<String, Object> map);
	
	/**
	 * 根据code获取商品限额
	 * @param tenantCode 租户码
	 * @param salequotaCode 商品限额码
     * @return 实体对象
	 */
	@ApiMethod(code="st.salequota.getSalequotaByCode",name="根据code获取商品限额",paramStr="tenantCode,salequotaCode",description="根据code获取商品限额")
    public StSalequota getSalequotaByCode(String tenantCode,String salequotaCode) throws ApiException;
    
	/**
     * 根据code删除商品限额
     * @param tenantCode 租户码
     * @param salequotaCode 商品限额码
     * @throws ApiException
     */
    @ApiMethod(code="st.salequota.deleteSalequotaByCode",name="根据code删除商品限额",paramStr="tenantCode,salequotaCode",description="根据code删除商品限额")
    public void deleteSalequotaByCode(String tenantCode,String salequotaCode) throws ApiException; 
	
    /**
     * paramStr is empty and the method returns void, so the call acts only through side effects.
     * querySalequotaLoadCacheNew below has the same display name and is told apart only by its
     * code.
     */
    @ApiMethod(code="st.salequota.querySalequotaLoadCache",name="加载商品限额",paramStr="",description="加载商品限额")
	public void querySalequotaLoadCache();




	@ApiMethod(code="st.salequota.querySalequotaLoadCacheNew",name="加载商品限额",paramStr="",description="加载商品限额")
	public void querySalequotaLoadCacheNew();
    /**
     * 取消已过期的商品限额
     */
    @ApiMethod(code="st.salequota.makeSalequotaCache",name="取消已过期的商品限额",paramStr="",description="取消已过期的商品限额")
    public void makeSalequotaCache();

    /**
     * Takes the contract of an order being placed, by its display name, and returns a String. Its
     * description is empty. sendBackSalequota below is the matching call for returned orders, with
     * the same signature.
     */
    @ApiMethod(code="st.salequota.sendUpdateSalequota",name="下单修改商品限额",paramStr="ocContractDomain",description="")
    public String sendUpdateSalequota(OcContractDomain ocContractDomain)throws ApiException;

    @ApiMethod(code="st.salequota.sendBackSalequota",name="退单修改商品限额",paramStr="ocContractDomain",description="")
    public String sendBackSalequota(OcContractDomain ocContractDomain)throws ApiException;

    /**
     * Takes and returns a SalequotaGoods, so the result comes back on the input's type.
     * checkSalequobabyta below has the same display name and signature and differs only by its
     * code.
     */
    @ApiMethod(code="st.salequota.checkSalequota",name="check商品限额",paramStr="salequotaGoods",description="")
    public SalequotaGoods checkSalequota(SalequotaGoods  salequotaGoods) throws ApiException;

    @ApiMethod(code="st.salequota.checkSalequobabyta",name="check商品限额",paramStr="salequotaGoods",description="")
    public SalequotaGoods checkSalequobabyta(SalequotaGoods salequotaGoods) throws ApiException;

    /**
     * The display name marks this pair as the 新 form of sendUpdateSalequota and sendBackSalequota.
     * Both pairs keep their own codes and identical signatures, so a caller chooses between them
     * only by code.
     */
    @ApiMethod(code="st.salequota.updateSalequotaOc",name="下单修改商品限额(新)",paramStr="ocContractDomain",description="")
    public String updateSalequotaOc(OcContractDomain ocContractDomain)throws ApiException;

    /**
     * Returned-order counterpart of updateSalequotaOc. Like it, this takes an OcContractDomain,
     * returns a String and has an empty description.
     */
    @ApiMethod(code="st.salequota.updateBackSalequotaOc",name="退单修改商品限额(新)",paramStr="ocContractDomain",description="")
    public String updateBackSalequotaOc(OcContractDomain ocContractDomain)throws ApiException;

    /**
     * 商品限额修改
     * @param stSalequotaDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequota.updateSalequotaBatch", name = "商品限额修改", paramStr = "stSalequotaDomainList", description = "商品限额修改")
    public void updateSalequotaBatch(List<StSalequotaDomain> stSalequotaDomainList) throws ApiException;
}

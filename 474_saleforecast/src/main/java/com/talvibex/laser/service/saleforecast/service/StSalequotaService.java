package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.OcContractDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequota;

import java.util.List;
import java.util.Map;

/**
 * 商品限额
 */
@ApiService(id = "stSalequotaService", name = "商品限额", description = "商品限额服务")
public interface StSalequotaService extends BaseService {

    /**
     * 商品限额新增
     * @param stSalequotaDomain 商品限额参数
     */
    @ApiMethod(code = "st.salequota.saveSalequota", name = "商品限额新增", paramStr = "stSalequotaDomain", description = "商品限额新增")
    public String saveSalequota(StSalequotaDomain stSalequotaDomain) throws ApiException;

    /**
     * 商品限额批量新增
     * @param stSalequotaDomainList 商品限额参数列表
     */
    @ApiMethod(code = "st.salequota.saveSalequotaBatch", name = "商品限额批量新增", paramStr = "stSalequotaDomainList", description = "商品限额批量新增")
    public String saveSalequotaBatch(List<StSalequotaDomain> stSalequotaDomainList) throws ApiException;

    /**
     * 商品限额状态更新ID
     * @param salequotaId 商品限额ID
     * @param dataState 状态
     * @param oldDataState 旧状态(可以为空)
     */
    @ApiMethod(code = "st.salequota.updateSalequotaState", name = "商品限额状态更新ID", paramStr = "salequotaId,dataState,oldDataState,map", description = "商品限额状态更新ID")
    public void updateSalequotaState(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品限额状态更新CODE
     * @param tenantCode 租户
     * @param salequotaCode 商品限额code
     * @param dataState 状态
     * @param oldDataState 旧状态(可以为空)
     */
    @ApiMethod(code = "st.salequota.updateSalequotaStateByCode", name = "商品限额状态更新CODE", paramStr = "tenantCode,salequotaCode,dataState,oldDataState,map", description = "商品限额状态更新CODE")
    public void updateSalequotaStateByCode(String tenantCode, String salequotaCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品限额修改
     * @param stSalequotaDomain 商品限额
     */
    @ApiMethod(code = "st.salequota.updateSalequota", name = "商品限额修改", paramStr = "stSalequotaDomain", description = "商品限额修改")
    public void updateSalequota(StSalequotaDomain stSalequotaDomain) throws ApiException;

    /**
     * 根据ID获取商品限额
     * @param salequotaId 商品限额表ID
     * @return StSalequota
     */
    @ApiMethod(code = "st.salequota.getSalequota", name = "根据ID获取商品限额", paramStr = "salequotaId", description = "根据ID获取商品限额")
    public StSalequota getSalequota(Integer salequotaId);

    /**
     * 根据ID删除商品限额
     * @param salequotaId 商品限额表ID
     */
    @ApiMethod(code = "st.salequota.deleteSalequota", name = "根据ID删除商品限额", paramStr = "salequotaId", description = "根据ID删除商品限额")
    public void deleteSalequota(Integer salequotaId) throws ApiException;

    /**
     * 商品限额分页查询
     * @param map 参数
     * @return 商品限额列表
     */
    @ApiMethod(code = "st.salequota.querySalequotaPage", name = "商品限额分页查询", paramStr = "map", description = "商品限额分页查询")
    public QueryResult<StSalequota> querySalequotaPage(Map<String, Object> map);

    /**
     * 根据code获取商品限额
     * @param tenantCode 租户
     * @param salequotaCode 商品限额code
     * @return StSalequota
     */
    @ApiMethod(code = "st.salequota.getSalequotaByCode", name = "根据code获取商品限额", paramStr = "tenantCode,salequotaCode", description = "根据code获取商品限额")
    public StSalequota getSalequotaByCode(String tenantCode, String salequotaCode) throws ApiException;

    /**
     * 根据code删除商品限额
     * @param tenantCode 租户
     * @param salequotaCode 商品限额code
     */
    @ApiMethod(code = "st.salequota.deleteSalequotaByCode", name = "根据code删除商品限额", paramStr = "tenantCode,salequotaCode", description = "根据code删除商品限额")
    public void deleteSalequotaByCode(String tenantCode, String salequotaCode) throws ApiException;

    /**
     * 加载商品限额
     */
    @ApiMethod(code = "st.salequota.querySalequotaLoadCache", name = "加载商品限额", paramStr = "", description = "加载商品限额")
    public void querySalequotaLoadCache();

    /**
     * 取消已过期的商品限额
     */
    @ApiMethod(code = "st.salequota.makeSalequotaCache", name = "取消已过期的商品限额", paramStr = "", description = "取消已过期的商品限额")
    public void makeSalequotaCache();
    
   /**
    * 下单修改商品限额
    */
   @ApiMethod(code = "st.salequota.sendUpdateSalequota", name = "下单修改商品限额", paramStr = "ocContractDomain", description = "")
   String sendUpdateSalequota(OcContractDomain ocContractDomain) throws ApiException;
    /**
     * 退单修改商品限额
     */
    @ApiMethod(code = "st.salequota.sendBackSalequota", name = "退单修改商品限额", paramStr = "ocContractDomain", description = "")
    String sendBackSalequota(OcContractDomain ocContractDomain) throws ApiException;
}

package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSaleminnumDomain;
import com.talvibex.laser.service.saleforecast.model.StSaleminnum;

import java.util.List;
import java.util.Map;

/**
 * 销起送量
 */
@ApiService(id = "stSaleminnumService", name = "销起送量", description = "销起送量服务")
public interface StSaleminnumService extends BaseService {

    /**
     * 销起送量新增
     * @param stSaleminnumDomain 销起送量参数
     */
    @ApiMethod(code = "st.saleminnum.saveSaleminnum", name = "销起送量新增", paramStr = "stSaleminnumDomain", description = "销起送量新增")
    public String saveSaleminnum(StSaleminnumDomain stSaleminnumDomain) throws ApiException;

    /**
     * 销起送量批量新增
     * @param stSaleminnumDomainList 销起送量参数列表
     */
    @ApiMethod(code = "st.saleminnum.saveSaleminnumBatch", name = "销起送量批量新增", paramStr = "stSaleminnumDomainList", description = "销起送量批量新增")
    public String saveSaleminnumBatch(List<StSaleminnumDomain> stSaleminnumDomainList) throws ApiException;

    /**
     * 销起送量状态更新ID
     * @param saleminnumId 销起送量ID
     * @param dataState 状态
     * @param oldDataState 旧状态(可以为空)
     */
    @ApiMethod(code = "st.saleminnum.updateSaleminnumState", name = "销起送量状态更新ID", paramStr = "saleminnumId,dataState,oldDataState,map", description = "销起送量状态更新ID")
    public void updateSaleminnumState(Integer saleminnumId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销起送量状态更新CODE
     * @param tenantCode 租户
     * @param saleminnumCode 销起送量code
     * @param dataState 状态
     * @param oldDataState 旧状态(可以为空)
     */
    @ApiMethod(code = "st.saleminnum.updateSaleminnumStateByCode", name = "销起送量状态更新CODE", paramStr = "tenantCode,saleminnumCode,dataState,oldDataState,map", description = "销起送量状态更新CODE")
    public void updateSaleminnumStateByCode(String tenantCode, String saleminnumCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销起送量修改
     * @param stSaleminnumDomain 销起送量
     */
    @ApiMethod(code = "st.saleminnum.updateSaleminnum", name = "销起送量修改", paramStr = "stSaleminnumDomain", description = "销起送量修改")
    public void updateSaleminnum(StSaleminnumDomain stSaleminnumDomain) throws ApiException;

    /**
     * 根据ID获取销起送量
     * @param saleminnumId 销起送量表ID
     * @return StSaleminnum
     */
    @ApiMethod(code = "st.saleminnum.getSaleminnum", name = "根据ID获取销起送量", paramStr = "saleminnumId", description = "根据ID获取销起送量")
    public StSaleminnum getSaleminnum(Integer saleminnumId);

    /**
     * 根据ID删除销起送量
     * @param saleminnumId 销起送量表ID
     */
    @ApiMethod(code = "st.saleminnum.deleteSaleminnum", name = "根据ID删除销起送量", paramStr = "saleminnumId", description = "根据ID删除销起送量")
    public void deleteSaleminnum(Integer saleminnumId) throws ApiException;

    /**
     * 销起送量分页查询
     * @param map 参数
     * @return 销起送量列表
     */
    @ApiMethod(code = "st.saleminnum.querySaleminnumPage", name = "销起送量分页查询", paramStr = "map", description = "销起送量分页查询")
    public QueryResult<StSaleminnum> querySaleminnumPage(Map<String, Object> map);

    /**
     * 根据code获取销起送量
     * @param tenantCode 租户
     * @param saleminnumCode 销起送量code
     * @return StSaleminnum
     */
    @ApiMethod(code = "st.saleminnum.getSaleminnumByCode", name = "根据code获取销起送量", paramStr = "tenantCode,saleminnumCode", description = "根据code获取销起送量")
    public StSaleminnum getSaleminnumByCode(String tenantCode, String saleminnumCode) throws ApiException;

    /**
     * 根据code删除销起送量
     * @param tenantCode 租户
     * @param saleminnumCode 销起送量code
     */
    @ApiMethod(code = "st.saleminnum.deleteSaleminnumByCode", name = "根据code删除销起送量", paramStr = "tenantCode,saleminnumCode", description = "根据code删除销起送量")
    public void deleteSaleminnumByCode(String tenantCode, String saleminnumCode) throws ApiException;
    
    /**
     * 加载起送量
     */
    @ApiMethod(code = "st.saleminnum.querySaleminnumLoadCache", name = "加载起送量", paramStr = "", description = "加载起送量")
    public void querySaleminnumoadCache();

    /**
     * 取消已过期的起送量
     */
    @ApiMethod(code = "st.saleminnum.makeSaleminnumCache", name = "取消已过期的起送量", paramStr = "", description = "取消已过期的起送量")
    public void makeSaleminnumCache();
}

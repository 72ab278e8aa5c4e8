package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.distribution.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.distribution.model.DisDgmcnum;
import com.talvibex.laser.service.distribution.model.DisDgmcnumlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "disDgmcnumService", name = "渠道子商品库存设置", description = "渠道子商品库存设置服务")
public interface DisDgmcnumService extends BaseService {
    /**
     * 保存渠道子商品库存设置信息
     * @param disDgmcnumDomain 
     * @return String
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.saveDgmcnum", name = "渠道子商品库存设置新增", paramStr = "disDgmcnumDomain", description = "渠道子商品库存设置新增")
    String saveDgmcnum(DisDgmcnumDomain disDgmcnumDomain) throws ApiException;
    /**
     * 批量保存渠道子商品库存设置信息
     * @param disDgmcnumDomainList 
     * @return String
     * @exception ApiException
    */
    @ApiMethod(code = "dis.dgmcnum.saveDgmcnumBatch", name = "渠道子商品库存设置批量新增", paramStr = "disDgmcnumDomainList", description = "渠道子商品库存设置批量新增")
    String saveDgmcnumBatch(List<DisDgmcnumDomain> disDgmcnumDomainList) throws ApiException;
    
    /**
     * 根据渠道子商品库存设置ID修改渠道子商品库存设置状态
     * @param dgmcnumId 渠道子商品库存设置ID
     * @param dataState 状态
     * @param oldDataState 
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.updateDgmcnumState", name = "渠道子商品库存设置状态更新ID", paramStr = "dgmcnumId,dataState,oldDataState,map", description = "渠道子商品库存设置状态更新ID")
    void updateDgmcnumState(Integer dgmcnumId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;
    /**
     * 根据渠道子商品库存设置编码修改渠道子商品库存设置状态
     * @param tenantCode 租户码
     * @param dgmcnumCode 渠道子商品库存设置编码
     * @param dataState 状态
     * @param oldDataState 
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.updateDgmcnumStateByCode", name = "渠道子商品库存设置状态更新CODE", paramStr = "tenantCode,dgmcnumCode,dataState,oldDataState,map", description = "渠道子商品库存设置状态更新CODE")
    void updateDgmcnumStateByCode(String tenantCode, String dgmcnumCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException;
    /**
     * 更新渠道子商品库存设置信息
     * @param disDgmcnumDomain 
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.updateDgmcnum", name = "渠道子商品库存设置修改", paramStr = "disDgmcnumDomain", description = "渠道子商品库存设置修改")
    void updateDgmcnum(DisDgmcnumDomain disDgmcnumDomain) throws ApiException; 
    /**
     * 根据渠道子商品库存设置ID查询渠道子商品库存设置信息
     * @param dgmcnumId  渠道子商品库存设置ID
     * @return 渠道子商品库存设置信息
     */
    @ApiMethod(code = "dis.dgmcnum.getDgmcnum", name = "根据ID获取渠道子商品库存设置", paramStr = "dgmcnumId", description = "根据ID获取渠道子商品库存设置")
    DisDgmcnum getDgmcnum(Integer dgmcnumId);
    /**
     * 根据渠道子商品库存设置ID删除渠道子商品库存设置信息
     * @param dgmcnumId  渠道子商品库存设置ID
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.deleteDgmcnum", name = "根据ID删除渠道子商品库存设置", paramStr = "dgmcnumId", description = "根据ID删除渠道子商品库存设置")
    void deleteDgmcnum(Integer dgmcnumId) throws ApiException; 
    /**
     * 分页查询渠道子商品库存设置信息
     * @param paramMap 查询条件
     * @return QueryResult DisDgmcnum
     */
    @ApiMethod(code = "dis.dgmcnum.queryDgmcnumPage", name = "渠道子商品库存设置分页查询", paramStr = "map", description = "渠道子商品库存设置分页查询")
    QueryResult<DisDgmcnum> queryDgmcnumPage(Map<String, Object> paramMap);

    /**
     * 根据渠道子商品库存设置编码查询渠道子商品库存设置信息
     * @param tenantCode 租户码
     * @param dgmcnumCode  渠道子商品库存设置编码
     * @return 渠道子商品库存设置信息
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.getDgmcnumByCode", name = "根据code获取渠道子商品库存设置", paramStr = "tenantCode,dgmcnumCode", description = "根据code获取渠道子商品库存设置")
    DisDgmcnum	getDgmcnumByCode(String tenantCode, String dgmcnumCode)throws ApiException; 
    
    /**
     * 根据渠道子商品库存设置编码删除渠道子商品库存设置信息
     * @param tenantCode 租户码
     * @param dgmcnumCode  渠道子商品库存设置编码
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.deleteDgmcnumByCode", name = "根据code删除渠道子商品库存设置", paramStr = "tenantCode,dgmcnumCode", description = "根据code删除渠道子商品库存设置")
	void	deleteDgmcnumByCode(String tenantCode, String dgmcnumCode) throws ApiException;
	/**
     * 保存渠道子商品库存设置配置信息
     * @param disDgmcnumlistDomain 
     * @return String
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.saveDgmcnumlist", name = "渠道子商品库存设置配置新增", paramStr = "disDgmcnumlistDomain", description = "渠道子商品库存设置配置新增")
    String saveDgmcnumlist(DisDgmcnumlistDomain disDgmcnumlistDomain) throws ApiException;
    /**
     * 批量保存渠道子商品库存设置配置信息
     * @param disDgmcnumlistDomainList 
     * @return String
     * @exception ApiException
    */
    @ApiMethod(code = "dis.dgmcnum.saveDgmcnumlistBatch", name = "渠道子商品库存设置配置批量新增", paramStr = "disDgmcnumlistDomainList", description = "渠道子商品库存设置配置批量新增")
    String saveDgmcnumlistBatch(List<DisDgmcnumlistDomain> disDgmcnumlistDomainList) throws ApiException;
    
    /**
     * 根据渠道子商品库存设置配置ID修改渠道子商品库存设置配置状态
     * @param dgmcnumlistId 渠道子商品库存设置配置ID
     * @param dataState 状态
     * @param oldDataState 
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.updateDgmcnumlistState", name = "渠道子商品库存设置配置状态更新ID", paramStr = "dgmcnumlistId,dataState,oldDataState,map", description = "渠道子商品库存设置配置状态更新ID")
    void updateDgmcnumlistState(Integer dgmcnumlistId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;
    /**
     * 根据渠道子商品库存设置配置编码修改渠道子商品库存设置配置状态
     * @param tenantCode 租户码
     * @param dgmcnumlistCode 渠道子商品库存设置配置编码
     * @param dataState 状态
     * @param oldDataState 
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.updateDgmcnumlistStateByCode", name = "渠道子商品库存设置配置状态更新CODE", paramStr = "tenantCode,dgmcnumlistCode,dataState,oldDataState,map", description = "渠道子商品库存设置配置状态更新CODE")
    void updateDgmcnumlistStateByCode(String tenantCode, String dgmcnumlistCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException;
    /**
     * 更新渠道子商品库存设置配置信息
     * @param disDgmcnumlistDomain 
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.updateDgmcnumlist", name = "渠道子商品库存设置配置修改", paramStr = "disDgmcnumlistDomain", description = "渠道子商品库存设置配置修改")
    void updateDgmcnumlist(DisDgmcnumlistDomain disDgmcnumlistDomain) throws ApiException; 
    /**
     * 根据渠道子商品库存设置配置ID查询渠道子商品库存设置配置信息
     * @param dgmcnumlistId  渠道子商品库存设置配置ID
     * @return 渠道子商品库存设置配置信息
     */
    @ApiMethod(code = "dis.dgmcnum.getDgmcnumlist", name = "根据ID获取渠道子商品库存设置配置", paramStr = "dgmcnumlistId", description = "根据ID获取渠道子商品库存设置配置")
    DisDgmcnumlist getDgmcnumlist(Integer dgmcnumlistId);
    /**
     * 根据渠道子商品库存设置配置ID删除渠道子商品库存设置配置信息
     * @param dgmcnumlistId  渠道子商品库存设置配置ID
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.deleteDgmcnumlist", name = "根据ID删除渠道子商品库存设置配置", paramStr = "dgmcnumlistId", description = "根据ID删除渠道子商品库存设置配置")
    void deleteDgmcnumlist(Integer dgmcnumlistId) throws ApiException; 
    /**
     * 分页查询渠道子商品库存设置配置信息
     * @param paramMap 查询条件
     * @return QueryResult DisDgmcnumlist
     */
    @ApiMethod(code = "dis.dgmcnum.queryDgmcnumlistPage", name = "渠道子商品库存设置配置分页查询", paramStr = "map", description = "渠道子商品库存设置配置分页查询")
    QueryResult<DisDgmcnumlist> queryDgmcnumlistPage(Map<String, Object> paramMap);

    /**
     * 根据渠道子商品库存设置配置编码查询渠道子商品库存设置配置信息
     * @param tenantCode 租户码
     * @param dgmcnumlistCode  渠道子商品库存设置配置编码
     * @return 渠道子商品库存设置配置信息
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.getDgmcnumlistByCode", name = "根据code获取渠道子商品库存设置配置", paramStr = "tenantCode,dgmcnumlistCode", description = "根据code获取渠道子商品库存设置配置")
    DisDgmcnumlist	getDgmcnumlistByCode(String tenantCode, String dgmcnumlistCode)throws ApiException; 
    
    /**
     * 根据渠道子商品库存设置配置编码删除渠道子商品库存设置配置信息
     * @param tenantCode 租户码
     * @param dgmcnumlistCode  渠道子商品库存设置配置编码
     * @exception ApiException
     */
    @ApiMethod(code = "dis.dgmcnum.deleteDgmcnumlistByCode", name = "根据code删除渠道子商品库存设置配置", paramStr = "tenantCode,dgmcnumlistCode", description = "根据code删除渠道子商品库存设置配置")
	void	deleteDgmcnumlistByCode(String tenantCode, String dgmcnumlistCode) throws ApiException;
	
	/**
     * 加载渠道子商品库存设置缓存
     */
	@ApiMethod(code = "dis.dgnum.queryDgmcnumLoadCache", name = "加载", paramStr = "", description = "加载")
	void queryDgmcnumLoadCache();
}

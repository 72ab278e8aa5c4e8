/*
 * Declares the contract for channel callback parsing configuration, held as CmFchannelReparse.
 * Records can be reached by id, by a code taken from a map, or through a paged query. Beyond
 * these, the service offers a cache load, an initialisation keyed by tenantCode, and a bulk save
 * of model objects. paserPagecall takes the string map returned from a page and, for a given
 * channel and tenant, produces a BankRequest. Methods are published under cm.fchannelReparse
 * codes.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.BankRequest;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelReparseDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelReparse;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the service id cmFchannelReparseService with the label 渠道回调解析配置 (channel callback
 * parsing configuration). Most method names and codes here continue with a lower-case f, as in
 * savefchannelReparse, while the cache, parse and init methods do not.
 */
@ApiService(id = "cmFchannelReparseService", name = "渠道回调解析配置", description = "渠道回调解析配置服务")
public interface CmFchannelReparseService extends BaseService{
    /**
     * 新增渠道回调解析配置
     * @param cmFchannelReparseDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelReparse.savefchannelReparse", name = "渠道回调解析配置新增", paramStr = "cmFchannelReparseDomain", description = "")
    void savefchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain) throws ApiException;

    /**
     * 更新渠道回调解析配置状态
     * @param fchannelReparseId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelReparse.updatefchannelReparseState", name = "渠道回调解析配置状态更新", paramStr = "fchannelReparseId,dataState,oldDataState", description = "")
    void updatefchannelReparseState(Integer fchannelReparseId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 更新渠道回调解析配置
     * @param cmFchannelReparseDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelReparse.updatefchannelReparse", name = "渠道回调解析配置修改", paramStr = "cmFchannelReparseDomain", description = "")
    void updatefchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain) throws ApiException;
    
    /**
     * 获取渠道回调解析配置
     * @param id
     * @return
     */
    @ApiMethod(code = "cm.fchannelReparse.getfchannelReparse", name = "根据ID获取渠道回调解析配置", paramStr = "fchannelReparseId", description = "")
    CmFchannelReparse getfchannelReparse(Integer id);
    
    /**
     * 删除渠道回调解析配置
     * @param id
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelReparse.deletefchannelReparse", name = "根据ID删除渠道回调解析配置", paramStr = "fchannelReparseId", description = "")
    void deletefchannelReparse(Integer id) throws ApiException;
    
    
    /**
     * 渠道回调解析配置分页查询
     * @param params
     * @return
     */
    @ApiMethod(code = "cm.fchannelReparse.queryfchannelReparsePage", name = "渠道回调解析配置分页查询", paramStr = "map", description = "渠道回调解析配置分页查询")
    QueryResult<CmFchannelReparse> queryfchannelReparsePage(Map<String, Object> params);
    
    /**
     * Fetches one record by code from a map argument. The signature does not fix the map's
     * required keys; the implementation decides them.
     */
    @ApiMethod(code = "cm.fchannelReparse.getfchannelReparseByCode", name = "根据code获取渠道回调解析配置", paramStr = "map", description = "根据code获取渠道回调解析配置")
    CmFchannelReparse getfchannelReparseByCode(Map<String, Object> params);
    /**
     * Deletes by code, using the same map form as the lookup above. Unlike the id-based delete, it
     * declares no ApiException.
     */
    @ApiMethod(code = "cm.fchannelReparse.delfchannelReparseByCode", name = "根据code删除渠道回调解析配置", paramStr = "map", description = "根据code删除渠道回调解析配置")
    void delfchannelReparseByCode(Map<String, Object> params);
    /**
	 *	加载CACHE
	 */
	@ApiMethod(code = "cm.fchannelReparse.queryFchannelReparseCache", name = "加载CACHE", paramStr = "", description = "渠道加载缓存")
	void queryFchannelReparseCache();
    
	/**
	 * 解析页面返回的请求串
	 * @param fchannelCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "cm.fchannelReparse.paserPagecall", name = "解析页面返回的参数", paramStr = "fchannelCode,tenantCode,map", description = "返回渠道的流水号")
	BankRequest paserPagecall(String fchannelCode, String tenantCode, Map<String, String> map);
	
	/**
	 * Runs an initialisation for one tenant, keyed only by tenantCode. It returns nothing and
	 * declares no checked exception. Its display name 初始化 (initialise) is shared with
	 * saveFchannelReparseInit.
	 */
	@ApiMethod(code = "cm.fchannelReparse.sendFchannelReparseInit", name = "初始化", paramStr = "tenantCode", description = "")
	void sendFchannelReparseInit(String tenantCode);
	
	/**
	 * Takes a list of CmFchannelReparse model objects directly, unlike savefchannelReparse, which
	 * takes a domain object. Its paramStr label is cmFchannelReparse, while the Java parameter is
	 * a list.
	 */
	@ApiMethod(code = "cm.fchannelReparse.saveFchannelReparseInit", name = "初始化", paramStr = "cmFchannelReparse", description = "")
	void saveFchannelReparseInit(List<CmFchannelReparse> list);
}

package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvlpDomain;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnvlp;

import java.util.List;
import java.util.Map;

/**
 * Exposes create, batch create, state change, update, fetch, delete and paged query for tenant
 * scene-language selections. It also has two cache calls keyed by tenantCode and proappEnvCode.
 * State changes take both dataState and oldDataState, and the extra map carries further fields to
 * change. The by-code methods always pair the code with a tenantCode. In queryEnvLpByConf, the map
 * holds the match criteria: for example, key perganaName holds a country name. It returns one
 * TmProappEnvlp, not a list.
 */
@ApiService(id = "tmProappEnvlpService", name = "租户场景选择", description = "租户场景选择服务")
public interface TmProappEnvlpService extends BaseService {


    /**
     * 租户场景选择新增
     * @param tmProappEnvlpDomain 创建对象
     * @return String 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.Proapp.saveproappEnvlp", name = "租户场景选择新增", paramStr = "tmProappEnvlpDomain", description = "租户场景选择新增")
    public String saveproappEnvlp(TmProappEnvlpDomain tmProappEnvlpDomain) throws ApiException;

    /**
     * 租户场景选择批量新增
     * @param tmProappEnvlpDomainList 创建对象集合
     * @return String 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.Proapp.saveproappEnvlpBatch", name = "租户场景选择批量新增", paramStr = "tmProappEnvlpDomainList", description = "租户场景选择批量新增")
    public String saveproappEnvlpBatch(List<TmProappEnvlpDomain> tmProappEnvlpDomainList) throws ApiException;


    /**
     * 租户场景选择状态更新ID
     * @param  proappEnvlpId 主键ID
     * @param  dataState 状态
     * @param  oldDataState 旧状态
     * @param  map 其他可能需要修改的参数，具体看方法实现
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.Proapp.updateproappEnvlpState", name = "租户场景选择状态更新ID", paramStr = "proappEnvlpId,dataState,oldDataState,map", description = "租户场景选择状态更新ID")
    public void updateproappEnvlpState(Integer proappEnvlpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 租户场景选择状态更新CODE
     * @param  tenantCode 租户code
     * @param  proappEnvlpCode 主键code
     * @param  dataState 状态
     * @param  oldDataState 旧状态
     * @param  map 其他可能需要修改的参数，具体看方法实现
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.Proapp.updateproappEnvlpStateByCode", name = "租户场景选择状态更新CODE", paramStr = "tenantCode,proappEnvlpCode,dataState,oldDataState,map", description = "租户场景选择状态更新CODE")
    public void updateproappEnvlpStateByCode(String tenantCode, String proappEnvlpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 租户场景选择修改
     * @param tmProappEnvlpDomain 修改对象
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.Proapp.updateproappEnvlp", name = "租户场景选择修改", paramStr = "tmProappEnvlpDomain", description = "租户场景选择修改")
    public void updateproappEnvlp(TmProappEnvlpDomain tmProappEnvlpDomain) throws ApiException;

    /**
     * 根据ID获取租户场景选择
     * @param  proappEnvlpId 主键ID
     * @return TmProappEnvlp 返回
     */
    @ApiMethod(code = "tm.Proapp.getproappEnvlp", name = "根据ID获取租户场景选择", paramStr = "proappEnvlpId", description = "根据ID获取租户场景选择")
    public TmProappEnvlp getproappEnvlp(Integer proappEnvlpId);

    /**
     * 根据ID删除租户场景选择
     * @param  proappEnvlpId 主键ID
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.Proapp.deleteproappEnvlp", name = "根据ID删除租户场景选择", paramStr = "proappEnvlpId", description = "根据ID删除租户场景选择")
    public void deleteproappEnvlp(Integer proappEnvlpId) throws ApiException;

    /**
     * 租户场景选择分页查询
     * @param  map 查询map
     * @return QueryResult<TmProappEnvlp> 返回
     */
    @ApiMethod(code = "tm.Proapp.queryproappEnvlpPage", name = "租户场景选择分页查询", paramStr = "map", description = "租户场景选择分页查询")
    public QueryResult<TmProappEnvlp> queryproappEnvlpPage(Map<String, Object> map);

    /**
     * 根据code获取租户场景选择
     * @param  tenantCode 租户code
	 * @param  proappEnvlpCode 租户场景选择编码
     * @return TmProappEnvlp 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.Proapp.getproappEnvlpByCode", name = "根据code获取租户场景选择", paramStr = "tenantCode,proappEnvlpCode", description = "根据code获取租户场景选择")
    public TmProappEnvlp getproappEnvlpByCode(String tenantCode, String proappEnvlpCode) throws ApiException;


    /**
     * 根据code删除租户场景选择
     * @param  tenantCode 租户编码
 	 * @param  proappEnvlpCode 租户场景选择编码
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.Proapp.deleteproappEnvlpByCode", name = "根据code删除租户场景选择", paramStr = "tenantCode,proappEnvlpCode", description = "根据code删除租户场景选择")
    public void deleteproappEnvlpByCode(String tenantCode, String proappEnvlpCode) throws ApiException;
    /**
     * 加载cache
     * @param tenantCode
     * @param proappEnvCode
     */
    @ApiMethod(code = "tm.Proapp.queryLoadEnvLpCache", name = "加载cache",  paramStr = "tenantCode,proappEnvCode", description = "加载cache")
    public void queryLoadEnvLpCache(String tenantCode,String proappEnvCode);
    /**
     * 根据条件匹配当前产品语音
     * @param map 
     * @param tenantCode
     * @param proappEnvCode
     */
    @ApiMethod(code = "tm.Proapp.queryEnvLpByConf", name = "根据条件匹配当前产品语音",  paramStr = "map,tenantCode,proappEnvCode", description = "根据条件匹配当前产品语音,map放对应的匹配信息；如国家名称key=perganaName,value={国家名称}")
    public TmProappEnvlp queryEnvLpByConf(Map<String, String> map, String tenantCode,String proappEnvCode);

    
    
}

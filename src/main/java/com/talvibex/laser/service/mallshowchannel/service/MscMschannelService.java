/*
 * Declares the remote service contract for channels and channel configurations, and publishes each
 * operation as an API method under a code string in the msc.mschannel namespace. The two record
 * families follow the same pattern: single and batch save from domain objects, state change by id
 * or by tenant plus code, update, fetch, delete, and paged query, with each read returning the
 * model type. The remaining methods return untyped maps or trigger cache loading and return
 * nothing. The interface itself imposes no call order or shared state.
 */
package com.talvibex.laser.service.mallshowchannel.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mallshowchannel.domain.MscMschannelConfigDomain;
import com.talvibex.laser.service.mallshowchannel.domain.MscMschannelDomain;
import com.talvibex.laser.service.mallshowchannel.model.MscMschannel;
import com.talvibex.laser.service.mallshowchannel.model.MscMschannelConfig;

import java.util.List;
import java.util.Map;

/**
 * The id in this annotation is the service's registration key, and each method below is reached
 * through its own code, so renaming a code changes the API that callers must invoke.
 */
@ApiService(id="mscMschannelService",name="频道",description="频道服务")
public interface MscMschannelService extends BaseService {
	//频道
	
	
    @ApiMethod(code = "msc.mschannel.saveMschannel", name = "频道新增", paramStr = "mscMschannelDomain", description = "频道新增")
	public String saveMschannel(MscMschannelDomain mscMschannelDomain)throws ApiException;

    /**
     * The batch saves return a single String for the whole list rather than one result per
     * element.
     */
    @ApiMethod(code = "msc.mschannel.saveMschannelBatch", name = "频道批量新增", paramStr = "mscMschannelDomainList", description = "频道批量新增")
    public String saveMschannelBatch(List<MscMschannelDomain> mscMschannelDomainList) throws ApiException;

    /**
     * The paramStr value lists the parameter names in declaration order, and the state updates
     * pass the target dataState together with oldDataState, so reordering Java parameters without
     * editing paramStr would misalign them.
     */
    @ApiMethod(code = "msc.mschannel.updateMschannelState", name = "频道状态更新ID" ,paramStr = "mschannelId,dataState,oldDataState", description = "频道状态更新ID")
    public void updateMschannelState(Integer mschannelId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * Lookups by code are always scoped by tenantCode first, because a code is only addressed
     * together with its tenant here.
     */
    @ApiMethod(code = "msc.mschannel.updateMschannelStateByCode", name = "频道状态更新CODE" ,paramStr = "tenantCode,mschannelCode,dataState,oldDataState", description = "频道状态更新CODE")
    public void updateMschannelStateByCode(String tenantCode, String mschannelCode, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "msc.mschannel.updateMschannel", name = "频道修改", paramStr = "mscMschannelDomain", description = "频道修改")
    public void updateMschannel(MscMschannelDomain mscMschannelDomain) throws ApiException;

    /**
     * Unlike most neighbours, the by-id getters and the paged queries declare no ApiException.
     */
    @ApiMethod(code = "msc.mschannel.getMschannel", name = "根据ID获取频道", paramStr = "mschannelId", description = "根据ID获取频道")
    public MscMschannel getMschannel(Integer mschannelId);

    @ApiMethod(code = "msc.mschannel.deleteMschannel", name = "根据ID删除频道", paramStr = "mschannelId", description = "根据ID删除频道")
    public void deleteMschannel(Integer mschannelId) throws ApiException;

    /**
     * The filter and paging criteria arrive as a free-form Map, so the accepted keys are defined
     * by the implementation, not by this signature.
     */
    @ApiMethod(code = "msc.mschannel.queryMschannelPage", name = "频道分页查询", paramStr = "map", description = "频道分页查询")
    public QueryResult<MscMschannel> queryMschannelPage(Map<String, Object> map);


    /**
     * These queries return lists of raw maps instead of model types, so callers read columns by
     * key.
     */
    @ApiMethod(code = "msc.mschannel.queryCustClueMschannel", name = "查询大区分页", paramStr = "tenantCode", description = "查询大区分页")
    List<Map<String, Object>> queryCustClueMschannel(String tenantCode);
    /**
     * The areaCode is passed before tenantCode here, which is the reverse of the by-code methods,
     * and paramStr follows that same order.
     */
    @ApiMethod(code = "msc.mschannel.queryCustClueMschannelConfig", name = "查询大区小区匹配范围", paramStr = "areaCode,tenantCode", description = "查询大区小区匹配范围")
    List<Map<String, Object>> queryCustClueMschannelConfig(String areaCode, String tenantCode);

    /**
     * The userinfoGroup argument is the second parameter and narrows the area query beyond the
     * tenant.
     */
    @ApiMethod(code = "msc.mschannel.queryCustClueArea", name = "查询小区分页", paramStr = "tenantCode,userinfoGroup", description = "查询小区分页")
    List<Map<String, Object>> queryCustClueArea(String tenantCode, String userinfoGroup);


    
    /**
     * This by-code fetch declares ApiException while the by-id fetch does not, so callers of the
     * two need different error handling.
     */
    @ApiMethod(code = "msc.mschannel.getMschannelByCode", name = "根据code获取频道", paramStr = "tenantCode,mschannelCode", description = "根据code获取频道")
	public MscMschannel getMschannelByCode(String tenantCode,String mschannelCode) throws ApiException;
	
    @ApiMethod(code = "msc.mschannel.deleteMschannelByCode", name = "根据code删除频道", paramStr = "tenantCode,mschannelCode", description = "根据code删除频道")
	public void deleteMschannelByCode(String tenantCode,String mschannelCode)throws ApiException;

	//频道配置
    @ApiMethod(code = "msc.mschannel.saveMschannelConfig", name = "频道新增", paramStr = "mscMschannelConfigDomain", description = "频道新增")
	public String saveMschannelConfig(MscMschannelConfigDomain mscMschannelConfigDomain)throws ApiException;

    /**
     * The config methods mirror the channel methods one for one but take and return
     * MscMschannelConfigDomain and MscMschannelConfig.
     */
    @ApiMethod(code = "msc.mschannel.saveMschannelConfigBatch", name = "频道批量新增", paramStr = "mscMschannelConfigDomainList", description = "频道批量新增")
    public String saveMschannelConfigBatch(List<MscMschannelConfigDomain> mscMschannelConfigDomainList) throws ApiException;

    @ApiMethod(code = "msc.mschannel.updateMschannelConfigState", name = "频道状态更新ID" ,paramStr = "mschannelConfigId,dataState,oldDataState", description = "频道状态更新ID")
    public void updateMschannelConfigState(Integer mschannelConfigId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * The config is identified by tenantCode plus mschannelConfigCode, in the same order paramStr
     * gives.
     */
    @ApiMethod(code = "msc.mschannel.updateMschannelConfigStateByCode", name = "频道状态更新CODE" ,paramStr = "tenantCode,mschannelConfigCode,dataState,oldDataState", description = "频道状态更新CODE")
    public void updateMschannelConfigStateByCode(String tenantCode, String mschannelConfigCode, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "msc.mschannel.updateMschannelConfig", name = "频道修改", paramStr = "mscMschannelConfigDomain", description = "频道修改")
    public void updateMschannelConfig(MscMschannelConfigDomain mscMschannelConfigDomain) throws ApiException;

    @ApiMethod(code = "msc.mschannel.getMschannelConfig", name = "根据ID获取频道", paramStr = "mschannelConfigId", description = "根据ID获取频道")
    public MscMschannelConfig getMschannelConfig(Integer mschannelConfigId);

    @ApiMethod(code = "msc.mschannel.deleteMschannelConfig", name = "根据ID删除频道", paramStr = "mschannelConfigId", description = "根据ID删除频道")
    public void deleteMschannelConfig(Integer mschannelConfigId) throws ApiException;

    @ApiMethod(code = "msc.mschannel.queryMschannelConfigPage", name = "频道分页查询", paramStr = "map", description = "频道分页查询")
    public QueryResult<MscMschannelConfig> queryMschannelConfigPage(Map<String, Object> map);

    /**
     * The config fetch by code can raise ApiException, whereas getMschannelConfig by id declares
     * none.
     */
    @ApiMethod(code = "msc.mschannel.getMschannelConfigByCode", name = "根据code获取频道", paramStr = "tenantCode,mschannelConfigCode", description = "根据code获取频道")
    public MscMschannelConfig getMschannelConfigByCode(String tenantCode,String mschannelConfigCode) throws ApiException;
    @ApiMethod(code = "msc.mschannel.deleteMschannelConfigByCode", name = "根据code删除频道", paramStr = "tenantCode,mschannelConfigCode", description = "根据code删除频道")
    public void deleteMschannelConfigByCode(String tenantCode,String mschannelConfigCode)throws ApiException;


    /**
     * An empty paramStr matches the empty parameter list, and the void return means any loaded
     * data is not handed back to the caller.
     */
    @ApiMethod(code = "msc.mschannel.queryMschannelConfigLoadCache", name = "加载频道配置", paramStr = "", description = "加载租户产品渠道")
    public void queryMschannelConfigLoadCache();

    /**
     * This loader shares its display name with the one above but takes a tenantCode to limit
     * loading to one tenant.
     */
    @ApiMethod(code = "msc.mschannel.queryMschannelConfigRegionLoadCache", name = "加载频道配置", paramStr = "tenantCode", description = "加载租户产品渠道")
    public void queryMschannelConfigRegionLoadCache(String tenantCode);

}

package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceNewtype;

import java.util.List;
import java.util.Map;

/**
 * Service contract for the large, medium and small category records exposed through the ESB.
 * Unlike the freight template service, the primary id here is a String, so callers moving between
 * these services must not assume the same id type. The alternative key is tenantCode plus
 * requestid, and a requestid is meaningful only inside its tenant. State updates carry both the
 * new dataState and the expected oldDataState together with a free map of extra fields. The
 * paramStr of each method has to match the Java parameter names and order, since the bus binds
 * arguments by those names; the code values are the public operation names.
 */
@ApiService(id="sksSourceNewtypeService",name="大中小类",description="大中小类服务")

public interface SksSourceNewtypeService extends BaseService{

    /**
     * 保存大中小类信息
     * @param sksSourceNewtypeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcenewtype.savesourcenewtype", name = "大中小类新增", paramStr = "sksSourceNewtypeDomain", description = "大中小类新增")
    public String savesourcenewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain) throws ApiException;

    /**
     * 批量保存大中小类信息
     * @param sksSourceNewtypeDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcenewtype.savesourcenewtypeBatch", name = "大中小类批量新增", paramStr = "sksSourceNewtypeDomainList", description = "大中小类批量新增")
    public String savesourcenewtypeBatch(List<SksSourceNewtypeDomain> sksSourceNewtypeDomainList) throws ApiException;

    /**
     * 保存数据状态
     * @param id ID
     * @param dataState 数据状态
     * @param oldDataState 原始数据状态
     * @param map 其他设置数据对象
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcenewtype.updatesourcenewtypeState", name = "大中小类状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "大中小类状态更新ID")
    public void updatesourcenewtypeState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 保存数据状态
     * @param tenantCode 租户
     * @param requestid 大中小类编号
     * @param dataState 数据状态
     * @param oldDataState 原始数据状态
     * @param map 其他设置数据对象
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcenewtype.updatesourcenewtypeStateByCode", name = "大中小类状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "大中小类状态更新CODE")
    public void updatesourcenewtypeStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新大中小类信息
     * @param  sksSourceNewtypeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcenewtype.updatesourcenewtype", name = "大中小类修改", paramStr = "sksSourceNewtypeDomain", description = "大中小类修改")
    public void updatesourcenewtype(SksSourceNewtypeDomain sksSourceNewtypeDomain) throws ApiException;

    /**
     * 获取大中小类信息
     * @param  id
     * @return SksSourceNewtype
     */
    @ApiMethod(code = "sks.sourcenewtype.getsourcenewtype", name = "根据ID获取大中小类", paramStr = "id", description = "根据ID获取大中小类")
    public SksSourceNewtype getsourcenewtype(String id);

    /**
     * 删除大中小类信息
     * @param  id
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcenewtype.deletesourcenewtype", name = "根据ID删除大中小类", paramStr = "id", description = "根据ID删除大中小类")
    public void deletesourcenewtype(String id) throws ApiException;

	/**
	 * 分页查询大中小类信息列表
	 * @param map
	 * @return QueryResult<SksSourceNewtype>
	 */
     @ApiMethod(code = "sks.sourcenewtype.querysourcenewtypePage", name = "大中小类分页查询", paramStr = "map", description = "大中小类分页查询")
	public QueryResult<SksSourceNewtype> querysourcenewtypePage(Map<String, Object> map);

    /**
     * 获取大中小类信息
     * @param  tenantCode
     * @param  requestid
     * @return SksSourceNewtype
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcenewtype.getsourcenewtypeByCode", name = "根据code获取大中小类", paramStr = "tenantCode,requestid", description = "根据code获取大中小类")
    public SksSourceNewtype getsourcenewtypeByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * 删除大中小类信息
     * @param  tenantCode
     * @param  requestid
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcenewtype.deletesourcenewtypeByCode", name = "根据code删除大中小类", paramStr = "tenantCode,requestid", description = "根据code删除大中小类")
    public void deletesourcenewtypeByCode(String tenantCode, String requestid) throws ApiException;
}

package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceFreightDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceFreight;

import java.util.List;
import java.util.Map;

/**
 * Service contract for freight templates exposed through the ESB; each ApiMethod code is the
 * external name callers use, so renaming a Java method is harmless but changing a code breaks
 * every client bound to it. Records are addressed two ways: by an Integer id here, or by the pair
 * tenantCode plus requestid, which only identifies a row within one tenant. The state updates take
 * both dataState and oldDataState, so the old value is passed alongside the target state rather
 * than being read back first. Each paramStr must list the Java parameter names in declared order,
 * because the bus maps incoming named values onto them by that list.
 */
@ApiService(id="sksSourceFreightService",name="运费模板",description="运费模板服务")

public interface SksSourceFreightService extends BaseService{

    /**
     * 保存运费模板信息
     * @param sksSourceFreightDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcefreight.savesourcefreight", name = "运费模板新增", paramStr = "sksSourceFreightDomain", description = "运费模板新增")
    public String savesourcefreight(SksSourceFreightDomain sksSourceFreightDomain) throws ApiException;

    /**
     * 批量保存运费模板信息
     * @param sksSourceFreightDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcefreight.savesourcefreightBatch", name = "运费模板批量新增", paramStr = "sksSourceFreightDomainList", description = "运费模板批量新增")
    public String savesourcefreightBatch(List<SksSourceFreightDomain> sksSourceFreightDomainList) throws ApiException;

    /**
     * 保存数据状态
     * @param id ID
     * @param dataState 数据状态
     * @param oldDataState 原始数据状态
     * @param map 其他设置数据对象
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcefreight.updatesourcefreightState", name = "运费模板状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "运费模板状态更新ID")
    public void updatesourcefreightState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 保存数据状态
     * @param tenantCode 租户
     * @param requestid 运费模板编号
     * @param dataState 数据状态
     * @param oldDataState 原始数据状态
     * @param map 其他设置数据对象
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcefreight.updatesourcefreightStateByCode", name = "运费模板状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "运费模板状态更新CODE")
    public void updatesourcefreightStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新运费模板信息
     * @param  sksSourceFreightDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcefreight.updatesourcefreight", name = "运费模板修改", paramStr = "sksSourceFreightDomain", description = "运费模板修改")
    public void updatesourcefreight(SksSourceFreightDomain sksSourceFreightDomain) throws ApiException;

    /**
     * 获取运费模板信息
     * @param  id
     * @return SksSourceFreight
     */
    @ApiMethod(code = "sks.sourcefreight.getsourcefreight", name = "根据ID获取运费模板", paramStr = "id", description = "根据ID获取运费模板")
    public SksSourceFreight getsourcefreight(Integer id);

    /**
     * 删除运费模板信息
     * @param  id
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcefreight.deletesourcefreight", name = "根据ID删除运费模板", paramStr = "id", description = "根据ID删除运费模板")
    public void deletesourcefreight(Integer id) throws ApiException;

	/**
	 * 分页查询运费模板信息列表
	 * @param map
	 * @return QueryResult<SksSourceFreight>
	 */
     @ApiMethod(code = "sks.sourcefreight.querysourcefreightPage", name = "运费模板分页查询", paramStr = "map", description = "运费模板分页查询")
	public QueryResult<SksSourceFreight> querysourcefreightPage(Map<String, Object> map);

    /**
     * 获取运费模板信息
     * @param  tenantCode
     * @param  requestid
     * @return SksSourceFreight
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcefreight.getsourcefreightByCode", name = "根据code获取运费模板", paramStr = "tenantCode,requestid", description = "根据code获取运费模板")
    public SksSourceFreight getsourcefreightByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * 删除运费模板信息
     * @param  tenantCode
     * @param  requestid
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourcefreight.deletesourcefreightByCode", name = "根据code删除运费模板", paramStr = "tenantCode,requestid", description = "根据code删除运费模板")
    public void deletesourcefreightByCode(String tenantCode, String requestid) throws ApiException;
}

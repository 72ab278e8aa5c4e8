/*
 * Declares the service contract that the ESB exposes for organisation and department records; only
 * the contract is declared here, with no implementation. Records are created one at a time or as a
 * list, and both save methods return a String. They are read, updated, state-changed and deleted
 * either by a String id or by the pair tenantCode plus requestid. A state change passes the target
 * dataState, the expected oldDataState and a map of extra fields to set. Paged listing takes a
 * single condition map and returns a QueryResult. Of the methods, only getsourceorgunit and
 * querysourceorgunitPage declare no ApiException.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceOrgunit;

import java.util.List;
import java.util.Map;

/**
 * The id given here is the service key on the bus. Each method's code starts with
 * sks.sourceorgunit. followed by the method name, and its paramStr repeats the Java parameter
 * names in declaration order. Keep paramStr and code in step with any renamed or reordered
 * parameter or method, and give each new method its own code.
 */
@ApiService(id="sksSourceOrgunitService",name="组织部门信息",description="组织部门信息服务")

public interface SksSourceOrgunitService extends BaseService{

    /**
     * 保存组织部门信息信息
     * @param sksSourceOrgunitDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceorgunit.savesourceorgunit", name = "组织部门信息新增", paramStr = "sksSourceOrgunitDomain", description = "组织部门信息新增")
    public String savesourceorgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) throws ApiException;

    /**
     * 批量保存组织部门信息信息
     * @param sksSourceOrgunitDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceorgunit.savesourceorgunitBatch", name = "组织部门信息批量新增", paramStr = "sksSourceOrgunitDomainList", description = "组织部门信息批量新增")
    public String savesourceorgunitBatch(List<SksSourceOrgunitDomain> sksSourceOrgunitDomainList) throws ApiException;

    /**
     * 保存数据状态
     * @param id ID
     * @param dataState 数据状态
     * @param oldDataState 原始数据状态
     * @param map 其他设置数据对象
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceorgunit.updatesourceorgunitState", name = "组织部门信息状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "组织部门信息状态更新ID")
    public void updatesourceorgunitState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 保存数据状态
     * @param tenantCode 租户
     * @param requestid 组织部门信息编号
     * @param dataState 数据状态
     * @param oldDataState 原始数据状态
     * @param map 其他设置数据对象
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceorgunit.updatesourceorgunitStateByCode", name = "组织部门信息状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "组织部门信息状态更新CODE")
    public void updatesourceorgunitStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新组织部门信息信息
     * @param  sksSourceOrgunitDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceorgunit.updatesourceorgunit", name = "组织部门信息修改", paramStr = "sksSourceOrgunitDomain", description = "组织部门信息修改")
    public void updatesourceorgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) throws ApiException;

    /**
     * 获取组织部门信息信息
     * @param  id
     * @return SksSourceOrgunit
     */
    @ApiMethod(code = "sks.sourceorgunit.getsourceorgunit", name = "根据ID获取组织部门信息", paramStr = "id", description = "根据ID获取组织部门信息")
    public SksSourceOrgunit getsourceorgunit(String id);

    /**
     * 删除组织部门信息信息
     * @param  id
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceorgunit.deletesourceorgunit", name = "根据ID删除组织部门信息", paramStr = "id", description = "根据ID删除组织部门信息")
    public void deletesourceorgunit(String id) throws ApiException;

	/**
	 * 分页查询组织部门信息信息列表
	 * @param map
	 * @return QueryResult<SksSourceOrgunit>
	 */
     @ApiMethod(code = "sks.sourceorgunit.querysourceorgunitPage", name = "组织部门信息分页查询", paramStr = "map", description = "组织部门信息分页查询")
	public QueryResult<SksSourceOrgunit> querysourceorgunitPage(Map<String, Object> map);

    /**
     * 获取组织部门信息信息
     * @param  tenantCode
     * @param  requestid
     * @return SksSourceOrgunit
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceorgunit.getsourceorgunitByCode", name = "根据code获取组织部门信息", paramStr = "tenantCode,requestid", description = "根据code获取组织部门信息")
    public SksSourceOrgunit getsourceorgunitByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * 删除组织部门信息信息
     * @param  tenantCode
     * @param  requestid
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceorgunit.deletesourceorgunitByCode", name = "根据code删除组织部门信息", paramStr = "tenantCode,requestid", description = "根据code删除组织部门信息")
    public void deletesourceorgunitByCode(String tenantCode, String requestid) throws ApiException;
}

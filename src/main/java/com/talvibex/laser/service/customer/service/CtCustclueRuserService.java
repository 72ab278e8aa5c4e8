package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustclueRuserDomain;
import com.talvibex.laser.service.customer.model.CtCustclueRuser;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 自动派发 服务类
 *
 */
@ApiService(id="ctCustclueRuserService",name="自动派发",description="自动派发服务")
public interface CtCustclueRuserService extends BaseService {
    
	/**
     * 自动派发新增
     * @param ctCustclueRuserDomain 自动派发信息
     */
	@ApiMethod(code = "ct.custrel.saveCtCustclueRuser", name = "自动派发新增", paramStr = "ctCustclueRuserDomain", description = "自动派发新增")
    String saveCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain) throws ApiException;

    /**
     * 自动派发批量新增
     * @param ctCustclueRuserDomainList 自动派发信息s
     */
	@ApiMethod(code = "ct.custrel.saveCtCustclueRuserBatch", name = "自动派发批量新增", paramStr = "ctCustclueRuserDomainList", description = "自动派发批量新增")
    String saveCtCustclueRuserBatch(List<CtCustclueRuserDomain> ctCustclueRuserDomainList) throws ApiException;


    /**
    * 自动派发状态更新ID
    * @param custclueRuserId 自动派发ID
    */
	@ApiMethod(code = "ct.custrel.updateCtCustclueRuserState", name = "自动派发状态更新ID", paramStr = "custclueRuserId,dataState,oldDataState,map", description = "自动派发状态更新ID")
    void updateCtCustclueRuserState(Integer custclueRuserId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
 * 自动派发状态更新CODE
 * @param tenantCode 租户
 * @param custclueRuserCode 自动派发Code
 */
	@ApiMethod(code = "ct.custrel.updateCtCustclueRuserStateByCode", name = "自动派发状态更新CODE", paramStr = "tenantCode,custclueRuserCode,dataState,oldDataState,map", description = "自动派发状态更新CODE")
    void updateCtCustclueRuserStateByCode(String tenantCode, String custclueRuserCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 自动派发修改
     * @param ctCustclueRuserDomain 自动派发信息
     */
	@ApiMethod(code = "ct.custrel.updateCtCustclueRuser", name = "自动派发修改", paramStr = "ctCustclueRuserDomain", description = "自动派发修改")
    void updateCtCustclueRuser(CtCustclueRuserDomain ctCustclueRuserDomain) throws ApiException;

    /**
     * 根据ID获取自动派发
     * @param id 自动派发ID
     */
	@ApiMethod(code = "ct.custrel.getCtCustclueRuser", name = "根据ID获取自动派发", paramStr = "custclueRuserId", description = "根据ID获取自动派发")
    CtCustclueRuser getCtCustclueRuser(Integer id);

    /**
     * 根据ID删除自动派发
     * @param id 自动派发ID
     */
	@ApiMethod(code = "ct.custrel.deleteCtCustclueRuser", name = "根据ID删除自动派发", paramStr = "custclueRuserId", description = "根据ID删除自动派发")
    void deleteCtCustclueRuser(Integer id) throws ApiException;

    /**
     * 自动派发分页查询
     * @param paramMap 查询条件
     * @return 自动派发分页列表
     */
	@ApiMethod(code = "ct.custrel.queryCtCustclueRuserPage", name = "自动派发分页查询", paramStr = "map", description = "自动派发分页查询")
    QueryResult<CtCustclueRuser> queryCtCustclueRuserPage(Map<String, Object> paramMap);

    /**
 * 根据code获取自动派发
 * @param tenantCode 租户
 * @param custclueRuserCode 自动派发code
 */
	@ApiMethod(code = "ct.custrel.getCtCustclueRuserByCode", name = "根据code获取自动派发", paramStr = "tenantCode,custclueRuserCode", description = "根据code获取自动派发")
    CtCustclueRuser getCtCustclueRuserByCode(String tenantCode, String custclueRuserCode) throws ApiException;


    /**
 * 根据code删除自动派发
 * @param tenantCode 租户
 * @param custclueRuserCode 自动派发code
 */
	@ApiMethod(code = "ct.custrel.deleteCtCustclueRuserByCode", name = "根据code删除自动派发", paramStr = "tenantCode,custclueRuserCode", description = "根据code删除自动派发")
    void deleteCtCustclueRuserByCode(String tenantCode, String custclueRuserCode) throws ApiException;
}

/*
 * Declares the service contract for price adjustments made by a business division (事业部调价). Eleven
 * operations are published under codes that start with sks.respriceDepartment, which is a shorter
 * prefix than the interface name. The first ten follow the same save, batch save, state change,
 * update, fetch, delete and paged query pattern as the tinting price contracts, keyed either by id
 * or by tenantCode with requestid. An eleventh operation combines save and update in one call.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceDepartmentprice;

import java.util.List;
import java.util.Map;

/**
 * Registered as sksRespriceDepartmentpriceService. Here paramStr names the parameter variable,
 * sksRespriceDepartmentpriceDomain, rather than the class name used in the tinting contracts. The
 * state methods take dataState, oldDataState and a map. Single and batch save return a String.
 * getrespriceDepartment and queryrespriceDepartmentPage are the only original methods that declare
 * no ApiException.
 */
@ApiService(id="sksRespriceDepartmentpriceService",name="事业部调价",description="事业部调价服务")
public interface SksRespriceDepartmentpriceService extends BaseService{
	/**
	 * 事业部调价新增
	 * @param sksRespriceDepartmentpriceDomain
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.saverespriceDepartment", name = "事业部调价新增", paramStr = "sksRespriceDepartmentpriceDomain", description = "事业部调价新增")
	String saverespriceDepartment(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) throws ApiException;
    /**
	 * 事业部调价批量新增
	 * @param sksRespriceDepartmentpriceDomainList,
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.saverespriceDepartmentBatch", name = "事业部调价批量新增", paramStr = "sksRespriceDepartmentpriceDomainList", description = "事业部调价批量新增")
    String saverespriceDepartmentBatch(List<SksRespriceDepartmentpriceDomain> sksRespriceDepartmentpriceDomainList) throws ApiException;
    /**
	 * 事业部调价状态更新ID
	 * @param id,dataState,oldDataState,map,
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.updaterespriceDepartmentState", name = "事业部调价状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "事业部调价状态更新ID")
	void updaterespriceDepartmentState(String id,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
	 * 事业部调价状态更新CODE
	 * @param tenantCode,requestid,dataState,oldDataState,map,
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.updaterespriceDepartmentStateByCode", name = "事业部调价状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "事业部调价状态更新CODE")
	void updaterespriceDepartmentStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
	 * 事业部调价修改
	 * @param sksRespriceDepartmentpriceDomain,
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.updaterespriceDepartment", name = "事业部调价修改", paramStr = "sksRespriceDepartmentpriceDomain", description = "事业部调价修改")
	void updaterespriceDepartment(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) throws ApiException;
    /**
	 * 根据ID获取事业部调价
	 * @param id
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.getrespriceDepartment", name = "根据ID获取事业部调价", paramStr = "id", description = "根据ID获取事业部调价")
	SksRespriceDepartmentprice getrespriceDepartment(String id);
    /**
	 * 根据ID删除事业部调价
	 * @param id
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.deleterespriceDepartment", name = "根据ID删除事业部调价", paramStr = "id", description = "根据ID删除事业部调价")
	void deleterespriceDepartment(String id) throws ApiException;
    /**
	 * 事业部调价分页查询
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.queryrespriceDepartmentPage", name = "事业部调价分页查询", paramStr = "map", description = "事业部调价分页查询")
	QueryResult<SksRespriceDepartmentprice> queryrespriceDepartmentPage(Map<String, Object> paramMap);
    /**
	 * 根据code获取事业部调价
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.getrespriceDepartmentByCode", name = "根据code获取事业部调价", paramStr = "tenantCode,requestid", description = "根据code获取事业部调价")
	SksRespriceDepartmentprice getrespriceDepartmentByCode(String tenantCode,String requestid) throws ApiException;
    /**
	 * 根据code删除事业部调价
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
    @ApiMethod(code = "sks.respriceDepartment.deleterespriceDepartmentByCode", name = "根据code删除事业部调价", paramStr = "tenantCode,requestid", description = "根据code删除事业部调价")
	void deleterespriceDepartmentByCode(String tenantCode,String requestid) throws ApiException;
    
    /**
     * Its annotation describes this method as saving or updating one division price adjustment
     * from a single domain object. Unlike the separate save and update methods above, it returns
     * void and declares no ApiException. A caller therefore gets no generated String back from it
     * and is not made to handle a checked failure.
     */
    @ApiMethod(code = "sks.respriceDepartment.saveOrUpdaterespriceDepartmentOne", name = "保存或者更新事业部调价", paramStr = "sksRespriceDepartmentpriceDomain", description = "保存或者更新事业部调价")
    void saveOrUpdaterespriceDepartmentOne(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain);//保存或者更新事业部调价
}

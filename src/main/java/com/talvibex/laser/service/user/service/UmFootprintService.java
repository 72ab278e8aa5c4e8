package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmFootprintDomain;
import com.talvibex.laser.service.user.model.UmFootprint;

import java.util.List;
import java.util.Map;

/**
 * 足迹信息接口
 */
@ApiService(id = "umFootprintService", name = "足迹信息", description = "足迹信息服务")
public interface UmFootprintService extends BaseService {

	/**
	 * 
	 * 足迹信息新增
	 */
	@ApiMethod(code = "um.footprint.saveFootprint", name = "足迹信息新增", paramStr = "umFootprintDomain", description = "足迹信息新增")
	String saveFootprint(UmFootprintDomain umFootprintDomain)throws ApiException;

	/**
	 * 
	 * 足迹信息批量新增
	 */
	@ApiMethod(code = "um.footprint.saveFootprintBatch", name = "足迹信息批量新增", paramStr = "umFootprintDomainList", description = "足迹信息批量新增")
	String saveFootprintBatch(List<UmFootprintDomain> umFootprintDomainList)throws ApiException;

    /**
     * 足迹信息状态更新ID
     */
	@ApiMethod(code = "um.footprint.updateFootprintState", name = "足迹信息状态更新ID", paramStr = "footprintId,dataState,oldDataState", description = "足迹信息状态更新ID")
	void updateFootprintState(Integer footprintId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 足迹信息状态更新CODE
     */
	@ApiMethod(code = "um.footprint.updateFootprintStateByCode", name = "足迹信息状态更新CODE", paramStr = "tenantCode,footprintCode,dataState,oldDataState", description = "足迹信息状态更新CODE")
	void updateFootprintStateByCode(String tenantCode, String footprintCode, Integer dataState, Integer oldDataState)
			throws ApiException;

    /**
     * 足迹信息修改
     */
	@ApiMethod(code = "um.footprint.updateFootprint", name = "足迹信息修改", paramStr = "umFootprintDomain", description = "足迹信息修改")
	void updateFootprint(UmFootprintDomain umFootprintDomain)throws ApiException;
    
    /**
          * 根据ID获取足迹信息
      */
	@ApiMethod(code = "um.footprint.getFootprint", name = "根据ID获取足迹信息", paramStr = "footprintId", description = "根据ID获取足迹信息")
	UmFootprint getFootprint(Integer footprintId);
    
    /**
          * 根据ID删除足迹信息
      */
	@ApiMethod(code = "um.footprint.deleteFootprint", name = "根据ID删除足迹信息", paramStr = "footprintId", description = "根据ID删除足迹信息")
    void deleteFootprint(Integer footprintId)throws ApiException;
    
    /**
     * 足迹信息分页查询
     */
	@ApiMethod(code = "um.footprint.queryFootprintPage", name = "足迹信息分页查询", paramStr = "map", description = "足迹信息分页查询")
	public QueryResult<UmFootprint> queryFootprintPage(Map<String, Object> map);

    /**
     * 根据code获取足迹信息
     */
	@ApiMethod(code = "um.footprint.getFootprintByCode", name = "根据code获取足迹信息", paramStr = "tenantCode,footprintCode", description = "根据code获取足迹信息")
	UmFootprint getFootprintByCode(String tenantCode, String footprintCode) throws ApiException;
    
    /**
     * 根据code删除足迹信息
     */
	@ApiMethod(code = "um.footprint.deleteFootprintByCode", name = "根据code删除足迹信息", paramStr = "tenantCode,footprintCode", description = "根据code删除足迹信息")
	void deleteFootprintByCode(String tenantCode, String footprintCode)throws ApiException;
    
    /**
     * 根据userinfoCode删除足迹信息
     */
	@ApiMethod(code = "um.footprint.deleteFootprintByUserinfoCode", name = "根据userinfoCode删除足迹信息", paramStr = "tenantCode,userinfoCode", description = "根据userinfoCode删除足迹信息")
	void deleteFootprintByUserinfoCode(String tenantCode, String userinfoCode)throws ApiException;
    
    /**
     * 根据opcode修改足迹信息
     */
	@ApiMethod(code = "um.footprint.updateFootprintByOpCode", name = "根据opcode修改足迹信息", paramStr = "map", description = "根据opcode修改足迹信息")
	public void updateFootprintByOpCode(Map<String, Object> map)throws ApiException;
	
}

/*
 * Declares the bus-exposed contract for appwar records backed by the AmAppwarPro model: single and
 * batch save from domain objects, full update, state change, fetch and delete, plus a paged query
 * and a jar link lookup. Records are reached either by numeric appwarId or by tenantCode together
 * with appwarIcode, the code field that the model trims on set. Every state change passes the
 * target state, the expected previous state and an extra parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarProDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarJar;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarPro;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="amAppwarProService", name="版本环境服务", description="版本环境服务版本环境服务服务")
public interface AmAppwarProService extends BaseService{
   
	@ApiMethod(code = "am.amAppwarPro.saveAppwarPro", name = "版本环境服务新增", paramStr = "amAppwarProDomain", description = "版本环境服务新增")
	public String saveAppwarPro(AmAppwarProDomain amAppwarProDomain) throws ApiException;
	
	@ApiMethod(code = "am.amAppwarPro.saveAppwarProBatch", name = "版本环境服务批量新增", paramStr = "amAppwarProDomainList", description = "版本环境服务批量新增")
	public String saveAppwarProBatch(List<AmAppwarProDomain> amAppwarProDomainList) throws ApiException;
	
	/**
	 * dataState and oldDataState are separate arguments, matching the model's dataState and
	 * dataStateOld fields.
	 */
	@ApiMethod(code = "am.amAppwarPro.updateAppwarProState", name = "版本环境服务状态更新ID", paramStr = "appwarId,dataState,oldDataState,map", description = "版本环境服务状态更新ID")
	public void updateAppwarProState(Integer appwarId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * The by-code variant needs both tenantCode and appwarIcode to name one record.
	 */
	@ApiMethod(code = "am.amAppwarPro.updateAppwarProStateByCode", name = "版本环境服务状态更新CODE", paramStr = "tenantCode,appwarIcode,dataState,oldDataState,map", description = "版本环境服务状态更新CODE")
	public void updateAppwarProStateByCode(String tenantCode, String appwarIcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "am.amAppwarPro.updateAppwarPro", name = "版本环境服务修改", paramStr = "amAppwarProDomain", description = "版本环境服务修改")
	public void updateAppwarPro(AmAppwarProDomain amAppwarProDomain) throws ApiException;
	
	/**
	 * Returns the model type rather than the domain type used for saving and updating.
	 */
	@ApiMethod(code = "am.amAppwarPro.getAppwarPro", name = "根据ID获取版本环境服务", paramStr = "appwarId", description = "根据ID获取版本环境服务")
	public AmAppwarPro getAppwarPro(Integer appwarId);
	
    @ApiMethod(code = "am.amAppwarPro.deleteAppwarPro", name = "根据ID删除版本环境服务", paramStr = "appwarId", description = "根据ID删除版本环境服务")
    public void deleteAppwarPro(Integer appwarId) throws ApiException;
    
    /**
     * Paging and filter criteria all come from the map, which paramStr names map.
     */
    @ApiMethod(code = "am.amAppwarPro.queryAppwarProPage", name = "版本环境服务分页查询", paramStr = "map", description = "版本环境服务分页查询")
	public QueryResult<AmAppwarPro> queryAppwarProPage(Map<String, Object> paramMap);
    
    @ApiMethod(code = "am.amAppwarPro.getAppwarProByCode", name = "根据code获取版本环境服务", paramStr = "tenantCode,appwarIcode", description = "根据code获取版本环境服务")
	public AmAppwarPro getAppwarProByCode(String tenantCode, String appwarIcode) throws ApiException;
    
    @ApiMethod(code = "am.amAppwarPro.deleteAppwarProByCode", name = "根据code删除版本环境服务", paramStr = "tenantCode,appwarIcode", description = "根据code删除版本环境服务")
    public void deleteAppwarProByCode(String tenantCode, String appwarIcode) throws ApiException;
    
    
    /**
     * Its ApiMethod code uses the am.appwar prefix instead of am.amAppwarPro, so callers must use
     * that exact string; it returns one AmAppwarJar for the map's criteria.
     */
    @ApiMethod(code = "am.appwar.getAppwarJarByManagerICode", name = "根据managerICode获取appwar与JAR关联", paramStr = "map", description = "根据managerICode获取appwar与JAR关联")
	public AmAppwarJar getAppwarJarByManagerICode(Map<String, Object> paramMap);
}

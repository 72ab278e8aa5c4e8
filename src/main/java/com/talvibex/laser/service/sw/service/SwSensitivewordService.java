/*
 * Publishes the sensitive-word operations as API methods. Each @ApiMethod code names an endpoint,
 * and its paramStr lists the argument names in order. Records can be added singly or in batches,
 * read, changed, deleted and moved to a new data state, either by numeric swId or by tenantCode
 * plus swCode. checkSensitiveword matches the stored word list against free text and returns a
 * masked copy.
 */
package com.talvibex.laser.service.sw.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sw.domain.SwSensitivewordDomain;
import com.talvibex.laser.service.sw.model.SwSensitiveword;

import java.util.List;
import java.util.Map;

/**
 * 
 * 敏感词服务服务类
 * 
 */
@ApiService(id="swSensitivewordService",name="敏感词服务",description="敏感词服务服务")
public interface SwSensitivewordService extends BaseService {

	/**
	 * Returns the record's swCode, which is generated when the caller leaves it blank.
	 */
	@ApiMethod(code="sw.swSensitiveword.saveSensitiveword",name="敏感词服务新增",paramStr="swSensitivewordDomain",description="敏感词服务新增")
	public String saveSensitiveword(SwSensitivewordDomain swSensitivewordDomain) throws ApiException;
	
	/**
	 * Returns the swCode of the last item only, or null for a null or empty list.
	 */
	@ApiMethod(code="sw.swSensitiveword.saveSensitivewordBatch",name="敏感词服务批量新增",paramStr="swSensitivewordDomainList",description="敏感词服务批量新增")
	public String saveSensitivewordBatch(List<SwSensitivewordDomain> swSensitivewordDomainList) throws ApiException;

    /**
     * oldDataState is sent to the mapper together with the new state, and the call fails when no
     * row is changed.
     */
    @ApiMethod(code="sw.swSensitiveword.updateSensitivewordState",name="敏感词服务状态更新ID",paramStr="swId,dataState,oldDataState",description="敏感词服务状态更新ID")    
    public void updateSensitivewordState(Integer swId , Integer dataState, Integer oldDataState) throws ApiException;
    
    @ApiMethod(code="sw.swSensitiveword.updateSensitivewordStateByCode",name="敏感词服务状态更新CODE",paramStr="tenantCode,swCode,dataState,oldDataState",description="敏感词服务状态更新CODE")    
    public void updateSensitivewordStateByCode(String tenantCode,String swCode , Integer dataState, Integer oldDataState) throws ApiException;
	
    @ApiMethod(code="sw.swSensitiveword.updateSensitiveword",name="敏感词服务修改",paramStr="swSensitivewordDomain",description="敏感词服务修改")    
    public void updateSensitiveword(SwSensitivewordDomain swSensitivewordDomain) throws ApiException;

    @ApiMethod(code="sw.swSensitiveword.getSensitiveword",name="根据ID获取敏感词服务",paramStr="swId",description="根据ID获取敏感词服务")
    public SwSensitiveword getSensitiveword(Integer swId);

    @ApiMethod(code="sw.swSensitiveword.deleteSensitiveword",name="根据ID删除敏感词服务",paramStr="swId",description="根据ID删除敏感词服务")
    public void deleteSensitiveword(Integer swId) throws ApiException;
    
    @ApiMethod(code="sw.swSensitiveword.querySensitivewordPage",name="敏感词服务分页查询",paramStr="map",description="敏感词服务分页查询")    
    public QueryResult<SwSensitiveword> querySensitivewordPage(Map<String, Object> map);
    
    @ApiMethod(code="sw.swSensitiveword.getSensitivewordByCode",name="根据code获取敏感词服务",paramStr="tenantCode,swCode",description="根据code获取敏感词服务")
    public SwSensitiveword getSensitivewordByCode(String tenantCode,String swCode) throws ApiException;
	
    @ApiMethod(code="sw.swSensitiveword.deleteSensitivewordByCode",name="根据code删除敏感词服务",paramStr="tenantCode,swCode",description="根据code删除敏感词服务")
    public void deleteSensitivewordByCode(String tenantCode,String swCode) throws ApiException;
    
    /**
     * The map selects which stored words apply. The result holds "checkwords", the text with each
     * match replaced, and "sw", the matched words joined by commas.
     */
    @ApiMethod(code="sw.swSensitiveword.checkSensitiveword",name="校验敏感词",paramStr="map,checkWords,replaceWords",description="校验敏感词")    
    public Map<String, String> checkSensitiveword(Map<String, Object> map,String checkWords,String replaceWords) throws ApiException;
}

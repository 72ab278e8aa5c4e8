/*
 * Declares the remote operations for this record type, registered as a service through
 * @ApiService. Each method's @ApiMethod gives a code string and a paramStr that names its
 * parameters in declaration order. Records are addressed by an Integer id or by tenantCode plus a
 * record code. Saves take domain objects, while reads return the model class.
 */
package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcFranchiDomain;
import com.talvibex.laser.service.fc.model.FcFranchi;

import java.util.List;
import java.util.Map;

/**
 *
 * FcFranchiService接口
 * 处理加盟
 *
 */
@ApiService(id="fcFranchiService",name="加盟",description="加盟服务")
public interface FcFranchiService extends BaseService {
	
	/**
	 * The single save returns a String, and so does the batch save below.
	 */
	@ApiMethod(code="fc.fcfranchi.saveFranchi", name="加盟新增", paramStr="fcFranchiDomain", description="加盟新增")
	String saveFranchi(FcFranchiDomain fcFranchiDomain) throws ApiException;

	@ApiMethod(code="fc.fcfranchi.saveFranchiBatch", name="加盟批量新增", paramStr="fcFranchiDomainList", description="加盟批量新增")
	String saveFranchiBatch(List<FcFranchiDomain> fcFranchiDomainList) throws ApiException;

	/**
	 * The new dataState is passed before the oldDataState; paramStr lists them in that order.
	 */
	@ApiMethod(code="fc.fcfranchi.updateFranchiState", name="加盟状态更新ID", paramStr="franchiId,dataState,oldDataState", description="加盟状态更新ID")
	void updateFranchiState(Integer franchiId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * The code-based form adds tenantCode ahead of the code, with the same state pair after them.
	 */
	@ApiMethod(code="fc.fcfranchi.updateFranchiStateByCode", name="加盟状态更新CODE", paramStr="tenantCode,franchiCode,dataState,oldDataState", description="加盟状态更新CODE")
	void updateFranchiStateByCode(String tenantCode,String franchiCode, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code="fc.fcfranchi.updateFranchi", name="加盟修改", paramStr="fcFranchiDomain", description="加盟修改")
	void updateFranchi(FcFranchiDomain fcFranchiDomain) throws ApiException;

    /**
     * This lookup and the page query are the only methods here that declare no ApiException.
     */
    @ApiMethod(code="fc.fcfranchi.getFranchi", name="根据ID获取加盟", paramStr="franchiId", description="根据ID获取加盟")
	FcFranchi getFranchi(Integer franchiId);

	@ApiMethod(code="fc.fcfranchi.deleteFranchi", name="根据ID删除加盟", paramStr="franchiId", description="根据ID删除加盟")
	void deleteFranchi(Integer franchiId) throws ApiException;
	
	/**
	 * Query criteria and paging travel in an untyped Map.
	 */
	@ApiMethod(code="fc.fcfranchi.queryFranchiPage", name="加盟分页查询", paramStr="map", description="加盟分页查询")
    QueryResult<FcFranchi> queryFranchiPage(Map<String,Object> map);
    
    @ApiMethod(code="fc.fcfranchi.getFranchiByCode", name="根据code获取加盟", paramStr="tenantCode,franchiCode", description="根据code获取加盟")
    public FcFranchi getFranchiByCode(String tenantCode, String franchiCode) throws ApiException;

    @ApiMethod(code="fc.fcfranchi.deleteFranchiByCode", name="根据code删除加盟", paramStr="tenantCode,franchiCode", description="根据code删除加盟")
    public void deleteFranchiByCode(String tenantCode, String franchiCode) throws ApiException;
}

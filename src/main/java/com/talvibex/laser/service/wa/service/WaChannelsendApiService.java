/*
 * Declares the operations for one record type: create one or many, change state by id or by tenant
 * plus code, update, fetch by id or code, delete by id or code, and a paged query. Writes take
 * WaChannelsendApiDomain, while reads return the model type WaChannelsendApi. Each method carries
 * an ApiMethod annotation whose paramStr lists parameter names in the same order as the Java
 * signature, with "map" standing for paramMap. Lookups by code always pair the code with
 * tenantCode, while lookups by id take the id alone.
 */
package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.WaChannelsendApiDomain;
import com.talvibex.laser.service.wa.model.WaChannelsendApi;

import java.util.List;
import java.util.Map;

@ApiService(id="waChannelsendApiService",name="渠道数据发送API",description="渠道数据发送API服务")
public interface WaChannelsendApiService extends  BaseService{    
	
   /**
    * Takes one domain object and returns a String. Failure is reported through the checked
    * ApiException.
    */
   @ApiMethod(code="wa.channelsendApi.saveChannelsendApi",name="渠道数据发送API新增",paramStr="waChannelsendApiDomain",
 		   description="渠道数据发送API新增")
    public String saveChannelsendApi(WaChannelsendApiDomain waChannelsendApiDomain) throws ApiException;
    /**
     * Returns a single String for the whole list rather than one result per item.
     */
    @ApiMethod(code="wa.channelsendApi.saveChannelsendApiBatch",name="渠道数据发送API批量新增",paramStr="waChannelsendApiDomainList",
  		   description="渠道数据发送API批量新增")
     public String saveChannelsendApiBatch(List<WaChannelsendApiDomain> waChannelsendApiDomainList) throws ApiException;
     
     /**
      * Takes both the target dataState and oldDataState, plus a free-form paramMap. It returns
      * nothing, so a caller learns of failure only through a thrown exception.
      */
     @ApiMethod(code="wa.channelsendApi.updateChannelsendApiState",name="渠道数据发送API状态更新ID",paramStr="channelsendApiId,dataState,oldDataState,map",
   		   description="渠道数据发送API状态更新ID")
     public void updateChannelsendApiState(Integer channelsendApiId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * The tenant-and-code counterpart of the by-id state change. The code alone is not enough to
     * name the record here; tenantCode must be supplied as well.
     */
    @ApiMethod(code="wa.channelsendApi.updateChannelsendApiStateByCode",name="渠道数据发送API状态更新CODE",paramStr="tenantCode,channelsendApiCode,dataState,oldDataState,map",
  		   description="渠道数据发送API状态更新CODE")
    public void updateChannelsendApiStateByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

     @ApiMethod(code="wa.channelsendApi.updateChannelsendApi",name="渠道数据发送API修改",paramStr="waChannelsendApiDomain",
   		   description="渠道数据发送API修改")
     public void updateChannelsendApi(WaChannelsendApiDomain waChannelsendApiDomain) throws ApiException;

      /**
       * Unlike most methods here, it declares no ApiException, so an implementation can fail only
       * with unchecked exceptions.
       */
      @ApiMethod(code="wa.channelsendApi.getChannelsendApi",name="根据ID获取渠道数据发送API",paramStr="channelsendApiId",
   		   description="根据ID获取渠道数据发送API")
      public WaChannelsendApi getChannelsendApi(Integer channelsendApiId);

      @ApiMethod(code="wa.channelsendApi.deleteChannelsendApi",name="根据ID删除渠道数据发送API",paramStr="channelsendApiId",
   		   description="根据ID删除渠道数据发送API")
      public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

      /**
       * Filters and paging settings travel in an untyped Map whose keys this interface does not
       * define. It also declares no checked exception.
       */
      @ApiMethod(code="wa.channelsendApi.queryChannelsendApiPage",name="渠道数据发送API分页查询",paramStr="map",
   		   description="渠道数据发送API分页查询")
      public QueryResult<WaChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);

      /**
       * The public modifier is omitted, but interface methods are implicitly public, so it is
       * exposed like the rest.
       */
      @ApiMethod(code="wa.channelsendApi.getChannelsendApiByCode",name="根据code获取渠道数据发送API",paramStr="tenantCode,channelsendApiCode",
   		   description="根据code获取渠道数据发送API")
      WaChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;
      
      @ApiMethod(code="wa.channelsendApi.deleteChannelsendApiByCode",name="根据code删除渠道数据发送API",paramStr="tenantCode,channelsendApiCode",
   		   description="根据code删除渠道数据发送API")
      public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;
}

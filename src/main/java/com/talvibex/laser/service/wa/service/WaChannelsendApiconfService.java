/*
 * Declares the same set of operations as the channel send API service, but for
 * WaChannelsendApiconf records. Inputs for create and update use WaChannelsendApiconfDomain, while
 * reads return the model type. Each method is annotated with ApiMethod, and its paramStr names the
 * parameters in signature order, with "map" for paramMap. Every by-code method takes tenantCode
 * before the record code, while by-id methods take only the Integer id. Every method here except
 * the by-id get and the paged query declares ApiException.
 */
package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.WaChannelsendApiconfDomain;
import com.talvibex.laser.service.wa.model.WaChannelsendApiconf;

import java.util.List;
import java.util.Map;

@ApiService(id="waChannelsendApiconfService",name="渠道数据发送条件",description="渠道数据发送条件服务")
public interface WaChannelsendApiconfService extends  BaseService{    
	
   /**
    * Creates one record from a domain object and returns a String result.
    */
   @ApiMethod(code="wa.channelsendApiconf.saveChannelsendApiconf",name="渠道数据发送条件新增",paramStr="waChannelsendApiconfDomain",
 		   description="渠道数据发送条件新增")
    public String saveChannelsendApiconf(WaChannelsendApiconfDomain waChannelsendApiconfDomain) throws ApiException;
    /**
     * The list is handled in one call, which yields one String for the whole batch.
     */
    @ApiMethod(code="wa.channelsendApiconf.saveChannelsendApiconfBatch",name="渠道数据发送条件批量新增",paramStr="waChannelsendApiconfDomainList",
  		   description="渠道数据发送条件批量新增")
     public String saveChannelsendApiconfBatch(List<WaChannelsendApiconfDomain> waChannelsendApiconfDomainList) throws ApiException;
     
     /**
      * Changes state by id. The new dataState, the oldDataState and an extra paramMap are all
      * passed in, and the void return leaves exceptions as the only failure signal.
      */
     @ApiMethod(code="wa.channelsendApiconf.updateChannelsendApiconfState",name="渠道数据发送条件状态更新ID",paramStr="channelsendApiconfId,dataState,oldDataState,map",
   		   description="渠道数据发送条件状态更新ID")
     public void updateChannelsendApiconfState(Integer channelsendApiconfId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Addresses the record by the tenantCode and code pair instead of by id; the parameters keep
     * that order.
     */
    @ApiMethod(code="wa.channelsendApiconf.updateChannelsendApiconfStateByCode",name="渠道数据发送条件状态更新CODE",paramStr="tenantCode,channelsendApiconfCode,dataState,oldDataState,map",
  		   description="渠道数据发送条件状态更新CODE")
    public void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

     @ApiMethod(code="wa.channelsendApiconf.updateChannelsendApiconf",name="渠道数据发送条件修改",paramStr="waChannelsendApiconfDomain",
   		   description="渠道数据发送条件修改")
     public void updateChannelsendApiconf(WaChannelsendApiconfDomain waChannelsendApiconfDomain) throws ApiException;

      /**
       * The by-id get declares no checked exception, so callers need no try block for ApiException
       * here.
       */
      @ApiMethod(code="wa.channelsendApiconf.getChannelsendApiconf",name="根据ID获取渠道数据发送条件",paramStr="channelsendApiconfId",
   		   description="根据ID获取渠道数据发送条件")
      public WaChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

      @ApiMethod(code="wa.channelsendApiconf.deleteChannelsendApiconf",name="根据ID删除渠道数据发送条件",paramStr="channelsendApiconfId",
   		   description="根据ID删除渠道数据发送条件")
      public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

      /**
       * Query criteria and paging values are passed in a Map<String, Object> whose keys are not
       * fixed by this interface. Results come back wrapped in QueryResult.
       */
      @ApiMethod(code="wa.channelsendApiconf.queryChannelsendApiconfPage",name="渠道数据发送条件分页查询",paramStr="map",
   		   description="渠道数据发送条件分页查询")
      public QueryResult<WaChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);

      /**
       * Has no public keyword, yet is still public because every interface method is implicitly
       * public.
       */
      @ApiMethod(code="wa.channelsendApiconf.getChannelsendApiconfByCode",name="根据code获取渠道数据发送条件",paramStr="tenantCode,channelsendApiconfCode",
   		   description="根据code获取渠道数据发送条件")
      WaChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
      
      /**
       * Deletes by tenantCode and code. It declares ApiException, as the by-id delete does.
       */
      @ApiMethod(code="wa.channelsendApiconf.deleteChannelsendApiconfByCode",name="根据code删除渠道数据发送条件",paramStr="tenantCode,channelsendApiconfCode",
   		   description="根据code删除渠道数据发送条件")
      public void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
}

/*
 * Declares the remote API for user-warehouse stock-sync records, each operation published under a
 * "wh.WhUserwh." code. Records can be created, changed in state, edited, looked up, queried by
 * page and deleted, by id or by tenantCode plus userwhCode. saveOrUpdateUserwhBatch lets
 * WhUserwhServiceImpl route each item: a null userwhId goes to saveUserwh and any other id to
 * updateUserwh. That implementation also writes the child conf and mem rows and keeps the
 * distributed cache in step for rows in the started state. The two cache-loading methods carry no
 * ApiMethod annotation and rebuild the cache from all started rows.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;
import com.talvibex.laser.service.warehouse.model.WhUserwh;

import java.util.List;
import java.util.Map;

//用户关联仓库表服务接口
@ApiService(id ="whUserwhService", name = "用户关联仓库同步库存", description = "用户关联仓库同步库存服务")
public interface WhUserwhService extends BaseService{

 	    /**
  	      * 用户关联仓库同步库存新增
  	         */
 	   @ApiMethod(code = "wh.WhUserwh.saveUserwh", name = "用户关联仓库同步库存新增", paramStr = "whUserwhDomain", description = "用户关联仓库同步库存新增")
 	   String saveUserwh(WhUserwhDomain whUserwhDomain)throws ApiException;


 	    /**
  	      * 用户关联仓库同步库存批量新增
  	         */
 	   @ApiMethod(code = "wh.WhUserwh.saveUserwhBatch", name = "用户关联仓库同步库存批量新增", paramStr = "whUserwhDomainList", description = "用户关联仓库同步库存批量新增")
 	   String saveUserwhBatch(List<WhUserwhDomain> whUserwhDomainList)throws ApiException;


 	    /**
  	      * 用户关联仓库同步库存状态更新ID
  	         */
 	   @ApiMethod(code = "wh.WhUserwh.updateUserwhState", name = "用户关联仓库同步库存状态更新ID", paramStr = "userwhId,dataState,oldDataState,map", description = "用户关联仓库同步库存状态更新ID")
 	   void updateUserwhState(Integer userwhId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;


 	    /**
  	      * 用户关联仓库同步库存状态更新CODE
  	         */
 	   @ApiMethod(code = "wh.WhUserwh.updateUserwhStateByCode", name = "用户关联仓库同步库存状态更新CODE", paramStr = "tenantCode,userwhCode,dataState,oldDataState,map", description = "用户关联仓库同步库存状态更新CODE")
 	   void updateUserwhStateByCode(String tenantCode,String userwhCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


 	    /**
  	      * 用户关联仓库同步库存修改
  	         */
 	   @ApiMethod(code = "wh.WhUserwh.updateUserwh", name = "用户关联仓库同步库存修改", paramStr = "whUserwhDomain", description = "用户关联仓库同步库存修改")
 	   void updateUserwh(WhUserwhDomain whUserwhDomain)throws ApiException;


 	    /**
  	      * 根据ID获取用户关联仓库同步库存
  	         */
 	   @ApiMethod(code = "wh.WhUserwh.getUserwh", name = "根据ID获取用户关联仓库同步库存", paramStr = "userwhId", description = "根据ID获取用户关联仓库同步库存")
 	   WhUserwh getUserwh(Integer userwhId);


 	    /**
  	      * 根据ID删除用户关联仓库同步库存
  	         */
 	   @ApiMethod(code = "wh.WhUserwh.deleteUserwh", name = "根据ID删除用户关联仓库同步库存", paramStr = "userwhId", description = "根据ID删除用户关联仓库同步库存")
 	   void deleteUserwh(Integer userwhId)throws ApiException;

   /**
 	      * 用户关联仓库同步库存分页查询
 	         */
 	   @ApiMethod(code = "wh.WhUserwh.queryUserwhPage", name = "用户关联仓库同步库存分页查询", paramStr = "map", description = "用户关联仓库同步库存分页查询")
 	   QueryResult<WhUserwh> queryUserwhPage(Map<String, Object> paramMap);


     /**
      * 根据code获取用户关联仓库同步库存
      */
     @ApiMethod(code = "wh.WhUserwh.getUserwhByCode", name = "根据code获取用户关联仓库同步库存", paramStr = "tenantCode,userwhCode", description = "根据code获取用户关联仓库同步库存")
     WhUserwh getUserwhByCode(String tenantCode, String userwhCode) throws ApiException;

     /**
      * 根据code删除用户关联仓库同步库存
      */
     @ApiMethod(code = "wh.WhUserwh.deleteUserwhByCode", name = "根据code删除用户关联仓库同步库存", paramStr = "tenantCode,userwhCode", description = "根据code删除用户关联仓库同步库存")
     void deleteUserwhByCode(String tenantCode, String userwhCode) throws ApiException;
     /**
      * 用户关联仓库同步库存批量新增或修改
      */
     @ApiMethod(code = "wh.WhUserwh.saveOrUpdateUserwhBatch", name = "用户关联仓库同步库存批量新增或修改", paramStr = "whUserwhDomainList", description = "用户关联仓库同步库存批量新增")
     void saveOrUpdateUserwhBatch(List<WhUserwhDomain> whUserwhDomainList) throws ApiException;

     /**
      * Rebuilds the map under "userwhCode-TenantCode" from started rows, grouped by
      * "tenantCode-warehouseCode" with "all" for a blank warehouse. Each group is sorted by weight
      * and carries its conf and mem lists. With no started rows, the map is dropped.
      */
     void queryMpriceLoadCache();

     /**
      * Rebuilds the group map keyed "warehouseCode-tenantCode", plus per-record type-term key and
      * value maps for conf and mem rows. With no started rows, it drops the group map and deletes
      * the per-record maps of every record that map listed.
      */
     void queryWhUserwhLoadCache();
}

/*
 * Declares the warehouse service contract published through the API bus, where each method's
 * @ApiMethod code ("wh.warehouse.*") is the name callers use and paramStr lists the argument names
 * in order. The methods cover creating, updating and deleting warehouses, changing a warehouse's
 * state from an old to a new dataState, lookups by id, code or member code, paged queries, batch
 * save-or-update, and creating a warehouse for a store user. Several methods take a loose
 * Map<String, Object>, so the keys they read are set by the implementation, not by this interface.
 * API codes need not match method names: updateOrSaveWarehouse is registered as
 * "wh.warehouse.updateOrSaveWarehouseBath".
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.UmUser;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;

import java.util.List;
import java.util.Map;

//仓库表服务接口
@ApiService(id ="whWarehouseService", name = "仓库", description = "仓库服务")
public interface WhWarehouseService extends BaseService{

 	    /**
  	      * 仓库新增
  	         */
 	   @ApiMethod(code = "wh.warehouse.saveWarehouse", name = "仓库新增", paramStr = "whWarehouseDomain", description = "")
 	   void saveWarehouse(WhWarehouseDomain whWarehouseDomain)throws ApiException;

 	    /**
  	      * 仓库状态更新
  	         */
 	   @ApiMethod(code = "wh.warehouse.updateWarehouseState", name = "仓库状态更新", paramStr = "warehouseId,dataState,oldDataState", description = "")
 	   void updateWarehouseState(Integer warehouseId, Integer dataState, Integer oldDataState)throws ApiException;

 	    /**
  	      * 仓库修改
  	         */
 	   @ApiMethod(code = "wh.warehouse.updateWarehouse", name = "仓库修改", paramStr = "whWarehouseDomain", description = "")
 	   void updateWarehouse(WhWarehouseDomain whWarehouseDomain)throws ApiException;

 	    /**
  	      * 根据ID获取仓库
  	         */
 	   @ApiMethod(code = "wh.warehouse.getWarehouse", name = "根据ID获取仓库", paramStr = "warehouseId", description = "")
 	   WhWarehouse getWarehouse(Integer warehouseId);

 	    /**
  	      * 根据ID删除仓库
  	         */
 	   @ApiMethod(code = "wh.warehouse.deleteWarehouse", name = "根据ID删除仓库", paramStr = "warehouseId", description = "")
 	   void deleteWarehouse(Integer warehouseId)throws ApiException;

   /**
 	      * 仓库分页查询
 	         */
 	   @ApiMethod(code = "wh.warehouse.queryWarehousePage", name = "仓库分页查询", paramStr = "map", description = "仓库分页查询")
 	   QueryResult<WhWarehouse> queryWarehousePage(Map<String, Object> paramMap);

   /**
 	      * 根据code获取仓库
 	         */
 	   @ApiMethod(code = "wh.warehouse.getWarehouseByCode", name = "根据code获取仓库", paramStr = "map", description = "根据code获取仓库")
 	   WhWarehouse getWarehouseByCode(Map<String, Object> paramMap);

    /**
     * 根据code删除仓库
     */
    @ApiMethod(code = "wh.warehouse.delWarehouseByCode", name = "根据code删除仓库", paramStr = "map", description = "根据code删除仓库")
    void delWarehouseByCode(Map<String, Object> paramMap);

   /**
    * 门店用户仓库新增
    */
   @ApiMethod(code = "wh.warehouse.saveUserinfoWarehouse", name = "门店用户仓库新增", paramStr = "umUserinfo,umUser,optype", description = "")
   String saveUserinfoWarehouse(UmUserinfo umUserinfo, UmUser umUser, String optype)throws ApiException;



    /**
     * 根据MemberCode获取对应仓库信息
     */
    @ApiMethod(code = "wh.warehouse.queryByMemCode", name = "根据MemberCode获取仓库信息", paramStr = "map", description = "根据MemberCode获取仓库信息")
    List<WhWarehouse> queryByMemCode(Map<String, Object> paramMap);

    /**
     * 仓库批量新增或修改
     */
    @ApiMethod(code = "wh.warehouse.updateOrSaveWarehouseBath", name = "新增或修改仓库",paramStr = "whWarehouseDomainList", description = "")
    String updateOrSaveWarehouse(List<WhWarehouseDomain> whWarehouseDomainList)throws ApiException;

    /**
     * Shares its display name "根据code获取仓库" with getWarehouseByCode but is registered under the
     * separate code "wh.warehouse.getWarehouseByCodeStr", so callers must choose between the two
     * by code. Like getWarehouseByCode it takes a parameter map and returns a single WhWarehouse.
     */
    @ApiMethod(code = "wh.warehouse.getWarehouseByCodeStr", name = "根据code获取仓库",paramStr = "map", description = "根据code获取仓库")
    WhWarehouse getWarehouseByCodeStr(Map<String, Object> paramMap);
}

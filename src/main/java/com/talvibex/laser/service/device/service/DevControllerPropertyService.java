/*
 * Declares the controller-property operations under service id devControllerPropertyService. They
 * create from a domain object, update by domain or state, fetch or delete by integer id or by a
 * code carried in a map, and query either a page or a list with a criteria map. Most methods carry
 * an @ApiMethod with a dev.device code and a paramStr naming their arguments. Two of them carry
 * none: a conditional list query and an update overload taking an explicit id. ApiException is
 * declared only by the save, the state update, both domain updates and the id delete.
 */
package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.domain.DevControllerPropertyDomain;
import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Description: 控制器属性接口
 *
 */
@ApiService(id = "devControllerPropertyService", name = "控制器属性", description = "控制器属性")
public interface DevControllerPropertyService extends BaseService {
    @ApiMethod(code = "dev.device.saveControllerProperty", name = "控制器属性新增", paramStr = "devControllerPropertyDomain", description = "")
    String saveControllerProperty(DevControllerPropertyDomain devControllerPropertyDomain) throws ApiException;

    @ApiMethod(code = "dev.device.updateControllerPropertyState", name = "控制器属性状态更新", paramStr = "controllerPropertyId,dataState,oldDataState", description = "")
    void updateControllerPropertyState(Integer controllerPropertyId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dev.device.updateControllerProperty", name = "控制器属性修改", paramStr = "devControllerPropertyDomain", description = "")
    void updateControllerProperty(DevControllerPropertyDomain devControllerPropertyDomain) throws ApiException;

    @ApiMethod(code = "dev.device.getControllerProperty", name = "根据ID获取控制器属性", paramStr = "controllerPropertyId", description = "")
    DevControllerProperty getControllerProperty(Integer controllerPropertyId);

    @ApiMethod(code = "dev.device.deleteControllerProperty", name = "根据ID删除控制器属性", paramStr = "controllerPropertyId", description = "")
    void deleteControllerProperty(Integer controllerPropertyId) throws ApiException;

    @ApiMethod(code = "dev.device.queryControllerPropertyPage",name = "控制器属性分页查询",paramStr = "map",description = "控制器属性分页查询")
    QueryResult<DevControllerProperty> queryControllerPropertyPage(Map<String, Object> map);

    @ApiMethod(code = "dev.device.getControllerPropertyByCode",name = "根据code获取控制器属性",paramStr = "map",description = "根据code获取控制器属性")
    DevControllerProperty getControllerPropertyByCode(Map<String, Object> map);

    @ApiMethod(code = "dev.device.delControllerPropertyByCode",name = "根据code删除控制器属性",paramStr = "map",description = "根据code删除控制器属性")
    void delControllerPropertyByCode(Map<String, Object> map);

    /**
     * Returns matches as a plain List rather than the QueryResult wrapper used by
     * queryControllerPropertyPage.
     */
    @ApiMethod(code = "dev.device.queryControllerPropertyList",name = "控制器属性列表查询",paramStr = "map",description = "控制器属性列表查询")
    List<DevControllerProperty> queryControllerPropertyList(Map<String, Object> map);

    List<DevControllerProperty> queryControllerPropertyByCon(Map<String, Object> map);

    void updateControllerProperty(DevControllerPropertyDomain devControllerPropertyDomain, Integer controllerPropertyId)
            throws ApiException;
}

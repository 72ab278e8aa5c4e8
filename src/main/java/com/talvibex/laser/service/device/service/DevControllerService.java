/*
 * Declares the device-controller operations under service id devControllerService, each tagged by
 * @ApiMethod with a dev.device code, a display name and a paramStr naming its arguments. Entities
 * are created or updated from a DevControllerDomain and fetched or deleted by integer id or by a
 * code carried in a map. They are queried by a criteria map either as a QueryResult page or as a
 * plain list. Only the save, the two updates and the id delete declare ApiException.
 */
package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.domain.DevControllerDomain;
import com.talvibex.laser.service.device.model.DevController;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Description: 设备控制器接口
 *
 */
@ApiService(id = "devControllerService", name = "设备控制器", description = "设备控制器")
public interface DevControllerService extends BaseService {
    @ApiMethod(code = "dev.device.saveController", name = "设备控制器新增", paramStr = "devControllerDomain", description = "")
    String saveController(DevControllerDomain devControllerDomain) throws ApiException;

    /**
     * Takes both the new dataState and oldDataState, in the order paramStr lists them.
     */
    @ApiMethod(code = "dev.device.updateControllerState", name = "设备控制器状态更新", paramStr = "controllerId,dataState,oldDataState", description = "")
    void updateControllerState(Integer controllerId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dev.device.updateController", name = "设备控制器修改", paramStr = "devControllerDomain", description = "")
    void updateController(DevControllerDomain devControllerDomain) throws ApiException;

    @ApiMethod(code = "dev.device.getController", name = "根据ID获取设备控制器", paramStr = "controllerId", description = "")
    DevController getController(Integer controllerId);

    @ApiMethod(code = "dev.device.deleteController", name = "根据ID删除设备控制器", paramStr = "controllerId", description = "")
    void deleteController(Integer controllerId) throws ApiException;

    @ApiMethod(code = "dev.device.queryControllerPage",name = "设备控制器分页查询",paramStr = "map",description = "设备控制器分页查询")
    QueryResult<DevController> queryControllerPage(Map<String, Object> map);

    /**
     * The code to look up travels inside the map; this signature does not fix its key.
     */
    @ApiMethod(code = "dev.device.getControllerByCode",name = "根据code获取设备控制器",paramStr = "map",description = "根据code获取设备控制器")
    DevController getControllerByCode(Map<String, Object> map);

    @ApiMethod(code = "dev.device.delControllerByCode",name = "根据code删除设备控制器",paramStr = "map",description = "根据code删除设备控制器")
    void delControllerByCode(Map<String, Object> map);

    /**
     * Returns a plain List, without the paging wrapper used by queryControllerPage.
     */
    @ApiMethod(code = "dev.device.queryControllerList",name = "设备控制器列表查询",paramStr = "map",description = "设备控制器列表查询")
    List<DevController> queryControllerList(Map<String, Object> map);
}

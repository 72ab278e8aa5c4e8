/*
 * Declares greenhouse operations under service id devGreenhouseService. They create or update from
 * a DevGreenhouseDomain, change state, fetch or delete by integer id or by a code carried in a
 * map, and query by a criteria map as a QueryResult page or a plain list. All of these carry an
 * @ApiMethod with a dev.device code and a paramStr naming their arguments. getMaxGreenhouseNo,
 * which returns a primitive int for a criteria map, carries none. ApiException is declared only by
 * the save, both updates and the id delete.
 */
package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.domain.DevGreenhouseDomain;
import com.talvibex.laser.service.device.model.DevGreenhouse;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Description: 大棚接口
 *
 */
@ApiService(id = "devGreenhouseService", name = "大棚", description = "大棚")
public interface DevGreenhouseService extends BaseService {
    @ApiMethod(code = "dev.device.saveGreenhouse", name = "大棚新增", paramStr = "devGreenhouseDomain", description = "")
    String saveGreenhouse(DevGreenhouseDomain devGreenhouseDomain) throws ApiException;

    /**
     * dataState and oldDataState are passed after the greenhouse id, in the order paramStr lists
     * them.
     */
    @ApiMethod(code = "dev.device.updateGreenhouseState", name = "大棚状态更新", paramStr = "greenhouseId,dataState,oldDataState", description = "")
    void updateGreenhouseState(Integer greenhouseId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dev.device.updateGreenhouse", name = "大棚修改", paramStr = "devGreenhouseDomain", description = "")
    void updateGreenhouse(DevGreenhouseDomain devGreenhouseDomain) throws ApiException;

    @ApiMethod(code = "dev.device.getGreenhouse", name = "根据ID获取大棚", paramStr = "greenhouseId", description = "")
    DevGreenhouse getGreenhouse(Integer greenhouseId);

    @ApiMethod(code = "dev.device.deleteGreenhouse", name = "根据ID删除大棚", paramStr = "greenhouseId", description = "")
    void deleteGreenhouse(Integer greenhouseId) throws ApiException;

    @ApiMethod(code = "dev.device.queryGreenhousePage",name = "大棚分页查询",paramStr = "map",description = "大棚分页查询")
    QueryResult<DevGreenhouse> queryGreenhousePage(Map<String, Object> map);

    /**
     * The code travels inside the map, not as a typed argument.
     */
    @ApiMethod(code = "dev.device.getGreenhouseByCode",name = "根据code获取大棚",paramStr = "map",description = "根据code获取大棚")
    DevGreenhouse getGreenhouseByCode(Map<String, Object> map);

    @ApiMethod(code = "dev.device.delGreenhouseByCode",name = "根据code删除大棚",paramStr = "map",description = "根据code删除大棚")
    void delGreenhouseByCode(Map<String, Object> map);

    /**
     * Returns a plain List rather than the QueryResult used by queryGreenhousePage.
     */
    @ApiMethod(code = "dev.device.queryGreenhouseList",name = "大棚列表查询",paramStr = "map",description = "大棚列表查询")
    List<DevGreenhouse> queryGreenhouseList(Map<String, Object> map);

    /**
     * 获取最大的大棚编号
     * @param map
     * @return
     */
    int getMaxGreenhouseNo(Map<String, Object> map);


}

/*
 * Declares a service registered through the ApiService and ApiMethod annotations, with three save
 * operations for departments, positions and employees; each takes a loosely typed map, returns a
 * string, and is published under a code that starts with "busdata.exOrgHegIi.".
 */
package com.talvibex.laser.service.ext.bus.data.hegii.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="exOrgHegIi",name="组织",description = "组织")
public interface ExOrgHegIiService {

    @ApiMethod(code = "busdata.exOrgHegIi.saveDeparted", name = "保存部门信息", paramStr = "map",description = "")
    String saveDeparted(Map<String,Object> map);

    @ApiMethod(code="busdata.exOrgHegIi.savePosition",name="保存岗位数据",paramStr = "map",description="")
    String savePosition(Map<String,Object> map);

    @ApiMethod(code="busdata.exOrgHegIi.saveEmployee",name="保存员工数据",paramStr = "map",description="")
    String saveEmployee(Map<String,Object> map);
}

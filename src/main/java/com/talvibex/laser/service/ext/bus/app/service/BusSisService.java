/*
 * Declares two calls to an equipment host system. The first looks up material data for one
 * equipment code. The second is a parameterless, void sync of all equipment material data meant
 * for timed runs, and both declare throws Exception.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.app.domain.sis.EquipmentMaterialReDomain;

@ApiService(id = "busSis", name = "sis主机接口", description = "sis主机接口")
public interface BusSisService {

    @ApiMethod(code = "sany.sis.queryMaterialAndEquipmentInfo", name = "sis根据设备号查询物料信息", paramStr = "equipmentCode", description = "sis根据设备号查询物料信息")
    EquipmentMaterialReDomain queryMaterialAndEquipmentInfo(String equipmentCode)throws Exception;

    @ApiMethod(code = "sany.sis.updateMaterialAndEquipment", name = "定时同步所有设备物料信息", paramStr = "", description = "定时同步所有设备物料信息")
    void updateMaterialAndEquipment()throws Exception;

}

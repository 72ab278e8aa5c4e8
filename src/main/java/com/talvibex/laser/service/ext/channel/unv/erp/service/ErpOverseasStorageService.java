/*
 * Declares an ESB-registered stock-quantity service with two methods. One returns the overseas
 * stock record for a single item code in a single warehouse. The other is a no-argument scheduled
 * refresh of overseas warehouse stock that returns a String.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpOverseasStorageInfo;

/**
 * Both method codes use the unverp.erpStorage prefix, which the borrow-order add method also
 * shares.
 */
@ApiService(id="erpOverseasStorageService",name="库存数量",description="库存数量")
public interface ErpOverseasStorageService extends BaseService {

    /**
     * ERP码获取库存数量
     */
    @ApiMethod(code = "unverp.erpStorage.getErpOverseasStorageByCode", name = "库存数量", paramStr = "itemCode,warehouse", description = "库存数量")
    public ErpOverseasStorageInfo getErpOverseasStorageByCode(String itemCode, String warehouse);

    /**
     * 定时更新海外仓库存数量
     */
    @ApiMethod(code = "unverp.erpStorage.timeUpdateErpOverseasStorage", name = "定时更新海外仓库存数量", paramStr = "", description = "定时更新海外仓库存数量")
    public String timeUpdateErpOverseasStorage();

}

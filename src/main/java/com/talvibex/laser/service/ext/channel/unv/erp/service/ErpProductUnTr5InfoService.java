/*
 * Declares the bus service that looks up the ERP product records that have not passed TR5 for one
 * item code. The ApiService and ApiMethod annotations expose it under the id and method code
 * given.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductUnTr5Info;

import java.util.List;

@ApiService(id = "erpProductUnTr5InfoService", name = "未过Tr5产品", description = "未过Tr5产品")
public interface ErpProductUnTr5InfoService extends BaseService{


    /**
     * 查询Erp未过Tr5的产品信息
     */
    @ApiMethod(code = "unverp.erpProductUntr5.getErpProductUnTr5Info", name = "根据Erp未过Tr5的产品信息", paramStr = "", description = "根据Erp未过Tr5的产品信息")
    List<ErpProductUnTr5Info> getErpProductUnTr5Info(String item);
}

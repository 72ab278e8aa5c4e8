package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductInfo;

import java.util.Map;

/**
 * 产品信息
 *
 */
@ApiService(id="erpProductInfoService",name="产品",description="产品")
public interface ErpProductInfoService extends BaseService {

    /**
     * ERP码获取产品信息
     */
    @ApiMethod(code = "unverp.erpProduct.getErpProductByCode", name = "根据code获取Erp产品信息", paramStr = "productCode", description = "根据code获取Erp产品信息")
    public ErpProductInfo getErpProductByCode(String productCode);

    /**
     * ERP码获取产品描述和体积重量
     */
    @ApiMethod(code = "unverp.erpProduct.getErpProductAndWeightByCode", name = "根据编码获取Erp产品描述和体积重量", paramStr = "productCode", description = "根据编码获取Erp产品描述和体积重量")
    public Map getErpProductAndWeightByCode(String productCode);

    /**
     * 根据编码获取Erp产品状态
     */
    @ApiMethod(code = "unverp.erpProduct.getErpProductStatus", name = "根据编码获取Erp产品状态", paramStr = "productCode", description = "根据编码获取Erp产品状态")
    public String getErpProductStatus(String productCode);

    /**
     * ERP码获取产品信息（测试）
     */
    @ApiMethod(code = "unverp.erpProduct.getErpProductByCodeTest", name = "根据code获取Erp产品信息-test", paramStr = "productCode", description = "根据code获取Erp产品信息")
    public ErpProductInfo getErpProductByCodeTest(String productCode);

}

package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsAddressContrastDomain;
import com.talvibex.laser.service.basicsetting.model.BsAddressContrast;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 地址对照服务：渠道地址与系统地址的对照
 */
@ApiService(id = "bsAddressContrastService", name = "地址对照", description = "地址对照服务")
public interface BsAddressContrastService extends BaseService {

    /**
     * 地址对照新增
     *
     * @param bsAddressContrastDomain 域入参
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.addressContrast.saveAddressContrast", name = "地址对照新增", paramStr = "bsAddressContrastDomain", description = "")
    void saveAddressContrast(BsAddressContrastDomain bsAddressContrastDomain) throws ApiException;

    /**
     * 地址对照分页查询
     *
     * @param map mybatis查询map
     * @return 分页结果
     */
    @ApiMethod(code = "bs.addressContrast.queryAddressContrastPage", name = "地址对照分页查询", paramStr = "map", description = "地址对照分页查询")
    QueryResult<BsAddressContrast> queryAddressContrastPage(Map<String, Object> map);
}

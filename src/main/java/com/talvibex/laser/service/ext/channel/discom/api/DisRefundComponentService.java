package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * 售后组件
 *
 */
@ApiService(id = "disRefundComponentService", name = "售后", description = "")
public interface DisRefundComponentService {
    
    
    /**
     * 获取售后
     * @return 
     */
    @ApiMethod(code = "cmc.disRefundComponent.getJdRefundComponent", name = "获取售后组件", paramStr = "map", description = "获取售后组件")
    public Map<String, Object> getJdRefundComponent(Map<String, Object> paramMap) throws ApiException;
    
    
    /**
     * 查询京东售后消息(组件)
     * @param memberCode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.disRefundComponent.getJdRefundMessageComponent", name = "查询京东售后消息处理(组件)", paramStr = "memberCode,tenantCode", description = "查询京东售后消息处理(组件)")
    public String getJdRefundMessageComponent(
            String memberCode, String tenantCode) throws ApiException;
    

}

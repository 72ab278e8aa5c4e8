package com.talvibex.laser.service.ext.channel.dms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;

/**
 * wcp相关
 *
 */
@ApiService(id = "wcpService", name = "wcp相关", description = "wcp相关")
public interface WcpService {
    /**
     * 创建wcp自定义标签
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsWcp.creatWcpLabel", name = " 创建wcp自定义标签", paramStr = "umUserinfo,umUser,optype", description = "")
    String creatWcpLabel(UmUserinfoDomain umUserinfo, UmUserDomain umUser,String optype) throws ApiException;


    /**
     * 上传wcp标签openid数据
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsWcp.uploadOpenId", name = "上传wcp标签openid数据", paramStr = "umUserinfo,umUser,optype", description = "")
    String uploadOpenId(UmUserinfoDomain umUserinfo, UmUserDomain umUser,String optype) throws ApiException;
}

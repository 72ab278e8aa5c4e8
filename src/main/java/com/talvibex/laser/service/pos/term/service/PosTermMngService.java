package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pos.term.domain.PosMngTxnDomain;

import java.util.Map;

/**
 * 终端信息管理服务接口
 * </p>
 * 
 */

@ApiService(id = "posTermMngService", name = "终端信息管理", description = "终端信息管理")
public interface PosTermMngService extends BaseService {

    /**
     * 更新终端和写管理流水
     */
    @ApiMethod(code = "post.term.updateTermMngTxn", name = "更新终端和写管理流水", paramStr = "termParams, posMngTxnDomain", description = "更新终端和写管理流水")
    public void updateTermMngTxn(Map<String, Object> termParams, PosMngTxnDomain posMngTxnDomain) throws ApiException;
}

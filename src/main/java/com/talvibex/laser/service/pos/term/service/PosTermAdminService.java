package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pos.term.vo.MngMsg;

/**
 * <P>
 * PosTermAdminService
 * </p>
 * 
 */
@ApiService(id = "posTermAdminService", name = "终端操作服务", description = "终端操作服务")
public interface PosTermAdminService extends BaseService{



    /**
     * @param mngMsg
     * @return MngMsg
     */
    @ApiMethod(code = "post.term.post", name = "终端操作请求", paramStr = "map", description = "")
	public MngMsg post(MngMsg mngMsg)throws ApiException ;


}

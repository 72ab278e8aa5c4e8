/*
 * Declares a two-method service. One method takes an auction domain object and returns a String,
 * and may throw the checked ApiException. The other takes a PrbChannelsend model, returns nothing
 * and declares no checked exception.
 */
package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.prb.domain.PrbAuctionDomain;
import com.talvibex.laser.service.prb.model.PrbChannelsend;

/**
 * 采购对外基本服务接口
 *
 */
@ApiService(id = "prbAuctionBaseService", name = "采购对外服务", description = "异步化处理")
public interface PrbAuctionBaseService extends BaseService {

    /**
     * The exposed code ends in savePrbAuction rather than the Java method name sendSaveatAuction.
     */
    @ApiMethod(code = "prb.prbAuctionBaseService.savePrbAuction", name = "采购新增", paramStr = "prbAuctionDomain", description = "规则、公告新增")
	public String sendSaveatAuction(PrbAuctionDomain prbAuctionDomain) throws ApiException;
    
	/**
	 * The return type is void, so the caller gets no value back.
	 */
	@ApiMethod(code = "prb.prbAuctionBaseService.sendSaveChannelsend", name = "发送数据", paramStr = "prbChannelsend", description = "发送数据")
	public void sendSaveChannelsend(PrbChannelsend prbChannelsend);
}

/*
 * Declares the save operation that the CleaningQueue worker calls once for each record it takes;
 * the operation returns a String and may throw ApiException.
 */
package com.talvibex.laser.service.auction.cleaning.service;

import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

public interface CtAuctionWinService extends BaseService {
    /**
     * 保存新增记录
     *
     * @param atAuctionWin
     * @return
     * @throws ApiException
     */
    public String saveatAuctionWin(AtAuctionWinDomain atAuctionWin) throws ApiException;
}

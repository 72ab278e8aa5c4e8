/*
 * Declares two operations on group-buy enrollments: a paged query filtered by a criteria map, and
 * an audit-state change keyed by tenant code and enrollment code that takes the old state
 * alongside the new one.
 */
package com.talvibex.laser.service.auction.cleaning.service;

import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Unlike the other interfaces here, none of its methods carries an ApiMethod annotation.
 */
public interface CtAuctionEnrollService extends BaseService {
    /**
     * 拼团报名查询
     *
     * @param map
     * @return
     */
    public QueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPage(Map<String, Object> map);

    /**
     * 拼团报名-审核-退货理赔审核完成后
     *
     * @param tenantCode
     * @param auctionEnrollCode
     * @param auditState
     * @param oldAuditState
     * @param auditMemo
     * @throws ApiException
     */
    public String updateAuctionEnrollAuditByReturn(String tenantCode, String auctionEnrollCode, String auditState, String oldAuditState, String auditMemo) throws ApiException;
}

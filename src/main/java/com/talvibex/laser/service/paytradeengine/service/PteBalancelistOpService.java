/*
 * Declares save, update, state change, get, delete and paged query operations for PteBalancelistOp
 * records. A record is addressed either by an Integer id or by a tenant code plus balancelist-op
 * code pair. Saves take domain objects and return a String, and lookups return the model type.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteBalancelistOpMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistOpDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistOpReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelistOp;
import com.talvibex.laser.service.paytradeengine.service.PteBalancelistOpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The service of PteBalancelistOpService: the methods its implementation offers.
 */
public interface PteBalancelistOpService {

    String savepteBalancelistOp(PteBalancelistOpDomain pteBalancelistOpDomain) throws ApiException;

    /**
     * Batch form of the single save; it returns one String for the whole list.
     */
    String savepteBalancelistOpBatch(List<PteBalancelistOpDomain> pteBalancelistOpDomainList) throws ApiException;

    /**
     * Takes both the target dataState and the oldDataState, plus a free-form map of further values
     * whose keys this interface does not fix.
     */
    void updatepteBalancelistOpState(Integer balancelistOpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    void updatepteBalancelistOpStateByCode(String tenantCode, String balancelistOpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    void updatepteBalancelistOp(PteBalancelistOpDomain pteBalancelistOpDomain) throws ApiException;

    /**
     * Unlike the save, update and delete calls, this getter declares no ApiException; the paged
     * query is the same.
     */
    PteBalancelistOp getpteBalancelistOp(Integer balancelistOpId);

    void deletepteBalancelistOp(Integer balancelistOpId) throws ApiException;

    /**
     * Filters and paging arrive in the map; the keys are defined by the implementation, not here.
     */
    QueryResult<PteBalancelistOp> querypteBalancelistOpPage(Map<String, Object> map);

    PteBalancelistOp getpteBalancelistOpByCode(String tenantCode, String balancelistOpCode) throws ApiException;

    void deletepteBalancelistOpByCode(String tenantCode, String balancelistOpCode) throws ApiException;
}

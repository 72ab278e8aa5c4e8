/*
 * Declares two parallel sets of operations, one for PtePtfmemchannel records and one for
 * PtePtfmemchannellist records. Each set has a single and a batch save, a state change by id or by
 * tenant code plus record code, an update, and a get, delete and paged query. Saves take domain
 * objects and return a String. State changes take the new and old dataState plus an extra map. The
 * last method, getPtfmemchannelByCache, takes no input and returns nothing.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfmemchannelMapper;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfmemchannellistMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannelDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannelReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannellistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannellistReDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannellist;
import com.talvibex.laser.service.paytradeengine.service.PtePtfmemchannelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;

/**
 * The service of PtePtfmemchannelService: the methods its implementation offers.
 */
public interface PtePtfmemchannelService {

    /**
     * Returns a String rather than the saved model; what that string holds is set by the
     * implementation.
     */
    String savePtfmemchannel(PtePtfmemchannelDomain ptePtfmemchannelDomain) throws ApiException;

    /**
     * Batch form of the single save; the whole list yields one String.
     */
    String savePtfmemchannelBatch(List<PtePtfmemchannelDomain> ptePtfmemchannelDomainList) throws ApiException;

    /**
     * Passes the new and the old state together, with a map of extra values whose keys this
     * interface does not fix.
     */
    void updatePtfmemchannelState(Integer ptfmemchannelId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

    void updatePtfmemchannelStateByCode(String tenantCode, String ptfmemchannelCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

    void updatePtfmemchannel(PtePtfmemchannelDomain ptePtfmemchannelDomain) throws ApiException;

    /**
     * Like the paged query, this getter declares no ApiException, unlike the save, update and
     * delete calls.
     */
    PtePtfmemchannel getPtfmemchannel(Integer ptfmemchannelId);

    void deletePtfmemchannel(Integer ptfmemchannelId) throws ApiException;

    /**
     * Filters and paging arrive in the map, and this interface fixes no keys.
     */
    QueryResult<PtePtfmemchannel> queryPtfmemchannelPage(Map<String, Object> map);

    /**
     * The record code is always paired with tenantCode in this signature, so a lookup by code
     * needs both values.
     */
    PtePtfmemchannel getPtfmemchannelByCode(String tenantCode, String ptfmemchannelCode) throws ApiException;

    void deletePtfmemchannelByCode(String tenantCode, String ptfmemchannelCode) throws ApiException;

    /**
     * From here the same pattern repeats for the list records, using the list type's ids and codes
     * instead of the parent type's.
     */
    String savePtfmemchannellist(PtePtfmemchannellistDomain ptePtfmemchannellistDomain) throws ApiException;

    String savePtfmemchannellistBatch(List<PtePtfmemchannellistDomain> ptePtfmemchannellistDomainList) throws ApiException;

    /**
     * Same new-and-old state pair and extra map as the parent type's state change, applied to a
     * list record id.
     */
    void updatePtfmemchannellistState(Integer ptfmemchannellistId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

    void updatePtfmemchannellistStateByCode(String tenantCode, String ptfmemchannellistCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

    void updatePtfmemchannellist(PtePtfmemchannellistDomain ptePtfmemchannellistDomain) throws ApiException;

    PtePtfmemchannellist getPtfmemchannellist(Integer ptfmemchannellistId);

    void deletePtfmemchannellist(Integer ptfmemchannellistId) throws ApiException;

    QueryResult<PtePtfmemchannellist> queryPtfmemchannellistPage(Map<String, Object> map);

    /**
     * Like the parent lookup, a list record code must be paired with tenantCode.
     */
    PtePtfmemchannellist getPtfmemchannellistByCode(String tenantCode, String ptfmemchannellistCode) throws ApiException;

    void deletePtfmemchannellistByCode(String tenantCode, String ptfmemchannellistCode) throws ApiException;

    /**
     * Takes no input and returns void, so callers can only trigger it and get nothing back to
     * inspect.
     */
    void getPtfmemchannelByCache();
}

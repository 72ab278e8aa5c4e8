/*
 * Declares storage and lookup for PtePtfchannelInfo records. Save and update take a domain object,
 * while state changes, get and delete take an Integer id. Code-based lookups and deletes take a
 * map of criteria. The last call, getPtfchannelInfoByCache, takes no input and returns nothing.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfchannelInfoMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfchannelInfoDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannelInfo;
import com.talvibex.laser.service.paytradeengine.service.PtePtfchannelInfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The service of PtePtfchannelInfoService: the methods its implementation offers.
 */
public interface PtePtfchannelInfoService {

    /**
     * This is one of two map-based getters, the other being getPtfchannelInfoByCode. Both return
     * the model, and any difference between them lies in the implementation.
     */
    PtePtfchannelInfo getPtfchannelInfoModelByCode(Map<String, Object> map);

    /**
     * Of the two map-based deletes, only delPtfchannelInfoByCode declares ApiException.
     */
    void delPtfchannelInfoModelByCode(Map<String, Object> map);

    void savePtfchannelInfo(PtePtfchannelInfoDomain ptePtfchannelInfoDomain) throws ApiException;

    /**
     * Takes the new and the old state together with the id, so callers must supply both values.
     */
    void updatePtfchannelInfoState(Integer ptfchannelInfoId, Integer dataState, Integer oldDataState) throws ApiException;

    void updatePtfchannelInfo(PtePtfchannelInfoDomain ptePtfchannelInfoDomain) throws ApiException;

    PtePtfchannelInfo getPtfchannelInfo(Integer ptfchannelInfoId);

    void deletePtfchannelInfo(Integer ptfchannelInfoId) throws ApiException;

    QueryResult<PtePtfchannelInfo> queryPtfchannelInfoPage(Map<String, Object> map);

    PtePtfchannelInfo getPtfchannelInfoByCode(Map<String, Object> map);

    void delPtfchannelInfoByCode(Map<String, Object> map) throws ApiException;

    /**
     * Takes no input and returns void, so callers can only trigger it and get nothing back to
     * inspect.
     */
    void getPtfchannelInfoByCache();
}

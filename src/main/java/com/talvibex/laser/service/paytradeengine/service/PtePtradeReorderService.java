/*
 * Declares storage and lookup for PtePtradeReorder records. Save and update take a domain object,
 * while state changes, get and delete take an Integer id. Code-based lookups and deletes take a
 * map of criteria. Saves return void, so callers get no generated key back.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradeReorderMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeReorderDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeReorder;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeReorderService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The service of PtePtradeReorderService: the methods its implementation offers.
 */
public interface PtePtradeReorderService {

    /**
     * This is one of two map-based getters, the other being getPtradeReorderByCode. Both return
     * the model, and any difference between them lies in the implementation.
     */
    PtePtradeReorder getPtradeReorderModelByCode(Map<String, Object> map);

    void delPtradeReorderModelByCode(Map<String, Object> map);

    void savePtradeReorder(PtePtradeReorderDomain ptePtradeReorderDomain) throws ApiException;

    /**
     * Takes the new and the old state together with the id, so callers must supply both values.
     */
    void updatePtradeReorderState(Integer ptradeReorderId, Integer dataState, Integer oldDataState) throws ApiException;

    void updatePtradeReorder(PtePtradeReorderDomain ptePtradeReorderDomain) throws ApiException;

    PtePtradeReorder getPtradeReorder(Integer ptradeReorderId);

    void deletePtradeReorder(Integer ptradeReorderId) throws ApiException;

    QueryResult<PtePtradeReorder> queryPtradeReorderPage(Map<String, Object> map);

    PtePtradeReorder getPtradeReorderByCode(Map<String, Object> map);

    /**
     * Unlike delPtradeReorderModelByCode, this map-based delete declares ApiException.
     */
    void delPtradeReorderByCode(Map<String, Object> map) throws ApiException;
}

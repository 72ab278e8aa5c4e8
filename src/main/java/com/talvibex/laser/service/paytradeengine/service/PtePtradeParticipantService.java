/*
 * Declares the participant service published under the router id ptePtradeParticipantService. Only
 * the two methods marked with ApiMethod carry router codes: queryPtradeParticipantPage and
 * queryByPtradeTypeAndDicActorType. The other methods cover single and list saves, an update, and
 * a state change, get and delete by id. Map-based lookups and deletes complete the set.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradeParticipantMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipantChannel;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.util.CollectionUtils;

/**
 * The service of PtePtradeParticipantService: the methods its implementation offers; a service of the
 * router (id as the trade service's setter names it), its codes those its callers ask.
 */
@ApiService(id = "ptePtradeParticipantService", name = "交易参与方", description = "交易参与方服务")
public interface PtePtradeParticipantService {

    PtePtradeParticipant getPtradeParticipantModelByCode(Map<String, Object> map);

    /**
     * This is one of three map-based deletes, along with ModelByCode and ByCode; only
     * delPtradeParticipantByCode declares ApiException.
     */
    void delPtradeParticipantModelByMap(Map<String, Object> map);

    void delPtradeParticipantModelByCode(Map<String, Object> map);

    void savePtradeParticipant(PtePtradeParticipantDomain ptePtradeParticipantDomain) throws ApiException;

    /**
     * Uses the same ptePtradeId parameter as getPtradeParticipant and deletePtradeParticipant, and
     * passes both the new and the old state.
     */
    void updatePtradeParticipantState(Integer ptePtradeId, Integer dataState, Integer oldDataState) throws ApiException;

    void updatePtradeParticipant(PtePtradeParticipantDomain ptePtradeParticipantDomain) throws ApiException;

    PtePtradeParticipant getPtradeParticipant(Integer ptePtradeId);

    void deletePtradeParticipant(Integer ptePtradeId) throws ApiException;

    /**
     * Callers reach this method through the router by this code. The single map argument carries
     * the query criteria, so changing the code changes what callers must ask for.
     */
    @ApiMethod(code = "pte.ptradeParticipant.queryPtradeParticipantPage", name = "交易参与方分页查询", paramStr = "map", description = "")
    QueryResult<PtePtradeParticipant> queryPtradeParticipantPage(Map<String, Object> map);

    PtePtradeParticipant getPtradeParticipantByCode(Map<String, Object> map);

    void delPtradeParticipantByCode(Map<String, Object> map) throws ApiException;

    /**
     * Returns PtePtradeParticipantChannel rather than PtePtradeParticipant, so its rows are of a
     * different type from those of the plain page query.
     */
    @ApiMethod(code = "pte.ptradeParticipant.queryByPtradeTypeAndDicActorType", name = "按交易类型和角色类型查询", paramStr = "map", description = "")
    QueryResult<PtePtradeParticipantChannel> queryByPtradeTypeAndDicActorType(Map<String, Object> map);

    /**
     * List form of savePtradeParticipant; it returns nothing, so the caller gets no per-item
     * result.
     */
    void savePtradeParticipantList(List<PtePtradeParticipantDomain> ptradeParticipantList) throws ApiException;
}

package com.talvibex.laser.service.paytradeengine.service;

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
 * The service of PtePtradeParticipantService: the methods its implementation offers.
 */
public interface PtePtradeParticipantService {

    PtePtradeParticipant getPtradeParticipantModelByCode(Map<String, Object> map);

    void delPtradeParticipantModelByMap(Map<String, Object> map);

    void delPtradeParticipantModelByCode(Map<String, Object> map);

    void savePtradeParticipant(PtePtradeParticipantDomain ptePtradeParticipantDomain) throws ApiException;

    void updatePtradeParticipantState(Integer ptePtradeId, Integer dataState, Integer oldDataState) throws ApiException;

    void updatePtradeParticipant(PtePtradeParticipantDomain ptePtradeParticipantDomain) throws ApiException;

    PtePtradeParticipant getPtradeParticipant(Integer ptePtradeId);

    void deletePtradeParticipant(Integer ptePtradeId) throws ApiException;

    QueryResult<PtePtradeParticipant> queryPtradeParticipantPage(Map<String, Object> map);

    PtePtradeParticipant getPtradeParticipantByCode(Map<String, Object> map);

    void delPtradeParticipantByCode(Map<String, Object> map) throws ApiException;

    QueryResult<PtePtradeParticipantChannel> queryByPtradeTypeAndDicActorType(Map<String, Object> map);

    void savePtradeParticipantList(List<PtePtradeParticipantDomain> ptradeParticipantList) throws ApiException;
}

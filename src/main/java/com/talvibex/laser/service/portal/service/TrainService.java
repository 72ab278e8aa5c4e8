/*
 * Declares the CmsTrain operations under the trainService id: create, update, state change, lookup
 * and delete by id, and a paged query, with no map-keyed lookups. Codes are cms.train plus the
 * method name and paramStr repeats the parameter names in order.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsTrainDomain;
import com.talvibex.laser.service.portal.model.CmsTrain;
import com.talvibex.laser.service.portal.service.TrainService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 培训; the methods are those TrainServiceImpl implements.
 */
@ApiService(id = "trainService", name = "培训", description = "培训")
public interface TrainService extends BaseService {

    /**
     * Writes take a CmsTrainDomain; reads return a CmsTrain, which carries only the id, state and
     * two timestamps.
     */
    @ApiMethod(code = "cms.train.saveTrain", name = "saveTrain", paramStr = "cmsTrainDomain", description = "")
    void saveTrain(CmsTrainDomain cmsTrainDomain) throws ApiException;

    /**
     * The new state precedes the prior one, both Integer, so a swapped call still compiles.
     */
    @ApiMethod(code = "cms.train.updateTrainState", name = "updateTrainState", paramStr = "trainId,dataState,oldDataState", description = "")
    void updateTrainState(Integer trainId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "cms.train.updateTrain", name = "updateTrain", paramStr = "cmsTrainDomain", description = "")
    void updateTrain(CmsTrainDomain cmsTrainDomain) throws ApiException;

    @ApiMethod(code = "cms.train.getTrain", name = "getTrain", paramStr = "trainId", description = "")
    CmsTrain getTrain(Integer trainId);

    @ApiMethod(code = "cms.train.deleteTrain", name = "deleteTrain", paramStr = "trainId", description = "")
    void deleteTrain(Integer trainId) throws ApiException;

    /**
     * Returns the matching rows with a PageTools in one QueryResult; the map's keys are not typed.
     */
    @ApiMethod(code = "cms.train.queryTrainPage", name = "queryTrainPage", paramStr = "map", description = "")
    QueryResult<CmsTrain> queryTrainPage(Map<String, Object> map);
}

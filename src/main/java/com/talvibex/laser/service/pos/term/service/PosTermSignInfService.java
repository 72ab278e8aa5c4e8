/*
 * Declares the terminal sign-in record service, registered as "posTermSignInfService", with each
 * @ApiMethod code placed under "post.term." like the other terminal services. Writes take a
 * PosTermSignInfDomain and reads return the PosTermSignInf model. Records are keyed by an Integer
 * termSignInfId, and one extra lookup uses three Strings instead.
 */
package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermSignInfDomain;
import com.talvibex.laser.service.pos.term.model.PosTermSignInf;

import java.util.Map;

/**
 * <p>Title:终端签到信息管理接口</p>
 */
@ApiService(
        id = "posTermSignInfService",
        name = "终端签到信息管理",
        description = "终端签到信息管理")
public interface PosTermSignInfService extends BaseService {
    @ApiMethod(
            code = "post.term.savePosTermSignInf",
            name = "终端签到信息管理新增",
            paramStr = "posTermSignInfDomain",
            description = "")
    void savePosTermSignInf(PosTermSignInfDomain posTermSignInfDomain) throws ApiException;

    /**
     * Takes an Integer new state followed by the Integer old state, in the order the paramStr
     * gives.
     */
    @ApiMethod(
            code = "post.term.updatePosTermSignInfState",
            name = "终端签到信息管理状态更新",
            paramStr = "termSignInfId,dataState,oldDataState",
            description = "")
    void updatePosTermSignInfState(Integer termSignInfId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(
            code = "post.term.updatePosTermSignInf",
            name = "终端签到信息管理修改",
            paramStr = "posTermSignInfDomain",
            description = "")
    void updatePosTermSignInf(PosTermSignInfDomain posTermSignInfDomain) throws ApiException;

    @ApiMethod(
            code = "post.term.getPosTermSignInf",
            name = "根据ID获取终端签到信息管理",
            paramStr = "termSignInfId",
            description = "")
    PosTermSignInf getPosTermSignInf(Integer termSignInfId);

    /**
     * Registered as "getPosTermSignInfByMidTid" although the Java method name also includes
     * InstId; all three Strings, instId, merchId and termId, are passed in that order.
     */
    @ApiMethod(
            code = "post.term.getPosTermSignInfByMidTid",
            name = "获取终端签到信息",
            paramStr = "instId,merchId,termId",
            description = "")
    PosTermSignInf getPosTermSignInfByInstIdMidTid(String instId ,String merchId,String termId);

    @ApiMethod(
            code = "post.term.deletePosTermSignInf",
            name = "根据ID删除终端签到信息管理",
            paramStr = "termSignInfId",
            description = "")
    void deletePosTermSignInf(Integer termSignInfId) throws ApiException;

    /**
     * Filters arrive in an open Map and the result is a QueryResult<PosTermSignInf>; no
     * ApiException is declared.
     */
    @ApiMethod(
            code = "post.term.queryPosTermSignInfPage",
            name = "终端签到信息管理分页查询",
            paramStr = "map",
            description = "终端签到信息管理分页查询")
    QueryResult<PosTermSignInf> queryPosTermSignInfPage(Map<String, Object> map);
}

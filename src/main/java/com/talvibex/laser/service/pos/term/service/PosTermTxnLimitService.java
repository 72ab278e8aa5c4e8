/*
 * Declares the terminal transaction-limit service, registered as "posTermTxnLimitService", with
 * codes under "post.term.". Records are keyed by an Integer named cstTermFeeInfId throughout.
 * Writes take a PosTermTxnLimitDomain, while reads return PosTermTxnLimit or a paged QueryResult.
 * Save, update, state change and delete declare ApiException; the getter and the paged query do
 * not.
 */
package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermTxnLimitDomain;
import com.talvibex.laser.service.pos.term.model.PosTermTxnLimit;

import java.util.Map;

/**
 * <p>Title:终端交易限额管理接口</p>
 */
@ApiService(
        id = "posTermTxnLimitService",
        name = "终端交易限额管理",
        description = "终端交易限额管理")
public interface PosTermTxnLimitService extends BaseService {

    @ApiMethod(
            code = "post.term.savePosTermTxnLimit",
            name = "终端交易限额新增",
            paramStr = "posTermTxnLimitDomain",
            description = "")
    void savePosTermTxnLimit(PosTermTxnLimitDomain posTermTxnLimitDomain) throws ApiException;

    /**
     * The same cstTermFeeInfId key is used by the getter and by delete; the new Integer state
     * precedes the old one.
     */
    @ApiMethod(
            code = "post.term.updatePosTermTxnLimitState",
            name = "终端交易限额状态更新",
            paramStr = "cstTermFeeInfId,dataState,oldDataState",
            description = "")
    void updatePosTermTxnLimitState(Integer cstTermFeeInfId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(
            code = "post.term.updatePosTermTxnLimit",
            name = "终端交易限额修改",
            paramStr = "posTermTxnLimitDomain",
            description = "")
    void updatePosTermTxnLimit(PosTermTxnLimitDomain posTermTxnLimitDomain) throws ApiException;

    @ApiMethod(
            code = "post.term.getPosTermTxnLimit",
            name = "根据ID获取终端交易限额",
            paramStr = "cstTermFeeInfId",
            description = "")
    PosTermTxnLimit getPosTermTxnLimit(Integer cstTermFeeInfId);

    @ApiMethod(
            code = "post.term.deletePosTermTxnLimit",
            name = "根据ID删除终端交易限额",
            paramStr = "cstTermFeeInfId",
            description = "")
    void deletePosTermTxnLimit(Integer cstTermFeeInfId) throws ApiException;

    /**
     * Filters arrive in an open Map and the result is a QueryResult<PosTermTxnLimit>; the
     * signature does not fix the keys.
     */
    @ApiMethod(
            code = "post.term.queryPosTermTxnLimitPage",
            name = "终端交易限额分页查询",
            paramStr = "map",
            description = "终端交易限额分页查询")
    QueryResult<PosTermTxnLimit> queryPosTermTxnLimitPage(Map<String, Object> map);
}

/*
 * Declares the terminal key-request log service, registered as "posTermTmkLogService", with codes
 * under "post.term.". Log entries are keyed by an Integer termTmkLogId. Writes take a
 * PosTermTmkLogDomain and reads return PosTermTmkLog. Unlike the sibling services,
 * getPosTermTmkLog and queryMaxBatchNo declare ApiException even though they only read. The last
 * two methods also take a terminal's termInfId, so a single call can carry both a log id and a
 * terminal id.
 */
package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermTmkLogDomain;
import com.talvibex.laser.service.pos.term.model.PosTermTmkLog;

import java.util.Map;

/**
 * <p>Title:终端密钥申请记录管理接口</p>
 */
@ApiService(
        id = "posTermTmkLogService",
        name = "终端密钥申请记录管理",
        description = "终端密钥申请记录管理")
public interface PosTermTmkLogService extends BaseService {

    @ApiMethod(
            code = "post.term.savePosTermTmkLog",
            name = "终端密钥申请记录管理新增",
            paramStr = "posTermTmkLogDomain",
            description = "")
    void savePosTermTmkLog(PosTermTmkLogDomain posTermTmkLogDomain) throws ApiException;

    @ApiMethod(
            code = "post.term.updatePosTermTmkLogState",
            name = "终端密钥申请记录管理状态更新",
            paramStr = "termTmkLogId,dataState,oldDataState",
            description = "")
    void updatePosTermTmkLogState(Integer termTmkLogId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(
            code = "post.term.updatePosTermTmkLog",
            name = "终端密钥申请记录管理修改",
            paramStr = "posTermTmkLogDomain",
            description = "")
    void updatePosTermTmkLog(PosTermTmkLogDomain posTermTmkLogDomain) throws ApiException;

    /**
     * Declares ApiException even though it only reads, so callers must handle it.
     */
    @ApiMethod(
            code = "post.term.getPosTermTmkLog",
            name = "根据ID获取终端密钥申请记录管理",
            paramStr = "termTmkLogId",
            description = "")
    PosTermTmkLog getPosTermTmkLog(Integer termTmkLogId) throws ApiException;

    /**
     * Takes no arguments, hence the empty paramStr; the result is returned as a String.
     */
    @ApiMethod(
            code = "post.term.queryMaxBatchNo",
            name = "查询最大批次号",
            paramStr = "",
            description = "")
    String queryMaxBatchNo() throws ApiException;

    @ApiMethod(
            code = "post.term.deletePosTermTmkLog",
            name = "根据ID删除终端密钥申请记录管理",
            paramStr = "termTmkLogId",
            description = "")
    void deletePosTermTmkLog(Integer termTmkLogId) throws ApiException;

    @ApiMethod(
            code = "post.term.queryPosTermTmkLogPage",
            name = "终端密钥申请记录管理分页查询",
            paramStr = "map",
            description = "终端密钥申请记录管理分页查询")
    QueryResult<PosTermTmkLog> queryPosTermTmkLogPage(Map<String, Object> map);

    /**
     * Same input as savePosTermTmkLog but returns the new Integer key, which can then be passed as
     * termTmkLogId to the other methods.
     */
    @ApiMethod(code = "post.term.saveTermTmkLogReturnId", name = "终端密钥申请记录新增返回主键", paramStr = "posTermTmkLogDomain", description = "")
    Integer saveTermTmkLogReturnId(PosTermTmkLogDomain posTermTmkLogDomain) throws ApiException ;

    /**
     * Takes the terminal's termInfId, a String named serviceParcel and a termTmkLogId, and returns
     * nothing, so any outcome must be read back through the getters.
     */
    @ApiMethod(
            code = "post.term.applyTMKRandomCode",
            name = "终端密钥随机码申请",
            paramStr = "termInfId,termId,termTmkLogId",
            description = "")
    void applyTMKRandomCode(Integer termInfId,String serviceParcel,Integer termTmkLogId) throws ApiException;

    /**
     * Seven positional arguments: terminal and log keys, target and current terminal states, the
     * log state, and auditUserCode; paramStr lists them in the same order as the Java parameters.
     */
    @ApiMethod(
            code = "post.term.updateTermAndTMKLog",
            name = "更新终端和TMKLog",
            paramStr = "termInfId,termId,termTmkLogId,targetTermSta,currentTermSta, termTmkLogSta, auditUserCode",
            description = "")
    void updateTermAndTMKLog(Integer termInfId, String termId, Integer termTmkLogId,
                             String targetTermSta, String currentTermSta, String termTmkLogSta,
                             String auditUserCode) throws ApiException ;

}

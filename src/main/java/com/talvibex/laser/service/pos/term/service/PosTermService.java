/*
 * Declares the terminal-record service contract that the ESB layer publishes: @ApiService
 * registers it as "posTermService", and each method's @ApiMethod gives a call code under
 * "post.term." and a paramStr naming its arguments. Writes take a PosTermDomain, while reads
 * return the PosTerm model or a QueryResult<PosTerm> page. State changes identify a terminal by
 * its Integer termInfId and pass String target and current states. Paged queries take an open Map,
 * so their filter keys are not fixed by these signatures. Only the write and state methods, plus
 * checkTermValid, declare ApiException; the reads and queries do not.
 */
package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermDomain;
import com.talvibex.laser.service.pos.term.model.PosTerm;

import java.util.Map;

/**
 * <p>Title:终端信息管理接口</p>
 */
@ApiService(
        id = "posTermService",
        name = "终端信息管理",
        description = "终端信息管理")
public interface PosTermService extends BaseService {

	/**
	 * The three save methods share the same input and paramStr and differ only in what they hand
	 * back: nothing here, the domain object next, or the Integer key last.
	 */
	@ApiMethod(
            code = "post.term.savePosTerm",
            name = "终端新增",
            paramStr = "posTermDomain",
            description = "")
    void savePosTerm(PosTermDomain posTermDomain) throws ApiException;

	/**
	 * Returns a PosTermDomain rather than the PosTerm model, so callers get the same type they
	 * sent.
	 */
	@ApiMethod(code = "post.term.savePosTermReturnDomain", name = "终端新增返回对象", paramStr = "posTermDomain", description = "")
	PosTermDomain savePosTermReturnDomain(PosTermDomain posTermDomain) throws ApiException ;

    /**
     * Returns the new key as an Integer, the same type used as termInfId by the lookup, delete and
     * state methods.
     */
    @ApiMethod(code = "post.term.savePosTermReturnId", name = "终端新增返回主键", paramStr = "posTermDomain", description = "")
    Integer savePosTermReturnId(PosTermDomain posTermDomain) throws ApiException ;

    /**
     * The only state update that takes Integer states; the other state methods in this interface
     * take String states.
     */
    @ApiMethod(
            code = "post.term.updatePosTermState",
            name = "终端状态更新",
            paramStr = "termInfId,dataState,oldDataState",
            description = "")
    void updatePosTermState(Integer termInfId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * The only state method with a fourth String, tmpState, listed last in both paramStr and the
     * Java signature.
     */
    @ApiMethod(
            code = "post.term.updatePosTermAdminState",
            name = "终端管理状态更新",
            paramStr = "termInfId,targetState,currentState,tmpState",
            description = "")
    void updatePosTermAdminState(Integer termInfId, String targetState, String currentState, String tmpState) throws ApiException;

    /**
     * Takes the same termInfId, targetState, currentState triple as applyStop, applyRecover,
     * submitApply and applyUpdate, each registered under its own code.
     */
    @ApiMethod(
            code = "post.term.updatePosTermStateInWf",
            name = "工作流中处理终端流程",
            paramStr = "termInfId,targetState,currentState",
            description = "")
    void updatePosTermStateInWf(Integer termInfId, String targetState, String currentState) throws ApiException;

    @ApiMethod(
            code = "post.term.updatePosTerm",
            name = "终端修改",
            paramStr = "posTermDomain",
            description = "")
    void updatePosTerm(PosTermDomain posTermDomain) throws ApiException;

    /**
     * Looks up by the Integer termInfId and returns the PosTerm model; no ApiException is
     * declared.
     */
    @ApiMethod(
            code = "post.term.getPosTerm",
            name = "根据ID获取终端",
            paramStr = "termInfId",
            description = "")
    PosTerm getPosTerm(Integer termInfId);

    /**
     * Looks up by the String termId instead of the Integer termInfId.
     */
    @ApiMethod(
            code = "post.term.getPosTermByTermId",
            name = "根据终端编号获取终端",
            paramStr = "termId",
            description = "")
    PosTerm getPosTermByTermId(String termId);

    @ApiMethod(
            code = "post.term.deletePosTerm",
            name = "根据ID删除终端",
            paramStr = "termInfId",
            description = "")
    void deletePosTerm(Integer termInfId) throws ApiException;

    /**
     * The Map carries the query filters; returns a QueryResult<PosTerm> like the other paged
     * queries.
     */
    @ApiMethod(
            code = "post.term.queryPosTermPage",
            name = "终端分页查询",
            paramStr = "map",
            description = "终端分页查询")
    QueryResult<PosTerm> queryPosTermPage(Map<String, Object> map);

    /**
     * Same Map-in, QueryResult<PosTerm>-out signature as queryPosTermPage, under a separate code.
     */
    @ApiMethod(
            code = "post.term.queryPosTermPageExt",
            name = "终端分页查询对外接口",
            paramStr = "map",
            description = "终端分页查询对外接口")
    QueryResult<PosTerm> queryPosTermPageExt(Map<String, Object> map);

    @ApiMethod(
            code = "post.term.queryPosTermKeyIussueApplyPage",
            name = "终端密钥下发申请列表分页查询",
            paramStr = "map",
            description = "终端密钥下发申请列表分页查询")
    QueryResult<PosTerm> queryPosTermKeyIussueApplyPage(Map<String, Object> map);

    @ApiMethod(
            code = "post.term.queryTermByState",
            name = "根据状态分页查询终端",
            paramStr = "map",
            description = "根据状态分页查询终端")
    QueryResult<PosTerm> queryTermByState(Map<String, Object> map);

    /**
     * Takes a String prefix and returns the result as a String, not a number.
     */
    @ApiMethod(
            code = "post.term.queryPosMaxTermNo",
            name = "获得终端号最大值",
            paramStr = "prefix",
            description = "获得终端号最大值")
    String queryPosMaxTermNo(String prefix);

    /**
     * Takes an open Map of fields rather than a PosTermDomain, so this signature fixes neither the
     * keys nor their types.
     */
    @ApiMethod(code = "post.term.updateTermByKey",name = "更新终端记录",paramStr = "termParams", description = "更新终端记录")
    void updateTermByKey(Map<String, Object> termParams) throws ApiException;

    /**
     * Registered under the code "post.term.isTermValid" while the Java method is checkTermValid,
     * so remote callers must use the code.
     */
    @ApiMethod(code = "post.term.isTermValid",name = "终端是否合法",paramStr = "merchantId, termId", description = "终端是否合法")
    boolean checkTermValid(String merchantId, String termId) throws ApiException;

    /**
     * This and the next three apply methods share one parameter triple and differ only in their
     * code.
     */
    @ApiMethod(
            code = "post.term.applyStop",
            name = "终端停用申请",
            paramStr = "termInfId,targetState,currentState",
            description = "")
    void applyStop(Integer termInfId, String targetState, String currentState) throws ApiException;

    @ApiMethod(
            code = "post.term.applyRecover",
            name = "终端恢复申请",
            paramStr = "termInfId,targetState,currentState",
            description = "")
    void applyRecover(Integer termInfId, String targetState, String currentState) throws ApiException;

     @ApiMethod(
            code = "post.term.submitApply",
            name = "终端新增提交申请",
            paramStr = "termInfId,targetState,currentState",
            description = "")
    void submitApply(Integer termInfId, String targetState, String currentState) throws ApiException;

    @ApiMethod(
            code = "post.term.applyUpdate",
            name = "终端修改申请",
            paramStr = "termInfId,targetState,currentState",
            description = "")
    void  applyUpdate(Integer termInfId, String targetState, String currentState) throws ApiException;

}

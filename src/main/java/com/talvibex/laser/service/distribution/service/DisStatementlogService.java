/*
 * Declares the remote contract for 对账拉取日志 records, published under service id
 * "disStatementlogService", and every method carries an @ApiMethod code of the form
 * "dis.statementlog.<method>" with paramStr naming its arguments in declaration order. Records are
 * reached either by integer id or by the pair tenantCode plus code, and state changes pass both
 * the new dataState and the expected oldDataState together with a free-form map. Single save
 * returns a String, while batch save returns the saved DisStatementlog objects. Paged queries take
 * only a parameter map and return a QueryResult. loadCacheDb takes no arguments and returns
 * nothing, and saveSendLog turns one log into DisChannelsend results.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisStatementlogDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 对账拉取日志接口
 *
 */
@ApiService(id = "disStatementlogService", name = "对账拉取日志", description = "对账拉取日志服务")
public interface DisStatementlogService extends BaseService {

    /**
     * 对账拉取日志新增
     *
     * @param disStatementlogDomain 对账拉取日志
     */
    @ApiMethod(code = "dis.statementlog.saveStatementlog", name = "对账拉取日志新增", paramStr = "disStatementlogDomain", description = "对账拉取日志新增")
    String saveStatementlog(DisStatementlogDomain disStatementlogDomain) throws ApiException;

    /**
     * 对账拉取日志批量新增
     *
     * @param disStatementlogDomainList 对账拉取日志列表
     */
    @ApiMethod(code = "dis.statementlog.saveStatementlogBatch", name = "对账拉取日志批量新增", paramStr = "disStatementlogDomainList", description = "对账拉取日志批量新增")
    List<DisStatementlog> saveStatementlogBatch(List<DisStatementlogDomain> disStatementlogDomainList) throws ApiException;

    /**
     * 对账拉取日志状态更新ID
     *
     * @param statementlogId 对账拉取日志ID
     * @param dataState      状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "dis.statementlog.updateStatementlogState", name = "对账拉取日志状态更新ID", paramStr = "statementlogId,dataState,oldDataState,map", description = "对账拉取日志状态更新ID")
    void updateStatementlogState(Integer statementlogId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 对账拉取日志状态更新CODE
     *
     * @param statementlogCode 对账拉取日志CODE
     * @param dataState        状态
     * @param oldDataState     旧状态
     */
    @ApiMethod(code = "dis.statementlog.updateStatementlogStateByCode", name = "对账拉取日志状态更新CODE", paramStr = "tenantCode,statementlogCode,dataState,oldDataState,map", description = "对账拉取日志状态更新CODE")
    void updateStatementlogStateByCode(String tenantCode, String statementlogCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 对账拉取日志修改
     *
     * @param disStatementlogDomain 对账拉取日志
     */
    @ApiMethod(code = "dis.statementlog.updateStatementlog", name = "对账拉取日志修改", paramStr = "disStatementlogDomain", description = "对账拉取日志修改")
    void updateStatementlog(DisStatementlogDomain disStatementlogDomain) throws ApiException;

    /**
     * 对账拉取日志获取
     *
     * @param statementlogId 对账拉取日志ID
     */
    @ApiMethod(code = "dis.statementlog.getStatementlog", name = "根据ID获取对账拉取日志", paramStr = "statementlogId", description = "根据ID获取对账拉取日志")
    DisStatementlog getStatementlog(Integer statementlogId);

    /**
     * 对账拉取日志删除
     *
     * @param statementlogId 对账拉取日志ID
     */
    @ApiMethod(code = "dis.statementlog.deleteStatementlog", name = "根据ID删除对账拉取日志", paramStr = "statementlogId", description = "根据ID删除对账拉取日志")
    void deleteStatementlog(Integer statementlogId) throws ApiException;

    /**
     * 对账拉取日志分页查询
     *
     * @param paramMap 对账拉取日志参数
     * @return 对账拉取日志分页列表
     */
    @ApiMethod(code = "dis.statementlog.queryStatementlogPage", name = "对账拉取日志分页查询", paramStr = "map", description = "对账拉取日志分页查询")
    QueryResult<DisStatementlog> queryStatementlogPage(Map<String, Object> paramMap);

    /**
     * 对账拉取日志获取
     *
     * @param statementlogCode 对账拉取日志CODE
     */
    @ApiMethod(code = "dis.statementlog.getStatementlogByCode", name = "根据code获取对账拉取日志", paramStr = "tenantCode,statementlogCode", description = "根据code获取对账拉取日志")
    DisStatementlog getStatementlogByCode(String tenantCode, String statementlogCode) throws ApiException;

    /**
     * 对账拉取日志删除
     *
     * @param statementlogCode 对账拉取日志CODE
     */
    @ApiMethod(code = "dis.statementlog.deleteStatementlogByCode", name = "根据code删除对账拉取日志", paramStr = "tenantCode,statementlogCode", description = "根据code删除对账拉取日志")
    void deleteStatementlogByCode(String tenantCode, String statementlogCode) throws ApiException;

    /**
     * 加载未发送的信息
     *
     */
    @ApiMethod(code = "dis.statementlog.loadCacheDb", name="加载未发送的信息", paramStr="", description = "加载未发送的信息")
    void loadCacheDb();

    /**
     * Unlike the other writers, which take a DisStatementlogDomain, this takes the DisStatementlog
     * model itself, and paramStr "disStatementlog" names that single argument. It returns a List
     * of DisChannelsend rather than an id or void, so callers receive the channel send records
     * tied to the log. Its name and description text match loadCacheDb, so the code string
     * "dis.statementlog.saveSendLog" is the only annotation value that tells the two apart.
     */
    @ApiMethod(code = "dis.statementlog.saveSendLog", name="加载未发送的信息", paramStr="disStatementlog", description = "加载未发送的信息")
    List<DisChannelsend> saveSendLog(DisStatementlog disStatementlog);

}

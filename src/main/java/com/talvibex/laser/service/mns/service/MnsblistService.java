/*
 * Declares the ESB service "mnsblistService" for stored sent-message records: create, state
 * change, edit, fetch and delete by ID, paged query, writing back the sender's message code, and
 * automatic sending. Each method is exposed under its ApiMethod code, and paramStr names the
 * incoming arguments in the same order as the Java parameters. The create, update and delete calls
 * declare ApiException, while the two lookups do not. Status changes take both the new and the
 * previous dataState, so callers must know the record's current state.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnsblist;

import java.util.Map;

/**
 *@describe: 已发送消息
 */
@ApiService(id = "mnsblistService",name = "已发送消息管理",description = "已发送消息管理")
public interface MnsblistService extends BaseService {

    /**
     * @说明：已发送消息新增服务
     * @参数：@param mnsMnsblistDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.saveMnsblist", name = "已发送消息新增", paramStr = "mnsMnsblistDomainBean",description = "")
    void saveMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean)throws ApiException;
    /**
     * @说明：已发送消息状态更新服务
     * @参数：@param mnsblistId
     * @参数：@param dataState
     * @参数：@param oldDataState
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnsblistState", name = "已发送消息状态更新", paramStr = "mnsblistId,dataState,oldDataState",description = "")
    void updateMnsblistState(Integer mnsblistId, Integer dataState, Integer oldDataState)throws ApiException;
    /**
     * @说明：已发送消息修改服务
     * @参数：@param mnsMnsblistDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnsblist", name = "已发送消息修改", paramStr = "mnsMnsblistDomainBean",description = "")
    void updateMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean)throws ApiException;
    /**
     * @说明：根据ID获取已发送消息服务
     * @参数：@param mnsblistId
     * @返回：com.talvibex.laser.service.mns.model.MnsMnsblist
     */
    @ApiMethod(code = "mns.mns.getMnsblist", name = "根据ID获取已发送消息", paramStr = "mnsblistId",description = "")
    MnsMnsblist getMnsblist(Integer mnsblistId);
    /**
     * @说明：根据ID删除已发送消息服务
     * @参数：@param mnsblistId
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.deleteMnsblist", name = "根据ID删除已发送消息", paramStr = "mnsblistId",description = "")
    void deleteMnsblist(Integer mnsblistId)throws ApiException;
    /**
     * 已发送消息
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnsblistPage", name = "已发送消息分页查询", paramStr = "map",description = "已发送消息分页查询")
    QueryResult<MnsMnsblist> queryMnsblistPage(Map<String,Object> map);

    /**
     * Stores the code the sender assigned to a message, keyed by the message code and the tenant
     * code. The arguments arrive in the order paramStr gives: mnslistCode, mnsblistOCode,
     * tenantCode.
     */
    @ApiMethod(code = "mns.mns.updateMnsblistOcode", name = "回写发送方消息编号", paramStr = "mnslistCode,mnsblistOCode,tenantCode",description = "回写发送方消息编号")
    void updateMnsblistOcode(String mnslistCode, String mnsblistOCode, String tenantCode) throws ApiException;

    /**
     * Its paramStr is empty, so callers pass no arguments. Any work to do must come from state the
     * implementation reads on its own, and failures surface as ApiException.
     */
    @ApiMethod(code = "mns.mns.autosendMns", name = "自动发送消息", paramStr = "",description = "自动发送消息")
    void autosendMns() throws ApiException;
}

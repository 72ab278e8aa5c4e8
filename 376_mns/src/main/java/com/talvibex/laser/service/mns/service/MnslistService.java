/*
 * Declares the message-notification API that the ESB layer exposes as service "mnslistService":
 * create records (single, batch, from a template code, or built from a map), change their state or
 * send state, edit, fetch, delete, query, and send. Each method's @ApiMethod code under "mns.mns."
 * is the call key, and paramStr gives one name per parameter in declaration order (an empty string
 * for the no-argument autoSendMsg). Several display names repeat, such as "消息通知新增" on three
 * methods, so only the code tells them apart. Every create, update, delete and send method
 * declares ApiException, while getMnslist, the three query methods and autoSendMsg do not, so
 * callers of those get no checked failure. The two state updates take both the new and the old
 * dataState as separate Integers.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnslist;

import java.util.List;
import java.util.Map;

/**
 *@describe: 消息通知
 */
@ApiService(id = "mnslistService",name = "消息通知管理",description = "消息通知管理")
public interface MnslistService extends BaseService {

    /**
     * @说明：消息通知新增服务
     * @参数：@param mnsMnslistDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.saveMnslist", name = "消息通知新增", paramStr = "mnsMnslistDomainBean",description = "")
    void saveMnslist(MnsMnslistDomainBean mnsMnslistDomainBean)throws ApiException;
    /**
     * @说明：消息通知批量新增服务
     * @参数：@param mnsMnslistDomainBeans
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.saveMnslistBatch", name = "消息通知批量新增", paramStr = "list",description = "")
    void saveMnslistBatch(List<MnsMnslistDomainBean> mnsMnslistDomainBeans)throws ApiException;
    /**
     * @说明：消息通知状态更新服务
     * @参数：@param mnslistId
     * @参数：@param dataState
     * @参数：@param oldDataState
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnslistState", name = "消息通知状态更新", paramStr = "mnslistId,dataState,oldDataState",description = "")
    void updateMnslistState(Integer mnslistId, Integer dataState, Integer oldDataState)throws ApiException;
    /**
     * @说明：消息通知发送状态更新服务
     * @参数：@param mnslistId
     * @参数：@param dataState
     * @参数：@param oldDataState
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnslistStateSend", name = "消息通知发送状态更新", paramStr = "mnslistId,dataState,oldDataState",description = "")
    void updateMnslistStateSend(Integer mnslistId, Integer dataState, Integer oldDataState)throws ApiException;
    /**
     * @说明：消息通知修改服务
     * @参数：@param mnsMnslistDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnslist", name = "消息通知修改", paramStr = "mnsMnslistDomainBean",description = "")
    void updateMnslist(MnsMnslistDomainBean mnsMnslistDomainBean)throws ApiException;
    /**
     * @说明：根据ID获取消息通知服务
     * @参数：@param mnslistId
     * @返回：com.talvibex.laser.service.mns.model.MnsMnslist
     */
    @ApiMethod(code = "mns.mns.getMnslist", name = "根据ID获取消息通知", paramStr = "mnslistId",description = "")
    MnsMnslist getMnslist(Integer mnslistId);
    /**
     * @说明：根据ID删除消息通知服务
     * @参数：@param mnslistId
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.deleteMnslist", name = "根据ID删除消息通知", paramStr = "mnslistId",description = "")
    void deleteMnslist(Integer mnslistId)throws ApiException;
    /**
     * 消息通知
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnslistPage", name = "消息通知分页查询", paramStr = "map",description = "消息通知分页查询")
    QueryResult<MnsMnslist> queryMnslistPage(Map<String,Object> map);

    /**
     * 消息通知列表查询
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnslist", name = "消息通知列表查询", paramStr = "map",description = "消息通知列表查询")
    List<MnsMnslist> queryMnslist(Map<String,Object> map);
    /**
     * @说明：消息通知新增服务
     * @参数：@param mnsMnslistDomainBean
     * @参数：@param map
     * @参数：@param mnstemplateCode
     * @参数：@param sendflag
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.saveMnslistByNotContent", name = "消息通知新增", paramStr = "mnsMnslistDomainBean,map,mnstemplateCode,sendflag",description = "")
    void saveMnslistByNotContent(MnsMnslistDomainBean mnsMnslistDomainBean, Map<String, Object> map, String mnstemplateCode, boolean sendflag)throws ApiException;
    /**
     * @说明：消息通知根据模板编码发送
     * @参数：@param mnschannelCode
     * @参数：@param mnstemplateCode
     * @参数：@param map
     * @参数：@param sendflag
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.saveMnslistByCode", name = "消息通知新增", paramStr = "mnschannelCode,mnstemplateCode,map,sendflag",description = "")
    void saveMnslistByCode(String mnschannelCode,String mnstemplateCode, Map<String, Object> map, boolean sendflag)throws ApiException;
    /**
     * @说明：待发送消息发送(定时任务)
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.autoSendMsg", name = "待发送消息发送(定时任务)", paramStr = "",description = "待发送消息发送")
    void autoSendMsg();

    /**
     * @说明：消息发送
     * @参数：@param mnsMnslistDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.sendMnslist", name = "消息发送", paramStr = "mnsMnslistDomainBean",description = "")
    void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean)throws ApiException;

    /**
     * 业务消息新增
     * @param map
     */
    @ApiMethod(code = "mns.mns.saveBusinessMnslist", name = "业务消息新增", paramStr = "map",description = "用于发送业务消息")
    void saveBusinessMnslist(Map<String, Object> map) throws ApiException;

    /**
     * 保存并发送消息
     * @param mnsMnslistDomainBean
     */
    @ApiMethod(code = "mns.mns.saveSendMnslist", name = "保存并发送消息", paramStr = "mnsMnslistDomainBean",description = "")
    void saveSendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException;

    /**
     * 根据租户查询发送条数
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryNumByTenantCode", name = "根据租户查询发送条数", paramStr = "map",description = "根据租户查询发送条数")
    List<Map<String, Object>> queryNumByTenantCode(Map<String, Object> map);

    /**
     * The only method here without a Javadoc; it takes the same single domain bean as sendMnslist
     * and saveSendMnslist and declares ApiException. Its code "mns.mns.saveSend" differs from
     * "mns.mns.saveSendMnslist", and from MnsSendPhoneService's "mns.mns.saveSendMsg", only in the
     * suffix, so a caller choosing by code must use the full string. Its paramStr is
     * "mnsMnslistDomainBean", one name for its one parameter.
     */
    @ApiMethod(code = "mns.mns.saveSend", name = "发送消息", paramStr = "mnsMnslistDomainBean",description = "")
    void saveSend(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException;
}

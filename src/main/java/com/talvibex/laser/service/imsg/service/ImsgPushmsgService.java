/*
 * Declares the push-message service contract for ImsgPushmsg records as an @ApiService, extending
 * BaseService. Each method carries an @ApiMethod code in the imsg.imsg namespace and a paramStr
 * that lists its parameter names in declaration order, so the two must change together. The
 * operations cover create, update and state change, reads and deletes by ID or by a code passed in
 * a map, paged queries, lists of messages waiting to be sent or transferred, a single send, batch
 * delete by IDs, and a count over a number of days. Five methods declare the checked ApiException:
 * the create, both updates, the delete by ID and the channel-flag update; the rest do not. Most
 * queries take a loosely typed Map<String, Object> whose keys this interface does not fix, while
 * countAnyDayData takes a Map<String, Integer> and returns an int.
 */
package com.talvibex.laser.service.imsg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.domain.ImsgPushmsgDomain;
import com.talvibex.laser.service.imsg.model.ImsgPushmsg;

import java.util.List;
import java.util.Map;

/**
 *
 * ImsgPushmsgService
 * 消息推送服务接口
 *
 */
@ApiService(id = "imsgPushmsgService", name = "消息推送", description = "消息推送")
public interface ImsgPushmsgService extends BaseService {

 /**
     * 保存消息推送信息
     * @param imsgPushmsgDomain
     */
    @ApiMethod(code = "imsg.imsg.savePushmsg", name = "消息推送新增", paramStr = "imsgPushmsgDomain", description = "")
     void savePushmsg(ImsgPushmsgDomain imsgPushmsgDomain) throws ApiException;

    /**
     * 更新消息推送) 状态
     *
     * @param pushmsgId
     */
     @ApiMethod(code = "imsg.imsg.updatePushmsgState", name = "消息推送状态更新", paramStr = "pushmsgId,dataState,oldDataState", description = "")
     void updatePushmsgState(Integer pushmsgId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 更新消息推送) 信息
     *
     * @param imsgPushmsgDomain
     */
     @ApiMethod(code = "imsg.imsg.updatePushmsg", name = "消息推送修改", paramStr = "imsgPushmsgDomain", description = "")
     void updatePushmsg(ImsgPushmsgDomain imsgPushmsgDomain) throws ApiException;

    /**
     * 查询消息推送) 信息
     *
     * @param pushmsgId
    * @return ImsgPushmsg
     */
     @ApiMethod(code = "imsg.imsg.getPushmsg", name = "根据ID获取消息推送", paramStr = "pushmsgId", description = "")
     ImsgPushmsg getPushmsg(Integer pushmsgId);

    /**
     * 删除消息推送) 信息
     *
     * @param pushmsgId
     */
    @ApiMethod(code = "imsg.imsg.deletePushmsg", name = "根据ID删除消息推送", paramStr = "pushmsgId", description = "")
     void deletePushmsg(Integer pushmsgId) throws ApiException;

    /**
     * 查询消息推送分页
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.queryPushmsgPage", name = "消息推送分页查询", paramStr = "map", description = "消息推送分页查询")
     QueryResult<ImsgPushmsg> queryPushmsgPage(Map<String, Object> map);

    /**
     * 查询消息推送) 信息
     *
     * @param map
    */
    @ApiMethod(code = "imsg.imsg.getPushmsgByCode", name = "根据code获取消息推送", paramStr = "map", description = "根据code获取消息推送")
     ImsgPushmsg getPushmsgByCode(Map<String, Object> map);

    /**
     * 删除消息推送) 信息
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.delPushmsgByCode", name = "根据code删除消息推送", paramStr = "map", description = "根据code删除消息推送")
     void delPushmsgByCode(Map<String, Object> map);

    /**
     * 查询新的消息推送) 信息
     *
     * @param map
    */
    @ApiMethod(code = "imsg.imsg.getPushmsgByAuserCode", name = "根据code获取首页展示推送的信息", paramStr = "map", description = "根据code获取首页展示推送的信息")
    public List<ImsgPushmsg>  getPushmsgByAuserCode(Map<String, Object> map);


    /**
     * 查询待发送的信息
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.queryPushmsgWaitSend", name = "根据code获取首页展示推送的信息", paramStr = "map", description = "根据code获取首页展示推送的信息")
    public List<ImsgPushmsg>  queryPushmsgWaitSend(Map<String, Object> map);

    /**
     * 查询待转移的消息信息
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.queryPushmsgWaitTransfer", name = "根据code获取首页展示推送的信息", paramStr = "map", description = "根据code获取首页展示推送的信息")
    List<ImsgPushmsg> queryPushmsgWaitTransfer(Map<String, Object> map);

    /**
     * 执行发送消息
     *
     * @param imsgPushmsg
     */
    @ApiMethod(code = "imsg.imsg.executeSend", name = "根据code获取首页展示推送的信息", paramStr = "imsgPushmsg", description = "根据code获取首页展示推送的信息")
    public void executeSend(ImsgPushmsg imsgPushmsg);

    /**
     * 根据该设备ID删除其他的设备ID
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.clearOtherRegistrationID", name = "根据该设备ID删除其他的设备ID", paramStr = "map", description = "根据该设备ID删除其他的设备ID")
    void clearOtherRegistrationID(Map<String, Object> map);

    /**
     * 批量删除消息数据
     *  @param pushmsgIds
     */
    @ApiMethod(code = "imsg.imsg.deletePushmsgByIds", name = "根据code获取首页展示推送的信息", paramStr = "pushmsgIds", description = "根据code获取首页展示推送的信息")
    public boolean deletePushmsgByIds( List<Integer> pushmsgIds);

    /**
     * 统计若干天内的推送数据
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.countAnyDayData", name = "根据code获取首页展示推送的信息", paramStr = "map", description = "根据code获取首页展示推送的信息")
    int countAnyDayData(Map<String, Integer> map);

    /**
     * Changes the message popup flag, as the annotation's name says. It is addressed by a
     * concatenated code string rather than by pushmsgId, and the new flag is passed as a String.
     * The paramStr "concatCode,appFlag" names both arguments in the same order as the method
     * parameters, so renaming or reordering either parameter means updating paramStr as well. Like
     * the create and update methods, it declares ApiException.
     */
    @ApiMethod(code = "imsg.imsg.updateMsgChannelFlag", name = "修改消息弹窗标识", paramStr = "concatCode,appFlag", description = "修改消息弹窗标识")
    public void updateMsgChannelFlag(String concatCode, String appFlag)throws ApiException;

}

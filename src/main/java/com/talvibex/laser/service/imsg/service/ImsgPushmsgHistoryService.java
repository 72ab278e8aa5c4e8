package com.talvibex.laser.service.imsg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.domain.ImsgPushmsgHistoryDomain;
import com.talvibex.laser.service.imsg.model.ImsgPushmsgHistory;

import java.util.List;
import java.util.Map;

/**
 *
 * ImsgPushmsgHistoryService
 * 消息推送服务接口
 *
 */
@ApiService(id = "imsgPushmsgHistoryService", name = "消息推送", description = "消息推送")
public interface ImsgPushmsgHistoryService extends BaseService {

 /**
     * 保存消息推送信息
     * @param imsgPushmsgHistoryDomain
     */
    @ApiMethod(code = "imsg.imsg.savePushmsgHistory", name = "消息推送新增", paramStr = "imsgPushmsgHistoryDomain", description = "")
     void savePushmsgHistory(ImsgPushmsgHistoryDomain imsgPushmsgHistoryDomain) throws ApiException;

    /**
     * 更新消息推送) 状态
     *
     * @param pushmsgId
     */
     @ApiMethod(code = "imsg.imsg.updatePushmsgHistoryState", name = "消息推送状态更新", paramStr = "pushmsgId,dataState,oldDataState", description = "")
     void updatePushmsgHistoryState(Integer pushmsgId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 更新消息推送) 信息
     *
     * @param imsgPushmsgHistoryDomain
     */
     @ApiMethod(code = "imsg.imsg.updatePushmsgHistory", name = "消息推送修改", paramStr = "imsgPushmsgHistoryDomain", description = "")
     void updatePushmsgHistory(ImsgPushmsgHistoryDomain imsgPushmsgHistoryDomain) throws ApiException;

    /**
     * 查询消息推送) 信息
     *
     * @param pushmsgId
    * @return ImsgPushmsgHistory
     */
     @ApiMethod(code = "imsg.imsg.getPushmsgHistory", name = "根据ID获取消息推送", paramStr = "pushmsgId", description = "")
     ImsgPushmsgHistory getPushmsgHistory(Integer pushmsgId);

    /**
     * 删除消息推送) 信息
     *
     * @param pushmsgId
     */
    @ApiMethod(code = "imsg.imsg.deletePushmsgHistory", name = "根据ID删除消息推送", paramStr = "pushmsgId", description = "")
     void deletePushmsgHistory(Integer pushmsgId) throws ApiException;

    /**
     * 查询消息推送分页
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.queryPushmsgHistoryPage", name = "消息推送分页查询", paramStr = "map", description = "消息推送分页查询")
     QueryResult<ImsgPushmsgHistory> queryPushmsgHistoryPage(Map<String, Object> map);

    /**
     * 查询消息推送) 信息
     *
     * @param map
    */
    @ApiMethod(code = "imsg.imsg.getPushmsgHistoryByCode", name = "根据code获取消息推送", paramStr = "map", description = "根据code获取消息推送")
     ImsgPushmsgHistory getPushmsgHistoryByCode(Map<String, Object> map);

    /**
     * 删除消息推送) 信息
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.delPushmsgHistoryByCode", name = "根据code删除消息推送", paramStr = "map", description = "根据code删除消息推送")
     void delPushmsgHistoryByCode(Map<String, Object> map);

    //保存历史信息
    @ApiMethod(code = "imsg.imsg.savePushmsgHistoryList", name = "根据code删除消息推送", paramStr = "map", description = "根据code删除消息推送")
    public boolean savePushmsgHistoryList(List<ImsgPushmsgHistory> imsgPushmsgHistoryList) throws ApiException;

}

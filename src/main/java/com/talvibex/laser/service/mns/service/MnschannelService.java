package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnschannelDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnschannel;

import java.util.List;
import java.util.Map;

/**
 *@describe: 消息通道
 */
@ApiService(id = "mnschannelService",name = "消息通道管理",description = "消息通道管理")
public interface MnschannelService extends BaseService {

    /**
     * @说明：消息通道新增服务
     * @参数：@param mnsMnschannelDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.saveMnschannel", name = "消息通道新增", paramStr = "mnsMnschannelDomainBean",description = "")
    void saveMnschannel(MnsMnschannelDomainBean mnsMnschannelDomainBean)throws ApiException;
    /**
     * @说明：消息通道状态更新服务
     * @参数：@param mnschannelId
     * @参数：@param dataState
     * @参数：@param oldDataState
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnschannelState", name = "消息通道状态更新", paramStr = "mnschannelId,dataState,oldDataState",description = "")
    void updateMnschannelState(Integer mnschannelId, Integer dataState, Integer oldDataState)throws ApiException;
    /**
     * @说明：消息通道修改服务
     * @参数：@param mnsMnschannelDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnschannel", name = "消息通道修改", paramStr = "mnsMnschannelDomainBean",description = "")
    void updateMnschannel(MnsMnschannelDomainBean mnsMnschannelDomainBean)throws ApiException;
    /**
     * @说明：根据ID获取消息通道服务
     * @参数：@param mnschannelId
     * @返回：com.talvibex.laser.service.mns.model.MnsMnschannel
     */
    @ApiMethod(code = "mns.mns.getMnschannel", name = "根据ID获取消息通道", paramStr = "mnschannelId",description = "")
    MnsMnschannel getMnschannel(Integer mnschannelId);
    /**
     * @说明：根据ID删除消息通道服务
     * @参数：@param mnschannelId
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.deleteMnschannel", name = "根据ID删除消息通道", paramStr = "mnschannelId",description = "")
    void deleteMnschannel(Integer mnschannelId)throws ApiException;
    /**
     * 消息通道
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnschannelPage", name = "消息通道分页查询", paramStr = "map",description = "消息通道分页查询")
    QueryResult<MnsMnschannel> queryMnschannelPage(Map<String,Object> map);

    /**
     * 消息通道列表
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnschannelList", name = "消息通道列表查询", paramStr = "map",description = "消息通道列表查询")
    List<MnsMnschannel> queryMnschannelList(Map<String,Object> map);

}

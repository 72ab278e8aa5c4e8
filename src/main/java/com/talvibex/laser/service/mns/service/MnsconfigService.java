package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnsconfigDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnsconfig;

import java.util.Map;

/**
 *@describe: 消息配置
 */
@ApiService(id = "mnsconfigService",name = "消息配置管理",description = "消息配置管理")
public interface MnsconfigService extends BaseService {

    /**
     * @说明：消息配置新增服务
     * @参数：@param mnsMnsconfigDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.saveMnsconfig", name = "消息配置新增", paramStr = "mnsMnsconfigDomainBean",description = "")
    void saveMnsconfig(MnsMnsconfigDomainBean mnsMnsconfigDomainBean)throws ApiException;
    /**
     * @说明：消息配置状态更新服务
     * @参数：@param mnsconfigId
     * @参数：@param dataState
     * @参数：@param oldDataState
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnsconfigState", name = "消息配置状态更新", paramStr = "mnsconfigId,dataState,oldDataState",description = "")
    void updateMnsconfigState(Integer mnsconfigId, Integer dataState, Integer oldDataState)throws ApiException;
    /**
     * @说明：消息配置修改服务
     * @参数：@param mnsMnsconfigDomainBean
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.updateMnsconfig", name = "消息配置修改", paramStr = "mnsMnsconfigDomainBean",description = "")
    void updateMnsconfig(MnsMnsconfigDomainBean mnsMnsconfigDomainBean)throws ApiException;
    /**
     * @说明：根据ID获取消息配置服务
     * @参数：@param mnsconfigId
     * @返回：com.talvibex.laser.service.mns.model.MnsMnsconfig
     */
    @ApiMethod(code = "mns.mns.getMnsconfig", name = "根据ID获取消息配置", paramStr = "mnsconfigId",description = "")
    MnsMnsconfig getMnsconfig(Integer mnsconfigId);
    /**
     * @说明：根据ID删除消息配置服务
     * @参数：@param mnsconfigId
     * @返回：void
     */
    @ApiMethod(code = "mns.mns.deleteMnsconfig", name = "根据ID删除消息配置", paramStr = "mnsconfigId",description = "")
    void deleteMnsconfig(Integer mnsconfigId)throws ApiException;
    /**
     * 消息配置
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnsconfigPage", name = "消息配置分页查询", paramStr = "map",description = "消息配置分页查询")
    QueryResult<MnsMnsconfig> queryMnsconfigPage(Map<String,Object> map);

    /**
     * Loads every config into the cache "Mnsconfig-mnsconfigBustype" that the senders read, under
     * "busType-dataTenant-tenantCode" (or "busType-tenantCode" where the config names no data tenant).
     */
    @ApiMethod(code = "mns.mns.queryMnsconfigCache", name = "加载CACHE", paramStr = "", description = "加载CACHE")
    void queryMnsconfigCache();
}

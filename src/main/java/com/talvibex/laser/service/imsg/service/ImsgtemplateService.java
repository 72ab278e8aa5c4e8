package com.talvibex.laser.service.imsg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.domain.ImsgImsgtemplateDomainBean;
import com.talvibex.laser.service.imsg.model.ImsgImsgtemplate;

import java.util.Map;

/**
 * 站内信模板管理<br/>
 * 功能：站内信模板管理
 *
 */
@ApiService(id = "imsgtemplateService", name = "站内信模板管理", description = "站内信模板管理")
public interface ImsgtemplateService extends BaseService {

    /**
     * 新增站内信模板
     * 
     * @param imsgImsgtemplateDomainBean
     *            站内信模板数据信息
     */
    @ApiMethod(code = "imsg.imsg.saveImsgtemplate", name = "站内信模板新增", paramStr = "imsgImsgtemplateDomainBean", description = "")
    public void saveImsgtemplate(ImsgImsgtemplateDomainBean imsgImsgtemplateDomainBean) throws ApiException;

    /**
     * 更新站内信模板状态
     * 
     * @param imsgtemplateId
     *            站内信模板ID
     * @param dataState
     *            状态
     */
    @ApiMethod(code = "imsg.imsg.updateImsgtemplateState", name = "站内信模板状态更新", paramStr = "imsgtemplateId,dataState,oldDataState", description = "")
    public void updateImsgtemplateState(Integer imsgtemplateId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新站内信模板
     * 
     * @param imsgImsgtemplateDomainBean
     *            站内信模板数据信息
     */
    @ApiMethod(code = "imsg.imsg.updateImsgtemplate", name = "站内信模板修改", paramStr = "imsgImsgtemplateDomainBean", description = "")
    public void updateImsgtemplate(ImsgImsgtemplateDomainBean imsgImsgtemplateDomainBean) throws ApiException;

    /**
     * 获取站内信模板
     * 
     * @param imsgtemplateId
     *            站内信模板ID
     * @return 站内信模板
     */
    @ApiMethod(code = "imsg.imsg.getImsgtemplate", name = "根据ID获取站内信模板", paramStr = "imsgtemplateId", description = "")
    public ImsgImsgtemplate getImsgtemplate(Integer imsgtemplateId);

    /**
     * 删除站内信模板
     * 
     * @param imsgtemplateId
     *            站内信模板ID
     */
    @ApiMethod(code = "imsg.imsg.deleteImsgtemplate", name = "根据ID删除站内信模板", paramStr = "imsgtemplateId", description = "")
    public void deleteImsgtemplate(Integer imsgtemplateId) throws ApiException;

    /**
     * 
     * 查询站内信模板信息
     * 
     * @param map
     *            查询参数
     * @return QueryResult<ImsgImsgtemplate>
     */
    @ApiMethod(code = "imsg.imsg.queryImsgtemplatePage", name = "站内信模板分页查询", paramStr = "map", description = "站内信模板分页查询")
    public QueryResult<ImsgImsgtemplate> queryImsgtemplatePage(Map<String, Object> map);

    /**
     * 获取消息内容
     * 
     * @param imsgtemplateCode
     *            消息模版编号
     * @param imap
     *            动态参数
     * @return 消息内容
     */
    @ApiMethod(code = "imsg.imsg.getImsgtemplateContent", name = "获取消息内容", paramStr = "imsgtemplateCode,map", description = "获取消息内容")
    public String getImsgtemplateContent(final String imsgtemplateCode,final Map<String, Object> imap);

}

package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.domain.SmParamVerifyDomain;
import com.talvibex.laser.service.security.model.SmParamVerify;

import java.util.List;
import java.util.Map;

/**
 * ParamVerifyService接口
 */
@ApiService(id = "paramVerifyService",name = "验证参数",description = "验证参数")
public interface ParamVerifyService extends BaseService {
    /**
     * 保存
     * @param smParamVerifyDomain
     */
    @ApiMethod(code = "sm.security.saveParamVerify", name = "验证参数新增", paramStr = "smParamVerifyDomain", description = "")
    public void saveParamVerify(SmParamVerifyDomain smParamVerifyDomain) throws ApiException;

    /**
     * 单个参数状态更新
     * @param paramVerifyId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateParamVerifyState", name = "验证参数状态更新", paramStr = "paramVerifyId,dataState,oldDataState", description = "")
    public void updateParamVerifyState(Integer paramVerifyId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改
     * @param smParamVerifyDomain
     */
    @ApiMethod(code = "sm.security.updateParamVerify", name = "验证参数修改", paramStr = "smParamVerifyDomain", description = "")
    public void updateParamVerify(SmParamVerifyDomain smParamVerifyDomain) throws ApiException;

    /**
     * 根据ID查询
     * @param paramVerifyId
     * @return
     */
    @ApiMethod(code = "sm.security.getParamVerify", name = "根据ID获取验证参数", paramStr = "paramVerifyId", description = "")
    public SmParamVerify getParamVerify(Integer paramVerifyId);

    /**
     * 根据ID删除
     * @param paramVerifyId
     */
    @ApiMethod(code = "sm.security.deleteParamVerify", name = "根据ID删除验证参数", paramStr = "paramVerifyId", description = "")
    public void deleteParamVerify(Integer paramVerifyId) throws ApiException;

    /**
     * 分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "sm.security.queryParamVerifyPage", name = "验证参数分页查询", paramStr = "map", description = "验证参数分页查询")
    public QueryResult<SmParamVerify> queryParamVerifyPage(Map<String,Object> map);

    /**
     * 查询列表
     * @param map
     * @return
     */
    @ApiMethod(code = "sm.security.queryParamVerifyList", name = "验证参数列表查询", paramStr = "map", description = "验证参数列表查询")
    public List<SmParamVerify> queryParamVerifyList(Map<String,Object> map);


    /**
     * 缓存
     */
    @ApiMethod(code = "sm.security.queryParamVerifyCache", name = "验证参数加载缓存", paramStr = "", description = "验证参数加载缓存")
    public void queryParamVerifyCache();
}

package com.talvibex.laser.service.manager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.manager.domain.MuMuserlogininfoDomainBean;
import com.talvibex.laser.service.manager.model.MuMuserlogininfo;

import java.util.Map;

/**
 * muser登录信息接口类 描述：muser登录信息接口类
 */
@ApiService(id = "muserlogininfoService", name = "Muser登录信息", description = "后台用户")
public interface MuserlogininfoService extends BaseService {

    /**
     * 
     * 功能：保存 描述：muser登录信息新增
     */
    @ApiMethod(code = "mu.manager.saveMuserlogininfo", name = "Muser登录信息新增", paramStr = "muMuserlogininfoDomainBean", description = "")
    void saveMuserlogininfo(MuMuserlogininfoDomainBean muMuserlogininfoDomainBean) throws ApiException;

    /**
     * 
     * 功能：更新 描述：muser登录信息状态更新
     */
    @ApiMethod(code = "mu.manager.updateMuserlogininfoState", name = "Muser登录信息状态更新", paramStr = "userlogininfoId,dataState,oldDataState", description = "")
    void updateMuserlogininfoState(Integer userlogininfoId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 
     * 功能：更新 描述：muser登录信息修改
     */
    @ApiMethod(code = "mu.manager.updateMuserlogininfo", name = "Muser登录信息修改", paramStr = "muMuserlogininfoDomainBean", description = "")
    void updateMuserlogininfo(MuMuserlogininfoDomainBean muMuserlogininfoDomainBean) throws ApiException;

    /**
     * 
     * 功能：获取记录 描述：根据ID获取muser登录信息
     */
    @ApiMethod(code = "mu.manager.getMuserlogininfo", name = "根据ID获取Muser登录信息", paramStr = "userlogininfoId", description = "")
    MuMuserlogininfo getMuserlogininfo(Integer userlogininfoId);

    /**
     * 
     * 功能：删除 描述：根据ID删除muser登录信息
     */
    @ApiMethod(code = "mu.manager.deleteMuserlogininfo", name = "根据ID删除Muser登录信息", paramStr = "userlogininfoId", description = "")
    public void deleteMuserlogininfo(Integer userlogininfoId) throws ApiException;

    /**
     * 
     * 功能：根据条件分页查询
     */
    @ApiMethod(code = "mu.manager.queryMuserlogininfoPage", name = "Muser登录信息分页查询", paramStr = "map", description = "Muser登录信息分页查询")
    QueryResult<MuMuserlogininfo> queryMuserlogininfoPage(Map<String, Object> param);
    
    /**
     * 获取用户登录信息
     * 描述： 根据userCode、appmanageIcode、gmtCreate(gmtCreate不作为参数)取用户当天对应的记录
     * @param userCode 用户编号
     * @param appmanageIcode 应用编号
     * @return 登录信息
     */
    @ApiMethod(code = "mu.manager.getMuserlogininfoByUserCode", name = "获取用户登录信息", paramStr = "userCode,appmanageIcode", description = "根据userCode、appmanageIcode、gmtCreate(gmtCreate不作为参数)取用户当天对应的记录")
    MuMuserlogininfo getMuserlogininfoByUserCode(String userCode, String appmanageIcode);
}

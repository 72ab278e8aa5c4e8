package com.talvibex.laser.service.manager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.manager.domain.MuMuserDomainBean;
import com.talvibex.laser.service.manager.domain.MuMuserinfoDomainBean;
import com.talvibex.laser.service.manager.domain.UmUserBean;
import com.talvibex.laser.service.manager.model.MuMuser;
import com.talvibex.laser.service.manager.model.MuMuserinfo;

import java.util.List;
import java.util.Map;

/**
 * 功能：接口类 描述：用户注册管理
 */
@ApiService(id = "muserService", name = "用户注册管理", description = "用户新增、修改、删除，查询")
public interface MuserService extends BaseService {

    /**
     * 
     * 功能：保存 描述：用户新增
     */
    @ApiMethod(code = "mu.manager.saveMuser", name = "用户新增", paramStr = "muMuserDomainBean", description = "")
    void saveMuser(MuMuserDomainBean muMuserDomainBean) throws ApiException;

    /**
     * 
     * 功能：更新 描述：用户修改
     */
    @ApiMethod(code = "mu.manager.updateMuser", name = "用户修改", paramStr = "muMuserDomainBean", description = "")
    void updateMuser(MuMuserDomainBean muMuserDomainBean) throws ApiException;

    /**
     * 
     * 功能：获取记录 描述：根据ID获取用户
     */
    @ApiMethod(code = "mu.manager.getMuser", name = "根据ID获取用户", paramStr = "muserId", description = "")
    MuMuser getMuser(Integer muserId);

    /**
     * 
     * 功能：删除 描述：根据ID删除用户
     */
    @ApiMethod(code = "mu.manager.deleteMuser", name = "根据ID删除用户", paramStr = "muserId", description = "")
    public void deleteMuser(Integer muserId);

    /**
     * 
     * 功能：查询 描述：查询用户
     */
    @ApiMethod(code = "mu.manager.queryMuMuser", name = "查询用户", paramStr = "map", description = "")
    public QueryResult<MuMuser> queryMuMuser(Map<String, Object> param);

    /**
     * 
     * 功能：查询 描述：查询用户列表
     */
    @ApiMethod(code = "mu.manager.queryMuserList", name = "用户列表查询", paramStr = "map", description = "用户列表查询")
    List<MuMuser> queryMuserList(Map<String, Object> param);
    
    /**
     * 功能：根据登录名查询用户信息
     * @return  用户信息
     */
    @ApiMethod(code = "mu.manager.queryMuMuserByName", name = "根据登录名查询用户", paramStr = "map", description = "")
    MuMuser queryMuMuserByName(Map<String, Object> param);

    /**
     * 
     * 功能：更新 描述：用户状态更新
     */
    @ApiMethod(code = "mu.manager.updateMuserState", name = "用户状态更新", paramStr = "userId,dataState,oldDataState", description = "")
    void updateMuserState(Integer userId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 
     * 功能：保存 描述：用户新增
     */
    @ApiMethod(code = "mu.manager.saveMuserinfo", name = "用户新增", paramStr = "muMuserinfoDomainBean", description = "")
    void saveMuserinfo(MuMuserinfoDomainBean muMuserinfoDomainBean) throws ApiException;

    /**
     * 
     * 功能：更新 描述：用户修改
     */
    @ApiMethod(code = "mu.manager.updateMuserinfo", name = "用户修改", paramStr = "muMuserinfoDomainBean", description = "")
    void updateMuserinfo(MuMuserinfoDomainBean muMuserinfoDomainBean) throws ApiException;

    /**
     * 
     * 功能：获取记录 描述：根据ID获取用户
     */
    @ApiMethod(code = "mu.manager.getMuserinfo", name = "根据ID获取用户", paramStr = "muserinfoId", description = "")
    MuMuserinfo getMuserinfo(Integer muserinfoId);

    /**
     * 
     * 功能：删除 描述：根据ID删除用户
     */
    @ApiMethod(code = "mu.manager.deleteMuserinfo", name = "根据ID删除用户", paramStr = "muserinfoId", description = "")
    public void deleteMuserinfo(Integer muserinfoId);

    /**
     * 
     * 功能：查询 描述：查询用户
     */
    @ApiMethod(code = "mu.manager.queryMuMuserinfo", name = "查询用户", paramStr = "map", description = "")
    public QueryResult<MuMuserinfo> queryMuMuserinfo(Map<String, Object> param);
    /**
     * 
     * 功能：根据参数查询用户信息列表
     */
    @ApiMethod(code = "mu.manager.queryMuMuserinfoList", name = "查询用户信息列表", paramStr = "map", description = "")
    public List<MuMuserinfo> queryMuMuserinfoList(Map<String, Object> param);

    /**
     * 
     * 功能：更新 描述：用户信息状态更新
     */
    @ApiMethod(code = "mu.manager.updateMuserinfoState", name = "用户信息状态更新", paramStr = "userinfoId,dataState,oldDataState", description = "")
    void updateMuserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     *
     * 功能：选择性更新 描述：用户修改updateMuserSelective
     */
    @ApiMethod(code = "mu.manager.updateMuserSelective", name = "用户修改updateMuserSelective", paramStr = "muMuserDomainBean", description = "")
    void updateMuserSelective(MuMuserDomainBean muMuserDomainBean) throws ApiException;

    /**
     * 
     * 功能：校验 描述：校验用户名密码
     */
    @ApiMethod(code = "mu.manager.queryMuMuserCheck", name = "校验用户名密码", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "")
    UmUserBean queryMuMuserCheck(String userName, String password, String appmanageIcode, String tenantCode, String isValid);
}

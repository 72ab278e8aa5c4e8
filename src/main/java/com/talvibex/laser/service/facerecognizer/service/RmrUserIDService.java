/*
 * Declares operations on user identity card records of type RmrUserID, following the same shape as
 * the other record services. Saving and updating take a RmrUserIDDomainBean. The state change
 * takes an Integer id with a new and a previous dataState. Getting and deleting go by that Integer
 * id. The paged query passes a Map and receives a QueryResult. A separate lookup finds a record by
 * user code string. Each annotated method has an ApiMethod code under "fcn.face.".
 */
package com.talvibex.laser.service.facerecognizer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.facerecognizer.domain.RmrUserIDDomainBean;
import com.talvibex.laser.service.facerecognizer.model.RmrUserID;

import java.util.Map;

/**
 * 用户身份证信息
 *
 */
@ApiService(id = "rmrUserIDService", name = "用户身份证信息", description = "人脸识别特征信息")
public interface RmrUserIDService extends BaseService {

    /**
     * 用户身份证信息新增
     *
     * @param rmrUserIDDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.saveUserID", name = "用户身份证信息新增", paramStr = "rmrUserIDDomainBean", description = "")
    void saveUserID(RmrUserIDDomainBean rmrUserIDDomainBean) throws ApiException;

    /**
     * 用户身份证信息状态更新
     *
     * @param rmrUseridId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.updateUserIDState", name = "用户身份证信息状态更新", paramStr = "rmrUseridId,dataState,oldDataState", description = "")
    void updateUserIDState(Integer rmrUseridId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 用户身份证信息修改
     *
     * @param rmrUserIDDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.updateUserID", name = "用户身份证信息修改", paramStr = "rmrUserIDDomainBean", description = "")
    void updateUserID(RmrUserIDDomainBean rmrUserIDDomainBean) throws ApiException;

    /**
     * 根据ID获取用户身份证信息
     *
     * @param rmrUseridId
     * @return
     */
    @ApiMethod(code = "fcn.face.getUserID", name = "根据ID获取用户身份证信息", paramStr = "rmrUseridId", description = "")
    RmrUserID getUserID(Integer rmrUseridId);

    /**
     * 根据ID删除
     *
     * @param rmrUseridId
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.deleteUserID", name = "根据ID删除用户身份证信息", paramStr = "rmrUseridId", description = "")
    void deleteUserID(Integer rmrUseridId) throws ApiException;

    /**
     * 分页查询
     *
     * @param map 输入参数
     * @return
     */
    @ApiMethod(code = "fcn.face.queryUserIDPage", name = "用户身份证信息分页查询", paramStr = "map", description = "用户身份证信息分页查询")
    QueryResult<RmrUserID> queryUserIDPage(Map<String, Object> map);


    /**
     * Finds one RmrUserID by its user code string rather than by the Integer id that getUserID
     * uses. Its description is empty, and it declares no ApiException.
     */
    @ApiMethod(code = "fcn.face.getUserIdByCode", name = "用户身份证信息查询", paramStr = "rmrUserCode", description = "")
    RmrUserID getUserIdByCode(String rmrUserCode);


}

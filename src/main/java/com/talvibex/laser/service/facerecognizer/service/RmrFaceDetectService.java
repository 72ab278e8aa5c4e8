package com.talvibex.laser.service.facerecognizer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.facerecognizer.domain.RmrFaceDetectDomainBean;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceDetect;

import java.util.Map;

/**
 * 人脸检测信息
 *
 */
@ApiService(id = "rmrFaceDetectService", name = "人脸检测信息", description = "人脸识别特征信息")
public interface RmrFaceDetectService extends BaseService {

    /**
     * 人脸检测信息新增
     *
     * @param rmrFaceDetectDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.saveFaceDetect", name = "人脸检测信息新增", paramStr = "rmrFaceDetectDomainBean", description = "")
    void saveFaceDetect(RmrFaceDetectDomainBean rmrFaceDetectDomainBean) throws ApiException;

    /**
     * 人脸检测信息状态更新
     *
     * @param rmrFacedetectId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.updateFaceDetectState", name = "人脸检测信息状态更新", paramStr = "rmrFacedetectId,dataState,oldDataState", description = "")
    void updateFaceDetectState(Integer rmrFacedetectId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 人脸检测信息修改
     *
     * @param rmrFaceDetectDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.updateFaceDetect", name = "人脸检测信息修改", paramStr = "rmrFaceDetectDomainBean", description = "")
    void updateFaceDetect(RmrFaceDetectDomainBean rmrFaceDetectDomainBean) throws ApiException;

    /**
     * 根据ID获取人脸检测信息
     *
     * @param rmrFacedetectId
     * @return
     */
    @ApiMethod(code = "fcn.face.getFaceDetect", name = "根据ID获取人脸检测信息", paramStr = "rmrFacedetectId", description = "")
    RmrFaceDetect getFaceDetect(Integer rmrFacedetectId);

    /**
     * 根据ID删除
     *
     * @param rmrFacedetectId
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.deleteFaceDetect", name = "根据ID删除人脸检测信息", paramStr = "rmrFacedetectId", description = "")
    void deleteFaceDetect(Integer rmrFacedetectId) throws ApiException;

    /**
     * 分页查询
     *
     * @param map 输入参数
     * @return
     */
    @ApiMethod(code = "fcn.face.queryFaceDetectPage", name = "人脸检测信息分页查询", paramStr = "map", description = "人脸检测信息分页查询")
    QueryResult<RmrFaceDetect> queryFaceDetectPage(Map<String, Object> map);

    /**
     * 缓存获取人脸检测信息
     *
     * @param type
     * @return
     */
    @ApiMethod(code = "fcn.face.getFaceDetectByType", name = "缓存获取人脸检测信息", paramStr = "type", description = "缓存获取人脸检测信息")
    RmrFaceDetect getFaceDetectByType(String type);
}

/*
 * Declares the face feature record operations of the service bus for RmrFaceData. Each annotated
 * method carries a code under "fcn.face." and a paramStr that names its parameters in declaration
 * order. Saving and updating take a RmrFaceDataDomainBean. The state change takes an Integer id
 * together with a new and a previous dataState value. Getting and deleting a single record go by
 * Integer id. The paged query passes an open-ended Map and gets back a QueryResult. The last two
 * methods are keyed by user code and type strings instead of an id.
 */
package com.talvibex.laser.service.facerecognizer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.facerecognizer.domain.RmrFaceDataDomainBean;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceData;

import java.util.Map;

/**
 * 人脸识别特征信息表
 *
 */
@ApiService(id = "rmrFaceDataService", name = "人脸识别特征信息", description = "人脸识别特征信息")
public interface RmrFaceDataService extends BaseService {

    /**
     * 人脸识别特征信息新增
     *
     * @param rmrFaceDataDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.saveFaceData", name = "人脸识别特征信息新增", paramStr = "rmrFaceDataDomainBean", description = "")
    void saveFaceData(RmrFaceDataDomainBean rmrFaceDataDomainBean) throws ApiException;

    /**
     * 人脸识别特征信息状态更新
     *
     * @param rmrFacedataId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.updateFaceDataState", name = "人脸识别特征信息状态更新", paramStr = "rmrFacedataId,dataState,oldDataState", description = "")
    void updateFaceDataState(Integer rmrFacedataId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 人脸识别特征信息修改
     *
     * @param rmrFaceDataDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.updateFaceData", name = "人脸识别特征信息修改", paramStr = "rmrFaceDataDomainBean", description = "")
    void updateFaceData(RmrFaceDataDomainBean rmrFaceDataDomainBean) throws ApiException;

    /**
     * 根据ID获取人脸识别特征信息
     *
     * @param rmrFacedataId
     * @return
     */
    @ApiMethod(code = "fcn.face.getFaceData", name = "根据ID获取人脸识别特征信息", paramStr = "rmrFacedataId", description = "")
    RmrFaceData getFaceData(Integer rmrFacedataId);

    /**
     * 根据ID删除
     *
     * @param rmrFacedataId
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.deleteFaceData", name = "根据ID删除人脸识别特征信息", paramStr = "rmrFacedataId", description = "")
    void deleteFaceData(Integer rmrFacedataId) throws ApiException;

    /**
     * 分页查询
     *
     * @param map 输入参数
     * @return
     */
    @ApiMethod(code = "fcn.face.queryFaceDataPage", name = "人脸识别特征信息分页查询", paramStr = "map", description = "人脸识别特征信息分页查询")
    QueryResult<RmrFaceData> queryFaceDataPage(Map<String, Object> map);

    /**
     * Returns a single RmrFaceData for a user code and type string, not a list. Its paramStr
     * "rmrUserCode,type" matches the order of the Java parameters.
     */
    @ApiMethod(code = "fcn.face.getFaceDataByType", name = "人脸识别特征信息查询", paramStr = "rmrUserCode,type", description = "人脸识别特征信息查询")
    RmrFaceData getFaceDataByType(String rmrUserCode, String type);

    /**
     * Takes the same user code and type pair as getFaceDataByType and returns nothing. Unlike the
     * id-based deleteFaceData, it declares no ApiException.
     */
    @ApiMethod(code = "fcn.face.deleteAllByUserCode", name = "人脸识别特征信息查询", paramStr = "rmrUserCode,type", description = "人脸识别特征信息查询")
    void deleteAllByUserCode(String rmrUserCode, String type);
}

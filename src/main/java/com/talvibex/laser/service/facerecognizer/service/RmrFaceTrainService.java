/*
 * Declares operations on training resource records of type RmrFaceTrain. Each annotated method
 * carries an ApiMethod code under "fcn.face." and a paramStr that lists its parameter names in
 * declaration order. Saving and updating take a RmrFaceTrainDomainBean. The state change takes an
 * Integer id with a new and a previous dataState. Getting and deleting go by that same Integer id.
 * The paged query passes a Map and receives a QueryResult. insertBatch takes a list of filtered
 * file path strings together with a user code and a file name. queryFaceTrainList returns records
 * for a user code as a plain List.
 */
package com.talvibex.laser.service.facerecognizer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.facerecognizer.domain.RmrFaceTrainDomainBean;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceTrain;

import java.util.List;
import java.util.Map;

/**
 * 人脸训练识别具体信息表
 *
 */
@ApiService(id = "rmrFaceTrainService", name = "训练资源信息", description = "训练资源信息")
public interface RmrFaceTrainService extends BaseService {

    /**
     * 训练资源信息新增
     *
     * @param rmrFaceTrainDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.saveFaceTrain", name = "训练资源信息新增", paramStr = "rmrFaceTrainDomainBean", description = "")
    void saveFaceTrain(RmrFaceTrainDomainBean rmrFaceTrainDomainBean) throws ApiException;

    /**
     * 训练资源信息状态更新
     *
     * @param rmrFacetrainId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.updateFaceTrainState", name = "训练资源信息状态更新", paramStr = "rmrFacetrainId,dataState,oldDataState", description = "")
    void updateFaceTrainState(Integer rmrFacetrainId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 训练资源信息修改
     *
     * @param rmrFaceTrainDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.updateFaceTrain", name = "训练资源信息修改", paramStr = "rmrFaceTrainDomainBean", description = "")
    void updateFaceTrain(RmrFaceTrainDomainBean rmrFaceTrainDomainBean) throws ApiException;

    /**
     * 根据ID获取训练资源信息
     *
     * @param rmrFacetrainId
     * @return
     */
    @ApiMethod(code = "fcn.face.getFaceTrain", name = "根据ID获取训练资源信息", paramStr = "rmrFacetrainId", description = "")
    RmrFaceTrain getFaceTrain(Integer rmrFacetrainId);

    /**
     * 根据ID删除
     *
     * @param rmrFacetrainId
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.deleteFaceTrain", name = "根据ID删除训练资源信息", paramStr = "rmrFacetrainId", description = "")
    void deleteFaceTrain(Integer rmrFacetrainId) throws ApiException;

    /**
     * 分页查询
     *
     * @param map 输入参数
     * @return
     */
    @ApiMethod(code = "fcn.face.queryFaceTrainPage", name = "训练资源信息分页查询", paramStr = "map", description = "训练资源信息分页查询")
    QueryResult<RmrFaceTrain> queryFaceTrainPage(Map<String, Object> map);

    /**
     * 批量保存面部头像训练资源路径
     *
     * @param fileList_filtered
     * @param rmrUserCode
     * @param fileName
     */
    @ApiMethod(code = "fcn.face.insertBatch", name = "批量保存训练资源路径", paramStr = "fileList_filtered,rmrUserCode,fileName", description = "批量保存训练资源路径")
    void insertBatch(List<String> fileList_filtered, String rmrUserCode, String fileName);


    /**
     * Takes only a user code, with no paging map, and returns a plain List rather than a
     * QueryResult like queryFaceTrainPage. It uses the same rmrUserCode parameter as insertBatch.
     */
    @ApiMethod(code = "fcn.face.queryFaceTrainList", name = "训练资源信息查询", paramStr = "rmrUserCode", description = "训练资源信息查询")
    List<RmrFaceTrain> queryFaceTrainList(String rmrUserCode);
}

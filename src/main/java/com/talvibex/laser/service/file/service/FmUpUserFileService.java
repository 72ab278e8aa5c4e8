package com.talvibex.laser.service.file.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.domain.FmUpUserFileDomain;
import com.talvibex.laser.service.file.model.FmUpUserFile;

import java.util.List;
import java.util.Map;

/**
 * 上传
 *
 */
@ApiService(id = "fmUpUserFileService", name = "上传", description = "上传服务")
public interface FmUpUserFileService extends BaseService {

    /**
     * 上传
     * @param fmUpUserFileDomain 入参 fmUpUserFileDomain
     * 
     */
    @ApiMethod(code = "fm.upUserFile.saveFmUpUserFile", name = "上传新增", paramStr = "fmUpUserFileDomain", description = "上传新增")
    String saveFmUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) throws ApiException;

    /**
     *
     * 上传批量新增
     * @param fmUpUserFileDomainList 入参fmUpUserFileDomainList
     * 
     */
    @ApiMethod(code = "fm.upUserFile.saveFmUpUserFileBatch", name = "上传批量新增", paramStr = "fmUpUserFileDomainList", description = "上传批量新增")
    String saveFmUpUserFileBatch(List<FmUpUserFileDomain> fmUpUserFileDomainList) throws ApiException;

    /**
     *
     * 上传状态更新ID
     * @param upuserfileId， dataState， oldDataState 入参 upuserfileId， dataState， oldDataState
     * 
     */
    @ApiMethod(code = "fm.upUserFile.updateFmUpUserFileState", name = "上传状态更新ID", paramStr = "upuserfileId,dataState,oldDataState,map", description = "上传状态更新ID")
    void updateFmUpUserFileState(Integer upuserfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 上传状态更新CODE
     * @param tenantCode， upuserfileCode， dataState， oldDataState 入参 tenantCode， upuserfileCode， dataState， oldDataState
     * 
     */
    @ApiMethod(code = "fm.upUserFile.updateFmUpUserFileStateByCode", name = "上传状态更新CODE", paramStr = "tenantCode,upuserfileCode,dataState,oldDataState,map", description = "上传状态更新CODE")
    void updateFmUpUserFileStateByCode(String tenantCode,String upuserfileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 上传修改
     * @param fmUpUserFileDomain 入参 fmUpUserFileDomain
     * 
     */
    @ApiMethod(code = "fm.upUserFile.updateFmUpUserFile", name = "上传修改", paramStr = "fmUpUserFileDomain", description = "上传修改")
    void updateFmUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) throws ApiException;

    /**
     *
     * 根据ID获取上传
     * @param upuserfileId 入参 upuserfileId
     * 
     */
    @ApiMethod(code = "fm.upUserFile.getFmUpUserFile", name = "根据ID获取上传", paramStr = "upuserfileId", description = "根据ID获取上传")
    FmUpUserFile getFmUpUserFile(Integer upuserfileId);

    /**
     *
     * 根据ID删除上传
     * @param upuserfileId 入参 upuserfileId
     * 
     */
    @ApiMethod(code = "fm.upUserFile.deleteFmUpUserFile", name = "根据ID删除上传", paramStr = "upuserfileId", description = "根据ID删除上传")
    void deleteFmUpUserFile(Integer upuserfileId) throws ApiException;

    /**
     *
     * 上传分页查询
     * @param map 入参map
     * 
     */
    @ApiMethod(code = "fm.upUserFile.queryFmUpUserFilePage", name = "上传分页查询", paramStr = "map", description = "上传分页查询")
    QueryResult<FmUpUserFile> queryFmUpUserFilePage(Map<String, Object> map);

    /**
     *
     * 根据code获取上传
     * @param tenantCode， upuserfileCode 入参 tenantCode， upuserfileCode
     * 
     */
    @ApiMethod(code = "fm.upUserFile.getFmUpUserFileByCode", name = "根据code获取上传",paramStr="tenantCode,upuserfileCode",description="根据code获取上传")
    FmUpUserFile getFmUpUserFileByCode(String tenantCode, String upuserfileCode) throws ApiException;

    /**
     *
     * 根据code删除上传
     * @param tenantCode， upuserfileCode 入参 tenantCode， upuserfileCode
     * 
     */
    @ApiMethod(code = "fm.upUserFile.deleteFmUpUserFileByCode", name = "根据code删除上传",paramStr="tenantCode,upuserfileCode",description="根据code删除上传")
    void deleteFmUpUserFileByCode(String tenantCode, String upuserfileCode) throws ApiException;

}

package com.talvibex.laser.service.file.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.domain.FmUpUserFileListDomain;
import com.talvibex.laser.service.file.model.FmUpUserFileList;

import java.util.List;
import java.util.Map;

/**
 * 上传流水
 *
 */
@ApiService(id = "fmUpUserFileListService", name = "上传", description = "上传服务")
public interface FmUpUserFileListService extends BaseService {

    /**
     * 上传流水
     * @param fmUpUserFileListDomain 入参 fmUpUserFileListDomain
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.saveFmUpUserFileList", name = "上传新增", paramStr = "fmUpUserFileListDomain", description = "上传新增")
    String saveFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain) throws ApiException;

    /**
     *
     * 上传流水批量新增
     * @param fmUpUserFileListDomainList 入参fmUpUserFileListDomainList
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.saveFmUpUserFileListBatch", name = "上传批量新增", paramStr = "fmUpUserFileListDomainList", description = "上传批量新增")
    String saveFmUpUserFileListBatch(List<FmUpUserFileListDomain> fmUpUserFileListDomainList) throws ApiException;

    /**
     *
     * 上传流水状态更新ID
     * @param upuserfileListId， dataState， oldDataState 入参 upuserfileListId， dataState， oldDataState
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.updateFmUpUserFileListState", name = "上传状态更新ID", paramStr = "upuserfileListId,dataState,oldDataState,map", description = "上传状态更新ID")
    void updateFmUpUserFileListState(Integer upuserfileListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 上传流水状态更新CODE
     * @param tenantCode， upuserfileListCode， dataState， oldDataState 入参 tenantCode， upuserfileListCode， dataState
     * ， oldDataState
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.updateFmUpUserFileListStateByCode", name = "上传状态更新CODE", paramStr = "tenantCode,upuserfileListCode,dataState,oldDataState,map", description = "上传状态更新CODE")
    void updateFmUpUserFileListStateByCode(String tenantCode, String upuserfileListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 上传流水修改
     * @param fmUpUserFileListDomain 入参 fmUpUserFileListDomain
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.updateFmUpUserFileList", name = "上传修改", paramStr = "fmUpUserFileListDomain", description = "上传修改")
    void updateFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain) throws ApiException;

    /**
     *
     * 根据ID获取上传流水
     * @param upuserfileListId 入参 upuserfileListId
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.getFmUpUserFileList", name = "根据ID获取上传", paramStr = "upuserfileListId", description = "根据ID获取上传")
    FmUpUserFileList getFmUpUserFileList(Integer upuserfileListId);

    /**
     *
     * 根据ID删除上传流水
     * @param upuserfileListId 入参 upuserfileListId
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.deleteFmUpUserFileList", name = "根据ID删除上传", paramStr = "upuserfileListId", description = "根据ID删除上传")
    void deleteFmUpUserFileList(Integer upuserfileListId) throws ApiException;

    /**
     *
     * 上传流水分页查询
     * @param map 入参map
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.queryFmUpUserFileListPage", name = "上传分页查询", paramStr = "map", description = "上传分页查询")
    QueryResult<FmUpUserFileList> queryFmUpUserFileListPage(Map<String, Object> map);

    /**
     *
     * 根据code获取上传流水
     * @param tenantCode， upuserfileListCode 入参 tenantCode， upuserfileListCode
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.getFmUpUserFileListByCode", name = "根据code获取上传", paramStr = "tenantCode,upuserfileListCode", description = "根据code获取上传")
    FmUpUserFileList getFmUpUserFileListByCode(String tenantCode, String upuserfileListCode) throws ApiException;

    /**
     *
     * 根据code删除上传流水
     * @param tenantCode， upuserfileListCode 入参 tenantCode， upuserfileListCode
     * 
     */
    @ApiMethod(code = "fm.upUserFileList.deleteFmUpUserFileListByCode", name = "根据code删除上传",paramStr="tenantCode,upuserfileListCode",description="根据code删除上传")
    void deleteFmUpUserFileListByCode(String tenantCode, String upuserfileListCode) throws ApiException;

}

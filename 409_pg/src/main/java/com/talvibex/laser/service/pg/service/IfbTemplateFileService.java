/*
 * Defines the API contract for file template records, taking IfbTemplateFileDomain as input and
 * returning IfbTemplateFile models. Its operations fall into a few groups. Writes add one record
 * or a list, or replace a record whole. State changes pass the target dataState together with the
 * prior oldDataState and a map of extra fields. Reads and deletes locate a record either by
 * Integer ID or by the pair of tenantCode and string code. A paged listing takes a parameter map
 * and returns a QueryResult. Fetching by ID and the paged listing are the two methods that declare
 * no ApiException.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.IfbTemplateFileDomain;
import com.talvibex.laser.service.pg.model.IfbTemplateFile;

import java.util.List;
import java.util.Map;

/**
 * Annotates the interface as the API service with id ifbTemplateFileService, and it extends
 * BaseService. Every ApiMethod code is pg.ifbTemplateFile. followed by the method name. Every
 * paramStr lists the parameter names in declaration order, with exactly one name per parameter,
 * though the spellings can differ from the Java names. For example, getbTemplateFileByCode lists
 * tenantCode,bTemplateFileCode for its two parameters. Likewise, deletebTemplateFile lists only
 * bTemplateFileId. If a signature gains, loses or reorders parameters, its paramStr no longer
 * lines up until it is changed as well.
 */
@ApiService(id="ifbTemplateFileService",name="文件模板",description="文件模板服务")
public interface IfbTemplateFileService extends BaseService {
    /**
     * 保存文件模板信息
     * @param ifbTemplateFileDomain 实体对象
     */
    @ApiMethod(code = "pg.ifbTemplateFile.savebTemplateFile", name = "文件模板新增", paramStr = "ifbTemplateFileDomain", description = "文件模板新增")
    public String savebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) throws ApiException;
    /**
     * 保存文件模板信息
     * @param ifbTemplateFileDomainList 实体对象
     */
    @ApiMethod(code = "pg.ifbTemplateFile.savebTemplateFileBatch", name = "文件模板批量新增", paramStr = "ifbTemplateFileDomainList", description = "文件模板批量新增")
    public String savebTemplateFileBatch(List<IfbTemplateFileDomain> ifbTemplateFileDomainList) throws ApiException;

    /**
     * 修改文件模板状态
     * @param ifbTemplateFileId 服务对象ID
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 参数集合
     */
    @ApiMethod(code = "pg.ifbTemplateFile.updatebTemplateFileState", name = "文件模板状态更新ID", paramStr = "bTemplateFileId,dataState,oldDataState,map", description = "文件模板状态更新ID")
    public void updatebTemplateFileState(Integer ifbTemplateFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改文件模板状态
     * @param tenantCode 租户
     * @param ifbTemplateFileCode 服务对象编码
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 需要更新的其他信息
     */
    @ApiMethod(code = "pg.ifbTemplateFile.updatebTemplateFileStateByCode", name = "文件模板状态更新CODE", paramStr = "tenantCode,bTemplateFileCode,dataState,oldDataState,map", description = "文件模板状态更新CODE")
    public void updatebTemplateFileStateByCode(String tenantCode, String ifbTemplateFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改文件模板信息
     * @param ifbTemplateFileDomain 实体对象
     */
    @ApiMethod(code = "pg.ifbTemplateFile.updatebTemplateFile", name = "文件模板修改", paramStr = "ifbTemplateFileDomain", description = "文件模板修改")
    public void updatebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) throws ApiException;

    /**
     * 获取文件模板信息
     * @param ifbTemplateFileId 服务对象ID
     * @return IfbTemplateFile
     */
    @ApiMethod(code = "pg.ifbTemplateFile.getbTemplateFile", name = "根据ID获取文件模板", paramStr = "bTemplateFileId", description = "根据ID获取文件模板")
    public IfbTemplateFile getbTemplateFile(Integer ifbTemplateFileId);

    /**
     * 删除文件模板信息
     * @param ifbTemplateFileId 服务对象ID
     */
    @ApiMethod(code = "pg.ifbTemplateFile.deletebTemplateFile", name = "根据ID删除文件模板", paramStr = "bTemplateFileId", description = "根据ID删除文件模板")
    public void deletebTemplateFile(Integer ifbTemplateFileId) throws ApiException;

    /**
     * 分页查询文件模板信息
     * @param paramMap 查询条件
     * @return QueryResult
     */
    @ApiMethod(code = "pg.ifbTemplateFile.querybTemplateFilePage", name = "文件模板分页查询", paramStr = "map", description = "文件模板分页查询")
    public QueryResult<IfbTemplateFile> querybTemplateFilePage(Map<String, Object> paramMap);
    /**
     * 获取文件模板信息
     * @param tenantCode 租户
     * @param ifbTemplateFileCode 文件模板code
     * @return IfbTemplateFile
     */
    @ApiMethod(code = "pg.ifbTemplateFile.getbTemplateFileByCode", name = "根据code获取文件模板", paramStr = "tenantCode,bTemplateFileCode", description = "根据code获取文件模板")
    public IfbTemplateFile getbTemplateFileByCode(String tenantCode, String ifbTemplateFileCode) throws ApiException;

    /**
     * 删除文件模板信息
     * @param tenantCode 租户
     * @param ifbTemplateFileCode 文件模板code
     */
    @ApiMethod(code = "pg.ifbTemplateFile.deletebTemplateFileByCode", name = "根据code删除文件模板", paramStr = "tenantCode,bTemplateFileCode", description = "根据code删除文件模板")
    public void deletebTemplateFileByCode(String tenantCode, String ifbTemplateFileCode) throws ApiException;

}

/*
 * Declares the API contract for bid request file records. Callers pass IfbRequestFileDomain
 * objects in and get IfbRequestFile models back. Records are saved one at a time or as a list, and
 * updated whole or by state. They are read or deleted either by an Integer ID or by a tenantCode
 * plus a string code. They are listed a page at a time from a free-form parameter map, which
 * returns a QueryResult. A state change takes the new dataState, the previous oldDataState and a
 * map of further values. Of the ten methods, get-by-ID and the paged query declare no
 * ApiException, and the other eight declare it.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.IfbRequestFileDomain;
import com.talvibex.laser.service.pg.model.IfbRequestFile;

import java.util.List;
import java.util.Map;

/**
 * Marks the interface as an API service with the id ifbRequestFileService and a name and
 * description written in Chinese. Extending BaseService brings in whatever that base declares.
 * Each ApiMethod code is pg.ifbRequestFile. followed by the method name. Each paramStr gives one
 * comma-separated name per Java parameter, in the same order, though not always with the same
 * spelling. For example, updatebRequestFileState lists bRequestFileId,dataState,oldDataState,map
 * for its four parameters. Reordering or adding parameters leaves paramStr out of step unless it
 * is edited in the same change.
 */
@ApiService(id="ifbRequestFileService",name="招标申请文件",description="招标申请文件服务")
public interface IfbRequestFileService extends BaseService {
    /**
     * 保存招标申请文件信息
     * @param ifbRequestFileDomain 实体对象
     */
    @ApiMethod(code = "pg.ifbRequestFile.savebRequestFile", name = "招标申请文件新增", paramStr = "ifbRequestFileDomain", description = "招标申请文件新增")
    public String savebRequestFile(IfbRequestFileDomain ifbRequestFileDomain) throws ApiException;
    /**
     * 保存招标申请文件信息
     * @param ifbRequestFileDomainList 实体对象
     */
    @ApiMethod(code = "pg.ifbRequestFile.savebRequestFileBatch", name = "招标申请文件批量新增", paramStr = "ifbRequestFileDomainList", description = "招标申请文件批量新增")
    public String savebRequestFileBatch(List<IfbRequestFileDomain> ifbRequestFileDomainList) throws ApiException;

    /**
     * 修改招标申请文件状态
     * @param ifbRequestFileId 服务对象ID
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 参数集合
     */
    @ApiMethod(code = "pg.ifbRequestFile.updatebRequestFileState", name = "招标申请文件状态更新ID", paramStr = "bRequestFileId,dataState,oldDataState,map", description = "招标申请文件状态更新ID")
    public void updatebRequestFileState(Integer ifbRequestFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改招标申请文件状态
     * @param tenantCode 租户
     * @param ifbRequestFileCode 服务对象编码
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 需要更新的其他信息
     */
    @ApiMethod(code = "pg.ifbRequestFile.updatebRequestFileStateByCode", name = "招标申请文件状态更新CODE", paramStr = "tenantCode,bRequestFileCode,dataState,oldDataState,map", description = "招标申请文件状态更新CODE")
    public void updatebRequestFileStateByCode(String tenantCode, String ifbRequestFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改招标申请文件信息
     * @param ifbRequestFileDomain 实体对象
     */
    @ApiMethod(code = "pg.ifbRequestFile.updatebRequestFile", name = "招标申请文件修改", paramStr = "ifbRequestFileDomain", description = "招标申请文件修改")
    public void updatebRequestFile(IfbRequestFileDomain ifbRequestFileDomain) throws ApiException;

    /**
     * 获取招标申请文件信息
     * @param ifbRequestFileId 服务对象ID
     * @return IfbRequestFile
     */
    @ApiMethod(code = "pg.ifbRequestFile.getbRequestFile", name = "根据ID获取招标申请文件", paramStr = "bRequestFileId", description = "根据ID获取招标申请文件")
    public IfbRequestFile getbRequestFile(Integer ifbRequestFileId);

    /**
     * 删除招标申请文件信息
     * @param ifbRequestFileId 服务对象ID
     */
    @ApiMethod(code = "pg.ifbRequestFile.deletebRequestFile", name = "根据ID删除招标申请文件", paramStr = "bRequestFileId", description = "根据ID删除招标申请文件")
    public void deletebRequestFile(Integer ifbRequestFileId) throws ApiException;

    /**
     * 分页查询招标申请文件信息
     * @param paramMap 查询条件
     * @return QueryResult
     */
    @ApiMethod(code = "pg.ifbRequestFile.querybRequestFilePage", name = "招标申请文件分页查询", paramStr = "map", description = "招标申请文件分页查询")
    public QueryResult<IfbRequestFile> querybRequestFilePage(Map<String, Object> paramMap);
    /**
     * 获取招标申请文件信息
     * @param tenantCode 租户
     * @param ifbRequestFileCode 招标申请文件code
     * @return IfbRequestFile
     */
    @ApiMethod(code = "pg.ifbRequestFile.getbRequestFileByCode", name = "根据code获取招标申请文件", paramStr = "tenantCode,bRequestFileCode", description = "根据code获取招标申请文件")
    public IfbRequestFile getbRequestFileByCode(String tenantCode, String ifbRequestFileCode) throws ApiException;

    /**
     * 删除招标申请文件信息
     * @param tenantCode 租户
     * @param ifbRequestFileCode 招标申请文件code
     */
    @ApiMethod(code = "pg.ifbRequestFile.deletebRequestFileByCode", name = "根据code删除招标申请文件", paramStr = "tenantCode,bRequestFileCode", description = "根据code删除招标申请文件")
    public void deletebRequestFileByCode(String tenantCode, String ifbRequestFileCode) throws ApiException;

}

/*
 * Declares the contract for running uploaded user files, in three operations: running every
 * pending upload request for a tenant, saving an upload request, and processing one stored upload
 * record.
 */
package com.talvibex.laser.service.file.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.file.domain.FmUpUserFileDomain;
import com.talvibex.laser.service.file.model.FmUpUserFileList;

@ApiService(id = "fmUpUserFileBaseService", name = "导入EXCEL上传", description = "上传服务")
public interface FmUpUserFileBaseService extends BaseService {

    /**
     * 执行待执行申请
     * @param tenantCode
     * @param rows
     * @throws ApiException
     */
    @ApiMethod(code = "fm.upUserFileBase.doUpUserFileStartAll", name = "执行待执行申请", paramStr = "tenantCode,rows", description = "执行待执行申请")
    void doUpUserFileStartAll(String tenantCode,int rows) throws ApiException;


    /**
     * This returns nothing, so a caller learns of failure only through ApiException and gets no
     * generated code back.
     */
    @ApiMethod(code = "fm.upUserFileBase.sendSaveUpUserFile", name = "保存申请", paramStr = "fmUpUserFileDomain", description = "保存申请")
    void sendSaveUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) throws ApiException;


    /**
     * This takes the stored FmUpUserFileList model rather than a domain object, so it acts on a
     * record that already exists.
     */
    @ApiMethod(code = "fm.upUserFileBase.sendUpUserFileList", name = "执行流水", paramStr = "fmUpUserFileList", description = "流水")
    void sendUpUserFileList(FmUpUserFileList fmUpUserFileList) throws ApiException;

}

/*
 * Declares the service contract for enrollment attachment records, through the ESB annotations:
 * add one or a batch, change state, update, read, delete and page-query attachments. A record is
 * addressed either by an Integer recruitEnrollfileId or by a tenantCode paired with a
 * recruitEnrollfileCode, the same keys the RecRecruitEnrollFile model carries. Writes take a
 * RecRecruitEnrollFileDomain, and reads return RecRecruitEnrollFile or a QueryResult of them. Both
 * state-change calls take a new dataState, an oldDataState and a map. No state or call order is
 * fixed here.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollFileDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitEnrollFile;

import java.util.List;
import java.util.Map;

/**
 * The service id is recRecruitEnrollFileService. Each ApiMethod code is rec.recruitEnrollFile.
 * followed by the Java method name, a prefix shaped differently from the enrollment service's
 * rec.recRecruitEnroll. prefix. paramStr lists the argument names in declaration order and spells
 * the key recruitEnrollfileId with a lowercase f, matching the model field. Only
 * getRecruitEnrollFile and queryRecruitEnrollFilePage declare no ApiException; every other method
 * does.
 */
@ApiService(id = "recRecruitEnrollFileService", name = "报名附件", description = "报名附件服务")
public interface RecRecruitEnrollFileService extends BaseService {
	
	
    /**
     * 报名附件新增
     */
    @ApiMethod(code = "rec.recruitEnrollFile.saveRecruitEnrollFile", name = "报名附件新增", paramStr = "recRecruitEnrollFileDomain", description = "报名附件新增")
    String saveRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) throws ApiException;

    /**
     * 报名附件批量新增
     */
    @ApiMethod(code = "rec.recruitEnrollFile.saveRecruitEnrollFileBatch", name = "报名附件批量新增", paramStr = "recRecruitEnrollFileDomainList", description = "报名附件批量新增")
    String saveRecruitEnrollFileBatch(List<RecRecruitEnrollFileDomain> recRecruitEnrollFileDomainList) throws ApiException;

    /**
     * 报名附件状态更新ID
     */
    @ApiMethod(code = "rec.recruitEnrollFile.updateRecruitEnrollFileState", name = "报名附件状态更新ID", paramStr = "recruitEnrollfileId,dataState,oldDataState,map", description = "报名附件状态更新ID")
    void updateRecruitEnrollFileState(Integer recruitEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 报名附件状态更新CODE
     */
    @ApiMethod(code = "rec.recruitEnrollFile.updateRecruitEnrollFileStateByCode", name = "报名附件状态更新CODE", paramStr = "tenantCode,recruitEnrollfileCode,dataState,oldDataState,map", description = "报名附件状态更新CODE")
    void updateRecruitEnrollFileStateByCode(String tenantCode, String recruitEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 报名附件修改
     */
    @ApiMethod(code = "rec.recruitEnrollFile.updateRecruitEnrollFile", name = "报名附件修改", paramStr = "recRecruitEnrollFileDomain", description = "报名附件修改")
    void updateRecruitEnrollFile(RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) throws ApiException;

    /**
     * 根据ID获取报名附件
     */
    @ApiMethod(code = "rec.recruitEnrollFile.getRecruitEnrollFile", name = "根据ID获取报名附件", paramStr = "recruitEnrollfileId", description = "根据ID获取报名附件")
    RecRecruitEnrollFile getRecruitEnrollFile(Integer recruitEnrollfileId);

    /**
     * 根据ID删除报名附件
     */
    @ApiMethod(code = "rec.recruitEnrollFile.deleteRecruitEnrollFile", name = "根据ID删除报名附件", paramStr = "recruitEnrollfileId", description = "根据ID删除报名附件")
    void deleteRecruitEnrollFile(Integer recruitEnrollfileId) throws ApiException;

    /**
     * 报名附件分页查询
     */
    @ApiMethod(code = "rec.recruitEnrollFile.queryRecruitEnrollFilePage", name = "报名附件分页查询", paramStr = "map", description = "报名附件分页查询")
    QueryResult<RecRecruitEnrollFile> queryRecruitEnrollFilePage(Map<String, Object> paramMap);

    /**
     * 根据code获取报名附件
     */
    @ApiMethod(code = "rec.recruitEnrollFile.getRecruitEnrollFileByCode", name = "根据code获取报名附件", paramStr = "tenantCode,recruitEnrollfileCode", description = "根据code获取报名附件")
    RecRecruitEnrollFile getRecruitEnrollFileByCode(String tenantCode, String recruitEnrollfileCode) throws ApiException;

    /**
     * 根据code删除报名附件
     */
    @ApiMethod(code = "rec.recruitEnrollFile.deleteRecruitEnrollFileByCode", name = "根据code删除报名附件", paramStr = "tenantCode,recruitEnrollfileCode", description = "根据code删除报名附件")
    void deleteRecruitEnrollFileByCode(String tenantCode, String recruitEnrollfileCode) throws ApiException;
}

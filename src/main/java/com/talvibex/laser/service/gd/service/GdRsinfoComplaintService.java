/*
 * Declares the complaint operations reached through the esb layer, each tagged with an @ApiMethod
 * code and a paramStr naming its arguments. Complaints can be added one at a time or as a list,
 * read, changed and deleted either by numeric id or by the pair tenantCode and
 * rsinfoComplaintCode, and queried with a filter map. Writes take a GdRsinfoComplaintDomain, while
 * reads return the GdRsinfoComplaint model.
 */
package com.talvibex.laser.service.gd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.domain.GdRsinfoComplaintDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoComplaint;

import java.util.List;
import java.util.Map;

/**
 * 投诉（gd_rsinfo_complaint）：the methods GdRsinfoComplaintServiceImpl implements, served under gd.rsinfoComplaint.*.
 */
@ApiService(id = "gdRsinfoComplaintService", name = "投诉", description = "投诉服务")
public interface GdRsinfoComplaintService extends BaseService {

    /**
     * The single save returns one String, and the batch save below also returns one String for the
     * whole list rather than one per element.
     */
    @ApiMethod(code = "gd.rsinfoComplaint.saveRsinfoComplaint", name = "投诉新增", paramStr = "gdRsinfoComplaintDomain", description = "投诉新增")
    String saveRsinfoComplaint(GdRsinfoComplaintDomain gdRsinfoComplaintDomain) throws ApiException;

    @ApiMethod(code = "gd.rsinfoComplaint.saveRsinfoComplaintBatch", name = "投诉批量新增", paramStr = "gdRsinfoComplaintDomainList", description = "投诉批量新增")
    String saveRsinfoComplaintBatch(List<GdRsinfoComplaintDomain> gdRsinfoComplaintDomainList) throws ApiException;

    /**
     * Both state updates take a target dataState, a second state value oldDateState and a paramMap
     * of further values; the id form and the code form differ only in how the record is
     * identified.
     */
    @ApiMethod(code = "gd.rsinfoComplaint.updateRsinfoComplaintState", name = "投诉状态更新ID", paramStr = "id,dataState,oldDateState,Map<String,map", description = "投诉状态更新ID")
    void updateRsinfoComplaintState(Integer id, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "gd.rsinfoComplaint.updateRsinfoComplaintStateByCode", name = "投诉状态更新CODE", paramStr = "tenantCode,rsinfoComplaintCode,dataState,oldDateState,Map<String,map", description = "投诉状态更新CODE")
    void updateRsinfoComplaintStateByCode(String tenantCode, String rsinfoComplaintCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "gd.rsinfoComplaint.updateRsinfoComplaint", name = "投诉修改", paramStr = "gdRsinfoComplaintDomain", description = "投诉修改")
    void updateRsinfoComplaint(GdRsinfoComplaintDomain gdRsinfoComplaintDomain) throws ApiException;

    /**
     * getRsinfoComplaint and queryRsinfoComplaintPage declare no ApiException, unlike the writes
     * and the lookup by code.
     */
    @ApiMethod(code = "gd.rsinfoComplaint.getRsinfoComplaint", name = "根据ID获取投诉", paramStr = "id", description = "根据ID获取投诉")
    GdRsinfoComplaint getRsinfoComplaint(Integer id);

    @ApiMethod(code = "gd.rsinfoComplaint.deleteRsinfoComplaint", name = "根据ID删除投诉", paramStr = "id", description = "根据ID删除投诉")
    void deleteRsinfoComplaint(Integer id) throws ApiException;

    /**
     * The Map carries the filter values for the query, and the result is wrapped in a QueryResult
     * of models.
     */
    @ApiMethod(code = "gd.rsinfoComplaint.queryRsinfoComplaintPage", name = "投诉分页查询", paramStr = "Map<String,map", description = "投诉分页查询")
    QueryResult<GdRsinfoComplaint> queryRsinfoComplaintPage(Map<String, Object> map);

    /**
     * Identifies a record by tenantCode together with rsinfoComplaintCode rather than by the code
     * alone; the delete below does the same.
     */
    @ApiMethod(code = "gd.rsinfoComplaint.getRsinfoComplaintByCode", name = "根据code获取投诉", paramStr = "tenantCode,rsinfoComplaintCode", description = "根据code获取投诉")
    GdRsinfoComplaint getRsinfoComplaintByCode(String tenantCode,String rsinfoComplaintCode) throws ApiException;

    @ApiMethod(code = "gd.rsinfoComplaint.deleteRsinfoComplaintByCode", name = "根据code删除投诉", paramStr = "tenantCode,rsinfoComplaintCode", description = "根据code删除投诉")
    void deleteRsinfoComplaintByCode(String tenantCode,String rsinfoComplaintCode) throws ApiException;
}

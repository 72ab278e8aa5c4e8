/*
 * Declares the service contract for strategic project reports through their life cycle. It covers
 * saving a report, paging by type through a map, and reading one with or without its product
 * information. A report then moves through submit, reject and approve, with a duplicate check and
 * updateReport for edits; save, submit, reject, approve and updateReport each take a
 * ProjectReportDomain and return the ProjectReport model. Other calls work on item lines, updating
 * their prices and recording which orders they became. batchUpdateStatusAndReason changes status
 * and clears failure reasons for many reports at once, and reports can also be looked up by code.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.ProjectReportDomain;
import com.talvibex.laser.service.contract.domain.ProjectReportItemDomain;
import com.talvibex.laser.service.contract.domain.ProjectReportItemOrderDomain;
import com.talvibex.laser.service.contract.model.DuplicateCheckResult;
import com.talvibex.laser.service.contract.model.ProjectReport;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

/**
 * Every operation code starts with oc.report, but the code need not match the Java method name:
 * getReferencedCountByNo is exposed as oc.report.getReferencedCountByReportCode. The paramStr
 * label can also differ from the parameter, as duplicateCheck labels its reportId argument id and
 * listByType labels its map map. Two entry points record report-to-order links.
 * saveProjectReportItemOrders takes ProjectReportItemDomain lines, while saveReportItemOrders
 * takes ProjectReportItemOrderDomain records directly. getReferencedCountByNo returns an int count
 * of references rather than a yes-or-no answer. Every method declares throws Exception.
 */
@ApiService(id = "projectReportService", name = "战略项目报备服务", description = "战略项目报备服务")
public interface ProjectReportService extends BaseService {


    /**
     * 战略项目报备新增
     * @param projectReportDomain
     */
    @ApiMethod(code = "oc.report.save", name = "战略项目新增", paramStr = "projectReportDomain", description = "战略项目报备新增")
    ProjectReport save(ProjectReportDomain projectReportDomain) throws Exception;

    /**
     * 战略项目报备分页查询
     * @param param
     */
    @ApiMethod(code = "oc.report.listByType", name = "战略项目报备分页查询", paramStr = "map", description = "战略项目报备分页查询")
    SupQueryResult<ProjectReport> listByType(Map<String, Object> param) throws Exception;

    /**
     * 根据id获取战略项目报备详情
     * @param id
     */
    @ApiMethod(code = "oc.report.getById", name = "根据id获取战略项目报备详情", paramStr = "id", description = "根据id获取战略项目报备详情")
    ProjectReport getById(Long id) throws Exception;

    /**
     * 根据id获取战略项目报备(不包含产品信息)
     * @param id
     */
    @ApiMethod(code = "oc.report.getReportById", name = "根据id获取战略项目报备(不包含产品信息)", paramStr = "id", description = "根据id获取战略项目报备(不包含产品信息)")
    ProjectReport getReportById(Long id) throws Exception;

    /**
     * 战略项目报备审核
     * @param projectReportDomain
     */
    @ApiMethod(code = "oc.report.submit", name = "战略项目报备审核", paramStr = "projectReportDomain", description = "战略项目报备审核")
    ProjectReport submit(ProjectReportDomain projectReportDomain) throws Exception;

    /**
     * 战略项目报备拒绝
     * @param projectReportDomain
     */
    @ApiMethod(code = "oc.report.reject", name = "战略项目报备拒绝", paramStr = "projectReportDomain", description = "战略项目报备拒绝")
    ProjectReport reject(ProjectReportDomain projectReportDomain) throws Exception;

    /**
     * 战略项目报备回退
     * @param projectReportDomain
     */
    @ApiMethod(code = "oc.report.approve", name = "战略项目报备回退", paramStr = "projectReportDomain", description = "战略项目报备回退")
    ProjectReport approve(ProjectReportDomain projectReportDomain) throws Exception;

    /**
     * 战略项目查重
     * @param reportId
     */
    @ApiMethod(code = "oc.report.duplicateCheck", name = "战略项目查重",paramStr = "id", description = "战略项目查重")
    DuplicateCheckResult duplicateCheck(Long reportId) throws Exception;

    /**
     * 战略项目更新
     * @param projectReportDomain
     */
    @ApiMethod(code = "oc.report.updateReport", name = "战略项目更新",paramStr = "projectReportDomain", description = "战略项目更新")
    ProjectReport updateReport(ProjectReportDomain projectReportDomain) throws Exception;

    /**
     * 更新报备项目商品价格
     * @param projectReportItems
     */
    @ApiMethod(code = "oc.report.updateReportPrice", name = "更新报备项目商品价格",paramStr = "projectReportItems", description = "更新报备项目商品价格")
    void updateReportPrice(List<ProjectReportItemDomain> projectReportItems) throws Exception;


    /**
     * 报备单转订单记录子项
     * @param projectReportItems
     */
    @ApiMethod(code = "oc.report.saveProjectReportItemOrders", name = "报备单转订单记录子项",paramStr = "projectReportItems", description = "报备单转订单记录子项")
    void saveProjectReportItemOrders(List<ProjectReportItemDomain> projectReportItems) throws Exception;


    /**
     * 报备单转订单记录子项
     * @param projectReportItemOrderDomain
     */
    @ApiMethod(code = "oc.report.saveReportItemOrders", name = "报备单转订单记录子项",paramStr = "projectReportItemOrderDomain", description = "报备单转订单记录子项")
    void saveReportItemOrders(List<ProjectReportItemOrderDomain> projectReportItemOrderDomain) throws Exception;

    /**
     * 批量修改报备单状态和清除项目失败原因
     * @param reports
     */
    @ApiMethod(code = "oc.report.batchUpdateStatusAndReason", name = "批量修改报备单状态和清除项目失败原因", paramStr = "reports", description = "批量修改报备单状态和清除项目失败原因")
    void batchUpdateStatusAndReason(List<ProjectReportDomain> reports) throws Exception;

    /**
     * 查询战略报备被单体报备引用的次数
     * @param reportCode
     */
    @ApiMethod(code = "oc.report.getReferencedCountByReportCode", name = "查询战略报备是否被单体报备引用", paramStr = "reportCode", description = "查询战略报备是否被单体报备引用")
    int getReferencedCountByNo(String reportCode) throws Exception;

    /**
     * 根据code获取战略项目报备详情
     * @param reportCode
     */
    @ApiMethod(code = "oc.report.getProjectReportByCode", name = "根据code获取战略项目报备详情", paramStr = "reportCode", description = "根据code获取战略项目报备详情")
    ProjectReport getProjectReportByCode(String reportCode) throws Exception;
}

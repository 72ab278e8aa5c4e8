/*
 * Stores and reads project reports together with their item lines and each item's order lines.
 * Reads attach child rows to parents in memory: one batched child query per level is grouped by
 * parent id. Writes that carry items go through replaceItems, which deletes every existing order
 * and item of the report and reinserts them from the domain. It reads each item's generated id
 * after insert to link its orders. Reject, approve and the batch follow-up update only the header
 * row, and the duplicate check ranks reports at the same address by a text similarity score.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.dao.PriceSheetMapper;
import com.talvibex.laser.service.contract.dao.ProjectReportItemMapper;
import com.talvibex.laser.service.contract.dao.ProjectReportItemOrderMapper;
import com.talvibex.laser.service.contract.dao.ProjectReportMapper;
import com.talvibex.laser.service.contract.domain.ProjectReportDomain;
import com.talvibex.laser.service.contract.domain.ProjectReportItemDomain;
import com.talvibex.laser.service.contract.domain.ProjectReportItemOrderDomain;
import com.talvibex.laser.service.contract.enums.ProjectReportStatus;
import com.talvibex.laser.service.contract.model.DuplicateCheckResult;
import com.talvibex.laser.service.contract.model.ProjectReport;
import com.talvibex.laser.service.contract.model.ProjectReportItem;
import com.talvibex.laser.service.contract.model.ProjectReportItemOrder;
import com.talvibex.laser.service.contract.model.SimilarReport;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.ProjectReportService;
import com.talvibex.laser.service.contract.utils.ProjectReportAssembler;
import com.talvibex.laser.service.contract.utils.ProjectReportItemAssembler;
import com.talvibex.laser.service.contract.utils.ProjectReportItemOrderAssembler;
import com.talvibex.laser.service.contract.utils.TextSimilarityUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * Collaborators are set through the setters at the end, so an instance cannot serve calls until
 * they have been wired.
 */
public class ProjectReportServiceImpl extends BaseServiceImpl implements ProjectReportService {

    private static final Logger log = LoggerFactory.getLogger(ProjectReportServiceImpl.class);

    private ProjectReportMapper projectReportMapper;
    private ProjectReportItemMapper projectReportItemMapper;
    private ProjectReportItemOrderMapper projectReportItemOrderMapper;
    private PriceSheetMapper priceSheetMapper;
    private OcContractService ocContractService;

    /**
     * The header is inserted first because replaceItems needs the id that pr carries after insert;
     * the transaction rolls the header back if an item or order insert fails.
     */
    @Override
    @Transactional
    public ProjectReport save(ProjectReportDomain projectReportDomain) throws Exception {
        ProjectReport pr = ProjectReportAssembler.toEntity(projectReportDomain);
        projectReportMapper.insert(pr);
        replaceItems(pr.getId(), projectReportDomain.getItems());
        return pr;
    }

    /**
     * The same param map feeds both the page query and the count, so the total matches the filter.
     * Items are attached with one batched query, and item orders are not loaded here, unlike
     * getById.
     */
    @Override
    public SupQueryResult<ProjectReport> listByType(Map<String, Object> param) {

        log.info("ProjectReportService.listByType param={}", param);
        // 查询主表
        List<ProjectReport> reports = projectReportMapper.query(param);
        // Returns early with the stored total and skips the item query when the page is empty.
        if (reports.isEmpty()) {
            return wrapResult(Collections.emptyList(), projectReportMapper.count(param));
        }

        // 查询明细
        List<Long> reportIds = reports.stream().map(ProjectReport::getId).collect(Collectors.toList());
        // 根据报备ID查询项目
        List<ProjectReportItem> items = projectReportItemMapper.selectByReportIds(reportIds);
        // Example: items with report ids 5, 5 and 7 become {5: [first, second], 7: [third]}, and a
        // report with no items falls back to an empty list rather than null.
        Map<Long, List<ProjectReportItem>> itemsByReportId = items.stream().collect(Collectors.groupingBy(ProjectReportItem::getReportId));

        reports.forEach(r -> r.setItems(itemsByReportId.getOrDefault(r.getId(), Collections.emptyList())));

        // 查询总数
        int total = projectReportMapper.count(param);

        return wrapResult(reports, total);
    }

    /**
     * Only the record count is set on PageTools; its other paging fields keep their defaults.
     */
    private SupQueryResult<ProjectReport> wrapResult(List<ProjectReport> reports, int total) {
        SupQueryResult<ProjectReport> qr = new SupQueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(total);
        qr.setPageTools(pt);
        qr.setList(reports);
        return qr;
    }

    /**
     * Loads the report, then its items, then all orders of those items in one query. It returns
     * null for an unknown id and an empty item list when the report has none.
     */
    @Override
    public ProjectReport getById(Long id) {

        ProjectReport pr = projectReportMapper.selectByPrimaryKey(id);
        if (pr == null) {
            return null;
        }

        // 查询明细
        List<ProjectReportItem> items = projectReportItemMapper.selectByReportId(id);
        // Returning here skips the order query when the item id list would be empty.
        if (items.isEmpty()) {
            pr.setItems(Collections.emptyList());
            return pr;
        }

        // 查询订单
        List<Long> itemIds = items.stream().map(ProjectReportItem::getId)
                .collect(Collectors.toList());
        List<ProjectReportItemOrder> orders =
                projectReportItemOrderMapper.selectByItemIds(itemIds);

        // 分组
        Map<Long, List<ProjectReportItemOrder>> ordersByItemId = orders.stream()
                .collect(Collectors.groupingBy(ProjectReportItemOrder::getReportItemId));

        // 每个项目塞入其订单，没有订单时为空列表
        items.forEach(item ->
                item.setItemOrders(
                        ordersByItemId.getOrDefault(item.getId(), Collections.emptyList())
                )
        );

        pr.setItems(items);
        return pr;
    }


    /**
     * Returns the header row alone; no items or orders are attached here.
     */
    @Override
    public ProjectReport getReportById(Long id) throws Exception {
        return projectReportMapper.selectByPrimaryKey(id);
    }

    /**
     * A selective update leaves columns unchanged where the domain field is null. A null item list
     * leaves the stored items alone, while an empty list removes all items and orders through
     * replaceItems.
     */
    @Override
    @Transactional
    public ProjectReport submit(ProjectReportDomain projectReportDomain) throws Exception {
        log.info("===========ProjectReportServiceImpl===submit=param {}", JSONObject.toJSONString(projectReportDomain));
        ProjectReport pr = ProjectReportAssembler.toEntity(projectReportDomain);
        projectReportMapper.updateByPrimaryKeySelective(pr);
        if (projectReportDomain.getItems() != null) {
            replaceItems(pr.getId(), projectReportDomain.getItems());
        }
        return pr;
    }

    //  拒绝、提交驳回、审核
    @Override
    @Transactional
    public ProjectReport reject(ProjectReportDomain projectReportDomain)
            throws Exception {

        // Only the header row is written, with whatever non-null fields the domain carries; items
        // and orders are left as stored.
        ProjectReport updated = ProjectReportAssembler.toEntity(projectReportDomain);

        projectReportMapper.updateByPrimaryKeySelective(updated);
        return updated;
    }

    @Override
    @Transactional
    public ProjectReport approve(ProjectReportDomain projectReportDomain) throws Exception {
        // Follows the same path as reject; the two differ only in the values the caller puts in
        // the domain.
        ProjectReport updated = ProjectReportAssembler.toEntity(projectReportDomain);
        projectReportMapper.updateByPrimaryKeySelective(updated);
        return updated;
    }


    /**
     * Throws IllegalArgumentException for an unknown id. Candidates come from the same query as
     * listByType, filtered by the base report's province, city, district and address detail, so
     * what counts as the same address depends on that query.
     */
    @Override
    public DuplicateCheckResult duplicateCheck(Long id) throws Exception {

        // 查询待查重报备
        ProjectReport base = projectReportMapper.selectByPrimaryKey(id);
        if (base == null) {
            throw new IllegalArgumentException("报备不存在");
        }

        // 按地址条件查询候选报备
        Map<String, Object> map = new HashMap<>();
        map.put("province", base.getProvince());
        map.put("city", base.getCity());
        map.put("district", base.getDistrict());
        map.put("address", base.getAddressDetail());
        List<ProjectReport> candidates = projectReportMapper.query(map);

        // 计算相似度
        List<SimilarReport> similarReports = new ArrayList<>();
        for (ProjectReport other : candidates) {
            // Candidates come from the same address query, so the base report itself is usually in
            // the list and is skipped here.
            if (id.equals(other.getId())) {
                continue;
            }
            // Each candidate gets one pairwise score from TextSimilarityUtils, and the list is
            // then sorted from most to least similar; List.sort is stable, so equal scores keep
            // query order.
            double sim = TextSimilarityUtils.calcSimilarity(base, other);
            SimilarReport sr = new SimilarReport();
            sr.setReport(other);
            sr.setSimilarity(sim);
            similarReports.add(sr);
        }
        // 按相似度降序
        similarReports.sort((a, b) -> Double.compare(b.getSimilarity(), a.getSimilarity()));

        // 结果
        DuplicateCheckResult result = new DuplicateCheckResult();
        // The similar list is empty when no other report matches the address fields.
        result.setBaseReport(base);
        result.setSimilarReports(similarReports);
        return result;
    }

    /**
     * Same steps as submit, including the null-versus-empty rule for the item list.
     */
    @Override
    @Transactional
    public ProjectReport updateReport(ProjectReportDomain projectReportDomain) throws Exception {
        log.error("=========={}=========", projectReportDomain);

        ProjectReport updated = ProjectReportAssembler.toEntity(projectReportDomain);
        projectReportMapper.updateByPrimaryKeySelective(updated);
        if (projectReportDomain.getItems() != null) {
            replaceItems(updated.getId(), projectReportDomain.getItems());
        }
        return updated;
    }

    //  改价
    @Override
    public void updateReportPrice(List<ProjectReportItemDomain> projectReportItems) throws Exception {

        // Each item is written with its own selective update, so only its non-null fields reach
        // the row; orders are not touched and an empty list does nothing.
        for (ProjectReportItemDomain itemDomain : projectReportItems) {

            // 更新项目
            projectReportItemMapper.updateByPrimaryKeySelective(
                    ProjectReportItemAssembler.toEntity(itemDomain)
            );

        }

    }

    @Override
    public void saveProjectReportItemOrders(List<ProjectReportItemDomain> projectReportItems) throws Exception {
    }

    //保存订货单
    @Override
    public void saveReportItemOrders(List<ProjectReportItemOrderDomain> projectReportItemOrderDomain) throws Exception {
        // BeanUtils.copyProperties copies same-named properties. Unlike replaceItems, these orders
        // keep whatever reportItemId and orderedQty the caller supplied.
        log.info("==========saveReportItemOrders==========={}=========", JSONObject.toJSONString(projectReportItemOrderDomain));


        List<ProjectReportItemOrder> orders = projectReportItemOrderDomain.stream()
                .map(order -> {
                    ProjectReportItemOrder orderItem =new  ProjectReportItemOrder();
                    BeanUtils.copyProperties(order,orderItem);
                    return orderItem;
                })
                .collect(Collectors.toList());

        // 批量插入数据库
        projectReportItemOrderMapper.insertBatch(orders);

    }

//  批量更新状态和原因
    @Override
    public void batchUpdateStatusAndReason(List<ProjectReportDomain> reports) throws Exception {

        // Every report in the list is forced to the FOLLOWING status with an empty refuse reason,
        // whatever the domain held, and all rows go to the mapper in one batch call.
        List<ProjectReport> list = reports.stream().map(item -> {
            ProjectReport pr = ProjectReportAssembler.toEntity(item);
            pr.setStatus(ProjectReportStatus.FOLLOWING.getCode()); // 统一为跟进状态
            pr.setRefuseReason(""); // 清空原因
            return pr;
        }).collect(Collectors.toList());

        projectReportMapper.batchUpdateStatusAndReason(list);
    }

    @Override
    public int getReferencedCountByNo(String reportNo) throws Exception {
        // Delegates to the mapper with the report number unchanged.
        return projectReportMapper.findReferencedCountByReportCode(reportNo);
    }


    @Override
    public ProjectReport getProjectReportByCode(String reportCode) throws Exception {
        // The code is passed inside a map under the key reportCode, the form the getByCode query
        // takes.
        Map<String, Object> map = new HashMap<>();
        map.put("reportCode",reportCode);
        return projectReportMapper.getByCode(map);
    }


    /**
     * Orders are deleted before items so that no order row is left pointing at a removed item. A
     * null or empty list leaves the report with no items at all. Each new item gets the report id
     * and fresh timestamps, and its orders are linked to it after insert.
     */
    private void replaceItems(Long reportId, List<ProjectReportItemDomain> itemDomains) {
        // 先删订单再删项目
        projectReportItemOrderMapper.deleteByReportId(reportId);
        projectReportItemMapper.deleteByReportId(reportId);
        if (itemDomains == null || itemDomains.isEmpty()) return;

        for (ProjectReportItemDomain itemDomain : itemDomains) {
            ProjectReportItem itemEntity = ProjectReportItemAssembler.toEntity(itemDomain);
            itemEntity.setReportId(reportId);
            itemEntity.setCreatedAt(new Date());
            itemEntity.setUpdatedAt(new Date());
            itemEntity.setVersion(reportId.intValue());

            // After this insert itemEntity must carry its generated id, because the orders below
            // copy it into reportItemId.
            projectReportItemMapper.insert(itemEntity);

            // 保存订单行
            if (itemDomain.getOrders() != null && !itemDomain.getOrders().isEmpty()) {
                // Orders are converted per item and saved in one batch per item, with the ordered
                // quantity reset to zero whatever the domain held.
                List<ProjectReportItemOrder> orders = itemDomain.getOrders().stream()
                        .map(ProjectReportItemOrderAssembler::toEntity)
                        .collect(Collectors.toList());

                for (ProjectReportItemOrder o : orders) {
                    o.setReportItemId(itemEntity.getId()); // 回填项目ID
                    o.setOrderedQty(0); //  默认要货数量为0
                }
                projectReportItemOrderMapper.insertBatch(orders);
            }
        }
    }


    /**
     * This setter and the ones after it are the only way the fields above get assigned.
     */
    public void setProjectReportMapper(final ProjectReportMapper projectReportMapper) {
        this.projectReportMapper = projectReportMapper;
    }

    public void setProjectReportItemMapper(final ProjectReportItemMapper projectReportItemMapper) {
        this.projectReportItemMapper = projectReportItemMapper;
    }
    public void setProjectReportItemOrderMapper(final ProjectReportItemOrderMapper projectReportItemOrderMapper) {
        this.projectReportItemOrderMapper = projectReportItemOrderMapper;
    }

    public void setPriceSheetMapper(final PriceSheetMapper priceSheetMapper) {
        this.priceSheetMapper = priceSheetMapper;
    }

    public void setOcContractService(final OcContractService ocContractService) {
        this.ocContractService = ocContractService;
    }

}

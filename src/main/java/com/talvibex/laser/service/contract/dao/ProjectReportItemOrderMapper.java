/*
 * Links project report logistics items to orders. Rows are inserted singly or in batch, read by
 * one item id or by a list bound as itemIds, and deleted by item id or by report id. All the
 * writes are void and report no row count.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.ProjectReportItemOrder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 项目报备物流明细关联订单 Mapper
 *
 */
public interface ProjectReportItemOrderMapper extends BaseSupportDao {

    void insert(ProjectReportItemOrder record);

    void insertBatch(List<ProjectReportItemOrder> records);

    List<ProjectReportItemOrder> selectByItemId(Long itemId);

    void deleteByItemId(Long itemId);

    void deleteByReportId(Long reportId);

    /**
     * 批量查询多个物流明细的关联订单
     *
     * @param itemIds 物流明细ID列表
     * @return List<ProjectReportItemOrder>
     */
    List<ProjectReportItemOrder> selectByItemIds(@Param("itemIds") List<Long> itemIds);
}

/*
 * Manages the logistics detail rows of project reports by report id, either one report at a time
 * or for a list of ids bound as reportIds in one call. Insert, delete and update are void, so none
 * of them report a row count.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.ProjectReportItem;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 项目报备物流明细 Mapper
 *
 */
public interface ProjectReportItemMapper extends BaseSupportDao {

    void insert(ProjectReportItem item);

    void insertBatch(List<ProjectReportItem> items);

    List<ProjectReportItem> selectByReportId(Long reportId);

    void deleteByReportId(Long reportId);

    void updateByPrimaryKeySelective(ProjectReportItem item);

    /**
     * 批量查询多个项目报备单的物流明细
     *
     * @param reportIds 项目报备单ID列表
     * @return List<ProjectReportItem>
     */
    List<ProjectReportItem> selectByReportIds(@Param("reportIds") List<Long> reportIds);
}

/*
 * Data-access calls for project reports keyed by a Long id. They include map-filtered query and
 * count, and state updates and lookups by code. There is also a batch update of status and
 * rejection reason, whose records are bound under the name list, and a count of the orders that
 * reference a report code.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.ProjectReport;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 项目报备Dao
 * 
 */
public interface ProjectReportMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Long id);

    int insert(ProjectReport record);

    int insertSelective(ProjectReport record);

	List<ProjectReport> query(Map<String, Object> map);

	int count(Map<String, Object> map);
	
	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	ProjectReport getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ProjectReport> list);

    /**
     * Returns null when no report has this id.
     */
    ProjectReport selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ProjectReport record);

    int updateByPrimaryKey(ProjectReport record);

    /**
     * 批量同时更新项目报备单状态和驳回原因
     *
     * @param list 项目报备单列表
     */
    void batchUpdateStatusAndReason(@Param("list") List<ProjectReport>  list);

    /**
     * 查询引用该项目报备单的订单数量
     *
     * @param reportCode 项目报备单编码
     * @return 引用订单数量
     */
    int findReferencedCountByReportCode(@Param("reportCode") String reportCode);
}

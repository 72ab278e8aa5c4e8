/*
 * Declares MyBatis operations for margin policy settings: single and batch delete, insert, full
 * and selective update, a map-based list, an unpaged full list, and a paged query with its count.
 * It also declares the two date-driven status updates run by the daily job.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.potential.domain.margin.MarginPolicySetting;
import com.talvibex.laser.service.potential.query.margin.MarginPolicySettingPageQuery;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface MarginPolicySettingMapper {

    List<MarginPolicySetting> queryList(Map<String, Object> params);

    int insert(MarginPolicySetting po);

    int update(MarginPolicySetting po);

    int delete(Long id);

    MarginPolicySetting selectById(Long id);

    /**
     * The query object is bound as "query", so the statement reads its fields through that name,
     * next to the plain offset and rows values.
     */
    List<MarginPolicySetting> queryListByPage(@Param("query") MarginPolicySettingPageQuery query, @Param("offset") int offset, @Param("rows") int rows);

    Long countByCondition(@Param("query") MarginPolicySettingPageQuery query);

    int updateSelective(MarginPolicySetting po);

    int deleteByIds(List<Long> ids);

    /**
     * nowDate is the yyyy-MM-dd string that MarginPolicySettingBiz passes, and the return value is
     * the number of rows changed.
     */
    int updateStatusToRunning(@Param("nowDate") String nowDate);

    int updateStatusToFinished(@Param("nowDate") String nowDate);

    /** 查询全量政策列表（不分页） */
    List<MarginPolicySetting> selectAll();
}

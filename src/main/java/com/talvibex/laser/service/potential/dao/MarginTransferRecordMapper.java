package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.potential.domain.margin.MarginTransferRecord;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for transfer records, with paged search through a parameter map.
 */
public interface MarginTransferRecordMapper {

    int insert(MarginTransferRecord record);

    MarginTransferRecord selectById(@Param("id") Long id);

    /**
     * 统计停靠流出记录总数（根据查询条件）
     *
     * @param params 查询参数 Map
     * @return 总记录数
     */
    long countByParams(Map<String, Object> params);

    /**
     * 根据查询条件分页查询停靠流出记录列表
     *
     * @param params 查询参数 Map（包含分页偏移量和每页条数）
     * @return 停靠流出记录列表
     */
    List<MarginTransferRecord> selectByPage(Map<String, Object> params);

    /**
     * Returns nothing, so a caller cannot tell whether a row matched.
     */
    void update(MarginTransferRecord record);
}

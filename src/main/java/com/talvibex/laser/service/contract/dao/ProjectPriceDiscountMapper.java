/*
 * Inserts, updates, reads by id, deletes by id and lists discount configurations. The list is
 * filtered by a projectTypeCode bound under that name.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.domain.ProjectPriceDiscount;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 项目价格折扣配置 Mapper
 *
 */
public interface ProjectPriceDiscountMapper {

    int insert(ProjectPriceDiscount discount);

    int update(ProjectPriceDiscount discount);

    ProjectPriceDiscount selectById(Long id);

    List<ProjectPriceDiscount> selectList(@Param("projectTypeCode") String projectTypeCode);

    int deleteById(@Param("id") Long id);
}

package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.ProjectPriceDiscount;

import java.util.List;

/**
 * @Description: 商品优惠设置
 */
public interface ProjectPriceDiscountService {
    /**
     * @Description: 新增商品优惠设置
     * @param projectPriceDiscount
     * @return: java.lang.Long
     */
    Long create(ProjectPriceDiscount projectPriceDiscount);

    /**
     * @Description: 更新商品优惠设置
     * @param projectPriceDiscount
     * @return: void
     */
    void update(ProjectPriceDiscount projectPriceDiscount);

    /**
     * 查询优惠设置
     * @param id
     * @return: com.talvibex.laser.service.contract.domain.ProjectPriceDiscount
     */
    ProjectPriceDiscount get(Long id);

    /**
     * @Description: 查询商品优惠设置
     * @param projectCode
     * @return: java.util.List<com.talvibex.laser.service.contract.domain.ProjectPriceDiscount>
     */
    List<ProjectPriceDiscount> list(String projectCode);

    /**
     * 删除优惠设置
     * @param id
     */
    void delete(Long id);
}

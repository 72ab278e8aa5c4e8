/*
 * CRUD for project price discounts, delegating each call to one mapper; create returns the id the
 * mapper leaves on the request object after the insert, and list filters by project type code.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.ProjectPriceDiscountMapper;
import com.talvibex.laser.service.contract.domain.ProjectPriceDiscount;
import com.talvibex.laser.service.contract.service.ProjectPriceDiscountService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ProjectPriceDiscountServiceImpl implements ProjectPriceDiscountService {

    private final ProjectPriceDiscountMapper mapper;

    @Override
    public Long create(ProjectPriceDiscount req) {
        mapper.insert(req);
        // The id is read from req after the insert, so it is only as set as the mapper leaves it.
        return req.getId();
    }

    @Override
    public void update(ProjectPriceDiscount req) {
        mapper.update(req);
    }

    @Override
    public ProjectPriceDiscount get(Long id) {
        return mapper.selectById(id);
    }

    @Override
    public List<ProjectPriceDiscount> list(String projectTypeCode) {
        return mapper.selectList(projectTypeCode);
    }

    @Override
    public void delete(Long id) {
        mapper.deleteById(id);
    }


    public ProjectPriceDiscountServiceImpl(final ProjectPriceDiscountMapper mapper) {
        this.mapper = mapper;
    }
}

/*
 * Replaces the contents of the replenish table with a new set. saveBatch first truncates the
 * table, then batch-inserts the given rows and returns the insert count from the mapper.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsUSAReplenishMapper;
import com.talvibex.laser.service.crms.model.CrmsUSAReplenish;
import com.talvibex.laser.service.crms.service.CrmsUSAReplenishService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;

/**
 * 美国补货服务接口实现
 */
public class CrmsUSAReplenishServiceImpl extends BaseServiceImpl implements CrmsUSAReplenishService {

    private static final String SYS_CODE = "service.crms.CrmsUSAReplenishServiceImpl";
    /**
     * Must be injected through the setter before saveBatch is called.
     */
    private CrmsUSAReplenishMapper crmsUSAReplenishMapper;

    public void setCrmsUSAReplenishMapper(CrmsUSAReplenishMapper crmsUSAReplenishMapper) {
        this.crmsUSAReplenishMapper = crmsUSAReplenishMapper;
    }

    @Override
    public int saveBatch(List<CrmsUSAReplenish> replenishList) {
        // 清空表
        this.crmsUSAReplenishMapper.truncateTable();
        return this.crmsUSAReplenishMapper.batchInsert(replenishList);
    }

}

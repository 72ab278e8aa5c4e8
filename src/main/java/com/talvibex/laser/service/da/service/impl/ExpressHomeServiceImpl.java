/*
 * Serves paged express-home records and updates them, both through ExpressHomeMapper, with the
 * caller's parameter map passed on unchanged.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.ExpressHomeMapper;
import com.talvibex.laser.service.da.domain.express.ExpressHomeDomian;
import com.talvibex.laser.service.da.service.ExpressHomeService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ExpressHomeServiceImpl extends BaseServiceImpl implements ExpressHomeService {

    @Autowired
    private ExpressHomeMapper expressHomeMapper;

    @Override
    public SupQueryResult<ExpressHomeDomian> queryExpressHomePage(Map<String, Object> params) {
        Long count = expressHomeMapper.queryExpressHomeCount(params);
        SupQueryResult<ExpressHomeDomian> supQueryResult = new SupQueryResult<>();
        // The page query runs only when the count is positive. With a count of 0 the result gets
        // no list set, while the total is always filled in.
        if (count > 0L) {
            List<ExpressHomeDomian> list = expressHomeMapper.queryExpressHomePage(params);
            supQueryResult.setList(list);
        }
        supQueryResult.setTotal(count);
        return supQueryResult;
    }

    @Override
    public void updateExpressHome(Map<String,Object> params) {
        // Parameters go straight to the mapper, and this layer adds no checks.
        expressHomeMapper.updateExpressHome(params);
    }
}

/*
 * Forms a thin service layer over MarginPolicySettingBiz for paged listing, lookup by id, save,
 * update, and single or bulk delete of margin policy settings. Every method forwards to the biz
 * object, and the only logic added here is the default for tempOrderCount on save.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.potential.biz.MarginPolicySettingBiz;
import com.talvibex.laser.service.potential.domain.margin.MarginPolicySetting;
import com.talvibex.laser.service.potential.query.margin.MarginPolicySettingPageQuery;
import com.talvibex.laser.service.potential.result.page.PageResult;
import com.talvibex.laser.service.potential.service.MarginPolicySettingService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("marginPolicySettingService")
public class MarginPolicySettingServiceImpl extends BaseServiceImpl implements MarginPolicySettingService {
    private static final Logger log = LoggerFactory.getLogger(MarginPolicySettingServiceImpl.class);

    private final MarginPolicySettingBiz marginPolicySettingBiz;


    @Override
    public PageResult<MarginPolicySetting> queryListByPage(MarginPolicySettingPageQuery query) {
        return marginPolicySettingBiz.queryListByPage(query);
    }
    @Override
    public MarginPolicySetting saveMarginPolicySetting(MarginPolicySetting po) {
        // Both null and 0 count as unset, so a 0 never reaches the biz layer through save, while
        // negative values pass through unchanged. For example, a tempOrderCount of 0 becomes 8,
        // and 3 stays 3.
        if (po.getTempOrderCount() == null || po.getTempOrderCount() == 0){
            po.setTempOrderCount(8); // 未设置时默认为8
        }
        return marginPolicySettingBiz.saveMarginPolicySetting(po);
    }

    /**
     * No default is applied on update, so an update can carry a null or 0 tempOrderCount through
     * to the biz layer.
     */
    @Override
    public MarginPolicySetting updateMarginPolicySetting(MarginPolicySetting po) {
        return marginPolicySettingBiz.updateMarginPolicySetting(po);
    }

    /**
     * Returns the biz layer's int result unchanged; no check on the value happens here.
     */
    @Override
    public int deleteMarginPolicySettingById(Long id) {
        return marginPolicySettingBiz.deleteMarginPolicySettingById(id);
    }

    @Override
    public MarginPolicySetting selectMarginPolicySettingById(Long id) {
        return marginPolicySettingBiz.selectMarginPolicySettingById(id);
    }

    @Override
    public int deleteMarginPolicySettingByIds(List<Long> ids) {
        return marginPolicySettingBiz.deleteMarginPolicySettingByIds(ids);
    }


    public MarginPolicySettingServiceImpl(final MarginPolicySettingBiz marginPolicySettingBiz) {
        this.marginPolicySettingBiz = marginPolicySettingBiz;
    }
}

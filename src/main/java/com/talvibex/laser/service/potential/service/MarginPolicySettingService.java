/*
 * Declares create, read, update and delete operations on policy margin settings under the
 * pt.margin.policy API codes. Unlike the other margin services here, it extends BaseService. Its
 * paged query takes a typed MarginPolicySettingPageQuery and returns PageResult, instead of a raw
 * map and SupQueryResult.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.potential.domain.margin.MarginPolicySetting;
import com.talvibex.laser.service.potential.query.margin.MarginPolicySettingPageQuery;
import com.talvibex.laser.service.potential.result.page.PageResult;

import java.util.List;

@ApiService(id = "marginPolicySettingService", name = "政策保证金设置", description = "政策保证金设置")
public interface MarginPolicySettingService extends BaseService {

    @ApiMethod(code = "pt.margin.policy.listPage", name = "政策保证金设置--分页查询", paramStr = "pageQuery", description = "政策保证金设置--分页查询")
    PageResult<MarginPolicySetting> queryListByPage(MarginPolicySettingPageQuery pageQuery);

    /**
     * Save and update both return a MarginPolicySetting instead of void, which gives callers the
     * stored object to use after the call.
     */
    @ApiMethod(code = "pt.margin.policy.create", name = "保存政策保证金设置", paramStr = "marginPolicySetting", description = "保存政策保证金设置")
    MarginPolicySetting saveMarginPolicySetting(MarginPolicySetting marginPolicySetting);


    @ApiMethod(code = "pt.margin.policy.update", name = "更新政策保证金设置", paramStr = "marginPolicySetting", description = "更新政策保证金设置")
    MarginPolicySetting updateMarginPolicySetting(MarginPolicySetting marginPolicySetting);

    /**
     * Returns an int rather than the deleted setting, so callers get no copy of what was removed.
     */
    @ApiMethod(code = "pt.margin.policy.delete", name = "删除政策保证金设置--根据ID", paramStr = "id", description = "删除政策保证金设置--根据ID")
    int deleteMarginPolicySettingById(Long id);

    @ApiMethod(code = "pt.margin.policy.detail", name = "根据ID查询政策保证金设置详情", paramStr = "id", description = "根据ID查询政策保证金设置详情")
    MarginPolicySetting selectMarginPolicySettingById(Long id);

    /**
     * Batch form of deleteMarginPolicySettingById that takes a list of ids and also returns an
     * int.
     */
    @ApiMethod(code = "pt.margin.policy.deleteByIds", name = "删除政策保证金设置--根据ID", paramStr = "ids", description = "删除政策保证金设置--根据ID")
    int deleteMarginPolicySettingByIds(List<Long> ids);

}

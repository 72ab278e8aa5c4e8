/*
 * Offers a paged listing of signing templates and a detail lookup for one template id within a
 * tenant.
 */
package com.talvibex.laser.bus.ext.data.sign.service;

import com.fasc.open.api.v5_1.res.template.SignTemplateDetailRes;
import com.fasc.open.api.v5_1.res.template.SignTemplateListInfo;
import com.talvibex.laser.bus.ext.data.sign.request.QuerySignTemplateDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

/**
 * The method codes below carry the busdata.signTaskService prefix, not one built from this
 * service's id. The detail lookup takes tenantCode and signTemplateId as two separate parameters
 * instead of a domain object.
 */
@ApiService(id = "signTemplateService",name = "签署任务模板服务接口",description = "签署任务模板服务接口")
public interface SignTemplateService {

    /**
     * 查询签署模板列表
     */
    @ApiMethod(code = "busdata.signTaskService.querySignTemplate", name = "查询签署模板列表", paramStr = "domain", description = "查询签署模板列表")
    public QueryResult<SignTemplateListInfo> querySignTemplate(QuerySignTemplateDomain domain);

    /**
     * 查询签署模板详情
     */
    @ApiMethod(code = "busdata.signTaskService.getSignTemplateDetail", name = "查询签署模板详情", paramStr = "tenantCode,signTemplateId", description = "查询签署模板详情")
    SignTemplateDetailRes getSignTemplateDetail(String tenantCode, String signTemplateId);


}

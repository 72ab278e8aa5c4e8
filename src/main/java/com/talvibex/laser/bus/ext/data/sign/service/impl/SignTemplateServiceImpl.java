/*
 * Serves two template queries for a tenant through the signing API: a paged list, and the detail
 * of a single template. Each method first gets a new execution context from OpenApiContextService
 * and builds its request through that context. It then calls the template client and logs the
 * response with the client's JSON strategy. Finally it either maps the list into a QueryResult or
 * returns the response data unchanged. Failures inside the call become ApiExceptions coded with
 * the method name.
 */
package com.talvibex.laser.bus.ext.data.sign.service.impl;

import com.fasc.open.api.bean.base.BaseRes;
import com.fasc.open.api.v5_1.req.template.GetSignTemplateListReq;
import com.fasc.open.api.v5_1.req.template.SignTemplateDetailReq;
import com.fasc.open.api.v5_1.res.template.SignTemplateDetailRes;
import com.fasc.open.api.v5_1.res.template.SignTemplateListInfo;
import com.fasc.open.api.v5_1.res.template.SignTemplateListRes;
import com.talvibex.laser.bus.ext.data.sign.context.OpenApiExecutionContext;
import com.talvibex.laser.bus.ext.data.sign.request.QuerySignTemplateDomain;
import com.talvibex.laser.bus.ext.data.sign.service.OpenApiContextService;
import com.talvibex.laser.bus.ext.data.sign.service.SignTemplateService;
import com.talvibex.laser.bus.ext.data.sign.supbase.BusBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import org.springframework.beans.factory.annotation.Autowired;

public class SignTemplateServiceImpl extends BusBaseService implements SignTemplateService {
    private static final String SYS_CODE = "datasign.SignTemplateServiceImpl";
    @Autowired
    private OpenApiContextService openApiContextService;

    @Override
    public QueryResult<SignTemplateListInfo> querySignTemplate(QuerySignTemplateDomain domain) {
        final String METHOD_NAME = ".querySignTemplate";
        logger.info(SYS_CODE + METHOD_NAME , ":params:" + JsonUtil.buildNormalBinder().toJson(domain));
        // Outside the try, so context and token failures propagate as the context service throws
        // them, without this method's message.
        OpenApiExecutionContext context = openApiContextService.getExecutionContext(domain.getTenantCode());
        GetSignTemplateListReq req = context.initGetSignTemplateListReq();
        req.setListFilter(domain.getListFilter());
        req.setListPageNo(domain.getPageNo());
        // Filter, page number and page size are copied from the domain without defaults or range
        // checks.
        req.setListPageSize(domain.getPageSize());
        try {
            BaseRes<SignTemplateListRes> res = context.getTemplateClient().getSignTemplateList(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
            SignTemplateListRes signTemplateListRes = res.getData();
            QueryResult<SignTemplateListInfo> queryResult = new QueryResult<>();
            PageTools pageTools = new PageTools();
            // Only the total count is recorded; the page number and page size stay unset in the
            // returned PageTools.
            pageTools.setRecordCount(signTemplateListRes.getTotalCount());
            queryResult.setPageTools(pageTools);
            queryResult.setList(signTemplateListRes.getSignTemplates());
            return queryResult;
        } catch (Exception e) {
            // An ApiException is rewrapped as it is. Any other failure, for example a response
            // with no data failing at getTotalCount(), is logged and replaced by the fixed
            // list-failure message.
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME , "获取签署模板列表失败！",e);
            throw new ApiException(".querySignTemplate" , "获取签署模板列表失败！");
        }
    }

    @Override
    public SignTemplateDetailRes getSignTemplateDetail(String tenantCode, String signTemplateId) {
        final String METHOD_NAME = ".getSignTemplateDetail";
        logger.info(SYS_CODE + METHOD_NAME , ":params:tenantCode=" + tenantCode + ", signTemplateId=" + signTemplateId);
        OpenApiExecutionContext context = openApiContextService.getExecutionContext(tenantCode);
        SignTemplateDetailReq req = context.initSignTemplateDetailReq();
        // The template id is set without a blank check.
        req.setSignTemplateId(signTemplateId);
        try {
            BaseRes<SignTemplateDetailRes> signTemplateDetailResBaseRes = context.getTemplateClient().getSignTemplateDetail(req);
            printLog(SYS_CODE, METHOD_NAME, signTemplateDetailResBaseRes, context.getOpenApiClient().getJsonStrategy());
            // Returns the response's data directly, with no mapping into a bus type.
            return signTemplateDetailResBaseRes.getData();
        } catch (Exception e) {
            // Covers the remote call, the logging and the getData() read alike. Only
            // non-ApiException failures are logged here, under the detail-failure message.
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME , "查询签署模板详情失败！",e);
            throw new ApiException(".getSignTemplateDetail" , "查询签署模板详情失败！");
        }
    }
}

/*
 * Lists the members of a tenant's enterprise through the signing API and maps the result into the
 * bus's paged QueryResult. queryMember gets a new execution context for the domain's tenant and
 * fills a member-list request from the domain's filter and paging values. It then calls the
 * context's organisation client, logs the response and copies the total count and employee list
 * across.
 */
package com.talvibex.laser.bus.ext.data.sign.service.impl;

import com.fasc.open.api.bean.base.BaseRes;
import com.fasc.open.api.v5_1.req.org.GetMemberListReq;
import com.fasc.open.api.v5_1.res.org.EmployeeInfo;
import com.fasc.open.api.v5_1.res.org.GetMemberListRes;
import com.talvibex.laser.bus.ext.data.sign.context.OpenApiExecutionContext;
import com.talvibex.laser.bus.ext.data.sign.request.QueryMemberDomain;
import com.talvibex.laser.bus.ext.data.sign.service.OpenApiContextService;
import com.talvibex.laser.bus.ext.data.sign.service.OrgService;
import com.talvibex.laser.bus.ext.data.sign.supbase.BusBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import org.springframework.beans.factory.annotation.Autowired;

public class OrgServiceImpl extends BusBaseService implements OrgService {
    private static final String SYS_CODE = "datasign.OrgServiceImpl";
    @Autowired
    private OpenApiContextService openApiContextService;

    @Override
    @SuppressWarnings("all")
    public QueryResult<EmployeeInfo> queryMember(QueryMemberDomain domain) {
        final String METHOD_NAME = ".queryMember";
        logger.info(SYS_CODE + METHOD_NAME , ":params:" + JsonUtil.buildNormalBinder().toJson(domain));
        // Called outside the try, so a context or token failure reaches the caller exactly as the
        // context service throws it.
        OpenApiExecutionContext context = openApiContextService.getExecutionContext(domain.getTenantCode());
        // The request is created by the context instead of with new; only the filter and paging
        // fields are added here.
        GetMemberListReq req = context.initGetMemberListReq();
        req.setListFilter(domain.getListFilter());
        // Page number and page size are passed through unchanged, with no defaults or range
        // checks.
        req.setListPageNo(domain.getPageNo());
        req.setListPageSize(domain.getPageSize());
        try {
            BaseRes<GetMemberListRes> res = context.getOrgClient().getMemberList(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
            GetMemberListRes memberListRes = res.getData();
            QueryResult<EmployeeInfo> queryResult = new QueryResult<>();
            PageTools pageTools = new PageTools();
            // Only the record count is set on PageTools; the page number and page size are not
            // copied back into the result.
            pageTools.setRecordCount(memberListRes.getTotalCount());
            queryResult.setPageTools(pageTools);
            queryResult.setList(memberListRes.getEmployeeInfos());
            return queryResult;
        } catch (Exception e) {
            // An ApiException raised inside the try is rewrapped. Any other exception is logged
            // with its stack trace and replaced by a fixed-message ApiException coded
            // .queryMember, so the cause's message does not reach the caller.
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME , "获取企业成员列表失败！",e);
            throw new ApiException(".queryMember" , "获取企业成员列表失败！");
        }
    }
}

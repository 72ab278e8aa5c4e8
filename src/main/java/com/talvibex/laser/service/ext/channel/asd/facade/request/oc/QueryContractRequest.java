/*
 * Builds a paged contract query under the API key sendQueryContract, with replies read as
 * AsdContractResponse. Its five private fields, filled through setters, become body parameters
 * when getTextParams passes the object itself to BeanUtils.copyAllPropertys.
 * QueryAddContractRequest uses the same key but has date, state and source filters instead of a
 * cache code and page index.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.oc;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.AsdContractResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class QueryContractRequest extends SupperRequest<AsdContractResponse> {

    private static String SYS_CODE = "QueryContractRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(QueryContractRequest.class);

    private String biz_Content;

    private String method;

    private String access_token;

    /**
     * HttpCacheCode and PageIndex start with capitals; their setters assign the fields without
     * this because the lowercase parameters do not shadow them.
     */
    private String HttpCacheCode;

    private Integer PageIndex;

    @Override
    public void intOutsideApiUrl() {
        setOutsideApiUrl("sendQueryContract");
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<>();
        try {
            // Errors are logged under QueryContractRequest.e and not rethrown, so the result may
            // be empty or partial.
            BeanUtils.copyAllPropertys(bodyParams, this);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".e", e);
        }
        return  bodyParams;
    }

    @Override
    public Class<AsdContractResponse> getResponseClass() {
        return AsdContractResponse.class;
    }

    /**
     * Never throws, so no field is required.
     */
    @Override
    public void check() throws ApiException {
    }


    public String getBiz_Content() {
        return biz_Content;
    }

    public void setBiz_Content(String biz_Content) {
        this.biz_Content = biz_Content;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getHttpCacheCode() {
        return HttpCacheCode;
    }

    public void setHttpCacheCode(String httpCacheCode) {
        HttpCacheCode = httpCacheCode;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }
}

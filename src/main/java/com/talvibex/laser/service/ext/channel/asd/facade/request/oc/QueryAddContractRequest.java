/*
 * Builds a contract query under the API key sendQueryContract and reads the reply as
 * AsdContractAddResponse. getTextParams hands the request object itself to
 * BeanUtils.copyAllPropertys, so the fields below, set through their setters, become the body
 * parameters, and adding or renaming a field or accessor changes what is sent.
 * QueryContractRequest uses the same key and differs only in its fields and response type.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.oc;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.AsdContractAddResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class QueryAddContractRequest extends SupperRequest<AsdContractAddResponse> {

    /**
     * Used only as the log-message prefix in getTextParams.
     */
    private static String SYS_CODE = "QueryAddContractRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(QueryAddContractRequest.class);
    /**
     * 授权码
     */
    private String access_token;

    /** 请求method */
    private String method;

    /** 业务参数字符串 */
    private String biz_Content;

    /** 订单开始时间 */
    private String fStartTime;

    /** 订单结束时间 */
    private String fEndTime;

    /** 订单状态 */
    private Integer fOrderState;

    /** 订单来源类型 */
    private Integer fSourceType;

    @Override
    public void intOutsideApiUrl() {
        setOutsideApiUrl("sendQueryContract");
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<>();
        try {
            // Any exception is logged at info level under the prefix QueryAddContractRequest.e and
            // swallowed, so an empty or partial map is still returned.
            BeanUtils.copyAllPropertys(bodyParams, this);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".e", e);
        }
        return  bodyParams;
    }

    @Override
    public Class<AsdContractAddResponse > getResponseClass() {
        return AsdContractAddResponse.class;
    }

    /**
     * Nothing is thrown here, so a request with every field null still goes out.
     */
    @Override
    public void check() throws ApiException {
    }

    /**
     * Plain accessors with no conversion or checks; values stay as set, null included, until
     * getTextParams reads them.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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

    public Integer getfOrderState() {
        return fOrderState;
    }

    public void setfOrderState(Integer fOrderState) {
        this.fOrderState = fOrderState;
    }

    public Integer getfSourceType() {
        return fSourceType;
    }

    public void setfSourceType(Integer fSourceType) {
        this.fSourceType = fSourceType;
    }

    public String getfStartTime() {
        return fStartTime;
    }

    public void setfStartTime(String fStartTime) {
        this.fStartTime = fStartTime;
    }

    public String getfEndTime() {
        return fEndTime;
    }

    public void setfEndTime(String fEndTime) {
        this.fEndTime = fEndTime;
    }
}

/*
 * Describes a rebate request for a channel and organization with a list of customer rebate
 * accounts, and names AppRebateResponse as the type its reply is read into. Each nested RebateInfo
 * holds one customer's code and name plus a rebate account and its name; Lombok generates the
 * accessors for both classes.
 */
package com.talvibex.laser.service.yankon.oa.utils.api;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperRequest;
import lombok.Getter;
import lombok.Setter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Getter
@Setter
public class AppRebateRequest extends SupperRequest<AppRebateResponse> {

    //渠道编码
    private String channelCode;
    //组织编码
    private String orgCode;
    //返利信息
    private List<RebateInfo> rebateInfoList;

    @Getter
    @Setter
    public static class RebateInfo {
        //客户名称
        private String custName;
        //所属客户编码
        private String custCode;
        //返利账户
        private String rebateAccount;
        //返利账户名称
        private String rebateName;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<>();
        return bodyParam;
    }
    @Override
    public Class<AppRebateResponse> getResponseClass() {
        return AppRebateResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}

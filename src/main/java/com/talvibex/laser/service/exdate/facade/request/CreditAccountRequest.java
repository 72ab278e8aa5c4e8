/*
 * Wraps a method name and a JSON string as a request whose text parameters are the two values and
 * whose response is read as CreditAccountResponse. Separately, the static getUrl joins three codes
 * into a field and looks up its value under a fixed key through SupDisUtil.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.response.CreditAccountResponse;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CreditAccountRequest extends SupperRequest<CreditAccountResponse> {

    private static final SupperLogUtil logger =new SupperLogUtil(Httpfacade.class);


    private String MethodName;

    private String JsonStr;

    public String getMethodName() {
        return MethodName;
    }

    public void setMethodName(String methodName) {
        MethodName = methodName;
    }

    public String getJsonStr() {
        return JsonStr;
    }

    public void setJsonStr(String jsonStr) {
        JsonStr = jsonStr;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // Keys are the literal field names, and values go in as held, including null, which
        // HashMap accepts.
        Map requestMap = new HashMap<>();
        requestMap.put("MethodName", getMethodName());
        requestMap.put("JsonStr", getJsonStr());
        return requestMap;
    }

    @Override
    public Class<CreditAccountResponse> getResponseClass() {
        return CreditAccountResponse.class;
    }

    /**
     * Empty, so any field values pass, null included.
     */
    @Override
    public void check() throws ApiException {
    }


    public static String getUrl(String tenantCode,String flagSettingType, String flagSettingCode) {
        // A blank part ends the lookup with null before any key is built.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){

            return null;
        }


        // Tenant "T1", type "A" and code "B" give the field "T1-A-B".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		// Whatever SupDisUtil returns for this field is passed straight to the caller.
		String value = SupDisUtil.getMap("DdFalgSetting-key", field);
		

        return value;

    }
}

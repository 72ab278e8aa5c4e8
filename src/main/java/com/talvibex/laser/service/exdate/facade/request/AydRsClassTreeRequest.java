/*
 * Builds the request for the class-tree query that Httpfacade sends, and names
 * AydRsClassTreeResponse as the type the reply is parsed into. The only text parameter is
 * parentCode. The static getUrl helper joins a tenant code, a setting type and a setting code with
 * hyphens and looks the result up in the "DdFalgSetting-key" map of SupDisUtil.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.response.AydRsClassTreeResponse;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 爱婴岛商品分类查询
 */
public class AydRsClassTreeRequest extends SupperRequest<AydRsClassTreeResponse>{
	private static final SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);
	/**
	 * 上级分类
	 */
	private String parentCode;

	public String getParentCode() {
		return parentCode;
	}
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
	@Override
	public Map<String, Object> getTextParams() {

        Map requestMap = new HashMap<String,Object>();
        // parentCode is put into the map even when it is null, and this map is the whole set of
        // text parameters sent.
        requestMap.put("parentCode", getParentCode());
        logger.error("==:=="+requestMap.toString());
		return requestMap;
	}
	@Override
	public Class<AydRsClassTreeResponse> getResponseClass() {
		return AydRsClassTreeResponse.class;
	}
	@Override
	public void check() throws ApiException {
	}
	
    /**
     * Returns null without a lookup when any of the three arguments is blank.
     */
    public static String getUrl(String tenantCode,String flagSettingType,String flagSettingCode){
        // 默认为空，无法向下执行
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // For example, tenant "T1", type "aydSynUrl" and code "url" give the lookup key
        // "T1-aydSynUrl-url", which is the form the service implementation uses.
        String codeParams = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",codeParams);
    }
}

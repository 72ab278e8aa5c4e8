/*
 * Builds a signed H5 entry URL for one staff member of a tenant. The tenant's merchant id, app
 * key, business type and private key are read from the shared remote map under DdFalgSetting-key.
 * They are then passed to SqtH5Access, which assembles and signs the query string. A blank
 * merchant id returns null before any signing is attempted, and a blank business type falls back
 * to mt_waimai.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.data.api.DataCyyMeituanService;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.SqtH5Access;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class DataCyyMeituanServiceImpl extends BaseServiceImpl implements DataCyyMeituanService {
    private static final String SYS_CODE = "DataCyyMeituanServiceImpl";
    //美团接口路径
    private static final String url  = "https://m-sqt.meituan.com/open/commonaccess/access";

    @Override
    public String getH5AccessUrl(String staffNo,String tenantCode){
        //1、获取信息
        //商家id
        String entId = this.getDdFalgSetting(tenantCode,"entId","entId",null);
        //商家appkey
        String appkey = this.getDdFalgSetting(tenantCode,"appkey","appkey",null);
        //商家属性（业态）
        String productType = this.getDdFalgSetting(tenantCode,"productType","productType",null);
        if(StringUtils.isBlank(productType)){
            productType = "mt_waimai";
        }
        //私钥
        String privateKey = this.getDdFalgSetting(tenantCode,"privateKey","privateKey",null);

        // Only entId is checked here; appkey and privateKey go to the signer exactly as read,
        // including null.
        if(StringUtils.isBlank(entId)){
            return null;
        }
        // Integer.valueOf runs outside the helper's try block, so a non-numeric entId
        // throws NumberFormatException here instead of returning null.
        return SqtH5Access.getH5AccessUrl(url,privateKey,appkey,Integer.valueOf(entId),productType,staffNo);
    }

    /**
     * Builds the map field as tenant-typeX-codeX, where X is appmanageIcode joined by string
     * concatenation. A null appmanageIcode appends the literal text null, so tenant T with type
     * and code entId looks up T-entIdnull-entIdnull.
     */
    public String getDdFalgSetting(String tenantCode,String flagSettingType ,String flagSettingCode ,String appmanageIcode){
        // A blank key part returns null without any remote lookup.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
        String value = SupDisUtil.getRemotMap("DdFalgSetting-key",field);
        return value;
    }
}

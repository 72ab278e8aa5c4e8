/*
 * Gets a member card code by calling the internal router's lancy.ims.generateMemberCode service
 * with no argument and returning its result as a string.
 */
package com.talvibex.laser.service.openapi.core.utils;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import org.springframework.stereotype.Component;

@Component
public class GenerateMemberCodeUtil extends BaseServiceImpl {
    /**
     * 生成会员卡编码
     */
    public  String generateMemberCode2 () {
        // Delegates entirely to saveUserinfoChannel2, so both methods return the same router
        // result.
        String code = saveUserinfoChannel2();
        return code;
    }
    /**
     * 调用公共服务编码 code
     */
    public String saveUserinfoChannel2 () {
        Object result = getInternalRouter().inInvoke("lancy.ims.generateMemberCode", null);
        logger.info("result工具", result);

        return result.toString();
    }

}

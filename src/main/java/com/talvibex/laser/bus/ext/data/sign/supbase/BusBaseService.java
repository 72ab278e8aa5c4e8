/*
 * Base service giving subclasses two helpers. One looks up a flag value in a cached map, keyed by
 * tenant, type and code. The other checks a response and logs it as JSON. A null, unsuccessful or
 * unserializable response becomes an ApiException.
 */
package com.talvibex.laser.bus.ext.data.sign.supbase;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.fasc.open.api.bean.base.BaseRes;
import com.fasc.open.api.stratey.JsonStrategy;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

public abstract class BusBaseService extends BaseServiceImpl {

    /**
     * 获取数据字典值
     *
     * @param tenantCode      租户编码
     * @param flagSettingType 标志设置类型
     * @param flagSettingCode 标志设置代码
     * @return 缓存中的标志值，任一参数为空时返回 null
     */
    protected String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any blank part yields null rather than a lookup with a partial key.
        if (StrUtil.isBlank(tenantCode)
                || StrUtil.isBlank(flagSettingType)
                || StrUtil.isBlank(flagSettingCode)) {
            return null;
        }
        // The key joins the three parts with hyphens, e.g. tenant T1, type A and code B give
        // T1-A-B.
        String key = tenantCode.concat("-")
                .concat(flagSettingType)
                .concat("-")
                .concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", key);
    }

    /**
     * printLog 打印日志
     *
     * @param sysCode      系统编码
     * @param methodName   方法标签
     * @param baseRes      实体
     * @param jsonStrategy JSON 工具类
     */
    protected void printLog(String sysCode,
                            String methodName,
                            BaseRes<?> baseRes,
                            JsonStrategy jsonStrategy) {
        if (ObjectUtil.isNull(baseRes)) {
            logger.error("request", "法大大请求异常，baseRes为空！");
            throw new ApiException("request", "法大大请求异常，baseRes为空！");
        }
        try {
            String json = jsonStrategy.toJson(baseRes);
            // Serialization happens before the success check, so both outcomes log the full
            // response body.
            if (!baseRes.isSuccess()) {
                logger.error(sysCode + methodName, "请求失败：" + json);
                throw new ApiException("request", "法大大请求失败！");
            } else {
                logger.info(sysCode + methodName, "请求成功：" + json);
            }
        } catch (Exception e) {
            // Failures already raised as ApiException are rethrown wrapped, so only other
            // exceptions are reported as JSON errors.
            if (e instanceof ApiException) throw new ApiException(e);
            logger.error("jsonStrategy", "Json序列化异常：", e);
            throw new ApiException("jsonStrategy", "Json序列化异常！");
        }
    }
}

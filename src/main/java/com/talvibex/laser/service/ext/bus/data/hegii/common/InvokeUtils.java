/*
 * Spring bean that calls another service by its code through the inherited readObj, asking for an
 * object of the given class. It logs the code and the response at error level, then casts the
 * response to the requested type unchecked.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.common;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class InvokeUtils extends BaseServiceImpl {
    public <T> T invoke(String code, Map<String, Object> param, Class<T> tClass) {

        Object response = readObj(code, param, "object", new Object[]{tClass});

        logger.error("调用："+code+" 返回："+response);

        return (T) response;
    }
}

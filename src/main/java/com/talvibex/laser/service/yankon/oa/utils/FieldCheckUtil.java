/*
 * Builds one "<field> can not be null!" line for each declared field that carries FieldRequire
 * with value() true and holds a blank value. Returns an empty string when every required field is
 * filled.
 */
package com.talvibex.laser.service.yankon.oa.utils;

import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.annotation.FieldRequire;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * 必填校验
 */
public class FieldCheckUtil {

    /**
     * 空字段校验
     * @param target
     * @throws Exception
     */
    public static String checkFieldIsnull(Object target) throws Exception {
        StringBuffer errorMessage = new StringBuffer();
        Class<?> aClass = target.getClass();
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field field : declaredFields) {
            // 可忽略非公共字段的访问权
            field.setAccessible(true);

            Annotation[] annotations = field.getAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof FieldRequire && ((FieldRequire) annotation).value()) {
                    // The value is cast to String, so an annotated non-String field throws
                    // ClassCastException here.
                    String isRequire = (String)field.get(target);
                    // 为空
                    if(StringUtils.isBlank(isRequire)){
                        errorMessage.append(field.getName()).append(" can not be null!\n");
                        // Leaving the annotation loop reports each field at most once.
                        break;
                    }
                }
            }
        }
        return errorMessage.toString();
    }
}

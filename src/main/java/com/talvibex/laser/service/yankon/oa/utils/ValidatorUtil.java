/*
 * Runs Bean Validation in the Default group and joins the violation messages into one string,
 * which is empty when the object is valid. The validator is built once when the class loads and is
 * shared by all calls.
 */
package com.talvibex.laser.service.yankon.oa.utils;

import java.util.Iterator;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.groups.Default;

/**
 * 入参格式校验
 */
public class ValidatorUtil {
    private static Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * 实体类校验
     *
     * @param obj
     * @return
     */
    public static String validateDto(Object obj) {
        // A null obj makes validate throw IllegalArgumentException.
        Set<ConstraintViolation<Object>> set = validator.validate(obj, Default.class);
        StringBuilder msg = new StringBuilder();

        if (!set.isEmpty()) {
            Iterator<ConstraintViolation<Object>> iterator = set.iterator();
            while(iterator.hasNext()){
                ConstraintViolation<Object> cv = iterator.next();
                // Each message ends with "; ", so two violations give "m1; m2; "; their order
                // follows the set and is not fixed.
                msg.append(cv.getMessage()).append("; ");
            }
        }
        return msg.toString();
    }

}

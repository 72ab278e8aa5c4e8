package com.talvibex.laser.html.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * A text field of an est page's bean (a remark, a customer's name, a follow-up's content) that may hold no expression
 * characters (emoji); checked where the handler takes the bean @Validated.
 */
@Documented
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = NotExperssionValidator.class)
public @interface NotExperssion {

	String message() default "不能包含表情";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}

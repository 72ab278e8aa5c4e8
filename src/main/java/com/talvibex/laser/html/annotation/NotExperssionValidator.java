package com.talvibex.laser.html.annotation;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Checks a NotExperssion field: empty text passes; text with a character outside the basic plane (the emoji) does not.
 */
public class NotExperssionValidator implements ConstraintValidator<NotExperssion, String> {

	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) {
		if (null == value) {
			return true;
		}
		return value.codePointCount(0, value.length()) == value.length();
	}
}

package com.talvibex.laser.service.suppercore.supper;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Serializable base of the router's value objects; toString lists every field.
 */
public class ObjectSupport implements Serializable {

	private static final long serialVersionUID = -3051383364632441734L;

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}

package com.talvibex.laser.service.ext.channel.jdvop.model;

import java.io.Serializable;

/**
 * The content of a JD VOP after-sale state message: the after-sale service id and the step it reached.
 */
public class AfsStateMessageDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String afsServiceId;

	private Integer stepType;

	public String getAfsServiceId() {
		return afsServiceId;
	}

	public void setAfsServiceId(String afsServiceId) {
		this.afsServiceId = afsServiceId;
	}

	public Integer getStepType() {
		return stepType;
	}

	public void setStepType(Integer stepType) {
		this.stepType = stepType;
	}
}

package com.talvibex.laser.html.facade.mm.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.tool.util.DateUtils;

import java.util.Date;

/**
 * A member's extended data as the pages send it (mm.merber.*Mberextend*). The member centre (039's InfoCon) sets its
 * dates from the page's text (yyyy-MM-dd); JSON keeps reading and writing them as the service's dates.
 */
public class MmMberextendDomain extends com.talvibex.laser.service.merbermanage.domain.MmMberextendDomain {

	private static final long serialVersionUID = 1L;

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	@JsonIgnore
	public void setMbextendBirthDate(String mbextendBirthDate) {
		setMbextendBirthDate(DateUtils.getDateToString(mbextendBirthDate, DATE_PATTERN));
	}

	@Override
	@JsonProperty
	public void setMbextendBirthDate(Date mbextendBirthDate) {
		super.setMbextendBirthDate(mbextendBirthDate);
	}

	@JsonIgnore
	public void setEmploymentTime(String employmentTime) {
		setEmploymentTime(DateUtils.getDateToString(employmentTime, DATE_PATTERN));
	}

	@Override
	@JsonProperty
	public void setEmploymentTime(Date employmentTime) {
		super.setEmploymentTime(employmentTime);
	}

	@JsonIgnore
	public void setInductionTime(String inductionTime) {
		setInductionTime(DateUtils.getDateToString(inductionTime, DATE_PATTERN));
	}

	@Override
	@JsonProperty
	public void setInductionTime(Date inductionTime) {
		super.setInductionTime(inductionTime);
	}
}

package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * A UrUserrightsList record as answered: the domain with its times.
 */
@Data
public class UrUserrightsListReDomain extends UrUserrightsListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
}

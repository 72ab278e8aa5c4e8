package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * A UrUserrightsGoods record as answered: the domain with its times.
 */
@Data
public class UrUserrightsGoodsReDomain extends UrUserrightsGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
}

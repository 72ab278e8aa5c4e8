package com.talvibex.laser.service.ext.data.domain;

import java.util.List;
import java.io.Serializable;

/** A SgSendgoods with what a query answers besides. */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;




}

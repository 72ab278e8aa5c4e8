package com.talvibex.laser.service.ext.data.domain;

import java.util.List;
import java.io.Serializable;

/**
 * The platform's SgSendgoodsReDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;




}

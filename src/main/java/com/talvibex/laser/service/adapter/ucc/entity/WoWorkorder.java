package com.talvibex.laser.service.adapter.ucc.entity;

import com.talvibex.laser.service.adapter.ucc.domain.WoWorkorderDomain;

/** The work order as the OA bridge receives it: the fields of its domain. */
public class WoWorkorder extends WoWorkorderDomain {

	private static final long serialVersionUID = 1L;
}

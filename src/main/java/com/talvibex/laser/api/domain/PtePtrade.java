package com.talvibex.laser.api.domain;

import com.talvibex.laser.api.LaserObject;

/**
 * A trade as the pay platform answers it (GetPtradeByCodeformResponse); no caller reads its fields yet.
 */
public class PtePtrade extends LaserObject {

	private static final long serialVersionUID = 1693044128760215318L;

}

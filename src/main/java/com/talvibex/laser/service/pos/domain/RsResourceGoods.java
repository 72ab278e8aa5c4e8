package com.talvibex.laser.service.pos.domain;

import java.io.Serializable;

/**
 * The RsResourceGoods fields the JBS POS goods carry.
 */
public class RsResourceGoods implements Serializable {

	private static final long serialVersionUID = 1L;


}

package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;

/** A line of a wallet bill (钱包账单) the wallet service answers. */
public class WalletDillDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

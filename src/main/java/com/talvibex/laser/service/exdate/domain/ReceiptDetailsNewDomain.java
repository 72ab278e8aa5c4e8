package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;

/** 收款单 sent to the finance system in its new form (ReceiptNewDomain): one line. */
public class ReceiptDetailsNewDomain extends ReceiptDetailsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

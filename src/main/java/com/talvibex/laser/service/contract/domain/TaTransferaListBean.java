/*
 * Adds no fields; it makes TaTransferaListDomain Serializable as the element type of
 * TaTransferaBean's list.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.contract.domain.pte.TaTransferaListDomain;

import java.io.Serializable;

/**
 * 电子合同
 */
public class TaTransferaListBean extends TaTransferaListDomain implements Serializable {

	private static final long serialVersionUID = 8426937269536172491L;
	
}

/*
 * Builds requests for the bank card api codes and hands them to the inherited htmlIBaseService.
 * One method looks a card up by its number and a length, and the other pages the card ranges with
 * a caller's filter map.
 */
package com.talvibex.laser.html.facade.cp.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.cp.domain.CpBankCardReDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The banks' card number ranges (cp.bankcard.*; no part serves them yet, so a card's bank is not
 * found).
 */
@Repository
public class CpBankCardRepository extends SupperFacade {

	/**
	 * Sends the number and the length as plain params and casts the single answer to
	 * CpBankCardReDomain.
	 */
	public CpBankCardReDomain getBankCardByNo(String cardNumber, int length) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.bankcard.getBankCardByNo");
		pmap.putParam("cardNumber", cardNumber);
		pmap.putParam("length", length);
		return (CpBankCardReDomain) htmlIBaseService.senReObject(pmap, CpBankCardReDomain.class);
	}

	/**
	 * Sends cp.bankcard.queryBankcardPage with the caller's map under the key map, then takes the
	 * list out of the paged result.
	 */
	@SuppressWarnings("unchecked")
	public List<CpBankCardReDomain> queryUserbankPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.bankcard.queryBankcardPage");
		pmap.putParamToJson("map", map);
		List<CpBankCardReDomain> list = (List<CpBankCardReDomain>) htmlIBaseService.sendReSupObject(pmap, CpBankCardReDomain.class).getList();
		// A null list becomes a fresh empty ArrayList, so the caller can loop over the result
		// without a null check.
		return null == list ? new ArrayList<CpBankCardReDomain>() : list;
	}
}

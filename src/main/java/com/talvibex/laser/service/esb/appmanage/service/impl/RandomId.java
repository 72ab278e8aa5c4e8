/*
 * Builds an id by formatting the serial to at least five digits and passing it through
 * Caesar.encode with a random key from 0 to 9 and a seed from 0 to 99. The key is then appended as
 * one digit and the seed as two digits.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import java.util.Random;

public class RandomId {
	private Random random = new Random();
	private String table = "0123456789";
	
	/**
	 * 由流水号生成带密钥的随机编号
	 * @param idSerial
	 * @return
	 */
	public String randomId(int idSerial){
		String ret = null;
		
		
		// 产生流水号
		ret = String.format("%05d", idSerial);
		
		// 产生密钥key  0-9的随机数
		int key = random.nextInt(10);

		// 产生密钥seed  0-99的随机数
		int seed = random.nextInt(100);
		Caesar caesar = new Caesar(table,seed);

		ret = caesar.encode(key,ret);
		
		ret = ret + String.format("%01d", key) + String.format("%02d", seed);
		return ret;
	}
}

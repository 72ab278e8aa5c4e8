/*
 * Builds MAC input by XOR-folding a message into one 8-byte block and then expanding that block
 * through BCDASCIIUtil to two digits per byte. processMacData chains the two steps. main runs a
 * hex-decoded form and a raw ASCII form of a sample message through XOR and prints the results.
 */
package com.talvibex.laser.service.pos.pki.util;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

public class MacUtil {

	public static void main(String[] args) {
		String ma = "02003020048030C08811000000000000000100000407022000373568580000002773D190916454519AF20157000086993568580000002773D1561560000000004245003000000034343419090DDD000000CE2A171794657D8A8131383130303030343130383131303035353431313330323135360610000000000000001422000001000600";
        System.out.println("right:1D97ABCDED9EB222");
        byte[] xx = BCDASCIIUtil.fromASCIIToBCD(ma.getBytes(), 0, ma.getBytes().length, false);
        byte[] aaa = XOR(xx);
        
        System.out.println(aaa.length);
        System.out.println("XOR:"+BCDASCIIUtil.fromBCDToASCIIString(aaa, 0, aaa.length*2, false));
        
        ma = "02003020048030C08811000000000000000100000407022000373568580000002773D190916454519AF20157000086993568580000002773D1561560000000004245003000000034343419090DDD000000CE2A171794657D8A8131383130303030343130383131303035353431313330323135360610000000000000001422000001000600";
		byte[] bbb = XOR(ma.getBytes());
		System.out.println(new String(bbb));
		System.out.println(BCDASCIIUtil.fromBCDToASCIIString(bbb, 0, bbb.length*2, false));
	}
	
	// XORs the data together in 8-byte blocks; the last block is zero-padded
	public static byte[] XOR(byte[] ma){
		// For 20 bytes, group is 3 and lastCopy is 4, so the blocks are bytes 0-7, 8-15, and 16-19
		// followed by four zeros. An empty array gives group 0 and returns eight zero bytes.
		byte[] out = new byte[8];
		int group = (ma.length + 7) / 8;
		int lastCopy = ma.length % 8 == 0 ? 8 : ma.length % 8;
		for(int i=0;i<group;i++){
			byte[] temp = new byte[8];
			if(i != group -1){
				System.arraycopy(ma, i*8, temp, 0, 8);
			}else{
				System.arraycopy(ma, i*8, temp, 0, lastCopy);
			}
			if(i != 0){
				for(int j=0;j<8;j++){
					out[j] = (byte) (out[j] ^ temp[j]);
				}
			}else{
				System.arraycopy(temp, 0, out, 0, 8);
			}
		}
		return out;
	}
	
	/**
	 * Requests ma.length*2 digits, one per half-byte, so an 8-byte XOR result becomes 16 bytes.
	 */
	public static byte[] doubleLen(byte[] ma){
		return BCDASCIIUtil.fromBCDToASCII(ma, 0, ma.length*2, false);
	}
	
	public static byte[] processMacData(byte[] ma){
		byte[] temp = XOR(ma);
		return doubleLen(temp);
	}

}

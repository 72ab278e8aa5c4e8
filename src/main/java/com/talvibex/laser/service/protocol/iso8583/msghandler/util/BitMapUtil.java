/*
 * Encodes and decodes the 8-byte primary bitmap that marks which numbered domains a message
 * carries, with domain n mapped to bit n of a big-endian 64-bit field. addDomain collects indexes
 * into the BitMap's list, writeBitMap turns that list into bytes at the buffer's current position,
 * and handleBitMap reads 8 bytes back and appends the set indexes to the same list.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.frame.BitMap;

import java.nio.ByteBuffer;

/***
 * 位图处理工具类
 *
 */
public class BitMapUtil {
	//增加域信息
	public static  void addDomain(BitMap bitMap,int index) {
		// When the bitmap or its list is null the call does nothing, so the index is dropped
		// without error.
		if(bitMap != null && bitMap.getDomainIndexList() != null) {
			bitMap.getDomainIndexList().add(index);
		}
	}
	//创建位图
	public static  void writeBitMap(BitMap bitMap,ByteBuffer buffer) {
		byte[] byteArray = new byte[8];
		for (Integer index : bitMap.getDomainIndexList()) {
			// Domain 1 maps to the high bit of byte 0, and domain 10 maps to byte 1 with shift 6.
			// Indexes outside 1..64 fall outside the 8-byte array and throw.
			int byteIndex = (index -1 ) / 8;
			int pos = (index - 1) % 8;
			int shift = 7 - pos;
			byteArray[byteIndex] |= (1 << shift);
		}
		StringBuffer sb=new StringBuffer();
		for(int j=0;j<byteArray.length;j++){
			for(int i=7;i>=0;--i){
				int v=1 & byteArray[j] >> i;
				sb.append(v);
				if(i==4){
					sb.append(' ');
				}
			}
			sb.append(' ');
		}
		// This writes exactly 8 bytes and advances the buffer position, so the buffer needs that
		// much room left.
		buffer.put(byteArray);
	}
	//解析位图
	public static  void handleBitMap(BitMap bitMap,ByteBuffer buffer) {
		if(bitMap == null || buffer == null) {
			return ;
		}
		byte[] byteArray = new byte[8];
		// This consumes 8 bytes from the current position, which leaves the buffer positioned
		// right after the bitmap. The list must be non-null, because it is used below without a
		// check.
		buffer = buffer.get(byteArray);
		for(int i=0;i<8;i++) {
			// Bits are tested from high to low, so byte i yields domains i*8+1 through i*8+8 in
			// ascending order. For example, a byte 0x03 at i=0 adds domains 7 and 8.
			int pos = i*8 + 1;
			int p1 = byteArray[i] & 0b10000000;
			int p2 = byteArray[i] & 0b01000000;
			int p3 = byteArray[i] & 0b00100000;
			int p4 = byteArray[i] & 0b00010000;
			int p5 = byteArray[i] & 0b00001000;
			int p6 = byteArray[i] & 0b00000100;
			int p7 = byteArray[i] & 0b00000010;
			int p8 = byteArray[i] & 0b00000001;
			if(p1 == 0b10000000) {
				bitMap.getDomainIndexList().add(pos);
			}
			pos++;if(p2 == 0b01000000) {
				bitMap.getDomainIndexList().add(pos);
			}
			pos++;if(p3 == 0b00100000) {
				bitMap.getDomainIndexList().add(pos);
			}
			pos++;if(p4 == 0b00010000) {
				bitMap.getDomainIndexList().add(pos);
			}
			pos++;if(p5 == 0b00001000) {
				bitMap.getDomainIndexList().add(pos);
			}
			pos++;if(p6 == 0b00000100) {
				bitMap.getDomainIndexList().add(pos);
			}
			pos++;if(p7 == 0b00000010) {
				bitMap.getDomainIndexList().add(pos);
			}
			pos++;if(p8 == 0b00000001) {
				bitMap.getDomainIndexList().add(pos);
			}
			pos++;
		}
		
	}
	public static void main(String[] args) {
		byte[] bytes  = new byte[8];
		for(int i=0;i<bytes.length;i++) {
			bytes[i] = 0b00000011;
		}
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		BitMap bitMap = new BitMap();
		handleBitMap(bitMap,buffer);
	}
}

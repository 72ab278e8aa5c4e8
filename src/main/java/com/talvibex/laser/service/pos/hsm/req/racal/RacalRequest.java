/*
 * Base for the Racal commands: subclasses build a command, call processHeaderAndTailer to prepend
 * the header and a two-byte length, and use getStartLen to find where reply data begins. The
 * header defaults to empty, and the length flag is on with nothing here changing it.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import java.text.DecimalFormat;

/**
 * Racal请求类，封装对RACAL-HSM支持的命令，包括添加包头、包的长度，解析响应内容等。
 * 
 * <p>1、添加包头和包的长度
 * 
 * <br>&nbsp;&nbsp;无包头，则返回的包内容为：[2字节的包长度][包内容]<br>
 * <br>&nbsp;&nbsp;有包头，则返回的包内容为：[2字节的包长度][包头][包内容]<br>
 */
public abstract class RacalRequest {

	private boolean msgLen = true;// 是否要添加包的长度，默认要添加
	protected String header ="";// 包的头

	public abstract byte[] toByteString();// 将请求转化为字节串

	public abstract String processResponse(String response);// 解析响应内容

	public abstract String processResponse(byte[] response);// 解析响应内容

	/**
	 * 处理包头及包的长度
	 * 
	 * @param command
	 * @return
	 */
	public byte[] processHeaderAndTailer(String command) {
		// 向包内容添加包头
		command = header + command;
		// 是否要添加包的长度
		if (msgLen)
			return mergeBytes(getLen(command.length()), command.getBytes());
		return command.getBytes();
	}

	/**
	 * Unlike the String overload, this one always adds the length prefix, whatever msgLen says. It
	 * counts bytes rather than characters.
	 */
	protected byte[] processHeaderAndTailer(byte[] command) {
		command = mergeBytes(header.getBytes(), command);
		command = mergeBytes(getLen(command), command);
		return command;
	}

	/**
	 * 获取包的响应内容的起始位置。
	 * 
	 * @return
	 */
	protected int getStartLen() {
		// With an empty header this gives 2 + 2 + 2 = 6, the offset just past a four-character
		// reply marker.
		int startLen = 0;
		if (msgLen)
			startLen += 2;// 长度标识
		startLen += header.length()+2;// 包头
		startLen+=2;// 加上命令标识，长度为2个字符
		return startLen;
	}
	
	public String getHeader() {
		return header;
	}

	/**
	 * 将字符串转化为表示它的2字节长度的数组
	 * 
	 * @param str
	 * @return
	 */
	protected byte[] getLen(String str) {
		return getLen(str.getBytes());

	}

	/**
	 * 将字符串的字节数组转化为表示它的字节数组长度的2字节长度的数组
	 * 
	 * @param str
	 * @return
	 */
	protected byte[] getLen(byte[] str) {
		int len = str.length;
		return getLen(len);
	}

	/**
	 * 将整数转化为2字节长整型，作为对应长度的字节数组的长度标识
	 * 
	 * @param len
	 * @return
	 */
	protected byte[] getLen(int len) {
		byte[] b = new byte[2];
		// Big-endian: 300 gives the bytes 1 and 44. Values above 65535 lose their high bits in the
		// byte cast.
		b[0] = (byte) (len / 256);
		b[1] = (byte) (len % 256);
		return b;
	}

	/**
	 * 合并两个字节数组
	 * 
	 * @param a
	 * @param b
	 * @return
	 */
	protected byte[] mergeBytes(byte[] a, byte[] b) {
		// A null side returns the other array itself, not a copy; two nulls give null.
		if (a == null)
			return b;
		if (b == null)
			return a;
		byte[] all = new byte[a.length + b.length];
		System.arraycopy(a, 0, all, 0, a.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	/**
	 * 将整数转化为固定位数的string，即1 变为 0001，不足format位左补0，如果超过format位，按实际长度
	 * 
	 * @param len
	 * @return
	 */
	protected String formatLen(int len) {
		return formatLen(len, 4);
	}

	protected String formatLen(int len, int format) {
		// A pattern of format zeros pads on the left: 5 gives 0005, while 12345 keeps all five
		// digits.
		DecimalFormat nf = new DecimalFormat(
				"0000000000000".substring(0, format));
		return nf.format(len);
	}

}

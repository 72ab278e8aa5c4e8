package com.talvibex.laser.service.esb.core.msgparser;

import java.nio.ByteBuffer;

/**
 * 报文解析服务：按路由方向对应的报文格式计算帧长、解包、打包
 */
public interface MessageParseService {

	/**
	 * 计算缓冲区中第一条完整报文的长度（含长度头）
	 *
	 * @param routerDire 路由方向
	 * @param byteBuffer 已收到的数据
	 * @return 报文总长度；长度头还未收全时返回 -1
	 */
	int getPackLength(String routerDire, ByteBuffer byteBuffer);

	/**
	 * 解包一条完整报文
	 *
	 * @return 解析结果，无法解析时为 null
	 */
	TransMsg unpack(String routerDire, ByteBuffer buffer);

	/**
	 * 打包
	 *
	 * @param routerDire 路由方向
	 * @param sendType 报文类型 REQ/RES/HBM
	 * @param obj 报文内容
	 * @param respCode 响应码，请求时为 null
	 */
	TransMsg pack(String routerDire, String sendType, Object obj, String respCode);
}

/*
 * Groups a channel list, a goods list, one SendData and a map from string keys to channel lists
 * into one serializable object. Nothing in the class fills, cross-checks or relates these to one
 * another; each accessor only reads or writes its field.
 */
package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The body of a send log (fdBizcodestr): the goods, the channels to send them to, what to send.
 */
public class SendLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Channel> channelList;

	private List<Goods> goodsList;

	private SendData sendData;

	/**
	 * The accessor pair is named getGetListToPcode and setGetListToPcode, so bean-based tools see
	 * this property as getListToPcode.
	 */
	private Map<String, List<Channel>> getListToPcode;

	public List<Channel> getChannelList() {
		return channelList;
	}

	public void setChannelList(List<Channel> channelList) {
		this.channelList = channelList;
	}

	public List<Goods> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<Goods> goodsList) {
		this.goodsList = goodsList;
	}

	public SendData getSendData() {
		return sendData;
	}

	public void setSendData(SendData sendData) {
		this.sendData = sendData;
	}

	public Map<String, List<Channel>> getGetListToPcode() {
		return getListToPcode;
	}

	public void setGetListToPcode(Map<String, List<Channel>> getListToPcode) {
		this.getListToPcode = getListToPcode;
	}
}

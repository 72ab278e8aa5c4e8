package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

/**
 * Generic result wrapper. Each constructor fixes success and msg. The two no-outcome constructors
 * default to success, so a failure has to be passed in explicitly.
 */
public class  ReturnBean extends BaseDomain{
	private Boolean success;
	private String msg;
	private Object returnData;
	private Object returnData2;
	/**
	 * @return the success
	 */
	public Boolean getSuccess() {
		// Boxed Boolean, so the three-argument and four-argument constructors can leave it null.
		return success;
	}
	/**
	 * @param success the success to set
	 */
	public void setSuccess(Boolean success) {
		this.success = success;
	}
	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}
	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * @return the returnData
	 */
	public Object getReturnData() {
		return returnData;
	}
	/**
	 * @param returnData the returnData to set
	 */
	public void setReturnData(Object returnData) {
		this.returnData = returnData;
	}
    /**
     * @return the returnData2
     */
    public Object getReturnData2() {
        return returnData2;
    }
    /**
     * @param returnData2 the returnData2 to set
     */
    public void setReturnData2(Object returnData2) {
        this.returnData2 = returnData2;
    }
    /**
	 * 初始一个返回数据
	 */
	public ReturnBean() {
		// 默认成功
		this.success = true;
		// Default message shared with the one-argument constructor. Callers comparing messages
		// should expect this text.
		this.msg = "处理成功";
	}
	
	/**
	 * 初始一个返回数据
	 * @param returnData 返回的业务对象
	 */
	public ReturnBean(Object returnData) {
		// 默认成功
		this.success = true;
		this.msg = "处理成功";
		this.returnData=returnData;
	}
	
	/**
	 * 初始一个返回数据
	 * @param success 业务是否执行成功（boolean）
	 * @param msg 结果反馈
	 */
	public ReturnBean(Boolean success, String msg) {
		// Leaves both payload fields null.
		this.success = success;
		this.msg = msg;
	}
	
	/**
	 * 初始一个返回数据
	 * @param success 业务是否执行成功（boolean）
	 * @param msg 结果反馈
	 * @param returnData 返回的业务对象
	 * @param returnData2 返回的第二个业务对象
	 */
	public ReturnBean(Boolean success, String msg, Object returnData,Object returnData2) {
		this.success = success;
		this.msg = msg;
		this.returnData = returnData;
		this.returnData2=returnData2;
	}
      
      
      
	/**
	 * 初始一个返回数据
	 * @param success 业务是否执行成功（boolean）
	 * @param msg 结果反馈
	 * @param returnData 返回的业务对象
	 */
	public ReturnBean(Boolean success, String msg, Object returnData) {
		this.success = success;
		this.msg = msg;
		this.returnData=returnData;
		
	}
	
}

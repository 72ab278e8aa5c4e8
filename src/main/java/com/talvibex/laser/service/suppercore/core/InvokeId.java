/*
 * Keeps a call trace for one message: a root id (msgRid), a level counter and a stack of
 * InvokeSupport frames. The two non-empty constructors and addNewId each push a frame through
 * generateSupport. It links the new frame to the frame below, or to the root id or a given parent
 * id when the stack is empty, and raises msgLevel by one. pop removes the top frame and stamps its
 * end time.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;
import java.util.Stack;
import java.util.UUID;

public class InvokeId implements Serializable {

	private static final long serialVersionUID = 3190959708474118595L;
	private String msgRid;
	private int msgLevel;
	private Stack<InvokeSupport> invokeSupportSK = new Stack<InvokeSupport>();

	public InvokeId() {

	}

	public InvokeId(Class<?> clzz) {

		this.setMsgRid(UUID.randomUUID().toString());
		// first=true makes the root frame's msgId equal msgRid. With an empty stack and no pid,
		// its parentId is msgRid too, and msgLevel goes from 0 to 1.
		generateSupport(clzz, true, null, null);
	}

	public InvokeId(String rid, int level, String pid, Class<?> clzz, String originAppId) {
		this.setMsgRid(rid);
		this.setMsgLevel(level);
		// Resumes a trace received from elsewhere. The frame gets a fresh UUID and takes pid as
		// its parent if pid is not blank. msgLevel becomes level + 1, so a level of 2 becomes 3.
		generateSupport(clzz, false, pid, originAppId);
	}

	public void addNewId(Class<?> clzz) {
		if (StringUtils.isBlank(this.getMsgRid())) {
			this.setMsgRid(UUID.randomUUID().toString());
		}
		generateSupport(clzz, false, null, null);
	}

	private void generateSupport(Class<?> clzz, boolean first, String pid, String originAppId) {
		InvokeSupport is = new InvokeSupport();
		is.setMsgClass(clzz.getName());

		if (StringUtils.isNotBlank(originAppId)) {
			is.setOriginAppId(originAppId);
		}

		InvokeSupport pis = this.peek();
		if (pis == null) {// 为了获取格式相同的
			if (StringUtils.isNotBlank(pid)) {
				is.setParentId(pid);
			} else {
				is.setParentId(this.getMsgRid());
			}
		} else {

			is.setParentId(pis.getMsgId());
			// When the frame below was created under a different app key, that key replaces any
			// originAppId set above.
			if (!is.getCurrentAppId().equals(pis.getCurrentAppId())) {
				is.setOriginAppId(pis.getCurrentAppId());
			}
		}

		if (first) {
			is.setMsgId(this.getMsgRid());
		} else {
			is.setMsgId(UUID.randomUUID().toString());
		}
		invokeSupportSK.add(is);
		msgLevel++;
	}

	public String getCurrentMsgId() {
		// Needs at least one frame. On an empty stack peek returns null, and this call then throws
		// NullPointerException.
		return peek().getMsgId();
	}

	public InvokeSupport peek() {
		if (invokeSupportSK.empty()) {
			return null;
		}
		return invokeSupportSK.peek();
	}

	public InvokeSupport pop() {
		if (invokeSupportSK.empty()) {
			return null;
		}
		// msgLevel is left unchanged by pop.
		InvokeSupport is = invokeSupportSK.pop();
		is.setEndTime(System.currentTimeMillis());
		return is;
	}

	public String getMsgRid() {
		return msgRid;
	}

	public void setMsgRid(String msgRid) {
		this.msgRid = msgRid;
	}

	public int getMsgLevel() {
		return msgLevel;
	}

	public void setMsgLevel(int msgLevel) {
		this.msgLevel = msgLevel;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("msgRid=[").append(this.getMsgRid()).append("]").append(",").append("msgLevel=[").append(this.getMsgLevel()).append("]");
		return sb.toString();
	}

	public Stack<InvokeSupport> getInvokeSupportSK() {
		return invokeSupportSK;
	}

	public void setInvokeSupportSK(Stack<InvokeSupport> invokeSupportSK) {
		this.invokeSupportSK = invokeSupportSK;
	}

	public void deepClone(InvokeId in) {
		try {
			BeanUtils.copyAllPropertys(this, in);
			// The stack is assigned by reference, so this instance and in share one stack, and
			// pushes or pops on either show in both.
			this.invokeSupportSK = in.getInvokeSupportSK();
		} catch (Exception e) {
		}

	}
}

package com.talvibex.laser.service.at.extend;

/**
 * 112_at: a timer's callback, with the task's parameter (AuctionTimerAction).
 */
public interface TimerAction {
	void action(String param);
}

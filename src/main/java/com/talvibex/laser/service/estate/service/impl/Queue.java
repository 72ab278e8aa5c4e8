/*
 * Holds two linked lists, one of single items and one of whole lists. setLinkedList appends a list
 * to the second, both getters peek at the head without removing it, and only removal is
 * synchronized.
 */
package com.talvibex.laser.service.estate.service.impl;

import java.util.LinkedList;
import java.util.List;

public class Queue<T> {
	
	//节点队列
	private LinkedList<T> linkedList = new LinkedList();
	//队列的列表
	private LinkedList<LinkedList<T>> linkedLists = new LinkedList();
	//添加一个队列
	public void setLinkedList(LinkedList<T> linkedList) {
		linkedLists.add(linkedList);
	}

	//查询队列开头的节点
	public T getQueueLastObject() {
		return linkedList.peekFirst();
	}

	//查询列表开头的队列
	public List<T> getQueueLastList() {
		return linkedLists.peekFirst();
	}

	//删除节点
	public synchronized void removeObjectByOrderNo(T t) {
		linkedList.remove(t);
	}
}

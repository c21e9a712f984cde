/*
 * Plain bean for a saved message; its int id and String fields fit the mapping Database uses,
 * where id becomes the autoincrement key and every other field becomes a TEXT column.
 */
package com.pelronor.android.ui.sbt.db;

/**
 * 本地保存的推送消息
 */
public class Message {
	/**
	 * Under Database, save writes the generated row id here, and update and delete match rows by
	 * it.
	 */
	private int id;
	/**
	 * 消息时间
	 */
	private String msgTime;
	private String title;
	/**
	 * 消息内容
	 */
	private String message;
	/**
	 * 消息类型：1 养老金到账，2 门诊/药店刷卡，3 住院费用明细，4 社保政策，5 业务经办
	 */
	private String type;
	/**
	 * "1" 未读，"0" 已读
	 */
	private String isRead;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
}

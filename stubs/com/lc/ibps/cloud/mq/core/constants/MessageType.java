// Stand-in for the message-queue client's message types (see MessageQueueProductorUtil).
package com.lc.ibps.cloud.mq.core.constants;

public enum MessageType {
	MAIL("mail"), INNER("inner");

	private final String value;

	MessageType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}

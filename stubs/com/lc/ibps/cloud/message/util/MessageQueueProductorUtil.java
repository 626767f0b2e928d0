// Stand-in for the message-queue producer: each sent message is kept in an in-memory queue
// (messages()) instead of being published to a broker.
package com.lc.ibps.cloud.message.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageQueueProductorUtil {

	private static final ConcurrentLinkedQueue<Message> QUEUE = new ConcurrentLinkedQueue<>();

	public static void send(String senderId, String senderName, String messageType, List<String> receivers,
			List<String> groupReceivers, String subject, String content, String contentType, String templateId,
			Map<String, Object> variables) {
		send(senderId, senderName, messageType, receivers, groupReceivers, subject, content, contentType, templateId,
				variables, false);
	}

	public static void send(String senderId, String senderName, String messageType, List<String> receivers,
			List<String> groupReceivers, String subject, String content, String contentType, String templateId,
			Map<String, Object> variables, boolean system) {
		QUEUE.add(new Message(messageType, receivers, content));
	}

	/**
	 * 已发送的消息，按发送顺序。
	 */
	public static List<Message> messages() {
		return new ArrayList<>(QUEUE);
	}

	public static class Message {
		private final String messageType;
		private final List<String> receivers;
		private final String content;

		Message(String messageType, List<String> receivers, String content) {
			this.messageType = messageType;
			this.receivers = receivers == null ? null : new ArrayList<>(receivers);
			this.content = content;
		}

		public String getMessageType() {
			return messageType;
		}

		public List<String> getReceivers() {
			return receivers;
		}

		public String getContent() {
			return content;
		}
	}
}

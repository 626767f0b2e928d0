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
		QUEUE.add(new Message(senderId, senderName, messageType, receivers, subject, content, contentType, system));
	}

	/**
	 * 已发送的消息，按发送顺序。
	 */
	public static List<Message> messages() {
		return new ArrayList<>(QUEUE);
	}

	public static class Message {
		private final String senderId;
		private final String senderName;
		private final String messageType;
		private final List<String> receivers;
		private final String subject;
		private final String content;
		private final String contentType;
		private final boolean system;

		Message(String senderId, String senderName, String messageType, List<String> receivers, String subject,
				String content, String contentType, boolean system) {
			this.senderId = senderId;
			this.senderName = senderName;
			this.messageType = messageType;
			this.receivers = receivers == null ? null : new ArrayList<>(receivers);
			this.subject = subject;
			this.content = content;
			this.contentType = contentType;
			this.system = system;
		}

		public String getSenderId() {
			return senderId;
		}

		public String getSenderName() {
			return senderName;
		}

		public String getMessageType() {
			return messageType;
		}

		public List<String> getReceivers() {
			return receivers;
		}

		public String getSubject() {
			return subject;
		}

		public String getContent() {
			return content;
		}

		public String getContentType() {
			return contentType;
		}

		public boolean isSystem() {
			return system;
		}
	}
}

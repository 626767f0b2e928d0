// Stand-in for the message-queue client's content types (see MessageQueueProductorUtil).
package com.lc.ibps.cloud.mq.core.constants;

public enum ContentType {
	HTML, PLAIN
}

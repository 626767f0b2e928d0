/*
 * Wraps JavaMail for one mailbox. session() builds properties shared by SMTP and the chosen
 * receive protocol, connectSmtp and connectStore open the connections, send assembles a multipart
 * HTML message, and receive walks the inbox newest first, converting each wanted message through
 * read and the recursive readPart. No connection is kept between calls: each public method opens
 * and closes its own. The AttacheHandler given to receive decides which messages are fetched and
 * takes every attachment part.
 */
package com.lc.ibps.components.mail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.StringJoiner;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.UIDFolder;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.mail.api.AttacheHandler;
import com.lc.ibps.components.mail.constants.MailProtocol;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.components.mail.model.MailAttachment;
import com.lc.ibps.components.mail.model.MailSetting;
import com.sun.mail.pop3.POP3Folder;

/**
 * 按邮箱设置经 SMTP 发信，经 POP3 或 IMAP 收取收件箱；以邮件地址与密码登录。
 */
public class MailUtil {

	/**
	 * Connect and read timeouts in milliseconds, applied to both the sending and the receiving
	 * protocol.
	 */
	private static final String TIMEOUT = "30000";
	/**
	 * Read-receipt header: set to the sender on send, and checked only for presence on receive.
	 */
	private static final String RECEIPT_HEADER = "Disposition-Notification-To";

	private final MailSetting setting;

	public MailUtil(MailSetting setting) {
		this.setting = setting;
	}

	/**
	 * 同时连接发送与接收服务器，连不上或登录失败时抛出。
	 */
	public void connectSmtpAndReceiver() throws MessagingException {
		// Both resources close when the block ends; if either connect fails, its
		// MessagingException propagates.
		Session session = session();
		try (Transport transport = connectSmtp(session); Store store = connectStore(session)) {
			// 两者都已连通
		}
	}

	/**
	 * 发信：地址以分号或逗号隔开，正文为 HTML，附件读入内存后发出。
	 */
	public void send(Mail mail) throws Exception {
		Session session = session();
		MimeMessage message = new MimeMessage(session);
		// The mail's own sender address wins, otherwise the configured mailbox address is used;
		// the display name always comes from the settings.
		String from = StringUtil.isNotEmpty(mail.getSenderAddress()) ? mail.getSenderAddress() : setting.getMailAddress();
		message.setFrom(new InternetAddress(from, setting.getNickName(), "UTF-8"));
		// parse returns null for blank input, which leaves that recipient header unset.
		message.setRecipients(RecipientType.TO, parse(mail.getReceiverAddresses()));
		message.setRecipients(RecipientType.CC, parse(mail.getCcAddresses()));
		message.setRecipients(RecipientType.BCC, parse(mail.getBccAddresses()));
		message.setSubject(mail.getSubject(), "UTF-8");
		message.setSentDate(new Date());
		if (Boolean.TRUE.equals(mail.getIsReceipt())) {
			message.setHeader(RECEIPT_HEADER, from);
		}
		MimeMultipart multipart = new MimeMultipart();
		MimeBodyPart body = new MimeBodyPart();
		// Null content is sent as an empty HTML body.
		body.setText(mail.getContent() == null ? "" : mail.getContent(), "UTF-8", "html");
		multipart.addBodyPart(body);
		if (mail.getMailAttachments() != null) {
			for (MailAttachment attachment : mail.getMailAttachments()) {
				MimeBodyPart part = new MimeBodyPart();
				// ByteArrayDataSource reads the whole stream into memory at this point.
				part.setDataHandler(new DataHandler(new ByteArrayDataSource(attachment.getInputStream(), "application/octet-stream")));
				part.setFileName(attachment.getFileName());
				multipart.addBodyPart(part);
			}
		}
		message.setContent(multipart);
		// Updates headers such as Content-Type to match the multipart before sending.
		message.saveChanges();
		try (Transport transport = connectSmtp(session)) {
			// Sends to every TO, CC and BCC address in one call.
			transport.sendMessage(message, message.getAllRecipients());
		}
	}

	/**
	 * 收取收件箱：从最新的邮件往前，到标识为 latestEmailId 的（已收过的）为止，只取 handler 要下载的。
	 * 邮件整封读入内存，故附件在返回后仍可读；设置了删除远端邮件时，收下的从服务器删除。
	 * 返回的邮件旧的在前。
	 */
	public List<Mail> receive(AttacheHandler handler, String latestEmailId) throws Exception {
		// Null or false keeps mail on the server and opens the folder read-only.
		boolean delete = Boolean.TRUE.equals(setting.getIsDeleteRemote());
		List<Mail> mails = new ArrayList<>();
		try (Store store = connectStore(session())) {
			Folder folder = store.getFolder("INBOX");
			folder.open(delete ? Folder.READ_WRITE : Folder.READ_ONLY);
			try {
				Message[] messages = folder.getMessages();
				// Highest message number first; for example, with five messages and the stored id
				// at index 2, only indexes 4 and 3 are examined before the loop stops.
				for (int i = messages.length - 1; i >= 0; i--) {
					String id = uid(folder, messages[i]);
					// A blank latestEmailId fetches the whole inbox.
					if (StringUtil.isNotEmpty(latestEmailId) && latestEmailId.equals(id)) {
						break;
					}
					// A null answer from the handler counts as no.
					if (!Boolean.TRUE.equals(handler.isDownlad(id))) {
						continue;
					}
					// Copying into a new MimeMessage loads the full content now, so parts stay
					// readable after the folder closes; inserting at index 0 turns the
					// newest-first walk into oldest-first order.
					mails.add(0, read(new MimeMessage((MimeMessage) messages[i]), id, handler));
					if (delete) {
						// Only downloaded messages are flagged; close(true) below expunges them.
						messages[i].setFlag(Flags.Flag.DELETED, true);
					}
				}
			} finally {
				// Expunges only when the folder was opened for writing.
				folder.close(delete);
			}
		}
		return mails;
	}

	private String receiveProtocol() {
		// Any value other than pop3, including null, selects IMAP.
		return MailProtocol.POP3.getName().equals(setting.getProtocal()) ? MailProtocol.POP3.getName() : MailProtocol.IMAP.getName();
	}

	private boolean isValidate() {
		// Null counts as true, so authentication stays on unless it is explicitly false.
		return !Boolean.FALSE.equals(setting.getValidate());
	}

	private Session session() {
		Properties props = new Properties();
		// The same SSL flag applies to SMTP and to the receive protocol.
		String ssl = String.valueOf(Boolean.TRUE.equals(setting.getSSL()));
		for (String protocol : new String[] { MailProtocol.SMTP.getName(), receiveProtocol() }) {
			props.setProperty("mail." + protocol + ".ssl.enable", ssl);
			props.setProperty("mail." + protocol + ".connectiontimeout", TIMEOUT);
			props.setProperty("mail." + protocol + ".timeout", TIMEOUT);
		}
		// Authentication is only an SMTP property; the store always logs in.
		props.setProperty("mail.smtp.auth", String.valueOf(isValidate()));
		return Session.getInstance(props);
	}

	private static int port(Integer port) {
		// -1 makes JavaMail use the protocol's default port.
		return port == null ? -1 : port;
	}

	/**
	 * 不要 SMTP 认证时不登录。
	 */
	private Transport connectSmtp(Session session) throws MessagingException {
		Transport transport = session.getTransport(MailProtocol.SMTP.getName());
		boolean login = isValidate();
		// A null user and password connect without logging in.
		transport.connect(setting.getSendHost(), port(setting.getSendPort()), login ? setting.getMailAddress() : null,
				login ? setting.getPassword() : null);
		return transport;
	}

	private Store connectStore(Session session) throws MessagingException {
		Store store = session.getStore(receiveProtocol());
		store.connect(setting.getReceiveHost(), port(setting.getReceivePort()), setting.getMailAddress(), setting.getPassword());
		return store;
	}

	private static InternetAddress[] parse(String addresses) throws AddressException {
		// Semicolons are accepted as separators by turning them into commas; for example,
		// "a@x;b@y" parses as two addresses.
		return StringUtil.isBlank(addresses) ? null : InternetAddress.parse(addresses.replace(';', ','));
	}

	/**
	 * 服务器上的标识：IMAP 的 UID、POP3 的 UIDL，没有时为 Message-ID。
	 */
	private static String uid(Folder folder, Message message) throws MessagingException {
		String uid = null;
		if (folder instanceof UIDFolder) {
			uid = String.valueOf(((UIDFolder) folder).getUID(message));
		} else if (folder instanceof POP3Folder) {
			uid = ((POP3Folder) folder).getUID(message);
		}
		// Falls back to the Message-ID header, which can itself be null.
		return uid != null ? uid : ((MimeMessage) message).getMessageID();
	}

	private Mail read(MimeMessage message, String id, AttacheHandler handler) throws Exception {
		Mail mail = new Mail();
		mail.setMessageId(id);
		mail.setSubject(message.getSubject());
		mail.setSendDate(message.getSentDate());
		Address[] from = message.getFrom();
		if (from != null && from.length > 0) {
			// Only the first From address is kept.
			mail.setSenderAddress(((InternetAddress) from[0]).getAddress());
			mail.setSenderName(((InternetAddress) from[0]).getPersonal());
		}
		Address[] to = message.getRecipients(RecipientType.TO);
		Address[] cc = message.getRecipients(RecipientType.CC);
		Address[] bcc = message.getRecipients(RecipientType.BCC);
		mail.setReceiverAddresses(join(to, false));
		mail.setReceiverName(join(to, true));
		mail.setCcAddresses(join(cc, false));
		mail.setCcName(join(cc, true));
		mail.setBccAddresses(join(bcc, false));
		mail.setBccName(join(bcc, true));
		// Only the presence of the header matters; its value is ignored.
		mail.setIsReceipt(message.getHeader(RECEIPT_HEADER) != null);
		readPart(message, mail, handler);
		return mail;
	}

	/**
	 * 地址以分号连接；names 为真时取名字，没有名字的取地址，以与地址一一对应。
	 */
	private static String join(Address[] addresses, boolean names) {
		if (addresses == null) {
			return null;
		}
		StringJoiner joiner = new StringJoiner(";");
		for (Address address : addresses) {
			InternetAddress internetAddress = (InternetAddress) address;
			// Keeps one entry per address, so names and addresses line up by position; for
			// example, "Ann <a@x>, b@y" gives the names "Ann;b@y".
			joiner.add(names && internetAddress.getPersonal() != null ? internetAddress.getPersonal() : internetAddress.getAddress());
		}
		return joiner.toString();
	}

	/**
	 * 正文取 HTML，没有时取纯文本；带文件名或标为附件的部分交给 handler（设置不处理附件时略过）。
	 */
	private void readPart(Part part, Mail mail, AttacheHandler handler) throws Exception {
		// Recurses into nested multiparts, so bodies and attachments are reached at any depth.
		if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) part.getContent();
			for (int i = 0; i < multipart.getCount(); i++) {
				readPart(multipart.getBodyPart(i), mail, handler);
			}
		} else if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition()) || part.getFileName() != null) {
			// A null setting means attachments are handled.
			if (!Boolean.FALSE.equals(setting.getIsHandleAttach())) {
				handler.handle(part, mail);
			}
		} else if (part.isMimeType("text/html") || part.isMimeType("text/plain") && mail.getContent() == null) {
			mail.setContent(String.valueOf(part.getContent()));
		}
	}
}

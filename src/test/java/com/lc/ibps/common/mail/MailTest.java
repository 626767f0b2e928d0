/*
 * Tests the mail module against an in-process GreenMail server that runs SMTP, POP3 and IMAP on
 * free ports. servers starts it and registers the system mail account and a temporary upload root
 * as Spring properties, and stop shuts it down and deletes that root. The tests cover per-user
 * account configs and connection checks, the folder tree, drafts, and sending through the system
 * account or a user's own account with an attachment. They also cover syncing received mail
 * exactly once, with attachments, over both protocols, then paging, read counts, trash and restore
 * through deletion history, and contacts. account, deliver, inbox, mailPo and received are the
 * helpers shared by the tests.
 */
package com.lc.ibps.common.mail;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.FileSystemUtils;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.api.common.mail.service.OutMailService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.common.file.service.AttachmentService;
import com.lc.ibps.common.mail.constants.MailFolder;
import com.lc.ibps.common.mail.domain.MailConfig;
import com.lc.ibps.common.mail.domain.MailLinkman;
import com.lc.ibps.common.mail.domain.OutMail;
import com.lc.ibps.common.mail.entity.OutMailTree;
import com.lc.ibps.common.mail.persistence.dao.OutMailDao;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;
import com.lc.ibps.common.mail.repository.MailConfigRepository;
import com.lc.ibps.common.mail.repository.MailDelHisRepository;
import com.lc.ibps.common.mail.repository.MailLinkmanRepository;
import com.lc.ibps.common.mail.repository.OutMailRepository;
import com.lc.ibps.components.mail.model.MailSetting;
import com.lc.ibps.components.upload.UploadStrategySelector;

@SpringBootTest
class MailTest {

	private static final String HOST = "127.0.0.1";
	private static final String SYSTEM = "system@ibps.test";
	private static GreenMail greenMail;
	private static Path uploadDir;

	@Resource
	private MailConfig mailConfig;
	@Resource
	private MailConfigRepository mailConfigRepository;
	@Resource
	private OutMail outMail;
	@Resource
	private OutMailRepository outMailRepository;
	@Resource
	private OutMailDao outMailDao;
	@Resource
	private OutMailQueryDao outMailQueryDao;
	@Resource
	private OutMailService outMailService;
	@Resource
	private MailDelHisRepository mailDelHisRepository;
	@Resource
	private MailLinkman mailLinkman;
	@Resource
	private MailLinkmanRepository mailLinkmanRepository;
	@Resource
	private AttachmentService attachmentService;
	@Resource
	private UploadStrategySelector uploadStrategySelector;

	@DynamicPropertySource
	static void servers(DynamicPropertyRegistry registry) throws Exception {
		// Port 0 with dynamicPort lets GreenMail pick free ports. The chosen ports are read back
		// through getSmtp(), getPop3() and getImap().
		greenMail = new GreenMail(new ServerSetup[] { new ServerSetup(0, HOST, "smtp").dynamicPort(),
				new ServerSetup(0, HOST, "pop3").dynamicPort(), new ServerSetup(0, HOST, "imap").dynamicPort() });
		greenMail.start();
		// The system address is also its own login, with the password registered below as
		// mail.password.
		greenMail.setUser(SYSTEM, SYSTEM, "system-pass");
		uploadDir = Files.createTempDirectory("mail-upload");
		registry.add("mail.host", () -> HOST);
		// The supplier reads the port after start, once GreenMail has bound it.
		registry.add("mail.port", () -> greenMail.getSmtp().getPort());
		registry.add("mail.validate", () -> "true");
		registry.add("mail.mail-address", () -> SYSTEM);
		registry.add("mail.password", () -> "system-pass");
		registry.add("mail.username", () -> "System");
		// Uploaded attachments go to the temporary directory that stop deletes.
		registry.add("upload.root-path", uploadDir::toString);
	}

	@AfterAll
	static void stop() {
		greenMail.stop();
		FileSystemUtils.deleteRecursively(uploadDir.toFile());
	}

	/** A GreenMail account for a fresh user, stored as that user's mail config. */
	private MailConfigPo account(String userId, String protocol, boolean isDefault) {
		String address = userId + "-" + protocol + "@ibps.test";
		greenMail.setUser(address, address, "pass-" + userId);
		MailConfigPo po = new MailConfigPo();
		po.setUserId(userId);
		po.setUserName(userId);
		po.setMailAddress(address);
		po.setMailPass("pass-" + userId);
		// The mail type selects the receive protocol. All three servers are filled in, so either
		// protocol works.
		po.setMailType(protocol);
		po.setSmtpHost(HOST);
		po.setSmtpPort(greenMail.getSmtp().getPort());
		po.setPopHost(HOST);
		po.setPopPort(greenMail.getPop3().getPort());
		po.setImapHost(HOST);
		po.setImapPort(greenMail.getImap().getPort());
		po.setIsValidate(true);
		po.setIsHanDleAttach(true);
		po.setIsDefault(isDefault);
		mailConfig.save(po);
		return po;
	}

	/**
	 * Sends through GreenMail's SMTP port: the body is "body of <subject>" and the attachment is
	 * "<subject>.txt" containing the given text. The sync test checks all three.
	 */
	private static void deliver(String to, String subject, String attachment) {
		GreenMailUtil.sendAttachmentEmail(to, "sender@ibps.test", subject, "body of " + subject,
				attachment.getBytes(StandardCharsets.UTF_8), "text/plain", subject + ".txt", "file",
				new ServerSetup(greenMail.getSmtp().getPort(), HOST, "smtp"));
	}

	private List<OutMailPo> inbox(String userId) {
		// Inbox mails of one user, unpaged.
		return outMailRepository.queryByUserId(Map.of("userId", userId, "types", MailFolder.INBOX.key()), null);
	}

	private static String newUser() {
		// A fresh user per test keeps mailboxes and stored mail from mixing.
		return "u" + UniqueIdUtil.getId();
	}

	@Test
	void accountsConnectAndGiveFolders() throws Exception {
		String user = newUser();
		MailConfigPo pop3 = account(user, "pop3", true);
		MailConfigPo imap = account(user, "imap", false);
		// The config flagged default is the one returned as the user's default.
		assertEquals(pop3.getId(), mailConfigRepository.getDefault(user).getId());
		assertEquals(2, mailConfigRepository.getByUserId(user).size());

		assertDoesNotThrow(() -> mailConfigRepository.testConnection(pop3));
		assertDoesNotThrow(() -> mailConfigRepository.testConnection(imap));
		for (MailConfigPo po : List.of(pop3, imap)) {
			// A JSON round trip gives a copy, so the wrong password does not change the saved
			// config. Login then fails with MessagingException.
			MailConfigPo wrong = MailConfigPo.fromJsonString(po.toJsonString());
			wrong.setMailPass("wrong");
			assertThrows(MessagingException.class, () -> mailConfigRepository.testConnection(wrong));
		}

		// the user's default account gives the receive server of its protocol
		MailSetting setting = MailSetting.fromJsonString(outMailService.convertMailSetting(user));
		// The default account is pop3, so the receive port is GreenMail's POP3 port.
		assertEquals(greenMail.getPop3().getPort(), setting.getReceivePort());
		assertEquals(pop3.getMailAddress(), MailConfigPo.fromJsonString(outMailService.getInfoBySetId(user)).getMailAddress());
		// A user with no config gets the JSON of an empty MailSetting.
		assertEquals(JacksonUtil.toJsonString(new MailSetting()), outMailService.convertMailSetting(newUser()));

		List<OutMailTree> tree = mailConfigRepository.getTreeData("0");
		// Root "0" gives the four folders in this order, each with parent "0".
		assertEquals(List.of("inbox", "outbox", "drafts", "trash"), tree.stream().map(OutMailTree::getAlias).collect(Collectors.toList()));
		assertTrue(tree.stream().allMatch(t -> "0".equals(t.getParentId())));

		assertEquals(user, mailConfigRepository.get(imap.getId()).getUserName());
		imap.setUserName("renamed");
		mailConfig.save(imap);
		assertEquals("renamed", mailConfigRepository.get(imap.getId()).getUserName());
		mailConfig.delete(imap.getId());
		assertNull(mailConfigRepository.get(imap.getId()));
	}

	@Test
	void draftIsStoredAndMailIsSentWithAttachment() throws Exception {
		String user = newUser();
		String to = user + "-to@ibps.test";
		byte[] bytes = "报告内容".getBytes(StandardCharsets.UTF_8);
		FileInfo file = uploadStrategySelector.getIUploadService(true).uploadFile(new ByteArrayInputStream(bytes),
				Map.of("originalFilename", "报告.txt"));
		// Baseline count of received messages, used to prove that saving a draft sends nothing.
		int received = greenMail.getReceivedMessages().length;

		OutMailPo draft = mailPo(user, to, "draft " + user);
		draft.setTypes(MailFolder.DRAFTS.key());
		outMail.saveOutmail(user, draft);
		assertEquals(MailFolder.DRAFTS.key(), outMailRepository.getByID(draft.getId()).getTypes());
		assertEquals(received, greenMail.getReceivedMessages().length);
		// With the type cleared, saving sends the mail and stores it in the outbox.
		draft.setTypes(null);
		outMail.saveOutmail(user, draft);
		assertEquals(MailFolder.OUTBOX.key(), outMailRepository.getByID(draft.getId()).getTypes());

		// through the system account
		OutMailPo sent = mailPo(user, to, "sent " + user);
		// fileIds is a JSON list of maps holding id and fileName, taken from the uploaded file.
		sent.setFileIds(JacksonUtil.toJsonString(List.of(Map.of("id", file.getId(), "fileName", file.getFileName()))));
		outMail.saveOutmail(user, sent);
		OutMailPo stored = outMailQueryDao.get(sent.getId());
		assertEquals(MailFolder.OUTBOX.key(), stored.getTypes());
		// No account id is set, so the stored sender is the system address from the properties.
		assertEquals(SYSTEM, stored.getSenderAddresses());
		MimeMessage message = received(to, sent.getTitle());
		assertEquals(SYSTEM, ((javax.mail.internet.InternetAddress) message.getFrom()[0]).getAddress());
		// Part 0 is the body and part 1 the attachment, whose name and bytes match the upload.
		Part part = ((Multipart) message.getContent()).getBodyPart(1);
		assertEquals("报告.txt", part.getFileName());
		assertArrayEquals(bytes, part.getInputStream().readAllBytes());

		// through the user's own account
		MailConfigPo own = account(user, "imap", true);
		OutMailPo mine = mailPo(user, to, "mine " + user);
		// Setting the account id makes the mail go out from that account's address.
		mine.setSetId(own.getId());
		outMail.saveOutmail(user, mine);
		assertEquals(own.getMailAddress(), ((javax.mail.internet.InternetAddress) received(to, mine.getTitle()).getFrom()[0]).getAddress());
	}

	private static OutMailPo mailPo(String user, String to, String title) {
		OutMailPo po = new OutMailPo();
		po.setUserId(user);
		po.setReceiverAddresses(to);
		po.setTitle(title);
		po.setContent("<p>" + title + "</p>");
		return po;
	}

	/**
	 * Waits up to 5 s for incoming mail, then searches every message received so far for the
	 * subject and first recipient. It throws AssertionError if none matches.
	 */
	private static MimeMessage received(String to, String subject) throws Exception {
		greenMail.waitForIncomingEmail(5000, 1);
		for (MimeMessage message : greenMail.getReceivedMessages()) {
			if (subject.equals(message.getSubject()) && to.equals(message.getAllRecipients()[0].toString())) {
				return message;
			}
		}
		throw new AssertionError("not received: " + subject);
	}

	@Test
	void syncStoresNewMailOnceWithAttachments() throws Exception {
		// The same checks run once for pop3 and once for imap, each with its own user and account.
		for (String protocol : List.of("pop3", "imap")) {
			String user = newUser();
			MailConfigPo account = account(user, protocol, true);
			deliver(account.getMailAddress(), "first", "one");
			deliver(account.getMailAddress(), "second", "two");
			outMailService.syncMail(account.toJsonString());
			List<OutMailPo> mails = inbox(user);
			assertEquals(2, mails.size(), protocol);
			for (OutMailPo mail : mails) {
				// The attachment text follows from the title as deliver sent it: "first" carries
				// "one", the other carries "two".
				String content = "first".equals(mail.getTitle()) ? "one" : "two";
				assertEquals("body of " + mail.getTitle(), mail.getContent().trim());
				// fileIds of a synced mail resolves to the attachment bytes and a name list
				// containing "<title>.txt".
				assertArrayEquals(content.getBytes(StandardCharsets.UTF_8), attachmentService.getBytes(mail.getFileIds()));
				assertTrue(attachmentService.getFileNameJson(mail.getFileIds()).contains(mail.getTitle() + ".txt"));
			}

			// Syncing again must not store the same two mails twice. A third delivery then adds
			// exactly one.
			outMailService.syncMail(account.toJsonString());
			assertEquals(2, inbox(user).size(), protocol);
			deliver(account.getMailAddress(), "third", "three");
			outMailService.syncMail(account.toJsonString());
			assertEquals(3, inbox(user).size(), protocol);

			// the newest stored inbox mail has no email id: the stored ids still keep synced mail out
			OutMailPo noEmailId = new OutMailPo();
			noEmailId.setId(UniqueIdUtil.getId());
			noEmailId.setSetId(account.getId());
			noEmailId.setUserId(user);
			noEmailId.setTypes(MailFolder.INBOX.key());
			noEmailId.setTitle("no email id");
			noEmailId.setMailDate(new Date());
			// The DAO writes the row directly, bypassing sync. The expected 4 is the three synced
			// mails plus this row, so no synced mail was imported again.
			outMailDao.create(noEmailId);
			outMailService.syncMail(account.toJsonString());
			assertEquals(4, inbox(user).size(), protocol);
		}
	}

	@Test
	void readCountDeleteRestoreAndContacts() throws Exception {
		String user = newUser();
		MailConfigPo account = account(user, "imap", true);
		deliver(account.getMailAddress(), "a", "x");
		deliver(account.getMailAddress(), "b", "y");
		outMailService.syncMail(account.toJsonString());

		// Page 1 of size 1 returns one mail, with a total count of 2.
		List<OutMailPo> page = outMailRepository.queryByUserId(Map.of("userId", user), new DefaultPage(1, 1));
		assertEquals(1, page.size());
		assertEquals(2, ((PageList<OutMailPo>) page).getPageResult().getTotalCount());
		OutMailPo first = page.get(0);
		OutMailPo read = outMailRepository.getByID(first.getId());
		// The listed mail's fileIds holds the raw attachment id, while getByID expands it to a
		// list of id and fileName. An empty id gives null.
		assertEquals(List.of(Map.of("id", first.getFileIds(), "fileName", first.getTitle() + ".txt")),
				JacksonUtil.getDTOList(read.getFileIds(), Map.class));
		assertNull(outMailRepository.getByID(""));

		// The unread count goes from 2 to 1 after the mail is marked read. A user with no mail has
		// 0.
		assertEquals(2, outMailRepository.getCountByUserId(user));
		outMail.updateByIds(new String[] { first.getId() });
		assertTrue(outMailRepository.getByID(first.getId()).getIsRead());
		assertEquals(1, outMailRepository.getCountByUserId(user));
		assertEquals(0, outMailRepository.getCountByUserId(newUser()));

		// The current folder is recorded before moving the mail to trash. Restoring reads that
		// record back to put the mail in the inbox again.
		outMailService.saveMailHis(new String[] { first.getId() });
		outMail.updateByTypes(first.getId(), MailFolder.TRASH.key());
		assertEquals(MailFolder.TRASH.key(), outMailRepository.getByID(first.getId()).getTypes());
		assertEquals(1, inbox(user).size());
		outMail.updateByTypes(first.getId(), mailDelHisRepository.getTypesByMailId(first.getId()));
		assertEquals(MailFolder.INBOX.key(), outMailRepository.getByID(first.getId()).getTypes());

		// Names and addresses are split on ";" and paired by position: Bob with bob@, Carol with
		// carol@.
		mailLinkman.addOrUpdateMailLinkman(user, "Bob;Carol", "bob@ibps.test;carol@ibps.test");
		// The pause gives the second call a later update time than the first.
		Thread.sleep(20);
		// bob@ already exists, so no contact is added. The name stays "Bob", and only the update
		// time changes, which puts Bob first in the list sorted by newest update.
		mailLinkman.addOrUpdateMailLinkman(user, "Bobby", "bob@ibps.test");
		List<MailLinkmanPo> contacts = mailLinkmanRepository.queryByUserId(user);
		assertEquals(Arrays.asList("Bob", "Carol"), contacts.stream().map(MailLinkmanPo::getLinkName).collect(Collectors.toList()));
		assertTrue(contacts.get(0).getUpdateTime().after(contacts.get(1).getUpdateTime()));
		// a name without an address is left out
		mailLinkman.addOrUpdateMailLinkman(user, "Dave;Erin", "dave@ibps.test");
		// Only Dave is added, giving 3 contacts: Bob, Carol and Dave.
		assertEquals(3, mailLinkmanRepository.queryByUserId(user).size());
	}
}

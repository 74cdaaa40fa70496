/*
 * Each state carries its button text key and an outgoing flag. The one-argument constructor passes
 * false, so VIEW, ACCEPT and ACCEPTING are incoming, and ACCEPTED passes false explicitly.
 */
package com.telrilin.projectx.mail;

/**
 * State of a mailbox message; key is its button's text key, outgoing is true for SEND, SENDING and SENT.
 */
public enum MailAction {
	VIEW("m.mail.view"), ACCEPT("m.mail.accept"), ACCEPTING("m.mail.accepting"), ACCEPTED("m.mail.accepted", false), SEND(
			"m.mail.send", true), SENDING("m.mail.sending", true), SENT("m.mail.sent", true);

	public final String key;
	public final boolean outgoing;

	private MailAction(String key) {
		this(key, false);
	}

	private MailAction(String key, boolean outgoing) {
		this.key = key;
		this.outgoing = outgoing;
	}
}

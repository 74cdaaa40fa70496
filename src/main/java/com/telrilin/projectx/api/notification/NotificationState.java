/*
 * States of a mail notification, each with a message key label and an outgoing flag. VIEW through
 * ACCEPTED are incoming; SEND, SENDING and SENT are outgoing.
 */
package com.telrilin.projectx.api.notification;

public enum NotificationState {
	VIEW("m.mail.view"), ACCEPT("m.mail.accept"), ACCEPTING("m.mail.accepting"), ACCEPTED("m.mail.accepted", false), SEND(
			"m.mail.send", true), SENDING("m.mail.sending", true), SENT("m.mail.sent", true);

	public final String label;
	public final boolean outgoing;

	private NotificationState(String label) {
		this.label = label;
		this.outgoing = false;
	}

	private NotificationState(String label, boolean outgoing) {
		this.label = label;
		this.outgoing = outgoing;
	}

}

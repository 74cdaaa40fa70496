/*
 * An exception that carries a required int code and an optional message, and reads and writes
 * itself field by field through a protocol object passed to a() and b(). a() loops over incoming
 * fields and keeps those whose id and type byte match: id 1 with type 8 for code, id 2 with type
 * 11 for message. It then checks that code arrived. b() runs the same check before it writes
 * anything. Equality, hashing and toString count the message as present only when it is non-null.
 */
package com.telrilin.projectx.protocol.common;

public class TProjectXException extends Exception implements org.apache.a.c {
	private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TProjectXException");
	private static final org.apache.a.a.c CODE_FIELD_DESC = new org.apache.a.a.c("code", (byte) 8, (short) 1);
	private static final org.apache.a.a.c MESSAGE_FIELD_DESC = new org.apache.a.a.c("message", (byte) 11,
			(short) 2);
	public int code;
	private String message;
	/**
	 * Slot 0 records that code was read by a(). Nothing else sets it, so validate() fails for any
	 * instance whose code did not come through a().
	 */
	private boolean[] __isset_bit_vector = new boolean[1];

	public TProjectXException() {
	}

	public String getMessage() {
		return this.message;
	}

	private boolean isSetMessage() {
		return this.message != null;
	}

	public boolean equals(Object that) {
		return (that == null) || (!(that instanceof TProjectXException)) ? false
				: deepEquals((TProjectXException) that);
	}

	public final boolean deepEquals(TProjectXException that) {
		if (that == null)
			return false;

		if (this.code != that.code)
			return false;

		boolean present_message = isSetMessage();
		boolean present_that_message = that.isSetMessage();
		// If both messages are absent, they count as equal. If only one is absent, the objects are
		// unequal.
		if ((present_message) || (present_that_message)) {
			if ((!present_message) || (!present_that_message))
				return false;
			if (!this.message.equals(that.message))
				return false;
		}
		return true;
	}

	public int hashCode() {
		int hashCode = 1;

		hashCode = hashCode * 8191 + this.code;

		// Separate constants mark present and absent. With code 0 and no message, this gives
		// 8191*8191+524287 = 67616768.
		hashCode = hashCode * 8191 + (isSetMessage() ? 131071 : 524287);
		if (isSetMessage()) {
			hashCode = hashCode * 8191 + this.message.hashCode();
		}
		return hashCode;
	}

	public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
		iprot.e();
		while (true) {
			org.apache.a.a.c field = iprot.g();
			// A field whose type byte is 0 ends the loop.
			if (field.b == 0) {
				break;
			}
			// A known id with the wrong type byte is skipped instead of rejected.
			switch (field.c) {
			case 1:
				if (field.b == 8) {
					this.code = iprot.n();
					this.__isset_bit_vector[0] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 2:
				if (field.b == 11) {
					this.message = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			default:
				org.apache.a.a.j.a(iprot, field.b);
			}
		}
		iprot.f();
		// Checked only after the end marker, so input without field 1 throws here.
		validate();
	}

	public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
		validate();

		oprot.a();
		oprot.a(CODE_FIELD_DESC);
		oprot.a(this.code);
		// Code is always written. Message is written only when it is non-null.
		if ((this.message != null) && (isSetMessage())) {
			oprot.a(MESSAGE_FIELD_DESC);
			oprot.a(this.message);
		}
		oprot.c();
		oprot.b();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("TProjectXException(");

		sb.append("code:");
		sb.append(this.code);
		if (isSetMessage()) {
			sb.append(", ");
			sb.append("message:");
			if (this.message == null)
				sb.append("null");
			else {
				sb.append(this.message);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	private void validate() throws org.apache.a.a.h {
		if (!this.__isset_bit_vector[0])
			throw new org.apache.a.a.h(
					"Required field 'code' is unset! Struct:" + toString(), (byte) 0);
	}
}

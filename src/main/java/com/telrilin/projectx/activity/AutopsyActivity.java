/*
 * Holds one record of five strings, two of them required, and moves it to and from the stream
 * objects passed to a(iprot) and b(oprot). Reading walks incoming field headers, stores each known
 * string by its number and then calls a() to check the required pair. Writing calls a() first, so
 * nothing is emitted for an incomplete record. equals, hashCode and toString all treat a null
 * field as absent, and toString is built into a()'s error messages.
 */
package com.telrilin.projectx.activity;

public class AutopsyActivity extends org.apache.a.k
		implements org.apache.a.c {
	private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TAutopsyActivity");
	/**
	 * Each descriptor's short value, 1 to 5, is the number matched in the switch of a(iprot), and
	 * its byte 11 is the type value that a(iprot) requires before it stores the field.
	 */
	private static final org.apache.a.a.c ID_FIELD = new org.apache.a.a.c("id", (byte) 11, (short) 1);
	private static final org.apache.a.a.c RESOURCE_ID_FIELD = new org.apache.a.a.c("resourceId",
			(byte) 11, (short) 2);
	private static final org.apache.a.a.c HUD_TEXT_FIELD = new org.apache.a.a.c("hudText",
			(byte) 11, (short) 3);
	private static final org.apache.a.a.c RESULT_TEXT_FIELD = new org.apache.a.a.c(
			"resultText", (byte) 11, (short) 4);
	private static final org.apache.a.a.c RESULT_IMAGE_FIELD = new org.apache.a.a.c(
			"resultImage", (byte) 11, (short) 5);

	/**
	 * id and resourceId must be non-null before a() passes; the three optional strings are left
	 * out of the output and out of toString while they are null.
	 */
	public String id; // required
	public String resourceId; // required
	public String hudText; // optional
	public String resultText; // optional
	public String resultImage; // optional

	// =============================================================
	// isSet
	// =============================================================

	private boolean isSetId() {
		return this.id != null;
	}

	private boolean isSetResourceId() {
		return this.resourceId != null;
	}

	private boolean isSetHudText() {
		return this.hudText != null;
	}

	private boolean isSetResultText() {
		return this.resultText != null;
	}

	private boolean isSetResultImage() {
		return this.resultImage != null;
	}

	/**
	 * Two records match only when each field is null in both or equal in both. A field set on one
	 * side and null on the other fails at once, so an empty string and null are not equal.
	 */
	private boolean equals(AutopsyActivity that) {
		if (that == null) {
			return false;
		}

		boolean this_present_id = true && this.isSetId();
		boolean that_present_id = true && that.isSetId();
		if (this_present_id || that_present_id) {
			if (!(this_present_id && that_present_id))
				return false;
			if (!this.id.equals(that.id))
				return false;
		}

		boolean this_present_resourceId = true && this.isSetResourceId();
		boolean that_present_resourceId = true && that.isSetResourceId();
		if (this_present_resourceId || that_present_resourceId) {
			if (!(this_present_resourceId && that_present_resourceId))
				return false;
			if (!this.resourceId.equals(that.resourceId))
				return false;
		}

		boolean this_present_hudText = true && this.isSetHudText();
		boolean that_present_hudText = true && that.isSetHudText();
		if (this_present_hudText || that_present_hudText) {
			if (!(this_present_hudText && that_present_hudText))
				return false;
			if (!this.hudText.equals(that.hudText))
				return false;
		}

		boolean this_present_resultText = true && this.isSetResultText();
		boolean that_present_resultText = true && that.isSetResultText();
		if (this_present_resultText || that_present_resultText) {
			if (!(this_present_resultText && that_present_resultText))
				return false;
			if (!this.resultText.equals(that.resultText))
				return false;
		}

		boolean this_present_resultImage = true && this.isSetResultImage();
		boolean that_present_resultImage = true && that.isSetResultImage();
		if (this_present_resultImage || that_present_resultImage) {
			if (!(this_present_resultImage && that_present_resultImage))
				return false;
			if (!this.resultImage.equals(that.resultImage))
				return false;
		}

		return true;
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof AutopsyActivity)
			return this.equals((AutopsyActivity) that);
		return false;
	}

	@Override
	public int hashCode() {
		// A presence marker goes in before each value, so equal records get equal hashes. With
		// every field null, the first step gives 1*8191+524287 = 532478. With id set it gives
		// 139262, then 139262*8191 = 1140695042 plus id's hash, and later steps wrap in int
		// arithmetic.
		int hashCode = 1;

		hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
		if (isSetId())
			hashCode = hashCode * 8191 + id.hashCode();

		hashCode = hashCode * 8191 + (isSetResourceId() ? 131071 : 524287);
		if (isSetResourceId())
			hashCode = hashCode * 8191 + resourceId.hashCode();

		hashCode = hashCode * 8191 + (isSetHudText() ? 131071 : 524287);
		if (isSetHudText())
			hashCode = hashCode * 8191 + hudText.hashCode();

		hashCode = hashCode * 8191 + (isSetResultText() ? 131071 : 524287);
		if (isSetResultText())
			hashCode = hashCode * 8191 + resultText.hashCode();

		hashCode = hashCode * 8191 + (isSetResultImage() ? 131071 : 524287);
		if (isSetResultImage())
			hashCode = hashCode * 8191 + resultImage.hashCode();

		return hashCode;
	}

	@Override
	public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
		org.apache.a.a.c field;
		iprot.e();
		// Fields are stored in whatever order they arrive, and a repeated number overwrites the
		// earlier value. A known number whose type is not 11 goes to org.apache.a.a.j.a and leaves
		// the field unchanged. Fields absent from the stream keep whatever this object held
		// before.
		while (true) {
			field = iprot.g();
			// type 0 marks the end of the struct
			if (field.b == 0) {
				break;
			}
			switch (field.c) {
			// ID
			case 1:
				if (field.b == 11) {
					this.id = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
				// RESOURCE_ID
			case 2:
				if (field.b == 11) {
					this.resourceId = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
				// HUD_TEXT
			case 3:
				if (field.b == 11) {
					this.hudText = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
				// RESULT_TEXT
			case 4:
				if (field.b == 11) {
					this.resultText = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
				// RESULT_IMAGE
			case 5:
				if (field.b == 11) {
					this.resultImage = iprot.q();
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			default:
				org.apache.a.a.j.a(iprot, field.b);
			}
		}
		iprot.f();

		// Validation runs only after the whole struct is consumed, so a record missing id or
		// resourceId throws with the stream already past it.
		a();
	}

	@Override
	public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
		// Checked before anything goes to oprot, so a missing required field throws without
		// writing a partial record.
		a();

		oprot.a();

		if (this.id != null) {
			oprot.a(ID_FIELD);
			oprot.a(this.id);
		}
		if (this.resourceId != null) {
			oprot.a(RESOURCE_ID_FIELD);
			oprot.a(this.resourceId);
		}
		if (this.hudText != null && isSetHudText()) {
			oprot.a(HUD_TEXT_FIELD);
			oprot.a(this.hudText);
		}
		if (this.resultText != null && isSetResultText()) {
			oprot.a(RESULT_TEXT_FIELD);
			oprot.a(this.resultText);
		}
		if (this.resultImage != null && isSetResultImage()) {
			oprot.a(RESULT_IMAGE_FIELD);
			oprot.a(this.resultImage);
		}

		oprot.c();
		oprot.b();
	}

	@Override
	public String toString() {
		// Example: id a1, resourceId unset and hudText x give TAutopsyActivity(id:a1,
		// resourceId:null, hudText:x). The two required fields always print and the optional ones
		// print only when set, each after a comma because first is already false.
		StringBuffer sb = new StringBuffer("TAutopsyActivity(");
		boolean first = true;

		sb.append("id:");
		if (this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("resourceId:");
		if (this.resourceId == null) {
			sb.append("null");
		} else {
			sb.append(this.resourceId);
		}
		first = false;
		if (isSetHudText()) {
			if (!first)
				sb.append(", ");
			sb.append("hudText:");
			if (this.hudText == null) {
				sb.append("null");
			} else {
				sb.append(this.hudText);
			}
			first = false;
		}
		if (isSetResultText()) {
			if (!first)
				sb.append(", ");
			sb.append("resultText:");
			if (this.resultText == null) {
				sb.append("null");
			} else {
				sb.append(this.resultText);
			}
			first = false;
		}
		if (isSetResultImage()) {
			if (!first)
				sb.append(", ");
			sb.append("resultImage:");
			if (this.resultImage == null) {
				sb.append("null");
			} else {
				sb.append(this.resultImage);
			}
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	@Override
	public final void a() throws org.apache.a.a.h {
		// id is checked before resourceId, so when both are missing only id is reported, with byte
		// 0 and the full toString in the message.
		if (!isSetId())
			throw new org.apache.a.a.h(
					"Required field 'id' is unset! Struct:" + this.toString(), (byte) 0);
		a(this.id, "id");
		if (!isSetResourceId())
			throw new org.apache.a.a.h(
					"Required field 'resourceId' is unset! Struct:"
							+ this.toString(), (byte) 0);
		a(this.resourceId, "resourceId");
	}

}

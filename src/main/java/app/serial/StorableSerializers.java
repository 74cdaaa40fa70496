/*
 * Defines SerializeHelper.TypeHandler instances, each tied to one class, that write an object's
 * fields to a SerialOutput and rebuild the object from a SerialInput. Every read must consume
 * values in exactly the order its write produced them, because the stream carries no field names.
 * Nested or object-typed values go through SerializeHelper.writeObject and input.readObject. Plain
 * numbers and strings use the typed primitive calls. Many enums are stored as ordinal shorts and
 * read back by indexing values(), so reordering or removing their constants changes what stored
 * data decodes to. A few reads branch on input.depth to accept older layouts, while each write
 * emits one fixed layout.
 */
package app.serial;

import app.collect2.ArrayMap;
import com.badlogic.gdx.pay.i;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.ac;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.hog.hud.SocialScore;
import com.telrilin.projectx.cache.TextHolder;
import com.telrilin.projectx.facebook.GiftState;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.TimedItem;
import com.telrilin.projectx.mail.MailMessage;
import com.telrilin.projectx.mail.Notification2;
import com.telrilin.projectx.mail.NotificationType;
import com.telrilin.projectx.validation.ActionBatch;
import com.telrilin.projectx.validation.ValidationAction;
import com.telrilin.projectx.net.action.ActionType;
import com.telrilin.projectx.net.operation.Operation;
import com.telrilin.projectx.net.operation.OperationType;
import com.telrilin.projectx.results.LoadingState;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.Partner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StorableSerializers {
	/**
	 * Layout is the id as UTF followed by maxSize as an int; the constructor call reads them in
	 * that same order.
	 */
	public final static SerializeHelper.TypeHandler<ActionBatch> namedCountSerializer = new SerializeHelper.TypeHandler<ActionBatch>(ActionBatch.class) {
		@Override
		public final void write(ActionBatch nc, SerialOutput output) throws IOException {
			output.writeUTF(nc.id);
			output.writeInt(nc.maxSize);
		}

		@Override
		public final ActionBatch read(SerialInput input) throws IOException {
			return new ActionBatch(input.readUTF(), input.readInt());
		}
	};
	/**
	 * The whole record is one UTF string, restored into the text field of a fresh TextHolder.
	 */
	public final static SerializeHelper.TypeHandler<TextHolder> nameOnlySerializer = new SerializeHelper.TypeHandler<TextHolder>(TextHolder.class) {
		@Override
		public final void write(TextHolder string, SerialOutput output) throws IOException {
			output.writeUTF(string.text);
		}

		@Override
		public final TextHolder read(SerialInput input) throws IOException {
			TextHolder string = new TextHolder();
			string.text = input.readUTF();
			return string;
		}
	};
	/**
	 * Layout: version int, action type ordinal, the action's own data, an operation count, then
	 * each operation's type ordinal followed by its data.
	 */
	public final static SerializeHelper.TypeHandler<ValidationAction> itemBundleSerializer = new SerializeHelper.TypeHandler<ValidationAction>(ValidationAction.class) {
		@Override
		public final void write(ValidationAction itemBundle, SerialOutput output) throws IOException {
			// format version
			output.writeInt(2);
			// The type goes first because read needs it to create an empty data object through
			// type.toMessage() before that object can read its fields.
			output.writeShort(itemBundle.type.ordinal());
			itemBundle.data.write(output);
			// write operations
			com.badlogic.gdx.utils.a_2<Operation> operations = SerializeHelper.POOL.b();
			operations.c(itemBundle.operations.b);
			operations.a(itemBundle.operations);
			// This count equals the number of operations the loop below writes, and read uses it
			// both to size the new collection and to bound its loop.
			output.writeInt(operations.b);
			for (int i = 0, size = operations.b; i < size; i++) {
				Operation operation = operations.a(i);
				output.writeShort(operation.type.ordinal());
				operation.data.write(output);
			}
			SerializeHelper.POOL.a(operations);
		}

		@Override
		public final ValidationAction read(SerialInput input) throws IOException {
			// format version, not used when reading
			input.readInt();
			ValidationAction bundle = new ValidationAction();
			bundle.type = ActionType.values()[input.readShort()];
			// toMessage supplies the data object that matches this action type; its read must
			// consume exactly what its write produced, or every following field shifts.
			bundle.data = bundle.type.toMessage();
			bundle.data.read(input);
			// read operations
			int size = input.readInt();
			bundle.operations = new com.badlogic.gdx.utils.a_2<Operation>(size);
			for (int i = 0; i < size; i++) {
				Operation operation = new Operation();
				// A stored ordinal outside OperationType.values() throws
				// ArrayIndexOutOfBoundsException, which aborts the whole bundle read.
				operation.type = OperationType.values()[input.readShort()];
				operation.data = operation.type.createOperation();
				operation.data.read(input);
				bundle.operations.a(operation);
			}
			return bundle;
		}
	};
	/**
	 * Elements are pulled from the iterator into a pooled buffer. The loop then writes as many
	 * objects as the int it writes first, and read adds that many readObject results to a new
	 * instance.
	 */
	public final static SerializeHelper.TypeHandler<ac> arraySerializer = new SerializeHelper.TypeHandler<ac>(ac.class) {
		@Override
		public final void write(ac array, SerialOutput output) throws IOException {
			com.badlogic.gdx.utils.a_2<Object> temp = SerializeHelper.POOL.b();
			temp.c(array.a);
			for (ac.a_2<Object> i = array.b(); i.a; ) {
				temp.a(i.next());
			}
			output.writeInt(temp.b);
			for (int i = 0, size = temp.b; i < size; i++) {
				SerializeHelper.writeObject(temp.a(i), output);
			}
			SerializeHelper.POOL.a(temp);
		}

		@Override
		public final ac read(SerialInput input) throws IOException {
			int size = input.readInt();
			ac array = new ac(size);
			for (int i = 0; i < size; i++) {
				array.a(input.readObject());
			}
			return array;
		}
	};

	// ====== customized storable classes =========

	public final static SerializeHelper.TypeHandler<GiftRecord> mailSerializer = new SerializeHelper.TypeHandler<GiftRecord>(GiftRecord.class) {
		@Override
		public final void write(GiftRecord item, SerialOutput output) throws IOException {
			// Field order: giftId, gift type ordinal, socialId, network ordinal, expiration time,
			// subId, then state ordinal; read follows it exactly.
			SerializeHelper.writeObject(item.giftId, output);
			output.writeShort(item.giftType.ordinal());
			SerializeHelper.writeObject(item.socialId, output);
			output.writeShort(item.authType.ordinal());
			output.writeLong(item.expirationTime);
			SerializeHelper.writeObject(item.subId, output);
			output.writeShort(item.giftState.ordinal());
		}

		@Override
		public final GiftRecord read(SerialInput input) throws IOException {
			GiftRecord item = new GiftRecord();
			item.giftId = input.readObject();
			item.giftType = GiftType.values()[input.readShort()];
			item.socialId = input.readObject();
			item.authType = SocialNetwork.values()[input.readShort()];
			item.expirationTime = input.readLong();
			item.subId = input.readObject();
			// At depth 0 the stream holds no state short, so the record defaults to RECEIVED; at
			// any other depth the seventh field is read as the state ordinal.
			if (input.depth == 0) {
				item.giftState = GiftState.RECEIVED;
			} else item.giftState = GiftState.values()[input.readShort()];
			return item;
		}
	};
	public final static SerializeHelper.TypeHandler<Partner> eventSerializer = new SerializeHelper.TypeHandler<Partner>(Partner.class) {
		@Override
		public final void write(Partner item, SerialOutput output) throws IOException {
			// Layout: social ids, level, cooldown, hint count, gender ordinal, customization list,
			// chapter id as UTF, then gift cooldowns.
			SerializeHelper.writeObject(item.socialIds, output);
			output.writeLong(item.level);
			output.writeLong(item.cooldownMillis);
			output.writeInt(item.hintCount);
			output.writeShort(item.gender.ordinal());
			output.writeList(item.customization);
			output.writeUTF(item.chapterId);
			SerializeHelper.writeObject(item.giftCooldowns, output);
		}

		@Override
		public final Partner read(SerialInput input) throws IOException {
			aa socialIds = input.readObject();
			long level = input.readLong();
			long cooldownMillis = input.readLong();
			int hintCount = input.readInt();
			CustomizationItem.Gender gender = CustomizationItem.Gender.values()[input.readShort()];
			ArrayList<CustomizationItem> customization = input.readList();
			String chapterId = "";
			// At depth 0 an int sits in the chapter slot and is read and discarded, leaving
			// chapterId as the empty string. Other depths read the UTF string that write emits.
			if (input.depth == 0) {
				input.readInt();
			} else {
				chapterId = input.readUTF();
			}
			// giftCooldowns follows the chapter slot in both layouts, so the branch above must
			// consume exactly one value to keep this read aligned.
			ArrayMap<GiftType, Long> giftCooldowns = input.readObject();
			return new Partner(socialIds, level, cooldownMillis, hintCount, gender, customization, chapterId, giftCooldowns);
		}
	};
	public final static SerializeHelper.TypeHandler<UserSocialInfo> offerSerializer = new SerializeHelper.TypeHandler<UserSocialInfo>(UserSocialInfo.class) {
		@Override
		public final void write(UserSocialInfo item, SerialOutput output) throws IOException {
			// The network goes through writeEnum and is read back with readEnum against
			// SocialNetwork.values(); the properties map is written as an object.
			output.writeEnum(item.network);
			output.writeUTF(item.socialId);
			output.writeUTF(item.fullName);
			SerializeHelper.writeObject(item.properties, output);
		}

		@Override
		public final UserSocialInfo read(SerialInput input) throws IOException {
			// Java evaluates constructor arguments left to right, so these four reads happen in
			// the same order as the writes. The last value is cast to a String-to-String ArrayMap.
			return new UserSocialInfo(
					input.<SocialNetwork>readEnum(SocialNetwork.values()),
					input.readUTF(),
					input.readUTF(),
					(ArrayMap<String, String>) input.readObject()
			);
		}
	};
	public final static SerializeHelper.TypeHandler<SocialScore> rewardSerializer = new SerializeHelper.TypeHandler<SocialScore>(SocialScore.class) {
		@Override
		public final void write(SocialScore item, SerialOutput output) throws IOException {
			// Three values: network, friend id and a long value, restored through the constructor
			// in argument order.
			output.writeEnum(item.network);
			output.writeUTF(item.friendId);
			output.writeLong(item.value);
		}

		@Override
		public final SocialScore read(SerialInput input) throws IOException {
			return new SocialScore(
					input.<SocialNetwork>readEnum(SocialNetwork.values()),
					input.readUTF(),
					input.readLong()
			);
		}
	};

	/**
	 * Only language and country are stored, so the Locale built on read carries just those two
	 * parts and none of its other settings.
	 */
	public final static SerializeHelper.TypeHandler<Locale> localeSerializer = new SerializeHelper.TypeHandler<Locale>(Locale.class) {
		@Override
		public final void write(Locale locale, SerialOutput output) throws IOException {
			output.writeUTF(locale.getLanguage());
			output.writeUTF(locale.getCountry());
		}

		@Override
		public final Locale read(SerialInput input) throws IOException {
			String language = input.readUTF();
			String country = input.readUTF();
			return new Locale(language, country);
		}
	};
	public final static SerializeHelper.TypeHandler<CustomizationItem> purchaseSerializer = new SerializeHelper.TypeHandler<CustomizationItem>(CustomizationItem.class) {
		@Override
		public final void write(CustomizationItem item, SerialOutput output) throws IOException {
			// Stores id, slot and gender in that order; read hands the three values to the
			// constructor.
			SerializeHelper.writeObject(item.id, output);
			output.writeEnum(item.slot);
			output.writeEnum(item.gender);
		}

		@Override
		public final CustomizationItem read(SerialInput input) throws IOException {
			String id = input.readObject();
			CustomizationItem.SlotType slot = input.readEnum(CustomizationItem.SlotType.values());
			CustomizationItem.Gender gender = input.readEnum(CustomizationItem.Gender.values());
			return new CustomizationItem(id, slot, gender);
		}
	};
	public final static SerializeHelper.TypeHandler<Notification2> profileSerializer = new SerializeHelper.TypeHandler<Notification2>(Notification2.class) {
		@Override
		public final void write(Notification2 v, SerialOutput output) throws IOException {
			// Layout: type ordinal, expiration and send times as longs, then six objects in fixed
			// order: id, image link, item id, sender, text and sender icon link.
			output.writeShort(v.type.ordinal());
			output.writeLong(v.expirationTime);
			output.writeLong(v.sendTime);
			SerializeHelper.writeObject(v.id, output);
			SerializeHelper.writeObject(v.imageLink, output);
			SerializeHelper.writeObject(v.itemId, output);
			SerializeHelper.writeObject(v.sender, output);
			SerializeHelper.writeObject(v.text, output);
			SerializeHelper.writeObject(v.senderIconLink, output);
		}

		@Override
		public final Notification2 read(SerialInput input) throws IOException {
			Notification2 item = new Notification2();
			item.type = NotificationType.values()[input.readShort()];
			item.expirationTime = input.readLong();
			item.sendTime = input.readLong();
			item.id = input.readObject();
			item.imageLink = input.readObject();
			item.itemId = input.readObject();
			item.sender = input.readObject();
			item.text = input.readObject();
			item.senderIconLink = input.readObject();
			return item;
		}
	};

	// Same as profileSerializer, but also stores the title.
	public final static SerializeHelper.TypeHandler<Notification2> extendedProfileSerializer = new SerializeHelper.TypeHandler<Notification2>(Notification2.class) {
		@Override
		public final void write(Notification2 v, SerialOutput output) throws IOException {
			// Both this handler and profileSerializer are built for Notification2.class, so which
			// layout applies depends on which handler the caller supplies.
			output.writeShort(v.type.ordinal());
			output.writeLong(v.expirationTime);
			output.writeLong(v.sendTime);
			SerializeHelper.writeObject(v.id, output);
			SerializeHelper.writeObject(v.imageLink, output);
			SerializeHelper.writeObject(v.itemId, output);
			SerializeHelper.writeObject(v.sender, output);
			SerializeHelper.writeObject(v.text, output);
			// title sits between text and senderIconLink, so data written by one of the two
			// Notification2 handlers cannot be read by the other.
			SerializeHelper.writeObject(v.title, output);
			SerializeHelper.writeObject(v.senderIconLink, output);
		}

		@Override
		public final Notification2 read(SerialInput input) throws IOException {
			Notification2 item = new Notification2();
			item.type = NotificationType.values()[input.readShort()];
			item.expirationTime = input.readLong();
			item.sendTime = input.readLong();
			item.id = input.readObject();
			item.imageLink = input.readObject();
			item.itemId = input.readObject();
			item.sender = input.readObject();
			item.text = input.readObject();
			item.title = input.readObject();
			item.senderIconLink = input.readObject();
			return item;
		}
	};
	public final static SerializeHelper.TypeHandler<GiftType> difficultySerializer = new SerializeHelper.TypeHandler<GiftType>(GiftType.class) {
		@Override
		public final void write(GiftType v, SerialOutput output) throws IOException {
			// Only the ordinal is stored, as a short; read indexes GiftType.values(), so an
			// out-of-range stored value throws ArrayIndexOutOfBoundsException.
			output.writeShort(v.ordinal());
		}

		@Override
		public final GiftType read(SerialInput input) throws IOException {
			return GiftType.values()[input.readShort()];
		}
	};
	public final static SerializeHelper.TypeHandler<SocialNetwork> offerStatusSerializer = new SerializeHelper.TypeHandler<SocialNetwork>(SocialNetwork.class) {
		@Override
		public final void write(SocialNetwork v, SerialOutput output) throws IOException {
			// Same ordinal-short scheme as difficultySerializer, applied to SocialNetwork.
			output.writeShort(v.ordinal());
		}

		@Override
		public final SocialNetwork read(SerialInput input) throws IOException {
			return SocialNetwork.values()[input.readShort()];
		}
	};
	public final static SerializeHelper.TypeHandler<i> receiptSerializer = new SerializeHelper.TypeHandler<i>(i.class) {
		@Override
		public final void write(i item, SerialOutput output) throws IOException {
			// Values go out in order a through m. The dates taken from f and j are written as
			// millisecond longs via getTime(), with -1 when they are null, and h is written as an
			// int.
			SerializeHelper.writeObject(item.a, output);
			SerializeHelper.writeObject(item.b, output);
			SerializeHelper.writeObject(item.c, output);
			SerializeHelper.writeObject(item.d, output);
			SerializeHelper.writeObject(item.e, output);
			Date purchaseTime = item.f;
			output.writeLong(purchaseTime == null ? -1l : purchaseTime.getTime());
			SerializeHelper.writeObject(item.g, output);
			output.writeInt(item.h);
			SerializeHelper.writeObject(item.i, output);
			Date expirationTime = item.j;
			output.writeLong(expirationTime == null ? -1l : expirationTime.getTime());
			SerializeHelper.writeObject(item.k, output);
			SerializeHelper.writeObject(item.l, output);
			SerializeHelper.writeObject(item.m, output);
		}

		@Override
		public final i read(SerialInput input) throws IOException {
			i item = new i();
			item.a = input.readObject();
			item.b = input.readObject();
			item.c = input.readObject();
			item.d = input.readObject();
			item.e = input.readObject();
			long purchaseTime = input.readLong();
			// Any negative stored long, not only the -1 marker, becomes null here; the same rule
			// applies to the second date below.
			item.f = purchaseTime < 0 ? null : new Date(purchaseTime);
			item.g = input.readObject();
			item.h = input.readInt();
			item.i = input.readObject();
			long expirationTime = input.readLong();
			item.j = expirationTime < 0 ? null : new Date(expirationTime);
			item.k = input.readObject();
			item.l = input.readObject();
			item.m = input.readObject();
			return item;
		}
	};
	public final static SerializeHelper.TypeHandler<TimedItem> timerSerializer = new SerializeHelper.TypeHandler<TimedItem>(TimedItem.class) {
		@Override
		public final void write(TimedItem t, SerialOutput output) throws IOException {
			// Layout: item id, first-use time, end time, usage count.
			SerializeHelper.writeObject(t.itemId, output);
			output.writeLong(t.firstUseTime);
			output.writeLong(t.endTime);
			output.writeInt(t.usageCount);
		}

		@Override
		public final TimedItem read(SerialInput input) throws IOException {
			String itemId = input.readObject();
			long firstUseTime = input.readLong();
			long endTime = 0;
			// endTime is present only when input.depth is at least 2. At lower depths it stays 0,
			// and the next int is taken as usageCount.
			if (input.depth >= 2) {
				endTime = input.readLong();
			}
			int usageCount = input.readInt();
			return new TimedItem(itemId, firstUseTime, endTime, usageCount);
		}
	};
	public final static SerializeHelper.TypeHandler<LockboxType> levelSerializer = new SerializeHelper.TypeHandler<LockboxType>(LockboxType.class) {
		@Override
		public final void write(LockboxType t, SerialOutput output) throws IOException {
			// Stores t.value as a short instead of the ordinal; read turns it back into a constant
			// through findByValue.
			output.writeShort(t.value);
		}

		@Override
		public final LockboxType read(SerialInput input) throws IOException {
			return LockboxType.findByValue(input.readShort());
		}
	};
	public final static SerializeHelper.TypeHandler<com.badlogic.gdx.pay.a_2> skuSerializer = new SerializeHelper.TypeHandler<com.badlogic.gdx.pay.a_2>(com.badlogic.gdx.pay.a_2.class) {
		@Override
		public final void write(com.badlogic.gdx.pay.a_2 sku, SerialOutput output) throws IOException {
			// Write order is b, c, d, f, e, which read must mirror when filling the builder.
			SerializeHelper.writeObject(sku.b, output);
			SerializeHelper.writeObject(sku.c, output);
			SerializeHelper.writeObject(sku.d, output);
			SerializeHelper.writeObject(sku.f, output);
			SerializeHelper.writeObject(sku.e, output);
		}

		@Override
		public final com.badlogic.gdx.pay.a_2 read(SerialInput input) throws IOException {
			com.badlogic.gdx.pay.a_2.a_3 builder = com.badlogic.gdx.pay.a_2.a();
			builder.a = input.<String>readObject();
			builder.b = input.<String>readObject();
			builder.c = input.<String>readObject();
			// The fourth stored value, sku.f, goes to builder.e, and the fifth, sku.e read as an
			// Integer, goes to builder.d.
			builder.e = input.<String>readObject();
			builder.d = input.<Integer>readObject();
			return builder.a();
		}
	};

	public final static SerializeHelper.TypeHandler<LoadingState> profileDataSerializer = new SerializeHelper.TypeHandler<LoadingState>(LoadingState.class) {
		@Override
		public final void write(LoadingState v, SerialOutput output) throws IOException {
			// Name as UTF, then the pending and results lists via writeList; read restores them in
			// that order into a new LoadingState.
			output.writeUTF(v.name);
			output.writeList(v.pending);
			output.writeList(v.results);
		}

		@Override
		public final LoadingState read(SerialInput input) throws IOException {
			LoadingState item = new LoadingState();
			item.name = input.readUTF();
			item.pending = input.readList();
			item.results = input.readList();
			return item;
		}
	};
	public final static SerializeHelper.TypeHandler<MailMessage> pairValueSerializer = new SerializeHelper.TypeHandler<MailMessage>(MailMessage.class) {
		@Override
		public final void write(MailMessage v, SerialOutput output) throws IOException {
			// The type is written with writeEnum and the model with writeObject. Left-to-right
			// argument evaluation on read consumes them in that same order.
			output.writeEnum(v.type);
			SerializeHelper.writeObject(v.model, output);
		}

		@Override
		public final MailMessage read(SerialInput input) throws IOException {
			return new MailMessage(
					input.<NotificationType>readEnum(NotificationType.values()),
					input.readObject());
		}
	};
}

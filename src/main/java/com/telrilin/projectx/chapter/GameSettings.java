/*
 * Stores user settings in a typed store keyed by SettingKey, and applies the saved volumes to the
 * audio controller during setup. create builds the store through StorageManager with a locale
 * serializer, and it must run before any SettingKey is read or written, since the store is null
 * until then. Each key returns its stored value, or its own default when nothing is stored. The
 * static toggles write the matching settings and push volume changes to the audio controller.
 */
package com.telrilin.projectx.chapter;

import app.core.PropertyReader;
import app.audio.AudioController;
import app.platform.io.AppSupport;
import app.platform.io.StorageManager;
import app.core2.GameApp;
import app.core2.NoopLifecycle;
import app.core2.Setupable;
import app.serial.Codecs;
import app.serial.EnumStorage;
import app.serial.StorableSerializers;
import app.serial.TypedCache;
import app.serial.SerializeHelper;
import app.util.Callbacks;
import app.collect2.Typed;

import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.localization.L10n;

import java.util.Locale;

public final class GameSettings extends NoopLifecycle implements Setupable {
	private TypedCache<SettingKey> store;

	@Override
	public final void create() {
		store = GameApp.getService(StorageManager.class).add(Codecs.wrap(new EnumStorage<SettingKey>("settings.save", "SETTINGS_SAVE_KEY_PLACEHOLDER", new SerializeHelper.TypeHandler[]{StorableSerializers.localeSerializer})));
	}

	@Override
	public final void setup() {
		Boolean noSound = PropertyReader.getBoolean("noSound");

		AudioController audio = GameApp.getService(AudioController.class);
		// With the noSound property set, both volumes start at 0 whatever values are saved.
		audio.getMusicVolumeControl().setVolume(noSound ? 0F : SettingKey.SOUND_VOLUME.getFloat());
		audio.getMusicVolumeControl().setTargetVolume(noSound ? 0F : SettingKey.MUSIC_VOLUME.getFloat());
	}

	public enum SettingKey implements Typed {
		MUSIC(true, Boolean.class),
		MUSIC_VOLUME(1F, Float.class),

		SOUNDS(true, Boolean.class),
		SOUND_VOLUME(1F, Float.class),

		@Deprecated
		NOTIFICATION(true, Boolean.class),
		/**
		 * The default locale is taken when the enum is initialized.
		 */
		LANGUAGE(Locale.getDefault(), Locale.class),

		NOTIFICATIONS_REFILL(true, Boolean.class),
		NOTIFICATIONS_GIFTS (true, Boolean.class),
		NOTIFICATIONS_FRIENDS(true, Boolean.class),
		NOTIFICATIONS_NEWS  (true, Boolean.class),

		VOICE_OVER(true, Boolean.class),
		;
		/**
		 * Returned by getValue whenever the store holds no value for the key.
		 */
		private final Object defaultValue;
		private final Class  valueType;

		SettingKey(Object defaultValue, Class valueType) {
			this.defaultValue = defaultValue;
			this.valueType = valueType;
		}

		@Override
		public final Class getType() {
			return valueType;
		}

		public final <T> T getValue() {
			GameSettings settings = GameApp.getService(GameSettings.class);
			// The cast is unchecked, so asking for the wrong type fails only where the caller uses
			// the result.
			return (T) settings.store.getOrDefault(this, defaultValue);
		}

		public final void setValue(Object value) {
			GameSettings settings = GameApp.getService(GameSettings.class);
			settings.store.put(this, value);
		}

		public final boolean getBoolean() {
			// Calling this on a key that stores a non-Boolean value, such as SOUND_VOLUME, throws
			// ClassCastException.
			return (Boolean) getValue();
		}

		public final void setValue(boolean value) {
			setValue(Boolean.valueOf(value));
		}

		/** A notification key's channel is raised above silent while its setting is on. */
		public final boolean isHighPriority() {
			return getBoolean();
		}

		public final float getFloat() {
			return (Float) getValue();
		}

		public final void setValue(float value) {
			setValue(Float.valueOf(value));
		}
	}

	public static final Callbacks.BooleanListener soundToggle = new Callbacks.BooleanListener() {
		@Override
		public void accept(boolean enabled) {
			AudioController audio = GameApp.getService(AudioController.class);
			SettingKey.SOUNDS.setValue(enabled);
			// The volume is forced to 1 or 0, so any in-between level saved earlier is replaced.
			SettingKey.SOUND_VOLUME.setValue(enabled ? 1F : 0F);
			audio.getMusicVolumeControl().setVolume(SettingKey.SOUND_VOLUME.getFloat());
		}
	};

	public static final Callbacks.BooleanListener musicToggle = new Callbacks.BooleanListener() {
		@Override
		public void accept(boolean enabled) {
			AudioController audio = GameApp.getService(AudioController.class);
			SettingKey.MUSIC.setValue(enabled);
			SettingKey.MUSIC_VOLUME.setValue(enabled ? 1F : 0F);
			audio.getMusicVolumeControl().setTargetVolume(SettingKey.MUSIC_VOLUME.getFloat());
		}
	};

	public static final Callbacks.BooleanListener voiceOverToggle = new Callbacks.BooleanListener() {
		@Override
		public void accept(boolean enabled) {
			SettingKey.VOICE_OVER.setValue(enabled);
		}
	};

	public static final Callbacks.BooleanListener notificationToggle = new Callbacks.BooleanListener() {//This is for connections to facebook
		@Override
		public void accept(boolean enabled) {
			if (GameApp.getService(AppSupport.class).isAvailable()) {
				// Acts only on two combinations: enabled while connected logs out, and disabled
				// while not connected starts a login; the other two do nothing.
				boolean enableState = (!enabled ^ SocialNetwork.FACEBOOK.isConnected());
				if (enableState) {
					if (SocialNetwork.FACEBOOK.isConnected())
						SocialNetwork.FACEBOOK.provider.logout();
					else SocialNetwork.FACEBOOK.provider.login((Callbacks.BooleanListener) null);
				}
			} else {
				// Offline, only a toast is shown and the connection is left unchanged.
				Toast2.show(L10n.get("base", "m.base.internet-connection-required"));
			}
		}
	};
}

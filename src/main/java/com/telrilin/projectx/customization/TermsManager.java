/*
 * Keeps per-locale terms-of-service text and the acceptance state in a persistent EnumStorage,
 * seeds it from bundled assets, refreshes it from the server and reports whether the terms are
 * accepted. setup must run before setupDone, which seeds empty storage, resends an unconfirmed
 * acceptance and starts fetches for the current locale and for the default Rank.VALUE_0. Each
 * fetch callback that receives text stores it, stamps TOS_UPDATE_TIME with the current time and
 * clears acceptance; every callback then sets updated and runs any pending action. Acceptance
 * holds while TOS_ACCEPT_TIME is greater than TOS_UPDATE_TIME.
 */
package com.telrilin.projectx.customization;

import app.util.Callbacks;
import app.common.TextUtils2;
import app.common.Utils;
import app.core.PlatformUtils;
import app.platform.io.StorageManager;
import app.core2.GameApp;
import app.core2.SetupListener;
import app.core2.Setupable;
import app.collections.CodeWriter;
import app.serial.EnumStorage;

import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.popup.TermsPopup;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Handle and synchronize terms of services between client, and server.
 */
public class TermsManager implements SetupListener, Setupable {

	/**
	 * TOS_TEXT holds a HashMap from locale value to UTF-8 text bytes; the two time keys are longs
	 * compared with each other.
	 */
	public enum TermsKey {
		TOS_UPDATE_TIME, TOS_ACCEPT_TIME, TOS_ACCEPT_SENT, TOS_TEXT
	}

	/**
	 * Persisted under "gdpr.save" once registered with StorageManager in setup.
	 */
	public EnumStorage<TermsKey> tosStorage;

	/**
	 * Becomes true after the first fetch callback of any locale, even one that returned empty
	 * text.
	 */
	private boolean updated;
	/**
	 * Holds at most one deferred action; a second checkTermsAccepted made before a fetch completes
	 * replaces the first.
	 */
	private Runnable pendingAction;

	@Override
	public final void setup() {
		tosStorage = GameApp.getService(StorageManager.class).add(
				new EnumStorage<TermsKey>("gdpr.save", "STORAGE_KEY_PLACEHOLDER"));
		updated = false;
	}

	@Override
	public final void setupDone() {
		// load text from assets if storage is empty
		if (tosStorage.getAs(TermsKey.TOS_TEXT, (Class<HashMap<Integer, byte[]>>) null) == null) {
			// The map is put into storage first and then filled with each locale's asset text.
			HashMap<Integer, byte[]> texts = new HashMap<>();
			tosStorage.put(TermsKey.TOS_TEXT, texts);

			com.badlogic.gdx.a.a.j assets = new com.badlogic.gdx.a.a.j();
			for (Rank locale : Rank.VALUES) {
				// Asset files are named by the locale's value followed by ".tos".
				com.badlogic.gdx.c.a_2 handle = assets.c(CodeWriter.getInstance().formatPair(locale.value, ".tos"));
				if (PlatformUtils.fileExists(handle)) {
					try {
						texts.put(locale.value, handle.d(null).getBytes("UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						e.getMessage();
					}
				}
			}
			// read and remember assets version if available
			com.badlogic.gdx.c.a_2 tosVersion = assets.c("version.tos");
			if (PlatformUtils.fileExists(tosVersion)) {
				// version.tos must hold a plain long, because Long.parseLong throws on any other
				// content and ends setupDone there.
				long accepted = Long.parseLong(tosVersion.d(null));
				tosStorage.put(TermsKey.TOS_UPDATE_TIME, accepted);
			}

			tosStorage.markDirty();
		}
		// synchronize acceptance
		long accepted = tosStorage.getOrDefault(TermsKey.TOS_ACCEPT_TIME, -1L);
		boolean sent = tosStorage.getOrDefault(TermsKey.TOS_ACCEPT_SENT, false);
		// Resends only a positive, unconfirmed acceptance newer than the text: accepted 200,
		// updated 100, sent false sends it.
		if (!sent && accepted > 0 && accepted > tosStorage.getOrDefault(TermsKey.TOS_UPDATE_TIME, -1L)) {
			sendAcceptance();
		}
		// fetch new updates
		Rank locale = L10n.toLanguageKey(L10n.getCurrentLocale());
		if (locale != null) {
			fetchTerms(locale);
		}
		// should always have a default version
		if (locale != Rank.VALUE_0) {
			fetchTerms(Rank.VALUE_0);
		}
	}

	private void fetchTerms(final Rank locale) {
		// Sends the stored update time, or 0 when none is stored.
		final long locallyUpdated = tosStorage.getOrDefault(TermsKey.TOS_UPDATE_TIME, 0L);
		final NetworkApi networkApi = GameApp.getService(NetworkApi.class);
		networkApi.loadTerms(locallyUpdated, locale, new Callbacks.Consumer<String>() {
			@Override
			public final void accept(String text) {
				// Null or empty text leaves the stored text and acceptance as they were, but the
				// callback still marks updated.
				if (!TextUtils2.isNullOrEmpty(text)) {
					// apply new payload version
					HashMap<Integer, byte[]> texts = tosStorage
							.getAs(TermsKey.TOS_TEXT, (Class<HashMap<Integer, byte[]>>) null);
					if (texts == null) {
						texts = new HashMap<>();
						tosStorage.put(TermsKey.TOS_TEXT, texts);
					}
					try {
						byte[] bytes = text.getBytes("UTF-8");
						texts.put(locale.value, bytes);
						// remember new content
						tosStorage.put(TermsKey.TOS_UPDATE_TIME, System.currentTimeMillis());
						// reset only if new terms has been retrieved
						resetAcceptance();

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						e.getMessage();
					}
				}
				// update fetch state
				updated = true;
				// Runs after each fetch; the deferred action clears pendingAction first, so when
				// two fetches return it runs only on the first.
				Utils.runIfPresent(pendingAction);
			}
		});
	}

	public final boolean isTermsAccepted() {
		// With neither time stored, -1 > -1 is false, so terms count as not accepted.
		return tosStorage.getOrDefault(TermsKey.TOS_ACCEPT_TIME, -1L) > tosStorage.getOrDefault(TermsKey.TOS_UPDATE_TIME, -1L);
	}

	public final void resetAcceptance() {
		tosStorage.put(TermsKey.TOS_ACCEPT_TIME, -1L);
		tosStorage.put(TermsKey.TOS_ACCEPT_SENT, false);
	}

	public final void sendAcceptance() {
		long accepted = tosStorage.getOrDefault(TermsKey.TOS_ACCEPT_TIME, -1L);
		// Nothing is sent until a positive accept time is stored.
		if (accepted <= 0) {
			return;
		}
		GameApp.getService(NetworkApi.class).acceptTerms(accepted, new Callbacks.Consumer<Boolean>() {
			@Override
			public final void accept(Boolean ok) {
				// Only a true reply marks it sent; any other reply leaves it unsent, and setupDone
				// tries again.
				if (ok != null && ok) tosStorage.put(TermsKey.TOS_ACCEPT_SENT, true);
			}
		});
	}

	public final String getTermsText() {
		String text = "";

		HashMap<Integer, byte[]> texts = tosStorage.getAs(TermsKey.TOS_TEXT, (Class<HashMap<Integer, byte[]>>) null);
		if (texts != null && texts.size() > 0) {
			texts.containsKey(Rank.VALUE_0.value);
		}
		if (texts == null) {
			return text;
		}
		Rank locale = L10n.toLanguageKey(L10n.getCurrentLocale());
		// Uses the default Rank.VALUE_0 text when the locale cannot be resolved or has no stored
		// text.
		boolean exists = locale != null && texts.containsKey(locale.value);
		try {
			text = new String(texts.get(exists ? locale.value : Rank.VALUE_0.value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			try {
				// fallback to default
				text = new String(texts.get(Rank.VALUE_0.value), "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				e.getMessage();
			}
			e.printStackTrace();
			e.getMessage();
		}
		return text;
	}

	public final void checkTermsAccepted(final Runnable action) {
		new StringBuilder(">>> checkTOSAccepted. updated:  ").append(updated);

		// Once any fetch has answered, the check runs at once instead of waiting.
		if (updated) {
			// terms are already fetched
			showTermsPopup(action);

		} else {
			// delay action until terms are fetched
			pendingAction = new Runnable() {
				@Override
				public final void run() {
					pendingAction = null;
					showTermsPopup(action);
				}
			};
		}
	}

	private void showTermsPopup(final Runnable action) {
		new StringBuilder(">>> User Agreements: showTerms popup. isAccepted: ").append(isTermsAccepted());
		// check if the TERMS accepted
		if (isTermsAccepted()) {
			Utils.runIfPresent(action);
		} else {
			// When not accepted, the action is handed to TermsPopup to run later instead of here.
			TermsPopup.setTermsAcceptedCallback(action);
		}
	}
}

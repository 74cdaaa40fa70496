/*
 * Account client over one ProjectXService client, where each method is a single exchange: a send
 * call followed by its matching receive on the same service. Methods that return void still run
 * the receive step, so every send is paired. Arguments pass through unchanged, so any validation
 * is left to callers.
 */
package com.telrilin.projectx.server.client;

import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.rpc.GlobalStatPack;
import com.telrilin.projectx.rpc.LoginResponse;
import com.telrilin.projectx.rpc.Phase;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.rpc.ProjectXService;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.rpc.SocialAuthData;
import com.telrilin.projectx.rpc.SocialLoginResponse;
import com.telrilin.projectx.rpc.Tier;

import org.apache.a.h;

import java.util.ArrayList;
import java.util.HashMap;

public final class UserClient extends ConfiguredProtocolClient<ProjectXService.Client> {

	public UserClient(final ProtocolRequest request, final String url, final Integer connectTimeoutMs, final Integer readTimeoutMs) {
		configure(ProjectXService.Client.class, request, url, connectTimeoutMs, readTimeoutMs);
	}

	/**
	 * Runs the signUp exchange with the id, phase, string and flag; the boolean comes from
	 * receiveSignUp.
	 */
	public final boolean authenticate(String id, Phase phase, String value, boolean flag) throws ProjectXException, h {
		service.signUp(id, phase, value, flag);
		return service.receiveSignUp();
	}

	/**
	 * Logs in with the id, the flag and the os number, and returns the LoginResponse.
	 */
	public final LoginResponse getProfile(String id, boolean flag, int os) throws ProjectXException, h {
		service.login(id, flag, os);
		return service.receiveLogin();
	}

	/**
	 * Uses the login overload that takes SocialAuthData and reads the reply with
	 * receiveSocialLogin, not receiveLogin, so the two login forms cannot be swapped.
	 */
	public final SocialLoginResponse getSettings(String id, SocialAuthData authData, int recordsCount) throws ProjectXException, h {
		service.login(id, authData, recordsCount);
		return service.receiveSocialLogin();
	}

	/**
	 * Runs manualMerge with the two ids and returns nothing.
	 */
	public final void changeName(String id, String otherId) throws ProjectXException, h {
		service.manualMerge(id, otherId);
		service.receiveManualMerge();
	}

	/**
	 * Runs the same merge with SocialAuthData added, through socialManualMerge.
	 */
	public final void updateEmail(String id, String otherId, SocialAuthData authData) throws ProjectXException, h {
		service.socialManualMerge(id, otherId, authData);
		service.receiveSocialManualMerge();
	}

	/**
	 * Sends the action list for validation and returns the resulting Tier.
	 */
	public final Tier getItems(String id, ArrayList<Action> actions) throws ProjectXException, h {
		service.validateActions(id, actions);
		return service.receiveValidateActions();
	}

	/**
	 * Reads the validation state for the id, also as a Tier.
	 */
	public final Tier getItem(String id) throws ProjectXException, h {
		service.getValidationState(id);
		return service.receiveGetValidationState();
	}

	/**
	 * Returns the long from the ping exchange.
	 */
	public final long getBalance(String id) throws ProjectXException, h {
		service.ping(id);
		return service.receivePing();
	}

	/**
	 * Takes no id and returns the global statistics pack.
	 */
	public final GlobalStatPack getAccount() throws ProjectXException, h {
		service.globalStat();
		return service.receiveGlobalStat();
	}

	/**
	 * Fetches profile data for the id and the long value.
	 */
	public final ProfileData getRecord(String id, long value) throws ProjectXException, h {
		service.getProfileData(id, value);
		return service.receiveGetProfileData();
	}

	/**
	 * Runs restoreSession with the authorization string.
	 */
	public final void deleteRecord(String authorization) throws ProjectXException, h {
		service.restoreSession(authorization);
		service.receiveRestoreSession();
	}

	/**
	 * Each of these three string setters updates one field through its own exchange: the push
	 * device token here, then the country code, then the build version.
	 */
	public final void setAttribute(String id, String value) throws ProjectXException, h {
		service.updatePushDeviceToken(id, value);
		service.receiveUpdatePushDeviceToken();
	}

	public final void addAttribute(String id, String value) throws ProjectXException, h {
		service.updateCountryCode(id, value);
		service.receiveUpdateCountryCode();
	}

	public final void removeAttribute(String id, String value) throws ProjectXException, h {
		service.updateBuildVersion(id, value);
		service.receiveUpdateBuildVersion();
	}

	/**
	 * Runs the killMe exchange with both strings.
	 */
	public final void renameRecord(String id, String value) throws ProjectXException, h {
		service.killMe(id, value);
		service.receiveKillMe();
	}

	/**
	 * Passes the Rank to setLanguage.
	 */
	public final void saveSettings(String id, Rank rank) throws ProjectXException, h {
		service.setLanguage(id, rank);
		service.receiveSetLanguage();
	}

	/**
	 * Sends all seven fields to saveStackTrace in the order they arrive.
	 */
	public final void submitRecord(String id, long timestamp, Phase phase, String message, int number, String details,
			String extra) throws ProjectXException, h {
		service.saveStackTrace(id, timestamp, phase, message, number, details, extra);
		service.receiveSaveStackTrace();
	}

	/**
	 * Saves the map as user prefs.
	 */
	public final void storeProperties(String id, HashMap<String, String> properties) throws ProjectXException, h {
		service.saveUserPrefs(id, properties);
		service.receiveSaveUserPrefs();
	}

	/**
	 * Runs acceptTos with the counter value.
	 */
	public final void setCounter(String id, long counter) throws ProjectXException, h {
		service.acceptTos(id, counter);
		service.receiveAcceptTos();
	}

	/**
	 * Takes no id and returns the string from findNewTosL for the value and the Rank.
	 */
	public final String lookupKey(long value, Rank rank) throws ProjectXException, h {
		service.findNewTosL(value, rank);
		return service.receiveFindNewTosL();
	}

	/**
	 * Uploads the byte array under the given name through uploadLogBlob.
	 */
	public final void uploadFile(String id, String name, byte[] data) throws ProjectXException, h {
		service.uploadLogBlob(id, name, data);
		service.receiveUploadLogBlob();
	}

}

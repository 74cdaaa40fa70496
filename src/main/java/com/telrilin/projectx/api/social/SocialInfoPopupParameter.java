/*
 * Defines four social popup variants, each pairing text keys for title, text, counter and button
 * with a friend loader and a sender. A popup runs friendsLoader with a list callback to get
 * candidate friends and a message that is set only when the list is empty. It then passes the
 * chosen friends to sender, which calls SocialApi for Facebook. GiftType selects which partner
 * entries the loaders gather.
 */
package com.telrilin.projectx.api.social;

import app.core2.GameApp;
import cm.common.gdx.ui.ButtonTextProvider;
import cm.common.gdx.ui.CounterTextProvider;
import cm.common.gdx.ui.TextProvider;
import cm.common.gdx.ui.TitleProvider;
import cm.common.util.Callback;
import cm.common.util.array.ArrayFilter;
import cm.common.util.array.ArrayUtils;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.locale.LocaleStrings;
import com.telrilin.projectx.model.player.PartnerEntry;
import com.telrilin.projectx.protocol.social.MailResponse;

import java.util.ArrayList;
import java.util.List;

public enum SocialInfoPopupParameter implements TitleProvider, TextProvider, ButtonTextProvider, CounterTextProvider {

	/**
	 * Converts the selected friends to ids and sends a FRIEND_RESOURCES gift. Only a MailResponse
	 * of SUCCESS marks them as requested; any other response leaves them as they were.
	 */
	SEND_GIFT("m.pp.send-gift-title", "m.pp.send-gift-text", "m.pp.invite.counter-invites-friends", "m.pp.send-gift-btn-text", createFriendLoaderOnMain(GiftType.FRIEND_RESOURCES), new Callback.ForEachCallback() {
		@Override
		public void call(Object object) {
			final List<SocialFriend> toSendGift = (List<SocialFriend>) object;

			final SocialApi socialApi = GameApp.getService(SocialApi.class);
			socialApi.sendGift(SocialType.FACEBOOK, GiftType.FRIEND_RESOURCES,
					toIds(toSendGift),
					null, new Callback.ForEachCallback() {
						@Override
						public void call(Object object) {
							final MailResponse response = (MailResponse) object;
							if (response == MailResponse.SUCCESS) {
								GameApp.getService(SocialApi.class).markRequested(toSendGift);
							}
						}
					});
		}
	}, GiftType.FRIEND_RESOURCES),

	/**
	 * Loads Facebook friends without adding partner entries first. The invite result is cast to
	 * a_2 of strings, and when it is not null the invitees are marked requested and a send_invite
	 * event is tracked with its b value.
	 */
	INVITE_FRIENDS("m.pp.invite.friends", "m.pp.invite.friends-to-ge", "m.pp.invite.counter-invites-friends", "m.pp.invite.friends", createFriendLoader(null),
			new Callback.ForEachCallback() {
				@Override
				public void call(Object object) {
					final List<SocialFriend> toInvite = (List<SocialFriend>) object;

					final SocialApi socialApi = GameApp.getService(SocialApi.class);
					socialApi.invite(SocialType.FACEBOOK, toIds(toInvite), new Callback.ForEachCallback() {
						@Override
						public void call(Object object) {
							final a_2<String> callResult = (a_2<String>) object;
							if (callResult != null) {
								GameApp.getService(SocialApi.class).markRequested(toInvite);
								GameApp.getService(SocialApi.class).trackEvent("send_invite", callResult.b);
							}
						}
					});
				}
			}, null),

	/**
	 * Same flow as SEND_GIFT but with ASK_RESOURCES, and it prints a trace line before sending.
	 */
	ASK_ENERGY("m.pp.invite.get-free-energy", "m.pp.invite.you-can-receice-free-energy", "m.pp.invite.counter-selected-friends", "m.pp.invite.ask",
			createFriendLoaderOnMain(GiftType.ASK_RESOURCES), new Callback.ForEachCallback() {
				@Override
				public void call(Object object) {
					final List<SocialFriend> toSendGift = (List<SocialFriend>) object;

					final SocialApi socialApi = GameApp.getService(SocialApi.class);
					System.out.println(">>> ask energy");
					socialApi.sendGift(SocialType.FACEBOOK, GiftType.ASK_RESOURCES,
							toIds(toSendGift),
							null, new Callback.ForEachCallback() {
								@Override
								public void call(Object object) {
									final MailResponse response = (MailResponse) object;
									if (response == MailResponse.SUCCESS) {
										GameApp.getService(SocialApi.class).markRequested(toSendGift);
									}
								}
							});
				}
			}, GiftType.ASK_RESOURCES),

	/**
	 * Uses the Facebook-loading variant, which puts ASK_GATE_ITEM partners ahead of the filtered
	 * friends.
	 */
	REQUEST_GATE("m.pp.request-gate-title", "m.pp.request-gate-text", "m.pp.request-gate-progress", "m.pp.request-gate-btn", createFriendLoader(GiftType.ASK_GATE_ITEM), new Callback.ForEachCallback() {
		@Override
		public void call(Object object) {

		}
	}, GiftType.ASK_GATE_ITEM);

	/**
	 * Receives a ListCallback and calls it with the candidate friend list and a message that is
	 * null unless the list is empty.
	 */
	public final Callback.ForEachCallback<Callback.ListCallback<List<SocialFriend>, String>> friendsLoader;
	/**
	 * Receives the friends the player selected; its argument is cast to a List of SocialFriend.
	 */
	public final Callback.ForEachCallback<List<SocialFriend>> sender;
	/**
	 * Null only for INVITE_FRIENDS, which makes its loader skip partner entries.
	 */
	public final GiftType giftType;

	private final String titleKey;
	private final String textKey;
	private final String counterText;
	private final String buttonKey;

	SocialInfoPopupParameter(String titleKey, String textKey, String counterText, String buttonKey,
							 Callback.ForEachCallback<Callback.ListCallback<List<SocialFriend>, String>> loader,
							 Callback.ForEachCallback<List<SocialFriend>> sender, GiftType giftType) {
		this.titleKey = titleKey;
		this.textKey = textKey;
		this.counterText = counterText;
		this.buttonKey = buttonKey;
		this.friendsLoader = loader;
		this.sender = sender;
		this.giftType = giftType;
	}

	/**
	 * Title, text and button resolve their keys against the base string table on every call.
	 */
	@Override
	public CharSequence getTitle() {
		return LocaleStrings.get("base", titleKey);
	}

	@Override
	public String getText() {
		return LocaleStrings.get("base", textKey);
	}

	@Override
	public String getButtonText() {
		return LocaleStrings.get("base", buttonKey);
	}

	/**
	 * Unlike the other getters, returns the stored key itself without a LocaleStrings lookup.
	 */
	@Override
	public String getCounterText() {
		return counterText;
	}

	// collects the ids of the given friends
	private static a_2<String> toIds(List<SocialFriend> friends) {
		// Presized to the friend count; each friend's id is passed to a in list order.
		final a_2<String> ids = new a_2<String>(friends.size());
		final int size = friends.size();
		for (int i = 0; i < size; i++) {
			ids.a(friends.get(i).id);
		}
		return ids;
	}

	/**
	 * Gathers partners for giftType when it is not null, then the loaded Facebook friends. The
	 * outer callback is invoked from inside the loadFriends callback.
	 */
	private static Callback.ForEachCallback<Callback.ListCallback<List<SocialFriend>, String>> createFriendLoader(final GiftType giftType) {
		return new Callback.ForEachCallback() {

			@Override
			public void call(Object object) {
				final Callback.ListCallback<List<SocialFriend>, String> outerCallback = (Callback.ListCallback<List<SocialFriend>, String>) object;

				SocialApi socialApi = GameApp.getService(SocialApi.class);

				socialApi.loadFriends(SocialType.FACEBOOK, new Callback.ForEachCallback() {
					@Override
					public void call(Object object) {
						final ArrayList<SocialFriend> friends = (ArrayList<SocialFriend>) object;

						final List<SocialFriend> socials = new ArrayList<SocialFriend>();

						if (giftType != null) {
							// filter friends to get gift
							final SocialApi socialApi = GameApp.getService(SocialApi.class);
							// A partner is added unless an entry already in socials has an id
							// equal to the partner's id for that entry's social type, so duplicate
							// partner entries yield one friend.
							for (final PartnerEntry partnerEntry : socialApi.getPartners(giftType)) {
								boolean isFound = false;
								for (int i = 0; i < socials.size(); i++) {
									final SocialFriend anotherFriend = socials.get(i);
									if (TextUtils2.isEqual(anotherFriend.id, partnerEntry.getId(anotherFriend.socialType))) {
										isFound = true;
										break;
									}
								}
								if (!isFound) {
									final SocialType socialType = partnerEntry.getSocialType();
									final String partnerId = partnerEntry.getId(socialType);
									SocialFriend partner = new SocialFriend(socialType, partnerId, partnerEntry.getName());
									partner.setPictureUrl(socialType.provider.getPictureUrl(partnerId));
									socials.add(partner);
								}
							}
						}

						// filter friends to invite
						final v invited = GameApp.getService(SocialApi.class).getRequestTimes();
						// A null friends result skips filtering, so only partners remain.
						if (friends != null) {
							ArrayUtils.filter(friends, socials, new ArrayFilter() {
								@Override
								public boolean accept(Object object, int index) {
									final SocialFriend friend = (SocialFriend) object;
									final Long time = (Long) invited.a(friend.key);
									// Drops a friend whose recorded time is at or after now. For
									// example, a time of now plus 60000 ms excludes the friend,
									// while a past time or no entry keeps them.
									if (time != null && time >= System.currentTimeMillis()) return false;
									return true;
								}
							});
						}

						// message for an empty friend list
						String message = null;
						// When nothing is left, the message is chosen this way: invited.a above
						// zero gives the all-requests-sent text. Otherwise a null giftType gives
						// the all-playing text, and any other giftType gives the nobody-to-ask
						// text.
						if (ArrayUtils.isEmpty(socials)) {
							if (invited.a > 0) {
								message = LocaleStrings.get("base", "m.pp.invite.you-send-all-requests-for-today");
							} else if (giftType == null) {
								message = LocaleStrings.get("base", "m.pp.invite.all-your-friends-are-playing");
							} else {
								message = LocaleStrings.get("base", "m.pp.invite.looks-like-you-dont-have-anyone");
							}
						}
						outerCallback.call(socials, message);
					}
				});
			}
		};
	}

	/**
	 * Builds the list from partner entries only, without loading Facebook friends or applying the
	 * request-time filter. It delivers the result through GameApp.postSync rather than calling
	 * back directly.
	 */
	private static Callback.ForEachCallback<Callback.ListCallback<List<SocialFriend>, String>> createFriendLoaderOnMain(final GiftType giftType) {
		return new Callback.ForEachCallback() {

			@Override
			public void call(Object object) {
				final Callback.ListCallback<List<SocialFriend>, String> callback = (Callback.ListCallback<List<SocialFriend>, String>) object;

				final List<SocialFriend> socials = new ArrayList<SocialFriend>();

				final SocialApi socialApi = GameApp.getService(SocialApi.class);
				for (final PartnerEntry partnerEntry : socialApi.getPartners(giftType)) {
					boolean isFound = false;
					for (int i = 0; i < socials.size(); i++) {
						final SocialFriend anotherFriend = socials.get(i);
						if (TextUtils2.isEqual(anotherFriend.id, partnerEntry.getId(anotherFriend.socialType))) {
							isFound = true;
							break;
						}
					}
					if (!isFound) {
						final SocialType socialType = partnerEntry.getSocialType();
						final String id = partnerEntry.getId(socialType);
						SocialFriend friend = new SocialFriend(socialType, id, partnerEntry.getName());
						friend.setPictureUrl(socialType.provider.getPictureUrl(id));
						socials.add(friend);
					}
				}

				final v invited = GameApp.getService(SocialApi.class).getRequestTimes();
				String message = null;
				if (ArrayUtils.isEmpty(socials)) {
					if (invited.a > 0) {
						message = LocaleStrings.get("base", "m.pp.invite.you-send-all-requests-for-today");
					} else if (giftType == null) {
						message = LocaleStrings.get("base", "m.pp.invite.all-your-friends-are-playing");
					} else {
						message = LocaleStrings.get("base", "m.pp.invite.looks-like-you-dont-have-anyone");
					}
				}

				// Copied into a final local so the posted Runnable can capture it.
				final String text = message;
				GameApp.postSync(new Runnable() {
					@Override
					public void run() {
						callback.call(socials, text);
					}
				});
			}
		};
	}

}

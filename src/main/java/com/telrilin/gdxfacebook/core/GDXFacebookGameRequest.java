/*
 * Holds the parameters of a single game request as a mutable object with no validation. The
 * setters for title, message and filters return the same instance so calls can be chained.
 * setRecipients returns nothing, so it ends a chain. Extra data is collected as string pairs
 * through addExtraData, and the map is only created when the first pair arrives.
 */
package com.telrilin.gdxfacebook.core;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;

public final class GDXFacebookGameRequest {
    /**
     * Stays null until the first addExtraData call, so a request with no extra data carries no
     * map.
     */
    private aa<String, String> extraData;
    private String objectId;
    private a_2<String> recipients;
    private a_2<String> excludeIds;
    private String data;
    private String message;
    private String title;
    private Filters filters;
    private ActionType actionType;


    public enum ActionType {
        SEND, ASKFOR, TURN
    }

    public enum Filters {
        APP_USERS, APP_NON_USERS
    }

    public final GDXFacebookGameRequest setTitle(String str) {
        title = str;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained.
     */
    public final void setRecipients(a_2<String> str) {
        recipients = str;
    }

    public final GDXFacebookGameRequest setMessage(String str) {
        message = str;
        return this;
    }

    public final GDXFacebookGameRequest setFilters(Filters s) {
        filters = s;
        return this;
    }

    public final String getTitle() {
        return title;
    }

    public final String getObjectId() {
        return objectId;
    }

    public final ActionType getActionType() {
        return actionType;
    }

    public final String getData() {
        return data;
    }

    public final Filters getFilters() {
        return filters;
    }

    public final a_2<String> getExcludeIds() {
        return excludeIds;
    }

    public final String getMessage() {
        return message;
    }

    public final a_2<String> getRecipients() {
        return recipients;
    }

    public final void addExtraData(String s, String s1) {
        // Lazy creation: every later call adds to this same instance, and earlier pairs are kept.
        if (extraData == null) {
            extraData = new aa<String, String>();
        }
        extraData.a(s, s1);
    }
}

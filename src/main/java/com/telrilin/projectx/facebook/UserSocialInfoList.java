/*
 * Wraps a mutable list of UserSocialInfo, filled in argument order by the varargs constructor;
 * with no arguments it starts empty.
 */
package com.telrilin.projectx.facebook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserSocialInfoList {
	public final List<UserSocialInfo> users = new ArrayList<UserSocialInfo>();

	public UserSocialInfoList(final UserSocialInfo ... users) {
        Collections.addAll(this.users, users);
    }
}

/*
 * Declares a CharSequence key and two shared matchers that compare a String with it using
 * String.equals. The match is true only when getKey2 returns a String with the same characters,
 * and the two matchers differ only in argument order.
 */
package app.events;

import app.lookup.Matcher;

public interface Keyed {
    Matcher<String, Keyed> keyMatcher = new Matcher<String, Keyed>() {
        @Override
        public final boolean matches(String target, Keyed match) {
            return target.equals(match.getKey2());
        }
    };
    Matcher<Keyed, String> reverseKeyMatcher = new Matcher<Keyed, String>() {
        @Override
        public final boolean matches(Keyed target, String match) {
            return match.equals(target.getKey2());
        }
    };

    CharSequence getKey2();

}

/*
 * Two sign-in modes, READ and PUBLISH, holding no further state.
 */
package com.telrilin.gdxfacebook.core;

public enum SignInMode {
    READ, PUBLISH
}

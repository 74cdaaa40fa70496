package com.telrilin.gdxfacebook.api;

/** Stand-in for the Facebook layer's result of a request. */
public class FacebookResult {
}

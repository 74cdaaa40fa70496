/*
 * An empty final class with no fields or methods.
 */
package com.telrilin.projectx.network.impl;

public final class NetworkDefaults {

}

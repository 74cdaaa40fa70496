/*
 * Builds loader parameters for a FontType; FontType.getParameters fetches the implementation as a
 * service.
 */
package com.telrilin.projectx.fontloader;

import com.badlogic.gdx.a.e;
import com.telrilin.projectx.accessors.FontType;

public interface FontParameterFactory {
	public e createParameters(FontType font);
}

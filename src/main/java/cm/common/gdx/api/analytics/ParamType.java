/*
 * Enumerates the roles an analytics parameter can take, with NONE meaning no role.
 */
package cm.common.gdx.api.analytics;

public enum ParamType {
	NONE,
	CATEGORY,
	ACTION,
	LABEL,
	VALUE,
	DIMENSION,
	METRIC,
}

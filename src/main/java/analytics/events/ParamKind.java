/*
 * Int constants for param kinds. EVENT and PARAM are both 0, so code cannot tell them apart.
 */
package analytics.events;

/** The kind of an analytics param (AnalyticsEventSpec.getFirstParam): how a tracker reports it. */
public final class ParamKind {
	public static final int PARAM = 0, CATEGORY = 1, ACTION = 2, LABEL = 3, VALUE = 4, DIMENSION = 5, METRIC = 6;
	/** The trackers' name of PARAM: a plain event param, which Google Analytics doesn't take. */
	public static final int EVENT = PARAM;

	private ParamKind() {}
}

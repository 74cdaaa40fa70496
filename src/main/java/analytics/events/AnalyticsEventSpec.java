/*
 * Describes an analytics event by a name and two integer parameters.
 */
package analytics.events;

public interface AnalyticsEventSpec {
  String getName();
  int getFirstParam();
  int getSecondParam();
}

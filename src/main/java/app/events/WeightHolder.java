/*
 * Joins the weight getter of Weighted and the setter of Scalable into one type.
 */
package app.events;

public interface WeightHolder extends Weighted, Scalable {
}

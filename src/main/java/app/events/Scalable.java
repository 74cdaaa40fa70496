/*
 * Declares a setter that takes a float weight.
 */
package app.events;

public interface Scalable {
    void setWeight(float weight);
}

/*
 * Callback interface that receives item messages and a completion signal.
 */
package com.telrilin.projectx.hog;

public interface HogItemListener {
    void onMessage(String item);

    void onDone();
}

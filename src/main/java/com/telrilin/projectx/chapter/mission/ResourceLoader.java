/*
 * Contract for loading a named chapter resource, answering through a Boolean consumer.
 */
package com.telrilin.projectx.chapter.mission;

import app.util.Callbacks;

public interface ResourceLoader {
    void load(String chapterId, String resourceName, Callbacks.Consumer<Boolean> callback);
}

/*
 * Declares a callback that receives one AssetDescriptor per accept call.
 */
package app.events;

import app.assets.AssetDescriptor;

public interface EventSink {
    void accept(AssetDescriptor descriptor);
}

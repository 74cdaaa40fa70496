/*
 * Keeps one protocol object g as both inProtocol and outProtocol of a ProtocolWrapper, since the
 * public constructor passes that same object to both.
 */
package com.telrilin.projectx.social.protocol;

import org.apache.a.a.g;
import org.apache.a.j;

public final class ProtocolWrappers {

    public static class ProtocolWrapper implements j {
        protected g inProtocol;
        protected g outProtocol;

        public ProtocolWrapper(g prot) {
            this(prot, prot);
        }

        private ProtocolWrapper(g iprot, g oprot) {
            inProtocol = iprot;
            outProtocol = oprot;
        }
    }
}

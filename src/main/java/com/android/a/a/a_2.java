/*
 * Declares an abstract client whose b() yields a d wrapping a Bundle; a nested class just keeps a
 * Context for building one.
 */
package com.android.a.a;

import android.content.Context;
import android.os.RemoteException;

public abstract class a_2 {
    public static final class a_3 {
        public final Context a;
        
        /**
         * The byte argument is ignored; this only forwards to the private constructor.
         */
        public a_3(Context context, byte unused) {
            this(context);
        }
        
        private a_3(Context context) {
            this.a = context;
        }
    }

    public abstract d b() throws RemoteException;

    public abstract void a();

    public abstract void a(c listener);
}

/*
 * Implements the five callbacks of f.a_2. Each callback, when val$a is set, hands its arguments to
 * a task posted on a handler bound to the main looper.
 */
package android.support.b;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

final class b$1 extends f.a_2 {

   private Handler c;
   final b this$0;
   // no listener is attached here, so every call below is ignored
   final android.support.b.a_2 val$a;


   b$1(b owner) {
      // The handler is bound to the main looper, so posted tasks run on the main thread whichever
      // thread delivered the callback.
      this.c = new Handler(Looper.getMainLooper());
      this.this$0 = owner;
      this.val$a = null;
   }

   @Override
   public final void a(int code, Bundle bundle) {
      if(this.val$a != null) {
         // The arguments are captured in the task object, which runs later, after this method has
         // returned.
         this.c.post(new b$1$1(this, code, bundle));
      }

   }

   @Override
   public final void a(String name, Bundle bundle) {
      if(this.val$a != null) {
         this.c.post(new b$1$2(this, name, bundle));
      }

   }

   @Override
   public final void a(Bundle bundle) {
      if(this.val$a != null) {
         this.c.post(new b$1$3(this, bundle));
      }

   }

   @Override
   public final void b(String name, Bundle bundle) {
      if(this.val$a != null) {
         this.c.post(new b$1$4(this, name, bundle));
      }

   }

   @Override
   public final void a(int code, Uri uri, boolean flag, Bundle bundle) {
      if(this.val$a != null) {
         this.c.post(new b$1$5(this, code, uri, flag, bundle));
      }

   }
}

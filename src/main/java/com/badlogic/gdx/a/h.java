/*
 * Extends g with loaders registered per asset type, front-of-queue loading, blocking waits and
 * reference-counted unloading. Unloading checks the head of h, then the queue f, then a loaded
 * asset, whose count in an i drops by one; at zero p is told, disposable objects are disposed and
 * the d listeners in r are notified. Dependencies listed in c are then unloaded recursively with
 * the same uninstalling flag.
 */
package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.k;
import com.badlogic.gdx.a.a.m;
import com.badlogic.gdx.a.a.n;
import com.badlogic.gdx.a.a.o;
import com.badlogic.gdx.a.a.p;
import com.badlogic.gdx.a.a.r;
import com.badlogic.gdx.a.a.s;
import com.badlogic.gdx.a.a.w;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.aa;

public class h extends g {
	public boolean o;
	public static final boolean $assertionsOff = true;
	private com.badlogic.gdx.utils.a_2<d> r = new com.badlogic.gdx.utils.a_2<>(6);
	// notified when an asset's reference count drops to zero
	public a_2 p;

	/**
	 * The music and sound entries get a com.badlogic.gdx.a.a.d built with a folder prefix instead
	 * of resolver; loaders given this can reach other assets through this instance.
	 */
	public h(com.badlogic.gdx.a.a.i resolver) {
		super(resolver);
		this.a(com.badlogic.gdx.b.a_2.class, new k(new com.badlogic.gdx.a.a.d("music/")));
		this.a(j.class, new m(resolver));
		this.a(com.badlogic.gdx.b.b.class, new s(new com.badlogic.gdx.a.a.d("sounds/")));
		this.a(com.badlogic.gdx.graphics.g2d.k.class, new l(resolver));
		this.a(com.badlogic.gdx.graphics.l.class, new w(resolver));
		this.a(u.class, new p(resolver, this));
		this.a(com.badlogic.gdx.graphics.g2d.h.class, new n(resolver, this));
		this.a(Skin.class, new o(resolver, this));
		this.a(q.class, new r(resolver));
		this.a(app.assets.AssetBundle.class, new com.badlogic.gdx.a.a.a_2(new com.badlogic.gdx.a.a.a.a_2(), this));
	}

	public h() {
	    this(new com.badlogic.gdx.a.a.j());
	}

	@Override
	public final synchronized <T> void a(String name, Class<T> type, e<T> loader) {
        (new String[1])[0] = name;
		super.a(name, type, loader);
	}

	/**
	 * Yields in a loop with no timeout until a() or c(name) returns true, so the calling thread is
	 * held until then.
	 */
	public final void g(String name) {
		while(!this.a() && !this.c(name)) {
			Thread.yield();
		}

	}

	// moves the still queued dependencies of a loaded asset to the front of the queue and waits for them
	public final void h(String name) {
		if(this.c(name)) {
			com.badlogic.gdx.utils.a_2<String> deps = this.c.a(name);
			if(deps != null) {
				for (String dep : deps) {
					Class type = this.b.a(dep);
					if(type != null && this.a.a(type).a(dep) != null) {
						continue;
					}
					// Linear scan of the queue; a match is moved to index 0 and g(dep) then waits
					// for it.
					for(int i = 0; i < this.f.b; ++i) {
						if(dep.equals(this.f.a(i).a)) {
							this.f.a(0, i);
							this.g(dep);
							break;
						}
					}
				}
			}
		}

	}

	/**
	 * Logging in the unload paths happens only when n.b equals 3.
	 */
	public final boolean e() {
		return this.n.b == 3;
	}

	// queues the asset and moves it to the front of the queue
	public final synchronized <T> void b(String name, Class<T> type, e<T> loader) {
		super.a(name, type, loader);
		// The newly added entry, expected at index f.b - 1, is moved to index 0 so it is taken
		// next.
		this.f.a(0, this.f.b - 1);
	}

	@Override
	public final synchronized void b(String name) {
		this.a(name, false);
	}

	public final synchronized void a(String name, boolean uninstalling) {
      int i;
      // Only the first element of h is checked; a match is flagged through task.m and the method
      // returns without touching any count.
      if(this.h.size() > 0) {
        f task = this.h.firstElement();
        if(task.b.a.equals(name)) {
          task.m = true;
          if(this.e()) {
            this.n.a("Unload (from tasks): " + name);
          }
          return;
        }
      }

      for(i = 0; i < this.f.b; ++i) {
        if(this.f.a(i).a.equals(name)) {
          break;
        }
      }

      if(i < this.f.b) {
        // k drops by one for each entry taken off the queue here.
        --this.k;
        this.f.b(i);
        if(this.e()) {
          this.n.a("Unload (from queue): " + name);
        }
      } else {
        Class type = this.b.a(name);
        if(type == null) {
          throw new com.badlogic.gdx.utils.p("Asset not loaded: " + name);
        }

        i ref = this.a.a(type).a(name);
        // Example: an asset loaded twice has count 2; the first unload leaves 1 and logs a
        // decrement, the second reaches 0 and disposes.
        ref.b();
        if (ref.b <= 0) {
				this.p.a(name, type, uninstalling);
				if (this.e()) {
					this.n.a("Unload (dispose): " + name);
				}

				Object object = ref.a;
				// Only objects of type com.badlogic.gdx.utils.l are disposed, and the listeners
				// hear only about those.
				if (object instanceof com.badlogic.gdx.utils.l) {
					((com.badlogic.gdx.utils.l) object).dispose();
                    for (int x = 0; x < this.r.b; x++) {
                        this.r.a(x).a(type, name, object, uninstalling);
                    }
				}
				this.b.b(name);
				this.a.a(type).b(name);
			} else {
				if (this.e()) {
					this.n.a("Unload (decrement): " + name);
				}
			}

			// Loaded dependencies are released on every call, even when this asset's count stays
			// above zero.
			com.badlogic.gdx.utils.a_2<String> deps = this.c.a(name);
			if (deps != null) {
				for (String dep : deps) {
					if (this.c(dep)) {
						this.a(dep, uninstalling);
					}
				}
            }

			// The dependency list stays while references remain, so later unloads can still reach
			// the dependencies.
			if (ref.b <= 0) {
				this.c.b(name);
			}
        }

	}

	public final void a(d listener) {
     this.r.a(listener);
	}

	@Override
	public synchronized void dispose() {
        super.dispose();
        this.r.d();
	}

	public final aa<String, i> a(Class type) {
		return this.a.a(type);
	}

	@Override
	public final synchronized <T> T a(String name, Class<T> type) {
		// Backslashes become forward slashes so either separator finds the same entry.
		return super.a(name.replace("\\", "/"), type);
	}
}

/*
 * Builds press-and-tap listeners for UI actors. The abstract e extends the tap detector f and
 * sends f's tap callback to one action method, a(k). When c_4 is set, the action runs at touch
 * down instead. Each accepted touch down also calls the b() hook. The static members are
 * ready-made instances and factories that bind the action to lifecycles, keyed consumers,
 * selection groups, popups, screen bindings, hover and hold-to-repeat, plus two helpers that
 * simulate a tap without a real touch.
 */
package com.badlogic.gdx.scenes.scene2d.b;

import app.core2.GameApp;
import app.events.TextHolder;
import app.screen.Popup;
import app.screen.Screen;
import app.screen.ScreenBinding;
import app.screen.ScreenManager;
import app.util.Callbacks;
import app.util.Finishable;
import app.util.Lifecycle;
import app.util.Resettable;
import app.util.Selectable;
import app.util.Selectable.Selectables;
import app.functional.Keyed;
import app.functional.KeyedConsumer;
import app.functional.ContainerUtils;
import app.lookup.IndexedPredicate;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.s;

import com.badlogic.gdx.utils.au;

import java.util.List;

/**
 * Listener that runs {@link #a(k)} when its actor is tapped, or on touch down when {@link #c_4} is set.
 */
public abstract class e extends f {
    public static final IndexedPredicate<b_2> g_4 = (actor, i) -> {
        a(actor);
        return false;
    };
    /**
     * Tap action that clears the ScreenManager stack; the manager is looked up from GameApp on
     * each tap.
     */
    public static final e f_4 = new e() {
        @Override
        public final void a (k event) {
            GameApp.getService(ScreenManager.class).clearStack();
        }
    };
    /**
     * Plain tap listener shared by every actor passed to c(b_2...). It toggles the tapped actor
     * only when that actor is Selectable. Being one instance, it holds one press at a time, so
     * while one of those actors is pressed a touch down on another is refused.
     */
    static final f i_4 = new f() {
        @Override
        public final void a(k event, float x, float y) {
            b_2 actor = event.f;
            if (actor instanceof Selectable) Selectables.toggle((Selectable) actor);
        }
    };
    static final e h_4 = new e() {
        @Override
        public final void a (k event) {
            event.f.h();
        }
    };
    static e e_4 = new e() {
        @Override
        public final void a(k event) {
            event.f.b(false);
        }
    };
    static e d_4 = new e() {
        @Override
        public final void a(k event) {
            event.f.b(true);
        }
    };
    static e j_3 = new e() {
        @Override
        public final void a(k event) {
            throw new RuntimeException("Not implemented");
        }
    };
    static e k_3 = new e() {
        @Override
        public final void a(k event) {

        }
    };

    /** Runs the action on touch down instead of on tap. */
    boolean c_4 = false;

    public e() {

    }

    /**
     * Tap callback from f. With c_4 set, the action already ran at touch down, so a tap here adds
     * nothing.
     */
    @Override
    public void a(k event, float x, float y) {
        if (!c_4) a(event);
    }

    /**
     * A refused touch down (already pressed, or the wrong button for pointer 0) skips both the
     * action and b(). When c_4 is set, the action runs before b().
     */
    @Override
    public boolean a(k event, float x, float y, int pointer, int button) {
        boolean success = super.a(event, x, y, pointer, button);
        if (success) {
            if (c_4) a(event);
            b();
        }
        return success;
    }

    /**
     * Hook run after every accepted touch down, whatever c_4 is. The selection helpers below use
     * it to deselect or toggle at press time.
     */
    public void b() {

    }

    /**
     * Simulates a tap: an event from h.b gets actor as both f and e, each f in actor.m_2 gets its
     * tap callback at (0, 0), and the event then goes to h.a. Touch down is skipped, so b() hooks,
     * pressed state and f's tap count stay untouched, and an e with c_4 set does not run its
     * action. A null actor does nothing.
     */
    public static void a(b_2 actor) {
        if (actor != null) {
            k event = com.badlogic.gdx.utils.h.b(k.class);
            event.f = actor;
            event.e = actor;

            for (i listener : actor.m_2) {
                if (listener instanceof f) {
                    f tapListener = (f) listener;
                    tapListener.a(event, 0, 0);
                }
            }
            com.badlogic.gdx.utils.h.a(event);
        }
    }


    /**
     * Fires only the given listener's tap callback, set up as in a(b_2). A zeroed vector is passed
     * to actor.a(null, coords) and add(1, 1) is applied to the result; coords.x and coords.y then
     * become the tap position. A null argument does nothing.
     */
    public static void a(b_2 actor, f listener) {
        if (actor != null && listener != null) {
            k event = com.badlogic.gdx.utils.h.b(k.class);
            event.f = actor;
            event.e = actor;
            Vector2 coords = Vector2.X.setZero_2();

            actor.a(null, coords).add(1, 1);

            listener.a(event, coords.x, coords.y);

            com.badlogic.gdx.utils.h.a(event);
        }
    }

    public static <A extends b_2 & Lifecycle> void b(A actor) {
        a(actor, actor, Integer.MAX_VALUE);
    }

    public static e a(Lifecycle val) {
        return new e() {
            @Override
            public void a(k event) {
                val.finish();
            }
        };
    }

    public static e b(Lifecycle val) {
        return new e() {
            @Override
            public void a(k event) {
                val.reset();
            }
        };
    }

    /**
     * Binds finish (negative amount) and reset (positive amount) of the lifecycle to the actor.
     */
    public static void a(b_2 actor, Lifecycle lifecycle) {
        a(actor, lifecycle, Integer.MAX_VALUE);
    }

    /**
     * Binds finish (negative amount) and reset (positive amount) of the lifecycle to the actor,
     * active only while the feature is available.
     */
    public static void a(b_2 actor, Lifecycle lifecycle, int availableInFeature) {
        // The ScreenManager is fetched once, when the listener is built. Touch down calls
        // actor.k_3.b(actor) before the usual press handling, so actor.k_3 has to be set by then.
        actor.a(new f() {
            ScreenManager screenManager = GameApp.getService(ScreenManager.class);
            @Override
            public boolean a(k event, float x, float y, int pointer, int button) {
                actor.k_3.b(actor);
                return super.a(event, x, y, pointer, button);
            }
            @Override
            public boolean b(k event, float x, float y, int pointer) {
                // Only the sign counts: -5 finishes, 3 resets, 0 does neither, and nothing happens
                // while hasFeature(availableInFeature) is false. super.b runs in every case.
                if (screenManager.hasFeature(availableInFeature)) {
                    if (pointer < 0) lifecycle.finish();
                    if (pointer > 0) lifecycle.reset();
                }
                return super.b(event, x, y, pointer);
            }
        });

        d.a(actor, d.d());
    }

    public static void a(b_2 actor, boolean up, int availableInFeature) {
        f bind = new f() {
            final b_2 target = null;
            ScreenManager screenManager = GameApp.getService(ScreenManager.class);

            @Override
            public boolean a(k event, float x, float y, int pointer, int button) {
                // Without actor.k_3 the touch is refused and no press begins. Since target is
                // always null, actor.k_3.e is what gets passed to actor.k_3.b.
                if (actor.k_3 == null) return false;
                b_2 _target = target == null ? actor.k_3.e : target;
                actor.k_3.b(_target);
                return super.a(event, x, y, pointer, button);
            }

            @Override
            public boolean b(k event, float x, float y, int pointer) {
                if (screenManager.hasFeature(availableInFeature)) {
                    // up picks the triggering sign: with up true a negative value simulates a tap
                    // on actor, with up false a positive one, and 0 never does. The listener
                    // itself sits on actor.k_3.e, not on actor.
                    if (pointer < 0 && up) e.a(actor);
                    if (pointer > 0 && !up) e.a(actor);
                }
                return super.b(event, x, y, pointer);
            }
        };
        actor.k_3.e.a(bind);
    }

    public static <V, T extends b_2 & Keyed<V>> void a(Callbacks.Consumer<V> consumer, T... actors) {
        for (T actor : actors) {
            actor.a(new e() {
                @Override
                public void a(k event) {
                    consumer.accept(actor.getKey());
                }
            });
        }
    }

    /**
     * One shared action that reads the key from whichever actor was tapped.
     * ContainerUtils.unwrapKey is tried first, and r.p is the fallback when that gives null. The
     * casts to V are unchecked.
     */
    public static <V> e a(Callbacks.Consumer<V> consumer) {
        return new e() {
            @Override
            public void a(k event) {
                b_2 actor = event.f;
                V key = (V) ContainerUtils.unwrapKey(actor);
                if (key == null) key = (V) r.p(actor);
                consumer.accept(key);
            }
        };
    }

    public static <V, T extends b_2 & Keyed<V>> void b(Callbacks.Consumer<T> consumer, T... actors) {
        for (T actor : actors) {
            actor.a(new e() {
                @Override
                public void a(k event) {
                    consumer.accept(actor);
                }
            });
        }
    }

    public static f a(Popup popup) {
        return new f() {
            @Override
            public void a(k event, float x, float y) {
                popup.hide();
            }
        };
    }

    
    /**
     * The same listener instance goes on every actor. For an f this means one shared press state,
     * so a press on one actor blocks touch down on the others until it is released.
     */
    public static void a(i listener, b_2... actors) {
        for (b_2 actor : actors) {
            actor.a(listener);
        }
    }

    public static void a(i listener, List<? extends b_2> actors) {
        for (b_2 actor : actors) {
            actor.a(listener);
        }
    }

    public static e a(Resettable resettable) {
        return new e() {
            @Override
            public void a(k event) {
                resettable.reset();
            }
        };
    }

    public static e a(Finishable finish) {
        return new e() {
            @Override
            public void a(k event) {
                finish.finish();
            }
        };
    }

    public static e a(s<?> panel) {
        return new e() {

            @Override
            public void a(k event) {
                panel.a().C();
            }
        };
    }

    public static e b(s<?> panel) {
        return new e() {

            @Override
            public void a(k event) {
                panel.a().H();
            }
        };
    }

    public static <T extends b_2 & Selectable> void a(T... selectables) {
        for (T actor : selectables) {
            ((b_2)actor).a(a(actor, (Selectable[]) selectables));
        }
    }

    public static <T extends b_2 & Selectable> void a(List<T> selectables) {
        int len = selectables.size();
        for (int i = 0; i < len; i++) {
            T actor = selectables.get(i);
            // Touch down runs b() and deselects the whole list; the tap on release then selects
            // only this actor. A press released outside the tap area leaves every item deselected.
            // The list is held by reference, so items added later join the group.
            actor.a(new e() {
                @Override
                public final void a(k event) {
                    Selectables.selectOnly(actor, selectables);
                }

                @Override
                public void b() {
                    Selectables.deselectAll(selectables);
                }
            });
        }
    }

    /**
     * Toggles the actor's selection on each accepted touch down.
     */
    public static <T extends b_2 & Selectable> void c(T actor) {
        // The tap action is empty, so a simulated tap through a(b_2) does not toggle. A press
        // released outside the tap area still toggles.
        actor.a(new e() {
            @Override
            public void b() {
                Selectables.toggle(actor);
            }

            @Override
            public void a(k event) {

            }
        });
    }

    public static e a(Selectable actor, Selectable... actors) {
        return new e() {
            @Override
            public void a(k event) {
                Selectables.selectOnly(actor, actors);
            }
        };
    }

    public static <M, T extends b_2 & Selectable & KeyedConsumer<M>> void c(Callbacks.Consumer<M> consumer, T... actors) {
        for (T actor : actors) {
            Selectable[] group = (Selectable[]) actors;
            ((b_2) actor).a(new e() {
                @Override
                public final void a(k event) {
                    Selectables.selectOnly(actor, group);
                    consumer.accept((M) ((Keyed) actor).getKey());
                }
            });
        }
    }

    public static <T extends b_2 & Runnable> T[] b(T... actors) {
        for (T actor : actors) {
            ((b_2) actor).a(new e() {
                @Override
                public final void a(k event) {
                    actor.run();
                }
            });
        }
        return actors;
    }

    public abstract void a(k event);

    public static <T extends b_2 & TextHolder> void a(Class<? extends Screen> type, e tapAction, int... features) {
        ScreenManager manager = GameApp.getService(ScreenManager.class);
        manager.setConfig(new ScreenBinding(type, tapAction, features));
    }

    public static void c(b_2... actors) {
        a(i_4, actors);
    }


    public static f a(Callbacks.BooleanListener listener) {
        return new f() {
            @Override
            public void a(k event, float x, float y) {
                listener.accept(Selectables.isSelectedObject(event.f));
            }
        };
    }

    /**
     * Hold-to-repeat wrapper. A normal tap still runs action.a(event) once. An accepted touch down
     * also schedules task after holdSeconds, 2 s, that is 2000 ms.
     */
    public static e a(final e action) {
        return new e() {
            b_2 actor;
            final float repeatSeconds = 0.3f;
            final float holdSeconds = 2f;
            final au.a_2 task = new au.a_2() {
                @Override
                public void run() {
                    // Each run fires action's tap callback on the pressed actor through a(b_2, f),
                    // so an action with c_4 set does not run here. Each run then passes
                    // repeatSeconds, 300 ms, to scheduleLoop; once actor is null, a run does
                    // neither.
                    if (actor != null) {
                        e.a(actor, action);
                        GameApp.scheduleLoop(this, (long) (repeatSeconds * 1000));
                    }
                }
            };

            @Override
            public boolean a(k event, float x, float y, int pointer, int button) {
                boolean success = super.a(event, x, y, pointer, button);
                if (success) {
                    actor = event.f;
                    GameApp.scheduleLoop(task, (long) (holdSeconds * 1000));
                }
                return success;
            }

            // Clearing actor first makes any later run of task stop instead of repeating. super.b
            // then decides whether the release also counts as a tap.
            @Override
            public void b(k event, float x, float y, int pointer, int button) {
                actor = null;
                task.c();
                super.b(event, x, y, pointer, button);
            }

            @Override
            public void a(k event) {
                action.a(event);
            }
        };
    }

    public static e a(float x, float y, b_2 holder) {
        return new e() {
            @Override
            public void a(k event) {
                r.b(x, y, holder);
            }
        };
    }

    public static l a(boolean condition, e action) {
        return condition ? b(action) : action;
    }

    /**
     * Turns pointer enter and exit into presses of action. The first enter sends action a touch
     * down with button 0; later enters are ignored until an exit toward a non-null actor, for
     * which b(event.f) is false, clears entered.
     */
    public static l b(final e action) {
        return new l() {
            private boolean entered;

            @Override
            public void a(k event, float x, float y, int pointer, b_2 fromActor) {
                if (!entered) {
                    entered = true;
                    action.a(event, x, y, pointer, 0);
                }
            }

            @Override
            public void a(k event, int pointer, b_2 toActor) {
                if (entered && toActor != null && !toActor.b(event.f)) {
                    entered = false;
                    // Passing action.q_2 as the pointer matches whatever pointer action recorded,
                    // so its pressed state is cleared. The release fires action's tap only if (0,
                    // 0) passes action's inside test.
                    action.b(event, 0, 0, action.q_2, 0);
                }
            }

            @Override
            public boolean a(k event, float x, float y, int pointer, int button) {
                action.b(event, 0, 0, action.q_2, 0); // have to emulate "up" when user press
                return super.a(event, x, y, pointer, button);
            }
        };
    }

    /**
     * Only when condition is true does this register a screen binding, with a null screen type.
     * Its action simulates a tap on actor when r.o(actor) and r.n(actor) both hold at tap time.
     */
    public static void a(boolean condition, b_2 actor, int availableInFeature) {
        if (condition) a(null, new e() {
            @Override
            public void a(k event) {
                if (r.o(actor) && r.n(actor)) e.a(actor);
            }
        }, availableInFeature);
    }

    public static e c() {
        return k_3;
    }

    /**
     * Returns true only when it called c() or d(). Right needs L() below M() - 1 and left needs
     * L() above 0, so with M() = 3, right works from L() 0 and 1 and left works from 1 and 2.
     */
    public static void c(s table) {
        table.a(new l() {
            @Override
            public boolean a(k event, int keycode) {
                // 22: right arrow, 21: left arrow
                if (keycode == 22 && table.L() < table.M() - 1) {
                    table.c();
                    return true;
                }
                if (keycode == 21 && table.L() > 0) {
                    table.d();
                    return true;
                }
                return false;
            }
        });
    }
}

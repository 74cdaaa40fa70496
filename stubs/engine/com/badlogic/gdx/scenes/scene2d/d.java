package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Engine stand-in (written from this project's callers): property-change notices of groups (the
 * engine half of the game's ActorPropertyChange), kept by every actor in F. a_2 is the listener, b holds the change types,
 * a(actor, type, data, listeners...) tells the listeners; the rest make the stock listeners.
 */
public final class d {
    private d() {
    }

    /** Told of a property change of an actor. */
    public interface a_2<T extends b_2> {
        void a(T actor, int type, Object data);
    }

    /**
     * Change types, numbered from 1 (the game indexes tables by type - 1): a Color, b Size, c Pos, d Rotation, e Selection, f ImageSet, g DrawableSet,
     * h RegionDataSet, i TextSet, j Visibility, k NotifyListenerAdd, l NotifyListenerRemove, m Scale,
     * n OriginPos, o Progress, p Format, q EventListenerAdd, r Touchable, s LayerVisible,
     * t LayerInvisible, u AddParent, v RemoveFromParent, w Refresh, x SetStage, y RemoveStage,
     * z ActionsClear.
     */
    public static final class b {
        public static final int a = 1, b = 2, c = 3, d = 4, e = 5, f = 6, g = 7, h = 8, i = 9, j = 10, k = 11, l = 12, m = 13, n = 14,
                o = 15, p = 16, q = 17, r = 18, s = 19, t = 20, u = 21, v = 22, w = 23, x = 24, y = 25, z = 26;

        private b() {
        }
    }

    public static final a_2<b_2> NOOP = new a_2<b_2>() {
        @Override
        public void a(b_2 actor, int type, Object data) {
        }
    };

    /** Once the actor is on a stage, it takes the stage's scroll focus. */
    static final a_2<b_2> stageListener = new a_2<b_2>() {
        @Override
        public void a(b_2 actor, int type, Object data) {
            if (type == b.x) {
                actor.k_3.b(actor);
            }
        }
    };

    /** After ActionsClear, puts visibility, alpha, scale and rotation back to their defaults. */
    private static final a_2<b_2> actionsResetListener = new a_2<b_2>() {
        @Override
        public void a(b_2 actor, int type, Object data) {
            switch (type) {
                case b.z:
                    actor.b(true);
                    actor.B.a = 1;
                    actor.h(1F);
                    actor.i(0F);
                    break;
                default:
                    break;
            }
        }
    };

    private static final a_2<b_2> drawableListener = new a_2<b_2>() {
        @Override
        public void a(b_2 actor, int type, Object data) {
            switch (type) {
                case b.g:
                case b.f:
                    actor.b(true);
                    break;
                default:
                    break;
            }
        }
    };

    private static final a_2<b_2> removeFromParentListener = new a_2<b_2>() {
        @Override
        public void a(b_2 actor, int type, Object data) {
            switch (type) {
                case b.v:
                    actor.h();
                    break;
                default:
                    break;
            }
        }
    };

    /** Adds the listener to each actor that takes property listeners. */
    public static void a(a_2 listener, b_2... actors) {
        if (actors != null) {
            for (b_2 actor : actors) {
                if (actor != null) actor.a(listener);
            }
        }
    }

    /** Only actors that take property listeners get it; any other actors in the array are skipped. */
    public static void a(a_2 listener, com.badlogic.gdx.utils.a_2<? extends b_2> actors) {
        if (actors != null) {
            for (b_2 actor : actors) {
                if (actor != null) actor.a(listener);
            }
        }
    }

    /** Only the first actor is handled; an empty varargs array throws ArrayIndexOutOfBoundsException. */
    public static void b(a_2 listener, b_2... actors) {
        // only the first actor is handled
        b_2 actor = actors[0];
        if (actor != null) {
            actor.b(listener);
        }
    }

    public static void b(a_2 listener, com.badlogic.gdx.utils.a_2<? extends b_2> actors) {
        if (actors != null) {
            for (b_2 actor : actors) {
                if (actor != null) {
                    actor.b(listener);
                }
            }
        }
    }

    /** Null listener array and null entries are skipped, so callers may pass optional listeners. */
    @SafeVarargs
    public static <T extends b_2> void a(T actor, int type, Object data, a_2<? super T>... listeners) {
        if (listeners != null) {
            for (a_2<? super T> listener : listeners) {
                if (listener != null) listener.a(actor, type, data);
            }
        }
    }

    public static boolean a(Object actor, a_2 listener) {
        if (actor instanceof b_2) {
            ((b_2) actor).a(listener);
            return true;
        }
        return false;
    }

    /** Colour is read once here, so the listener writes into the control's Color object on every change. */
    public static a_2 a(final b_2 control) {
        final Color color = control.B;
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (type == b.a) {
                    color.set(actor.B);
                }
            }
        };
    }

    public static a_2 b(final b_2 control) {
        final Color color = control.B;
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (type == b.a) {
                    color.a = actor.B.a;
                }
            }
        };
    }

    /** The actor takes the target's size when the listener is added and whenever its size changes. */
    public static a_2 c(final b_2 target) {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (type == b.k) {
                    actor.c(target.u_2, target.v_2);
                }
                if (type == b.b) {
                    actor.c(target.u_2, target.v_2);
                }
            }
        };
    }

    public static a_2 a(final b_2 target, final float offsetX, final float offsetY) {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (type == b.k) {
                    actor.c(target.u_2, target.v_2);
                    target.b(offsetX, offsetY);
                }
                if (type == b.b) {
                    actor.c(target.u_2, target.v_2);
                    target.b(offsetX, offsetY);
                }
            }
        };
    }

    /** Same parent means local coordinates can be copied directly; otherwise positions go through the coordinate conversion. */
    public static a_2 d(final b_2 preAlign) {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (preAlign.l_2 == actor.l_2) {
                    switch (type) {
                        case b.k:
                        case b.c:
                            preAlign.a(actor.s_2, actor.t_2);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (type) {
                        case b.k:
                        case b.c:
                            Vector2 point = actor.a((b_2) null, new Vector2());
                            if (preAlign.l_2 != null) preAlign.l_2.a(point);
                            preAlign.a(point.x, point.y);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    /** The offset is captured once on NotifyListenerAdd; each Pos change re-places preAlign at actor position plus that offset. */
    public static a_2 e(final b_2 preAlign) {
        return new a_2<b_2>() {
            float offsetX;
            float offsetY;

            @Override
            public void a(b_2 actor, int type, Object data) {
                switch (type) {
                    case b.k:
                        offsetX = preAlign.s_2 - actor.s_2;
                        offsetY = preAlign.t_2 - actor.t_2;
                        break;
                    case b.c:
                        if (preAlign.l_2 == actor.l_2) {
                            preAlign.a(actor.s_2, actor.t_2);
                        } else {
                            // Vector2.X and Vector2.Y are shared scratch vectors; they are zeroed
                            // before each conversion and must not be held across calls.
                            actor.a((b_2) null, Vector2.X.setZero_2());
                            preAlign.a((b_2) null, Vector2.Y.setZero_2());
                            preAlign.b(Vector2.X.x - Vector2.Y.x, Vector2.X.y - Vector2.Y.y);
                        }

                        preAlign.b(offsetX, offsetY);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Keeps target placed against the actor by align (an align constant such as CENTER, TOP_LEFT or
     * OUTSIDE_CENTER_TOP, read by name): inside the actor's box when target is its child, else
     * against its box in their parent; on add, size and position changes.
     */
    public static a_2 a(final b_2 target, final Enum<?> align) {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (type != b.k && type != b.b && type != b.c) return;
                boolean child = target.l_2 == actor;
                place(target, align.name(), child ? 0 : actor.s_2, child ? 0 : actor.t_2, actor.u_2 * (child ? 1 : actor.y_2),
                        actor.v_2 * (child ? 1 : actor.z_2));
            }
        };
    }

    /** Each target takes the actor's alpha on every colour change (b(targets) takes the whole colour). */
    public static a_2 a(final b_2... targets) {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (type == b.a) {
                    for (b_2 target : targets) {
                        target.B.a = actor.B.a;
                    }
                }
            }
        };
    }

    static void place(b_2 item, String align, float bx, float by, float bw, float bh) {
        String[] parts = align.split("_");
        boolean outside = "OUTSIDE".equals(parts[0]);
        String side = outside ? parts[1] : null;
        float w = Math.abs(item.u_2 * item.y_2), h = Math.abs(item.v_2 * item.z_2);
        float x = bx + (bw - w) / 2, y = by + (bh - h) / 2;
        for (int k = outside ? 1 : 0; k < parts.length; k++) {
            boolean out = outside && (parts[k].equals(side) || "CENTER".equals(side));
            switch (parts[k]) {
                case "LEFT": x = out ? bx - w : bx; break;
                case "RIGHT": x = out ? bx + bw : bx + bw - w; break;
                case "BOTTOM": y = out ? by - h : by; break;
                case "TOP": y = out ? by + bh : by + bh - h; break;
                default:
            }
        }
        item.a(x, y);
    }

    public static a_2<b_2> c() {
        return new a_2<b_2>() {
            private float width;
            private float height;

            @Override
            public void a(b_2 actor, int type, Object data) {
                switch (type) {
                    case b.k:
                        width = actor.u_2;
                        height = actor.v_2;
                        break;
                    case b.b:
                        if (actor.u_2 != width || actor.v_2 != height) {
                            actor.c(width, height);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static a_2<b_2> d() {
        return stageListener;
    }

    public static a_2 b(final b_2... targets) {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (type == b.a) {
                    for (b_2 target : targets) {
                        target.B.set(actor.B);
                    }
                }
            }
        };
    }

    public static a_2 e() {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 actor, int type, Object data) {
                if (type == b.a) {
                    actor.B.a = 0.5f;
                }
            }
        };
    }

    public static a_2 f(final b_2 actor) {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 $, int type, Object data) {
                switch (type) {
                    case b.k:
                    case b.j:
                        actor.b($.n());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static a_2 g(final b_2 actor) {
        return new a_2<b_2>() {
            @Override
            public void a(b_2 $, int type, Object data) {
                switch (type) {
                    case b.k:
                    case b.j:
                        actor.b(!$.n());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static a_2 f() {
        return actionsResetListener;
    }

    public static a_2 g() {
        return drawableListener;
    }

    /** Removes the actor from its parent on RemoveFromParent. */
    public static a_2 h() {
        return removeFromParentListener;
    }
}

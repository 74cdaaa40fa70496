/*
 * Runs the app's screens and popups on one shared stage. Screens are created through the registry,
 * cached one per type and given this manager. A screen's asset bundle is loaded first when it is
 * not yet loaded, and screen changes run at once as pooled ScreenTransition objects. Key events
 * fill a 256-entry key table that drives key bindings and back handling. Popups show over the
 * current screen or wait in a priority-sorted pending list until enforcePopupLifecycle offers them
 * again. setScreenConfig must come before create, which builds the stage that update(float),
 * resize, resume and flush depend on.
 */
package app.screen;

import app.core.AppInfo;
import app.collections.ArrayUtils;
import app.core2.AppScreen;
import app.core2.GameApp;
import app.core2.Updatable;
import app.notice.NoticeHandler;
import app.assets.AssetBundle;
import app.assets.AssetManagerFacade;
import app.assets.LoadListener;
import app.input.InputStack;
import app.screen.debug.DebugScreen;
import app.util.Callbacks;
import app.common.Utils;
import app.functional.Consumer;
import app.functional.ContainerUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.p;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.aa;

import java.util.Comparator;
import java.util.Iterator;

public class ScreenManager2 extends AppScreen implements ScreenManager, Updatable {
    /**
     * Indexed by key code and true while that key is held; both key handlers and hasFeature ignore
     * codes outside 0..255.
     */
    private boolean[] keysDown;
    /**
     * Added to the event bus in create before the stage is, so both receive input.
     */
    private com.badlogic.gdx.i keyListener;
    /**
     * Mirrors the flag passed to the second listener added in create; while it is true, the first
     * listener's callback sets needsInputRelease.
     */
    boolean pointerOverStage;
    /**
     * Set by the first root listener while pointerOverStage is true, and cleared by the stage's
     * a(b_2) override. update(float) also clears it after calling Gdx.input.a(false).
     */
    boolean needsInputRelease;
    /**
     * Centres the actor along stage.c.b, e.g. (800 - 200) * 0.5 = 300 for a u_2 of 200, puts it at
     * y = -v_2, then attaches one action sequence.
     */
    private Callbacks.Consumer<b_2> arrivalAnimation;
    /**
     * Null until the first setConfig call; each call replaces it with an array one entry longer.
     */
    private ScreenBinding[] keyBindings;
    private ScreenConfig config;
    /**
     * Counted in update(float) only on frames with no open popup.
     */
    int idleFrameCount;
    /**
     * Orders popups by ascending priority weight, so after sorting, the pending popup with the
     * lowest weight comes first.
     */
    private final Comparator<Popup> popupPriorityComparator;
    /**
     * Reset to zero with popupTime whenever bindScreen shows a popup, then counted per frame while
     * any popup is open.
     */
    int popupFrameCount;
    p stage;
    /**
     * Supplies ScreenContext objects; the a() override builds a fresh one whenever a new instance
     * is needed.
     */
    af<ScreenManager.ScreenContext> eventPool;
    /**
     * Read by the key listener, bindScreen and registerScreen; dispose and update() set it back to
     * null.
     */
    Screen currentScreen;
    int popupTime;
    private InputStack eventBus;
    int idleTime;
    Class<? extends Screen> currentScreenType;
    private com.badlogic.gdx.graphics.g2d.a_2 batch;
    /**
     * While true, the back keys do nothing; resume holds it true until the loading screen is taken
     * down.
     */
    boolean transitioning;
    /**
     * Set by resize so the next update(float) applies the stage size once more.
     */
    private boolean resizePending;
    AssetManagerFacade assetManager;
    private ScreenRegistry screenRegistry;
    /**
     * Multiplies each frame's delta before the root acts, so 1.0 keeps real time.
     */
    private float timeScale;
    /**
     * Holds popups; create adds it to the root before overlayLayer.
     */
    com.badlogic.gdx.scenes.scene2d.e popupLayer;
    /**
     * Added to the root after popupLayer; showScreen puts stages in it, and flush places the debug
     * screen's stage relative to it.
     */
    private com.badlogic.gdx.scenes.scene2d.e overlayLayer;
    /**
     * isLoading reports true while it holds any entry; clearStack and unloadScreen take entries
     * out of it.
     */
    com.badlogic.gdx.utils.a_2<Class<? extends Screen>> screenHistory;
    /**
     * Popups now shown; bindScreen treats the entry returned by b() as the topmost when checking
     * dimming and handling back.
     */
    com.badlogic.gdx.utils.a_2<Popup> popupStack;
    /**
     * Popups waiting for their owner screen, kept sorted by popupPriorityComparator.
     */
    com.badlogic.gdx.utils.a_2<Popup> pendingPopups;
    /**
     * One screen instance per type, filled only by getScreen; update() and dispose empty it.
     */
    private aa<Class<? extends Screen>, Screen> screenCache;
    /**
     * Every transition built by setScreenInternal is appended here before it runs.
     */
    com.badlogic.gdx.utils.a_2<ScreenTransition> taskQueue;
    /**
     * Start arguments per screen type; clearStack reads them, and unloadScreen, update() and
     * dispose drop them.
     */
    aa<Class<? extends Screen>, Object[]> screenArgs;
    /**
     * Supplies ScreenTransition objects, each made by the a() override, to setScreenInternal.
     */
    af<ScreenTransition> popupPool;
    /**
     * Base screens told about screen changes by notifyListeners.
     */
    private ao<BaseScreen2> listeners;
    private DebugScreen hud;
    /**
     * Stays null through the private constructor alone; getScreenConfig then reports no bundle for
     * every type.
     */
    private aa<Class<?>, AssetBundle> assetBundleMap;

    private ScreenManager2(InputStack bus, AssetManagerFacade assetManager, ScreenRegistry registry) {
        super();
        // The key table covers key codes 0..255, so any code outside that range is never tracked.
        this.keysDown = new boolean[256];
        this.keyListener = new com.badlogic.gdx.h() {
            @Override
            public boolean a(int keyCode) {
                if (ArrayUtils.isIndexInRange(keysDown, keyCode)) {
                    keysDown[keyCode] = true;
                    // Bindings are checked only while a current screen exists; a screenClass of
                    // null matches any screen.
                    if (keyBindings != null && currentScreen != null) {
                        // A binding fires when all of its keys are down and no other key except 60 is.
                        bindingLoop:
                        for (ScreenBinding binding : keyBindings) {
                            Class<?> screenType = currentScreen.getClass();
                            boolean[] pressed = keysDown;
                            if (binding.screenClass == null || binding.screenClass == screenType) {
                                for (int requiredKey : binding.nodeIds) {
                                    if (!pressed[requiredKey]) {
                                        // One missing required key rules this binding out and
                                        // moves on to the next.
                                        continue bindingLoop;
                                    }
                                }
                                // Scans the whole key table for an extra held key. With binding
                                // keys {31, 50} and keys 31, 50 and 60 down, the scan reaches the
                                // end and fires. With 31, 50 and 47 down, it stops at 47 and does
                                // not fire.
                                int innerKeyCode = 0;
                                while (true) {
                                    if (innerKeyCode >= pressed.length) {
                                        // The outer loop goes on after this, so one press can fire
                                        // several bindings.
                                        binding.actor.a((k) null);
                                        break;
                                    }
                                    if (innerKeyCode != 60 && pressed[innerKeyCode]
                                            && !ArrayUtils.containsInt(innerKeyCode, binding.nodeIds)) {
                                        break;
                                    }
                                    innerKeyCode++;
                                }
                            }
                        }
                    }
                }
                if ((keyCode == 4 || keyCode == 131) && currentScreen != null && !transitioning) {
                    // With a popup open, the top one is hidden unless it is blocking. Either way
                    // the press is consumed and the screen's onBack is not called.
                    if (popupStack.b > 0) {
                        Popup topPopup = popupStack.b();
                        if (topPopup.blocking) {
                            return true;
                        }
                        topPopup.hide();
                        return true;
                    }
                    // onBack runs, yet false is returned, so the event can still reach later input
                    // handlers.
                    currentScreen.onBack();
                }
                return false;
            }

            @Override
            public boolean b(int keyCode) {
                if (ArrayUtils.isIndexInRange(keysDown, keyCode)) {
                    keysDown[keyCode] = false;
                }
                return super.b(keyCode);
            }
        };
        this.arrivalAnimation = new Callbacks.Consumer<b_2>() {
            @Override
            public void accept(b_2 actor) {
                // Worked centring: with stage.c.b = 1024 and u_2 = 400, x = 312.
                actor.a((stage.c.b - actor.u_2) * 0.5f, -actor.v_2);
                actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.a(actor.s_2, 0.0f, 1.0f, com.badlogic.gdx.math.e.A), com.badlogic.gdx.scenes.scene2d.a.b.b(3.0f),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(0.0f, 1.0f, null), com.badlogic.gdx.scenes.scene2d.a.b.b(), com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 0.0f, null)));
            }
        };
        this.popupPriorityComparator = new Comparator<Popup>() {
            @Override
            public int compare(Popup p1, Popup p2) {
                // Subtracting weights gives a negative result when p1 weighs less, so lighter
                // popups sort first.
                return p1.priority.weight - p2.priority.weight;
            }
        };
        this.popupPool = new af<ScreenTransition>(3) {
            @Override
            protected ScreenTransition a() {
                return new ScreenTransition();
            }
        };
        this.eventPool = new af<ScreenManager.ScreenContext>(3) {
            @Override
            protected ScreenManager.ScreenContext a() {
                return new ScreenManager.ScreenContext();
            }
        };
        this.eventBus = bus;
        this.assetManager = assetManager;
        this.screenRegistry = registry;
        // Real-time speed until changed.
        this.timeScale = 1.0f;
        this.popupLayer = new com.badlogic.gdx.scenes.scene2d.e();
        this.overlayLayer = new com.badlogic.gdx.scenes.scene2d.e();
        this.screenHistory = new com.badlogic.gdx.utils.a_2<>();
        this.popupStack = new com.badlogic.gdx.utils.a_2<>(true, 4);
        this.pendingPopups = new com.badlogic.gdx.utils.a_2<>(true, 4);
        this.screenCache = new aa<>(64);
        this.taskQueue = new com.badlogic.gdx.utils.a_2<>(true, 3);
        this.screenArgs = new aa<>(32);
        this.listeners = new ao<>(false, 16);
    }

    /**
     * Looks up the input stack and asset manager from GameApp, so those services must be
     * registered first. bundles may be null, which means no screen gets a bundle.
     */
    public ScreenManager2(ScreenRegistry registry, aa<Class<?>, AssetBundle> bundles) {
        this(GameApp.getService(InputStack.class), GameApp.getService(AssetManagerFacade.class), registry);
        this.assetBundleMap = bundles;
    }

    // Integer.MAX_VALUE asks whether no key is down, -1 whether any key is down.
    @Override
    public boolean hasFeature(int featureFlag) {
        boolean any = true;
        if (featureFlag == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE is true only when no entry in the key table is true.
            return !ArrayUtils.containsBool(any, this.keysDown);
        }
        if (featureFlag == -1) {
            return ArrayUtils.containsBool(any, this.keysDown);
        }
        // Any other value is read as a key code; codes outside the table give false rather than an
        // exception.
        if (ArrayUtils.isIndexInRange(this.keysDown, featureFlag)) {
            return this.keysDown[featureFlag];
        }
        return false;
    }

    @Override
    public void setConfig(ScreenBinding binding) {
        ScreenBinding[] bindings;
        if (keyBindings != null) {
            bindings = new ScreenBinding[this.keyBindings.length + 1];
            System.arraycopy(keyBindings, 0, bindings, 0, keyBindings.length);
            bindings[this.keyBindings.length] = binding;
        } else {
            bindings = new ScreenBinding[] { binding };
        }
        this.keyBindings = bindings;
    }

    @Override
    public void create() {
        super.create();
        this.eventBus.addLast(this.keyListener);
        // With no atlasType, a new s is used; otherwise one is built from the configured class.
        this.batch = this.config.atlasType == null ? new s() : ContainerUtils.newInstance(this.config.atlasType);
        float worldWidth = ScreenLayout.screenWidth;
        float worldHeight = ScreenLayout.screenHeight;
        com.badlogic.gdx.utils.c.d viewport;
        // On WebGL the world height is padded by r.d(119.0f) for both the world and the minimum
        // size. Other platforms use the plain layout size.
        switch (Gdx.app.e()) {
            case WebGL: {
                float paddedWorldHeight = worldHeight + r.d(119.0f);
                viewport = new com.badlogic.gdx.utils.c.a_2(worldWidth, paddedWorldHeight, worldWidth, paddedWorldHeight);
                break;
            }
            default:
                viewport = new com.badlogic.gdx.utils.c.c(worldWidth, worldHeight);
                break;
        }
        // The a(b_2) override clears needsInputRelease before the stage does its own work.
        p stage = new p(viewport, batch) {
            @Override
            public boolean a(b_2 touchable) {
                needsInputRelease = false;
                return super.a(touchable);
            }
        };
        // A fresh root group replaces the stage's own and is given the stage, so every layer below
        // belongs to this root.
        com.badlogic.gdx.scenes.scene2d.e rootStage = new com.badlogic.gdx.scenes.scene2d.e();
        stage.e = rootStage;
        rootStage.a(stage);
        rootStage.c(new com.badlogic.gdx.scenes.scene2d.b.f() {
            @Override
            public void a(k event, float x, float y) {
                if (pointerOverStage) {
                    needsInputRelease = true;
                }
            }
        });
        rootStage.c(new com.badlogic.gdx.scenes.scene2d.b.j() {
            @Override
            public void a(boolean inside) {
                pointerOverStage = inside;
            }
        });
        ((OrthographicCamera) stage.c.a).m = AppInfo.getZoom();
        this.stage = stage;
        com.badlogic.gdx.scenes.scene2d.e rootStage2 = this.stage.e;
        rootStage2.p_3 = "stage_layer";
        // popupLayer is added before overlayLayer, so overlayLayer comes later in the root's child
        // list.
        rootStage2.a((b_2) this.popupLayer);
        this.popupLayer.p_3 = "popup_layer";
        this.popupLayer.a(q.childrenOnly);
        rootStage2.a((b_2) this.overlayLayer);
        this.overlayLayer.p_3 = "overlay_layer";
        this.overlayLayer.a(q.childrenOnly);
        this.eventBus.addLast(this.stage);
        // Key events on the root are offered to its children from the last added to the first, so
        // the overlay layer is tried before the popup layer.
        this.stage.e.a(new l() {
            @Override
            public boolean a(k event, int keyCode) {
                com.badlogic.gdx.utils.a_2 children = ScreenManager2.this.stage.e.I;
                b_2[] items = (b_2[]) children.a;
                int index = children.b - 1;
                while (index >= 0) {
                    if (dispatchToActor(event, items[index], false)) {
                        return true;
                    }
                    index += -1;
                }
                return false;
            }
        });
    }

    // Offers the event to the topmost, deepest actors first; stops once one handles or stops it.
    private boolean dispatchToActor(k event, b_2 actor, boolean capture) {
        // A group's children are visited last to first, and each subtree is fully tried before the
        // group itself gets the event.
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.e) {
            com.badlogic.gdx.utils.a_2 children = ((com.badlogic.gdx.scenes.scene2d.e) actor).I;
            b_2[] items = (b_2[]) children.a;
            int index = children.b - 1;
            while (index >= 0) {
                if (dispatchToActor(event, items[index], capture)) {
                    return true;
                }
                index += -1;
            }
        }
        actor.a(event, capture);
        return event.j || event.i;
    }

    /**
     * True if any open popup is persistent; bindScreen uses this to set the screen stage's touch
     * state.
     */
    final boolean hasPersistentPopups() {
        Iterator<Popup> iterator = this.popupStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().persistent) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Screen getCurrentScreen() {
        return this.currentScreen;
    }

    @Override
    public void dispose() {
        super.dispose();
        this.currentScreen = null;
        this.taskQueue.d();
        this.screenHistory.d();
        disposeIfNotNull(this.stage);
        this.stage = null;
        disposeIfNotNull(this.batch);
        this.batch = null;
        this.pendingPopups.d();
        this.screenCache.a();
        this.popupStack.d();
        this.listeners.d();
        this.popupPool.d.d();
        this.screenArgs.a();
        this.popupLayer.k();
        this.overlayLayer.k();
        this.assetBundleMap = null;
    }

    @Override
    public Class<? extends Screen> getPreviousScreenType() {
        return this.currentScreenType;
    }

    @Override
    public Screen getScreen(Class<? extends Screen> screenType) {
        Screen screenInstance = this.screenCache.a(screenType);
        if (screenInstance == null) {
            try {
                new StringBuilder("Creating new instance of screen type: ").append(screenType.getSimpleName());
                (new String[1])[0] = String.valueOf(screenType.getSimpleName());
                AssetBundle bundle = getScreenConfig(screenType);
                if (bundle != null && !bundle.loaded) {
                    this.assetManager.getWithLoader(this.screenRegistry.getScreenName(screenType), AssetBundle.class,
                            new com.badlogic.gdx.a.a.a_2.a_3(getScreenConfig(screenType)));
                }
                Screen createdScreen = this.screenRegistry.createScreen(screenType);
                Screen previousScreen = this.screenCache.a(screenType, createdScreen);
                // The cache lookup just missed, so putting the new screen must not displace
                // another one of the same type.
                assert previousScreen == null : "Screen Race condition " + screenType.getSimpleName();
                createdScreen.setManager(this);
                return createdScreen;
            } catch (Exception exception) {
                // Any creation error goes through Utils.rethrow; should that return, the method
                // returns the null cache lookup.
                Utils.rethrow(exception);
            }
        }
        new StringBuilder("Returning cached instance of screen type ").append(screenType.getSimpleName());
        return screenInstance;
    }

    @Override
    public void transitionTo(Class<? extends Screen> screenType, Object... startArgs) {
        setScreenInternal(true, screenType, startArgs);
    }

    @Override
    public void setScreenConfig(ScreenConfig config) {
        this.config = config;
    }

    @Override
    public aa<Class<?>, AssetBundle> getScreenCache() {
        return this.assetBundleMap;
    }

    @Override
    public void showScreenWithParams(Class<? extends Screen> screenType, ScreenManager.ScreenCallback callback, Object params) {
        AssetBundle bundle = getScreenConfig(screenType);
        if (bundle != null && !bundle.loaded) {
            com.badlogic.gdx.a.a.a_2.a_3 loader = new com.badlogic.gdx.a.a.a_2.a_3(bundle);
            this.assetManager.loadAsyncWithLoader(this.screenRegistry.getScreenName(screenType), AssetBundle.class, loader);
            this.assetManager.addLoadListener(new LoadListener() {
                @Override
                public void onLoaded() {
                    showScreenNow(screenType, params, callback);
                }
            });
            return;
        }
        showScreenNow(screenType, params, callback);
    }

    /**
     * Builds or fetches the screen without making it current. Params reach it only if the screen
     * is a Consumer and params is not null, and the callback runs last.
     */
    private void showScreenNow(Class<? extends Screen> screenType, Object params, ScreenManager.ScreenCallback callback) {
        Screen screen = getScreen(screenType);
        if (screen instanceof Consumer && params != null) {
            ((Consumer) screen).accept(params);
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void showScreenWithCallback(Class<? extends Screen> screenType, ScreenManager.ScreenCallback callback) {
        showScreenWithParams(screenType, callback, null);
    }

    @Override
    public void preloadScreen(Class<? extends Screen> screenType) {
        showScreenWithParams(screenType, null, null);
    }

    @Override
    public void resetScreen(Class<? extends Screen> screenType) {
        AssetBundle bundle = getScreenConfig(screenType);
        if (bundle != null && !bundle.loaded) {
            com.badlogic.gdx.a.a.a_2.a_3 loader = new com.badlogic.gdx.a.a.a_2.a_3(bundle);
            this.assetManager.loadAsyncWithLoader(this.screenRegistry.getScreenName(screenType), AssetBundle.class, loader);
        }
    }

    @Override
    public void registerScreen(Popup screenListener) {
        if (currentScreen != null) {
            bindScreen(screenListener, this.currentScreen.getClass());
        }
    }

    @Override
    public void bindScreen(Popup listener, Class<? extends Screen> forScreenType) {
        Screen forScreen = this.screenCache.a(forScreenType);
        listener.host = this;
        listener.ownerScreen = forScreenType;
        if (forScreen != null && forScreen == this.currentScreen
                && (this.popupStack.b == 0 || listener.dimmed || this.popupStack.b().dimmed)) {
            // Every open popup is reset before the new one is pushed.
            for (Popup popup : this.popupStack) {
                popup.reset();
            }
            // The same call removeListener uses runs before adding, so one popup instance is not
            // listed twice.
            this.popupStack.a(listener, true);
            new StringBuilder("Multiple same popups ").append(listener.getClass()).append("\n").append(this.popupStack.toString());
            this.popupStack.a(listener);
            post("ScreenApi:EVENT_POPUP_SHOWN", listener.getClass(), listener);
            listener.show(forScreen);
            listener.onShown();
            // p touch is turned off while any persistent popup is open.
            forScreen.getStage().b(!hasPersistentPopups());
            this.popupFrameCount = 0;
            this.popupTime = 0;
            return;
        }
        // Popups that cannot be shown now wait for their screen unless they are of the lowest priority.
        if (listener.priority.weight > Popup.Priority.LOW.weight) {
            listener.state = Popup.PopupState.PENDING;
            this.pendingPopups.a(listener);
            this.pendingPopups.a(this.popupPriorityComparator);
        }
    }

    @Override
    public void refresh() {
        while (this.popupStack.b > 0) {
            this.popupStack.b().hide();
        }
    }

    @Override
    public boolean isLoading() {
        return this.screenHistory.b > 0;
    }

    @Override
    public void clearStack() {
        if (isLoading()) {
            Class nextScreenType = this.screenHistory.c();
            setScreenInternal(false, nextScreenType, this.screenArgs.a(nextScreenType));
        }
    }

    @Override
    public <T extends Screen> void unloadScreen(Class<T> screenType) {
        while (this.screenHistory.c(screenType, true)) {}
        this.screenArgs.b(screenType);
    }

    @Override
    public com.badlogic.gdx.utils.a_2<Class<? extends Screen>> getScreenTypes() {
        return this.screenHistory;
    }

    @Override
    public void update() {
        if (this.popupStack.b > 0) {
            this.popupStack.b().hide();
        }
        this.popupStack.d();
        this.pendingPopups.d();
        this.currentScreen.onBack();
        this.currentScreen = null;
        com.badlogic.gdx.scenes.scene2d.e rootStage = this.stage.e;
        Iterator iterator = this.screenCache.d();
        while (iterator.hasNext()) {
            rootStage.g(((Screen) iterator.next()).getStage());
        }
        this.screenCache.a();
        this.screenHistory.d();
        this.screenArgs.a();
    }

    @Override
    public com.badlogic.gdx.utils.a_2<Popup> getScreenListeners() {
        return this.popupStack;
    }

    @Override
    public void setBaseScreen(BaseScreen2 listener) {
        this.listeners.a(listener);
        BaseScreen2.onCreate();
    }

    @Override
    public void removeBaseScreen(BaseScreen2 listener) {
        this.listeners.c(listener, true);
        BaseScreen2.onHide();
        if (listener.screenTypes != null) {
            Class[] screenTypes = listener.screenTypes;
            for (Class cls : screenTypes) {
                NoticeHandler.unregister(listener, cls);
            }
            listener.screenTypes = null;
        }
    }

    @Override
    public Class<? extends Screen> getScreenType(String screenName) {
        return this.screenRegistry.findScreenClass(screenName);
    }

    @Override
    public Class<? extends Popup> getTransitionType(String name) {
        return this.screenRegistry.findPopupClass(name);
    }

    @Override
    public String[] getScreenNames() {
        return this.screenRegistry.getScreenNames();
    }

    @Override
    public void update(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(16384);
        if (this.resizePending) {
            this.stage.c.a(Gdx.graphics.b(), Gdx.graphics.c());
            this.resizePending = false;
        }
        // A timeScale of 0.5 turns a delta of 0.016 into 0.008 for this frame's acting.
        float scaledDelta = delta * this.timeScale;
        // Acts the stage: refreshes which actors the pointers and the mouse are over.
        p currentStage = this.stage;
        int activeCount = currentStage.g_3.length;
        int pointer = 0;
        while (pointer < activeCount) {
            b_2 hit = currentStage.g_3[pointer];
            // In a slot where h is false, a previously hit actor is cleared and sent an exit event
            // at the slot's stored coordinates. Otherwise the hit actor is worked out again.
            if (!currentStage.h[pointer]) {
                if (hit != null) {
                    currentStage.g_3[pointer] = null;
                    currentStage.a(currentStage.f.set(currentStage.i[pointer], currentStage.j_3[pointer]));
                    k exitEvent = com.badlogic.gdx.utils.h.b(k.class);
                    exitEvent.a = k.a_2.exit;
                    exitEvent.d = currentStage;
                    exitEvent.b = currentStage.f.x;
                    exitEvent.c = currentStage.f.y;
                    exitEvent.q = hit;
                    exitEvent.l = pointer;
                    hit.a(exitEvent);
                    com.badlogic.gdx.utils.h.a(exitEvent);
                }
            } else {
                currentStage.g_3[pointer] = currentStage.a(hit, currentStage.i[pointer], currentStage.j_3[pointer], pointer);
            }
            pointer++;
        }
        com.badlogic.gdx.a_2.a_3 type = Gdx.app.e();
        // Desktop, Applet and WebGL also refresh the mouse entry, passing -1 as its pointer.
        switch (type) {
            case Desktop:
            case Applet:
            case WebGL:
                currentStage.m = currentStage.a(currentStage.m, currentStage.k_3, currentStage.l, -1);
                break;
            default:
                break;
        }
        currentStage.e.a(scaledDelta);
        // Draws the stage, then its debug lines when debugging is on.
        p currentStage2 = this.stage;
        Camera stageCamera = currentStage2.c.a;
        stageCamera.a();
        // Breaking out of this block skips only the debug lines, and the frame counters below
        // still update.
        debugDraw: {
            if (currentStage2.e.n()) {
                com.badlogic.gdx.graphics.g2d.a_2 spriteBatch = currentStage2.d;
                spriteBatch.a(stageCamera.f);
                spriteBatch.a();
                currentStage2.e.a(spriteBatch, 1.0f);
                spriteBatch.b();
                // Debug lines are drawn only while the static p.b flag is set, and the shape
                // drawer is made once and reused.
                if (p.b) {
                    if (currentStage2.r == null) {
                        currentStage2.r = new com.badlogic.gdx.graphics.glutils.r();
                        currentStage2.r.e = true;
                    }
                    if (!currentStage2.t && !currentStage2.u && currentStage2.v == Table.Debug.a) {
                        if (currentStage2.s) {
                            currentStage2.e.G();
                        }
                    } else {
                        currentStage2.a(currentStage2.f.set(Gdx.input.a(), Gdx.input.b()));
                        b_2 touchOverActor = currentStage2.a(currentStage2.f.x, currentStage2.f.y);
                        if (touchOverActor == null) {
                            break debugDraw;
                        }
                        if (currentStage2.u && touchOverActor.l_2 != null) {
                            touchOverActor = touchOverActor.l_2;
                        }
                        if (currentStage2.v == Table.Debug.a) {
                            touchOverActor.c(true);
                        } else {
                            while (touchOverActor != null && !(touchOverActor instanceof Table)) {
                                touchOverActor = touchOverActor.l_2;
                            }
                            if (touchOverActor == null) {
                                break debugDraw;
                            }
                            ((Table) touchOverActor).a(currentStage2.v);
                        }
                        if (currentStage2.s && touchOverActor instanceof com.badlogic.gdx.scenes.scene2d.e) {
                            ((com.badlogic.gdx.scenes.scene2d.e) touchOverActor).G();
                        }
                        currentStage2.a(currentStage2.e, touchOverActor);
                    }
                    Gdx.gl.glEnable(3042);
                    currentStage2.r.a(currentStage2.c.a.f);
                    com.badlogic.gdx.graphics.glutils.r debugShapes = currentStage2.r;
                    // The drawer is created with e set to true, so this throws only if that flag
                    // was cleared afterwards.
                    if (!debugShapes.e) {
                        throw new IllegalStateException("autoShapeType must be true to use this method.");
                    }
                    debugShapes.a(com.badlogic.gdx.graphics.glutils.r.a_2.Line);
                    currentStage2.e.a(currentStage2.r);
                    currentStage2.r.b();
                }
            }
        }
        // The release requested during this frame's input is applied once, after drawing.
        if (this.needsInputRelease) {
            Gdx.input.a(false);
            this.needsInputRelease = false;
        }
        // Time and frames go either to the idle counters or to the popup counters, never both in
        // one frame.
        if (this.popupStack.b == 0) {
            this.idleTime += Gdx.graphics.g();
            this.idleFrameCount += 1;
        } else {
            this.popupTime += Gdx.graphics.g();
            this.popupFrameCount += 1;
        }
    }

    @Override
    public void resume() {
        // Shows the loading screen until the asset manager has finished.
        if (config.screenType != null && assetManager.getProgress() != 1.0f) {
            final Class cls = config.screenType;
            transitioning = true;
            final Screen screen = getScreen(cls);
            final com.badlogic.gdx.scenes.scene2d.e rootStage = stage.e;
            screen.registerNotices();
            // Inserted at root index 1, right after the first child, and removed again in onLoaded
            // together with its notice registration.
            rootStage.a(1, screen.getStage());
            assetManager.addLoadListener(new LoadListener() {
                @Override
                public void onLoaded() {
                    screen.unregisterNotices();
                    rootStage.g(screen.getStage());
                    transitioning = false;
                }
            });
        }
        // The current screen resumes in either case.
        if (currentScreen != null) {
            currentScreen.onResume();
        }
    }

    @Override
    public void pause() {
        if (currentScreen != null) {
            currentScreen.onPause();
        }
    }

    @Override
    public void resize(int width, int height) {
        ScreenLayout.uiScale = width / ScreenLayout.screenWidth;
        this.stage.c.a(width, height);
        // update(float) applies the size again on its next frame.
        this.resizePending = true;
    }

    @Override
    public void flush() {
        DebugScreen hud = new DebugScreen();
        this.hud = hud;
        hud.selectedType = config.fallbackType;
        com.badlogic.gdx.scenes.scene2d.e rootStage = this.stage.e;
        hud.setManager(this);
        hud.registerNotices();
        rootStage.a(this.overlayLayer, hud.getStage());
    }

    @Override
    public DebugScreen getDebugScreen() {
        return this.hud;
    }

    /**
     * Always returns null; callers null their own field after calling it.
     */
    private static <T> T disposeIfNotNull(com.badlogic.gdx.utils.l disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
        return null;
    }

    /**
     * A null bundle map means no screen has a bundle.
     */
    private AssetBundle getScreenConfig(Class<? extends Screen> screenType) {
        if (this.assetBundleMap == null) {
            return null;
        }
        return this.assetBundleMap.a(screenType);
    }

    @Override
    public boolean removeListener(Popup screenListener) {
        return this.popupStack.a(screenListener, true);
    }

    final void enforcePopupLifecycle(Screen screen, Popup.Priority priority) {
        // Due popups are gathered first and bound after the scan, because bindScreen may append to
        // pendingPopups during binding.
        com.badlogic.gdx.utils.a_2<Popup> duePopups = new com.badlogic.gdx.utils.a_2<>();
        int i = 0;
        // Removing at i shifts the next entry into i, so i advances only when nothing is removed.
        while (i < this.pendingPopups.b) {
            Popup listener = this.pendingPopups.a(i);
            // A popup is due when its owner is exactly this screen's class and its weight is at
            // least the given priority's.
            if (listener.ownerScreen == screen.getClass() && listener.priority.weight >= priority.weight) {
                Popup.PopupState state = listener.state;
                Popup.PopupState expectedState = Popup.PopupState.PENDING;
                new StringBuilder("Popup lifecycle violation, state = ").append(listener.state).append(", but must be: ")
                        .append(Popup.PopupState.PENDING).append(" instead");
                duePopups.a(listener);
                this.pendingPopups.b(i);
            } else {
                i++;
            }
        }
        // Due popups are offered in list order, lightest first. Any that still cannot show go back
        // to pending through bindScreen, unless they are LOW.
        for (Popup duePopup : duePopups) {
            bindScreen(duePopup, screen.getClass());
        }
    }

    /**
     * When the next and current types match, only suspended listeners get enter; otherwise every
     * listener does. The count is read once before the loop.
     */
    final void notifyListeners(ScreenManager.ScreenContext context) {
        boolean goingToSameScreen = context.nextScreenType == context.currentScreenType;
        Object[] items = this.listeners.i();
        int count = this.listeners.b;
        int i = 0;
        while (i < count) {
            assert items[i] != null;
            BaseScreen2 listener = (BaseScreen2) items[i];
            if (!goingToSameScreen || listener.suspended) {
                listener.enter(this, context);
            }
            i += 1;
        }
        this.listeners.j();
    }

    @Override
    public p getStage() {
        return this.stage;
    }

    @Override
    public com.badlogic.gdx.utils.a_2<ScreenTransition> getTransitions() {
        return this.taskQueue;
    }

    @Override
    public void showScreen(Screen screen) {
        this.overlayLayer.a((b_2) screen.getStage());
        screen.getStage().a(q.childrenOnly);
        screen.registerNotices();
    }

    @Override
    public void removeScreen(Class<? extends Screen> screenType) {
        setScreenInternal(true, screenType, null);
    }

    /**
     * Pooled transitions must come back fully reset, as the assertion checks. The transition is
     * filled, appended to taskQueue, and run before this method returns.
     */
    private void setScreenInternal(boolean keepPrevious, Class<? extends Screen> screenType, Object[] args) {
        ScreenTransition transition = this.popupPool.b();
        assert !(transition.hasNextScreen || transition.keepPrevious || transition.callback != null
                || transition.nextScreenType != null || transition.params != null);
        transition.hasNextScreen = true;
        transition.keepPrevious = keepPrevious;
        transition.callback = null;
        transition.nextScreenType = screenType;
        transition.params = args;
        transition.extraData = null;
        transition.game = this;
        this.taskQueue.a(transition);
        transition.run();
    }
}

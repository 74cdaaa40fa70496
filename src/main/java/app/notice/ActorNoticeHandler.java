/*
 * Ties an ArgNoticeHandler's subscription to events for one actor. The listener passed to d.a
 * subscribes on flag x or u, unsubscribes on y or v, and ignores every other flag. Repeated calls
 * are harmless, because NoticeSubscriber guards both with its subscribed flag.
 */
package app.notice;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;

public class ActorNoticeHandler extends ArgNoticeHandler {
    private b_2 actor;

    public ActorNoticeHandler(b_2 actor, Class<?> dispatcher, String id) {
        super(dispatcher, id);
        this.actor = actor;
        // subscription follows the events reported for the actor
        d.a(new d.a_2<b_2>() {
            @Override
            public final void a(b_2 actor, int flag, Object param) {
                if (flag == d.b.x || flag == d.b.u) {
                    subscribe();
                } else if (flag == d.b.y || flag == d.b.v) {
                    unsubscribe();
                }
            }
        }, this.actor);


    }
}

/*
 * Invite-list entry for one UserSocialInfo. setData shows the user's name, and the first draw
 * requests the picture from SocialService. The callback swaps in the loaded texture while keeping
 * the picture's former size. A click toggles selection through Selectables, and setSelected
 * switches the "userSelected" mark.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;
import app.util.Selectable;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.facebook.UserSocialInfo;

@SuppressWarnings("unchecked")
public class UserPicItem extends BaseComponent implements app.functional.Keyed<UserSocialInfo> {
    com.badlogic.gdx.scenes.scene2d.ui.i userPic;

    @Override
    public final void setData(Object _data) {
        UserSocialInfo data = (UserSocialInfo) _data;
        super.setData(data);
        c("userName", data.fullName);
        adjustLabel("userName");
        // Passes false to userPic.b; the draw method checks userPic.n() and sets it to true before
        // requesting, so each new model gets its own request.
        userPic.b(false);
    }

    @Override
    public final void setup() {
        // setData and the draw method both use userPic, so setup must run first.
        this.userPic = (com.badlogic.gdx.scenes.scene2d.ui.i) o("userpic");
        a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                Selectable.Selectables.toggle(UserPicItem.this);
            }
        });
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        // request the user picture once it is first drawn
        if (!userPic.n()) {
            userPic.b(true);
            // The request key is fullName's hash code as a decimal string, so users with equal
            // names share a key; the URL comes from the "pic_url" property.
            GameApp.getService(SocialService.class).requestSocial(String.valueOf(((UserSocialInfo) model)
                    .fullName.hashCode()), ((UserSocialInfo) model).properties.get("pic_url"), picLoadCallback);
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        com.badlogic.gdx.scenes.scene2d.r.b(selected, (com.badlogic.gdx.scenes.scene2d.b_2) o("userSelected"));
        com.badlogic.gdx.scenes.scene2d.d.a(this, com.badlogic.gdx.scenes.scene2d.d.b.e, null, F);
    }

    final Callbacks.Consumer<com.badlogic.gdx.c.a_2> picLoadCallback = new Callbacks.Consumer() {
        @Override
        public final void accept(Object value) {
            com.badlogic.gdx.c.a_2 internalTexture = (com.badlogic.gdx.c.a_2) value;
            // A null texture leaves the current picture as it is.
            if (internalTexture != null) {
                com.badlogic.gdx.scenes.scene2d.b_2 image = o("userpic");
                // u_2 and v_2 are read before setImage and written back as width and height
                // afterwards, so the new texture takes the old picture's size.
                float scaleX = image.u_2;
                float scaleY = image.v_2;
                setImage("userpic", internalTexture);
                setActorWidth("userpic", scaleX);
                setActorHeight("userpic", scaleY);
            }
        }
    };

    @Override
    public final UserSocialInfo getKey() {
        return (UserSocialInfo) model;
    }
}

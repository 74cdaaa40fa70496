package com.telrilin.projectx.screen.popup;

import cm.common.util.Callback;

// Fades an item out, removes it from the scroll area and moves the items on its right into the gap
final class ItemAnimationCallback implements Callback.ForEachCallback {
    final ShopBankPopup popup;

    ItemAnimationCallback(ShopBankPopup shopBankPopup) {
        this.popup = shopBankPopup;
    }

    @Override
    public final void call(Object item) {
        final com.badlogic.gdx.scenes.scene2d.b_2 widget = (com.badlogic.gdx.scenes.scene2d.b_2) item;
        if (widget.l()) {
            final float originalX = widget.s_2;
            float widgetWidth = widget.u_2;
            // calculate offset for items placed right of the animated item
            final float newOffset = popup.scrollArea.getSpacing() + widgetWidth;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Page count is read before removal and reduced by one, since the list loses
                    // one item.
                    int bgPageSize = popup.scrollArea.getPanner().pageCount - 1;
                    popup.scrollArea.removeItem(widget);
                    com.badlogic.gdx.scenes.scene2d.r.b(1.0F, widget);
                    popup.scrollArea.getPanner().setPageCount(bgPageSize);
                    // correct the scroll position for the removed item
                    float entitiesOffset = popup.scrollArea.getScrollX() - newOffset;
                    // The scroll moves back by the removed width only while it stays beyond the
                    // removed item's old x.
                    if (entitiesOffset > originalX) {
                        popup.scrollArea.setScrollX(entitiesOffset);
                    }
                }
            };
            widget.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.25F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(runnable)));
            // Items on the right slide left only when the removed item starts beyond the scroll
            // position; each waits 0.1 s, then moves for 0.1 s.
            if (popup.scrollArea.getScrollX() < originalX) {
                // move the items on the right to the left
                for (com.badlogic.gdx.scenes.scene2d.b_2 item2 : popup.scrollArea.getItems()) {
                    if (item2.s_2 > originalX) {
                        item2.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.1F),
                                com.badlogic.gdx.scenes.scene2d.a.b.b(-newOffset, 0.0F, 0.1F, null)));
                    }
                }
            }
        }
    }
}

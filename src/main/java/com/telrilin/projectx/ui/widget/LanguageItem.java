/*
 * Turns a Rank model's value into a language row: values 1 to 5 pick the French, Italian, German,
 * Spanish or Russian flag with that language's own name. Any other value, including 0 or a
 * negative one, shows English with the US flag.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.rpc.Rank;

public class LanguageItem extends SelectableWidget {

    @Override
    public final void setModel(Object model) {
        Rank rank = (Rank) model;
        super.setModel(rank);
        // Unmatched values fall to default, so a language without its own case shows as English.
        switch (rank.value) {
            case 1:
                setFlag("base-generic>FR");
                c("text", "FRANÇAIS");
                break;
            case 2:
                setFlag("base-generic>IT");
                c("text", "ITALIANO");
                break;
            case 3:
                setFlag("base-generic>DE");
                c("text", "DEUTSCH");
                break;
            case 4:
                setFlag("base-generic>ES");
                c("text", "ESPAÑOL");
                break;
            case 5:
                setFlag("base-generic>RU");
                c("text", "РУССКИЙ");
                break;
            default:
                c("text", "ENGLISH");
                setFlag("base-generic>US");
                break;
        }
    }

    /** Shows the atlas region ("atlas>region") on the row's flag image. */
    private void setFlag(String region) {
        ((com.badlogic.gdx.scenes.scene2d.ui.i) findActor("flag")).b(region);
    }
}

package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.rpc.Rank;

public class LanguageItem extends SelectableWidget {

    @Override
    public final void setModel(Object model) {
        // The model must be a Rank; any other type throws ClassCastException.
        Rank rank = (Rank) model;
        super.setModel(rank);
        switch (rank.value) {
            case 1:
                selectOnEvent("flag", "base-generic>FR");
                c("text", "FRANÇAIS");
                break;
            case 2:
                selectOnEvent("flag", "base-generic>IT");
                c("text", "ITALIANO");
                break;
            case 3:
                selectOnEvent("flag", "base-generic>DE");
                c("text", "DEUTSCH");
                break;
            case 4:
                selectOnEvent("flag", "base-generic>ES");
                c("text", "ESPAÑOL");
                break;
            case 5:
                selectOnEvent("flag", "base-generic>RU");
                c("text", "РУССКИЙ");
                break;
            // Any value other than 1..5 falls back to English and the US flag.
            default:
                c("text", "ENGLISH");
                selectOnEvent("flag", "base-generic>US");
                break;
        }
    }
}

/*
 * Supplies the lists of available and purchased offer ids as strings.
 */
package com.telrilin.projectx.c.specialoffer;

import java.util.List;

public interface OfferIdSource {

    List<String> getAvailableIds();

    List<String> getPurchasedIds();
}

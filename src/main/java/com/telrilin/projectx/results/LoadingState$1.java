/*
 * Turns counts received as an ArrayMap into percentage messages. For each pending HashMap, accept
 * sums the counts of its keys, takes the marker key's count as a share of that sum and adds the
 * marker key's formatted text to this$0.results. onComplete gets true once every map is done.
 */
package com.telrilin.projectx.results;

import app.core.PlatformUtils;
import app.util.Callbacks;
import app.util.MathUtil;
import app.collect2.ArrayMap;

import com.telrilin.projectx.customization.StatType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class LoadingState$1 implements Callbacks.Consumer {
    final LoadingState this$0;
    final ArrayList val$pending;
    final Callbacks.Consumer val$onComplete;

    public LoadingState$1(LoadingState loadingstate, ArrayList arraylist, Callbacks.Consumer consumer) {
        this.this$0 = loadingstate;
        this.val$pending = arraylist;
        this.val$onComplete = consumer;
    }

    @Override
    public final void accept(Object obj) {
        ArrayMap arraymap = (ArrayMap)obj;
        PlatformUtils.isRenderThread();

        for (int i = 0, len = this.val$pending.size(); i < len; ++i) {
            HashMap hashmap = (HashMap)this.val$pending.get(i);
            long keyTotal = 0;
            long current;
            String label = null;
            long total = 0;

            Iterator<String> it = hashmap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();

                // A key with no count adds 0. When several keys pass the MARKER test, the last one
                // in the HashMap's iteration order wins, and a map with none adds no result.
                current = arraymap.containsKey(key) ? ((Long) arraymap.get(key)).longValue() : 0L;
                total += current;
                if (StatType.MARKER.getValue(key) > 0) {
                    keyTotal = current;
                    label = key;
                }
            }

            if (label != null) {
                current = keyTotal;
                // share of the marker value in the total, random when there are too few values
                int percent;
                // Totals of 0 or 1 take MathUtil.randomInt(25, 75), which also keeps a zero total
                // out of the division; otherwise a marker count of 3 in a total of 12 gives
                // round(300 / 12) = 25.
                if (total < 2L) {
                    percent = MathUtil.randomInt(25, 75);
                } else {
                    percent = Math.round((float)(current * 100.0F / total));
                }

                String message = this.this$0.strings.formatText((String) hashmap.get(label), percent);

                HashMap<String, String> output = new HashMap<>();
                output.put(label, message);
                this.this$0.results.add(output);

            }
        }

        this.val$onComplete.accept(true);
    }
}

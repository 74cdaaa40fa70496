/*
 * Orders missions by the position of their id in priorityOrder, so ids listed earlier sort first.
 */
package com.telrilin.projectx.eventhandlers;

import app.collections.ArrayUtils;
import com.telrilin.projectx.activity.Mission;

import java.util.ArrayList;
import java.util.Comparator;

public final class StoryPriorityComparator
  implements Comparator {
  public ArrayList<String> priorityOrder = new ArrayList(3);
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
    Mission localay1 = (Mission)paramObject1;
    Mission localay2 = (Mission)paramObject2;
    // Example: ids at indexes 0 and 2 give -2, so the first mission sorts before the second.
    return ArrayUtils.indexOf(this.priorityOrder, localay1.id) - ArrayUtils.indexOf(this.priorityOrder, localay2.id);
  }
}

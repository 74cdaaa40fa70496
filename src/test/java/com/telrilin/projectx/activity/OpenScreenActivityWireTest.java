/*
 * Writes an OpenScreenActivity to bytes with org.apache.a.i and reads the bytes into a fresh
 * object with org.apache.a.f, both on the same protocol type, then compares the two. One test
 * fills the resource and a one-node dialog list; the other leaves both null and checks that they
 * stay null.
 */
package com.telrilin.projectx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

/** An open-screen activity as a chapter file holds it: the decision's dialog nodes come back with it. */
public class OpenScreenActivityWireTest {

  /**
   * Returns a separate object, so equality in the tests comes from the written bytes and not from
   * sharing the original.
   */
  private static OpenScreenActivity readBack(OpenScreenActivity activity) throws Exception {
    byte[] bytes = new org.apache.a.i(new org.apache.a.a.b.a_2()).a(activity);
    OpenScreenActivity again = new OpenScreenActivity();
    new org.apache.a.f(new org.apache.a.a.b.a_2()).a(again, bytes);
    return again;
  }

  @Test
  public void resourceAndNodesAreWrittenAndReadBack() throws Exception {
    OpenScreenActivity activity = new OpenScreenActivity("decision1", "ch1.decision.office");
    activity.nodes = new ArrayList<DialogNode>();
    DialogNode node = new DialogNode();
    node.id = "n1";
    node.dialogueText = "d.n1";
    activity.nodes.add(node);

    OpenScreenActivity again = readBack(activity);
    assertEquals(activity, again);
    assertEquals("ch1.decision.office", again.resourceId);
    assertEquals("n1", again.nodes.get(0).id);
  }

  @Test
  public void anActivityWithOnlyItsIdStaysWithoutNodes() throws Exception {
    OpenScreenActivity again = readBack(new OpenScreenActivity("screen1", null));
    assertEquals("screen1", again.id);
    assertNull(again.resourceId);
    // nodes was never set on this activity, and reading it back must leave it null rather than
    // supply a list.
    assertNull(again.nodes);
  }
}

/*
 * Builds a mission's bytes by hand, reads them into a Mission and writes it back, so any mismatch
 * between the hand-written layout and Mission's own reading or writing shows up. missionBytes and
 * read both use the same protocol type, org.apache.a.a.b.a_2. The second test leaves one entry out
 * of the bytes and expects the read to be refused with a message that names title.
 */
package com.telrilin.projectx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;

import org.apache.a.a.c;
import org.apache.a.a.d;
import org.apache.a.a.e;
import org.apache.a.a.g;
import org.junit.Test;

/** A chapter's mission as the game reads it from the binary protocol, and written back. */
public class MissionWireTest {

  /** The bytes of a mission as a chapter file holds it; title is left out when withTitle is false. */
  private static byte[] missionBytes(boolean withTitle) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The writer goes straight into the in-memory stream, so toByteArray at the end returns
    // everything written, in this order.
    g out = new org.apache.a.a.b.a_2().a(org.apache.a.b.b.of(null, bytes));
    out.a();
    out.a(new c("id", (byte) 11, (short) 1));
    out.a("m1");
    out.a(new c("kind", (byte) 8, (short) 2));
    out.a(3);
    out.a(new c("chapterId", (byte) 11, (short) 3));
    out.a("ch1");
    out.a(new c("contextId", (byte) 11, (short) 4));
    out.a("hog1");
    out.a(new c("autostart", (byte) 2, (short) 5));
    out.a(true);
    out.a(new c("isRoot", (byte) 2, (short) 6));
    out.a(false);
    // Only the title entry depends on withTitle. Everything else, including the entry numbered 9
    // that follows it, is written the same in both cases, so a refused read can only come from the
    // missing title.
    if (withTitle) {
      out.a(new c("title", (byte) 11, (short) 7));
      out.a("mission.m1.title");
    }
    out.a(new c("parentLogic", (byte) 8, (short) 9));
    out.a(1);
    // The rewards entry holds one nested record whose own entries are numbered 1 and 2 again. Its
    // target is "m2", which the first test reads back as rewards.get(0).target.
    out.a(new c("rewards", (byte) 15, (short) 10));
    out.a(new d((byte) 12, 1));
    out.a();
    out.a(new c("type", (byte) 8, (short) 1));
    out.a(0);
    out.a(new c("target", (byte) 11, (short) 2));
    out.a("m2");
    out.c();
    out.b();
    out.a(new c("cost", (byte) 13, (short) 11));
    out.a(new e((byte) 12, (byte) 10, 0));
    out.a(new c("skipCost", (byte) 13, (short) 12));
    out.a(new e((byte) 12, (byte) 10, 0));
    out.c();
    out.b();
    return bytes.toByteArray();
  }

  /**
   * read fills a new Mission from data through org.apache.a.f. When a required entry is missing it
   * throws org.apache.a.a.h, which the second test catches.
   */
  private static Mission read(byte[] data) throws Exception {
    Mission mission = new Mission();
    new org.apache.a.f(new org.apache.a.a.b.a_2()).a(mission, data);
    return mission;
  }

  @Test
  public void missionWrittenAndReadBackIsEqual() throws Exception {
    Mission mission = read(missionBytes(true));
    assertEquals("ch1", mission.chapterId);
    assertSame(GateType.findByValue(3), mission.kind);
    // kind was written as 3 and must come back as the very constant that GateType.findByValue(3)
    // returns.
    assertEquals("m2", mission.rewards.get(0).target);

    // The second read works on bytes that Mission wrote itself, so equals and hashCode compare two
    // separate objects built from different byte sources.
    Mission again = read(new org.apache.a.i(new org.apache.a.a.b.a_2()).a(mission));
    assertNotSame(mission, again);
    assertEquals(mission, again);
    assertEquals(mission.hashCode(), again.hashCode());
  }

  @Test
  public void missionWithoutItsRequiredTitleIsRefused() throws Exception {
    try {
      read(missionBytes(false));
      fail("a mission without a title was read");
    } catch (org.apache.a.a.h e) {
      // Only the start of the message is checked, so any detail added after the field name still
      // passes.
      assertTrue(e.getMessage(), e.getMessage().startsWith("Required field 'title' is unset!"));
    }
  }
}

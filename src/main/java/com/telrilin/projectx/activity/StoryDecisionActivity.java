/*
 * Holds a story decision record of three strings and six string-to-string maps, and moves it to
 * and from a g object: a(g) fills the fields from calls on its argument and b(g) hands the set
 * fields to its argument. Both directions go through a(), which throws when id, title, scenes,
 * images or actors is null, so a record is checked after it is read and before it is written. A
 * null field means unset everywhere: in equals, hashCode, toString, the reader's checks and the
 * writer's skipping. equals and hashCode agree because both treat a field as unset exactly when it
 * is null.
 */
package com.telrilin.projectx.activity;

import java.util.HashMap;
import org.apache.a.a.c;
import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.k;

/**
 * Every field is public and null stands for unset, so a caller clears a field by assigning null,
 * and the private isSet helpers are plain null tests.
 */
@SuppressWarnings("all") public class StoryDecisionActivity extends k implements org.apache.a.c {
  private static final l STRUCT_DESC = new l("TStoryDecisionActivity");

  /**
   * Each descriptor carries a field name, a type code and a field id. The ids 1 to 9 are the case
   * labels the reader switches on. String fields use code 11 and map fields use 13, the same codes
   * the reader tests before accepting a value.
   */
  private static final c ID_FIELD_DESC = new c("id", (byte)11, (short)1);
  private static final c NAME_FIELD_DESC = new c("name", (byte)11, (short)2);
  private static final c TITLE_FIELD_DESC = new c("title", (byte)11, (short)3);
  private static final c SCENES_FIELD_DESC = new c("scenes", (byte)13, (short)4);
  private static final c IMAGES_FIELD_DESC = new c("images", (byte)13, (short)5);
  private static final c ACTORS_FIELD_DESC = new c("actors", (byte)13, (short)6);
  private static final c MARKERS_FIELD_DESC = new c("markers", (byte)13, (short)7);
  private static final c TEXTS_FIELD_DESC = new c("texts", (byte)13, (short)8);
  private static final c CONSEQUENCES_FIELD_DESC = new c("consequences", (byte)13, (short)9);

  /**
   * id, title, scenes, images and actors must be non-null by the time a() runs, and both the
   * reader and the writer call a(). name, markers, texts and consequences may stay null.
   */
  public String id;
  public String name;
  public String title;
  public HashMap<String,String> scenes;
  public HashMap<String,String> images;
  public HashMap<String,String> actors;
  public HashMap<String,String> markers;
  public HashMap<String,String> texts;
  public HashMap<String,String> consequences;

  private boolean isSetId() {
    return this.id != null;
  }

  private boolean isSetName() {
    return this.name != null;
  }

  private boolean isSetTitle() {
    return this.title != null;
  }

  private boolean isSetScenes() {
    return this.scenes != null;
  }

  private boolean isSetImages() {
    return this.images != null;
  }

  private boolean isSetActors() {
    return this.actors != null;
  }

  private boolean isSetMarkers() {
    return this.markers != null;
  }

  private boolean isSetTexts() {
    return this.texts != null;
  }

  private boolean isSetConsequences() {
    return this.consequences != null;
  }

  /**
   * Compares the fields in declaration order and returns false at the first mismatch. A field null
   * on both sides counts as a match, null on one side only as a mismatch, and set values use their
   * own equals, so two maps match when they hold the same pairs whatever their insertion order.
   * For example, two objects with equal id and title but name null in one and "n" in the other are
   * unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof StoryDecisionActivity) {
      StoryDecisionActivity otherStory = ((StoryDecisionActivity)that);
      if (otherStory == null)
        return false;

      boolean this_present_id = isSetId();
      boolean other_present_id = otherStory != null && otherStory.isSetId();
      if (this_present_id || other_present_id)
        if (!this_present_id || !other_present_id || !id.equals(otherStory.id)) return false;

      boolean this_present_name = isSetName();
      boolean other_present_name = otherStory != null && otherStory.isSetName();
      if (this_present_name || other_present_name)
        if (!this_present_name || !other_present_name || !name.equals(otherStory.name)) return false;

      boolean this_present_title = isSetTitle();
      boolean other_present_title = otherStory != null && otherStory.isSetTitle();
      if (this_present_title || other_present_title)
        if (!this_present_title || !other_present_title || !title.equals(otherStory.title)) return false;

      boolean this_present_scenes = isSetScenes();
      boolean other_present_scenes = otherStory != null && otherStory.isSetScenes();
      if (this_present_scenes || other_present_scenes)
        if (!this_present_scenes || !other_present_scenes || !scenes.equals(otherStory.scenes)) return false;

      boolean this_present_images = isSetImages();
      boolean other_present_images = otherStory != null && otherStory.isSetImages();
      if (this_present_images || other_present_images)
        if (!this_present_images || !other_present_images || !images.equals(otherStory.images)) return false;

      boolean this_present_actors = isSetActors();
      boolean other_present_actors = otherStory != null && otherStory.isSetActors();
      if (this_present_actors || other_present_actors)
        if (!this_present_actors || !other_present_actors || !actors.equals(otherStory.actors)) return false;

      boolean this_present_markers = isSetMarkers();
      boolean other_present_markers = otherStory != null && otherStory.isSetMarkers();
      if (this_present_markers || other_present_markers)
        if (!this_present_markers || !other_present_markers || !markers.equals(otherStory.markers)) return false;

      boolean this_present_texts = isSetTexts();
      boolean other_present_texts = otherStory != null && otherStory.isSetTexts();
      if (this_present_texts || other_present_texts)
        if (!this_present_texts || !other_present_texts || !texts.equals(otherStory.texts)) return false;

      boolean this_present_consequences = isSetConsequences();
      boolean other_present_consequences = otherStory != null && otherStory.isSetConsequences();
      if (this_present_consequences || other_present_consequences)
        if (!this_present_consequences || !other_present_consequences || !consequences.equals(otherStory.consequences)) return false;

      return true;
    }
    return false;
  }

  /**
   * The start is 8191 plus 131071 if id is set or 524287 if not. Every later field first
   * multiplies by 8191 and adds its own marker the same way, and each set field then multiplies
   * again and adds its value's hash. Overflow wraps silently in int arithmetic. With id "x", the
   * start is 8191 + 131071 = 139262, then 139262 * 8191 + 120 ("x".hashCode()) = 1140695162.
   */
  @Override
  public int hashCode() {
    // The value of an unset field is not mixed in at all.
    int hash = 8191 + (isSetId() ? 131071 : 524287);
    if (isSetId()) hash = (hash * 8191) + id.hashCode();
    hash = (hash * 8191) + (isSetName() ? 131071 : 524287);
    if (isSetName()) hash = (hash * 8191) + name.hashCode();
    hash = (hash * 8191) + (isSetTitle() ? 131071 : 524287);
    if (isSetTitle()) hash = (hash * 8191) + title.hashCode();
    hash = (hash * 8191) + (isSetScenes() ? 131071 : 524287);
    if (isSetScenes()) hash = (hash * 8191) + scenes.hashCode();
    hash = (hash * 8191) + (isSetImages() ? 131071 : 524287);
    if (isSetImages()) hash = (hash * 8191) + images.hashCode();
    hash = (hash * 8191) + (isSetActors() ? 131071 : 524287);
    if (isSetActors()) hash = (hash * 8191) + actors.hashCode();
    hash = (hash * 8191) + (isSetMarkers() ? 131071 : 524287);
    if (isSetMarkers()) hash = (hash * 8191) + markers.hashCode();
    hash = (hash * 8191) + (isSetTexts() ? 131071 : 524287);
    if (isSetTexts()) hash = (hash * 8191) + texts.hashCode();
    hash = (hash * 8191) + (isSetConsequences() ? 131071 : 524287);
    if (isSetConsequences()) hash = (hash * 8191) + consequences.hashCode();
    return hash;
  }

  /**
   * Calls e() once, then takes a header from g() on each pass and switches on its c member,
   * leaving the loop when its b member is 0. A value is taken only when b equals the code the
   * descriptor declares for that id. On any other code, or an unknown id, j.a gets the code
   * instead and the field keeps what it held before. Fields absent from the input are also left
   * untouched, so a reused object can carry old values into the closing a() check.
   */
  @Override
  public final void a(g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
      case 1:
        if (field.b == (byte)11) {
          this.id = iprot.q();
        } else { j.a(iprot, field.b); }
        break;
      case 2:
        if (field.b == (byte)11) {
          this.name = iprot.q();
        } else { j.a(iprot, field.b); }
        break;
      case 3:
        if (field.b == (byte)11) {
          this.title = iprot.q();
        } else { j.a(iprot, field.b); }
        break;
      case 4:
        if (field.b == (byte)13) {
          // The map is replaced with a fresh HashMap sized at twice the header's c count. Each
          // pass takes a key and then a value, so a repeated key keeps only its last value. Cases
          // 5 to 9 repeat this pattern for the other maps.
          e map = iprot.h();
          this.scenes = new HashMap<String,String>(2*map.c);
          for (int i = 0; i < map.c; ++i) {
            String key;
            String value;
            key = iprot.q();
            value = iprot.q();
            this.scenes.put(key, value);
          }
        } else { j.a(iprot, field.b); }
        break;
      case 5:
        if (field.b == (byte)13) {
          e map = iprot.h();
          this.images = new HashMap<String,String>(2*map.c);
          for (int i = 0; i < map.c; ++i) {
            String key;
            String value;
            key = iprot.q();
            value = iprot.q();
            this.images.put(key, value);
          }
        } else { j.a(iprot, field.b); }
        break;
      case 6:
        if (field.b == (byte)13) {
          e map = iprot.h();
          this.actors = new HashMap<String,String>(2*map.c);
          for (int i = 0; i < map.c; ++i) {
            String key;
            String value;
            key = iprot.q();
            value = iprot.q();
            this.actors.put(key, value);
          }
        } else { j.a(iprot, field.b); }
        break;
      case 7:
        if (field.b == (byte)13) {
          e map = iprot.h();
          this.markers = new HashMap<String,String>(2*map.c);
          for (int i = 0; i < map.c; ++i) {
            String key;
            String value;
            key = iprot.q();
            value = iprot.q();
            this.markers.put(key, value);
          }
        } else { j.a(iprot, field.b); }
        break;
      case 8:
        if (field.b == (byte)13) {
          e map = iprot.h();
          this.texts = new HashMap<String,String>(2*map.c);
          for (int i = 0; i < map.c; ++i) {
            String key;
            String value;
            key = iprot.q();
            value = iprot.q();
            this.texts.put(key, value);
          }
        } else { j.a(iprot, field.b); }
        break;
      case 9:
        if (field.b == (byte)13) {
          e map = iprot.h();
          this.consequences = new HashMap<String,String>(2*map.c);
          for (int i = 0; i < map.c; ++i) {
            String key;
            String value;
            key = iprot.q();
            value = iprot.q();
            this.consequences.put(key, value);
          }
        } else { j.a(iprot, field.b); }
        break;
      default:
        j.a(iprot, field.b);
      }
    }
    // Validation runs only after f(), so a struct missing a required field is consumed up to its
    // end before a() throws.
    iprot.f();
    a();
  }

  /**
   * Calls a() before producing anything, so an object missing a required field throws with nothing
   * passed to oprot. Fields then go out in id order, and a null field is skipped entirely rather
   * than written empty.
   */
  @Override
  public final void b(g oprot) throws org.apache.a.h {
    a();

    oprot.a();
    if (this.id != null) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.id);
    }
    if (this.name != null && isSetName()) {
      oprot.a(NAME_FIELD_DESC);
      oprot.a(this.name);
    }
    if (this.title != null) {
      oprot.a(TITLE_FIELD_DESC);
      oprot.a(this.title);
    }
    if (this.scenes != null) {
      oprot.a(SCENES_FIELD_DESC);
      // Each map goes out as a header built with code 11 for both key and value plus the entry
      // count, followed by alternating keys and values. Entries follow HashMap iteration order,
      // which need not match insertion order, so two equal maps can be emitted in different
      // orders.
      oprot.a(new e((byte)11, (byte)11, this.scenes.size()));
      for(String key : this.scenes.keySet()) {
        oprot.a(key);
        oprot.a(this.scenes.get(key));
      };
    }
    if (this.images != null) {
      oprot.a(IMAGES_FIELD_DESC);
      oprot.a(new e((byte)11, (byte)11, this.images.size()));
      for(String key : this.images.keySet()) {
        oprot.a(key);
        oprot.a(this.images.get(key));
      };
    }
    if (this.actors != null) {
      oprot.a(ACTORS_FIELD_DESC);
      oprot.a(new e((byte)11, (byte)11, this.actors.size()));
      for(String key : this.actors.keySet()) {
        oprot.a(key);
        oprot.a(this.actors.get(key));
      };
    }
    if (this.markers != null && isSetMarkers()) {
      oprot.a(MARKERS_FIELD_DESC);
      oprot.a(new e((byte)11, (byte)11, this.markers.size()));
      for(String key : this.markers.keySet()) {
        oprot.a(key);
        oprot.a(this.markers.get(key));
      };
    }
    if (this.texts != null && isSetTexts()) {
      oprot.a(TEXTS_FIELD_DESC);
      oprot.a(new e((byte)11, (byte)11, this.texts.size()));
      for(String key : this.texts.keySet()) {
        oprot.a(key);
        oprot.a(this.texts.get(key));
      };
    }
    if (this.consequences != null && isSetConsequences()) {
      oprot.a(CONSEQUENCES_FIELD_DESC);
      oprot.a(new e((byte)11, (byte)11, this.consequences.size()));
      for(String key : this.consequences.keySet()) {
        oprot.a(key);
        oprot.a(this.consequences.get(key));
      };
    }
    oprot.c();
    oprot.b();
  }

  /**
   * id, title, scenes, images and actors are always printed, showing null when unset, while name,
   * markers, texts and consequences appear only when set. Because first is cleared right after id,
   * every later entry gets a leading comma. With only id "a" set, the text is
   * TStoryDecisionActivity(id:a, title:null, scenes:null, images:null, actors:null). a() builds
   * its messages from this text, so it must tolerate null fields.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TStoryDecisionActivity(");
    boolean first = true;

    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    first = false;
    if (isSetName()) {
      if (!first) sb.append(", ");
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("scenes:");
    if (this.scenes == null) {
      sb.append("null");
    } else {
      sb.append(this.scenes);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("images:");
    if (this.images == null) {
      sb.append("null");
    } else {
      sb.append(this.images);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("actors:");
    if (this.actors == null) {
      sb.append("null");
    } else {
      sb.append(this.actors);
    }
    first = false;
    if (isSetMarkers()) {
      if (!first) sb.append(", ");
      sb.append("markers:");
      if (this.markers == null) {
        sb.append("null");
      } else {
        sb.append(this.markers);
      }
      first = false;
    }
    if (isSetTexts()) {
      if (!first) sb.append(", ");
      sb.append("texts:");
      if (this.texts == null) {
        sb.append("null");
      } else {
        sb.append(this.texts);
      }
      first = false;
    }
    if (isSetConsequences()) {
      if (!first) sb.append(", ");
      sb.append("consequences:");
      if (this.consequences == null) {
        sb.append("null");
      } else {
        sb.append(this.consequences);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Checks that all required fields are set.
  @Override
  public final void a() throws org.apache.a.a.h {
    // Required fields are tested in the order id, title, scenes, images, actors. The first null
    // one raises the exception, with a message naming it and carrying the current toString text,
    // and with 0 as the second argument. Each required value that passes is then handed to the
    // inherited a(value, name).
    if (!isSetId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(id, "id");
    if (!isSetTitle()) {
      throw new org.apache.a.a.h("Required field 'title' is unset! Struct:" + toString(), (byte)0);
    }
    a(title, "title");
    if (!isSetScenes()) {
      throw new org.apache.a.a.h("Required field 'scenes' is unset! Struct:" + toString(), (byte)0);
    }
    a(scenes, "scenes");
    if (!isSetImages()) {
      throw new org.apache.a.a.h("Required field 'images' is unset! Struct:" + toString(), (byte)0);
    }
    a(images, "images");
    if (!isSetActors()) {
      throw new org.apache.a.a.h("Required field 'actors' is unset! Struct:" + toString(), (byte)0);
    }
    a(actors, "actors");
    // This second pass hands every non-null map, optional ones included, to the same a(value,
    // name) helper, so scenes, images and actors reach it twice.
    if (scenes != null) {
      a(scenes, "scenes");
    }
    if (images != null) {
      a(images, "images");
    }
    if (actors != null) {
      a(actors, "actors");
    }
    if (markers != null) {
      a(markers, "markers");
    }
    if (texts != null) {
      a(texts, "texts");
    }
    if (consequences != null) {
      a(consequences, "consequences");
    }
  }

}

/*
 * Holds an interrogation record of eight fields and reads it from or writes it to a protocol:
 * required id, resourceId and a list of DialogNode, plus optional display strings and a list of
 * InterrogationStage. Presence is a null check per field, shared by equals, hashCode, toString,
 * the reader and the writer. The reader a(iprot) fills fields by id and finishes with the
 * validator a(). The writer b(oprot) runs a() before writing, so neither direction completes for a
 * record whose id, resourceId or nodes is null. Elements of nodes and stages are created fresh or
 * iterated and handed the same protocol through their own a and b methods.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;
import java.util.Iterator;

public class InterrogationActivity extends org.apache.a.k implements org.apache.a.c {
      private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TInterrogationActivity");
      private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
      private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte)11, (short)2);
      /**
       * Descriptor codes and ids must line up with the reader's switch: 11 for the six string
       * fields, 15 for nodes and stages, ids 1 through 8. The reader skips a header whose code
       * differs from the one it checks for that id.
       */
      private static final org.apache.a.a.c NODES_FIELD_DESC = new org.apache.a.a.c("nodes", (byte)15, (short)3);
      private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte)11, (short)4);
      private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte)11, (short)5);
      private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte)11, (short)6);
      private static final org.apache.a.a.c STAGES_FIELD_DESC = new org.apache.a.a.c("stages", (byte)15, (short)7);
      private static final org.apache.a.a.c GOAL_FIELD_DESC = new org.apache.a.a.c("goal", (byte)11, (short)8);

      /**
       * id and resourceId are required; validation throws if either is null.
       */
      public String id;
      public String resourceId;
      /**
       * nodes is also required, so after a successful read, or once a write is under way, it is
       * non-null, though it may be empty. stages is optional.
       */
      public ArrayList<DialogNode> nodes;
      /**
       * hudText, resultText, resultImage and goal are optional. No check requires them, and each
       * is written only when non-null.
       */
      public String hudText;
      public String resultText;
      public String resultImage;
      public ArrayList<InterrogationStage> stages;
      public String goal;

      /**
       * Clearing an optional field means setting it to null. There is no separate flag, so every
       * method here decides presence from nullness alone.
       */
      private boolean isIdSet() {
            return this.id != null;
      }

      private boolean isResourceIdSet() {
            return this.resourceId != null;
      }

      private boolean isNodesSet() {
            return this.nodes != null;
      }

      private boolean isHudTextSet() {
            return this.hudText != null;
      }

      private boolean isResultTextSet() {
            return this.resultText != null;
      }

      private boolean isResultImageSet() {
            return this.resultImage != null;
      }

      private boolean isStagesSet() {
            return this.stages != null;
      }

      private boolean isGoalSet() {
            return this.goal != null;
      }

      /**
       * Works field by field in id order. One side null and the other set makes the records
       * unequal, both null matches, and set values use their own equals. nodes and stages compare
       * element by element in order, so the same elements in a different order make two records
       * unequal.
       */
      public boolean equals(Object that) {
            if(that == null) {
                  return false;
            } else if(that instanceof InterrogationActivity) {
                  InterrogationActivity that1 = (InterrogationActivity)that;
                  if(that1 == null) {
                        return false;
                  } else {
                        boolean this_present_id = this.isIdSet();
                        boolean that_present_id = that1.isIdSet();
                        if(this_present_id || that_present_id) {
                              if(!this_present_id || !that_present_id) {
                                    return false;
                              }

                              if(!this.id.equals(that1.id)) {
                                    return false;
                              }
                        }

                        boolean this_present_resourceId = this.isResourceIdSet();
                        boolean that_present_resourceId = that1.isResourceIdSet();
                        if(this_present_resourceId || that_present_resourceId) {
                              if(!this_present_resourceId || !that_present_resourceId) {
                                    return false;
                              }

                              if(!this.resourceId.equals(that1.resourceId)) {
                                    return false;
                              }
                        }

                        boolean this_present_nodes = this.isNodesSet();
                        boolean that_present_nodes = that1.isNodesSet();
                        if(this_present_nodes || that_present_nodes) {
                              if(!this_present_nodes || !that_present_nodes) {
                                    return false;
                              }

                              if(!this.nodes.equals(that1.nodes)) {
                                    return false;
                              }
                        }

                        boolean this_present_hudText = this.isHudTextSet();
                        boolean that_present_hudText = that1.isHudTextSet();
                        if(this_present_hudText || that_present_hudText) {
                              if(!this_present_hudText || !that_present_hudText) {
                                    return false;
                              }

                              if(!this.hudText.equals(that1.hudText)) {
                                    return false;
                              }
                        }

                        boolean this_present_resultText = this.isResultTextSet();
                        boolean that_present_resultText = that1.isResultTextSet();
                        if(this_present_resultText || that_present_resultText) {
                              if(!this_present_resultText || !that_present_resultText) {
                                    return false;
                              }

                              if(!this.resultText.equals(that1.resultText)) {
                                    return false;
                              }
                        }

                        boolean this_present_resultImage = this.isResultImageSet();
                        boolean that_present_resultImage = that1.isResultImageSet();
                        if(this_present_resultImage || that_present_resultImage) {
                              if(!this_present_resultImage || !that_present_resultImage) {
                                    return false;
                              }

                              if(!this.resultImage.equals(that1.resultImage)) {
                                    return false;
                              }
                        }

                        boolean this_present_stages = this.isStagesSet();
                        boolean that_present_stages = that1.isStagesSet();
                        if(this_present_stages || that_present_stages) {
                              if(!this_present_stages || !that_present_stages) {
                                    return false;
                              }

                              if(!this.stages.equals(that1.stages)) {
                                    return false;
                              }
                        }

                        boolean this_present_goal = this.isGoalSet();
                        boolean that_present_goal = that1.isGoalSet();
                        if(this_present_goal || that_present_goal) {
                              if(!this_present_goal || !that_present_goal) {
                                    return false;
                              }

                              if(!this.goal.equals(that1.goal)) {
                                    return false;
                              }
                        }

                        return true;
                  }
            } else {
                  return false;
            }
      }

      public int hashCode() {
            int hashCode = 1;
            // For each field a presence marker (131071 set, 524287 null) and then the field's hash
            // if set are folded in by multiplying by 8191, wrapping on int overflow. For a record
            // whose id is null, the first step yields 1*8191+524287 = 532478 and no id hash is
            // added. The next step starts from 532478*8191, which already wraps past the int
            // range.
            int temp = hashCode * 8191 + (this.isIdSet()?131071:524287);
            if(this.isIdSet()) {
                  temp = temp * 8191 + this.id.hashCode();
            }

            temp = temp * 8191 + (this.isResourceIdSet()?131071:524287);
            if(this.isResourceIdSet()) {
                  temp = temp * 8191 + this.resourceId.hashCode();
            }

            temp = temp * 8191 + (this.isNodesSet()?131071:524287);
            if(this.isNodesSet()) {
                  temp = temp * 8191 + this.nodes.hashCode();
            }

            temp = temp * 8191 + (this.isHudTextSet()?131071:524287);
            if(this.isHudTextSet()) {
                  temp = temp * 8191 + this.hudText.hashCode();
            }

            temp = temp * 8191 + (this.isResultTextSet()?131071:524287);
            if(this.isResultTextSet()) {
                  temp = temp * 8191 + this.resultText.hashCode();
            }

            temp = temp * 8191 + (this.isResultImageSet()?131071:524287);
            if(this.isResultImageSet()) {
                  temp = temp * 8191 + this.resultImage.hashCode();
            }

            temp = temp * 8191 + (this.isStagesSet()?131071:524287);
            if(this.isStagesSet()) {
                  temp = temp * 8191 + this.stages.hashCode();
            }

            temp = temp * 8191 + (this.isGoalSet()?131071:524287);
            if(this.isGoalSet()) {
                  temp = temp * 8191 + this.goal.hashCode();
            }

            return temp;
      }

      // Reads the struct's fields from the protocol, skipping unknown or mistyped ones, then validates.
      public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            // Nothing is reset before the loop. Reusing an instance for a second read carries over
            // any field absent from the new stream, including an old nodes list.
            iprot.e();

            while(true) {
                  org.apache.a.a.c schemeField = iprot.g();
                  if(schemeField.b == 0) {
                        break;
                  }

                  switch(schemeField.c) {
                  case 1:
                        if(schemeField.b == 11) {
                              this.id = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 2:
                        if(schemeField.b == 11) {
                              this.resourceId = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 3:
                        if(schemeField.b == 15) {
                              org.apache.a.a.d list = iprot.i();
                              // The count drives both the capacity and the number of DialogNode
                              // reads. A count of 0 leaves nodes as an empty, non-null list, which
                              // passes the required-field check. A negative count throws
                              // IllegalArgumentException from the ArrayList constructor.
                              this.nodes = new ArrayList<>(list.b);

                              for(int index = 0; index < list.b; ++index) {
                                    // Every element is a new DialogNode handed the protocol
                                    // through its a method, then appended, so nodes keeps stream
                                    // order.
                                    DialogNode node = new DialogNode();
                                    node.a(iprot);
                                    this.nodes.add(node);
                              }
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 4:
                        if(schemeField.b == 11) {
                              this.hudText = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 5:
                        if(schemeField.b == 11) {
                              this.resultText = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 6:
                        if(schemeField.b == 11) {
                              this.resultImage = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 7:
                        if(schemeField.b == 15) {
                              org.apache.a.a.d list = iprot.i();
                              // Stages are built the same way. A repeated field id 7 replaces the
                              // earlier list with a new one rather than appending to it.
                              this.stages = new ArrayList<>(list.b);

                              for(int index = 0; index < list.b; ++index) {
                                    InterrogationStage stage = new InterrogationStage();
                                    stage.a(iprot);
                                    this.stages.add(stage);
                              }
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  case 8:
                        if(schemeField.b == 11) {
                              this.goal = iprot.q();
                        } else {
                              org.apache.a.a.j.a(iprot, schemeField.b);
                        }
                        break;
                  default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                  }
            }

            iprot.f();
            // A record lacking id, resourceId or nodes throws here, only after the loop has
            // finished. For example, a nodes header with a code other than 15 is skipped, which
            // leaves nodes null and fails with the 'nodes' message.
            this.a();
      }

      // Validates, then writes the set fields to the protocol.
      public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            // Validating first means nothing reaches oprot for a record that lacks any required
            // field.
            this.a();
            oprot.a();
            // Output follows ids 1 through 8, and each optional field is omitted when null.
            if(this.id != null) {
                  oprot.a(ID_FIELD_DESC);
                  oprot.a(this.id);
            }

            if(this.resourceId != null) {
                  oprot.a(RESOURCE_ID_FIELD_DESC);
                  oprot.a(this.resourceId);
            }

            // This check always passes once validation succeeds, since a() throws when nodes is
            // null.
            if(this.nodes != null) {
                  oprot.a(NODES_FIELD_DESC);
                  // The list header gives element code 12 and the count, and each DialogNode then
                  // follows through its own b method in list order. Altering nodes during the loop
                  // makes the iterator throw ConcurrentModificationException.
                  oprot.a(new org.apache.a.a.d((byte)12, this.nodes.size()));
                  Iterator iterator = this.nodes.iterator();

                  while(iterator.hasNext()) {
                        DialogNode node = (DialogNode)iterator.next();
                        node.b(oprot);
                  }
            }

            if(this.hudText != null && this.isHudTextSet()) {
                  oprot.a(HUD_TEXT_FIELD_DESC);
                  oprot.a(this.hudText);
            }

            if(this.resultText != null && this.isResultTextSet()) {
                  oprot.a(RESULT_TEXT_FIELD_DESC);
                  oprot.a(this.resultText);
            }

            if(this.resultImage != null && this.isResultImageSet()) {
                  oprot.a(RESULT_IMAGE_FIELD_DESC);
                  oprot.a(this.resultImage);
            }

            if(this.stages != null && this.isStagesSet()) {
                  oprot.a(STAGES_FIELD_DESC);
                  // stages uses the same element code 12. An empty list is still written, as a
                  // header with count 0, while a null one is left out.
                  oprot.a(new org.apache.a.a.d((byte)12, this.stages.size()));
                  Iterator iterator = this.stages.iterator();

                  while(iterator.hasNext()) {
                        InterrogationStage stage = (InterrogationStage)iterator.next();
                        stage.b(oprot);
                  }
            }

            if(this.goal != null && this.isGoalSet()) {
                  oprot.a(GOAL_FIELD_DESC);
                  oprot.a(this.goal);
            }

            oprot.c();
            oprot.b();
      }

      /**
       * Always prints id, resourceId and nodes, showing "null" when absent, then only the optional
       * fields that are non-null. With id "i", resourceId "r", an empty nodes list and only goal
       * "g" set, the text is "TInterrogationActivity(id:i, resourceId:r, nodes:[], goal:g)". List
       * elements appear through their own toString.
       */
      public String toString() {
            StringBuffer sb = new StringBuffer("TInterrogationActivity(");
            boolean first = true;
            sb.append("id:");
            if(this.id == null) {
                  sb.append("null");
            } else {
                  sb.append(this.id);
            }

            first = false;
            if(!first) {
                  sb.append(", ");
            }

            sb.append("resourceId:");
            if(this.resourceId == null) {
                  sb.append("null");
            } else {
                  sb.append(this.resourceId);
            }

            first = false;
            if(!first) {
                  sb.append(", ");
            }

            sb.append("nodes:");
            if(this.nodes == null) {
                  sb.append("null");
            } else {
                  sb.append(this.nodes);
            }

            first = false;
            if(this.isHudTextSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("hudText:");
                  if(this.hudText == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.hudText);
                  }

                  first = false;
            }

            if(this.isResultTextSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("resultText:");
                  if(this.resultText == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.resultText);
                  }

                  first = false;
            }

            if(this.isResultImageSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("resultImage:");
                  if(this.resultImage == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.resultImage);
                  }

                  first = false;
            }

            if(this.isStagesSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("stages:");
                  if(this.stages == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.stages);
                  }

                  first = false;
            }

            if(this.isGoalSet()) {
                  if(!first) {
                        sb.append(", ");
                  }

                  sb.append("goal:");
                  if(this.goal == null) {
                        sb.append("null");
                  } else {
                        sb.append(this.goal);
                  }

                  first = false;
            }

            sb.append(")");
            return sb.toString();
      }

      // Checks that the required fields are set.
      public final void a() throws org.apache.a.a.h {
            // Checks run in the order id, resourceId, nodes, and the first missing one throws. A
            // record missing all three therefore reports only id. The message embeds the whole
            // record's toString.
            if(!this.isIdSet()) {
                  throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
                  a(this.id, "id");
                  if(!this.isResourceIdSet()) {
                        throw new org.apache.a.a.h("Required field \'resourceId\' is unset! Struct:" + this.toString(), (byte)0);
                  } else {
                        a(this.resourceId, "resourceId");
                        if(!this.isNodesSet()) {
                              throw new org.apache.a.a.h("Required field \'nodes\' is unset! Struct:" + this.toString(), (byte)0);
                        } else {
                              a(this.nodes, "nodes");
                              if(this.nodes != null) {
                                    a(this.nodes, "nodes");
                              }

                              // stages goes through the same a(value, name) call only when
                              // non-null. The four optional strings are never passed to it.
                              if(this.stages != null) {
                                    a(this.stages, "stages");
                              }

                        }
                  }
            }
      }
}
